/*
 * Binds coupon rows where the adapter-wide status picks the style. Status 1 fills a claimable
 * coupon from its item: name, active period, description, value, spending threshold and issuer.
 * Status 2 greys the row and shows the areadly_use text. Tapping the goto button of a coupon not
 * yet taken opens LoginActivity when no user id is stored. Otherwise it builds a GetCouponsRequest
 * from the coupon id and the stored user id and passes it, together with the item, to
 * receiveCoupon on the CouponPresenter.
 */
package com.sytevel.up.ui.module.center.adapter;

import android.app.Activity;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.alibaba.android.vlayout.LayoutHelper;
import com.sytevel.lib_base.base.BaseDelegateAdapter;
import com.sytevel.lib_base.base.BaseRecyclerHolder;
import com.sytevel.lib_commom.helper.ActivityLauncher;
import com.sytevel.lib_commom.api.newApi.request.GetCouponsRequest;
import com.sytevel.lib_commom.api.newApi.response.CouponsResponse;
import com.sytevel.lib_utils.view.ViewUtils;
import com.sytevel.net.utils.SharedPreferencesUtils;
import com.sytevel.up.R;
import com.sytevel.up.ui.module.center.activity.LoginActivity;
import com.sytevel.up.ui.module.home.presenter.CouponPresenter;

import java.util.List;

public class HomeCouponsAdapter extends BaseDelegateAdapter<CouponsResponse.ListBean> {
    /**
     * Overwritten by the constructor. A value other than 1 or 2 leaves the colours, icon and texts
     * as the layout or a recycled holder had them.
     */
    private int status = 1;
    /**
     * Receives claim requests from the goto button and must be non-null when a claim is tapped.
     */
    private CouponPresenter couponListener;

    public HomeCouponsAdapter(Activity context, List<CouponsResponse.ListBean> list, LayoutHelper layoutHelper, int viewCount, int status,CouponPresenter listener) {
        super(context, list, layoutHelper, viewCount);
        this.status = status;
        this.couponListener = listener;
    }

    @Override
    protected int getLayoutId(int viewType) {
        return R.layout.item_coupons_view;
    }

    @Override
    protected void bindItem(BaseRecyclerHolder holder, int position, CouponsResponse.ListBean item) {

        ImageView mIcon = holder.getImageView(R.id.mIcon);
        TextView mPrice = holder.getTextView(R.id.mPrice);
        TextView mCouponsCountent = holder.getTextView(R.id.mCouponsCountent);
        TextView mCouponsType = holder.getTextView(R.id.mCouponsType);
        TextView mCouponsName = holder.getTextView(R.id.mCouponsName);
        TextView mCouponsSubject = holder.getTextView(R.id.mCouponsSubject);
        TextView mCouponsTime = holder.getTextView(R.id.mCouponsTime);
        TextView mCouponsGoto = holder.getTextView(R.id.mCouponsGoto);
        switch (status){
            case 1:
                mPrice.setTextColor(context.getResources().getColor(R.color.c_FFAC2E));
                mCouponsName.setTextColor(context.getResources().getColor(R.color.c_101010));
                mCouponsType.setTextColor(context.getResources().getColor(R.color.c_FFAC2E));
                mIcon.setImageResource(R.mipmap.ic_rectangle_tickt);
                // Taken and untaken coupons differ only in button background and text colour; both
                // set empty button text.
                if(item.isGeted()){
                    mCouponsGoto.setText("");
                    mCouponsGoto.setBackgroundResource(R.drawable.shap_more_phone_unbac);
                    mCouponsGoto.setTextColor(context.getResources().getColor(R.color.c_A4A4A4));
                }else {
                    mCouponsGoto.setText("");
                    mCouponsGoto.setBackgroundResource(R.drawable.shap_more_phone_bac);
                    mCouponsGoto.setTextColor(context.getResources().getColor(R.color.c_FFFFFF));
                }

                ViewUtils.setViewText(mCouponsName,item.getName());
                // substring(0, 11) keeps the first eleven characters of each bound, so both
                // strings need at least eleven characters or this throws. For example, "yyyy-MM-dd
                // HH:mm" gives "yyyy-MM-dd ", and the two parts are joined with nothing between
                // them.
                ViewUtils.setViewText(mCouponsTime,item.getActiveStart().substring(0, 11) + ""+item.getActiveEnd().substring(0, 11) +"");
                ViewUtils.setViewText(mCouponsSubject,item.getDescription());
                // The value is in hundredths and the double is appended without formatting, so 500
                // shows as "5.0".
                ViewUtils.setViewText(mPrice,(item.getWealth()/100.0)+"");

                // The threshold text appears only when limitMin is non-zero and the consume rule
                // is "WEALTH". For example, limitMin 10000 shows "100.0". A null consume rule
                // throws here.
                if(item.getLimitMin() != 0. && item.getConsumeRuler().equals("WEALTH")){

                    ViewUtils.setViewText(mCouponsCountent,"" + (item.getLimitMin()/100.0)+"");

                }else {
                    ViewUtils.setViewText(mCouponsCountent,"");
                }
                // Platform coupons clear the type text. Others show the shop name, and when there
                // is no shop the type text is left as it was.
                if(item.getOwner().equals("PLATFORM")){
                    ViewUtils.setViewText(mCouponsType,"");
                }else {
                    if(item.getShop() != null){
                        ViewUtils.setViewText(mCouponsType,item.getShop().getName());
                    }
                }
                break;
            case 2:
                mPrice.setTextColor(context.getResources().getColor(R.color.c_A4A4A4));
                mCouponsName.setTextColor(context.getResources().getColor(R.color.c_A4A4A4));
                mCouponsType.setTextColor(context.getResources().getColor(R.color.c_A4A4A4));
                mIcon.setImageResource(R.mipmap.ic_rectangle_untickt);
                mCouponsGoto.setText(R.string.areadly_use);
                mCouponsGoto.setBackgroundResource(R.drawable.shap_more_phone_unbac);
                mCouponsGoto.setTextColor(context.getResources().getColor(R.color.c_101010));
                break;
        }

        // Set for every status, so the claim path can also run from a status 2 row whose item is
        // not taken.
        mCouponsGoto.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                if(!item.isGeted()){

                    // An empty stored user id sends the user to LoginActivity instead of sending a
                    // claim.
                    if(SharedPreferencesUtils.getInstance(context).getUserId().isEmpty()){
                        ActivityLauncher.start(context, LoginActivity.class);
                    }else {
                        GetCouponsRequest request=new GetCouponsRequest();
                        request.setCouponId(item.getId());
                        request.setUserId(SharedPreferencesUtils.getInstance(context).getUserIdInt());
                        couponListener.receiveCoupon(request,item);

                    }
                }

            }
        });

    }
}
