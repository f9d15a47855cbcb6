/*
 * Shows the items of an after-sale application in a RecyclerView, with an optional header row at
 * position 0 and an optional footer row at the last position. getItemViewType tags each position
 * with one of three type codes. onCreateViewHolder gives the header and footer their stored views
 * and inflates a product row for every other type. onBindViewHolder fills product rows only.
 * getItemCount and isFooterPosition both read the header and footer fields, so the footer position
 * moves with the item count. When the adapter is attached under a GridLayoutManager, a span lookup
 * makes the header and footer fill a whole row.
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

import com.sytevel.lib_commom.helper.ActivityLauncher;
import com.sytevel.lib_commom.helper.ImageLoader;
import com.sytevel.lib_commom.api.newApi.response.ApplyDetailResponse;
import com.sytevel.lib_utils.format.FormatUtils;
import com.sytevel.lib_utils.view.ViewUtils;
import com.sytevel.up.R;
import com.sytevel.up.ui.module.shopcar.activity.ApplyAfterSaleActivity;

import java.util.List;

public class ApplyDetialAdapter extends RecyclerView.Adapter {

    private List<ApplyDetailResponse.OrderItemListBean> items;
    private Context context;

    private RecyclerView recyclerView;
    private View headerView;
    private View footerView;
    /**
     * These are the view type codes: getItemViewType returns one of the three and createHolder
     * compares against them, so they must stay distinct from each other.
     */
    private int normalViewType = 1000;
    private int headerViewType = 1001;
    private int footerViewType = 1002;

    public ApplyDetialAdapter(Context context, List<ApplyDetailResponse.OrderItemListBean> items) {
        this.context = context;
        this.items = items;
    }

    /**
     * Header and footer rows reuse their single stored view instances instead of inflating, so
     * each of those views can back only one holder at a time; product rows get a freshly inflated
     * layout.
     */
    public MyHolder createHolder(ViewGroup parent, int viewType) {
        View rootView;
        if (viewType == footerViewType) rootView = footerView;
        else if (viewType == headerViewType) rootView = headerView;
        else rootView = inflateLayout(R.layout.item_order_detail_list_type_2);
        return new MyHolder(rootView);
    }

    /**
     * Product rows read items at the adapter position directly. Header and footer positions return
     * before the list is touched.
     */
    public void bindItem(MyHolder holder, final int position) {
        if (isHeaderPosition(position) || isFooterPosition(position)) return;
        final ApplyDetailResponse.OrderItemListBean item = items.get(position);
        ViewUtils.setViewText(holder.nameView, item.getProduct().getName());
        ViewUtils.setViewText(holder.numView, item.getNum() + "");
        // The price is the product's sold price in hundredths divided by 100.0; for example, 1999
        // becomes 19.99 before it is passed to FormatUtils.formatTwoDecimals.
        ViewUtils.setViewText(holder.priceView, FormatUtils.formatTwoDecimals(item.getProduct().getSoldPrice() / 100.0) + "");
        // The refund button is made visible only for the REJECTED and CONFIRM_RECEIVE statuses;
        // for any other status its visibility is left as it already is.
        if (item.getStatus().equals("REJECTED")) {
            ViewUtils.setViewText(holder.payBackView, "");
            holder.payBackView.setVisibility(View.VISIBLE);
        } else if (item.getStatus().equals("CONFIRM_RECEIVE")) {
            ViewUtils.setViewText(holder.payBackView, "");
            holder.payBackView.setVisibility(View.VISIBLE);
        }

        // The listener is attached whatever the status and starts ApplyAfterSaleActivity with no
        // extras, so whether a user can reach it depends on the button's visibility.
        holder.payBackView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ActivityLauncher.start(context,ApplyAfterSaleActivity.class);
            }
        });
        ViewUtils.setViewText(holder.subjectView, buildSpecText(item));
        // The image is loaded only when the product has data; otherwise the image view is not
        // written.
        if (item.getProduct().getData() != null) {
            ImageLoader.loadImage(context, item.getProduct().getData().getFront(), holder.imageView);
        }
    }

    /**
     * For example, three items with both a header and a footer give 5, which puts the footer at
     * position 4.
     */
    @Override
    public int getItemCount() {
        /**
         * 如果footerView和headerView不为空，则长度相应的+1
         */
        return (items == null ? 0 : items.size()) + (footerView == null ? 0 : 1) + (headerView == null ? 0 : 1);
    }


    /**
     * 封装并构建规格文本值
     */
    private String buildSpecText(ApplyDetailResponse.OrderItemListBean item) {
        // Trace for the specs [Red, XL]: the builder starts as two spaces, "Red  " is inserted at
        // the front, then "XL  ", giving "XL  Red    ", so the names come out in reverse list
        // order. A null price yields two spaces, and a non-null price with a null list yields an
        // empty string.
        StringBuilder specBuilder = new StringBuilder();

        if (item.getPrice() != null) {
            if (item.getPrice().getSpecificationList() != null) {
                specBuilder.append("  ");
                for (int i = 0; i < item.getPrice().getSpecificationList().size(); i++) {
                    ApplyDetailResponse.OrderItemListBean.PriceBean.SpecificationListBean aa = item.getPrice().getSpecificationList().get(i);
                    specBuilder.insert(0, aa.getName() + "  ");
                }
            }
        } else {
            specBuilder.append("  ");
        }

        return specBuilder.toString();
    }

    /**
     * 考虑两种特殊情况  一起是头部 一起是底部 直接返回头部或者底部
     */
    @Override
    public int getItemViewType(int position) {
        if (isHeaderPosition(position)) return headerViewType;
        else if (isFooterPosition(position)) return footerViewType;
        else return normalViewType;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return createHolder(parent, viewType);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
        bindItem((MyHolder) holder, position);
    }

    @Override
    public void onAttachedToRecyclerView(RecyclerView recyclerView) {
        try {
            // The span lookup is installed right after the view is stored; any exception from
            // either step is printed instead of being thrown.
            if (this.recyclerView == null && this.recyclerView != recyclerView)
                this.recyclerView = recyclerView;
            updateSpanLookup();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Because the parent is null, the inflater does not apply the layout's own root layout
     * parameters.
     */
    private View inflateLayout(int layoutId) {
        return LayoutInflater.from(context).inflate(layoutId, null);
    }

    private void updateSpanLookup() {
        if (recyclerView != null) {
            // Only grid layouts get the lookup. Header and footer take getSpanCount() spans (for
            // example, 3 in a three-column grid) and every other row takes 1.
            final RecyclerView.LayoutManager layoutManager = recyclerView.getLayoutManager();
            if (layoutManager instanceof GridLayoutManager) {
                final GridLayoutManager.SpanSizeLookup spanSizeLookup = ((GridLayoutManager) layoutManager).getSpanSizeLookup();
                ((GridLayoutManager) layoutManager).setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
                    @Override
                    public int getSpanSize(int position) {
                        /**
                         * 如果是头部或者尾部，则占据一整行，否则占据一格
                         */
                        return (isHeaderPosition(position) || isFooterPosition(position)) ? ((GridLayoutManager) layoutManager).getSpanCount() : 1;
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
        // The footer is derived from getItemCount as the last position, so adding or removing
        // items moves it.
        return hasFooter() && position == getItemCount() - 1;
    }


    /**
     * Holds the views of a product row. For header and footer views, findViewById returns null
     * wherever an id is absent; bindItem skips those positions before using the fields.
     */
    public static class MyHolder extends RecyclerView.ViewHolder {
        TextView nameView;
        TextView numView;
        TextView priceView;
        TextView subjectView;
        TextView payBackView;
        ImageView imageView;

        public MyHolder(View itemView) {
            super(itemView);

            nameView = itemView.findViewById(R.id.goods_name);
            subjectView = itemView.findViewById(R.id.shop_subject);
            payBackView = itemView.findViewById(R.id.tv_pay_back);
            numView = itemView.findViewById(R.id.pay_num);
            priceView = itemView.findViewById(R.id.tv_payfor);
            imageView = itemView.findViewById(R.id.goods_img);
        }
    }
}
