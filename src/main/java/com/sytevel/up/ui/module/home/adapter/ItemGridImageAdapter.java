/*
 * Binds home-page items as a grid of images, loading each row's image view through Glide.
 */
package com.sytevel.up.ui.module.home.adapter;

import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.sytevel.lib_base.base.BaseRecyclerAdapter;
import com.sytevel.lib_base.base.BaseRecyclerHolder;
import com.sytevel.lib_commom.api.sytevel.goods.response.HomePageDataResponse;
import com.sytevel.up.R;

public class ItemGridImageAdapter extends BaseRecyclerAdapter<HomePageDataResponse.ItemsBean> {

    @Override
    protected int getLayoutId(int viewType) {
        return R.layout.item_grid_image;
    }

    @Override
    protected void convert(BaseRecyclerHolder holder, int position, HomePageDataResponse.ItemsBean bean) {
        ImageView mImage = holder.getImageView(R.id.mImage);
        // Glide ties the load to the activity's lifecycle, so activity must be set by the base
        // class.
        Glide.with(activity)
                .load("")
                .into(mImage);
    }

    /**
     * Protected, passing null for both base arguments, so only subclasses or package classes can
     * create it.
     */
    protected ItemGridImageAdapter() {
        super(null,null);
    }

}
