/*
 * Checks the home tab after logging in through MainTabsTest.loggedIn against the fake API server.
 * It covers the menu grid with its expand and collapse, the web pages opened from menus and
 * banners, the service contact dialog, the VIP icon, the update offer, the rejected-merchant route
 * to recertification and the back-press exit. home() waits until the masked phone shows and the
 * red envelope screen has started, so each test begins only after the asynchronous home load. Web
 * pages open as WebPageForUploadFileActivity with title and url extras, which assertPage checks.
 */
package com.sellerix.applications.main;

import static com.sellerix.applications.AppTestSupport.tap;
import static com.sellerix.applications.AppTestSupport.text;
import static com.sellerix.applications.main.MainTabsTest.loggedIn;
import static com.sellerix.applications.main.MainTabsTest.startOf;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.support.v4.view.ViewPager;
import android.view.KeyEvent;
import android.view.ViewGroup;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.TextView;

import com.sellerix.applications.AppTestSupport;
import com.sellerix.applications.MainNewActivity;
import com.sellerix.applications.R;
import com.sellerix.applications.activity.HomeActivity;
import com.sellerix.applications.activity.RecertifyInfoActivity;
import com.sellerix.applications.activity.RedEnvelopeActivity;
import com.sellerix.applications.activity.WebPageForUploadFileActivity;
import com.sellerix.applications.api.ApiServer;
import com.sellerix.applications.entity.HomeResponseDTO;
import com.sellerix.applications.view.CustomDialog;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;

@RunWith(RobolectricTestRunner.class)
public class HomeTest {

    private static final String PHONE = "13800000000";
    private static final String WEB = "http://www.pay-host.example/Drpay/";

    private ApiServer server;

    @Before
    public void setUp() {
        server = AppTestSupport.server();
    }

    private static String dialogText(Dialog d, int id) {
        return ((TextView) d.findViewById(id)).getText().toString();
    }

    /**
     * Resource id the ImageView's drawable was created from, which tells the VIP icons apart.
     */
    private static int resId(ImageView view) {
        return shadowOf(view.getDrawable()).getCreatedFromResId();
    }

    /** The user's home tab once C0003 has filled it and B0044's red envelope has been offered. */
    private static HomeActivity home(MainNewActivity main) {
        HomeActivity home = (HomeActivity) main.getLocalActivityManager().getCurrentActivity();
        // "138****0000" is PHONE with its middle four digits hidden; its appearance marks the
        // C0003 reply as applied.
        AppTestSupport.waitFor(() -> "138****0000".equals(text(home, R.id.phone)));
        // Blocks until the red envelope screen starts, so that offer has happened before a test
        // taps anything.
        startOf(RedEnvelopeActivity.class);
        return home;
    }

    /**
     * Clicks a grid cell by position and returns the intent it started, or null when the cell
     * starts nothing.
     */
    private static Intent tapMenu(GridView grid, int position) {
        grid.performItemClick(null, position, position);
        return shadowOf((Activity) grid.getContext()).getNextStartedActivity();
    }

    private static void assertPage(Intent page, String title, String url) {
        assertEquals(WebPageForUploadFileActivity.class.getName(), page.getComponent().getClassName());
        assertEquals(title, page.getStringExtra("title"));
        assertEquals(url, page.getStringExtra("url"));
    }

    @Test
    public void homeShowsTheUsersMenusBannersAndServiceContacts() {
        HomeActivity home = home(loggedIn(PHONE).get());
        assertTrue(text(home, R.id.news_title).contains("欢迎使用"));
        assertEquals("普通会员", text(home, R.id.vip));
        assertEquals(R.drawable.vip_pt, resId(home.findViewById(R.id.ic_vip)));

        GridView grid = home.findViewById(R.id.gridView);
        // Five cells, with item 4 having id 999999, act as a more cell. Tapping it expands the
        // grid to seven and puts 积分兑换 at 4, and tapping cell 6 collapses it back to five.
        assertEquals(5, grid.getAdapter().getCount());
        assertEquals("999999", ((HomeResponseDTO) grid.getAdapter().getItem(4)).getId());
        tapMenu(grid, 4);
        assertEquals(7, grid.getAdapter().getCount());
        assertEquals("积分兑换", ((HomeResponseDTO) grid.getAdapter().getItem(4)).getMenuName());
        tapMenu(grid, 6);
        assertEquals(5, grid.getAdapter().getCount());

        Intent card = tapMenu(grid, 0);
        assertPage(card, "信用卡申请", WEB + "request/getCreditCardList?openId=&loginName=" + PHONE);
        assertTrue(card.getBooleanExtra("head", false));
        Intent guide = tapMenu(grid, 1);
        assertPage(guide, "新手指南", WEB + "jsp/guide.jsp");
        assertEquals("1004", guide.getStringExtra("shareCard"));
        // Cell 3 starts nothing and only shows the coming-soon toast.
        assertNull(tapMenu(grid, 3));
        assertEquals("敬请期待", ShadowToast.getTextOfLatestToast());

        // The banner pager is the first child of ad_view; a click on its first page opens the
        // download page.
        ViewPager banners = (ViewPager) ((ViewGroup) home.findViewById(R.id.ad_view)).getChildAt(0);
        assertEquals(2, banners.getAdapter().getCount());
        banners.getChildAt(0).performClick();
        assertPage(shadowOf(home).getNextStartedActivity(), "下载", WEB + "jsp/banner1.jsp?loginName=" + PHONE);

        tap(home.findViewById(R.id.service));
        // The contact dialog is built from a reply, so the test waits until the latest dialog is a
        // CustomDialog.
        AppTestSupport.waitFor(() -> ShadowDialog.getLatestDialog() instanceof CustomDialog);
        Dialog contacts = ShadowDialog.getLatestDialog();
        assertEquals("400-800-0000", dialogText(contacts, R.id.service_hot_phone));
        assertEquals("010-80000000", dialogText(contacts, R.id.service_national_phone));
        assertEquals("800000000", dialogText(contacts, R.id.service_qq));
        assertEquals("周一至周日 9:00-18:00", dialogText(contacts, R.id.service_time));
        assertEquals("北京市朝阳区示例路1号", dialogText(contacts, R.id.service_address));
        // After close, a second tap must build a new dialog that is showing and still holds the
        // contacts.
        contacts.findViewById(R.id.service_close).performClick();
        tap(home.findViewById(R.id.service));
        Dialog again = ShadowDialog.getLatestDialog();
        assertNotSame(contacts, again);
        assertTrue(again.isShowing());
        assertEquals("400-800-0000", dialogText(again, R.id.service_hot_phone));
    }

    @Test
    public void goldMemberGetsTheGoldIconAndANewerVersionIsOfferedAfterTheMenu() {
        // The gold level and the queued Q0100 reply are set before login, so the home load sees
        // both.
        server.merchant(PHONE, "vipLevel", "黄金会员");
        server.replyNext("Q0100", AppTestSupport.UPDATE_LOST);
        HomeActivity home = home(loggedIn(PHONE).get());
        assertEquals(R.drawable.vip_hj, resId(home.findViewById(R.id.ic_vip)));
        AppTestSupport.waitFor(() -> ShadowAlertDialog.getLatestAlertDialog() != null);
        AlertDialog update = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals("更新", shadowOf(update).getTitle().toString());
        // The update dialog is found only after waiting, since the test name says it follows the
        // menu.
        assertTrue(shadowOf(update).getMessage().toString().startsWith("发现新版本 v2.0"));
        AppTestSupport.updateFails();
    }

    @Test
    public void rejectedMerchantIsSentToRecertifyWhichOnlyItsButtonLeaves() {
        // Review status 70 plus a retMessage sends login to RecertifyInfoActivity, which shows
        // that reason.
        server.merchant(PHONE, "mercSts", "70");
        server.merchant(PHONE, "retMessage", "身份证照片不清晰");
        loggedIn(PHONE);
        RecertifyInfoActivity recertify = AppTestSupport.launch(startOf(RecertifyInfoActivity.class));
        assertEquals("身份证照片不清晰", text(recertify, R.id.rejected_reason));

        // A full back press, down then up, must not close this screen; only go_recertify does,
        // opening the re-auth page and finishing it.
        recertify.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        recertify.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_BACK));
        assertFalse(recertify.isFinishing());

        tap(recertify.findViewById(R.id.go_recertify));
        Intent page = shadowOf(recertify).getNextStartedActivity();
        assertPage(page, "认证", "http://www.payhost.example/Drpay/dragentinfo/AuthMercAgain?openId=&loginName=" + PHONE);
        assertTrue(recertify.isFinishing());
    }

    @Test
    public void backTwiceQuicklyExitsOnceOnlyHints() {
        MainNewActivity main = loggedIn(PHONE).get();
        HomeActivity home = home(main);
        // The same down event is sent three times. The first shows the hint; after two idle
        // seconds the second leaves main open; the third, sent right away, finishes home.
        KeyEvent back = new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK);
        home.dispatchKeyEvent(back);
        assertEquals("再按一次退出程序", ShadowToast.getTextOfLatestToast());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        home.dispatchKeyEvent(back);
        assertFalse(main.isFinishing());

        home.dispatchKeyEvent(back);
        assertTrue(home.isFinishing());
    }
}
