/*
 * Binds group-buy goods into list rows of a vlayout-based adapter. Each row shows name, brief,
 * group price, recommended price and the group's order item count, shows an overlay when the
 * item's status is not "ENABLE", and loads the front image when the bean carries data.
 */
package com.sytevel.up.ui.module.home.adapter;

import android.app.Activity;
import android.view.View;

import com.sytevel.lib_base.base.BaseDelegateAdapter;
import com.sytevel.lib_base.base.BaseRecyclerHolder;
import com.sytevel.lib_commom.helper.ImageLoader;
import com.sytevel.lib_commom.api.newApi.response.GroupListResponse;
import com.sytevel.up.R;

import java.util.List;

/**
 * 拼团列表
 */
public class GroupGoodsListAdapter extends BaseDelegateAdapter<GroupListResponse.ListBean> {

    private Activity activity;

    public GroupGoodsListAdapter(Activity context, List<GroupListResponse.ListBean> dataList, com.alibaba.android.vlayout.LayoutHelper layoutHelper, int itemCount) {
        super(context, dataList, layoutHelper, itemCount);
        activity = context;
    }

    @Override
    protected int getLayoutId(int viewType) {
        return R.layout.item_group_goods_list_layout;
    }

    @Override
    protected void bindItem(BaseRecyclerHolder holder, int position, GroupListResponse.ListBean bean) {
        holder.getTextView(R.id.mGoodsName).setText(bean.getName());
        holder.getTextView(R.id.mCollectNum).setText(bean.getBrief());
        // The group price is divided by 100.0 for display, e.g. 1990 becomes "19.9"; the group
        // product must be non-null.
        holder.getTextView(R.id.mPrice).setText("" + bean.getGroupProduct().getSoldPrice() / 100.0);
        holder.getTextView(R.id.mLookNum).setText("" + bean.getRecommendPrice() / 100.0);
        holder.getTextView(R.id.tv_all_group_number).setText("" + bean.getGroupProduct().getPlaceOrderItemCount() + "");

        // equals is called on the status, so the bean's status must be non-null; any value but
        // "ENABLE" shows the fv_fl overlay and "ENABLE" hides it.
        if (!bean.getStatus().equals("ENABLE")){
            holder.getView(R.id.fv_fl).setVisibility(View.VISIBLE);
        }else {
            holder.getView(R.id.fv_fl).setVisibility(View.GONE);
        }

        // The image load is skipped when the bean has no data object.
        if (bean.getData() != null) {
            ImageLoader.loadFitImage(activity, bean.getData().getFront(), holder.getImageView(R.id.mImage), R.mipmap.icon_z_default2);
        }
    }

}
