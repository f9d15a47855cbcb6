package com.sytevel.up.ui.module.center;

import android.content.Intent;
import android.widget.EditText;

import com.sytevel.lib_commom.helper.ActivityLauncher;
import com.sytevel.stub.mall.MallServer;
import com.sytevel.up.R;
import com.sytevel.up.Screens;
import com.sytevel.up.api.BaseApi;
import com.sytevel.up.ui.module.center.activity.ModifyNickNameActivity;
import com.sytevel.up.ui.module.center.activity.RelieveBindPhoneActivity;
import com.sytevel.up.ui.module.center.activity.SettingActivity;
import com.sytevel.up.ui.module.center.activity.UserAgreementActivity;

import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.Scanner;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class CenterScreensTest {
    private static String server;

    @BeforeClass
    public static void startServer() {
        server = MallServer.start();
    }

    @Before
    public void signIn() {
        // the app's Application (which runs BaseApi.init) joins with the chat screens
        BaseApi.init(RuntimeEnvironment.getApplication(), false);
        Screens.signIn(RuntimeEnvironment.getApplication());
    }

    @Test
    public void settingsAboutOpensTheAgreementPage() {
        SettingActivity settings = Screens.open(SettingActivity.class, new Intent());
        settings.findViewById(R.id.aboutGnBtn).performClick();
        Screens.settle(100);
        Intent next = shadowOf(settings).getNextStartedActivity();
        assertEquals(UserAgreementActivity.class.getName(), next.getComponent().getClassName());
        assertTrue(next.getStringExtra(ActivityLauncher.EXTRA_DATA).endsWith("/pages/agreement/agreement"));
    }

    @Test
    public void nicknameIsSavedOnTheServer() throws Exception {
        ModifyNickNameActivity screen = Screens.open(ModifyNickNameActivity.class, new Intent());
        ((EditText) screen.findViewById(R.id.mEditv)).setText("新名字");
        screen.findViewById(R.id.mEnterSys).performClick();
        assertTrue(Screens.await(() -> userJson().contains("新名字")));
    }

    @Test
    public void unbindingWithNoCodeAsksForIt() {
        RelieveBindPhoneActivity screen = Screens.open(RelieveBindPhoneActivity.class, new Intent());
        screen.findViewById(R.id.mEnterSys).performClick();
        Screens.settle(100);
        assertEquals("请输入验证码", ShadowToast.getTextOfLatestToast());
    }

    private static String userJson() {
        try {
            HttpURLConnection c = (HttpURLConnection) new URL(server + "/account/item/1").openConnection();
            c.setRequestProperty("token", "seed-token-1");
            try (InputStream in = c.getInputStream(); Scanner s = new Scanner(in, StandardCharsets.UTF_8.name())) {
                return s.useDelimiter("\\A").next();
            }
        } catch (Exception e) {
            return "";
        }
    }
}
