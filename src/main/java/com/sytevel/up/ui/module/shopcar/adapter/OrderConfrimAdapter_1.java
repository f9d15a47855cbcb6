/*
 * Renders the delivery-address header of the order confirmation list as a single-row vlayout
 * DelegateAdapter section. The constructor captures the layout helper, an inflater and the
 * address. onCreateViewHolder inflates include_confirm_head through createHeadHolder.
 * onBindViewHolder casts the holder and hands off to bindHeadHolder, which switches between a
 * filled address block and an empty placeholder. Tapping the header in either state opens
 * AddressMangerActivity.
 */
package com.sytevel.up.ui.module.shopcar.adapter;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.alibaba.android.vlayout.DelegateAdapter;
import com.alibaba.android.vlayout.LayoutHelper;
import com.alibaba.android.vlayout.layout.SingleLayoutHelper;
import com.sytevel.lib_base.base.BaseRecyclerHolder;
import com.sytevel.lib_commom.helper.ActivityLauncher;
import com.sytevel.lib_commom.api.sytevel.order.response.OrderBuildResponse;
import com.sytevel.lib_utils.view.ViewUtils;
import com.sytevel.up.R;
import com.sytevel.up.ui.module.shopcar.activity.AddressMangerActivity;

//收货地址

public class OrderConfrimAdapter_1 extends DelegateAdapter.Adapter {
    /**
     * Returned unchanged by onCreateLayoutHelper; it is typed as LayoutHelper, but the constructor
     * only accepts a SingleLayoutHelper.
     */
    private LayoutHelper layoutHelper;
    protected LayoutInflater inflater;
    /**
     * May be null; bindHeadHolder treats null as no address and shows the empty placeholder
     * instead of the text fields.
     */
    private OrderBuildResponse.AddressBean address;
    private Context context;

    public OrderConfrimAdapter_1(Context context, SingleLayoutHelper layoutHelper, OrderBuildResponse.AddressBean address) {
        this.layoutHelper = layoutHelper;
        this.inflater = LayoutInflater.from(context);
        this.address = address;
        this.context = context;
    }

    @Override
    public LayoutHelper onCreateLayoutHelper() {
        return layoutHelper;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return createHeadHolder(parent, viewType);
    }

    @NonNull
    public BaseRecyclerHolder createHeadHolder(@NonNull ViewGroup parent,
                                               int viewType) {
        BaseRecyclerHolder holder = new BaseRecyclerHolder(inflater.inflate(
                R.layout.include_confirm_head, parent, false));
        return holder;
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        // The cast holds because createHeadHolder is the only holder factory in this adapter, so
        // every holder bound here is a BaseRecyclerHolder.
        bindHeadHolder((BaseRecyclerHolder) holder, position);

    }

    public void bindHeadHolder(@NonNull BaseRecyclerHolder holder,
                               int position) {
        // The listener is set before the null check, so both the filled and the empty state lead
        // to the address manager.
        holder.getView(R.id.ll_comfirm_head).setOnClickListener(
                new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        ActivityLauncher.start(context, AddressMangerActivity.class);
                    }
                });
        if (address != null) {
            holder.getView(R.id.m_ll_have_address).setVisibility(View.VISIBLE);
            holder.getView(R.id.m_rl_address_empty).setVisibility(View.GONE);
            ViewUtils.setViewText(holder.getTextView(R.id.m_tv_consignee), address.getName());
            ViewUtils.setViewText(holder.getTextView(R.id.m_tv_phone), address.getPhone());
            // The province, city, country name and detail parts are joined with no separator, so
            // parts A, B, C and "12 Road" show as "ABC12 Road".
            ViewUtils.setViewText(holder.getTextView(R.id.m_tv_address_datail), address.getProvinceName() + address.getCityName() + address.getCountryName() + address.getDetail());
        } else {
            holder.getView(R.id.m_ll_have_address).setVisibility(View.GONE);
            holder.getView(R.id.m_rl_address_empty).setVisibility(View.VISIBLE);
        }
    }

    @Override
    public int getItemCount() {
        // Fixed at one row; the count does not depend on whether an address exists.
        return 1;
    }
}
