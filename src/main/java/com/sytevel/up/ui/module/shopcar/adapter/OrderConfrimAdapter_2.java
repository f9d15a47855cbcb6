/*
 * Shows the shop name of one order as a single-row vlayout section on the order confirmation
 * screen. onCreateViewHolder delegates to createShopHolder, which inflates item_order_confrim_2.
 * onBindViewHolder casts the holder and calls bindShopHolder, which writes orderInfo's shop name
 * into tv_shop_name.
 */
package com.sytevel.up.ui.module.shopcar.adapter;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import com.alibaba.android.vlayout.DelegateAdapter;
import com.alibaba.android.vlayout.LayoutHelper;
import com.alibaba.android.vlayout.layout.SingleLayoutHelper;
import com.sytevel.lib_base.base.BaseRecyclerHolder;
import com.sytevel.lib_commom.api.sytevel.order.response.OrderBuildResponse;
import com.sytevel.lib_utils.view.ViewUtils;
import com.sytevel.up.R;

//门店

public class OrderConfrimAdapter_2 extends DelegateAdapter.Adapter {
    private LayoutHelper layoutHelper;
    protected LayoutInflater inflater;
    /**
     * Read on every bind through getShopName, so it must be non-null whenever this section is
     * attached.
     */
    private OrderBuildResponse.OrderInfoListBean orderInfo;
    private Context context;


    public OrderConfrimAdapter_2(Context context, SingleLayoutHelper layoutHelper, OrderBuildResponse.OrderInfoListBean orderInfo) {
        this.layoutHelper = layoutHelper;
        this.inflater = LayoutInflater.from(context);
        this.orderInfo = orderInfo;
        this.context = context;
    }

    @Override
    public LayoutHelper onCreateLayoutHelper() {
        return layoutHelper;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return createShopHolder(parent, viewType);
    }

    @NonNull
    public BaseRecyclerHolder createShopHolder(@NonNull ViewGroup parent,
                                               int viewType) {
        BaseRecyclerHolder holder = new BaseRecyclerHolder(inflater.inflate(
                R.layout.item_order_confrim_2, parent, false));
        return holder;
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        // The cast relies on createShopHolder being the only holder factory in this adapter.
        bindShopHolder((BaseRecyclerHolder) holder, position);
    }

    public void bindShopHolder(@NonNull BaseRecyclerHolder holder,
                               int position) {
        ViewUtils.setViewText(holder.getTextView(R.id.tv_shop_name), orderInfo.getShopName());

    }

    @Override
    public int getItemCount() {
        // Always one row, whatever orderInfo contains.
        return 1;
    }

}
