/*
 * Fetches a list of prices, and a price message for a given text, through PriceListApi and passes
 * each outcome to PriceListView. Each public method hands the model's call to the view through
 * registerRequestState. Each also supplies an anonymous callback whose onComplete casts the
 * untyped result to the expected type before forwarding it. Both failure paths end the loading
 * state with showContent before doing anything else.
 */
package com.sytevel.up.ui.module.home.presenter;

import android.content.Context;

import com.sytevel.lib_base.base.BasePresenter;
import com.sytevel.lib_utils.ToastUtils;
import com.sytevel.net.NetworkException;
import com.sytevel.net.callback.IAsyncResultCallback;
import com.sytevel.up.ui.module.home.remote.PriceListApi;
import com.sytevel.up.ui.module.home.contract.PriceListView;

import java.util.List;

public class AmountPresenter extends BasePresenter<PriceListView, PriceListApi> {
    public AmountPresenter(String tag, Context context, PriceListApi model, PriceListView view) {
        super(tag, context, model, view);
    }

    /**
     * Shows loading, then on success passes the prices to the view and shows content. On failure,
     * error code 10005 switches to the no-network view and any other code to the general error
     * view.
     */
    public void loadAmounts() {
        view.showLoading();
        view.registerRequestState(model.getPriceList(new IAsyncResultCallback() {
            @Override
            public void onComplete(Object result, Object tag) {
                // The cast only checks that result is a List; the Double type of its elements is
                // checked later, when the view reads them.
                onPriceListSuccess((List<Double>) result, tag);
            }

            public void onPriceListSuccess(List<Double> list, Object tag) {
                view.showPrices(list);
                view.showContent();
            }

            @Override
            public void onError(NetworkException e, Object tag) {
                view.showContent();
                if (e.getCode() == 10005) {
                    view.showNoNetwork();
                } else {
                    view.showError();
                }
            }
        }, 0));
    }

    /**
     * No loading is shown before this request. Both paths still call showContent, so the view ends
     * in its content state whatever the outcome.
     */
    public void submit(String text) {
        view.registerRequestState(model.getPriceText(text, new IAsyncResultCallback() {
            @Override
            public void onComplete(Object result, Object tag) {
                onTextSuccess((String) result, tag);
            }

            public void onTextSuccess(String s, Object tag) {
                view.showPriceMessage(s);
                view.showContent();
            }

            @Override
            public void onError(NetworkException e, Object tag) {
                view.showContent();
                // A failed lookup is told by a toast; the form stays in use.
                ToastUtils.showToast(context, e.getMessage());
            }
        }, 1));
    }
}
