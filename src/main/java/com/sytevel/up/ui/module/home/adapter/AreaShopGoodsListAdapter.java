/*
 * Renders the shop's product list inside a vlayout section, with each row showing image, name,
 * brief, price and view count. Tapping a row logs an analytics event, opens the goods detail
 * screen with the product id and records the row index. incrementPvCount then uses that recorded
 * index to raise the view count shown for the last tapped product, so it depends on a click having
 * set clickedPosition first.
 */
package com.sytevel.up.ui.module.home.adapter;

import android.app.Activity;
import android.view.View;
import android.widget.ImageView;

import com.alibaba.android.vlayout.LayoutHelper;
import com.analytics.agent.AreaStatistics;
import com.sytevel.lib_base.base.BaseDelegateAdapter;
import com.sytevel.lib_base.base.BaseRecyclerHolder;
import com.sytevel.lib_commom.helper.ActivityLauncher;
import com.sytevel.lib_commom.helper.ImageLoader;
import com.sytevel.lib_commom.api.sytevel.goods.response.AreaShopDetailResponse;
import com.sytevel.lib_utils.view.ViewUtils;
import com.sytevel.up.R;
import com.sytevel.up.ui.module.home.activity.CommonGoodsDetealActivity;

import java.util.List;

public class AreaShopGoodsListAdapter extends BaseDelegateAdapter<AreaShopDetailResponse.ProductListBean> {

    private List<AreaShopDetailResponse.ProductListBean> goodsList;
    /**
     * Index of the row last tapped, written in the click handler. It starts at 0, so calling
     * incrementPvCount before any tap changes the first product.
     */
    private int clickedPosition;

    public AreaShopGoodsListAdapter(Activity activity, List<AreaShopDetailResponse.ProductListBean> goodsList, LayoutHelper layoutHelper) {
        super(activity, goodsList, layoutHelper, goodsList.size());
        this.goodsList = goodsList;
    }

    /**
     * Adds one to the stored pv count of the last tapped product, then rebinds every row so
     * tv_browse shows the new number.
     */
    public void incrementPvCount() {
        goodsList.get(clickedPosition).setPvCount(goodsList.get(clickedPosition).getPvCount() + 1);
        notifyDataSetChanged();
    }

    @Override
    protected int getLayoutId(int viewType) {
        return R.layout.item_list_areashop;
    }

    @Override
    protected void bindItem(BaseRecyclerHolder holder, final int position, final AreaShopDetailResponse.ProductListBean bean) {
        ImageView mHeadImage = holder.getImageView(R.id.mHeadImage);

        // The head view is hidden for the first row and shown for all others. Both branches are
        // needed because holders are recycled between positions.
        if (position == 0) {
            holder.getView(R.id.head).setVisibility(View.GONE);
        } else {
            holder.getView(R.id.head).setVisibility(View.VISIBLE);
        }
        if(bean.getData()!=null){
           ImageLoader.loadImage(context, bean.getData().getFront(), mHeadImage);
       }
        ViewUtils.setViewText(holder.getTextView(R.id.mTitle), bean.getName());
        ViewUtils.setViewText(holder.getTextView(R.id.mSubject), bean.getBrief());
        // soldPrice is in hundredths and is formatted with Double's default text, so 1999 becomes
        // "19.99", 1990 becomes "19.9" and 100 becomes "1.0".
        ViewUtils.setViewText(holder.getTextView(R.id.mPrice), (bean.getSoldPrice() / 100.0) + "");
        ViewUtils.setViewText(holder.getTextView(R.id.tv_browse), bean.getPvCount() + "");

        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                AreaStatistics.onEvent(context,"area_8");
                ActivityLauncher.start(context, CommonGoodsDetealActivity.class, bean.getId());
                clickedPosition = position;
            }
        });
    }

}
