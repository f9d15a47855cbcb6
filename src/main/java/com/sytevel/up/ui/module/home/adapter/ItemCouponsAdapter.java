/*
 * Fills coupon rows with amount, minimum spend and a claim button, and reports taps to a
 * CouponSelectListener with an action code: 1 for the claim button and 2 for the row area at
 * position 6. Only positions 0 to 6 are filled in. An entry with id 0 shows the more icon instead
 * of the coupon details and button.
 */
package com.sytevel.up.ui.module.home.adapter;

import android.app.Activity;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.sytevel.lib_base.base.BaseRecyclerAdapter;
import com.sytevel.lib_base.base.BaseRecyclerHolder;
import com.sytevel.lib_commom.api.newApi.response.CouponsResponse;
import com.sytevel.lib_utils.view.ViewUtils;
import com.sytevel.up.R;
import com.sytevel.up.ui.module.shopcar.listener.CouponSelectListener;

import java.util.List;

public class ItemCouponsAdapter extends BaseRecyclerAdapter<CouponsResponse.ListBean> {
    private CouponSelectListener couponListener;
    private List<CouponsResponse.ListBean> coupons;

    public ItemCouponsAdapter(Activity activity, List<CouponsResponse.ListBean> list, CouponSelectListener listener) {
        super(activity, list);
        this.coupons = list;
        this.couponListener = listener;
    }

    @Override
    protected int getLayoutId(int viewType) {
        return R.layout.item_rectangle_layout;
    }

    @Override
    protected void convert(BaseRecyclerHolder holder, final int position, final CouponsResponse.ListBean bean) {
        // Positions above 6 get no binding here.
        if (position <= 6) {
            ImageView mIcon = holder.getImageView(R.id.mIcon);
            ImageView more = holder.getImageView(R.id.more);
            TextView mPrice = holder.getTextView(R.id.mPrice);
            TextView mCouponsCountent = holder.getTextView(R.id.mCouponsCountent);
            TextView mCouponsType = holder.getTextView(R.id.mCouponsType);
            LinearLayout ll = (LinearLayout) holder.getView(R.id.ll);
            LinearLayout llmore = (LinearLayout) holder.getView(R.id.llmore);
            TextView goTo = holder.getTextView(R.id.goTo);
            mPrice.setTextColor(activity.getResources().getColor(R.color.c_FFAC2E));
            mCouponsType.setTextColor(activity.getResources().getColor(R.color.c_FFAC2E));
            mIcon.setImageResource(R.mipmap.ic_rectangle_tickt);
            // isGeted picks the greyed or the active button style.
            if (bean.isGeted()) {
                goTo.setText("");
                goTo.setBackgroundResource(R.drawable.shap_more_phone_unbac);
                goTo.setTextColor(activity.getResources().getColor(R.color.c_A4A4A4));
            } else {
                goTo.setText("");
                goTo.setBackgroundResource(R.drawable.shap_more_phone_bac);
                goTo.setTextColor(activity.getResources().getColor(R.color.c_FFFFFF));

            }
            // Amounts are kept in hundredths: 1500 shows as "15.0" and 1550 as "15.5".
            ViewUtils.setViewText(mPrice, (bean.getWealth() / 100.0) + "");
            // Minimum spend is shown only when limitMin is nonzero and consumeRuler is empty;
            // getConsumeRuler must not return null.
            if (bean.getLimitMin() != 0 && bean.getConsumeRuler().equals("")) {
                ViewUtils.setViewText(mCouponsCountent, (bean.getLimitMin() / 100.0) + "" + "");
            } else {
                ViewUtils.setViewText(mCouponsCountent, "");
            }
            ViewUtils.setViewText(mCouponsType, "");

            // An id of 0 hides the coupon details and claim button and shows the more icon.
            if (bean.getId() == 0) {
                ViewUtils.setViewVisibility(ll, View.GONE);
                ViewUtils.setViewVisibility(more, View.VISIBLE);
                ViewUtils.setViewVisibility(goTo, View.GONE);
            } else {
                ViewUtils.setViewVisibility(more, View.GONE);
                ViewUtils.setViewVisibility(ll, View.VISIBLE);
                ViewUtils.setViewVisibility(goTo, View.VISIBLE);
            }

            // A claim tap is reported with code 1 when a listener is set.
            goTo.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (couponListener != null) {
                        couponListener.onCouponChosen(bean, 1);
                    }
                }
            });
            llmore.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                   // Only the row at position 6 reacts, with code 2; unlike the claim button there
                   // is no null check, so couponListener must be set.
                   if(6 == position){
                       couponListener.onCouponChosen(bean, 2);
                   }
                    // 点击查看更多
                }
            });
        }
    }
}
