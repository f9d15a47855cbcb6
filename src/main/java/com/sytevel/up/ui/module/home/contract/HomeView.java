/*
 * Extends BaseView with home info, banners and icons, each as its own response type, plus an
 * empty-state call that takes no argument.
 */
package com.sytevel.up.ui.module.home.contract;

import com.sytevel.lib_base.base.BaseView;
import com.sytevel.lib_commom.api.sytevel.goods.response.HomeInfoResponse;
import com.sytevel.lib_commom.api.newApi.response.BannerResponse;
import com.sytevel.lib_commom.api.newApi.response.HomeIconResponse;

public interface HomeView extends BaseView {
    void showHomeInfo(HomeInfoResponse response);

    /**
     * Uses the same BannerResponse type as BannerView.showBanners.
     */
    void showBanners(BannerResponse response);

    void showHomeIcons(HomeIconResponse response);

    void showHomeEmpty();
}
