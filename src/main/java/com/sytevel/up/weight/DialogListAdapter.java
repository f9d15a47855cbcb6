/*
 * Shows a list of strings in a vlayout delegate adapter, inflating item_dialog_list_layout for
 * every row and writing each string into its mMessage text view through ViewUtils.
 */
package com.sytevel.up.weight;

import android.app.Activity;

import com.alibaba.android.vlayout.LayoutHelper;
import com.sytevel.lib_base.base.BaseDelegateAdapter;
import com.sytevel.lib_base.base.BaseRecyclerHolder;
import com.sytevel.lib_utils.view.ViewUtils;
import com.sytevel.up.R;

import java.util.List;

public class DialogListAdapter extends BaseDelegateAdapter<String> {
    public DialogListAdapter(Activity mActivity, List<String> stringList, LayoutHelper layoutHelper, int count) {
        super(mActivity, stringList, layoutHelper, count);
    }

    @Override
    protected int getLayoutId(int viewType) {
        // viewType is ignored, so every row shares this single layout.
        return R.layout.item_dialog_list_layout;
    }

    @Override
    protected void bindItem(BaseRecyclerHolder holder, int position, String bean) {
        ViewUtils.setViewText(holder.getTextView(R.id.mMessage),
                bean);
    }
}
