/*
 * Shows one logistics summary card: the first order item's product name and image, the carrier
 * name, the tracking status, the order serial number and the tracking number. A copy button puts
 * the tracking number on the clipboard. The vlayout callbacks hand off to createHolder, which
 * inflates item_logis_detail_1, and to bindHolder, which fills that view from the order and
 * logistics data given to the constructor. Both are read on every bind.
 */
package com.sytevel.up.ui.module.shopcar.adapter;

import android.content.ClipboardManager;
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
import com.sytevel.lib_commom.helper.ImageLoader;
import com.sytevel.lib_commom.api.sytevel.order.response.OrdersResponse;
import com.sytevel.lib_commom.api.newApi.response.LogisDetailResponse;
import com.sytevel.lib_utils.ToastUtils;
import com.sytevel.lib_utils.view.ViewUtils;
import com.sytevel.up.R;

public class LogisDetailAdapter_1 extends DelegateAdapter.Adapter {
    /**
     * Supplied by the caller and returned unchanged from onCreateLayoutHelper, so the
     * DelegateAdapter places this card with that helper.
     */
    private LayoutHelper layoutHelper;

    private LogisDetailResponse logisDetail;


    private Context context;

    private OrdersResponse.ListBean listBean;

    /**
     * Built once from the constructor's context and reused for each holder that is inflated.
     */
    protected LayoutInflater inflater;


    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {

        // The cast holds because createHolder is the only source of holders here and it always
        // builds a BaseRecyclerHolder.
        bindHolder((BaseRecyclerHolder) holder, position);
    }

    @Override
    @NonNull
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {

        return createHolder(parent, viewType);
    }

    public LogisDetailAdapter_1(Context context, SingleLayoutHelper layoutHelper, OrdersResponse.ListBean listBean, LogisDetailResponse logisDetail) {
        this.layoutHelper = layoutHelper;
        inflater = LayoutInflater.from(context);
        this.listBean = listBean;
        this.logisDetail = logisDetail;
        this.context = context;
    }


    @Override
    public LayoutHelper onCreateLayoutHelper() {
        return layoutHelper;
    }

    @NonNull
    public BaseRecyclerHolder createHolder(@NonNull ViewGroup parent, int viewType) {
        return new BaseRecyclerHolder(inflater.inflate(R.layout.item_logis_detail_1, parent, false));
    }


    public void bindHolder(@NonNull BaseRecyclerHolder holder, int pos) {
        // Each link down to the product is checked before its name is read; if any link is null,
        // the goods name view is left untouched.
        if (listBean.getOrderItems() != null && listBean.getOrderItems().get(0) != null && listBean.getOrderItems().get(0).getProduct() != null) {
            ViewUtils.setViewText(holder.getTextView(R.id.goods_name), listBean.getOrderItems().get(0).getProduct().getName());
        }
        ViewUtils.setViewText(holder.getTextView(R.id.tv_logistics_name), logisDetail.getDeliveryName() + "");
        // The status label is set only when the tracking data has at least one entry in its list.
        if (logisDetail.getData() != null && logisDetail.getData().getList() != null && !logisDetail.getData().getList().isEmpty()) {
            ViewUtils.setViewText(holder.getTextView(R.id.tv_logis_status), statusText(logisDetail.getData().getStatus()) + "");
        }
        // Same null chain as the name, plus the product data, whose front value is passed to the
        // image loader as the picture source.
        if (listBean.getOrderItems() != null && listBean.getOrderItems().get(0) != null && listBean.getOrderItems().get(0).getProduct() != null && listBean.getOrderItems().get(0).getProduct().getData() != null) {
            ImageLoader.loadImage(context, listBean.getOrderItems().get(0).getProduct().getData().getFront(), holder.getImageView(R.id.goods_img));
        }
        ViewUtils.setViewText(holder.getTextView(R.id.tv_order_number), listBean.getSerialNum() + "");
        ViewUtils.setViewText(holder.getTextView(R.id.tv_logistics_number), logisDetail.getDeliverySerialNo() + "");
        // A new listener replaces the previous one on every bind, so the copied value is always
        // the logistics response held by this adapter.
        holder.getView(R.id.rl_copy).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ClipboardManager cm = (ClipboardManager) context.getSystemService("");
                cm.setText(logisDetail.getDeliverySerialNo());
                ToastUtils.showToast(context, "");
            }
        });

    }

    private String statusText(String status){
        if(status.equals("")){
            return "";
        }
        return "";
    }


    @Override
    public int getItemCount() {
        // The adapter always contributes exactly one row, however much tracking data there is.
        return 1;
    }

}
