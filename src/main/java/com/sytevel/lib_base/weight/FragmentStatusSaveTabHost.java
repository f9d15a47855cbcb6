/*
 * Each tab gets an empty placeholder view, and its real content is a Fragment placed in
 * containerId through the given FragmentManager. setup must run before addTab, because addTab uses
 * the context and manager it stores. On a tab change the matching TabInfo's fragment is created
 * and added the first time and only shown after that, while the previous one is hidden. The change
 * is then passed to any listener a caller set with setOnTabChangedListener.
 */
package com.sytevel.lib_base.weight;

import android.content.Context;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TabHost;
import android.widget.TabWidget;

import java.util.ArrayList;
import java.util.List;

/**
 * Fragment tab host that hides the fragment of the tab it leaves and shows the one it enters,
 * so each tab keeps its fragment, view and state.
 */
public class FragmentStatusSaveTabHost extends TabHost implements TabHost.OnTabChangeListener {
    /**
     * Kept in addTab order and searched by tag on every change.
     */
    private final List<TabInfo> tabs = new ArrayList<>();
    private Context context;
    private FragmentManager fragmentManager;
    private int containerId;
    private TabHost.OnTabChangeListener onTabChangeListener;
    /**
     * The tab whose fragment is showing; null until the first addTab.
     */
    private TabInfo lastTab;

    private static final class TabInfo {
        final String tag;
        final Class<?> clss;
        final Bundle args;
        /**
         * Null until first selected, unless the manager already held a fragment under this tag
         * when the tab was added.
         */
        Fragment fragment;

        TabInfo(String tag, Class<?> clss, Bundle args) {
            this.tag = tag;
            this.clss = clss;
            this.args = args;
        }
    }

    public FragmentStatusSaveTabHost(Context context) {
        super(context, null);
    }

    public FragmentStatusSaveTabHost(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setup(Context context, FragmentManager manager, int containerId) {
        // When the layout has no tabs widget, builds a vertical layout with a TabWidget and a
        // tabcontent frame, because TabHost.setup needs both ids.
        if (findViewById(android.R.id.tabs) == null) {
            LinearLayout ll = new LinearLayout(context);
            ll.setOrientation(LinearLayout.VERTICAL);
            addView(ll, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.MATCH_PARENT));
            TabWidget tw = new TabWidget(context);
            tw.setId(android.R.id.tabs);
            tw.setOrientation(TabWidget.HORIZONTAL);
            ll.addView(tw, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT, 0));
            FrameLayout fl = new FrameLayout(context);
            fl.setId(android.R.id.tabcontent);
            // Zero size, as only placeholders go here while fragments go to containerId.
            ll.addView(fl, new LinearLayout.LayoutParams(0, 0, 0));
        }
        super.setup();
        this.context = context;
        this.fragmentManager = manager;
        this.containerId = containerId;
        // Registered through super, so the override below only stores a caller's listener and
        // cannot displace the fragment switching.
        super.setOnTabChangedListener(this);
    }

    @Override
    public void setOnTabChangedListener(OnTabChangeListener l) {
        onTabChangeListener = l;
    }

    public void addTab(TabHost.TabSpec tabSpec, Class<?> clss, Bundle args) {
        // TabHost needs content for each spec, so an empty zero-size view is supplied.
        tabSpec.setContent(new TabContentFactory() {
            @Override
            public View createTabContent(String tag) {
                View v = new View(context);
                v.setMinimumWidth(0);
                v.setMinimumHeight(0);
                return v;
            }
        });
        TabInfo info = new TabInfo(tabSpec.getTag(), clss, args);
        // Reuses a fragment the manager still holds under this tag, so it is shown again instead
        // of being added twice.
        info.fragment = fragmentManager.findFragmentByTag(info.tag);
        tabs.add(info);
        addTab(tabSpec);
        // the first tab becomes current without a change callback: show its fragment now
        if (lastTab == null) {
            onTabChanged(getCurrentTabTag());
        }
    }

    @Override
    public void onTabChanged(String tabId) {
        TabInfo newTab = null;
        for (TabInfo tab : tabs) {
            if (tab.tag.equals(tabId)) newTab = tab;
        }
        // Reselecting the current tab or passing an unknown tag skips the transaction, but the
        // outer listener still runs.
        if (newTab != null && newTab != lastTab) {
            FragmentTransaction ft = fragmentManager.beginTransaction();
            if (lastTab != null && lastTab.fragment != null) {
                ft.hide(lastTab.fragment);
            }
            if (newTab.fragment == null) {
                // Created from the class name with the tab's args as arguments, then added under
                // the tab's tag so findFragmentByTag can find it again.
                newTab.fragment = Fragment.instantiate(context, newTab.clss.getName(), newTab.args);
                ft.add(containerId, newTab.fragment, newTab.tag);
            } else {
                ft.show(newTab.fragment);
            }
            lastTab = newTab;
            // commitAllowingStateLoss avoids an exception when tabs change after the state is
            // saved, and executePendingTransactions applies the change at once.
            ft.commitAllowingStateLoss();
            fragmentManager.executePendingTransactions();
        }
        if (onTabChangeListener != null) {
            onTabChangeListener.onTabChanged(tabId);
        }
    }
}
