/*
 * Shows one order's details, loaded through OrderPresenter with the id taken from the launching
 * intent. Presenter replies come back through the OrderDetailView callbacks. showOrderDetail
 * stores the response in orderDetail, fills the price, address and status views, and builds a
 * two-adapter list; the copy and chat actions read that stored response later. Chat goes through
 * RongIM, using the cached chat token or requesting a new one, which arrives in
 * showOrderUploadToken, is saved and is used to connect. The delete, cancel, refresh and
 * confirm-receipt replies post a DefaultModel event and close the screen.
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
import com.sytevel.lib_base.base.BaseActivity;
import com.sytevel.lib_base.payload.EventBusManager;
import com.sytevel.lib_base.views.dialog.CommonDialog;
import com.sytevel.lib_commom.helper.ActivityLauncher;
import com.sytevel.lib_commom.helper.DialogHelper;
import com.sytevel.lib_commom.api.chat.request.getTokenRequest;
import com.sytevel.lib_commom.api.chat.response.GetTokenResponse;
import com.sytevel.lib_commom.api.sytevel.order.response.OrderDetailResponse;
import com.sytevel.lib_commom.api.sytevel.order.response.OrdersResponse;
import com.sytevel.lib_utils.StringUtils2;
import com.sytevel.lib_utils.ToastUtils;
import com.sytevel.lib_utils.view.ViewUtils;
import com.sytevel.net.utils.SharedPreferencesUtils;
import com.sytevel.up.Application;
import com.sytevel.up.R;
import com.sytevel.up.model.DefaultModel;
import com.sytevel.up.ui.chat.TestMessage;
import com.sytevel.up.ui.chat.message.ExtraMessage;
import com.sytevel.up.ui.module.center.activity.LoginActivity;
import com.sytevel.up.ui.module.home.listener.OnRetryListener;
import com.sytevel.up.ui.module.shopcar.adapter.OrderDetailAdapter_1;
import com.sytevel.up.ui.module.shopcar.adapter.OrderDetailAdapter_2;
import com.sytevel.up.ui.module.shopcar.model.OrderApi;
import com.sytevel.up.ui.module.shopcar.presenter.OrderPresenter;
import com.sytevel.up.ui.module.shopcar.view.OrderDetailView;

import io.rong.imkit.RongIM;
import io.rong.imlib.IRongCallback;
import io.rong.imlib.RongIMClient;
import io.rong.imlib.model.CSCustomServiceInfo;
import io.rong.imlib.model.Conversation;
import io.rong.imlib.model.Message;

import java.util.LinkedList;
import java.util.List;

/**
 * Acts as both the retry listener and the presenter's view, so the presenter's results land in the
 * override methods below.
 */
public class OrdersFreeDetailActivity extends BaseActivity<OrderPresenter, OrderApi> implements OnRetryListener, OrderDetailView {

    @BindView(R.id.top_bar_title)
    TextView topBarTitle;
    @BindView(R.id.tv_slod_price)
    TextView tvSlodPrice;
    @BindView(R.id.tv_feight)
    TextView tvFeight;
    @BindView(R.id.tv_free_price)
    TextView tvFreePrice;
    @BindView(R.id.tv_order_number)
    TextView tvOrderNumber;
    @BindView(R.id.tv_fact_price)
    TextView tvFactPrice;
    @BindView(R.id.tv_creta_tiem)
    TextView tvCretaTiem;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.tv_send_time)
    TextView tvSendTime;
    @BindView(R.id.tv_collect_content)
    TextView tvCollectContent;
    @BindView(R.id.btn_delete_order)
    Button btnDeleteOrder;
    @BindView(R.id.btn_warn_send)
    Button btnWarnSend;
    @BindView(R.id.btn_quit_received)
    Button btnQuitReceived;
    @BindView(R.id.freight_btn)
    TextView tvFreight;
    @BindView(R.id.iv_order_status)
    ImageView ivOrderStatus;
    @BindView(R.id.tv_counts)
    TextView tvCounts;
    @BindView(R.id.v)
    View cancelHint;
    @BindView(R.id.ll_send_time)
    LinearLayout llSendTime;
    @BindView(R.id.m_tv_phone)
    TextView mTvPhone;
    @BindView(R.id.m_tv_consignee)
    TextView mTvConsignee;
    @BindView(R.id.tv_hint)
    TextView mHint;
    @BindView(R.id.m_tv_address_datail)
    TextView mTvAddressDatail;
    @BindView(R.id.ll_time)
    LinearLayout llTime;

    /**
     * Read from the intent's EXTRA_ID. It is used to load the detail and to delete the order.
     */
    private String orderId;
    /**
     * Copied from the response in bindOrderDetail. The shop chat bundle reads the shop id from
     * orderDetail instead.
     */
    private int shopId;
    /**
     * Null until showOrderDetail runs, so the copy action checks it before reading the serial
     * number.
     */
    private OrderDetailResponse orderDetail;
    /**
     * The list item passed in the intent's EXTRA_DATA. Confirm-receipt takes its id from here, and
     * the logistics screen is started with it.
     */
    private OrdersResponse.ListBean order;

    @Override
    public int getLayoutId() {
        return R.layout.activity_orders_free_detail;
    }

    @Override
    public void initModel() {
        model = new OrderApi();
    }

    @Override
    public void initPresenter() {
        presenter = new OrderPresenter(getClass().getName(), this, model, this);
        // Passes whatever orderId holds at this moment, so initData must already have read the
        // intent. Otherwise the request is made with null.
        presenter.loadOrderDetail(orderId);
    }

    @Override
    public void initData() {
        topBarTitle.setText("订单详情");
        if (getIntent() != null) {
            // Both extras stay null if the launcher did not supply them. Nothing here checks for
            // that.
            orderId = getIntent().getStringExtra(ActivityLauncher.EXTRA_ID);
            order = (OrdersResponse.ListBean) getIntent().getSerializableExtra(ActivityLauncher.EXTRA_DATA);
        }
    }

    /**
     * 绑定View数据
     */
    private void bindOrderDetail(OrderDetailResponse response) {
        // Kept in a field for later use. The chat bundle reads the shop id from orderDetail, not
        // from this field.
        shopId = response.getShopId();
        if (response.getAddress() != null) {
            ViewUtils.setViewText(mTvPhone, response.getAddress().getPhone());
            ViewUtils.setViewText(mTvConsignee, response.getAddress().getName());
            // Concatenating a null address part yields the text "null", which replace strips. For
            // example "GD" + null + "Street 1" becomes "GDnullStreet 1", and then "GDStreet 1".
            ViewUtils.setViewText(mTvAddressDatail, "收货地址：" + (response.getAddress().getProvinceName() + response.getAddress().getCityName() + response.getAddress().getCountryName() + response.getAddress().getTownName() + response.getAddress().getDetail()).replace("null", ""));
        }
        ViewUtils.setViewText(tvCounts, "" + response.getOrderItems().size());
        // Sums each item's sold price once, with no quantity factor. Prices are in the smallest
        // currency unit and are divided by 100.0 for display. For example, items at 1500 and 500
        // sum to 2000 and show as "￥20.0".
        double price = 0;
        if (response.getOrderItems() != null && !response.getOrderItems().isEmpty()) {
            for (int i = 0; i < response.getOrderItems().size(); i++) {
                price = price + response.getOrderItems().get(i).getProduct().getSoldPrice();
            }
        }
        // Double division keeps the fraction. 1999 / 100.0 gives "19.99", while integer division
        // would drop it.
        ViewUtils.setViewText(tvSlodPrice, "￥" + (price / 100.0));
        ViewUtils.setViewText(tvFeight, "+ ￥" + (response.getSendFee() / 100.0));//运费
        ViewUtils.setViewText(tvFreePrice, "- ￥" + (response.getTotalFee() / 100.0));
        ViewUtils.setViewText(tvFeight, "+ ￥" + (response.getSendFee() / 100.0));
        ViewUtils.setViewText(tvFreePrice, "- ￥" + (response.getTotalFee() / 100.0));
        // The appended hint invites a tap. The tap handler copies only getSerialNum from the
        // stored orderDetail.
        ViewUtils.setViewText(tvOrderNumber, response.getSerialNum() + "(点击复制)");
        ViewUtils.setViewText(tvFactPrice, "￥" + (response.getFinalFee() / 100.0));
        ViewUtils.setViewText(tvCretaTiem, response.getCreateTime());
        // The send time is left empty when the order has no logistics record, for example before
        // shipping.
        if (response.getOrderLogistics() != null) {
            ViewUtils.setViewText(tvSendTime, response.getOrderLogistics().getSendTime());
        }
    }

    /**
     * 判断订单状态
     */
    private void updateStatusView(String status) {
        // Each known status sets its own icon and button visibility. An unknown status leaves
        // every view as the layout defined it. Only PAY_SUCCESS_NOT_SEND shows the remind button,
        // and only PAY_SUCCESS_SEND shows the confirm-receipt button.
        switch (status) {
            case "PAY_SUCCESS_NOT_SEND":
                ivOrderStatus.setImageResource(R.mipmap.icon_free_wait_send);
                mHint.setText("等待商家发货");
                btnDeleteOrder.setVisibility(View.GONE);
                btnQuitReceived.setVisibility(View.GONE);
                btnWarnSend.setVisibility(View.VISIBLE);
                ViewUtils.setViewVisibility(llTime, View.VISIBLE);
                ViewUtils.setViewVisibility(tvFreight, View.GONE);
                break;
            case "PAY_SUCCESS_SEND":
                ivOrderStatus.setImageResource(R.mipmap.icon_free_wait_receive);
                btnDeleteOrder.setVisibility(View.GONE);
                btnQuitReceived.setVisibility(View.VISIBLE);
                btnWarnSend.setVisibility(View.GONE);
                ViewUtils.setViewVisibility(mHint, View.GONE);
                ViewUtils.setViewVisibility(tvFreight, View.VISIBLE);
                ViewUtils.setViewVisibility(llSendTime,View.VISIBLE);
                break;
            case "CANCEL":
                ivOrderStatus.setImageResource(R.mipmap.icon_order_close);
                cancelHint.setVisibility(View.VISIBLE);
                ViewUtils.setViewVisibility(llSendTime, View.VISIBLE);
                btnDeleteOrder.setVisibility(View.VISIBLE);
                btnQuitReceived.setVisibility(View.GONE);
                btnWarnSend.setVisibility(View.GONE);
                break;
            case "SUCCESS":
                ViewUtils.setViewVisibility(llSendTime, View.VISIBLE);
                ViewUtils.setViewVisibility(tvFreight, View.VISIBLE);
                ivOrderStatus.setImageResource(R.mipmap.icon_free_success);
                llTime.setVisibility(View.GONE);
                btnDeleteOrder.setVisibility(View.VISIBLE);
                btnQuitReceived.setVisibility(View.GONE);
                btnWarnSend.setVisibility(View.GONE);
                break;
            case "NOT_COMMENT":
                if (ivOrderStatus != null)
                    ivOrderStatus.setImageResource(R.mipmap.icon_free_success);
                btnDeleteOrder.setVisibility(View.VISIBLE);
                btnQuitReceived.setVisibility(View.GONE);
                btnWarnSend.setVisibility(View.GONE);
                ViewUtils.setViewVisibility(llSendTime, View.VISIBLE);
                ViewUtils.setViewVisibility(llTime, View.GONE);
                ViewUtils.setViewVisibility(tvFreight, View.VISIBLE);
                break;
        }
    }

    /**
     * rl_contact opens the contact dialog with type 1 and ll_share_btn with type 2. Inside that
     * dialog the types are handed to connectRongIm with swapped chat types.
     */
    @OnClick({R.id.freight_btn, R.id.btn_delete_order, R.id.btn_quit_received, R.id.btn_warn_send,
            R.id.rl_contact, R.id.ll_share_btn, R.id.tv_order_number})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.btn_delete_order:
                showConfirmDeleteDialog();
                break;
            case R.id.btn_quit_received://确定收货
                showConfirmReceiveDialog();
                break;
            case R.id.btn_warn_send:
                showRemindSendDialog();
                break;
            case R.id.freight_btn:
                //物流信息
                openLogisticsDetail();
                break;
            case R.id.rl_contact:
                showContactDialog(1);
                break;
            case R.id.ll_share_btn:
                showContactDialog(2);
                break;
            case R.id.tv_order_number:
                // Before the detail has loaded there is no serial number, so the tap does nothing.
                if (orderDetail == null) break;
                ClipboardManager cmb = (ClipboardManager) getSystemService(CLIPBOARD_SERVICE);
                cmb.setText(orderDetail.getSerialNum());
                ToastUtils.showToast(this, "复制成功");
                break;
        }
    }

    @Override
    public void showOrderDetail(OrderDetailResponse orderDetail) {
        // Stored before anything else, so the later chat and copy paths can read it.
        this.orderDetail = orderDetail;
        bindOrderDetail(orderDetail);
        updateStatusView(orderDetail.getStatus());
        // initRecyclerView comes from BaseActivity and sets up the recycler before adapters and
        // delegateAdapter are filled here.
        initRecyclerView(recyclerView);
        if (orderDetail != null) {
            // Clearing first means a repeated showOrderDetail call replaces the sections instead
            // of appending a second copy.
            if (!adapters.isEmpty()) {
                adapters.clear();
            }
            List<OrderDetailResponse> gridLists = new LinkedList<>();
            gridLists.add(orderDetail);
            // The first section is a single block built from the whole response, held in a
            // one-element list.
            adapters.add(new OrderDetailAdapter_1(context, gridLists, new SingleLayoutHelper()));

            final com.alibaba.android.vlayout.layout.LinearLayoutHelper singleRowcolorHelper = new com.alibaba.android.vlayout.layout.LinearLayoutHelper();
            // Copies the order status onto every item so the item adapter can read it per row.
            for (int i = 0; i < orderDetail.getOrderItems().size(); i++) {
                orderDetail.getOrderItems().get(i).setStatus(orderDetail.getStatus());
            }

            // The second section lists the items linearly and also gets the whole response.
            adapters.add(new OrderDetailAdapter_2(context, orderDetail.getOrderItems(), singleRowcolorHelper, orderDetail));
            delegateAdapter.setAdapters(adapters);
            delegateAdapter.notifyDataSetChanged();
        }
    }

    @Override
    public void onRetry() {

    }

    /**
     * Subscribers to DefaultModel hear of the change before the screen closes. onOrderRefresh and
     * onReceiptConfirmed do the same.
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

    /**
     * The token is cached first so later contact taps can skip the request. type is the chat type
     * that was passed to requestChatToken, so the chat the user chose opens after reconnecting.
     */
    @Override
    public void showOrderUploadToken(GetTokenResponse response, int type) {
        if (response != null) {
            SharedPreferencesUtils.getInstance(context).saveUserChatToken(response.getToken());
            connectRongIm(response.getToken(), type);
        }
    }

    @Override
    public void onReceiptConfirmed() {
        EventBusManager.getInstance().post(new DefaultModel());
        finish();
    }

    @Override
    public void showOrderMessage(String msg) {

    }

    /**
     * 提醒商家发货
     */
    private void showRemindSendDialog() {
        // Confirming only shows a toast. No presenter call is made from this dialog.
        DialogHelper.showDialog(context, new CommonDialog.ConfirmListener() {
            @Override
            public void onConfirm() {
                ToastUtils.showToast(context, "提醒成功，注意关注物流信息");
            }
        }, "是否提醒商家发货？", "取消", "确定");
    }

    /**
     * 确定收货
     */
    private void showConfirmReceiveDialog() {
        DialogHelper.showDialog(context, new CommonDialog.ConfirmListener() {
            @Override
            public void onConfirm() {
                // Uses the id of the intent's list item rather than orderId.
                presenter.confirmReceipt(order.getId());
            }
        }, "是否确定收货？", "取消", "确定");
    }

    /**
     * 删除订单
     */
    private void showConfirmDeleteDialog() {
        DialogHelper.showDialog(context, new CommonDialog.ConfirmListener() {
            @Override
            public void onConfirm() {
                // A successful delete is expected to come back through one of the presenter
                // callbacks that post DefaultModel and finish the screen.
                presenter.deleteOrder(orderId);
            }
        }, "确认删除订单？", "取消", "确定");
    }

    /**
     * 联系客服
     */
    private void showContactDialog(int type) {
        // Type 1 is the rl_contact tap and type 2 is the ll_share_btn tap. The text only sets the
        // dialog message.
        String content = "";
        if (type == 1) {
            content = "联系商家";
        } else {
            content = "联系平台客服";
        }
        DialogHelper.showDialog(context, new CommonDialog.ConfirmListener() {
            @Override
            public void onConfirm() {
                // Dialog type 2 maps to chat type 1, which opens customer service. Dialog type 1
                // maps to chat type 2, the private shop chat. The two branches differ only in the
                // chat type they pass.
                if (type == 2) {
                    if (SharedPreferencesUtils.getInstance(context).getUserId() != null && !SharedPreferencesUtils.getInstance(context).getUserId().equals("")) {
                        // Without a cached token a new one is requested. showOrderUploadToken receives
                        // it with the same chat type, saves it and connects.
                        if (StringUtils2.isEmpty(SharedPreferencesUtils.getInstance(context).getUserChatToken())) {
                            getTokenRequest getTokenRequest = new getTokenRequest();
                            getTokenRequest.setUserId(SharedPreferencesUtils.getInstance(context).getUserId());
                            getTokenRequest.setName(SharedPreferencesUtils.getInstance(context).getUserName());
                            getTokenRequest.setPortraitUri("");
                            presenter.requestChatToken(getTokenRequest, 1);
                        } else {
                            connectRongIm(SharedPreferencesUtils.getInstance(context).getUserChatToken(), 1);
                        }
                    } else {
                        // A null or empty stored user id counts as logged out, so the user is sent
                        // to LoginActivity and no chat starts.
                        ActivityLauncher.start(context, LoginActivity.class, "api");
                    }
                } else {
                    if (SharedPreferencesUtils.getInstance(context).getUserId() != null && !SharedPreferencesUtils.getInstance(context).getUserId().equals("")) {
                        if (StringUtils2.isEmpty(SharedPreferencesUtils.getInstance(context).getUserChatToken())) {
                            getTokenRequest getTokenRequest = new getTokenRequest();
                            getTokenRequest.setUserId(SharedPreferencesUtils.getInstance(context).getUserId());
                            getTokenRequest.setName(SharedPreferencesUtils.getInstance(context).getUserName());
                            getTokenRequest.setPortraitUri("");
                            presenter.requestChatToken(getTokenRequest, 2);
                        } else {
                            connectRongIm(SharedPreferencesUtils.getInstance(context).getUserChatToken(), 2);
                        }

                    } else {
                        ActivityLauncher.start(context, LoginActivity.class, "api");
                    }
                }
            }
        }, content, "取消", "确定");
    }

    private void connectRongIm(String token, final int chatType) {
        // The loading indicator is hidden even when the process check below skips the connection.
        hideLoading();
        //仅在主进程中连接融云
        if (getApplicationInfo().packageName.equals(Application.getProcessName(getApplicationContext()))) {

            // The connection runs asynchronously. The chat is opened only from onSuccess, and both
            // error paths request a fresh token with the same chatType.
            RongIM.connect(token, new RongIMClient.ConnectCallback() {
                @Override
                public void onSuccess(Object o) {
                    // The success object is cast to String. The handler does not use it afterward.
                    String data = (String) o;
                    handleConnected(data);
                }

                public void handleConnected(String data) {
                    switch (chatType) {
                        case 1:
                            // Opens the customer-service chat with fixed id "service" and a
                            // nickname built into the info object.
                            CSCustomServiceInfo info = new CSCustomServiceInfo.Builder().nickName("融云").build();
                            RongIM.getInstance().startCustomerServiceChat(OrdersFreeDetailActivity.this,
                                    "service", "在线客服", info);
                            break;
                        case 2:
                            // A one-element array serves as a mutable flag, since the anonymous
                            // callback can only capture effectively final locals.
                            final boolean[] isShow = {false};
                            if (orderDetail != null) {
                                // Fetches up to 10 recent messages from the private conversation
                                // so the current product is not sent twice. The conversation is
                                // started right after this call returns, without waiting for the
                                // result.
                                RongIM.getInstance().getLatestMessages(Conversation.ConversationType.PRIVATE, "121",
                                        10, new RongIMClient.ResultCallback() {
                                            @Override
                                            public void onSuccess(Object o) {
                                                List<Message> messages = (List<Message>) o;
                                                handleMessages(messages);

                                            }

                                            public void handleMessages(List<Message> messages) {
                                                if (messages != null && messages.size() > 0) {
                                                    try {
                                                        for (int i = 0; i < messages.size(); i++) {
                                                            if (messages.get(i).getContent() instanceof TestMessage) {
                                                                TestMessage testMessage = (TestMessage) messages.get(i).getContent();
                                                                ExtraMessage extraMessage = new Gson().fromJson(testMessage.getExtra(), ExtraMessage.class);
                                                                // A match needs a TestMessage whose Gson-parsed
                                                                // extra has the same product id as the first order
                                                                // item. The first match stops the scan.
                                                                if (extraMessage != null && orderDetail.getOrderItems() != null && orderDetail.getOrderItems().get(0) != null && orderDetail.getOrderItems().get(0).getProduct() != null && extraMessage.getProductId() == orderDetail.getOrderItems().get(0).getProduct().getId()) {
                                                                    isShow[0] = true;
                                                                    break;
                                                                }
                                                            }
                                                        }
                                                        // The product card is sent only if no match was
                                                        // found. An empty or null history always sends it.
                                                        if (!isShow[0])
                                                            sendProductMessage();
                                                    } catch (Exception e) {
                                                        e.printStackTrace();
                                                    }
                                                } else {
                                                    sendProductMessage();
                                                }
                                            }

                                            @Override
                                            public void onError(RongIMClient.ErrorCode errorCode) {

                                            }
                                        });
                                // The shop id travels in the bundle so the conversation screen can
                                // use it.
                                Bundle bundle = new Bundle();
                                bundle.putInt("shopId", orderDetail.getShopId());
                                RongIM.getInstance().startConversation(context, Conversation.ConversationType.PRIVATE, "121", "商家客服", bundle);
                            }
                            break;
                    }
                    // Runs after either chat type, and after the case 2 branch that does nothing
                    // when orderDetail is null.
                    showContent();
                }

                @Override
                public void onError(RongIMClient.ErrorCode errorCode) {
                    // On a connect error a fresh token is requested with the same chat type. The
                    // reply goes through showOrderUploadToken, which saves the token and calls
                    // connectRongIm again.
                    getTokenRequest getTokenRequest = new getTokenRequest();
                    getTokenRequest.setUserId(SharedPreferencesUtils.getInstance(context).getUserId());
                    getTokenRequest.setName(SharedPreferencesUtils.getInstance(context).getUserName());
                    getTokenRequest.setPortraitUri("");
                    presenter.requestChatToken(getTokenRequest, chatType);
                }

                @Override
                public void onTokenIncorrect() {
                    // A wrong token is handled exactly like a connect error, so a fresh token is
                    // requested.
                    onError(RongIMClient.ErrorCode.RC_CONN_USER_OR_PASSWD_ERROR);
                }
            });
        }
    }

    /**
     * 发送商品消息
     */
    private void sendProductMessage() {
        // Only the first order item's product is described in the card, so this path assumes the
        // order has at least one item.
        OrderDetailResponse.OrderItemsBean.ProductBean shopProductsBean = orderDetail.getOrderItems().get(0).getProduct();
        TestMessage myTextMessage = TestMessage.obtain(shopProductsBean.getName());
        ExtraMessage extraMessage = new ExtraMessage();
        if (shopProductsBean.getData() != null) {
            extraMessage.setImageUrl(shopProductsBean.getData().getFront());
        }
        extraMessage.setName(shopProductsBean.getName());
        extraMessage.setSubject(shopProductsBean.getBrief());
        extraMessage.setType("GN:ProductMsg");
        // The sold price is divided by 100.0 into a decimal string, so 2590 becomes "25.9".
        extraMessage.setPrice("" + shopProductsBean.getSoldPrice() / 100.0);
        extraMessage.setProductId(shopProductsBean.getId());
        extraMessage.setShopId(shopProductsBean.getShopId());
        // A price id is added only when the item has a price entry. Otherwise the field is left
        // unset.
        if (orderDetail.getOrderItems().get(0).getPrice() != null)
            extraMessage.setPriceId(orderDetail.getOrderItems().get(0).getPrice().getId());
        myTextMessage.setExtra(new Gson().toJson(extraMessage));
        // The card goes to the same private target as the history check. The object name is set to
        // the product id's string form.
        Message myMessage = Message.obtain("121", Conversation.ConversationType.PRIVATE, myTextMessage);
        myMessage.setObjectName(shopProductsBean.getId() + "");
        RongIM.getInstance().sendMessage(myMessage, null, null, new IRongCallback.ISendMessageCallback() {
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

    private void openLogisticsDetail() {
        // Passes the list item from the intent, not the loaded detail, so the logistics screen
        // gets the data the order list supplied.
        ActivityLauncher.startWithData(context, LogistiscsDetailActivity.class, order, 1);
    }

}
