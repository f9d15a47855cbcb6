/*
 * Binds one home-page content entry into the item_home_item_7 row and opens a screen when the row
 * is tapped. The entry's nested data supplies the title, the struck-through recommended price, the
 * image, and the group-buy price, viewer count and needed count. A tap reads the entry's type
 * string to choose the target activity, passing the entry id and name where that target takes
 * them. Every tap also sends the "home_3" statistics event, whether or not any screen opens.
 */
package com.sytevel.up.ui.module.home.adapter;

import android.app.Activity;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.analytics.agent.AreaStatistics;
import com.sytevel.lib_base.base.BaseRecyclerAdapter;
import com.sytevel.lib_base.base.BaseRecyclerHolder;
import com.sytevel.lib_commom.helper.ActivityLauncher;
import com.sytevel.lib_commom.helper.ImageLoader;
import com.sytevel.lib_commom.api.sytevel.goods.response.HomeInfoResponse.ListBean.ChildrenBean.ContentsBean;
import com.sytevel.lib_commom.widget.DeleteLineTextView;
import com.sytevel.lib_utils.view.ViewUtils;
import com.sytevel.up.R;
import com.sytevel.up.ui.module.home.activity.CommonGoodsDetealActivity;
import com.sytevel.up.ui.module.home.activity.FreeBuyGoodsActivity;
import com.sytevel.up.ui.module.home.activity.GroupBuyActivity;
import com.sytevel.up.ui.module.home.activity.GroupBuyGoodsListActivity;
import com.sytevel.up.ui.module.home.activity.TopGoodsClassifyActivity;
import com.sytevel.up.ui.module.shopcar.activity.ShopActivity;

import java.util.List;

public class ItemRectangleAdapter extends BaseRecyclerAdapter<ContentsBean> {
    private List<ContentsBean> items;


    public ItemRectangleAdapter(Activity activity, List<ContentsBean> item) {
        super(activity, item);
        this.items = item;
    }

    @Override
    protected int getLayoutId(int viewType) {
        return R.layout.item_home_item_7;
    }


    @Override
    protected void convert(BaseRecyclerHolder holder, int position, ContentsBean item) {
        TextView mTitle = holder.getTextView(R.id.mTitle);
        TextView mPrice = holder.getTextView(R.id.mPrice);
        DeleteLineTextView mMarkPrice = (DeleteLineTextView) holder.getView(R.id.mMarkPrice);
        TextView mbtnRight = holder.getTextView(R.id.mbtnRight);
        TextView mbtnLeft = holder.getTextView(R.id.mbtnLeft);
        ImageView mImage = holder.getImageView(R.id.mImage);
        // All text and image binding sits under this check, so an entry with null data binds
        // nothing here, though its click listener is still set.
        if (item.getData() != null) {
            ViewUtils.setViewText(mTitle, item.getData().getName());
            // Prices are stored in hundredths and divided as doubles, so 1999 shows as "19.99" and
            // 2000 shows as "20.0".
            ViewUtils.setViewText(mMarkPrice, item.getData().getRecommendPrice() / 100.0 + "");
            if (item.getData().getData() != null) {
                ImageLoader.loadFitImage(activity, item.getData().getData().getFront(), mImage, R.mipmap.icon_z_default1);
                // This runs only when the inner image data exists. A view count of 998 shows
                // "998", while 999 or more, or a missing group product, clears the text.
                if (item.getData().getGroupProduct() != null && item.getData().getGroupProduct().getViewNum() < 999) {
                    ViewUtils.setViewText(mbtnRight, item.getData().getGroupProduct().getViewNum() + "");

                } else {
                    ViewUtils.setViewText(mbtnRight, "");
                }

            }
            // Sold price uses the same hundredths conversion as the recommended price, and the
            // needed count is shown as a plain integer.
            if (item.getData().getGroupProduct() != null) {
                ViewUtils.setViewText(mPrice, item.getData().getGroupProduct().getSoldPrice() / 100.0 + "");
                ViewUtils.setViewText(mbtnLeft, item.getData().getGroupProduct().getNeedCount() + "");

            }

        }


        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // These defaults hold when the entry has no data, so PRODUCT, PRODUCT_CATEGORY and
                // SHOP still launch, with id 0 and an empty name.
                int id = 0;
                String name = "";
                if (item.getData() != null) {
                    id = item.getData().getId();
                    name = item.getData().getName();
                }
                if (item.getType() != null) {
                    // Types that match no case, and ACTIVITY, open nothing. The statistics event
                    // after the switch is still sent.
                    switch (item.getType()) {
                        case "PRODUCT":
                            //跳转商品详情
                            ActivityLauncher.start(activity, CommonGoodsDetealActivity.class, id);
                            break;
                        case "PRODUCT_CATEGORY":
                            ActivityLauncher.start(activity, TopGoodsClassifyActivity.class, id, name);
                            break;
                        case "ZERO_BUY":
                            //跳转0元购底页
                            ActivityLauncher.start(activity, FreeBuyGoodsActivity.class);
                            break;
                        // The group-buy screen takes the group product's own id, not the entry id,
                        // and nothing opens when either the data or the group product is missing.
                        case "GROUP_BUY":
                            if (item.getData() != null && item.getData().getGroupProduct() != null) {
                                //跳转团购集中页
                                ActivityLauncher.start(activity, GroupBuyActivity.class, item.getData().getGroupProduct().getId());
                            }
                            break;
                        case "ACTIVITY":
                            break;
                        case "SHOP":
                            //跳转店铺详情
                            ActivityLauncher.start(activity, ShopActivity.class, id);
                            break;
                        case "GROUP_LIST":
                            ActivityLauncher.start(activity, GroupBuyGoodsListActivity.class);
                            break;
                    }
                }


                //统计集团购3位置的点击事件
                AreaStatistics.onEvent(activity, "home_3");
            }
        });

    }


}
