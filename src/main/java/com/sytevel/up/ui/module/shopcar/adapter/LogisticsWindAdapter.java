/*
 * Binds a selectable list of logistics companies, one row per entry. Each row shows the company
 * text from getCom and a selected or unselected icon.
 */
package com.sytevel.up.ui.module.shopcar.adapter;

import android.app.Activity;

import com.alibaba.android.vlayout.LayoutHelper;
import com.sytevel.lib_base.base.BaseDelegateAdapter;
import com.sytevel.lib_base.base.BaseRecyclerHolder;
import com.sytevel.lib_commom.api.newApi.response.ApplyLogisListResponse;
import com.sytevel.lib_utils.view.ViewUtils;
import com.sytevel.up.R;

import java.util.List;

public class LogisticsWindAdapter extends BaseDelegateAdapter<ApplyLogisListResponse> {
    private int mode=1;

    public LogisticsWindAdapter(Activity context, List<ApplyLogisListResponse> list, LayoutHelper helper, int count, int mode) {
        super(context, list, helper, count);
        // Overrides the field's default of 1 with the caller's value.
        this.mode = mode;
    }

    @Override
    protected int getLayoutId(int viewType) {
        return R.layout.item_refundment_view_wind;
    }

    @Override
    protected void bindItem(BaseRecyclerHolder holder, int position, ApplyLogisListResponse bean) {
        ViewUtils.setViewText(holder.getView(R.id.tv_title),
                bean.getCom());
        // The selection state is read from the bean at bind time, so changing isSelect and
        // rebinding the row swaps the icon.
        if(bean.isSelect()){
            holder.getImageView(R.id.iv_select).setImageResource(R.mipmap.agree_protocol);
        }else{
            holder.getImageView(R.id.iv_select).setImageResource(R.mipmap.unagree_protocol);
        }
    }

}
