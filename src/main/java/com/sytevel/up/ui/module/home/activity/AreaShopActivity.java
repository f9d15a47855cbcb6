/*
 * Shows a detail page for one area shop, with an auto-scrolling image banner and three tabs for
 * description, goods and articles. initView reads the shop item from the launching intent, and
 * initPresenter sends a detail request for that shop id. The presenter returns the result through
 * showAreaShopDetail, which stores the response, builds the banner and opens tab 0. Tab clicks set
 * tabType and call updateContent, which rebuilds the shared delegate adapter or loads the HTML
 * description into the web view. onScrolled pins the tab row to a top container once the page
 * scrolls past it.
 */
package com.sytevel.up.ui.module.home.activity;

import android.os.Handler;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.webkit.WebSettings;
import android.webkit.WebViewClient;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.android.vlayout.layout.LinearLayoutHelper;
import com.alibaba.android.vlayout.layout.SingleLayoutHelper;
import com.sytevel.lib_base.base.BaseActivity;
import com.sytevel.lib_base.model.ItemDetail;
import com.sytevel.lib_base.views.x5webview.view.X5WebView;
import com.sytevel.lib_base.weight.ShareDialog;
import com.sytevel.lib_base.weight.scrollview.MyScrollView;
import com.sytevel.lib_commom.helper.ActivityLauncher;
import com.sytevel.lib_commom.api.sytevel.goods.request.AreaShopDeatailRequest;
import com.sytevel.lib_commom.api.sytevel.goods.response.AreaShopDetailResponse;
import com.sytevel.lib_commom.api.newApi.response.FeatureShopRightContentResponse;
import com.sytevel.lib_commom.api.newApi.response.SearchAreaShopResponse;
import com.sytevel.lib_utils.ToastUtils;
import com.sytevel.up.R;
import com.sytevel.up.ui.module.home.adapter.AreaShopGoodsListAdapter;
import com.sytevel.up.ui.module.home.adapter.AreaShopSceneryListAdapter;
import com.sytevel.up.ui.module.home.adapter.LocalDataAdapter;
import com.sytevel.up.ui.module.home.contract.AreaShopView;
import com.sytevel.up.ui.module.home.presenter.AreaShopPresenter;
import com.sytevel.up.ui.module.home.remote.AreaShopApi;
import com.sytevel.up.ui.module.shopcar.adapter.NoDataAdapter;
import com.sytevel.lib_commom.widget.ItemWebView;
import com.sytevel.up.weight.banner.CenterScrollListener;
import com.sytevel.up.weight.banner.OverFlyingLayoutManager;
import com.tencent.smtt.sdk.WebView;

import java.util.ArrayList;
import java.util.List;

public class AreaShopActivity extends BaseActivity<AreaShopPresenter, AreaShopApi> implements X5WebView.WebViewCallback,
        ShareDialog.ShareCallback, MyScrollView.OnScrollListener, AreaShopView {
    private OverFlyingLayoutManager bannerLayoutManager;
    @BindView(R.id.recycler_banner)
    RecyclerView recyclerView;
    @BindView(R.id.vs)
    MyScrollView mMyScrollView;
    @BindView(R.id.ll_tabView)
    LinearLayout mTabViewLayout;
    @BindView(R.id.ll_tabTopView)
    LinearLayout mTopTabViewLayout;
    @BindView(R.id.tv_topView)
    LinearLayout mTopView;
    @BindView(R.id.mGoodsRecy)
    RecyclerView mGoodsRecy;
    @BindView(R.id.v_intrud)
    View vIntrud;
    @BindView(R.id.v_goods)
    View vGoods;
    @BindView(R.id.v_scenery)
    View vScenery;
    @BindView(R.id.tv_intrud)
    TextView tvIntrud;
    @BindView(R.id.tv_goods)
    TextView tvGoods;
    @BindView(R.id.tv_scenery)
    TextView tvScenery;
    @BindView(R.id.rl_nodata)
    RelativeLayout rlNodata;
    @BindView(R.id.mWebView)
    ItemWebView mWebView;
    @BindView(R.id.edtid)
    EditText edtid;
    private ShareDialog shareDialog;
    private FeatureShopRightContentResponse.ListBean shopItem;
    private int shopId;
    private AreaShopDeatailRequest request;
    private AreaShopDetailResponse detailResponse;
    private List<String> bannerUrls;
    private WebSettings webSettings;
    private int districtId;
    /**
     * Holds 0, 1 or 2, matching the three tab branches of onViewClicked; updateContent picks its
     * content from this value.
     */
    private int tabType;// tab位置
    private List<AreaShopDetailResponse.ProductListBean> productList;
    private List<AreaShopDetailResponse.ArticleListBean> articleList;
    /**
     * The handler and runnable drive banner autoplay; they are kept as fields so initBanner and
     * onDestroy can cancel a pending run.
     */
    Handler bannerHandler;
    Runnable bannerRunnable;

    @Override
    public int getLayoutId() {
        return R.layout.activity_area_shop;
    }

    @Override
    public void initModel() {
        model = new AreaShopApi();
    }

    @Override
    public void initPresenter() {
        // shopId is read here, so initView must already have filled it from the intent; if no shop
        // item was passed it stays 0.
        presenter = new AreaShopPresenter(getClass().getName(), context, model, this);
        request = new AreaShopDeatailRequest();
        request.setId(shopId);
        presenter.loadAreaShopDetail(request);
    }

    @Override
    protected void onReload() {
        super.onReload();
        // Resends the same request object built in initPresenter; the null checks cover a reload
        // before that setup has run.
        if (presenter != null && request != null) {
            presenter.loadAreaShopDetail(request);
        }
    }

    @Override
    public void initView() {
        mMyScrollView.setOnScrollListener(this);
        // Without the extra, shopItem stays null and shopId keeps its default of 0.
        if (getIntent().getSerializableExtra(ActivityLauncher.EXTRA_DATA) != null) {
            shopItem = (FeatureShopRightContentResponse.ListBean) getIntent().getSerializableExtra(ActivityLauncher.EXTRA_DATA);
            setTitleText(shopItem.getName());
            shopId = shopItem.getId();
        }
    }

    @Override
    public void onScrolled(int scrollY) {
        // The tab row's top edge inside the scroll content is the scroll distance at which the row
        // would leave the screen.
        int top = mTabViewLayout.getTop();
        // Example: with the tab row at top 600, scrollY 650 moves mTopView into the pinned
        // container, and scrollY 300 moves it back into the in-page row.
        if (scrollY > 0 && scrollY >= top) {
            // The parent checks keep each move to once per crossing; adding a view that still has
            // a parent throws IllegalStateException.
            if (mTopView.getParent() != mTopTabViewLayout) {
                mTabViewLayout.removeView(mTopView);
                mTopTabViewLayout.addView(mTopView);
            }
        } else {
            if (mTopView.getParent() != mTabViewLayout) {
                mTopTabViewLayout.removeView(mTopView);
                mTabViewLayout.addView(mTopView);
            }
        }
    }

    /**
     * 初始化轮播图
     */
    private void initBanner() {
        // These screen and design sizes only feed the log line below; the layout manager does not
        // use them.
        int screenWidth = com.zhy.autolayout.config.AutoLayoutConifg.getInstance().getScreenWidth();
        int viewWidth = com.zhy.autolayout.config.AutoLayoutConifg.getInstance().getDesignWidth();
        int viewHeight = com.zhy.autolayout.config.AutoLayoutConifg.getInstance().getDesignHeight();
        Log.d("areaShop",screenWidth + "---" + com.zhy.autolayout.config.AutoLayoutConifg.getInstance().getScreenHeight() + "----" + viewWidth + "---" + viewHeight);
        bannerLayoutManager = new OverFlyingLayoutManager(0.8f, 115, 0);
        recyclerView.setAdapter(new LocalDataAdapter(bannerUrls,this));
        recyclerView.setLayoutManager(bannerLayoutManager);
        recyclerView.clearOnScrollListeners();
        // Existing scroll listeners are cleared first so that rebuilding the banner does not stack
        // a second CenterScrollListener.
        recyclerView.addOnScrollListener(new CenterScrollListener());

        //监听页面位置
        bannerLayoutManager.setOnPageChangeListener(new OverFlyingLayoutManager.OnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                // Keeps the autoplay counter in step with the page the user swiped to, so the next
                // tick advances from there.
                bannerPosition = position;
            }

            @Override
            public void onPageScrolled(int position) {

            }
        });

        // A reload calls initBanner again; cancelling the old runnable stops two timers from
        // advancing the banner at once.
        if (bannerHandler != null) {
            bannerHandler.removeCallbacks(bannerRunnable);
        }
        bannerHandler = new Handler();
        bannerRunnable = new Runnable() {
            @Override
            public void run() {
                // The counter only grows and is never wrapped here; e.g. after three ticks from
                // page 0 it asks the layout manager for position 3.
                bannerPosition = bannerPosition + 1;
                Log.d("recyclerBanner", bannerPosition + " ");
                bannerLayoutManager.scrollToPosition(bannerPosition);
                // Reposts itself, so the banner keeps advancing every 5000 ms until the callbacks
                // are removed.
                bannerHandler.postDelayed(this, 5000);
            }
        };
        //启动轮播
        bannerHandler.postDelayed(bannerRunnable, 5000);
    }

    int bannerPosition = 0;

    @Override
    protected void onDestroy() {
        // Removing the pending runnable stops it from reposting itself and touching the banner
        // after the activity is destroyed.
        if (bannerHandler != null) {
            bannerHandler.removeCallbacks(bannerRunnable);
        }
        super.onDestroy();
    }

    @Override
    public void onProgressChanged(WebView view, int newProgress) {
        // Any progress report, even the first one, switches the page from its loading state to the
        // content.
        showContent();
    }

    @Override
    public void onPageStarted(WebView view) {

    }

    @Override
    public void onReceivedTitle(String title) {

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
        // Shows the soft keyboard for edtid and then hides it from that window before the toast
        // appears.
        InputMethodManager imm = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
        imm.showSoftInput(edtid, InputMethodManager.SHOW_FORCED);
        imm.hideSoftInputFromWindow(edtid.getWindowToken(), 0);
        ToastUtils.showToast(context, "分享已取消");
    }

    @Override
    public void onShareStart() {

    }

    @Override
    public void showAreaShopDetail(AreaShopDetailResponse response) {
        districtId = response.getDistrictId();
        detailResponse = response;
        // The banner is rebuilt only for a non-empty banner list; otherwise any banner from an
        // earlier response is left in place.
        if (response.getData() != null && response.getData().getBanner() != null && !response.getData().getBanner().isEmpty()) {
            bannerUrls = new ArrayList<>();
            bannerUrls.addAll(response.getData().getBanner());
            initBanner();
        }
        // Every response, including one from a reload, resets the page to the description tab.
        tabType = 0;
        updateTabStyle(0);
        updateContent();
    }

    private class DescriptionWebViewClient extends WebViewClient {
        @Override
        public void onPageFinished(android.webkit.WebView view, String url) {
            super.onPageFinished(view, url);
            // Network images are unblocked again once the page has finished loading.
            webSettings.setBlockNetworkImage(false);
        }

        @Override
        public boolean shouldOverrideUrlLoading(android.webkit.WebView view, String url) {
            // Returning true means the web view does not load a link the user taps inside the
            // description.
            return true;
        }
    }

    /**
     * Shows the web view and hides the list, then loads the HTML string with an empty base URL; a
     * null string only switches the views.
     */
    public void loadHtmlDescription(String constentString) {
        mWebView.setVisibility(View.VISIBLE);
        mGoodsRecy.setVisibility(View.GONE);
        if (constentString != null) {
            if (mWebView != null) {
                mWebView.loadDataWithBaseURL("", constentString, "text/html", "charset=UTF-8", "");
                mWebView.setFocusable(true);
                mWebView.setBackgroundColor(0);//设置webview背景透明
                WebSettings settings = mWebView.getSettings();
                // Kept in a field so DescriptionWebViewClient can change image blocking after the
                // page finishes.
                webSettings = settings;
                settings.setLoadWithOverviewMode(true);

                settings.setJavaScriptEnabled(true);
                settings.setLoadsImagesAutomatically(true);
                settings.setTextSize(WebSettings.TextSize.NORMAL);
                settings.setLayoutAlgorithm(WebSettings.LayoutAlgorithm.SINGLE_COLUMN);

                settings.setLoadWithOverviewMode(true);
                webSettings.setRenderPriority(WebSettings.RenderPriority.HIGH);
                webSettings.setBlockNetworkImage(false); // 这行代码控制图片加载

                webSettings.setBuiltInZoomControls(false);//是否能双击缩放
                webSettings.setSupportZoom(false);//是否有双击放大缩小

                webSettings.setUseWideViewPort(true);// 这行代码的意思是是否让webview支持html 中的viewport 标签，这里的意思是支持
                webSettings.setDisplayZoomControls(false); // 设置是否显示缩放控件

                webSettings.setCacheMode(WebSettings.LOAD_CACHE_ELSE_NETWORK); // 控制加载方式

                // These setters repeat earlier ones, and the later call takes effect, so built-in
                // zoom ends up enabled here.
                mWebView.getSettings().setLoadWithOverviewMode(true);
                mWebView.getSettings().setUseWideViewPort(true);
                mWebView.getSettings().setBuiltInZoomControls(true);
                mWebView.setWebViewClient(new DescriptionWebViewClient());
            }
        }
    }

    /**
     * Needs detailResponse to have been set by showAreaShopDetail, since each branch reads it
     * without a null check.
     */
    public void updateContent() {
        initRecyclerView(mGoodsRecy);
        // Dropping the old adapters stops the contents of the previous tab from staying above the
        // new one.
        if (adapters.size() > 0) {
            adapters.clear();
            delegateAdapter.clear();
        }
        LinearLayoutHelper helper = new LinearLayoutHelper();
        helper.setMarginTop(com.zhy.autolayout.utils.AutoUtils.getPercentHeightSize(6));
        // Example: on tab 1 with three products, the list gets one AreaShopGoodsListAdapter over a
        // fresh copy of those three items; with none, it gets one NoDataAdapter.
        if (tabType == 1) {
            if (detailResponse.getProductList() == null || detailResponse.getProductList().isEmpty()) {
                adapters.add(new NoDataAdapter(context, new SingleLayoutHelper(), "没有相应的数据"));
                // Each branch turns off nested scrolling so the outer scroll view handles
                // scrolling instead of the list.
                mGoodsRecy.setNestedScrollingEnabled(false);
            } else {
                productList = new ArrayList<>();
                productList.addAll(detailResponse.getProductList());
                AreaShopGoodsListAdapter adapter = new AreaShopGoodsListAdapter(context, productList, helper);
                adapters.add(adapter);
                mGoodsRecy.setNestedScrollingEnabled(false);
            }
        } else if (tabType == 2) {
            if (detailResponse.getArticleList() == null || detailResponse.getArticleList().isEmpty()) {
                adapters.add(new NoDataAdapter(context, new SingleLayoutHelper(), "没有相应的数据"));
                mGoodsRecy.setNestedScrollingEnabled(false);
            } else {
                articleList = new ArrayList<>();
                articleList.addAll(detailResponse.getArticleList());
                AreaShopSceneryListAdapter adapter = new AreaShopSceneryListAdapter(context, articleList, helper);
                adapters.add(adapter);
                mGoodsRecy.setNestedScrollingEnabled(false);
            }
        } else if (tabType == 0) {
            // On tab 0, a non-empty description goes to the web view and adds no adapter, so the
            // list is set to empty below.
            if (TextUtils.isEmpty(detailResponse.getDescription())) {
                adapters.add(new NoDataAdapter(context, new SingleLayoutHelper(), "没有相应的数据"));
                mGoodsRecy.setNestedScrollingEnabled(false);
            } else {
                loadHtmlDescription(detailResponse.getDescription());
            }
        }
        delegateAdapter.setAdapters(adapters);
        delegateAdapter.notifyDataSetChanged();
    }

    @Override
    public void showSearchAreaShops(List<SearchAreaShopResponse> list) {

    }

    @Override
    public void showShareContent(String msg) {

    }

    /**
     * The selected tab gets 15-size text and a visible indicator; the others get 12-size text, and
     * their indicators are INVISIBLE, so they keep their layout space. Any other position changes
     * nothing.
     */
    private void updateTabStyle(int position) {
        switch (position) {
            case 0:
                tvGoods.setTextSize(12);
                tvIntrud.setTextSize(15);
                tvScenery.setTextSize(12);
                vGoods.setVisibility(View.INVISIBLE);
                vIntrud.setVisibility(View.VISIBLE);
                vScenery.setVisibility(View.INVISIBLE);
                break;
            case 1:
                tvGoods.setTextSize(15);
                tvIntrud.setTextSize(12);
                tvScenery.setTextSize(12);
                vGoods.setVisibility(View.VISIBLE);
                vIntrud.setVisibility(View.INVISIBLE);
                vScenery.setVisibility(View.INVISIBLE);
                break;
            case 2:
                tvGoods.setTextSize(12);
                tvIntrud.setTextSize(12);
                tvScenery.setTextSize(15);
                vGoods.setVisibility(View.INVISIBLE);
                vIntrud.setVisibility(View.INVISIBLE);
                vScenery.setVisibility(View.VISIBLE);
                break;
        }
    }

    @OnClick({R.id.ll_intrud, R.id.ll_goods, R.id.ll_scenery, R.id.top_bar_right_btn})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.ll_intrud:
                // The intro tab leaves visibility to loadHtmlDescription, which switches to the
                // web view only when there is a description.
                tabType = 0;
                updateTabStyle(0);
                updateContent();
                break;
            case R.id.ll_goods:
                // The goods and scenery tabs hide the web view before rebuilding, because their
                // content is shown in the list.
                mWebView.setVisibility(View.GONE);
                mGoodsRecy.setVisibility(View.VISIBLE);
                tabType = 1;
                updateTabStyle(1);
                updateContent();
                break;
            case R.id.ll_scenery:
                mWebView.setVisibility(View.GONE);
                mGoodsRecy.setVisibility(View.VISIBLE);
                tabType = 2;
                updateTabStyle(2);
                updateContent();
                break;
            case R.id.top_bar_right_btn:
                showShareDialog();
                break;
        }
    }


    public void showShareDialog() {
        // Builds a new dialog on each tap and gives it an empty ItemDetail; prepare is called only
        // after show.
        shareDialog = new ShareDialog(this, this, 2, "");
        ItemDetail item = new ItemDetail();
        shareDialog.setItemDetail(item);
        shareDialog.show();
        shareDialog.prepare();
    }
}
