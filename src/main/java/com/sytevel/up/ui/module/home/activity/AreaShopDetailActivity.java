/*
 * Shows the detail page of one area shop. initView reads the shop item from the intent extra and
 * takes its id. initPresenter sends that id to the presenter, which answers through
 * showAreaShopDetail. That callback builds the banner (one static image or an auto-scrolling
 * carousel) and a three-tab pager whose fragments get the response as arguments. The share button
 * asks the presenter for share text, and showShareContent then opens the share dialog. If
 * initPresenter runs before initView, the request carries shopId 0.
 */
package com.sytevel.up.ui.module.home.activity;

import android.os.Bundle;
import android.os.Handler;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.content.ContextCompat;
import android.support.v4.view.ViewCompat;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import butterknife.BindView;
import butterknife.OnClick;

import com.sytevel.lib_base.base.BaseActivity;
import com.sytevel.lib_base.model.ItemDetail;
import com.sytevel.lib_base.weight.ShareDialog;
import com.sytevel.lib_commom.helper.ActivityLauncher;
import com.sytevel.lib_commom.helper.ImageLoader;
import com.sytevel.lib_commom.api.sytevel.goods.request.AreaShopDeatailRequest;
import com.sytevel.lib_commom.api.sytevel.goods.response.AreaShopDetailResponse;
import com.sytevel.lib_commom.api.newApi.request.CommonShareRequest;
import com.sytevel.lib_commom.api.newApi.response.FeatureShopRightContentResponse;
import com.sytevel.lib_commom.api.newApi.response.SearchAreaShopResponse;
import com.sytevel.lib_utils.ToastUtils;
import com.sytevel.lib_utils.view.ViewUtils;
import com.sytevel.net.utils.SharedPreferencesUtils;
import com.sytevel.up.R;
import com.sytevel.up.ui.module.home.adapter.LocalDataAdapter;
import com.sytevel.up.ui.module.home.contract.AreaShopView;
import com.sytevel.up.ui.module.home.fragment.area.AreaAbstractFragment;
import com.sytevel.up.ui.module.home.fragment.area.AreaGoodsFragment;
import com.sytevel.up.ui.module.home.fragment.area.AreaSceneryFragment;
import com.sytevel.up.ui.module.home.presenter.AreaShopPresenter;
import com.sytevel.up.ui.module.home.remote.AreaShopApi;
import com.sytevel.up.weight.banner.CenterScrollListener;
import com.sytevel.up.weight.banner.OverFlyingLayoutManager;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class AreaShopDetailActivity extends BaseActivity<AreaShopPresenter, AreaShopApi> implements ShareDialog.ShareCallback, AreaShopView {
    @BindView(R.id.tabs)
    TabLayout mTabs;
    @BindView(R.id.ll)
    LinearLayout mCv;
    @BindView(R.id.viewpager)
    ViewPager mContentVp;
    @BindView(R.id.image)
    ImageView iv;
    @BindView(R.id.recycler_banner)
    RecyclerView recyclerView;
    @BindView(R.id.mShare)
    ImageView mShare;

    /**
     * Pages in tab order, filled by initFragments and read by AreaPagerAdapter.getItem; index i
     * must match tabTitles[i].
     */
    private List<Fragment> fragments;
    private AreaPagerAdapter pagerAdapter;
    /**
     * Indexed by getPageTitle, so its length must stay equal to the adapter's fixed count of 3.
     */
    private String[] tabTitles = {"简介", "商品", "风物"};
    private OverFlyingLayoutManager layoutManager;
    /**
     * Stays null when the intent has no extra; then shopId stays 0 and showShareDialog does
     * nothing.
     */
    private FeatureShopRightContentResponse.ListBean shopItem;
    private List<String> bannerUrls;
    private ShareDialog shareDialog;
    private AreaShopDeatailRequest detailRequest;
    private int shopId;

    @Override
    public int getLayoutId() {
        return R.layout.activity_area_shop_detail;
    }

    @Override
    public void initModel() {
        model = new AreaShopApi();
    }

    @Override
    public void initPresenter() {
        // The activity passes itself as the view, so results come back through the AreaShopView
        // callbacks below.
        presenter = new AreaShopPresenter(this.getClass().getName(), context, model, this);
        detailRequest = new AreaShopDeatailRequest();
        detailRequest.setId(shopId);
        presenter.loadAreaShopDetail(detailRequest);
    }

    @Override
    public void initView() {
        ViewUtils.setViewVisibility(mShare, View.VISIBLE);
        // The extra is read twice, once to test it and once to cast it; a wrong type would fail at
        // the cast.
        if (getIntent().getSerializableExtra(ActivityLauncher.EXTRA_DATA) != null) {
            shopItem = (FeatureShopRightContentResponse.ListBean) getIntent().getSerializableExtra(ActivityLauncher.EXTRA_DATA);
            setTitleText(shopItem.getName());
            shopId = shopItem.getId();
        }
    }

    @OnClick({R.id.mShare})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.mShare:
                // Builds a request typed for a district detail with the shop id as its only
                // parameter; the answer arrives in showShareContent.
                if (presenter != null) {
                    CommonShareRequest request = new CommonShareRequest();
                    request.setType("DISTRICT_DETAIL");
                    HashMap<String, String> map = new HashMap<>();
                    // Params are string-valued, so the int is turned into text, e.g. 42 becomes
                    // "42".
                    map.put("id", shopId + "");
                    request.setParams(map);
                    presenter.shareAreaShop(request);
                }
                break;
        }
    }

    /**
     * Called only when the detail has more than one banner URL. The screen and design sizes are
     * read only to be logged. A page listener and a timer share bannerPosition, so after the user
     * swipes, the next automatic step goes on from the page the user left.
     */
    private void initBanner() {
        int width = com.zhy.autolayout.config.AutoLayoutConifg.getInstance().getScreenWidth();
        int weight = com.zhy.autolayout.config.AutoLayoutConifg.getInstance().getDesignWidth();
        int height = com.zhy.autolayout.config.AutoLayoutConifg.getInstance().getDesignHeight();
        int realW = com.zhy.autolayout.config.AutoLayoutConifg.getInstance().getScreenHeight();
        Log.d("niu", width + "---" + realW + "----" + weight + "---" + height);
        layoutManager = new OverFlyingLayoutManager(0.8f, 115, 0);
        recyclerView.setAdapter(new LocalDataAdapter(bannerUrls, this));
        recyclerView.setLayoutManager(layoutManager);
        recyclerView.addOnScrollListener(new CenterScrollListener());
        layoutManager.setOnPageChangeListener(new OverFlyingLayoutManager.OnPageChangeListener() {
            @Override
            public void onPageSelected(int layoutPosition) {
                // Keeps the timer in step with manual swipes.
                bannerPosition = layoutPosition;
            }

            @Override
            public void onPageScrolled(int layoutPosition) {

            }
        });

        bannerHandler = new Handler();
        bannerRunnable = new Runnable() {
            @Override
            public void run() {
                // The position only grows; what happens past the last item is left to
                // OverFlyingLayoutManager.
                bannerPosition++;
                Log.d("recyclerBanner", bannerPosition + " ");
                layoutManager.scrollToPosition(bannerPosition);
                //每五秒执行一次runnable.
                bannerHandler.postDelayed(this, 5000);
            }
        };
        // The first automatic step comes 5000 ms after the banner is built, not at once.
        bannerHandler.postDelayed(bannerRunnable, 5000);
    }

    /**
     * Created inside initBanner, so it stays null when no carousel was built; the Handler is tied
     * to the Looper of the thread that called initBanner.
     */
    Handler bannerHandler;
    Runnable bannerRunnable;
    int bannerPosition = 0;

    @Override
    protected void onDestroy() {
        // Without this, the self-reposting runnable would keep firing after the activity is gone.
        // The null check covers detail pages that had zero or one banner image.
        if (bannerHandler != null) {
            bannerHandler.removeCallbacks(bannerRunnable);
        }
        super.onDestroy();
    }

    private AreaAbstractFragment abstractFragment = null;
    private AreaGoodsFragment goodsFragment = null;
    private AreaSceneryFragment sceneryFragment = null;

    /**
     * Makes new fragment instances on every call. The adapter reads the list through the field, so
     * it always sees the latest list.
     */
    private void initFragments() {
        fragments = new ArrayList<>();
        abstractFragment = new AreaAbstractFragment();
        goodsFragment = new AreaGoodsFragment();
        sceneryFragment = new AreaSceneryFragment();
        fragments.add(abstractFragment);
        fragments.add(goodsFragment);
        fragments.add(sceneryFragment);

        pagerAdapter = new AreaPagerAdapter(getSupportFragmentManager());
    }

    private void initTabs() {
        mTabs.setTabMode(TabLayout.MODE_FIXED);
        // Selected and unselected text share one color, so only the indicator color marks the
        // current tab.
        mTabs.setTabTextColors(ContextCompat.getColor(this, R.color.c_101010), ContextCompat.getColor(this, R.color.c_101010));
        mTabs.setSelectedTabIndicatorColor(ContextCompat.getColor(this, R.color.c_FB1B62));
        ViewCompat.setElevation(mTabs, 0);
        // Must run after the adapter is set, since the tabs are built from the
        // adapter's pages and titles.
        mTabs.setupWithViewPager(mContentVp);
        //我们需要监听ViewPager发生了页面切换
        mContentVp.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                switch (position) {

                }
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });

    }

    @Override
    public void showAreaShopDetail(AreaShopDetailResponse data) {
        // A null response builds nothing. A response whose getData() is null still builds the
        // fragments and tabs, only without a banner.
        if (data != null) {
            if (data.getData() != null) {
                // With a null or empty banner list, neither branch runs and mCv keeps its layout
                // visibility.
                if (data.getData().getBanner() != null && !data.getData().getBanner().isEmpty()) {
                    bannerUrls = new ArrayList<>();
                    bannerUrls.addAll(data.getData().getBanner());

                    // One URL shows a plain image in mCv. Two or more start the carousel and hide
                    // mCv.
                    if (bannerUrls.size() == 1) {
                        ViewUtils.setViewVisibility(mCv, View.VISIBLE);
                        ImageLoader.loadImage(context, bannerUrls.get(0), iv);
                    } else {
                        initBanner();
                        ViewUtils.setViewVisibility(mCv, View.GONE);
                    }
                }
            }
            initFragments();
            // The description comes from the top-level response, not from getData(); when it is
            // empty, the abstract fragment gets no arguments at all.
            if (!TextUtils.isEmpty(data.getDescription())) {
                Bundle bundle0 = new Bundle();
                bundle0.putString(ActivityLauncher.EXTRA_KEY, data.getDescription());
                abstractFragment.setArguments(bundle0);
            }
            // Each fragment gets its own Bundle holding the whole response under the same key.
            Bundle bundle = new Bundle();
            bundle.putSerializable(ActivityLauncher.EXTRA_KEY, data);
            goodsFragment.setArguments(bundle);
            Bundle bundle1 = new Bundle();
            bundle1.putSerializable(ActivityLauncher.EXTRA_KEY, data);
            sceneryFragment.setArguments(bundle1);

            // Set once the arguments are in: a pager already laid out creates its pages at once.
            mContentVp.setAdapter(pagerAdapter);
            initTabs();
        }
    }

    @Override
    public void showSearchAreaShops(List<SearchAreaShopResponse> data) {

    }

    /**
     * Hands out the prebuilt fragments and the fixed tab titles. getCount is hard-coded to 3, so
     * fragments and tabTitles must each hold at least three entries.
     */
    class AreaPagerAdapter extends FragmentPagerAdapter {


        public AreaPagerAdapter(FragmentManager fm) {
            super(fm);
        }

        @Override
        public Fragment getItem(int position) {
            return fragments.get(position);
        }

        @Override
        public int getCount() {
            return 3;
        }

        @Override
        public CharSequence getPageTitle(int position) {
            return tabTitles[position];
        }
    }

    @Override
    public void showShareContent(String shareContent) {
        // A null share text opens no dialog.
        if (shareContent != null) {
            showShareDialog(shareContent);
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
    public void onShareEnd() {
    }

    /**
     * Builds the share card from shopItem and the summary text s. The image URL is used as it is
     * when it starts with "http"; otherwise it is prefixed with the picture base from preferences,
     * e.g. "a/b.png" becomes base + "a/b.png". With no item data, a fixed default image path under
     * that base is used. The item detail is set before show, and prepare is called after show.
     */
    public void showShareDialog(String s) {
        if (shopItem != null) {
            shareDialog = new ShareDialog(this, this, 2, "");
            shareDialog.setShareCallback(this);
            ItemDetail itemDetail = new ItemDetail();
            itemDetail.setSubtitle("我在禾丰网发现了好多地道特产，品质可靠，价格优惠，快来看看！");
            itemDetail.setTitle("禾丰特产·" + shopItem.getName());
            itemDetail.setSummary(s);
            if (shopItem.getData() != null) {
                if (shopItem.getData().getFront().startsWith("http")) {
                    itemDetail.setDetail(shopItem.getData().getFront());
                } else {
                    itemDetail.setDetail(SharedPreferencesUtils.getInstance(context).getPicConfig() + shopItem.getData().getFront());
                }
            } else {
                itemDetail.setDetail(SharedPreferencesUtils.getInstance(context).getPicConfig() + "static/201811/b7cd9da0-e6f2-11e8-a3f2-39f59ef26fd1.png");
            }
            shareDialog.setItemDetail(itemDetail);
            shareDialog.show();
            shareDialog.prepare();
        }
    }
}
