/*
 * Loads paged lists of collected goods and collected shops from CollectApi and deletes collected
 * entries, reporting each outcome to CollectView. The two loaders share one shape: an optional
 * hideLoading when ping is true, a request registered under the presenter's tag, and an
 * empty-result branch keyed on the request's page number. Their error branch calls showContent and
 * shows network or error screens only when ping is true. Deletion reports success through
 * onCollectsDeleted.
 */
package com.sytevel.up.ui.module.center.presenter;

import android.content.Context;

import com.sytevel.lib_base.base.BasePresenter;
import com.sytevel.lib_commom.api.newApi.request.CollectDeleteRequest;
import com.sytevel.lib_commom.api.newApi.request.GetCollectRequest;
import com.sytevel.lib_commom.api.newApi.response.GetCollectResponse;
import com.sytevel.lib_commom.api.newApi.response.ShopCollectResponse;
import com.sytevel.lib_utils.ToastUtils;
import com.sytevel.net.NetworkException;
import com.sytevel.net.callback.BaseActivityLifecycleCallbacks;
import com.sytevel.net.callback.IAsyncEmptyCallback;
import com.sytevel.net.callback.IAsyncResultCallback;
import com.sytevel.up.ui.module.center.service.CollectApi;
import com.sytevel.up.ui.module.center.view.CollectView;

public class CollectPresenter extends BasePresenter<CollectView,CollectApi> {

    public CollectPresenter(String tag, Context context, CollectApi model, CollectView view) {
        super(tag, context, model, view);
    }

    /**
     * ping gates both the initial hideLoading and the error-state screens, so a call with ping
     * false that fails ends with only showContent.
     */
    public void loadCollects(GetCollectRequest getCollectRequest, boolean ping) {
        if (ping){
            view.hideLoading();
        }
        BaseActivityLifecycleCallbacks.putCall(tag, model.getCollect(getCollectRequest, new IAsyncResultCallback<GetCollectResponse>() {
            @Override
            public void onComplete(GetCollectResponse getCollectResponse, Object userData) {
                handleCollects(getCollectResponse,userData);
            }

            private void handleCollects(GetCollectResponse getCollectResponse, Object userData) {

                // A null response, a null list and an empty list all count as empty. On page 1 a
                // message is shown and hideStatus is called. On a later page, e.g. page 3 coming
                // back empty, the response, which may be null here, still goes to showGoods
                // followed by showContent.
                if (getCollectResponse==null||getCollectResponse.getList()==null||getCollectResponse.getList().isEmpty()){
                    if (getCollectRequest.getPage()==1){
                        view.showMessage("没有收藏的商品数据！");
                        view.hideStatus();
                    }else{
                        view.showGoods(getCollectResponse);
                        view.showContent();
                    }
                    return;
                }
                view.showGoods(getCollectResponse);
                view.showContent();
            }

            @Override
            public void onError(NetworkException e, Object userData) {
                view.showContent();
                // With ping false the error leaves only showContent; with ping true code 10005
                // gives showNoNetwork and every other code gives showError.
                if (ping){
                    if (e.getCode()==10005){
                        view.showNoNetwork();
                    }else{
                        view.showError();
                    }
                }
            }
        }, 0));
    }

    /**
     * Mirrors loadCollects for shop entries, using getShopCollect, showShops and its own empty
     * message; the page check still reads the same GetCollectRequest type.
     */
    public void loadShopCollects(GetCollectRequest getCollectRequest, boolean ping) {
        if (ping){
            view.hideLoading();
        }
        BaseActivityLifecycleCallbacks.putCall(tag, model.getShopCollect(getCollectRequest, new IAsyncResultCallback<ShopCollectResponse>() {
            @Override
            public void onComplete(ShopCollectResponse getCollectResponse, Object userData) {
                handleShopCollects(getCollectResponse,userData);
            }

            private void handleShopCollects(ShopCollectResponse getCollectResponse, Object userData) {
                // Same empty rule as for goods: page 1 shows the message with hideStatus, and
                // later pages still forward the possibly null response to showShops and then
                // showContent.
                if (getCollectResponse==null||getCollectResponse.getList()==null||getCollectResponse.getList().isEmpty()){
                    if (getCollectRequest.getPage()==1){
                        view.showMessage("没有收藏的相应数据！");
                        view.hideStatus();
                    }else{
                        view.showShops(getCollectResponse);
                        view.showContent();
                    }
                    return;
                }
                view.showShops(getCollectResponse);
                view.showContent();
            }

            @Override
            public void onError(NetworkException e, Object userData) {
                view.showContent();
                if (ping){
                    if (e.getCode()==10005){
                        view.showNoNetwork();
                    }else{
                        view.showError();
                    }
                }
            }
        }, 1));

    }

    /**
     * On success the view's onCollectsDeleted is called. A failure shows a retry-later toast and
     * makes no view call.
     */
    public void deleteCollects(CollectDeleteRequest collectDeleteRequest) {
        // No loading-state call is made before this request, unlike the two loaders when ping is
        // true.
        BaseActivityLifecycleCallbacks.putCall(tag, model.deleteCollect(collectDeleteRequest, new IAsyncEmptyCallback() {
            @Override
            public void onError(NetworkException e, Object userData) {
                ToastUtils.showToast(context,"清除失败，稍后再试");
            }

            @Override
            public void onComplete(Object userData) {
                view.onCollectsDeleted();
            }
        },1));
    }
}
