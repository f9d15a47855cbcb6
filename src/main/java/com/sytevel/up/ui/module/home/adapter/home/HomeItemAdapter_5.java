/*
 * Binds home-page content entries into a vlayout section, one row per entry, using the
 * item_home_ada_5 layout. Each row shows only a picture. It uses the entry's own image if there is
 * one, and otherwise the front image nested two levels down in its data. Tapping a row picks a
 * target screen from the entry's type string, passes an id taken from the nested data or from the
 * entry's target id, and then logs the "home_3" analytics event.
 */
package com.sytevel.up.ui.module.home.adapter.home;

import android.app.Activity;
import android.view.View;

import com.alibaba.android.vlayout.LayoutHelper;
import com.sytevel.lib_base.base.BaseDelegateAdapter;
import com.sytevel.lib_base.base.BaseRecyclerHolder;
import com.sytevel.lib_commom.helper.ActivityLauncher;
import com.sytevel.lib_commom.helper.ImageLoader;
import com.sytevel.lib_commom.api.sytevel.goods.response.HomeInfoResponse;
import com.sytevel.lib_utils.StringUtils2;
import com.sytevel.up.R;
import com.sytevel.up.ui.module.home.activity.CommonGoodsDetealActivity;
import com.sytevel.up.ui.module.home.activity.FreeBuyGoodsActivity;
import com.sytevel.up.ui.module.home.activity.GroupBuyActivity;
import com.sytevel.up.ui.module.home.activity.GroupBuyGoodsListActivity;
import com.sytevel.up.ui.module.home.activity.TopGoodsClassifyActivity;
import com.sytevel.up.ui.module.shopcar.activity.ShopActivity;
import com.makeramen.roundedimageview.RoundedImageView;

import java.util.List;

public class HomeItemAdapter_5 extends BaseDelegateAdapter<HomeInfoResponse.ListBean.ChildrenBean.ContentsBean> {

    /**
     * Kept only for ImageLoader calls; the click handler launches screens with the inherited
     * context field instead.
     */
    private Activity activity;

    /**
     * The data list, layout helper and view type go to BaseDelegateAdapter unchanged; the Activity
     * is also stored here for image loading.
     */
    public HomeItemAdapter_5(Activity activity, List<HomeInfoResponse.ListBean.ChildrenBean.ContentsBean> data, LayoutHelper layoutHelper, int itemViewType) {
        super(activity, data, layoutHelper, itemViewType);
        this.activity = activity;
    }

    @Override
    protected int getLayoutId(int viewType) {
        return R.layout.item_home_ada_5;
    }

    @Override
    protected void bindItem(BaseRecyclerHolder holder, int position, final HomeInfoResponse.ListBean.ChildrenBean.ContentsBean item) {
        RoundedImageView picIv = (RoundedImageView) holder.getView(R.id.riv_head);

        // The entry's own image wins. The nested data.data.front image is used only when the entry
        // image is empty. If either nested level is null, no load call is made at all.
        if (!StringUtils2.isEmpty(item.getImage())) {
            ImageLoader.loadFitImage(activity, item.getImage(), picIv, R.mipmap.icon_c_default_1);
        } else {
            HomeInfoResponse.ListBean.ChildrenBean.ContentsBean.DataBeanX data = item.getData();
            if (data != null) {
                HomeInfoResponse.ListBean.ChildrenBean.ContentsBean.DataBeanX.DataBean dataBean = data.getData();
                if (dataBean != null) {
                    ImageLoader.loadFitImage(activity, dataBean.getFront(), picIv, R.mipmap.icon_c_default_1);
                }
            }
        }

        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // These defaults apply when the entry has no data, so a PRODUCT or SHOP tap then
                // launches with id 0 and PRODUCT_CATEGORY with an empty name.
                int targetId = 0;
                String name = "";
                if (item.getData() != null) {
                    targetId = item.getData().getId();
                    name = item.getData().getName();
                }

                // GROUP_BUY takes the entry's own target id, while PRODUCT, PRODUCT_CATEGORY and
                // SHOP take the nested data id.
                int target = item.getTargetId();
                // A null type skips navigation, and so do ACTIVITY and any unlisted type, but the
                // analytics event below still fires.
                if (item.getType() != null) {
                    switch (item.getType()) {
                        /*商品详情*/
                        case "PRODUCT":
                            ActivityLauncher.start(context, CommonGoodsDetealActivity.class, targetId);
                            break;
                        case "PRODUCT_CATEGORY":
                            ActivityLauncher.start(context, TopGoodsClassifyActivity.class, targetId, name);
                            break;
                        case "ZERO_BUY":
                            ActivityLauncher.start(context, FreeBuyGoodsActivity.class);
                            break;
                        case "GROUP_BUY":
                            ActivityLauncher.start(context, GroupBuyActivity.class, target);
                            break;
                        case "ACTIVITY":
                            break;
                        case "SHOP":
                            ActivityLauncher.start(context, ShopActivity.class, targetId);
                            break;
                        case "GROUP_LIST":
                            ActivityLauncher.start(context, GroupBuyGoodsListActivity.class);
                            break;
                    }
                }
                // Logged on every tap, whether or not a screen was opened.
                com.analytics.agent.AreaStatistics.onEvent(context, "home_3");

            }
        });
    }
}
