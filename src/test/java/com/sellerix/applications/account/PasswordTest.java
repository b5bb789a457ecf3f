/*
 * Robolectric tests of the password paths: a first login by SMS code that leads to the
 * set-password screen, setting that password, and changing an existing one on the update screen.
 * setUp takes the test server from AppTestSupport.server(), and each test reads the SMS code that
 * server issued through lastSmsCode, so a code is only typed after the get-code tap has been
 * answered. Form checks run in table loops that fill both fields, submit and compare the newest
 * toast. Each flow ends by logging in with the new password through LaunchLoginTest.passwordLogin,
 * which shows the server accepted it.
 */
package com.sellerix.applications.account;

import static com.sellerix.applications.AppTestSupport.launch;
import static com.sellerix.applications.AppTestSupport.tap;
import static com.sellerix.applications.AppTestSupport.type;
import static com.sellerix.applications.AppTestSupport.waitFor;
import static com.sellerix.applications.AppTestSupport.waitForStart;
import static com.sellerix.applications.AppTestSupport.waitForToast;
import static com.sellerix.applications.account.LaunchLoginTest.assertOpens;
import static com.sellerix.applications.account.LaunchLoginTest.passwordLogin;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.widget.TextView;

import com.sellerix.applications.AppTestSupport;
import com.sellerix.applications.BaseApplication;
import com.sellerix.applications.MainNewActivity;
import com.sellerix.applications.R;
import com.sellerix.applications.activity.LoginNewActivity;
import com.sellerix.applications.activity.SetPwdActivity;
import com.sellerix.applications.activity.UpdatePwdActivity;
import com.sellerix.applications.api.ApiServer;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;

@RunWith(RobolectricTestRunner.class)
public class PasswordTest {

    /**
     * Refreshed before every test; here it is only used to read back the SMS code it generated.
     */
    private ApiServer server;

    @Before
    public void setUp() {
        server = AppTestSupport.server();
    }

    /** Logs in with an SMS code on the login screen's first tab; returns the screen it opened. */
    private SetPwdActivity smsLogin(boolean checkCountdown) {
        LoginNewActivity login = Robolectric.buildActivity(LoginNewActivity.class).setup().get();
        type(login, R.id.fast_phone, "13800000000");
        tap(login, R.id.get_verify_code);
        waitForToast("已发送");
        TextView button = login.findViewById(R.id.get_verify_code);
        // With checkCountdown the button must be disabled and read 60 or 59 seconds, since one
        // tick may already have passed. Advancing the main looper 60 seconds must then bring back
        // the re-send label and enable the button. The login itself goes the same way whether or
        // not this is checked.
        if (checkCountdown) {
            assertFalse(button.isEnabled());
            assertTrue(button.getText().toString().matches("(60|59)秒后重发"));
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(60));
            assertEquals("重新发送", button.getText().toString());
            assertTrue(button.isEnabled());
        }
        // The code is read only after the sent toast, so it is the one this tap requested.
        type(login, R.id.ver_code, server.lastSmsCode("13800000000"));
        tap(login, R.id.login);
        // The started intent is launched as the next screen, and callers use it as the
        // set-password screen.
        return launch(waitForStart(login));
    }

    @Test
    public void smsCodeLoginCountsDownAndOpensSetPassword() {
        LoginNewActivity login = Robolectric.buildActivity(LoginNewActivity.class).setup().get();
        type(login, R.id.fast_phone, "13800000000");
        // A seven-character code with a letter in it must be refused with the wrong-code toast
        // before any real code has been requested.
        type(login, R.id.ver_code, "000000x");
        tap(login, R.id.login);
        waitFor(() -> ShadowToast.showedToast("验证码错误"));

        smsLogin(true);
        // A first login without a password shows the set-password toast and stores the phone and
        // the invite code CD456 in BaseApplication preferences.
        assertTrue(ShadowToast.showedToast("首次登陆请设置密码"));
        assertEquals("13800000000", BaseApplication.get("user_phone", null));
        assertEquals("CD456", BaseApplication.get("invitecode", null));
    }

    @Test
    public void setPasswordChecksTheFormThenSetsItForTheLoggedInUser() {
        SetPwdActivity set = smsLogin(false);
        // Each row holds the new password, the confirmation and the expected toast: empty, the
        // refused 123456, a missing confirmation, then a mismatch. Every row overwrites both
        // fields, so no row depends on the one before it.
        String[][] checks = {{"", "", "请输入密码"}, {"123456", "", "密码不能为123456"},
                {"abc123", "", "请确认密码"}, {"abc123", "abc124", "两次输入密码不一致"}};
        for (String[] check : checks) {
            type(set, R.id.pwd_text, check[0]);
            type(set, R.id.pwd2_text, check[1]);
            tap(set, R.id.submit);
            assertEquals(check[2], ShadowToast.getTextOfLatestToast());
        }
        // pwd_text still holds abc123 from the last row, so only the confirmation has to be made
        // to match.
        type(set, R.id.pwd2_text, "abc123");
        tap(set, R.id.submit);
        assertOpens(MainNewActivity.class, waitForStart(set));
        assertEquals("密码设置成功", ShadowToast.getTextOfLatestToast());
        // The new password is also kept in preferences under user_password.
        assertEquals("abc123", BaseApplication.get("user_password", null));

        // Logging in again with abc123 shows the server holds the new password, not just the app.
        assertOpens(MainNewActivity.class, waitForStart(passwordLogin("13800000000", "abc123")));
    }

    @Test
    public void changePasswordChecksTheFormAndTheOldPassword() {
        // The login is finished first, so the update screen runs for a logged-in user whose
        // password is 123456.
        waitForStart(passwordLogin("13800000000", "123456"));
        UpdatePwdActivity update = Robolectric.buildActivity(UpdatePwdActivity.class).setup().get();
        // The same table shape as on the set-password screen, but with no 123456 rule and its own
        // toast texts.
        String[][] checks = {{"", "", "请输入新密码"}, {"abc123", "", "再次输入密码"}, {"abc123", "abc124", "两次输入密码不一致"}};
        for (String[] check : checks) {
            type(update, R.id.new_pwd_text, check[0]);
            type(update, R.id.pwd2_text, check[1]);
            tap(update, R.id.btn_update);
            assertEquals(check[2], ShadowToast.getTextOfLatestToast());
        }
        type(update, R.id.pwd2_text, "abc123");
        // The form is now valid, so only the wrong old password is left to fail; that toast is
        // waited for rather than read at once.
        type(update, R.id.old_pwd_text, "654321");
        tap(update, R.id.btn_update);
        waitFor(() -> ShadowToast.showedToast("原密码错误"));

        type(update, R.id.old_pwd_text, "123456");
        tap(update, R.id.btn_update);
        // A successful change leads back to the login screen, not the main one, and after that
        // abc123 must log in.
        assertOpens(LoginNewActivity.class, waitForStart(update));
        assertEquals("修改密码成功", ShadowToast.getTextOfLatestToast());
        assertOpens(MainNewActivity.class, waitForStart(passwordLogin("13800000000", "abc123")));
    }
}
