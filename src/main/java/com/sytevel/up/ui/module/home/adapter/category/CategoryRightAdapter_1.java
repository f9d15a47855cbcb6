/*
 * Shows the hot-category section as image rows, one row per image URL string. Every row opens
 * TopGoodsClassifyActivity with the same category id and extra string passed to the constructor,
 * whatever its position.
 */
package com.sytevel.up.ui.module.home.adapter.category;

import android.app.Activity;
import android.view.View;

import com.alibaba.android.vlayout.LayoutHelper;
import com.sytevel.lib_base.base.BaseDelegateAdapter;
import com.sytevel.lib_base.base.BaseRecyclerHolder;
import com.sytevel.lib_commom.helper.ActivityLauncher;
import com.sytevel.lib_commom.helper.ImageLoader;
import com.sytevel.up.R;
import com.sytevel.up.ui.module.home.activity.TopGoodsClassifyActivity;
import com.makeramen.roundedimageview.RoundedImageView;

import java.util.List;

/**
 * 热门分类
 */
public class CategoryRightAdapter_1 extends BaseDelegateAdapter<String> {

    private Activity activity;
    private int categoryId;
    private String extra = "";

    public CategoryRightAdapter_1(Activity context, List<String> items, LayoutHelper helper, int categoryId, String extra) {
        super(context, items, helper, items.size());
        this.activity = context;
        this.categoryId = categoryId;
        this.extra = extra;
    }

    @Override
    protected int getLayoutId(int viewType) {
        return R.layout.item_1_category_right;
    }

    @Override
    protected void bindItem(BaseRecyclerHolder holder, int position, String url) {
        RoundedImageView imageView = (RoundedImageView) holder.getView(R.id.image);

        // Two loads target the same image view, and the cropped load with the default placeholder
        // is issued last.
        ImageLoader.loadImage(context, url, imageView);

        ImageLoader.loadCroppedImage(activity, url, imageView, R.mipmap.icon_c_default_2);

        // The listener ignores the position, so tapping any image gives the same result.
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ActivityLauncher.start(context, TopGoodsClassifyActivity.class, categoryId, extra);
            }
        });

    }

}
