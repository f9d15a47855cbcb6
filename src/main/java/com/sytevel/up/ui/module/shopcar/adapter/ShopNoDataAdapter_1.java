/*
 * Renders one placeholder row for an empty cart, with a mode string given at construction. The
 * "nodata" mode leaves tv_check as inflated, and any other mode hides it. On each bind the ll
 * container gets a click handler that does nothing.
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
import com.sytevel.lib_utils.view.ViewUtils;
import com.sytevel.up.R;

/**
 * 购物车 无数据 提示布局
 */
public class ShopNoDataAdapter_1 extends DelegateAdapter.Adapter {


    protected LayoutInflater inflater;
    private LayoutHelper layoutHelper;
    /**
     * The mode string compared with "nodata" on each bind. It must be non-null because equals is
     * called on it.
     */
    private String text;
    private Context context;

    public ShopNoDataAdapter_1(Context context, SingleLayoutHelper layoutHelper, String text) {
        this.layoutHelper = layoutHelper;
        this.inflater = LayoutInflater.from(context);
        this.text = text;
        this.context = context;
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
        return new BaseRecyclerHolder(inflater.inflate(R.layout.shopcart_item_nodata_login, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        bindHolder((BaseRecyclerHolder) holder, position);
    }

    public void bindHolder(@NonNull BaseRecyclerHolder holder, int position) {
        String content = "";
        // tv_check is hidden for any mode other than "nodata"; the "nodata" branch leaves its
        // visibility untouched.
        if (text.equals("nodata")) {
            content = "";
        } else {
            content = "";
            ViewUtils.setViewVisibility(holder.getView(R.id.tv_check), View.GONE);
        }
        ViewUtils.setViewText(holder.getTextView(R.id.tv_cart), content);
        // setOnClickListener also marks ll clickable, which is what lets the empty handler take
        // effect.
        holder.getView(R.id.ll).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // 空点击, 拦截点击事件
            }
        });
    }


    @Override
    public int getItemCount() {
        // Always a single row, whatever the mode.
        return 1;
    }


}
