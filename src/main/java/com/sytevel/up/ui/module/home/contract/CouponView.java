/*
 * Adds to BaseView a coupon-received signal with no argument and a callback pairing
 * CouponsResponse with a position.
 */
package com.sytevel.up.ui.module.home.contract;

import com.sytevel.lib_base.base.BaseView;
import com.sytevel.lib_commom.api.newApi.response.CouponsResponse;

public interface CouponView extends BaseView {
    void onCouponReceived();

    void showCouponAt(CouponsResponse body, int position);
}
