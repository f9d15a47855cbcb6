/*
 * Shows the child categories of one parent category as swipeable tabs, each backed by a
 * TopGoodsClassifyFragment. initView reads the parent id and title from the launching intent, and
 * initPresenter sends a request for that parent. The presenter answers through
 * showRightCategories, which flattens every group's children into one tab list and installs a
 * pager adapter. onReload repeats the same request, and the selected tab index carries over to the
 * rebuilt pager through currentTab.
 */
package com.sytevel.up.ui.module.home.activity;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentStatePagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.OnClick;

import com.sytevel.lib_base.base.BaseActivity;
import com.sytevel.lib_commom.helper.ActivityLauncher;
import com.sytevel.lib_commom.api.sytevel.goods.request.RightCategoryRequest;
import com.sytevel.lib_commom.api.sytevel.goods.response.RightCategoryResponse;
import com.sytevel.lib_commom.widget.page.PagerSlidingTabStrip;
import com.sytevel.up.R;
import com.sytevel.up.ui.module.home.contract.RightCategoryView;
import com.sytevel.up.ui.module.home.fragment.TopGoodsClassifyFragment;
import com.sytevel.up.ui.module.home.presenter.RightCategoryPresenter;
import com.sytevel.up.ui.module.home.remote.RightCategoryApi;

import java.util.ArrayList;
import java.util.List;

/**
 * 一级分类
 */
public class TopGoodsClassifyActivity extends BaseActivity<RightCategoryPresenter, RightCategoryApi> implements RightCategoryView {

    @BindView(R.id.psts_tabs)
    PagerSlidingTabStrip mTabStrip;
    @BindView(R.id.mViewPager)
    ViewPager mViewPager;
    @BindView(R.id.mRightIv)
    ImageView mRightIv;
    private String[] tabTitles = null;
    private List<Fragment> fragments = new ArrayList<>();
    /**
     * Updated by the page listener and applied again each time showRightCategories rebuilds the
     * pager.
     */
    private int currentTab = 0;
    private String categoryName="";
    private int parentId;
    private RightCategoryRequest categoryRequest = null;
    private List<RightCategoryResponse.ListBean.ChildrenBean> childCategories=new ArrayList<>();

    @Override
    public int getLayoutId() {
        return R.layout.activity_top_goods_classify;
    }

    @Override
    public void initModel() {
        model = new RightCategoryApi();
    }

    @Override
    public void initPresenter() {
        // The request carries parentId as it stands at this point; that field is filled from the
        // intent in initView.
        presenter = new RightCategoryPresenter(getClass().getName(), context, model, this);
        categoryRequest = new RightCategoryRequest();
        categoryRequest.setParentId(parentId);
        presenter.loadRightCategory(categoryRequest,true);
    }

    @Override
    protected void onReload() {
        super.onReload();
        presenter.loadRightCategory(categoryRequest,true);
    }

    @Override
    public void initView() {
        // Defaults to 0 when the intent has no id extra.
        parentId = getIntent().getIntExtra(ActivityLauncher.KEY_ID, 0);
        categoryName=getIntent().getStringExtra(ActivityLauncher.KEY_TITLE);
        setTitleText(categoryName);
        mRightIv.setImageResource(R.mipmap.ic_home_search);
    }

    @OnClick({R.id.top_bar_right_btn})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.top_bar_right_btn:
                ActivityLauncher.start(context,SearchActivity.class,"2");
                break;

        }
    }

    @Override
    public void showRightCategories(RightCategoryResponse categories) {
       // A null or empty response leaves the current tabs untouched.
       if (categories!=null&&categories.getList()!=null&&categories.getList().size()>0){
           // Both lists are cleared so a reload replaces the tabs instead of appending to them.
           childCategories.clear();
           fragments.clear();
           for (int j = 0; j <categories.getList().size() ; j++) {
               // Children are taken in group order, so two groups with 3 and 2 children give 5
               // tabs, indexes 0 to 4. Each group's getChildren must not be null.
               for (int i = 0; i <categories.getList().get(j).getChildren().size() ; i++) {
                   childCategories.add(categories.getList().get(j).getChildren().get(i));
               }
           }

           tabTitles = new String[childCategories.size()];
           for (int i = 0; i < childCategories.size(); i++) {
               tabTitles[i]=childCategories.get(i).getName();
               Bundle bundle=new Bundle();
               // Each fragment learns its category only through this id in its arguments.
               bundle.putInt(ActivityLauncher.KEY_ID,childCategories.get(i).getId());
               TopGoodsClassifyFragment classifyFragment = new TopGoodsClassifyFragment();
               classifyFragment.setArguments(bundle);
               fragments.add(classifyFragment);
           }

           mViewPager.setAdapter(new ClassifyPagerAdapter(getSupportFragmentManager()));
           mTabStrip.setViewPager(mViewPager);
           // currentTab is 0 on first load and the last selected page after a reload.
           mViewPager.setCurrentItem(currentTab);

           mViewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
               @Override
               public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

               }

               @Override
               public void onPageSelected(int position) {
                   currentTab = position;
               }

               @Override
               public void onPageScrollStateChanged(int state) {

               }
           });

       }
    }

    /**
     * Serves the fragments built in showRightCategories. tabTitles and fragments are filled in the
     * same loop, so getCount matches the fragment list.
     */
    private class ClassifyPagerAdapter extends FragmentStatePagerAdapter {

        public ClassifyPagerAdapter(FragmentManager fm) {
            super(fm);
        }

        @Override
        public Fragment getItem(int position) {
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
         * The body is empty, so the superclass removal of fragments leaving the offscreen range is
         * not performed.
         */
        @Override
        public void destroyItem(ViewGroup container, int position, Object object) {

        }
    }
}
