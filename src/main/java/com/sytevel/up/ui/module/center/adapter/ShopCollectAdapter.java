/*
 * Lists collected shops, one row per ShopCollectResponse.ListBean, each showing an avatar and a
 * name. A tap opens ShopActivity for the row's shop id. A long press asks for confirmation, then
 * passes a CollectDeleteRequest holding that single record id to the owning ShopCollectActivity's
 * presenter. The adapter needs the concrete ShopCollectActivity rather than any Activity because
 * deletion goes through its getPresenter().
 */
package com.sytevel.up.ui.module.center.adapter;

import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import com.alibaba.android.vlayout.LayoutHelper;
import com.sytevel.lib_base.base.BaseDelegateAdapter;
import com.sytevel.lib_base.base.BaseRecyclerHolder;
import com.sytevel.lib_base.views.dialog.CommonDialog;
import com.sytevel.lib_commom.helper.ActivityLauncher;
import com.sytevel.lib_commom.helper.DialogHelper;
import com.sytevel.lib_commom.helper.ImageLoader;
import com.sytevel.lib_commom.api.newApi.request.CollectDeleteRequest;
import com.sytevel.lib_commom.api.newApi.response.ShopCollectResponse;
import com.sytevel.lib_utils.view.ViewUtils;
import com.sytevel.up.R;
import com.sytevel.up.ui.module.center.activity.ShopCollectActivity;
import com.sytevel.up.ui.module.shopcar.activity.ShopActivity;
import com.makeramen.roundedimageview.RoundedImageView;

import java.util.List;

public class ShopCollectAdapter extends BaseDelegateAdapter<ShopCollectResponse.ListBean> {
    /**
     * The same object as the base class context is kept here under its concrete type, for
     * getPresenter() and for image loading.
     */
    private ShopCollectActivity activity;

    public ShopCollectAdapter(ShopCollectActivity context, List<ShopCollectResponse.ListBean> data, LayoutHelper helper, int viewTypeItem) {
        super(context, data, helper, viewTypeItem);
        this.activity=context;
    }

    @Override
    protected int getLayoutId(int viewType) {
        return R.layout.item_collect_shop_layout;
    }

    @Override
    protected void bindItem(final BaseRecyclerHolder holder, int position, final ShopCollectResponse.ListBean item) {
        RoundedImageView mImage = holder.getRoundedImageView(R.id.mImage);
        TextView mNameTv = holder.getTextView(R.id.mNameTv);
        // A null name is shown as empty text, so a recycled row does not keep the previous shop's
        // name.
        ViewUtils.setViewText(mNameTv, item.getShopName() == null ? "" : item.getShopName());

        // With a null or empty avatar the load is skipped and the image view is left as it is;
        // icon_z_default1 is only passed to ImageLoader.
        if (item.getShopAvatar() != null && !TextUtils.isEmpty(item.getShopAvatar())) {
            ImageLoader.loadCroppedImage(activity, item.getShopAvatar(), mImage, R.mipmap.icon_z_default1);
        }

        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                ActivityLauncher.start(context, ShopActivity.class, item.getShopId());
            }
        });
        holder.itemView.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View view) {
                DialogHelper.showNonCancelableDialog(context, new CommonDialog.ConfirmListener() {
                    @Override
                    public void onConfirm() {
                        CollectDeleteRequest collectDeleteRequest = new CollectDeleteRequest();
                        // The request takes an array, but here it always holds just this row's
                        // record id.
                        int[] ids ={item.getId()};
                        collectDeleteRequest.setIds(ids);
                        activity.getPresenter().deleteCollects(collectDeleteRequest);
                    }
                } , "", "", "");
                // Returning true consumes the long press, so the plain click listener does not
                // also fire.
                return true;
            }
        });
    }

}
