/*
 * Binds coupon rows whose look depends on a status fixed in the constructor. Status 1 gets accent
 * colours, a remaining-day count and a tappable row. Statuses 2 and 3 grey out the price and the
 * shop label, hide the day count and set their own button text. Amounts arrive as integers in
 * hundredths and are divided by 100.0 for display.
 */
package com.sytevel.up.ui.module.center.adapter;

import android.app.Activity;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.alibaba.android.vlayout.LayoutHelper;
import com.sytevel.lib_base.base.BaseDelegateAdapter;
import com.sytevel.lib_base.base.BaseRecyclerHolder;
import com.sytevel.lib_commom.helper.ActivityLauncher;
import com.sytevel.lib_commom.api.newApi.response.UserCouponsResponse;
import com.sytevel.lib_utils.format.FormatUtils;
import com.sytevel.lib_utils.view.ViewUtils;
import com.sytevel.up.R;
import com.sytevel.up.ui.module.center.activity.CouponsGoodsListActivity;
import com.sytevel.up.ui.module.home.presenter.CouponListPresenter;
import com.sytevel.up.ui.module.shopcar.activity.ShopActivity;

import java.util.List;

public class UserCouponsAdapter extends BaseDelegateAdapter<UserCouponsResponse.ListBean> {
    /**
     * The default of 1 is always replaced by the constructor argument. Because the status is the
     * same for every row of one adapter, all rows take the same branch below, and a value other
     * than 1, 2 or 3 takes no branch at all.
     */
    private int status = 1;

    private CouponListPresenter callback;

    public UserCouponsAdapter(Activity context, List<UserCouponsResponse.ListBean> data, LayoutHelper helper,
                              int viewTypeItem, int status, CouponListPresenter callback) {
        super(context, data, helper, viewTypeItem);
        this.status = status;
        this.callback = callback;
    }

    @Override
    protected int getLayoutId(int viewType) {
        return R.layout.item_coupons_view;
    }

    @Override
    protected void bindItem(final BaseRecyclerHolder holder, int position, final UserCouponsResponse.ListBean item) {
        ImageView mIcon = holder.getImageView(R.id.mIcon);
        final TextView mPrice = holder.getTextView(R.id.mPrice);
        final TextView mCouponsCountent = holder.getTextView(R.id.mCouponsCountent);
        LinearLayout  ll =  holder.getView(R.id.ll);

        final TextView mCouponsType = holder.getTextView(R.id.mCouponsType);
        final TextView mCouponsName = holder.getTextView(R.id.mCouponsName);
        final TextView mCouponsSubject = holder.getTextView(R.id.mCouponsSubject);
        final TextView mCouponsTime = holder.getTextView(R.id.mCouponsTime);
        final TextView mCouponsGoto = holder.getTextView(R.id.mCouponsGoto);
        // Dividing by 100.0 yields a double, so a wealth of 1250 shows as 12.5 and 1200 as 12.0.
        ViewUtils.setViewText(mPrice, "" + item.getWealth() / 100.0);

        // The minimum-spend text is set only for a non-zero limit with the consume rule WEALTH;
        // for example, a limitMin of 5000 shows 50.0. Otherwise the text is cleared so a recycled
        // row does not show another coupon's limit. getConsumeRuler() must be non-null whenever
        // limitMin is non-zero, because equals is called on it.
        if(item.getLimitMin() != 0.00 && item.getConsumeRuler().equals("WEALTH")){
            ViewUtils.setViewText(mCouponsCountent,"" + item.getLimitMin() / 100.0 + "");
        } else {
            ViewUtils.setViewText(mCouponsCountent,"");
        }

        // PLATFORM coupons clear the shop label, while other owners show the shop name. With no
        // shop, the label keeps its previous text. getOwner() must be non-null because equals is
        // called on it.
        if (item.getOwner().equals("PLATFORM")) {
            ViewUtils.setViewText(mCouponsType, "");
        } else {
            if (item.getShop() != null) {
                ViewUtils.setViewText(mCouponsType, item.getShop().getName());
            }

        }


        ViewUtils.setViewText(mCouponsName, item.getName());
        ViewUtils.setViewText(mCouponsSubject, item.getDescription());

        // Each branch resets the icon, the button text and background, and the colours, because
        // holders are reused across rows. Only case 1 sets the name colour.
        switch (status) {
            case 1:
                mPrice.setTextColor(context.getResources().getColor(R.color.c_FFAC2E));
                mCouponsName.setTextColor(context.getResources().getColor(R.color.c_101010));
                mCouponsType.setTextColor(context.getResources().getColor(R.color.c_FFAC2E));
                mIcon.setImageResource(R.mipmap.ic_rectangle_tickt);
                mCouponsGoto.setText("");
                mCouponsGoto.setBackgroundResource(R.drawable.shap_more_phone_bac);
                mCouponsGoto.setTextColor(context.getResources().getColor(R.color.c_FFFFFF));

                if (item.getAccountCoupon() != null) {
                    // The day count comes from FormatUtils.daysSince applied to the end time. At 5
                    // or less the text turns c_FB1B62. Above 5 its colour is not set here, so it
                    // keeps what the layout or an earlier bind left. With no accountCoupon the
                    // time text is not updated, but it is still made visible.
                    int dayCount = FormatUtils.daysSince(item.getAccountCoupon().getEnableEndTime());
                    ViewUtils.setViewText(mCouponsTime, dayCount+"");
                    if (dayCount <= 5) {
                        mCouponsTime.setTextColor(context.getResources().getColor(R.color.c_FB1B62));
                    }
                }

                ViewUtils.setViewVisibility(mCouponsTime, View.VISIBLE);
                break;
            case 2:
                mPrice.setTextColor(context.getResources().getColor(R.color.c_A4A4A4));
                mCouponsType.setTextColor(context.getResources().getColor(R.color.c_A4A4A4));
                mIcon.setImageResource(R.mipmap.ic_rectangle_untickt);
                mCouponsGoto.setText(R.string.areadly_use);
                ViewUtils.setViewVisibility(mCouponsTime, View.GONE);
                mCouponsGoto.setBackgroundResource(R.drawable.via_btn_shape_18_d7d7d7);
                mCouponsGoto.setTextColor(context.getResources().getColor(R.color.c_101010));

                break;
            case 3:
                ViewUtils.setViewVisibility(mCouponsTime, View.GONE);
                mPrice.setTextColor(context.getResources().getColor(R.color.c_A4A4A4));
                mCouponsType.setTextColor(context.getResources().getColor(R.color.c_A4A4A4));
                mIcon.setImageResource(R.mipmap.ic_rectangle_untickt);
                mCouponsGoto.setText(R.string.areadly_guoqi);
                mCouponsGoto.setBackgroundResource(R.drawable.via_btn_shape_18_d7d7d7);
                mCouponsGoto.setTextColor(context.getResources().getColor(R.color.c_101010));

                break;
        }

        // Only status 1 rows react to a tap. A coupon with a shop opens ShopActivity with the shop
        // id; otherwise CouponsGoodsListActivity opens with the coupon's own id. For other
        // statuses the listener does nothing.
        ll.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (status== 1) {
                    if (item.getShop() != null) {
                        ActivityLauncher.start(context, ShopActivity.class, item.getShop().getId());
                    } else {
                        ActivityLauncher.start(context, CouponsGoodsListActivity.class, item.getId());
                    }
                }
            }
        });

    }

}
