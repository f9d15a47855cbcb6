/*
 * Shows the zero-buy promotion screen: a banner carousel, a two-page pager of goods lists, a rules
 * dialog and a countdown to the end of the current period. initPresenter asks BannerPresenter for
 * banners of type "ZERO_BUY". The fragments, tabs and carousel are built only when showBanners
 * receives a non-null response, so the pager stays empty until that callback. Period data arrives
 * through showBuyCurrentity and feeds both the rules dialog and the countdown's visibility, while
 * updateCountdown, showCountdown and onCountdownFinished keep the countdown text in step with the
 * presenter. EventBus events, registered in initView and released in onDestroy, can close the
 * screen or reset it to its first page.
 */
package com.sytevel.up.ui.module.home.activity;

import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.analytics.agent.AreaStatistics;
import com.bigkoo.convenientbanner.ConvenientBanner;
import com.bigkoo.convenientbanner.holder.CBViewHolderCreator;
import com.bigkoo.convenientbanner.holder.Holder;
import com.bigkoo.convenientbanner.listener.OnItemClickListener;
import com.sytevel.lib_base.base.BaseActivity;
import com.sytevel.lib_base.payload.EventBusManager;
import com.sytevel.lib_commom.api.newApi.request.BannerRequest;
import com.sytevel.lib_commom.api.newApi.response.BannerResponse;
import com.sytevel.lib_commom.api.newApi.response.ZezoBuyCurrentityResponse;
import com.sytevel.lib_utils.DateUtils2;
import com.sytevel.lib_utils.ToastUtils;
import com.sytevel.lib_utils.view.ViewUtils;
import com.sytevel.up.R;
import com.sytevel.up.model.FlagHolder;
import com.sytevel.up.model.NullableFlag;
import com.sytevel.up.ui.module.home.adapter.BannerImageHolderView;
import com.sytevel.up.ui.module.home.contract.BannerView;
import com.sytevel.up.ui.module.home.presenter.BannerPresenter;
import com.sytevel.up.ui.module.home.remote.BannerApi;
import com.sytevel.up.ui.module.home.fragment.zezobuy.AllZezoListFragment;
import com.sytevel.up.ui.module.home.fragment.zezobuy.MeZezoFragment;
import com.sytevel.up.weight.EnhanceTabLayout;
import com.sytevel.up.weight.ListDialog;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class FreeBuyGoodsActivity extends BaseActivity<BannerPresenter, BannerApi> implements BannerView {


    @BindView(R.id.mBanner)
    ConvenientBanner mBanner;
    /**
     * Rebuilt on each initBanner call from the image of each banner content entry, in response
     * order.
     */
    private List<String> bannerImages;


    /**
     * List index is the page order: position 0 is the full list and position 1 the user's own
     * list, which onPageSelected relies on.
     */
    private List<Fragment> fragments;
    /**
     * Page titles read by getPageTitle; their count must match getCount and the size of the
     * fragments list.
     */
    private String[] titles = {"选择代言商品", "我的代言免单"};

    private AllZezoListFragment allZezoFragment = null;
    private MeZezoFragment meZezoFragment = null;

    @BindView(R.id.tabs)
    EnhanceTabLayout mTabs;
    @BindView(R.id.viewpager)
    ViewPager mContentVp;
    @BindView(R.id.mDistanceTime)
    TextView mDistanceTime;
    @BindView(R.id.mSoldCount)
    TextView mSoldCount;

    private ListDialog rulesDialog = null;
    private ListDialog endDialog = null;

    /**
     * Current period data, null until showBuyCurrentity supplies it. While it is null, the rules
     * button only shows a toast and page 0 keeps the countdown hidden.
     */
    private ZezoBuyCurrentityResponse buyCurrentity = null;

    @Override
    public int getLayoutId() {
        return R.layout.activity_free_buy_goods;
    }


    @Override
    public void initModel() {
        model = new BannerApi();
    }

    @Override
    public void initPresenter() {
        // The presenter is handed model, so this relies on initModel having already run. Banners
        // are requested right away, and the pager is built later in showBanners.
        presenter = new BannerPresenter(getClass().getName(), context, model, this);
        BannerRequest bannerRequest = new BannerRequest();
        bannerRequest.setType("ZERO_BUY");
        presenter.loadBanners(bannerRequest);
    }

    @Override
    protected void onReload() {
        // Repeats the initial banner request, so a reload rebuilds the screen through showBanners.
        super.onReload();
        BannerRequest bannerRequest = new BannerRequest();
        bannerRequest.setType("ZERO_BUY");
        presenter.loadBanners(bannerRequest);
    }

    @Override
    public void initView() {
        setTitleText("代言享免单");
        // Paired with the unregister in onDestroy; both subscriber methods below depend on this
        // registration.
        EventBusManager.getInstance().register(this);

        ViewUtils.setViewVisibility(tv_top_right_title, View.VISIBLE);
        ViewUtils.setViewText(tv_top_right_title, "活动规则");

    }

    @BindView(R.id.tv_top_right_title)
    TextView tv_top_right_title;

    @OnClick({R.id.tv_top_right_title})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_top_right_title:
                // The dialog opens only when period data exists and has at least one rule line; a
                // null period, a null list or an empty list each lead to the toast.
                if (buyCurrentity == null || buyCurrentity.getRuleInstructionList() == null || buyCurrentity.getRuleInstructionList().size() <= 0) {
                    ToastUtils.showToast(context, "暂无活动");
                } else {
                    rulesDialog = new ListDialog.Builder(context)
                            .setItems(buyCurrentity.getRuleInstructionList())
                            .setTitle("活动规则")
                            .setCloseButton("确定", new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    // Each click builds a new dialog into rulesDialog, so this
                                    // dismisses the one most recently created.
                                    rulesDialog.dismiss();
                                }
                            })
                            .create();
                    rulesDialog.show();
                }
                // The statistics event is sent for every tap, whether the dialog or the toast was
                // shown.
                AreaStatistics.onEvent(context, "feer_1");
                break;
            default:
                break;
        }
    }

    private void initFragments() {
        // Creates fresh fragment instances on each call; instantiateItem may later replace these
        // field values with instances the fragment manager already holds.
        fragments = new ArrayList<>();
        allZezoFragment = new AllZezoListFragment();
        meZezoFragment = new MeZezoFragment();
        fragments.add(allZezoFragment);
        fragments.add(meZezoFragment);

        pagerAdapter = new TabPagerAdapter(getSupportFragmentManager());
        // The adapter is always built but is attached only when the bound pager exists.
        if (mContentVp != null) {
            mContentVp.setAdapter(pagerAdapter);
        }

    }

    public MeZezoFragment getMeZezoFragment() {
        // Returns whatever instance is current, which is null before showBanners has built the
        // pages.
        return meZezoFragment != null ? meZezoFragment : null;
    }

    public AllZezoListFragment getAllZezoFragment() {
        return allZezoFragment != null ? allZezoFragment : null;
    }

    private TabPagerAdapter pagerAdapter;

    private void initTabs() {
        mTabs.addTab("选择代言商品");
        mTabs.addTab("我的代言免单");
        // This listener moves the tab indicator as the pager scrolls; setupWithViewPager then
        // links tab taps back to page changes.
        mContentVp.addOnPageChangeListener(new TabLayout.TabLayoutOnPageChangeListener(mTabs.getTabLayout()));
        mTabs.setupWithViewPager(mContentVp);
        mContentVp.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                switch (position) {
                    case 0:
                        // Period data decides whether the countdown reappears on the first page;
                        // without it the text stays hidden.
                        if (buyCurrentity != null) {
                            ViewUtils.setViewVisibility(mDistanceTime, View.VISIBLE);
                        }
                        AreaStatistics.onEvent(context,"feer_2");
                        break;
                    case 1:
                        // The second page never shows the countdown, and it reloads the user's
                        // list every time it is selected so its data is current.
                        ViewUtils.setViewVisibility(mDistanceTime, View.GONE);
                        if (meZezoFragment != null) {
                            meZezoFragment.reload();
                        }
                        AreaStatistics.onEvent(context,"feer_3");
                        break;
                    default:
                        break;
                }
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
    }

    class TabPagerAdapter extends FragmentPagerAdapter {

        public TabPagerAdapter(FragmentManager fm) {
            super(fm);
        }

        @Override
        public Fragment getItem(int position) {
            // Relies on initFragments having filled fragments before the adapter is attached;
            // positions 0 and 1 map to the two lists.
            return fragments.get(position);
        }

        @Override
        public Object instantiateItem(ViewGroup container, int position) {
            // The pager may hand back a fragment that already exists in the fragment manager, so
            // the fields follow the instance that is actually attached.
            Object item = super.instantiateItem(container, position);
            if (item instanceof AllZezoListFragment) {
                allZezoFragment = (AllZezoListFragment) item;
            } else if (item instanceof MeZezoFragment) {
                meZezoFragment = (MeZezoFragment) item;
            }
            return item;
        }

        @Override
        public int getCount() {
            return 2;
        }

        @Override
        public CharSequence getPageTitle(int position) {
            return titles[position];
        }


    }


    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventPayResultFinsh(FlagHolder holder) {
        // A disabled flag closes this screen; an enabled one is ignored.
        if (!holder.getEnabled()) {
            finish();
        }
    }

    /**
     * Has no effect until the bound pager exists; page numbers follow the order of the fragments
     * list.
     */
    public void selectPage(int page) {
        if (mContentVp != null) {
            mContentVp.setCurrentItem(page);
        }
    }

    private void initBanner(BannerResponse bannerResponse) {
        bannerImages = new ArrayList<>();
        // A null response or empty contents leaves bannerImages empty, and the carousel is still
        // given that empty list.
        if (bannerResponse != null && bannerResponse.getContents() != null && bannerResponse.getContents().size() > 0) {
            for (int i = 0; i < bannerResponse.getContents().size(); i++) {
                bannerImages.add(bannerResponse.getContents().get(i).getImage());
            }
        }
        mBanner.setPages(new CBViewHolderCreator() {
            @Override
            public Holder createHolder(View itemView) {
                return new BannerImageHolderView(FreeBuyGoodsActivity.this, itemView);
            }

            @Override
            public int getLayoutId() {
                return R.layout.image_c_layout;
            }
        }, bannerImages).setPageIndicator(new int[]{R.drawable.shape_item_index_101010, R.drawable.shape_item_index_fffff});
        // Starting only when not already turning keeps a repeated call from restarting the 5000 ms
        // page flip.
        if (!mBanner.isTurning()) {
            mBanner.startTurning(5000L);
        }
        // Banner taps are accepted but do nothing.
        mBanner.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(int position) {
            }
        });
    }

    public void showBuyCurrentity(ZezoBuyCurrentityResponse buyCurrentity) {
        this.buyCurrentity = buyCurrentity;
        // The sold count is shown as plain text, so 120 becomes "120"; null period data hides the
        // countdown instead.
        if (buyCurrentity != null) {
            ViewUtils.setViewText(mSoldCount, buyCurrentity.getSoldCount() + "");
            ViewUtils.setViewVisibility(mDistanceTime, View.VISIBLE);
        } else {
            ViewUtils.setViewVisibility(mDistanceTime, View.GONE);
        }
    }

    public void updateCountdown(long dur) {
        // With at least one second left, the time is shown and a countdown starts from dur; for
        // example, 90000 ms is formatted and counted down. At 999 ms or less, the ended message is
        // shown and no new countdown is started.
        if (dur >= 1000) {
            // Any countdown already started is stopped before the new one starts from dur.
            presenter.stopCountdown();
            ViewUtils.setViewText(mDistanceTime, "距离本期活动结束还剩 " + DateUtils2.formatDuration(dur));
            presenter.startCountdown(dur);
        } else {
            ViewUtils.setViewText(mDistanceTime, "本期活动已经结束啦");
        }
    }


    @Override
    public void showBanners(BannerResponse bannerResponse) {
        if (bannerResponse != null) {
            // Pages and tabs are built only for a non-null response, and the carousel only when
            // that response has at least one content entry.
            initFragments();
            initTabs();
            if (bannerResponse.getContents() != null && bannerResponse.getContents().size() > 0) {
                initBanner(bannerResponse);
            }
        }
    }

    @Override
    public void showCountdown(long dur) {
        // Only rewrites the text with the remaining time given; visibility is left to
        // showBuyCurrentity and page changes.
        ViewUtils.setViewText(mDistanceTime, "距离本期活动结束还剩 " + DateUtils2.formatDuration(dur));
    }

    @Override
    public void onCountdownFinished() {
        List<String> list = new ArrayList<>();
        list.add("本期活动已经结束");
        // Closing the end dialog reloads the full list, if it exists, so it reflects the finished
        // period.
        endDialog = new ListDialog.Builder(context)
                .setItems(list)
                .setTitle("活动结束啦")
                .setCloseButton("确定", new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        endDialog.dismiss();
                        if (allZezoFragment != null) {
                            allZezoFragment.reloadData();
                        }
                    }
                })
                .create();
        endDialog.show();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(NullableFlag holder) {
        // A false selected flag returns the pager to the first page and reloads the full list; a
        // true flag does nothing.
        if (holder == null) {
            return;
        }
        if (!holder.getSelected()) {
            if (mContentVp != null) {
                mContentVp.setCurrentItem(0);
            }
            if (allZezoFragment != null) {
                allZezoFragment.reloadData();
            }
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBusManager.getInstance().unregister(this);
        // The check is needed because presenter is assigned only in initPresenter.
        if (presenter != null) {
            presenter.stopCountdown();
        }
    }
}
