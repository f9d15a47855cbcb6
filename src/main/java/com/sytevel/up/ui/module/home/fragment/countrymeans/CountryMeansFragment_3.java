/*
 * Shows a paged list of comments on one product and lets the user post a comment, reply to a
 * comment or toggle a like. The target id comes from the fragment arguments in initListener, which
 * also builds the shared MeansDetealRequest. initData uses that request, so it depends on
 * initListener having run before it. Refresh, load-more and a successful top-level post all go
 * through presenter.loadCommentList, and the answer comes back in showCommentList with the same
 * action code. Posting and liking answer through showCommentItem, where position -1 marks a new
 * comment and any other value a like on that row.
 */
package com.sytevel.up.ui.module.home.fragment.countrymeans;

import android.content.Context;
import android.graphics.Rect;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewTreeObserver;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.android.vlayout.layout.LinearLayoutHelper;
import com.alibaba.android.vlayout.layout.SingleLayoutHelper;
import com.sytevel.lib_base.base.BaseDelegateAdapter;
import com.sytevel.lib_base.base.ViewPagerBaseFragment;
import com.sytevel.lib_base.payload.EventBusManager;
import com.sytevel.lib_commom.api.newApi.request.CountryCommentRequest;
import com.sytevel.lib_commom.api.newApi.request.MeansDetealRequest;
import com.sytevel.lib_commom.api.newApi.response.CountryCommentList;
import com.sytevel.lib_commom.api.newApi.response.CouponsResponse;
import com.sytevel.lib_commom.api.newApi.response.MeansDetealResponse;
import com.sytevel.lib_commom.helper.ActivityLauncher;
import com.sytevel.lib_utils.ToastUtils;
import com.sytevel.lib_utils.format.FormatUtils;
import com.sytevel.up.R;
import com.sytevel.up.model.AddressHolder;
import com.sytevel.up.ui.module.home.adapter.ContryMeanAdapter_3;
import com.sytevel.up.ui.module.home.contract.CommentListView;
import com.sytevel.up.ui.module.home.remote.CountryCommentApi;
import com.sytevel.up.ui.module.home.presenter.CountryDetailPresenter;
import com.sytevel.up.ui.module.shopcar.adapter.NoDataAdapter;
import com.sytevel.up.ui.module.shopcar.listener.CouponListener;
import com.scwang.smartrefresh.layout.api.RefreshLayout;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class CountryMeansFragment_3 extends ViewPagerBaseFragment<CountryDetailPresenter, CountryCommentApi> implements BaseDelegateAdapter.OnItemClickListener<CountryCommentList.ContentBean>, CommentListView, CouponListener {
    @BindView(R.id.recyclerView)
    RecyclerView mCommentRecyclerView;
    @BindView(R.id.edit_comment)
    EditText editComment;
    @BindView(R.id.tv_send)
    TextView tvSend;
    @BindView(R.id.ll_edit)
    LinearLayout llEdit;

    /**
     * Page counter for the comment list, starting at 1. Load-more raises it, and showCommentList
     * lowers it by one when a page comes back empty, so the next load-more asks for that same page
     * again.
     */
    private int pageNum = 1;
    private int pageSize = 10;

    // 评论文字
    private String commentText;
    // 评论类型
    private String commentType = "PRODUCT";
    // 评论对象id
    private int targetId;

    /**
     * One request object is reused for every list load. After initListener sets its target id and
     * type, only its page changes.
     */
    private MeansDetealRequest listRequest;
    private List<CountryCommentList.ContentBean> comments = new ArrayList<>();
    private ContryMeanAdapter_3 commentAdapter;

    // 是否发送了评论(用于关闭弹出框)
    private boolean commentSent = false;
    /**
     * Id that the next posted comment targets: the product id for a top-level comment, or the id
     * of the comment being replied to.
     */
    private int currentTargetId;

    /**
     * Row in comments that a reply belongs to, so a successful reply can be inserted under it; it
     * stays -1 until a reply is started.
     */
    private int replyPosition = -1;


    @Override
    protected int getLayoutId() {
        return R.layout.fragment_country_means_fragment_3;
    }

    @Override
    public void initView() {
        model = new CountryCommentApi();
    }

    @Override
    public void initData() {

        // The presenter gets the model created in initView and this fragment as its view, so its
        // results come back through showCommentList and showCommentItem.
        presenter = new CountryDetailPresenter(getActivity().getClass().getName(), getActivity(), model, this);

        pageNum = 1;
        listRequest.setPage(pageNum);

        // A target id of -1 means the arguments carried no id, so no list is requested.
        if (targetId != -1)
            presenter.loadCommentList(listRequest, 1);
    }

    @Override
    protected void initListener() {
        // Registered here and unregistered in onDestroy; onEventMainThread receives the events.
        EventBusManager.getInstance().register(this);

        initRefreshLayout();
        initRecyclerView(mCommentRecyclerView);

        if (getArguments() != null) {
            targetId = getArguments().getInt(ActivityLauncher.KEY_PARAM, -1);
        }

        listRequest = new MeansDetealRequest();
        listRequest.setPageSize(pageSize);
        currentTargetId = targetId;
        listRequest.setTargetId(currentTargetId);
        listRequest.setType("PRODUCT");

        // Watches layout changes to tell whether the soft keyboard is open, and shows or hides the
        // edit bar to match.
        llEdit.getViewTreeObserver().addOnGlobalLayoutListener(
                new ViewTreeObserver.OnGlobalLayoutListener() {
                    @Override
                    public void onGlobalLayout() {

                        Rect r = new Rect();
//                        r will be populated with the coordinates of your view that area still visible.
                        llEdit.getWindowVisibleDisplayFrame(r);

                        // The gap is the part of the root view below the visible window frame, and
                        // a gap over 200 pixels counts as keyboard open. For example, a 1920-pixel
                        // root with a visible bottom of 1100 gives 820, which counts as open.
                        int heightDiff = llEdit.getRootView().getHeight() - r.bottom;
                        if (heightDiff > 200) {
                            // tv_send sets commentSent. While the keyboard is still up after a
                            // send, the bar is hidden and the keyboard dismissed instead of being
                            // kept open.
                            if (!commentSent) {
                                llEdit.setVisibility(View.VISIBLE);
                                editComment.requestFocus();
                                InputMethodManager imm = (InputMethodManager) getActivity().getSystemService(Context.INPUT_METHOD_SERVICE);
                                imm.showSoftInput(editComment, 0);
                            } else {
                                hideKeyboard();
                                llEdit.setVisibility(View.GONE);
                            }
                        } else {
                            // With the keyboard closed (a gap of 200 or less), the edit bar hides
                            // too, so it only appears together with the keyboard.
                            llEdit.setVisibility(View.GONE);
                        }
                    }
                });
    }

    @Override
    public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
        super.onLoadMore(refreshLayout);

        // Load-more asks for the next page and appends it (action 2). onRefresh instead reloads
        // page 1 and replaces the list (action 3).
        pageNum++;
        listRequest.setPage(pageNum);
        presenter.loadCommentList(listRequest, 2);
    }

    @Override
    public void onRefresh(@NonNull RefreshLayout refreshLayout) {
        super.onRefresh(refreshLayout);
        pageNum = 1;
        listRequest.setPage(pageNum);
        presenter.loadCommentList(listRequest, 3);
    }

    @Override
    public void showMeansDetail(MeansDetealResponse detal) {
    }

    @Override
    public void showCommentList(CountryCommentList commentLists, int action) {

        // The adapter list is rebuilt on every response, with a new comment adapter over the
        // shared comments list.
        if (!adapters.isEmpty())
            adapters.clear();

        // Action 2 (load-more) keeps the existing rows and appends to them; actions 1 and 3
        // replace them.
        if (action != 2)
            if (!comments.isEmpty())
                comments.clear();
        if (commentLists != null)
            comments.addAll(commentLists.getContent());

        commentAdapter = new ContryMeanAdapter_3(activity, comments, new LinearLayoutHelper(), this);
        adapters.add(commentAdapter);

        // An empty or missing page adds a no-data footer and undoes the page increment. For
        // example, load-more moves pageNum from 2 to 3, page 3 returns nothing, and pageNum goes
        // back to 2.
        if (commentLists == null || commentLists.getContent().isEmpty()) {
            pageNum--;
            adapters.add(new NoDataAdapter(activity, new SingleLayoutHelper(), "没有更多数据了"));
        }

        delegateAdapter.setAdapters(adapters);
        delegateAdapter.notifyDataSetChanged();

        commentAdapter.setItemClickListener(this);
    }

    @Override
    public void showCommentItem(CountryCommentList.ContentBean response, int position) {
        // Position -1 means a new comment was posted. A product comment reloads page 1, while a
        // reply is inserted locally under its parent row without a reload.
        if (position == -1) {
            ToastUtils.showToast(getContext(), "评论成功");
            if (commentType.equals("PRODUCT")) {
                pageNum = 1;
                listRequest.setPage(pageNum);
                presenter.loadCommentList(listRequest, 3);
            } else {
                if (replyPosition != -1) {
                    CountryCommentList.ContentBean.ChildrenBean bean = new CountryCommentList.ContentBean.ChildrenBean();
                    bean.setContent(response.getContent());
                    bean.setCreateTime(response.getCreateTime());
                    bean.setUserName(response.getUserName());
                    bean.setUserAvatar(response.getUserAvatar());
                    // Index 0 puts the new reply first among the parent's replies.
                    comments.get(replyPosition).getChildren().add(0, bean);
                    delegateAdapter.notifyDataSetChanged();
                }
            }
        } else {
            // Any other position is a like toggle on that row. Liking adds one to the count;
            // unliking subtracts one but never goes below zero.
            if (!comments.isEmpty())
                if (comments.get(position) != null) {
                    if (!comments.get(position).isLiked()) {
                        comments.get(position).setLikeCount(comments.get(position).getLikeCount()+1);
                        comments.get(position).setLiked(true);
                    } else {
                        comments.get(position).setLiked(false);
                        if (comments.get(position).getLikeCount() > 0) {
                            comments.get(position).setLikeCount(comments.get(position).getLikeCount()-1);
                        }
                    }
                }
            delegateAdapter.notifyDataSetChanged();
        }
    }

    /**
     * Shows the edit bar, focuses the text field and asks the input method to open the keyboard.
     */
    private void tryLazyLoad() {
        llEdit.setVisibility(View.VISIBLE);
        editComment.requestFocus();
        InputMethodManager imm = (InputMethodManager) getActivity().getSystemService(Context.INPUT_METHOD_SERVICE);
        imm.showSoftInput(editComment, InputMethodManager.SHOW_IMPLICIT);
    }

    @OnClick({R.id.tv_send, R.id.ll_tv_report})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            // Starts a top-level product comment. It resets the type and target to the product,
            // clears the sent flag so the layout listener keeps the bar shown, and scrolls to the
            // top.
            case R.id.ll_tv_report:
                tryLazyLoad();
                commentType = "PRODUCT";
                currentTargetId = targetId;
                commentSent = false;
                editComment.setText("");
                editComment.setHint("请输入您的评论");
                mCommentRecyclerView.scrollToPosition(0);
                delegateAdapter.notifyDataSetChanged();
                break;
            // Only non-empty text is sent, but commentSent is set and the keyboard hidden either
            // way, so the layout listener then hides the edit bar.
            case R.id.tv_send:
                if (isCommentValid()) {
                    CountryCommentRequest request = new CountryCommentRequest();
                    request.setContent(commentText);
                    request.setTargetId(currentTargetId);
                    request.setType(commentType);
                    presenter.loadComments(request);
                }
                commentSent = true;
                hideKeyboard();
                break;
        }
    }

    /**
     * As a side effect it stores the trimmed text in commentText, which tv_send then sends. Blank
     * input shows a toast and returns false.
     */
    private boolean isCommentValid() {

        boolean isValid = true;

        commentText = editComment.getText().toString().trim();

        if (TextUtils.isEmpty(commentText)) {
            ToastUtils.showToast(getContext(), "请输入评论内容！");
            isValid = false;
        }
        return isValid;
    }

    /**
     * Any AddressHolder event posted on the bus closes the keyboard.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(AddressHolder event) {
        if (event != null) {
            hideKeyboard();
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBusManager.getInstance().unregister(this);
    }

    @Override
    public void onItemClick2(int position, CountryCommentList.ContentBean commentList) {
        tryLazyLoad();
        editComment.setText("");
        editComment.setHint("回复：" + FormatUtils.maskPhoneNumber(commentList.getUserName()));
        commentType = "COMMENT";
        currentTargetId = commentList.getId();
        replyPosition = position;
        commentSent = false;
    }

    @Override
    public void onCouponSelected(CouponsResponse.ListBean couponBean) {

    }

    /**
     * Serves as the like action for the comment at position. The presenter reports back through
     * showCommentItem with the same position, which flips the like state.
     */
    @Override
    public void onCouponPositionChanged(int position) {
        CountryCommentRequest request = new CountryCommentRequest();
        request.setTargetId(comments.get(position).getId());
        request.setType("COMMENT");
        presenter.likeComment(request, position);
        commentSent = false;
    }
}
