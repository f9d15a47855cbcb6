/*
 * Loads one group-buy order by id through the presenter and, when showOrderDetail gets the reply,
 * fills the detail views, switches the status icon and buttons by the status string, and builds a
 * two-part recycler adapter. Clicks open confirm dialogs that call the presenter, or start other
 * screens. Cancel, refresh and confirmed receipt post a DefaultModel and close the screen; a retry
 * or an ExtraModel event reloads it. The contact buttons get or reuse a chat token, connect
 * RongIM, then open a service chat or a private conversation that may receive a product card.
 */
package com.sytevel.up.ui.module.shopcar.activity;

import android.content.ClipboardManager;
import android.os.Bundle;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.android.vlayout.layout.SingleLayoutHelper;
import com.google.gson.Gson;
import com.sytevel.lib_base.payload.EventBusManager;
import com.sytevel.lib_base.base.BaseActivity;
import com.sytevel.lib_base.weight.ShareDialog;
import com.sytevel.lib_base.model.ItemDetail;
import com.sytevel.lib_base.views.dialog.CommonDialog;
import com.sytevel.lib_commom.helper.ActivityLauncher;
import com.sytevel.lib_commom.helper.DialogHelper;
import com.sytevel.lib_commom.helper.ImageLoader;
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
import com.sytevel.up.ui.module.shopcar.presenter.OrderPresenter;
import com.sytevel.up.ui.module.shopcar.model.OrderApi;
import com.sytevel.up.ui.module.shopcar.view.OrderDetailView;
import com.sytevel.up.weight.time.SnapUpCountDownTimerView;

import de.hdodenhof.circleimageview.CircleImageView;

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
 * Acts as the order-detail view the presenter calls back, the share callback for its own share
 * dialog, and a retry listener that reloads the order.
 */
public class OrdersGroupDetailActivity extends BaseActivity<OrderPresenter, OrderApi> implements ShareDialog.ShareCallback, OnRetryListener, OrderDetailView {

    /**
     * Shown only by the CLOSE and CANCEL statuses; no other status case hides it again.
     */
    @BindView(R.id.v)
    View statusMask;
    @BindView(R.id.m_tv_consignee)
    TextView mTvConsignee;
    @BindView(R.id.m_tv_phone)
    TextView mTvPhone;
    @BindView(R.id.m_tv_address_datail)
    TextView mTvAddressDatail;
    @BindView(R.id.ll_close)
    LinearLayout llClose;
    @BindView(R.id.iv_order_status)
    ImageView ivOrderStatus;
    @BindView(R.id.ll_order_status)
    LinearLayout llOrderStatus;
    @BindView(R.id.tv_hint)
    TextView mHint;
    @BindView(R.id.freight_btn)
    TextView freightBtn;
    @BindView(R.id.evaluate_btn)
    TextView evaluateBtn;
    @BindView(R.id.order_dely)
    TextView orderDely;
    @BindView(R.id.cancel_order)
    TextView cancelOrder;
    @BindView(R.id.timer)
    SnapUpCountDownTimerView timer;
    @BindView(R.id.tv_counts)
    TextView tvCounts;
    @BindView(R.id.tv_slod_price)
    TextView tvSlodPrice;
    @BindView(R.id.tv_feight)
    TextView tvFeight;
    @BindView(R.id.tv_free_price)
    TextView tvFreePrice;
    @BindView(R.id.tv_pay_type)
    TextView tvPayType;
    @BindView(R.id.tv_pay_time)
    TextView tvPayTime;
    @BindView(R.id.tv_order_number)
    TextView tvOrderNumber;
    @BindView(R.id.tv_fact_price)
    TextView tvFactPrice;
    @BindView(R.id.tv_creta_tiem)
    TextView tvCretaTiem;

    @BindView(R.id.top_bar_title)
    TextView topBarTitle;
    @BindView(R.id.ll_c)
    LinearLayout llContent;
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
    @BindView(R.id.ll_pay_time)
    LinearLayout llPayTime;
    @BindView(R.id.ll_pay_type)
    LinearLayout llPayType;
    @BindView(R.id.tv_group_wait_number)
    TextView tv_group_wait_number;
    @BindView(R.id.tv_group_success)
    TextView tv_group_success;
    @BindView(R.id.ll_time)
    LinearLayout llTime;
    /**
     * The last loaded detail, null until showOrderDetail runs; the copy, pay, after-sale, delay
     * and chat handlers read it, so they need a finished load.
     */
    private OrderDetailResponse orderDetail;
    @BindView(R.id.tv_group_time)
    TextView tv_group_time;
    @BindView(R.id.tv_group_reciver_time)
    TextView tv_group_reciver_time;
    @BindView(R.id.c_1)
    CircleImageView avatarView1;
    @BindView(R.id.c_2)
    CircleImageView avatarView2;
    @BindView(R.id.c_3)
    CircleImageView avatarView3;
    /**
     * List entry passed in the intent; confirm receipt, logistics, evaluation and the share image
     * read it instead of the loaded detail, so those actions need this extra to be present.
     */
    private OrdersResponse.ListBean orderListBean;
    @BindView(R.id.btn_invite_group)
    Button btnInviteGroup;

    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    /**
     * Id of the order's group product, recorded by showOrderDetail and sent by inviteGroup; it
     * stays 0 before the first load.
     */
    private int groupProductId;
    private ShareDialog shareDialog;
    /**
     * Set to the same response as orderDetail; showOrderMessage does nothing while it is null.
     */
    private OrderDetailResponse cachedOrderDetail;
    @BindView(R.id.ll_pay_group_time)
    LinearLayout ll_pay_group_time;
    @BindView(R.id.ll_pay_group_reciver_time)
    LinearLayout ll_pay_group_reciver_time;
    /**
     * Read from the intent in initView and used to load, cancel and delete the order.
     */
    private String orderId;
    /**
     * Taken from each bound response's shop id.
     */
    private int shopId;

    @Override
    public int getLayoutId() {
        return R.layout.activity_orders_group_detail;
    }

    @Override
    public void initModel() {
        model = new OrderApi();
    }

    @Override
    public void initPresenter() {
        // Each call builds a new presenter and starts a fresh detail load, which is why onRetry
        // and the ExtraModel event reuse it to reload; it relies on initView having read orderId
        // first, otherwise the load gets null.
        presenter = new OrderPresenter(this.getClass().getName(), this, model, this);
        presenter.loadOrderDetail(orderId);
    }

    @Override
    public void initView() {
        // Registered here and unregistered in onDestroy, so ExtraModel events reach
        // onEventMainThread only while the screen exists.
        EventBusManager.getInstance().register(this);
        topBarTitle.setText("订单详情");
        // Either extra may be absent, in which case orderId or orderListBean stays null.
        if (getIntent() != null) {
            orderId = getIntent().getStringExtra(ActivityLauncher.KEY_ORDER_ID);
            orderListBean = (OrdersResponse.ListBean) getIntent().getSerializableExtra(ActivityLauncher.KEY_ORDER_BEAN);
        }
    }

    /**
     * Fills the static detail views from one response. Fees are divided by 100.0 for display, so a
     * final fee of 1990 shows as "￥19.9". The countdown runs only for orders awaiting payment or
     * awaiting the group, and the avatar row shows one to three member pictures depending on the
     * group's success count.
     */
    private void bindOrderDetail(OrderDetailResponse orderInfoBean) {
        shopId = orderInfoBean.getShopId();
        if (orderInfoBean.getAddress() != null) {
            ViewUtils.setViewText(mTvPhone, orderInfoBean.getAddress().getPhone());
            ViewUtils.setViewText(mTvConsignee, orderInfoBean.getAddress().getName());
            ViewUtils.setViewText(mTvAddressDatail, "收货地址：" + orderInfoBean.getAddress().getProvinceName() + ViewUtils.nullToEmpty(orderInfoBean.getAddress().getCityName())
                    + ViewUtils.nullToEmpty(orderInfoBean.getAddress().getCountryName()) + ViewUtils.nullToEmpty(orderInfoBean.getAddress().getTownName())
                    + ViewUtils.nullToEmpty(orderInfoBean.getAddress().getDetail()));
        }
        ViewUtils.setViewText(tvCounts, orderInfoBean.getOrderItems().size() + "");
        double slodPrice = 0;
        if (!(orderInfoBean.getOrderItems() == null || orderInfoBean.getOrderItems().isEmpty())) {
            for (int i = 0; i < orderInfoBean.getOrderItems().size(); i++) {
                slodPrice += orderInfoBean.getOrderItems().get(i).getProduct().getSoldPrice();
            }
        }
        // Shows the final fee, the same value the actual-price row gets further down.
        ViewUtils.setViewText(tvSlodPrice, "￥" + (orderInfoBean.getFinalFee() / 100.0));
        ViewUtils.setViewText(tvFeight, "+ ￥" + (orderInfoBean.getSendFee() / 100.0));

        // The group creation time is written only when present; otherwise the view keeps its
        // earlier text.
        if(orderInfoBean.getGroupProductConcret().getCreateTime()!=null){
            ViewUtils.setViewText(tv_group_time, orderInfoBean.getGroupProductConcret().getCreateTime());
        }
        // Pay time and type are filled only once a payment record exists, and payTypeText needs
        // its pay type to be non-null.
        if (orderInfoBean.getOrderPay() != null) {
            ViewUtils.setViewText(tvPayTime, orderInfoBean.getOrderPay().getPayTime());
            ViewUtils.setViewText(tvPayType, payTypeText(orderInfoBean.getOrderPay().getPayType()));
        }
        if (orderInfoBean.getStatus().equals("PLACE_ORDER") || orderInfoBean.getStatus().equals("WAIT_GROUP")) {
            // Picks the deadline by status: WAIT_GROUP counts down to the group's enable end time
            // and PLACE_ORDER to the cancel end time. When both deadlines are null neither branch
            // runs and the timer keeps its current visibility.
            if (orderInfoBean.getCancelEndTime() != null || orderInfoBean.getGroupProductConcret().getEnableEndTime() != null) {
                Calendar countdown = null;
                if (orderInfoBean.getStatus().equals("WAIT_GROUP")) {
                    countdown = FormatUtils.parseCountdown(orderInfoBean.getGroupProductConcret().getEnableEndTime());
                } else {
                    countdown = FormatUtils.parseCountdown(orderInfoBean.getCancelEndTime());
                }
                // A null parse result hides the timer row instead of starting it.
                if (countdown != null) {
                    int hour = 0;
                    // The hour field is shifted back by 8 and clamped at zero: an hour of day of
                    // 10 with 5 minutes gives a 2:05 start, while an hour of 3 gives 0 hours.
                    hour = countdown.get(countdown.HOUR_OF_DAY) - 8;
                    if (hour < 0) {//时差8个小时
                        hour = 0;
                    }
                    timer.setTime(hour, countdown.get(Calendar.MINUTE), countdown.get(Calendar.SECOND));
                    timer.setTimeFinshLister(this);
                    timer.startTimer();
                    timer.setVisibility(View.VISIBLE);
                    llTime.setVisibility(View.VISIBLE);
                } else {
                    timer.setVisibility(View.GONE);
                    llTime.setVisibility(View.GONE);
                }
            }

        } else {
            timer.setVisibility(View.GONE);
            llTime.setVisibility(View.GONE);
        }
        ViewUtils.setViewText(tvFeight, "+ ￥" + (orderInfoBean.getSendFee() / 100.0));
        // The discount row shows the same send fee negated, so a send fee of 1000 makes the
        // freight row read "+ ￥10.0" and this row "- ￥10.0".
        ViewUtils.setViewText(tvFreePrice, "- ￥" + (orderInfoBean.getSendFee() / 100.0));
        // Shows the pay serial with a tap-to-copy suffix; the tv_order_number click copies that
        // same serial.
        ViewUtils.setViewText(tvOrderNumber, orderInfoBean.getOrderPaySerial() + "(点击复制)");
        ViewUtils.setViewText(tvFactPrice, "￥" + (orderInfoBean.getFinalFee() / 100.0));
        ViewUtils.setViewText(tvCretaTiem, orderInfoBean.getCreateTime());
        // Success count picks the visible avatars: below 2 only avatarView3, exactly 2 adds
        // avatarView2, above 2 all three. For a count of 2 the first test fails, the second shows
        // views 2 and 3, and the third does not fire.
        if(orderInfoBean.getGroupProductConcret()!=null){
            if(orderInfoBean.getGroupProductConcret().getSuccessCount()<2){
                avatarView1.setVisibility(View.GONE);
                avatarView3.setVisibility(View.VISIBLE);
                avatarView2.setVisibility(View.GONE);
            }
            if(orderInfoBean.getGroupProductConcret().getSuccessCount()>1){
                avatarView1.setVisibility(View.GONE);
                avatarView3.setVisibility(View.VISIBLE);
                avatarView2.setVisibility(View.VISIBLE);
            }
            if(orderInfoBean.getGroupProductConcret().getSuccessCount()>2){
                avatarView1.setVisibility(View.VISIBLE);
                avatarView3.setVisibility(View.VISIBLE);
                avatarView2.setVisibility(View.VISIBLE);
            }
            // Member avatars fill avatarView2 from the first account and, when there are two or
            // more, avatarView1 from the second; entries beyond two are not shown.
            if(orderInfoBean.getGroupProductConcret()!=null && !orderInfoBean.getGroupProductConcret().getGroupProductAccountList().isEmpty()){
                if (orderInfoBean.getGroupProductConcret().getGroupProductAccountList().size()==1){
                    ImageLoader.loadImage(context,orderInfoBean.getGroupProductConcret().getGroupProductAccountList().get(0).getAccount().getAvatar(),avatarView2);
                }else if (orderInfoBean.getGroupProductConcret().getGroupProductAccountList().size()>1){
                    ImageLoader.loadImage(context,orderInfoBean.getGroupProductConcret().getGroupProductAccountList().get(0).getAccount().getAvatar(),avatarView2);
                    ImageLoader.loadImage(context,orderInfoBean.getGroupProductConcret().getGroupProductAccountList().get(1).getAccount().getAvatar(),avatarView1);
                }

            }
            // avatarView3 always shows the group's own account avatar, whatever the success count.
            ImageLoader.loadImage(context,orderInfoBean.getGroupProductConcret().getAccount().getAvatar(),avatarView3);
        }
    }

    /**
     * Maps "ALI_PAY" to the first label and every other value, unknown ones included, to the
     * second; payType must be non-null because equals is called on it.
     */
    private String payTypeText(String payType) {
        String result;
        if (payType.equals("ALI_PAY")) {
            result = "支付宝支付";
        } else {
            result = "微信支付";
        }
        return result;
    }

    /**
     * This returns true only when every refunded item's status equals the first item's. The list
     * must be non-empty and the first item must carry a non-null refund; a later item without a
     * refund is skipped.
     */
    private boolean isSameRefundStatus(OrderDetailResponse orderInfoBean) {
        boolean result = false;
        String first = orderInfoBean.getOrderItems().get(0).getOrderRefund().getStatus();
        for (int i = 0; i < orderInfoBean.getOrderItems().size(); i++) {
            if (orderInfoBean.getOrderItems().get(i).getOrderRefund() != null && !orderInfoBean.getOrderItems().get(i).getOrderRefund().getStatus().equals(first)) {
                result = false;
                return result;
            }
        }
        result = true;
        return result;
    }


    /**
     * 更改订单状态view
     *
     * @param status
     */
    private void updateStatusView(String status, OrderDetailResponse orderInfoBean) {
        // Each case sets only the views it names; a view not named keeps whatever an earlier call
        // or the layout left, and an unlisted status changes nothing at all.
        switch (status) {
            case "PLACE_ORDER":
                ivOrderStatus.setImageResource(R.mipmap.ic_group_wait_pay);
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
                tv_group_wait_number.setVisibility(View.GONE);
                tv_group_success.setVisibility(View.GONE);
                ViewUtils.setViewVisibility(timer, View.VISIBLE);
                ViewUtils.setViewVisibility(llContent, View.GONE);
                ViewUtils.setViewVisibility(llTime,View.VISIBLE);
                ViewUtils.setViewVisibility(btnInviteGroup, View.GONE);
                ViewUtils.setViewVisibility(ll_pay_group_time,View.GONE);
                break;
            case "WAIT_GROUP":
                ivOrderStatus.setImageResource(R.mipmap.ic_group_wait_sucess);
                llOrderStatus.setVisibility(View.GONE);
                mHint.setVisibility(View.GONE);
                btnCancleOrder.setVisibility(View.GONE);
                btnSupport.setVisibility(View.GONE);
                btnApplyServers.setVisibility(View.GONE);
                btnDeleteOrder.setVisibility(View.GONE);
                btnPayBack.setVisibility(View.GONE);
                btnQuitReceived.setVisibility(View.GONE);
                btnWarnSend.setVisibility(View.GONE);
                llPayTime.setVisibility(View.GONE);
                llPayType.setVisibility(View.GONE);
                tv_group_success.setVisibility(View.GONE);
                tv_group_wait_number.setVisibility(View.VISIBLE);
                if(orderInfoBean.getGroupProductConcret()!=null){
                    // The shortfall is success count minus raise count, so a success count of 3
                    // with a raise count of 1 reads "差2人(3人团)" followed by the countdown text.
                    tv_group_wait_number.setText("差"+(orderInfoBean.getGroupProductConcret().getSuccessCount()-orderInfoBean.getGroupProductConcret().getRaiseCount())+"人("+orderInfoBean.getGroupProductConcret().getSuccessCount() +"人团)，拼团结束还有");
                }
                ViewUtils.setViewVisibility(timer, View.VISIBLE);
                ViewUtils.setViewVisibility(llTime,View.VISIBLE);
                ViewUtils.setViewVisibility(btnInviteGroup,View.VISIBLE);
                ViewUtils.setViewVisibility(ll_pay_group_time,View.GONE);
                break;
            // The pay-back label follows the first item's refund status when all refunded items
            // share it; mixed statuses hide the button, and no refund on the first item offers a
            // new request. The item list must be non-empty here, since its first entry is read
            // directly.
            case "PAY_SUCCESS_NOT_SEND":
                ivOrderStatus.setImageResource(R.mipmap.ic_group_wait_send);
                llOrderStatus.setVisibility(View.GONE);
                mHint.setText("等待商家发货");
                btnCancleOrder.setVisibility(View.GONE);
                btnSupport.setVisibility(View.GONE);
                btnApplyServers.setVisibility(View.GONE);
                btnDeleteOrder.setVisibility(View.GONE);
                btnPayBack.setVisibility(View.VISIBLE);
                tv_group_success.setVisibility(View.VISIBLE);
                ViewUtils.setViewVisibility(btnInviteGroup,View.GONE);
                if (orderInfoBean.getOrderItems() != null) {
                    if (orderInfoBean.getOrderItems().get(0).getOrderRefund() != null) {
                        if (isSameRefundStatus(orderInfoBean)) {
                            // A shared status not listed here leaves the label as an earlier call
                            // or the layout set it.
                            if (orderInfoBean.getOrderItems().get(0).getOrderRefund().getStatus().equals("REJECTED")) {
                                btnPayBack.setText("重新申请");
                            } else if (orderInfoBean.getOrderItems().get(0).getOrderRefund().getStatus().equals("APPLY")) {
                                btnPayBack.setText("申请退款中");
                            } else if (orderInfoBean.getOrderItems().get(0).getOrderRefund().getStatus().equals("ACCEPTED")) {
                                btnPayBack.setText("退款中");
                            } else if (orderInfoBean.getOrderItems().get(0).getOrderRefund().getStatus().equals("SUCCESS")) {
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
                ViewUtils.setViewVisibility(llTime,View.GONE);
                break;
            // The after-sale button follows the same shared-status rule, but its label stays
            // unchanged when the first item has no refund.
            case "PAY_SUCCESS_SEND":
                ViewUtils.setViewVisibility(timer,View.GONE);
                ivOrderStatus.setImageResource(R.mipmap.ic_group_wait_receive);
                llOrderStatus.setVisibility(View.VISIBLE);
                freightBtn.setVisibility(View.VISIBLE);
                orderDely.setVisibility(View.VISIBLE);
                cancelOrder.setVisibility(View.GONE);
                evaluateBtn.setVisibility(View.GONE);
                llTime.setVisibility(View.GONE);
                tv_group_success.setVisibility(View.VISIBLE);
                ViewUtils.setViewVisibility(btnInviteGroup,View.GONE);
                btnApplyServers.setVisibility(View.VISIBLE);
                if (orderInfoBean.getOrderItems() != null) {
                    if (orderInfoBean.getOrderItems().get(0).getOrderRefund() != null) {
                        if (isSameRefundStatus(orderInfoBean)) {
                            if (orderInfoBean.getOrderItems().get(0).getOrderRefund().getStatus().equals("REJECTED")) {
                                btnApplyServers.setText("重新申请");
                            } else if (orderInfoBean.getOrderItems().get(0).getOrderRefund().getStatus().equals("APPLY")) {
                                btnApplyServers.setText("申请售后中");
                            } else if (orderInfoBean.getOrderItems().get(0).getOrderRefund().getStatus().equals("ACCEPTED")) {
                                btnApplyServers.setText("退款退货中");
                            } else if (orderInfoBean.getOrderItems().get(0).getOrderRefund().getStatus().equals("SUCCESS")) {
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
                // Hidden after the refund checks, so this status never shows the pay-back button.
                btnPayBack.setVisibility(View.GONE);
                btnQuitReceived.setVisibility(View.VISIBLE);
                btnWarnSend.setVisibility(View.GONE);
                break;
            // CLOSE and CANCEL both show the delete button and the status mask; only CANCEL also
            // hides the group-success text and the time row.
            case "CLOSE":
                ivOrderStatus.setImageResource(R.mipmap.icon_order_close);
                llOrderStatus.setVisibility(View.GONE);
                statusMask.setVisibility(View.VISIBLE);
                ViewUtils.setViewVisibility(btnInviteGroup,View.GONE);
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
            case "CANCEL":
                ivOrderStatus.setImageResource(R.mipmap.icon_order_close);
                llOrderStatus.setVisibility(View.GONE);
                statusMask.setVisibility(View.VISIBLE);
                tv_group_success.setVisibility(View.GONE);
                ViewUtils.setViewVisibility(btnInviteGroup,View.GONE);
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
                llTime.setVisibility(View.GONE);
                break;
            // In this state the after-sale label uses logistics-stage refund statuses, and a
            // SUCCESS refund hides the button instead of relabelling it.
            case "NOT_COMMENT":
                ViewUtils.setViewVisibility(btnInviteGroup, View.GONE);
                ViewUtils.setViewVisibility(timer,View.GONE);
                ivOrderStatus.setImageResource(R.mipmap.ic_group_wait_judge);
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
                if (orderInfoBean.getOrderItems() != null) {
                    if (orderInfoBean.getOrderItems().get(0).getOrderRefund() != null) {
                        if (isSameRefundStatus(orderInfoBean)) {
                            if (orderInfoBean.getOrderItems().get(0).getOrderRefund().getStatus().equals("APPLY")) {
                                btnApplyServers.setText("申请中");
                            } else if (orderInfoBean.getOrderItems().get(0).getOrderRefund().getStatus().equals("REJECTED")) {
                                btnApplyServers.setText("重新申请");
                            } else if (orderInfoBean.getOrderItems().get(0).getOrderRefund().getStatus().equals("WAIT_LOGISTICS")) {
                                btnApplyServers.setText("售后中");
                            } else if (orderInfoBean.getOrderItems().get(0).getOrderRefund().getStatus().equals("WAIT_CONFIRM_RECEIVE")) {
                                btnApplyServers.setText("售后中");
                            } else if (orderInfoBean.getOrderItems().get(0).getOrderRefund().getStatus().equals("SUCCESS")) {
                                btnApplyServers.setVisibility(View.GONE);
                            }
                        } else {
                            btnApplyServers.setVisibility(View.GONE);
                        }
                    }
                }
                break;
            case "SUCCESS":
                ViewUtils.setViewVisibility(timer,View.GONE);
                ViewUtils.setViewVisibility(btnInviteGroup,View.GONE);
                ViewUtils.setViewVisibility(tv_group_reciver_time,View.VISIBLE);
                // The receive-time row shows the logistics send time only when logistics data
                // exists; otherwise it keeps its earlier text.
                if(orderInfoBean.getOrderLogistics()!=null){
                    ViewUtils.setViewText(tv_group_reciver_time,orderInfoBean.getOrderLogistics().getSendTime());
                }
                ivOrderStatus.setImageResource(R.mipmap.ic_group_sucess);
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
                tv_group_success.setVisibility(View.VISIBLE);
                break;
            default:
                break;
        }

    }

    /**
     * Routes every action click; both cancel ids share cancelOrder, and the contact and share ids
     * both go to contactService, with types 1 and 2.
     */
    @OnClick({R.id.cancel_order, R.id.btn_warn_send, R.id.btn_support, R.id.btn_cancel_order, R.id.freight_btn, R.id.rl_contact,
            R.id.evaluate_btn, R.id.order_dely, R.id.ll_share_btn, R.id.tv_order_number, R.id.btn_quit_received, R.id.btn_invite_group,
            R.id.btn_pay_back, R.id.btn_apply_servers, R.id.btn_delete_order})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.cancel_order:
                cancelOrder();
                break;
            case R.id.btn_warn_send:
                remindSeller();
                break;
            case R.id.btn_support:
                payOrder();
                break;
            case R.id.btn_cancel_order:
                cancelOrder();
                break;
            case R.id.freight_btn:
                openLogistics();
                break;
            case R.id.rl_contact:
                contactService(1);
                break;
            case R.id.ll_share_btn:
                contactService(2);
                break;
            case R.id.evaluate_btn:
                judgeOrder();
                break;
            case R.id.order_dely:
                delayDelivery();
                break;
            case R.id.btn_quit_received:
                confirmReceipt();
                break;
            case R.id.btn_pay_back:
                applyAfterSale("payback");
                break;
            case R.id.btn_apply_servers:
                applyAfterSale("servers");
                break;
            case R.id.btn_delete_order:
                deleteOrder();
                break;
            case R.id.tv_order_number:
                // Does nothing until showOrderDetail has set orderDetail. It copies the pay
                // serial, not the order id.
                if (orderDetail == null) break;
                ClipboardManager cmb = (ClipboardManager) getSystemService(CLIPBOARD_SERVICE);
                cmb.setText(orderDetail.getOrderPaySerial());
                ToastUtils.showToast(this, "复制成功");
                break;
            case R.id.btn_invite_group:
                inviteGroup();
                break;
            default:
                break;
        }
    }

    /**
     * Receives the loaded detail, stores it, binds views and status, then rebuilds the adapter
     * list: a single-layout adapter holding the whole detail as one entry and a linear adapter
     * over the items. Clearing the inherited adapters list first keeps a reload from stacking
     * duplicate sections.
     */
    @Override
    public void showOrderDetail(OrderDetailResponse data) {
        orderDetail = data;
        cachedOrderDetail = data;
        bindOrderDetail(data);
        // data and its group product must be non-null at this point, since both are dereferenced
        // here.
        groupProductId = data.getGroupProductConcret().getId();
        updateStatusView(data.getStatus(), data);
        initRecyclerView(recyclerView);
        if (data != null) {
            if (!adapters.isEmpty()) {
                adapters.clear();
            }
            List<OrderDetailResponse> addresses = new LinkedList<>();
            addresses.add(data);
            adapters.add(new OrderDetailAdapter_1(context, addresses, new SingleLayoutHelper()));
            com.alibaba.android.vlayout.layout.LinearLayoutHelper lh1 = new com.alibaba.android.vlayout.layout.LinearLayoutHelper();
            // Each item's status is overwritten with the order's status before the items adapter
            // receives them.
            for (int i = 0; i < data.getOrderItems().size(); i++) {
                data.getOrderItems().get(i).setStatus(data.getStatus());
            }
            // The items adapter also receives the whole detail as its last argument.
            adapters.add(new OrderDetailAdapter_2(context, data.getOrderItems(), lh1, data));
            delegateAdapter.setAdapters(adapters);
            delegateAdapter.notifyDataSetChanged();
        }
    }

    /**
     * Cancellation, refresh and confirmed receipt all post a DefaultModel on the event bus and then
     * close this screen.
     */
    @Override
    public void onOrderCancelled() {
        EventBusManager.getInstance().post(new DefaultModel());
        finish();
    }


    @Override
    public void onOrderRefresh() {
        EventBusManager.getInstance().post(new DefaultModel());
        finish();
    }

    @Override
    public void showOrderUploadToken(GetTokenResponse data, int type) {
        if (data != null) {
            SharedPreferencesUtils.getInstance(context).saveUserChatToken(data.getToken());
            connectChat(data.getToken(), type);
        }
    }
    @Override
    public void onReceiptConfirmed() {
        EventBusManager.getInstance().post(new DefaultModel());
        finish();
    }

    /**
     * Opens a share dialog for the first ordered product, with the received string as its summary.
     * The image uses the front picture as is when it starts with "http", otherwise prefixed with
     * the stored picture config; the check reads cachedOrderDetail but the path comes from
     * orderListBean, so that intent extra must be set.
     */
    @Override
    public void showOrderMessage(String data) {
        if (cachedOrderDetail != null) {
            String shareCode = data;
            shareDialog = new ShareDialog(this, this, 2, "");
            shareDialog.setShareCallback(this);
            ItemDetail item = new ItemDetail();
            if (cachedOrderDetail != null) {
                if (cachedOrderDetail.getOrderItems().get(0).getProduct().getData().getFront().startsWith("http")) {
                    item.setDetail(orderListBean.getOrderItems().get(0).getProduct().getData().getFront());
                } else {
                    item.setDetail(SharedPreferencesUtils.getInstance(context).getPicConfig() + orderListBean.getOrderItems().get(0).getProduct().getData().getFront());
                }
            }
            item.setSubtitle(cachedOrderDetail.getOrderItems().get(0).getProduct().getName());
            item.setTitle(cachedOrderDetail.getOrderItems().get(0).getProduct().getName());
            item.setSummary(shareCode);
            shareDialog.setItemDetail(item);
            shareDialog.show();
            shareDialog.prepare();
        }
    }

    @Override
    public void onShareSuccess() {

    }

    @Override
    public void onShareFailed() {

    }

    @Override
    public void onShareCancel() {

    }

    @Override
    public void onShareEnd() {

    }
    /**
     * Shares the group product recorded by the last showOrderDetail.
     */
    private void inviteGroup() {
        presenter.shareGroup(groupProductId);
    }

    /**
     * Confirming only shows a toast; no request is sent.
     */
    private void remindSeller() {
        DialogHelper.showDialog(context, new CommonDialog.ConfirmListener() {
            @Override
            public void onConfirm() {
                ToastUtils.showToast(OrdersGroupDetailActivity.this.context, "提醒成功，注意关注物流信息");
            }
        }, "是否提醒商家发货？", "取消", "确定");
    }

    /**
     * With no refund on the first item, or a rejected one, it marks the detail with the given type
     * ("payback" or "servers") and opens the apply screen with request code -1; any other refund
     * status opens the after-sale list instead. orderDetail must already be loaded.
     */
    public void applyAfterSale(String type) {
        if (orderDetail.getOrderItems().get(0).getOrderRefund() == null || orderDetail.getOrderItems().get(0).getOrderRefund().getStatus().equals("REJECTED")) {
            orderDetail.setType(type);
            ActivityLauncher.startWithData(this, ApplyAfterSaleActivity.class, orderDetail, -1);
        } else {
            ActivityLauncher.start(this, AfterSaleListActivity.class);
        }
    }

    /**
     * On confirm the presenter gets the order's serial number, so orderDetail must be loaded by
     * then.
     */
    private void delayDelivery() {
        DialogHelper.showDialog(context, new CommonDialog.ConfirmListener() {
            @Override
            public void onConfirm() {
                presenter.delayReceipt(orderDetail.getSerialNum());
            }
        }, "是否延长商家发货？", "取消", "确定");
    }

    /**
     * Confirms receipt by the intent list bean's id, not by orderId; success comes back through
     * onReceiptConfirmed.
     */
    private void confirmReceipt() {
        DialogHelper.showDialog(context, new CommonDialog.ConfirmListener() {
            @Override
            public void onConfirm() {
                presenter.confirmReceipt(orderListBean.getId());
            }
        }, "是否确定收货？", "取消", "确定");
    }

    /**
     * Deletes by the intent's orderId once the dialog is confirmed.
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
     * The dialog text depends on type, and confirming with no stored user id, null or empty, opens
     * the login screen instead. Type 2 continues the chat flow as type 1 and type 1 as type 2, so
     * connectChat's 1 opens the customer-service chat and its 2 the private conversation.
     */
    private void contactService(int type) {
        String content = type == 1 ? "联系商家" : "联系平台客服";
        DialogHelper.showDialog(context, new CommonDialog.ConfirmListener() {
            @Override
            public void onConfirm() {
                if (type == 2) {
                    if (SharedPreferencesUtils.getInstance(context).getUserId() == null || SharedPreferencesUtils.getInstance(context).getUserId().equals("")) {
                        ActivityLauncher.start(context, LoginActivity.class, "api");
                    } else {
                        // A chat token is requested only when none is stored. The reply comes back
                        // through showOrderUploadToken, which then connects.
                        if (StringUtils2.isEmpty(SharedPreferencesUtils.getInstance(context).getUserChatToken())) {
                            getTokenRequest getTokenRequest = new getTokenRequest();
                            getTokenRequest.setUserId(SharedPreferencesUtils.getInstance(context).getUserId());
                            getTokenRequest.setName(SharedPreferencesUtils.getInstance(context).getUserName());
                            getTokenRequest.setPortraitUri("");
                            presenter.requestChatToken(getTokenRequest, 1);
                        } else {
                            connectChat(SharedPreferencesUtils.getInstance(context).getUserChatToken(), 1);
                        }
                    }
                } else {
                    // Same login and token steps as above, carrying chat type 2 into
                    // requestChatToken or connectChat.
                    if (SharedPreferencesUtils.getInstance(context).getUserId() == null || SharedPreferencesUtils.getInstance(context).getUserId().equals("")) {
                        ActivityLauncher.start(context, LoginActivity.class, "api");
                    } else {
                        if (StringUtils2.isEmpty(SharedPreferencesUtils.getInstance(context).getUserChatToken())) {
                            getTokenRequest getTokenRequest = new getTokenRequest();
                            getTokenRequest.setUserId(SharedPreferencesUtils.getInstance(context).getUserId());
                            getTokenRequest.setName(SharedPreferencesUtils.getInstance(context).getUserName());
                            getTokenRequest.setPortraitUri("");
                            presenter.requestChatToken(getTokenRequest, 2);
                        } else {
                            connectChat(SharedPreferencesUtils.getInstance(context).getUserChatToken(), 2);
                        }
                    }
                }
            }
        }, content, "取消", "确定");
    }

    /**
     * Hides the loading view, then connects only when the current process name equals the package
     * name; in any other process it returns without connecting. onTokenIncorrect is routed to the
     * same onError handler used for failed connects.
     */
    private void connectChat(String token, int type) {
        hideLoading();
        if (!getApplicationInfo().packageName.equals(Application.getProcessName(getApplicationContext()))) {
             /*非主进程直接返回*/
        } else {
            /*主进程*/
            RongIM.connect(token, new RongIMClient.ConnectCallback() {
                @Override
                public void onTokenIncorrect() {
                    onError(RongIMClient.ErrorCode.RC_CONN_USER_OR_PASSWD_ERROR);
                }

                @Override
                public void onSuccess(String userid) {
                    // Type 1 starts a customer-service chat; type 2 needs a loaded orderDetail and
                    // otherwise does nothing before showContent.
                    switch (type) {
                        case 1:
                            CSCustomServiceInfo csInfo = new CSCustomServiceInfo.Builder().nickName("融云").build();
                            RongIM.getInstance().startCustomerServiceChat(OrdersGroupDetailActivity.this, "service", "在线客服", csInfo);
                            break;
                        case 2:
                            // A one-element array lets the anonymous callback below set the flag,
                            // because locals it captures must be effectively final.
                            final boolean[] isHad = {false};
                            if (orderDetail != null) {
                                // Reads the latest 10 messages of private conversation "121" and
                                // opens that conversation right away without waiting; the card
                                // check runs whenever this callback returns. An error result is
                                // ignored, so no card is sent then.
                                RongIM.getInstance().getLatestMessages(Conversation.ConversationType.PRIVATE, "121", 10, new RongIMClient.ResultCallback() {
                                    @Override
                                    public void onSuccess(Object o) {
                                        onMessagesLoaded((List) o);
                                    }

                                    @Override
                                    public void onError(RongIMClient.ErrorCode e) {

                                    }

                                    // Sends a product card unless a loaded message is a
                                    // TestMessage whose extra JSON has the same product id as the
                                    // first ordered item. A null or empty list sends the card
                                    // directly; any exception during the scan is printed and no
                                    // card is sent.
                                    public void onMessagesLoaded(List<Message> messages) {
                                        if (messages != null && messages.size() > 0) {
                                            try {
                                                for (int i = 0; i < messages.size(); i++) {
                                                    if (messages.get(i).getContent() instanceof TestMessage) {
                                                        TestMessage testMessage = (TestMessage) (messages.get(i).getContent());
                                                        ExtraMessage extraMessage = new Gson().fromJson(testMessage.getExtra(), ExtraMessage.class);
                                                        // Messages whose extra maps to null, or an order
                                                        // without a first product, are skipped rather than
                                                        // matched.
                                                        if (extraMessage == null || orderDetail.getOrderItems() == null || orderDetail.getOrderItems().get(0) == null || orderDetail.getOrderItems().get(0).getProduct() == null) {
                                                            continue;
                                                        }
                                                        if (extraMessage.getProductId() == orderDetail.getOrderItems().get(0).getProduct().getId()) {
                                                            isHad[0] = true;
                                                            break;
                                                        }
                                                    }
                                                }
                                                if (!isHad[0]) {
                                                    sendProductCard();
                                                }
                                            } catch (Exception e) {
                                                e.printStackTrace();
                                            }
                                        } else {
                                            sendProductCard();
                                        }
                                    }
                                });
                                // The conversation receives the order's shop id in its bundle
                                // under "shopId".
                                Bundle bundle = new Bundle();
                                bundle.putInt("shopId", orderDetail.getShopId());
                                RongIM.getInstance().startConversation(context, Conversation.ConversationType.PRIVATE, "121", "商家客服", bundle);
                            }
                            break;
                    }
                    // Runs after either branch, including type 2 with no loaded order.
                    showContent();
                }

                // A failed connect requests a fresh token with the same type. The flow resumes
                // through showOrderUploadToken.
                @Override
                public void onError(RongIMClient.ErrorCode errorCode) {
                    getTokenRequest getTokenRequest = new getTokenRequest();
                    getTokenRequest.setUserId(SharedPreferencesUtils.getInstance(context).getUserId());
                    getTokenRequest.setName(SharedPreferencesUtils.getInstance(context).getUserName());
                    getTokenRequest.setPortraitUri("");
                    presenter.requestChatToken(getTokenRequest, type);
                }
            });
        }
    }

    /**
     * Builds a TestMessage named after the first ordered product, with an ExtraMessage serialized
     * to JSON as its extra, and sends it to private conversation "121". The send callbacks are
     * empty, so the outcome is not acted on.
     */
    private void sendProductCard() {
        OrderDetailResponse.OrderItemsBean.ProductBean card = orderDetail.getOrderItems().get(0).getProduct();
        TestMessage tm = TestMessage.obtain(card.getName());
        ExtraMessage em = new ExtraMessage();
        if (card.getData() != null) {
            em.setImageUrl(card.getData().getFront());
        }
        em.setName(card.getName());
        em.setSubject(card.getBrief());
        em.setType("GN:ProductMsg");
        // The sold price is divided by 100.0 and sent as text, so 2599 becomes "25.99".
        em.setPrice("" + card.getSoldPrice() / 100.0);
        em.setProductId(card.getId());
        em.setShopId(card.getShopId());
        // The price id is set only when the item carries a price record.
        if (orderDetail.getOrderItems().get(0).getPrice() != null) {
            em.setPriceId(orderDetail.getOrderItems().get(0).getPrice().getId());
        }
        tm.setExtra(new Gson().toJson(em));
        Message message = io.rong.imlib.model.Message.obtain("121", Conversation.ConversationType.PRIVATE, tm);
        // The message's object name is the product id as text.
        message.setObjectName(card.getId() + "");
        RongIM.getInstance().sendMessage(message, null, null, new IRongCallback.ISendMessageCallback() {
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
     * Cancels by the intent's orderId after confirmation; success arrives through
     * onOrderCancelled.
     */
    private void cancelOrder() {
        DialogHelper.showDialog(context, new CommonDialog.ConfirmListener() {
            @Override
            public void onConfirm() {
                presenter.cancelOrder(orderId);
            }
        }, "确认取消订单？", "取消", "确定");
    }


    /**
     * Opens logistics with the intent's list bean and the value 1; judgeOrder below passes the
     * same bean, so neither waits for the detail load.
     */
    private void openLogistics() {
        ActivityLauncher.startWithData(context, LogistiscsDetailActivity.class, orderListBean, 1);
    }

    private void judgeOrder() {
        ActivityLauncher.startWithData(this, OrderJudgeActivity.class, orderListBean);
    }

    /**
     * Does nothing before the detail is loaded or when it has no items. Otherwise it collects each
     * item's info serial, in list order, into the pay request and opens the pay screen as an order
     * payment.
     */
    private void payOrder() {
        if (orderDetail != null) {
            OrderPayApplyRequest orderPayApplyRequest = new OrderPayApplyRequest();
            if (orderDetail.getOrderItems() == null || orderDetail.getOrderItems().isEmpty()) {
                return;
            }
            String[] infoSerialNum = new String[orderDetail.getOrderItems().size()];
            for (int i = 0; i < orderDetail.getOrderItems().size(); i++) {
                infoSerialNum[i] = orderDetail.getOrderItems().get(i).getOrderInfoSerial();
            }
            orderPayApplyRequest.setInfoSerialNum(infoSerialNum);
            // The final fee is divided by 100.0 and appended as text, so 4500 becomes "45.0".
            orderPayApplyRequest.setPayPrice(orderDetail.getFinalFee() / 100.0 + "");
            ActivityLauncher.startWithData(context, PayPlatformActivity.class, orderPayApplyRequest, PayType.ORDER_PAY);
        }
    }

    /**
     * Retrying rebuilds the presenter and reloads the detail through initPresenter.
     */
    @Override
    public void onRetry() {
        initPresenter();
    }

    /**
     * Any non-null ExtraModel posted on the bus reloads the order on the main thread.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(ExtraModel model) {
        if (model != null) {
            initPresenter();
        }
    }

    /**
     * Unregisters from the bus so no events reach this screen after it is destroyed.
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBusManager.getInstance().unregister(this);
    }

}
