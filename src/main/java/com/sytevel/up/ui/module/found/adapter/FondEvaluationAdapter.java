/*
 * Renders each evaluation entry as one row of a delegate list. The base adapter supplies the
 * holder, position and bean, and bindItem fills the avatar, name, time and content views from that
 * bean. A blank user name falls back to a fixed anonymous-user label, so the name view always gets
 * text set on each bind.
 */
package com.sytevel.up.ui.module.found.adapter;

import android.app.Activity;
import android.widget.TextView;

import com.sytevel.lib_base.base.BaseDelegateAdapter;
import com.sytevel.lib_base.base.BaseRecyclerHolder;
import com.sytevel.lib_commom.helper.ImageLoader;
import com.sytevel.lib_commom.api.sytevel.goods.response.FoundEvaluationResponse;
import com.sytevel.lib_utils.StringUtils2;
import com.sytevel.lib_utils.view.ViewUtils;
import com.sytevel.up.R;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.List;

public class FondEvaluationAdapter extends BaseDelegateAdapter<FoundEvaluationResponse.ContentBean> {
    public FondEvaluationAdapter(Activity activity, List<FoundEvaluationResponse.ContentBean> data, com.alibaba.android.vlayout.LayoutHelper layoutHepler, int viewCount) {
        super(activity, data, layoutHepler, viewCount);
    }

    @Override
    protected int getLayoutId(int pos) {
        return R.layout.item_found_evaluation;
    }

    @Override
    protected void bindItem(BaseRecyclerHolder holder, int pos, FoundEvaluationResponse.ContentBean valueBean) {
        CircleImageView mHeadImage = (CircleImageView) holder.getView(R.id.mHeadImage);
        TextView mNameTv = holder.getTextView(R.id.mNameTv);
        TextView mTimeTv = holder.getTextView(R.id.mTimeTv);
        TextView mCoutentTv = holder.getTextView(R.id.mCoutentTv);
        ImageLoader.loadImage(context, valueBean.getUserAvatar(), mHeadImage);
        // Covers both null and empty names as StringUtils2.isEmpty judges them; any other name
        // goes through ViewUtils.setViewText like the other fields.
        if (StringUtils2.isEmpty(valueBean.getUserName())) {
            mNameTv.setText("匿名用户");
        } else {
            ViewUtils.setViewText(mNameTv, valueBean.getUserName());
        }
        ViewUtils.setViewText(mTimeTv, valueBean.getCreateTime());
        ViewUtils.setViewText(mCoutentTv, valueBean.getContent());

    }
}
