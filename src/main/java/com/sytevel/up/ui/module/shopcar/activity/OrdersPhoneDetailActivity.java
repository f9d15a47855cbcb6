/*
 * Shows one order's details and lets the user copy its serial number, delete it, or open a chat
 * from it. The presenter loads the order using the id read from the intent and hands the result
 * back to showOrderDetail. That method fills the fee, time and phone views, then sets the status
 * icon and which sections are visible from the status string. The chat path runs startChat, a
 * confirm dialog, a login check and a cached-token check, an optional token request whose reply
 * arrives in showOrderUploadToken, and then connectRongIM. The cancel and refresh callbacks post
 * an event-bus message and close the screen.
 */
package com.sytevel.up.ui.module.shopcar.activity;

import android.content.ClipboardManager;
import android.content.Context;
import android.os.Bundle;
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
import com.sytevel.lib_commom.api.chat.request.getTokenRequest;
import com.sytevel.lib_commom.api.chat.response.GetTokenResponse;
import com.sytevel.lib_commom.api.sytevel.order.response.OrderDetailResponse;
import com.sytevel.lib_commom.api.sytevel.order.response.OrdersResponse;
import com.sytevel.lib_commom.helper.ActivityLauncher;
import com.sytevel.lib_commom.helper.DialogHelper;
import com.sytevel.lib_utils.StringUtils2;
import com.sytevel.lib_utils.ToastUtils;
import com.sytevel.lib_utils.format.FormatUtils;
import com.sytevel.lib_utils.view.ViewUtils;
import com.sytevel.net.utils.SharedPreferencesUtils;
import com.sytevel.up.Application;
import com.sytevel.up.R;
import com.sytevel.up.model.DefaultModel;
import com.sytevel.up.ui.chat.TestMessage;
import com.sytevel.up.ui.chat.message.ExtraMessage;
import com.sytevel.up.ui.module.center.activity.LoginActivity;
import com.sytevel.up.ui.module.home.listener.OnRetryListener;
import com.sytevel.up.ui.module.shopcar.model.OrderApi;
import com.sytevel.up.ui.module.shopcar.presenter.OrderPresenter;
import com.sytevel.up.ui.module.shopcar.view.OrderDetailView;

import io.rong.imkit.RongIM;
import io.rong.imlib.IRongCallback;
import io.rong.imlib.RongIMClient;
import io.rong.imlib.model.CSCustomServiceInfo;
import io.rong.imlib.model.Conversation;
import io.rong.imlib.model.Message;

import java.util.List;

public class OrdersPhoneDetailActivity extends BaseActivity<OrderPresenter, OrderApi> implements OnRetryListener, OrderDetailView {

    @BindView(R.id.top_bar_title)
    TextView topBarTitle;
    /**
     * Read from the intent in initView, and used for both the detail load and the delete request.
     */
    private String orderId;
    /**
     * Null until showOrderDetail runs; the copy click and the product-chat branch check it before
     * use.
     */
    private OrderDetailResponse orderDetail;
    private OrdersResponse.ListBean order;
    /**
     * Allows at most one token re-request per chat attempt. startChat resets it on each confirm,
     * and the connect error handler sets it before asking for a new token.
     */
    private boolean tokenRefreshed = false;
    @BindView(R.id.iv_order_status)
    ImageView ivOrderStatus;
    @BindView(R.id.tv_hint)
    TextView tvHint;
    @BindView(R.id.iv_price)
    TextView tvPrice;
    @BindView(R.id.shop_name)
    TextView shopName;
    @BindView(R.id.goods_img)
    ImageView goodsImg;
    @BindView(R.id.goods_name)
    TextView goodsName;
    @BindView(R.id.tv_phone)
    TextView tvPhone;
    @BindView(R.id.tv_slod_price)
    TextView tvSlodPrice;
    @BindView(R.id.tv_free_price)
    TextView tvFreePrice;
    @BindView(R.id.tv_fact_price)
    TextView tvFactPrice;
    @BindView(R.id.tv_order_number)
    TextView tvOrderNumber;
    @BindView(R.id.tv_creta_tiem)
    TextView tvCretaTiem;
    @BindView(R.id.tv_send_time)
    TextView tvSendTime;
    @BindView(R.id.ll_send_time)
    LinearLayout llSendTiem;
    @BindView(R.id.btn_delete_order)
    Button deleteorer;
    @Override
    public int getLayoutId() {
        return R.layout.activity_orders_phone_detail;
    }

    @Override
    public void initModel() {
        model = new OrderApi();
    }

    @Override
    public void initPresenter() {
        // orderId is filled in initView, so initView must already have run here or the detail load
        // is sent a null id.
        presenter = new OrderPresenter(this.getClass().getName(), this, model, this);
        presenter.loadOrderDetail(orderId);
    }

    @Override
    public void initView() {
        topBarTitle.setText("");
        // Without an intent both orderId and order stay null.
        if (getIntent() != null) {
            orderId = getIntent().getStringExtra(ActivityLauncher.EXTRA_ORDER_ID);
            order = (OrdersResponse.ListBean) getIntent().getSerializableExtra(ActivityLauncher.EXTRA_ORDER);
        }
    }

    private void showOrderDetail3(OrderDetailResponse orderDetail) {
        ViewUtils.setViewText(shopName, "");
        // Fees are divided by 100.0 before formatting, so a final fee of 1999 becomes 19.99.
        ViewUtils.setViewText(tvPrice, FormatUtils.formatTwoDecimals(orderDetail.getFinalFee() / 100.0) + "");
        //实际支付
        ViewUtils.setViewText(tvFactPrice, "" + FormatUtils.formatTwoDecimals(orderDetail.getFinalFee() / 100.0));
        //运费
        ViewUtils.setViewText(tvFreePrice, "" + FormatUtils.formatTwoDecimals(orderDetail.getSendFee() / 100.0));
        //总价
        ViewUtils.setViewText(tvSlodPrice, "" + FormatUtils.formatTwoDecimals(orderDetail.getTotalFee() / 100.0));
        //订单号
        ViewUtils.setViewText(tvOrderNumber, orderDetail.getSerialNum() + "");
        //订单创建时间
        ViewUtils.setViewText(tvCretaTiem, orderDetail.getCreateTime());
        if (null != orderDetail) {
            // The send time falls back to blank when the order has no recharge record or that
            // record has no modify time; the phone number below uses the same fallback.
            if (null == orderDetail.getPhoneRecharge() || null == orderDetail.getPhoneRecharge().getModifyTime()) {
                ViewUtils.setViewText(tvSendTime, "");
            } else {
                //发货时间
                ViewUtils.setViewText(tvSendTime, orderDetail.getPhoneRecharge().getModifyTime());
            }
        }

        if (null != orderDetail) {
            if (null == orderDetail.getPhoneRecharge() || null == orderDetail.getPhoneRecharge().getPhone()) {
                ViewUtils.setViewText(tvPhone, "");
            } else {
                //充值号码
                ViewUtils.setViewText(tvPhone, orderDetail.getPhoneRecharge().getPhone());
            }
        }


    }

    @OnClick({R.id.tv_order_number, R.id.btn_delete_order,R.id.ll_share_btn})
    public void onViewClicked(View view) {
        // The three ids match those wired to this method in the binding class.
        switch (view.getId()) {
            //点击咨询按钮
            case R.id.ll_share_btn:
                // The value 2 here leads, after connecting, to handleConnected case 1 (customer
                // service chat), because startChat swaps the type it passes on.
                startChat(2);
                break;
            case R.id.tv_order_number:
                // Copying is ignored until the detail has loaded.
                if (orderDetail == null) break;
                ClipboardManager cm = (ClipboardManager) this.getSystemService(Context.CLIPBOARD_SERVICE);
                // 将文本内容放到系统剪贴板里。
                cm.setText(orderDetail.getSerialNum());
                ToastUtils.showToast(this, "");
                break;
            case R.id.btn_delete_order:
                deleteOrder();
                break;
            default:
                break;
        }
    }

    @Override
    public void showOrderDetail(OrderDetailResponse orderDetail) {
        // The detail is stored before rendering, so later clicks and the chat flow see the loaded
        // order.
        this.orderDetail = orderDetail;
        showOrderDetail3(orderDetail);
        updateStatusView(orderDetail.getStatus());
    }

    /**
     * Maps the status string to an icon and to the visibility of the send-time row and the delete
     * button.
     */
    private void updateStatusView(String status) {
        // A switch on a String throws NullPointerException when the status is null, so the
        // response must always carry one.
        switch (status) {
            case "PAY_SUCCESS_NOT_SEND"://待发货
                ivOrderStatus.setImageResource(R.mipmap.icon_wait_send);
                ViewUtils.setViewText(tvHint, "");
                ViewUtils.setViewVisibility(llSendTiem, View.GONE);
                break;
            case "PAY_SUCCESS_SEND"://待收货
                ivOrderStatus.setImageResource(R.mipmap.icon_wait_receive);
                ViewUtils.setViewText(tvHint, "");
                ViewUtils.setViewVisibility(llSendTiem, View.VISIBLE);
                break;
            case "SUCCESS"://交易完成
                ivOrderStatus.setImageResource(R.mipmap.iocn_phone_fnish);
                ViewUtils.setViewText(tvHint, "");
                ViewUtils.setViewVisibility(llSendTiem, View.VISIBLE);
                // Only SUCCESS and CANCEL make the delete button visible, and nothing here hides
                // it again, so for other statuses it keeps its layout visibility.
                ViewUtils.setViewVisibility(deleteorer, View.VISIBLE);
                break;
            case "CANCEL"://交易关闭
                ivOrderStatus.setImageResource(R.mipmap.icon_order_close);
                ViewUtils.setViewText(tvHint, "");
                ViewUtils.setViewVisibility(llSendTiem, View.GONE);
                ViewUtils.setViewVisibility(deleteorer, View.VISIBLE);
                break;
            //待评论
            case "NOT_COMMENT":

                break;
            default:

                break;

        }
    }


    @Override
    public void onOrderCancelled() {
        // An empty DefaultModel is posted through EventBusManager to any subscriber before this
        // screen closes; onOrderRefresh below does the same.
        DefaultModel defaultModel = new DefaultModel();
        EventBusManager.getInstance().post(defaultModel);
        finish();
    }

    @Override
    public void onReceiptConfirmed() {

    }

    @Override
    public void onOrderRefresh() {
        DefaultModel defaultModel = new DefaultModel();
        EventBusManager.getInstance().post(defaultModel);
        finish();
    }

    @Override
    public void onRetry() {

    }

    @Override
    public void showOrderMessage(String message) {

    }
    //删除订单
    private void deleteOrder() {
        // Asks for confirmation first. The delete request is sent only from onConfirm, and
        // dismissing the dialog sends nothing.
        DialogHelper.showDialog(context, new CommonDialog.ConfirmListener() {
            @Override
            public void onConfirm() {
                presenter.deleteOrder(orderId);
            }
        }, "", "", "");

    }

    /**
     * Runs only after the user confirms the dialog. A missing or empty user id opens the login
     * screen. A cached chat token goes straight to connectRongIM; otherwise a token is requested
     * and the reply continues in showOrderUploadToken.
     */
    private void startChat(int type) {
        String message = type == 1 ? "" : "";
        DialogHelper.showDialog(context, new CommonDialog.ConfirmListener() {
            @Override
            public void onConfirm() {
                // Resets the guard so that this attempt can re-request a token once on a connect
                // error.
                tokenRefreshed = false;
                // type 2 continues with 1 and any other value continues with 2. For example,
                // startChat(2) ends in the customer service chat, and startChat(1) ends in the
                // product chat.
                if (type == 2) {
                    //判断用户是否登录
                    if (SharedPreferencesUtils.getInstance(context).getUserId() == null || SharedPreferencesUtils.getInstance(context).getUserId().equals("")) {
                        ActivityLauncher.start(context, LoginActivity.class, "api");
                    } else {
                        if (StringUtils2.isEmpty(SharedPreferencesUtils.getInstance(context).getUserChatToken())) {
                            //登录IM
                            getTokenRequest request = new getTokenRequest();
                            request.setUserId(SharedPreferencesUtils.getInstance(context).getUserId());
                            request.setName(SharedPreferencesUtils.getInstance(context).getUserName());
                            request.setPortraitUri("");
                            // The reply arrives in showOrderUploadToken with the same type, which
                            // caches the token and then connects.
                            presenter.requestChatToken(request, 1);
                        } else {
                            connectRongIM(SharedPreferencesUtils.getInstance(context).getUserChatToken(), 1);
                        }
                    }
                } else {
                    //判断用户是否登录
                    if (SharedPreferencesUtils.getInstance(context).getUserId() == null || SharedPreferencesUtils.getInstance(context).getUserId().equals("")) {
                        ActivityLauncher.start(context, LoginActivity.class, "api");
                    } else {
                        if (StringUtils2.isEmpty(SharedPreferencesUtils.getInstance(context).getUserChatToken())) {
                            //登录IM
                            getTokenRequest request = new getTokenRequest();
                            request.setUserId(SharedPreferencesUtils.getInstance(context).getUserId());
                            request.setName(SharedPreferencesUtils.getInstance(context).getUserName());
                            request.setPortraitUri("");
                            presenter.requestChatToken(request, 2);
                        } else {
                            connectRongIM(SharedPreferencesUtils.getInstance(context).getUserChatToken(), 2);
                        }
                    }
                }


            }
        }, message, "", "");
    }

    /**
     * Connects the IM client with the token, then opens the chat chosen by type: 1 opens customer
     * service, and 2 sends the product and opens a private conversation.
     */
    private void connectRongIM(String userChatToken, int type) {
        showLoading();
        // The connect call is made only when the current process name equals the app's package
        // name; in any other process nothing is connected.
        if (getApplicationInfo().packageName.equals(Application.getProcessName(getApplicationContext()))) {
            RongIM.connect(userChatToken, new RongIMClient.ConnectCallback() {

                /**
                 * Token 错误
                 */
                @Override
                public void onTokenIncorrect() {
                    // A rejected token is handled as a connect error, so it gets the same single
                    // token re-request.
                    onError(RongIMClient.ErrorCode.RC_CONN_USER_OR_PASSWD_ERROR);
                }

                @Override
                public void onSuccess(String userId) {
                    handleConnected(userId);
                }

                /**
                 * 连接融云失败
                 * @param errorCode 错误码
                 */
                @Override
                public void onError(RongIMClient.ErrorCode errorCode) {
                    // The first failure requests a fresh token, which comes back through
                    // showOrderUploadToken into this method again. A second failure in the same
                    // attempt returns silently.
                    if (tokenRefreshed) {
                        return;
                    }
                    tokenRefreshed = true;

                    getTokenRequest request = new getTokenRequest();
                    request.setUserId(SharedPreferencesUtils.getInstance(context).getUserId());
                    request.setName(SharedPreferencesUtils.getInstance(context).getUserName());
                    request.setPortraitUri("");
                    presenter.requestChatToken(request, type);

                }

                /**
                 * 处理登录成功
                 */
                public void handleConnected(String userId) {
                    switch (type) {
                        case 1:
                            CSCustomServiceInfo csInfo = new CSCustomServiceInfo.Builder().nickName("").build();

                            RongIM.getInstance().startCustomerServiceChat(OrdersPhoneDetailActivity.this, "service", "", csInfo);
                            break;
                        case 2://发送商品详情

                            // A one-element array so that the anonymous callback can set the flag
                            // while the local stays effectively final.
                            final boolean[] flag = {false};
                            // With no loaded order, case 2 neither sends a product nor opens a
                            // conversation.
                            if (orderDetail != null){
                                // Fetches up to 10 recent private messages to check whether this
                                // product was already sent.
                                RongIM.getInstance().getLatestMessages(Conversation.ConversationType.PRIVATE, "", 10, new RongIMClient.ResultCallback<List<Message>>() {
                                    @Override
                                    public void onSuccess(List<Message> messages) {
                                        handleMessages(messages);
                                    }

                                    @Override
                                    public void onError(RongIMClient.ErrorCode e) {

                                    }

                                    public void handleMessages(List<Message> messages) {
                                        // A null or empty history sends the product card straight
                                        // away.
                                        if (null != messages && messages.size() > 0) {
                                            try {

                                                for (int i = 0; i < messages.size(); i++) {
                                                    if (messages.get(i).getContent() instanceof TestMessage) {
                                                        TestMessage extra_message = (TestMessage) messages.get(i).getContent();
                                                        Gson gson = new Gson();
                                                        ExtraMessage extraMessage = gson.fromJson(extra_message.getExtra(), ExtraMessage.class);
                                                        // A match needs a TestMessage whose extra JSON
                                                        // parses to an ExtraMessage carrying the same
                                                        // product id as the order's first item.
                                                        if (extraMessage != null && orderDetail.getOrderItems() != null && orderDetail.getOrderItems().get(0) != null && orderDetail.getOrderItems().get(0).getProduct() != null &&  extraMessage.getProductId() == orderDetail.getOrderItems().get(0).getProduct().getId()) {
                                                            flag[0] = true;
                                                            break;
                                                        }
                                                    }
                                                }
                                                // The card is sent only when no recent message
                                                // matched, so reopening the chat does not repeat it.
                                                if (!flag[0]) {
                                                    sendProductMessage();
                                                }
                                            } catch (Exception e) {
                                                // Any exception during the scan, such as bad JSON in
                                                // an extra, ends up here, and no product message is
                                                // sent.
                                                e.printStackTrace();
                                            }
                                        } else {
                                            sendProductMessage();
                                        }
                                    }
                                });

                                // The conversation opens right after the history query is started,
                                // without waiting for its callback, and the bundle carries the
                                // shop id.
                                Bundle bundle = new Bundle();
                                bundle.putInt("shopId", orderDetail.getShopId());
                                RongIM.getInstance().startConversation(context, Conversation.ConversationType.PRIVATE, "", "", bundle);
                            }

                            break;
                    }

                    // Loading is hidden only on this success path.
                    hideLoading();

                }
            });
        }
    }
    /**
     * Requires orderDetail to have at least one order item with a non-null product, since the
     * first item is read without checks. Builds a TestMessage whose extra field holds the product
     * data as Gson JSON.
     */
    private void sendProductMessage() {
        OrderDetailResponse.OrderItemsBean.ProductBean product = orderDetail.getOrderItems().get(0).getProduct();

        TestMessage testMessage = TestMessage.obtain(product.getName());
        ExtraMessage extraMessage = new ExtraMessage();

        if (product.getData() != null) {
            extraMessage.setImageUrl(product.getData().getFront());
        }

        extraMessage.setName(product.getName());
        extraMessage.setSubject(product.getBrief());
        extraMessage.setType("GN:ProductMsg");
        // Sold price is divided by 100.0 and turned into a string, so 2500 becomes "25.0" without
        // fixed decimals.
        extraMessage.setPrice("" + product.getSoldPrice() / 100.0);
        extraMessage.setProductId(product.getId());
        extraMessage.setShopId(product.getShopId());
        if (orderDetail.getOrderItems().get(0).getPrice() != null) {
            extraMessage.setPriceId(orderDetail.getOrderItems().get(0).getPrice().getId());
        }

        Gson gson = new Gson();
        String json = gson.toJson(extraMessage);

        testMessage.setExtra(json);

        Message message = Message.obtain("", Conversation.ConversationType.PRIVATE, testMessage);
        // The object name is set to the product id.
        message.setObjectName("" + product.getId());
        // Every send callback is empty, so the result of the send is ignored.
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

    @Override
    public void showOrderUploadToken(GetTokenResponse uploadTokenResponse, int type) {
        // A null response is dropped, leaving nothing cached and no connection attempt.
        if (null != uploadTokenResponse) {
            // Caching the token lets the next startChat skip the token request.
            SharedPreferencesUtils.getInstance(context).saveUserChatToken(uploadTokenResponse.getToken());
            connectRongIM(uploadTokenResponse.getToken(), type);
        }
    }
}
