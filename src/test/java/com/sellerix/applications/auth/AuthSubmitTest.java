/*
 * Drives the merchant verification form under Robolectric against the fake API server that
 * AppTestSupport returns. It checks four cases: the order of the form's checks ending in a refused
 * code, a filled form waiting on the merchant lookup, a first verification reached from the my
 * tab, and a merchant whose card details the server already holds. Tests fill inputs through the
 * AuthFlow and AppTestSupport helpers, tap submit, then wait for the toast that the asynchronous
 * reply produces. A success is seen as verifyState turning "2", a RESULT_OK result and the form
 * finishing.
 */
package com.sellerix.applications.auth;

import static com.sellerix.applications.AppTestSupport.tap;
import static com.sellerix.applications.AppTestSupport.text;
import static com.sellerix.applications.AppTestSupport.type;
import static com.sellerix.applications.AppTestSupport.waitForToast;
import static com.sellerix.applications.auth.AuthFlow.PHONE;
import static com.sellerix.applications.auth.AuthFlow.answered;
import static com.sellerix.applications.auth.AuthFlow.ask;
import static com.sellerix.applications.auth.AuthFlow.choose;
import static com.sellerix.applications.auth.AuthFlow.open;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.widget.ListView;

import com.sellerix.applications.AppTestSupport;
import com.sellerix.applications.BaseApplication;
import com.sellerix.applications.MainNewActivity;
import com.sellerix.applications.R;
import com.sellerix.applications.activity.AuthMercInfoActivity;
import com.sellerix.applications.activity.MyActivity;
import com.sellerix.applications.api.ApiServer;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class AuthSubmitTest {

    /**
     * Fake API back end. Tests queue replies with replyNext, seed merchant records with merchant,
     * and read the SMS code sent to a phone with lastSmsCode.
     */
    private ApiServer server;

    @Before
    public void setUp() {
        // Fetched before each test so the queued replies and seeded merchants of one test are set
        // up on the server that test uses.
        server = AppTestSupport.server();
    }

    /**
     * Form inputs in the order the submit check reports them missing. The first test types into
     * FIELDS[i] right after seeing toast i, so this list and that test's toast list must keep the
     * same order and length (14 each). The last entry is the SMS code input.
     */
    private static final int[] FIELDS = {R.id.et_name, R.id.et_id_number, R.id.et_bank_card_number, R.id.et_phone,
            R.id.tv_province, R.id.tv_city, R.id.tv_head_bank, R.id.tv_branch_bank, R.id.select_business_area,
            R.id.detail_addr, R.id.select_company_type, R.id.et_industry_number, R.id.et_business_name, R.id.et_ver_code};

    /** What B0005 carries: business area, address, company type, industry and merchant name. */
    private static void fillBusiness(AuthMercInfoActivity a) {
        AuthFlow.businessArea(a);
        type(a, R.id.detail_addr, "科技园1号");
        tap(a, R.id.comp_type_layout);
        // Item 1 is the second company type. The full-verification test later reads it back from
        // select_company_type as 个体工商户.
        shadowOf(ShadowAlertDialog.getLatestAlertDialog()).clickOnItem(1);
        Dialog industries = ask(a, R.id.rela_industry_number);
        // The industry dialog has two lists: row 1 is clicked in the left one before row 0 in the
        // right one.
        shadowOf((ListView) industries.findViewById(R.id.qr_left_list)).performItemClick(1);
        shadowOf((ListView) industries.findViewById(R.id.qr_right_list)).performItemClick(0);
        type(a, R.id.et_business_name, "张三便利店");
    }

    @Test
    public void formChecksInOrderThenWrongCodeIsRefused() {
        AuthMercInfoActivity a = open(PHONE);
        String[] toasts = {"请填写持卡人姓名", "请填写身份证号", "请填写银行卡号", "请输入银行预留手机号", "请选择开户省份",
                "请选择开户城市", "请选择开户银行", "请选择开户分行", "请选择商户地址", "请填写详细地址", "请选择商户类型",
                "请选择行业编码", "请填写商户名称", "请填写验证码"};
        // Each pass taps submit, expects the toast for the first empty input, then fills that
        // input with "1". Each check is therefore hit exactly once, in order: pass 0 sees 请填写持卡人姓名
        // and fills et_name, and pass 13 sees 请填写验证码 and fills et_ver_code.
        for (int i = 0; i < toasts.length; i++) {
            tap(a, R.id.submit);
            assertEquals(toasts[i], ShadowToast.getTextOfLatestToast());
            type(a, FIELDS[i], "1");
        }

        // With all fourteen inputs set to "1", the code is not the one the server sent, so this
        // submit must fail.
        tap(a, R.id.submit);
        answered();
        // waitForToast blocks until the network-error toast appears; showedToast then checks that
        // the code-error toast was also shown at some point. The form must stay open and the
        // success toast must never appear.
        waitForToast("请求错误，请检查您的网络或稍后再试");
        assertTrue(ShadowToast.showedToast("验证码错误"));
        assertFalse(a.isFinishing());
        assertFalse(ShadowToast.showedToast("认证成功！"));
    }

    @Test
    public void filledFormWaitsForTheMerchantLookup() {
        // Queues a code 0000 reply for A0005 before the form opens. The test only checks that the
        // form is still open right after the submit tap with every input set to "1".
        server.replyNext("A0005", "{\"code\":\"0000\",\"msg\":\"\"}");
        AuthMercInfoActivity a = open(PHONE);
        for (int field : FIELDS) {
            type(a, field, "1");
        }
        tap(a, R.id.submit);
        assertFalse(a.isFinishing());
    }

    @Test
    public void newMerchantIsVerifiedAndMyTabShowsIt() {
        // Logs in and marks the user unverified with verifyState "1". It then reaches the form the
        // way a user does: main screen, my tab, verification row.
        AuthFlow.login(PHONE);
        BaseApplication.set("verifyState", "1");
        MainNewActivity main = Robolectric.buildActivity(MainNewActivity.class).setup().get();
        tap(main, R.id.my_tab_layout);
        MyActivity my = (MyActivity) main.getLocalActivityManager().getCurrentActivity();
        // Robolectric answers getParent() from its shadow, which the tab host does not set
        shadowOf(my).setParent(main);
        tap(my, R.id.authentication_layout);
        // The row starts the form through the tab's parent, so the intent is read from main's
        // shadow, not my's.
        Intent toAuth = shadowOf(main).getNextStartedActivity();

        AuthMercInfoActivity a = AppTestSupport.launch(toAuth);
        answered();
        type(a, R.id.et_name, "张三");
        type(a, R.id.et_id_number, "440301199001011234");
        type(a, R.id.et_bank_card_number, "6214830000000000");
        type(a, R.id.et_phone, "13800000000");
        // choose picks a row index in each location or bank dialog. City row 1 and branch row 0
        // are read back later as 深圳市 and 招商银行深圳市分行.
        choose(ask(a, R.id.province), 2);
        choose(ask(a, R.id.city), 1);
        choose(ask(a, R.id.bank_select), 4);
        choose(ask(a, R.id.branch_select), 0);
        fillBusiness(a);
        // Asking for a code makes the fake server record one for PHONE, which lastSmsCode returns
        // so the form sends the matching code.
        ask(a, R.id.yanzhengma);
        type(a, R.id.et_ver_code, server.lastSmsCode(PHONE));

        tap(a, R.id.submit);
        waitForToast("认证成功！");
        // Success moves verifyState from "1" to "2" and closes the form with RESULT_OK.
        assertEquals("2", BaseApplication.get("verifyState", ""));
        assertEquals(Activity.RESULT_OK, shadowOf(a).getResultCode());
        assertTrue(a.isFinishing());

        // Hands the result back to main as the tab host would. The my tab must then show its
        // verify label, visible and reading 已认证.
        shadowOf(main).receiveResult(toAuth, Activity.RESULT_OK, null);
        assertEquals(View.VISIBLE, my.findViewById(R.id.tv_verify_status).getVisibility());
        assertEquals("已认证", text(my, R.id.tv_verify_status));

        // B0002 kept the card, B0005 the business with the chosen category's code
        AuthMercInfoActivity again = open(PHONE);
        assertEquals("张三", text(again, R.id.et_name));
        assertEquals("深圳市", text(again, R.id.tv_city));
        assertEquals("招商银行深圳市分行", text(again, R.id.tv_branch_bank));
        assertEquals("个体工商户", text(again, R.id.select_company_type));
        // Reopened for a verified merchant, the submit button reads 已认证.
        assertEquals("已认证", text(again, R.id.submit));
    }

    @Test
    public void knownMerchantSendsOnlyTheBusiness() {
        // Seeds PHONE with a name, ID number, card, reserved phone and bank location already on
        // file, so only the business inputs are filled here.
        server.merchant(PHONE, "settleName", "李四", "crpIdNo", "110101199001011234", "cardNo", "6222020000000000000",
                "ylPhone", "13800000000", "bankpro", "北京市", "bankcity", "北京市", "headquartersbank", "中国银行",
                "branchName", "中国银行北京市分行");
        AuthMercInfoActivity a = open(PHONE);
        fillBusiness(a);
        // B0002 would refuse this code
        type(a, R.id.et_ver_code, "000000");

        // Succeeding with a code that was never requested shows that the card step was not sent.
        tap(a, R.id.submit);
        waitForToast("认证成功！");
        assertEquals("2", BaseApplication.get("verifyState", ""));
        assertTrue(a.isFinishing());
    }
}
