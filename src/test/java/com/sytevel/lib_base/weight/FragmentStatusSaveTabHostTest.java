package com.sytevel.lib_base.weight;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

@RunWith(RobolectricTestRunner.class)
public class FragmentStatusSaveTabHostTest
{
    public static class Page extends Fragment
    {
        @Override
        public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState)
        {
            return new TextView(getContext());
        }
    }

    @Test
    public void switchingTabsKeepsEachTabsFragment()
    {
        FragmentActivity activity = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        LinearLayout root = new LinearLayout(activity);
        FrameLayout content = new FrameLayout(activity);
        content.setId(View.generateViewId());
        FragmentStatusSaveTabHost host = new FragmentStatusSaveTabHost(activity);
        root.addView(content);
        root.addView(host);
        activity.setContentView(root);
        host.setup(activity, activity.getSupportFragmentManager(), content.getId());
        host.addTab(host.newTabSpec("首页").setIndicator("首页"), Page.class, null);
        host.addTab(host.newTabSpec("我的").setIndicator("我的"), Page.class, null);

        Fragment home = activity.getSupportFragmentManager().findFragmentByTag("首页");
        host.setCurrentTab(1);
        assertTrue(home.isHidden());
        host.setCurrentTab(0);
        assertSame(home, activity.getSupportFragmentManager().findFragmentByTag("首页"));
        assertFalse(home.isHidden());
    }
}
