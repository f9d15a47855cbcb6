/*
 * Lists replies from a CountryCommentList as rows of avatar, masked name, content and a time line.
 * The time line joins the masked creation time with the extraText given at construction.
 */
package com.sytevel.up.ui.module.home.adapter;

import android.app.Activity;
import android.widget.ImageView;

import com.alibaba.android.vlayout.LayoutHelper;
import com.sytevel.lib_base.base.BaseDelegateAdapter;
import com.sytevel.lib_base.base.BaseRecyclerHolder;
import com.sytevel.lib_commom.helper.ImageLoader;
import com.sytevel.lib_commom.api.newApi.response.CountryCommentList;
import com.sytevel.lib_utils.format.FormatUtils;
import com.sytevel.lib_utils.view.ViewUtils;
import com.sytevel.up.R;

import java.util.List;

public class ContryMeanDetailAdapter_3 extends BaseDelegateAdapter<CountryCommentList.ContentBean> {
    /**
     * Appended after the creation time on every row. It is set once and shared by all rows.
     */
    private String extraText;

    public ContryMeanDetailAdapter_3(Activity activity, List<CountryCommentList.ContentBean> coupons, LayoutHelper layoutHelper, String extraText) {
        super(activity, coupons, layoutHelper, coupons.size());
        this.extraText = extraText;
    }

    @Override
    protected int getLayoutId(int viewType) {
        return R.layout.item_volunteer_comment_reply;
    }

    @Override
    protected void bindItem(BaseRecyclerHolder holder, final int position, final CountryCommentList.ContentBean bean) {
        ImageView head = holder.getImageView(R.id.mCircleImageView);
        ViewUtils.setViewText(holder.getTextView(R.id.tv_name), FormatUtils.maskPhoneNumber(bean.getUserName()));
        ViewUtils.setViewText(holder.getTextView(R.id.tv_content), bean.getContent());
        // The empty string literal adds nothing, so the two masked strings are joined directly
        // with no separator.
        ViewUtils.setViewText(holder.getTextView(R.id.tv_time),FormatUtils.maskPhoneNumber(bean.getCreateTime() )+ "" + FormatUtils.maskPhoneNumber(extraText));
        // Unlike the comment list, no default avatar is chosen here, and the bean's avatar value
        // goes straight to the loader.
        ImageLoader.loadThumbnail(context, bean.getUserAvatar(),head);
    }

}
