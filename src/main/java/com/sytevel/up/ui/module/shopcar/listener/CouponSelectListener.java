/*
 * A single callback that delivers a chosen coupon item together with its list position.
 */
package com.sytevel.up.ui.module.shopcar.listener;

import com.sytevel.lib_commom.api.newApi.response.CouponsResponse;

public interface CouponSelectListener {
    void onCouponChosen(CouponsResponse.ListBean item, int position);
}
