/*
 * Checks the my tab: the account figures read from the server, the web page each row opens, the
 * withdraw url, the verification entry, the gold member with a failed review, and logout. myTab
 * first drains a given number of starts from main, so they do not mix with the row intents. It
 * then switches tabs, sets the shadow parent and waits for the invite code to load. Most rows open
 * WebPageForUploadFileActivity with a title and a url made of WEB, a path and the phone.
 */
package com.sellerix.applications.main;

import static com.sellerix.applications.AppTestSupport.tap;
import static com.sellerix.applications.AppTestSupport.text;
import static com.sellerix.applications.main.MainTabsTest.loggedIn;
import static com.sellerix.applications.main.MainTabsTest.startOf;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.ImageView;

import com.sellerix.applications.AppTestSupport;
import com.sellerix.applications.BaseApplication;
import com.sellerix.applications.MainNewActivity;
import com.sellerix.applications.R;
import com.sellerix.applications.activity.AuthMercInfoActivity;
import com.sellerix.applications.activity.LoginNewActivity;
import com.sellerix.applications.activity.MyActivity;
import com.sellerix.applications.activity.RecertifyInfoActivity;
import com.sellerix.applications.activity.UpdatePwdActivity;
import com.sellerix.applications.activity.WebPageForUploadFileActivity;
import com.sellerix.applications.api.ApiServer;
import com.sellerix.applications.config.APIConfig;
import com.umeng.message.PushAgent;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class MyTest {

    private static final String PHONE = "13800000000";
    private static final String BOSS = "13900000000";
    private static final String WEB = "http://www.pay-portal.example/Drpay/";

    private ApiServer server;

    @Before
    public void setUp() {
        server = AppTestSupport.server();
    }

    private static int resId(MyActivity my, int id) {
        return shadowOf(((ImageView) my.findViewById(id)).getDrawable()).getCreatedFromResId();
    }

    /** The my tab once A0005 has filled it, after Home has made its {@code homeStarts} starts. */
    private static MyActivity myTab(MainNewActivity main, int homeStarts) {
        // seen counts intents taken from main's queue and grows only when a poll finds one. Each
        // poll takes at most one, so the count reaches homeStarts exactly: 1 for PHONE and 2 for
        // BOSS in the tests below.
        int[] seen = {0};
        AppTestSupport.waitFor(() -> (shadowOf(main).getNextStartedActivity() != null ? ++seen[0] : seen[0]) == homeStarts);
        tap(main.findViewById(R.id.my_tab_layout));
        MyActivity my = (MyActivity) main.getLocalActivityManager().getCurrentActivity();
        // the tab host makes the main screen the tab's parent; Robolectric's activity shadow keeps a parent of its own
        shadowOf(my).setParent(main);
        AppTestSupport.waitFor(() -> !text(my, R.id.invite_code).isEmpty());
        return my;
    }

    /**
     * Taps a row and returns the intent it started, or null when it started none.
     */
    private static Intent open(MyActivity my, int row) {
        tap(my.findViewById(row));
        return shadowOf(my).getNextStartedActivity();
    }

    @Test
    public void myTabShowsTheAccountAndEachRowOpensItsPage() {
        MainNewActivity main = loggedIn(PHONE).get();
        MyActivity my = myTab(main, 1);
        assertEquals("AB123", text(my, R.id.invite_code));
        assertEquals("王经理", text(my, R.id.invite_man));
        assertEquals("0.00", text(my, R.id.amount));
        assertEquals("0.00", text(my, R.id.sum));
        assertEquals("普通用户", text(my, R.id.vip_level));
        assertEquals(R.drawable.unvip, resId(my, R.id.vip_status_icon));
        assertEquals(R.mipmap.ic_launcher, resId(my, R.id.avatar));

        // Each row holds a view id, a title and the url path up to the phone. The url is WEB +
        // path + PHONE, so the credit-card path ends in loginName= after its own phone parameter.
        Object[][] rows = {
                {R.id.my_info_layout, "我的信息", "dragentinfo/MercInfo?openId=&loginName="},
                {R.id.collection_record_layout, "收款记录", "order/orderList?openId=&loginName="},
                {R.id.my_wealth_layout, "我的资产", "shopkeeperfamily/familyList?openId=&loginName="},
                {R.id.yong_jin_ming_xi_layout, "佣金明细", "shopkeeperfamily/earningsRecord?openId=&loginName="},
                {R.id.ti_xian_ming_xi_layout, "提现明细", "shopkeeperfamily/cashRecord?openId=&loginName="},
                {R.id.ban_ka_ji_lu_layout, "办卡记录", "creditcard/CardOrder?openId=&loginName="},
                {R.id.shou_kuan_ji_lu_layout, "收款记录", "order/quickorderList?openId=&loginName="},
                {R.id.shen_ka_jin_du_layout, "申卡进度", "creditcard/CardRate?openId=&loginName="},
                {R.id.my_team_layout, "我的团队", "dragentinfo/team?openId=&loginName="},
                {R.id.credit_card_list_layout, "信用卡", "request/getCreditCardList?openId=&phone=" + PHONE + "&loginName="},
                {R.id.head_right, "升级为VIP", "request/upgradeVIPDetails?openId=&loginName="}};
        Intent page = null;
        for (Object[] row : rows) {
            page = open(my, (Integer) row[0]);
            assertEquals(WebPageForUploadFileActivity.class.getName(), page.getComponent().getClassName());
            assertEquals(row[1], page.getStringExtra("title"));
            assertEquals(WEB + row[2] + PHONE, page.getStringExtra("url"));
        }
        // Only the last row, head_right, is checked for the vip extra.
        assertEquals("vip", page.getStringExtra("vip"));

        // The balance and the minimum in this url come from a reply that may land later, so the
        // row is tapped until the url shows balance 0.00 and minimum 10.00.
        AppTestSupport.waitFor(() -> open(my, R.id.yong_jin_ti_xian_layout).getStringExtra("url").equals(
                WEB + "shopkeeperfamily/draw?openId=&loginName=" + PHONE + "&balance=0.00&minDrawMoney=10.00"));

        assertNull(open(my, R.id.yong_jin_ji_suan_anli_layout));
        assertEquals("敬请期待！", ShadowToast.getTextOfLatestToast());
        assertEquals(UpdatePwdActivity.class.getName(), open(my, R.id.update_pwd_layout).getComponent().getClassName());

        assertTrue(my.findViewById(R.id.authentication_layout).isEnabled());
        tap(my.findViewById(R.id.authentication_layout));
        ShadowActivity.IntentForResult auth;
        // Earlier taps may have queued other starts on main; the loop drops them until the
        // verification form, which must use request code 265.
        do {
            auth = shadowOf(main).getNextStartedActivityForResult();
        } while (!auth.intent.getComponent().getClassName().equals(AuthMercInfoActivity.class.getName()));
        assertEquals(265, auth.requestCode);
    }

    @Test
    public void verifiedGoldMemberWithFailedReviewSeesRecertifyAndCannotReopenRealName() {
        // BOSS is seeded as a gold member with review status 70 and a reason. The tab must show
        // the vip icon, the recertify screen gets the reason as its extra, and the verification
        // row is disabled, so a tap starts nothing.
        server.merchant(BOSS, "agentTypeName", "黄金会员");
        server.merchant(BOSS, "mercSts", "70");
        server.merchant(BOSS, "retMessage", "银行卡信息有误");
        MainNewActivity main = loggedIn(BOSS).get();
        MyActivity my = myTab(main, 2);
        assertEquals(R.drawable.vip, resId(my, R.id.vip_status_icon));
        assertEquals("银行卡信息有误", startOf(RecertifyInfoActivity.class).getStringExtra("reason"));

        assertEquals(View.VISIBLE, my.findViewById(R.id.tv_verify_status).getVisibility());
        assertFalse(my.findViewById(R.id.authentication_layout).isEnabled());
        tap(my.findViewById(R.id.authentication_layout));
        assertNull(shadowOf(main).getNextStartedActivity());
    }

    @Test
    public void exitDropsThePushAliasAndPasswordAndOpensLogin() {
        MyActivity my = myTab(loggedIn(PHONE).get(), 1);
        PushAgent push = PushAgent.getInstance(my);
        // Login must have registered PHONE as a push alias under the app's alias type.
        assertTrue(push.hasAlias(PHONE, APIConfig.UMENG_PUSH_ALIAS_TYPE));

        // Exit must drop that alias, clear the stored password while keeping the phone, and start
        // login.
        tap(my.findViewById(R.id.exit));
        assertFalse(push.hasAlias(PHONE, APIConfig.UMENG_PUSH_ALIAS_TYPE));
        assertNull(BaseApplication.get("user_password", null));
        assertEquals(PHONE, BaseApplication.get("user_phone", null));
        startOf(LoginNewActivity.class);
    }
}
