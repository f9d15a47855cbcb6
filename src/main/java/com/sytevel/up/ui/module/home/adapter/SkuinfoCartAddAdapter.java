/*
 * Runs the quantity stepper for a goods entry being edited in the cart, starting from the count
 * the caller passes in. updateSelection matches the selected specifications to the first price
 * entry that contains all of them. Binding and the add and minus buttons keep the count within
 * that entry's stock and report it with the entry to the registered listener. All three use the
 * text view stored at bind time, so a bind must come first.
 */
package com.sytevel.up.ui.module.home.adapter;

import android.app.Activity;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.alibaba.android.vlayout.LayoutHelper;
import com.sytevel.lib_base.base.BaseDelegateAdapter;
import com.sytevel.lib_base.base.BaseRecyclerHolder;
import com.sytevel.lib_commom.api.sytevel.goods.response.CommonGoodsDetealResponse;
import com.sytevel.lib_utils.LogUtils;
import com.sytevel.lib_utils.ToastUtils;
import com.sytevel.lib_utils.view.ViewUtils;
import com.sytevel.up.R;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class SkuinfoCartAddAdapter extends BaseDelegateAdapter<CommonGoodsDetealResponse.PriceListBean> implements View.OnClickListener {

    private OnCountChangeListener countListener = null;
    private TextView countText;
    private CommonGoodsDetealResponse.PriceListBean selectedPrice = null;
    private List<CommonGoodsDetealResponse.PriceListBean.SpecificationListBean> selectedSpecs = new ArrayList();
    /**
     * The count written into the field at every bind.
     */
    private int initialCount;

    public SkuinfoCartAddAdapter(Activity context, List<CommonGoodsDetealResponse.PriceListBean> list, LayoutHelper layoutHelper, int count,int enterCount) {
        super(context, list, layoutHelper, count);
        this.initialCount=enterCount;
    }

    @Override
    protected int getLayoutId(int viewType) {
        return R.layout.item_sku_sub_layout;
    }

    @Override
    protected void bindItem(BaseRecyclerHolder holder, int position, CommonGoodsDetealResponse.PriceListBean item) {
        ImageView less = holder.getImageView(R.id.iv_item_shopcart_cloth_minus);
        countText = holder.getTextView(R.id.et_item_shopcart_cloth_num);
        // Every bind rewrites the field with initialCount, so a count reached by clicking is
        // replaced whenever the row binds again.
        ViewUtils.setViewText(countText, initialCount + "");
        ImageView add = holder.getImageView(R.id.iv_item_shopcart_cloth_add);
        less.setOnClickListener(this);
        add.setOnClickListener(this);
        // The starting count is then clamped to the entry's stock, so initialCount 5 with stock 2
        // shows 2 and reports 2.
        if (selectedPrice != null) {
            String count = countText.getText().toString();
            try {
                int number = Integer.parseInt(count);
                if (number > selectedPrice.getNum()) {
                    countText.setText(selectedPrice.getNum() + "");
                    if (countListener != null) {
                        countListener.onCountChanged(selectedPrice.getNum(), selectedPrice);
                    }
                } else {
                    if (countListener != null) {
                        countListener.onCountChanged(number, selectedPrice);
                    }
                }
            } catch (NumberFormatException e) {
                e.printStackTrace();
            }

        }
    }

    @Override
    public void onClick(View v) {
        String count = countText.getText().toString();
        // Text that fails to parse is treated as 0.
        int number = 0;
        try {
            number = Integer.parseInt(count);
        } catch (NumberFormatException e) {
            e.printStackTrace();
        }
        switch (v.getId()) {
            case R.id.iv_item_shopcart_cloth_add:
                if (selectedPrice != null) {
                    // Below the stock the count rises by one; at the limit a toast is shown and
                    // the field is set to the stock. The listener receives number in both cases.
                    if (number < selectedPrice.getNum()) {
                        number++;
                        countText.setText(number + "");
                    } else {
                        ToastUtils.showToast(context,"");
                        countText.setText(selectedPrice.getNum() + "");
                    }
                    if (countListener != null) {
                        countListener.onCountChanged(number, selectedPrice);
                    }
                } else {
                    countText.setText(++number + "");
                }
                break;
            // Minus has a floor of 1 whatever the stock, and it reports even when no entry is
            // matched, passing a null entry to the listener.
            case R.id.iv_item_shopcart_cloth_minus:
                if (number > 1) {
                    number--;
                    countText.setText(number + "");
                } else {
                    number = 1;
                    countText.setText(1 + "");
                }
                if (countListener != null) {
                    countListener.onCountChanged(number, selectedPrice);
                }
                break;
        }
    }


    public void updateSelection(List<CommonGoodsDetealResponse.PriceListBean> mlist,
                                Map<Integer, CommonGoodsDetealResponse.PriceListBean.SpecificationListBean> mSeletedMap) {
        // Each call rebuilds the selection: every map value goes to the front of selectedSpecs,
        // then the first price entry whose specs contain all selected specs becomes selectedPrice.
        selectedSpecs.clear();
        selectedPrice = null;
        if (mSeletedMap != null && mSeletedMap.size() > 0) {
            for (Integer key : mSeletedMap.keySet()) {
                CommonGoodsDetealResponse.PriceListBean.SpecificationListBean spec = mSeletedMap.get(key);
                LogUtils.logError("1111111111111111111111111111111111111", spec.getName() + spec.getParentId());
                selectedSpecs.add(0, spec);
            }
        }
        for (int i = 0; i < mlist.size(); i++) {
            CommonGoodsDetealResponse.PriceListBean item = mlist.get(i);
            if (matchesSpecs(item.getSpecificationList(), selectedSpecs)) {
                selectedPrice = item;
                LogUtils.logError("3333333333333333333333", selectedPrice.toString());
                break;
            }
        }
        // With a listener and a matched entry, stock above 0 reports a count of 1 and leaves the
        // field's text alone, while no stock sets the field to 0; countText must come from an
        // earlier bind.
        if (countListener != null) {
            if (selectedPrice != null) {
                if (selectedPrice.getNum() > 0) {
                    countListener.onCountChanged(1, selectedPrice);
                } else {
                    countText.setText("0");
                }
            }
        }
    }

    public void setItemClickListener(OnCountChangeListener countListener) {
        this.countListener = countListener;
    }

    public interface OnCountChangeListener {
        void onCountChanged(int count, CommonGoodsDetealResponse.PriceListBean select);

    }

    /**
     * Matches by substring in the same way as the plain add adapter: specs 3/Red and 7/L build
     * 7L-3Red-, and each selected id plus name must appear in it. This version has no null or
     * empty guards, so both lists must be non-null, and an empty selection returns false.
     */
    public synchronized <T extends Comparable<T>> boolean matchesSpecs(List<CommonGoodsDetealResponse.PriceListBean.SpecificationListBean> specList,
                                                                       List<CommonGoodsDetealResponse.PriceListBean.SpecificationListBean> seletedSpecList) {
        boolean matchs = false;
        String showSpecString = "";
        for (int i = 0; i < specList.size(); i++) {
            showSpecString = specList.get(i).getId() + specList.get(i).getName() + "-" + showSpecString;
        }
        for (int i = 0; i < seletedSpecList.size(); i++) {
            if (showSpecString.contains(seletedSpecList.get(i).getId() + seletedSpecList.get(i).getName())) {
                matchs = true;
            } else {
                matchs = false;
                break;
            }
        }
        return matchs;
    }
}
