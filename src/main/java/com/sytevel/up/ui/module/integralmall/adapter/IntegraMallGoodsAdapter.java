/*
 * A vlayout sub-adapter that places FreePurchaseResponse items with the LayoutHelper it is given.
 * Each item inflates item_integra_goods_list, and only its image is bound.
 */
package com.sytevel.up.ui.module.integralmall.adapter;

import android.app.Activity;
import android.widget.ImageView;

import com.alibaba.android.vlayout.LayoutHelper;
import com.sytevel.lib_base.base.BaseDelegateAdapter;
import com.sytevel.lib_base.base.BaseRecyclerHolder;
import com.sytevel.lib_commom.helper.ImageLoader;
import com.sytevel.lib_commom.api.sytevel.goods.response.FreePurchaseResponse;
import com.sytevel.up.R;

import java.util.List;

public class IntegraMallGoodsAdapter extends BaseDelegateAdapter<FreePurchaseResponse> {

    /**
     * viewCount is handed to the base as given; callers pass the list size at the moment of
     * construction.
     */
    public IntegraMallGoodsAdapter(Activity activity, List<FreePurchaseResponse> data, LayoutHelper layoutHelper, int viewCount) {
        super(activity, data, layoutHelper, viewCount);
    }

    @Override
    protected int getLayoutId(int viewType) {
        return R.layout.item_integra_goods_list;
    }

    @Override
    protected void bindItem(BaseRecyclerHolder holder, int position, FreePurchaseResponse item) {
        ImageView mImg = holder.getImageView(R.id.goods_img);
        // Loads item.getImage() into goods_img through ImageLoader with the base class context;
        // the item's other fields are not bound here.
        ImageLoader.loadImage(context,item.getImage(),mImg);
    }
}
