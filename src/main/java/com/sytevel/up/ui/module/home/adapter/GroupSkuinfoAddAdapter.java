/*
 * Drives a quantity stepper (minus button, count text, plus button) for a group-buy product and
 * keeps the count within the stock of the price entry that matches the user's chosen
 * specifications. A caller registers a listener with setItemClickListener, then calls
 * updateSkuSelection with the price list and the chosen specs. That method finds the matching
 * entry through matchesSpecs and stores it in selectedSku. Later binds and minus or plus clicks
 * read the count from numberText, clamp it against selectedSku.getNum() and report the result
 * through onSkuChanged.
 */
package com.sytevel.up.ui.module.home.adapter;

import android.app.Activity;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.sytevel.lib_base.base.BaseDelegateAdapter;
import com.sytevel.lib_base.base.BaseRecyclerHolder;
import com.sytevel.lib_commom.api.newApi.response.GroupBuyGoodsResponse;
import com.sytevel.lib_utils.LogUtils;
import com.sytevel.lib_utils.view.ViewUtils;
import com.sytevel.up.R;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class GroupSkuinfoAddAdapter extends BaseDelegateAdapter<GroupBuyGoodsResponse.GroupProductBean.PriceListBean> implements View.OnClickListener {
    /**
     * Receives every count change; while null, counts are only written to the text view and nobody
     * is told.
     */
    private OnSkuChangeListener skuChangeListener = null;
    /**
     * Price entry chosen by the last updateSkuSelection call, or null before any call or when
     * nothing matched; null switches the click handlers to unbounded stepping without callbacks.
     */
    private GroupBuyGoodsResponse.GroupProductBean.PriceListBean selectedSku = null;
    /**
     * Count view of the most recently bound row, assigned in bindItem; onClick and
     * updateSkuSelection read and write this one view, so a row must have been bound first.
     */
    private TextView numberText;
    /**
     * Chosen specs from the last updateSkuSelection call, cleared and rebuilt on each call.
     */
    private List<GroupBuyGoodsResponse.GroupProductBean.PriceListBean.SpecificationListBean> selectedSpecs = new ArrayList<>();


    public GroupSkuinfoAddAdapter(Activity context, List<GroupBuyGoodsResponse.GroupProductBean.PriceListBean> infoSku,
                                  com.alibaba.android.vlayout.LayoutHelper layoutHelper, int count) {
        super(context, infoSku, layoutHelper, count);
    }

    @Override
    protected int getLayoutId(int viewType) {
        return R.layout.item_sku_sub_layout;
    }

    @Override
    protected void bindItem(BaseRecyclerHolder holder, int position, GroupBuyGoodsResponse.GroupProductBean.PriceListBean bean) {
        // Wires both buttons to this adapter, then rechecks the shown count against the matched
        // entry's stock.
        ImageView minus = holder.getImageView(R.id.iv_item_shopcart_cloth_minus);
        numberText = holder.getTextView(R.id.et_item_shopcart_cloth_num);
        ImageView add = holder.getImageView(R.id.iv_item_shopcart_cloth_add);
        minus.setOnClickListener(this);
        add.setOnClickListener(this);
        if (selectedSku != null) {
            String count = numberText.getText().toString();
            try {
                int selectedNum = Integer.parseInt(count);
                // Over-stock counts are pulled back; with text "5" and getNum() 3 the text becomes
                // "3" and the listener gets 3, otherwise the current count is reported unchanged.
                if (selectedNum > selectedSku.getNum()) {
                    numberText.setText(selectedSku.getNum() + "");
                    if (skuChangeListener != null) {
                        skuChangeListener.onSkuChanged(selectedSku.getNum(), selectedSku);
                    }
                } else {
                    if (skuChangeListener != null) {
                        skuChangeListener.onSkuChanged(selectedNum, selectedSku);
                    }
                }
            } catch (NumberFormatException e) {
                e.printStackTrace();
            }
        }
    }

    @Override
    public void onClick(View v) {
        // Unparsable or empty text counts as 0 for the steps below.
        String count = numberText.getText().toString();
        int selectedNum = 0;
        try {
            selectedNum = Integer.parseInt(count);
        } catch (NumberFormatException e) {
            e.printStackTrace();
        }
        switch (v.getId()) {
            case R.id.iv_item_shopcart_cloth_minus:
                // With stock above zero the count never drops below 1: 3 becomes 2, 1 stays 1, and
                // 0 or empty becomes 1.
                if (selectedSku != null) {
                    if (selectedSku.getNum() > 0) {
                        if (selectedNum > 1) {
                            selectedNum--;
                            ViewUtils.setViewText(numberText, selectedNum + "");
                        } else {
                            selectedNum = 1;
                            ViewUtils.setViewText(numberText, selectedNum + "");
                        }
                    } else {
                        // With zero stock the count steps down toward 0, and an already-zero or
                        // empty count leaves the text empty.
                        if (selectedNum > 0) {
                            selectedNum--;
                            ViewUtils.setViewText(numberText, selectedNum + "");
                        } else {
                            ViewUtils.setViewText(numberText, "");
                        }
                    }
                    // The listener hears about every minus click while an entry is matched, even
                    // when the value did not move.
                    if (skuChangeListener != null) {
                        skuChangeListener.onSkuChanged(selectedNum, selectedSku);
                    }
                } else {
                    // Without a matched entry minus only steps down while above 1, and no callback
                    // is made.
                    if (selectedNum > 1) {
                        selectedNum--;
                        ViewUtils.setViewText(numberText, selectedNum + "");
                    }
                }
                break;
            case R.id.iv_item_shopcart_cloth_add:
                if (selectedSku != null) {
                    // Plus is capped at stock; with getNum() 3, a count of 2 becomes 3 and a count
                    // of 3 stays 3.
                    if (selectedNum < selectedSku.getNum()) {
                        selectedNum++;
                        ViewUtils.setViewText(numberText, selectedNum + "");
                    } else {
                        ViewUtils.setViewText(numberText, selectedSku.getNum() + "");
                    }
                    if (skuChangeListener != null) {
                        skuChangeListener.onSkuChanged(selectedNum, selectedSku);
                    }
                } else {
                    // Without a matched entry plus has no upper bound and the listener is not
                    // called.
                    selectedNum++;
                    ViewUtils.setViewText(numberText, selectedNum + "");
                }
                break;
        }
    }

    /**
     * Callback carrying the new count and the price entry it applies to.
     */
    public interface OnSkuChangeListener {
        void onSkuChanged(int count, GroupBuyGoodsResponse.GroupProductBean.PriceListBean infoSku);
    }

    /**
     * Resets the selection, collects the chosen specs, picks the first entry in skuList whose
     * specs contain all of them, and reports a starting count of 1 when that entry has stock.
     */
    public void updateSkuSelection(List<GroupBuyGoodsResponse.GroupProductBean.PriceListBean> skuList, Map<Integer, GroupBuyGoodsResponse.GroupProductBean.PriceListBean.SpecificationListBean> map) {
        selectedSpecs.clear();
        selectedSku = null;
        // Map keys are ignored; each value is put at the front of selectedSpecs, which
        // matchesSpecs does not depend on since it checks every spec.
        if (map != null && map.size() > 0) {
            for (Integer key : map.keySet()) {
                GroupBuyGoodsResponse.GroupProductBean.PriceListBean.SpecificationListBean spec = map.get(key);
                LogUtils.logError("1111111111111111111111111111111111111", spec.getName() + spec.getParentId());
                selectedSpecs.add(0, spec);
            }
        }

        // skuList must not be null; an empty or null map leaves selectedSpecs empty, matchesSpecs
        // then returns false for every entry and selectedSku stays null.
        for (int i = 0; i < skuList.size(); i++) {
            if (matchesSpecs(skuList.get(i).getSpecificationList(), selectedSpecs)) {
                selectedSku = skuList.get(i);
                LogUtils.logError("3333333333333333333333", selectedSku.toString());
                break;
            }
        }
        // Nothing happens without a listener, even if an entry matched; a zero-stock match clears
        // the count text instead of calling back.
        if (skuChangeListener != null && selectedSku != null) {
            if (selectedSku.getNum() > 0) {
                skuChangeListener.onSkuChanged(1, selectedSku);
            } else {
                ViewUtils.setViewText(numberText, "");
            }
        }
    }

    /**
     * Stores the listener used by bindItem, onClick and updateSkuSelection; a later call replaces
     * the earlier one.
     */
    public void setItemClickListener(OnSkuChangeListener skuChangeListener) {
        this.skuChangeListener = skuChangeListener;
    }

    /**
     * Joins the entry's specs into one string as id plus name followed by "-", in reverse list
     * order, then requires each selected spec's id plus name to occur in it; specs
     * (1,"Red"),(2,"L") give "2L-1Red-", so selected (1,"Red") matches and (3,"Red") does not.
     */
    public synchronized <T extends Comparable<T>> boolean matchesSpecs(List<GroupBuyGoodsResponse.GroupProductBean.PriceListBean.SpecificationListBean> skuSpecs, List<GroupBuyGoodsResponse.GroupProductBean.PriceListBean.SpecificationListBean> selectedSpecs) {
        String str = "";
        if (skuSpecs != null && skuSpecs.size() > 0) {
            for (int i = 0; i < skuSpecs.size(); i++) {
                str = skuSpecs.get(i).getId() + skuSpecs.get(i).getName() + "-" + str;
            }
        }
        if (selectedSpecs != null && selectedSpecs.size() > 0) {
            // isln turns true on the first loop pass, so a non-empty selection whose specs are all
            // found returns true, while a null or empty selection returns false.
            boolean isln = false;
            for (int i = 0; i < selectedSpecs.size(); i++) {
                isln = true;
                if (!str.contains(selectedSpecs.get(i).getId() + selectedSpecs.get(i).getName())) {
                    return false;
                }
            }
            return isln;
        }
        return false;
    }
}
