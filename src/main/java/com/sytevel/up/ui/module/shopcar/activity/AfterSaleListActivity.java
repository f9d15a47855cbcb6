/*
 * Shows the user's after-sale requests as a paged list with pull-to-refresh and load-more. Every
 * load goes through the presenter as a page index plus a mode code: 1 for the first load or a
 * reload, 2 for a refresh and 3 for loading more. Results arrive in showApplyAfterList. It adds
 * them to applyList and rebuilds the whole adapter chain from that list. Tapping any part of a
 * request opens the detail screen for that request's serial number.
 */
package com.sytevel.up.ui.module.shopcar.activity;

import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.BindView;

import com.alibaba.android.vlayout.layout.LinearLayoutHelper;
import com.alibaba.android.vlayout.layout.SingleLayoutHelper;
import com.sytevel.lib_base.base.BaseActivity;
import com.sytevel.lib_base.weight.ShareDialog;
import com.sytevel.lib_commom.helper.ActivityLauncher;
import com.sytevel.lib_commom.api.chat.response.GetTokenResponse;
import com.sytevel.lib_commom.api.sytevel.order.response.OrderDetailResponse;
import com.sytevel.lib_commom.api.newApi.response.ApplyAfterListResponse;
import com.sytevel.lib_commom.api.newApi.response.ApplyAfterResonResponse;
import com.sytevel.lib_commom.api.newApi.response.ApplyDetailResponse;
import com.sytevel.lib_commom.api.newApi.response.ApplyLogisListResponse;
import com.sytevel.lib_commom.api.newApi.response.OssFileResponse;
import com.sytevel.lib_utils.ToastUtils;
import com.sytevel.up.R;
import com.sytevel.up.ui.module.shopcar.adapter.ApplyListAdapter_1;
import com.sytevel.up.ui.module.shopcar.adapter.ApplyListAdapter_2;
import com.sytevel.up.ui.module.shopcar.adapter.ApplyListAdapter_3;
import com.sytevel.up.ui.module.shopcar.adapter.NoDataAdapter;
import com.sytevel.up.ui.module.shopcar.model.ApplyAfterApi;
import com.sytevel.up.ui.module.shopcar.presenter.ApplyAfterPresenter;
import com.sytevel.up.ui.module.shopcar.view.AfterSaleView;
import com.scwang.smartrefresh.layout.api.RefreshLayout;

import java.util.ArrayList;
import java.util.LinkedList;
import java.util.List;

/**
 * 售后列表
 */

public class AfterSaleListActivity extends BaseActivity<ApplyAfterPresenter, ApplyAfterApi> implements ShareDialog.ShareCallback, AfterSaleView {

    /**
     * One-based page index. initPresenter, onRefresh and onReload reset it to 1, and onLoadMore
     * increases it before each request.
     */
    private int pageIndex = 1;
    @BindView(R.id.recyclerView)
    RecyclerView mRecyclerView;


    @Override
    public int getLayoutId() {
        return R.layout.activity_after_sale;
    }

    @Override
    public void initModel() {
        model = new ApplyAfterApi();
    }

    @Override
    public void initView() {
        setTitleText("退款/售后");
        initRefreshLayout();
        initRecyclerView(mRecyclerView);
    }

    @Override
    public void initPresenter() {
        // The presenter is built with the model from initModel, so initModel has to run first.
        presenter = new ApplyAfterPresenter(getClass().getName(), context, model, this);
        pageIndex = 1;
        presenter.loadApplyAfterList(pageIndex, 1);//首次加载
    }

    @Override
    public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
        pageIndex++;
        presenter.loadApplyAfterList(pageIndex, 3);//加载更多
    }

    @Override
    public void onRefresh(RefreshLayout refreshLayout) {
        pageIndex = 1;
        presenter.loadApplyAfterList(pageIndex, 2);//刷新
    }

    @Override
    protected void onReload() {
        pageIndex = 1;
        presenter.loadApplyAfterList(pageIndex, 1);//首次加载
    }

    /**
     * Holds every request loaded so far across pages, and the displayed adapters are always
     * rebuilt from it.
     */
    private List<ApplyAfterListResponse.ListBean> applyList = new ArrayList<>();

    @Override
    public void showApplyAfterList(ApplyAfterListResponse response, int page) {
        // The adapters are discarded on every response because the loop below recreates them from
        // the full list.
        if (!adapters.isEmpty()) {
            adapters.clear();
        }
        // Only the value 2, the code onRefresh sends, drops earlier items; any other value appends
        // to them.
        if (page == 2) {
            if (!applyList.isEmpty()) {
                applyList.clear();
            }
            // A refresh turns load-more back on, since the end-of-data branch below may have
            // turned it off.
            refreshLayout.setEnableLoadMore(true);
        }
        // A null or empty response adds nothing, but the list is still rebuilt and redrawn.
        if (response != null && !response.getList().isEmpty()) {
            applyList.addAll(response.getList());
        }

        // Each request gets three adapters in order: a header, its order items and a footer. Two
        // requests therefore give six adapters.
        for (int i = 0; i < applyList.size(); i++) {
            ApplyAfterListResponse.ListBean bean = applyList.get(i);
            List<ApplyAfterListResponse.ListBean> listBeans = new LinkedList<>();
            listBeans.add(bean);
            // The header and footer each wrap a one-item list in a single-row layout, and the
            // middle adapter lays out the order items in a linear layout.
            adapters.add(new ApplyListAdapter_1(context, listBeans, new SingleLayoutHelper(), getDetailClickListener(bean.getSerialNum())));
            adapters.add(new ApplyListAdapter_2(context, bean.getOrderItemList(), new LinearLayoutHelper(), getDetailClickListener(bean.getSerialNum())));
            List<ApplyAfterListResponse.ListBean> footerBeans = new LinkedList<>();
            footerBeans.add(bean);
            adapters.add(new ApplyListAdapter_3(context, footerBeans, new SingleLayoutHelper(), getDetailClickListener(bean.getSerialNum())));
        }
        // For example, with a total of 12 and 12 items held, the no-more-data row is appended and
        // load-more is turned off. A null response never reaches this branch.
        if (response != null && response.getTotal() <= applyList.size()) {
            adapters.add(new NoDataAdapter(context, new SingleLayoutHelper(), "没有更多数据"));
            refreshLayout.setEnableLoadMore(false);
        }

        // notifyDataSetChanged is used because the whole adapter list has been replaced.
        delegateAdapter.setAdapters(adapters);
        delegateAdapter.notifyDataSetChanged();
    }

    /**
     * A new listener capturing serialNum is created for each adapter, so each request gets three
     * listeners.
     */
    private View.OnClickListener getDetailClickListener(String serialNum) {
        return new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The serial number is handed to the launcher together with the detail activity
                // class.
                ActivityLauncher.start(context, AfterSaleDetailActivity.class, serialNum);
            }
        };
    }

    /**
     * The share callbacks only show a toast with the result.
     */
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

    /**
     * The remaining view callbacks have empty bodies, and this screen reacts only to list results.
     */
    @Override
    public void showApplyReasons(List<ApplyAfterResonResponse> response) {

    }

    @Override
    public void showApplyDetail(ApplyDetailResponse response) {

    }

    @Override
    public void showLogisticsList(List<ApplyLogisListResponse> response) {

    }

    @Override
    public void showAfterSaleMessage(String msg) {

    }

    /**
     * Not marked as an override, and it does nothing, so an empty result shows no special state
     * here.
     */
    public void onDataEmpty() {

    }

    @Override
    public void onImageUploaded(OssFileResponse response, String tag, String applyId, OrderDetailResponse orderDetailResponse, int position) {

    }

    @Override
    public void showUploadToken(GetTokenResponse response, int position) {

    }
}
