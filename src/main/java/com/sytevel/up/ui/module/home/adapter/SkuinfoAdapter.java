/*
 * Shows the options of one specification group as tappable labels, one row per option, and reports
 * each tap to a callback with the option's position and the group's index. The caller passes every
 * group so that goods with just one group holding one option can show that option as fixed and
 * selected. Otherwise option flags drive the styling: a non-highlighted option is disabled with a
 * grey background, and a selected option gets white text on the selected background.
 */
package com.sytevel.up.ui.module.home.adapter;

import android.app.Activity;
import android.view.View;
import android.widget.TextView;

import com.alibaba.android.vlayout.LayoutHelper;
import com.sytevel.lib_base.base.BaseDelegateAdapter;
import com.sytevel.lib_base.base.BaseRecyclerHolder;
import com.sytevel.lib_commom.api.sytevel.goods.response.CommonGoodsDetealResponse;
import com.sytevel.up.R;
import com.sytevel.up.ui.module.home.listener.OnCountChangeListener;

import java.util.List;

public class SkuinfoAdapter extends BaseDelegateAdapter<CommonGoodsDetealResponse.PriceListBean.SpecificationListBean> {
    private TextView nameText;
    private int groupIndex;
    private List<CommonGoodsDetealResponse.PriceListBean.SpecificationListBean> specList;
    private List<List<CommonGoodsDetealResponse.PriceListBean.SpecificationListBean>> specGroups;
    private OnCountChangeListener selectListener = null;

    public SkuinfoAdapter(Activity context, List<CommonGoodsDetealResponse.PriceListBean.SpecificationListBean> list,
                          List<List<CommonGoodsDetealResponse.PriceListBean.SpecificationListBean>> specGroups,
                          LayoutHelper layoutHelper, int groupIndex, OnCountChangeListener selectListener) {
        // The base gets this group's list size as its item count, so the list must be non-null.
        super(context, list, layoutHelper, list.size());
        this.groupIndex = groupIndex;
        this.specList = list;
        this.specGroups = specGroups;
        this.selectListener = selectListener;
    }

    @Override
    protected int getLayoutId(int viewType) {
        return R.layout.item_skuinfo;
    }

    @Override
    protected void bindItem(final BaseRecyclerHolder holder, final int position, CommonGoodsDetealResponse.PriceListBean.SpecificationListBean item) {
        // nameText is overwritten on every bind and is only used within this method.
        nameText = holder.getTextView(R.id.tv_info);
        CommonGoodsDetealResponse.PriceListBean.SpecificationListBean specItem = specList.get(position);
        nameText.setText(specItem.getName());
        // One group holding one option: the label is styled as selected and disabled, so Android
        // delivers no clicks to it.
        if (specGroups.size() == 1 && specList.size() == 1) {
            nameText.setTextColor(context.getResources().getColor(R.color.c_FFFFFF));
            nameText.setBackgroundResource(R.drawable.via_btn_shape_18_ffac2e);
            nameText.setEnabled(false);
        } else {
            // The highlight flag sets the enabled state and base background first; the selection
            // check after it can then replace that background with the selected style.
            if (specItem.isHight()) {
                nameText.setEnabled(true);
                nameText.setBackgroundResource(R.drawable.via_btn_shape_20_f8f8f8_stroke_a4a4a4a);
            } else {
                nameText.setEnabled(false);
                nameText.setBackgroundResource(R.drawable.via_btn_shape_18_d7d7d7);
            }
            if (specItem.isSelect()) {
                nameText.setTextColor(context.getResources().getColor(R.color.c_FFFFFF));
                nameText.setBackgroundResource(R.drawable.via_btn_shape_18_ffac2e);
            } else {
                nameText.setTextColor(context.getResources().getColor(R.color.c_A4A4A4));
            }
        }
        // Each bind attaches a new listener carrying this row's position, which replaces the one
        // left on a reused view.
        nameText.setOnClickListener(new ItemClickListener(position, groupIndex));

    }

    class ItemClickListener implements View.OnClickListener {

        private int position;
        private int groupIndex;

        public ItemClickListener(int position, int groupIndex) {
            this.position = position;
            this.groupIndex = groupIndex;
        }

        @Override
        public void onClick(View v) {
            // The callback is called without a null check, so selectListener must be supplied
            // whenever options can be tapped.
            selectListener.onCountChanged(position, groupIndex);
        }
    }
}
