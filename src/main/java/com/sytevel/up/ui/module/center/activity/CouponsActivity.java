/*
 * Coupon screen with three tabs whose titles and fragments sit in two parallel arrays; initView
 * hands them to a state-saving pager adapter and links the tab strip to the pager.
 */
package com.sytevel.up.ui.module.center.activity;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentStatePagerAdapter;

import butterknife.BindView;

import com.sytevel.lib_base.base.BaseActivity;
import com.sytevel.lib_commom.widget.page.PagerSlidingTabStrip;
import com.sytevel.up.R;
import com.sytevel.up.ui.module.center.fragment.CouponsOneFragment;
import com.sytevel.up.ui.module.center.fragment.CouponsThreeFragment;
import com.sytevel.up.ui.module.center.fragment.CouponsTwoFragment;
import com.sytevel.up.weight.NoScrollViewPager;

/**
 * 我的优惠券: 未使用 / 已使用 / 已过期
 */
public class CouponsActivity extends BaseActivity {
    @BindView(R.id.psts_tabs)
    PagerSlidingTabStrip mTabStrip;
    @BindView(R.id.mViewPager)
    NoScrollViewPager mViewPager;
    private String mTitles[] = new String[]{"未使用", "已使用", "已过期"};
    /**
     * Must stay the same length and order as mTitles, since getCount uses mTitles.length and
     * getItem indexes this array by the same position.
     */
    private Fragment mFragments[] = new Fragment[]{new CouponsOneFragment(), new CouponsTwoFragment(), new CouponsThreeFragment()};

    @Override
    public int getLayoutId() {
        return R.layout.activity_coupons;
    }

    @Override
    public void initView() {
        setTitleText(R.string.me_cad);
        mViewPager.setAdapter(new FragmentStatePagerAdapter(getSupportFragmentManager()) {
            @Override
            public Fragment getItem(int position) {
                // Returns the instance built with the activity rather than a new one on each call.
                return mFragments[position];
            }

            @Override
            public int getCount() {
                return mTitles.length;
            }

            @Override
            public CharSequence getPageTitle(int position) {
                return mTitles[position];
            }
        });
        // Done after setAdapter so the strip can read the three page titles from the adapter.
        mTabStrip.setViewPager(mViewPager);
    }
}
