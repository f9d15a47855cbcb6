/*
 * Binds the article entries of a shop detail into a vlayout section, showing title, creation time,
 * brief and popularity on each row. Tapping the ll_scener area logs an analytics event and opens
 * H5ShowActivity with the article uri and brief.
 */
package com.sytevel.up.ui.module.home.adapter;

import android.app.Activity;
import android.view.View;

import com.alibaba.android.vlayout.LayoutHelper;
import com.analytics.agent.AreaStatistics;
import com.sytevel.lib_base.base.BaseDelegateAdapter;
import com.sytevel.lib_base.base.BaseRecyclerHolder;
import com.sytevel.lib_commom.helper.ActivityLauncher;
import com.sytevel.lib_commom.api.sytevel.goods.response.AreaShopDetailResponse;
import com.sytevel.lib_utils.view.ViewUtils;
import com.sytevel.up.R;
import com.sytevel.up.ui.module.home.activity.H5ShowActivity;

import java.util.List;

public class AreaShopSceneryListAdapter extends BaseDelegateAdapter<AreaShopDetailResponse.ArticleListBean>{

    public AreaShopSceneryListAdapter(Activity activity, List<AreaShopDetailResponse.ArticleListBean> list, LayoutHelper layoutHelper) {
        // The item count is taken from the list size once, at construction.
        super(activity, list, layoutHelper, list.size());
    }

    @Override
    protected int getLayoutId(int viewType) {
        return R.layout.item_list_areashop_scenery;
    }

    @Override
    protected void bindItem(BaseRecyclerHolder holder, int position, final AreaShopDetailResponse.ArticleListBean bean) {
        // As in the goods list, the first row hides its head view, and the else branch restores it
        // on recycled holders.
        if (position == 0) {
            holder.getView(R.id.head).setVisibility(View.GONE);
        } else {
            holder.getView(R.id.head).setVisibility(View.VISIBLE);
        }

        ViewUtils.setViewText(holder.getTextView(R.id.mTitle), bean.getTitle());
        ViewUtils.setViewText(holder.getTextView(R.id.time), bean.getCreateTime());
        ViewUtils.setViewText(holder.getTextView(R.id.mSubject), bean.getBrief());
        ViewUtils.setViewText(holder.getTextView(R.id.tv_browse), bean.getPopularity() + "");
        // The click listener sits on ll_scener rather than on the whole item view, so taps outside
        // that area do nothing.
        holder.getView(R.id.ll_scener).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                AreaStatistics.onEvent(context,"area_9");
                ActivityLauncher.start(context, H5ShowActivity.class, bean.getUri(), bean.getBrief());
            }
        });
    }
}
