/*
 * Shows a paged list of group-buy products that can be sorted by sales (orderBy "VIEW_NUM") or
 * price ("SOLD_PRICE") and refreshed or extended with pull gestures. A single GroupListRequest is
 * built in initPresenter and then changed by refresh, load-more and the sort buttons before each
 * presenter.loadGroupList call. Requests are sent with load type 1 on first load, 2 on refresh or
 * re-sort, and 3 for the next page, and showGroupList receives a load type that decides whether to
 * replace or append goodsList. Tapping an item whose status is "ENABLE" opens GroupBuyActivity
 * with its product id.
 */
package com.sytevel.up.ui.module.home.activity;

import android.support.annotation.NonNull;
import android.support.constraint.ConstraintLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.android.vlayout.layout.LinearLayoutHelper;
import com.alibaba.android.vlayout.layout.SingleLayoutHelper;
import com.sytevel.lib_base.base.BaseActivity;
import com.sytevel.lib_base.base.BaseDelegateAdapter;
import com.sytevel.lib_commom.helper.ActivityLauncher;
import com.sytevel.lib_commom.api.newApi.request.GroupListRequest;
import com.sytevel.lib_commom.api.newApi.response.GroupListResponse;
import com.sytevel.lib_utils.ToastUtils;
import com.sytevel.lib_utils.view.ViewUtils;
import com.sytevel.up.R;
import com.sytevel.up.ui.module.home.adapter.GroupGoodsListAdapter;
import com.sytevel.up.ui.module.home.contract.GroupListView;
import com.sytevel.up.ui.module.home.presenter.GroupListPresenter;
import com.sytevel.up.ui.module.home.remote.GroupListApi;
import com.sytevel.up.ui.module.shopcar.adapter.NoDataAdapter;
import com.scwang.smartrefresh.layout.api.RefreshLayout;

import java.util.ArrayList;
import java.util.List;

/*
 *  拼团商品列表
 * */
public class GroupBuyGoodsListActivity extends BaseActivity<GroupListPresenter, GroupListApi> implements BaseDelegateAdapter.OnItemClickListener<GroupListResponse.ListBean>, GroupListView {
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.v_line)
    View vLine;
    @BindView(R.id.mSalesIv)
    ImageView mSalesIv;
    @BindView(R.id.mPriceIv)
    ImageView mPriceIv;
    @BindView(R.id.mSales)
    TextView mSales;
    @BindView(R.id.mPrice)
    TextView mPrice;
    @BindView(R.id.cl_back)
    ConstraintLayout clBack;
    @BindView(R.id.mBtn3)
    LinearLayout mBtn3;

    /**
     * One-based page number: refresh and re-sort reset it to 1, and load-more increments it.
     */
    private int page = 1;
    private int pageSize = 10;

    /**
     * Created in initPresenter; refresh, load-more and the sort buttons all change this object, so
     * they depend on initPresenter having run.
     */
    private GroupListRequest listRequest;
    private GroupGoodsListAdapter goodsAdapter;
    /**
     * Holds the items from every page loaded so far; each new adapter is built over this same
     * list.
     */
    private List<GroupListResponse.ListBean> goodsList = new ArrayList<>();


    @Override
    public int getLayoutId() {
        return R.layout.activity_group_buy_goods_list;
    }

    @Override
    public void initModel() {
        model = new GroupListApi();
    }

    @Override
    public void initPresenter() {
        presenter = new GroupListPresenter(getClass().getName(), this, model, this);
        // A new request replaces any earlier one; descending VIEW_NUM matches the initial sales
        // arrow state, salesDesc = true.
        listRequest = new GroupListRequest();
        listRequest.setPage(page);
        listRequest.setPageSize(pageSize);
        // Type 1 is not 3, so the first response replaces goodsList rather than appending to it.
        listRequest.setLoadTyp(1);
        listRequest.setDesc(true);
        listRequest.setOrderBy("VIEW_NUM");
        presenter.loadGroupList(listRequest);

        ViewUtils.setViewVisibility(vLine, View.VISIBLE);
        ViewUtils.setViewVisibility(mBtn3, View.GONE);
        clBack.setBackgroundColor(getResources().getColor(R.color.c_FFFFFF));
    }

    @Override
    public void initView() {
        setTitleText("拼团");
        initRefreshLayout();
        initRecyclerView(recyclerView);
    }

    /**
     * Reruns initPresenter, which builds a new presenter and request and sends a new type-1 load.
     */
    @Override
    protected void onReload() {
        super.onReload();
        initPresenter();
    }

    @Override
    public void showGroupList(GroupListResponse response, int loadType) {
        // The adapter list is rebuilt from scratch on every response, so old adapters and any
        // earlier "no more data" footer are dropped first.
        if (adapters.size() > 0) {
            adapters.clear();
        }
        // Types 1 and 2 replace the content and type 3 appends: after two pages of 10, a type-3
        // response with 10 items grows goodsList to 30.
        if (loadType != 3 && !goodsList.isEmpty()) {
            goodsList.clear();
        }
        goodsList.addAll(response.getList());
        // A fresh adapter covers the whole accumulated list, and its item count is the list's
        // current size.
        goodsAdapter = new GroupGoodsListAdapter(this, goodsList, new LinearLayoutHelper(), goodsList.size());
        goodsAdapter.setItemClickListener(this);
        adapters.add(goodsAdapter);
        // An empty next page adds the "no more data" footer and calls setEnableLoadMore(false). onRefresh calls
        // setEnableLoadMore(true) to pair with it.
        if (loadType == 3 && response.getList().isEmpty()) {
            adapters.add(new NoDataAdapter(context, new SingleLayoutHelper(), "没有更多数据"));
            refreshLayout.setEnableLoadMore(false);
        }
        // The whole list is redrawn, not only the new rows.
        delegateAdapter.setAdapters(adapters);
        delegateAdapter.notifyDataSetChanged();
    }

    @Override
    public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
        super.onLoadMore(refreshLayout);
        // Advanced before the request is built, so from page 1 the next load asks for page 2.
        page++;
        listRequest.setPage(page);
        listRequest.setLoadTyp(3);
        presenter.loadGroupList(listRequest);
    }

    @Override
    public void onRefresh(@NonNull RefreshLayout refreshLayout) {
        super.onRefresh(refreshLayout);
        // Re-enables load-more, which an empty next page may have switched off.
        page = 1;
        refreshLayout.setEnableLoadMore(true);
        listRequest.setPage(page);
        listRequest.setLoadTyp(2);
        presenter.loadGroupList(listRequest);
    }

    @Override
    public void onItemClick2(int postition, GroupListResponse.ListBean bean) {
        // Any status other than "ENABLE" shows the sold-out toast instead of opening the detail
        // screen.
        if (bean.getStatus().equals("ENABLE")) {
            ActivityLauncher.start(GroupBuyGoodsListActivity.this, GroupBuyActivity.class, bean.getGroupProduct().getId());
        } else {
            ToastUtils.showToast(GroupBuyGoodsListActivity.this, "该商品，已经售罄！！！");
        }
    }

    /**
     * salesDesc starts true to match the initial descending request, so the first sales tap flips
     * it to false (ascending, up arrow). priceDesc starts false, so the first price tap gives true
     * (descending, down arrow).
     */
    private boolean salesDesc = true;
    private boolean priceDesc;

    @OnClick({R.id.mBtn1, R.id.mBtn2, R.id.mBtn3})
    public void onViewClicked(View view) {
        // Each sort branch shows only its own arrow, highlights its own label and flips its own
        // direction flag. It then resets paging and sends the request as type 2, so the response
        // replaces the list.
        switch (view.getId()) {
            case R.id.mBtn1:
                //销量
                salesDesc = !salesDesc;
                ViewUtils.setViewVisibility(mSalesIv, View.VISIBLE);
                ViewUtils.setViewVisibility(mPriceIv, View.GONE);
                mSales.setTextColor(getResources().getColor(R.color.c_101010));
                mPrice.setTextColor(getResources().getColor(R.color.c_A4A4A4));
                if (salesDesc) {
                    mSalesIv.setImageResource(R.mipmap.ic_down_price);
                } else {
                    mSalesIv.setImageResource(R.mipmap.ic_up_price);
                }

                page = 1;
                // Turned back on because the new sort starts again from page 1, even if the old
                // sort had run out of pages.
                refreshLayout.setEnableLoadMore(true);
                listRequest.setPage(1);
                listRequest.setPageSize(10);
                listRequest.setLoadTyp(2);
                listRequest.setDesc(salesDesc);
                listRequest.setOrderBy("VIEW_NUM");
                break;
            case R.id.mBtn2:
                //价格
                priceDesc = !priceDesc;
                ViewUtils.setViewVisibility(mSalesIv, View.GONE);
                ViewUtils.setViewVisibility(mPriceIv, View.VISIBLE);

                mPrice.setTextColor(getResources().getColor(R.color.c_101010));
                mSales.setTextColor(getResources().getColor(R.color.c_A4A4A4));
                if (priceDesc) {
                    mPriceIv.setImageResource(R.mipmap.ic_down_price);
                } else {
                    mPriceIv.setImageResource(R.mipmap.ic_up_price);
                }

                page = 1;
                refreshLayout.setEnableLoadMore(true);
                listRequest.setPage(1);
                listRequest.setPageSize(10);
                listRequest.setLoadTyp(2);
                listRequest.setDesc(priceDesc);
                listRequest.setOrderBy("SOLD_PRICE");
                break;
        }
        // Runs for every bound id. mBtn3 matches no case, so a click on it resends the current
        // request unchanged.
        presenter.loadGroupList(listRequest);
    }
}
