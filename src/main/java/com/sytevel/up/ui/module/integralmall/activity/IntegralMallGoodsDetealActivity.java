/*
 * Shows a product in two tabs, an IntegralMallGoodsDetealFragment_1 followed by a
 * CommonGoodsFragment_2, in a ViewPager linked to a tab strip. Whenever the first tab is selected
 * again, the activity calls b(true) on that fragment's slide details layout and scrolls its
 * recycler view back to the top. getPager hands the pager to other code, and initPageName records
 * the class name as the page name.
 */
package com.sytevel.up.ui.module.integralmall.activity;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentStatePagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.ViewGroup;

import butterknife.BindView;

import com.sytevel.lib_base.base.BaseActivity;
import com.sytevel.lib_commom.widget.page.PagerSlidingTabStrip;
import com.sytevel.up.R;
import com.sytevel.up.ui.module.home.fragment.common.CommonGoodsFragment_2;
import com.sytevel.up.ui.module.integralmall.fragment.IntegralMallGoodsDetealFragment_1;

import java.util.ArrayList;
import java.util.List;

/**
 * 积分商城商品详情
 */

public class IntegralMallGoodsDetealActivity extends BaseActivity {
    @BindView(R.id.psts_tabs)
    PagerSlidingTabStrip mTabStrip;
    @BindView(R.id.pager)
    ViewPager pager;
    /**
     * The order matches the fragments added in initView: index 0 is the goods fragment and index 1
     * the detail fragment.
     */
    private String[] titles = {"商品","详情"};
    private List<Fragment> fragments = new ArrayList<>();
    /**
     * Kept in a field because the page listener reaches into it on every return to tab 0.
     */
    private IntegralMallGoodsDetealFragment_1 goodsFragment = null;
    @Override
    public int getLayoutId() {
        return R.layout.activity_integral_mall_goods_deteal;
    }

    @Override
    public void initView() {
        goodsFragment = new IntegralMallGoodsDetealFragment_1();
        fragments.add(goodsFragment);
        CommonGoodsFragment_2 goodsDetealFragment_2 = new CommonGoodsFragment_2();
        fragments.add(goodsDetealFragment_2);
        pager.setAdapter(new TabPagerAdapter(getSupportFragmentManager()));
        mTabStrip.setViewPager(pager);
        pager.setCurrentItem(0);
        pager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float v, int i1) {

            }

            @Override
            public void onPageSelected(int position) {
                // Only position 0 reacts; selecting the detail tab changes nothing.
                if(position==0) {
                    goodsFragment.getSlideDetailsLayout().b(true);
                    goodsFragment.getRecyclerView().scrollTo(0,0);
                }
            }

            @Override
            public void onPageScrollStateChanged(int i) {

            }
        });
    }

    @Override
    public void initListener() {

    }

    @Override
    public void initData() {

    }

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
            return titles.length;
        }

        @Override
        public CharSequence getPageTitle(int position) {
            return titles[position];
        }

        /**
         * Left empty, so neither fragment is removed by FragmentStatePagerAdapter after being
         * added.
         */
        @Override
        public void destroyItem(ViewGroup container, int position, Object object) {
            //不销毁页面
        }
    }

    @Override
    protected void initPageName() {
        super.initPageName();
        // Assigned after super, so the class name is the value that stays.
        pageName = this.getClass().getName();
    }

    public ViewPager getPager() {
        return pager;
    }
}
