/*
 * Supplies a single fixed "no data" row to a vlayout DelegateAdapter. It inflates item_no_data for
 * each holder it creates, binds nothing into it, and returns the layout helper given at
 * construction, so the caller's choice of helper decides where the row sits.
 */
package com.sytevel.up.ui.module.home.adapter;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import com.alibaba.android.vlayout.DelegateAdapter;
import com.alibaba.android.vlayout.LayoutHelper;
import com.sytevel.lib_base.base.BaseRecyclerHolder;
import com.sytevel.up.R;

public class FeatureRightNoDataAdapter extends DelegateAdapter.Adapter {
    protected LayoutInflater inflater;
    private LayoutHelper layoutHelper;

    public FeatureRightNoDataAdapter(Context context, LayoutHelper layoutHelper) {
        this.layoutHelper = layoutHelper;
        inflater = LayoutInflater.from(context);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        // The cast holds because createHolder is the only place this adapter makes holders.
        bindViewHolder((BaseRecyclerHolder) holder, position);

    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return createHolder(parent, viewType);    }




    @Override
    public LayoutHelper onCreateLayoutHelper() {
        return layoutHelper;
    }

    @NonNull
    public BaseRecyclerHolder createHolder(@NonNull ViewGroup parent, int viewType) {
        return new BaseRecyclerHolder(inflater.inflate(R.layout.item_no_data, parent, false));
    }

    /**
     * Nothing to bind, because the inflated layout is static.
     */
    public void bindViewHolder(@NonNull BaseRecyclerHolder holder, int position) {

    }

    @Override
    public int getItemCount() {
        // Always exactly one row, whatever the surrounding data.
        return 1;
    }
}
