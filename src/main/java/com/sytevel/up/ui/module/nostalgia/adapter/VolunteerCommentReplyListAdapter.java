/*
 * Binds reply rows with the user name, content and avatar, filling the time view from the
 * replyTime field rather than from the reply itself. Unlike VolunteerCommentReplyAdapter, it shows
 * names without masking and loads avatars through loadImage with no default fallback.
 */
package com.sytevel.up.ui.module.nostalgia.adapter;

import android.widget.ImageView;
import android.widget.TextView;

import com.sytevel.lib_base.base.BaseRecyclerAdapter;
import com.sytevel.lib_base.base.BaseRecyclerHolder;
import com.sytevel.lib_commom.helper.ImageLoader;
import com.sytevel.lib_commom.api.newApi.response.CountryCommentList;
import com.sytevel.up.R;

public class VolunteerCommentReplyListAdapter extends BaseRecyclerAdapter<CountryCommentList.ContentBean.ChildrenBean> {

    @Override
    protected int getLayoutId(int viewType) {
        return R.layout.item_volunteer_comment_reply;
    }


    @Override
    protected void convert(BaseRecyclerHolder holder, int position, CountryCommentList.ContentBean.ChildrenBean bean) {
        ImageView mCircleImageView = holder.getImageView(R.id.mCircleImageView);
        TextView tv_name = holder.getTextView(R.id.tv_name);
        TextView tv_content = holder.getTextView(R.id.tv_content);
        TextView tv_time = holder.getTextView(R.id.tv_time);
        TextView tv_reply_to = holder.getTextView(R.id.tv_reply_to);

        setTextOrEmpty(tv_name, bean.getUserName());
        setTextOrEmpty(tv_content, bean.getContent());
        // replyTime is one value for the whole adapter, so every row shows the same time text.
        setTextOrEmpty(tv_time, "" + replyTime);
        ImageLoader.loadImage(activity, bean.getUserAvatar(), mCircleImageView);
    }
    private void setTextOrEmpty(TextView textView, String value) {
        if (textView != null) {
            // Null becomes an empty string so recycled rows are cleared.
            textView.setText((value == null) ? "" : value);

        }
    }

    private String replyTime;

    protected VolunteerCommentReplyListAdapter() {
        // Both the activity and the list are passed to the base as null.
        super(null, null);
    }
}
