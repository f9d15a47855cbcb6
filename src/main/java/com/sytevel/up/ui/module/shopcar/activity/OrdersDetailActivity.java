/*
 * Shows one order's details and offers only the actions that fit its status. initView reads the
 * order id and a list entry from the intent and registers for bus events, and initPresenter starts
 * loading the detail. The presenter hands the detail to showOrderDetail, which stores it in
 * orderDetail, fills texts and amounts, sets button visibility per status and rebuilds the two
 * list sections. Click handlers mostly confirm in a dialog and then call the presenter or open
 * another screen, and several of them read orderDetail, so they depend on the load having
 * finished. Contacting support goes through a cached or freshly requested chat token into
 * connectChat, which opens either a customer service chat or a shop conversation that may be
 * seeded with a product card.
 */
package com.sytevel.up.ui.module.shopcar.activity;

import android.content.ClipboardManager;
import android.content.Context;
import android.os.Bundle;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.google.gson.Gson;
import com.sytevel.lib_base.base.BaseActivity;
import com.sytevel.lib_base.payload.EventBusManager;
import com.sytevel.lib_base.views.dialog.CommonDialog;
import com.sytevel.lib_commom.helper.ActivityLauncher;
import com.sytevel.lib_commom.helper.DialogHelper;
import com.sytevel.lib_commom.api.chat.request.getTokenRequest;
import com.sytevel.lib_commom.api.chat.response.GetTokenResponse;
import com.sytevel.lib_commom.api.sytevel.order.request.OrderPayApplyRequest;
import com.sytevel.lib_commom.api.sytevel.order.response.OrderDetailResponse;
import com.sytevel.lib_commom.api.sytevel.order.response.OrdersResponse;
import com.sytevel.lib_utils.PayType;
import com.sytevel.lib_utils.StringUtils2;
import com.sytevel.lib_utils.ToastUtils;
import com.sytevel.lib_utils.format.FormatUtils;
import com.sytevel.lib_utils.view.ViewUtils;
import com.sytevel.net.utils.SharedPreferencesUtils;
import com.sytevel.up.Application;
import com.sytevel.up.R;
import com.sytevel.up.model.DefaultModel;
import com.sytevel.up.model.ExtraModel;
import com.sytevel.up.apppay.PayPlatformActivity;
import com.sytevel.up.ui.chat.TestMessage;
import com.sytevel.up.ui.chat.message.ExtraMessage;
import com.sytevel.up.ui.module.center.activity.LoginActivity;
import com.sytevel.up.ui.module.home.listener.OnRetryListener;
import com.sytevel.up.ui.module.shopcar.adapter.OrderDetailAdapter_1;
import com.sytevel.up.ui.module.shopcar.adapter.OrderDetailAdapter_2;
import com.sytevel.up.ui.module.shopcar.model.OrderApi;
import com.sytevel.up.ui.module.shopcar.presenter.OrderPresenter;
import com.sytevel.up.ui.module.shopcar.view.OrderDetailView;
import com.sytevel.up.weight.time.SnapUpCountDownTimerView;

import io.rong.imkit.RongIM;
import io.rong.imlib.IRongCallback;
import io.rong.imlib.RongIMClient;
import io.rong.imlib.model.CSCustomServiceInfo;
import io.rong.imlib.model.Conversation;
import io.rong.imlib.model.Message;

import java.util.Calendar;
import java.util.LinkedList;
import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Serves as both the view that OrderPresenter reports to and the retry listener. The presenter,
 * model, context, adapters and delegateAdapter fields it assigns and reads are inherited from
 * BaseActivity.
 */
public class OrdersDetailActivity extends BaseActivity<OrderPresenter, OrderApi> implements OnRetryListener, OrderDetailView {


    /**
     * Made visible only by the CANCEL and CLOSE branches of updateStatusView, and no branch sets
     * it back to GONE.
     */
    @BindView(R.id.v)
    View closeView;
    @BindView(R.id.top_bar_title)
    TextView topBarTitle;
    @BindView(R.id.tv_hint)
    TextView mHint;
    @BindView(R.id.m_tv_consignee)
    TextView mTvConsignee;
    @BindView(R.id.m_tv_phone)
    TextView mTvPhone;
    @BindView(R.id.m_tv_address_datail)
    TextView mTvAddressDatail;
    @BindView(R.id.timer)
    SnapUpCountDownTimerView timer;
    @BindView(R.id.tv_counts)
    TextView tvCounts;
    @BindView(R.id.tv_slod_price)
    TextView tvSlodPrice;
    @BindView(R.id.tv_feight)
    TextView tvFeight;
    @BindView(R.id.tv_pay_time)
    TextView tvPayTime;
    @BindView(R.id.tv_pay_type)
    TextView tvPayType;
    @BindView(R.id.tv_free_price)
    TextView tvFreePrice;
    @BindView(R.id.tv_order_number)
    TextView tvOrderNumber;
    @BindView(R.id.tv_fact_price)
    TextView tvFactPrice;
    @BindView(R.id.tv_creta_tiem)
    TextView tvCretaTiem;
    @BindView(R.id.order_dely)
    TextView orderDely;
    @BindView(R.id.freight_btn)
    TextView freightBtn;
    @BindView(R.id.evaluate_btn)
    TextView evaluateBtn;
    @BindView(R.id.cancel_order)
    TextView cancelOrder;
    /**
     * Each known status in updateStatusView sets the visibility of all seven bottom buttons
     * declared from here down to btnWarnSend.
     */
    @BindView(R.id.btn_cancel_order)
    Button btnCancleOrder;
    @BindView(R.id.btn_support)
    Button btnSupport;
    @BindView(R.id.btn_apply_servers)
    Button btnApplyServers;
    @BindView(R.id.btn_delete_order)
    Button btnDeleteOrder;
    @BindView(R.id.btn_pay_back)
    Button btnPayBack;
    @BindView(R.id.btn_quit_received)
    Button btnQuitReceived;
    @BindView(R.id.btn_warn_send)
    Button btnWarnSend;
    @BindView(R.id.tv_collect_content)
    TextView tvCollectContent;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.iv_order_status)
    ImageView ivOrderStatus;
    @BindView(R.id.ll_order_status)
    LinearLayout llOrderStatus;
    @BindView(R.id.ll_pay_time)
    LinearLayout llPayTime;
    @BindView(R.id.ll_pay_type)
    LinearLayout llPayType;
    @BindView(R.id.ll_time)
    LinearLayout llTime;
    @BindView(R.id.ll_close)
    LinearLayout llClose;

    /**
     * Filled from the detail in showOrderDetail2. connectChat reads the shop id straight from
     * orderDetail instead of from this field.
     */
    private int shopId;//商家id

    /**
     * Read from the intent in initView. It is used to load the detail and to cancel or delete the
     * order, so it must be set before initPresenter runs.
     */
    private String orderId;//订单id

    /**
     * Stays null until the presenter delivers the detail. The copy, chat and pay paths check for
     * null first, while applyAfterSale and the delay dialog read it directly and so need the load
     * to have finished.
     */
    private OrderDetailResponse orderDetail;

    /**
     * The list entry passed in with the intent. confirmReceive takes its id, and the logistics and
     * evaluation screens receive it whole, so those actions need the caller to have supplied it.
     */
    private OrdersResponse.ListBean orderBean;//订单信息

    @Override
    public int getLayoutId() {
        return R.layout.activity_orders_detail;
    }

    @Override
    public void initModel() {
        model = new OrderApi();
    }

    @Override
    public void initPresenter() {
        // Each call builds a new presenter and starts a fresh detail load, which is why onRetry
        // and the ExtraModel event reload by calling this method again.
        presenter = new OrderPresenter(getClass().getName(), this, model, this);
        presenter.loadOrderDetail(orderId);
    }

    @Override
    public void initView() {
        // Matched by the unregister in onDestroy. This registration is what lets onEventMainThread
        // receive ExtraModel events.
        EventBusManager.getInstance().register(this);
        topBarTitle.setText("订单详情");
        // The id and the list entry both come from ActivityLauncher extras. When an extra is
        // absent, orderId or orderBean stays null.
        if (getIntent() != null) {
            orderId = getIntent().getStringExtra(ActivityLauncher.EXTRA_KEY);
            orderBean = (OrdersResponse.ListBean) getIntent().getSerializableExtra(ActivityLauncher.EXTRA_DATA);
        }
    }


    /**
     * Fills the address, item count, amounts, pay info and countdown from the detail. It runs
     * before updateStatusView, so visibility set afterwards by a status branch wins. For example,
     * PAY_SUCCESS_NOT_SEND turns llTime back on after this method hid it.
     */
    private void showOrderDetail2(OrderDetailResponse orderDetail) {
        shopId = orderDetail.getShopId();
        if (orderDetail.getAddress() != null) {
            ViewUtils.setViewText(mTvPhone, orderDetail.getAddress().getPhone());
            ViewUtils.setViewText(mTvConsignee, orderDetail.getAddress().getName());
            // The city, county, town and detail parts go through nullToEmpty, so a missing one
            // adds nothing to the joined address.
            ViewUtils.setViewText(mTvAddressDatail, "收货地址：" + orderDetail.getAddress().getProvinceName() + ViewUtils.nullToEmpty(orderDetail.getAddress().getCityName()) + ViewUtils.nullToEmpty(orderDetail.getAddress().getCountryName()) + ViewUtils.nullToEmpty(orderDetail.getAddress().getTownName())
                    + ViewUtils.nullToEmpty(orderDetail.getAddress().getDetail()));
        }
        // The count shown is the number of order lines, not the sum of their quantities.
        ViewUtils.setViewText(tvCounts, orderDetail.getOrderItems().size() + "");
        double prcies = 0;
        if (orderDetail.getOrderItems() != null && !orderDetail.getOrderItems().isEmpty()) {
            for (int i = 0; i < orderDetail.getOrderItems().size(); i++) {
                prcies += orderDetail.getOrderItems().get(i).getProduct().getSoldPrice();
            }
        }
        // Fee fields are divided by 100.0 before formatting, so a total fee of 12990 becomes 129.9
        // ahead of the two-decimal format.
        ViewUtils.setViewText(tvSlodPrice, "￥"+ FormatUtils.formatTwoDecimals(orderDetail.getTotalFee() / 100.0));
        ViewUtils.setViewText(tvFeight, "+ ￥" + FormatUtils.formatTwoDecimals(orderDetail.getSendFee() / 100.0));
        // Pay time and type are filled only when a payment record exists. For PLACE_ORDER,
        // updateStatusView later hides both rows.
        if (orderDetail.getOrderPay() != null) {
            ViewUtils.setViewText(tvPayTime, orderDetail.getOrderPay().getPayTime());
            ViewUtils.setViewText(tvPayType, getPayTypeName(orderDetail.getOrderPay().getPayType()));
        }

        // The countdown starts only for an order awaiting payment whose cancel end time parses. If
        // the end time is null, neither inner branch runs and the timer rows keep their current
        // visibility.
        if (orderDetail.getStatus().equals("PLACE_ORDER")) {
            if (orderDetail.getCancelEndTime() != null) {
                Calendar cutTime = FormatUtils.parseCountdown(orderDetail.getCancelEndTime());
                if (cutTime != null) {
                    // Eight is subtracted from the parsed hour of day and the result is clamped at
                    // zero. A parsed 09:15:30 starts the timer at 1:15:30, and a parsed 05:00:00
                    // starts it at 0:00:00.
                    int hour = cutTime.get(Calendar.HOUR_OF_DAY) - 8;
                    if (hour < 0) hour = 0;
                    timer.setTime(hour, cutTime.get(Calendar.MINUTE), cutTime.get(Calendar.SECOND));
                    // This activity is passed to the timer as its finish listener before the timer
                    // is started.
                    timer.setTimeFinshLister(OrdersDetailActivity.this);
                    timer.startTimer();
                    timer.setVisibility(View.VISIBLE);
                    llTime.setVisibility(View.VISIBLE);
                } else {
                    timer.setVisibility(View.GONE);
                    llTime.setVisibility(View.GONE);
                }
            }
        } else {
            // Every status other than PLACE_ORDER hides the countdown row here.
            timer.setVisibility(View.GONE);
            llTime.setVisibility(View.GONE);
        }

        ViewUtils.setViewText(tvFeight, "+ ￥" + FormatUtils.formatTwoDecimals(orderDetail.getSendFee() / 100.0));
        // The discount is what remains of the total after freight and the final paid amount. A
        // total of 10500, freight of 500 and final fee of 9000 give 105.0 - 5.0 - 90.0 = 10.0,
        // shown after a minus sign.
        ViewUtils.setViewText(tvFreePrice, "- ￥" + FormatUtils.formatTwoDecimals(orderDetail.getTotalFee() / 100.0 - orderDetail.getSendFee() / 100.0 - orderDetail.getFinalFee() / 100.0));
        // The copy hint is appended only on screen. The click handler puts the bare serial number
        // on the clipboard.
        ViewUtils.setViewText(tvOrderNumber, orderDetail.getSerialNum() + "(点击复制)");
        ViewUtils.setViewText(tvFactPrice, "￥" + FormatUtils.formatTwoDecimals(orderDetail.getFinalFee() / 100.0));
        ViewUtils.setViewText(tvCretaTiem, orderDetail.getCreateTime());


    }

    /**
     * Only ALI_PAY maps to the Alipay label. Every other value, including unknown ones, gets the
     * WeChat label. payType must be non-null because equals is called on it.
     */
    private String getPayTypeName(String payType) {
        if (payType.equals("ALI_PAY")) {
            return "支付宝支付";
        } else {
            return "微信支付";
        }
    }

    /**
     * Compares every item's refund status with the first item's. Items without a refund record are
     * skipped, and a null first status returns true straight away. For example, statuses APPLY, no
     * refund, APPLY give true, while APPLY, REJECTED give false. Callers make sure the first item
     * has a refund with a status before calling.
     */
    private boolean isRefundStatusSame(OrderDetailResponse orderDetail) {
        String status = orderDetail.getOrderItems().get(0).getOrderRefund().getStatus();
        if (status != null) {
            for (int i = 0; i < orderDetail.getOrderItems().size(); i++) {
                if (orderDetail.getOrderItems().get(i).getOrderRefund() != null) {
                    if (!orderDetail.getOrderItems().get(i).getOrderRefund().getStatus().equals(status)) {
                        return false;
                    }
                }
            }
        }
        return true;
    }

    /**
     * Chooses the status image and which labels and buttons appear for each server status string.
     * A status that matches no case leaves every view as the layout or a previous load left it.
     */
    private void updateStatusView(String status, OrderDetailResponse orderDetailResponse) {
        switch (status) {
            // CANCEL and CLOSE set exactly the same views, and in both only the delete button is
            // offered.
            case "CANCEL":
                ivOrderStatus.setImageResource(R.mipmap.icon_order_close);
                llOrderStatus.setVisibility(View.GONE);
                closeView.setVisibility(View.VISIBLE);

                freightBtn.setVisibility(View.GONE);
                evaluateBtn.setVisibility(View.GONE);
                orderDely.setVisibility(View.GONE);

                btnCancleOrder.setVisibility(View.GONE);
                btnSupport.setVisibility(View.GONE);
                btnApplyServers.setVisibility(View.GONE);
                btnDeleteOrder.setVisibility(View.VISIBLE);
                btnPayBack.setVisibility(View.GONE);
                btnQuitReceived.setVisibility(View.GONE);
                btnWarnSend.setVisibility(View.GONE);
                llClose.setVisibility(View.GONE);
                break;
            // A finished order offers only logistics and deletion.
            case "SUCCESS":
                ViewUtils.setViewVisibility(timer, View.GONE);
                ivOrderStatus.setImageResource(R.mipmap.icon_fnish);
                llOrderStatus.setVisibility(View.VISIBLE);
                llTime.setVisibility(View.GONE);

                freightBtn.setVisibility(View.VISIBLE);
                evaluateBtn.setVisibility(View.GONE);
                orderDely.setVisibility(View.GONE);
                cancelOrder.setVisibility(View.GONE);

                btnCancleOrder.setVisibility(View.GONE);
                btnSupport.setVisibility(View.GONE);
                btnApplyServers.setVisibility(View.GONE);
                btnDeleteOrder.setVisibility(View.VISIBLE);
                btnPayBack.setVisibility(View.GONE);
                btnQuitReceived.setVisibility(View.GONE);
                btnWarnSend.setVisibility(View.GONE);
                break;
            // Awaiting payment: cancel and pay are offered, the pay time and type rows are hidden,
            // and the timer is shown. mHint holds the text that follows the countdown, meaning the
            // order will be closed afterwards.
            case "PLACE_ORDER":
                ivOrderStatus.setImageResource(R.mipmap.icon_wait_pay);
                llOrderStatus.setVisibility(View.GONE);
                mHint.setText("后，订单将被关闭");

                btnCancleOrder.setVisibility(View.VISIBLE);
                btnSupport.setVisibility(View.VISIBLE);
                btnApplyServers.setVisibility(View.GONE);
                btnDeleteOrder.setVisibility(View.GONE);
                btnPayBack.setVisibility(View.GONE);
                btnQuitReceived.setVisibility(View.GONE);
                btnWarnSend.setVisibility(View.GONE);

                llPayTime.setVisibility(View.GONE);
                llPayType.setVisibility(View.GONE);

                ViewUtils.setViewVisibility(timer, View.VISIBLE);
                break;
            // Shipped: receipt confirmation and after-sale are offered, and the after-sale label
            // is chosen from the refund status the items share.
            case "PAY_SUCCESS_SEND":
                ViewUtils.setViewVisibility(timer, View.GONE);
                ivOrderStatus.setImageResource(R.mipmap.icon_wait_receive);
                llOrderStatus.setVisibility(View.VISIBLE);
                freightBtn.setVisibility(View.VISIBLE);
                orderDely.setVisibility(View.VISIBLE);
                cancelOrder.setVisibility(View.GONE);
                evaluateBtn.setVisibility(View.GONE);
                btnApplyServers.setVisibility(View.VISIBLE);

                // The label comes from the first item's refund status only when isRefundStatusSame
                // reports that every item with a refund agrees. Mixed statuses hide the button. A
                // status other than the four listed keeps the button's current text, and no refund
                // on the first item keeps the default label.
                if (orderDetailResponse.getOrderItems() != null) {
                    if (orderDetailResponse.getOrderItems().get(0).getOrderRefund() != null && orderDetailResponse.getOrderItems().get(0).getOrderRefund().getStatus() != null) {
                        if (isRefundStatusSame(orderDetailResponse)) {
                            if (orderDetailResponse.getOrderItems().get(0).getOrderRefund().getStatus().equals("REJECTED")) {
                                btnApplyServers.setText("重新申请");
                            } else if (orderDetailResponse.getOrderItems().get(0).getOrderRefund().getStatus().equals("APPLY")) {
                                btnApplyServers.setText("申请售后中");
                            } else if (orderDetailResponse.getOrderItems().get(0).getOrderRefund().getStatus().equals("ACCEPTED")) {
                                btnApplyServers.setText("退款退货中");
                            } else if (orderDetailResponse.getOrderItems().get(0).getOrderRefund().getStatus().equals("SUCCESS")) {
                                btnApplyServers.setText("退款完成");
                            }
                        } else {
                            btnApplyServers.setVisibility(View.GONE);
                        }
                    }
                }

                btnCancleOrder.setVisibility(View.GONE);
                btnSupport.setVisibility(View.GONE);
                btnDeleteOrder.setVisibility(View.GONE);
                btnPayBack.setVisibility(View.GONE);
                btnQuitReceived.setVisibility(View.VISIBLE);
                btnWarnSend.setVisibility(View.GONE);

                break;
            // Awaiting review: the refund labels differ from the shipped case. WAIT_LOGISTICS and
            // WAIT_CONFIRM_RECEIVE share one label, and a SUCCESS refund hides the after-sale
            // button instead of relabelling it.
            case "NOT_COMMENT":
                ViewUtils.setViewVisibility(timer, View.GONE);
                ivOrderStatus.setImageResource(R.mipmap.icon_wait_judge);
                llOrderStatus.setVisibility(View.VISIBLE);
                freightBtn.setVisibility(View.VISIBLE);
                evaluateBtn.setVisibility(View.VISIBLE);
                orderDely.setVisibility(View.GONE);
                cancelOrder.setVisibility(View.GONE);

                btnCancleOrder.setVisibility(View.GONE);
                btnSupport.setVisibility(View.GONE);
                btnApplyServers.setVisibility(View.VISIBLE);
                btnDeleteOrder.setVisibility(View.VISIBLE);
                btnPayBack.setVisibility(View.GONE);
                btnQuitReceived.setVisibility(View.GONE);
                btnWarnSend.setVisibility(View.GONE);
                if (orderDetailResponse.getOrderItems() != null) {
                    if (orderDetailResponse.getOrderItems().get(0).getOrderRefund() != null && orderDetailResponse.getOrderItems().get(0).getOrderRefund().getStatus() != null) {
                        if (isRefundStatusSame(orderDetailResponse)) {
                            if (orderDetailResponse.getOrderItems().get(0).getOrderRefund().getStatus().equals("APPLY")) {
                                btnApplyServers.setText("申请中");
                            } else if (orderDetailResponse.getOrderItems().get(0).getOrderRefund().getStatus().equals("REJECTED")) {
                                btnApplyServers.setText("重新申请");
                            } else if (orderDetailResponse.getOrderItems().get(0).getOrderRefund().getStatus().equals("WAIT_LOGISTICS")) {
                                btnApplyServers.setText("售后中");
                            } else if (orderDetailResponse.getOrderItems().get(0).getOrderRefund().getStatus().equals("WAIT_CONFIRM_RECEIVE")) {
                                btnApplyServers.setText("售后中");
                            } else if (orderDetailResponse.getOrderItems().get(0).getOrderRefund().getStatus().equals("SUCCESS")) {
                                btnApplyServers.setVisibility(View.GONE);
                            }
                        } else {
                            btnApplyServers.setVisibility(View.GONE);
                        }
                    }
                }
                break;
            // Paid but not shipped: a refund button and a shipping reminder are offered. When the
            // first item has no refund record with a status, the button text is reset to the plain
            // apply-for-refund label.
            case "PAY_SUCCESS_NOT_SEND":
                ivOrderStatus.setImageResource(R.mipmap.icon_wait_send);
                llOrderStatus.setVisibility(View.GONE);
                mHint.setText("等待商家发货");

                btnCancleOrder.setVisibility(View.GONE);
                btnSupport.setVisibility(View.GONE);
                btnApplyServers.setVisibility(View.GONE);
                btnDeleteOrder.setVisibility(View.GONE);
                btnPayBack.setVisibility(View.VISIBLE);
                if (orderDetailResponse.getOrderItems() != null) {
                    if (orderDetailResponse.getOrderItems().get(0).getOrderRefund() != null && orderDetailResponse.getOrderItems().get(0).getOrderRefund().getStatus() != null) {
                        if (isRefundStatusSame(orderDetailResponse)) {
                            if (orderDetailResponse.getOrderItems().get(0).getOrderRefund().getStatus().equals("REJECTED")) {
                                btnPayBack.setText("重新申请");
                            } else if (orderDetailResponse.getOrderItems().get(0).getOrderRefund().getStatus().equals("APPLY")) {
                                btnPayBack.setText("申请退款中");
                            } else if (orderDetailResponse.getOrderItems().get(0).getOrderRefund().getStatus().equals("ACCEPTED")) {
                                btnPayBack.setText("退款中");
                            } else if (orderDetailResponse.getOrderItems().get(0).getOrderRefund().getStatus().equals("SUCCESS")) {
                                btnPayBack.setText("退款完成");
                            }
                        } else {
                            btnPayBack.setVisibility(View.GONE);
                        }
                    } else {
                        btnPayBack.setText("申请退款");
                    }
                }

                btnQuitReceived.setVisibility(View.GONE);
                btnWarnSend.setVisibility(View.VISIBLE);
                ViewUtils.setViewVisibility(timer, View.GONE);
                // Overrides the GONE that showOrderDetail2 set for this status, showing the row
                // while the timer itself stays hidden.
                ViewUtils.setViewVisibility(llTime, View.VISIBLE);
                break;
            case "CLOSE":
                ivOrderStatus.setImageResource(R.mipmap.icon_order_close);
                llOrderStatus.setVisibility(View.GONE);
                closeView.setVisibility(View.VISIBLE);
                freightBtn.setVisibility(View.GONE);
                evaluateBtn.setVisibility(View.GONE);
                orderDely.setVisibility(View.GONE);

                btnCancleOrder.setVisibility(View.GONE);
                btnSupport.setVisibility(View.GONE);
                btnApplyServers.setVisibility(View.GONE);
                btnDeleteOrder.setVisibility(View.VISIBLE);
                btnPayBack.setVisibility(View.GONE);
                btnQuitReceived.setVisibility(View.GONE);
                btnWarnSend.setVisibility(View.GONE);
                llClose.setVisibility(View.GONE);
                break;
        }
    }


    /**
     * A single handler for every clickable view, with each id mapped to one helper. Both cancel
     * controls share confirmCancelOrder, and the share button and contact row reach contactService
     * with 2 and 1 respectively.
     */
    @OnClick({R.id.cancel_order, R.id.freight_btn, R.id.btn_cancel_order, R.id.btn_support, R.id.btn_apply_servers, R.id.btn_delete_order, R.id.evaluate_btn, R.id.btn_pay_back, R.id.btn_quit_received, R.id.btn_warn_send, R.id.rl_contact, R.id.order_dely,R.id.tv_order_number,R.id.ll_share_btn})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            // Route 2 leads to the platform customer service. rl_contact below passes 1, which
            // leads to the shop's conversation.
            case R.id.ll_share_btn:
                contactService(2);
                break;
            // Needs the loaded detail; the clipboard receives its shown order number.
            case R.id.tv_order_number:
                if (orderDetail == null) break;
                ClipboardManager cm = (ClipboardManager) getSystemService(Context.CLIPBOARD_SERVICE);
                // 将文本内容放到系统剪贴板里。
                cm.setText(orderDetail.getSerialNum());
                ToastUtils.showToast(this,"复制成功");
                break;
            case R.id.order_dely:
                delayShipping();
                break;
            case R.id.btn_apply_servers:
                applyAfterSale("servers");
                break;
            case R.id.btn_pay_back:
                applyAfterSale("payback");
                break;
            case R.id.btn_quit_received:
                confirmReceive();
                break;
            case R.id.btn_warn_send:
                remindSellerSend();
                break;
            case R.id.btn_cancel_order:
                confirmCancelOrder();
                break;
            case R.id.cancel_order:
                confirmCancelOrder();
                break;
            case R.id.freight_btn:
                openLogistics();
                break;
            case R.id.evaluate_btn:
                openEvaluate();
                break;
            case R.id.btn_support:
                applyPay();
                break;
            case R.id.btn_delete_order:
                deleteOrder();
                break;
            case R.id.rl_contact:
                contactService(1);
                break;
        }
    }

    /**
     * 订单详情
     */
    @Override
    public void showOrderDetail(OrderDetailResponse orderDetail) {
        // The detail is stored first so that click handlers and chat code can read it. Texts, then
        // status views, then the list are filled in that order.
        this.orderDetail = orderDetail;
        showOrderDetail2(orderDetail);
        updateStatusView(orderDetail.getStatus(), orderDetail);

        // initRecyclerView comes from BaseActivity. The adapters list is cleared before refilling
        // so that a reload replaces the two sections instead of appending to them.
        initRecyclerView(recyclerView);
        if (orderDetail != null) {
            if (!adapters.isEmpty()) {
                adapters.clear();
            }
            List<OrderDetailResponse> mlist = new LinkedList<>();
            mlist.add(orderDetail);
            // The first section shows the whole order as a single block. The second lists each
            // order item in a linear layout.
            adapters.add(new OrderDetailAdapter_1(context, mlist, new com.alibaba.android.vlayout.layout.SingleLayoutHelper()));

            com.alibaba.android.vlayout.layout.LinearLayoutHelper linearLayoutHelper = new com.alibaba.android.vlayout.layout.LinearLayoutHelper();
            // Each item is stamped with the order status before the item adapter is built, so the
            // adapter receives items that carry the order's status.
            for (int i = 0; i < orderDetail.getOrderItems().size(); i++) {
                orderDetail.getOrderItems().get(i).setStatus(orderDetail.getStatus());
            }
            adapters.add(new OrderDetailAdapter_2(context, orderDetail.getOrderItems(), linearLayoutHelper, orderDetail));

            // Handing over the new adapter list and notifying the delegate redraws both sections.
            delegateAdapter.setAdapters(adapters);
            delegateAdapter.notifyDataSetChanged();
        }

    }

    @Override
    public void onOrderCancelled() {
        // Subscribers to DefaultModel are told to refresh, then the screen closes. onOrderRefresh
        // and onReceiptConfirmed do the same.
        EventBusManager.getInstance().post(new DefaultModel());
        finish();

    }

    @Override
    public void onOrderRefresh() {
        EventBusManager.getInstance().post(new DefaultModel());
        finish();
    }

    /**
     * 保存聊天token并连接
     * @param getTokenResponse
     */
    @Override
    public void showOrderUploadToken(GetTokenResponse getTokenResponse,int type) {
    // A null reply leaves the cached token untouched and opens no chat. Otherwise the token is
    // cached, so later contact attempts skip the request, and the chat opens with the route the
    // request carried.
    if (getTokenResponse!=null){
        SharedPreferencesUtils.getInstance(context).saveUserChatToken(getTokenResponse.getToken());
            connectChat(getTokenResponse.getToken(),type);
        }
    }

    /**
     * 确认收货
     */
    @Override
    public void onReceiptConfirmed() {
        EventBusManager.getInstance().post(new DefaultModel());
        finish();
    }

    /**
     * Presenter messages get no handling on this screen.
     */
    @Override
    public void showOrderMessage(String message) {

    }



    /**
     * Confirming only shows a toast telling the user to watch the logistics. No presenter request
     * is made.
     */
    private void remindSellerSend() {
        DialogHelper.showDialog(context, new CommonDialog.ConfirmListener() {
            @Override
            public void onConfirm() {
                ToastUtils.showToast(context, "提醒成功，注意关注物流信息");
            }
        }, "是否提醒商家发货？", "取消", "确定");

    }

    /**
     * Routing depends only on the first item's refund. A refund that is not REJECTED opens the
     * after-sale list. No refund, or a rejected one, opens the application screen with the detail
     * tagged by type: 'servers' from the after-sale button, 'payback' from the refund button.
     */
    public void applyAfterSale(String type) {
        if (orderDetail.getOrderItems().get(0).getOrderRefund() != null && !orderDetail.getOrderItems().get(0).getOrderRefund().getStatus().equals("REJECTED")) {
            ActivityLauncher.start(this, AfterSaleListActivity.class);//申请售后列表
        } else {
            orderDetail.setType(type);
            ActivityLauncher.startWithData(this, ApplyAfterSaleActivity.class, orderDetail, -1);//申请售后
        }
    }

    /**
     * Once confirmed, the presenter is called with the order serial number, not with orderId.
     */
    private void delayShipping() {
        DialogHelper.showDialog(context, new CommonDialog.ConfirmListener() {
            @Override
            public void onConfirm() {
                presenter.delayReceipt(orderDetail.getSerialNum());
            }
        }, "是否延长商家发货？", "取消", "确定");

    }

    /**
     * Receipt is confirmed using orderBean's id rather than orderId, so it needs the list entry
     * from the intent.
     */
    private void confirmReceive() {
        DialogHelper.showDialog(context, new CommonDialog.ConfirmListener() {
            @Override
            public void onConfirm() {
                presenter.confirmReceipt(orderBean.getId());
            }
        }, "是否确定收货？", "取消", "确定");

    }

    /**
     * Deletion uses the intent's orderId and happens only after the user confirms.
     */
    private void deleteOrder() {
        DialogHelper.showDialog(context, new CommonDialog.ConfirmListener() {
            @Override
            public void onConfirm() {
                presenter.deleteOrder(orderId);
            }
        }, "确认删除订单？", "取消", "确定");
    }

    /**
     * 联系客服
     */
    private void contactService(int type) {
        // The dialog title names the shop for type 1 and the platform service for type 2.
        String sureOn = type == 1 ? "联系商家" : "联系平台客服";
        DialogHelper.showDialog(context, new CommonDialog.ConfirmListener() {
            @Override
            public void onConfirm() {
                // Both branches require a logged-in user, and a null or empty user id opens the
                // login screen instead. Type 2 then opens chat route 1 (customer service), and
                // type 1 opens route 2 (the shop conversation), whether through a cached token or
                // a requested one.
                if (type == 2) {
                    if (SharedPreferencesUtils.getInstance(context).getUserId() == null || SharedPreferencesUtils.getInstance(context).getUserId().equals("")) {
                        ActivityLauncher.start(context, LoginActivity.class, "api");
                    } else {
                        // With no cached chat token, one is requested first. The reply arrives in
                        // showOrderUploadToken, which stores it and calls connectChat with the same
                        // type.
                        if (StringUtils2.isEmpty(SharedPreferencesUtils.getInstance(context).getUserChatToken())) {
                            getTokenRequest request = new getTokenRequest();
                            request.setUserId(SharedPreferencesUtils.getInstance(context).getUserId());
                            request.setName(SharedPreferencesUtils.getInstance(context).getUserName());
                            request.setPortraitUri("");
                            presenter.requestChatToken(request,1);
                        } else {
                            connectChat(SharedPreferencesUtils.getInstance(context).getUserChatToken(),1);
                        }
                    }
                } else {
                    //商家客服
                    if (SharedPreferencesUtils.getInstance(context).getUserId() == null || SharedPreferencesUtils.getInstance(context).getUserId().equals("")) {
                        ActivityLauncher.start(context, LoginActivity.class, "api");
                    } else {
                        // Same token handling as the branch above, but route 2 is carried through
                        // the request or the direct connect.
                        if (StringUtils2.isEmpty(SharedPreferencesUtils.getInstance(context).getUserChatToken())) {
                            getTokenRequest request = new getTokenRequest();
                            request.setUserId(SharedPreferencesUtils.getInstance(context).getUserId());
                            request.setName(SharedPreferencesUtils.getInstance(context).getUserName());
                            request.setPortraitUri("");
                            presenter.requestChatToken(request,2);
                        } else {
                            connectChat(SharedPreferencesUtils.getInstance(context).getUserChatToken(),2);
                        }
                    }

                }
            }
        }, sureOn, "取消", "确定");

    }

    /**
     * Connects the chat SDK with the token and opens the chat for the given route. The loading
     * view is hidden before connecting and again after a successful open.
     */
    private void connectChat(String token, int type) {
        hideLoading();
        // Only the process whose name equals the package name connects. In any other process this
        // method does nothing beyond hiding the loading view.
        if (getApplicationInfo().packageName.equals(Application.getProcessName(getApplicationContext()))) {
            RongIM.connect(token, new RongIMClient.ConnectCallback() {
                @Override
                public void onTokenIncorrect() {
                    // A rejected token is handled like any other connect error, which requests a
                    // new token.
                    onError(RongIMClient.ErrorCode.RC_CONN_USER_OR_PASSWD_ERROR);
                }

                @Override
                public void onSuccess(String userId) {
                    switch (type) {
                        case 1:
                            // Route 1 opens a customer service chat with a fixed service id, title
                            // and nickname.
                            CSCustomServiceInfo csInfo = new CSCustomServiceInfo.Builder()
                                    .nickName("融云")
                                    .build();
                            RongIM.getInstance().startCustomerServiceChat(OrdersDetailActivity.this, "service", "在线客服", csInfo);
                            break;
                        case 2:
                            // Route 2 needs the loaded detail. The one-element array lets the
                            // inner callback set the found flag, because a local captured by an
                            // anonymous class must be effectively final.
                            final boolean[] b = {false};
                            if (orderDetail != null) {
                                // Searches the last 10 messages of the private conversation for a
                                // product card whose extra JSON carries the first item's product
                                // id. A card is sent only when none matches. startConversation
                                // below runs without waiting for this callback.
                                RongIM.getInstance().getLatestMessages(Conversation.ConversationType.PRIVATE, 121 + "", 10, new RongIMClient.ResultCallback() {
                                    @Override
                                    public void onSuccess(Object o) {
                                        // The callback result is cast to a list of messages. A
                                        // null or empty history goes straight to sending the card.
                                        List<Message> messages = (List<Message>) o;
                                        if (messages != null && messages.size() > 0) {
                                            try {
                                                for (int i = 0; i < messages.size(); i++) {
                                                    if (messages.get(i).getContent() instanceof TestMessage) {
                                                        TestMessage test = (TestMessage) messages.get(i).getContent();
                                                        // If parsing throws here, control jumps to the
                                                        // catch, which prints the trace and sends no card.
                                                        ExtraMessage extraMessage = new Gson().fromJson(test.getExtra(), ExtraMessage.class);
                                                        if (extraMessage != null
                                                                && orderDetail.getOrderItems() != null
                                                                && orderDetail.getOrderItems().get(0) != null
                                                                && orderDetail.getOrderItems().get(0).getProduct() != null
                                                                && extraMessage.getProductId() == orderDetail.getOrderItems().get(0).getProduct().getId()) {
                                                            b[0] = true;
                                                            break;
                                                        }
                                                    }
                                                }
                                                if (!b[0]) {
                                                    sendProductMessage();
                                                }
                                            } catch (Exception e) {
                                                e.printStackTrace();
                                            }
                                        } else {
                                            sendProductMessage();
                                        }
                                    }

                                    // A failed history lookup sends no card, though the
                                    // conversation still opens.
                                    @Override
                                    public void onError(RongIMClient.ErrorCode errorCode) {

                                    }
                                });
                                Bundle bundle = new Bundle();
                                // The shop id travels to the conversation screen inside the
                                // bundle.
                                bundle.putInt("shopId", orderDetail.getShopId());
                                RongIM.getInstance().startConversation(context, Conversation.ConversationType.PRIVATE, 121 + "", "商家客服", bundle);

                            }
                            break;
                        default:
                            break;
                    }
                    // Loading is hidden after whichever route ran, including the default case.
                    hideLoading();
                }

                // After a connect error nothing opens at this point. The chat opens only once a
                // connect with the newly requested token succeeds.
                @Override
                public void onError(RongIMClient.ErrorCode errorCode) {
                    // On a connect error a fresh token is requested. Its reply comes back through
                    // showOrderUploadToken into connectChat with the same type.
                    getTokenRequest request = new getTokenRequest();
                    request.setUserId(SharedPreferencesUtils.getInstance(context).getUserId());
                    request.setName(SharedPreferencesUtils.getInstance(context).getUserName());
                    request.setPortraitUri("");
                    presenter.requestChatToken(request,type);
                }
            });
        }

    }

    /**
     * Builds a product card from the first order item and sends it into the same private
     * conversation that route 2 opens. The card's extra is the Gson JSON of ExtraMessage, the same
     * form the history check in connectChat parses back, so a later visit finds it by product id
     * and does not send it again.
     */
    private void sendProductMessage() {
        OrderDetailResponse.OrderItemsBean.ProductBean data = orderDetail.getOrderItems().get(0).getProduct();
        TestMessage message = TestMessage.obtain(data.getName());
        ExtraMessage extraMessage = new ExtraMessage();
        if (data.getData() != null)
            extraMessage.setImageUrl(data.getData().getFront());
        extraMessage.setName(data.getName());
        extraMessage.setSubject(data.getBrief());
        extraMessage.setType("GN:ProductMsg");
        // The price is soldPrice divided by 100.0 and turned into text by string concatenation, so
        // 1990 becomes "19.9" with no two-decimal formatting.
        extraMessage.setPrice("" + data.getSoldPrice() / 100.0);
        extraMessage.setProductId(data.getId());
        extraMessage.setShopId(data.getShopId());
        // The price id is set only when the first item has a price record.
        if (orderDetail.getOrderItems().get(0).getPrice() != null) {
            extraMessage.setPriceId(orderDetail.getOrderItems().get(0).getPrice().getId());
        }
        message.setExtra(new Gson().toJson(extraMessage));

        Message rcMessage = Message.obtain("" + 121, Conversation.ConversationType.PRIVATE, message);
        rcMessage.setObjectName(data.getId() + "");
        // The send result is not acted on, because all three callbacks are empty.
        RongIM.getInstance().sendMessage(rcMessage, null, null, new IRongCallback.ISendMessageCallback() {
            @Override
            public void onAttached(Message message) {

            }

            @Override
            public void onSuccess(Message message) {

            }

            @Override
            public void onError(Message message, RongIMClient.ErrorCode errorCode) {

            }
        });
    }


    /**
     * 取消订单
     */
    private void confirmCancelOrder() {

        // Cancelling uses orderId. Confirming the dialog is the only path to the presenter call.
        DialogHelper.showDialog(context, new CommonDialog.ConfirmListener() {
            @Override
            public void onConfirm() {
                presenter.cancelOrder(orderId);
            }
        }, "确认取消订单？", "取消", "确定");
    }

    /**
     * 物流信息
     */
    private void openLogistics() {
        // The logistics screen receives the list entry from the intent with extra value 1, not the
        // loaded detail.
        ActivityLauncher.startWithData(context, LogistiscsDetailActivity.class, orderBean, 1);
    }

    /**
     * 打开评价
     */
    private void openEvaluate() {
        // The evaluation screen receives the intent's list entry as well.
        ActivityLauncher.startWithData(this, OrderJudgeActivity.class, orderBean);
    }

    /**
     * 打开支付
     */
    private void applyPay() {
        // Payment needs the loaded detail with at least one item; otherwise nothing opens. Each
        // item's order info serial goes into the request in item order. The pay price is finalFee
        // / 100.0 as text, so 9000 becomes "90.0".
        if (orderDetail != null) {
            OrderPayApplyRequest request = new OrderPayApplyRequest();
            double price = 0;
            if (orderDetail.getOrderItems() != null && !orderDetail.getOrderItems().isEmpty()) {
                String[] orderNum = new String[orderDetail.getOrderItems().size()];
                for (int i = 0; i < orderDetail.getOrderItems().size(); i++) {
                    orderNum[i] = orderDetail.getOrderItems().get(i).getOrderInfoSerial();
                    price += orderDetail.getOrderItems().get(i).getProduct().getSoldPrice() * orderDetail.getOrderItems().get(i).getNum();
                }
                request.setInfoSerialNum(orderNum);
                request.setPayPrice("" + orderDetail.getFinalFee() / 100.0);
                ActivityLauncher.startWithData(context, PayPlatformActivity.class, request, PayType.ORDER_PAY);
            }
        }
    }


    /**
     * Retrying rebuilds the presenter, which starts a new detail load.
     */
    @Override
    public void onRetry() {
        initPresenter();
    }

    /**
     * Any non-null ExtraModel posted on the bus triggers a full reload on the main thread.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(ExtraModel result) {
        if (result != null) {
            initPresenter();
        }
    }

    @Override
    protected void onDestroy() {
        // Unregistering stops bus events from reaching this screen after it is destroyed, pairing
        // with the register in initView.
        super.onDestroy();
        EventBusManager.getInstance().unregister(this);
    }

}
