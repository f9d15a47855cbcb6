/*
 * Builds the one-row summary footer for an order on the confirmation screen: freight, voucher row,
 * item count, payable total and a buyer note field. bindFooterHolder reads everything from
 * orderInfo. The note field writes back into that same object through setMark, so whoever holds
 * orderInfo sees the typed note. Tapping the voucher row reports couponPosition to the
 * PositionListener supplied by the caller.
 */
package com.sytevel.up.ui.module.shopcar.adapter;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.alibaba.android.vlayout.DelegateAdapter;
import com.alibaba.android.vlayout.LayoutHelper;
import com.alibaba.android.vlayout.layout.SingleLayoutHelper;
import com.sytevel.lib_base.base.BaseRecyclerHolder;
import com.sytevel.lib_commom.api.sytevel.order.response.OrderBuildResponse;
import com.sytevel.lib_utils.format.FormatUtils;
import com.sytevel.lib_utils.view.ViewUtils;
import com.sytevel.up.R;
import com.sytevel.up.ui.module.shopcar.listener.PositionListener;

//合计
public class OrderConfrimAdapter_4 extends DelegateAdapter.Adapter {
    private LayoutHelper layoutHelper;
    protected LayoutInflater inflater;
    private OrderBuildResponse.OrderInfoListBean orderInfo;
    private Context context;
    private String mark;
    private PositionListener couponListener;
    /**
     * The index given at construction, passed back unchanged through onPositionChanged when the
     * voucher row is tapped.
     */
    private int couponPosition;

    public OrderConfrimAdapter_4(Context context, SingleLayoutHelper layoutHelper, OrderBuildResponse.OrderInfoListBean orderInfo, String mark, PositionListener couponListener, int position) {
        this.layoutHelper = layoutHelper;
        this.inflater = LayoutInflater.from(context);
        this.orderInfo = orderInfo;
        this.context = context;
        this.mark = mark;
        this.couponListener = couponListener;
        this.couponPosition = position;
    }

    @Override
    public LayoutHelper onCreateLayoutHelper() {
        return layoutHelper;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return createFooterHolder(parent, viewType);
    }

    @NonNull
    public BaseRecyclerHolder createFooterHolder(@NonNull ViewGroup parent,
                                                 int viewType) {
        BaseRecyclerHolder holder = new BaseRecyclerHolder(inflater.inflate(
                R.layout.item_order_confrim_4, parent, false));
        return holder;
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        bindFooterHolder((BaseRecyclerHolder) holder, position);
    }

    public void bindFooterHolder(@NonNull BaseRecyclerHolder holder,
                                 int position) {
        // sendFee is in hundredths. Zero shows an empty freight text; any other value is divided
        // by 100 as a double and turned into a string without two-decimal formatting, so 500 gives
        // "5.0" and 550 gives "5.5".
        double fright = 0;
        String frightStr = "";
        if (orderInfo.getSendFee() == 0) {
            frightStr = "";
        } else {
            fright = orderInfo.getSendFee();
            frightStr = fright / 100 + "";
        }

        // Only orders of type ORDER show the voucher row. A non-empty coupon hint is shown in
        // c_FB1B62; an empty hint clears the text and uses c_A4A4A4. Every other type hides
        // m_ll_vocher.
        if (orderInfo.getType().equals("ORDER")) {
            if (!TextUtils.isEmpty(orderInfo.getCouponsHint())) {
                ViewUtils.setViewText(holder.getView(R.id.tv_voucher), orderInfo.getCouponsHint());
                holder.getTextView(R.id.tv_voucher).setTextColor(context.getResources().getColor(R.color.c_FB1B62));
            } else {
                ViewUtils.setViewText(holder.getView(R.id.tv_voucher), "");
                holder.getTextView(R.id.tv_voucher).setTextColor(context.getResources().getColor(R.color.c_A4A4A4));
            }
        } else {
            ViewUtils.setViewVisibility(holder.getView(R.id.m_ll_vocher), View.GONE);
        }

        // The listener is attached for every order type. It fires unless the hint is exactly the
        // "no usable coupon" text, and a null hint also fires it.
        holder.getView(R.id.m_ll_vocher).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (orderInfo.getCouponsHint() == null || !orderInfo.getCouponsHint().equals("无可使用优惠券")) {
                    couponListener.onPositionChanged(couponPosition);
                }

            }
        });

        ViewUtils.setViewText(holder.getTextView(R.id.tv_feight), frightStr);
        // Counts order lines, not units: two lines with quantity 3 each show 2.
        ViewUtils.setViewText(holder.getTextView(R.id.tv_confirm_count), orderInfo.getOrderItems().size() + "");
        // finalFee is scaled by 100.0 and couponsPrice is subtracted unscaled, so finalFee 2590
        // with couponsPrice 5 gives 25.9 - 5 = 20.9 before formatting.
        double totalPrice = orderInfo.getFinalFee() / 100.0 - orderInfo.getCouponsPrice();
        ViewUtils.setViewText(holder.getTextView(R.id.m_confirm_total_price), "" + FormatUtils.formatTwoDecimals(totalPrice));
        // Each edit's final text goes into orderInfo via setMark, so the note is held in the
        // shared response object rather than in this adapter.
        holder.getEditText(R.id.m_edt_leave).addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                orderInfo.setMark(s.toString());
            }
        });
    }

    @Override
    public int getItemCount() {
        // One footer row per adapter instance.
        return 1;
    }

}
