/*
 * Holds the login and start-waiting helpers that HomeTest, MyTest and PagesTest import, and tests
 * the three bottom tabs. loggedIn stores a phone and password, lets the launcher run for two
 * seconds of looper time, then builds MainNewActivity from the intent the launcher started.
 * startOf polls the application's started intents until one targets the wanted class. The tab test
 * checks that each tab shows its own activity and that only its label takes the primary colour.
 */
package com.sellerix.applications.main;

import static com.sellerix.applications.AppTestSupport.tap;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.widget.TextView;

import com.sellerix.applications.AppTestSupport;
import com.sellerix.applications.BaseApplication;
import com.sellerix.applications.LauncherActivity;
import com.sellerix.applications.MainNewActivity;
import com.sellerix.applications.R;
import com.sellerix.applications.activity.AuditPageActivity;
import com.sellerix.applications.activity.HomeActivity;
import com.sellerix.applications.activity.MyActivity;


import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import java.time.Duration;

@RunWith(RobolectricTestRunner.class)
public class MainTabsTest {

    /** Logs {@code phone} in through the launcher's auto-login and builds the main screen it opens. */
    static ActivityController<MainNewActivity> loggedIn(String phone) {
        // These stored credentials are what the launcher's auto-login reads.
        BaseApplication.set("user_phone", phone);
        BaseApplication.set("user_password", "123456");
        LauncherActivity launcher = Robolectric.buildActivity(LauncherActivity.class).setup().get();
        // Advances the main looper two seconds before waiting for the launcher to start the next
        // screen.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        Intent main = AppTestSupport.waitForStart(launcher);
        assertEquals(MainNewActivity.class.getName(), main.getComponent().getClassName());
        // Building from the launcher's own intent keeps any extras it set for the main screen.
        return Robolectric.buildActivity(MainNewActivity.class, main).setup();
    }

    /** Waits for the app to start {@code type}, passing over other starts whose order the network decides. */
    static Intent startOf(Class<?> type) {
        // A one-slot array lets the lambda store the match, since a lambda cannot assign a
        // captured local.
        Intent[] found = new Intent[1];
        AppTestSupport.waitFor(() -> {
            // Each poll takes one intent off the queue and drops it unless it targets type. Starts
            // of other screens that came first are discarded, not left for later callers.
            Intent next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
            if (next != null && next.getComponent().getClassName().equals(type.getName())) {
                found[0] = next;
            }
            return found[0] != null;
        });
        return found[0];
    }

    @Before
    public void setUp() {
        // Called only for its effect; these tests never use the returned server.
        AppTestSupport.server();
    }

    private static int color(MainNewActivity main, int text) {
        return ((TextView) main.findViewById(text)).getCurrentTextColor();
    }

    private static void assertTab(MainNewActivity main, int tab, Class<?> shown, int text) {
        tap(main.findViewById(tab));
        assertTrue(shown.isInstance(main.getLocalActivityManager().getCurrentActivity()));
        int chosen = main.getResources().getColor(R.color.colorPrimary);
        int other = main.getResources().getColor(R.color.main_content);
        // All three labels are checked on every tap: the tapped one must use colorPrimary and the
        // other two main_content.
        for (int t : new int[]{R.id.tab_text_my, R.id.tab_text_home, R.id.tab_text_share}) {
            assertEquals(t == text ? chosen : other, color(main, t));
        }
    }

    @Test
    public void opensOnHomeAndEachTabShowsItsScreenAndColoursItsText() {
        MainNewActivity main = Robolectric.buildActivity(MainNewActivity.class).setup().get();
        assertTrue(main.getLocalActivityManager().getCurrentActivity() instanceof HomeActivity);

        assertTab(main, R.id.my_tab_layout, MyActivity.class, R.id.tab_text_my);
        assertTab(main, R.id.home_tab_layout, HomeActivity.class, R.id.tab_text_home);
        assertTab(main, R.id.share_tab_layout, AuditPageActivity.class, R.id.tab_text_share);
    }
}
