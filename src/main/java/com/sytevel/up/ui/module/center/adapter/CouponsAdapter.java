/*
 * Binds coupon rows of the item_coupons_view layout. Each row is restyled by the adapter-wide
 * status, not by anything in the row's item. Status 1 gives accent colours, the ticked icon and a
 * filled button with the immediate_use text. Statuses 2 and 3 grey out the price, name and type,
 * show the unticked icon and an unfilled button, and differ only in the button text.
 */
package com.sytevel.up.ui.module.center.adapter;

import android.widget.ImageView;
import android.widget.TextView;

import com.sytevel.lib_base.base.BaseDelegateAdapter;
import com.sytevel.lib_base.base.BaseRecyclerHolder;
import com.sytevel.lib_commom.api.sytevel.goods.response.FreePurchaseResponse;
import com.sytevel.up.R;

public class CouponsAdapter extends BaseDelegateAdapter<FreePurchaseResponse> {
    /**
     * Picks the style for every row at once. It starts at 0 and nothing here assigns it. A value
     * of 0, or any value other than 1 to 3, matches no case, so the rows keep the look of the
     * inflated layout or of a recycled holder.
     */
    private int status;

    protected CouponsAdapter() {
        super(null, null, null, 0);
    }

    @Override
    protected int getLayoutId(int viewType) {
        return R.layout.item_coupons_view;
    }

    @Override
    protected void bindItem(BaseRecyclerHolder holder, int position, FreePurchaseResponse item) {
        // All eight child views are looked up on each bind. Only the icon, price, name, type and
        // goto views are changed below.
        ImageView mIcon = holder.getImageView(R.id.mIcon);
        TextView mPrice = holder.getTextView(R.id.mPrice);
        TextView mCouponsCountent = holder.getTextView(R.id.mCouponsCountent);
        TextView mCouponsType = holder.getTextView(R.id.mCouponsType);
        TextView mCouponsName = holder.getTextView(R.id.mCouponsName);
        TextView mCouponsSubject = holder.getTextView(R.id.mCouponsSubject);
        TextView mCouponsTime = holder.getTextView(R.id.mCouponsTime);
        TextView mCouponsGoto = holder.getTextView(R.id.mCouponsGoto);
        // A recycled holder keeps whatever the previous bind set, so each case sets every styled
        // property in full rather than only the ones that differ.
        switch (status){
            case 1:
                mPrice.setTextColor(context.getResources().getColor(R.color.c_FFAC2E));
                mCouponsName.setTextColor(context.getResources().getColor(R.color.c_101010));
                mCouponsType.setTextColor(context.getResources().getColor(R.color.c_FFAC2E));
                mIcon.setImageResource(R.mipmap.ic_rectangle_tickt);
                mCouponsGoto.setText(R.string.immediate_use);
                mCouponsGoto.setBackgroundResource(R.drawable.shap_more_phone_bac);
                mCouponsGoto.setTextColor(context.getResources().getColor(R.color.c_FFFFFF));
                break;
            case 2:
                mPrice.setTextColor(context.getResources().getColor(R.color.c_A4A4A4));
                mCouponsName.setTextColor(context.getResources().getColor(R.color.c_A4A4A4));
                mCouponsType.setTextColor(context.getResources().getColor(R.color.c_A4A4A4));
                mIcon.setImageResource(R.mipmap.ic_rectangle_untickt);
                mCouponsGoto.setText(R.string.areadly_use);
                mCouponsGoto.setBackgroundResource(R.drawable.shap_more_phone_unbac);
                mCouponsGoto.setTextColor(context.getResources().getColor(R.color.c_101010));
                break;

            // Styled exactly like case 2; only the button text differs.
            case 3:// 已过期
                mPrice.setTextColor(context.getResources().getColor(R.color.c_A4A4A4));
                mCouponsName.setTextColor(context.getResources().getColor(R.color.c_A4A4A4));
                mCouponsType.setTextColor(context.getResources().getColor(R.color.c_A4A4A4));
                mIcon.setImageResource(R.mipmap.ic_rectangle_untickt);
                mCouponsGoto.setText(R.string.areadly_guoqi);
                mCouponsGoto.setBackgroundResource(R.drawable.shap_more_phone_unbac);
                mCouponsGoto.setTextColor(context.getResources().getColor(R.color.c_101010));
                break;
        }
    }
}
