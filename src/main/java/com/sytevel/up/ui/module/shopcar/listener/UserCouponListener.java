/*
 * A single callback that passes one user-coupon list item and no position.
 */
package com.sytevel.up.ui.module.shopcar.listener;

import com.sytevel.lib_commom.api.newApi.response.UserCouponsResponse;

public interface UserCouponListener {

public void onUserCouponSelected(UserCouponsResponse.ListBean item);
}
