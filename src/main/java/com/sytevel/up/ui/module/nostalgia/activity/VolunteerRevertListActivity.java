/*
 * Shows one comment passed in through the launching intent, lists the replies fetched for it page
 * by page, and lets the user like the comment or post a reply. loadIntentData fills the header and
 * targetId, and initPresenter requests page 1 of replies. onLoadMore appends further pages, and
 * both kinds of result land in showCommentList, which rebuilds the adapter list from the
 * accumulated comments. Like and send results come back through showCommentItem. The reply bar's
 * visibility is driven by a layout listener that infers keyboard state, with topLevelComment
 * deciding whether the bar stays up.
 */
package com.sytevel.up.ui.module.nostalgia.activity;

import android.content.Context;
import android.graphics.Rect;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewTreeObserver;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.android.vlayout.layout.LinearLayoutHelper;
import com.alibaba.android.vlayout.layout.SingleLayoutHelper;
import com.sytevel.lib_base.base.BaseActivity;
import com.sytevel.lib_commom.helper.ActivityLauncher;
import com.sytevel.lib_commom.helper.ImageLoader;
import com.sytevel.lib_commom.api.newApi.request.CountryCommentRequest;
import com.sytevel.lib_commom.api.newApi.request.MeansDetealRequest;
import com.sytevel.lib_commom.api.newApi.response.CountryCommentList;
import com.sytevel.lib_commom.api.newApi.response.MeansDetealResponse;
import com.sytevel.lib_utils.ToastUtils;
import com.sytevel.lib_utils.format.FormatUtils;
import com.sytevel.lib_utils.view.ViewUtils;
import com.sytevel.up.R;
import com.sytevel.up.ui.module.home.adapter.ContryMeanDetailAdapter_3;
import com.sytevel.up.ui.module.home.contract.CommentListView;
import com.sytevel.up.ui.module.home.presenter.CountryDetailPresenter;
import com.sytevel.up.ui.module.home.remote.CountryCommentApi;
import com.sytevel.up.ui.module.shopcar.adapter.NoDataAdapter;
import com.makeramen.roundedimageview.RoundedImageView;
import com.scwang.smartrefresh.layout.api.RefreshLayout;

import java.util.ArrayList;
import java.util.List;

/**
 * 评论详情
 */
public class VolunteerRevertListActivity extends BaseActivity<CountryDetailPresenter, CountryCommentApi> implements CommentListView {

    @BindView(R.id.iv_head)
    RoundedImageView ivHead;
    @BindView(R.id.tv_name)
    TextView tvName;
    @BindView(R.id.tv_time)
    TextView tvTime;
    @BindView(R.id.iv_thumbs)
    ImageView ivThumbs;
    @BindView(R.id.tv_love_count)
    TextView tvLoveCount;
    @BindView(R.id.tv_content)
    TextView tvContent;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.edit_comment)
    EditText editComment;
    @BindView(R.id.ll_edit)
    LinearLayout llEdit;
    /**
     * Built once in initPresenter and reused for every page; afterwards only its page number
     * changes.
     */
    private MeansDetealRequest commentListRequest;
    private ContryMeanDetailAdapter_3 replyAdapter;
    private String commentContent;
    /**
     * Type sent with a reply; it is set only when the reply row is clicked.
     */
    private String commentType;
    private CountryCommentList.ContentBean comment;
    /**
     * Id of the displayed comment, copied in loadIntentData and used as the target of the
     * reply-list request.
     */
    private int targetId;

    /**
     * Last page requested; showCommentList steps it back when a page comes back empty.
     */
    private int page = 1;
    private int pageSize = 10;
    private List<CountryCommentList.ContentBean.ChildrenBean> childComments = new ArrayList<>();
    /**
     * Accumulated replies backing replyAdapter: a fresh load replaces them, while a load-more
     * appends to them.
     */
    private List<CountryCommentList.ContentBean> comments = new ArrayList<>();
    /**
     * True while no reply is being composed. In that state the layout listener hides the input bar
     * when the keyboard opens; the reply click sets it false to keep the bar shown.
     */
    private boolean topLevelComment = true;

    @Override
    public int getLayoutId() {
        return R.layout.activity_volunteer_revert_list;
    }

    @Override
    public void initModel() {
        model = new CountryCommentApi();
    }

    @Override
    protected void initTag() {
        super.initTag();
        tag = "VolunteerRevertListActivity";
    }

    @Override
    public void initPresenter() {
        presenter = new CountryDetailPresenter(getClass().getName(), this, model, this);
        // targetId is copied into the request here, so it must already hold the comment's id from
        // loadIntentData. The trailing 1 marks a fresh load, which showCommentList treats as
        // replace.
        commentListRequest = new MeansDetealRequest();
        page = 1;
        commentListRequest.setTargetId(targetId);
        commentListRequest.setType("COMMENT");
        commentListRequest.setPageSize(pageSize);
        commentListRequest.setPage(page);
        presenter.loadCommentList(commentListRequest, 1);
    }

    @Override
    public void initView() {
        initRefreshLayout();
        initRecyclerView(recyclerView);
        setTitleText("评论详情");

        loadIntentData();

        // Runs on every layout pass and infers the soft keyboard from the gap between the root
        // view's height and the visible frame's bottom.
        llEdit.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                Rect r = new Rect();
                //获取当前界面可视部分
                VolunteerRevertListActivity.this.llEdit.getWindowVisibleDisplayFrame(r);
                //获取屏幕的高度
                int screenHeight = llEdit.getRootView().getHeight();
                //此处就是用来获取键盘的高度的， 在键盘没有弹出的时候 此高度为0 键盘弹出的时候为一个正数
                int heightDifference = screenHeight - r.bottom;
                // A gap over 200 px counts as the keyboard being open. For example, a root of 1920
                // with a visible bottom of 1180 gives 740, so the keyboard counts as shown, while
                // a gap of 100 counts as closed.
                if (heightDifference > 200) {
                    // Only reply mode keeps the bar up; otherwise a keyboard that opens is
                    // dismissed and the bar hidden.
                    if (!topLevelComment) {
                        llEdit.setVisibility(View.VISIBLE);
                        editComment.requestFocus();
                        InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
                        imm.showSoftInput(editComment, 0);
                    } else {
                        hideSoftInput();
                        llEdit.setVisibility(View.GONE);
                    }
                } else {
                    llEdit.setVisibility(View.GONE);
                }
            }
        });
    }

    public void loadIntentData() {
        // A null intent or a missing extra leaves comment null, which shows the empty view and
        // skips binding.
        if (getIntent() != null) {
            comment = (CountryCommentList.ContentBean) getIntent().getSerializableExtra(ActivityLauncher.KEY_DATA);
            if (comment != null) {
                targetId = comment.getId();
            }
        }
        if (comment == null) {
            showEmptyView();
        } else {
            bindCommentData();
        }
    }

    private void bindCommentData() {
        ImageLoader.loadImage(context, comment.getUserAvatar(), ivHead);
        // The author name passes through maskPhoneNumber here and again in the reply hint.
        ViewUtils.setViewText(tvName, FormatUtils.maskPhoneNumber(comment.getUserName()));
        ViewUtils.setViewText(tvContent, comment.getContent());
        ViewUtils.setViewText(tvTime, comment.getCreateTime());
        ViewUtils.setViewText(tvLoveCount, String.valueOf(comment.getLikeCount()));
        ivThumbs.setImageResource(comment.isLiked() ? R.mipmap.pic_collect_yes : R.mipmap.pic_collect_no);
        childComments.addAll(comment.getChildren());
        // Pull-to-refresh is turned off here because onRefresh does nothing; paging continues
        // through onLoadMore.
        refreshLayout.setEnableRefresh(false);
    }

    @Override
    public void onRefresh(RefreshLayout refreshLayout) {

    }

    @Override
    public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
        // The page is advanced before the request, and type 2 tells showCommentList to append
        // rather than replace.
        page++;
        commentListRequest.setPage(page);
        presenter.loadCommentList(commentListRequest, 2);
    }

    @Override
    public void showMeansDetail(MeansDetealResponse meansDetealResponse) {

    }

    @Override
    public void showCommentList(CountryCommentList contryCommentList, int type) {
        // Results are ignored when there is no header comment, since the reply adapter needs its
        // user name.
        if (comment == null) return;
        // The adapter list is rebuilt from scratch on every result, so the old adapters must go
        // first.
        if (!adapters.isEmpty()) {
            adapters.clear();
        }

        if (type != 2) {
            if (!comments.isEmpty()) comments.clear();
        }
        if (contryCommentList != null) {
            comments.addAll(contryCommentList.getContent());
        }
        // A new reply adapter is created each time over the whole accumulated list, with the
        // comment author's name passed in.
        replyAdapter = new ContryMeanDetailAdapter_3(context, comments, new LinearLayoutHelper(), comment.getUserName());
        adapters.add(replyAdapter);

        // An empty or null page steps page back, so the next load-more asks for the same page
        // again. For example, if page 3 comes back empty, page drops to 2 and the next scroll
        // requests 3 again. A "no more" footer adapter is then appended.
        if (contryCommentList == null || contryCommentList.getContent().isEmpty()) {
            page--;
            adapters.add(new NoDataAdapter(context, new SingleLayoutHelper(), "没有更多了"));
        }
        delegateAdapter.setAdapters(adapters);
        delegateAdapter.notifyDataSetChanged();
    }

    @Override
    public void showCommentItem(CountryCommentList.ContentBean contentBean, int id) {
        // An id of -1 marks a posted reply, which goes to the top of the list; any other id is
        // taken as a like result and toggles the header's liked state locally.
        if (id == -1) {
            ToastUtils.showToast(this, "评论成功");
            comments.add(0, contentBean);
        } else {
            // Liking adds one to the count. Unliking subtracts one but never goes below zero, so a
            // liked comment with count 0 ends unliked at 0.
            if (!this.comment.isLiked()) {
                this.comment.setLikeCount(this.comment.getLikeCount() + 1);
                this.comment.setLiked(true);
            } else {
                this.comment.setLiked(false);
                if (this.comment.getLikeCount() > 0) {
                    this.comment.setLikeCount(this.comment.getLikeCount() - 1);
                }
            }
            ViewUtils.setViewText(tvLoveCount, String.valueOf(this.comment.getLikeCount()));
            ivThumbs.setImageResource(this.comment.isLiked() ? R.mipmap.pic_collect_yes : R.mipmap.pic_collect_no);
        }
        delegateAdapter.notifyDataSetChanged();
    }

    @OnClick({R.id.ll_click_love, R.id.ll_repy, R.id.tv_send})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.ll_click_love:
                // Likes target the header comment itself rather than any reply.
                CountryCommentRequest likeRequest = new CountryCommentRequest();
                likeRequest.setTargetId(comment.getId());
                likeRequest.setType("COMMENT");
                presenter.likeComment(likeRequest, 2);
                break;

            // Enters reply mode: with topLevelComment false, the layout listener keeps the input
            // bar visible once it sees the keyboard open.
            case R.id.ll_repy:
                showReplyInput();
                commentType = "COMMENT";
                editComment.setHint("回复" + FormatUtils.maskPhoneNumber(comment.getUserName()));
                topLevelComment = false;
                break;

            case R.id.tv_send:
                // Besides checking the input, validateCommentInput stores the trimmed text in
                // commentContent, which this request then sends.
                if (validateCommentInput()) {
                    CountryCommentRequest commentRequest = new CountryCommentRequest();
                    commentRequest.setContent(commentContent);
                    commentRequest.setTargetId(comment.getId());
                    commentRequest.setType(commentType);
                    presenter.loadComments(commentRequest);
                }
                // These steps run even when validation fails, so the keyboard closes and the
                // layout listener hides the bar either way.
                topLevelComment = true;
                hideSoftInput();
                break;
        }
    }

    /**
     * Input that is empty or only whitespace shows a toast and returns false.
     */
    private boolean validateCommentInput() {
        commentContent = editComment.getText().toString().trim();
        if (TextUtils.isEmpty(commentContent)) {
            ToastUtils.showToast(this, "请输入评论内容！");
            return false;
        }
        return true;
    }

    private void showReplyInput() {
        llEdit.setVisibility(View.VISIBLE);
        editComment.requestFocus();
        InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
        // SHOW_IMPLICIT marks this as a request the user did not explicitly make.
        imm.showSoftInput(editComment, InputMethodManager.SHOW_IMPLICIT);
    }
}
