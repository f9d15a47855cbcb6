/*
 * Shows the child categories of the all-categories section, one item_4_category_right row per
 * ChildrenBean, each with an image and a name. Tapping a row opens GoodsClassifyListActivity for
 * that child and records an analytics event.
 */
package com.sytevel.up.ui.module.home.adapter.category;

import android.app.Activity;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;

import com.alibaba.android.vlayout.LayoutHelper;
import com.bumptech.glide.Glide;
import com.sytevel.lib_base.base.BaseDelegateAdapter;
import com.sytevel.lib_base.base.BaseRecyclerHolder;
import com.sytevel.lib_commom.helper.ActivityLauncher;
import com.sytevel.lib_commom.helper.ImageLoader;
import com.sytevel.lib_commom.api.sytevel.goods.response.RightCategoryResponse;
import com.sytevel.up.R;
import com.sytevel.up.ui.module.home.activity.GoodsClassifyListActivity;

import java.util.List;

/**
 * 所有分类
 */
public class CategoryRightAdapter_4 extends BaseDelegateAdapter<RightCategoryResponse.ListBean.ChildrenBean> {
    private String source;
    private Activity activity;

    /**
     * The Activity is kept so the image calls can take it, which ties Glide requests to its
     * lifecycle.
     */
    public CategoryRightAdapter_4(Activity context, List<RightCategoryResponse.ListBean.ChildrenBean> items,
                                  LayoutHelper helper, String source) {
        super(context, items, helper, items.size());
        this.source = source;
        this.activity = context;
    }

    @Override
    protected int getLayoutId(int viewType) {
        return R.layout.item_4_category_right;
    }

    @Override
    protected void bindItem(BaseRecyclerHolder holder, int position, final RightCategoryResponse.ListBean.ChildrenBean child) {
        ImageView view = (ImageView) holder.getView(R.id.image);
        // A URI that is null or empty is never loaded; a load still running for the recycled row
        // is cleared and the default image is shown instead.
        if (child.getImgUri() != null && !TextUtils.isEmpty(child.getImgUri()))
            ImageLoader.loadFitImage(activity, child.getImgUri(), view, R.mipmap.icon_z_default1);
        else {
            Glide.with(activity).clear(view);
            view.setImageResource(R.mipmap.icon_z_default1);
        }
        // The name is set on every bind with no empty check, so it replaces the text of whatever
        // row the view showed before.
        holder.getTextView(R.id.name).setText(child.getName());
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Opens the list screen with this child's id and name, then records the event
                // "goods_10" (AreaStatistics.onEvent).
                ActivityLauncher.start(context, GoodsClassifyListActivity.class, child.getId(), child.getName());
                com.analytics.agent.AreaStatistics.onEvent(context, "goods_10");
            }
        });
    }
}
