/*
 * Extends BaseView with the user's coupon list, goods for a coupon, and a per-position coupon
 * callback.
 */
package com.sytevel.up.ui.module.home.contract;

import com.sytevel.lib_base.base.BaseView;
import com.sytevel.lib_commom.api.newApi.response.GetCouponGoodsResponse;
import com.sytevel.lib_commom.api.newApi.response.UserCouponsResponse;

public interface CouponListView extends BaseView {
    void showUserCoupons(UserCouponsResponse response);

    void showCouponGoods(GetCouponGoodsResponse response);

    /**
     * Takes the whole UserCouponsResponse plus a position, rather than a single coupon item.
     */
    void showUserCouponAt(UserCouponsResponse response, int position);
}
