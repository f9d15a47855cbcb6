/*
 * Drives an area shop screen through AreaShopApi: each public method starts a request on the model
 * and turns its asynchronous result into calls on AreaShopView, such as showing the detail, search
 * results or share text, and switching between loading, content, error and no-network states. The
 * call object each model method returns is handed to view.registerRequestState. The view, model
 * and context fields come from BasePresenter via the constructor.
 */
package com.sytevel.up.ui.module.home.presenter;

import android.content.Context;

import com.sytevel.lib_base.base.BasePresenter;
import com.sytevel.lib_commom.api.sytevel.goods.request.AreaShopDeatailRequest;
import com.sytevel.lib_commom.api.sytevel.goods.response.AreaShopDetailResponse;
import com.sytevel.lib_commom.api.newApi.request.CommonShareRequest;
import com.sytevel.lib_commom.api.newApi.request.ShopGoodSearchRequest;
import com.sytevel.lib_commom.api.newApi.response.SearchAreaShopResponse;
import com.sytevel.lib_utils.ToastUtils;
import com.sytevel.net.NetworkException;
import com.sytevel.net.callback.IAsyncResultCallback;
import com.sytevel.up.ui.module.home.contract.AreaShopView;
import com.sytevel.up.ui.module.home.remote.AreaShopApi;

import java.util.List;

public class AreaShopPresenter extends BasePresenter<AreaShopView, AreaShopApi> {
    public AreaShopPresenter(String tag, Context context, AreaShopApi model, AreaShopView view) {
        super(tag, context, model, view);
    }


    /**
     * Shows the loading state, then fetches the detail; a null result hides the status instead of
     * showing content.
     */
    public void loadAreaShopDetail(AreaShopDeatailRequest areaShopDeatailRequest) {
        view.showLoading();
        view.registerRequestState(model.getAreaShopDetail(areaShopDeatailRequest, new IAsyncResultCallback<AreaShopDetailResponse>() {
            @Override
            public void onComplete(AreaShopDetailResponse areaShopDetailResponse, Object extra) {
                if (areaShopDetailResponse != null) {
                    view.showAreaShopDetail(areaShopDetailResponse);
                    view.showContent();
                } else view.hideStatus();
            }

            @Override
            public void onError(NetworkException e, Object extra) {
                // Error code 10005 selects the no-network page; any other code, for example 500,
                // gets the generic error page.
                if (e.getCode() == 10005) {
                    view.showNoNetwork();
                } else {
                    view.showError();
                }
            }
        }, "详情"));
    }

    /**
     * No loading state is shown before this search; a null or empty list shows a message and hides
     * the status, and a failure just restores the content view without reporting anything.
     */
    public void searchShopGoods(ShopGoodSearchRequest shopGoodSearchRequest) {
        view.registerRequestState(model.searchShopGoods(shopGoodSearchRequest, new IAsyncResultCallback<List<SearchAreaShopResponse>>() {
            @Override
            public void onComplete(List<SearchAreaShopResponse> searchShopResponses, Object extra) {
                if (searchShopResponses != null && !searchShopResponses.isEmpty()){
                    view.showSearchAreaShops(searchShopResponses);
                    view.showContent();
                }
                else {
                    view.showMessage("暂无该搜索类型数据哦~");
                    view.hideStatus();
                }

            }

            @Override
            public void onError(NetworkException e, Object extra) {
                view.showContent();
            }
        }, 0));
    }

    //分享件
    public void shareAreaShop(CommonShareRequest commonShareRequest) {
        // Hides rather than shows the loading state before sharing; success passes the returned
        // text to showShareContent, and failures only toast, with 10005 giving the disconnected
        // message.
        view.hideLoading();
        view.registerRequestState(model.share(commonShareRequest, new IAsyncResultCallback<String>() {
            @Override
            public void onComplete(String message, Object extra) {
                view.showShareContent(message);
                view.showContent();
            }

            @Override
            public void onError(NetworkException e, Object extra) {
                view.showContent();
                if (e.getCode() == 10005) {
                    ToastUtils.showToast(context, "网络已断开");
                } else ToastUtils.showToast(context, "网络错误");
            }
        }, 5));
    }

}
