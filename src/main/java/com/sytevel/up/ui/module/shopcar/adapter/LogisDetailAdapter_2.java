/*
 * Lists the tracking events of a shipment, one row per event, showing its remark and its time. The
 * base adapter supplies the list items, and bindItem styles each row by position. Row 0 hides its
 * connecting line, gets dark text and a check icon. Every other row shows the line and has no
 * icon.
 */
package com.sytevel.up.ui.module.shopcar.adapter;

import android.app.Activity;
import android.content.Context;
import android.view.View;
import android.widget.TextView;

import com.alibaba.android.vlayout.LayoutHelper;
import com.sytevel.lib_base.base.BaseDelegateAdapter;
import com.sytevel.lib_base.base.BaseRecyclerHolder;
import com.sytevel.lib_commom.api.newApi.response.LogisDetailResponse;
import com.sytevel.lib_utils.view.ViewUtils;
import com.sytevel.up.R;

import java.util.List;

public class LogisDetailAdapter_2 extends BaseDelegateAdapter<LogisDetailResponse.DataBean.ListBean> {
    private Context context2;

    /**
     * Overwritten on every bind, so these two fields only ever point at the views of the row bound
     * last.
     */
    private TextView positionText;
    private TextView timeText;

    private int itemCount2;

    public LogisDetailAdapter_2(Activity context, List<LogisDetailResponse.DataBean.ListBean> list, LayoutHelper helper) {
        super(context, list, helper, list.size());
        // Taken from the list at construction; later changes to the list do not update it.
        itemCount2 = list.size();
        context2 = context;
    }

    @Override
    protected int getLayoutId(int viewType) {
        return R.layout.item_logis_detail_2;
    }

    @Override
    protected void bindItem(BaseRecyclerHolder holder, int position, LogisDetailResponse.DataBean.ListBean bean) {
        positionText = holder.getTextView(R.id.tv_postion);
        timeText = holder.getTextView(R.id.tv_time);
        ViewUtils.setViewText(positionText, bean.getRemark());
        ViewUtils.setViewText(timeText, bean.getDatetime());
        // Only position 0 gets the highlighted look; the other rows set the line and the icon but
        // leave the text colour as it is.
        if (position == 0) {
            holder.getView(R.id.v_line).setVisibility(View.GONE);
            positionText.setTextColor(context2.getResources().getColor(R.color.c_101010));
            timeText.setTextColor(context2.getResources().getColor(R.color.c_101010));
            holder.getImageView(R.id.iv_status).setImageResource(R.mipmap.agree_protocol);
        } else {
            holder.getView(R.id.v_line).setVisibility(View.VISIBLE);
            holder.getImageView(R.id.iv_status).setImageDrawable(null);
        }
    }


}
