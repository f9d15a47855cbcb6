/*
 * Robolectric tests of the splash, guide and main screens against the stub mall server, which is
 * reset after each test. They follow the started intents from the splash to the guide or the main
 * screen, and check tab switching and back handling. offer rewrites the server's seeded app
 * version and grants storage permissions, so the tests can check an optional update, a forced
 * update and no update.
 */
package com.sytevel.up.ui;

import android.Manifest;
import android.app.Dialog;
import android.content.Intent;
import android.support.v4.view.ViewPager;
import android.widget.TabHost;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sytevel.lib_commom.helper.ActivityLauncher;
import com.sytevel.net.utils.SharedPreferencesUtils;
import com.sytevel.stub.mall.MallServer;
import com.sytevel.up.R;
import com.sytevel.up.Screens;
import com.sytevel.up.ui.module.center.activity.LoginActivity;
import com.sytevel.up.ui.splash.SplashActivity;
import com.sytevel.up.ui.splash.StartActivity;
import com.sytevel.up.weight.DoubleButtonDialog;
import com.sytevel.up.weight.MessageDialog;
import com.sytevel.up.weight.UpdateProgressDialog;

import org.junit.After;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowProcess;
import org.robolectric.shadows.ShadowToast;


import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {
    @BeforeClass
    public static void server() {
        MallServer.start();
    }

    @After
    public void seed() {
        // Reset after each test so a version written by offer does not carry over into the next
        // test.
        MallServer.reset();
    }

    @Test
    public void launcherOpensTheMainScreen() {
        SharedPreferencesUtils prefs = SharedPreferencesUtils.getInstance(RuntimeEnvironment.getApplication());
        // With the first-enter flag false, the splash is expected to go straight to the main
        // screen.
        prefs.saveFirstEnter(false);
        Screens.open(SplashActivity.class, new Intent());
        // Gives the splash 1500 ms for its delay and its config fetch.
        Screens.settle(1500);
        Intent next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(MainActivity.class.getName(), next.getComponent().getClassName());
        // start() is used here for the base URL it returns; the splash is expected to save that
        // URL plus "/pic/" as the picture prefix.
        assertEquals(MallServer.start() + "/pic/", prefs.getPicConfig());
        MainActivity main = Screens.open(MainActivity.class, next);
        TabHost tabs = main.findViewById(R.id.mtabhost);
        // Four tabs are expected, with the first one selected.
        assertEquals(4, tabs.getTabWidget().getTabCount());
        assertEquals(0, tabs.getCurrentTab());
    }

    @Test
    public void firstLaunchShowsTheGuideWithTheStartButtonOnItsLastPageOnly() {
        SharedPreferencesUtils prefs = SharedPreferencesUtils.getInstance(RuntimeEnvironment.getApplication());
        prefs.saveFirstEnter(true);
        Screens.open(SplashActivity.class, new Intent());
        Screens.settle(1500);
        Intent next = Screens.next();
        assertEquals(StartActivity.class.getName(), next.getComponent().getClassName());
        StartActivity guide = Screens.open(StartActivity.class, next);
        // The start button is hidden on the first guide page; page index 3 is where it is expected
        // to show.
        assertFalse(guide.findViewById(R.id.mBtn).isShown());
        ((ViewPager) guide.findViewById(R.id.mViewPage)).setCurrentItem(3);
        Screens.click(guide.findViewById(R.id.mBtn));
        assertEquals(MainActivity.class.getName(), Screens.next().getComponent().getClassName());
        // Tapping start clears the first-enter flag, so the next launch skips the guide.
        assertFalse(prefs.getFirstEnter());
    }

    @Test
    public void tabJumpComesBackThroughNewIntent() {
        ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class).setup();
        TabHost tabs = controller.get().findViewById(R.id.mtabhost);
        // The tab index arrives on the running instance through onNewIntent and switches it to tab
        // 2.
        controller.newIntent(new Intent().putExtra(ActivityLauncher.KEY_INDEX, 2));
        assertEquals(2, tabs.getCurrentTab());
        // Back from another tab returns to tab 0 rather than closing the screen.
        controller.get().onBackPressed();
        assertEquals(0, tabs.getCurrentTab());
        // the me tab asks a logged-out user to log in
        tabs.getTabWidget().getChildTabViewAt(3).performClick();
        assertEquals(LoginActivity.class.getName(),
                shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity().getComponent().getClassName());
        // The me tab stays unselected while login is needed.
        assertEquals(0, tabs.getCurrentTab());
    }

    @Test
    public void newerVersionIsOfferedAndDownloads() throws Exception {
        // Latest 2 is above the installed 1 and the minimum 1 is not, so an optional update dialog
        // is expected.
        offer(2, 1);
        Screens.open(MainActivity.class, new Intent());
        assertTrue(Screens.await(() -> ShadowDialog.getLatestDialog() instanceof DoubleButtonDialog));
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(Screens.texts(dialog.getWindow().getDecorView()).contains("发现新版"));
        // Confirming is expected to start the download and show a progress dialog.
        dialog.findViewById(R.id.tv_dialog_sure).performClick();
        Dialog progress = ShadowDialog.getLatestDialog();
        assertTrue(progress instanceof UpdateProgressDialog);
        // the server has no such file: the failed download is told and the update offered again
        assertTrue(Screens.await(() -> "下载失败，请重试".equals(ShadowToast.getTextOfLatestToast())));
        assertFalse(progress.isShowing());
        assertTrue(ShadowDialog.getLatestDialog() instanceof DoubleButtonDialog && ShadowDialog.getLatestDialog().isShowing());
    }

    @Test
    public void olderThanTheMinimumIsAForcedUpdate() throws Exception {
        // A minimum of 2 is above the installed 1, so the update is forced and shown in a
        // MessageDialog.
        offer(3, 2);
        Screens.open(MainActivity.class, new Intent());
        assertTrue(Screens.await(() -> ShadowDialog.getLatestDialog() instanceof MessageDialog));
        assertTrue(Screens.texts(ShadowDialog.getLatestDialog().getWindow().getDecorView()).contains("立即更新"));
    }

    @Test
    public void anOlderServerVersionOffersNoUpdate() throws Exception {
        // Latest 0 is below the installed 1, so no update dialog should appear.
        offer(0, 0);
        Screens.open(MainActivity.class, new Intent());
        Screens.settle(1500);
        assertFalse(ShadowDialog.getLatestDialog() instanceof DoubleButtonDialog);
    }

    @Test
    public void aSecondInstanceClosesWithoutEndingTheApp() {
        ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class);
        // Marked as not task root before setup, so destroy takes the second-instance path; the
        // process must not be killed.
        shadowOf(controller.get()).setIsTaskRoot(false);
        controller.setup().destroy();
        assertFalse(ShadowProcess.wasKilled(android.os.Process.myPid()));
    }

    /** The server offers this version (the installed one is 1), with storage granted. */
    private static void offer(int latest, int min) throws Exception {
        // reseed maps the seed JSON text to new text; the key spelling lastestVersion follows the
        // seed data.
        Screens.reseed(seed -> {
            JsonObject db = new JsonParser().parse(seed).getAsJsonObject();
            JsonObject version = db.getAsJsonObject("appVersion");
            version.addProperty("lastestVersion", latest);
            version.addProperty("minVersion", min);
            version.addProperty("downloadUrl", MallServer.start() + "/pic/sytevel.apk");
            return db.toString();
        });
        // Granted so that the update flow does not stop at a storage permission request.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE,
                Manifest.permission.READ_EXTERNAL_STORAGE);
    }
}
