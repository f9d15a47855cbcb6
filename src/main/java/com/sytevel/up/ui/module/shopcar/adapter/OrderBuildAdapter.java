/*
 * Adapts a list of order-build items to a RecyclerView, with an optional extra view at each end.
 * Whether those end rows exist depends on the fields headerView and footerView. The row count, the
 * end-position checks, the view types and the grid span sizes are all derived from those two
 * fields. Middle rows inflate item_shop_order_confirm, and binding only hides their edit button.
 * MyHolder looks up its sub-views once, when a holder is created.
 */
package com.sytevel.up.ui.module.shopcar.adapter;

import android.content.Context;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.sytevel.lib_commom.api.sytevel.order.response.OrderBuildResponse;
import com.sytevel.lib_utils.view.ViewUtils;
import com.sytevel.up.R;

import java.util.List;

public class OrderBuildAdapter extends RecyclerView.Adapter {
    private Context context;
    private RecyclerView recyclerView;
    private List<OrderBuildResponse.OrderInfoListBean.OrderItemsBean> items;
    /**
     * When null, no extra row exists at the end it belongs to. The same holds for footerView
     * below.
     */
    private View headerView;
    private View footerView;
    private int itemViewType = 0;
    private int footerViewType = 1;
    private int headerViewType = 2;

    public OrderBuildAdapter(Context context, List<OrderBuildResponse.OrderInfoListBean.OrderItemsBean> items) {
        this.context = context;
        this.items = items;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return createHolder(parent, viewType);
    }

    public MyHolder createHolder(ViewGroup parent, int viewType) {
        context = parent.getContext();
        // headerViewType wraps headerView, footerViewType wraps footerView, and any other type
        // inflates a new item row.
        MyHolder holder = headerViewType == viewType ? new MyHolder(headerView) : footerViewType == viewType ? new MyHolder(footerView) : new MyHolder(inflateView(R.layout.item_shop_order_confirm));
        return holder;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        bindItem((MyHolder) holder, position);
    }

    public void bindItem(MyHolder holder, int position) {
        // End rows are not bound here. Only middle rows change, by having their edit button
        // hidden.
        if (!isFirstPosition(position) && !isLastPosition(position)) {
            //隐藏修改按钮
            ViewUtils.setViewVisibility(holder.editButton, View.GONE);

            if (hasFooter()) {
                int realPosition = position - 1;
            }

        }
    }

    @Override
    public int getItemCount() {
        // For example, 3 items with both end views gives 5 rows, and null items with only
        // headerView gives 1.
        int count = items == null ? 0 : items.size();
        if (headerView != null) {
            count++;
        }
        if (footerView != null) {
            count++;
        }
        return count;
    }


    @Override
    public int getItemViewType(int position) {
        // Position 0 gets footerViewType when footerView is set. The last position gets
        // headerViewType when headerView is set. Every other position gets itemViewType.
        return isFirstPosition(position) ? footerViewType : isLastPosition(position) ? headerViewType : itemViewType;
    }

    @Override
    public void onAttachedToRecyclerView(RecyclerView recyclerView) {
        try {
            // recyclerView is stored only on the first attach, while the span lookup is installed
            // on every attach. Any exception is printed, not thrown.
            if (OrderBuildAdapter.this.recyclerView == null && OrderBuildAdapter.this.recyclerView != recyclerView) {
                this.recyclerView = recyclerView;
            }
            setupSpanSizeLookup();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private View inflateView(int layoutId) {
        // Inflating with a null root means the layout_ attributes on the XML root are not applied
        // to the returned view.
        return LayoutInflater.from(context).inflate(layoutId, null);
    }

    /**
     * Only a GridLayoutManager gets a lookup. End rows span the full width, for example 3 columns
     * when spanCount is 3, and item rows take 1.
     */
    private void setupSpanSizeLookup() {
        if (recyclerView != null) {
            RecyclerView.LayoutManager layoutManager = recyclerView.getLayoutManager();
            if (layoutManager instanceof GridLayoutManager) {
                ((GridLayoutManager) layoutManager).getSpanSizeLookup();
                ((GridLayoutManager) layoutManager).setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
                    @Override
                    public int getSpanSize(int position) {
                        return isFirstPosition(position) || isLastPosition(position) ? ((GridLayoutManager) layoutManager).getSpanCount() : 1;
                    }
                });
            }
        }
    }

    private boolean hasFooter() {
        return footerView != null;
    }

    public boolean hasHeader() {
        return headerView != null;
    }

    private boolean isFirstPosition(int position) {
        // Position 0 counts as an end row only when footerView is set.
        return hasFooter() && position == 0;
    }

    private boolean isLastPosition(int position) {
        // The last position counts as an end row only when headerView is set. It depends on
        // getItemCount, which includes both end views.
        return hasHeader() && position == getItemCount() - 1;
    }

    /**
     * One holder type serves all three row kinds. findViewById returns null for ids the wrapped
     * view lacks, so any field may be null for an end row.
     */
    public static class MyHolder extends RecyclerView.ViewHolder {
        /**
         * 修改
         */
        public TextView editButton;
        /**
         * 留言
         */
        public EditText leaveMessageEdit;
        public EditText receiptEdit;
        /**
         * 商品价格
         */
        public TextView goodsPrice;
        /**
         * 运费
         */
        public TextView freightText;
        /**
         * 商品图片
         */
        public ImageView goodsImage;
        //商品名称
        public TextView goodsName;
        //商品数量
        public TextView goodsCount;
        //商品规格
        public TextView goodsVersion;
        /**
         * 商店logo
         */
        public ImageView shopLogo;
        /**
         * 商店名字
         */
        public TextView shopName;
        public LinearLayout imageCheckLayout;

        private LinearLayout shopSelectLayout, confirmFootLayout, shopHeaderLayout, voucherLayout;

        private View vLine;
        private TextView voucherText;

        public MyHolder(View view) {
            super(view);


            vLine = view.findViewById(R.id.v_line);
            shopSelectLayout = (LinearLayout) view.findViewById(R.id.ll_shop_select);
            confirmFootLayout = (LinearLayout) view.findViewById(R.id.ll_confrim_foot);
            shopHeaderLayout = (LinearLayout) view.findViewById(R.id.ll_shopcart_header);
            //商店
            shopName = (TextView) view.findViewById(R.id.tv_shop_name);
            shopLogo = (ImageView) view.findViewById(R.id.iv_shoplogo);
            editButton = (TextView) view.findViewById(R.id.tv_edit);
            leaveMessageEdit = (EditText) view.findViewById(R.id.m_edt_leave);
            receiptEdit = (EditText) view.findViewById(R.id.m_edt_receipt);
            goodsPrice = (TextView) view.findViewById(R.id.tv_item_shopcart_goodsprice);
            freightText = (TextView) view.findViewById(R.id.tv_feight);
            //商品item
            goodsImage = (ImageView) view.findViewById(R.id.sd_itme_shopcart_goodsimage);
            goodsName = (TextView) view.findViewById(R.id.tv_goods_name);
            goodsCount = (TextView) view.findViewById(R.id.tv_goods_counts);
            goodsVersion = (TextView) view.findViewById(R.id.tv_goods_version);
            imageCheckLayout = (LinearLayout) view.findViewById(R.id.ll_iamge_check);
            //抵用券
            voucherLayout = (LinearLayout) view.findViewById(R.id.m_ll_vocher);
            voucherText = (TextView) view.findViewById(R.id.tv_voucher);

        }
    }
}
