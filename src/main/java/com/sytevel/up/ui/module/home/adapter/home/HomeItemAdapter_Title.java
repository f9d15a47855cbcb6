/*
 * Binds HomeInfoResponse entries into item_home_title rows. Each row shows the bean's name as the
 * title and its brief as the subtitle. The list, layout helper and view count go unchanged to
 * BaseDelegateAdapter, and this class supplies only the layout and the per-item binding.
 */
package com.sytevel.up.ui.module.home.adapter.home;

import android.app.Activity;
import android.widget.TextView;

import com.alibaba.android.vlayout.LayoutHelper;
import com.sytevel.lib_base.base.BaseDelegateAdapter;
import com.sytevel.lib_base.base.BaseRecyclerHolder;
import com.sytevel.lib_commom.api.sytevel.goods.response.HomeInfoResponse;
import com.sytevel.lib_utils.view.ViewUtils;
import com.sytevel.up.R;

import java.util.List;

public class HomeItemAdapter_Title extends BaseDelegateAdapter<HomeInfoResponse.ListBean> {


    public HomeItemAdapter_Title(Activity context, List<HomeInfoResponse.ListBean> list, LayoutHelper layoutHelper, int viewCount) {
        super(context, list, layoutHelper, viewCount);
    }

    @Override
    protected int getLayoutId(int position) {
        return R.layout.item_home_title;
    }

    @Override
    protected void bindItem(BaseRecyclerHolder holder, int position, HomeInfoResponse.ListBean bean) {
        TextView mTitle = holder.getTextView(R.id.mTitle);
        TextView mSubject = holder.getTextView(R.id.mSubject);
        // Text is set through ViewUtils.setViewText and not directly on the TextViews.
        ViewUtils.setViewText(mTitle, bean.getName());
        ViewUtils.setViewText(mSubject, bean.getBrief());
    }
}
