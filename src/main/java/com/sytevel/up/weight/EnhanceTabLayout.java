/*
 * Wraps a TabLayout created in code and added at full width and wrap-content height. addTab and
 * setupWithViewPager forward to it, and getTabLayout exposes it for anything else. With the
 * support TabLayout, setupWithViewPager rebuilds the tabs from the pager adapter's titles,
 * replacing tabs added through addTab.
 */
package com.sytevel.up.weight;

import android.content.Context;
import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.widget.FrameLayout;

/**
 * 包一层 TabLayout 的标签栏
 */
public class EnhanceTabLayout extends FrameLayout {

    private TabLayout tabLayout;

    public EnhanceTabLayout(Context context) {
        this(context, null);
    }

    public EnhanceTabLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        tabLayout = new TabLayout(context);
        addView(tabLayout, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
    }

    public void addTab(String title) {
        tabLayout.addTab(tabLayout.newTab().setText(title));
    }

    public TabLayout getTabLayout() {
        return tabLayout;
    }

    public void setupWithViewPager(ViewPager viewPager) {
        tabLayout.setupWithViewPager(viewPager);
    }
}
