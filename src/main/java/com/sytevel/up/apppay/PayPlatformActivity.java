/*
 * Lets the user pick Alipay or WeChat for one of five purchase kinds (cart, phone top-up, pending
 * order, group buy, group join) and then starts payment. The purchase kind and its request object
 * come from the launch intent. On submit, the screen either creates the order through the
 * presenter first or applies for payment straight away. The order serials come back through
 * showUploadedImages, which builds the pay-apply request. showPayApply then hands the gateway data
 * to PayConfig. EventBus results on the main thread drive what happens next: a PayResultEvent
 * opens PayResultActivity, and a ToggleState from that screen either keeps this one open for
 * another try or closes it.
 */
package com.sytevel.up.apppay;

import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.analytics.agent.AreaStatistics;
import com.sytevel.lib_base.base.BaseActivity;
import com.sytevel.lib_base.payload.EventBusManager;
import com.sytevel.lib_base.views.dialog.CommonDialog;
import com.sytevel.lib_commom.helper.ActivityLauncher;
import com.sytevel.lib_commom.helper.DialogHelper;
import com.sytevel.lib_commom.api.sytevel.order.request.GroupJoinSubmitRequest;
import com.sytevel.lib_commom.api.sytevel.order.request.OrderPayApplyRequest;
import com.sytevel.lib_commom.api.sytevel.order.request.OrderSubmitRequest;
import com.sytevel.lib_commom.api.sytevel.order.response.OrderPayApplyResponse;
import com.sytevel.lib_commom.api.newApi.request.PhoneRechangeRequest;
import com.sytevel.lib_utils.PayType;
import com.sytevel.lib_utils.ToastUtils;
import com.sytevel.lib_utils.view.ViewUtils;
import com.sytevel.net.utils.SharedPreferencesUtils;
import com.sytevel.up.R;
import com.sytevel.up.apppay.event.PayResultEvent;
import com.sytevel.up.apppay.wechat.WxPayParams;
import com.sytevel.up.model.ExtraModel;
import com.sytevel.up.event.PayCancelEvent;
import com.sytevel.up.model.ToggleState;
import com.sytevel.up.ui.MainActivity;
import com.sytevel.up.ui.module.shopcar.activity.MeOrderActivity;
import com.sytevel.up.ui.module.shopcar.model.OrderPayApi;
import com.sytevel.up.ui.module.shopcar.presenter.PaymentPresenter;
import com.sytevel.up.ui.module.shopcar.view.OrderPayApplyView;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 描述 选择购物车支付页面
 */

public class PayPlatformActivity extends BaseActivity<PaymentPresenter, OrderPayApi> implements OrderPayApplyView {

    @BindView(R.id.iv_paly)
    ImageView ivPaly;
    @BindView(R.id.m_ll_paly)
    RelativeLayout mLlPaly;
    @BindView(R.id.iv_wechat)
    ImageView ivWechat;
    @BindView(R.id.tv_shopcart_submit)
    TextView tvSubmit;
    @BindView(R.id.tv_price)
    TextView tvPrice;
    @BindView(R.id.tv_top_right_title)
    TextView tvRight;
    @BindView(R.id.m_ll_wechat)
    RelativeLayout mLlWechat;

    /**
     * Stays empty until a method row is tapped; submit checks for empty so nothing is sent before
     * a choice is made.
     */
    private String payType = "";
    /**
     * When true, submit skips order creation and applies for payment on applyRequest. It starts
     * true only for ORDER_PAY and is otherwise switched on by a ToggleState retry.
     */
    private boolean payByApply = false;
    /**
     * Static, so the success flag from the last PayResultEvent outlives this instance and is read
     * by the next one for the same order id.
     */
    private static boolean paySucceeded;

    /**
     * Holds the request for the cart, group-buy and group-join kinds; the other two kinds use the
     * two fields below instead.
     */
    private OrderSubmitRequest orderRequest;
    private PhoneRechangeRequest rechargeRequest;
    /**
     * Set from the intent for ORDER_PAY, or built in showUploadedImages after the order is
     * created, so a later retry reapplies without creating the order again.
     */
    private OrderPayApplyRequest applyRequest;
    /**
     * Filled once in initView; shown here and copied into the PayResultEvent for the result
     * screen.
     */
    private String priceText;
    private String requestType;
    public static String aliPayType = "ALI_PAY";
    /**
     * Static and written only for group orders; PayResultActivity reads it to load the order
     * detail for its share popup.
     */
    public static String lastOrderId;
    //微信支付类型
    public static String wxPayType = "WX_PAY";
    //银行卡支付类型
    public static String protocolPayType = "Gyb.ProtocolPay";//协议支付

    @Override
    public int getLayoutId() {
        return R.layout.activity_pay_platform;
    }

    @Override
    public void initModel() {
        model = new OrderPayApi();
    }

    @Override
    public void initPresenter() {
        presenter = new PaymentPresenter(getClass().getName(), this, model, this);
    }

    @Override
    public void initView() {
        EventBusManager.getInstance().register(this);
        // Each kind decides which request class the KEY_DATA extra is cast to, so the launcher
        // must put the matching type in.
        if (getIntent().getStringExtra(ActivityLauncher.KEY_TYPE) != null) {
            requestType = getIntent().getStringExtra(ActivityLauncher.KEY_TYPE);
            if (requestType.equals(PayType.SHOP_CAR)) {
                orderRequest = (OrderSubmitRequest) getIntent().getSerializableExtra(ActivityLauncher.KEY_DATA);
                priceText = orderRequest.getParAllPrice() + "";
            } else if (requestType.equals(PayType.PHONE_RECHARGE)) {
                //充值
                rechargeRequest = (PhoneRechangeRequest) getIntent().getSerializableExtra(ActivityLauncher.KEY_DATA);
                // The recharge total is divided by 100 for display, so the request holds it in
                // units a hundredth of the shown amount.
                priceText = rechargeRequest.getTotal() / 100 + "";
            } else if (requestType.equals(PayType.ORDER_PAY)) {
                applyRequest = (OrderPayApplyRequest) getIntent().getSerializableExtra(ActivityLauncher.KEY_DATA);
                priceText = applyRequest.getPayPrice() + "";
                // A pending order already exists, so submit goes straight to the apply step.
                payByApply = true;
            } else if (requestType.equals(PayType.GROUP_BUY)) {
                orderRequest = (OrderSubmitRequest) getIntent().getSerializableExtra(ActivityLauncher.KEY_DATA);
                priceText = orderRequest.getParAllPrice() + "";
            } else if (requestType.equals(PayType.GROUP_JOIN)) {
                orderRequest = (OrderSubmitRequest) getIntent().getSerializableExtra(ActivityLauncher.KEY_DATA);
                priceText = orderRequest.getParAllPrice() + "";
            }
        }
        ViewUtils.setViewText(tvPrice, priceText);
        setTitleText("");
        tvRight.setVisibility(View.VISIBLE);
        ViewUtils.setViewText(tvRight, "");
    }

    @OnClick({R.id.m_ll_paly, R.id.tv_shopcart_submit, R.id.tv_top_right_title, R.id.m_ll_wechat})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            // Choosing a method stores its type and swaps the two check icons so only one looks
            // selected. It also gives the submit button its active style.
            case R.id.m_ll_paly:
                payType = aliPayType;
                ivPaly.setImageDrawable(context.getResources().getDrawable(R.mipmap.agree_protocol));
                ivWechat.setImageDrawable(context.getResources().getDrawable(R.mipmap.unagree_protocol));
                tvSubmit.setBackgroundResource(R.drawable.via_btn_shape_36_101010);
                tvSubmit.setTextColor(getResources().getColor(R.color.c_FFFFFF));
                break;

            case R.id.m_ll_wechat:
                payType = wxPayType;
                ivPaly.setImageDrawable(context.getResources().getDrawable(R.mipmap.unagree_protocol));
                ivWechat.setImageDrawable(context.getResources().getDrawable(R.mipmap.agree_protocol));
                tvSubmit.setBackgroundResource(R.drawable.via_btn_shape_36_101010);
                tvSubmit.setTextColor(getResources().getColor(R.color.c_FFFFFF));
                break;

            case R.id.tv_shopcart_submit:
                if (!TextUtils.isEmpty(payType)) {
                    AreaStatistics.onEvent(context, "buy_4");
                    // Without an order yet, each kind is first submitted to create one; the apply
                    // step follows in showUploadedImages.
                    if (!payByApply) {
                        if (requestType.equals(PayType.SHOP_CAR)) {
                            //提交购物车
                            if (null != orderRequest) {
                                presenter.submitOrder(orderRequest);
                            }
                        } else if (requestType.equals(PayType.PHONE_RECHARGE)) {
                            submitPhoneRecharge();
                        } else if (requestType.equals(PayType.GROUP_BUY)) {
                            //提交团购
                            if (null != orderRequest) {
                                // Group buy sends the order with its concret id set to null, while
                                // group join below copies that id into its own request.
                                orderRequest.setConcretId(null);
                                presenter.submitOrderForPay(orderRequest);
                            }
                        } else if (requestType.equals(PayType.GROUP_JOIN)) {
                            //参团支付
                            if (null != orderRequest) {
                                // Repackages the order's address, items and user id under an
                                // OrderPayBean, next to the concret id of the group being joined.
                                GroupJoinSubmitRequest joinSubmit = new GroupJoinSubmitRequest();
                                joinSubmit.setConcretId(orderRequest.getConcretId());
                                GroupJoinSubmitRequest.OrderPayBean payBean = new GroupJoinSubmitRequest.OrderPayBean();
                                payBean.setAddress(orderRequest.getAddress());
                                payBean.setOrderInfoList(orderRequest.getOrderInfoList());
                                payBean.setUserId(orderRequest.getUserId());
                                joinSubmit.setOrderPay(payBean);
                                presenter.joinGroup(joinSubmit);

                            }
                        }
                    } else {
                        // The four order-based kinds reapply on the existing applyRequest; if it
                        // was never built, the tap does nothing.
                        if (requestType.equals(PayType.ORDER_PAY) || requestType.equals(PayType.SHOP_CAR) || requestType.equals(PayType.GROUP_BUY) || requestType.equals(PayType.GROUP_JOIN)) {
                            //待支付订单下单
                            if (null != applyRequest) {
                                submitPayApply(applyRequest);
                            }
                        } else if (requestType.equals(PayType.PHONE_RECHARGE)) {
                            // Phone recharge has no separate order step, so both branches call the
                            // same recharge submit.
                            submitPhoneRecharge();
                        }
                    }
                } else {
                    ToastUtils.showToast(this, "");
                }
                break;

            case R.id.tv_top_right_title:
                // The top-right title acts as back, so it also goes through the confirmation
                // dialog.
                onBackPressed();
                break;
        }
    }

    /**
     * 提交充值申请
     */
    private void submitPhoneRecharge() {
        if (null != rechargeRequest) {
            // The chosen type is set on the request and also passed alongside it, so the response
            // can be matched to a gateway.
            rechargeRequest.setPayType(payType);
            presenter.rechargePhone(rechargeRequest, payType);
        }
    }

    @Override
    public void showUploadedImages(String[] images) {
        // An empty array skips the apply step, but the cart count below is still reduced.
        if (images.length > 0) {
            //存储订单ID
            applyRequest = new OrderPayApplyRequest();
            applyRequest.setInfoSerialNum(images);
            applyRequest.setPayType(payType);
            //id相同并且支付成功的时候
            if (paySucceeded && SharedPreferencesUtils.getInstance(this).getOrderid().equals(images[0])) {
                DialogHelper.showDialog(context, new CommonDialog.ConfirmListener() {
                    @Override
                    public void onConfirm() {
                        submitPayApply(applyRequest);
                    }
                }, "", "", "");
            } else {
                // Applies at once, then remembers the first serial as the stored order id that the
                // check above compares against next time.
                submitPayApply(applyRequest);
                if (requestType.equals(PayType.GROUP_BUY) || requestType.equals(PayType.GROUP_JOIN)) {
                    //记录拼团订单ID
                    ExtraModel extraModel = new ExtraModel();
                    if (images != null) {
                        lastOrderId = images[0];
                    }
                }
                //存储订单
                SharedPreferencesUtils.getInstance(this).saveOrderid(images[0]);
            }
        }
        //更新购物车数量
        SharedPreferencesUtils.getInstance(this)
                .saveShopCarNumber(SharedPreferencesUtils.getInstance(this).getShopCarNumber() - orderRequest.getCount());
    }

    /**
     * 申请支付
     */
    private void submitPayApply(OrderPayApplyRequest orderPayApplyRequest) {
        // Overwrites the pay type with the current selection, so a retry after switching methods
        // uses the new gateway.
        orderPayApplyRequest.setPayType(payType);
        presenter.applyPayment(orderPayApplyRequest, payType);
    }

    /**
     * 获取支付配置相关参数
     */
    @Override
    public void showPayApply(OrderPayApplyResponse response, String payWay) {
        //支付宝支付转入支付界面
        if (payWay.equals(aliPayType)) {
            // Alipay needs a non-empty order string; null or empty shows a toast instead of
            // opening the gateway.
            if (response.getAliResult() != null && !TextUtils.isEmpty(response.getAliResult())) {
                PayConfig payConfig = new PayConfig(this);
                payConfig.aliPay(response.getAliResult());
            } else {
                ToastUtils.showToast(context, "");
            }
        } else if (payWay.equals(wxPayType)) {
            //微信支付转入微信支付界面
            if (null != response.getWxResult()) {
                // Copies each WeChat prepay field one to one into WxPayParams; the response's
                // packageX becomes packageValue.
                PayConfig payConfig = new PayConfig(this);
                WxPayParams params = new WxPayParams();
                params.setAppId(response.getWxResult().getAppid());
                params.setNonceStr(response.getWxResult().getNoncestr());
                params.setPackageValue(response.getWxResult().getPackageX());
                params.setSign(response.getWxResult().getSign());
                params.setPartnerId(response.getWxResult().getPartnerid());
                params.setTimeStamp(response.getWxResult().getTimestamp());
                params.setPrepayId(response.getWxResult().getPrepayid());
                if (params != null)
                    payConfig.wxPay(params);
            } else {
                ToastUtils.showToast(context, "");
            }

        }
    }


    /**
     * Stamps the event with this screen's kind and price and stores the outcome in the static
     * flag. It then opens the result screen, which carries the event as its data.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventPayResult(PayResultEvent model) {
        if (model != null) {
            model.setRequestType(requestType);
            model.setPrice(priceText);
            paySucceeded = model.isSuccess();
            ActivityLauncher.startWithData(this, PayResultActivity.class, model);
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Unregisters so that events posted after destruction no longer reach this instance.
        EventBusManager.getInstance().unregister(this);
    }

    @Override
    public void onBackPressed() {
        AreaStatistics.onEvent(context, "buy_3");

        // Leaving needs confirmation. Cancel only logs an event, and the user stays on this
        // screen.
        DialogHelper.showDialogWithCallback(context, new CommonDialog.ActionListener() {
            @Override
            public void onOk() {
                AreaStatistics.onEvent(context, "buy_16");
                // When the pay-by-apply flag is set and the kind is cart, the app opens tab 3 of
                // MainActivity and then MeOrderActivity with 1. Every other case posts
                // PayCancelEvent and closes this screen.
                if (payByApply && requestType.equals(PayType.SHOP_CAR)) {
                    ActivityLauncher.startWithTab(PayPlatformActivity.this, MainActivity.class, 3);
                    ActivityLauncher.start(PayPlatformActivity.this, MeOrderActivity.class, 1);
                } else {
                    EventBusManager.getInstance().post(new PayCancelEvent());
                    finish();
                }
            }

            @Override
            public void onCancel() {
                AreaStatistics.onEvent(context, "buy_17");

            }
        }, "", "", "");
    }

    //再次支付
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventPayResultFinsh(ToggleState model) {
        // True keeps the screen and switches to pay-by-apply, so the next submit reapplies to the
        // order already created; false closes it.
        if (model != null) {
            if (model.getVisible()) {
                payByApply = model.getVisible();
            } else {
                finish();
            }
        }
    }
}
