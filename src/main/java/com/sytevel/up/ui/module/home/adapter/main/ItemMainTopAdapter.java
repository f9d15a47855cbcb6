/*
 * Fills the cells of a subcategory grid from ChildrenBean items. A child with id -999 is a marker
 * entry: it shows the mZhuan frame instead of the image frame. Tapping it opens
 * TopGoodsClassifyActivity with the type and title given to the constructor. Any other child shows
 * its image and opens GoodsClassifyListActivity with its own id and name. Every tap logs the
 * "goods_10" event.
 */
package com.sytevel.up.ui.module.home.adapter.main;

import android.app.Activity;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.sytevel.lib_base.base.BaseRecyclerAdapter;
import com.sytevel.lib_base.base.BaseRecyclerHolder;
import com.sytevel.lib_commom.helper.ActivityLauncher;
import com.sytevel.lib_commom.helper.ImageLoader;
import com.sytevel.lib_commom.api.sytevel.goods.response.RightCategoryResponse;
import com.sytevel.lib_utils.view.ViewUtils;
import com.sytevel.up.R;
import com.sytevel.up.ui.module.home.activity.GoodsClassifyListActivity;
import com.sytevel.up.ui.module.home.activity.TopGoodsClassifyActivity;
import com.sytevel.up.weight.SquareRelativeLayout;

import java.util.List;

public class ItemMainTopAdapter extends BaseRecyclerAdapter<RightCategoryResponse.ListBean.ChildrenBean> {

    private Activity activity4;
    /**
     * Used only when the -999 marker cell is tapped, together with topTitle.
     */
    private int topType;
    private String topTitle;

    public ItemMainTopAdapter(Activity context, List<RightCategoryResponse.ListBean.ChildrenBean> list, int topType, String topTitle) {
        super(context, list);
        activity4 = context;
        this.topType = topType;
        this.topTitle = topTitle;
    }

    @Override
    protected int getLayoutId(int position) {
        return R.layout.item_main_top_grid_layout;
    }

    @Override
    protected void convert(BaseRecyclerHolder holder, int position, RightCategoryResponse.ListBean.ChildrenBean child) {
        ImageView image = (ImageView) holder.getView(R.id.image);
        SquareRelativeLayout mZhuan = (SquareRelativeLayout) holder.getView(R.id.frame);
        SquareRelativeLayout mRelation = (SquareRelativeLayout) holder.getView(R.id.mRelation);
        TextView name = holder.getTextView(R.id.name);
        // Both frames have their visibility set on every bind. Without that, a recycled cell could
        // keep the other kind's frame visible.
        if (child.getId() != -999) {
            ViewUtils.setViewVisibility(mRelation, View.VISIBLE);
            ViewUtils.setViewVisibility(mZhuan, View.GONE);
            // Loading is skipped for a null or empty URI; a load still running for the recycled
            // cell is cleared and the default image is shown instead.
            if (child.getImgUri() != null && !TextUtils.isEmpty(child.getImgUri())) {
                ImageLoader.loadFitImage(activity4, child.getImgUri(), image, R.mipmap.icon_z_default1);
            } else {
                Glide.with(activity4).clear(image);
                image.setImageResource(R.mipmap.icon_z_default1);
            }
        } else {
            ViewUtils.setViewVisibility(mZhuan, View.VISIBLE);
            ViewUtils.setViewVisibility(mRelation, View.GONE);
        }
        // The name is set for both the marker cell and the normal cells.
        ViewUtils.setViewText(name, child.getName());
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Checks the id again at tap time, so the choice of screen always follows the bean
                // bound to this cell.
                if (child.getId() != -999) {
                    ActivityLauncher.start(activity, GoodsClassifyListActivity.class, child.getId(), child.getName());
                } else {
                    ActivityLauncher.start(activity, TopGoodsClassifyActivity.class, topType, topTitle);
                }
                // Logged after either launch.
                com.analytics.agent.AreaStatistics.onEvent(activity, "goods_10");
            }
        });
    }
}
