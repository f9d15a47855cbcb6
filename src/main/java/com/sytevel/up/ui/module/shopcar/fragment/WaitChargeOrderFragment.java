/*
 * Lists orders in the PAY_SUCCESS_SEND status on a view-pager page. Each order is built from three
 * adapters (header, items, footer) placed in the inherited delegateAdapter. Lazy load, refresh,
 * retry and DefaultModel events pass 1 to loadOrders; load-more passes 3. showOrders receives each
 * response, updates the shared orders list and pageSymbol, and redraws. When a footer reports a
 * confirmed receipt, the fragment shows a toast and starts MeOrderActivity instead of reloading in
 * place.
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
import com.sytevel.up.ui.module.shopcar.activity.MeOrderActivity;
import com.sytevel.up.ui.module.shopcar.activity.OrdersDetailActivity;
import com.sytevel.up.ui.module.shopcar.activity.OrdersFreeDetailActivity;
import com.sytevel.up.ui.module.shopcar.activity.OrdersPhoneDetailActivity;
import com.sytevel.up.ui.module.shopcar.adapter.NoDataAdapter;
import com.sytevel.up.ui.module.shopcar.adapter.OrderAdapter_1;
import com.sytevel.up.ui.module.shopcar.adapter.OrderAdapter_2;
import com.sytevel.up.ui.module.shopcar.adapter.OrderAdapter_3;
import com.sytevel.up.ui.module.shopcar.model.OrdersApi;
import com.sytevel.up.ui.module.shopcar.presenter.OrderPresenter2;
import com.sytevel.up.ui.module.shopcar.view.ClickCallback;
import com.sytevel.up.ui.module.shopcar.view.OrdersView;
import com.scwang.smartrefresh.layout.api.RefreshLayout;

import java.util.ArrayList;
import java.util.LinkedList;
import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class WaitChargeOrderFragment extends ViewPagerBaseFragment<OrderPresenter2, OrdersApi> implements ShareDialog.ShareCallback, OrdersView, ClickCallback {

    @BindView(R.id.recyclerView)
    RecyclerView mRecyclerView;
    /**
     * Accumulated orders from every page loaded. showOrders empties it only for pageNo 1, and
     * fillRechargeItems edits its recharge beans in place.
     */
    List<OrdersResponse.ListBean> orders = new ArrayList<>();
    /**
     * Holds the symbol from the latest response whose total exceeded the loaded count. It starts
     * as null and is sent unchanged with every load, refreshes included.
     */
    private String pageSymbol;

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_wait_charge_order;
    }

    @Override
    public void initView() {
        // initData hands this model to the presenter, so it must be assigned first.
        model = new OrdersApi();
    }

    @Override
    public void initListener() {
        // Lets onEventMainThreadrep receive DefaultModel events until onDestroy unregisters the
        // fragment.
        EventBusManager.getInstance().register(this);
        initRefreshLayout();
        initRecyclerView(mRecyclerView);

    }

    @Override
    public void initData() {
        // Both callback arguments are this fragment, which implements the interfaces the presenter
        // needs.
        presenter = new OrderPresenter2(getClass().getName(), activity, model, this, this);

    }

    @Override
    protected void lazyLoad() {
        // Load-more is switched back on because an earlier showOrders may have disabled it after
        // reaching the total.
        refreshLayout.setEnableLoadMore(true);
        presenter.loadOrders("PAY_SUCCESS_SEND", pageSymbol, 1);
    }

    @Override
    public void onLoadMore(@NonNull RefreshLayout layout) {
        // Any pageNo other than 1 makes showOrders keep existing orders and append, unlike the
        // reload paths that pass 1.
        presenter.loadOrders("PAY_SUCCESS_SEND", pageSymbol, 3);
    }

    @Override
    public void onRefresh(RefreshLayout layout) {
        initRecyclerView(mRecyclerView);
        refreshLayout.setEnableLoadMore(true);
        presenter.loadOrders("PAY_SUCCESS_SEND", pageSymbol, 1);
    }

    @Override
    protected void onRetry() {
        refreshLayout.setEnableLoadMore(true);
        presenter.loadOrders("PAY_SUCCESS_SEND", pageSymbol, 1);
    }

    /**
     * The order type picks the screen: RECHARGE goes to the phone detail, ZERO to the free detail,
     * everything else to the general detail. The serial number is passed as text with the bean.
     */
    private View.OnClickListener
    createItemClickListener(final String serialNum, final OrdersResponse.ListBean item) {
        return new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (item.getType().equals("RECHARGE")) {
                    ActivityLauncher.startWithData(activity, OrdersPhoneDetailActivity.class, "" + serialNum, item);
                } else if (item.getType().equals("ZERO"))
                    ActivityLauncher.startWithData(activity, OrdersFreeDetailActivity.class, "" + serialNum, item);
                else
                    ActivityLauncher.startWithData(activity, OrdersDetailActivity.class, "" + serialNum, item);
            }
        };
    }

    // Gives each recharge order a single item built from its final fee
    private void fillRechargeItems() {
        // Reprocesses every stored order on each call, so recharge orders from earlier pages have
        // their item list replaced again.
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
                    // The order's final fee becomes the only item's sold price.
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
        // The adapter list is rebuilt from the full orders list each time, not only from the new
        // page.
        if (!adapters.isEmpty())
            adapters.clear();
        // Only pageNo 1 discards earlier orders.
        if (pageNo == 1 && !orders.isEmpty()) {
            orders.clear();
        }

        // A null response or empty list adds nothing. With pageNo 1 the screen then shows no
        // orders.
        if (orderList != null && !orderList.getList().isEmpty())
            orders.addAll(orderList.getList());

        // Must follow the append so new recharge orders have items before OrderAdapter_2 reads
        // getOrderItems.
        fillRechargeItems();

        // Three adapters per order, in order header, items, footer. For example, 3 orders make 9
        // adapters, plus one more if the no-more-data row is added.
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

        // With a total of 12 and pages of 5, the second load leaves 10 orders; 12 > 10, so the
        // symbol is stored. The third load reaches 12, disables load-more and adds the
        // no-more-data row. A null response leaves both alone.
        if (orderList != null) {
            if (orderList.getTotal() <= orders.size()) {
                refreshLayout.setEnableLoadMore(false);
                adapters.add(new NoDataAdapter(activity,new com.alibaba.android.vlayout.layout.SingleLayoutHelper(),"没有更多数据"));
            }else {
                pageSymbol = orderList.getSymbol();
            }
        }
        // Swaps in the rebuilt adapter list and redraws the whole view.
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
     * Returns the presenter created in initData; it is null before that.
     */
    public OrderPresenter2 getPresenter() {
        return presenter;
    }

    @Override
    public void onReceiptConfirmed() {
        // Shows success and moves to MeOrderActivity rather than reloading this list.
        ToastUtils.showToast(activity, "确认收货成功");
        ActivityLauncher.start(activity, MeOrderActivity.class, 4);

    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Paired with the register call in initListener so bus events stop once the fragment is
        // destroyed.
        EventBusManager.getInstance().unregister(this);
    }

    /**
     * Main-thread delivery matters because the handler touches the refresh layout and the
     * RecyclerView. Any non-null DefaultModel causes a full reload.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThreadrep(DefaultModel event) {
        if (event != null) {
            refreshLayout.setEnableLoadMore(true);
            initRecyclerView(mRecyclerView);
            presenter.loadOrders("PAY_SUCCESS_SEND", pageSymbol, 1);
        }
    }
}
