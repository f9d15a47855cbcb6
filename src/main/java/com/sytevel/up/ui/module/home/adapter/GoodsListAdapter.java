/*
 * Binds search-result goods into list rows laid out by the vlayout-based BaseDelegateAdapter. For
 * each row it sets name, brief, view count and price, applies a font from the app's assets to the
 * price, and loads the front image when the bean carries data. The context and the number format
 * it uses are inherited from the base adapter.
 */
package com.sytevel.up.ui.module.home.adapter;

import android.app.Activity;
import android.graphics.Typeface;
import android.widget.ImageView;
import android.widget.TextView;

import com.sytevel.lib_base.base.BaseDelegateAdapter;
import com.sytevel.lib_base.base.BaseRecyclerHolder;
import com.sytevel.lib_commom.helper.ImageLoader;
import com.sytevel.lib_commom.api.newApi.response.SearchResponse;
import com.sytevel.lib_utils.view.ViewUtils;
import com.sytevel.up.R;

import java.util.List;

/**
 * 商品列表
 */
public class GoodsListAdapter extends BaseDelegateAdapter<SearchResponse.ListBean> {

    private Activity activity;

    public GoodsListAdapter(Activity context, List<SearchResponse.ListBean> dataList, com.alibaba.android.vlayout.LayoutHelper layoutHelper, int itemCount) {
        super(context, dataList, layoutHelper, itemCount);
        activity = context;
    }

    @Override
    protected int getLayoutId(int viewType) {
        return R.layout.item_goods_list_layout;
    }

    @Override
    protected void bindItem(BaseRecyclerHolder holder, int position, SearchResponse.ListBean bean) {
        TextView mGoodsName = holder.getTextView(R.id.mGoodsName);
        TextView mCollectNum = holder.getTextView(R.id.mCollectNum);
        TextView mPrice = holder.getTextView(R.id.mPrice);
        TextView mLookNum = holder.getTextView(R.id.mLookNum);
        ImageView mImage = holder.getImageView(R.id.mImage);

        // The price view is used without a null check, so the layout must contain mPrice.
        mPrice.setTypeface(Typeface.createFromAsset(context.getAssets(), "fonts/DIN-Regular.otf"));
        ViewUtils.setViewText(mGoodsName, bean.getName());
        ViewUtils.setViewText(mCollectNum, bean.getBrief());
        // The sold price is divided by 100 before it goes through the inherited decimalFormat.
        ViewUtils.setViewText(mPrice, decimalFormat.format(bean.getSoldPrice() / 100));
        // The page-view count is turned into a String by appending it to an empty string.
        ViewUtils.setViewText(mLookNum, bean.getPvCount() + "");

        // The front image is only loaded when the bean has a data object.
        if (bean.getData() != null) {
            ImageLoader.loadFitImage(activity, bean.getData().getFront(), mImage, R.mipmap.icon_z_default2);
        }


    }

}
