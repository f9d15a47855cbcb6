/*
 * Single-row delegate adapter for a vlayout page in the after-sale flow. It always reports one
 * item, lays it out with the LayoutHelper given to the constructor, and inflates
 * item_apply_after_sale_adapter_2 for it. Binding only looks up four views of that row into
 * fields, which the ButterKnife binding class for this adapter can also fill from a source view.
 */
package com.sytevel.up.ui.module.shopcar.adapter;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import butterknife.BindView;

import com.alibaba.android.vlayout.DelegateAdapter;
import com.alibaba.android.vlayout.LayoutHelper;
import com.sytevel.lib_base.base.BaseRecyclerHolder;
import com.sytevel.up.R;

public class ApplyAfterAdapter_2 extends DelegateAdapter.Adapter {
    /**
     * Created once from the constructor's context and reused for every holder.
     */
    protected LayoutInflater inflater;
    private LayoutHelper layoutHelper;

    /**
     * These fields are filled directly in bindHolder; the annotations let
     * ApplyAfterAdapter_2_ViewBinding fill them as well.
     */
    @BindView(R.id.iv_pay_back)
    ImageView ivPayBack;
    @BindView(R.id.ll_pay_back)
    LinearLayout llPayBack;
    @BindView(R.id.iv_pay_goods_back)
    ImageView ivPayGoodsBack;
    @BindView(R.id.ll_payback_servers)
    LinearLayout llPaybackServers;

    public ApplyAfterAdapter_2(Context context, LayoutHelper layoutHelper) {
        this.layoutHelper = layoutHelper;
        inflater = LayoutInflater.from(context);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        bindHolder((BaseRecyclerHolder) holder, position);
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return createHolder(parent, viewType);
    }

    @Override
    public LayoutHelper onCreateLayoutHelper() {
        return layoutHelper;
    }

    @Override
    public int getItemCount() {
        // Fixed at one, so createHolder and bindHolder run for a single row at position 0.
        return 1;
    }

    /**
     * 创建绘制对应类型的BaseRecyclerHolder
     */
    @NonNull
    public BaseRecyclerHolder createHolder(@NonNull ViewGroup parent, int viewType) {
        return new BaseRecyclerHolder(inflater.inflate(R.layout.item_apply_after_sale_adapter_2, parent, false));

    }

    /**
     * 绘制对应位置的Holder
     */
    public void bindHolder(@NonNull BaseRecyclerHolder holder, int position) {
        // Each bind overwrites these fields, so they point at the views of the latest bound
        // holder; nothing else is set on them here.
        ivPayBack = holder.getImageView(R.id.iv_pay_back);
        llPayBack = (LinearLayout) holder.getView(R.id.ll_pay_back);
        ivPayGoodsBack = holder.getImageView(R.id.iv_pay_goods_back);
        llPaybackServers = (LinearLayout) holder.getView(R.id.ll_payback_servers);


    }
}
