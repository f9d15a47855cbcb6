/*
 * Lists one shop's goods in a two-column grid with paging, three sort buttons and a row of four
 * tabs, and can open a chat with the shop. initView reads the shop id and title from the intent
 * and marks tab 2; initData then builds goodsRequest and loads page 1 with orderType "PV" and asc
 * false. Every load goes through presenter.loadGoodsList with a load type that showGoodsList
 * reads: 1 for the first load, 2 for a refresh or sort change, 3 for the next page. The sort
 * buttons change orderType and asc and reload from page 1. Clicking a product subscribes for one
 * PlainModel event, which raises that product's counter.
 */
package com.sytevel.up.ui.module.shopcar.activity;

import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.android.vlayout.layout.GridLayoutHelper;
import com.alibaba.android.vlayout.layout.SingleLayoutHelper;
import com.sytevel.lib_base.base.BaseActivity;
import com.sytevel.lib_base.base.BaseDelegateAdapter;
import com.sytevel.lib_base.payload.EventBusManager;
import com.sytevel.lib_commom.helper.ActivityLauncher;
import com.sytevel.lib_commom.api.sytevel.goods.response.ShopInfoResponse;
import com.sytevel.lib_commom.api.newApi.request.ShopGoodsListRequest;
import com.sytevel.lib_commom.api.newApi.response.ChatShopResponse;
import com.sytevel.lib_commom.api.newApi.response.CouponsResponse;
import com.sytevel.lib_commom.api.newApi.response.SearchResponse;
import com.sytevel.lib_commom.api.newApi.response.ShopClassifyListResponse;
import com.sytevel.lib_commom.api.newApi.response.ShopGoodsListResponse;
import com.sytevel.lib_utils.view.ViewUtils;
import com.sytevel.up.R;
import com.sytevel.up.model.PlainModel;
import com.sytevel.up.ui.module.home.activity.CommonGoodsDetealActivity;
import com.sytevel.up.ui.module.shopcar.adapter.NoDataAdapter;
import com.sytevel.up.ui.module.shopcar.adapter.ShopGoodsListAdapter;
import com.sytevel.up.ui.module.shopcar.model.ShopGoodsApi;
import com.sytevel.up.ui.module.shopcar.presenter.ShopPresenter;
import com.sytevel.up.ui.module.shopcar.view.ShopView;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.zhy.autolayout.utils.AutoUtils;

import io.rong.imkit.RongIM;
import io.rong.imlib.model.Conversation;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 店铺商品列表
 */
public class ShopGoodsActivity extends BaseActivity<ShopPresenter, ShopGoodsApi> implements BaseDelegateAdapter.OnItemClickListener<ShopGoodsListResponse.ListBean>, ShopView {

    @BindView(R.id.recyclerView)
    RecyclerView mFreeRe;
    @BindView(R.id.tv_one)
    TextView tvOne;
    @BindView(R.id.v_one)
    View vOne;
    @BindView(R.id.tv_two)
    TextView tvTwo;
    @BindView(R.id.v_two)
    View vTwo;
    @BindView(R.id.tv_there)
    TextView tvThere;
    @BindView(R.id.v_there)
    View vThere;
    @BindView(R.id.tv_four)
    TextView tvFour;
    @BindView(R.id.v_four)
    View vFour;
    @BindView(R.id.mSearch)
    ImageView mSearch;
    @BindView(R.id.mShare)
    ImageView mShare;
    /**
     * Current page; loadGoods resets it to 1 and onLoadMore increments it.
     */
    private int page = 1;
    /**
     * Goods from all pages since the last non-append load. The adapter is rebuilt over this list
     * on every answer.
     */
    private List<ShopGoodsListResponse.ListBean> goodsList = new ArrayList<>();
    private ShopGoodsListAdapter goodsAdapter;
    private ShopGoodsListRequest goodsRequest;
    /**
     * salesAsc and priceAsc keep each button's own direction between clicks. asc is the value
     * actually sent, copied from whichever sort was pressed last.
     */
    private boolean salesAsc, priceAsc, asc;
    /**
     * Adapter position of the last clicked product, read by onEventMainThreadrep when the event
     * arrives.
     */
    private int clickedPosition;//记录点击position
    /**
     * orderType starts as "PV", the same value the sales button sets. classifyName comes from the
     * intent and is also used as the title.
     */
    private String orderType = "PV", classifyName;
    private int shopId;

    @BindView(R.id.mSales)
    TextView mSales;
    @BindView(R.id.mSalesIv)
    ImageView mSalesIv;
    @BindView(R.id.mNewGoods)
    TextView mNewGoods;
    @BindView(R.id.mSelectIv)
    ImageView mSelectIv;
    @BindView(R.id.mPrice)
    TextView mPrice;
    @BindView(R.id.mPriceIv)
    ImageView mPriceIv;

    @Override
    public int getLayoutId() {
        return R.layout.activity_shop_goods;
    }

    @Override
    public void initModel() {
        model = new ShopGoodsApi();
    }

    @Override
    public void initData() {
        presenter = new ShopPresenter(this.getClass().getName(), this, model, this);
        goodsRequest = new ShopGoodsListRequest();
        // Pages of 10 goods. shopId is copied here, so initView must already have read it from the
        // intent; otherwise the request keeps the field default 0.
        goodsRequest.setPageSize(10);
        goodsRequest.setShopId(shopId);
        page = 1;//重置
        goodsRequest.setPage(page);
        goodsRequest.setAsc(asc);
        goodsRequest.setOrderType(orderType);
        // Load type 1 marks the first load; showGoodsList treats it like a refresh and replaces
        // the list.
        goodsRequest.setLoadType(1);
        presenter.loadGoodsList(goodsRequest);
    }

    @Override
    public void initView() {
        ViewUtils.setViewVisibility(mSearch, View.VISIBLE);
        // The search image view is reused as a customer-service button; its click goes to
        // presenter.loadChatShop.
        ViewUtils.setViewImageRes(mSearch, R.mipmap.ic_customer_service);
        ViewUtils.setViewVisibility(mShare, View.GONE);
        ViewUtils.setViewImageRes(mShare, R.mipmap.ic_love_top_share);
        if (getIntent() != null) {
            // Falls back to -1 when the intent carries no id. That value is then sent in every
            // request and passed to the other tab screens.
            shopId = getIntent().getIntExtra(ActivityLauncher.KEY_ID, -1);
            classifyName = getIntent().getStringExtra(ActivityLauncher.KEY_NAME);
            setTitleText(classifyName);
        }
        initRefreshLayout();
        initRecyclerView(mFreeRe);
        // Only highlights tab 2; case 2 launches nothing.
        selectTab(2);
    }

    /**
     * 标签
     */
    public void selectTab(int postion) {
        // Tabs 1, 3 and 4 open the shop home, classify and search screens with this shop's id; tab
        // 2 is this list itself. The highlight set inside cases 1, 3 and 4 is overwritten right
        // after the switch, and any other value only reaches those closing calls.
        switch (postion) {
            case 1:
                setTabState(tvOne, vOne, true);
                setTabState(tvTwo, vTwo, false);
                setTabState(tvFour, vFour, false);
                setTabState(tvThere, vThere, false);
                ActivityLauncher.start(this, ShopActivity.class, shopId);
                break;
            case 2:
                setTabState(tvOne, vOne, false);
                setTabState(tvTwo, vTwo, true);
                setTabState(tvThere, vThere, false);
                setTabState(tvFour, vFour, false);
                break;
            case 3:
                setTabState(tvOne, vOne, false);
                setTabState(tvTwo, vTwo, false);
                setTabState(tvThere, vThere, true);
                setTabState(tvFour, vFour, false);
                ActivityLauncher.start(this, ShopClassifyActivity.class, shopId, classifyName);
                break;
            case 4:
                setTabState(tvOne, vOne, false);
                setTabState(tvTwo, vTwo, false);
                setTabState(tvThere, vThere, false);
                setTabState(tvFour, vFour, true);
                ActivityLauncher.start(this, SearchShopGoodsActivity.class, shopId);
                break;
        }
        // 最终恢复为第二个标签选中
        setTabState(tvOne, vOne, false);
        setTabState(tvTwo, vTwo, true);
        setTabState(tvThere, vThere, false);
        setTabState(tvFour, vFour, false);
    }

    /**
     * A selected tab gets 15sp text and a visible underline. Others get 12sp text and an INVISIBLE
     * underline, which still takes its space, so the row does not shift.
     */
    private void setTabState(TextView textView, View view, boolean select) {
        if (select) {
            textView.setTextSize(15);
            view.setVisibility(View.VISIBLE);
        } else {
            textView.setTextSize(12);
            view.setVisibility(View.INVISIBLE);
        }
    }

    // 重新加载第一页
    @Override
    public void onRefresh(@NonNull RefreshLayout refreshLayout) {
        super.onRefresh(refreshLayout);
        loadGoods();
    }

    /**
     * Every sort click and refresh ends here. It sets the page back to 1, copies the current asc
     * and orderType into the request, and uses load type 2 so the result replaces the grid.
     */
    private void loadGoods() {
        page = 1;
        goodsRequest.setAsc(asc);
        goodsRequest.setOrderType(orderType);
        goodsRequest.setPage(page);
        goodsRequest.setLoadType(2);
        presenter.loadGoodsList(goodsRequest);
    }

    // 加载下一页
    @Override
    public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
        super.onLoadMore(refreshLayout);
        // Only the page and load type change. The sort fields stay as the last loadGoods set them,
        // so later pages follow the same order.
        page++;
        goodsRequest.setPage(page);
        goodsRequest.setLoadType(3);
        presenter.loadGoodsList(goodsRequest);
    }

    /**
     * ShopView callbacks that this list does not use are left empty.
     */
    @Override
    public void onShopLoadFailed() {

    }

    @Override
    public void showShopInfo(ShopInfoResponse data) {

    }

    @Override
    public void showGoodsList(List<ShopGoodsListResponse.ListBean> list, int loadingType) {
        // The adapter list is always rebuilt from scratch around one new ShopGoodsListAdapter over
        // goodsList.
        if (adapters.size() > 0) {
            adapters.clear();
        }
        // Type 3 appends, while types 1 and 2 start over. For example, 10 goods on page 1 plus 10
        // on page 2 gives 20; a later sort click brings the list back to the 10 of the new page 1.
        // A null list adds nothing.
        if (loadingType != 3 && !goodsList.isEmpty()) {
            goodsList.clear();
        }
        if (list != null) {
            goodsList.addAll(list);
        }
        GridLayoutHelper layoutHelper = new GridLayoutHelper(2);
        layoutHelper.setAutoExpand(false);
        // AutoUtils scales these design sizes to the screen width. The 20 size goes to the gap
        // between the two columns; the 30 size goes to the gap between rows and to both side
        // margins.
        int verticalMarginDimen = AutoUtils.getPercentWidthSize(20);
        int horizontalMarginDimen = AutoUtils.getPercentWidthSize(30);
        layoutHelper.setHGap(verticalMarginDimen);
        layoutHelper.setVGap(horizontalMarginDimen);
        layoutHelper.setMarginRight(horizontalMarginDimen);
        layoutHelper.setMarginLeft(horizontalMarginDimen);
        goodsAdapter = new ShopGoodsListAdapter(this, goodsList, layoutHelper);
        adapters.add(goodsAdapter);
        // A load-more that returns nothing appends a footer row saying there is no more data;
        // goodsList itself stays unchanged.
        if (loadingType == 3 && (list == null || list.isEmpty())) {
            adapters.add(new NoDataAdapter(context, new SingleLayoutHelper(), "没有更多数据"));
        }
        // The listener is set again on every rebuilt adapter, so each new adapter reports clicks
        // to onItemClick2.
        goodsAdapter.setItemClickListener(this);
        delegateAdapter.setAdapters(adapters);
        delegateAdapter.notifyDataSetChanged();
    }

    @Override
    public void showClassifyList(List<ShopClassifyListResponse.ListBean> list, int loadingType) {

    }

    @Override
    public void showSearchResult(SearchResponse data) {

    }

    @Override
    public void showFollowState(Boolean isFollow, ShopInfoResponse data) {

    }

    @Override
    public void onItemClick2(int adapterPosition, ShopGoodsListResponse.ListBean data) {
        // The subscription lasts until the next PlainModel event. That event raises the count of
        // the product at this stored adapter position and unregisters.
        clickedPosition = adapterPosition;
        EventBusManager.getInstance().register(this);
        ActivityLauncher.start(this, CommonGoodsDetealActivity.class, data.getId());
    }

    @Override
    public void onShopRefresh() {

    }

    @OnClick({R.id.ll_one, R.id.ll_two, R.id.ll_there, R.id.ll_four, R.id.mBtn1, R.id.mBtn2, R.id.mBtn3, R.id.mSearch})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.ll_one:
                selectTab(1);
                break;
            case R.id.ll_two:
                selectTab(2);
                break;
            case R.id.ll_there:
                selectTab(3);
                break;
            case R.id.ll_four:
                selectTab(4);
                break;
            case R.id.mBtn1:
                // Sales sort: each press flips salesAsc, so the first press sends asc true and the
                // next sends false, with the arrow showing the new direction. Price keeps its own
                // flag, so pressing sales, then price, then sales sends asc true, true, false.
                mSales.setTextColor(getResources().getColor(R.color.c_101010));
                mNewGoods.setTextColor(getResources().getColor(R.color.c_A4A4A4));
                mPrice.setTextColor(getResources().getColor(R.color.c_A4A4A4));
                mSalesIv.setVisibility(View.VISIBLE);
                mPriceIv.setVisibility(View.INVISIBLE);
                salesAsc = !salesAsc;
                setSortArrow(salesAsc, mSalesIv);
                asc = salesAsc;
                orderType = "PV";
                loadGoods();
                break;
            case R.id.mBtn2:
                mSales.setTextColor(getResources().getColor(R.color.c_A4A4A4));
                mNewGoods.setTextColor(getResources().getColor(R.color.c_101010));
                mPrice.setTextColor(getResources().getColor(R.color.c_A4A4A4));
                mSalesIv.setVisibility(View.INVISIBLE);
                mPriceIv.setVisibility(View.INVISIBLE);
                // The newest-goods sort has no toggle: it always sends asc true and shows no
                // arrow.
                asc = true;
                orderType = "TIME";
                loadGoods();
                break;
            case R.id.mBtn3:
                // The flag is flipped before the arrow is drawn, so the arrow shows the direction
                // about to be requested.
                priceAsc = !priceAsc;
                setSortArrow(priceAsc, mPriceIv);
                mSales.setTextColor(getResources().getColor(R.color.c_A4A4A4));
                mNewGoods.setTextColor(getResources().getColor(R.color.c_A4A4A4));
                mPrice.setTextColor(getResources().getColor(R.color.c_101010));
                mSalesIv.setVisibility(View.INVISIBLE);
                mPriceIv.setVisibility(View.VISIBLE);
                asc = priceAsc;
                orderType = "PRICE";
                loadGoods();
                break;
            case R.id.mSearch:
                // The answer arrives in showChatShop.
                presenter.loadChatShop(shopId);
                break;
        }
    }

    private void setSortArrow(boolean asc, ImageView imageView) {
        if (asc) {
            imageView.setImageResource(R.mipmap.ic_up_price);
        } else {
            imageView.setImageResource(R.mipmap.ic_down_price);
        }
    }

    @Override
    public void showChatShop(ChatShopResponse data) {
        // Opens a private RongIM chat with the shop's user. Concatenating with "" turns the id and
        // the name into strings.
        RongIM.getInstance().startConversation(context, Conversation.ConversationType.PRIVATE, data.getUserId() + "", data.getName() + "");
    }

    @Override
    public void showShopCoupons(CouponsResponse couponsResponse, boolean removed) {

    }

    @Override
    public void showShopMessage(String message) {

    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThreadrep(PlainModel event) {
        // Because it unregisters, this only acts on the first event after a product click. A null
        // event leaves the subscription in place.
        if (event != null) {
            goodsAdapter.increasePvCount(clickedPosition);
            EventBusManager.getInstance().unregister(this);
        }
    }
}
