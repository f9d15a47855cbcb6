/*
 * Binds each product card in a vlayout linear section: title, subject, price, view count,
 * sale-state icon and cover image. A tap opens CountryMeansDetailActivity with the item's id. The
 * layout helper, data list and view type are handed to BaseDelegateAdapter, which places this
 * section inside the delegate layout.
 */
package com.sytevel.up.ui.module.nostalgia.adapter;

import android.app.Activity;
import android.graphics.Typeface;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import com.alibaba.android.vlayout.layout.LinearLayoutHelper;
import com.sytevel.lib_base.base.BaseDelegateAdapter;
import com.sytevel.lib_base.base.BaseRecyclerHolder;
import com.sytevel.lib_commom.helper.ActivityLauncher;
import com.sytevel.lib_commom.helper.ImageLoader;
import com.sytevel.lib_commom.api.newApi.response.VolunteerHomeDataResponse;
import com.sytevel.lib_utils.format.FormatUtils;
import com.sytevel.lib_utils.view.ViewUtils;
import com.sytevel.up.R;
import com.sytevel.up.ui.module.home.activity.CountryMeansDetailActivity;
import com.makeramen.roundedimageview.RoundedImageView;

import java.util.List;

/**
 * 公益列表适配器
 */

public class VolunteerListAdapter extends BaseDelegateAdapter<VolunteerHomeDataResponse.ContentBean> {
    public VolunteerListAdapter(Activity activity, LinearLayoutHelper helper, List<VolunteerHomeDataResponse.ContentBean> datas, int viewTypeItem) {
        // The argument order differs from this constructor: the data list goes before the helper
        // in the super call.
        super(activity, datas, helper, viewTypeItem);
    }

    @Override
    protected int getLayoutId(int viewType) {
        return R.layout.volunteer_list_layout;
    }

    @Override
    protected void bindItem(BaseRecyclerHolder holder, int position, final VolunteerHomeDataResponse.ContentBean item) {

        TextView mTitle = holder.getTextView(R.id.mTitle);
        TextView mPrice = holder.getTextView(R.id.mPrice);
        // The price uses a bundled DIN font, loaded from assets on each bind.
        mPrice.setTypeface(Typeface.createFromAsset(context.getAssets(), "fonts/DIN-Regular.otf"));
        RoundedImageView mPic = holder.getRoundedImageView(R.id.mPic);

        if (item != null) {

            // Concatenation turns a null name into the text "null" instead of an empty title.
            ViewUtils.setViewText(mTitle, "" + item.getName() + "");
            ViewUtils.setViewText(holder.getTextView(R.id.mSubject), item.getAdvertisement());
            // 价格以分为单位，转换为元
            ViewUtils.setViewText(mPrice, FormatUtils.formatTwoDecimals(item.getSoldPrice() / 100.0));
            ViewUtils.setViewText(holder.getTextView(R.id.tv_browse), "" + item.getPvCount());
//售卖状态
            if(item.getSellType().equals("SELLING")){
                holder.getImageView(R.id.iv_selltype).setImageResource(R.mipmap.icon_selling);
            }else if(item.getSellType().equals("BOOKING")){
                holder.getImageView(R.id.iv_selltype).setImageResource(R.mipmap.icon_booking);
            }
            // The cover is loaded only when a front image path exists; otherwise the view is not
            // touched.
            if (item.getData() != null && !TextUtils.isEmpty(item.getData().getFront())){
                ImageLoader.loadImage(context, item.getData().getFront(), mPic);
            }
        }
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The listener is set outside the null check and reads the item's id when tapped.
                ActivityLauncher.start(context, CountryMeansDetailActivity.class, item.getId());
            }
        });
    }
}
