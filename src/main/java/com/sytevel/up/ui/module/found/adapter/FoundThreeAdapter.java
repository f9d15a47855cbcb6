/*
 * Shows each star entry as a row with an avatar, name, address, description and a wrap-around set
 * of keyword tags. A click on the row opens the entry's shop and logs an analytics event. The
 * inflater is created once in the constructor and reused for every tag view.
 */
package com.sytevel.up.ui.module.found.adapter;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import com.sytevel.lib_base.base.BaseDelegateAdapter;
import com.sytevel.lib_base.base.BaseRecyclerHolder;
import com.sytevel.lib_commom.helper.ActivityLauncher;
import com.sytevel.lib_commom.helper.ImageLoader;
import com.sytevel.lib_commom.api.sytevel.goods.response.FoundListStartResponse;
import com.sytevel.lib_utils.view.ViewUtils;
import com.sytevel.up.R;
import com.sytevel.up.ui.module.shopcar.activity.ShopActivity;
import com.sytevel.up.weight.FlowLayout;
import com.analytics.agent.AreaStatistics;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.List;

public class FoundThreeAdapter extends BaseDelegateAdapter<FoundListStartResponse.ContentBean> {
    private Activity mActivity;
    /**
     * Created once from the context field the base class holds, then reused for every tag on every
     * bind.
     */
    private LayoutInflater inflater2;

    public FoundThreeAdapter(Activity context, List<FoundListStartResponse.ContentBean> data, com.alibaba.android.vlayout.LayoutHelper layoutHepler, int viewCount) {
        super(context, data, layoutHepler, viewCount);
        this.mActivity = context;
        this.inflater2 = LayoutInflater.from(this.context);
    }


    @Override
    protected int getLayoutId(int pos) {
        return R.layout.item_fond_three;
    }

    @Override
    protected void bindItem(BaseRecyclerHolder holder, int pos, FoundListStartResponse.ContentBean valueBean) {
        FlowLayout mFlowLayout = (FlowLayout) holder.getView(R.id.mFlowLayout);
        CircleImageView mHeadIv = (CircleImageView) holder.getView(R.id.mHeadIv);
        TextView mNameTv = holder.getTextView(R.id.mNameTv);
        TextView mTimeTv = holder.getTextView(R.id.mTimeTv);
        TextView mEnterShop = holder.getTextView(R.id.mEnterShop);
        TextView mCoutent = holder.getTextView(R.id.mCoutent);
        ViewUtils.setViewText(mNameTv, valueBean.getStarName());
        // In this layout, the view named mTimeTv carries the star's address.
        ViewUtils.setViewText(mTimeTv, valueBean.getStarAddress());
        ViewUtils.setViewText(mCoutent, valueBean.getStarDesc());
        ImageLoader.loadCroppedImage(mActivity, valueBean.getStarAvatar(), mHeadIv, R.mipmap.icon_z_default1);
        // The spacing is scaled to the screen through AutoUtils before any tags are added.
        mFlowLayout.setSpWidth(com.zhy.autolayout.utils.AutoUtils.getPercentWidthSize(-30));
        // Rows are recycled, so clearing first matters: without it, a reused row would show the
        // previous entry's tags plus the new ones.
        mFlowLayout.removeAllViews();
        if (valueBean.getKeywords() != null && valueBean.getKeywords().size() > 0) {
            for (int i = 0; i < valueBean.getKeywords().size(); i++) {
                // Passing the flow layout as parent with attach set to false gives the tag layout
                // params from that parent without adding it; addView below adds it exactly once.
                View title = inflater2.inflate(R.layout.sub_item, mFlowLayout, false);
                TextView textView = (TextView) title.findViewById(R.id.tv_attr_tag);
                textView.setText(valueBean.getKeywords().get(i));
                mFlowLayout.addView(title);
            }
        }

        // The listener is replaced on every bind, so it always uses the current bean's shop id.
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ActivityLauncher.start(context, ShopActivity.class, valueBean.getShopId());
                AreaStatistics.onEvent(context, "find_16");
            }
        });
    }
}
