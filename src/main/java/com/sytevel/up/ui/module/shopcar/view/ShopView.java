/*
 * View contract for a shop page. It receives the shop's info, chat details, coupons with a refresh
 * flag, search results, goods and category lists with an index, and the follow state. It also
 * receives refresh and load-failure signals and messages to show.
 */
package com.sytevel.up.ui.module.shopcar.view;

import com.sytevel.lib_base.base.BaseView;
import com.sytevel.lib_commom.api.sytevel.goods.response.ShopInfoResponse;
import com.sytevel.lib_commom.api.newApi.response.ChatShopResponse;
import com.sytevel.lib_commom.api.newApi.response.CouponsResponse;
import com.sytevel.lib_commom.api.newApi.response.SearchResponse;
import com.sytevel.lib_commom.api.newApi.response.ShopClassifyListResponse;
import com.sytevel.lib_commom.api.newApi.response.ShopGoodsListResponse;

import java.util.List;

public interface ShopView extends BaseView {
    void showShopInfo(ShopInfoResponse response);
    void showChatShop(ChatShopResponse response);
    void onShopRefresh();
    /**
     * isRefresh tells the view whether this response is a refresh.
     */
    void showShopCoupons(CouponsResponse response, boolean isRefresh);
    void showSearchResult(SearchResponse response);
    /**
     * Delivers the follow state together with the shop info it applies to.
     */
    void showFollowState(Boolean isFollowed, ShopInfoResponse shopInfoResponse);
    void showGoodsList(List<ShopGoodsListResponse.ListBean> list, int index);
    void showClassifyList(List<ShopClassifyListResponse.ListBean> list, int index);
    void showShopMessage(String message);
    void onShopLoadFailed();
}
