/*
 * Loads the user's bargain entries page by page through FreeBuyPresenter and shows them in a
 * RecyclerView driven by a vlayout DelegateAdapter, with pull-to-refresh and load-more from a
 * SmartRefreshLayout. onAttach keeps the host FreeBuyGoodsActivity, initView creates the model,
 * and initListener builds the presenter from that model and requests page 1. The presenter answers
 * through showMeZezo, showMeZezoEmpty and showShareContent. A single MeZezoRequest serves the
 * first load, refresh, load-more and reload, so its page number is the paging state. Clicking an
 * entry branches on its raise condition: share it, open orders, or return the host to its first
 * page.
 */
package com.sytevel.up.ui.module.home.fragment.zezobuy;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;

import butterknife.BindView;

import com.alibaba.android.vlayout.DelegateAdapter;
import com.alibaba.android.vlayout.VirtualLayoutManager;
import com.alibaba.android.vlayout.layout.LinearLayoutHelper;
import com.alibaba.android.vlayout.layout.SingleLayoutHelper;
import com.sytevel.lib_base.base.BaseFragment;
import com.sytevel.lib_base.model.ItemDetail;
import com.sytevel.lib_base.weight.ShareDialog;
import com.sytevel.lib_commom.helper.ActivityLauncher;
import com.sytevel.lib_commom.api.newApi.request.CommonShareRequest;
import com.sytevel.lib_commom.api.newApi.request.MeZezoRequest;
import com.sytevel.lib_commom.api.newApi.response.MeZezoResponse;
import com.sytevel.lib_utils.ToastUtils;
import com.sytevel.net.utils.SharedPreferencesUtils;
import com.sytevel.up.R;
import com.sytevel.up.ui.MainActivity;
import com.sytevel.up.ui.module.home.activity.FreeBuyDetailActivity;
import com.sytevel.up.ui.module.home.activity.FreeBuyGoodsActivity;
import com.sytevel.up.ui.module.home.adapter.FreeGoodsMeAdapter;
import com.sytevel.up.ui.module.home.contract.MeZezoView;
import com.sytevel.up.ui.module.home.presenter.FreeBuyPresenter;
import com.sytevel.up.ui.module.home.remote.MeZezoApi;
import com.sytevel.up.ui.module.shopcar.activity.MeOrderActivity;
import com.sytevel.up.ui.module.shopcar.adapter.NoDataAdapter;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;
import com.zhy.autolayout.utils.AutoUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedList;
import java.util.List;

/**
 * 我的砍价列表
 */

public class MeZezoFragment extends BaseFragment<FreeBuyPresenter, MeZezoApi> implements ShareDialog.ShareCallback,
        FreeGoodsMeAdapter.ActionListener,MeZezoView, OnRefreshLoadMoreListener {
    @BindView(R.id.mRecyclerView)
    RecyclerView mRecyclerView;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout mRefreshView;
    /**
     * Host activity cast in onAttach; it hides the loading indicator, switches pages and is passed
     * to every presenter call.
     */
    private FreeBuyGoodsActivity freeBuyActivity;
    private DelegateAdapter delegateAdapter;
    /**
     * Paging request created in initListener; it stays null until then, which reload checks for.
     */
    private MeZezoRequest request = null;
    private FreeGoodsMeAdapter adapter = null;
    /**
     * Every entry loaded so far across pages; it is cleared only when page 1 comes back with data.
     */
    private List<MeZezoResponse.ListBean> items = new ArrayList<>();
    /**
     * Sub-adapters given to the DelegateAdapter; each branch that changes it clears it first, so
     * it holds at most one adapter.
     */
    private List<DelegateAdapter.Adapter> adapters = new LinkedList<>();
    private ShareDialog shareDialog;
    /**
     * The last item passed to onLookClick. showShareContent builds the share dialog from it.
     */
    private MeZezoResponse.ListBean selectedItem = null;

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // Throws ClassCastException if the fragment is attached to any other activity type.
        freeBuyActivity = (FreeBuyGoodsActivity) context;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_me_zezo;
    }

    @Override
    public void initView() {
        model = new MeZezoApi();
    }

    @Override
    public void initListener() {
        // This fragment is passed as the MeZezoView the presenter reports to.
        presenter = new FreeBuyPresenter(getActivity().getClass().getName(), getActivity(), model, this);
        request = new MeZezoRequest();
        // Starts at page 1 with 10 entries per page; the user id comes from shared preferences.
        request.setPage(1);
        request.setPageSize(10);
        request.setUserId(SharedPreferencesUtils.getInstance(activity).getUserIdInt());
        // Only this first load passes true; refresh, load-more and reload pass false.
        presenter.loadMeZezo(request, true,freeBuyActivity);
    }
    /**
     * Re-reads the user id and loads again at whatever page the request holds, without resetting
     * it to 1. It does nothing until the presenter, the request and the host activity all exist.
     */
    public void reload() {
        if (presenter != null && request != null && freeBuyActivity!=null) {
            request.setUserId(SharedPreferencesUtils.getInstance(activity).getUserIdInt());
            presenter.loadMeZezo(request, false,freeBuyActivity);
        }
    }
    @Override
    protected void initData() {
        if (mRefreshView != null) {
            mRefreshView.setEnableOverScrollDrag(false);
            mRefreshView.setEnableScrollContentWhenLoaded(true);
            // Lets load-more fire even when the list does not fill the screen, and fire
            // automatically on reaching the end.
            mRefreshView.setEnableLoadMoreWhenContentNotFull(true);
            mRefreshView.setEnableAutoLoadMore(true);
            mRefreshView.setOnRefreshLoadMoreListener(this);
            initRecyclerView();
        }
    }


    private void initRecyclerView() {
        if (mRecyclerView != null) {
            //设置VirtualLayoutManager
            VirtualLayoutManager layoutManager = new VirtualLayoutManager(getActivity());
            //初始化RecycledViewPool
            RecyclerView.RecycledViewPool viewPool = new RecyclerView.RecycledViewPool();
            //设置RecycledViewPool
            mRecyclerView.setRecycledViewPool(viewPool);
            //设置缓存数量
            viewPool.setMaxRecycledViews(0, 10);
            //创建DelegateAdapter并设置给RecyclerView
            delegateAdapter = new DelegateAdapter(layoutManager, false);
            mRecyclerView.setAdapter(delegateAdapter);
            mRecyclerView.setLayoutManager(layoutManager);
        }
    }

    /**
     * Example: page 1 returns 10 entries, so items is cleared and holds 10. Load-more then gets 4
     * on page 2, items grows to 14, and a new FreeGoodsMeAdapter is built over all 14.
     */
    @Override
    public void showMeZezo(MeZezoResponse response) {
        freeBuyActivity.hideLoading();
        if (response != null) {
            if (response.getList() != null && response.getList().size() > 0) {
                if (request.getPage() == 1) {
                    items.clear();
                }
                // The single sub-adapter is replaced by a new one over the whole items list
                // instead of being appended to, with the full size as its count.
                adapters.clear();
                items.addAll(response.getList());
                LinearLayoutHelper layoutHelper = new LinearLayoutHelper();
                layoutHelper.setDividerHeight(AutoUtils.getPercentHeightSize(30));
                adapter = new FreeGoodsMeAdapter(activity,items,layoutHelper,items.size());
                adapter.setItemClickListener(this);
                adapters.add(adapter);
                delegateAdapter.setAdapters(adapters);
                delegateAdapter.notifyDataSetChanged();
            } else {
                // An empty first page swaps the list for a NoDataAdapter placeholder; items itself
                // keeps any earlier entries.
                if (request.getPage() == 1) {
                    adapters.clear();
                    adapters.add(new NoDataAdapter(activity, new SingleLayoutHelper(), "没有相应的数据"));
                    if (delegateAdapter != null) {
                        delegateAdapter.setAdapters(adapters);
                    }
                }
                // Example: load-more moved the page from 2 to 3 and page 3 is empty, so the page
                // goes back to 2 and the next load-more asks for 3 again.
                if (request.getPage() > 1) {
                    request.setPage(request.getPage() - 1);//没有新数据时回退页码
                }
            }
            // When current equals total, the refresh layout stops offering load-more; this check
            // runs after every non-null response.
            if (response.getCurrent()==response.getTotal()) {
                mRefreshView.finishLoadMoreWithNoMoreData();
            }
        } else {
            // A null response shows the placeholder only on page 1; on later pages nothing changes
            // and the page number is not rolled back.
            if (request.getPage() == 1) {
                adapters.clear();
                adapters.add(new NoDataAdapter(activity, new SingleLayoutHelper(), "没有相应的数据"));
                if (delegateAdapter != null) {
                    delegateAdapter.setAdapters(adapters);
                }
            }
        }
    }
    /**
     * The share content becomes the share dialog summary. Nothing is shown if no item was clicked
     * yet, because showShareDialog ignores null.
     */
    @Override
    public void showShareContent(String message) {
        showShareDialog(selectedItem,message);
    }

    /**
     * Moves the request to the next page, for example from 2 to 3; showMeZezo keeps earlier items
     * because the page is no longer 1.
     */
    @Override
    public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
        int page = request.getPage();
        page++;
        request.setPage(page);
        presenter.loadMeZezo(request, false,freeBuyActivity);

    }

    /**
     * Resets paging; the old items are cleared only once showMeZezo receives a non-empty page 1.
     */
    @Override
    public void onRefresh(@NonNull RefreshLayout refreshLayout) {
        request.setPage(1);
        presenter.loadMeZezo(request, false,freeBuyActivity);

    }

    /**
     * The only place here that ends the refresh and load-more animations.
     */
    @Override
    public void showMeZezoEmpty() {
        if (mRefreshView != null) {
            mRefreshView.finishLoadMore();
            mRefreshView.finishRefresh();
        }
    }

    //按砍价状态处理点击
    @Override
    public void onLookClick(MeZezoResponse.ListBean item) {
        if (item != null) {
            // Stored before the switch so that showShareContent, called later by the presenter,
            // knows which entry to share.
            selectedItem = item;
            // A missing zeroConcret or raise condition maps to an empty string, which matches no
            // case, because switching on a null String would throw NullPointerException.
            switch (item.getZeroConcret() == null || item.getZeroConcret().getRaiseCondition() == null
                    ? "" : item.getZeroConcret().getRaiseCondition()) {
                case "DOING":
                    if (item.getZeroConcret() != null) {
                        if (presenter != null) {
                            // Asks the presenter for share text of type ZERO for this zeroConcret
                            // id; the answer arrives in showShareContent, which opens the dialog.
                            CommonShareRequest shareRequest = new CommonShareRequest();
                            shareRequest.setType("ZERO");
                            HashMap participants = new HashMap<>();
                            participants.put("zeroConcretId", "" + item.getZeroConcret().getId());
                            shareRequest.setParams(participants);
                            presenter.share(shareRequest,freeBuyActivity);
                        }
                    }
                    break;
                case "SUCCESS":
                    ActivityLauncher.startWithTab(activity, MainActivity.class, 3);
                    ActivityLauncher.start(activity, MeOrderActivity.class, 0);
                    break;
                case "FAIL":
                    if (freeBuyActivity!=null) {
                        // Switches the host to its first page, reloads that page's fragment and
                        // records an analytics event.
                        freeBuyActivity.selectPage(0);
                        freeBuyActivity.getAllZezoFragment().reloadData();
                        com.analytics.agent.AreaStatistics.onEvent(activity, "feer_8");
                    }
                    break;
            }
        }
    }

    @Override
    public void onItemClick(MeZezoResponse.ListBean goods) {
        // Opens the detail screen with the entry's zeroConcret id and records an analytics event.
        ActivityLauncher.start(activity, com.sytevel.up.ui.module.home.activity.FreeBuyDetailActivity.class,goods.getZeroConcret().getId());
        com.analytics.agent.AreaStatistics.onEvent(activity, "feer_6");
    }
     //分享弹窗
    public void showShareDialog(MeZezoResponse.ListBean goods, String process) {
        if (goods != null) {
            // A new dialog is built on every call and replaces the previous field value, with this
            // fragment as its share callback.
            shareDialog = new ShareDialog(activity, activity, 2, "");
            shareDialog.setShareCallback(this);
            ItemDetail detail = new ItemDetail();
            if (goods.getData() != null) {
                // The image path is the configured picture prefix joined to the entry's front
                // value; if there is no data, no image is set.
                detail.setDetail(SharedPreferencesUtils.getInstance(activity).getPicConfig() + goods.getData().getFront());
            }
            detail.setSubtitle("我在参加好物网【砍价享免单】活动，各种特产好货，分享好友砍价就能免费领");
            detail.setTitle("Hi,这个商品真不错，帮我砍个价吧！谢谢你哦~");
            detail.setSummary(process);
            shareDialog.setItemDetail(detail);
            shareDialog.prepare();
            shareDialog.show();
        }
    }
    @Override
    public void onShareSuccess() {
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

    @Override
    public void onShareStart() {

    }
}
