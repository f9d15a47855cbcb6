/*
 * Tests the signed-in settings, profile editing, agreement page and account-safety screens. Before
 * each test the MallServer is reset, BaseApi.init runs with the application and false, and the
 * user signs in. Each test acts through clicks, dialog buttons or a faked picker result, then
 * reads the outcome from a widget's text, the latest toast, the next started Intent, the WebView
 * shadow, or the server's record for user 1.
 */
package com.sytevel.up.ui.module.center;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.widget.EditText;
import android.widget.TextView;

import com.luck.picture.lib.config.PictureConfig;
import com.luck.picture.lib.entity.LocalMedia;
import com.sytevel.lib_base.views.x5webview.view.X5WebView;
import com.sytevel.lib_commom.helper.ActivityLauncher;
import com.sytevel.net.utils.SharedPreferencesUtils;
import com.sytevel.stub.mall.MallServer;
import com.sytevel.up.R;
import com.sytevel.up.Screens;
import com.sytevel.up.api.BaseApi;
import com.sytevel.up.ui.module.center.activity.AccountSafeActivity;
import com.sytevel.up.ui.module.center.activity.ModifyNickNameActivity;
import com.sytevel.up.ui.module.center.activity.RelieveBindPhoneActivity;
import com.sytevel.up.ui.module.center.activity.SettingActivity;
import com.sytevel.up.ui.module.center.activity.SexActivity;
import com.sytevel.up.ui.module.center.activity.UserAgreementActivity;
import com.sytevel.up.ui.module.center.activity.UserInfoActivity;
import com.sytevel.up.ui.module.center.activity.UserRegisterActivity;

import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;
import java.nio.file.Files;

import java.util.ArrayList;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class CenterScreensTest {
    @BeforeClass
    public static void startServer() {
        MallServer.start();
    }

    @Before
    public void signIn() {
        MallServer.reset();
        // the app's Application (which runs BaseApi.init) joins with the chat screens
        BaseApi.init(RuntimeEnvironment.getApplication(), false);
        Screens.signIn(RuntimeEnvironment.getApplication());
    }

    @Test
    public void settingsClearTheCacheAndOpenTheAgreementPage() throws Exception {
        // 4096 bytes in the cache directory; the settings screen shows this as 4096 / 1024 =
        // "4.00KB".
        Files.write(new File(RuntimeEnvironment.getApplication().getCacheDir(), "old.bin").toPath(), new byte[4096]);
        SettingActivity settings = Screens.open(SettingActivity.class, new Intent());
        assertEquals("4.00KB", ((TextView) settings.findViewById(R.id.cacheTv)).getText().toString());
        settings.findViewById(R.id.clearCacheBtn).performClick();
        // Confirms the clear-cache dialog; clearing runs asynchronously, so the label is awaited
        // until it reads "0K".
        ShadowDialog.getLatestDialog().findViewById(R.id.tv_ok).performClick();
        assertTrue(Screens.await(() -> "0K".equals(((TextView) settings.findViewById(R.id.cacheTv)).getText().toString())));
        Screens.settle(50);
        settings.findViewById(R.id.aboutGnBtn).performClick();
        Screens.settle(100);
        Intent next = shadowOf(settings).getNextStartedActivity();
        assertEquals(UserAgreementActivity.class.getName(), next.getComponent().getClassName());
        // The about button opens UserAgreementActivity, and the URL passed in EXTRA_DATA ends with
        // the agreement page path.
        assertTrue(next.getStringExtra(ActivityLauncher.EXTRA_DATA).endsWith("/pages/agreement/agreement"));
    }

    @Test
    public void nicknameIsSavedOnTheServer() throws Exception {
        ModifyNickNameActivity screen = Screens.open(ModifyNickNameActivity.class, new Intent());
        ((EditText) screen.findViewById(R.id.mEditv)).setText("新名字");
        screen.findViewById(R.id.mEnterSys).performClick();
        // Saving is asynchronous, so the server record for user 1 is polled until it holds the new
        // nickname.
        assertTrue(Screens.await(() -> Screens.mall("/account/item/1").contains("新名字")));
    }

    @Test
    public void genderIsSavedOnTheServer() {
        SexActivity screen = Screens.open(SexActivity.class, new Intent());
        // mCheckBox2 is the female option, as the FEMALE checks below require.
        screen.findViewById(R.id.mCheckBox2).performClick();
        Screens.settle(50);
        screen.findViewById(R.id.mEnterSys).performClick();
        // The gender must be stored both in prefs and on the server.
        assertTrue(Screens.await(() -> "FEMALE".equals(SharedPreferencesUtils.getInstance(screen).getGendre())));
        assertTrue(Screens.mall("/account/item/1").contains("FEMALE"));
    }

    @Test
    public void avatarIsUploadedAndSaved() throws Exception {
        UserInfoActivity info = Screens.open(UserInfoActivity.class, new Intent());
        info.findViewById(R.id.mHeadBtn).performClick();
        // mBtn1 of the avatar dialog starts a picker for a result; its Intent is kept so the
        // result can be matched to that request.
        ShadowDialog.getLatestDialog().findViewById(R.id.mBtn1).performClick();
        Intent pick = shadowOf(info).getNextStartedActivityForResult().intent;

        File picture = new File(info.getCacheDir(), "me.png");
        try (FileOutputStream out = new FileOutputStream(picture)) {
            // Writes a real 8 by 8 PNG, because the chosen file is read and uploaded.
            Bitmap.createBitmap(8, 8, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        LocalMedia media = new LocalMedia();
        media.setPath(picture.getPath());
        ArrayList<LocalMedia> picked = new ArrayList<>();
        picked.add(media);
        // Feeds the picked file back as the picker result, which reaches the activity's
        // onActivityResult.
        shadowOf(info).receiveResult(pick, Activity.RESULT_OK, new Intent().putExtra(PictureConfig.EXTRA_RESULT, picked));
        // Even though the picked file is a PNG, the server record must end up with a .jpg avatar
        // path.
        assertTrue(Screens.await(() -> Screens.mall("/account/item/1").contains(".jpg")));
        // The avatar on the server must equal the picture path the app stored locally.
        assertTrue(Screens.mall("/account/item/1").contains("\"avatar\":\"" + SharedPreferencesUtils.getInstance(info).getUserPic() + "\""));
    }

    @Test
    public void registerShowsTheAgreementPage() {
        UserRegisterActivity register = Screens.open(UserRegisterActivity.class, new Intent());
        register.findViewById(R.id.protocolBtn).performClick();
        UserAgreementActivity page = Screens.open(UserAgreementActivity.class, shadowOf(register).getNextStartedActivity());
        X5WebView web = page.findViewById(R.id.webView);
        // The agreement screen loads the page ending with the agreement path into its X5WebView.
        assertTrue(shadowOf(web).getLastLoadedUrl().endsWith("/pages/agreement/agreement"));
    }

    @Test
    public void accountSafetyUnbindingAsksForTheCode() {
        UserInfoActivity info = Screens.open(UserInfoActivity.class, new Intent());
        info.findViewById(R.id.mAccountSafeBtn).performClick();
        AccountSafeActivity safe = Screens.open(AccountSafeActivity.class, shadowOf(info).getNextStartedActivity());
        safe.findViewById(R.id.mRelieveBindBtn).performClick();
        RelieveBindPhoneActivity screen = Screens.open(RelieveBindPhoneActivity.class, shadowOf(safe).getNextStartedActivity());
        // Submitting without a code is stopped with the please-enter-code toast after a short
        // settle.
        screen.findViewById(R.id.mEnterSys).performClick();
        Screens.settle(100);
        assertEquals("请输入验证码", ShadowToast.getTextOfLatestToast());
    }
}
