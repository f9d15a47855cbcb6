/*
 * Product detail screen for a group-buy item, with three fragment pages in a swipe pager and a
 * bottom bar for buying alone, starting or joining a group, collecting, sharing and chatting with
 * the shop through RongIM. The first fragment gets the product id and this activity as its
 * callback, and the price selections it reports are checked and turned into an OrderBuildRequest
 * for the order confirmation screen. Results come back through the presenter's ChatRoomView
 * callbacks and the public show methods, which fill the shared fields goods and shop. Most buttons
 * do nothing until showGoods has set goods. Chat also needs shop, which is loaded only after the
 * goods arrive.
 */
package com.sytevel.up.ui.module.home.activity;

import android.net.Uri;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentStatePagerAdapter;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.google.gson.Gson;
import com.sytevel.lib_base.model.ItemDetail;
import com.sytevel.lib_base.base.BaseActivity;
import com.sytevel.lib_base.weight.ShareDialog;
import com.sytevel.lib_commom.helper.ActivityLauncher;
import com.sytevel.lib_commom.api.chat.request.getTokenRequest;
import com.sytevel.lib_commom.api.chat.response.GetTokenResponse;
import com.sytevel.lib_commom.api.sytevel.order.request.OrderBuildRequest;
import com.sytevel.lib_commom.api.newApi.request.AddCollectRequest;
import com.sytevel.lib_commom.api.newApi.request.AddGoodsCarRequest;
import com.sytevel.lib_commom.api.newApi.request.CommonShareRequest;
import com.sytevel.lib_commom.api.newApi.response.ChatShopResponse;
import com.sytevel.lib_commom.api.newApi.response.GroupBuyGoodsResponse;
import com.sytevel.lib_commom.api.newApi.response.OpenGroupDataResponse;
import com.sytevel.lib_commom.widget.page.PagerSlidingTabStrip;
import com.sytevel.lib_utils.PayType;
import com.sytevel.lib_utils.StringUtils2;
import com.sytevel.lib_utils.ToastUtils;
import com.sytevel.lib_utils.format.FormatUtils;
import com.sytevel.lib_utils.view.ViewUtils;
import com.sytevel.net.utils.SharedPreferencesUtils;
import com.sytevel.up.Application;
import com.sytevel.up.R;
import com.sytevel.up.ui.chat.TestMessage;
import com.sytevel.up.ui.chat.message.ExtraMessage;
import com.sytevel.up.ui.module.center.activity.LoginActivity;
import com.sytevel.up.ui.module.home.adapter.GroupItemAdapter;
import com.sytevel.up.ui.module.home.listener.OnGroupBuyPriceListener;
import com.sytevel.up.ui.module.home.contract.ChatRoomView;
import com.sytevel.up.ui.module.home.presenter.ChatSharePresenter;
import com.sytevel.up.ui.module.home.remote.TokenCollectApi;
import com.sytevel.up.ui.module.home.fragment.groupbuy.GroupBuyFragment_1;
import com.sytevel.up.ui.module.home.fragment.groupbuy.GroupBuyFragment_2;
import com.sytevel.up.ui.module.home.fragment.groupbuy.GroupBuyFragment_3;
import com.sytevel.up.ui.module.shopcar.activity.OrderConfrimActivity;
import com.sytevel.up.ui.module.shopcar.listener.GroupOpenListener;
import com.sytevel.up.weight.NoScrollViewPager;

import io.rong.imkit.RongIM;
import io.rong.imlib.IRongCallback;
import io.rong.imlib.RongIMClient;
import io.rong.imlib.model.Conversation;
import io.rong.imlib.model.Message;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * initPresenter reads the model field, so it depends on initModel having set it first; the
 * listener interfaces let fragments, the group list adapter and the share dialog report back here.
 */
public class GroupBuyActivity extends BaseActivity<ChatSharePresenter,TokenCollectApi> implements
        ShareDialog.ShareCallback, OnGroupBuyPriceListener,ChatRoomView, GroupOpenListener {


    @BindView(R.id.pager)
    NoScrollViewPager pager;
    @BindView(R.id.recyclerView)
    RecyclerView mRecyclerView;
    private ShareDialog shareDialog;
    /**
     * The length of this array is the pager's page count, so it must match the three fragments
     * added in initView.
     */
    private String[] pageTitles = new String[]{"", "", ""};
    private int shareType;
    private List<Fragment> fragments = new ArrayList<>();
    @BindView(R.id.psts_tabs)
    PagerSlidingTabStrip mTabStrip;
    @BindView(R.id.mTitles)
    TextView mSecondTitle;
    /**
     * Kept so the bottom buttons can open its price and group helpers and so back presses can
     * restore its scroll state.
     */
    private GroupBuyFragment_1 fragment1 = null;
    /**
     * Starts as the intent extra and is replaced by the deep-link "data" parameter when one is
     * present.
     */
    private int productId = 0;
    private int quantity;
    @BindView(R.id.self_creat_group_Btn)
    TextView groupBuy;
    @BindView(R.id.tuxedo_immediately_Btn)
    TextView oneBuy;
    @BindView(R.id.ll_bottom)
    LinearLayout llBottom;
    @BindView(R.id.mCollectView)
    TextView mCollectView;
    private GroupBuyGoodsResponse.PriceListBeanX selectedPrice = null;
    private GroupBuyGoodsResponse.GroupProductBean.PriceListBean selectedGroupPrice = null;
    /**
     * Built once in initView; each price selection callback overwrites its quantity and price
     * before validating.
     */
    private AddGoodsCarRequest cartRequest = null;
    /**
     * Null until showGoods runs; click handlers and sharing check it before touching fragment
     * helpers or product data.
     */
    private GroupBuyGoodsResponse goods = null;
    private AddCollectRequest collectRequest = null;
    @BindView(R.id.rl_group)
    RelativeLayout rlGroup;
    private GroupBuyFragment_2 fragment2 = null;
    /**
     * Filled by showChatShop; startChat compares its user id with the current user and uses it as
     * the chat target.
     */
    private ChatShopResponse shop = null;
    /**
     * Reset on each chat click and set on the first connect error, so a failed connect asks for a
     * new token only once.
     */
    private boolean tokenRefreshed = false;
    /**
     * -1 marks a group to be created; onGroupOpened stores the id of an existing group being
     * joined.
     */
    public int groupId;
    @Override
    public int getLayoutId() {
        return R.layout.activity_group_buy;
    }

    @Override
    public void initModel() {
        model = new TokenCollectApi();
    }

    @Override
    public void initPresenter() {
        presenter=new ChatSharePresenter(getClass().getName(),this,model,this);
    }

    /**
     * Reads the "data" query parameter of a launching link; for example "?data=42" sets productId
     * to 42, while a missing or empty parameter keeps the extra's value.
     */
    private void parseProductIdFromUri() {
        Uri uri = getIntent().getData();
        if (uri != null) {
            String mClientData = uri.getQueryParameter("data");
            if (!TextUtils.isEmpty(mClientData)) {
                productId = Integer.valueOf(mClientData);
            }
        }
    }


    @Override
    public void initView() {
        // The extra is read before the link so a link id, when present, takes precedence.
        productId = getIntent().getIntExtra(ActivityLauncher.EXTRA_ID, 0);
        parseProductIdFromUri();
        // The first and third pages share this bundle; the second page gets no id and instead
        // receives the description through setHtmlContent in showGoods.
        Bundle bundle = new Bundle();
        bundle.putInt(ActivityLauncher.EXTRA_ID, productId);
        fragment1 = new GroupBuyFragment_1();
        // Registers this activity with the first page, which is how its price selections reach the
        // two selection callbacks below.
        fragment1.setCallback(this);
        fragment1.setArguments(bundle);
        fragments.add(fragment1);
        fragment2 = new GroupBuyFragment_2();
        fragments.add( fragment2);
        GroupBuyFragment_3 fragment3 = new GroupBuyFragment_3();
        fragment3.setArguments(bundle);
        fragments.add(fragment3);

        // The adapter reads the fragments list by index, so all three pages must be added before
        // it is set.
        pager.setAdapter(new TabPagerAdapter(getSupportFragmentManager()));
        mTabStrip.setViewPager(pager);
        pager.setCurrentItem(0);
        //初始化购物车请求
        cartRequest = new AddGoodsCarRequest();
        AddGoodsCarRequest.ProductBean productBean = new AddGoodsCarRequest.ProductBean();
        productBean.setId(productId);
        cartRequest.setProduct(productBean);
        cartRequest.setStatus("DOING");
        cartRequest.setProductType("COMMON_PRODUCT");
        // The stored user id is a string; a value that does not parse as an int is logged and
        // leaves the cart request without a user id.
        String userId = SharedPreferencesUtils.getInstance(context).getUserId();
        if (!StringUtils2.isEmpty(userId)) {
            try {
                cartRequest.setUserId(Integer.parseInt(userId));
            } catch (NumberFormatException e) {
                e.printStackTrace();
            }
        }


        //初始化收藏请求
        collectRequest = new AddCollectRequest();
        // The collect request targets the product itself, with the fixed type "PRODUCT".
        collectRequest.setTargetId(productId);
        collectRequest.setType("PRODUCT");
        initRecyclerView(mRecyclerView);
        // Runs last, after the requests and pages exist, so any results that arrive can update
        // them.
        loadData();

    }


    @OnClick({R.id.mLeftIv, R.id.mRightIv, R.id.self_creat_group_Btn,R.id.mCustomer,R.id.mCollectView,R.id.tuxedo_immediately_Btn})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.mRightIv:
                // Sharing needs the group product's id, so nothing happens until goods with a
                // group product are loaded.
                if (goods != null && goods.getGroupProduct() != null) {
                    shareGroup(goods.getGroupProduct().getId(), 0);
                }
                break;
            case R.id.self_creat_group_Btn:
                if(goods!=null){
                    // Opens the group selection with -1 as the group id, the same value stored
                    // below, meaning a new group rather than joining one.
                    fragment1.getGroupHelper().show(2,-1);
                }
                groupId=-1;
                com.analytics.agent.AreaStatistics.onEvent(context,"goods_6");
                com.analytics.agent.AreaStatistics.onEvent(context,"goods_7");
                break;
            case R.id.tuxedo_immediately_Btn:
                if(goods!=null) {
                    // Opens the price dialog for a normal, non-group purchase; the result arrives
                    // in onGroupPriceSelected.
                    fragment1.getPriceHelper().showDialog(1);
                }
                com.analytics.agent.AreaStatistics.onEvent(context,"goods_5");
                com.analytics.agent.AreaStatistics.onEvent(context,"goods_7");
                break;
            case R.id.mCustomer:
                // Logged-in users start chatting with the cached token; the retry flag is cleared
                // so this click may refresh the token once if connecting fails.
                if (SharedPreferencesUtils.getInstance(context).getLoginStatus()){
                    if(goods!=null){
                        tokenRefreshed = false;
                        startChat(SharedPreferencesUtils.getInstance(context).getUserChatToken());
                    }
                }else {
                    ActivityLauncher.start(context,LoginActivity.class, "api");
                }
                com.analytics.agent.AreaStatistics.onEvent(context,"goods_4");
                break;

            case R.id.mCollectView:
                if (goods != null) {
                    // The outcome is reported back through showFollowState.
                    presenter.addCollect(collectRequest);
                }
                break;

        }
    }

    @Override
    protected void initPageName() {
        super.initPageName();
        pageName=this.getClass().getName();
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

    /**
     * An empty list leaves the current rows as they are; otherwise any old adapters are dropped
     * and replaced by one GroupItemAdapter that reports taps to onGroupOpened.
     */
    public void showGroupList(List<OpenGroupDataResponse.ListBean> list){
        if (!list.isEmpty()){
            if(adapters.size()>0){
                adapters.clear();
            }
            com.alibaba.android.vlayout.layout.LinearLayoutHelper linearLayoutHelper=new com.alibaba.android.vlayout.layout.LinearLayoutHelper();
            GroupItemAdapter adapter=new GroupItemAdapter(context,list,linearLayoutHelper,list.size(),this);
            adapters.add(adapter);
            delegateAdapter.setAdapters(adapters);
            delegateAdapter.notifyDataSetChanged();
        }
    }

    /**
     * Prices arrive in cents and are divided by 100.0 and formatted to two decimals, for example
     * 1999 shows as 19.99. The group price is shown only when the group product has a non-empty
     * price list. The description goes to the second page, and the shop load is started here
     * because startChat needs its result.
     */
    public void showGoods(GroupBuyGoodsResponse response){
        goods=response;
        ViewUtils.setViewText(oneBuy, FormatUtils.formatTwoDecimals(response.getSoldPrice()/100.0)+"" );
        if(response!=null&&response.getGroupProduct()!=null&&!response.getGroupProduct().getPriceList().isEmpty()) {
            ViewUtils.setViewText(groupBuy, FormatUtils.formatTwoDecimals(response.getGroupProduct().getSoldPrice()/100.0) + "");
        }
        if(response!=null){
            fragment2.setHtmlContent(response.getDescription());
            presenter.loadChatShop(goods.getShopId());
        }
        if(response!=null&&mCollectView!=null){
            if(response.isCollected()){
                mCollectView.setCompoundDrawablesWithIntrinsicBounds(null,context.getResources().getDrawable(R.mipmap.ic_collect),null,null);
            }else {
                mCollectView.setCompoundDrawablesWithIntrinsicBounds(null,context.getResources().getDrawable(R.mipmap.ic_uncollect),null,null);
            }
        }
    }

    /**
     * Called with a group price choice. The cart request is updated first, then checks run in
     * order: no price, no stock, zero quantity, then login. A concretId of -1 launches the order
     * as ORDER_SINGLE and any other id as ORDER_GROUP, and both use the group order body.
     */
    @Override
    public void onGroupProductPriceSelected(int quantity, GroupBuyGoodsResponse.GroupProductBean.PriceListBean priceBeanX, int groupCount, int concretId, boolean isOpen) {
        this.quantity = quantity;
        this.selectedGroupPrice = priceBeanX;
        cartRequest.setNum(this.quantity);
        AddGoodsCarRequest.PriceBean priceBean = new AddGoodsCarRequest.PriceBean();
        if (priceBeanX != null) {
            priceBean.setId(priceBeanX.getId());
        }
        cartRequest.setPrice(priceBean);
        if (priceBeanX == null) {
            ToastUtils.showToast(context, "");
        } else if (priceBeanX.getNum() <= 0) {
            ToastUtils.showToast(context, "商品库存不足");
        } else if (this.quantity == 0) {
            ToastUtils.showToast(context, "商品数量不能为零");
        } else if (!TextUtils.isEmpty(SharedPreferencesUtils.getInstance(this).getUserId())) {
            if(concretId==-1) {
                ActivityLauncher.startWithData(context, OrderConfrimActivity.class, buildGroupOrderRequest(selectedGroupPrice, concretId, isOpen),
                        PayType.ORDER_SINGLE);
            }else {
                ActivityLauncher.startWithData(context, OrderConfrimActivity.class, buildGroupOrderRequest(selectedGroupPrice, concretId, isOpen),
                        PayType.ORDER_GROUP);
            }
        } else {
            ActivityLauncher.start(context, LoginActivity.class, "api");
        }
    }

    /**
     * Called with a normal price choice; the checks are the same as for group choices, and a valid
     * logged-in choice opens the order screen with a single order body.
     */
    @Override
    public void onGroupPriceSelected(int number, GroupBuyGoodsResponse.PriceListBeanX priceBeanX, int groupCount) {
            this.quantity = number;
            this.selectedPrice = priceBeanX;
            cartRequest.setNum(this.quantity);
            AddGoodsCarRequest.PriceBean priceBean = new AddGoodsCarRequest.PriceBean();
            if (priceBeanX != null) {
                priceBean.setId(priceBeanX.getId());
            }
            cartRequest.setPrice(priceBean);
            if (priceBeanX == null) {
                ToastUtils.showToast(context, "");
            } else if (priceBeanX.getNum() <= 0) {
                ToastUtils.showToast(context, "商品库存不足");
            } else if (this.quantity == 0) {
                ToastUtils.showToast(context, "商品数量不能为零");
            } else if (!TextUtils.isEmpty(SharedPreferencesUtils.getInstance(this).getUserId())) {
                ActivityLauncher.startWithData(context, OrderConfrimActivity.class, buildSingleOrderRequest(selectedPrice));
            } else {
                ActivityLauncher.start(context, LoginActivity.class, "api");
            }
    }


    /**
     * Wraps one order item (price id and quantity) in one order info entry. Total is sold price in
     * cents times quantity divided by 100.0, for example 1250 × 3 → 37.5. A null concretId marks
     * the order as not belonging to a group. Callers pass only a non-null price.
     */
    private OrderBuildRequest buildSingleOrderRequest(GroupBuyGoodsResponse.PriceListBeanX priceBeanX) {
        OrderBuildRequest orderBuildRequest = new OrderBuildRequest();
        List<OrderBuildRequest.OrderInfoListBean> orderInfoListBeans =
                new ArrayList<OrderBuildRequest.OrderInfoListBean>();
        OrderBuildRequest.OrderInfoListBean orderInfoListBean =
                new OrderBuildRequest.OrderInfoListBean();
        List<OrderBuildRequest.OrderInfoListBean.OrderItemsBean> orderItemsBeans =
                new ArrayList<OrderBuildRequest.OrderInfoListBean.OrderItemsBean>();
        OrderBuildRequest.OrderInfoListBean.OrderItemsBean orderItemsBean =
                new OrderBuildRequest.OrderInfoListBean.OrderItemsBean();
        OrderBuildRequest.OrderInfoListBean.OrderItemsBean.PriceBean priceBean =
                new OrderBuildRequest.OrderInfoListBean.OrderItemsBean.PriceBean();
        // priceBeanX must not be null here; both callers reject a null price before reaching this
        // builder.
        priceBean.setId(priceBeanX.getId());
        orderItemsBean.setPrice(priceBean);
        orderItemsBean.setNum(quantity);
        orderItemsBeans.add(orderItemsBean);
        orderInfoListBean.setOrderItems(orderItemsBeans);
        orderInfoListBeans.add(orderInfoListBean);
        orderBuildRequest.setOrderInfoList(orderInfoListBeans);
        orderBuildRequest.setUserId(SharedPreferencesUtils.getInstance(context).getUserId());
        orderBuildRequest.setType("good");
        orderBuildRequest.setCount(quantity);
        orderBuildRequest.setTotalprice(priceBeanX.getSoldPrice()*quantity/100.0);
        orderBuildRequest.setConcretId(null);
        return orderBuildRequest;
    }

    /**
     * Same body as the single order, plus the group id (-1 for a new group) and a hide flag that
     * is the inverse of isOpen.
     */
    private OrderBuildRequest buildGroupOrderRequest(GroupBuyGoodsResponse.GroupProductBean.PriceListBean priceBeanX, int concretId, boolean isOpen) {
        OrderBuildRequest orderBuildRequest = new OrderBuildRequest();
        List<OrderBuildRequest.OrderInfoListBean> orderInfoListBeans =
                new ArrayList<OrderBuildRequest.OrderInfoListBean>();
        OrderBuildRequest.OrderInfoListBean orderInfoListBean =
                new OrderBuildRequest.OrderInfoListBean();
        List<OrderBuildRequest.OrderInfoListBean.OrderItemsBean> orderItemsBeans =
                new ArrayList<OrderBuildRequest.OrderInfoListBean.OrderItemsBean>();
        OrderBuildRequest.OrderInfoListBean.OrderItemsBean orderItemsBean =
                new OrderBuildRequest.OrderInfoListBean.OrderItemsBean();
        OrderBuildRequest.OrderInfoListBean.OrderItemsBean.PriceBean priceBean =
                new OrderBuildRequest.OrderInfoListBean.OrderItemsBean.PriceBean();
        priceBean.setId(priceBeanX.getId());
        orderItemsBean.setPrice(priceBean);
        orderItemsBean.setNum(quantity);
        orderItemsBeans.add(orderItemsBean);
        orderInfoListBean.setOrderItems(orderItemsBeans);
        orderInfoListBeans.add(orderInfoListBean);
        orderBuildRequest.setOrderInfoList(orderInfoListBeans);
        orderBuildRequest.setUserId(SharedPreferencesUtils.getInstance(context).getUserId());
        orderBuildRequest.setType("good");
        orderBuildRequest.setCount(quantity);
        // isOpen false produces hide true, and isOpen true produces hide false.
        orderBuildRequest.setHide(!isOpen);
        orderBuildRequest.setTotalprice(priceBeanX.getSoldPrice()*quantity/100.0);
        orderBuildRequest.setConcretId(concretId);
        return orderBuildRequest;
    }


    /**
     * Receives the token requested from the connect error handler and connects again;
     * tokenRefreshed is already true, so a second failure does not request another token.
     */
    @Override
    public void showChatToken(GetTokenResponse response) {
        if(response!=null){
            startChat(response.getToken());
        }
    }

    /**
     * True switches the collect icon to the collected image and false to the uncollected one; a
     * null state or unbound view changes nothing.
     */
    @Override
    public void showFollowState(Boolean response) {
        if(response!=null&& mCollectView!=null){
            if(response){
                ToastUtils.showToast(this,"");
                mCollectView.setCompoundDrawablesWithIntrinsicBounds(null,context.getResources().getDrawable(R.mipmap.ic_collect),null,null);

            }else {
                ToastUtils.showToast(this,"");
                mCollectView.setCompoundDrawablesWithIntrinsicBounds(null,context.getResources().getDrawable(R.mipmap.ic_uncollect),null,null);
            }
        }
    }

    @Override
    public void showChatShop(ChatShopResponse response) {
        // A null result keeps any shop already loaded.
        if(response!=null){
            shop =response;
        }
    }

    /**
     * The received string becomes the share summary, in the dialog opened by shareProduct.
     */
    @Override
    public void showChatRoomMessage(String string) {
        shareProduct(string);
    }

    @Override
    public void onShareFailed() {
        ToastUtils.showToast(context,"");
    }

    @Override
    public void onShareCancel() {
        ToastUtils.showToast(context,"");
    }

    @Override
    public void onShareSuccess() {

    }

    /**
     * Image paths that do not start with "http" are prefixed with the stored picture base, for
     * example a base plus "img/a.jpg". Nothing is shown when goods has not loaded.
     */
    public void shareProduct(String url){
        if(goods!=null){
            shareDialog = new ShareDialog(context, this, 2, "");
            shareDialog.setShareCallback(this);
            ItemDetail item = new ItemDetail();
            if(goods.getData()!=null){
                if(goods.getData().getFront().startsWith("http")){
                    item.setDetail(goods.getData().getFront());
                }else {
                    item.setDetail(SharedPreferencesUtils.getInstance(context).getPicConfig()+  goods.getData().getFront());
                }
            }
            if (shareType == 1) {
                // Uses the first group price, in cents, formatted to two decimals.
                item.setSubtitle("" + FormatUtils.formatTwoDecimals(goods.getGroupProduct().getPriceList().get(0).getSoldPrice() / 100.0) + "");
                item.setTitle(goods.getName() );
            } else {
                item.setSubtitle("我正在参加示例商城的拼团优惠，品质可靠价格低，人多更划算，快来参团吧！");
                item.setTitle(""+goods.getName());
            }

            item.setSummary(url);
            shareDialog.setItemDetail(item);
            shareDialog.show();
            // prepare runs after show, so the dialog is already on screen when it is prepared.
            shareDialog.prepare();
        }
    }

    /**
     * Refuses to chat when the shop's user is the current user. It connects only when the current
     * process name equals the package name, so other processes of the app never connect.
     */
    private void startChat(String string){
        if (shop !=null&& shop.getUserId()==SharedPreferencesUtils.getInstance(context).getUserIdInt()) {
            ToastUtils.showToast(context, "亲,不能跟自己聊天哟~");
        } else {
            if (getApplicationInfo().packageName.equals(Application.getProcessName(getApplicationContext()))) {
                RongIM.connect(string, new RongIMClient.ConnectCallback() {
                    @Override
                    public void onTokenIncorrect() {
                        // A rejected token goes through the same error path, so it also triggers a
                        // single token refresh.
                        onError(RongIMClient.ErrorCode.RC_CONN_USER_OR_PASSWD_ERROR);
                    }

                    @Override
                    public void onSuccess(Object o) {
                        openConversation((String) o);
                    }


                    // Reads the last 10 private messages with the shop user to decide whether to
                    // send a product card, then opens the conversation with the shop id in its
                    // extras. The open call runs without waiting for the message lookup to finish.
                    public void openConversation(String  s) {
                        if (shop != null) {
                            // A one-element array gives the anonymous callback a flag it can
                            // change while the array reference stays final.
                            final boolean[] isContianProduct = {false};
                            if (goods != null ) {
                                RongIM.getInstance().getLatestMessages(Conversation.ConversationType.PRIVATE,
                                        shop.getUserId()+"",10,
                                        new RongIMClient.ResultCallback() {
                                            @Override
                                            public void onSuccess(Object o) {
                                                List<Message> messages = (List<Message>) o;
                                                checkLatestMessages(messages);
                                            }

                                            // Sends the product card unless one for this product is already among the latest messages
                                            public void checkLatestMessages(final List<Message> list) {

                                                if (list == null || list.size() <= 0) {
                                                    sendProductMessage();
                                                } else {
                                                    try {
                                                        for (int i = 0; i < list.size(); i++) {
                                                            if (list.get(i).getContent() instanceof TestMessage) {
                                                                TestMessage mcontent = (TestMessage) list.get(i).getContent();
                                                                // Each product card carries its details as JSON; a
                                                                // card whose product id matches this product stops
                                                                // the scan, and no new card is sent.
                                                                ExtraMessage extraMessage = new Gson().fromJson(mcontent.getExtra(), ExtraMessage.class);
                                                                if (extraMessage != null && extraMessage.getProductId() == goods.getId()) {
                                                                    isContianProduct[0] = true;
                                                                    break;
                                                                }
                                                            }
                                                        }
                                                        if (!isContianProduct[0]) {
                                                            sendProductMessage();
                                                        }
                                                    } catch (Exception e) {
                                                        e.printStackTrace();
                                                    }
                                                }
                                            }

                                            @Override
                                            public void onError(RongIMClient.ErrorCode e) {
                                            }
                                        });
                                Bundle bundle = new Bundle();
                                bundle.putInt("shopId", goods.getShopId());
                                RongIM.getInstance().startConversation(context,
                                        Conversation.ConversationType.PRIVATE, shop.getUserId() + "",
                                        shop.getName() + "", bundle);
                            }
                        }
                    }

                    @Override
                    public void onError(RongIMClient.ErrorCode errorCode) {
                        // The token is refreshed at most once per chat click.
                        if (tokenRefreshed) {
                            return;
                        }
                        tokenRefreshed = true;
                        getTokenRequest request=new getTokenRequest();
                        request.setUserId( SharedPreferencesUtils.getInstance(context).getUserId());
                        request.setName(SharedPreferencesUtils.getInstance(context).getUserName());
                        request.setPortraitUri("");
                        // The new token arrives in showChatToken, which calls startChat again.
                        presenter.getToken(request);
                    }
                });
            }
        }
    }
    /**
     * Sends this product as a custom card message to the shop user. Callers reach it only when
     * goods and shop are non-null. The price is cents divided by 100.0 as text, for example 1999 →
     * "19.99". The price id comes from the first entry of the normal price list when there is one.
     * The message's object name is set to the product id.
     */
    private void sendProductMessage() {
        TestMessage testMsg = TestMessage.obtain(goods.getName());
        ExtraMessage extra = new ExtraMessage();
        if(goods.getData()!=null){
            extra.setImageUrl(goods.getData().getFront());
        }
        extra.setName(goods.getName());
        extra.setSubject(goods.getBrief());
        extra.setType("GN:ProductMsg");
        extra.setPrice(goods.getSoldPrice()/100.0+"");
        extra.setProductId(goods.getId());
        extra.setShopId(goods.getShopId());
        if (goods.getPriceList() != null && goods.getPriceList().size() > 0) {
            extra.setPriceId(goods.getPriceList().get(0).getId());
        }
        testMsg.setExtra(new Gson().toJson(extra));

        Message myMessage = Message.obtain(shop.getUserId() + "", Conversation.ConversationType.PRIVATE, testMsg);
        myMessage.setObjectName(goods.getId() + "");
        RongIM.getInstance().sendMessage(myMessage, extra.getName(), extra.getSubject(),
                new IRongCallback.ISendMessageCallback() {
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
     * True shows the pages and bottom bar and hides the group list; false shows only the group
     * list.
     */
    public void toggleGroupView(boolean isShow){
        if(isShow){
            ViewUtils.setViewVisibility(pager,View.VISIBLE);
            ViewUtils.setViewVisibility(llBottom,View.VISIBLE);
            ViewUtils.setViewVisibility(rlGroup,View.GONE);
        }else {
            ViewUtils.setViewVisibility(pager,View.GONE);
            ViewUtils.setViewVisibility(llBottom,View.GONE);
            ViewUtils.setViewVisibility(rlGroup,View.VISIBLE);
        }
    }
    /**
     * While false, back presses return from the group list to the pages and restore the first
     * page's scroll state instead of leaving the screen.
     */
    private boolean backEnabled = false;
    @Override
    public void onBackPressed() {
        if (backEnabled) {
            super.onBackPressed();
        } else {
            toggleGroupView(true);
            fragment1.restoreScrollState();
        }
    }

    public void setBackEnabled(boolean enabled){
        backEnabled=enabled;
    }

    @Override
    public void onGroupOpened(OpenGroupDataResponse.ListBean listBean,String type) {
        if(type.equals("group")) {
            toggleGroupView(true);
            groupId = listBean.getId();
            if (goods != null) {
                fragment1.getGroupHelper().show(2,groupId);
            }
        }else {
            shareGroup(listBean.getId(),1);
        }
    }


    /**
     * Builds a GROUP_CREATE share request carrying the id as groupProductId; nothing is sent when
     * there is no presenter.
     */
    public void shareGroup(int id,int type){
        if(presenter!=null){
            CommonShareRequest request=new CommonShareRequest();
            request.setType("GROUP_CREATE");
            HashMap<String,String> map=new HashMap<>();
           if(type==1){
               map.put("groupProductId",""+id);
           }else {
               map.put("groupProductId",""+id);
           }

            request.setParams(map);
            presenter.share(request);
        }
    }

    /**
     * Serves the pages straight from the fragments list, with the count taken from pageTitles.
     */
    private class TabPagerAdapter extends FragmentStatePagerAdapter {


        public TabPagerAdapter(FragmentManager fm) {
            super(fm);
        }

        @Override
        public Fragment getItem(int position) {
            return fragments.get(position);
        }

        @Override
        public int getCount() {
            return pageTitles.length;
        }

        @Override
        public CharSequence getPageTitle(int position) {
            return pageTitles[position];
        }

        /**
         * Because super is not called, the three fragments stay attached, and the direct
         * references held in fragment1 and fragment2 remain usable whichever page is showing.
         */
        @Override
        public void destroyItem(ViewGroup container, int position, Object object) {
            // Pages are kept alive; nothing is destroyed
        }


    }

}
