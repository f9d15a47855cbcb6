/*
 * Shows one after-sale request for an order and lets the buyer act on it. The order id comes from
 * the launching intent, and each onResume asks the presenter to load the detail. showApplyDetail
 * then stores it in applyDetail, sets the status icon, hint and section visibility, fills the text
 * fields and lists the order items. Buttons open logistics entry, a logistics view built from the
 * first item, or a chat. A chat passes through a confirm dialog, a login check, an optional
 * chat-token request that returns in showUploadToken, and a RongIM connect. Type 1 then opens
 * customer service; type 2 opens a private conversation and first posts a product card unless a
 * recent message already carries that product.
 */
package com.sytevel.up.ui.module.shopcar.activity;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.google.gson.Gson;
import com.sytevel.lib_base.base.BaseActivity;
import com.sytevel.lib_base.views.dialog.CommonDialog;
import com.sytevel.lib_commom.helper.ActivityLauncher;
import com.sytevel.lib_commom.helper.DialogHelper;
import com.sytevel.lib_commom.api.chat.request.getTokenRequest;
import com.sytevel.lib_commom.api.chat.response.GetTokenResponse;
import com.sytevel.lib_commom.api.sytevel.order.response.OrderDetailResponse;
import com.sytevel.lib_commom.api.sytevel.order.response.OrdersResponse;
import com.sytevel.lib_commom.api.newApi.request.ApplyAfterRequest;
import com.sytevel.lib_commom.api.newApi.response.ApplyAfterListResponse;
import com.sytevel.lib_commom.api.newApi.response.ApplyAfterResonResponse;
import com.sytevel.lib_commom.api.newApi.response.ApplyDetailResponse;
import com.sytevel.lib_commom.api.newApi.response.ApplyLogisListResponse;
import com.sytevel.lib_commom.api.newApi.response.OssFileResponse;
import com.sytevel.lib_utils.StringUtils2;
import com.sytevel.lib_utils.view.ViewUtils;
import com.sytevel.net.utils.SharedPreferencesUtils;
import com.sytevel.up.Application;
import com.sytevel.up.R;
import com.sytevel.up.ui.chat.TestMessage;
import com.sytevel.up.ui.chat.message.ExtraMessage;
import com.sytevel.up.ui.module.center.activity.LoginActivity;
import com.sytevel.up.ui.module.shopcar.adapter.ApplyDetialAdapter;
import com.sytevel.up.ui.module.shopcar.model.ApplyAfterApi;
import com.sytevel.up.ui.module.shopcar.presenter.ApplyAfterPresenter;
import com.sytevel.up.ui.module.shopcar.view.AfterSaleView;

import io.rong.imkit.RongIM;
import io.rong.imlib.IRongCallback;
import io.rong.imlib.RongIMClient;
import io.rong.imlib.model.CSCustomServiceInfo;
import io.rong.imlib.model.Conversation;
import io.rong.imlib.model.Message;

import java.util.ArrayList;
import java.util.List;

/**
 * The AfterSaleView callbacks for reasons, logistics lists, messages, list results and uploads
 * have empty bodies here. Only showApplyDetail and showUploadToken feed this screen.
 */
public class AfterSaleDetailActivity extends BaseActivity<ApplyAfterPresenter, ApplyAfterApi> implements AfterSaleView {
    @BindView(R.id.iv_apply_status)
    ImageView ivApplyStatus;
    @BindView(R.id.tv_apply_time)
    TextView tvApplyTime;
    @BindView(R.id.tv_back_count)
    TextView tvBackCount;
    @BindView(R.id.tv_back_price)
    TextView tvBackPrice;
    @BindView(R.id.tv_back_allprice)
    TextView backAllPrice;
    @BindView(R.id.tv_back_final_price)
    TextView finalAllPrice;
    @BindView(R.id.tv_reduce)
    TextView tvBackReduce;
    @BindView(R.id.tv_apply_hint)
    TextView tvApplyHint;
    @BindView(R.id.tv_refuse)
    TextView tvRefuse;
    @BindView(R.id.tv_reciver_address)
    TextView tvReciverAddress;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.tv_apply_ordernum)
    TextView tvApplyOrdernum;
    @BindView(R.id.tv_back_pay_time)
    TextView tvBackpayTime;
    @BindView(R.id.ll_back_pay)
    LinearLayout llBackPay;
    @BindView(R.id.ll_pay_back_status)
    LinearLayout llPaybackStatus;
    @BindView(R.id.tv_logistics_name)
    TextView tvLogisticsName;
    @BindView(R.id.tv_logistics_number)
    TextView tvLogisticsNumber;
    @BindView(R.id.rl_input_logists)
    RelativeLayout rlInputLogists;
    @BindView(R.id.ll_have_logistics)
    LinearLayout llHaveLogistics;
    @BindView(R.id.ll_back_time)
    LinearLayout llBackTime;
    @BindView(R.id.ll_back_address)
    LinearLayout llBackAddress;
    @BindView(R.id.ll_refuse)
    LinearLayout llRefuse;
    /**
     * Read once in initView and reused by every reload, by the logistics screens and as the serial
     * number of the freight order. It stays null if the intent lacks the extra.
     */
    private String orderId;
    /**
     * Null until the first showApplyDetail. The freight button, the type-2 chat and
     * sendProductMessage all read its first order item.
     */
    private ApplyDetailResponse applyDetail;
    /**
     * Limits reconnects to one token re-request per confirmed chat attempt. It is cleared on each
     * dialog confirm and set on the first connect error.
     */
    private boolean tokenRefreshed = false;

    @Override
    public int getLayoutId() {
        return R.layout.activity_after_sale_detail;
    }

    @Override
    public void initModel() {
        model=new ApplyAfterApi();
    }

    @Override
    public void initPresenter() {
        // The presenter is built with model, so initModel must already have set it when this runs.
        presenter=new ApplyAfterPresenter(getClass().getName(),this,model,this);
    }

    @Override
    public void onResume() {
        super.onResume();
        // The detail is reloaded on every resume, not only on create, so the status and logistics
        // shown are refreshed after returning from LogisticsActivity.
        ApplyAfterRequest request=new ApplyAfterRequest();
        request.setOrderid(orderId);
        presenter.loadApplyDetail(request);

    }

    @Override
    public void initView() {
        setTitleText("");
        if(getIntent()!=null){
           // If the extra is missing, orderId stays null and that null goes into each detail
           // request.
           orderId= getIntent().getStringExtra(ActivityLauncher.EXTRA_ORDER_ID);
        }

    }

    @Override
    public void showApplyReasons(List<ApplyAfterResonResponse> responses) {

    }

    @Override
    public void showLogisticsList(List<ApplyLogisListResponse> responses) {

    }

    @Override
    public void showAfterSaleMessage(String reson) {

    }

    @Override
    public void showApplyAfterList(ApplyAfterListResponse response, int id) {

    }
  /**
   * Fills the plain text fields. Fee values are divided by 100.0 and shown through
   * double-to-string conversion, so 2550 shows as "25.5" and 2500 as "25.0".
   */
  private void bindDetailInfo(ApplyDetailResponse response){
      ViewUtils.setViewText(tvApplyTime,response.getCreateTime());
      // Shows the number of order item entries, not a quantity sum: a list of 3 items shows "3".
      // The call needs a non-null list.
      ViewUtils.setViewText(tvBackCount,response.getOrderItemList().size()+"");
      ViewUtils.setViewText(tvBackPrice,response.getApplyFee()/100.0+"");
      ViewUtils.setViewText(backAllPrice,response.getFinalFee()/100.0+"");
      ViewUtils.setViewText(finalAllPrice,response.getApplyFee()/100.0+"");
      ViewUtils.setViewText(tvBackReduce,response.getReason());
      ViewUtils.setViewText(tvRefuse,response.getRejectReason());
      ViewUtils.setViewText(tvReciverAddress,response.getShopRefundAddress());
      ViewUtils.setViewText(tvApplyOrdernum,response.getSerialNum());
      ViewUtils.setViewText(tvBackpayTime,response.getHandleTime());
  }
    /**
     * Picks the status icon and hint and shows or hides sections by the status string. A status
     * with no case leaves the layout's default visibility and hint. Sections are never reset
     * between calls, so each case sets only what it needs.
     */
    private void bindStatus(ApplyDetailResponse response){
        switch (response.getStatus()){
            //申请中
            case "APPLY":
                ivApplyStatus.setImageResource(R.mipmap.icon_apply_submit);
                tvApplyHint.setText("若长时间未通过，请联系商家");
                break;
            case "ACCEPTED":
                ivApplyStatus.setImageResource(R.mipmap.icon_back_price);
                ViewUtils.setViewVisibility(tvApplyHint,View.GONE);
                break;
            case "WAIT_CONFIRM_RECEIVE":
                    // equals is called on the refund type, so it must be non-null in this status.
                    // Only MONEY_PRODUCT goes through the return-shipment path; every other type
                    // shows the refund-payment sections.
                    if(response.getRefundType().equals("MONEY_PRODUCT")) {
                        ivApplyStatus.setImageResource(R.mipmap.icon_input_logistics);
                        tvApplyHint.setText("请7天内退还商品");
                        // Logistics count as entered when the delivery name is non-null and the
                        // serial number is non-empty. The serial number must then be non-null.
                        // Otherwise the refund address and the row that opens logistics entry are
                        // shown.
                        if(response.getDeliveryName()!=null&&!response.getDeliverySerialNo().isEmpty()){
                            ViewUtils.setViewText(tvLogisticsName,response.getDeliveryName());
                            ViewUtils.setViewText(tvLogisticsNumber,response.getDeliverySerialNo());
                           llHaveLogistics.setVisibility(View.VISIBLE);
                            llBackAddress.setVisibility(View.GONE);
                            rlInputLogists.setVisibility(View.GONE);
                        }else{
                            llBackAddress.setVisibility(View.VISIBLE);
                            rlInputLogists.setVisibility(View.VISIBLE);
                        }

                    }else{
                        llPaybackStatus.setVisibility(View.VISIBLE);
                        llBackPay.setVisibility(View.VISIBLE);
                        ivApplyStatus.setImageResource(R.mipmap.icon_bank_back_pay);
                        tvApplyHint.setVisibility(View.GONE);

                    }
                break;
            //待买家寄回物品
            case "WAIT_LOGISTICS":
                // Same branching as WAIT_CONFIRM_RECEIVE: for a MONEY_PRODUCT refund, entered
                // logistics replace the address and input row; other refund types show the payment
                // sections.
                if(response.getRefundType().equals("MONEY_PRODUCT")) {
                    ivApplyStatus.setImageResource(R.mipmap.icon_input_logistics);
                    tvApplyHint.setText("请7天内退还商品");
                    if(response.getDeliveryName()!=null&&!response.getDeliverySerialNo().isEmpty()){
                        ViewUtils.setViewText(tvLogisticsName,response.getDeliveryName());
                        ViewUtils.setViewText(tvLogisticsNumber,response.getDeliverySerialNo());
                        llHaveLogistics.setVisibility(View.VISIBLE);
                        llBackAddress.setVisibility(View.GONE);
                        rlInputLogists.setVisibility(View.GONE);
                    }else{
                        llBackAddress.setVisibility(View.VISIBLE);
                        rlInputLogists.setVisibility(View.VISIBLE);
                    }

                }else{
                    llPaybackStatus.setVisibility(View.VISIBLE);
                    llBackPay.setVisibility(View.VISIBLE);
                    ivApplyStatus.setImageResource(R.mipmap.icon_bank_back_pay);
                    tvApplyHint.setVisibility(View.GONE);

                }
                break;
            //卖家退款
            case "CONFIRM_RECEIVE":
                ivApplyStatus.setImageResource(R.mipmap.icon_sale_back_pay);
                tvApplyHint.setText("显示时间 服务器暂时未给");
                break;
            //退款中
            case "REFUNDING":
                ivApplyStatus.setImageResource(R.mipmap.icon_apply_submit);
                tvApplyHint.setText("若长时间未通过，请联系商家");
                break;
            //退款成功
            case "SUCCESS":
                llPaybackStatus.setVisibility(View.VISIBLE);
                llBackPay.setVisibility(View.VISIBLE);
                ivApplyStatus.setImageResource(R.mipmap.icon_back_pay_success);
                tvApplyHint.setVisibility(View.GONE);
                break;
            //申请拒绝
            case "REJECTED":
                // For a rejection, the refuse-reason block is shown and the address, logistics and
                // payment blocks are hidden.
                ivApplyStatus.setImageResource(R.mipmap.icon_apply_reson);
                llBackAddress.setVisibility(View.GONE);
                llRefuse.setVisibility(View.VISIBLE);
                llHaveLogistics.setVisibility(View.GONE);
                llBackPay.setVisibility(View.GONE);
                tvApplyHint.setText("可以联系商家进行协商");
                break;
            case "REFUND_EXCEPTION":
                // Shows the payment block, hides the others and clears the hint text.
                ivApplyStatus.setImageResource(R.mipmap.icon_apply_exception);
                llBackAddress.setVisibility(View.GONE);
                llBackPay.setVisibility(View.VISIBLE);
                llRefuse.setVisibility(View.GONE);
                llHaveLogistics.setVisibility(View.GONE);
                tvApplyHint.setText("");
                break;
        }
    }
    @Override
    public void showApplyDetail(ApplyDetailResponse response) {
        // Stored before anything else so the click handlers and chat callbacks can read the latest
        // detail.
        applyDetail=response;
bindStatus(response);
        bindDetailInfo(response);
        // Each item is stamped with the request's overall status so ApplyDetialAdapter rows can
        // show it. For example, a REJECTED request marks all its items REJECTED.
        for(int i=0;i<response.getOrderItemList().size();i++){
            response.getOrderItemList().get(i).setStatus(response.getStatus());
        }
      // Vertical scrolling is switched off on this layout manager, so the item list does not
      // scroll by itself.
      LinearLayoutManager layoutManager=new LinearLayoutManager(this.getParent(),LinearLayoutManager.VERTICAL,false){
          @Override
          public boolean canScrollVertically() {
              return false;
          }
      };
        recyclerView.setLayoutManager(layoutManager);
        // A new adapter and layout manager are set on every load, so a reload on resume replaces
        // the whole list.
        recyclerView.setAdapter(new ApplyDetialAdapter(context,response.getOrderItemList()));
    }

    @Override
    public void onImageUploaded(OssFileResponse response, String path, String tag, OrderDetailResponse detail, int id) {

    }


    @OnClick({R.id.btn_contact,R.id.ll_share_btn,R.id.rl_input_logists,R.id.freight_btn})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            //联系客服
            case R.id.btn_contact:
              startChat(1);

                break;
            case R.id.freight_btn:
                // Builds a minimal order holding one item, with the first product's front image
                // and name, because LogistiscsDetailActivity is started with an
                // OrdersResponse.ListBean rather than the after-sale detail.
                OrdersResponse.ListBean orders=new OrdersResponse.ListBean();
                List<OrdersResponse.ListBean.OrderItemsBean> orderItems=new ArrayList<>();
                OrdersResponse.ListBean.OrderItemsBean item=new OrdersResponse.ListBean.OrderItemsBean();
                List<String>imgs=new ArrayList<>();
                OrdersResponse.ListBean.OrderItemsBean.ProductBean product=new OrdersResponse.ListBean.OrderItemsBean.ProductBean();
                OrdersResponse.ListBean.OrderItemsBean.ProductBean.DeataBean deata=new OrdersResponse.ListBean.OrderItemsBean.ProductBean.DeataBean();
                // Reads applyDetail's first item, so this needs a loaded detail with at least one
                // order item whose product and data are non-null.
                deata.setFront(applyDetail.getOrderItemList().get(0).getProduct().getData().getFront());
                product.setData(deata);
                product.setName(applyDetail.getOrderItemList().get(0).getProduct().getName());
                imgs.add(applyDetail.getOrderItemList().get(0).getProduct().getData().getFront());
                item.setImgs(imgs);
                item.setProduct(product);
                orderItems.add(item);
                // The after-sale orderId is passed in as the order's serial number.
                orders.setSerialNum(orderId);
                orders.setOrderItems(orderItems);
               ActivityLauncher.startWithData(this,LogistiscsDetailActivity.class,orders,2);

                break;
            //填写物流信息
            case R.id.rl_input_logists:
             // Only the order id is passed, with 1 as the last argument. The freight button above
             // passes 2.
             ActivityLauncher.startWithData(this,LogisticsActivity.class,orderId,1);
                break;
                //退货协商
            case R.id.ll_share_btn:
               startChat(2);
                break;

        }
    }

    /**
     * id 1 means customer service and id 2 means the shop conversation. The same number later
     * selects the branch in handleConnected. Nothing connects until the dialog is confirmed.
     */
    private void startChat(int id) {
        String message="";
        if(id==1){
             message="";
        }else{
             message="";

        }
        DialogHelper.showDialog(context, new CommonDialog.ConfirmListener() {
            @Override public void onConfirm() {
                // Cleared on each confirm so a new attempt may again re-request a token once after
                // a connect error.
                tokenRefreshed = false;
                if(id==1) {
                    // A null or empty stored user id counts as logged out and opens LoginActivity
                    // instead of a chat.
                    if(SharedPreferencesUtils.getInstance(context).getUserId()!=null&&!SharedPreferencesUtils.getInstance(context).getUserId().equals("")){
                        // With no cached chat token, one is requested and passed on later through
                        // showUploadToken. With a cached token, the connect happens right away.
                        if (StringUtils2.isEmpty(SharedPreferencesUtils.getInstance(context).getUserChatToken())) {
                            getTokenRequest getTokenRequest = new getTokenRequest();
                            getTokenRequest.setUserId(SharedPreferencesUtils.getInstance(context).getUserId());
                            getTokenRequest.setName(SharedPreferencesUtils.getInstance(context).getUserName());
                            getTokenRequest.setPortraitUri("");
                            presenter.requestToken(getTokenRequest, 1);
                        }else{
                            connectRongIm(SharedPreferencesUtils.getInstance(context).getUserChatToken(),1);
                        }
                    }else{
                        ActivityLauncher.start(context,LoginActivity.class,"api");
                    }
                }else{
                  // Same logic as the id 1 branch, but carries 2 through the token request or
                  // connect so the shop chat opens.
                  if(SharedPreferencesUtils.getInstance(context).getUserId()!=null&&!SharedPreferencesUtils.getInstance(context).getUserId().equals("")){
                      if (StringUtils2.isEmpty(SharedPreferencesUtils.getInstance(context).getUserChatToken())) {
                          getTokenRequest getTokenRequest = new getTokenRequest();
                          getTokenRequest.setUserId(SharedPreferencesUtils.getInstance(context).getUserId());
                          getTokenRequest.setName(SharedPreferencesUtils.getInstance(context).getUserName());
                          getTokenRequest.setPortraitUri("");
                          presenter.requestToken(getTokenRequest, 2);
                      }else{
                          connectRongIm(SharedPreferencesUtils.getInstance(context).getUserChatToken(),2);
                      }
                  }else{
                      ActivityLauncher.start(context,LoginActivity.class,"api");
                  }

                }
            }
        },message, "", "");
    }

    @Override
    public void showUploadToken(GetTokenResponse info, int format) {
        // A null response does nothing, leaving no chat open. A non-null token is cached before
        // connecting, so later attempts can skip the request. format becomes the chat type.
        if (info != null) {
            SharedPreferencesUtils.getInstance(context).saveUserChatToken(info.getToken());
            connectRongIm(info.getToken(),format);

        }
    }
    private void connectRongIm(String token,int type) {
        //建立与融云服务并接收服务器推送的消息
        hideLoading();
        // Connects only when the current process name equals the app's package name. In any other
        // process nothing happens after hideLoading.
        if (getApplicationInfo().packageName.equals(Application.getProcessName(getApplicationContext()))) {
            RongIM.connect(token, new RongIMClient.ConnectCallback() {
                @Override
                public void onTokenIncorrect() {
                    // A bad token takes the same path as other errors, so it also triggers one
                    // token re-request.
                    onError(RongIMClient.ErrorCode.RC_CONN_USER_OR_PASSWD_ERROR);
                }

                @Override
                public void onSuccess(Object userId) {
                    handleConnected((String) userId);
                }

                @Override
                public void onError(RongIMClient.ErrorCode errorCode) {
                    // After one refresh, a second error stops here, so a failing token cannot loop
                    // through requestToken and connect forever.
                    if (tokenRefreshed) {
                        return;
                    }
                    tokenRefreshed = true;
                    getTokenRequest getTokenRequest = new getTokenRequest();
                    getTokenRequest.setUserId(SharedPreferencesUtils.getInstance(context).getUserId());
                    getTokenRequest.setName(SharedPreferencesUtils.getInstance(context).getUserName());
                    getTokenRequest.setPortraitUri("");
                    presenter.requestToken(getTokenRequest, type);
                }

                //成功匹配，连接融云服务器
                public void handleConnected(String userId) {
                    // Runs only after a successful connect. The type is the id first given to
                    // startChat.
                    switch (type){
                        case 1:
                            CSCustomServiceInfo csInfo = new CSCustomServiceInfo.Builder().nickName("").build();
                            RongIM.getInstance().startCustomerServiceChat(AfterSaleDetailActivity.this,"service", "", csInfo);
                            break;
                        case 2:
                            //卖家店铺聊天id:121
                            final boolean[] isorderCount = {false};
                            if(applyDetail!=null){
                                // Fetches up to 10 latest messages of the private conversation
                                // "121". The callback runs later, so the conversation below is
                                // started without waiting for it.
                                RongIM.getInstance().getLatestMessages(Conversation.ConversationType.PRIVATE, "121", 10, new RongIMClient.ResultCallback() {
                                    @Override
                                    public void onSuccess(Object of) {
                                        handleMessages((List) of);

                                    }
                                    public void handleMessages(List<Message> messages){
                                        // A null or empty history always posts the product card.
                                        // Otherwise the card is posted only when no matching
                                        // message is found.
                                        if (messages != null&&messages.size()>0) {

                                            try {
                                                for (int i=0;i<messages.size();i++) {
                                                    if(messages.get(i).getContent() instanceof TestMessage){
                                                        TestMessage message=(TestMessage)messages.get(i).getContent();
                                                        // Only TestMessage contents are checked; their extra
                                                        // JSON is parsed back into the ExtraMessage that
                                                        // sendProductMessage wrote.
                                                        ExtraMessage extraMessage=new Gson().fromJson(message.getExtra(),ExtraMessage.class);
                                                        if(extraMessage!=null&&applyDetail.getOrderItemList()!=null&&applyDetail.getOrderItemList().get(0)!=null&&applyDetail.getOrderItemList().get(0).getProduct()!=null){
                                                            // Match on product id only. If a recent card has id
                                                            // 42 and the first order item's product id is 42, no
                                                            // new card is sent.
                                                            if(extraMessage.getProductId()==applyDetail.getOrderItemList().get(0).getProduct().getId()){
                                                                isorderCount[0] =true;
                                                                break;

                                                            }
                                                        }
                                                    }
                                                }
                                                if(!isorderCount[0]){
                                                    sendProductMessage();
                                                }

                                            }catch (Exception e){
                                                // Any exception while parsing or comparing is
                                                // printed, and no card is sent for this attempt.
                                                e.printStackTrace();
                                            }
                                        }else{
                                            sendProductMessage();
                                        }
                                    }

                                    @Override
                                    public void onError(RongIMClient.ErrorCode e) {

                                    }


                                });
                                // The shop id from the detail goes into the bundle for the private
                                // conversation "121".
                                Bundle bundle=new Bundle();
                                bundle.putInt("shopId",applyDetail.getShopId());
                                RongIM.getInstance().startConversation(context, Conversation.ConversationType.PRIVATE, "121", "",bundle);
                            }
                            break;

                    }
                   // Runs for both chat types once handleConnected has run. It ends the loading
                   // state that hideLoading began.
                   AfterSaleDetailActivity.this.showContent();
                }
              });

        }
    }
    private void sendProductMessage(){
        // Always describes the first order item. A detail with no items cannot build a card.
        ApplyDetailResponse.OrderItemListBean.ProductBean  product=  applyDetail.getOrderItemList().get(0).getProduct();
        TestMessage testMessage = TestMessage.obtain(product.getName());
        ExtraMessage extraMessage = new ExtraMessage();
        // The image URL is set only when product data exists; the remaining fields are always
        // filled.
        if (product.getData()!= null) {
            extraMessage.setImageUrl(product.getData().getFront());
        }
        extraMessage.setName(product.getName());
        extraMessage.setSubject(product.getName());
        extraMessage.setType("GN:ProductMsg");
        // The sold price is turned from the stored integer into a decimal string: 1999 becomes
        // "19.99".
        extraMessage.setPrice(product.getSoldPrice() / 100.0 + "");
        extraMessage.setProductId(product.getId());
        extraMessage.setShopId(product.getShopId());
        // A price id is added only when the order item has a price object.
        if(applyDetail.getOrderItemList().get(0).getPrice()!=null){
            extraMessage.setPriceId(applyDetail.getOrderItemList().get(0).getPrice().getId());
        }
        // The extra data travels as a JSON string inside the message. handleMessages parses the
        // same format to find earlier cards.
        testMessage.setExtra(new Gson().toJson(extraMessage));
        Message myMessage = Message.obtain("121", Conversation.ConversationType.PRIVATE, testMessage);
        // The object name is set to the product id as text, for example "42".
        myMessage.setObjectName(product.getId() + "");
         // The send callbacks have empty bodies, so success and failure produce no visible effect
         // on this screen.
         RongIM.getInstance().sendMessage(myMessage, null, null, new IRongCallback.ISendMessageCallback() {
            @Override
            public void onAttached(Message message) {
            }

            @Override
            public void onSuccess(Message message) {
                // 发送成功
            }

            @Override
            public void onError(Message message, RongIMClient.ErrorCode errorCode) {
            }
        });
    }
}
