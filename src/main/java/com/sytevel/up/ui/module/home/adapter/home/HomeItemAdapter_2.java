/*
 * Binds a list of home-page content entries into grid cells, one cell per entry, using
 * BaseDelegateAdapter for the layout and for handing each entry to bindItem. For title, subtitle
 * and image alike, bindItem prefers the entry's own field and falls back to its nested data bean
 * when that field is empty. Tapping a cell opens a screen chosen by the entry's type, in the same
 * way as the two-image row, and then logs the same analytics event.
 */
package com.sytevel.up.ui.module.home.adapter.home;

import android.app.Activity;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.alibaba.android.vlayout.LayoutHelper;
import com.analytics.agent.AreaStatistics;
import com.sytevel.lib_base.base.BaseDelegateAdapter;
import com.sytevel.lib_base.base.BaseRecyclerHolder;
import com.sytevel.lib_commom.helper.ActivityLauncher;
import com.sytevel.lib_commom.helper.ImageLoader;
import com.sytevel.lib_commom.api.sytevel.goods.response.HomeInfoResponse;
import com.sytevel.lib_utils.StringUtils2;
import com.sytevel.lib_utils.view.ViewUtils;
import com.sytevel.up.R;
import com.sytevel.up.ui.module.home.activity.CommonGoodsDetealActivity;
import com.sytevel.up.ui.module.home.activity.FreeBuyGoodsActivity;
import com.sytevel.up.ui.module.home.activity.GroupBuyActivity;
import com.sytevel.up.ui.module.home.activity.GroupBuyGoodsListActivity;
import com.sytevel.up.ui.module.home.activity.TopGoodsClassifyActivity;
import com.sytevel.up.ui.module.shopcar.activity.ShopActivity;

import java.util.List;

public class HomeItemAdapter_2 extends BaseDelegateAdapter<HomeInfoResponse.ListBean.ChildrenBean.ContentsBean> {


    /**
     * Used only for image loading; the click handler uses the context inherited from the base
     * adapter.
     */
    private Activity activity;

    public HomeItemAdapter_2(Activity activity, List<HomeInfoResponse.ListBean.ChildrenBean.ContentsBean> data, LayoutHelper layoutHelper,
                             int itemViewType) {
        super(activity, data, layoutHelper, itemViewType);
        this.activity = activity;
    }

    @Override
    protected int getLayoutId(int viewType) {
        // The same grid layout is used for every view type.
        return R.layout.item_grid_item_layout;
    }

    @Override
    protected void bindItem(BaseRecyclerHolder holder, int position, HomeInfoResponse.ListBean.ChildrenBean.ContentsBean item) {
        TextView mainTitle = holder.getTextView(R.id.mainTitle);
        TextView secondTitle = holder.getTextView(R.id.secondTitle);
        ImageView mImage = holder.getImageView(R.id.mImage);
        // If the entry has no name and no data, setViewText is not called and the title is left
        // untouched.
        if (!StringUtils2.isEmpty(item.getName())) {
            ViewUtils.setViewText(mainTitle, item.getName());
        } else {
            HomeInfoResponse.ListBean.ChildrenBean.ContentsBean.DataBeanX dataBeanX = item.getData();
            if (dataBeanX != null) {
                ViewUtils.setViewText(mainTitle, dataBeanX.getName());
            }
        }
        // The subtitle falls back to the data's advertisement text, not to its description.
        if (!StringUtils2.isEmpty(item.getDescription())) {
            ViewUtils.setViewText(secondTitle, item.getDescription());
        } else {
            HomeInfoResponse.ListBean.ChildrenBean.ContentsBean.DataBeanX dataBeanX = item.getData();
            if (dataBeanX != null) {
                ViewUtils.setViewText(secondTitle, dataBeanX.getAdvertisement());
            }
        }
        // This follows the same image fallback as the two-image row, with icon_z_default2 as the
        // placeholder.
        if (!StringUtils2.isEmpty(item.getImage())) {
            ImageLoader.loadFitImage(activity, item.getImage(), mImage, R.mipmap.icon_z_default2);
        } else {
            HomeInfoResponse.ListBean.ChildrenBean.ContentsBean.DataBeanX dataBeanX = item.getData();
            if (dataBeanX != null) {
                if (dataBeanX.getData() != null) {
                    ImageLoader.loadFitImage(activity, dataBeanX.getData().getFront(), mImage, R.mipmap.icon_z_default2);
                }
            }
        }
        // A new listener is set on each bind and captures that bind's item, so a tap always acts
        // on the entry the cell currently shows.
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Unlike the two-image row, the id-based types (PRODUCT, PRODUCT_CATEGORY, SHOP)
                // open a screen only when data is present, so they never launch with id 0.
                if (item.getType() != null) {
                    switch (item.getType()) {
                        case "PRODUCT"://商品
                            if (item.getData() != null) {
                                ActivityLauncher.start(context, CommonGoodsDetealActivity.class, item.getData().getId());
                            }
                            break;
                        case "PRODUCT_CATEGORY"://产品分组
                            if (item.getData() != null) {
                                ActivityLauncher.start(context, TopGoodsClassifyActivity.class, item.getData().getId(), item.getData().getName());
                            }
                            break;
                        case "ZERO_BUY"://零元购列表
                            ActivityLauncher.start(context, FreeBuyGoodsActivity.class);
                            break;
                        case "GROUP_BUY"://拼团
                            // This case needs no data bean because it relies only on the entry's
                            // target id.
                            ActivityLauncher.start(context, GroupBuyActivity.class, item.getTargetId());
                            break;
                        case "GROUP_LIST"://拼团列表
                            ActivityLauncher.start(context, GroupBuyGoodsListActivity.class);
                            break;
                        case "ACTIVITY"://活动

                            break;
                        case "SHOP"://店铺
                            if (item.getData() != null) {
                                ActivityLauncher.start(context, ShopActivity.class, item.getData().getId());
                            }
                            break;
                    }
                }
                // Logged on every tap, even when the type is null or matches no case.
                AreaStatistics.onEvent(context, "home_3");
            }
        });
    }
}
