/*
 * Binds a list of shop goods to rows of item_goods_boottom_list within a vlayout layout, through
 * the shared BaseDelegateAdapter base, which takes the list, layout helper and count. Each row
 * shows the goods name, brief and front image, and a tap opens the goods detail screen for that
 * item's id.
 */
package com.sytevel.up.ui.module.home.adapter;

import android.app.Activity;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.alibaba.android.vlayout.LayoutHelper;
import com.sytevel.lib_base.base.BaseDelegateAdapter;
import com.sytevel.lib_base.base.BaseRecyclerHolder;
import com.sytevel.lib_commom.helper.ActivityLauncher;
import com.sytevel.lib_commom.helper.ImageLoader;
import com.sytevel.lib_commom.api.newApi.response.ShopGoodsResponse;
import com.sytevel.lib_utils.view.ViewUtils;
import com.sytevel.up.R;
import com.sytevel.up.ui.module.home.activity.CommonGoodsDetealActivity;

import java.util.List;

public class ShopGoodsAdapter extends BaseDelegateAdapter<ShopGoodsResponse> {

    private Activity activity;


    public ShopGoodsAdapter(Activity context, List<ShopGoodsResponse> mDatas, LayoutHelper layoutHelper, int mCount) {
        super(context, mDatas, layoutHelper, mCount);
        // The activity is kept for image loading; the base class receives the same object as its
        // context.
        activity = context;
    }


    @Override
    protected int getLayoutId(int viewType) {
        return R.layout.item_goods_boottom_list;
    }

    @Override
    protected void bindItem(final BaseRecyclerHolder holder, final int position, final ShopGoodsResponse item) {
        TextView mNameTv = holder.getTextView(R.id.mNameTv);
        TextView mSubjectTv = holder.getTextView(R.id.mSubjectTv);
        ImageView mImage =holder.getImageView(R.id.mImage);
        ViewUtils.setViewText(mNameTv, item.getName());
        ViewUtils.setViewText(mSubjectTv, item.getBrief());
        // The image is loaded only when the item has a data block, with icon_z_default1 handed to
        // the loader as the placeholder.
        if(item.getData() != null) {
            ImageLoader.loadFitImage(activity, item.getData().getFront(), mImage, R.mipmap.icon_z_default1);
        }
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The id comes from the item captured at bind time, so each row's tap opens the
                // detail screen for its own goods.
                ActivityLauncher.start(context, CommonGoodsDetealActivity.class, item.getId());
            }
        });
    }
}
