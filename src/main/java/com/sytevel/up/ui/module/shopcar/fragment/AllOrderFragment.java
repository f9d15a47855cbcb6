/*
 * Shows the "ALL" order list as a lazily loaded page. OrderPresenter2 fetches orders and calls
 * back showOrders, which rebuilds the whole vlayout sub-adapter list from the accumulated orders
 * on each response. Load type 1 (first load, refresh, retry, after a delete or after a bus event)
 * replaces the list, while type 2 (load more) appends to it, and pageSymbol carries the server's
 * paging symbol between calls. Tapping any part of an order opens a detail screen chosen by the
 * order's type, and actions reported through the adapters lead to sharing, toasts, navigation or a
 * reload. The fragment registers with the event bus in initListener and unregisters in onDestroy.
 */
package com.sytevel.up.ui.module.shopcar.fragment;

import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.BindView;

import com.sytevel.lib_base.base.ViewPagerBaseFragment;
import com.sytevel.lib_base.model.ItemDetail;
import com.sytevel.lib_base.payload.EventBusManager;
import com.sytevel.lib_base.weight.ShareDialog;
import com.sytevel.lib_commom.helper.ActivityLauncher;
import com.sytevel.lib_commom.api.sytevel.order.response.OrdersResponse;
import com.sytevel.lib_utils.ToastUtils;
import com.sytevel.net.utils.SharedPreferencesUtils;
import com.sytevel.up.R;
import com.sytevel.up.model.DefaultModel;
import com.sytevel.up.ui.module.shopcar.activity.MeOrderActivity;
import com.sytevel.up.ui.module.shopcar.activity.OrdersDetailActivity;
import com.sytevel.up.ui.module.shopcar.activity.OrdersFreeDetailActivity;
import com.sytevel.up.ui.module.shopcar.activity.OrdersGroupDetailActivity;
import com.sytevel.up.ui.module.shopcar.activity.OrdersPhoneDetailActivity;
import com.sytevel.up.ui.module.shopcar.adapter.NoDataAdapter;
import com.sytevel.up.ui.module.shopcar.adapter.OrderAdapter_1;
import com.sytevel.up.ui.module.shopcar.adapter.OrderAdapter_2;
import com.sytevel.up.ui.module.shopcar.adapter.OrderAdapter_3;
import com.sytevel.up.ui.module.shopcar.model.OrdersApi;
import com.sytevel.up.ui.module.shopcar.presenter.OrderPresenter2;
import com.sytevel.up.ui.module.shopcar.view.ActionCallback;
import com.sytevel.up.ui.module.shopcar.view.OrdersView;
import com.scwang.smartrefresh.layout.api.RefreshLayout;

import java.util.ArrayList;
import java.util.LinkedList;
import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 全部订单
 */
public class AllOrderFragment extends ViewPagerBaseFragment<OrderPresenter2, OrdersApi> implements ShareDialog.ShareCallback, ActionCallback, OrdersView {

    @BindView(R.id.recyclerView)
    RecyclerView mRecyclerView;
    private ShareDialog shareDialog;
    /**
     * Paging symbol from the last response that still had more orders to fetch; it is only updated
     * while the total exceeds the loaded count, and it is sent with every load.
     */
    private String pageSymbol;

    /**
     * Orders accumulated across pages; only a type-1 response clears them, so every page can
     * rebuild all adapters from this list.
     */
    List<OrdersResponse.ListBean> orders = new ArrayList<>();

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_all_order;
    }

    @Override
    public void initView() {
        // The presenter built in initData receives this model, so the model has to exist by then.
        model = new OrdersApi();
    }

    @Override
    public void initListener() {
        // Pairs with the unregister in onDestroy; onEventMainThreadrep only receives events while
        // registered.
        EventBusManager.getInstance().register(this);
        initRefreshLayout();
        initRecyclerView(mRecyclerView);
    }

    @Override
    public void initData() {
        // The fragment is passed in two argument positions, since it implements both OrdersView
        // and ActionCallback.
        presenter = new OrderPresenter2(getClass().getName(), activity, model, this,this);
    }

    @Override
    protected void lazyLoad() {
        // Re-enabled because showOrders turns load-more off once every order is loaded.
        refreshLayout.setEnableLoadMore(true);
        presenter.loadOrders("ALL",pageSymbol, 1);
    }

    @Override
    public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
        // Type 2 makes showOrders append to orders instead of replacing them.
        presenter.loadOrders("ALL",pageSymbol, 2);
    }

    @Override
    public void onRefresh(RefreshLayout layout) {
        refreshLayout.setEnableLoadMore(true);
        initRecyclerView(mRecyclerView);
        presenter.loadOrders("ALL",pageSymbol, 1);
    }


    @Override
    protected void onRetry() {
        refreshLayout.setEnableLoadMore(true);
        presenter.loadOrders("ALL", pageSymbol,1);
    }


    /**
     * Picks the detail screen from the order type: RECHARGE, ZERO and GROUP each have their own
     * activity, and every other type falls back to OrdersDetailActivity. The serial number is
     * passed as a string along with the order object.
     */
    private View.OnClickListener createItemClickListener(String serialNum, OrdersResponse.ListBean order) {
        return new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if(order.getType().equals("RECHARGE")) {
                    ActivityLauncher.startWithData(activity, OrdersPhoneDetailActivity.class,serialNum+"",order);
                } else if(order.getType().equals("ZERO")) {
                    ActivityLauncher.startWithData(activity, OrdersFreeDetailActivity.class,serialNum+"",order);
                } else if(order.getType().equals("GROUP")) {
                    ActivityLauncher.startWithData(activity, OrdersGroupDetailActivity.class,serialNum+"", order);
                } else
                    ActivityLauncher.startWithData(activity,OrdersDetailActivity.class,serialNum+"", order);
            }
        };
    }


    @Override
    public void showOrders(OrdersResponse response, int type) {
        // Each response rebuilds the whole adapter list from orders, so the old adapters are
        // dropped first instead of being appended to.
        if (!adapters.isEmpty()) {
            adapters.clear();
        }
        if(type == 1 && !orders.isEmpty()) {
            orders.clear();
        }
        // A null response or an empty page leaves orders unchanged but still redraws what was
        // already loaded.
        if(response != null && !response.getList().isEmpty()) {
            orders.addAll(response.getList());
        }
        // Runs before the adapters are built so that recharge orders have the synthetic item that
        // OrderAdapter_2 displays.
        fillRechargeItems();
        // Each order yields three sub-adapters in a fixed order: a header from OrderAdapter_1, its
        // item rows from OrderAdapter_2 and a footer from OrderAdapter_3, which also receives this
        // fragment. For example, 10 loaded orders give 30 adapters, and all three open the same
        // detail screen.
        for (int i = 0; i < orders.size(); i++) {
            OrdersResponse.ListBean o = orders.get(i);
            List<OrdersResponse.ListBean> orderList = new LinkedList<>();
            orderList.add(o);
            com.alibaba.android.vlayout.layout.SingleLayoutHelper staggeredGridLayoutHelper = new com.alibaba.android.vlayout.layout.SingleLayoutHelper();
            OrderAdapter_1 dAdapter = new OrderAdapter_1(activity, orderList, staggeredGridLayoutHelper, createItemClickListener(o.getSerialNum(),o));
            adapters.add(dAdapter);
            com.alibaba.android.vlayout.layout.LinearLayoutHelper dLayoutHelper = new com.alibaba.android.vlayout.layout.LinearLayoutHelper();
            OrderAdapter_2 dAdapter_2 = new OrderAdapter_2(activity, o.getOrderItems(), dLayoutHelper, createItemClickListener(o.getSerialNum(),o));
            adapters.add(dAdapter_2);
            List<OrdersResponse.ListBean> orderLists = new LinkedList<>();
            // For group orders, copies the group product id onto the order before the footer
            // adapter receives it.
            if (orders.get(i).getGroupProductConcret() != null) {
                o.setGroupid(orders.get(i).getGroupProductConcret().getId());
            }
            orderLists.add(o);
            com.alibaba.android.vlayout.layout.SingleLayoutHelper staggeredGridLayoutHelper_2 = new com.alibaba.android.vlayout.layout.SingleLayoutHelper();
            OrderAdapter_3 dAdapter_3 = new OrderAdapter_3(this, activity, orderLists, staggeredGridLayoutHelper_2, createItemClickListener(o.getSerialNum(),o));
            adapters.add(dAdapter_3);
        }
        // Example: with a total of 12, a first page of 10 stores the symbol and keeps load-more
        // on; the next page brings orders to 12, so a "no more data" row is appended and load-more
        // is disabled. A null response changes neither.
        if(response != null) {
            if(response.getTotal() <= orders.size()) {
                adapters.add(new NoDataAdapter(activity, new com.alibaba.android.vlayout.layout.SingleLayoutHelper(),"没有更多数据"));
                refreshLayout.setEnableLoadMore(false);
            } else {
                pageSymbol = response.getSymbol();
            }
        }


        delegateAdapter.setAdapters(adapters);
        delegateAdapter.notifyDataSetChanged();
    }

    /**
     * Gives each RECHARGE order one synthetic item (product name 话费充值, image front "RECHARGE",
     * sold price equal to the order's final fee) and replaces any items it had. It runs over all
     * loaded orders on every response, and rebuilds the same item each time.
     */
    private void fillRechargeItems() {
        if(orders.isEmpty()) {
            return;
        }
        for(int i = 0; i < orders.size(); i++) {
            OrdersResponse.ListBean b = orders.get(i);
            if(b.getType().equals("RECHARGE")) {
                List<OrdersResponse.ListBean.OrderItemsBean> list = new ArrayList<>();
                OrdersResponse.ListBean.OrderItemsBean itemsBean = new OrdersResponse.ListBean.OrderItemsBean();
                OrdersResponse.ListBean.OrderItemsBean.ProductBean productBean = new OrdersResponse.ListBean.OrderItemsBean.ProductBean();
                productBean.setName("话费充值");
                OrdersResponse.ListBean.OrderItemsBean.ProductBean.DeataBean deataBean = new OrdersResponse.ListBean.OrderItemsBean.ProductBean.DeataBean();
                deataBean.setFront("RECHARGE");
                productBean.setData(deataBean);
                OrdersResponse.ListBean.OrderItemsBean.PriceBean priceBean = new OrdersResponse.ListBean.OrderItemsBean.PriceBean();
                priceBean.setSoldPrice(b.getFinalFee());
                itemsBean.setPrice(priceBean);
                itemsBean.setProduct(productBean);
                list.add(itemsBean);
                b.setOrderItems(list);
            }
        }
    }

    @Override
    public void onOrderActionDone(String tag, OrdersResponse.ListBean o) {
        shareOrder(tag, o);
    }

    /**
     * Builds the share content from the order's first item. The image is the front value as-is
     * when it starts with "http"; otherwise it is prefixed with the picture base from
     * SharedPreferencesUtils, so a recharge order yields that base plus "RECHARGE". Title and
     * subtitle are the product name, and tag becomes the summary.
     */
    public void shareOrder(String tag,OrdersResponse.ListBean ordersResponse) {
        if(ordersResponse == null) {
            return;
        }
        shareDialog = new ShareDialog(getActivity(), getActivity(), 2, "");
        shareDialog.setShareCallback(this);
        ItemDetail itemDetail = new ItemDetail();
        if (ordersResponse != null)
            if(ordersResponse.getOrderItems().get(0).getProduct().getData().getFront().startsWith("http")) {
                itemDetail.setDetail(ordersResponse.getOrderItems().get(0).getProduct().getData().getFront());
            } else {
                itemDetail.setDetail(SharedPreferencesUtils.getInstance(activity).getPicConfig() + ordersResponse.getOrderItems().get(0).getProduct().getData().getFront());
            }
        itemDetail.setSubtitle(ordersResponse.getOrderItems().get(0).getProduct().getName());

        itemDetail.setTitle(ordersResponse.getOrderItems().get(0).getProduct().getName());
        itemDetail.setSummary(tag);
        shareDialog.setItemDetail(itemDetail);
        shareDialog.prepare();
        shareDialog.show();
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

    /**
     * Returns the presenter only; it starts no load.
     */
    public OrderPresenter2 tryLazyLoad() {
        return presenter;
    }

    @Override
    public void onOrderCancelled() {
        ToastUtils.showToast(activity, "取消成功");
        // Cancel and receipt confirmation leave through MeOrderActivity with 0 or 4, whereas a
        // delete reloads this list in place.
        ActivityLauncher.start(activity, MeOrderActivity.class,0);
    }

    @Override
    public void onOrderDeleted() {
        ToastUtils.showToast(activity, "删除成功");
        refreshLayout.setEnableLoadMore(true);
        initRecyclerView(mRecyclerView);
        presenter.loadOrders("ALL",pageSymbol, 1);
    }

    @Override
    public void onReceiptConfirmed() {
        ToastUtils.showToast(activity, "确认收货成功");
        ActivityLauncher.start(activity, MeOrderActivity.class,4);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBusManager.getInstance().unregister(this);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThreadrep(DefaultModel defaultModel) {
        if(defaultModel != null){
            refreshLayout.setEnableLoadMore(true);
            initRecyclerView(mRecyclerView);
            presenter.loadOrders("ALL",pageSymbol, 1);
        }
    }
}
