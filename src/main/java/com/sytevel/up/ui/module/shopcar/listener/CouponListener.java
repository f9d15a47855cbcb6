/*
 * Two coupon callbacks: one passes the chosen coupon item, the other only a position.
 */
package com.sytevel.up.ui.module.shopcar.listener;

import com.sytevel.lib_commom.api.newApi.response.CouponsResponse;

public interface CouponListener {

public void onCouponSelected(CouponsResponse.ListBean item);
public void onCouponPositionChanged(int position);

}
