/*
 * Shows an order-confirmation screen built from an OrderBuildRequest passed in the intent:
 * initPresenter asks the presenter to build the order, and showOrderBuild lays out an address
 * block followed by a header, item list and footer for each sub-order before requesting the user's
 * unused coupons. showUserCoupons then auto-assigns a coupon to each sub-order, onPositionChanged
 * offers a tapped sub-order its usable coupons in a popup, and onUserCouponSelected applies the
 * choice. These methods share and mutate buildResponse, and they share shopCouponMap, which
 * records the coupon applied per shop id so that a coupon already on one shop is not offered to
 * another. Submitting turns buildResponse into an OrderSubmitRequest for the payment screen, and
 * an address event rebuilds the whole order.
 */
package com.sytevel.up.ui.module.shopcar.activity;

import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.android.vlayout.layout.LinearLayoutHelper;
import com.alibaba.android.vlayout.layout.SingleLayoutHelper;
import com.analytics.agent.AreaStatistics;
import com.sytevel.lib_base.payload.EventBusManager;
import com.sytevel.lib_base.base.BaseActivity;
import com.sytevel.lib_commom.helper.ActivityLauncher;
import com.sytevel.lib_commom.api.sytevel.order.request.OrderBuildRequest;
import com.sytevel.lib_commom.api.sytevel.order.request.OrderSubmitRequest;
import com.sytevel.lib_commom.api.sytevel.order.response.OrderBuildResponse;
import com.sytevel.lib_commom.api.newApi.request.UserCouponsRequest;
import com.sytevel.lib_commom.api.newApi.response.UserCouponsResponse;
import com.sytevel.lib_utils.PayType;
import com.sytevel.lib_utils.ToastUtils;
import com.sytevel.lib_utils.view.ViewUtils;
import com.sytevel.net.utils.SharedPreferencesUtils;
import com.sytevel.up.R;
import com.sytevel.up.model.AddressHolder;
import com.sytevel.up.model.ExtraModel;
import com.sytevel.up.model.FlagHolder;
import com.sytevel.up.apppay.PayPlatformActivity;
import com.sytevel.up.ui.module.shopcar.adapter.OrderConfrimAdapter_1;
import com.sytevel.up.ui.module.shopcar.adapter.OrderConfrimAdapter_2;
import com.sytevel.up.ui.module.shopcar.adapter.OrderConfrimAdapter_3;
import com.sytevel.up.ui.module.shopcar.adapter.OrderConfrimAdapter_4;
import com.sytevel.up.ui.module.shopcar.listener.PositionListener;
import com.sytevel.up.ui.module.shopcar.listener.UserCouponListener;
import com.sytevel.up.ui.module.shopcar.presenter.OrderBuildPresenter;
import com.sytevel.up.ui.module.shopcar.view.OrderBuildView;
import com.sytevel.up.ui.module.shopcar.model.OrderBuildApi;
import com.sytevel.up.ui.module.shopcar.popup.CouponSelectPopup;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class OrderConfrimActivity extends BaseActivity<OrderBuildPresenter,OrderBuildApi> implements PositionListener
        ,UserCouponListener,OrderBuildView {

    @BindView(R.id.swipe_target)
    RecyclerView swipeTarget;
    @BindView(R.id.m_tv_counts)
    TextView mTvCounts;
    @BindView(R.id.tv_shopcart_totalprice)
    TextView tvShopcartTotalprice;
    /**
     * Read from the intent in initView and sent to the presenter on each build; its address is
     * replaced when an AddressHolder event arrives.
     */
    private OrderBuildRequest buildRequest;
    /**
     * Latest build result; coupon handling writes hints, coupon prices and coupon ids into its
     * sub-order entries, and buildSubmitRequest reads them back.
     */
    private OrderBuildResponse buildResponse;
    private UserCouponsResponse couponsResponse;
    private OrderConfrimAdapter_1 addressAdapter;
    private CouponSelectPopup couponPopup;
    /**
     * These three are set by onPositionChanged for the tapped sub-order and read by
     * onUserCouponSelected, so a popup choice lands on the sub-order that opened the popup.
     */
    private int selectedPosition;
    int shopId;
    int selectedCouponId;
    /**
     * Null if the intent has no pay-type extra; onViewClicked then falls back to the default pay
     * type.
     */
    private String payType= "";
    /**
     * Reused for each popup and cleared at the start of onPositionChanged.
     */
    private List<UserCouponsResponse.ListBean> availableCoupons = new ArrayList<>();
    /**
     * Subtracted from the total in updateTotalPrice.
     */
    double couponDiscount = 0.00;
    private double totalPrice;
    /**
     * Maps a shop id to the id of the coupon applied to that shop's sub-order; filled by
     * showUserCoupons and onUserCouponSelected, and an entry is removed when "no coupon" is
     * chosen.
     */
    private Map<Integer,Integer> shopCouponMap = new HashMap<>();


    @Override
    public int getLayoutId() {
        return R.layout.activity_order_confrim;
    }

    @Override
    public void initModel() {
        model = new OrderBuildApi();
    }

    @Override
    public void initPresenter() {
        // Passing buildRequest here relies on initView having read it from the intent first.
        presenter = new OrderBuildPresenter(this.getClass().getName(),this,model,this);
        presenter.buildOrder(buildRequest,0);
    }

    @Override
    public void initView() {
        AreaStatistics.onEvent(context,"shopcart_1");
        // Registered here and unregistered in onDestroy, so the three @Subscribe handlers only run
        // in between.
        EventBusManager.getInstance().register(this);
        setTitleText("填写订单");
        initRecyclerView(swipeTarget);
        couponPopup = new CouponSelectPopup(this,this);
        if(getIntent() != null){
            buildRequest = (OrderBuildRequest) getIntent().getSerializableExtra(ActivityLauncher.EXTRA_BUILD_REQUEST);
            payType = getIntent().getStringExtra(ActivityLauncher.EXTRA_PAY_TYPE);
            // A missing request only triggers a toast; the screen stays open.
            if(buildRequest!= null){
                ViewUtils.setViewText(mTvCounts,buildRequest.getCount()+"");
            }else {
                ToastUtils.showToast(this,"参数有问题");
            }

        }

    }

    private void addAddressAdapter(OrderBuildResponse.AddressBean address){
        SingleLayoutHelper bannerHeadHelper = new SingleLayoutHelper();
        // showOrderBuild clears adapters before calling this, so the address block is always the
        // first adapter.
        addressAdapter = new OrderConfrimAdapter_1(context, bannerHeadHelper,address);
        adapters.add(addressAdapter);
    }

    @Override
    public void onBackPressed() {
        // The statistics events are sent after the superclass handles back.
        super.onBackPressed();
        AreaStatistics.onEvent(context,"shopcart_2");
        AreaStatistics.onEvent(context,"buy_1");
    }

    /**
     * Copies back only what submission needs: the address id, the user id, and per sub-order the
     * item counts, price ids, remark and coupon. It dereferences buildResponse and its address, so
     * a build must have succeeded first.
     */
    private OrderSubmitRequest buildSubmitRequest(){
      OrderSubmitRequest request = new OrderSubmitRequest();
      List<OrderSubmitRequest.OrderInfoListBean> orderInfoList = new ArrayList<>();
      OrderSubmitRequest.AddressBean address = new OrderSubmitRequest.AddressBean();
      address.setId(buildResponse.getAddress().getId());
      request.setAddress(address);
      request.setUserId(SharedPreferencesUtils.getInstance(context).getUserIdInt());
      for (int i = 0; i < buildResponse.getOrderInfoList().size(); i++) {
          OrderSubmitRequest.OrderInfoListBean orderinfo = new OrderSubmitRequest.OrderInfoListBean();
          List<OrderSubmitRequest.OrderInfoListBean.OrderItemsBean> orderitem = new ArrayList<>();
          OrderSubmitRequest.CouponsBean coupon = new OrderSubmitRequest.CouponsBean();
          // Stays -1 when a sub-order has no items, and no coupon is then attached.
          int couponPostonId = -1;
          for (int j = 0; j < buildResponse.getOrderInfoList().get(i).getOrderItems().size(); j++) {
              OrderSubmitRequest.OrderInfoListBean.OrderItemsBean order_item = new OrderSubmitRequest.OrderInfoListBean.OrderItemsBean();
              order_item.setNum(buildResponse.getOrderInfoList().get(i).getOrderItems().get(j).getNum());
              OrderSubmitRequest.OrderInfoListBean.OrderItemsBean.PriceBean price = new OrderSubmitRequest.OrderInfoListBean.OrderItemsBean.PriceBean();
              price.setId(buildResponse.getOrderInfoList().get(i).getOrderItems().get(j).getPrice().getId());
              order_item.setPrice(price);
              // Gives the same value on every inner pass; it is the sub-order's coupon id, not a
              // per-item value.
              couponPostonId = buildResponse.getOrderInfoList().get(i).getCouponsPostonId();
              orderitem.add(order_item);
          }
          if(!TextUtils.isEmpty(buildResponse.getOrderInfoList().get(i).getMark())){
              orderinfo.setRemark(buildResponse.getOrderInfoList().get(i).getMark());
          }
          // A coupon is sent only for ORDER-type entries with a positive id, so the 0 stored for
          // "no coupon" and the initial -1 both become null. Example: couponsPostonId 205 on an
          // ORDER entry sends coupon 205, while 0 sends none.
          if(buildResponse.getOrderInfoList().get(i).getType().equals("ORDER") && couponPostonId > 0){
              coupon.setCoupon(couponPostonId);
              orderinfo.setCoupon(coupon);
          }else {
              orderinfo.setCoupon(null);
          }
          orderinfo.setOrderItems(orderitem);
          orderInfoList.add(orderinfo);
      }
      request.setOrderInfoList(orderInfoList);
      // Uses the total last computed by updateTotalPrice.
      request.setParAllPrice(priceFormat.format(totalPrice));
      request.setConcretId(buildRequest.getConcretId());
      request.setCount(buildRequest.getCount());
      return request;
  }

    @OnClick(R.id.tv_shopcart_submit)
    public void onViewClicked() {
        // An address without a province name counts as missing and blocks submission.
        if(buildResponse == null || buildResponse.getAddress() == null || buildResponse.getAddress().getProvinceName() == null){
            ToastUtils.showToast(this,"你还未添加收货地址！");
            return;
        }
        AreaStatistics.onEvent(context,"center_2");
        // Each buildSubmitRequest call builds a fresh request from the current buildResponse; the
        // check needs a non-empty price string and at least one sub-order.
        if(buildSubmitRequest()!= null && !TextUtils.isEmpty(buildSubmitRequest().getParAllPrice()) && !buildSubmitRequest().getOrderInfoList().isEmpty()){
            String type = "";
            // A null pay type falls back to the default, a recognized one is passed through, and
            // any other value leaves type empty.
            if(payType != null){
                if(payType.equals(PayType.ALI_PAY_TYPE)){
                    type = payType;
                }else if(payType.equals(PayType.WX_PAY_TYPE)){
                    type = payType;
                }else if(payType.equals(PayType.PROTOCOL_PAY_TYPE)){
                    type = payType;
                }
            }else {
                type = PayType.DEFAULT_PAY_TYPE;
            }
            ActivityLauncher.startWithData(OrderConfrimActivity.this,PayPlatformActivity.class,
                    buildSubmitRequest(),type);
        }else {
            ToastUtils.showToast(this,"订单参数有问题！");
        }
    }

    @Override
    public void showOrderBuild(OrderBuildResponse response) {
        // The whole adapter list is rebuilt, so a repeated build, such as after an address change,
        // replaces the layout rather than appending to it.
        if(adapters.size() > 0){
            adapters.clear();
        }
        // Computed from the new response before buildResponse is replaced, so the total reflects
        // its send fees and coupon prices.
        updateTotalPrice(response);
        buildResponse = response;
        addAddressAdapter(response.getAddress());
        if(response != null && !response.getOrderInfoList().isEmpty()){
            for (int i = 0; i < response.getOrderInfoList().size(); i++) {
                SingleLayoutHelper bannerHeadHelper = new SingleLayoutHelper();
                // Each sub-order adds three adapters: a header, its items in a linear layout, and
                // a footer that gets this activity and the index i. The header and footer share
                // one SingleLayoutHelper instance.
                adapters.add(new OrderConfrimAdapter_2(context, bannerHeadHelper,
                        response.getOrderInfoList().get(i)));
                LinearLayoutHelper listHelper = new LinearLayoutHelper();
                adapters.add(new OrderConfrimAdapter_3(context,
                        response.getOrderInfoList().get(i).getOrderItems(),listHelper));
                adapters.add(new OrderConfrimAdapter_4(context,bannerHeadHelper,
                        response.getOrderInfoList().get(i),buildRequest.getType(),this,i));
            }
        }
        delegateAdapter.setAdapters(adapters);
        delegateAdapter.notifyDataSetChanged();
        // Coupons are requested only after a build, so showUserCoupons can read buildResponse.
        UserCouponsRequest couponsRequest = new UserCouponsRequest();
        couponsRequest.setUserId(SharedPreferencesUtils.getInstance(this).getUserIdInt());
        couponsRequest.setUseStatus("NOT_USE");
        presenter.loadUserCoupons(couponsRequest);
    }

    @Override
    public void onOrderBuildFailed() {
        finish();
    }

    /**
     * For each sub-order, takes the send fee (in hundredths, divided by 100) minus its coupon
     * price (already in whole units), then adds the request total and subtracts couponDiscount.
     * Example: total 50.0 and one sub-order with send fee 800 and coupon price 5.0 give 50 + 8 - 5
     * = 53.0 when couponDiscount is 0.
     */
    private void updateTotalPrice(OrderBuildResponse response) {
        double transportFee = 0.00;
        for (int i = 0; i < response.getOrderInfoList().size(); i++) {
            transportFee += response.getOrderInfoList().get(i).getSendFee() / 100.0 - response.getOrderInfoList().get(i).getCouponsPrice();
        }
        totalPrice = buildRequest.getTotalprice() + transportFee - couponDiscount;
        ViewUtils.setViewText(tvShopcartTotalprice,priceFormat.format(totalPrice));
    }

    /**
     * A new address from another screen replaces the request's address by id and rebuilds the
     * order, which runs showOrderBuild again.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(AddressHolder holder) {
        if (holder != null) {
            OrderBuildRequest.AddressBean address = new OrderBuildRequest.AddressBean();
            address.setId(holder.getAddress().getId());
            buildRequest.setAddress(address);
            presenter.buildOrder(buildRequest, 0);
        }
    }

    /**
     * Any non-null ExtraModel event closes the screen.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(ExtraModel holder) {
        if (holder != null) {
            finish();
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBusManager.getInstance().unregister(this);
    }

    /**
     * Closes the screen when the pay-result flag is disabled.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventPayResultFinsh(FlagHolder holder) {
        if (!holder.getEnabled()) {
            finish();
        }
    }

    /**
     * position is the index of a sub-order; its shop id, current coupon id and final fee (in
     * hundredths, divided by 100) drive the filter below.
     */
    @Override
    public void onPositionChanged(int position) {
        selectedPosition = position;
        if(!availableCoupons.isEmpty()){
            availableCoupons.clear();
        }
        shopId = buildResponse.getOrderInfoList().get(position).getShopId();
        selectedCouponId = buildResponse.getOrderInfoList().get(position).getCouponsPostonId();
        double orderPrice= buildResponse.getOrderInfoList().get(position).getFinalFee()/100.0;
        if(couponsResponse != null && !couponsResponse.getList().isEmpty()) {
            for (int i = 0; i < couponsResponse.getList().size(); i++) {
                UserCouponsResponse.ListBean item = couponsResponse.getList().get(i);
                // Platform coupons qualify for any shop once the sub-order reaches the coupon
                // minimum, while the shop branch below also needs the coupon's shop id to match.
                // Since one owner value cannot equal both strings, each coupon is added at most
                // once.
                if (orderPrice >= item.getLimitMin() / 100.0 && item.getOwner().equals("PLATFORM")) {
                    // With no assignments, every qualifying coupon is offered. A coupon already
                    // applied to a shop is offered only if that shop is this one, and an
                    // unassigned coupon is offered. Example: with map {7→101, 9→205}, tapping shop
                    // 7 offers 101 and any free coupon, but not 205.
                    if(shopCouponMap.isEmpty()){
                        availableCoupons.add(item);
                    }else if(shopCouponMap.containsValue(item.getId())){
                        if(shopCouponMap.get(shopId) != null && shopCouponMap.get(shopId)== item.getId()){
                            availableCoupons.add(item);
                        }
                    }else if(!shopCouponMap.containsValue(item.getId())){
                        availableCoupons.add(item);
                    }
                }
                if (item.getShop() != null && orderPrice >= item.getLimitMin() / 100.0 && item.getOwner().equals("SHOP") && item.getShop().getId() == shopId) {
                    if(shopCouponMap.isEmpty()){
                        availableCoupons.add(item);
                    }else if(shopCouponMap.containsValue(item.getId())){
                        if(shopCouponMap.get(shopId) != null && shopCouponMap.get(shopId)== item.getId()){
                            availableCoupons.add(item);
                        }
                    }else if(!shopCouponMap.containsValue(item.getId())){
                        availableCoupons.add(item);
                    }
                }
            }
        }
        if(!availableCoupons.isEmpty()) {
            //id为0的项表示不使用优惠券
            UserCouponsResponse.ListBean bean = new UserCouponsResponse.ListBean();
            bean.setId(0);
            bean.setLimitMin(0);
            bean.setWealth(-1);
            availableCoupons.add(bean);
            // Marks the entry equal to the sub-order's current coupon id; after "no coupon" was
            // chosen (id 0), the appended id-0 entry is the one preselected.
            for (int i = 0; i < availableCoupons.size(); i++) {
                availableCoupons.get(i).setSelect(availableCoupons.get(i).getId() == selectedCouponId);
            }
            couponPopup.updateCoupons(availableCoupons,shopId);
            couponPopup.show();
        }else {
            // With nothing to offer, no popup opens and only this sub-order's hint changes.
            buildResponse.getOrderInfoList().get(selectedPosition).setCouponsHint("无可使用优惠券");
            delegateAdapter.notifyDataSetChanged();
        }

    }

    /**
     * The copied list can be sorted without reordering the response, but it holds the same coupon
     * objects. The select flags set below therefore show in couponsResponse too, until
     * onPositionChanged resets them.
     */
    @Override
    public void showUserCoupons(UserCouponsResponse response) {
        couponsResponse = response;
        List<UserCouponsResponse.ListBean> coupons = new ArrayList<>();
        List<OrderBuildResponse.OrderInfoListBean> shopInfoList = new ArrayList<>();
        coupons.addAll(response.getList());
        shopInfoList.addAll(buildResponse.getOrderInfoList());
        // ListBean itself serves as the comparator, so its compare method decides which coupon
        // each sub-order tries first.
        Collections.sort(coupons,new UserCouponsResponse.ListBean());
        //为每个订单自动匹配第一张未被占用的可用优惠券
        for (int i = 0; i < shopInfoList.size(); i++) {
            for (int j = 0; j < coupons.size(); j++){
                OrderBuildResponse.OrderInfoListBean orderInfoItem = shopInfoList.get(i);
                UserCouponsResponse.ListBean item = coupons.get(j);
                // The first unselected coupon that meets the sub-order's minimum and is either a
                // platform coupon or from the same shop is taken. Its select flag then keeps later
                // sub-orders from taking it. Example: final fee 12000 and a coupon with minimum
                // 10000 and wealth 1500 give a coupon price of 15.0 and a hint built from 100.0
                // and 15.0.
                if(orderInfoItem.getFinalFee()/100.0 >= item.getLimitMin()/100.0 && item.getOwner().equals("PLATFORM")){
                    if(item.isSelect() == false){
                        item.setSelect(true);
                        orderInfoItem.setCouponsPrice(item.getWealth()/100.0);
                        orderInfoItem.setCouponsPostonId(item.getId());
                        orderInfoItem.setCouponsHint("满"+item.getLimitMin()/100.0+"元立减"+item.getWealth()/100.0+"元");
                        shopCouponMap.put(orderInfoItem.getShopId(),item.getId());
                        break;
                    }
                }else if(item.getShop() != null && orderInfoItem.getFinalFee()/100.0 >= item.getLimitMin()/100.0 && item.getOwner().equals("SHOP") && item.getShop().getId() == orderInfoItem.getShopId()){
                    if(item.isSelect() == false) {
                        item.setSelect(true);
                        orderInfoItem.setCouponsPrice(item.getWealth() / 100.0);
                        orderInfoItem.setCouponsPostonId(item.getId());
                        orderInfoItem.setCouponsHint("满"+item.getLimitMin()/100.0+"元立减"+item.getWealth()/100.0+"元");
                        shopCouponMap.put(orderInfoItem.getShopId(),item.getId());
                        break;
                    }
                }
            }
        }
        // Recomputes the total now that coupon prices are filled in.
        updateTotalPrice(buildResponse);
        delegateAdapter.notifyDataSetChanged();
    }

    /**
     * Applies the popup choice to the sub-order recorded by onPositionChanged. Id 0 sets the price
     * to 0 and removes this shop's map entry, which frees its coupon to be offered to other shops.
     */
    @Override
    public void onUserCouponSelected(UserCouponsResponse.ListBean item) {
        if(item != null){
            if(item.getId() == 0){
                buildResponse.getOrderInfoList().get(selectedPosition).setCouponsHint("不使用优惠券");
                buildResponse.getOrderInfoList().get(selectedPosition).setCouponsPrice(0.00);
                if(shopCouponMap.containsKey(shopId)){
                    shopCouponMap.remove(shopId);
                }
            }else {
                buildResponse.getOrderInfoList().get(selectedPosition).setCouponsHint("满"+item.getLimitMin()/100.0+"元立减"+item.getWealth()/100.0+"元");
                buildResponse.getOrderInfoList().get(selectedPosition).setCouponsPrice(item.getWealth()/100.0);
                shopCouponMap.put(shopId,item.getId());
            }
            // Stored in both cases, so a 0 here makes buildSubmitRequest leave out the coupon and
            // makes onPositionChanged preselect the "no coupon" entry.
            buildResponse.getOrderInfoList().get(selectedPosition).setCouponsPostonId(item.getId());
            updateTotalPrice(buildResponse);
            delegateAdapter.notifyDataSetChanged();
        }
    }
}
