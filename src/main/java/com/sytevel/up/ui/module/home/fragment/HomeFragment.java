/*
 * Builds the home feed as a stack of vlayout sub-adapters in one RecyclerView inside a
 * pull-to-refresh layout. The stack holds a banner, an icon row, then for each section a title and
 * one block per child, with the block type chosen by the child's style number. Cached banner, icon
 * and feed data from DbManager are bound in initData. initListener starts the network chain:
 * banners first, then showBanners requests icons and the feed, and the feed answer rebuilds the
 * whole stack. Refresh and load-more reuse the same request object and adjust its page. Tapping a
 * style 6 item opens a share dialog filled from that item.
 */
package com.sytevel.up.ui.module.home.fragment;

import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;

import butterknife.BindView;

import com.alibaba.android.vlayout.DelegateAdapter;
import com.alibaba.android.vlayout.VirtualLayoutManager;
import com.alibaba.android.vlayout.layout.GridLayoutHelper;
import com.alibaba.android.vlayout.layout.LinearLayoutHelper;
import com.alibaba.android.vlayout.layout.SingleLayoutHelper;
import com.greendao.dblib.DbManager;
import com.sytevel.lib_base.base.BaseFragment;
import com.sytevel.lib_base.model.ItemDetail;
import com.sytevel.lib_base.weight.ShareDialog;
import com.sytevel.lib_commom.api.sytevel.goods.request.HomeInfoRequest;
import com.sytevel.lib_commom.api.sytevel.goods.response.HomeInfoResponse;
import com.sytevel.lib_commom.api.newApi.request.BannerRequest;
import com.sytevel.lib_commom.api.newApi.request.HomeIconRequest;
import com.sytevel.lib_commom.api.newApi.response.BannerResponse;
import com.sytevel.lib_commom.api.newApi.response.HomeIconResponse;
import com.sytevel.lib_utils.StringUtils2;
import com.sytevel.lib_utils.ToastUtils;
import com.sytevel.net.utils.SharedPreferencesUtils;
import com.sytevel.up.R;
import com.sytevel.up.ui.module.home.adapter.home.HomeItemAdapter_1;
import com.sytevel.up.ui.module.home.adapter.home.HomeItemAdapter_2;
import com.sytevel.up.ui.module.home.adapter.home.HomeItemAdapter_3;
import com.sytevel.up.ui.module.home.adapter.home.HomeItemAdapter_4;
import com.sytevel.up.ui.module.home.adapter.home.HomeItemAdapter_5;
import com.sytevel.up.ui.module.home.adapter.home.HomeItemAdapter_6;
import com.sytevel.up.ui.module.home.adapter.home.HomeItemAdapter_7;
import com.sytevel.up.ui.module.home.adapter.home.HomeItemAdapter_8;
import com.sytevel.up.ui.module.home.adapter.home.HomeItemAdapter_Banner;
import com.sytevel.up.ui.module.home.adapter.home.HomeItemAdapter_Tab;
import com.sytevel.up.ui.module.home.adapter.home.HomeItemAdapter_Title;
import com.sytevel.up.ui.module.home.contract.HomeView;
import com.sytevel.up.ui.module.home.presenter.HomePresenter;
import com.sytevel.up.ui.module.home.remote.HomeApi;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;
import com.zhy.autolayout.utils.AutoUtils;

import java.util.ArrayList;
import java.util.LinkedList;
import java.util.List;

public class HomeFragment extends BaseFragment<HomePresenter, HomeApi> implements ShareDialog.ShareCallback, HomeItemAdapter_6.OnItemClickListener, HomeView, OnRefreshLoadMoreListener {

    /**
     * Rebuilt from scratch by every bindItems call; its order is the on-screen order.
     */
    private List<DelegateAdapter.Adapter> adapters8 = new LinkedList<>();
    private List<HomeInfoResponse.ListBean> items = new ArrayList<>();
    private DelegateAdapter delegateAdapter8;
    private ShareDialog shareDialog;

    @BindView(R.id.mHomeView)
    RecyclerView mHomeView;

    @BindView(R.id.refreshLayout)
    SmartRefreshLayout mRefresh;

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_home;
    }

    /**
     * Stays null until the first banner response arrives, so refresh and load-more before then
     * only stop the spinners.
     */
    private HomeInfoRequest request = null;

    /**
     * Start from the DbManager cache in initData and are replaced by network responses.
     */
    private BannerResponse banner = null;
    private HomeIconResponse icons = null;

    @Override
    public void initView() {
        model = new HomeApi();
    }

    @Override
    public void initListener() {
        // The presenter is created here, so retry, refresh and load-more depend on initListener
        // having run.
        presenter = new HomePresenter(getActivity().getClass().getName(), getActivity(), model, this);
        BannerRequest bannerRequest = new BannerRequest();
        bannerRequest.setType("HOME");
        // Only banners are requested here; icons and feed wait for showBanners.
        presenter.loadBanners(bannerRequest);
    }

    @Override
    protected void onRetry() {
        super.onRetry();
        // Reissues the current feed request with the same true flag the first load uses.
        presenter.loadHomeInfo(request, true);
    }

    @Override
    protected void initData() {
        initRefreshLayout();
        mRefresh.setEnableOverScrollDrag(false);
        mRefresh.setEnableScrollContentWhenLoaded(true);
        mRefresh.setEnableLoadMoreWhenContentNotFull(true);
        mRefresh.setEnableAutoLoadMore(true);
        mRefresh.setOnRefreshLoadMoreListener(this);
        // Cached values let the page render before any network answer.
        banner = DbManager.getBanner();
        icons = DbManager.getHomeIcons();
        HomeInfoResponse homeInfo = DbManager.getHomeInfo();
        // Any non-null cached list is bound, even an empty one, so the banner and icon rows can
        // show from cache alone.
        if (homeInfo != null && homeInfo.getList() != null && homeInfo.getList().size() >= 0) {
            bindItems(homeInfo.getList());
        }
    }

    /**
     * Each call creates a new layout manager, view pool and delegate adapter, so every rebind
     * fully replaces the previous adapter.
     */
    public void setupHomeView() {
        if (mHomeView != null) {
            // The cast requires the RecyclerView's direct parent to be the SmartRefreshLayout.
            SmartRefreshLayout.LayoutParams mHomeViewLayoutParams = (SmartRefreshLayout.LayoutParams) mHomeView.getLayoutParams();
            // Left and right margins of 30 percent-height units; top and bottom stay 0.
            mHomeViewLayoutParams.setMargins(AutoUtils.getPercentHeightSize(30), 0, AutoUtils.getPercentHeightSize(30), 0);
            mHomeView.setLayoutParams(mHomeViewLayoutParams);
            VirtualLayoutManager layoutManager = new VirtualLayoutManager(getActivity());
            mHomeView.setLayoutManager(layoutManager);
            RecyclerView.RecycledViewPool viewPool = new RecyclerView.RecycledViewPool();
            mHomeView.setRecycledViewPool(viewPool);
            viewPool.setMaxRecycledViews(0, 10);
            delegateAdapter8 = new DelegateAdapter(layoutManager, false);
            mHomeView.setAdapter(delegateAdapter8);
        }
    }

    // Load more: request the next page
    @Override
    public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
        if (request != null) {
            // Moves to the next page; showHomeInfo steps it back if that page comes back empty.
            request.setPage(request.getPage() + 1);
            presenter.loadHomeInfo(request, false);
        } else {
            showHomeEmpty();
        }
    }

    // Refresh: reload from the first page
    @Override
    public void onRefresh(@NonNull RefreshLayout refreshLayout) {
        if (request != null) {
            // Resets to page 1 so showHomeInfo caches and rebinds the answer.
            request.setPage(1);
            presenter.loadHomeInfo(request, false);
        } else {
            showHomeEmpty();
        }
    }

    @Override
    public void showHomeInfo(HomeInfoResponse homeInfo) {
        if (homeInfo != null) {
            // Relies on request being set in showBanners before any feed load is issued.
            if (request.getPage() == 1) {
                DbManager.saveHomeInfo(homeInfo);
            }
            if (homeInfo.getList() != null && homeInfo.getList().size() > 0) {
                // Only page 1 rebinds the list; items of later pages are not appended here, only
                // the page bookkeeping changes.
                if (request.getPage() == 1) {
                    bindItems(homeInfo.getList());
                }
            } else {
                if (request.getPage() > 1) {
                    // An empty later page undoes the increment, so the next load-more asks for the
                    // same page number again.
                    request.setPage(request.getPage() - 1);
                }
            }
            // Example: page 1 with page size Integer.MAX_VALUE gives 1 * 2147483647, which is at
            // least any int total, so load-more is shut off after the first load.
            if (request.getPage() * request.getPageSize() >= homeInfo.getTotal()) {
                mRefresh.finishLoadMoreWithNoMoreData();
                mRefresh.setEnableAutoLoadMore(false);
            }
        }
    }

    @Override
    public void showHomeIcons(HomeIconResponse icons) {
        if (icons != null) {
            // The response is kept even when empty, but only a non-empty list is written to the
            // cache.
            this.icons = icons;
            if (icons.getList() != null && icons.getList().size() > 0) {
                DbManager.saveHomeIcons(icons);
            }
        }
    }

    private void bindItems(List<HomeInfoResponse.ListBean> items) {
        setupHomeView();
        // Both lists are cleared before refilling, so stale sections or adapters never remain.
        this.items.clear();
        adapters8.clear();
        this.items.addAll(items);
        // The banner adapter is added even when banner is null.
        addBannerAdapter(banner);
        addIconTabAdapter(icons);
        for (int liBiaoSize = 0; liBiaoSize < items.size(); liBiaoSize++) {
            // Null sections are skipped and get neither a title nor blocks.
            if (items.get(liBiaoSize) != null && items.size() > 0) {
                List<HomeInfoResponse.ListBean> item = new ArrayList<>();
                // The title adapter receives a one-element list holding only this section.
                item.add(items.get(liBiaoSize));
                addTitleAdapter(item);
                if (items.get(liBiaoSize).getChildren() != null && items.get(liBiaoSize).getChildren().size() > 0) {
                    for (int childSize = 0; childSize < items.get(liBiaoSize).getChildren().size(); childSize++) {
                        HomeInfoResponse.ListBean.ChildrenBean chilDrenItem = items.get(liBiaoSize).getChildren().get(childSize);
                        // Styles 1 to 8 each add one block; any other style adds nothing. Style 7
                        // is drawn by HomeItemAdapter_8 and style 8 by HomeItemAdapter_7.
                        switch (chilDrenItem.getStyle()) {
                            case 1:
                                addStyle1Adapter(chilDrenItem);
                                break;
                            case 2:
                                addStyle2Adapter(chilDrenItem.getContents());
                                break;
                            case 3:
                                addStyle3Adapter(chilDrenItem);
                                break;
                            case 4:
                                addStyle4Adapter(chilDrenItem);
                                break;
                            case 5:
                                addStyle5Adapter(chilDrenItem.getContents());
                                break;
                            case 6:
                                addStyle6Adapter(chilDrenItem.getContents());
                                break;
                            case 7:
                                addStyle7Adapter(chilDrenItem.getContents());
                                break;
                            case 8:
                                addStyle8Adapter(chilDrenItem.getContents());
                                break;
                        }
                    }
                }
            }
        }
        // The sub-adapters are shown in the order they were added: banner, icons, then each title
        // followed by its blocks.
        delegateAdapter8.setAdapters(adapters8);
        delegateAdapter8.notifyDataSetChanged();
    }

    @Override
    public void showBanners(BannerResponse banner) {
        if (banner != null) {
            this.banner = banner;
            // The banner is kept even when empty, but only a non-empty one is cached.
            if (this.banner.getContents() != null && this.banner.getContents().size() > 0) {
                DbManager.saveBanner(this.banner);
            }
            // Icons and feed are requested only after a non-null banner response, so the whole
            // network load depends on the banners.
            HomeIconRequest iconRequest = new HomeIconRequest();
            iconRequest.setStatus("ENABLE");
            iconRequest.setCurrentActive(true);
            presenter.loadHomeIcons(iconRequest);
            request = new HomeInfoRequest();
            request.setPage(1);
            // A page size of Integer.MAX_VALUE asks for the entire feed in one page.
            request.setPageSize(Integer.MAX_VALUE);
            presenter.loadHomeInfo(request, true);
        }
    }

    @Override
    public void showHomeEmpty() {
        // mRefresh can be null once the views are unbound.
        if (mRefresh != null) {
            mRefresh.finishLoadMore();
            mRefresh.finishRefresh();
        }
    }

    /**
     * Single-cell block that receives the whole child object rather than its contents list.
     */
    public void addStyle1Adapter(HomeInfoResponse.ListBean.ChildrenBean items) {
        SingleLayoutHelper bodyLayoutHelper = new SingleLayoutHelper();
        bodyLayoutHelper.setMarginTop(AutoUtils.getPercentHeightSize(6));
        HomeItemAdapter_1 titleAdapter = new HomeItemAdapter_1(getActivity(), bodyLayoutHelper, items);
        adapters8.add(titleAdapter);
    }

    public void addStyle2Adapter(List<HomeInfoResponse.ListBean.ChildrenBean.ContentsBean> items) {
        // Four-column grid with 6-unit gaps; autoExpand is off, so a short last row keeps its
        // column width.
        GridLayoutHelper bodyLayoutHelper = new GridLayoutHelper(4);
        bodyLayoutHelper.setVGap(AutoUtils.getPercentHeightSize(6));
        bodyLayoutHelper.setHGap(AutoUtils.getPercentHeightSize(6));
        bodyLayoutHelper.setMarginTop(AutoUtils.getPercentHeightSize(6));
        bodyLayoutHelper.setAutoExpand(false);
        HomeItemAdapter_2 itemAdapter = new HomeItemAdapter_2(activity, items, bodyLayoutHelper, items.size());
        adapters8.add(itemAdapter);
    }

    public void addStyle3Adapter(HomeInfoResponse.ListBean.ChildrenBean items) {
        SingleLayoutHelper bodyLayoutHelper = new SingleLayoutHelper();
        bodyLayoutHelper.setMarginTop(AutoUtils.getPercentHeightSize(6));
        HomeItemAdapter_3 itemAdapter = new HomeItemAdapter_3(activity, bodyLayoutHelper, items);
        adapters8.add(itemAdapter);
    }

    public void addStyle4Adapter(HomeInfoResponse.ListBean.ChildrenBean items) {
        SingleLayoutHelper bodyLayoutHelper = new SingleLayoutHelper();
        bodyLayoutHelper.setMarginTop(AutoUtils.getPercentHeightSize(6));
        HomeItemAdapter_4 itemAdapter = new HomeItemAdapter_4(activity, bodyLayoutHelper, items);
        adapters8.add(itemAdapter);
    }

    public void addStyle5Adapter(List<HomeInfoResponse.ListBean.ChildrenBean.ContentsBean> items) {
        // Three-column grid with the same gaps and top margin as style 2.
        GridLayoutHelper bodyLayoutHelper = new GridLayoutHelper(3);
        bodyLayoutHelper.setVGap(AutoUtils.getPercentHeightSize(6));
        bodyLayoutHelper.setHGap(AutoUtils.getPercentHeightSize(6));
        bodyLayoutHelper.setMarginTop(AutoUtils.getPercentHeightSize(6));
        bodyLayoutHelper.setAutoExpand(false);
        HomeItemAdapter_5 itemAdapter = new HomeItemAdapter_5(activity, items, bodyLayoutHelper, items.size());
        adapters8.add(itemAdapter);
    }

    public void addStyle6Adapter(List<HomeInfoResponse.ListBean.ChildrenBean.ContentsBean> items) {
        LinearLayoutHelper bodyLayoutHelper = new LinearLayoutHelper();
        bodyLayoutHelper.setMarginTop(AutoUtils.getPercentHeightSize(6));
        HomeItemAdapter_6 itemAdapter = new HomeItemAdapter_6(activity, items, bodyLayoutHelper, items.size());
        // Only this style routes taps to onItemClick, which opens sharing.
        itemAdapter.setItemClickListener(this);
        adapters8.add(itemAdapter);
    }

    private void addStyle8Adapter(List<HomeInfoResponse.ListBean.ChildrenBean.ContentsBean> items) {
        SingleLayoutHelper bodyLayoutHelper = new SingleLayoutHelper();
        bodyLayoutHelper.setMarginTop(AutoUtils.getPercentHeightSize(6));
        HomeItemAdapter_7 itemAdapter = new HomeItemAdapter_7(activity, bodyLayoutHelper, items);
        adapters8.add(itemAdapter);
    }

    public void addStyle7Adapter(List<HomeInfoResponse.ListBean.ChildrenBean.ContentsBean> items) {
        LinearLayoutHelper bodyLayoutHelper = new LinearLayoutHelper();
        bodyLayoutHelper.setMarginTop(AutoUtils.getPercentHeightSize(6));
        HomeItemAdapter_8 itemAdapter = new HomeItemAdapter_8(activity, items, bodyLayoutHelper, items.size());
        adapters8.add(itemAdapter);
    }

    private void addBannerAdapter(BannerResponse items) {
        // A single cell holding the whole banner response, which may be null.
        SingleLayoutHelper bodyLayoutHelper = new SingleLayoutHelper();
        HomeItemAdapter_Banner bannerAdapter = new HomeItemAdapter_Banner(getActivity(), bodyLayoutHelper, items);
        adapters8.add(bannerAdapter);
    }

    private void addIconTabAdapter(HomeIconResponse items) {
        // The icon row is added only when the response has a non-empty list.
        if (items != null && items.getList() != null && items.getList().size() > 0) {
            SingleLayoutHelper bodyLayoutHelper = new SingleLayoutHelper();
            HomeItemAdapter_Tab iconAdapter = new HomeItemAdapter_Tab(activity, bodyLayoutHelper, items);
            adapters8.add(iconAdapter);
        }
    }

    private void addTitleAdapter(List<HomeInfoResponse.ListBean> items) {
        SingleLayoutHelper bodyLayoutHelper = new SingleLayoutHelper();
        // The top margin of 30 separates sections; the bottom margin of 14 spaces the title from
        // its blocks.
        bodyLayoutHelper.setMarginTop(AutoUtils.getPercentHeightSize(30));
        bodyLayoutHelper.setMarginBottom(AutoUtils.getPercentHeightSize(14));
        // The item count is 1, matching the one-element list built in bindItems.
        HomeItemAdapter_Title titleAdapter = new HomeItemAdapter_Title(activity, items, bodyLayoutHelper, 1);
        adapters8.add(titleAdapter);
    }


    @Override
    public void onItemClick(HomeInfoResponse.ListBean.ChildrenBean.ContentsBean item) {
        if (item != null) {
            shareContent(item);
        }
    }


    public void shareContent(HomeInfoResponse.ListBean.ChildrenBean.ContentsBean item) {
        if (item != null) {
            HomeInfoResponse.ListBean.ChildrenBean.ContentsBean.DataBeanX data = item.getData();
            // A new dialog is built for every share, with this fragment as its callback.
            shareDialog = new ShareDialog(getActivity(), getActivity(), 2, "");
            shareDialog.setShareCallback(this);
            ItemDetail mItemDetail = new ItemDetail();
            // Fields of the content item win; the linked data fills in what is empty
            if (!StringUtils2.isEmpty(item.getImage())) {
                // The image path is appended to the picture base string stored in shared
                // preferences.
                mItemDetail.setDetail(SharedPreferencesUtils.getInstance(activity).getPicConfig() + item.getImage());
            } else {
                if (data != null) {
                    HomeInfoResponse.ListBean.ChildrenBean.ContentsBean.DataBeanX.DataBean dataBean = data.getData();
                    if (dataBean != null) {
                        // Fallback image: the linked data's front field with the same prefix; if
                        // both sources are missing, no detail is set.
                        mItemDetail.setDetail(SharedPreferencesUtils.getInstance(activity).getPicConfig() + dataBean.getFront());
                    }
                }
            }
            if (!StringUtils2.isEmpty(item.getDescription())) {
                mItemDetail.setSubtitle(item.getDescription());
            } else {
                if (data != null) {
                    // Falls back to the linked data's advertisement text; the subtitle stays unset
                    // if data is null.
                    mItemDetail.setSubtitle(data.getAdvertisement());
                }
            }
            if (!StringUtils2.isEmpty(item.getName())) {
                mItemDetail.setTitle(item.getName());
            } else {
                if (data != null) {
                    // Falls back to the linked data's name when the item has none.
                    mItemDetail.setTitle(data.getName());
                }
            }
            // The summary is a fixed address string, not taken from the item.
            mItemDetail.setSummary("http://wap.sytevel.com");
            shareDialog.setItemDetail(mItemDetail);
            // The dialog is prepared with the item detail before it is shown.
            shareDialog.prepare();
            shareDialog.show();
        }
    }

    /**
     * Each share result shows a short toast; onShareStart does nothing.
     */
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
