/*
 * Renders a list of feature-shop venues, each row showing a banner image and the venue name,
 * within a vlayout section set up by the layout helper and count passed to the base adapter.
 */
package com.sytevel.up.ui.module.home.adapter;

import android.app.Activity;
import android.widget.ImageView;

import com.alibaba.android.vlayout.LayoutHelper;
import com.sytevel.lib_base.base.BaseDelegateAdapter;
import com.sytevel.lib_base.base.BaseRecyclerHolder;
import com.sytevel.lib_commom.helper.ImageLoader;
import com.sytevel.lib_commom.api.sytevel.goods.response.FeatureShopContentResponse;
import com.sytevel.lib_utils.view.ViewUtils;
import com.sytevel.up.R;

import java.util.List;

public class FeatureShopAdapter extends BaseDelegateAdapter<FeatureShopContentResponse> {

    public FeatureShopAdapter(Activity activity, List<FeatureShopContentResponse> data,
                              LayoutHelper layoutHelper, int count) {
        super(activity, data, layoutHelper, count);
    }

    @Override
    protected int getLayoutId(int viewType) {
        return R.layout.list_featureshop_item;
    }

    @Override
    protected void bindItem(BaseRecyclerHolder holder, int position, FeatureShopContentResponse data) {
        ImageView mImage = holder.getImageView(R.id.iv_star_face);
        // Uses the context field from the base class and the plain loadImage call, so unlike the
        // other adapters here no placeholder resource is passed.
        ImageLoader.loadImage(context, data.getBannerImg(), mImage);
        ViewUtils.setViewText(holder.getTextView(R.id.tv_name), data.getVenueName());
    }
}
