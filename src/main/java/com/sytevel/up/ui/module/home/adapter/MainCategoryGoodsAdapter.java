/*
 * Binds search-result goods into the item_main_category_goods layout inside a vlayout delegate.
 * Each row shows the goods image, name, brief, price and view count. Tapping a row opens the
 * common goods detail screen for that goods id. The activity is kept separately from the base
 * class so image loading and launches can use it directly.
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
import com.sytevel.lib_commom.api.newApi.response.SearchResponse;
import com.sytevel.lib_utils.view.ViewUtils;
import com.sytevel.up.R;
import com.sytevel.up.ui.module.home.activity.CommonGoodsDetealActivity;

import java.util.List;

public class MainCategoryGoodsAdapter extends BaseDelegateAdapter<SearchResponse.ListBean> {

    private Activity activity;

    public MainCategoryGoodsAdapter(Activity context, List<SearchResponse.ListBean> items,
                                    LayoutHelper layoutHelper, int itemCount) {
        super(context, items, layoutHelper, itemCount);
        this.activity = context;
    }


    @Override
    protected int getLayoutId(int viewType) {
        return R.layout.item_main_category_goods;
    }


    @Override
    protected void bindItem(BaseRecyclerHolder holder, int position, SearchResponse.ListBean item) {
        ImageView mImage = holder.getImageView(R.id.mImage);
        TextView mNameTv = holder.getTextView(R.id.mNameTv);
        TextView mSubjectTv = holder.getTextView(R.id.mSubjectTv);
        TextView mSoldPrice = holder.getTextView(R.id.mSoldPrice);
        TextView mNum = holder.getTextView(R.id.mNum);
        // The image is loaded only when the nested data object exists. Name, brief and price are
        // still bound without it.
        if (item.getData() != null) {
            ImageLoader.loadFitImage(activity, item.getData().getFront(), mImage, R.mipmap.icon_z_default3);
        }
        ViewUtils.setViewText(mNameTv, item.getName());
        ViewUtils.setViewText(mSubjectTv, item.getBrief());
        // The stored price is divided by 100 before display, the same hundredths convention the
        // other home adapters use.
        ViewUtils.setViewText(mSoldPrice, (item.getSoldPrice() / 100) + "");
        // A count of 999 or more is shown as empty text, so only values up to 998 appear.
        if (item.getPvCount() >= 999) {
            ViewUtils.setViewText(mNum, "");

        } else {
            ViewUtils.setViewText(mNum, item.getPvCount() + "");

        }
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The click handler reads the item captured for this bind, so a recycled holder
                // gets a fresh listener each time it is bound.
                ActivityLauncher.start(activity, CommonGoodsDetealActivity.class, item.getId());
            }
        });
    }


}
