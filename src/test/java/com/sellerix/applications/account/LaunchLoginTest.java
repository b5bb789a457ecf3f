package com.sellerix.applications.account;

import static com.sellerix.applications.AppTestSupport.tap;
import static com.sellerix.applications.AppTestSupport.type;
import static com.sellerix.applications.AppTestSupport.waitFor;
import static com.sellerix.applications.AppTestSupport.waitForStart;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.Intent;
import android.os.Looper;
import android.view.View;

import com.sellerix.applications.AppTestSupport;
import com.sellerix.applications.BaseApplication;
import com.sellerix.applications.LauncherActivity;
import com.sellerix.applications.MainNewActivity;
import com.sellerix.applications.R;
import com.sellerix.applications.activity.LoginActivity;
import com.sellerix.applications.activity.LoginNewActivity;
import com.sellerix.applications.api.ApiServer;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;

@RunWith(RobolectricTestRunner.class)
public class LaunchLoginTest {

    private ApiServer server;

    @Before
    public void setUp() {
        // Each test starts from the seeded server state. The field is kept for the tests that
        // script replies or versions.
        server = AppTestSupport.server();
    }

    static void assertOpens(Class<?> screen, Intent intent) {
        // Only the target class name is compared; extras and flags are not checked.
        assertEquals(screen.getName(), intent.getComponent().getClassName());
    }

    /** Logs in on the login screen's password tab; returns the screen, with its next intent not yet taken. */
    static LoginNewActivity passwordLogin(String phone, String password) {
        // Tapping general_login first switches to the password tab, whose phone and password
        // fields are then filled.
        LoginNewActivity login = Robolectric.buildActivity(LoginNewActivity.class).setup().get();
        tap(login, R.id.general_login);
        type(login, R.id.general_phone, phone);
        type(login, R.id.general_password, password);
        tap(login, R.id.login);
        return login;
    }

    private LauncherActivity launchAfterTwoSeconds() {
        LauncherActivity launcher = Robolectric.buildActivity(LauncherActivity.class).setup().get();
        // Nothing may start before the delay. Advancing two seconds only begins the next step:
        // when a stored account exists, the start waits on a login reply, so callers use
        // waitForStart.
        assertNull(shadowOf(launcher).getNextStartedActivity());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        return launcher;
    }

    @Test
    public void storedAccountLogsInAtLaunchAndOpensMain() {
        BaseApplication.set("user_phone", "13800000000");
        BaseApplication.set("user_password", "123456");
        assertOpens(MainNewActivity.class, waitForStart(launchAfterTwoSeconds()));
        assertEquals("1", BaseApplication.get("verifyState", null));
        assertEquals("CD456", BaseApplication.get("invitecode", null));
        assertEquals("AB123", BaseApplication.get("invitecodeself", null));
        assertEquals("880001", BaseApplication.get("agentNumO", null));
    }

    @Test
    public void launchWithoutAccountOrWithRefusedLoginOpensLoginScreen() {
        // With no stored account the login screen is already started after the delay, with no
        // reply to wait for, so the intent is read directly.
        assertOpens(LoginNewActivity.class, shadowOf(launchAfterTwoSeconds()).getNextStartedActivity());

        BaseApplication.set("user_phone", "13800000000");
        BaseApplication.set("user_password", "wrong");
        assertOpens(LoginNewActivity.class, waitForStart(launchAfterTwoSeconds()));
        // The refusal's message is shown as a toast.
        assertTrue(ShadowToast.showedToast("密码错误"));

        // a refusal without its message
        server.replyNext("C0001", "{\"code\":\"1002\"}");
        // Even with no msg field, the refused login still falls back to the login screen.
        assertOpens(LoginNewActivity.class, waitForStart(launchAfterTwoSeconds()));
    }

    @Test
    public void passwordTabChecksTheFormThenLogsIn() {
        // The form is checked before any request: an empty phone first, then a 7-digit phone, then
        // an empty password. Each toast is therefore already shown when read.
        LoginNewActivity login = passwordLogin("", "");
        assertEquals("请输入手机号", ShadowToast.getTextOfLatestToast());
        type(login, R.id.general_phone, "1380000");
        tap(login, R.id.login);
        assertEquals("请输入正确的手机号", ShadowToast.getTextOfLatestToast());
        type(login, R.id.general_phone, "13800000000");
        tap(login, R.id.login);
        assertEquals("请输入密码", ShadowToast.getTextOfLatestToast());
        type(login, R.id.general_password, "654321");
        tap(login, R.id.login);
        // The wrong password goes to the server, so its toast arrives later and needs waitFor. No
        // activity starts.
        waitFor(() -> ShadowToast.showedToast("密码错误"));
        assertNull(shadowOf(login).getNextStartedActivity());

        type(login, R.id.general_password, "123456");
        tap(login, R.id.login);
        assertOpens(MainNewActivity.class, waitForStart(login));
        // A successful login stores the phone and password, which are the keys the launcher reads
        // at start.
        assertEquals("13800000000", BaseApplication.get("user_phone", null));
        assertEquals("123456", BaseApplication.get("user_password", null));
        assertEquals("AB123", BaseApplication.get("invitecodeself", null));
    }

    @Test
    public void loginActivityStartedDirectlyLogsInTheSameWay() {
        // This older screen uses other field ids (username, password) but stores the same keys.
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        type(login, R.id.username, "13800000000");
        type(login, R.id.password, "123456");
        tap(login, R.id.login);
        assertOpens(MainNewActivity.class, waitForStart(login));
        assertEquals("123456", BaseApplication.get("user_password", null));
        assertEquals("CD456", BaseApplication.get("invitecode", null));
    }

    @Test
    public void newerVersionIsOfferedDownloadedAndNotInstalledWhenNotSignedLikeTheApp() {
        // With setVersion(2, 1) the offered update hides its cancel button; with (2, 0) it shows
        // both 取消 and 立即更新.
        server.setVersion(2, 1);
        Robolectric.buildActivity(LoginNewActivity.class).setup();
        waitFor(() -> ShadowAlertDialog.getLatestAlertDialog() != null);
        AlertDialog forced = ShadowAlertDialog.getLatestAlertDialog();
        assertTrue(shadowOf(forced).getMessage().toString().startsWith("发现新版本 v2.0"));
        assertEquals(View.GONE, forced.getButton(AlertDialog.BUTTON_NEGATIVE).getVisibility());

        server.setVersion(2, 0);
        LoginNewActivity login = Robolectric.buildActivity(LoginNewActivity.class).setup().get();
        // The wait is for a dialog other than forced, since getLatestAlertDialog would otherwise
        // still return the first one.
        waitFor(() -> ShadowAlertDialog.getLatestAlertDialog() != forced);
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals("取消", dialog.getButton(AlertDialog.BUTTON_NEGATIVE).getText().toString());
        assertEquals("立即更新", dialog.getButton(AlertDialog.BUTTON_POSITIVE).getText().toString());
        dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // The progress dialog appears once the update is accepted. It closes when the download
        // ends, at a progress of 100.
        ProgressDialog progress = (ProgressDialog) ShadowDialog.getLatestDialog();
        waitFor(() -> !progress.isShowing());
        assertEquals(100, progress.getProgress());
        shadowOf(Looper.getMainLooper()).idle();
        // After the finished download no activity is started, so nothing is installed.
        assertNull(shadowOf(login).getNextStartedActivity());
    }

    @Test
    public void failedUpdateDownloadClosesItsProgressOnBothLoginScreens() {
        // replyNext scripts only the next Q0100 reply, so it is set again before the second
        // screen.
        server.replyNext("Q0100", AppTestSupport.UPDATE_LOST);
        Robolectric.buildActivity(LoginNewActivity.class).setup();
        AppTestSupport.updateFails();
        server.replyNext("Q0100", AppTestSupport.UPDATE_LOST);
        Robolectric.buildActivity(LoginActivity.class).setup();
        AppTestSupport.updateFails();
    }
}
