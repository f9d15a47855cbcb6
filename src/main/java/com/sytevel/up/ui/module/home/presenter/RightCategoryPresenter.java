/*
 * Loads the right-hand category list for a request through RightCategoryApi and shows it on
 * RightCategoryView, optionally behind the loading state. Failures restore content and then show
 * the no-network state for code 10005 or the error state otherwise.
 */
package com.sytevel.up.ui.module.home.presenter;

import android.content.Context;

import com.sytevel.lib_base.base.BasePresenter;
import com.sytevel.lib_commom.api.sytevel.goods.request.RightCategoryRequest;
import com.sytevel.lib_commom.api.sytevel.goods.response.RightCategoryResponse;
import com.sytevel.net.NetworkException;
import com.sytevel.net.callback.IAsyncResultCallback;
import com.sytevel.up.ui.module.home.remote.RightCategoryApi;
import com.sytevel.up.ui.module.home.contract.RightCategoryView;

public class RightCategoryPresenter extends BasePresenter<RightCategoryView, RightCategoryApi> {
    public RightCategoryPresenter(String tag, Context context, RightCategoryApi model, RightCategoryView view) {
        super(tag, context, model, view);
    }

    /**
     * With showProgress false, the request runs without the loading state, yet every outcome still
     * ends in showContent or hideStatus.
     */
    public void loadRightCategory(RightCategoryRequest request, boolean showProgress) {
        if (showProgress) {
            view.showLoading();
        }
        view.registerRequestState(model.getRightCategory(request, new IAsyncResultCallback<RightCategoryResponse>() {
            @Override
            public void onError(NetworkException exception, Object extra) {
                view.showContent();
                if (exception.getCode() == 10005) {
                    view.showNoNetwork();
                } else {
                    view.showError();
                }
            }

            @Override
            public void onComplete(RightCategoryResponse rightCategoryResponse, Object extra) {
                // A null response or a list of size 0 shows a no-data message and hides the status
                // layer, so showRightCategories only receives a response with at least one item.
                if (rightCategoryResponse == null || rightCategoryResponse.getList().size() == 0) {
                    view.showMessage("暂无该类数据");
                    view.hideStatus();
                } else {
                    view.showRightCategories(rightCategoryResponse);
                    view.showContent();
                }
            }
        }, 1));
    }
}
