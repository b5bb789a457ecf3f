/*
 * Robolectric tests for creating an account and for resetting a forgotten password, each started
 * from a login screen and carried back to it. Both flows send an SMS code, submit a wrong one and
 * wait for the wrong-code toast, then read the real code from the test server with lastSmsCode.
 * Results are passed by hand. The test takes the intent a screen started and launches it, and
 * later hands the finished screen's result intent to receiveResult on the screen that asked. That
 * is how the phone and password reach the login fields before a final login opens MainNewActivity.
 */
package com.sellerix.applications.account;

import static com.sellerix.applications.AppTestSupport.launch;
import static com.sellerix.applications.AppTestSupport.tap;
import static com.sellerix.applications.AppTestSupport.text;
import static com.sellerix.applications.AppTestSupport.type;
import static com.sellerix.applications.AppTestSupport.waitFor;
import static com.sellerix.applications.AppTestSupport.waitForStart;
import static com.sellerix.applications.AppTestSupport.waitForToast;
import static com.sellerix.applications.account.LaunchLoginTest.assertOpens;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import com.sellerix.applications.AppTestSupport;
import com.sellerix.applications.BaseApplication;
import com.sellerix.applications.MainNewActivity;
import com.sellerix.applications.R;
import com.sellerix.applications.activity.ForgetPwdActivity;
import com.sellerix.applications.activity.ForgetUpdatePwdActivity;
import com.sellerix.applications.activity.LoginActivity;
import com.sellerix.applications.activity.LoginNewActivity;
import com.sellerix.applications.activity.RegisterActivity;
import com.sellerix.applications.api.ApiServer;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class RegisterForgetTest {

    private ApiServer server;

    @Before
    public void setUp() {
        server = AppTestSupport.server();
    }

    @Test
    public void registerFillsTheInviterAndReturnsTheAccountToTheLoginScreen() {
        LoginNewActivity login = Robolectric.buildActivity(LoginNewActivity.class).setup().get();
        tap(login, R.id.regisger);
        // Kept so the result can later be delivered against this same request.
        Intent asked = shadowOf(login).getNextStartedActivity();
        RegisterActivity register = launch(asked);
        // After the invite code is typed, the inviter field must come to show 13900000000; it does
        // not change at once, hence the waitFor.
        type(register, R.id.invite_code, "CD456");
        waitFor(() -> text(register, R.id.invite_man).equals("13900000000"));
        type(register, R.id.phone_text, "13700000000");
        tap(register, R.id.yanzhengma);
        waitForToast("验证码已发送");
        // Right after sending, the code button is disabled and shows a countdown.
        assertFalse(register.findViewById(R.id.yanzhengma).isEnabled());
        assertTrue(text(register, R.id.yanzhengma).endsWith("秒后重发"));

        type(register, R.id.pwd_text, "abc123");
        // The password and a one-letter code are filled, so the code is the only thing left to
        // fail.
        type(register, R.id.verification_text, "x");
        tap(register, R.id.regisger);
        waitFor(() -> ShadowToast.showedToast("验证码错误"));

        type(register, R.id.verification_text, server.lastSmsCode("13700000000"));
        tap(register, R.id.regisger);
        waitForToast("注册成功，请使用密码登录");
        // Success finishes the register screen and leaves a result intent for the login screen.
        assertTrue(register.isFinishing());
        // receiveResult delivers the register screen's result to the login screen under the
        // request that started it.
        shadowOf(login).receiveResult(asked, Activity.RESULT_OK, shadowOf(register).getResultIntent());
        assertEquals("13700000000", text(login, R.id.general_phone));
        assertEquals("abc123", text(login, R.id.general_password));
        // The result fills the password-login fields and makes that input area visible, so the
        // login tap uses the returned phone and password.
        assertEquals(View.VISIBLE, login.findViewById(R.id.general_login_input_area).getVisibility());
        tap(login, R.id.login);
        assertOpens(MainNewActivity.class, waitForStart(login));
        // After login, the invite code typed at registration is the one found in preferences.
        assertEquals("CD456", BaseApplication.get("invitecode", null));
    }

    @Test
    public void forgottenPasswordIsResetAfterTheSmsCodeAndReachesTheLoginScreen() {
        // This flow starts from LoginActivity, whose login fields are username and password.
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        tap(login, R.id.find_pwd);
        Intent asked = shadowOf(login).getNextStartedActivity();
        ForgetPwdActivity forget = launch(asked);
        type(forget, R.id.phone_text, "13800000000");
        tap(forget, R.id.yanzhengma);
        waitForToast("验证码已发送");
        type(forget, R.id.captcha, "x");
        tap(forget, R.id.input_information_button);
        waitFor(() -> ShadowToast.showedToast("验证码错误"));

        type(forget, R.id.captcha, server.lastSmsCode("13800000000"));
        tap(forget, R.id.input_information_button);
        // A correct code opens the reset screen.
        Intent next = waitForStart(forget);
        ForgetUpdatePwdActivity update = launch(next);
        type(update, R.id.new_pwd_text, "abc123");
        type(update, R.id.pwd2_text, "abc123");
        tap(update, R.id.input_information_button);
        waitForToast("修改密码成功，请登陆！");
        // Results go up two levels: the reset screen's result goes to the forget screen, which
        // finishes, and the forget screen's result then goes to the login screen.
        shadowOf(forget).receiveResult(next, Activity.RESULT_OK, shadowOf(update).getResultIntent());
        assertTrue(forget.isFinishing());
        shadowOf(login).receiveResult(asked, Activity.RESULT_OK, shadowOf(forget).getResultIntent());
        // The phone and the new password come through both steps into the login fields.
        assertEquals("13800000000", text(login, R.id.username));
        assertEquals("abc123", text(login, R.id.password));
        tap(login, R.id.login);
        assertOpens(MainNewActivity.class, waitForStart(login));
    }
}
