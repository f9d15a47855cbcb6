/*
 * A two-tab coupon screen with platform coupons on one tab and shop coupons on the other. initView
 * creates the two fragments, places them in a pager through CouponPagerAdapter, and links the tab
 * strip to that pager. mCurrentPage records the selected tab. There is no model or presenter, so
 * both init methods are empty.
 */
package com.sytevel.up.ui.module.center.activity;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentStatePagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.ViewGroup;

import butterknife.BindView;

import com.sytevel.lib_base.base.BaseActivity;
import com.sytevel.lib_commom.widget.page.PagerSlidingTabStrip;
import com.sytevel.up.R;
import com.sytevel.up.ui.module.center.fragment.PlatFormCouponsFragment;
import com.sytevel.up.ui.module.center.fragment.ShopCouponsFragment;
import com.sytevel.up.weight.NoScrollViewPager;

import java.util.ArrayList;
import java.util.List;

public class HomeCouponsActivity extends BaseActivity {
    @BindView(R.id.psts_tabs)
    PagerSlidingTabStrip mTabStrip;
    @BindView(R.id.mViewPager)
    NoScrollViewPager mViewPager;
    /**
     * getCount uses this array's length, so it must match the number of fragments added to
     * mFragments in initView (two).
     */
    private String mTitles[] = new String[]{"平台优惠券", "精选商家"};
    private List<Fragment> mFragments = new ArrayList<>();
    /**
     * Starts at 0 and is read only once, by setCurrentItem in initView, before the listener that
     * updates it is added.
     */
    private int mCurrentPage=0;
    @Override
    public int getLayoutId() {
        return R.layout.activity_coupons;
    }

    @Override
    public void initModel() {

    }

    @Override
    public void initPresenter() {

    }

    @Override
    public void initView() {
        setTitleText(R.string.me_cad);
        PlatFormCouponsFragment platFormCouponsFragment = new PlatFormCouponsFragment();
        ShopCouponsFragment shopCouponsFragment = new ShopCouponsFragment();
        mFragments.add(platFormCouponsFragment);
        mFragments.add(shopCouponsFragment);

        mViewPager.setAdapter(new CouponPagerAdapter(getSupportFragmentManager()));
        mTabStrip.setViewPager(mViewPager);
        mViewPager.setCurrentItem(mCurrentPage);
        mViewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                mCurrentPage=position;
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
    }

    /**
     * Returns the fragments already held in mFragments instead of creating new ones per position.
     */
    private class CouponPagerAdapter extends FragmentStatePagerAdapter {

        public CouponPagerAdapter(FragmentManager fm) {
            super(fm);
        }

        @Override
        public Fragment getItem(int position) {
            return mFragments.get(position);
        }


        @Override
        public int getCount() {
            return mTitles.length;
        }

        @Override
        public CharSequence getPageTitle(int position) {
            return mTitles[position];
        }

        /**
         * super is not called, so the adapter neither removes a page's fragment nor saves its
         * state when the page leaves range.
         */
        @Override
        public void destroyItem(ViewGroup container, int position, Object object) {
            // 不销毁页面，保留已创建的Fragment
        }
    }
}
