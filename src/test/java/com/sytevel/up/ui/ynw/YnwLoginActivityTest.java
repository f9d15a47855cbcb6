package com.sytevel.up.ui.ynw;

import android.content.Intent;
import android.net.Uri;

import com.sytevel.lib_commom.helper.ActivityLauncher;
import com.sytevel.net.utils.SharedPreferencesUtils;
import com.sytevel.stub.mall.MallServer;
import com.sytevel.up.Screens;
import com.sytevel.up.ui.MainActivity;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class YnwLoginActivityTest {
    @BeforeClass
    public static void server() {
        // JUnit runs this once for the whole class, so both tests share the one started server.
        MallServer.start();
    }

    @Test
    public void deepLinkLogsInAndOpensTheMeTab() {
        Intent link = new Intent(Intent.ACTION_VIEW, Uri.parse("sytevel://ynwlogin?access_app_token=t9&access_app_account=ynw9"));
        link.setPackage(RuntimeEnvironment.getApplication().getPackageName());
        assertEquals(YnwLoginActivity.class.getName(),
                RuntimeEnvironment.getApplication().getPackageManager().resolveActivity(link, 0).activityInfo.name);
        Screens.open(YnwLoginActivity.class, link);
        SharedPreferencesUtils prefs = SharedPreferencesUtils.getInstance(RuntimeEnvironment.getApplication());
        // peekNextStartedActivity leaves the intent queued, so the polling here does not consume
        // what the next line takes.
        assertTrue(Screens.await(() -> shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedActivity() != null));
        Intent next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(MainActivity.class.getName(), next.getComponent().getClassName());
        assertEquals(3, next.getIntExtra(ActivityLauncher.KEY_INDEX, 0));
        assertTrue(prefs.getLoginStatus());
        assertEquals("YNW用户ynw9", prefs.getUserName());
    }

    @Test
    public void linkWithoutAccountDoesNotLogIn() {
        Screens.open(YnwLoginActivity.class, new Intent(Intent.ACTION_VIEW, Uri.parse("sytevel://ynwlogin?access_app_token=t9")));
        Screens.settle(500);
        assertFalse(SharedPreferencesUtils.getInstance(RuntimeEnvironment.getApplication()).getLoginStatus());
    }
}
