/*
 * Lists the products of a group of FootReponse items, one row per item. Each row shows the name,
 * brief, view count and two-decimal price, loads the front image when product data exists, and
 * opens CommonGoodsDetealActivity for the product's id when tapped.
 */
package com.sytevel.up.ui.module.center.adapter;

import android.app.Activity;
import android.view.View;

import com.alibaba.android.vlayout.LayoutHelper;
import com.sytevel.lib_base.base.BaseDelegateAdapter;
import com.sytevel.lib_base.base.BaseRecyclerHolder;
import com.sytevel.lib_commom.helper.ActivityLauncher;
import com.sytevel.lib_commom.helper.ImageLoader;
import com.sytevel.lib_commom.api.newApi.response.FootReponse;
import com.sytevel.lib_utils.format.FormatUtils;
import com.sytevel.lib_utils.view.ViewUtils;
import com.sytevel.up.R;
import com.sytevel.up.ui.module.home.activity.CommonGoodsDetealActivity;

import java.util.List;

public class FootAdapter_2 extends BaseDelegateAdapter<FootReponse.ListBean> {

    public FootAdapter_2(Activity context, List<FootReponse.ListBean> list, LayoutHelper layoutHelper) {
        // The row count given to the base is the list size at construction time, and a null list
        // throws here.
        super(context, list, layoutHelper, list.size());
    }

    @Override
    protected int getLayoutId(int viewType) {
        return R.layout.foot_goods_list;
    }

    @Override
    protected void bindItem(BaseRecyclerHolder holder, int position, FootReponse.ListBean item) {
        // Product fields are read directly here; only the image load and the tap handler check for
        // missing data.
        ViewUtils.setViewText(holder.getTextView(R.id.goods_name), item.getProduct().getName());
        ViewUtils.setViewText(holder.getTextView(R.id.tv_goode_detail), item.getProduct().getBrief());
        ViewUtils.setViewText(holder.getTextView(R.id.tv_count), item.getProduct().getPvCount()+"");
        // The sold price is in hundredths and is divided by 100.0 so the fraction survives. For
        // example, 1999 becomes 19.99 before two-decimal formatting.
        ViewUtils.setViewText(holder.getTextView(R.id.tv_payfor), FormatUtils.formatTwoDecimals(item.getProduct().getSoldPrice()/100.0));
        if(item.getProduct().getData()!=null)
        {
            //加载图片
            ImageLoader.loadImage(context, item.getProduct().getData().getFront(), holder.getImageView(R.id.goods_img));
        }

        // A new listener is set on every bind, replacing the one a recycled holder carried, so a
        // tap always opens the product of the row now shown.
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if(item.getProduct()!=null)
                {
                    ActivityLauncher.start(context, CommonGoodsDetealActivity.class,item.getProduct().getId());
                }
            }
        });


    }




}
