/*
 * Shows one product on a three-page tabbed screen and handles its bottom-bar actions: add to cart,
 * buy now, favourite, share and chat with the shop. initView reads the product id, builds the
 * pager and prepares the cart and favourite requests that later taps reuse. showGoodsDetail stores
 * the loaded detail, which most buttons need before they do anything, and asks the presenter for
 * the shop's chat profile. The first fragment reports the chosen price and quantity through
 * onPriceSelected, which adds to the cart or opens order confirmation. Chat connects the RongIM
 * client, can fall back once to a fresh token through showChatToken, opens the shop conversation
 * and sends a product card when the conversation lacks one.
 */
package com.sytevel.up.ui.module.home.activity;

import android.content.pm.ApplicationInfo;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentStatePagerAdapter;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.google.gson.Gson;
import com.sytevel.lib_base.base.BaseActivity;
import com.sytevel.lib_base.model.ItemDetail;
import com.sytevel.lib_base.payload.EventBusManager;
import com.sytevel.lib_base.weight.ShareDialog;
import com.sytevel.lib_commom.helper.ActivityLauncher;
import com.sytevel.lib_commom.api.chat.request.getTokenRequest;
import com.sytevel.lib_commom.api.chat.response.GetTokenResponse;
import com.sytevel.lib_commom.api.sytevel.goods.response.CommonGoodsDetealResponse;
import com.sytevel.lib_commom.api.sytevel.order.request.OrderBuildRequest;
import com.sytevel.lib_commom.api.newApi.request.AddCollectRequest;
import com.sytevel.lib_commom.api.newApi.request.AddGoodsCarRequest;
import com.sytevel.lib_commom.api.newApi.request.CommonShareRequest;
import com.sytevel.lib_commom.api.newApi.response.ChatShopResponse;
import com.sytevel.lib_commom.api.newApi.response.UpdataShorcartReponse;
import com.sytevel.lib_commom.widget.page.PagerSlidingTabStrip;
import com.sytevel.lib_utils.StringUtils2;
import com.sytevel.lib_utils.ToastUtils;
import com.sytevel.net.utils.SharedPreferencesUtils;
import com.sytevel.up.Application;
import com.sytevel.up.R;
import com.sytevel.up.model.CounterState;
import com.sytevel.up.ui.chat.TestMessage;
import com.sytevel.up.ui.chat.message.ExtraMessage;
import com.sytevel.up.ui.module.center.activity.LoginActivity;
import com.sytevel.up.ui.module.home.remote.ChatCartApi;
import com.sytevel.up.ui.module.home.listener.OnPriceSelectListener;
import com.sytevel.up.ui.module.home.contract.ChatView;
import com.sytevel.up.ui.module.home.fragment.common.CommonGoodsFragment_1;
import com.sytevel.up.ui.module.home.fragment.common.CommonGoodsFragment_2;
import com.sytevel.up.ui.module.home.fragment.common.CommonGoodsFragment_3;
import com.sytevel.up.ui.module.home.presenter.ShopActionPresenter;
import com.sytevel.up.ui.module.shopcar.activity.OrderConfrimActivity;
import com.sytevel.up.ui.module.shopcar.activity.ShopingCartActivity;
import com.sytevel.up.weight.MessageNumView;
import com.sytevel.up.weight.NoScrollViewPager;

import io.rong.imkit.RongIM;
import io.rong.imlib.IRongCallback;
import io.rong.imlib.RongIMClient;
import io.rong.imlib.model.Conversation;
import io.rong.imlib.model.Message;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class CommonGoodsDetealActivity extends BaseActivity<ShopActionPresenter, ChatCartApi> implements ShareDialog.ShareCallback, OnPriceSelectListener, ChatView {

    @BindView(R.id.psts_tabs)
    PagerSlidingTabStrip mTabStrip;
    @BindView(R.id.pager)
    NoScrollViewPager pager;
    @BindView(R.id.mTitles)
    TextView mSecondTitle;
    @BindView(R.id.mCollectView)
    TextView mCollectView;
    @BindView(R.id.mGoodsCar)
    MessageNumView mMessageNumView;

    /**
     * Built again on every share, so each dialog carries the current product and share text.
     */
    private ShareDialog shareDialog;

    /**
     * Also sets the adapter's page count, so it must stay the same length as fragments.
     */
    private String[] titles = {"商品", "详情", "评价"};

    /**
     * Filled by initView in page order. The adapter indexes it by pager position, so its order
     * must match titles.
     */
    private List<Fragment> fragments = new ArrayList<>();

    /**
     * Receives this activity as its price listener. Both buy buttons open a selection through its
     * presenter.
     */
    private CommonGoodsFragment_1 goodsFragment = null;

    /**
     * Stays 0 when neither the intent extra nor the URI supplies an id.
     */
    private int goodsId = 0;

    /**
     * Last price entry reported by the first fragment. buildOrderRequest reads it for the price id
     * and sold price.
     */
    private CommonGoodsDetealResponse.PriceListBean selectedPrice = null;

    /**
     * Last quantity from onPriceSelected. It feeds the cart request, the order item and the order
     * total.
     */
    private int quantity;

    /**
     * Built once in initView. Each price selection overwrites its num and price before any check
     * runs.
     */
    private AddGoodsCarRequest cartRequest = null;

    /**
     * Null until showGoodsDetail runs. While null, the buy, favourite, chat and share actions do
     * nothing.
     */
    private CommonGoodsDetealResponse goodsDetail = null;

    /**
     * Built once with the product id and sent unchanged on every favourite tap.
     */
    private AddCollectRequest collectRequest = null;

    /**
     * Gets no arguments. Its text arrives later through setContent in showGoodsDetail.
     */
    private CommonGoodsFragment_2 descriptionFragment = null;

    /**
     * Null until showChatShop delivers it. While null, startChat skips the self-chat check and
     * handleConnected opens no conversation.
     */
    private ChatShopResponse shopInfo = null;

    /**
     * Lets startChat request a fresh token at most once per chat tap. The chat click resets it.
     */
    private boolean tokenRefreshed = false;

    @Override
    public int getLayoutId() {
        return R.layout.activity_common_goods_deteal;
    }

    @Override
    protected void initTag() {
        super.initTag();
        // The same class name is passed to the presenter as its tag in initPresenter.
        tag = getClass().getName();
    }

    public NoScrollViewPager getPager() {
        return pager;
    }

    public TextView getSecondTitle() {
        return mSecondTitle;
    }

    public PagerSlidingTabStrip getTabStrip() {
        return mTabStrip;
    }


    @Override
    public void initModel() {
        model = new ChatCartApi();
    }

    @Override
    public void initPresenter() {
        // Uses model, so initModel must already have run when this is called.
        presenter = new ShopActionPresenter(getClass().getName(), this, model, this);
    }

    /**
     * Overrides goodsId only when the launch URI has a non-empty data parameter. For example, a
     * URI ending in ?data=42 sets goodsId to 42.
     */
    private void readGoodsIdFromUri() {
        Uri uri = getIntent().getData();
        if (uri != null) {
            String data = uri.getQueryParameter("data");
            if (!TextUtils.isEmpty(data)) {
                goodsId = Integer.valueOf(data);
            }
        }
    }

    @Override
    public void initView() {
        // Reads the intent extra first, with 0 as the default, so an id in a launch URI wins over
        // the extra.
        goodsId = getIntent().getIntExtra(ActivityLauncher.EXTRA_ID, 0);
        readGoodsIdFromUri();
        // The first and third fragments share this one bundle holding the product id.
        Bundle bundle = new Bundle();
        bundle.putInt(ActivityLauncher.EXTRA_ID, goodsId);
        goodsFragment = new CommonGoodsFragment_1();
        goodsFragment.setOnPriceSelectListener(this);
        goodsFragment.setArguments(bundle);
        fragments.add(goodsFragment);

        descriptionFragment = new CommonGoodsFragment_2();
        fragments.add(descriptionFragment);

        CommonGoodsFragment_3 goodsFragment_3 = new CommonGoodsFragment_3();

        goodsFragment_3.setArguments(bundle);
        fragments.add(goodsFragment_3);

        // Attach the adapter before handing the pager to the tab strip, so the strip has pages and
        // titles to show.
        pager.setAdapter(new GoodsPagerAdapter(getSupportFragmentManager()));
        mTabStrip.setViewPager(pager);
        pager.setCurrentItem(0);
        cartRequest = new AddGoodsCarRequest();
        AddGoodsCarRequest.ProductBean bean = new AddGoodsCarRequest.ProductBean();
        bean.setId(goodsId);
        cartRequest.setProduct(bean);
        // These two status and type strings go unchanged into every add-to-cart call.
        cartRequest.setStatus("DOING");
        cartRequest.setProductType("COMMON_PRODUCT");
        String userId = SharedPreferencesUtils.getInstance(context).getUserId();
        // The user id is set only when the stored id parses as an int. Otherwise it stays unset
        // and the stack trace is printed.
        if (!StringUtils2.isEmpty(userId)) {
            try {
                cartRequest.setUserId(Integer.parseInt(userId));
            } catch (NumberFormatException ex) {
                ex.printStackTrace();
            }
        }

        collectRequest = new AddCollectRequest();
        collectRequest.setTargetId(goodsId);
        collectRequest.setType("PRODUCT");
    }

    @OnClick({R.id.top_bar_right_btn, R.id.mGoodsCar, R.id.self_creat_group_Btn, R.id.mCollectView, R.id.mCustomer, R.id.tuxedo_immediately_Btn})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tuxedo_immediately_Btn:
                // Does nothing until the detail has loaded. This button asks the first fragment's
                // presenter for selection 2; the group button below asks for 1.
                if (goodsFragment != null && goodsDetail != null) {
                    goodsFragment.getPresenter().show(2);
                }
                com.analytics.agent.AreaStatistics.onEvent(context, "goods_6");
                com.analytics.agent.AreaStatistics.onEvent(context, "goods_7");
                break;
            case R.id.mCustomer:
                // Logged-in users chat with the token already stored. The fresh-token path runs
                // only after a rejected token or a connect error, once per tap.
                if (SharedPreferencesUtils.getInstance(context).getLoginStatus()) {
                    // A logged-in user whose tap comes before the detail loads gets no chat. A
                    // logged-out user is sent to login.
                    if (goodsDetail != null) {
                        tokenRefreshed = false;
                        startChat(SharedPreferencesUtils.getInstance(context).getUserChatToken());
                    }
                } else {
                    ActivityLauncher.start(context, LoginActivity.class, "api");
                }
                com.analytics.agent.AreaStatistics.onEvent(context, "goods_4");
                break;
            case R.id.mCollectView:
                // The server's answer comes back through showFollowState, which sets the toast and
                // the icon.
                if (goodsDetail != null)
                    presenter.addCollect(collectRequest);
                break;
            case R.id.mGoodsCar:
                ActivityLauncher.start(context, ShopingCartActivity.class);
                com.analytics.agent.AreaStatistics.onEvent(context, "goods_3");
                break;
            case R.id.top_bar_right_btn:
                if (presenter != null) {
                    // The id goes as a string in the params map. The share text comes back through
                    // showChatMessage.
                    CommonShareRequest request = new CommonShareRequest();
                    request.setType("COMMON_PRODUCT");
                    HashMap<String, String> map = new HashMap<>();
                    map.put("id", "" + goodsId);
                    request.setParams(map);
                    presenter.shareGoods(request);
                }
                break;
            case R.id.self_creat_group_Btn:
                if (goodsFragment != null && goodsDetail != null) {
                    goodsFragment.getPresenter().show(1);
                }
                com.analytics.agent.AreaStatistics.onEvent(context, "goods_5");
                com.analytics.agent.AreaStatistics.onEvent(context, "goods_7");
                break;

        }
    }

    public void showGoodsDetail(CommonGoodsDetealResponse detealResponse) {
        // Stored even when null, which turns the detail-gated buttons off again.
        this.goodsDetail = detealResponse;
        if (detealResponse != null) {
            descriptionFragment.setContent(detealResponse.getDescription());
            // Loading the shop here means shopInfo can only arrive after a non-null detail.
            presenter.loadChatShop(detealResponse.getShopId());
        }
        if (detealResponse != null && mCollectView != null) {
            // The icon shows the liked state reported by the server when the detail loads.
            if (detealResponse.isLike()) {
                Drawable icon = context.getResources().getDrawable(R.mipmap.ic_collect);
                mCollectView.setCompoundDrawablesWithIntrinsicBounds(null, icon, null, null);
            } else {
                Drawable icon = context.getResources().getDrawable(R.mipmap.ic_uncollect);
                mCollectView.setCompoundDrawablesWithIntrinsicBounds(null, icon, null, null);
            }
        }
    }

    @Override
    public void onPriceSelected(int quantity, CommonGoodsDetealResponse.PriceListBean bean, int buyWay) {
        //从fragment1处监听购买数量
        this.quantity = quantity;
        this.selectedPrice = bean;
        // Quantity and price go into the shared cart request before validation, so a rejected
        // selection still changes it.
        cartRequest.setNum(this.quantity);
        if (bean != null) {
            AddGoodsCarRequest.PriceBean priceBean = new AddGoodsCarRequest.PriceBean();
            priceBean.setId(bean.getId());
            cartRequest.setPrice(priceBean);
        }
        // Checks run in order: a price entry must be chosen, it must have stock above 0, and the
        // quantity must not be 0. Only then does buyWay decide the action, and any value other
        // than 1 or 2 does nothing.
        if (bean == null) {
            ToastUtils.showToast(context, "请选择商品规格");
        } else {
            if (bean.getNum() <= 0) {
                ToastUtils.showToast(context, "商品库存不足");
            } else {
                if (this.quantity == 0) {
                    ToastUtils.showToast(context, "商品数量不能为零");
                } else {
                    if (buyWay == 1) {
                        // 加入购物车
                        presenter.addToCart(cartRequest);
                    } else if (buyWay == 2) {
                        //立即购买,先判断，如果没登录就去登录
                        if (!TextUtils.isEmpty(SharedPreferencesUtils.getInstance(this).getUserId())) {
                            ActivityLauncher.startWithData(context, OrderConfrimActivity.class, buildOrderRequest(selectedPrice));
                        } else {
                            ActivityLauncher.start(context, LoginActivity.class, "api");
                        }
                    }
                }
            }
        }
    }

    /**
     * Builds an order with one info entry that holds one item: the chosen price id and the current
     * quantity.
     */
    private OrderBuildRequest buildOrderRequest(CommonGoodsDetealResponse.PriceListBean priceBean) {
        OrderBuildRequest request = new OrderBuildRequest();
        List<OrderBuildRequest.OrderInfoListBean> infoListBeans = new ArrayList<>();
        OrderBuildRequest.OrderInfoListBean infoListBean = new OrderBuildRequest.OrderInfoListBean();
        List<OrderBuildRequest.OrderInfoListBean.OrderItemsBean> orderItemsBeans = new ArrayList<>();
        OrderBuildRequest.OrderInfoListBean.OrderItemsBean orderItemsBean = new OrderBuildRequest.OrderInfoListBean.OrderItemsBean();
        OrderBuildRequest.OrderInfoListBean.OrderItemsBean.PriceBean priceBean1 = new OrderBuildRequest.OrderInfoListBean.OrderItemsBean.PriceBean();
        priceBean1.setId(priceBean.getId());
        orderItemsBean.setPrice(priceBean1);
        orderItemsBean.setNum(this.quantity);
        orderItemsBeans.add(orderItemsBean);
        infoListBean.setOrderItems(orderItemsBeans);
        infoListBeans.add(infoListBean);
        request.setOrderInfoList(infoListBeans);
        request.setUserId(SharedPreferencesUtils.getInstance(context).getUserId());
        request.setType("good");
        request.setCount(this.quantity);
        // The sold price is in hundredths, so price 1999 with quantity 3 gives 5997 / 100.0 =
        // 59.97 as the total.
        request.setTotalprice((priceBean.getSoldPrice() * this.quantity) / 100.0D);

        return request;
    }

    @Override
    public void showCartUpdate(UpdataShorcartReponse updataShorcartReponse) {
        // A null response shows nothing. On success the stored cart count is replaced by the
        // server's total, and a CounterState is posted on the event bus.
        if (updataShorcartReponse != null) {
            ToastUtils.showToast(context, "添加成功");
            SharedPreferencesUtils.getInstance(context).saveShopCarNumber(updataShorcartReponse.getTotalCount());
            CounterState state = new CounterState();
            state.setCount(4);
            EventBusManager.getInstance().post(state);
        }
    }

    @Override
    public void showChatToken(GetTokenResponse bean) {
        // Called after the token request in onError. A null response ends the chat attempt with no
        // message.
        if (bean != null) {
            startChat(bean.getToken());
        }
    }

    @Override
    public void showFollowState(Boolean isAdd) {
        // A null result or unbound view changes nothing. true sets the collected icon, false the
        // uncollected one.
        if (isAdd != null && mCollectView != null) {
            if (isAdd) {
                ToastUtils.showToast(this, "收藏成功");
                Drawable icon = context.getResources().getDrawable(R.mipmap.ic_collect);
                mCollectView.setCompoundDrawablesWithIntrinsicBounds(null, icon, null, null);
            } else {
                ToastUtils.showToast(this, "取消收藏");
                Drawable icon = context.getResources().getDrawable(R.mipmap.ic_uncollect);
                mCollectView.setCompoundDrawablesWithIntrinsicBounds(null, icon, null, null);
            }
        }

    }

    @Override
    public void showChatShop(ChatShopResponse response) {
        // A null response keeps any shop profile already stored.
        if (response != null) {
            shopInfo = response;
        }
    }

    @Override
    public void showChatMessage(String shareText) {
        // The share text comes from the presenter. A null text opens no dialog.
        if (shareText != null) {
            showShareDialog(shareText);
        }
    }

    public void showShareDialog(String desc) {
        // Needs the loaded detail for the title, subtitle and image. Without it nothing is shown.
        if (goodsDetail != null) {
            shareDialog = new ShareDialog(context, this, 2, "");
            shareDialog.setShareCallback(this);
            ItemDetail info = new ItemDetail();
            if (goodsDetail.getData() != null) {
                // An image path that already starts with http is used as is. Otherwise it is
                // prefixed with the stored picture base, so a path like img/a.jpg is joined to
                // that base.
                if (goodsDetail.getData().getFront().startsWith("http")) {
                    info.setDetail(goodsDetail.getData().getFront());
                } else {
                    info.setDetail(SharedPreferencesUtils.getInstance(context).getPicConfig() + goodsDetail.getData().getFront());
                }
            }
            info.setSubtitle(goodsDetail.getBrief());
            info.setTitle(goodsDetail.getName());
            info.setSummary(desc);
            shareDialog.setItemDetail(info);
            shareDialog.show();
            shareDialog.prepare();
        }
    }

    @Override
    public void onShareSuccess() {
        ToastUtils.showToast(context, "分享成功");
    }

    @Override
    public void onShareFailed() {
        ToastUtils.showToast(context, "分享失败");
    }

    @Override
    public void onShareCancel() {
        ToastUtils.showToast(context, "分享已取消");
    }

    @Override
    public void onShareStart() {

    }

    private class GoodsPagerAdapter extends FragmentStatePagerAdapter {

        public GoodsPagerAdapter(FragmentManager fm) {
            super(fm);
        }

        @Override
        public Fragment getItem(int position) {
            // Hands back the same fragment instances that initView created, rather than new ones.
            return fragments.get(position);
        }

        @Override
        public int getCount() {
            // Driven by titles, so there are three pages. getItem would fail for an index past the
            // end of fragments.
            return titles.length;
        }

        @Override
        public CharSequence getPageTitle(int position) {
            return titles[position];
        }

        /**
         * Left empty, so the base class does not remove a page's fragment when it leaves the
         * pager's range.
         */
        @Override
        public void destroyItem(ViewGroup container, int position, Object object) {
        }
    }


    private void startChat(String token) {
        if (shopInfo != null) {
            // Compares the shop owner's user id with the stored int user id. A match stops the
            // chat with a toast.
            if (shopInfo.getUserId() == SharedPreferencesUtils.getInstance(context).getUserIdInt()) {
                ToastUtils.showToast(context, "亲,不能跟自己聊天哟~");
                return;
            }
        }
        ApplicationInfo info = this.getApplicationInfo();
        String packageName = info.packageName;
        // Connects only when running in the process named after the package. In any other process
        // the tap does nothing.
        if (packageName.equals(Application.getProcessName(getApplicationContext()))) {
            RongIM.connect(token, new RongIMClient.ConnectCallback() {
                @Override
                public void onTokenIncorrect() {
                    // A rejected token goes through the same one-time token refresh as any other
                    // connect error.
                    onError(RongIMClient.ErrorCode.RC_CONN_USER_OR_PASSWD_ERROR);
                }

                @Override
                public void onSuccess(Object userId) {
                    handleConnected((String) userId);
                }

                public void handleConnected(String s) {
                    if (shopInfo != null) {
                        // A one-element array, so the inner callback can set a flag on a variable
                        // that must be final.
                        final boolean result[] = {false};
                        if (goodsDetail != null) {
                            // Fetches up to the 10 latest messages in the private conversation
                            // with the shop owner.
                            RongIM.getInstance().getLatestMessages(Conversation.ConversationType.PRIVATE, shopInfo.getUserId() + "", 10, new RongIMClient.ResultCallback() {

                                @Override
                                public void onSuccess(Object o) {
                                    handleMessages((List<Message>) o);
                                }

                                @Override
                                public void onError(RongIMClient.ErrorCode errorCode) {

                                }

                                // 会话中还没有该商品的消息时才发送商品卡片
                                public void handleMessages(List<Message> messageList) {
                                    // An empty or null history sends the product card at once.
                                    if (messageList != null && messageList.size() > 0) {
                                        try {
                                            for (int i = 0; i < messageList.size(); i++) {
                                                if (messageList.get(i).getContent() instanceof TestMessage) {
                                                    TestMessage message = (TestMessage) messageList.get(i).getContent();
                                                    ExtraMessage extraMessage = new Gson().fromJson(message.getExtra(), ExtraMessage.class);
                                                    // Only product-card messages are parsed. A card
                                                    // whose productId equals this product's id counts as
                                                    // already sent.
                                                    if (extraMessage != null && extraMessage.getProductId() == goodsDetail.getId()) {
                                                        result[0] = true;
                                                        break;
                                                    }
                                                }
                                            }
                                            if (!result[0]) {
                                                sendProductMessage();
                                            }
                                        } catch (Exception ex) {
                                            ex.printStackTrace();
                                        }
                                    } else {
                                        sendProductMessage();
                                    }
                                }
                            });

                            // The conversation opens right away. The history check and any card
                            // send finish in the background afterwards.
                            Bundle bundle = new Bundle();
                            bundle.putInt("shopId", goodsDetail.getShopId());
                            RongIM.getInstance().startConversation(context, Conversation.ConversationType.PRIVATE, shopInfo.getUserId() + "", shopInfo.getName() + "", bundle);
                        }
                    }
                }


                // On a rejected token or a connect error a fresh token is requested, at most once per
                // chat click. showChatToken receives it and calls startChat again.
                @Override
                public void onError(RongIMClient.ErrorCode errorCode) {
                    if (tokenRefreshed) {
                        return;
                    }
                    tokenRefreshed = true;
                    getTokenRequest request = new getTokenRequest();
                    request.setUserId(SharedPreferencesUtils.getInstance(context).getUserId());
                    request.setName(SharedPreferencesUtils.getInstance(context).getUserName());
                    request.setPortraitUri("");
                    presenter.loadChatToken(request);
                }
            });
        }
    }

    /**
     * Needs goodsDetail and shopInfo to be non-null. Its only caller runs it after checking both.
     */
    private void sendProductMessage() {
        TestMessage message = TestMessage.obtain(goodsDetail.getName());
        ExtraMessage message1 = new ExtraMessage();
        if (goodsDetail.getData() != null) {
            message1.setImageUrl(goodsDetail.getData().getFront());
        }
        message1.setName(goodsDetail.getName());
        message1.setSubject(goodsDetail.getBrief());
        message1.setType("GN:ProductMsg");
        // The sold price is in hundredths, so 1999 goes out as the text "19.99".
        message1.setPrice((goodsDetail.getSoldPrice() / 100.0) + "");
        message1.setProductId(goodsDetail.getId());
        message1.setShopId(goodsDetail.getShopId());
        // Uses the first price entry's id. When the price list is empty, no price id is set.
        if (goodsDetail.getPriceList() != null && goodsDetail.getPriceList().size() > 0)
            message1.setPriceId(goodsDetail.getPriceList().get(0).getId());
        message.setExtra(new Gson().toJson(message1));
        Message msg = Message.obtain(shopInfo.getUserId() + "", Conversation.ConversationType.PRIVATE, message);
        // The object name is set to the product id as text.
        msg.setObjectName(goodsDetail.getId() + "");
        RongIM.getInstance().sendMessage(msg, message1.getName(), message1.getSubject(), new IRongCallback.ISendMessageCallback() {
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
}
