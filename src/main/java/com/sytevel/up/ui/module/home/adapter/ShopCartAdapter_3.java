/*
 * Supplies one fixed row, inflated from item_guess_view, to a vlayout DelegateAdapter, using the
 * SingleLayoutHelper handed in by the caller. Binding only casts the holder and fills in no data,
 * so the row shows the layout as inflated.
 */
package com.sytevel.up.ui.module.home.adapter;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import com.alibaba.android.vlayout.DelegateAdapter;
import com.alibaba.android.vlayout.LayoutHelper;
import com.alibaba.android.vlayout.layout.SingleLayoutHelper;
import com.sytevel.lib_base.base.BaseRecyclerHolder;
import com.sytevel.up.R;

public class ShopCartAdapter_3 extends DelegateAdapter.Adapter {

    protected LayoutInflater inflater;
    private LayoutHelper layoutHelper;
    private Context context;
    private String title;

    /**
     * The inflater built here from the given context is used for every holder this adapter
     * creates.
     */
    public ShopCartAdapter_3(@NonNull Context context, @NonNull SingleLayoutHelper layoutHelper, String title) {
        this.layoutHelper = layoutHelper;
        this.inflater = LayoutInflater.from(context);
        this.context = context;
        this.title = title;
    }

    @Override
    public LayoutHelper onCreateLayoutHelper() {
        return layoutHelper;
    }

    @NonNull
    @Override
    public BaseRecyclerHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new BaseRecyclerHolder(inflater.inflate(R.layout.item_guess_view, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder baseHolder, int position) {
        final BaseRecyclerHolder holder = (BaseRecyclerHolder) baseHolder;
    }

    @Override
    public int getItemCount() {
        // The row count stays at one whatever title was given.
        return 1;
    }
}
