/*
 * Hosts three tabs in a ViewPager linked to a tab strip, plus a title image and a right-hand text
 * that opens the screen for adding a post. The page adapter serves prebuilt child fragments from a
 * list, with titles taken from a parallel array. Video playback is tied to this fragment's
 * lifecycle: it pauses on onPause, resumes on onResume and releases every video on onDestroy.
 * Playback is also paused when the user leaves tab 0.
 */
package com.sytevel.up.ui.module.found;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentStatePagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.sytevel.lib_base.base.BaseFragment;
import com.sytevel.lib_commom.helper.ActivityLauncher;
import com.sytevel.lib_commom.widget.page.PagerSlidingTabStrip;
import com.sytevel.lib_utils.view.ViewUtils;
import com.sytevel.up.R;
import com.sytevel.up.ui.module.found.activity.AddPostContentActivity;
import com.sytevel.up.ui.module.found.frament.FoundOneFragment;
import com.sytevel.up.ui.module.found.frament.FoundThreeFragment;
import com.sytevel.up.ui.module.found.frament.FoundTwoFragment;
import com.shuyu.gsyvideoplayer.GSYVideoManager;

import java.util.ArrayList;
import java.util.List;

public class FoundFragment extends BaseFragment {

    @BindView(R.id.mTitleImage)
    ImageView mTitleImage;
    @BindView(R.id.mRightTv)
    TextView mRightTv;
    @BindView(R.id.psts_tabs)
    PagerSlidingTabStrip mTabStrip;
    @BindView(R.id.mViewPager)
    ViewPager mViewPager;

    /**
     * Index i here titles the fragment at index i in fragments. getCount uses this length, so both
     * must hold the same number of entries.
     */
    private String[] titles = new String[]{"视频", "动态", "示例之星"};
    private List<Fragment> fragments = new ArrayList<>();
    /**
     * Tracks the selected tab; it starts at 0, the tab whose video is paused on leave.
     */
    private int currentPosition = 0;

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_found;
    }

    @Override
    public void initView() {

    }

    @Override
    public void initListener() {

    }

    @Override
    protected void initData() {
        ViewUtils.setViewVisibility(mTitleImage, View.VISIBLE);
        mTitleImage.setImageResource(R.mipmap.icon_found_title);

        mRightTv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ActivityLauncher.start(activity, AddPostContentActivity.class);
            }
        });

        FoundTwoFragment found_two = new FoundTwoFragment();
        FoundOneFragment found_one = new FoundOneFragment();
        FoundThreeFragment found_three = new FoundThreeFragment();

        // The order here sets the tab order, so found_two becomes tab 0, the first title.
        fragments.add(found_two);
        fragments.add(found_one);
        fragments.add(found_three);

        // The child fragment manager makes the pages owned by this fragment.
        mViewPager.setAdapter(new FoundPagerAdapter(getChildFragmentManager()));
        mTabStrip.setViewPager(mViewPager);
        mViewPager.setCurrentItem(currentPosition);
        mViewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int i, float v, int i1) {

            }

            @Override
            public void onPageSelected(int i) {
                // Only leaving tab 0 pauses video. Going from 0 to 1 pauses it; going from 1 to 2
                // does not.
                if (currentPosition == 0 && i != currentPosition) {
                    GSYVideoManager.onPause();
                }
                currentPosition = i;
            }

            @Override
            public void onPageScrollStateChanged(int i) {

            }
        });
    }

    @Override
    public void onPause() {
        super.onPause();
        GSYVideoManager.onPause();
    }

    @Override
    public void onResume() {
        super.onResume();
        GSYVideoManager.onResume();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        GSYVideoManager.releaseAllVideos();
    }

    private class FoundPagerAdapter extends FragmentStatePagerAdapter {

        public FoundPagerAdapter(FragmentManager fm) {
            super(fm);
        }

        @Override
        public Fragment getItem(int position) {
            // Returns the same prebuilt instance for a position every time instead of creating a
            // new one.
            return fragments.get(position);
        }

        @Override
        public int getCount() {
            return titles.length;
        }

        /**
         * With an empty body, the base class's removal never runs, so pages that scroll out of
         * range keep their fragments.
         */
        @Override
        public void destroyItem(ViewGroup container, int position, Object object) {
        }

        @Override
        public CharSequence getPageTitle(int position) {
            return titles[position];
        }
    }
}
