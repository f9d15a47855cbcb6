/*
 * Binds share-bill entries into the item_sharebill_layout row of a vlayout delegate, loading each
 * entry's image into the head image view through ImageLoader. The title, subject, price and sales
 * views are fetched by id but receive no values here.
 */
package com.sytevel.up.ui.module.home.adapter;

import android.app.Activity;
import android.widget.ImageView;

import com.alibaba.android.vlayout.LayoutHelper;
import com.sytevel.lib_base.base.BaseDelegateAdapter;
import com.sytevel.lib_base.base.BaseRecyclerHolder;
import com.sytevel.lib_commom.helper.ImageLoader;
import com.sytevel.lib_commom.api.sytevel.goods.response.FreePurchaseResponse;
import com.sytevel.up.R;

import java.util.List;

/**
 *晒单适配器
 */
public class ShareBillAdapter extends BaseDelegateAdapter<FreePurchaseResponse>{

    public ShareBillAdapter(Activity context, List<FreePurchaseResponse> items,
                            LayoutHelper layoutHelper, int itemCount) {
        super(context, items, layoutHelper, itemCount);
    }

    @Override
    protected int getLayoutId(int viewType) {
        return R.layout.item_sharebill_layout;
    }

    @Override
    protected void bindItem(BaseRecyclerHolder holder, int position, FreePurchaseResponse item) {
        // Only this view is kept in a variable, because the image load below is the only binding
        // this method performs.
        ImageView mHeadImage = holder.getImageView(R.id.mHeadImage);
        holder.getTextView(R.id.mTitle);
        holder.getTextView(R.id.mSubject);
        holder.getTextView(R.id.mPrice);
        holder.getTextView(R.id.mSales);
        //设置头部图片
        ImageLoader.loadImage(context, item.getImage(), mHeadImage);
    }
}
