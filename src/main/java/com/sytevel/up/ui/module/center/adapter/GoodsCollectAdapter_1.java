/*
 * Binds rows of collected goods for GoodsCollectActivity: name, collect count, a price in a DIN
 * font and a cropped front image. A tap opens the goods detail, unless the adapter's status is
 * "lose", in which case it shows a toast instead. A long press opens a confirmation dialog. On
 * confirmation, the activity's presenter is asked to delete that one collect record by its id. The
 * status is fixed per adapter instance, so every row in one adapter reacts to taps the same way.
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
import com.sytevel.lib_base.views.dialog.CommonDialog;
import com.sytevel.lib_commom.helper.ActivityLauncher;
import com.sytevel.lib_commom.helper.DialogHelper;
import com.sytevel.lib_commom.helper.ImageLoader;
import com.sytevel.lib_commom.api.newApi.request.CollectDeleteRequest;
import com.sytevel.lib_commom.api.newApi.response.GetCollectResponse;
import com.sytevel.lib_utils.ToastUtils;
import com.sytevel.lib_utils.view.ViewUtils;
import com.sytevel.up.R;
import com.sytevel.up.ui.module.center.activity.GoodsCollectActivity;
import com.sytevel.up.ui.module.home.activity.CommonGoodsDetealActivity;

import java.util.List;

public class GoodsCollectAdapter_1 extends BaseDelegateAdapter<GetCollectResponse.ListBean> {

    /**
     * Compared with "lose" on every tap, so a null status throws there.
     */
    private String status;
    /**
     * The same object passed to the base as context, kept with its concrete type so getPresenter
     * can be reached.
     */
    private GoodsCollectActivity activity;

    public GoodsCollectAdapter_1(GoodsCollectActivity context, List<GetCollectResponse.ListBean> list, LayoutHelper layoutHelper, int viewCount,String status) {
        super(context, list, layoutHelper, viewCount);
        this.status = status;
        this.activity = context;
    }

    @Override
    protected int getLayoutId(int viewType) {
        return R.layout.item_goods_collect_1;
    }

    @Override
    protected void bindItem(BaseRecyclerHolder holder, int position, GetCollectResponse.ListBean item) {
        ImageView mImage = holder.getImageView(R.id.mImage);
        TextView mGoodsName = holder.getTextView(R.id.mGoodsName);
        TextView mCollectNum = holder.getTextView(R.id.mCollectNum);
        TextView mPrice = holder.getTextView(R.id.mPrice);
        // The Typeface is created from assets on every bind, and the font file must exist under
        // assets/fonts or this call throws.
        mPrice.setTypeface(Typeface.createFromAsset(context.getAssets(), "fonts/DIN-Medium.otf"));
        ViewUtils.setViewText(mGoodsName,item.getProductName());
        ViewUtils.setViewText(mCollectNum,item.getCollectCount()+"");
        ViewUtils.setViewText(mPrice, decimalFormat.format(item.getSoldPrice() / 100));
        // The image is requested only when product data exists and its front path is non-empty.
        if(item.getProductData() != null){
            if(!TextUtils.isEmpty(item.getProductData().getFront())){
                ImageLoader.loadCroppedImage(activity, item.getProductData().getFront(), mImage, R.mipmap.icon_z_default2);
            }
        }

        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if(status.equals("lose")){ // 已经失效
                    ToastUtils.showToast(context,"该商品已经失效");
                }else {
                    ActivityLauncher.start(context, CommonGoodsDetealActivity.class,item.getProductId());
                }
            }
        });

        holder.itemView.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
                // The delete request is built and sent only from onConfirm, never when the dialog
                // opens.
                DialogHelper.showNonCancelableDialog(context, new CommonDialog.ConfirmListener() {
                    @Override
                    public void onConfirm() {
                        CollectDeleteRequest request=new CollectDeleteRequest();
                        // A one-element id array, so a long press removes only this row's record.
                        request.setIds(new int[]{item.getId()});
                        activity.getPresenter().deleteCollects(request);
                    }
                }, "", "","");

                // Returning true consumes the long press, so the click listener does not also fire
                // on release.
                return true;
            }
        });
    }
}
