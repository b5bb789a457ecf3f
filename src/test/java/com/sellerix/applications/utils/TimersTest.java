package com.sellerix.applications.utils;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.view.KeyEvent;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;

@RunWith(RobolectricTestRunner.class)
public class TimersTest {

    private static void idleFor(long ms) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(ms));
    }

    @Test
    public void countDownTicksThenFinishes() {
        TextView tv = new TextView(RuntimeEnvironment.getApplication());
        tv.setEnabled(false);
        new CountDownTimer(tv, 3000, 1000).start();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("3秒后重发", tv.getText().toString());
        idleFor(1000);
        assertEquals("2秒后重发", tv.getText().toString());
        idleFor(1000);
        assertEquals("1秒后重发", tv.getText().toString());
        assertFalse(tv.isEnabled());
        idleFor(1000);
        assertEquals("重新发送", tv.getText().toString());
        assertTrue(tv.isEnabled());
    }

    @Test
    public void cancelledCountDownStops() {
        TextView tv = new TextView(RuntimeEnvironment.getApplication());
        tv.setEnabled(false);
        CountDownTimer timer = new CountDownTimer(tv, 60000, 1000).start();
        idleFor(1000);
        assertEquals("59秒后重发", tv.getText().toString());
        timer.cancel();
        idleFor(70000);
        assertEquals("59秒后重发", tv.getText().toString());
        assertFalse(tv.isEnabled());
    }

    @Test
    public void backTwiceWithinTwoSecondsExits() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        DoubleClickExitHelper helper = new DoubleClickExitHelper(activity);
        KeyEvent back = new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK);

        assertFalse(helper.onKeyDown(KeyEvent.KEYCODE_MENU, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_MENU)));
        assertTrue(helper.onKeyDown(KeyEvent.KEYCODE_BACK, back));
        assertEquals("再按一次退出程序", ShadowToast.getTextOfLatestToast());
        assertFalse(activity.isFinishing());

        // the window closes after 2 s: the next press only warns again
        idleFor(2100);
        assertTrue(helper.onKeyDown(KeyEvent.KEYCODE_BACK, back));
        assertFalse(activity.isFinishing());
        assertEquals(2, ShadowToast.shownToastCount());

        idleFor(1500);
        assertTrue(helper.onKeyDown(KeyEvent.KEYCODE_BACK, back));
        assertTrue(activity.isFinishing());
    }
}
