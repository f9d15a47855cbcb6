/*
 * Binds the rows of a coupon picker in a vlayout delegate list. A coupon with id 0 shows the
 * ll_no_use layout on a c_F8F8F8 background. Any other id shows the ll_use layout, filled with the
 * coupon's name, validity dates, description, amount, threshold and issuer. Every row shows a
 * selection icon based on isSelect and reports taps on its back layout to the QuantityListener
 * with the row position, leaving the selection state to the caller.
 */
package com.sytevel.up.ui.module.shopcar.adapter;

import android.app.Activity;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.alibaba.android.vlayout.LayoutHelper;
import com.sytevel.lib_base.base.BaseDelegateAdapter;
import com.sytevel.lib_base.base.BaseRecyclerHolder;
import com.sytevel.lib_commom.api.newApi.response.UserCouponsResponse;
import com.sytevel.lib_utils.view.ViewUtils;
import com.sytevel.up.R;
import com.sytevel.up.ui.module.shopcar.listener.QuantityListener;

import java.util.List;

public class CouponsOrderWindAdapter extends BaseDelegateAdapter<UserCouponsResponse.ListBean> {
    private QuantityListener listener;
            private Activity activity;

    public CouponsOrderWindAdapter(Activity activity, List<UserCouponsResponse.ListBean> items,
                                   LayoutHelper layoutHelper, int count,QuantityListener listener) {
        super(activity, items, layoutHelper, count);
        this.listener = listener;
        this.activity = activity;
    }
    @Override
    protected int getLayoutId(int viewType) {
        return R.layout.item_coupons_order_view_wind;
    }

    @Override
    protected void bindItem(BaseRecyclerHolder holder, final int position, final UserCouponsResponse.ListBean item) {
        ImageView icon = holder.getImageView(R.id.mIcon);
        TextView price = holder.getTextView(R.id.mPrice);
        TextView countent = holder.getTextView(R.id.mCouponsCountent);
        TextView type = holder.getTextView(R.id.mCouponsType);
        TextView name = holder.getTextView(R.id.mCouponsName);
        TextView subject = holder.getTextView(R.id.mCouponsSubject);
        TextView time = holder.getTextView(R.id.mCouponsTime);
        ImageView selectView = holder.getImageView(R.id.iv_goods_select);
        LinearLayout back = (LinearLayout) holder.getView(R.id.back);
        LinearLayout no_use = (LinearLayout) holder.getView(R.id.ll_no_use);
        LinearLayout ll_use = (LinearLayout) holder.getView(R.id.ll_use);
        // Rows with id 0 fill none of the coupon text fields.
        if (item.getId()==0){
            ViewUtils.setViewVisibility(no_use,View.VISIBLE);
            ViewUtils.setViewVisibility(ll_use,View.GONE);
            back.setBackgroundColor(activity.getResources().getColor(R.color.c_F8F8F8));
        }else {
            back.setBackgroundColor(activity.getResources().getColor(R.color.c_FFFFFF));
            ViewUtils.setViewVisibility(ll_use,View.VISIBLE);
            ViewUtils.setViewVisibility(no_use,View.GONE);

            price.setTextColor(context.getResources().getColor(R.color.c_FFAC2E));
            name.setTextColor(context.getResources().getColor(R.color.c_101010));
            type.setTextColor(context.getResources().getColor(R.color.c_FFAC2E));
            icon.setImageResource(R.mipmap.ic_rectangle_tickt);
            ViewUtils.setViewText(name, item.getName());
            // Both timestamps are cut to their first 11 characters, so each must be at least 11
            // characters long or substring throws. The time view is not written when there is no
            // account coupon.
            if (item.getAccountCoupon()!=null){
                ViewUtils.setViewText(time, "" + item.getAccountCoupon().getCreateTime().substring(0,11) + "" + item.getAccountCoupon().getEnableEndTime().substring(0,11));
            }
            ViewUtils.setViewText(subject, item.getDescription());
            // Amounts are in hundredths and are concatenated as doubles, so a wealth of 500 shows
            // as 5.0.
            ViewUtils.setViewText(price, item.getWealth() / 100.0 + "");
            // The threshold is written only for a non-zero limitMin with the WEALTH rule (for
            // example, 10000 shows 100.0); every other case gets the fixed text.
            if (item.getLimitMin() != 0 && item.getConsumeRuler().equals("WEALTH")) {
                ViewUtils.setViewText(countent, item.getLimitMin() / 100.0 + "");
            } else {
                ViewUtils.setViewText(countent, "");
            }
            // PLATFORM coupons get a fixed label; other coupons show the shop name only when a
            // shop is attached.
            if (item.getOwner().equals("PLATFORM") ){

                ViewUtils.setViewText(type, "");
            }else {
                if (item.getShop()!=null){
                    ViewUtils.setViewText(type,item.getShop().getName());
                }
            }
        }
        // The selection icon is set for every row, including id 0, from the item's own flag.
        if (item.isSelect()) {
            selectView.setImageResource(R.mipmap.agree_protocol);
        } else {
            selectView.setImageResource(R.mipmap.icon_unselect_red);
        }
        // The position captured at bind time is the one reported, and a null listener makes taps
        // do nothing.
        back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null) {
                    listener.onQuantityChanged(position);
                }
            }
        });
    }
}
