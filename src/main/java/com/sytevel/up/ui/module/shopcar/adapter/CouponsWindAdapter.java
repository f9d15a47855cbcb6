/*
 * Binds coupon rows for a vlayout list. Every row uses one fixed layout, and its look is chosen by
 * the state given to the constructor rather than by each item. State 1 shows the coupon's name,
 * validity range, description, amount, threshold and shop in active colours, and styles the button
 * by whether the coupon was already taken. States 2 and 3 grey the row out and put a fixed label
 * on the button. A button tap goes back to the QuantityListener with the row position when the
 * item is not yet taken.
 */
package com.sytevel.up.ui.module.shopcar.adapter;

import android.app.Activity;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.alibaba.android.vlayout.LayoutHelper;
import com.sytevel.lib_base.base.BaseDelegateAdapter;
import com.sytevel.lib_base.base.BaseRecyclerHolder;
import com.sytevel.lib_commom.api.newApi.response.CouponsResponse;
import com.sytevel.lib_utils.view.ViewUtils;
import com.sytevel.up.R;
import com.sytevel.up.ui.module.shopcar.listener.QuantityListener;

import java.util.List;

public class CouponsWindAdapter extends BaseDelegateAdapter<CouponsResponse.ListBean> {
    private QuantityListener listener;
    /**
     * Row style for every item, read by the switch below as 1, 2 or 3. The constructor always
     * overwrites this default, and any other value leaves the views styled as they were last
     * bound.
     */
    private int state = 1;

    public CouponsWindAdapter(Activity context, List<CouponsResponse.ListBean> list, LayoutHelper layoutHelper, int type, int state, QuantityListener listener) {
        super(context, list, layoutHelper, type);
        this.state = state;
        this.listener = listener;

    }

    @Override
    protected int getLayoutId(int viewType) {
        return R.layout.item_coupons_view_wind;
    }

    @Override
    protected void bindItem(BaseRecyclerHolder holder, final int position, final CouponsResponse.ListBean item) {
        ImageView icon = holder.getImageView(R.id.mIcon);
        TextView price = holder.getTextView(R.id.mPrice);
        TextView countent = holder.getTextView(R.id.mCouponsCountent);
        TextView type = holder.getTextView(R.id.mCouponsType);
        TextView name = holder.getTextView(R.id.mCouponsName);

        TextView subject = holder.getTextView(R.id.mCouponsSubject);
        TextView time = holder.getTextView(R.id.mCouponsTime);

        TextView gotoButton = holder.getTextView(R.id.mCouponsGoto);
        // 1: 可领取，2: 已使用，3: 已过期
        switch (state) {
            case 1:
                price.setTextColor(context.getResources().getColor(R.color.c_FFAC2E));
                name.setTextColor(context.getResources().getColor(R.color.c_101010));
                type.setTextColor(context.getResources().getColor(R.color.c_FFAC2E));
                icon.setImageResource(R.mipmap.ic_rectangle_tickt);
                // Taken coupons get the grey background and grey text; untaken ones get the active
                // background and white text.
                if (item.isGeted()) {
                    gotoButton.setText("");
                    gotoButton.setBackgroundResource(R.drawable.shap_more_phone_unbac);
                    gotoButton.setTextColor(context.getResources().getColor(R.color.c_A4A4A4));
                } else {
                    gotoButton.setText("");
                    gotoButton.setBackgroundResource(R.drawable.shap_more_phone_bac);
                    gotoButton.setTextColor(context.getResources().getColor(R.color.c_FFFFFF));
                }
                ViewUtils.setViewText(name, item.getName());
                // Both dates must be non-null and at least 11 characters long, or substring
                // throws; only the first 11 characters of each are shown.
                ViewUtils.setViewText(time, item.getActiveStart().substring(0, 11) + "" + item.getActiveEnd().substring(0, 11));
                ViewUtils.setViewText(subject, item.getDescription());
                // Amounts are stored in hundredths and printed with Double's default formatting: a
                // wealth of 1500 shows as "15.0" and 1999 shows as "19.99".
                ViewUtils.setViewText(price, item.getWealth() / 100.0 + "");
                // The threshold text is cleared first so a recycled row never keeps another
                // coupon's value. It is filled only when the limit is nonzero and the
                // consume-ruler check passes; for example, a limit of 5000 shows "50.0".
                ViewUtils.setViewText(countent, "");
                if (item.getLimitMin() != 0) {
                    if (item.getConsumeRuler().equals(""))
                        ViewUtils.setViewText(countent, item.getLimitMin() / 100.0 + "");
                }
                if (item.getOwner().equals("")) {
                    ViewUtils.setViewText(type, "");
                } else {
                    // When the owner check fails and the shop is null, the type text keeps
                    // whatever the recycled row last showed.
                    if (item.getShop() != null) {
                        ViewUtils.setViewText(type, item.getShop().getName());
                    }
                }
                break;
            // States 2 and 3 differ only in the button label, and neither fills in the text
            // fields, so those keep what the layout or a previous bind put there.
            case 2:
                price.setTextColor(context.getResources().getColor(R.color.c_A4A4A4));
                name.setTextColor(context.getResources().getColor(R.color.c_A4A4A4));
                type.setTextColor(context.getResources().getColor(R.color.c_A4A4A4));
                icon.setImageResource(R.mipmap.ic_rectangle_untickt);
                gotoButton.setText(R.string.areadly_use);
                gotoButton.setBackgroundResource(R.drawable.shap_more_phone_unbac);
                gotoButton.setTextColor(context.getResources().getColor(R.color.c_101010));

                break;
            case 3:
                price.setTextColor(context.getResources().getColor(R.color.c_A4A4A4));
                name.setTextColor(context.getResources().getColor(R.color.c_A4A4A4));
                type.setTextColor(context.getResources().getColor(R.color.c_A4A4A4));
                icon.setImageResource(R.mipmap.ic_rectangle_untickt);
                gotoButton.setText(R.string.areadly_guoqi);
                gotoButton.setBackgroundResource(R.drawable.shap_more_phone_unbac);
                gotoButton.setTextColor(context.getResources().getColor(R.color.c_101010));
                break;
        }
        // 未领取时回调领取
        gotoButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The tap is gated only on the item's taken flag, not on state, and it passes the
                // position captured when this row was bound.
                if (!item.isGeted()) {
                    if (listener != null) {
                        listener.onQuantityChanged(position);
                    }
                }
            }
        });
    }
}
