/*
 * Shows a list of strings as images, one per row, each loaded into an ImageView by ImageLoader.
 */
package com.sytevel.up.ui.module.home.adapter;

import android.widget.ImageView;

import com.sytevel.lib_base.base.BaseDelegateAdapter;
import com.sytevel.lib_base.base.BaseRecyclerHolder;
import com.sytevel.lib_commom.helper.ImageLoader;
import com.sytevel.up.R;

public class ImageDetealAdapter extends BaseDelegateAdapter<String> {

    @Override
    protected int getLayoutId(int viewType) {
        return R.layout.item_list_image;
    }

    @Override
    protected void bindItem(BaseRecyclerHolder holder, int position, String bean) {
        ImageView mIcon = holder.getImageView(R.id.mListImage);
        ImageLoader.loadImage(context, bean,mIcon);

    }
    /**
     * Protected, passing null for context, data and layout helper and 0 for the count, so only
     * subclasses or package classes can create it.
     */
    protected ImageDetealAdapter() {
        super(null, null, null, 0);
    }

}
