/*
 * Binds each top-level comment row: avatar, name, text, time, like count and like icon, plus a
 * nested list that shows at most the first two replies through VolunteerCommentReplyAdapter. Taps
 * on the like area and on a reply go to the CommentActionListener with the row position and the
 * comment. When no listener is set, a toast is shown instead. The nested adapter is rebuilt on
 * each bind because a recycled row can be showing a different comment.
 */
package com.sytevel.up.ui.module.nostalgia.adapter;

import android.app.Activity;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Html;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.sytevel.lib_base.base.BaseRecyclerAdapter;
import com.sytevel.lib_base.base.BaseRecyclerHolder;
import com.sytevel.lib_commom.helper.ImageLoader;
import com.sytevel.lib_commom.api.newApi.response.CountryCommentList;
import com.sytevel.lib_utils.DividerItemDecoration;
import com.sytevel.lib_utils.PayType;
import com.sytevel.lib_utils.ToastUtils;
import com.sytevel.up.R;

import java.util.ArrayList;
import java.util.Random;

public class VolunteerCommentListAdapter extends BaseRecyclerAdapter<CountryCommentList.ContentBean> {
    @Override
    protected int getLayoutId(int viewType) {
        return R.layout.item_volunteer_comment_list;
    }

    @Override
    protected void convert(BaseRecyclerHolder holder, final int position, final CountryCommentList.ContentBean bean) {

        ImageView mCircleImageView = holder.getImageView(R.id.mCircleImageView);
        ImageView iv_thumbs = holder.getImageView(R.id.iv_thumbs);
        TextView tv_name = holder.getTextView(R.id.tv_name);
        TextView tv_content = holder.getTextView(R.id.tv_content);
        TextView tv_time = holder.getTextView(R.id.tv_time);
        TextView tv_love_count = holder.getTextView(R.id.tv_love_count);
        LinearLayout ll_reply_info = (LinearLayout) holder.getView(R.id.ll_reply_info);
        RelativeLayout ll_click_love = (RelativeLayout) holder.getView(R.id.ll_click_love);
        RecyclerView mReplyRecyclerView = (RecyclerView) holder.getView(R.id.mReplyRecyclerView);
        LinearLayout ll_more_btn = (LinearLayout) holder.getView(R.id.ll_more_btn);
        TextView mCommentCount = holder.getTextView(R.id.mCommentCount);
        // A null avatar picks a random default: nextInt(12) + 1 gives an index from 1 to 12, so
        // index 0 of defaultAvatars is never chosen.
        if ( bean.getUserAvatar() == null) {
            // 没有头像时随机使用一个默认头像
            ImageLoader.loadThumbnail(activity, PayType.defaultAvatars[new Random().nextInt(12) + 1], mCircleImageView);
        } else {
            ImageLoader.loadThumbnail(activity, bean.getUserAvatar() , mCircleImageView);
        }
        setTextOrEmpty(tv_name, bean.getUserName());
        setTextOrEmpty(tv_content, bean.getContent());
        setTextOrEmpty(tv_time, bean.getCreateTime());
        // The like count is an int, so it is turned into a string first; a count of 0 shows as "0"
        // rather than empty.
        setTextOrEmpty(tv_love_count, String.valueOf(bean.getLikeCount()));
        mCommentCount.setText(Html.fromHtml(""));
        // Both branches set the icon, so a recycled row never keeps the like state of the comment
        // it showed before.
        iv_thumbs.setImageResource(bean.isLiked()? R.mipmap.pic_collect_yes : R.mipmap.pic_collect_no);
        // The button is reset to visible on every bind, and only the reply branch below can hide
        // it.
        ll_more_btn.setVisibility(View.VISIBLE);
        if (bean.getChildren() != null && bean.getChildren().size() > 0) {
            ll_reply_info.setVisibility(View.VISIBLE);
            ArrayList<CountryCommentList.ContentBean.ChildrenBean> temps = new ArrayList<>();
            temps.clear();
            // The bound is capped at two, so 5 replies copy only the first 2 into temps, and 1
            // reply copies just that one.
            for (int i = 0; i < (bean.getChildren().size() >= 2 ? 2 : bean.getChildren().size()); i++) {
                temps.add(bean.getChildren().get(i));
            }
            // With 5 replies the button stays visible; with 1 reply it is hidden. A comment with
            // exactly 2 replies also keeps it visible, even though both are already listed.
            ll_more_btn.setVisibility(bean.getChildren().size() >= 2 ? View.VISIBLE : View.GONE);

            // Vertical scrolling is disabled and auto-measure is turned on, so the nested list
            // takes the height of its rows and scrolling is left to the outer list.
            LinearLayoutManager layoutManager = new LinearLayoutManager(activity) {
                @Override
                public boolean canScrollVertically() {
                    return false;
                }
            };
            layoutManager.setAutoMeasureEnabled(true);
            mReplyRecyclerView.setLayoutManager(layoutManager);

            // The commenter's name is passed so that each reply row can show whom it answers.
            final VolunteerCommentReplyAdapter mReplyListAdapter = new VolunteerCommentReplyAdapter(activity, temps, bean.getUserName());
            // The RecyclerView is reused with its row, so adding a divider on every bind would
            // stack a new decoration each time; the count check keeps it to one.
            if (mReplyRecyclerView.getItemDecorationCount() == 0) mReplyRecyclerView.addItemDecoration(new DividerItemDecoration(activity, 1, 1.0F));
            mReplyRecyclerView.setAdapter(mReplyListAdapter);
            mReplyListAdapter.setOnItemClickListener(new OnItemClickListener() {
                @Override
                public void onItemClick(View view, int viewType) {
                    ///点击回复
                    if (listener != null) {
                        // The outer row position and the parent comment are passed along with the
                        // value the nested adapter reports, which arrives as clickChildPosition.
                        listener.onReplyClick(position, viewType, bean);
                    } else
                        ToastUtils.showToast(activity, "暂时不支持回复哦");
                }

            });

        } else {
            ll_reply_info.setVisibility(View.GONE);
        }

        if (ll_more_btn != null) {
            ll_more_btn.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                }
            });
        }

        if (ll_click_love != null) {
            ll_click_love.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // The position captured at bind time is the one reported, so the listener must
                    // look up the comment in its own data.
                    if (listener != null) {
                        listener.onLikeClick(position);
                    } else
                        ToastUtils.showToast(activity, "暂时不支持点赞哦");

                }
            });
        }


    }

    /**
     * Shared by both the like and the reply click handlers; while it is null, both fall back to a
     * toast.
     */
    private CommentActionListener listener;


    /**
     * The callbacks only report what was tapped; any change to like state or replies has to be
     * made by the implementer.
     */
    public interface CommentActionListener {
        void onLikeClick(int position);

        void onReplyClick(int position, int clickChildPosition, CountryCommentList.ContentBean bean);
    }

    /**
     * A null value becomes an empty string, so a recycled row never shows leftover text; a missing
     * view is skipped.
     */
    private void setTextOrEmpty(TextView textView, String value) {
        if (textView != null) {
            textView.setText((value == null) ? "" : value);

        }
    }

    public VolunteerCommentListAdapter(Activity activity) {
        // The base adapter starts with a null list.
        super(activity, null);
    }
}
