/*
 * Shows two task tabs, MyIntegraFragment_1 and MyIntegraFragment_2, in a ViewPager linked to a tab
 * strip, under an underlined text that opens a rules dialog. The titles array and the fragments
 * list are filled in the same order, and the adapter takes its page count from titles, so the two
 * must stay the same length. currentIndex follows the selected page and sets the page shown first.
 */
package com.sytevel.up.ui.module.integralmall.activity;

import android.graphics.Paint;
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
import com.sytevel.lib_commom.widget.page.PagerSlidingTabStrip;
import com.sytevel.up.R;
import com.sytevel.up.ui.module.integralmall.fragment.MyIntegraFragment_1;
import com.sytevel.up.ui.module.integralmall.fragment.MyIntegraFragment_2;
import com.sytevel.up.weight.MessageDialog;

import java.util.ArrayList;
import java.util.List;

/**
 * 我的积分
 */
public class MyIntegraActivity extends BaseActivity {
    @BindView(R.id.mHowTv)
    TextView mHowTv;
    @BindView(R.id.psts_tabs)
    PagerSlidingTabStrip mTabStrip;
    @BindView(R.id.mViewPager)
    ViewPager mViewPager;
    /**
     * Two titles for the two fragments added in initView, in the same order.
     */
    private String[] titles = {"日常任务", "成就任务"};
    private List<Fragment> fragments = new ArrayList<>();
    private int currentIndex = 0;
    /**
     * Holds the dialog from the latest click so that its close button can dismiss it.
     */
    private MessageDialog ruleDialog = null;

    @Override
    public int getLayoutId() {
        return R.layout.activity_my_integra;
    }

    @Override
    public void initView() {
        setTitleText(R.string.me_integral);
        /**
         * 给textview添加下划线
         */
        mHowTv.getPaint().setFlags(Paint.UNDERLINE_TEXT_FLAG);
        fragments.add(new MyIntegraFragment_1());
        fragments.add(new MyIntegraFragment_2());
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
     * Butter Knife routes clicks on mHowTv here; the switch has a single case, for that id.
     */
    @OnClick(R.id.mHowTv)
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.mHowTv:
                // A new dialog is built and shown on each click. The close listener reads
                // ruleDialog when pressed, so it dismisses whatever dialog the field holds at that
                // moment, normally the one just created.
                ruleDialog = new MessageDialog.Builder(context)
                        .setMessage("• 购买好物网商品，支黔货出山，下单付款成功会获得相应积分奖励（申请退款或退货后积分将收回）；\n• 邀请好友成功注册好物网可获得相应积分奖励；")
                        .setTitle("积分规则")
                        .setCloseButton("确定", new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                ruleDialog.dismiss();
                            }
                        }).create();
                ruleDialog.show();
                break;
        }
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
         * Empty, so the task fragments stay in place after being added instead of being removed by
         * FragmentStatePagerAdapter.
         */
        @Override
        public void destroyItem(ViewGroup container, int position, Object object) {
            //不销毁页面
        }
    }
}
