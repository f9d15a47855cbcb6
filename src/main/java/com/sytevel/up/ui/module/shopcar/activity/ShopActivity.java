/*
 * Builds a shop's storefront page as one RecyclerView fed by a list of alibaba vlayout delegate
 * adapters, and acts as the ShopPresenter's view. Loading runs as a chain of presenter callbacks.
 * A coupon check lands in showShopCoupons, which caches the coupons and asks for shop info.
 * showShopInfo then rebuilds the shared adapters list as header, coupon strip, then either one
 * adapter per floor child or, when the shop has no floors, a goods page that showGoodsList appends
 * as a two-column grid. Tab clicks, chat, share and coupon taps go out to the presenter or to
 * other activities, and scrolling toggles a top bar once the header has scrolled away.
 */
package com.sytevel.up.ui.module.shopcar.activity;

import android.annotation.SuppressLint;
import android.os.Build;
import android.support.annotation.NonNull;
import android.support.annotation.RequiresApi;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.android.vlayout.layout.GridLayoutHelper;
import com.sytevel.lib_base.model.ItemDetail;
import com.sytevel.lib_base.payload.EventBusManager;
import com.sytevel.lib_base.base.BaseActivity;
import com.sytevel.lib_base.base.BaseDelegateAdapter;
import com.sytevel.lib_base.weight.ShareDialog;
import com.sytevel.lib_commom.helper.ActivityLauncher;
import com.sytevel.lib_commom.api.sytevel.goods.response.HomeInfoResponse;
import com.sytevel.lib_commom.api.sytevel.goods.response.ShopInfoResponse;
import com.sytevel.lib_commom.api.newApi.request.CheckShopCouponsRequest;
import com.sytevel.lib_commom.api.newApi.request.CommonShareRequest;
import com.sytevel.lib_commom.api.newApi.request.GetCouponsRequest;
import com.sytevel.lib_commom.api.newApi.request.ShopGoodsListRequest;
import com.sytevel.lib_commom.api.newApi.response.ChatShopResponse;
import com.sytevel.lib_commom.api.newApi.response.CouponsResponse;
import com.sytevel.lib_commom.api.newApi.response.SearchResponse;
import com.sytevel.lib_commom.api.newApi.response.ShopClassifyListResponse;
import com.sytevel.lib_commom.api.newApi.response.ShopGoodsListResponse;
import com.sytevel.lib_utils.StringUtils2;
import com.sytevel.lib_utils.ToastUtils;
import com.sytevel.lib_utils.view.ViewUtils;
import com.sytevel.net.utils.SharedPreferencesUtils;
import com.sytevel.up.R;
import com.sytevel.up.model.FlagHolder;
import com.sytevel.up.ui.module.center.activity.LoginActivity;
import com.sytevel.up.ui.module.home.activity.CommonGoodsDetealActivity;
import com.sytevel.up.ui.module.home.adapter.ShopAdapter_1;
import com.sytevel.up.ui.module.home.adapter.home.HomeItemAdapter_1;
import com.sytevel.up.ui.module.home.adapter.home.HomeItemAdapter_2;
import com.sytevel.up.ui.module.home.adapter.home.HomeItemAdapter_3;
import com.sytevel.up.ui.module.home.adapter.home.HomeItemAdapter_4;
import com.sytevel.up.ui.module.home.adapter.home.HomeItemAdapter_5;
import com.sytevel.up.ui.module.home.adapter.home.HomeItemAdapter_6;
import com.sytevel.up.ui.module.home.adapter.home.HomeItemAdapter_7;
import com.sytevel.up.ui.module.home.adapter.home.HomeItemAdapter_8;
import com.sytevel.up.ui.module.home.adapter.home.HomeItemAdapter_Coupons;
import com.sytevel.up.ui.module.shopcar.adapter.NoDataAdapter;
import com.sytevel.up.ui.module.shopcar.adapter.ShopGoodsListAdapter;
import com.sytevel.up.ui.module.shopcar.listener.CouponSelectListener;
import com.sytevel.up.ui.module.shopcar.listener.QuantityListener;
import com.sytevel.up.ui.module.shopcar.model.ShopGoodsApi;
import com.sytevel.up.ui.module.shopcar.presenter.ShopPresenter;
import com.sytevel.up.ui.module.shopcar.view.ShopView;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.zhy.autolayout.utils.AutoUtils;

import io.rong.imkit.RongIM;
import io.rong.imlib.model.Conversation;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * The activity is the target of every presenter callback and also the listener for scrolling,
 * goods clicks, the share dialog, coupon picks, tab changes and pull-to-refresh. The inherited
 * adapters list and delegateAdapter are the state that all of these callbacks edit and push.
 */
@SuppressLint("NewApi")
public class ShopActivity extends BaseActivity<ShopPresenter, ShopGoodsApi> implements View.OnScrollChangeListener, BaseDelegateAdapter.OnItemClickListener<ShopGoodsListResponse.ListBean>, ShareDialog.ShareCallback, CouponSelectListener, QuantityListener,
    ShopView, OnRefreshListener {

    @BindView(R.id.recyclerView)
    RecyclerView mRecyler;
    @BindView(R.id.mSearch)
    ImageView mSearch;
    @BindView(R.id.mShare)
    ImageView mShare;
    /**
     * Kept so the tab handlers and the scroll handler can reach the header. It stays null until
     * showShopInfo first runs with a non-null floors list, which is why onViewClicked and
     * onQuantityChanged check it.
     */
    private ShopAdapter_1 headerAdapter;
    /**
     * Re-read from the header layout on every scroll event rather than measured once.
     */
    private int headHeight;
    private LinearLayout topView;
    /**
     * Read from the launch intent in initView, and -1 when the extra is absent. Every coupon,
     * shop, goods, chat and share request is keyed by it.
     */
    private int shopId;
    private int clickPosition;
    @BindView(R.id.tv_four)
    TextView tvFour;
    @BindView(R.id.tv_one)
    TextView tvOne;
    @BindView(R.id.tv_there)
    TextView tvThere;
    @BindView(R.id.tv_two)
    TextView tvTwo;
    private ShareDialog shareDialog;
    @BindView(R.id.v_four)
    View vFour;
    @BindView(R.id.v_one)
    View vOne;
    @BindView(R.id.v_there)
    View vThere;
    @BindView(R.id.v_two)
    View vTwo;
    /**
     * 1 to 4 match the four tab layouts; 0 is used for the chat and share buttons, which select no
     * tab.
     */
    private int tabIndex;
    private ShopGoodsListRequest goodsListRequest;
    private List<HomeInfoResponse.ListBean> floors = new ArrayList<>();
    private String shopName = "";
    /**
     * True only when shop info carried at least one floor. In that case goods are not listed
     * inline, so tab 2 opens ShopGoodsActivity instead.
     */
    private boolean hasFloors = false;
    /**
     * Stays null until shop info arrives, and shareShop does nothing while it is null.
     */
    private ShopInfoResponse shopInfo = null;
    /**
     * Filled by showShopCoupons and read by showShopInfo when it builds the coupon strip. Only a
     * non-empty response replaces it, so a later empty reply keeps the previous coupons.
     */
    private CouponsResponse coupons = null;

    private ShopGoodsListAdapter goodsListAdapter;
    /**
     * The same list instance is handed to every ShopGoodsListAdapter, so clearing or appending
     * here changes what that adapter shows.
     */
    private List<ShopGoodsListResponse.ListBean> goodsList = new ArrayList<>();
    /**
     * Sort settings sent with each goods request: ordered by "PV", with sortAsc false unless
     * changed elsewhere.
     */
    private String orderType = "PV";
    private boolean sortAsc;
    private int pageNum = 1;

    @Override
    public int getLayoutId() {
        return R.layout.activity_shop;
    }

    @Override
    public void initModel() {
        model = new ShopGoodsApi();
    }

    @Override
    public void initPresenter() {
        // The coupon check starts the load chain: its result goes to showShopCoupons, which then
        // requests shop info. The true flag here (false in onRefresh) is passed on to
        // loadShopInfo.
        presenter = new ShopPresenter(getClass().getName(), this, model, this);
        CheckShopCouponsRequest request = new CheckShopCouponsRequest();
        request.setCurrentActive(true);
        request.setOwner("SHOP");
        request.setShopId(shopId);
        request.setStatus("ENABLE");
        presenter.checkCoupons(request, true);
    }

    public ShopPresenter getPresenter() {
        return presenter;
    }

    @Override
    protected void onReload() {
        super.onReload();
        // A reload asks only for shop info and skips the coupon check, so the page is rebuilt with
        // whatever coupons are already cached.
        presenter.loadShopInfo(shopId, true);
    }

    @Override
    @RequiresApi(api = Build.VERSION_CODES.M)
    public void initView() {
        // Needed for onEventPayResultFinsh to receive events; paired with the unregister in
        // onDestroy.
        EventBusManager.getInstance().register(this);
        if (getIntent() != null) {
            // Falls back to -1 when the extra is missing; if there is no intent at all, shopId
            // keeps its default of 0.
            shopId = getIntent().getIntExtra(ActivityLauncher.EXTRA_ID, -1);
        }
        ViewUtils.setViewVisibility(mSearch, View.VISIBLE);
        // The mSearch view is reused as a customer-service button, and its click opens a chat with
        // the shop.
        ViewUtils.setViewImageRes(mSearch, R.mipmap.ic_customer_service);
        ViewUtils.setViewVisibility(mShare, View.VISIBLE);
        ViewUtils.setViewImageRes(mShare, R.mipmap.ic_love_top_share);
        initRefreshLayout();
        initRecyclerView(mRecyler);
        mRecyler.setNestedScrollingEnabled(false);
        topView = findViewById(R.id.tv_topView);
        // Scroll events drive onScrollChange, which shows or hides topView and sets the title.
        mRecyler.setOnScrollChangeListener(this);
        refreshLayout.setEnableOverScrollDrag(false);
        // Load-more is switched off: goods come as a single page of up to 150, and only
        // pull-to-refresh reloads.
        refreshLayout.setEnableLoadMore(false);
        refreshLayout.setEnableScrollContentWhenLoaded(true);
        refreshLayout.setEnableLoadMoreWhenContentNotFull(true);
        refreshLayout.setEnableAutoLoadMore(true);
        // The cast picks the smartrefresh OnRefreshListener that this class implements, so a pull
        // runs onRefresh.
        refreshLayout.setOnRefreshListener((OnRefreshListener) this);
    }


    @Override
    public void showShopInfo(ShopInfoResponse info) {
        if (info != null) {
            shopInfo = info;
            shopName = info.getName();
            // When the floors list is null nothing is rebuilt; only shopInfo and shopName change.
            if (info.getFloors() != null) {
                floors.clear();
                // The adapter list is rebuilt from scratch each time in a fixed order: header,
                // coupon strip, then floors or goods.
                adapters.clear();
                floors.addAll(info.getFloors());
                addShopHeader(info);
                // Uses the coupons cached by showShopCoupons, which is why the coupon check has to
                // finish before shop info is requested.
                addCouponsFloor(coupons);
                // With no floors the adapters are not pushed here. showGoodsList pushes them once
                // goods arrive, so the header and goods appear together.
                if (info.getFloors() == null || info.getFloors().isEmpty()) {
                    hasFloors = false;
                    loadGoodsList();
                } else {
                    hasFloors = true;
                    for (int i = 0; i < info.getFloors().size(); i++) {
                        List<HomeInfoResponse.ListBean> list1 = new ArrayList<>();
                        list1.add(info.getFloors().get(i));
                        // Each child of each floor adds exactly one adapter, in order. A style
                        // outside 1 to 8 adds nothing and is skipped.
                        for (int j = 0; j < info.getFloors().get(i).getChildren().size(); j++) {
                            HomeInfoResponse.ListBean.ChildrenBean bean = info.getFloors().get(i).getChildren().get(j);
                            switch (bean.getStyle()) {
                                case 1:
                                    addStyle1Floor(bean);
                                    break;
                                case 2:
                                    addStyle2Floor(bean.getContents());
                                    break;
                                case 3:
                                    addStyle3Floor(bean);
                                    break;
                                case 4:
                                    addStyle4Floor(bean);
                                    break;
                                case 5:
                                    addStyle5Floor(bean.getContents());
                                    break;
                                case 6:
                                    addStyle6Floor(bean.getContents());
                                    break;
                                case 7:
                                    addStyle7Floor(bean.getContents());
                                    break;
                                case 8:
                                    addStyle8Floor(bean.getContents());
                                    break;
                            }
                        }
                    }
                    // Only the floor branch pushes the list here; the goods branch relies on
                    // showGoodsList to do it.
                    delegateAdapter.setAdapters(adapters);
                    delegateAdapter.notifyDataSetChanged();
                }
            }
        }

    }

    @Override
    public void showGoodsList(List<ShopGoodsListResponse.ListBean> list, int loadType) {
        //加载类型 3 时保留已有数据
        if (loadType != 3) {
            // Any other load type, such as the 1 sent by loadGoodsList, replaces the list
            // contents.
            if (!goodsList.isEmpty()) {
                goodsList.clear();
            }
        }
        if (list != null) {
            goodsList.addAll(list);
        }
        // Each call creates a new goods adapter and appends it to adapters. Only showShopInfo
        // clears that list, so on first load the grid comes after the header and coupon strip.
        GridLayoutHelper helper = new GridLayoutHelper(2);
        helper.setAutoExpand(false);
        // Scaled by screen width: 20 units become the horizontal gap between the two columns, and
        // 30 units become the vertical gap and the left and right margins.
        int margin = AutoUtils.getPercentWidthSize(20);
        int spacing = AutoUtils.getPercentWidthSize(30);
        helper.setHGap(margin);
        helper.setVGap(spacing);
        helper.setMarginRight(spacing);
        helper.setMarginLeft(spacing);
        goodsListAdapter = new ShopGoodsListAdapter(this, goodsList, helper);
        adapters.add(goodsListAdapter);
        // The "no more data" row is appended only when an appending load (type 3) returned a null
        // list.
        if (loadType == 3 && list == null) {
            adapters.add(new NoDataAdapter(context, new com.alibaba.android.vlayout.layout.SingleLayoutHelper(), "没有更多数据"));
        }
        goodsListAdapter.setItemClickListener(this);
        delegateAdapter.setAdapters(adapters);
        delegateAdapter.notifyDataSetChanged();
    }

    @Override
    public void showClassifyList(List<ShopClassifyListResponse.ListBean> list, int loadType) {

    }

    @Override
    public void showSearchResult(SearchResponse response) {

    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventPayResultFinsh(FlagHolder event) {
        // A FlagHolder event whose enabled flag is false closes this page; the handler runs on the
        // main thread.
        if (!event.getEnabled()) {
            finish();
        }
    }

    @Override
    public void showFollowState(Boolean isCollected, ShopInfoResponse response) {
        // Writes the new collected state into the response object that was passed in. A full
        // notify then rebinds every adapter so the header can show it.
        response.setCollected(isCollected);
        if (isCollected) {
            ToastUtils.showToast(this, "收藏成功");
        } else {
            ToastUtils.showToast(this, "取消成功");
        }
        delegateAdapter.notifyDataSetChanged();
    }

    @Override
    public void onShopLoadFailed() {
        // Appended after whatever adapters already exist, without clearing them, then pushed.
        adapters.add(new NoDataAdapter(context, new com.alibaba.android.vlayout.layout.SingleLayoutHelper(), "没有相应的数据"));
        delegateAdapter.setAdapters(adapters);
        delegateAdapter.notifyDataSetChanged();
    }

    @Override
    public void showChatShop(ChatShopResponse response) {
        if (response != null) {
            // The user id and name are turned into strings by concatenation, so a null name is
            // sent as the text "null".
            RongIM.getInstance().startConversation(context, Conversation.ConversationType.PRIVATE, "" + response.getUserId(), "" + response.getName());
        }
    }

    @Override
    public void showShopMessage(String message) {
        // The message is the share text returned for the presenter.shareShop request made in
        // onViewClicked.
        if (message != null) {
            shareShop(message);
        }
    }

    @Override
    public void showShopCoupons(CouponsResponse response, boolean refresh) {
        // Only a non-empty coupon list replaces the cache. Shop info is requested either way, so
        // the page still builds when the shop has no coupons.
        if (response != null && response.getList() != null && response.getList().size() > 0) {
            coupons = null;
            coupons = response;
        }
        // Forwards the refresh flag from checkCoupons: true at start-up and false on
        // pull-to-refresh.
        presenter.loadShopInfo(shopId, refresh);
    }

    public void shareShop(String content) {
        // Before shop info has loaded, a share request is dropped without feedback.
        if (shopInfo != null) {
            shareDialog = new ShareDialog(context, this, 2, "");
            shareDialog.setShareCallback(this);
            ItemDetail itemDetail = new ItemDetail();
            if (shopInfo.getLogo() != null) {
                // An absolute logo URL is used as it is. A relative one such as "img/a.png" gets
                // the stored picture base prefixed to it, giving base + "img/a.png".
                if (shopInfo.getLogo().startsWith("http")) {
                    itemDetail.setDetail(shopInfo.getLogo());
                } else {
                    itemDetail.setDetail(SharedPreferencesUtils.getInstance(context).getPicConfig() + shopInfo.getLogo());
                }
            }
            itemDetail.setSubtitle(shopInfo.getBrief());
            itemDetail.setTitle(shopInfo.getName());
            itemDetail.setSummary(content);
            shareDialog.setItemDetail(itemDetail);
            shareDialog.prepare();
            shareDialog.show();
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

    public void addShopHeader(ShopInfoResponse response) {
        com.alibaba.android.vlayout.layout.SingleLayoutHelper linearLayoutHelper = new com.alibaba.android.vlayout.layout.SingleLayoutHelper();
        // The header is a single full-width item. Its adapter is kept in a field for tab syncing
        // and for header-height lookups while scrolling.
        headerAdapter = new ShopAdapter_1(this, linearLayoutHelper, response, this);
        adapters.add(headerAdapter);
    }

    public void addStyle1Floor(HomeInfoResponse.ListBean.ChildrenBean response) {
        //首页楼层样式一
        com.alibaba.android.vlayout.layout.SingleLayoutHelper searchHead = new com.alibaba.android.vlayout.layout.SingleLayoutHelper();
        // Margins are scaled with getPercentHeightSize even for left and right, and the same
        // pattern is used by every floor below.
        searchHead.setMarginTop(AutoUtils.getPercentHeightSize(6));
        searchHead.setMarginLeft(AutoUtils.getPercentHeightSize(30));
        searchHead.setMarginRight(AutoUtils.getPercentHeightSize(30));
        HomeItemAdapter_1 adapter_1 = new HomeItemAdapter_1(context, searchHead, response);
        adapters.add(adapter_1);
    }

    public void addStyle2Floor(List<HomeInfoResponse.ListBean.ChildrenBean.ContentsBean> response) {
        //首页楼层样式二
        GridLayoutHelper gridLayoutHelper = new GridLayoutHelper(4);
        gridLayoutHelper.setVGap(AutoUtils.getPercentHeightSize(6));
        gridLayoutHelper.setHGap(AutoUtils.getPercentHeightSize(6));
        gridLayoutHelper.setMarginTop(AutoUtils.getPercentHeightSize(6));
        gridLayoutHelper.setMarginLeft(AutoUtils.getPercentHeightSize(30));
        gridLayoutHelper.setMarginRight(AutoUtils.getPercentHeightSize(30));
        // A four-column grid with auto-expand off, so an incomplete last row keeps normal cell
        // widths; the content count is passed as the item count.
        gridLayoutHelper.setAutoExpand(false);
        HomeItemAdapter_2 adapter_2 = new HomeItemAdapter_2(context, response, gridLayoutHelper, response.size());
        adapters.add(adapter_2);
    }

    /**
     * 首页楼层样式三
     */
    public void addStyle3Floor(HomeInfoResponse.ListBean.ChildrenBean response) {
        com.alibaba.android.vlayout.layout.SingleLayoutHelper searchHead = new com.alibaba.android.vlayout.layout.SingleLayoutHelper();
        searchHead.setMarginTop(AutoUtils.getPercentHeightSize(6));
        searchHead.setMarginLeft(AutoUtils.getPercentHeightSize(30));
        searchHead.setMarginRight(AutoUtils.getPercentHeightSize(30));
        HomeItemAdapter_3 adapter_3 = new HomeItemAdapter_3(context, searchHead, response);
        adapters.add(adapter_3);
    }

    /**
     * 首页楼层样式四
     */
    public void addStyle4Floor(HomeInfoResponse.ListBean.ChildrenBean response) {
        com.alibaba.android.vlayout.layout.SingleLayoutHelper searchHead = new com.alibaba.android.vlayout.layout.SingleLayoutHelper();
        searchHead.setMarginTop(AutoUtils.getPercentHeightSize(6));
        searchHead.setMarginLeft(AutoUtils.getPercentHeightSize(30));
        searchHead.setMarginRight(AutoUtils.getPercentHeightSize(30));
        HomeItemAdapter_4 adapter_4 = new HomeItemAdapter_4(context, searchHead, response);
        adapters.add(adapter_4);
    }

    /**
     * 首页楼层样式五
     */
    public void addStyle5Floor(List<HomeInfoResponse.ListBean.ChildrenBean.ContentsBean> response) {
        // Same as style two, but with three columns.
        GridLayoutHelper gridLayoutHelper = new GridLayoutHelper(3);
        gridLayoutHelper.setVGap(AutoUtils.getPercentHeightSize(6));
        gridLayoutHelper.setHGap(AutoUtils.getPercentHeightSize(6));
        gridLayoutHelper.setMarginTop(AutoUtils.getPercentHeightSize(6));
        gridLayoutHelper.setMarginLeft(AutoUtils.getPercentHeightSize(30));
        gridLayoutHelper.setMarginRight(AutoUtils.getPercentHeightSize(30));
        gridLayoutHelper.setAutoExpand(false);
        HomeItemAdapter_5 adapter_5 = new HomeItemAdapter_5(context, response, gridLayoutHelper, response.size());
        adapters.add(adapter_5);
    }

    /**
     * 首页楼层样式六
     */
    public void addStyle6Floor(List<HomeInfoResponse.ListBean.ChildrenBean.ContentsBean> response) {
        // A linear helper gives one content item per row, with the content count as the item
        // count.
        com.alibaba.android.vlayout.layout.LinearLayoutHelper gridLayoutHelper = new com.alibaba.android.vlayout.layout.LinearLayoutHelper();
        gridLayoutHelper.setMarginTop(AutoUtils.getPercentHeightSize(6));
        gridLayoutHelper.setMarginLeft(AutoUtils.getPercentHeightSize(30));
        gridLayoutHelper.setMarginRight(AutoUtils.getPercentHeightSize(30));
        HomeItemAdapter_6 adapter_6 = new HomeItemAdapter_6(context, response, gridLayoutHelper, response.size());
        adapters.add(adapter_6);
    }

    /**
     * 首页楼层样式七
     */
    private void addStyle7Floor(List<HomeInfoResponse.ListBean.ChildrenBean.ContentsBean> response) {
        // Unlike styles 2, 5, 6 and 8, the whole contents list goes into one single-item block.
        com.alibaba.android.vlayout.layout.SingleLayoutHelper searchHead = new com.alibaba.android.vlayout.layout.SingleLayoutHelper();
        searchHead.setMarginTop(AutoUtils.getPercentHeightSize(6));
        searchHead.setMarginLeft(AutoUtils.getPercentHeightSize(30));
        searchHead.setMarginRight(AutoUtils.getPercentHeightSize(30));
        HomeItemAdapter_7 adapter_7 = new HomeItemAdapter_7(context, searchHead, response);
        adapters.add(adapter_7);
    }

    /**
     * 首页楼层样式八
     */
    public void addStyle8Floor(List<HomeInfoResponse.ListBean.ChildrenBean.ContentsBean> response) {
        // Same layout as style six, but served by a different item adapter.
        com.alibaba.android.vlayout.layout.LinearLayoutHelper gridLayoutHelper = new com.alibaba.android.vlayout.layout.LinearLayoutHelper();
        gridLayoutHelper.setMarginTop(AutoUtils.getPercentHeightSize(6));
        gridLayoutHelper.setMarginLeft(AutoUtils.getPercentHeightSize(30));
        gridLayoutHelper.setMarginRight(AutoUtils.getPercentHeightSize(30));
        HomeItemAdapter_8 adapter_8 = new HomeItemAdapter_8(context, response, gridLayoutHelper, response.size());
        adapters.add(adapter_8);
    }
    private void addCouponsFloor(CouponsResponse response) {
        // A null or empty coupon list adds no strip at all.
        if (response != null && response.getList() != null && response.getList().size() > 0) {
            List<CouponsResponse.ListBean> couponsResponses = response.getList();
            CouponsResponse.ListBean response1 = new CouponsResponse.ListBean();
            response1.setResourcesIv(R.mipmap.item_more_pic);
            // Appends a "more" tile, which has only an image set, to the end of the coupon list.
            // The check on the last id treats a last item whose id is 0 as that tile, so reusing
            // the same cached response across rebuilds adds it only once.
            if (couponsResponses.get(couponsResponses.size() - 1).getId() != 0) {
                couponsResponses.add(response1);
                response.setList(couponsResponses);
            }
            com.alibaba.android.vlayout.layout.SingleLayoutHelper searchHead = new com.alibaba.android.vlayout.layout.SingleLayoutHelper();
            searchHead.setMarginLeft(AutoUtils.getPercentHeightSize(30));
            searchHead.setMarginBottom(AutoUtils.getPercentHeightSize(15));
            // Receives the shop id and this activity, which handles taps through onCouponChosen.
            HomeItemAdapter_Coupons adapter_coupons = new HomeItemAdapter_Coupons(context, searchHead, response, this, shopId);
            adapters.add(adapter_coupons);
        }
    }

    @Override
    public void onRefresh(@NonNull com.scwang.smartrefresh.layout.api.RefreshLayout refreshLayout) {
        // Each pull builds a new presenter and restarts the full chain from the coupon check,
        // passing false as the refresh flag.
        presenter = new ShopPresenter(getClass().getName(), this, model, this);
        CheckShopCouponsRequest request = new CheckShopCouponsRequest();
        request.setCurrentActive(true);
        request.setOwner("SHOP");
        request.setShopId(shopId);
        request.setStatus("ENABLE");
        presenter.checkCoupons(request, false);
    }

    @Override
    public void onLoadMore(@NonNull com.scwang.smartrefresh.layout.api.RefreshLayout refreshLayout) {
        // Left to the base class; load-more is disabled in initView, so this is not expected to
        // fire from the refresh layout.
        super.onLoadMore(refreshLayout);
    }

    @OnClick({R.id.ll_one, R.id.ll_two, R.id.ll_there, R.id.ll_four, R.id.mSearch, R.id.mShare})
    public void onViewClicked(View view) {
        // Tabs 1 to 4 only set tabIndex here; their navigation happens in onQuantityChanged.
        switch (view.getId()) {
            case R.id.ll_one:
                tabIndex = 1;
                break;
            case R.id.ll_two:
                tabIndex = 2;
                break;
            case R.id.ll_there:
                tabIndex = 3;
                break;
            case R.id.ll_four:
                tabIndex = 4;
                break;
            case R.id.mSearch:
                // The chat button selects no tab; the chat opens in showChatShop once the
                // presenter answers.
                tabIndex = 0;
                presenter.loadChatShop(shopId);
                break;
            case R.id.mShare:
                tabIndex = 0;
                if (presenter != null) {
                    CommonShareRequest request = new CommonShareRequest();
                    request.setType("SHOP");
                    HashMap<String, String> hashMap = new HashMap<>();
                    // The share request is typed "SHOP" and carries the shop id as a string param.
                    // The returned text arrives in showShopMessage.
                    hashMap.put("id", "" + shopId);
                    request.setParams(hashMap);
                    presenter.shareShop(request);
                }
                break;
        }
        // Keeps the header's own tab row in step with the pinned tab row.
        if (headerAdapter != null) {
            headerAdapter.selectTab(tabIndex);
        }
        // Routes clicks through the same handler that tab changes from the header use, so both
        // rows behave the same.
        onQuantityChanged(tabIndex);
    }

    private void setTabSelected(TextView tv, View view, boolean isSelect) {
        if (isSelect) {
            // setTextSize(float) uses sp units, so a selected tab is 15sp and the others are 12sp.
            // INVISIBLE keeps the indicator's space so the row does not shift.
            tv.setTextSize(15);
            view.setVisibility(View.VISIBLE);
        } else {
            tv.setTextSize(12);
            view.setVisibility(View.INVISIBLE);
        }
    }

    @Override
    public void onQuantityChanged(int quantity) {
        // The value is a tab index. Tabs 3 and 4 always start another activity, while tab 2 does
        // so only when the shop has floors.
        switch (quantity) {

            case 1:
                setTabSelected(tvOne, vOne, true);
                setTabSelected(tvTwo, vTwo, false);
                setTabSelected(tvFour, vFour, false);
                setTabSelected(tvThere, vThere, false);
                break;
            case 2:
                setTabSelected(tvOne, vOne, false);
                setTabSelected(tvTwo, vTwo, true);
                setTabSelected(tvThere, vThere, false);
                setTabSelected(tvFour, vFour, false);
                // Without floors the goods are already listed on this page, so tab 2 just
                // highlights.
                if (hasFloors) {
                    ActivityLauncher.start(this, ShopGoodsActivity.class, shopId, shopName);
                }
                break;
            case 3:
                setTabSelected(tvOne, vOne, false);
                setTabSelected(tvTwo, vTwo, false);
                setTabSelected(tvThere, vThere, true);
                setTabSelected(tvFour, vFour, false);
                ActivityLauncher.start(this, ShopClassifyActivity.class, shopId, shopName);
                break;

            case 4:
                setTabSelected(tvOne, vOne, false);
                setTabSelected(tvTwo, vTwo, false);
                setTabSelected(tvThere, vThere, false);
                setTabSelected(tvFour, vFour, true);
                ActivityLauncher.start(this, SearchShopGoodsActivity.class, shopId);
                break;
        }
        // After any case the tabs snap back to tab 1. For example, value 3 briefly highlights the
        // third tab, starts ShopClassifyActivity and then reselects tab 1 here and in the header.
        setTabSelected(tvOne, vOne, true);
        setTabSelected(tvTwo, vTwo, false);
        setTabSelected(tvFour, vFour, false);
        setTabSelected(tvThere, vThere, false);

        if (headerAdapter != null) {
            headerAdapter.selectTab(1);
        }
    }

    private void loadGoodsList() {
        pageNum = 1;
        goodsListRequest = new ShopGoodsListRequest();
        // Asks for page 1 with up to 150 items. Load type 1 makes showGoodsList replace, not
        // append.
        goodsListRequest.setPageSize(150);
        goodsListRequest.setShopId(shopId);
        pageNum = 1;
        goodsListRequest.setPage(pageNum);
        goodsListRequest.setAsc(sortAsc);
        goodsListRequest.setOrderType(orderType);
        goodsListRequest.setLoadType(1);
        presenter.loadGoodsList(goodsListRequest);
    }

    @Override
    public void onScrollChange(View view, int scrollX, int scrollY, int oldScrollX, int oldScrollY) {
        // Estimates scroll distance as first visible position times that child's height minus its
        // top. Position 0 with top -120 gives 120; against a 300px header, 120 < 298, so the bar
        // stays hidden. Position 1 with a 400px child and top -50 gives 450, so the bar shows. The
        // 2px slack hides small rounding.
        if (headerAdapter.getHeadOneLayout() != null) {
            headHeight = headerAdapter.getHeadOneLayout().getHeight();
            LinearLayoutManager layoutManager = (LinearLayoutManager) mRecyler.getLayoutManager();
            int mFirstItem = layoutManager.findFirstVisibleItemPosition();
            View mFirstVisiableChildView = layoutManager.findViewByPosition(mFirstItem);
            if (mFirstVisiableChildView != null) {
                int itemHeight = mFirstItem * mFirstVisiableChildView.getHeight() - mFirstVisiableChildView.getTop();
                Log.i("jibbb", "===" + itemHeight + "head ==" + headHeight);
                //滚过店铺头部后显示顶部栏
                if (itemHeight < headHeight - 2) {
                    topView.setVisibility(View.GONE);
                    setTitleText(shopName);
                } else {
                    topView.setVisibility(View.VISIBLE);
                    // The shown branch sets the title only when a name is known, while the hidden
                    // branch always sets it.
                    if (!StringUtils2.isEmpty(shopName)) {
                        setTitleText(shopName);
                    }
                }
            }
        }
    }

    @Override
    public void onItemClick2(int position, ShopGoodsListResponse.ListBean data) {
        // The tapped position is recorded, and the detail page is opened with that goods item's
        // id.
        clickPosition = position;
        ActivityLauncher.start(this, CommonGoodsDetealActivity.class,
                data.getId());
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Unregisters the subscriber registered in initView, so no events reach a destroyed
        // activity.
        EventBusManager.getInstance().unregister(this);
    }

    /**
     * 店铺优惠券点击事件
     *
     * @param response             点击的优惠券
     * @param couponsResponseIndex 为 1 时领取该券，否则打开店铺优惠券列表
     */
    @Override
    public void onCouponChosen(CouponsResponse.ListBean response, int couponsResponseIndex) {
        if (couponsResponseIndex == 1) {
            // An empty stored user id counts as logged out and sends the user to log in instead of
            // claiming.
            if (SharedPreferencesUtils.getInstance(context).getUserId().isEmpty()) {
                ActivityLauncher.start(this, LoginActivity.class);
            } else {
                GetCouponsRequest couponsRequest = new GetCouponsRequest();
                couponsRequest.setCouponId(response.getId());
                couponsRequest.setUserId(SharedPreferencesUtils.getInstance(context).getUserIdInt());
                // The tapped coupon is passed along with the request, so the presenter has it when
                // the claim completes.
                presenter.receiveCoupon(couponsRequest, response);
            }
        } else {
            ActivityLauncher.start(this, ShopCouponsListActivity.class, shopId);
        }
    }


    @Override
    public void onShopRefresh() {
        // A full notify rebinds every adapter, which redraws the coupon strip after a claim.
        delegateAdapter.notifyDataSetChanged();
        ToastUtils.showToast(this, "领取成功");
    }
}
