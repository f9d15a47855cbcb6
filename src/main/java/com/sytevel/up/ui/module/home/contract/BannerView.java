/*
 * Adds banner display to BaseView, plus a countdown whose ticks carry a long and whose end carries
 * nothing.
 */
package com.sytevel.up.ui.module.home.contract;

import com.sytevel.lib_base.base.BaseView;
import com.sytevel.lib_commom.api.newApi.response.BannerResponse;

public interface BannerView extends BaseView {
    void showBanners(BannerResponse response);

    void onCountdownFinished();

    void showCountdown(long l);
}
