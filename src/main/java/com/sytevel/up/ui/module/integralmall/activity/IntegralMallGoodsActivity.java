/*
 * Shows ten product tabs, each a new IntegraMallGoodsFragment, in a ViewPager linked to a
 * PagerSlidingTabStrip, and opens MyIntegraActivity from the top bar's right button. initView
 * builds the fragments and titles in one loop over the titles array, so that array's length sets
 * the page count for both the fragment list and the adapter. currentIndex follows the selected
 * page and also sets the page shown first.
 */
package com.sytevel.up.ui.module.integralmall.activity;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentStatePagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.sytevel.lib_base.base.BaseActivity;
import com.sytevel.lib_commom.helper.ActivityLauncher;
import com.sytevel.lib_commom.widget.page.PagerSlidingTabStrip;
import com.sytevel.up.R;
import com.sytevel.up.ui.module.integralmall.fragment.IntegraMallGoodsFragment;

import java.util.ArrayList;
import java.util.List;

/**
 * 积分商城
 */
public class IntegralMallGoodsActivity extends BaseActivity {
    @BindView(R.id.psts_tabs)
    PagerSlidingTabStrip mTabStrip;
    @BindView(R.id.mViewPager)
    ViewPager mViewPager;
    @BindView(R.id.top_bar_right_btn)
    LinearLayout top_bar_right_btn;
    @BindView(R.id.tv_top_right_title)
    TextView tv_top_right_title;
    /**
     * Ten slots, all null until initView fills them; changing this size changes the number of
     * tabs.
     */
    private String[] titles = new String[10];
    private List<Fragment> fragments = new ArrayList<>();
    private int currentIndex = 0;
    /**
     * Reassigned on each pass of the loop, so it ends up holding the last of the ten fragments.
     */
    private IntegraMallGoodsFragment fragment = null;

    @Override
    public int getLayoutId() {
        return R.layout.activity_integral_mall_goods;
    }

    @Override
    public void initView() {
        setTitleText(R.string.integral_mall);
        top_bar_right_btn.setVisibility(View.VISIBLE);
        tv_top_right_title.setText(R.string.me_integral);
        top_bar_right_btn.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                ActivityLauncher.start(context, MyIntegraActivity.class);
            }
        });
        for (int i = 0; i < titles.length; i++) {
            fragment= new IntegraMallGoodsFragment();
            fragments.add(fragment);
            // The title is the prefix plus the index; for example, index 3 gives 商品类3.
            titles[i] = "商品类" + i;
        }
        mViewPager.setAdapter(new TabPagerAdapter(getSupportFragmentManager()));
        mTabStrip.setViewPager(mViewPager);
        mViewPager.setCurrentItem(currentIndex);
        mViewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int i, float v, int i1) {

            }

            @Override
            public void onPageSelected(int i) {
                currentIndex = i;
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

    /**
     * Serves the prebuilt fragments by position; getCount uses titles.length, so fragments must
     * hold at least as many entries as titles.
     */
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
         * Because this is empty, a page's fragment, once added, is never removed or state-saved by
         * FragmentStatePagerAdapter when it scrolls away.
         */
        @Override
        public void destroyItem(ViewGroup container, int position, Object object) {
            //不销毁页面
        }
    }
}
