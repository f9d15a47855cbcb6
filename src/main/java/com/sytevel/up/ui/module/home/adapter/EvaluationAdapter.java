/*
 * Renders goods evaluations in a vlayout section: reviewer avatar and name, time, text, and an
 * optional three-column grid of attached images built by EvalutionImageAdapter. The row count is
 * passed in by the caller instead of being taken from the list, so it can differ from
 * beans.size().
 */
package com.sytevel.up.ui.module.home.adapter;

import android.app.Activity;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.widget.TextView;

import com.alibaba.android.vlayout.LayoutHelper;
import com.sytevel.lib_base.base.BaseDelegateAdapter;
import com.sytevel.lib_base.base.BaseRecyclerHolder;
import com.sytevel.lib_commom.helper.ImageLoader;
import com.sytevel.lib_commom.api.newApi.response.GoodsEvaluationResponse;
import com.sytevel.lib_utils.StringUtils2;
import com.sytevel.lib_utils.view.ViewUtils;
import com.sytevel.up.R;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.List;

public class EvaluationAdapter extends BaseDelegateAdapter<GoodsEvaluationResponse.ListBean> {
    private Activity activity;
    private List<GoodsEvaluationResponse.ListBean> beans;

    public EvaluationAdapter(Activity activity, List<GoodsEvaluationResponse.ListBean> beans, LayoutHelper layoutHelper, int size) {
        super(activity, beans, layoutHelper, size);
        this.activity = activity;
        this.beans = beans;
    }

    @Override
    protected int getLayoutId(int viewType) {
        return R.layout.item_common_goods_evaluation_3;
    }

    @Override
    protected void bindItem(BaseRecyclerHolder holder, int position, GoodsEvaluationResponse.ListBean info) {
        CircleImageView mHeadIv = (CircleImageView) holder.getView(R.id.mHeadIv);
        TextView mNameTv = holder.getTextView(R.id.mNameTv);
        TextView mTimeTv = holder.getTextView(R.id.mTimeTv);
        TextView mCoutent = holder.getTextView(R.id.mCoutent);
        RecyclerView mRecycleView = holder.getRecyclerView(R.id.mRecycleView);


        // The avatar is loaded only when the account has a non-empty name. Otherwise only the name
        // text is cleared, and the image view is left as it was.
        if (info.getAccount() == null || StringUtils2.isEmpty(info.getAccount().getName())) {
            ViewUtils.setViewText(mNameTv, "");
        } else {
            ViewUtils.setViewText(mNameTv, info.getAccount().getName());

            ImageLoader.loadFitImage(activity, info.getAccount().getAvatar(), mHeadIv, R.mipmap.icon_z_default1);

        }
        ViewUtils.setViewText(mTimeTv, info.getCreateTime());
        ViewUtils.setViewText(mCoutent, info.getContent());


        // A fresh GridLayoutManager and image adapter are set on each bind. When there are no
        // images, the adapter is set to null so a recycled row drops the previous grid.
        if (info.getData() != null && info.getData().size() > 0) {
            mRecycleView.setLayoutManager(new GridLayoutManager(context, 3));
            mRecycleView.setAdapter(new EvalutionImageAdapter(activity, info.getData()));
        } else {
            mRecycleView.setAdapter(null);
        }

    }
}
