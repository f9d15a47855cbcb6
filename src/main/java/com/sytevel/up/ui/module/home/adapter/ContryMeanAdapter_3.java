/*
 * Shows comments in a vlayout section, each with avatar, masked user name, content, time, like
 * count and like state, plus up to two nested replies in an inner RecyclerView. Tapping the thumbs
 * icon reports the row position through the CouponListener held as likeListener. Tapping the more
 * button opens VolunteerRevertListActivity with the whole comment. Taps on replies only show a
 * toast.
 */
package com.sytevel.up.ui.module.home.adapter;

import android.app.Activity;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Html;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.alibaba.android.vlayout.LayoutHelper;
import com.sytevel.lib_base.base.BaseDelegateAdapter;
import com.sytevel.lib_base.base.BaseRecyclerAdapter;
import com.sytevel.lib_base.base.BaseRecyclerHolder;
import com.sytevel.lib_commom.helper.ActivityLauncher;
import com.sytevel.lib_commom.helper.ImageLoader;
import com.sytevel.lib_commom.api.newApi.response.CountryCommentList;
import com.sytevel.lib_utils.DividerItemDecoration;
import com.sytevel.lib_utils.PayType;
import com.sytevel.lib_utils.ToastUtils;
import com.sytevel.lib_utils.format.FormatUtils;
import com.sytevel.up.R;
import com.sytevel.up.ui.module.nostalgia.activity.VolunteerRevertListActivity;
import com.sytevel.up.ui.module.nostalgia.adapter.VolunteerCommentReplyAdapter;
import com.sytevel.up.ui.module.shopcar.listener.CouponListener;

import java.util.ArrayList;
import java.util.List;
import java.util.Random;

public class ContryMeanAdapter_3 extends BaseDelegateAdapter<CountryCommentList.ContentBean> {

    /**
     * Receives the row position of a tapped thumbs icon. It may be null, in which case taps do
     * nothing.
     */
    private CouponListener likeListener;
    private Activity activity;

    public ContryMeanAdapter_3(Activity activity, List<CountryCommentList.ContentBean> coupons, LayoutHelper layoutHelper, CouponListener likeListener) {
        super(activity, coupons, layoutHelper, coupons.size());
        this.likeListener = likeListener;
        this.activity = activity;
    }

    @Override
    protected int getLayoutId(int viewType) {
        return R.layout.item_volunteer_comment_list;
    }

    @Override
    protected void bindItem(BaseRecyclerHolder holder, final int position, final CountryCommentList.ContentBean bean) {
        final ImageView head = holder.getImageView(R.id.mCircleImageView);
        ImageView thumbs = holder.getImageView(R.id.iv_thumbs);
        TextView name = holder.getTextView(R.id.tv_name);
        TextView content = holder.getTextView(R.id.tv_content);
        TextView time = holder.getTextView(R.id.tv_time);
        TextView loveCount = holder.getTextView(R.id.tv_love_count);
        LinearLayout reply_info = (LinearLayout) holder.getView(R.id.ll_reply_info);
        RelativeLayout ll_click_love = (RelativeLayout) holder.getView(R.id.ll_click_love);
        RecyclerView replyRecyclerView = (RecyclerView) holder.getView(R.id.mReplyRecyclerView);
        LinearLayout moreBtn = (LinearLayout) holder.getView(R.id.ll_more_btn);
        TextView mCommentCount =holder.getTextView(R.id.mCommentCount);

        if(bean.getUserAvatar() == null){
            // nextInt(12)+1 gives an index from 1 to 12, so a comment without an avatar gets a
            // random default picture that can change on every rebind.
            ImageLoader.loadThumbnail(context, PayType.defaultAvatars[new Random().nextInt(12)+1],head);
        }else{
            ImageLoader.loadThumbnail(context, bean.getUserAvatar(),head);
        }

        // setTextOrEmpty turns null into an empty string, so recycled rows never keep old text.
        setTextOrEmpty(name, FormatUtils.maskPhoneNumber(bean.getUserName()));
        setTextOrEmpty(content, bean.getContent());
        setTextOrEmpty(time, bean.getCreateTime());
        setTextOrEmpty(loveCount, String.valueOf(bean.getLikeCount()));
        mCommentCount.setText(Html.fromHtml(""));
        thumbs.setImageResource(bean.isLiked() ? R.mipmap.pic_collect_yes : R.mipmap.pic_collect_no);
        // Stays visible for comments without replies. When replies exist, the count check below
        // sets it again.
        moreBtn.setVisibility(View.VISIBLE);

        if(bean.getChildren() == null || bean.getChildren().size() <=0 ){
            reply_info.setVisibility(View.GONE);
        }else{
            reply_info.setVisibility(View.VISIBLE);
            ArrayList<CountryCommentList.ContentBean.ChildrenBean> replyList = new ArrayList<>();
            replyList.clear();
            // show at most the first two replies
            int len = bean.getChildren().size()>=2?2:bean.getChildren().size();
            for(int i=0; i<len; i++){
                replyList.add(bean.getChildren().get(i));
            }
            // Shown when there are two or more replies, so a comment with exactly two replies also
            // gets the more button even though both are already listed.
            moreBtn.setVisibility(bean.getChildren().size()>=2? View.VISIBLE:View.GONE);
            // Vertical scrolling is turned off so the nested list does not compete with the outer
            // list, and auto-measure lets it size itself to its items.
            LinearLayoutManager manager = new LinearLayoutManager(context){
                @Override
                public boolean canScrollVertically() {
                    return false;
                }
            };
            manager.setAutoMeasureEnabled(true);
            replyRecyclerView.setLayoutManager(manager);
            // A new reply adapter is built on every bind from the copied first replies and the
            // parent's user name.
            VolunteerCommentReplyAdapter adapter = new VolunteerCommentReplyAdapter(activity, replyList, bean.getUserName());
            // The count check stops a recycled holder from stacking another divider on each bind.
            if (replyRecyclerView.getItemDecorationCount() == 0) replyRecyclerView.addItemDecoration(new DividerItemDecoration(context, 1, 1.0F));
            replyRecyclerView.setAdapter(adapter);
            adapter.setOnItemClickListener(new BaseRecyclerAdapter.OnItemClickListener() {
                @Override
                public void onItemClick(View view, int position) {
                    // Any reply tap only shows a fixed toast.
                    ToastUtils.showToast(context,"暂时不支持回复哦");
                }
            });
        }

        if (moreBtn != null) {
            moreBtn.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The whole comment bean goes to the launched activity, including all its
                    // children rather than only the two shown here.
                    ActivityLauncher.startWithData(context, VolunteerRevertListActivity.class, bean);
                }
            });
        }

        thumbs.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // position is the final value captured at bind time, so it is the row index as of
                // the last bind.
                if (likeListener != null) likeListener.onCouponPositionChanged(position);
            }
        });

    }

    /**
     * Null-safe setter that ignores a missing view and writes an empty string for null text.
     */
    private void setTextOrEmpty(TextView tv, String text) {
        if (tv != null) {
            tv.setText(text == null ? "" : text);
        }
    }

}
