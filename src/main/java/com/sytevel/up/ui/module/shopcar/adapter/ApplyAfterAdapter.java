/*
 * Shows an order's items for an after-sale request, with optional header and footer views wrapped
 * around the item rows. getItemCount adds one slot each for headerView and footerView when
 * present. getItemViewType picks the header type for position 0 and the footer type for the last
 * position, and createHolder and bindHolder follow that type. When the adapter is attached to a
 * RecyclerView with a GridLayoutManager, it installs a span lookup that makes the header and
 * footer span the full width.
 */
package com.sytevel.up.ui.module.shopcar.adapter;

import android.content.Context;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.sytevel.lib_commom.helper.ImageLoader;
import com.sytevel.lib_commom.api.sytevel.order.response.OrderDetailResponse;
import com.sytevel.lib_utils.format.FormatUtils;
import com.sytevel.lib_utils.view.ViewUtils;
import com.sytevel.net.utils.SharedPreferencesUtils;
import com.sytevel.up.R;

import java.util.List;

public class ApplyAfterAdapter extends RecyclerView.Adapter {

    private Context context;
    private List<OrderDetailResponse.OrderItemsBean> items;

    /**
     * The three view-type ids only need to differ from each other; getItemViewType returns them
     * and createHolder compares against them.
     */
    private int normalType = 1000; // 第一种ItemView
    private int headerType = 1001; // 头部
    private int footerType = 1002; // 底部
    private RecyclerView recyclerView;
    private View headerView;
    private View footerView;

    public ApplyAfterAdapter(Context context, List<OrderDetailResponse.OrderItemsBean> bean){
        this.context = context;
        this.items = bean;
    }
    public MyHolder createHolder(ViewGroup parent, int viewType) {
        if(viewType == footerType){
            // Header and footer reuse the single stored view, so each is expected to appear at
            // most once in the list.
            return new MyHolder(footerView);
        }else if(viewType == headerType){
            return new MyHolder(headerView);
        }else {
            return new MyHolder(inflateView(R.layout.item_order_detail_list_type_2));
        }
    }

    public void bindHolder(MyHolder holder, int position) {
        // Header and footer rows show fixed content and have none of the item fields filled.
        if (isHeaderPosition(position) || isFooterPosition(position)) {
            return;
        }
        OrderDetailResponse.OrderItemsBean temp = items.get(position);
        ViewUtils.setViewText(holder.goodsName, temp.getProduct().getName());
        ViewUtils.setViewText(holder.payNum, ""+temp.getNum());
        // soldPrice is divided by 100.00, so a stored 1999 becomes 19.99 before two-decimal
        // formatting.
        ViewUtils.setViewText(holder.payForView, ""+ FormatUtils.formatTwoDecimals(temp.getProduct().getSoldPrice()/100.00));
        ViewUtils.setViewText(holder.shopSubject, buildSpecText(temp));
        // The picture is loaded only when product data exists; the URL is the configured prefix
        // from shared preferences followed by the front image path.
        if (temp.getProduct().getData()!=null) {
            ImageLoader.loadImage(context, SharedPreferencesUtils.getInstance(context).getPicConfig() +temp.getProduct().getData() .getFront(), holder.goodsImage);
        }

    }

    /**
     * Builds the spec line by prepending each specification name plus two spaces, so names come
     * out in reverse list order. Specs A then B give B, two spaces, A, then four trailing spaces.
     * A null spec list gives an empty string, and a null price gives two spaces.
     */
    private String buildSpecText(OrderDetailResponse.OrderItemsBean bean) {
        String text;

        if (bean.getPrice() != null) {
            if (bean.getPrice().getSpecificationList() != null) {
                text =  "  ";
                for (int i = 0; i < bean.getPrice().getSpecificationList().size(); i++) {
                    text = bean.getPrice().getSpecificationList().get(i).getName() + "  " + text;
                }

            } else {
                text = "";
            }
        } else {
            text = "  ";
        }

        return text;
    }

    @Override
    public int getItemCount() {
        // Example: three items with both a header and a footer give 5, with the header at 0 and
        // the footer at 4.
        int size = items == null ? 0 : items.size();
        if(footerView != null){
            size++;
        }

        if(headerView != null){
            size++;
        }
        return size;
    }

    @Override
    public int getItemViewType(int position) {
        return isHeaderPosition(position) ? headerType :
                isFooterPosition(position) ? footerType : normalType;
    }

    @Override
    public void onAttachedToRecyclerView(RecyclerView recyclerView) {

        try {
            // The field is set only while it is still null, so the adapter keeps the first
            // RecyclerView it was attached to.
            if (this.recyclerView == null && this.recyclerView != recyclerView) {
                this.recyclerView = recyclerView;
            }
            // Exceptions during span setup are printed and swallowed, so attaching never fails on
            // them.
            updateGridSpanLookup();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return createHolder(parent, viewType);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        bindHolder((MyHolder) holder,position);
    }


    private View inflateView(int layout){
        return LayoutInflater.from(context).inflate(layout, null);
    }

      /**
       * Only a GridLayoutManager is changed; other layout managers keep their own sizing.
       */
      private void updateGridSpanLookup() {
        if (this.recyclerView != null) {
            final RecyclerView.LayoutManager manager = this.recyclerView.getLayoutManager();
            if (manager instanceof GridLayoutManager) {
                ((GridLayoutManager) manager).getSpanSizeLookup();
                ((GridLayoutManager) manager).setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
                    public int getSpanSize(int position) {
                        // Header and footer take the full span count, for example 3 of 3 columns,
                        // so they sit on their own row; item rows take one column.
                        return (isHeaderPosition(position) || isFooterPosition(position)) ? ((GridLayoutManager) manager).getSpanCount() : 1;
                    }
                });
            }

        }
    }
    private boolean hasHeader() {
        return headerView != null;
    }

    public boolean hasFooter() {
        return footerView != null;
    }


    private boolean isHeaderPosition(int position) {
        return hasHeader() && position == 0;
    }


    private boolean isFooterPosition(int position) {
        // Relies on getItemCount, so the footer position moves with the size of the item list and
        // with whether a header is present.
        return hasFooter() && position == getItemCount() - 1;
    }

    public static class MyHolder extends RecyclerView.ViewHolder {
        TextView goodsName;
        TextView shopSubject;
        TextView payNum;
        TextView payForView;
        ImageView goodsImage;//图标

        public MyHolder(View itemView) {
            super(itemView);
            goodsName = (TextView) itemView.findViewById(R.id.goods_name);
            shopSubject = (TextView) itemView.findViewById(R.id.shop_subject);
            payNum = (TextView) itemView.findViewById(R.id.pay_num);
            payForView = (TextView) itemView.findViewById(R.id.tv_payfor);
            goodsImage = (ImageView) itemView.findViewById(R.id.goods_img);
        }
    }
}
