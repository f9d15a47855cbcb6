/*
 * Supplies the thumbnail grid inside a post row. FoundOneAdapter builds it from the post's IMAGE
 * entries, and convert loads each entry's content value into the item's image view.
 */
package com.sytevel.up.ui.module.found.adapter;

import android.app.Activity;
import android.widget.ImageView;

import com.sytevel.lib_base.base.BaseRecyclerAdapter;
import com.sytevel.lib_base.base.BaseRecyclerHolder;
import com.sytevel.lib_commom.helper.ImageLoader;
import com.sytevel.lib_commom.api.sytevel.goods.response.FoundListResponse;
import com.sytevel.up.R;

import java.util.List;

public class FoundGridItemAdapter extends BaseRecyclerAdapter<FoundListResponse.ContentBean.DataListBean> {

    public FoundGridItemAdapter(Activity context, List<FoundListResponse.ContentBean.DataListBean> data) {
        super(context, data);
    }

    @Override
    protected int getLayoutId(int pos) {
        return R.layout.found_item_grid_layout;
    }

    @Override
    protected void convert(BaseRecyclerHolder holder, int pos, FoundListResponse.ContentBean.DataListBean valueBean) {
        ImageView imageView = holder.getImageView(R.id.mImage);
        // For an image entry, the content field carries the picture reference handed to the
        // loader; icon_z_default1 is passed as the fallback image.
        ImageLoader.loadFitImage(activity, valueBean.getContent(), imageView, R.mipmap.icon_z_default1);
    }
}
