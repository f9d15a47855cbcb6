/*
 * Fetches a shop's data for a ShopView through the ShopGoodsApi model: info, goods, categories,
 * search results, chat details, follow state, share text and coupons. The methods are independent,
 * and each one sends a single request and routes its result to one view method. Several error
 * handlers send code 10005 to showNoNetwork and all other codes to showError. A loadType of 1
 * marks a first load, which shows the loading state and treats an empty result as a special case.
 * All requests except loadChatShop register their call with the view; loadChatShop registers its
 * call under the presenter's tag through BaseActivityLifecycleCallbacks.putCall.
 */
package com.sytevel.up.ui.module.shopcar.presenter;

import android.content.Context;

import com.sytevel.lib_base.base.BasePresenter;
import com.sytevel.lib_commom.api.sytevel.goods.response.ShopInfoResponse;
import com.sytevel.lib_commom.api.newApi.request.CheckShopCouponsRequest;
import com.sytevel.lib_commom.api.newApi.request.CommonShareRequest;
import com.sytevel.lib_commom.api.newApi.request.GetCouponsRequest;
import com.sytevel.lib_commom.api.newApi.request.ShopCollectRequest;
import com.sytevel.lib_commom.api.newApi.request.ShopGoodSearchRequest;
import com.sytevel.lib_commom.api.newApi.request.ShopGoodsClassifyRequest;
import com.sytevel.lib_commom.api.newApi.request.ShopGoodsListRequest;
import com.sytevel.lib_commom.api.newApi.response.ChatShopResponse;
import com.sytevel.lib_commom.api.newApi.response.CouponsResponse;
import com.sytevel.lib_commom.api.newApi.response.SearchResponse;
import com.sytevel.lib_commom.api.newApi.response.ShopClassifyListResponse;
import com.sytevel.lib_commom.api.newApi.response.ShopGoodsListResponse;
import com.sytevel.lib_utils.ToastUtils;
import com.sytevel.net.NetworkException;
import com.sytevel.net.callback.BaseActivityLifecycleCallbacks;
import com.sytevel.net.callback.IAsyncEmptyCallback;
import com.sytevel.net.callback.IAsyncResultCallback;
import com.sytevel.up.ui.module.shopcar.model.ShopGoodsApi;
import com.sytevel.up.ui.module.shopcar.view.ShopView;

public class ShopPresenter extends BasePresenter<ShopView,ShopGoodsApi> {
    public ShopPresenter(String tag, Context context, ShopGoodsApi model, ShopView view) {
        super(tag, context, model, view);
    }

    /**
     * The flag lets callers refresh the shop info quietly without switching the view to loading.
     */
    public void loadShopInfo(int shopId,boolean shouldShowLoaing){
        if (shouldShowLoaing)
            view.showLoading();
        view.registerRequestState(model.getShopInfo2(shopId, new IAsyncResultCallback<ShopInfoResponse>(){

            @Override
            public void onComplete(ShopInfoResponse response, Object tag) {
                onShopInfo(response,tag);
            }
            private void onShopInfo(ShopInfoResponse shopInfo,Object tag){

                // The response is passed on without a null check.
                view.showShopInfo(shopInfo);
                view.showContent();
            }

            @Override
            public void onError(NetworkException e, Object tag) {
                // An error leaves the view in the no-network or error state; showContent is not
                // called here.
                if (e.getCode() == 10005){
                    //无网络
                    view.showNoNetwork();
                }else {
                    view.showError();
                }
            }
        },0));

    }

    /**
     * Any loadType other than 1 hides the loading state instead of showing it.
     */
    public void loadGoodsList(final ShopGoodsListRequest request){
        if (request.getLoadType() == 1)
            view.showLoading();
        else
            view.hideLoading();
        view.registerRequestState(model.getGoodsList(request, new IAsyncResultCallback<ShopGoodsListResponse>(){

            @Override
            public void onComplete(ShopGoodsListResponse response, Object tag) {
                onGoodsList(response,tag);
            }
            private void onGoodsList(ShopGoodsListResponse dataBeen,Object tag){

                // The empty check applies only to loadType 1. For example, loadType 2 with an
                // empty list still calls showGoodsList(empty, 2), and a null list on any load goes
                // to showGoodsList as well.
                if (request.getLoadType() == 1){

                    if (dataBeen.getList() != null)
                        if (dataBeen.getList().isEmpty()){
                            //没有商品
                            view.onShopLoadFailed();
                            return;
                        }
                }

                view.showGoodsList(dataBeen.getList(),request.getLoadType());
                view.showContent();
            }

            @Override
            public void onError(NetworkException e, Object tag) {
                if (e.getCode() == 10005){
                    //无网络
                    view.showNoNetwork();
                }else {
                    view.showError();
                }
            }
        },0));
    }

    public void loadClassify(final ShopGoodsClassifyRequest request){
        if (request.getLoadType() == 1)
            view.showLoading();
        else
            view.hideLoading();
        view.registerRequestState(model.getGoodsClassify(request, new IAsyncResultCallback<ShopClassifyListResponse>(){

            @Override
            public void onComplete(ShopClassifyListResponse response, Object tag) {
                onClassify(response,tag);
            }
            private void onClassify(ShopClassifyListResponse dataBeen,Object tag){

                // A first load is abandoned when there are no categories or when the first
                // category has no children. Only the first category is checked, so [A with no
                // children, B with children] still hides the status.
                if (request.getLoadType() == 1) {
                    if (dataBeen.getList().isEmpty()) {
                        //没有分类
                        view.hideStatus();
                        return;
                    } else if (dataBeen.getList().get(0).getChildren().isEmpty()) {
                        //第一个分类下没有子分类
                        view.hideStatus();
                        return;
                    }
                }
                // Other load types skip both checks and pass the list straight on.
                view.showClassifyList(dataBeen.getList(),request.getLoadType());
                view.showContent();
            }

            @Override
            public void onError(NetworkException e, Object tag) {
                if (e.getCode() == 10005){
                    //无网络
                    view.showNoNetwork();
                }else {
                    view.showError();
                }
            }
        },0));
    }

    /**
     * The loading state is not touched before this request is sent.
     */
    public void searchGoods(ShopGoodSearchRequest request){
        view.registerRequestState(model.searchGoods(request, new IAsyncResultCallback<SearchResponse>(){

            @Override
            public void onComplete(SearchResponse response, Object tag) {
                onSearch(response,tag);
            }
            private void onSearch(SearchResponse dataBeen,Object t){
                // Only a non-null, non-empty list is shown. An empty or null result on page 1
                // shows a message and hides the status; on later pages nothing changes in the
                // view.
                if (dataBeen != null) {
                    if (!dataBeen.getList().isEmpty()) {
                        view.showSearchResult(dataBeen);
                        view.showContent();
                        return;
                    }
                }
                if (request.getPage() == 1) {//第一页无数据
                    view.showMessage("\u6682\u65e0\u8be5\u641c\u7d22\u7c7b\u578b\u5546\u54c1\u54e6~");
                    view.hideStatus();
                }
            }

            @Override
            public void onError(NetworkException e, Object tag) {
                // showContent runs first, and the no-network or error state is then applied over
                // it.
                view.showContent();
                if (e.getCode() == 10005){
                    //无网络
                    view.showNoNetwork();
                }else {
                    view.showError();
                }
            }
        },0));
    }

    /**
     * The call is stored with putCall under the presenter's tag instead of being registered with
     * the view. Errors are ignored, so a failure leaves the view unchanged.
     */
    public void loadChatShop(int shopId){
        BaseActivityLifecycleCallbacks.putCall(tag,model.getChatShop(shopId, new IAsyncResultCallback<ChatShopResponse>() {
            @Override
            public void onComplete(ChatShopResponse response, Object tag) {
                onChatShop(response,tag);
            }

            @Override
            public void onError(NetworkException e, Object tag) {

            }

            private void onChatShop(ChatShopResponse shop,Object tag){
                view.showChatShop(shop);
            }
        },4));
    }

    /**
     * Sends a follow request of type SHOP for this shop id. The returned Boolean and the caller's
     * shopInfo are passed together to showFollowState.
     */
    public void collectShop(int shopId,ShopInfoResponse shopInfo){
        view.hideLoading();
        ShopCollectRequest request=new ShopCollectRequest();
        request.setTargetId(shopId);
        request.setType("SHOP");
        view.registerRequestState(model.collectShop(request, new IAsyncResultCallback<Boolean>() {
            @Override
            public void onComplete(Boolean collected, Object tag) {
                onCollect(collected,tag);
            }

            @Override
            public void onError(NetworkException e, Object tag) {
                view.showContent();
                if (e.getCode() == 10005){
                    //无网络
                    view.showNoNetwork();
                }else {
                    view.showError();
                }
            }

            private void onCollect(Boolean collected,Object t){
                view.showFollowState(collected,shopInfo);
                view.showContent();
            }
        },0));
    }



    public void shareShop(CommonShareRequest request){
        view.hideLoading();
        view.registerRequestState(model.getShareContent(request,new IAsyncResultCallback<String>(){

            @Override
            public void onComplete(String response, Object tag) {
                onShareContent(response,tag);
            }
            private void onShareContent(String shareContent,Object t){
                // The share text is handed to showShopMessage.
                view.showShopMessage(shareContent);
                view.showContent();
            }

            @Override
            public void onError(NetworkException e, Object tag) {

                view.showContent();
                if (e.getCode() == 10005){
                    //无网络
                    ToastUtils.showToast(context,"\u7f51\u7edc\u5df2\u65ad\u5f00");
                }else {
                    ToastUtils.showToast(context,"\u7f51\u7edc\u9519\u8bef");
                }
            }
        },8));
    }

    /**
     * The refresh flag is not sent; it is passed back to showShopCoupons with the result.
     */
    public void checkCoupons(CheckShopCouponsRequest request,final boolean refresh){
        view.hideLoading();

        view.registerRequestState(model.checkShopCoupons(request, new IAsyncResultCallback<CouponsResponse>() {
            @Override
            public void onComplete(CouponsResponse response, Object tag) {
                onCoupons(response,tag);
            }

            @Override
            public void onError(NetworkException e, Object tag) {
                // On failure the view still gets showShopCoupons, with null coupons, so it is
                // called the same way on both outcomes.
                view.showShopCoupons(null,refresh);
                view.showContent();
            }

            private void onCoupons(CouponsResponse couponsResponse,Object t){
                view.showShopCoupons(couponsResponse,refresh);
                view.showContent();
            }
        },9));

    }

    /**
     * Neither hideLoading nor showContent is called, so the view's status stays as it was. On
     * failure only a toast is shown and the coupon is left unchanged.
     */
    public void receiveCoupon(GetCouponsRequest request,final CouponsResponse.ListBean coupon){

        view.registerRequestState(model.receiveShopCoupon(request, new IAsyncEmptyCallback() {
            @Override
            public void onError(NetworkException e, Object tag) {
                ToastUtils.showToast(context,"\u9886\u53d6\u5931\u8d25\uff0c\u8bf7\u7a0d\u540e\u518d\u8bd5\uff01\uff01\uff01");
            }

            @Override
            public void onComplete(Object tag) {
                //领取成功，设置该商品优惠券为已领取
                coupon.setGeted(true);
                view.onShopRefresh();
            }
        },0));

    }
}
