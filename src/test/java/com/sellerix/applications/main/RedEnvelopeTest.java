/*
 * Robolectric tests of the red-envelope screen, run against the state ApiServer.reset seeds. The
 * first test logs in and opens the screen from the intent MainTabsTest.startOf builds. It then
 * checks the list of earlier grabs, taps open, and follows the frame animation, the 2 s reveal of
 * the amount and the link to the receive list, and confirms that home offers nothing once the
 * envelope is taken. The second test opens two screens for one user, so the second tap finds the
 * envelope gone. The third feeds hand-made rows to check how elapsed seconds are worded.
 */
package com.sellerix.applications.main;

import static com.sellerix.applications.AppTestSupport.tap;
import static com.sellerix.applications.main.MainTabsTest.loggedIn;
import static com.sellerix.applications.main.MainTabsTest.startOf;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.os.SystemClock;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import com.sellerix.applications.AppTestSupport;
import com.sellerix.applications.MainNewActivity;
import com.sellerix.applications.R;
import com.sellerix.applications.activity.RedEnvelopeActivity;
import com.sellerix.applications.activity.WebPageForUploadFileActivity;
import com.sellerix.applications.entity.RedEnvelopeEntity;
import com.sellerix.applications.entity.RedPacketsEntity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;
import java.util.ArrayList;

@RunWith(RobolectricTestRunner.class)
public class RedEnvelopeTest {

    /**
     * The account ApiServer.reset seeds with password 123456, so loggedIn can sign in with it and
     * B0044 and B0042 act on this user.
     */
    private static final String PHONE = "13800000000";

    @Before
    public void setUp() {
        // Run before each test so the screens' requests have a backend; the assertions below
        // expect the seeded state of two earlier grabs and 1.88 as the first amount handed out.
        AppTestSupport.server();
    }

    private static String text(View parent, int id) {
        return ((TextView) parent.findViewById(id)).getText().toString();
    }

    /** Row {@code i} of the screen's list of who got what: name, amount, when. */
    private static String row(RedEnvelopeActivity red, int i) {
        ListView list = red.findViewById(R.id.listview);
        // Going through the adapter rather than the ListView's child views reads any index,
        // whether or not that row has been laid out.
        View row = list.getAdapter().getView(i, null, list);
        return text(row, R.id.name) + " " + text(row, R.id.amount) + " " + text(row, R.id.time);
    }

    private static void idleFor(long ms) {
        // Moves the paused main looper's clock forward by ms and runs every message that falls
        // due, so delayed posts fire without real waiting.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(ms));
    }

    private static int frame(RedEnvelopeActivity red) {
        // The background's source resource id tells which animation frame the button shows at this
        // moment.
        return shadowOf(red.findViewById(R.id.btn_open).getBackground()).getCreatedFromResId();
    }

    @Test
    public void homeOffersItOpeningPlaysFramesAndShowsTheAmountTwoSecondsAfterTheTapThenNotAgain() {
        ActivityController<MainNewActivity> main = loggedIn(PHONE);
        RedEnvelopeActivity red = AppTestSupport.launch(startOf(RedEnvelopeActivity.class));
        // B0044 walks the seeded grabs from the last added back, so the 0.66 grab of 120 s ago is
        // row 0 and the 2.00 grab of 3600 s ago is row 1; the seeded empty nickname is expected to
        // read ***.
        assertEquals(2, ((ListView) red.findViewById(R.id.listview)).getAdapter().getCount());
        assertEquals("*** 0.66 2分钟前", row(red, 0));
        assertEquals("王* 2.00 1小时前", row(red, 1));

        // the app times the answer on the wall clock and waits out the rest of its 2 s on the main looper
        long tapped = SystemClock.uptimeMillis();
        // The answer comes over real HTTP, so its delay is measured on the wall clock beside the
        // looper's uptime clock.
        long tappedWall = System.currentTimeMillis();
        tap(red.findViewById(R.id.btn_open));
        // Each 80 ms of looper time moves one frame on: frame 1 at 80 ms, frame 2 at 160 ms.
        idleFor(80);
        assertEquals(R.drawable.icon_open_red_packet1, frame(red));
        idleFor(80);
        assertEquals(R.drawable.icon_open_red_packet2, frame(red));
        // 1.88 is RED_AMOUNTS[0], the amount B0042 gives while redLeft is still full.
        AppTestSupport.waitFor(() -> "1.88".equals(text(red.getWindow().getDecorView(), R.id.amount)));
        long answered = SystemClock.uptimeMillis();
        long waited = System.currentTimeMillis() - tappedWall;
        View amount = red.findViewById(R.id.amount_detail_layout);
        // Stops 1 ms short of tap + 2000 − real wait, where the detail must still be hidden. For
        // example, tapped at 1000 with a 300 ms answer, the looper runs to 2699. Math.max avoids a
        // negative idle when the looper is already past that point.
        idleFor(Math.max(0, tapped + 1999 - waited - SystemClock.uptimeMillis()));
        assertTrue(amount.getVisibility() != View.VISIBLE);
        // Once 2000 ms of looper time has passed after the answer, the rest of the wait is surely
        // over, so the detail shows and the open button is gone.
        idleFor(answered + 2000 - SystemClock.uptimeMillis());
        assertEquals(View.VISIBLE, amount.getVisibility());
        assertEquals(View.GONE, red.findViewById(R.id.btn_open).getVisibility());

        tap(red.findViewById(R.id.tv_check));
        // The check link opens the receive-list web page with this phone as loginName and closes
        // the envelope screen.
        Intent page = shadowOf(red).getNextStartedActivity();
        assertEquals(WebPageForUploadFileActivity.class.getName(), page.getComponent().getClassName());
        assertEquals("红包列表", page.getStringExtra("title"));
        assertEquals("http://www.app-server.example/Drpay/redenvelope/receivelist?openId=&loginName=" + PHONE,
                page.getStringExtra("url"));
        assertTrue(red.isFinishing());

        // Pausing and resuming makes home look again; B0042 set redOpened, so B0044 now answers
        // with an empty response and home must start nothing.
        main.pause().resume();
        // The wait is in real time because home's request goes over HTTP; one second is the margin
        // the test allows for it.
        long end = System.currentTimeMillis() + 1000;
        AppTestSupport.waitFor(() -> System.currentTimeMillis() > end);
        assertNull(shadowOf(main.get()).getNextStartedActivity());
    }

    @Test
    public void anOfferAlreadyTakenShowsAllGoneWithoutToastAndCloseCloses() {
        loggedIn(PHONE);
        Intent offer = startOf(RedEnvelopeActivity.class);
        RedEnvelopeActivity first = AppTestSupport.launch(offer);
        RedEnvelopeActivity second = AppTestSupport.launch(offer);
        tap(first.findViewById(R.id.btn_open));
        AppTestSupport.waitFor(() -> "1.88".equals(text(first.getWindow().getDecorView(), R.id.amount)));

        tap(second.findViewById(R.id.btn_open));
        // The failure message replaces the title text rather than showing as a toast, the detail
        // stays hidden and only close is offered.
        AppTestSupport.waitFor(() -> "手慢了，红包派送完了！".equals(text(second.getWindow().getDecorView(), R.id.tv_big_red_envelope)));
        assertEquals(View.GONE, second.findViewById(R.id.amount_detail_layout).getVisibility());
        assertEquals(View.VISIBLE, second.findViewById(R.id.close).getVisibility());
        assertEquals(0, ShadowToast.shownToastCount());
        tap(second.findViewById(R.id.close));
        assertTrue(second.isFinishing());
    }

    @Test
    public void rowsTellHowLongAgo() {
        ArrayList<RedEnvelopeEntity> list = new ArrayList<>();
        for (String seconds : new String[]{"1", "59", "3599", "86399", "2591999", "2592000"}) {
            RedEnvelopeEntity e = new RedEnvelopeEntity();
            e.setNickname("李*");
            e.setRedenvelopeMoney("1.00");
            e.setSecondsSum(seconds);
            list.add(e);
        }
        // The entities go in as extras, so no server call is involved; the empty RedPacketsEntity
        // only fills the screen's entity extra.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), RedEnvelopeActivity.class)
                .putExtra("entity", new RedPacketsEntity()).putExtra("list", list);
        RedEnvelopeActivity red = AppTestSupport.launch(intent);
        // Seconds map to wording as 1 → 刚刚, 59 → 59秒前, 3599 → 59分钟前, 86399 → 23小时前 and 2591999 →
        // 29天前, while 2592000 (30 days) gives an empty time.
        String[] when = {"刚刚", "59秒前", "59分钟前", "23小时前", "29天前", ""};
        for (int i = 0; i < when.length; i++) {
            assertEquals("李* 1.00 " + when[i], row(red, i));
        }
    }
}
