package com.sellerix.applications;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.sellerix.applications.activity.GuideActivity;
import com.sellerix.applications.api.ApiServer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import java.time.Duration;

/**
 * The app's start on this machine: Robolectric is the host. Starts the backend stand-in, launches the manifest's
 * launcher (GuideActivity), taps through the first-run guide, and follows each activity the app starts, printing its
 * class and visible texts (and a dialog it shows). -DversionCode=N makes the stand-in announce that app version;
 * -Dphone=... -Dpassword=... store an account as a login would, so the launcher logs in with it.
 * Run with README's start command; it is not one of the tests.
 */
@RunWith(RobolectricTestRunner.class)
public class AppStart {

    @Test
    public void start() throws InterruptedException {
        // Integer.getInteger gives 1 when -DversionCode is missing or not a number.
        ApiServer.start().setVersion(Integer.getInteger("versionCode", 1), 0);
        if (System.getProperty("phone") != null) {
            // Stored before the launcher is built, so it finds the account at start.
            BaseApplication.set("user_phone", System.getProperty("phone"));
            BaseApplication.set("user_password", System.getProperty("password"));
        }
        Activity screen = Robolectric.buildActivity(GuideActivity.class).setup().get();
        // At most 10 screens, so activities that keep starting each other still end the walk.
        for (int shown = 0; screen != null && shown < 10; shown++) {
            // Taken before print so the screen's timers and answers have run and its texts are
            // settled.
            Intent next = nextScreen(screen);
            print(screen);
            if (next == null && screen instanceof GuideActivity) {
                // a first-time user pages through the guide and taps its last page
                ViewPager pager = screen.findViewById(R.id.view_pager);
                // Jumps without animation; idling then lets the pager attach that page before its
                // children are searched.
                pager.setCurrentItem(pager.getAdapter().getCount() - 1, false);
                shadowOf(Looper.getMainLooper()).idle();
                for (int i = 0; i < pager.getChildCount(); i++) {
                    if (pager.getChildAt(i).hasOnClickListeners()) {
                        pager.getChildAt(i).performClick();
                    }
                }
                next = nextScreen(screen);
            }
            // Cleared so the next screen's print does not show this screen's dialog.
            ShadowDialog.reset();
            // No intent, or one without a component, ends the walk.
            screen = next == null || next.getComponent() == null ? null : AppTestSupport.launch(next);
        }
    }

    /** Lets the screen run for up to 5 s (its timers and the stand-in's answers); the activity it started, if any. */
    private static Intent nextScreen(Activity screen) throws InterruptedException {
        Intent next = null;
        for (int step = 0; next == null && step < 50; step++) {
            // 50 steps of 100 ms looper time make the 5 s; the sleep gives network threads real
            // time to answer.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            Thread.sleep(20);
            next = shadowOf(screen).getNextStartedActivity();
        }
        return next;
    }

    private static void print(Activity screen) {
        StringBuilder texts = new StringBuilder();
        collect(screen.getWindow().getDecorView(), texts);
        Dialog dialog = ShadowDialog.getLatestDialog();
        if (dialog != null && dialog.isShowing()) {
            texts.append(" ||");
            collect(dialog.getWindow().getDecorView(), texts);
        }
        // Newlines flattened so each screen prints on one line.
        System.out.println("== " + screen.getClass().getName() + texts.toString().replace('\n', ' '));
    }

    private static void collect(View view, StringBuilder texts) {
        // Hidden views and all their children are skipped.
        if (!view.isShown()) {
            return;
        }
        if (view instanceof TextView) {
            CharSequence text = ((TextView) view).getText();
            if (text.length() == 0) {
                // An empty field shows its hint instead.
                text = ((TextView) view).getHint();
            }
            if (text != null && text.length() > 0) {
                texts.append(" | ").append(text);
            }
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                collect(((ViewGroup) view).getChildAt(i), texts);
            }
        }
    }
}
