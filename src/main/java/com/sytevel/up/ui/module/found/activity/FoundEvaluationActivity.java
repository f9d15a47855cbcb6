/*
 * Shows one discovery post followed by its paged comments, and lets the user comment on, like and
 * share it. Paging state lives in evaluationRequest, the comments accumulate in evaluationList,
 * and contentList holds the single post. The presenter loads data and reports back through
 * showEvaluation, showComment, showLike, showShare and finishRefresh. On each comment result, the
 * DelegateAdapter is rebuilt from a FoundOneAdapter over the post followed by a
 * FondEvaluationAdapter over the comments. Pull-to-refresh returns to page 1, and load-more moves
 * to the next page; showEvaluation steps the page back when a later page comes back empty.
 */
package com.sytevel.up.ui.module.found.activity;

import android.content.Intent;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.android.vlayout.DelegateAdapter;
import com.alibaba.android.vlayout.VirtualLayoutManager;
import com.alibaba.android.vlayout.layout.LinearLayoutHelper;
import com.sytevel.lib_base.base.BaseActivity;
import com.sytevel.lib_base.model.ItemDetail;
import com.sytevel.lib_base.weight.ShareDialog;
import com.sytevel.lib_commom.helper.ActivityLauncher;
import com.sytevel.lib_commom.api.sytevel.goods.request.CommentItemRequest;
import com.sytevel.lib_commom.api.sytevel.goods.request.EvaluationRequest;
import com.sytevel.lib_commom.api.sytevel.goods.response.FoundEvaluationResponse;
import com.sytevel.lib_commom.api.sytevel.goods.response.FoundListResponse;
import com.sytevel.lib_commom.api.newApi.request.AddLikeRequest;
import com.sytevel.lib_commom.api.newApi.request.CommonShareRequest;
import com.sytevel.lib_commom.api.newApi.response.EvaluationResponse;
import com.sytevel.lib_utils.StringUtils2;
import com.sytevel.lib_utils.ToastUtils;
import com.sytevel.net.utils.SharedPreferencesUtils;
import com.sytevel.up.R;
import com.sytevel.up.filter.FoundActionListener;
import com.sytevel.up.ui.module.found.adapter.FondEvaluationAdapter;
import com.sytevel.up.ui.module.found.adapter.FoundOneAdapter;
import com.sytevel.up.ui.module.found.api.FoundDetailRepository;
import com.sytevel.up.ui.module.found.presenter.FoundEvaluationPresenter;
import com.sytevel.up.ui.module.found.view.FoundEvaluationView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedList;
import java.util.List;

public class FoundEvaluationActivity extends BaseActivity<FoundEvaluationPresenter, FoundDetailRepository> implements ShareDialog.ShareCallback, FoundActionListener, FoundEvaluationView, OnRefreshLoadMoreListener {


    @BindView(R.id.mRecycleView)
    RecyclerView mRecycleView;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout mRefreshView;
    @BindView(R.id.mRootView)
    LinearLayout mRootView;
    @BindView(R.id.mEditv)
    EditText mEditv;

    private DelegateAdapter recyclerAdapter;
    /**
     * The order of the sub-adapters in this list sets their vertical order in the list view.
     */
    private List<DelegateAdapter.Adapter> adapterList = new LinkedList<>();
    /**
     * Comments gathered across pages; comments the user posts here are inserted at the front.
     */
    private List<FoundEvaluationResponse.ContentBean> evaluationList = new ArrayList<>();
    /**
     * The post passed in through the intent; its id is the target for loading comments, commenting
     * and sharing.
     */
    private FoundListResponse.ContentBean currentContent = null;
    /**
     * Holds at most the one post, so FoundOneAdapter positions index into it, and showLike updates
     * it by position.
     */
    private List<FoundListResponse.ContentBean> contentList = new ArrayList<>();
    /**
     * Carries the page number between refresh, load-more and reload.
     */
    private EvaluationRequest evaluationRequest = null;

    /**
     * Replaced on every rebuild; showLike notifies whichever instance is current.
     */
    private FoundOneAdapter foundAdapter = null;
    private ShareDialog shareDialog;

    @Override
    public int getLayoutId() {
        return R.layout.activity_found_evaluation;
    }

    @Override
    public void initModel() {
        model = new FoundDetailRepository();
    }

    /**
     * Requests page 1, with 20 comments of type DISCOVER, for currentContent's id, so it depends
     * on initView having read currentContent from the intent. This first load passes true, while
     * the refresh and load-more paths pass false.
     */
    @Override
    public void initData() {
        presenter = new FoundEvaluationPresenter(this.getClass().getName(), this, model, this);
        evaluationRequest = new EvaluationRequest();
        evaluationRequest.setTargetId(currentContent.getId());
        evaluationRequest.setPage(1);
        evaluationRequest.setPageSize(20);
        evaluationRequest.setType("DISCOVER");
        presenter.evaluate(evaluationRequest, true);
    }

    @Override
    protected void onReload() {
        super.onReload();
        // Reuses the request as it stands, so it reloads whatever page number the request
        // currently holds.
        presenter.evaluate(evaluationRequest, true);
    }

    @Override
    public void initView() {
        Intent intent = getIntent();
        currentContent = (FoundListResponse.ContentBean) intent
                .getSerializableExtra(ActivityLauncher.EXTRA_FOUND_CONTENT);
        // Without a post in the intent, contentList stays empty and the post section shows no
        // rows.
        if (currentContent != null) {
            contentList.add(currentContent);
        }
        setTitleText("评论");
        mRefreshView.setEnableOverScrollDrag(false);
        // Auto load-more fires on reaching the end, even when the content does not fill the
        // screen.
        mRefreshView.setEnableScrollContentWhenLoaded(true);
        mRefreshView.setEnableLoadMoreWhenContentNotFull(true);
        mRefreshView.setEnableAutoLoadMore(true);
        mRefreshView.setOnRefreshLoadMoreListener(this);
        initRecycler();
    }

    @OnClick(R.id.mSendEvaluation)
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.mSendEvaluation:
                sendComment();
                break;
            default:
                break;
        }
    }

    private void initRecycler() {
        VirtualLayoutManager layoutManager = new VirtualLayoutManager(this);
        // A dedicated pool that keeps at most 10 recycled views of view type 0.
        final RecyclerView.RecycledViewPool viewPool = new RecyclerView.RecycledViewPool();
        mRecycleView.setRecycledViewPool(viewPool);
        viewPool.setMaxRecycledViews(0, 10);

        recyclerAdapter = new DelegateAdapter(layoutManager, false);
        mRecycleView.setAdapter(recyclerAdapter);
        mRecycleView.setLayoutManager(layoutManager);

        LinearLayoutHelper layoutHelper = new LinearLayoutHelper();
        // Until the first comments arrive, only the post section is shown.
        foundAdapter = new FoundOneAdapter(this, context, contentList, layoutHelper, contentList.size(), 1);
        foundAdapter.setItemClickListener(this);
        adapterList.add(foundAdapter);
        recyclerAdapter.setAdapters(adapterList);

    }

    @Override
    public void showEvaluation(FoundEvaluationResponse evaluationResponse) {
        // A null response only calls hideStatus; paging and the end-of-data state are left
        // unchanged.
        if (evaluationResponse != null) {
            // A non-empty page 1 clears old comments, so a refresh replaces them. Later pages
            // append: 20 existing comments plus a full page 2 gives 40.
            if (evaluationResponse != null && evaluationResponse.getContent().size() > 0) {
                if (evaluationRequest.getPage() == 1) {
                    evaluationList.clear();
                }
                // Both adapters are rebuilt from scratch, each with its own layout helper, the post
                // first and the comments after it.
                adapterList.clear();
                evaluationList.addAll(evaluationResponse.getContent());
                LinearLayoutHelper layoutHelper = new LinearLayoutHelper();
                foundAdapter = new FoundOneAdapter(this, context, contentList, layoutHelper, contentList.size(), 1);
                foundAdapter.setItemClickListener(this);
                adapterList.add(foundAdapter);
                //item2: evaluation
                FondEvaluationAdapter fondEvaluationAdapter = new FondEvaluationAdapter(context, evaluationList, new LinearLayoutHelper(), evaluationList.size());
                adapterList.add(fondEvaluationAdapter);
                recyclerAdapter.setAdapters(adapterList);
            } else if (evaluationRequest.getPage() > 1) {
                evaluationRequest.setPage(evaluationRequest.getPage() - 1);
            }
            // Once the stored count reaches the server total (for example 40 of 40), load-more is
            // shut off.
            if (evaluationList.size() >= evaluationResponse.getTotalElements()) {
                mRefreshView.finishLoadMoreWithNoMoreData();
                mRefreshView.setEnableAutoLoadMore(false);
            }
        } else {
            hideStatus();
        }
    }

    @Override
    public void showComment(EvaluationResponse evaluationResponse) {
        mEditv.setText("");
        if (evaluationResponse != null) {
            FoundEvaluationResponse.ContentBean evalu = new FoundEvaluationResponse.ContentBean();
            evalu.setContent(evaluationResponse.getContent());
            evalu.setCreateTime(evaluationResponse.getCreateTime());
            evalu.setUserAvatar(SharedPreferencesUtils.getInstance(context).getUserPic());
            evalu.setUserName(SharedPreferencesUtils.getInstance(context).getUserName());
            // An empty stored id is skipped, and a non-numeric id only prints a stack trace; in
            // both cases the user id stays unset.
            if (!StringUtils2.isEmpty(SharedPreferencesUtils.getInstance(context).getUserId())) {
                try {
                    evalu.setUserId(Integer.parseInt(SharedPreferencesUtils.getInstance(context).getUserId()));
                } catch (NumberFormatException e) {
                    e.printStackTrace();
                }
            }
            evaluationList.add(0, evalu);
            adapterList.clear();
            LinearLayoutHelper layoutHelper = new LinearLayoutHelper();

            foundAdapter = new FoundOneAdapter(this, context, contentList, layoutHelper, contentList.size(), 1);
            foundAdapter.setItemClickListener(this);
            adapterList.add(foundAdapter);
            //item2: evaluation
            FondEvaluationAdapter fondEvaluationAdapter = new FondEvaluationAdapter(context, evaluationList, new LinearLayoutHelper(), evaluationList.size());
            adapterList.add(fondEvaluationAdapter);
            recyclerAdapter.setAdapters(adapterList);
            // Redraws everything after the new comment was inserted at index 0 and the adapters
            // were rebuilt.
            recyclerAdapter.notifyDataSetChanged();
        }
    }

    @Override
    public void showLike(Boolean liked, int position) {
        if (liked != null) {
            if (liked) {
                contentList.get(position).setLikeCount(contentList.get(position).getLikeCount() + 1);
            } else {
                contentList.get(position).setLikeCount(contentList.get(position).getLikeCount() - 1);
            }
            contentList.get(position).setLike(liked);
            foundAdapter.notifyItemChanged(position);
        }
    }

    /**
     * Blank text sends nothing. The comment targets the current post as type DISCOVER, and the
     * reply arrives in showComment.
     */
    private void sendComment() {
        String content = mEditv.getText().toString();
        if (!StringUtils2.isEmpty(content)) {
            try {
                CommentItemRequest commentItemRequest = new CommentItemRequest();
                commentItemRequest.setContent(content);
                commentItemRequest.setTargetId(currentContent.getId());
                commentItemRequest.setType("DISCOVER");
                presenter.comment(commentItemRequest);
            } catch (NumberFormatException e) {
                e.printStackTrace();
            }
        }
    }

    @Override
    public void finishRefresh() {
        // mRefreshView is null once the view binding has been cleared, so late presenter callbacks
        // do nothing.
        if (mRefreshView != null) {
            mRefreshView.finishLoadMore();
            mRefreshView.finishRefresh();
        }
    }

    @Override
    public void showShare(String summary, FoundListResponse.ContentBean contentBean) {
        // A null summary means there is no share link, so no dialog is shown.
        if (summary != null) {
            showShareDialog(summary, contentBean);
        }
    }

    // load more
    @Override
    public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
        // Advances the page before requesting it; showEvaluation undoes the step if that page
        // comes back empty.
        int page = evaluationRequest.getPage();
        evaluationRequest.setPage(++page);
        presenter.evaluate(evaluationRequest, false);
    }

    // refresh
    @Override
    public void onRefresh(@NonNull RefreshLayout refreshLayout) {
        // Resetting to page 1 makes showEvaluation clear the old comments when the results arrive.
        evaluationRequest.setPage(1);
        presenter.evaluate(evaluationRequest, false);
    }

    @Override
    public void onDetailClick(FoundListResponse.ContentBean content, FoundListResponse.ContentBean.DataListBean imageBean, FoundListResponse.ContentBean.DataListBean textDatabean) {
        // Asks for a DISCOVER_DYNAMIC share with the post id as a string parameter. The presenter
        // returns the summary and the same post to showShare.
        if (presenter != null) {
            CommonShareRequest commonShareRequest = new CommonShareRequest();
            commonShareRequest.setType("DISCOVER_DYNAMIC");
            HashMap params = new HashMap<>();
            params.put("id", "" + content.getId());
            commonShareRequest.setParams(params);
            presenter.share(commonShareRequest, content);
        }
    }

    @Override
    public void onCommentClick(final FoundListResponse.ContentBean content) {
    }

    @Override
    public void onLikeClick(ImageView v, FoundListResponse.ContentBean content, int position) {
        // The position is passed through, so showLike can update that entry in contentList.
        AddLikeRequest addLikeRequest = new AddLikeRequest();
        addLikeRequest.setTargetId(content.getId());
        addLikeRequest.setType("DISCOVER");
        presenter.like(addLikeRequest, position);

    }

    /**
     * The title comes from TEXT entries and the image from IMAGE entries, with later entries
     * overwriting earlier ones. The loop stops at the first IMAGE found after a non-empty title,
     * so [IMAGE a, TEXT t, IMAGE b] gives title t and image b. An image path not starting with
     * "http" gets the stored picture base prefixed. The url argument becomes the summary.
     */
    public void showShareDialog(String url, FoundListResponse.ContentBean contentBean) {
        if (contentBean != null) {
            shareDialog = new ShareDialog(this, this, 2, "");
            shareDialog.setShareCallback(this);
            ItemDetail item = new ItemDetail();
            String title = "", imgURL = "";

            if (contentBean.getDataList() != null && contentBean.getDataList().size() > 0) {
                for (int i = 0; i < contentBean.getDataList().size(); i++) {
                    if (contentBean.getDataList().get(i).getType().equals("TEXT")) {
                        title = contentBean.getDataList().get(i).getContent();
                    }
                    if (contentBean.getDataList().get(i).getType().equals("IMAGE")) {
                        imgURL = contentBean.getDataList().get(i).getContent();
                        if (title != null && !title.equals("")) {
                            break;
                        }
                    }
                }
                item.setTitle(title);
                if (imgURL.startsWith("http")) {
                    item.setDetail(imgURL);
                } else {
                    item.setDetail(SharedPreferencesUtils.getInstance(context).getPicConfig() + imgURL);
                }
            }
            if (contentBean.getShop() != null) {
                item.setSubtitle("来自" + contentBean.getShop().getName());
            }

            item.setSummary(url);
            shareDialog.setItemDetail(item);

            // prepare is called before show.
            shareDialog.prepare();
            shareDialog.show();
        }
    }

    @Override
    public void onShareSuccess() {
        ToastUtils.showToast(context, "分享成功");
    }

    @Override
    public void onShareFailed() {
        ToastUtils.showToast(context, "分享失败");
    }

    @Override
    public void onShareCancel() {
        ToastUtils.showToast(context, "分享已取消");
    }

    @Override
    public void onShareStart() {

    }
}
