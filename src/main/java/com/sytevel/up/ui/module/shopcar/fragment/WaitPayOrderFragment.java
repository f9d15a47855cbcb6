/*
 * Lists orders in the PLACE_ORDER state as a paged list inside a pager page. Each order is drawn
 * as three stacked adapters in the shared delegateAdapter. Loads come from lazyLoad,
 * pull-to-refresh, retry or a DefaultModel event on the EventBus, which all use mode 1 to replace
 * the list, and from load-more, which uses mode 3 to append. showOrders, the OrdersView callback,
 * receives each page, adds it to orders and keeps pageSymbol as the cursor until the reported
 * total is reached. Taps open a detail screen chosen by order type, and share, delete and cancel
 * callbacks show toasts.
 */
package com.sytevel.up.ui.module.shopcar.fragment;

import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.BindView;

import com.alibaba.android.vlayout.layout.LinearLayoutHelper;
import com.alibaba.android.vlayout.layout.SingleLayoutHelper;
import com.sytevel.lib_base.base.ViewPagerBaseFragment;
import com.sytevel.lib_base.payload.EventBusManager;
import com.sytevel.lib_base.weight.ShareDialog;
import com.sytevel.lib_commom.helper.ActivityLauncher;
import com.sytevel.lib_commom.api.sytevel.order.response.OrdersResponse;
import com.sytevel.lib_utils.ToastUtils;
import com.sytevel.up.R;
import com.sytevel.up.model.DefaultModel;
import com.sytevel.up.ui.module.shopcar.activity.MeOrderActivity;
import com.sytevel.up.ui.module.shopcar.activity.OrdersDetailActivity;
import com.sytevel.up.ui.module.shopcar.activity.OrdersGroupDetailActivity;
import com.sytevel.up.ui.module.shopcar.activity.OrdersPhoneDetailActivity;
import com.sytevel.up.ui.module.shopcar.adapter.NoDataAdapter;
import com.sytevel.up.ui.module.shopcar.adapter.OrderAdapter_1;
import com.sytevel.up.ui.module.shopcar.adapter.OrderAdapter_2;
import com.sytevel.up.ui.module.shopcar.adapter.OrderAdapter_3;
import com.sytevel.up.ui.module.shopcar.model.OrdersApi;
import com.sytevel.up.ui.module.shopcar.presenter.OrderPresenter2;
import com.sytevel.up.ui.module.shopcar.view.DialogCallback;
import com.sytevel.up.ui.module.shopcar.view.OrdersView;
import com.scwang.smartrefresh.layout.api.RefreshLayout;

import java.util.ArrayList;
import java.util.LinkedList;
import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class WaitPayOrderFragment extends ViewPagerBaseFragment<OrderPresenter2, OrdersApi>
        implements ShareDialog.ShareCallback, OrdersView, DialogCallback {

    /**
     * Every order loaded so far across pages. showOrders rebuilds all adapters from this list, so
     * it must still hold the earlier pages when a page is appended.
     */
    List<OrdersResponse.ListBean> orders = new ArrayList<>();
    /**
     * Paging cursor handed to loadOrders. It stays null until a response arrives with more orders
     * remaining, and it is only updated in that case.
     */
    private String pageSymbol;

    @BindView(R.id.recyclerView)
    RecyclerView mRecyclerView;

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_wait_pay_order;
    }

    @Override
    public void initView() {
        // initData passes this model into the presenter, so the model has to exist before initData
        // runs.
        model = new OrdersApi();
    }

    @Override
    public void initListener() {
        // Pairs with unregister in onDestroy. Without this call onEventMainThreadrep never
        // receives events.
        EventBusManager.getInstance().register(this);
        initRefreshLayout();
        initRecyclerView(mRecyclerView);
    }

    @Override
    public void initData() {
        presenter = new OrderPresenter2(getClass().getName(), activity, model, this, this);
    }

    @Override
    protected void lazyLoad() {
        // showOrders turns load-more off once everything is loaded, so each fresh first-page load
        // turns it back on.
        refreshLayout.setEnableLoadMore(true);
        presenter.loadOrders("PLACE_ORDER", pageSymbol, 1);
    }

    @Override
    public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
        // Mode 3 keeps the orders already held and appends the page that follows pageSymbol.
        presenter.loadOrders("PLACE_ORDER", pageSymbol, 3);
    }

    @Override
    public void onRefresh(RefreshLayout layout) {
        refreshLayout.setEnableLoadMore(true);
        // Resets the recycler view before the mode 1 reload, which replaces the whole list.
        initRecyclerView(mRecyclerView);
        presenter.loadOrders("PLACE_ORDER", pageSymbol, 1);
    }

    @Override
    protected void onRetry() {
        refreshLayout.setEnableLoadMore(true);
        presenter.loadOrders("PLACE_ORDER", pageSymbol, 1);
    }

    /**
     * Each listener captures one order and picks the detail screen by its type: RECHARGE opens the
     * phone detail, GROUP opens the group detail, and any other type opens the general detail. The
     * serial number is passed as a string key along with the order.
     */
    private View.OnClickListener createItemClickListener(String serialNum, OrdersResponse.ListBean order) {
        return new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // getType is dereferenced on click, so an order whose type is null throws here.
                if (order.getType().equals("RECHARGE")) {
                    ActivityLauncher.startWithData(activity, OrdersPhoneDetailActivity.class, "" + serialNum, order);
                } else if (order.getType().equals("GROUP")) {
                    ActivityLauncher.startWithData(activity, OrdersGroupDetailActivity.class, "" + serialNum, order);
                } else {
                    ActivityLauncher.startWithData(activity, OrdersDetailActivity.class, "" + serialNum, order);
                }
            }
        };
    }

    /**
     * Replaces the items of every RECHARGE order with one synthetic item so the item adapter has a
     * row to draw. For example, a recharge order with finalFee 30 ends up with a single item that
     * has the fixed product name, data front "RECHARGE" and sold price 30. The loop covers the
     * whole list, so orders from earlier pages are rewritten again on each call.
     */
    private void fixRechargeItems() {
        if (!orders.isEmpty()) {
            for (int i = 0; i < orders.size(); i++) {
                OrdersResponse.ListBean bean = orders.get(i);
                if (bean.getType().equals("RECHARGE")) {
                    List<OrdersResponse.ListBean.OrderItemsBean> items = new ArrayList<>();

                    OrdersResponse.ListBean.OrderItemsBean orderItem = new OrdersResponse.ListBean.OrderItemsBean();

                    OrdersResponse.ListBean.OrderItemsBean.ProductBean product = new OrdersResponse.ListBean.OrderItemsBean.ProductBean();
                    product.setName("话费充值");

                    OrdersResponse.ListBean.OrderItemsBean.ProductBean.DeataBean data = new OrdersResponse.ListBean.OrderItemsBean.ProductBean.DeataBean();
                    data.setFront("RECHARGE");
                    product.setData(data);

                    OrdersResponse.ListBean.OrderItemsBean.PriceBean price = new OrdersResponse.ListBean.OrderItemsBean.PriceBean();
                    price.setSoldPrice(bean.getFinalFee());

                    orderItem.setPrice(price);
                    orderItem.setProduct(product);

                    items.add(orderItem);

                    bean.setOrderItems(items);
                }
            }
        }
    }

    /**
     * fixRechargeItems must run before the adapters are built, because OrderAdapter_2 reads
     * getOrderItems.
     */
    @Override
    public void showOrders(OrdersResponse response, int mode) {
        // 清理适配器
        if (!adapters.isEmpty()) {
            // Adapters are rebuilt below for every held order, so the previous set must be dropped
            // first or rows would be duplicated.
            adapters.clear();
        }

        // 清理
        if (mode == 1 && !orders.isEmpty()) {
            // Mode 1 replaces the list. Any other mode keeps the existing orders and appends to
            // them.
            orders.clear();
        }

        // 添加
        if (response != null && !response.getList().isEmpty()) {
            // Assumes getList is non-null whenever the response itself is non-null.
            orders.addAll(response.getList());
        }

        // 话费充值问题
        fixRechargeItems();

        // 创建
        for (int i = 0; i < orders.size(); i++) {
            // Each order adds three adapters in this order: a header holding the order alone, then
            // its item rows, then its action row. For example, 4 held orders produce 12 adapters
            // before any footer.
            OrdersResponse.ListBean bean = orders.get(i);

            List<OrdersResponse.ListBean> data1 = new LinkedList<>();
            data1.add(bean);
            SingleLayoutHelper layoutHelper1 = new SingleLayoutHelper();
            OrderAdapter_1 adapter1 = new OrderAdapter_1(activity, data1, layoutHelper1, createItemClickListener(bean.getSerialNum(), bean));
            adapters.add(adapter1);

            // 商品信息
            LinearLayoutHelper layoutHelper2 = new LinearLayoutHelper();
            OrderAdapter_2 adapter2 = new OrderAdapter_2(activity, bean.getOrderItems(), layoutHelper2, createItemClickListener(bean.getSerialNum(), bean));
            adapters.add(adapter2);

            // 订单操作
            List<OrdersResponse.ListBean> data3 = new LinkedList<>();
            data3.add(bean);
            SingleLayoutHelper layoutHelper3 = new SingleLayoutHelper();
            OrderAdapter_3 adapter3 = new OrderAdapter_3(this, activity, data3, layoutHelper3, createItemClickListener(bean.getSerialNum(), bean));
            adapters.add(adapter3);
        }

        // 已全部加载则追加提示，否则记录下一页标记
        if (response != null && response.getTotal() <= orders.size()) {
            refreshLayout.setEnableLoadMore(false);
            SingleLayoutHelper layoutHelper = new SingleLayoutHelper();
            NoDataAdapter noDataAdapter = new NoDataAdapter(activity, layoutHelper, "没有更多数据");
            adapters.add(noDataAdapter);
        } else if (response != null) {
            pageSymbol = response.getSymbol();
        }

        // Every adapter is new, so the delegate's list is replaced and then fully redrawn.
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
     * Returns null until initData has created the presenter.
     */
    public OrderPresenter2 getPresenter() {
        return presenter;
    }

    @Override
    public void onOrderDeleted() {
        ToastUtils.showToast(activity, "删除成功");
        // Deletion and cancellation both show a toast and then relaunch MeOrderActivity with
        // argument 0, rather than reloading this list in place.
        ActivityLauncher.start(activity, MeOrderActivity.class, 0);
    }

    @Override
    public void onOrderCancelled() {
        ToastUtils.showToast(activity, "取消成功");
        ActivityLauncher.start(activity, MeOrderActivity.class, 0);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Unregisters after super.onDestroy, pairing with the register call in initListener.
        EventBusManager.getInstance().unregister(this);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThreadrep(DefaultModel event) {
        // Any non-null DefaultModel posted on the bus runs the same first-page reload steps as
        // onRefresh, on the main thread.
        if (event != null) {
            refreshLayout.setEnableLoadMore(true);
            initRecyclerView(mRecyclerView);
            presenter.loadOrders("PLACE_ORDER", pageSymbol, 1);
        }
    }
}
