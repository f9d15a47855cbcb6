/*
 * Binds goods rows for CouponsGoodsListActivity. Each row shows the name, a price in a DIN font,
 * the view count and a cropped front image. Tapping the row's ll view opens
 * CommonGoodsDetealActivity for the item's id.
 */
package com.sytevel.up.ui.module.center.adapter;

import android.graphics.Typeface;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.alibaba.android.vlayout.LayoutHelper;
import com.sytevel.lib_base.base.BaseDelegateAdapter;
import com.sytevel.lib_base.base.BaseRecyclerHolder;
import com.sytevel.lib_commom.helper.ActivityLauncher;
import com.sytevel.lib_commom.helper.ImageLoader;
import com.sytevel.lib_commom.api.newApi.response.GetCouponGoodsResponse;
import com.sytevel.lib_utils.view.ViewUtils;
import com.sytevel.up.R;
import com.sytevel.up.ui.module.center.activity.CouponsGoodsListActivity;
import com.sytevel.up.ui.module.home.activity.CommonGoodsDetealActivity;

import java.util.List;

public class GoodsCouponsAdapter extends BaseDelegateAdapter<GetCouponGoodsResponse.ListBean> {

    private String status;
    /**
     * The same object passed to the base as context, kept with its concrete type for the cropped
     * image loader.
     */
    private CouponsGoodsListActivity activity;

    public GoodsCouponsAdapter(CouponsGoodsListActivity context, List<GetCouponGoodsResponse.ListBean> list, LayoutHelper layoutHelper, int viewCount,String status) {
        super(context, list, layoutHelper, viewCount);
        this.status = status;
        this.activity = context;
    }

    @Override
    protected int getLayoutId(int viewType) {
        return R.layout.item_goods_coupons;
    }

    @Override
    protected void bindItem(BaseRecyclerHolder holder, int position, GetCouponGoodsResponse.ListBean item) {
        ImageView mImage = holder.getImageView(R.id.mImage);
        TextView mGoodsName = holder.getTextView(R.id.mGoodsName);
        TextView mPrice = holder.getTextView(R.id.mPrice);
        // The Typeface is created from assets on every bind, and the font file must exist under
        // assets/fonts or this call throws.
        mPrice.setTypeface(Typeface.createFromAsset(context.getAssets(), "fonts/DIN-Medium.otf"));
        ViewUtils.setViewText(mGoodsName,item.getName());
        // The sold price is divided by 100 before decimalFormat, a base-class formatter, renders
        // it.
        ViewUtils.setViewText(mPrice, decimalFormat.format(item.getSoldPrice() / 100));
        ViewUtils.setViewText(holder.getTextView(R.id.tv_count), item.getPvCount()+"");
        // The image is requested only when item data exists and its front path is non-empty.
        if(item.getData() != null){
            if(!TextUtils.isEmpty(item.getData().getFront())){
                ImageLoader.loadCroppedImage(activity, item.getData().getFront(), mImage, R.mipmap.icon_z_default2);
            }
        }

        // The listener sits on the ll child rather than on itemView, so only taps inside that view
        // open the detail screen. It is set again on each bind, so a recycled holder opens the
        // current item.
        holder.getView(R.id.ll).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ActivityLauncher.start(context, CommonGoodsDetealActivity.class,item.getId());
            }
        });


    }
}
