/*
 * Binds feature-shop product entries into grid cells, each showing a name, an English name and a
 * front image. The cells sit inside a vlayout section whose layout helper and item count go
 * straight to the base delegate adapter.
 */
package com.sytevel.up.ui.module.home.adapter;

import android.app.Activity;
import android.widget.ImageView;

import com.alibaba.android.vlayout.LayoutHelper;
import com.sytevel.lib_base.base.BaseDelegateAdapter;
import com.sytevel.lib_base.base.BaseRecyclerHolder;
import com.sytevel.lib_commom.helper.ImageLoader;
import com.sytevel.lib_commom.api.newApi.response.FeatureShopRightContentResponse;
import com.sytevel.lib_utils.view.ViewUtils;
import com.sytevel.up.R;

import java.util.List;

public class FeatureRightAdapter extends BaseDelegateAdapter<FeatureShopRightContentResponse.ListBean> {
    private Activity activity;

    public FeatureRightAdapter(Activity context, List<FeatureShopRightContentResponse.ListBean> datas, LayoutHelper layoutHelper, int count) {
        super(context, datas, layoutHelper, count);
        this.activity = context;
    }

    @Override
    protected int getLayoutId(int viewType) {
        return R.layout.item_grid_image_feau;
    }

    @Override
    protected void bindItem(BaseRecyclerHolder holder, int position, FeatureShopRightContentResponse.ListBean data) {
        ImageView mImage = holder.getImageView(R.id.riv_head);
        // Both text fields are filled through ViewUtils rather than with setText directly.
        ViewUtils.setViewText(holder.getTextView(R.id.tv_name), data.getName());
        ViewUtils.setViewText(holder.getTextView(R.id.tv_name2), data.getEnglishName());
        // data.getData() is read without a check, so every entry must carry a data object; a
        // default mipmap resource is handed to ImageLoader along with the front image path.
        ImageLoader.loadFitImage(activity,data.getData().getFront(),mImage,R.mipmap.icon_z_default2);
    }
}
