package com.sytevel.up.manager;

import android.app.Activity;
import android.app.Application;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import java.util.Arrays;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

@RunWith(RobolectricTestRunner.class)
public class AppActivityManagerTest
{
    @Test
    public void searchHistoryKeepsNewestFirstWithoutRepeats()
    {
        AppActivityManager.init((Application) RuntimeEnvironment.getApplication());
        AppActivityManager manager = AppActivityManager.getInstance();
        manager.clearSearchWords();
        manager.addSearchWord("苹果");
        manager.addSearchWord("大米");
        manager.addSearchWord("苹果");
        assertEquals(Arrays.asList("苹果", "大米"), manager.getSearchWords());
        manager.clearSearchWords();
        assertTrue(manager.getSearchWords().isEmpty());
    }

    @Test
    public void finishTopActivityClosesTheLastOpenedScreen()
    {
        AppActivityManager.init((Application) RuntimeEnvironment.getApplication());
        Activity first = Robolectric.buildActivity(Activity.class).setup().get();
        ActivityController<Activity> top = Robolectric.buildActivity(Activity.class).setup();
        AppActivityManager.getInstance().finishTopActivity();
        assertTrue(top.get().isFinishing());
        assertFalse(first.isFinishing());
    }
}
