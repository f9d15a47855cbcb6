/*
 * Shows a three-page ViewPager with a linked tab strip: goods, detail and common-goods fragments.
 * The fragments are created once in initView and served by index from a shared list, with tab
 * labels taken from titles. Selecting page 0 sets the goods fragment's content layout active
 * again.
 */
package com.sytevel.up.ui.module.home.activity;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentStatePagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.ViewGroup;

import butterknife.BindView;

import com.sytevel.lib_base.base.BaseActivity;
import com.sytevel.lib_commom.widget.page.PagerSlidingTabStrip;
import com.sytevel.up.R;
import com.sytevel.up.ui.module.home.fragment.ShareDetealFragment;
import com.sytevel.up.ui.module.home.fragment.ShareGoodsFragment;
import com.sytevel.up.ui.module.home.fragment.common.CommonGoodsFragment_3;

import java.util.ArrayList;
import java.util.List;

public class ShareBillDetealActivity extends BaseActivity{
    @BindView(R.id.psts_tabs)
    PagerSlidingTabStrip mTabStrip;
    @BindView(R.id.pager)
    ViewPager pager;

    /**
     * Its length is the page count, so it must keep the same number and order of entries as
     * fragments.
     */
    private String[] titles = {"商品","详情","评价"};
    /**
     * Filled in initView before the adapter is set. getItem indexes it with positions from 0 to
     * titles.length - 1.
     */
    private List<Fragment> fragments = new ArrayList<>();
    private ShareGoodsFragment goodsFragment = null;
    @Override
    public int getLayoutId() {
        return R.layout.activity_share_bill_deteal;
    }

    @Override
    public void initModel() {

    }

    @Override
    public void initPresenter() {

    }

    @Override
    public void initView() {

        goodsFragment =new ShareGoodsFragment();
        fragments.add(goodsFragment);
        ShareDetealFragment detealFragment =new ShareDetealFragment();
        fragments.add(detealFragment);
        CommonGoodsFragment_3 commonGoodsFragment_3 =new CommonGoodsFragment_3();
        fragments.add(commonGoodsFragment_3);

        pager.setAdapter(new ShareFragmentPagerAdapter(getSupportFragmentManager()));
        mTabStrip.setViewPager(pager);
        pager.setCurrentItem(0);

        pager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int i, float v, int i1) {

            }

            @Override
            public void onPageSelected(int i) {
                // Only page 0 is handled. Other pages change nothing on the goods fragment here.
                if (i == 0){
                    goodsFragment.getContentLayout().setActive(true);
                }
            }

            @Override
            public void onPageScrollStateChanged(int i) {

            }
        });
    }


    private class ShareFragmentPagerAdapter extends FragmentStatePagerAdapter {
        public ShareFragmentPagerAdapter(FragmentManager fm) {
            super(fm);
        }

        @Override
        public Fragment getItem(int position) {
            // Returns the instances built in initView rather than new ones, so each position
            // always maps to the same fragment object.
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

        // Left empty so pages are kept instead of being destroyed.
        @Override
        public void destroyItem(ViewGroup container, int position, Object object) {
        }
    }

    /**
     * Gives other code access to the pager, for example to switch pages.
     */
    public ViewPager getPager() {
        return pager;
    }
}
