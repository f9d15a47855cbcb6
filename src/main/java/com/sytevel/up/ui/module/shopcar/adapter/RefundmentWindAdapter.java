/*
 * Lists after-sale reason options, each row showing the reason's content and a checked or
 * unchecked icon chosen from that item's own select flag.
 */
package com.sytevel.up.ui.module.shopcar.adapter;

import android.app.Activity;

import com.sytevel.lib_base.base.BaseDelegateAdapter;
import com.sytevel.lib_base.base.BaseRecyclerHolder;
import com.sytevel.lib_commom.api.newApi.response.ApplyAfterResonResponse;
import com.sytevel.lib_utils.view.ViewUtils;
import com.sytevel.up.R;

import java.util.List;

public class RefundmentWindAdapter extends BaseDelegateAdapter<ApplyAfterResonResponse> {
    private int selectedIndex = 1;



    public RefundmentWindAdapter(Activity activity, List<ApplyAfterResonResponse> infos, com.alibaba.android.vlayout.LayoutHelper layoutHelper, int splitCount, int selectedIndex) {
        // splitCount goes to BaseDelegateAdapter in the argument position where the other adapters
        // here pass infos.size().
        super(activity, infos, layoutHelper, splitCount);
        this.selectedIndex = selectedIndex;
    }

    @Override
    protected int getLayoutId(int type) {
        return R.layout.item_refundment_view_wind;
    }

    @Override
    protected void bindItem(BaseRecyclerHolder holder, int position, ApplyAfterResonResponse data) {
        ViewUtils.setViewText(holder.getView(R.id.tv_title), data.getContent());
        // The icon follows each item's isSelect flag, so changing the selection means updating the
        // items and rebinding the rows.
        if (data.isSelect()) {
            holder.getImageView(R.id.iv_select).setImageResource(R.mipmap.agree_protocol);
        } else {
            holder.getImageView(R.id.iv_select).setImageResource(R.mipmap.unagree_protocol);
        }


    }


}
