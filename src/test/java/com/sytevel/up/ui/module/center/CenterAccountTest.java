/*
 * Drives the account screens under Robolectric against a MallServer that is started once for the
 * class and reset before every test, so each test begins logged out. A test opens an activity with
 * Screens.open, fills the screen's two input fields with type, and clicks a view. It then either
 * takes the next started Intent from the activity's shadow or waits with Screens.await for
 * asynchronous work to finish. Verification codes come from code, which asks the server's
 * verify_code endpoint directly, so the type it requests (LOGIN, REGISTER, OPEN_BIND, RE_PASSWORD)
 * must match the flow the screen runs. A login counts as finished when assertMeTab passes and
 * SharedPreferencesUtils holds the expected user values.
 */
package com.sytevel.up.ui.module.center;

import android.app.Activity;
import android.content.Intent;
import android.text.InputType;
import android.widget.EditText;

import com.sytevel.lib_commom.api.newApi.request.ThreeMethrodRequest;
import com.sytevel.lib_commom.helper.ActivityLauncher;
import com.sytevel.net.utils.SharedPreferencesUtils;
import com.sytevel.stub.mall.MallServer;
import com.sytevel.up.R;
import com.sytevel.up.Screens;
import com.sytevel.up.ui.MainActivity;
import com.sytevel.up.ui.module.center.activity.AccountSafeActivity;
import com.sytevel.up.ui.module.center.activity.CorrelationActivity;
import com.sytevel.up.ui.module.center.activity.FindPasswordActivity;
import com.sytevel.up.ui.module.center.activity.LoginActivity;
import com.sytevel.up.ui.module.center.activity.OtherBindPhoneActivity;
import com.sytevel.up.ui.module.center.activity.SettingPasswordActivity;
import com.sytevel.up.ui.module.center.activity.UserInfoActivity;
import com.sytevel.up.ui.module.center.activity.UserRegisterActivity;
import com.sytevel.up.weight.LonginInputView;

import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Log in, register, third-party sign-in and binding, passwords, log out. */
@RunWith(RobolectricTestRunner.class)
public class CenterAccountTest {
    private SharedPreferencesUtils prefs;

    @BeforeClass
    public static void startServer() {
        // Static @BeforeClass, so the server starts once for all tests in the class, while the
        // reset below runs per test.
        MallServer.start();
    }

    @Before
    public void loggedOut() {
        // Tests here create users, bind QQ accounts and change user 1's password, while others
        // expect the starting accounts (13800000001 with abc123), so the reset has to come before
        // each test.
        MallServer.reset();
        prefs = SharedPreferencesUtils.getInstance(RuntimeEnvironment.getApplication());
    }

    @Test
    public void passwordLoginOpensTheMeTab() {
        LoginActivity login = Screens.open(LoginActivity.class, new Intent());
        // Switches the screen to password mode first, because in its default mode the second field
        // is read as a verification code, as codeLoginOpensTheMeTab relies on.
        login.findViewById(R.id.mLogin_password).performClick();
        type(login, "13800000001", "abc123");
        login.findViewById(R.id.mEnterSys).performClick();
        assertMeTab(login);
        // Phone 13800000001 belongs to user 1 on the server, and the login stores that id.
        assertEquals("1", prefs.getUserId());
    }

    @Test
    public void codeLoginOpensTheMeTab() {
        LoginActivity login = Screens.open(LoginActivity.class, new Intent());
        type(login, "13800000001", "");
        login.findViewById(R.id.mStateTv).performClick();
        // In code mode mStateTv requests a code; the request is asynchronous, so the test waits
        // until the latest toast is the success text.
        assertTrue(Screens.await(() -> "获取验证码成功".equals(ShadowToast.getTextOfLatestToast())));
        // The code is fetched separately with type LOGIN, and both fields are typed again with it.
        type(login, "13800000001", code("13800000001", "LOGIN"));
        login.findViewById(R.id.mEnterSys).performClick();
        assertMeTab(login);
        assertEquals("13800000001", prefs.getUserPhone());
    }

    @Test
    public void qqSignInBindsANewPhone() {
        LoginActivity login = Screens.open(LoginActivity.class, new Intent());
        login.findViewById(R.id.mQQLogin_Btn).performClick();
        // QQ sign-in finishes asynchronously; peekNextStartedActivity leaves the Intent queued so
        // that getNextStartedActivity below can take it.
        assertTrue(Screens.await(() -> shadowOf(login).peekNextStartedActivity() != null));
        Intent next = shadowOf(login).getNextStartedActivity();
        assertEquals(OtherBindPhoneActivity.class.getName(), next.getComponent().getClassName());
        // The bind screen gets an OpenUserBean under KEY_DATA whose type is "QQ"; that same Intent
        // is handed to OtherBindPhoneActivity below.
        assertEquals("QQ", ((ThreeMethrodRequest.OpenUserBean) next.getSerializableExtra(ActivityLauncher.KEY_DATA)).getType());

        OtherBindPhoneActivity bind = Screens.open(OtherBindPhoneActivity.class, next);
        type(bind, "13900000009", code("13900000009", "OPEN_BIND"));
        bind.findViewById(R.id.mEnterSys).performClick();
        assertMeTab(bind);
        // 13900000009 has no account, so binding creates one, and the server's record for the
        // stored user id has to contain that phone.
        assertTrue(Screens.mall("/account/item/" + prefs.getUserId()).contains("13900000009"));
    }

    @Test
    public void registerLogsTheNewUserIn() {
        UserRegisterActivity register = Screens.open(UserRegisterActivity.class, new Intent());
        type(register, "13900000008", code("13900000008", "REGISTER"));
        // The agreement must be ticked before submitting;
        // wrongCodeEmptyFieldOrNoAgreementLogsNobodyIn covers the case where it is left unticked.
        register.findViewById(R.id.agreeBtn).performClick();
        register.findViewById(R.id.mEnterSys).performClick();
        assertMeTab(register);
        assertEquals("13900000008", prefs.getUserPhone());
    }

    @Test
    public void findPasswordSetsANewOne() {
        LoginActivity login = Screens.open(LoginActivity.class, new Intent());
        login.findViewById(R.id.mLogin_password).performClick();
        // In password mode the same mStateTv opens FindPasswordActivity instead of requesting a
        // code, and the Intent is queued at once, so no await is needed.
        login.findViewById(R.id.mStateTv).performClick();
        Intent next = shadowOf(login).getNextStartedActivity();
        assertEquals(FindPasswordActivity.class.getName(), next.getComponent().getClassName());

        FindPasswordActivity find = Screens.open(FindPasswordActivity.class, next);
        type(find, "13800000001", code("13800000001", "RE_PASSWORD"));
        find.findViewById(R.id.mEnterSys).performClick();
        SettingPasswordActivity set = Screens.open(SettingPasswordActivity.class, shadowOf(find).getNextStartedActivity());
        // "123456" breaks the password rule and is rejected on the spot with the password_ruler
        // toast; "xyz789" then passes.
        type(set, "123456", "123456");
        set.findViewById(R.id.mEnterSys).performClick();
        assertEquals(set.getString(R.string.password_ruler), ShadowToast.getTextOfLatestToast());
        type(set, "xyz789", "xyz789");
        Screens.click(set.findViewById(R.id.mEnterSys));
        assertTrue(Screens.await(() -> shadowOf(set).peekNextStartedActivity() != null));
        assertEquals(LoginActivity.class.getName(), shadowOf(set).getNextStartedActivity().getComponent().getClassName());
        // Proves the change on the server: a direct password login with xyz789 must return userId
        // 1.
        assertTrue(Screens.mall("POST", "/account/login", "{\"phone\":\"13800000001\",\"password\":\"xyz789\",\"loginType\":\"PASSWORD\"}", null)
                .contains("\"userId\":1,"));
    }

    // ---------------------------------------------------------------- rules and error paths

    @Test
    public void wrongCodeEmptyFieldOrNoAgreementLogsNobodyIn() {
        LoginActivity login = Screens.open(LoginActivity.class, new Intent());
        type(login, "13800000001", "");
        login.findViewById(R.id.mEnterSys).performClick();
        // An empty code is caught on the screen with a toast before anything is sent.
        assertEquals("请输入验证码", ShadowToast.getTextOfLatestToast());

        // A real LOGIN code is issued first so that the server holds one, and the typed 000000 is
        // then wrong rather than missing.
        code("13800000001", "LOGIN");
        type(login, "13800000001", "000000");
        Screens.settle(50);
        login.findViewById(R.id.mEnterSys).performClick();
        assertTrue(Screens.await(() -> "验证码错误".equals(ShadowToast.getTextOfLatestToast())));
        // No screen is started after the rejected code, so the test stays on the login screen.
        assertNull(shadowOf(login).getNextStartedActivity());

        // registering needs the agreement ticked
        UserRegisterActivity register = Screens.open(UserRegisterActivity.class, new Intent());
        type(register, "13900000008", code("13900000008", "REGISTER"));
        register.findViewById(R.id.mEnterSys).performClick();
        Screens.settle(100);
        assertEquals("请阅读并同意绿禾网用户协议", ShadowToast.getTextOfLatestToast());
        // Skipping the agreement leaves nobody logged in, even with a valid REGISTER code.
        assertFalse(prefs.getLoginStatus());
    }

    @Test
    public void anInputViewDeclaredWithoutStateTextOrTypeAsksForThePhone() {
        // An empty attribute set means no state text or input type is given, so the first field
        // falls back to the input_phone hint.
        LonginInputView input = new LonginInputView(RuntimeEnvironment.getApplication(), Robolectric.buildAttributeSet().build());
        assertEquals(input.getContext().getString(R.string.input_phone), ((EditText) input.findViewById(R.id.mInputPhoneEt)).getHint().toString());
    }

    @Test
    public void passwordFieldsTakeTextFromTheKeyboard() {
        LoginActivity login = Screens.open(LoginActivity.class, new Intent());
        login.findViewById(R.id.mLogin_password).performClick();
        // Masking with TYPE_MASK_CLASS compares only the class bits and ignores variation flags
        // such as a password variation.
        assertEquals(InputType.TYPE_CLASS_TEXT, ((EditText) login.findViewById(R.id.mInputPasswordEt)).getInputType() & InputType.TYPE_MASK_CLASS);
        LonginInputView input = new LonginInputView(RuntimeEnvironment.getApplication(), Robolectric.buildAttributeSet().build());
        // With setDoublePasswork(true) the first field also becomes a password field, and it still
        // has to accept keyboard text.
        input.setDoublePasswork(true);
        assertEquals(InputType.TYPE_CLASS_TEXT, ((EditText) input.findViewById(R.id.mInputPhoneEt)).getInputType() & InputType.TYPE_MASK_CLASS);
    }

    @Test
    public void qqSignInWithARegisteredPhoneLinksItThenLogsStraightIn() {
        // a registered phone goes through the linking screen and binds the QQ account to user 1
        LoginActivity login = Screens.open(LoginActivity.class, new Intent());
        login.findViewById(R.id.mQQLogin_Btn).performClick();
        assertTrue(Screens.await(() -> shadowOf(login).peekNextStartedActivity() != null));
        OtherBindPhoneActivity bind = Screens.open(OtherBindPhoneActivity.class, shadowOf(login).getNextStartedActivity());
        // 13800000001 already belongs to user 1, so after OPEN_BIND the app goes to
        // CorrelationActivity instead of straight to the me tab.
        type(bind, "13800000001", code("13800000001", "OPEN_BIND"));
        bind.findViewById(R.id.mEnterSys).performClick();
        assertTrue(Screens.await(() -> shadowOf(bind).peekNextStartedActivity() != null));
        Intent next = shadowOf(bind).getNextStartedActivity();
        assertEquals(CorrelationActivity.class.getName(), next.getComponent().getClassName());
        CorrelationActivity link = Screens.open(CorrelationActivity.class, next);
        link.findViewById(R.id.mEnterSys).performClick();
        assertMeTab(link);
        assertEquals("1", prefs.getUserId());

        // the bound QQ account now logs in without the binding screens
        prefs.saveToken("");
        prefs.saveUserId("");
        LoginActivity again = Screens.open(LoginActivity.class, new Intent());
        again.findViewById(R.id.mQQLogin_Btn).performClick();
        assertMeTab(again);
        assertEquals("1", prefs.getUserId());
    }

    @Test
    public void logOutOrPasswordChangeClearsTheLoginState() {
        Screens.signIn(RuntimeEnvironment.getApplication());
        UserInfoActivity info = Screens.open(UserInfoActivity.class, new Intent());
        // mEnterSys on the user info screen logs out; the login flag is cleared and LoginActivity
        // starts with EXTRA_KEY "logout".
        info.findViewById(R.id.mEnterSys).performClick();
        assertFalse(prefs.getLoginStatus());
        Intent next = shadowOf(info).getNextStartedActivity();
        assertEquals(LoginActivity.class.getName(), next.getComponent().getClassName());
        assertEquals("logout", next.getStringExtra(ActivityLauncher.EXTRA_KEY));

        // a change from account safety ends the session too
        Screens.signIn(RuntimeEnvironment.getApplication());
        // The find-password screen is later typed with a null phone, leaving the phone field as
        // the screen filled it; the stored phone is set first to match the RE_PASSWORD code
        // requested for it.
        prefs.saveUserPhone("13800000001");
        AccountSafeActivity safe = Screens.open(AccountSafeActivity.class, new Intent());
        safe.findViewById(R.id.mModifyPasswordBtn).performClick();
        FindPasswordActivity find = Screens.open(FindPasswordActivity.class, shadowOf(safe).getNextStartedActivity());
        type(find, null, code("13800000001", "RE_PASSWORD"));
        find.findViewById(R.id.mEnterSys).performClick();
        SettingPasswordActivity set = Screens.open(SettingPasswordActivity.class, shadowOf(find).getNextStartedActivity());
        type(set, "new789", "new789");
        set.findViewById(R.id.mEnterSys).performClick();
        assertTrue(Screens.await(() -> shadowOf(set).peekNextStartedActivity() != null));
        // A password change made from account safety also hands off to login with "logout" and
        // clears the login flag.
        assertEquals("logout", shadowOf(set).getNextStartedActivity().getStringExtra(ActivityLauncher.EXTRA_KEY));
        assertFalse(prefs.getLoginStatus());
    }

    /** A fresh verification code for the phone (the stand-in hands it back instead of texting it). */
    private static String code(String phone, String type) {
        // The regex swaps the whole body for the digits captured after "result":, so a body like
        // {"code":0,"result":"123456"} yields 123456; if the pattern finds no match the body comes
        // back unchanged, and because . skips newlines it expects a single-line body.
        return Screens.mall("/common/verify_code?phone=" + phone + "&type=" + type).replaceAll(".*\"result\":\"(\\d+)\".*", "$1");
    }

    /** Types into the screen's two-field input view (null leaves a field as it is). */
    private static void type(Activity screen, String first, String second) {
        // Both ids are the two EditTexts of the screen's LonginInputView; a null argument skips
        // that field.
        if (first != null) ((EditText) screen.findViewById(R.id.mInputPhoneEt)).setText(first);
        if (second != null) ((EditText) screen.findViewById(R.id.mInputPasswordEt)).setText(second);
    }

    private static void assertMeTab(Activity from) {
        // Waits because login finishes asynchronously; the Intent is then taken off the queue.
        assertTrue(Screens.await(() -> shadowOf(from).peekNextStartedActivity() != null));
        Intent next = shadowOf(from).getNextStartedActivity();
        assertEquals(MainActivity.class.getName(), next.getComponent().getClassName());
        // The default of -1 makes a missing KEY_INDEX fail; index 3 is the me tab, the same tab
        // CenterListsTest opens with getChildTabViewAt(3).
        assertEquals(3, next.getIntExtra(ActivityLauncher.KEY_INDEX, -1));
        assertTrue(SharedPreferencesUtils.getInstance(from).getLoginStatus());
    }
}
