package com.sytevel.up.ui.module.home.contract;

import com.sytevel.lib_base.base.BaseView;
import com.sytevel.lib_commom.api.sytevel.goods.response.AreaShopDetailResponse;
import com.sytevel.lib_commom.api.newApi.response.SearchAreaShopResponse;

import java.util.List;

/**
 * Search results and shop detail arrive separately, and the share text comes as a string.
 */
public interface AreaShopView extends BaseView {
    void showSearchAreaShops(List<SearchAreaShopResponse> response);

    void showAreaShopDetail(AreaShopDetailResponse shopDetailResponse);

    void showShareContent(String message);
}
