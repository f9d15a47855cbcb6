/*
 * Extends BaseView with a free-goods detail, a Zezo list, a Zezo price template, a text message,
 * and its own pair of countdown callbacks.
 */
package com.sytevel.up.ui.module.home.contract;

import com.sytevel.lib_base.base.BaseView;
import com.sytevel.lib_commom.api.newApi.response.FreeDetealResponse;
import com.sytevel.lib_commom.api.newApi.response.ZezoPriceTempLateResponse;
import com.sytevel.lib_commom.api.newApi.response.ZezoZGListResponse;

public interface FreeGoodsView extends BaseView {

    void showFreeDetail(FreeDetealResponse body);

    void showZezoList(ZezoZGListResponse body);

    void showZezoPriceTemplate(ZezoPriceTempLateResponse body);

    void showFreeGoodsMessage(String msg);

    /**
     * Countdown ticks carry a long, while onFreeCountdownFinished signals the end with no
     * argument.
     */
    void showFreeCountdown(long l);

    void onFreeCountdownFinished();

}
