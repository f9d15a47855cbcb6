/*
 * Shows the user's orders as five swipeable tabs, each backed by one order-list fragment, with a
 * tab strip above the pager. initData creates the fragments in title order, attaches
 * OrderPagerAdapter and the indicator, then selects the tab passed in EXTRA_TAB. The static
 * instance points at the live screen from initData until onDestroy. The top bar closes the screen
 * or opens MainActivity at tab 0. The back key opens MainActivity at tab 3 when the launch extras
 * set isOutPay.
 */
package com.sytevel.up.ui.module.shopcar.activity;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentStatePagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.sytevel.lib_base.base.BaseActivity;
import com.sytevel.lib_commom.helper.ActivityLauncher;
import com.sytevel.lib_commom.widget.page.PagerSlidingTabStrip;
import com.sytevel.up.R;
import com.sytevel.up.ui.MainActivity;
import com.sytevel.up.ui.module.shopcar.fragment.AllOrderFragment;
import com.sytevel.up.ui.module.shopcar.fragment.EvaluationOrderFragment;
import com.sytevel.up.ui.module.shopcar.fragment.WaitChargeOrderFragment;
import com.sytevel.up.ui.module.shopcar.fragment.WaitPayOrderFragment;
import com.sytevel.up.ui.module.shopcar.fragment.WaitSendOrderFragment;

import java.util.ArrayList;
import java.util.List;

public class MeOrderActivity extends BaseActivity {

    /**
     * Its length sets the page count, and each title's index must match the position of its
     * fragment in fragments.
     */
    private String[] tabTitles = {"全部", "待付款", "待发货", "待收货", "待评价"};
    private List<Fragment> fragments = new ArrayList<>();
    private Fragment allOrderFragment, waitPayFragment, waitSendFragment, waitChargeFragment, evaluationFragment;
    /**
     * ViewPager clamps the requested item to the page range, so a value of 7 selects the last tab,
     * index 4.
     */
    private int initialTab = 0;
    @BindView(R.id.pager)
    ViewPager mViewPager;
    @BindView(R.id.psts_tabs)
    PagerSlidingTabStrip mPageIndicator;
    /**
     * Holds the most recently initialised order screen; null once that screen is destroyed.
     */
    public static Activity instance;

    @BindView(R.id.top_bar_title)
    TextView topBarTitle;
    @BindView(R.id.tv_top_right_title)
    TextView rightTitle;

    @Override
    protected void initPageName() {
        pageName = "MeOrderActivity";
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_me_order;
    }

    @Override
    public void initModel() {

    }

    @Override
    public void initPresenter() {

    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public void initData() {
        instance = this;
        initialTab = getIntent().getIntExtra(ActivityLauncher.EXTRA_TAB, 0);
        topBarTitle.setText("我的订单");
        rightTitle.setText("回到首页");
        allOrderFragment = new AllOrderFragment();
        waitPayFragment = new WaitPayOrderFragment();
        waitSendFragment = new WaitSendOrderFragment();
        waitChargeFragment = new WaitChargeOrderFragment();
        evaluationFragment = new EvaluationOrderFragment();

        fragments.add(allOrderFragment);
        fragments.add(waitPayFragment);
        fragments.add(waitSendFragment);
        fragments.add(waitChargeFragment);
        fragments.add(evaluationFragment);

        mViewPager.setAdapter(new OrderPagerAdapter(getSupportFragmentManager()));
        mPageIndicator.setViewPager(mViewPager);
        mViewPager.setCurrentItem(initialTab);

    }

    @SuppressLint("InvalidR2Usage")
    @OnClick({R.id.top_bar_back, R.id.tv_top_right_title})
    public void onViewClicked(View view) {

        switch (view.getId()) {
            case R.id.top_bar_back:
                finish();
                break;
            case R.id.tv_top_right_title:
                ActivityLauncher.startWithTab(this, MainActivity.class,0);
                finish();
                break;
        }
    }

    @Override
    protected void onDestroy() {
        // Cleared only if it still points here, so destroying an older screen does not wipe a
        // newer one's reference.
        if (instance == this) {
            instance = null;
        }
        super.onDestroy();
    }

    private class OrderPagerAdapter extends FragmentStatePagerAdapter {
        public OrderPagerAdapter(FragmentManager fm) {
            super(fm);
        }

        @Override
        public Fragment getItem(int position) {
            // Returns the same instances created in initData instead of building new fragments.
            return fragments.get(position);
        }

        @Override
        public int getCount() {
            return tabTitles.length;
        }

        @Override
        public CharSequence getPageTitle(int position) {
            return tabTitles[position];
        }

        /**
         * Not calling super leaves pages that scroll out of range attached in the fragment
         * manager, so they are kept rather than saved and destroyed.
         */
        @Override
        public void destroyItem(ViewGroup container, int position, Object object) {
        }
    }

    @Override
    public void onBackPressed() {
        com.analytics.agent.AreaStatistics.onEvent(context, "center_7");
        // getExtras() is null when the intent had no extras; a missing isOutPay reads as false.
        if (getIntent().getExtras()!=null&&getIntent().getExtras().getBoolean("isOutPay")) {
            // This branch does not call super, so the order screen itself is not finished here.
            ActivityLauncher.startWithTab(context, MainActivity.class, 3);
        } else {
            super.onBackPressed();
        }
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
    }
}
