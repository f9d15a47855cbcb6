/*
 * Backs a tabbed ViewPager with a fixed list of fragments and matching titles.
 */
package com.sytevel.up.ui.module.home.adapter;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentStatePagerAdapter;
import android.view.ViewGroup;

import java.util.List;

public class CategoryViewPagerAdapter extends FragmentStatePagerAdapter {
    private List<Fragment> fragments;
    private String[] titles;
    @Override
    public Fragment getItem(int i) {
        return fragments.get(i);
    }

    @Override
    public int getCount() {
        // The page count comes from titles, so fragments must hold at least titles.length entries
        // or getItem throws.
        return titles.length;
    }

    @Override
    public CharSequence getPageTitle(int i) {
        return titles[i];
    }

    /**
     * Left empty, so the base class's removal of off-screen fragments never runs, and pages stay
     * attached once created.
     */
    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
    }

    public CategoryViewPagerAdapter(FragmentManager fm, List<Fragment> fragments, String[] titles) {
        super(fm);
        this.fragments = fragments;
        this.titles = titles;
    }
}
