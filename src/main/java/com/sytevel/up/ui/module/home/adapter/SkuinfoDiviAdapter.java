/*
 * Binds a list of strings into item_divid_skuinfo rows, one row per string, and the tag given at
 * construction decides which of two views each row shows. With the tag "shopcart" the name text is
 * shown and the number layout hidden; with any other tag it is the reverse. The string is written
 * into the name view on every bind, even when that view is hidden.
 */
package com.sytevel.up.ui.module.home.adapter;

import android.app.Activity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.alibaba.android.vlayout.LayoutHelper;
import com.sytevel.lib_base.base.BaseDelegateAdapter;
import com.sytevel.lib_base.base.BaseRecyclerHolder;
import com.sytevel.lib_utils.view.ViewUtils;
import com.sytevel.up.R;
import com.sytevel.up.ui.module.home.listener.OnCountChangeListener;

import java.util.List;

public class SkuinfoDiviAdapter extends BaseDelegateAdapter<String> {

    private TextView nameView;
    private LinearLayout numberLayout;
    private com.sytevel.up.ui.module.home.listener.OnCountChangeListener listener;
    /**
     * Same list that was handed to the base class; bindItem reads each row's text from it by
     * position.
     */
    private List<String> items3;
    private String source;

    public SkuinfoDiviAdapter(Activity context, List<String> items, LayoutHelper helper, String tag,
                              OnCountChangeListener listener) {
        super(context, items, helper, items.size());
        this.items3 = items;
        this.source = tag;
        this.listener = listener;
    }

    @Override
    protected int getLayoutId(int viewType) {
        return R.layout.item_divid_skuinfo;
    }

    @Override
    protected void bindItem(BaseRecyclerHolder holder, final int position, String item) {
        // These fields are overwritten on every bind, so they only ever refer to the views of the
        // row bound last.
        nameView = holder.getTextView(R.id.tv_info_name);
        numberLayout = (LinearLayout) holder.getView(R.id.ll_number);
        ViewUtils.setViewText(nameView, items3.get(position));
        // The tag must be non-null because equals is called on it. Both branches set both views,
        // so a recycled row never keeps the other mode's visibility.
        if(source.equals("shopcart")){
            ViewUtils.setViewVisibility(numberLayout, View.GONE);
            ViewUtils.setViewVisibility(nameView, View.VISIBLE);
        } else {
            ViewUtils.setViewVisibility(numberLayout, View.VISIBLE);
            ViewUtils.setViewVisibility(nameView, View.GONE);
        }
    }

}
