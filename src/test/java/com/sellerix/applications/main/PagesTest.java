/*
 * Checks pages that the tab helpers do not reach: the promotion tab's links, the about screen, and
 * the web page's header, url loading, back button and file chooser. web() launches the web page
 * with a title, a head flag and a fixed url. The chooser test calls the page's WebChromeClient
 * directly with a hand-built FileChooserParams and a callback that stores the Uris, then returns a
 * result through the activity shadow.
 */
package com.sellerix.applications.main;

import static com.sellerix.applications.AppTestSupport.tap;
import static com.sellerix.applications.AppTestSupport.text;
import static com.sellerix.applications.main.MainTabsTest.loggedIn;
import static com.sellerix.applications.main.MainTabsTest.startOf;
import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.webkit.WebChromeClient;
import android.webkit.WebView;

import com.sellerix.applications.AppTestSupport;
import com.sellerix.applications.MainNewActivity;
import com.sellerix.applications.R;
import com.sellerix.applications.activity.AboutActivity;
import com.sellerix.applications.activity.AuditPageActivity;
import com.sellerix.applications.activity.RedEnvelopeActivity;
import com.sellerix.applications.activity.UpdatePwdActivity;
import com.sellerix.applications.activity.WebPageForUploadFileActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;

@RunWith(RobolectricTestRunner.class)
public class PagesTest {

    private static final String PHONE = "13800000000";
    private static final String WEB = "https://www.payservice.example/Drpay/";

    @Before
    public void setUp() {
        AppTestSupport.server();
    }

    @Test
    public void promotionTabOpensEachOfItsPages() {
        MainNewActivity main = loggedIn(PHONE).get();
        // Waits out the red envelope start before the promotion tab is used.
        startOf(RedEnvelopeActivity.class);
        tap(main.findViewById(R.id.share_tab_layout));
        AuditPageActivity promotion = (AuditPageActivity) main.getLocalActivityManager().getCurrentActivity();
        // Rows hold a view id, a title and the full url; qr_layout's url carries the logged-in
        // account's invite code AB123.
        Object[][] pages = {
                {R.id.share, "下载", "https://a.app.qq.com/o/simple.jsp?pkgname=com.sellerix.applications&loginName=" + PHONE},
                {R.id.etc_layout, "ETC", WEB + "jsp/valueAdd/ETC.jsp?openId=&loginName=" + PHONE},
                {R.id.toutiao_layout, "联系客服", WEB + "valueAdded/ServicePhone?openId=&loginName=" + PHONE},
                {R.id.qr_layout, "直接注册", WEB + "dragentinfo/InsteadRegisterMerc?openId=&inviteCode=AB123"},
                {R.id.to_vip, "升级为VIP", WEB + "request/upgradeVIPDetails?openId=&loginName=" + PHONE}};
        Intent page = null;
        for (Object[] p : pages) {
            tap(promotion.findViewById((Integer) p[0]));
            page = shadowOf(promotion).getNextStartedActivity();
            assertEquals(WebPageForUploadFileActivity.class.getName(), page.getComponent().getClassName());
            assertEquals(p[1], page.getStringExtra("title"));
            assertEquals(p[2], page.getStringExtra("url"));
        }
        // Only the final row, to_vip, is checked for the vip extra.
        assertEquals("vip", page.getStringExtra("vip"));
        // lottery_layout opens the password page, not a web page.
        tap(promotion.findViewById(R.id.lottery_layout));
        assertEquals(UpdatePwdActivity.class.getName(), shadowOf(promotion).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void aboutShowsTheStoredPhoneAndOwnInviteCode() {
        // Logging in first gives the about screen a stored phone and the invite code AB123.
        loggedIn(PHONE);
        AboutActivity about = AppTestSupport.launch(new Intent(RuntimeEnvironment.getApplication(), AboutActivity.class));
        assertEquals(PHONE, text(about, R.id.phone));
        assertEquals("AB123", text(about, R.id.invite_code));
        tap(about.findViewById(R.id.back));
        assertTrue(about.isFinishing());
    }

    private static WebPageForUploadFileActivity web(String title, boolean head) {
        return AppTestSupport.launch(new Intent(RuntimeEnvironment.getApplication(), WebPageForUploadFileActivity.class)
                .putExtra("title", title).putExtra("head", head).putExtra("url", "http://www.pay-portal.example/Drpay/a"));
    }

    @Test
    public void webPageShowsTitleAndHeaderLoadsTheUrlAndBackCloses() {
        // head false hides the header; true shows it with the title on top.
        assertEquals(View.GONE, web("下载", false).findViewById(R.id.head_layout).getVisibility());
        WebPageForUploadFileActivity page = web("我的信息", true);
        assertEquals(View.VISIBLE, page.findViewById(R.id.head_layout).getVisibility());
        assertEquals("我的信息", text(page, R.id.top_title));
        assertEquals("http://www.pay-portal.example/Drpay/a",
                shadowOf((WebView) page.findViewById(R.id.webView)).getLastLoadedUrl());
        tap(page.findViewById(R.id.top_back_tv));
        assertTrue(page.isFinishing());
    }

    @Test
    public void fileInputOpensAChooserWhoseResultGoesBackToThePage() {
        WebPageForUploadFileActivity page = web("认证", true);
        WebView webView = page.findViewById(R.id.webView);
        // A one-slot array holds what the callback receives, so the test can see both a Uri array
        // and null.
        Uri[][] chosen = {null};
        WebChromeClient.FileChooserParams params = new WebChromeClient.FileChooserParams() {
            public int getMode() {
                return MODE_OPEN;
            }

            public String[] getAcceptTypes() {
                return new String[]{"image/*"};
            }

            public boolean isCaptureEnabled() {
                return false;
            }

            public CharSequence getTitle() {
                return null;
            }

            public String getFilenameHint() {
                return null;
            }

            // Returns a GET_CONTENT intent for images, the action the started chooser is checked
            // for.
            public Intent createIntent() {
                return new Intent(Intent.ACTION_GET_CONTENT).setType("image/*");
            }
        };
        // The page must accept the request and start an activity for result.
        assertTrue(shadowOf(webView).getWebChromeClient().onShowFileChooser(webView, v -> chosen[0] = v, params));
        ShadowActivity.IntentForResult chooser = shadowOf(page).getNextStartedActivityForResult();
        assertEquals(Intent.ACTION_GET_CONTENT, chooser.intent.getAction());
        Uri photo = Uri.parse("content://media/external/images/1");
        // A RESULT_OK carrying a data Uri must reach the callback as a one-element array.
        shadowOf(page).receiveResult(chooser.intent, Activity.RESULT_OK, new Intent().setData(photo));
        assertArrayEquals(new Uri[]{photo}, chosen[0]);

        // A second request cancelled with no data must call the callback with null, replacing the
        // earlier array.
        shadowOf(webView).getWebChromeClient().onShowFileChooser(webView, v -> chosen[0] = v, params);
        shadowOf(page).receiveResult(shadowOf(page).getNextStartedActivityForResult().intent, Activity.RESULT_CANCELED, null);
        assertNull(chosen[0]);
    }
}
