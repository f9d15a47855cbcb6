/*
 * Shows one group of specification options as tappable labels and passes each tap to an
 * OnCountChangeListener as the option position and this group's index. How a label looks comes
 * from each spec's isHight and isSelect flags, set outside this adapter. When there is only one
 * group with one option, that option is drawn as chosen and disabled. The item count is fixed from
 * specBean.size() at construction.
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

public class GroupSkuinfoTwoAdapter extends BaseDelegateAdapter<GroupBuyGoodsResponse.PriceListBeanX.SpecificationListBeanX> {
    /**
     * Label of the last bound row; each bind overwrites it, and click handling does not use it.
     */
    private TextView label;
    private OnCountChangeListener selectListener;
    /**
     * Same list given to the base; bindItem reads from it by position rather than the bean
     * argument.
     */
    private List<GroupBuyGoodsResponse.PriceListBeanX.SpecificationListBeanX> specs;
    /**
     * Index of this group, sent back with every tap so the listener knows which group was tapped.
     */
    private int groupIndex;
    /**
     * Every spec group; only its size is read here, to spot the single-group case.
     */
    List<List<GroupBuyGoodsResponse.PriceListBeanX.SpecificationListBeanX>> groups;

    public GroupSkuinfoTwoAdapter(Activity context, List<GroupBuyGoodsResponse.PriceListBeanX.SpecificationListBeanX> specBean,
                                  List<List<GroupBuyGoodsResponse.PriceListBeanX.SpecificationListBeanX>> groups,
                                  com.alibaba.android.vlayout.LayoutHelper layoutHelper, int groupIndex, OnCountChangeListener listener) {
        // specBean must not be null, since its size sets the item count.
        super(context, specBean, layoutHelper, specBean.size());
        this.groupIndex = groupIndex;
        this.specs = specBean;
        this.selectListener = listener;
        this.groups = groups;
    }

    @Override
    protected int getLayoutId(int viewType) {
        return R.layout.item_skuinfo;
    }

    @Override
    protected void bindItem(BaseRecyclerHolder holder, int position, GroupBuyGoodsResponse.PriceListBeanX.SpecificationListBeanX bean) {
        label = holder.getTextView(R.id.tv_info);
        GroupBuyGoodsResponse.PriceListBeanX.SpecificationListBeanX mBean = specs.get(position);
        label.setText(mBean.getName());
        // One group with one option is always shown as chosen and disabled, so the user cannot tap
        // it.
        if (groups.size() == 1 && specs.size() == 1) {
            label.setTextColor(context.getResources().getColor(R.color.c_FFFFFF));
            label.setBackgroundResource(R.drawable.via_btn_shape_18_ffac2e);
            label.setEnabled(false);
        } else {
            // isHight decides whether the option is enabled; disabled options get the grey
            // background.
            if (mBean.isHight()) {
                label.setEnabled(true);
                label.setBackgroundResource(R.drawable.via_btn_shape_20_f8f8f8_stroke_a4a4a4a);
            } else {
                label.setEnabled(false);
                label.setBackgroundResource(R.drawable.via_btn_shape_18_d7d7d7);
            }
            // Selected styling runs after the line above, so it overrides that background;
            // unselected text is grey.
            if(mBean.isSelect()){
                label.setTextColor(context.getResources().getColor(R.color.c_FFFFFF));
                label.setBackgroundResource(R.drawable.via_btn_shape_18_ffac2e);
            }else {
                label.setTextColor(context.getResources().getColor(R.color.c_A4A4A4));
            }
        }
        // A new listener per bind captures this row's position.
        label.setOnClickListener(new ItemClickListener(position, groupIndex));
    }

    /**
     * Holds one row's position and group index and forwards them to selectListener on tap;
     * selectListener must not be null.
     */
    class ItemClickListener implements View.OnClickListener {
        private int position;
        private int groupIndex;

        public ItemClickListener(int position, int groupIndex) {
            this.position = position;
            this.groupIndex = groupIndex;
        }

        @Override
        public void onClick(View v) {
            selectListener.onCountChanged(position, groupIndex);
        }
    }
}
