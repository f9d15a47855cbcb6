/*
 * Shows a string in a no-data item layout: every position inflates the same layout, and binding
 * writes the item's string into its text view.
 */
package com.sytevel.lib_base.adapter;

import com.sytevel.lib_base.R;
import com.sytevel.lib_base.base.BaseDelegateAdapter;
import com.sytevel.lib_base.base.BaseRecyclerHolder;

public class FeatureRightNoDataAdapter extends BaseDelegateAdapter<String>{
    @Override
    protected int getLayoutId(int position) {
        return R.layout.item_no_data;
    }

    @Override
    protected void bindItem(BaseRecyclerHolder holder, int position, String s) {
        holder.getTextView(R.id.tv_nodata).setText(s);
    }

    protected FeatureRightNoDataAdapter() {
        super(null,null,null,0);
    }
}
