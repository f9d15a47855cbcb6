/*
 * Binds the reply rows inside a comment: the masked replier name, the reply text, a line with the
 * reply time followed by the masked name of the parent commenter, and an avatar. The parent name
 * is passed into the constructor once and is shared by every row.
 */
package com.sytevel.up.ui.module.nostalgia.adapter;

import android.app.Activity;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.sytevel.lib_base.base.BaseRecyclerAdapter;
import com.sytevel.lib_base.base.BaseRecyclerHolder;
import com.sytevel.lib_commom.helper.ImageLoader;
import com.sytevel.lib_commom.api.newApi.response.CountryCommentList;
import com.sytevel.lib_utils.PayType;
import com.sytevel.lib_utils.format.FormatUtils;
import com.sytevel.up.R;

import java.util.List;
import java.util.Random;

public class VolunteerCommentReplyAdapter extends BaseRecyclerAdapter<CountryCommentList.ContentBean.ChildrenBean> {
    /**
     * Held once per adapter, since every reply in the list answers the same top-level comment.
     */
    private String replyToUserName;

    @Override
    protected int getLayoutId(int viewType) {
        return R.layout.item_volunteer_comment_reply;
    }

    public VolunteerCommentReplyAdapter(Activity activity, List<CountryCommentList.ContentBean.ChildrenBean> list, String replyToUserName) {
        super(activity, list);
        this.replyToUserName = replyToUserName;
    }

    @Override
    protected void convert(BaseRecyclerHolder holder, final int position, final CountryCommentList.ContentBean.ChildrenBean bean) {

        ImageView mCircleImageView = holder.getImageView(R.id.mCircleImageView);
        TextView tv_name = holder.getTextView(R.id.tv_name);
        TextView tv_content = holder.getTextView(R.id.tv_content);
        TextView tv_time = holder.getTextView(R.id.tv_time);
        TextView tv_reply_to = holder.getTextView(R.id.tv_reply_to);

        // The replier's name goes through FormatUtils.maskPhoneNumber before it is shown, not the
        // raw user name.
        setTextOrEmpty(tv_name, FormatUtils.maskPhoneNumber(bean.getUserName()));
        setTextOrEmpty(tv_content, bean.getContent());

        // The per-row line is always hidden; the parent list draws dividers with its own item
        // decoration.
        holder.getView(R.id.v_line).setVisibility(View.GONE);
        // The time view shows the creation time with no separator, then the masked parent name,
        // then a colon. A null time becomes the text "null" through string concatenation instead
        // of being blanked.
        setTextOrEmpty(tv_time, "" + bean.getCreateTime() + ""+ FormatUtils.maskPhoneNumber(this.replyToUserName) +":");


        if (bean.getUserAvatar() == null) {
            // Same fallback as the comment rows: a random default avatar at index 1 to 12 when
            // none is given.
            ImageLoader.loadThumbnail(activity, PayType.defaultAvatars[new Random().nextInt(12) + 1], mCircleImageView);
        } else {
            ImageLoader.loadThumbnail(activity, bean.getUserAvatar() , mCircleImageView);
        }
    }


    private void setTextOrEmpty(TextView textView, String value) {
        if (textView != null) {
            textView.setText((value == null) ? "" : value);

        }
    }
}
