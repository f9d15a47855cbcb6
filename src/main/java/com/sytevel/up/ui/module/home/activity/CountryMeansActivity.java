/*
 * Shows a paged, pull-to-refresh list with a banner header, built from vlayout sections, and lets
 * the user share the page. Loading is chained: creating the presenter requests the banner,
 * showBanner stores the banner section and requests page 1, and showHomeData rebuilds the section
 * list, switches load-more on or off and then asks the presenter for a count. Refresh and
 * load-more call loadList with the shared pageNo. The share button asks the presenter for a link,
 * which comes back through showMessage4 and opens a ShareDialog. The adapters list holds the
 * on-screen order of sections and is handed whole to the DelegateAdapter after each page.
 */
package com.sytevel.up.ui.module.home.activity;

import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.android.vlayout.DelegateAdapter;
import com.alibaba.android.vlayout.VirtualLayoutManager;
import com.alibaba.android.vlayout.layout.LinearLayoutHelper;
import com.alibaba.android.vlayout.layout.SingleLayoutHelper;
import com.sytevel.lib_base.base.BaseActivity;
import com.sytevel.lib_base.model.ItemDetail;
import com.sytevel.lib_base.weight.ShareDialog;
import com.sytevel.lib_commom.api.sytevel.goods.response.VolunteerActiveBannerResponse;
import com.sytevel.lib_commom.api.newApi.request.CommonShareRequest;
import com.sytevel.lib_commom.api.newApi.response.VolunteerHomeDataResponse;
import com.sytevel.lib_utils.DensityUtils;
import com.sytevel.lib_utils.ToastUtils;
import com.sytevel.lib_utils.view.ViewUtils;
import com.sytevel.net.utils.SharedPreferencesUtils;
import com.sytevel.up.R;
import com.sytevel.up.ui.module.home.adapter.BannerAdapter;
import com.sytevel.up.ui.module.nostalgia.adapter.VolunteerListAdapter;
import com.sytevel.up.ui.module.nostalgia.presenter.VolunteerListPresenter;
import com.sytevel.up.ui.module.nostalgia.view.VolunteerHomeView;
import com.sytevel.up.ui.module.nostalgia.volunteer.VolunteerHomeApi;
import com.sytevel.up.ui.module.shopcar.adapter.NoDataAdapter;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;

import java.util.LinkedList;
import java.util.List;

public class CountryMeansActivity extends BaseActivity<VolunteerListPresenter, VolunteerHomeApi> implements ShareDialog.ShareCallback, VolunteerHomeView {

    @BindView(R.id.mRecyclerView)
    RecyclerView mRecyclerView;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout mRefresh;
    @BindView(R.id.mRightIv)
    ImageView mRightIv;
    /**
     * Created in initRecyclerView; showHomeData calls setAdapters on it, so the RecyclerView must
     * have been set up before the first page arrives.
     */
    private DelegateAdapter delegateAdapter;
    /**
     * Null until showBanner runs, which is why showStatus checks it before use.
     */
    private BannerAdapter bannerAdapter;

    /**
     * One-based page counter. Load-more raises it, refresh and banner load reset it to 1, and
     * showHomeData lowers it again when a page comes back short.
     */
    private int pageNo = 1;
    /**
     * A page with fewer items than this is taken as the last one: 7 items ends paging, 10 keeps
     * load-more on.
     */
    private int pageSize = 10;
    private ShareDialog shareDialog;
    /**
     * Ordered sections shown by the DelegateAdapter: banner first, then one list section per
     * loaded page, then an optional end marker. Page 1 clears it and later pages append to it.
     */
    private List<DelegateAdapter.Adapter> adapters = new LinkedList<>();

    @Override
    public int getLayoutId() {
        return R.layout.activity_country_means;
    }

    @Override
    public void initModel() {
        model = new VolunteerHomeApi();
    }

    @Override
    public void initPresenter() {
        // The banner request is made as soon as the presenter exists; its reply starts the list
        // load.
        presenter = new VolunteerListPresenter(getClass().getName(), context, model, this);
        presenter.loadBanner();
    }

    @Override
    public void initView() {
        setTitleText("乡筹");
        ViewUtils.setViewVisibility(mRightIv, View.VISIBLE);
        initRefreshLayout();
        initRecyclerView(mRecyclerView);
    }

    @OnClick({R.id.top_bar_right_btn})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.top_bar_right_btn:

                // The type tells the presenter which share link to build; the link arrives later
                // in showMessage4.
                if (presenter != null) {
                    CommonShareRequest shareRequest = new CommonShareRequest();
                    shareRequest.setType("HOMETOWN_HOME_PAGE");
                    presenter.share(shareRequest);
                }
                break;
        }

    }

    @Override
    public void initRecyclerView(RecyclerView mRecyclerView) {
        if (mRecyclerView != null) {
            // vlayout sections need a VirtualLayoutManager to lay out their LayoutHelpers.
            final VirtualLayoutManager layoutManager = new VirtualLayoutManager(this);
            mRecyclerView.setLayoutManager(layoutManager);

            final RecyclerView.RecycledViewPool viewPool = new RecyclerView.RecycledViewPool();
            mRecyclerView.setRecycledViewPool(viewPool);
            // The shared pool keeps up to 10 recycled views of view type 0.
            viewPool.setMaxRecycledViews(0, 10);

            // With false, each sub-adapter's item view types are kept separate rather than being
            // assumed consistent across sections.
            delegateAdapter = new DelegateAdapter(layoutManager, false);
            mRecyclerView.setAdapter(delegateAdapter);
        }
    }

    @Override
    public void onRefresh(RefreshLayout refreshLayout) {
        // Resetting to page 1 makes showHomeData clear all sections before adding the new ones.
        pageNo = 1;
        presenter.loadList(pageNo, pageSize, false);
    }

    @Override
    protected void onReload() {
        // Reload restarts from the banner, which in turn reloads page 1.
        presenter.loadBanner();
    }

    @Override
    public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
        // The page is raised before the request. If that page comes back short, showHomeData steps
        // it back, so 2 becomes 3 and then returns to 2 when only 4 items arrive.
        pageNo++;
        presenter.loadList(pageNo, pageSize, false);
    }


    @Override
    public void showHomeData(VolunteerHomeDataResponse response) {
        if (pageNo == 1) {
            // Page 1 drops every section, including the banner, and the next check puts the banner
            // back first.
            adapters.clear();
        }
        // Stops later pages from adding the banner section a second time.
        if (!adapters.contains(bannerAdapter)) {
            adapters.add(bannerAdapter);
        }

        if (response != null) {
            // A list section is added only for non-empty content, with a 10dp gap between items.
            if (null != response && null != response.getContent() && response.getContent().size() > 0) {
                LinearLayoutHelper helper = new LinearLayoutHelper();
                helper.setDividerHeight(DensityUtils.dp2px(context, 10.0F));
                // Each page becomes its own section, placed after the sections of earlier pages.
                VolunteerListAdapter projectListAdapter = new VolunteerListAdapter(context
                        , helper, response.getContent(), response.getContent().size());
                adapters.add(projectListAdapter);
            }
            // 不足一页时视为没有更多数据
            if (response == null || null == response || null == response.getContent()
                    || response.getContent().size() < pageSize) {

                // The end marker goes below the list and load-more is turned off, so no further
                // page is requested.
                adapters.add(new NoDataAdapter(context, new SingleLayoutHelper(), "没有更多数据"));

                if (mRefresh != null) {
                    mRefresh.setEnableLoadMore(false);
                }
                // Steps back to the last full page but never below 1.
                if (pageNo > 1)
                    pageNo--;
            } else {
                if (mRefresh != null) {
                    mRefresh.setEnableLoadMore(true);
                }

            }
        } else {
            // A null response is handled like an empty last page, except that the page counter is
            // lowered without the lower bound used above.
            adapters.add(new NoDataAdapter(context, new SingleLayoutHelper(), "没有更多数据"));

            if (mRefresh != null) {
                mRefresh.setEnableLoadMore(false);
            }
            pageNo--;
        }
        // The whole section list is replaced and then redrawn, so every page's section is rebuilt
        // on each delivery.
        delegateAdapter.setAdapters(adapters);
        delegateAdapter.notifyDataSetChanged();

        // A count request follows every list delivery, including short and empty pages.
        presenter.loadCount();
    }

    @Override
    public void showBanner(VolunteerActiveBannerResponse response) {
        // The banner occupies a single-item layout section.
        SingleLayoutHelper searchHeadLayoutHelper = new SingleLayoutHelper();
        // Every call builds and appends a new banner, then reloads the list from page 1.
        bannerAdapter = new BannerAdapter(this, searchHeadLayoutHelper, response);
        adapters.add(bannerAdapter);
        // Resetting to page 1 makes the next showHomeData clear and rebuild the section list.
        pageNo = 1;
        presenter.loadList(pageNo, pageSize, true);
    }


    @Override
    public void showStatus(int status) {
        // A status can arrive before any banner exists, and it is dropped in that case.
        if (bannerAdapter != null)
            bannerAdapter.updateLoveNum(status);
    }

    @Override
    public void showMessage4(String response) {
        // A null share link is ignored and no dialog opens.
        if (response != null) {
            showShareDialog(response);
        }
    }

    @Override
    public void onShareSuccess() {
        ToastUtils.showToast(context, "分享成功");
    }

    @Override
    public void onShareStart() {

    }

    @Override
    public void onShareFailed() {
        ToastUtils.showToast(context, "分享失败");
    }

    @Override
    public void onShareCancel() {
        ToastUtils.showToast(context, "分享已取消");
    }

    public void showShareDialog(String url) {
        shareDialog = new ShareDialog(context, this, 2, "");
        shareDialog.setShareCallback(this);
        ItemDetail itemDetail = new ItemDetail();
        // The image URL is the picture base prefix stored in preferences followed by a fixed
        // relative path.
        itemDetail.setDetail(SharedPreferencesUtils.getInstance(context).getPicConfig() + "static/201811/883b9380-e6f2-11e8-a3f2-39f59ef26fd1.png");
        itemDetail.setSubtitle("我在示例商城发现了好多地道特产，快来看看！为家乡筹集一份爱...");
        itemDetail.setTitle("乡筹-为家乡筹集一份爱");
        // The share link from the presenter is carried in the summary field.
        itemDetail.setSummary(url);
        shareDialog.setItemDetail(itemDetail);
        shareDialog.prepare();
        shareDialog.show();
    }

}
