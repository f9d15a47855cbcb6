/*
 * Builds the home tab's pages from the category list the presenter loads. initModel creates the
 * API and initPresenter creates the presenter with it and starts the load. The categories then
 * reach this view through showLeftCategories, which puts a HomeFragment first and one
 * ChildFragment per category after it. It then hands the fragments and titles to the ViewPager and
 * the tab strip.
 */
package com.sytevel.up.ui.module.home.fragment;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;

import butterknife.BindView;

import com.sytevel.lib_base.base.BaseFragment;
import com.sytevel.lib_commom.api.sytevel.goods.response.LeftCategoryResponse;
import com.sytevel.lib_commom.helper.ActivityLauncher;
import com.sytevel.lib_commom.widget.page.PagerSlidingTabStrip;
import com.sytevel.up.R;
import com.sytevel.up.ui.module.home.adapter.CategoryViewPagerAdapter;
import com.sytevel.up.ui.module.home.contract.LeftCategoryView;
import com.sytevel.up.ui.module.home.fragment.home.ChildFragment;
import com.sytevel.up.ui.module.home.presenter.LeftCategoryPresenter;
import com.sytevel.up.ui.module.home.remote.LeftCategoryApi;

import java.util.ArrayList;
import java.util.List;

/**
 * 首页 tab: 标题栏 + ViewPager, 第一页为首页, 其后每个一级分类一页.
 */
public class MainFragment extends BaseFragment<LeftCategoryPresenter, LeftCategoryApi> implements LeftCategoryView {

    @BindView(R.id.psts_tabs)
    PagerSlidingTabStrip mTabStrip;
    @BindView(R.id.mViewPager)
    ViewPager mViewPager;

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_main;
    }

    @Override
    public void initModel() {
        model = new LeftCategoryApi();
    }

    @Override
    public void initPresenter() {
        // Passes the host activity's class name, the activity, the model built in initModel and
        // this fragment as the view.
        presenter = new LeftCategoryPresenter(getActivity().getClass().getName(), activity, model, this);
        // The load starts as soon as the presenter exists.
        presenter.loadLeftCategory();
    }

    @Override
    public void showLeftCategories(LeftCategoryResponse response) {
        List<Fragment> fragments = new ArrayList<>();
        // The array has one slot more than there are categories, for the home page. For example, 3
        // categories give 4 titles: titles[0] is the home label and category i goes to titles[i +
        // 1]. An empty list leaves only the home page.
        String[] titles = new String[response.getList().size() + 1];
        fragments.add(new HomeFragment());
        titles[0] = getString(R.string.tab_home);
        for (int i = 0; i < response.getList().size(); i++) {
            Bundle bundle = new Bundle();
            // Each ChildFragment receives its category id and name as arguments under the
            // launcher's EXTRA_ID and EXTRA_NAME keys.
            bundle.putInt(ActivityLauncher.EXTRA_ID, response.getList().get(i).getId());
            bundle.putString(ActivityLauncher.EXTRA_NAME, response.getList().get(i).getName());
            ChildFragment childFragment = new ChildFragment();
            childFragment.setArguments(bundle);
            fragments.add(childFragment);
            titles[i + 1] = response.getList().get(i).getName();
        }
        // The child fragment manager holds these pages because they live inside this fragment. The
        // tab strip is attached only after the pager has its adapter.
        mViewPager.setAdapter(new CategoryViewPagerAdapter(getChildFragmentManager(), fragments, titles));
        mTabStrip.setViewPager(mViewPager);
    }
}
