/*
 * Shows the options of one specification group as buttons in a vlayout-based adapter and reports
 * taps through OnCountChangeListener. Each button's look comes from the option's isHight and
 * isSelect flags, except that a product with one group holding one option shows that option as
 * selected and not clickable. A tap only reports its position and groupIndex; the adapter itself
 * changes no selection state.
 */
package com.sytevel.up.ui.module.home.adapter;

import android.app.Activity;
import android.view.View;
import android.widget.TextView;

import com.sytevel.lib_base.base.BaseDelegateAdapter;
import com.sytevel.lib_base.base.BaseRecyclerHolder;
import com.sytevel.lib_commom.api.newApi.response.GroupBuyGoodsResponse;
import com.sytevel.up.R;
import com.sytevel.up.ui.module.home.listener.OnCountChangeListener;

import java.util.List;

/**
 * Sku基本信息
 */
public class GroupSkuinfoAdapter extends BaseDelegateAdapter<GroupBuyGoodsResponse.GroupProductBean.PriceListBean.SpecificationListBean> {

    /**
     * All specification groups of the product; only its size is read, to detect the single-group
     * case.
     */
    private List<List<GroupBuyGoodsResponse.GroupProductBean.PriceListBean.SpecificationListBean>> specGroups;
    /**
     * This group's options, the same list handed to the base class.
     */
    private List<GroupBuyGoodsResponse.GroupProductBean.PriceListBean.SpecificationListBean> specList;
    /**
     * Overwritten on every bind, so it holds the view of the last bound row.
     */
    private TextView skuTextView;
    /**
     * Identifies this adapter's group; passed with every tap report.
     */
    private int groupIndex;
    private OnCountChangeListener listener;

    public GroupSkuinfoAdapter(Activity context, List<GroupBuyGoodsResponse.GroupProductBean.PriceListBean.SpecificationListBean> specList,
                               List<List<GroupBuyGoodsResponse.GroupProductBean.PriceListBean.SpecificationListBean>> specGroups,
                               com.alibaba.android.vlayout.LayoutHelper layoutHelper, int groupIndex, OnCountChangeListener listener) {
        // The item count is the option count, so specList must be non-null.
        super(context, specList, layoutHelper, specList.size());
        this.groupIndex = groupIndex;
        this.specList = specList;
        this.specGroups = specGroups;
        this.listener = listener;
    }

    @Override
    protected int getLayoutId(int viewType) {
        return R.layout.item_skuinfo;
    }

    @Override
    protected void bindItem(BaseRecyclerHolder holder, int position, GroupBuyGoodsResponse.GroupProductBean.PriceListBean.SpecificationListBean bean) {
        this.skuTextView = holder.getTextView(R.id.tv_info);

        // The item is read from specList by position rather than from the bean parameter.
        GroupBuyGoodsResponse.GroupProductBean.PriceListBean.SpecificationListBean item = specList.get(position);

        skuTextView.setText(item.getName());

        // One group with one option means there is nothing to choose, so it is drawn selected and
        // disabled.
        if (specGroups.size() == 1 && specList.size() == 1) {
            //不能点
            skuTextView.setTextColor(context.getResources().getColor(R.color.c_FFFFFF));
            skuTextView.setBackgroundResource(R.drawable.via_btn_shape_18_ffac2e);
            skuTextView.setEnabled(false);

        } else {

            // Available options are clickable with an outlined background; unavailable ones are
            // disabled and grey.
            if (item.isHight()) {
                skuTextView.setEnabled(true);
                skuTextView.setBackgroundResource(R.drawable.via_btn_shape_20_f8f8f8_stroke_a4a4a4a);
            } else {
                skuTextView.setEnabled(false);
                skuTextView.setBackgroundResource(R.drawable.via_btn_shape_18_d7d7d7);
            }

            // The selected style is applied after the availability style, so a selected option
            // shows the selected background whatever its availability; enabled state still follows
            // isHight.
            if (item.isSelect()) {
                skuTextView.setTextColor(context.getResources().getColor(R.color.c_FFFFFF));
                skuTextView.setBackgroundResource(R.drawable.via_btn_shape_18_ffac2e);

            } else {
                skuTextView.setTextColor(context.getResources().getColor(R.color.c_A4A4A4));
            }

        }

        // A new listener per bind captures the row's position and this adapter's group index.
        skuTextView.setOnClickListener(new SpecClickListener(position, groupIndex));
    }

    class SpecClickListener implements View.OnClickListener {

        private int position;
        private int groupIndex;

        public SpecClickListener(int position, int groupIndex) {
            this.position = position;
            this.groupIndex = groupIndex;
        }

        @Override
        public void onClick(View view) {
            // Calls the outer adapter's listener, which must be non-null, with the captured
            // position and group index.
            listener.onCountChanged(position, groupIndex);
        }
    }
}
