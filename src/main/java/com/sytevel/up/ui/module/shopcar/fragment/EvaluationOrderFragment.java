/*
 * Shows a paged list of orders whose status is NOT_COMMENT on a view-pager page, drawing each
 * order as a header, an item block and a footer joined in the inherited delegateAdapter. Every
 * reload path passes 1 as the last argument of loadOrders: the first lazy load, pull-to-refresh,
 * retry, a deleted order, and any DefaultModel event. Load-more passes 3. Responses arrive in
 * showOrders, the OrdersView callback. The orders list and pageSymbol are the state shared between
 * loads: showOrders adds to orders, rebuilds every adapter from it, and keeps the response symbol
 * for later requests until the server total is reached.
 */
package com.sytevel.up.ui.module.shopcar.fragment;

import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.BindView;

import com.sytevel.lib_base.base.ViewPagerBaseFragment;
import com.sytevel.lib_base.payload.EventBusManager;
import com.sytevel.lib_base.weight.ShareDialog;
import com.sytevel.lib_commom.api.sytevel.order.response.OrdersResponse;
import com.sytevel.lib_commom.helper.ActivityLauncher;
import com.sytevel.lib_utils.ToastUtils;
import com.sytevel.up.R;
import com.sytevel.up.model.DefaultModel;
import com.sytevel.up.ui.module.shopcar.activity.OrdersDetailActivity;
import com.sytevel.up.ui.module.shopcar.activity.OrdersFreeDetailActivity;
import com.sytevel.up.ui.module.shopcar.activity.OrdersPhoneDetailActivity;
import com.sytevel.up.ui.module.shopcar.adapter.NoDataAdapter;
import com.sytevel.up.ui.module.shopcar.adapter.OrderAdapter_1;
import com.sytevel.up.ui.module.shopcar.adapter.OrderAdapter_2;
import com.sytevel.up.ui.module.shopcar.adapter.OrderAdapter_3;
import com.sytevel.up.ui.module.shopcar.model.OrdersApi;
import com.sytevel.up.ui.module.shopcar.presenter.OrderPresenter2;
import com.sytevel.up.ui.module.shopcar.view.DataChangeListener;
import com.sytevel.up.ui.module.shopcar.view.OrdersView;
import com.scwang.smartrefresh.layout.api.RefreshLayout;

import java.util.ArrayList;
import java.util.LinkedList;
import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class EvaluationOrderFragment extends ViewPagerBaseFragment<OrderPresenter2, OrdersApi> implements ShareDialog.ShareCallback, DataChangeListener, OrdersView {
    @BindView(R.id.recyclerView)
    RecyclerView mRecyclerView;
    /**
     * Every order loaded so far, across pages. It is emptied only when showOrders gets pageNo 1,
     * and fillRechargeItems changes its beans in place.
     */
    List<OrdersResponse.ListBean> orders = new ArrayList<>();
    /**
     * Symbol from the last response that still had more orders than were loaded. It is null until
     * then and stays unchanged once the total is reached. Every load sends it, refreshes included.
     */
    private String pageSymbol;

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_evaluation_order;
    }

    @Override
    public void initView() {
        // The presenter built in initData receives this model, so it needs to be set by then.
        model = new OrdersApi();
    }

    @Override
    public void initListener() {
        // This registration lets onEventMainThreadrep receive DefaultModel events; onDestroy
        // removes it.
        EventBusManager.getInstance().register(this);
        initRefreshLayout();
        initRecyclerView(mRecyclerView);
    }

    @Override
    public void initData() {
        // The fragment fills both callback arguments itself, through the interfaces it implements.
        presenter = new OrderPresenter2(getClass().getName(), activity, model, this, this);

    }

    /**
     * After a deletion the whole list is loaded again with load-more switched back on, since
     * showOrders may have turned it off when the total was reached.
     */
    @Override
    public void onOrderDeleted() {
        ToastUtils.showToast(activity, "删除成功");
        refreshLayout.setEnableLoadMore(true);
        initRecyclerView(mRecyclerView);
        presenter.loadOrders("NOT_COMMENT", pageSymbol, 1);

    }

    @Override
    protected void lazyLoad() {
        refreshLayout.setEnableLoadMore(true);
        presenter.loadOrders("NOT_COMMENT", pageSymbol, 1);
    }

    @Override
    public void onLoadMore(@NonNull RefreshLayout layout) {
        // Passes 3 rather than 1. showOrders clears the stored orders only when pageNo is 1, so
        // any other value adds to what is already loaded.
        presenter.loadOrders("NOT_COMMENT", pageSymbol, 3);
    }

    @Override
    public void onRefresh(RefreshLayout layout) {
        refreshLayout.setEnableLoadMore(true);
        initRecyclerView(mRecyclerView);
        presenter.loadOrders("NOT_COMMENT", pageSymbol, 1);
    }

    @Override
    protected void onRetry() {
        refreshLayout.setEnableLoadMore(true);
        presenter.loadOrders("NOT_COMMENT", pageSymbol, 1);
    }

    /**
     * Chooses the detail screen by order type: RECHARGE opens the phone detail, ZERO the free
     * detail, and any other type the general detail. Each gets the serial number as text and the
     * order bean.
     */
    private View.OnClickListener createItemClickListener(final String serialNum, final OrdersResponse.ListBean item) {
        return new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (item.getType().equals("RECHARGE")) {
                    ActivityLauncher.startWithData(activity, OrdersPhoneDetailActivity.class, "" + serialNum, item);
                } else if (item.getType().equals("ZERO"))
                    ActivityLauncher.startWithData(activity, OrdersFreeDetailActivity.class, "" + serialNum, item);
                else {
                    ActivityLauncher.startWithData(activity, OrdersDetailActivity.class, "" + serialNum, item);
                }
            }
        };
    }

    // Gives each recharge order a single item built from its final fee
    private void fillRechargeItems() {
        // Goes over every stored order on each call, so recharge orders from earlier pages get a
        // new one-item list again.
        if (!orders.isEmpty()) {
            for (int i = 0; i < orders.size(); i++) {
                OrdersResponse.ListBean ordersBean = orders.get(i);
                if (ordersBean.getType().equals("RECHARGE")) {
                    List<OrdersResponse.ListBean.OrderItemsBean> orderItems = new ArrayList<>();
                    OrdersResponse.ListBean.OrderItemsBean orderItemsBean = new OrdersResponse.ListBean.OrderItemsBean();
                    OrdersResponse.ListBean.OrderItemsBean.ProductBean productBean = new OrdersResponse.ListBean.OrderItemsBean.ProductBean();
                    productBean.setName("话费充值");
                    OrdersResponse.ListBean.OrderItemsBean.ProductBean.DeataBean deataBean = new OrdersResponse.ListBean.OrderItemsBean.ProductBean.DeataBean();
                    deataBean.setFront("RECHARGE");
                    productBean.setData(deataBean);

                    OrdersResponse.ListBean.OrderItemsBean.PriceBean priceBean = new OrdersResponse.ListBean.OrderItemsBean.PriceBean();
                    // The single item carries the order's whole final fee as its sold price.
                    priceBean.setSoldPrice(ordersBean.getFinalFee());
                    orderItemsBean.setPrice(priceBean);
                    orderItemsBean.setProduct(productBean);
                    orderItems.add(orderItemsBean);
                    ordersBean.setOrderItems(orderItems);
                }
            }
        }
    }

    @Override
    public void showOrders(OrdersResponse orderList, int pageNo) {
        // Adapters are rebuilt for the full order list on every call, not just for the newly
        // received page.
        if (!adapters.isEmpty())
            adapters.clear();
        // pageNo 1 starts a fresh list. Any other value keeps the earlier orders and appends.
        if (pageNo == 1 && !orders.isEmpty()) {
            orders.clear();
        }

        // A null response or an empty list adds nothing. With pageNo 1 that leaves the list empty.
        if (orderList != null && !orderList.getList().isEmpty())
            orders.addAll(orderList.getList());

        // Runs after the new orders are added so recharge orders have an item list before
        // OrderAdapter_2 is built from getOrderItems.
        fillRechargeItems();

        // Each order adds three adapters in order: header, items, footer. For example, 4 orders
        // give 12 adapters, or 13 with the no-more-data row.
        for (int i = 0; i < orders.size(); i++) {
            OrdersResponse.ListBean ordersBean = orders.get(i);
            List<OrdersResponse.ListBean> hearder = new LinkedList<>();
            hearder.add(ordersBean);
            com.alibaba.android.vlayout.layout.SingleLayoutHelper headLayoutHelper = new com.alibaba.android.vlayout.layout.SingleLayoutHelper();
            OrderAdapter_1 headerAdapter = new OrderAdapter_1(activity, hearder, headLayoutHelper, createItemClickListener(ordersBean.getSerialNum(), ordersBean));
            adapters.add(headerAdapter);

            com.alibaba.android.vlayout.layout.LinearLayoutHelper linearLayoutHelper = new com.alibaba.android.vlayout.layout.LinearLayoutHelper();

            adapters.add(new OrderAdapter_2(activity, ordersBean.getOrderItems(), linearLayoutHelper, createItemClickListener(ordersBean.getSerialNum(), ordersBean)));

            List<OrdersResponse.ListBean> footer = new LinkedList<>();
            footer.add(ordersBean);
            com.alibaba.android.vlayout.layout.SingleLayoutHelper footLayoutHelper = new com.alibaba.android.vlayout.layout.SingleLayoutHelper();
            adapters.add(new OrderAdapter_3(this, activity, footer, footLayoutHelper, createItemClickListener(ordersBean.getSerialNum(), ordersBean)));
        }


        // Take a total of 25 and pages of 10. After two loads orders holds 20; 25 > 20, so the
        // symbol is saved and load-more stays on. After the third load, 25 <= 25 turns load-more
        // off and appends the no-more-data row. A null response changes neither.
        if (orderList != null) {
            if (orderList.getTotal() <= orders.size()) {
                refreshLayout.setEnableLoadMore(false);
                adapters.add(new NoDataAdapter(activity,new com.alibaba.android.vlayout.layout.SingleLayoutHelper(),"没有更多数据"));
            }else {
                pageSymbol = orderList.getSymbol();
            }
        }
        // Replaces the delegate's whole adapter list, then redraws everything.
        delegateAdapter.setAdapters(adapters);
        delegateAdapter.notifyDataSetChanged();
    }

    @Override
    public void onOrderActionDone(String action, OrdersResponse.ListBean order) {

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
    public void onShareEnd() {

    }

    /**
     * Returns the presenter created in initData, which is null before that runs.
     */
    public OrderPresenter2 getPresenter() {
        return presenter;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Matches the register call in initListener, so no more bus events reach this fragment
        // once it is destroyed.
        EventBusManager.getInstance().unregister(this);
    }

    /**
     * Runs on the main thread because it touches refreshLayout and the RecyclerView. Any non-null
     * DefaultModel triggers a full reload, whatever its contents.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThreadrep(DefaultModel event) {
        if (event != null) {
            refreshLayout.setEnableLoadMore(true);
            initRecyclerView(mRecyclerView);
            presenter.loadOrders("NOT_COMMENT", pageSymbol, 1);
        }
    }
}
