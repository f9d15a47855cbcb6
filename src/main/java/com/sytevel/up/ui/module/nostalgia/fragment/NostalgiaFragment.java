/*
 * Shows a paged list of volunteer entries under a banner, built from the adapters list and
 * delegateAdapter that the base fragment provides. The presenter is created from the model set in
 * initView, so initView has to run before initListener. Loading is chained: initListener asks for
 * the banner, showBanner adds the banner section and then requests the first list page, and
 * showHomeData rebuilds or extends the sections. Pull-to-refresh resets page to 1 and load-more
 * advances it, and both go back through the presenter to showHomeData.
 */
package com.sytevel.up.ui.module.nostalgia.fragment;

import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.alibaba.android.vlayout.layout.LinearLayoutHelper;
import com.alibaba.android.vlayout.layout.SingleLayoutHelper;
import com.sytevel.lib_base.base.BaseFragment;
import com.sytevel.lib_commom.api.sytevel.goods.response.VolunteerActiveBannerResponse;
import com.sytevel.lib_commom.api.newApi.response.VolunteerHomeDataResponse;
import com.sytevel.lib_utils.DensityUtils;
import com.sytevel.lib_utils.view.ViewUtils;
import com.sytevel.up.R;
import com.sytevel.up.ui.module.home.adapter.BannerAdapter;
import com.sytevel.up.ui.module.nostalgia.adapter.VolunteerListAdapter;
import com.sytevel.up.ui.module.nostalgia.presenter.VolunteerListPresenter;
import com.sytevel.up.ui.module.nostalgia.view.VolunteerHomeView;
import com.sytevel.up.ui.module.nostalgia.volunteer.VolunteerHomeApi;
import com.sytevel.up.ui.module.shopcar.adapter.NoDataAdapter;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;

/**
 * 爱心互助
 */
public class NostalgiaFragment extends BaseFragment<VolunteerListPresenter, VolunteerHomeApi>
        implements VolunteerHomeView, OnRefreshLoadMoreListener {
    private BannerAdapter bannerAdapter;
    /**
     * One-based number of the list page last requested; showHomeData steps it back by one when a
     * page comes back short, so the next load-more asks for that same page again.
     */
    private int page = 1;
    /**
     * Batch size sent with every list request, and also the threshold in showHomeData: a response
     * with fewer items than this is treated as the last page.
     */
    private int pageSize = 10;

    @BindView(R.id.mRecyclerView)
    RecyclerView mRecyclerView;
    @BindView(R.id.mTitleTv)
    TextView mTitleTv;
    @BindView(R.id.mRightIv)
    ImageView mRightIv;


    @Override
    protected int getLayoutId() {
        return R.layout.fragment_volunteer_active;
    }

    @Override
    public void initView() {
        // The presenter built in initListener takes this model, so it must be assigned before that
        // call.
        model = new VolunteerHomeApi();
    }

    @Override
    protected void initData() {
        ViewUtils.setViewVisibility(mTitleTv, View.VISIBLE);
        ViewUtils.setViewTextRes(mTitleTv, R.string.tab_love);
        ViewUtils.setViewVisibility(mRightIv, View.GONE);
        // The share icon is set even though the view was just hidden, so showing the view later
        // needs only a visibility change.
        mRightIv.setImageResource(R.mipmap.ic_love_top_share);
        initRefreshLayout();
        setupRecyclerView(mRecyclerView);
    }

    @Override
    public void initListener() {
        // The presenter receives this fragment as its view, so its results arrive through
        // showBanner and showHomeData. Only the banner is requested here, because showBanner
        // starts the first list load itself.
        presenter = new VolunteerListPresenter(getClass().getName(), activity, model, this);
        presenter.loadBanner();
    }

    @Override
    public void onRefresh(RefreshLayout refreshLayout) {
        // Returning to page 1 makes showHomeData clear every existing section before the new data
        // is added.
        page = 1;
        presenter.loadList(page, pageSize, false);
    }

    @Override
    protected void onRetry() {
        // A retry restarts the whole chain from the banner, which then triggers the list load
        // again.
        presenter.loadBanner();
    }

    @Override
    public void showHomeData(VolunteerHomeDataResponse content) {
        // On page 1 all previous sections are dropped. On later pages the new list section is
        // appended after the existing ones, which keeps earlier pages on screen.
        if (page == 1) {
            adapters.clear();
        }
        // Puts the banner back after a page-1 clear, and the contains check stops it from being
        // added twice on later pages.
        if (!adapters.contains(bannerAdapter)) {
            adapters.add(bannerAdapter);
        }
        if (content != null && content.getContent() != null) {
            if (content.getContent().size() > 0) {
                // Each page gets its own list section, with a 10 dp gap between rows converted to
                // pixels for the device.
                LinearLayoutHelper listLayoutHelper = new LinearLayoutHelper();
                listLayoutHelper.setDividerHeight(DensityUtils.dp2px(activity, 10.0F));
                VolunteerListAdapter adapter = new VolunteerListAdapter(activity, listLayoutHelper,
                        content.getContent(), content.getContent().size());
                adapters.add(adapter);
            }
        }
        // With pageSize 10, a page of 10 items keeps load-more on. A page of 7 items, an empty
        // page or a null response adds the end-of-list footer, turns load-more off and steps page
        // back, so page 3 becomes 2.
        if (content != null && content.getContent() != null && content.getContent().size() >= pageSize) {
            refreshLayout.setEnableLoadMore(true);
        } else {
            adapters.add(new NoDataAdapter(activity, new SingleLayoutHelper(), "没有更多数据了"));
            refreshLayout.setEnableLoadMore(false);
            page = page - 1;
        }
        // The whole list is handed over again and fully redrawn rather than updated by range.
        delegateAdapter.setAdapters(adapters);
        delegateAdapter.notifyDataSetChanged();
    }

    @Override
    public void showBanner(VolunteerActiveBannerResponse banner) {
        // The banner is a single-item section placed first in the adapter list.
        SingleLayoutHelper bannerLayoutHelper = new SingleLayoutHelper();
        bannerAdapter = new BannerAdapter(getActivity(), bannerLayoutHelper, banner);
        adapters.add(bannerAdapter);
        // The first list load passes true for its last argument, whereas refresh and load-more
        // pass false.
        presenter.loadList(page, pageSize, true);
    }

    @Override
    public void showStatus(int status) {

    }

    @Override
    public void showMessage4(String message) {
    }

    @Override
    public void onDestroy() {
        // Empties the shared section list before the base teardown runs.
        if (adapters != null) {
            adapters.clear();
        }
        super.onDestroy();
    }

    @Override
    public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
        // Advances to the next page. showHomeData appends the result, or undoes this increment if
        // the page is short.
        page = page + 1;
        presenter.loadList(page, pageSize, false);
    }
}
