/*
 * Shows a paged feed of "Dynamic" found content in a RecyclerView with pull-to-refresh and
 * load-more, filling the list from DbCache before the network answers. One FoundListRequest holds
 * the current page: onRefresh resets it to 1, onLoadMore advances it, and FoundListPresenter
 * answers through showList, which merges pages into the shared contents list and rebuilds the
 * single FoundOneAdapter inside the DelegateAdapter. Like, share and detail clicks from the
 * adapter come back here and go through the presenter. Their results return in showLike, which
 * adjusts counts in contents by position, and in showShare, which builds a ShareDialog.
 */
package com.sytevel.up.ui.module.found.frament;

import android.content.Intent;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.widget.ImageView;

import butterknife.BindView;

import com.alibaba.android.vlayout.DelegateAdapter;
import com.alibaba.android.vlayout.VirtualLayoutManager;
import com.alibaba.android.vlayout.layout.LinearLayoutHelper;
import com.analytics.agent.AreaStatistics;
import com.greendao.dblib.DbCache;
import com.sytevel.lib_base.base.ViewPagerBaseFragment;
import com.sytevel.lib_base.model.ItemDetail;
import com.sytevel.lib_base.weight.ShareDialog;
import com.sytevel.lib_commom.helper.ActivityLauncher;
import com.sytevel.lib_commom.api.sytevel.goods.request.FoundListRequest;
import com.sytevel.lib_commom.api.sytevel.goods.response.FoundListResponse;
import com.sytevel.lib_commom.api.sytevel.goods.response.FoundListStartResponse;
import com.sytevel.lib_commom.api.newApi.request.AddLikeRequest;
import com.sytevel.lib_commom.api.newApi.request.CommonShareRequest;
import com.sytevel.lib_utils.ToastUtils;
import com.sytevel.net.utils.SharedPreferencesUtils;
import com.sytevel.up.R;
import com.sytevel.up.filter.FoundActionListener;
import com.sytevel.up.ui.module.found.activity.FoundEvaluationActivity;
import com.sytevel.up.ui.module.found.adapter.FoundOneAdapter;
import com.sytevel.up.ui.module.found.api.FoundListRepository;
import com.sytevel.up.ui.module.found.presenter.FoundListPresenter;
import com.sytevel.up.ui.module.found.view.FoundListView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedList;
import java.util.List;

/**
 * 发现页面
 */
public class FoundOneFragment extends ViewPagerBaseFragment<FoundListPresenter, FoundListRepository> implements ShareDialog.ShareCallback, FoundActionListener, FoundListView, OnRefreshLoadMoreListener {

    @BindView(R.id.mRecycleView)
    RecyclerView mRecycleView;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout mRefreshView;
    /**
     * Sub-adapter list handed to delegateAdapter5; showList clears it before refreshAdapter adds a
     * new FoundOneAdapter, so after a non-null network result it holds one adapter.
     */
    private List<DelegateAdapter.Adapter> adapters5 = new LinkedList<>();
    private DelegateAdapter delegateAdapter5;
    /**
     * The one request reused for every load; its page field is the current page, and showList
     * reads it back to tell the first page from later ones.
     */
    private FoundListRequest request = null;
    /**
     * Items collected across all loaded pages; showLike addresses rows by index into this list, so
     * adapter positions must match it.
     */
    private List<FoundListResponse.ContentBean> contents = new ArrayList<>();
    private FoundOneAdapter foundAdapter = null;
    private ShareDialog shareDialog;
    @Override
    protected int getLayoutId() {
        return R.layout.fragment_found_one;
    }

    @Override
    public void initView() {
        // initData builds the presenter from this model, so the model has to exist before initData
        // runs.
        model = new FoundListRepository();
    }

    @Override
    public void initData() {
        presenter = new FoundListPresenter(getClass().getName(), getActivity(), model, this);
        request = new FoundListRequest();
        // First load asks for page 1 with 10 items of type "Dynamic", with showLoading true so a
        // failure without cache can switch to a no-network or error screen.
        request.setPage(1);
        request.setPageSize(10);
        request.setType("Dynamic");
        presenter.loadList(request, true);
    }

    @Override
    protected void onRetry() {
        super.onRetry();
        // Retries with the request as it stands, including whatever page it currently holds.
        presenter.loadList(request, true);
    }


    @Override
    protected void initListener() {
        AreaStatistics.onEvent(activity, "find_1"); //统计--发现页
        mRefreshView.setEnableOverScrollDrag(false);
        mRefreshView.setEnableScrollContentWhenLoaded(true);
        mRefreshView.setEnableLoadMoreWhenContentNotFull(true);
        mRefreshView.setEnableAutoLoadMore(true);//设置是否启用上拉加载功能
        mRefreshView.setOnRefreshLoadMoreListener(this);
        setupRecyclerView();

        // Shows the cached Dynamic list at once; when page 1 arrives, showList clears contents and
        // replaces it.
        FoundListResponse response = DbCache.getDynamicFoundList();
        if (response != null && response.getContent() != null
                && response.getContent().size() > 0) {
            contents.addAll(response.getContent());
            refreshAdapter();
        }
    }

    private void setupRecyclerView() {
        VirtualLayoutManager layoutManager = new VirtualLayoutManager(getActivity());
        RecyclerView.RecycledViewPool viewPool = new RecyclerView.RecycledViewPool();
        mRecycleView.setRecycledViewPool(viewPool);
        // The shared pool keeps up to 10 recycled views of view type 0.
        viewPool.setMaxRecycledViews(0, 10);
        //设置适配器
        delegateAdapter5 = new DelegateAdapter(layoutManager, false);
        mRecycleView.setAdapter(delegateAdapter5);
        mRecycleView.setLayoutManager(layoutManager);
    }


    @Override
    public void onDetailClick(FoundListResponse.ContentBean contentBean, FoundListResponse.ContentBean.DataListBean dataListBean, FoundListResponse.ContentBean.DataListBean pictureDataBean) {
        if (presenter != null) {
            CommonShareRequest request = new CommonShareRequest();
            request.setType("DISCOVER_DYNAMIC");
            HashMap params = new HashMap<>();
            // The content id is sent as a string in the params map, and the bean travels with the
            // call so showShare gets it back.
            params.put("id", "" + contentBean.getId());
            request.setParams(params);
            presenter.share(request, contentBean);
        }
        AreaStatistics.onEvent(activity, "find_7"); //统计--发现页--点击分享按钮
    }

    @Override
    public void showShare(String qrData, FoundListResponse.ContentBean bean) {
        if (qrData != null) {
            showShareDialog(qrData, bean);
        }
    }

    /**
     * 点击选项
     */
    @Override
    public void onCommentClick(FoundListResponse.ContentBean contentBean) {

        activity.startActivity(new Intent(activity, FoundEvaluationActivity.class)
                .putExtra(ActivityLauncher.EXTRA_CONTENT, contentBean));
        AreaStatistics.onEvent(activity, "find_8"); //统计--发现页--点击布局
        AreaStatistics.onEvent(activity, "find_6"); //统计--发现页--点按进入发现详情页
    }

    /**
     * 喜欢按钮点击事件
     */
    @Override
    public void onLikeClick(ImageView ivLike, FoundListResponse.ContentBean content, int position) {
        AddLikeRequest likeRequest = new AddLikeRequest();
        likeRequest.setTargetId(content.getId());
        likeRequest.setType("DISCOVER");

        presenter.like(likeRequest, position);
        AreaStatistics.onEvent(activity, "find_9"); //统计--发现页--点击喜欢
    }


    @Override
    public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
        // The page is advanced before the request; if that page comes back empty, showList steps
        // it back.
        int nextPage = request.getPage() + 1;
        request.setPage(nextPage);
        presenter.loadList(request, false);
    }

    @Override
    public void onRefresh(@NonNull RefreshLayout refreshLayout) {
        // Refresh resets to page 1 but passes showLoading false, so a failure only ends the
        // indicators and, with cache, shows a toast.
        request.setPage(1);
        presenter.loadList(request, false);
    }

    @Override
    public void showList(FoundListResponse response) {
        if (response != null) {
            if (request.getPage() == 1) {
                // Page 1 is cached even when empty, which is what the presenter's empty-data check
                // then reads.
                DbCache.saveDynamicFoundList(response);
            }
            if (response.getContent().size() > 0) {
                if (request.getPage() == 1) {
                    contents.clear();
                }
                //解决数据重复问题
                adapters5.clear();
                contents.addAll(response.getContent());
                refreshAdapter();
            } else {
                // Example: page 3 returns no items, the page drops back to 2, and the next
                // load-more asks for page 3 again.
                if (request.getPage() > 1) {
                    request.setPage(request.getPage() - 1);
                } else {
                    // An empty first page clears the list and installs an adapter with zero items.
                    contents.clear();
                    adapters5.clear();
                    refreshAdapter();
                }
            }
            // When the loaded element count reaches totalElements, all data counts as loaded.
            if (contents.size() >= response.getTotalElements()) {
                // Example: totalElements 25 and page size 10; after page 3 contents holds 25, so
                // load-more stops.
                mRefreshView.finishLoadMoreWithNoMoreData();//全部数据加载完毕
            }
        } else {
            // A null response leaves contents and the adapter untouched.
            hideStatus();
        }
    }

    private void refreshAdapter() {
        LinearLayoutHelper layoutHelper = new LinearLayoutHelper();
        // The adapter is built over the shared contents list with its current size; this fragment
        // is its click listener, so like, share and detail clicks return here.
        foundAdapter = new FoundOneAdapter(getActivity(), activity, contents, layoutHelper, contents.size(), 0);
        foundAdapter.setItemClickListener(this);
        adapters5.add(foundAdapter);
        delegateAdapter5.setAdapters(adapters5);
        delegateAdapter5.notifyDataSetChanged();
    }

    @Override
    public void showStartList(FoundListStartResponse response) {

    }

    @Override
    public void showLike(Boolean isLike, int position) {
        if (isLike != null) {
            if (isLike) {
                // The position indexes contents; the count moves by one either way, the like flag
                // is set and only that row is redrawn, while a null result changes nothing.
                contents.get(position).setLikeCount(contents.get(position).getLikeCount() + 1);
            } else {
                contents.get(position).setLikeCount(contents.get(position).getLikeCount() - 1);
            }
            contents.get(position).setLike(isLike);
            foundAdapter.notifyItemChanged(position);
        }
    }

    @Override
    public void tryLazyLoad() {
        // Guarded because the presenter may call this while the view is not bound.
        if (mRefreshView != null) {
            mRefreshView.finishLoadMore();
            mRefreshView.finishRefresh();
        }
    }

    public void showShareDialog(String shareLink, FoundListResponse.ContentBean contentBean) {

        if (contentBean != null) {
            // A new dialog is built on every share.
            shareDialog = new ShareDialog(getActivity(), getActivity(), 2, "");
            shareDialog.setShareCallback(this);
            ItemDetail itemDetail = new ItemDetail();
            List<FoundListResponse.ContentBean.DataListBean> dataList = contentBean.getDataList();
            if (dataList != null && dataList.size() > 0) {
                String content = "";
                String content1 = "";
                // stop at the first image that follows a non-empty text
                for (int j = 0; j < dataList.size(); j++) {
                    if (dataList.get(j).getType().equals("TEXT")) {
                        content = dataList.get(j).getContent();
                    }
                    if (dataList.get(j).getType().equals("IMAGE")) {
                        content1 = dataList.get(j).getContent();
                        if (content != null && !content.equals("")) {
                            break;
                        }
                    }
                }
                // Example: items [IMAGE a, TEXT t, IMAGE b] give title t and image b; with no TEXT
                // item, the title stays empty and the last image is used.
                itemDetail.setTitle(content);
                // Absolute http paths are kept, and other paths get the configured picture base
                // prefixed.
                if (content1.startsWith("http")) {
                    itemDetail.setDetail(content1);
                } else {
                    itemDetail.setDetail(SharedPreferencesUtils.getInstance(activity).getPicConfig() + content1);
                }
            }
            if (contentBean.getShop() != null)
                itemDetail.setSubtitle("来自" + contentBean.getShop().getName());
            // The summary carries the share string returned by the server.
            itemDetail.setSummary(shareLink);
            shareDialog.setItemDetail(itemDetail);
            shareDialog.prepare();
            shareDialog.show();
        }
    }

    @Override
    public void onShareStart() {

    }

    @Override
    public void onShareSuccess() {
        // Share outcomes are only reported to the user as toasts.
        ToastUtils.showToast(activity, "分享成功");
    }

    @Override
    public void onShareFailed() {
        ToastUtils.showToast(activity, "分享失败");
    }

    @Override
    public void onShareCancel() {
        ToastUtils.showToast(activity, "分享已取消");
    }

}
