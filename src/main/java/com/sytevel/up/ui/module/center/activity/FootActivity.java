/*
 * Shows the user's browsing footprints grouped by calendar date, with pull-to-refresh, paging and
 * a clear-all action. initPresenter builds a request with load type 1, page 1, size 20 and the
 * stored user id, then loads it. onRefresh reuses the request with type 2 and page 1, and
 * onLoadMore uses type 3 and the next page. showFoot merges results into mFoots, appending only
 * for type 3, and rebuilds the adapter list as a header adapter followed by a two-column grid for
 * each date. Each resume after the first one reloads from page 1, and so does showEmpty.
 */
package com.sytevel.up.ui.module.center.activity;

import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.android.vlayout.layout.GridLayoutHelper;
import com.alibaba.android.vlayout.layout.SingleLayoutHelper;
import com.sytevel.lib_base.base.BaseActivity;
import com.sytevel.lib_base.views.dialog.CommonDialog;
import com.sytevel.lib_commom.helper.DialogHelper;
import com.sytevel.lib_commom.api.newApi.request.FootRequest;
import com.sytevel.lib_commom.api.newApi.response.FootReponse;
import com.sytevel.lib_utils.view.ViewUtils;
import com.sytevel.net.utils.SharedPreferencesUtils;
import com.sytevel.up.R;
import com.sytevel.up.ui.module.center.adapter.FootAdapter_1;
import com.sytevel.up.ui.module.center.adapter.FootAdapter_2;
import com.sytevel.up.ui.module.center.presenter.FootprintPresenter;
import com.sytevel.up.ui.module.center.service.FootApi;
import com.sytevel.up.ui.module.center.view.FootView;
import com.sytevel.up.ui.module.shopcar.adapter.NoDataAdapter;
import com.scwang.smartrefresh.layout.api.RefreshLayout;

import java.util.ArrayList;
import java.util.List;

public class FootActivity extends BaseActivity<FootprintPresenter, FootApi> implements FootView {
    @BindView(R.id.tv_top_right_title)
    TextView tv_top_right_title;

    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;

    /**
     * Shared by refresh and load-more, which change its type and page; initPresenter replaces it
     * with a fresh one.
     */
    private FootRequest mRequest;
    private int mPage = 1;
    private int mPageSize = 20;
    private List<FootReponse.ListBean> mFoots = new ArrayList<>();
    /**
     * Lets the first onResume pass without reloading, while each later resume calls initPresenter
     * again.
     */
    private int mResumeCount=0;
    @Override
    public int getLayoutId() {
        return R.layout.activity_foot;
    }

    @Override
    public void initModel() {
        model = new FootApi();
    }

    @Override
    public void initPresenter() {
        // A new presenter and request are created on every call, so this also serves as a full
        // reload from page 1.
        presenter = new FootprintPresenter(getClass().getName(), this, model, this);
        mRequest = new FootRequest();
        mPage = 1;
        mRequest.setLoadTyp(1);
        mRequest.setPage(mPage);
        mRequest.setPageSize(mPageSize);
        mRequest.setUserId(SharedPreferencesUtils.getInstance(this).getUserIdInt());
        presenter.loadFootprints(mRequest);
    }

    @Override
    public void initView() {
        setTitleText("我的足迹");
        ViewUtils.setViewTextRes(tv_top_right_title, R.string.clear_all);
        initRefreshLayout();
        this.initRecyclerView(recyclerView);
    }

    @Override
    public void showFoot(FootReponse response, int loadType) {
        ViewUtils.setViewVisibility(tv_top_right_title, View.VISIBLE);
        if (adapters.size() > 0) {
            adapters.clear();
        }
        // Only load type 3 (load more) keeps earlier items; types 1 and 2 replace the list.
        if (loadType != 3) {
            if (!mFoots.isEmpty()) {
                mFoots.clear();
            }
        }

        mFoots.addAll(response.getList());
        // 分组处理的数据集合
        String createDate = formatDate(mFoots.get(0).getCreateTime());
        List<FootReponse.ListBean> mGroupFoosts = new ArrayList<>();
        // Example with dates A, A, B: items 0 and 1 join the group; at item 2 the date differs, so
        // a header from item 1 and a grid of [0,1] are added, a new group [2] starts, and because
        // it is the last item its header and grid are added too, giving four adapters.
        for (int i = 0; i < mFoots.size(); i++) {
            String nextDate = formatDate(mFoots.get(i).getCreateTime());
            if (createDate.equals(nextDate)) {
                mGroupFoosts.add(mFoots.get(i));
                // When the last item extends the current group, that group is closed here because
                // the loop ends.
                if (i == mFoots.size() - 1) {// 最后一个item
                    adapters.add(new FootAdapter_1(this, new SingleLayoutHelper(), mFoots.get(i)));
                    GridLayoutHelper gridLayoutHelper = new GridLayoutHelper(2);
                    gridLayoutHelper.setAutoExpand(false);
                    int hGap = com.zhy.autolayout.utils.AutoUtils.getPercentWidthSize(20);
                    int vGap = com.zhy.autolayout.utils.AutoUtils.getPercentWidthSize(30);
                    gridLayoutHelper.setHGap(hGap);
                    gridLayoutHelper.setVGap(vGap);
                    gridLayoutHelper.setMarginRight(vGap);
                    gridLayoutHelper.setMarginLeft(vGap);
                    adapters.add(new FootAdapter_2(this, mGroupFoosts, gridLayoutHelper));
                }
            } else {
                // The header takes the previous item (i - 1), the last item of the group being
                // closed; i is at least 1 here because item 0 always matches createDate.
                adapters.add(new FootAdapter_1(this, new SingleLayoutHelper(), mFoots.get(i - 1)));
                GridLayoutHelper gridLayoutHelper = new GridLayoutHelper(2);
                gridLayoutHelper.setAutoExpand(false);
                int hGap = com.zhy.autolayout.utils.AutoUtils.getPercentWidthSize(20);
                int vGap = com.zhy.autolayout.utils.AutoUtils.getPercentWidthSize(30);
                gridLayoutHelper.setHGap(hGap);
                gridLayoutHelper.setVGap(vGap);
                gridLayoutHelper.setMarginRight(vGap);
                gridLayoutHelper.setMarginLeft(vGap);
                adapters.add(new FootAdapter_2(this, mGroupFoosts, gridLayoutHelper));
                // 处理完成当前分组开始新一轮分组
                mGroupFoosts = new ArrayList<>();
                mGroupFoosts.add(mFoots.get(i));
                createDate = nextDate;
                // A last item that starts a new date becomes its own group with a header and a
                // one-item grid.
                if (i == mFoots.size() - 1) {// 最后一个item单独成组
                    adapters.add(new FootAdapter_1(this, new SingleLayoutHelper(), mFoots.get(i)));
                    GridLayoutHelper lastGridLayoutHelper = new GridLayoutHelper(2);
                    lastGridLayoutHelper.setAutoExpand(false);
                    lastGridLayoutHelper.setHGap(hGap);
                    lastGridLayoutHelper.setVGap(vGap);
                    lastGridLayoutHelper.setMarginRight(vGap);
                    lastGridLayoutHelper.setMarginLeft(vGap);
                    adapters.add(new FootAdapter_2(this, mGroupFoosts, lastGridLayoutHelper));
                }
            }
        }
        // The "no more data" footer is added only when a load-more page comes back empty, and it
        // also turns off further load-more.
        if (loadType == 3) {
            if (response.getList().isEmpty()) {
                adapters.add(new NoDataAdapter(context, new SingleLayoutHelper(), "没有更多数据"));
                refreshLayout.setEnableLoadMore(false);
            }
        }

        // The full adapter list is replaced each time, so earlier pages are drawn again from
        // mFoots.
        delegateAdapter.setAdapters(adapters);
        delegateAdapter.notifyDataSetChanged();

    }


    @Override
    public void onResume() {
        super.onResume();
        if(mResumeCount>0){
            this.initPresenter();
        }
        mResumeCount++;
    }

    @Override
    public void showEmpty() {
        this.initPresenter();
    }

    private String formatDate(String time) {
        // The first 10 characters are the grouping key; a shorter string throws
        // StringIndexOutOfBoundsException.
        return time.substring(0, 10);
    }

    @Override
    public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
        super.onLoadMore(refreshLayout);
        // The page is advanced before the request and is not rolled back when the page turns out
        // empty.
        mPage = mPage + 1;
        mRequest.setLoadTyp(3);
        mRequest.setPage(mPage);
        presenter.loadFootprints(mRequest);
    }

    @Override
    public void onRefresh(@NonNull RefreshLayout refreshLayout) {
        super.onRefresh(refreshLayout);
        mPage = 1;
        mRequest.setLoadTyp(2);
        mRequest.setPage(mPage);
        presenter.loadFootprints(mRequest);
        // Turns load-more back on after the empty-page footer in showFoot disabled it.
        this.refreshLayout.setEnableLoadMore(true);
    }

    @OnClick(R.id.tv_top_right_title)
    public void onViewClicked() {
        DialogHelper.showDialog(this, new CommonDialog.ConfirmListener() {
            @Override
            public void onConfirm() {
                // The button is hidden as soon as the user confirms, without waiting for the clear
                // request to finish.
                presenter.clearFootprints();
                ViewUtils.setViewVisibility(tv_top_right_title, View.GONE);
            }
        }, "确定清空所有？", "取消", "确定");

    }
}
