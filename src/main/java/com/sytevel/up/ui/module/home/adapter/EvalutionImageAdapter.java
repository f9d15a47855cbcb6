/*
 * Shows a grid of image strings and opens a full-screen preview of the tapped one. The constructor
 * builds a parallel list of LocalMedia whose paths are the stored picture prefix followed by each
 * string. Each cell's click passes its own position into that list, so the two lists must keep the
 * same length and order.
 */
package com.sytevel.up.ui.module.home.adapter;

import android.app.Activity;
import android.view.View;
import android.widget.ImageView;

import com.sytevel.lib_base.base.BaseRecyclerAdapter;
import com.sytevel.lib_base.base.BaseRecyclerHolder;
import com.sytevel.lib_commom.helper.ImageLoader;
import com.sytevel.net.utils.SharedPreferencesUtils;
import com.sytevel.up.R;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.entity.LocalMedia;

import java.util.ArrayList;
import java.util.List;

public class EvalutionImageAdapter extends BaseRecyclerAdapter<String> {
    /**
     * Built once in the constructor, so later changes to the adapter data do not reach it, and a
     * tap's position indexes the list as it stood at construction.
     */
    private List<LocalMedia> localMediaList = new ArrayList<>();
    private Activity activity2;

    public EvalutionImageAdapter(Activity context, List<String> datas) {
        super(context, datas);
        for (int i = 0; i < datas.size(); i++) {
            LocalMedia localMedia = new LocalMedia();
            // The path is the stored picture prefix followed by the item, so prefix "P/" and item
            // "a.jpg" give "P/a.jpg".
            localMedia.setPath(SharedPreferencesUtils.getInstance(context).getPicConfig() + datas.get(i));
            localMediaList.add(localMedia);
        }
        this.activity2 = context;
    }

    @Override
    protected int getLayoutId(int viewType) {
        return R.layout.found_item_grid_layout;
    }

    @Override
    protected void convert(BaseRecyclerHolder holder, final int position, String item) {
        ImageView mImageView = holder.getImageView(R.id.mImage);
        // The grid loads the item string as given, without the prefix that the preview paths
        // carry.
        ImageLoader.loadFitImage(activity, item, mImageView, R.mipmap.icon_z_default1);//picUrl
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                PictureSelector.create(activity2)
                        .themeStyle(R.style.picture_white_style)
                        .openExternalPreview(position, localMediaList);
            }
        });
    }
}
