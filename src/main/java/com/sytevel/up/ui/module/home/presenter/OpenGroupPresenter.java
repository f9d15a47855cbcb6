/*
 * Fetches the open-group data, and the group-buy goods for a goods id, through OpenGroupApi and
 * hands them to GroupBuyView. Both calls show the loading state first and restore content on
 * either outcome. They map failures to the no-network state for code 10005 or to the error state
 * otherwise. The two methods differ only in the order of their success calls: the open-group data
 * is shown before showContent, while the goods come after it.
 */
package com.sytevel.up.ui.module.home.presenter;

import android.content.Context;

import com.sytevel.lib_base.base.BasePresenter;
import com.sytevel.lib_commom.api.newApi.request.OpenGroupDataRequest;
import com.sytevel.lib_commom.api.newApi.response.GroupBuyGoodsResponse;
import com.sytevel.lib_commom.api.newApi.response.OpenGroupDataResponse;
import com.sytevel.net.NetworkException;
import com.sytevel.net.callback.IAsyncResultCallback;
import com.sytevel.up.ui.module.home.remote.OpenGroupApi;
import com.sytevel.up.ui.module.home.contract.GroupBuyView;

public class OpenGroupPresenter extends BasePresenter<GroupBuyView, OpenGroupApi> {
    public OpenGroupPresenter(String tag, Context context, OpenGroupApi model, GroupBuyView view) {
        super(tag, context, model, view);
    }

    public void loadOpenGroupData(OpenGroupDataRequest request) {
        view.showLoading();
        view.registerRequestState(model.openGroup(request, new IAsyncResultCallback<OpenGroupDataResponse>() {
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
            public void onComplete(OpenGroupDataResponse openGroupDataResponse, Object extra) {
                // The data reaches the view before showContent, so the content state appears with
                // the data already in place.
                view.showOpenGroupData(openGroupDataResponse);
                view.showContent();
            }
        }, 0));
    }

    public void loadGroupBuyGoods(int goodsId) {
        view.showLoading();
        // goodsId is passed to the api as is, with no range check here.
        view.registerRequestState(model.getGroupBuyGoods(goodsId, new IAsyncResultCallback<GroupBuyGoodsResponse>() {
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
            public void onComplete(GroupBuyGoodsResponse groupBuyGoodsResponse, Object extra) {
                // On success content is shown before the goods are delivered, so the loading that
                // showGroupBuyGoods starts for the open groups stays.
                view.showContent();
                view.showGroupBuyGoods(groupBuyGoodsResponse);
            }
        }, 0));
    }
}
