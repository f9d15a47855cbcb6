/*
 * Renders one header row with a shop's name, placed above its category list. The whole row reaches
 * a click listener supplied by the caller. It meets the vlayout DelegateAdapter contract by
 * returning the given SingleLayoutHelper, inflating item_shop_classify_list_1 and reporting a
 * fixed count of one.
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
import com.sytevel.lib_commom.api.newApi.response.ShopClassifyListResponse;
import com.sytevel.lib_utils.view.ViewUtils;
import com.sytevel.up.R;

/**
 * 店铺分类列表头部, 显示店铺名称
 */
public class ShopClassifyListAdapter_1 extends DelegateAdapter.Adapter {

    /**
     * Only the name is read, on each bind. The object is kept as given, so later changes show
     * after the next rebind.
     */
    private ShopClassifyListResponse.ListBean shop;
    private View.OnClickListener clickListener;
    protected LayoutInflater inflater;
    private LayoutHelper layoutHelper;

    public ShopClassifyListAdapter_1(Context context, SingleLayoutHelper layoutHelper, ShopClassifyListResponse.ListBean shop, View.OnClickListener listener) {
        this.layoutHelper = layoutHelper;
        this.inflater = LayoutInflater.from(context);
        this.clickListener = listener;
        this.shop=shop;
    }

    @Override
    public LayoutHelper onCreateLayoutHelper() {
        return layoutHelper;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return createHolder(parent, viewType);
    }

    @NonNull
    public BaseRecyclerHolder createHolder(@NonNull ViewGroup parent, int viewType) {
        // attachToRoot is false because the RecyclerView attaches the view itself.
        return new BaseRecyclerHolder(inflater.inflate(R.layout.item_shop_classify_list_1, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        bindHolder((BaseRecyclerHolder) holder, position);
    }

    public void bindHolder(@NonNull BaseRecyclerHolder holder, int position) {
        // The listener is set on the root item view, so a tap anywhere in the header reaches it.
        // Passing null leaves the row without a click handler.
        holder.getItemView().setOnClickListener(clickListener);
        ViewUtils.setViewText(holder.getTextView(R.id.shop_name),shop.getName());
    }

    @Override
    public int getItemCount() {
        // The header is always one row.
        return 1;
    }


}
