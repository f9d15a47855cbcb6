/*
 * Supplies a single header row to a vlayout DelegateAdapter, using the layout helper the caller
 * passes in. The row shows the first ten characters of one item's creation time. Because the row
 * count is fixed at one, the whole adapter stands for one item.
 */
package com.sytevel.up.ui.module.center.adapter;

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
import com.sytevel.lib_commom.api.newApi.response.FootReponse;
import com.sytevel.lib_utils.view.ViewUtils;
import com.sytevel.up.R;

public class FootAdapter_1 extends DelegateAdapter.Adapter {

    protected LayoutInflater inflater;
    private Context context;
    private    LayoutHelper layoutHelper;
    /**
     * The single item this row describes. Its create time must be non-null and at least ten
     * characters long, or bindTime throws.
     */
    private FootReponse.ListBean item;


    public FootAdapter_1(Context context, SingleLayoutHelper topSearchLayoutHelper, FootReponse.ListBean item){
        this.layoutHelper = topSearchLayoutHelper;
        this.inflater = LayoutInflater.from(context);
        this.item =item;
        this.context =context;
    }

    @Override
    public LayoutHelper onCreateLayoutHelper() {
        return layoutHelper;
    }



    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        BaseRecyclerHolder holder = createHolder(parent, viewType);
        return holder;
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, final int position) {
        //绑定数据
        bindTime((BaseRecyclerHolder) holder,position);
    }

    @Override
    public int getItemCount() {
        // Always exactly one row, whatever the item holds.
        return 1;
    }



    @NonNull
    public BaseRecyclerHolder createHolder(@NonNull ViewGroup parent, int viewType) {
        // RecyclerView attaches the row itself, so the inflated view must not be added to parent
        // here.
        View inflate = inflater.inflate(R.layout.foot_type_1, parent, false);
        return new BaseRecyclerHolder(inflate);
    }
    public void bindTime(@NonNull BaseRecyclerHolder holder, int position) {
        // substring(0,10) keeps the first ten characters. For example, a value shaped like
        // "yyyy-MM-dd HH:mm:ss" becomes "yyyy-MM-dd". The empty-string prefix only turns the
        // result into a String.
        ViewUtils.setViewText(holder.getTextView(R.id.tv_time),"" +item.getCreateTime().substring(0,10));
    }
}
