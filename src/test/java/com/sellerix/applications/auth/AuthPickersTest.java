/*
 * Tests the picker rows of the real-name screen opened for PHONE, most of which ask the test
 * server and then show a list dialog. AuthFlow.ask taps, waits for the loading dialog to close and
 * returns the newest dialog. Rows that depend on an earlier choice only toast a hint until that
 * choice is made: the bank city needs the bank province, the branch needs the city and the head
 * bank, and the industry needs the company type. Search boxes in the dialogs filter their lists
 * and show the no_order view when nothing matches. The SMS and date rows are checked for the
 * countdown and the date text.
 */
package com.sellerix.applications.auth;

import static com.sellerix.applications.AppTestSupport.tap;
import static com.sellerix.applications.AppTestSupport.text;
import static com.sellerix.applications.auth.AuthFlow.PHONE;
import static com.sellerix.applications.auth.AuthFlow.ask;
import static com.sellerix.applications.auth.AuthFlow.choose;
import static com.sellerix.applications.auth.AuthFlow.list;
import static com.sellerix.applications.auth.AuthFlow.open;
import static com.sellerix.applications.auth.AuthFlow.search;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.DatePickerDialog;
import android.app.Dialog;
import android.content.DialogInterface;
import android.os.Looper;
import android.view.View;
import android.widget.ListView;

import com.sellerix.applications.AppTestSupport;
import com.sellerix.applications.R;
import com.sellerix.applications.activity.AuthMercInfoActivity;
import com.sellerix.applications.api.ApiServer;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;

@RunWith(RobolectricTestRunner.class)
public class AuthPickersTest {

    private ApiServer server;
    /**
     * One test replaces it with a freshly opened screen after the server data changes.
     */
    private AuthMercInfoActivity a;

    @Before
    public void setUp() {
        server = AppTestSupport.server();
        a = open(PHONE);
    }

    private void bankArea() {
        // The third province, then the second city: the same picks that give 广东省 and 深圳市 in
        // bankProvinceThenCity.
        choose(ask(a, R.id.province), 2);
        choose(ask(a, R.id.city), 1);
    }

    @Test
    public void bankProvinceThenCity() {
        // Before any province is chosen, the city row only toasts a hint.
        tap(a, R.id.city);
        assertEquals("请选择开户省份", ShadowToast.getTextOfLatestToast());

        Dialog provinces = ask(a, R.id.province);
        assertEquals(4, list(provinces).getCount());
        choose(provinces, 2);
        assertEquals("广东省", text(a, R.id.tv_province));
        Dialog cities = ask(a, R.id.city);
        assertEquals(2, list(cities).getCount());
        choose(cities, 1);
        assertEquals("深圳市", text(a, R.id.tv_city));
        // Choosing a city closes the dialog.
        assertFalse(cities.isShowing());

        // a new province asks for the city again
        ask(a, R.id.province).dismiss();
        // Reopening the province list and dismissing it without a choice is enough to clear the
        // city text.
        assertEquals("", text(a, R.id.tv_city));
    }

    @Test
    public void headBankAndBranchWithKeywordSearch() {
        tap(a, R.id.branch_select);
        assertEquals("请选择开户城市", ShadowToast.getTextOfLatestToast());
        bankArea();
        tap(a, R.id.branch_select);
        // With the area set, the branch row still toasts until a head bank is chosen.
        assertEquals("请选择总行名称", ShadowToast.getTextOfLatestToast());

        Dialog banks = ask(a, R.id.bank_select);
        assertEquals(5, list(banks).getCount());
        // A keyword with no match shows the empty-result view; the next keyword narrows the five
        // banks to one and hides that view again.
        search(banks, "花旗");
        assertEquals(View.VISIBLE, banks.findViewById(R.id.no_order).getVisibility());
        search(banks, "招商");
        assertEquals(View.GONE, banks.findViewById(R.id.no_order).getVisibility());
        assertEquals(1, list(banks).getCount());
        choose(banks, 0);
        assertEquals("招商银行", text(a, R.id.tv_head_bank));

        Dialog branches = ask(a, R.id.branch_select);
        // Two branches come back for the chosen bank and city, and the second keyword keeps one of
        // them.
        assertEquals(2, list(branches).getCount());
        search(branches, "不存在");
        assertEquals(View.VISIBLE, branches.findViewById(R.id.no_order).getVisibility());
        search(branches, "营业部");
        assertEquals(1, list(branches).getCount());
        choose(branches, 0);
        assertEquals("招商银行深圳市营业部", text(a, R.id.tv_branch_bank));
    }

    @Test
    public void companyTypeThenIndustryFromCategoryDialog() {
        tap(a, R.id.rela_industry_number);
        assertEquals("请选择公司类型", ShadowToast.getTextOfLatestToast());

        tap(a, R.id.comp_type_layout);
        // Company types come from a plain list alert, with 企业用户 first.
        ShadowAlertDialog types = shadowOf(ShadowAlertDialog.getLatestAlertDialog());
        assertEquals("企业用户", types.getItems()[0]);
        types.clickOnItem(1);
        assertEquals("个体工商户", text(a, R.id.select_company_type));

        Dialog industries = ask(a, R.id.rela_industry_number);
        ListView left = industries.findViewById(R.id.qr_left_list);
        ListView right = industries.findViewById(R.id.qr_right_list);
        // For 个体工商户 the category column starts with 餐饮. Choosing the second category fills the
        // right column, and a right-hand choice sets the industry text and closes the dialog.
        assertEquals("餐饮", left.getAdapter().getItem(0));
        shadowOf(left).performItemClick(1);
        assertEquals("便利店", right.getAdapter().getItem(0));
        shadowOf(right).performItemClick(0);
        assertEquals("便利店", text(a, R.id.et_industry_number));
        assertFalse(industries.isShowing());

        // a company type the server already holds
        server.merchant(PHONE, "categoryName1", "企业用户");
        // The screen is reopened so the stored type 企业用户 picks the categories, whose first entry
        // is then 批发.
        a = open(PHONE);
        left = ask(a, R.id.rela_industry_number).findViewById(R.id.qr_left_list);
        assertEquals("批发", left.getAdapter().getItem(0));
    }

    @Test
    public void validityDatesReadYearMonthDay() {
        tap(a, R.id.valid_kaishi);
        DatePickerDialog start = (DatePickerDialog) ShadowDialog.getLatestDialog();
        // DatePicker months count from zero, so (2020, 0, 5) shows as 2020.01.05 and (2040, 10,
        // 25) as 2040.11.25.
        start.updateDate(2020, 0, 5);
        start.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        tap(a, R.id.valid_jieshu);
        DatePickerDialog end = (DatePickerDialog) ShadowDialog.getLatestDialog();
        end.updateDate(2040, 10, 25);
        end.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // Runs pending main-thread work so both date labels are updated before they are read.
        shadowOf(Looper.getMainLooper()).idle();

        assertEquals("2020.01.05", text(a, R.id.valid_kaishi));
        assertEquals("2040.11.25", text(a, R.id.valid_jieshu));
    }

    @Test
    public void smsCodeCountsDownOnTheButton() {
        ask(a, R.id.yanzhengma);
        assertEquals("验证码已发送", ShadowToast.getTextOfLatestToast());
        assertNotNull(server.lastSmsCode(PHONE));
        assertTrue(text(a, R.id.yanzhengma).endsWith("秒后重发"));
        assertFalse(a.findViewById(R.id.yanzhengma).isEnabled());

        // 61 seconds of main-looper time runs past the whole countdown, which restores the button.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(61));
        assertEquals("重新发送", text(a, R.id.yanzhengma));
        assertTrue(a.findViewById(R.id.yanzhengma).isEnabled());
    }

    @Test
    public void liquidationTypeFromClearType() {
        Dialog types = ask(a, R.id.rela_liquidation_type);
        // Two types come back, and the second one shows as D+0.
        assertEquals(2, list(types).getCount());
        choose(types, 1);
        assertEquals("D+0", text(a, R.id.tv_liquidation_type));
    }

    @Test
    public void terminalSnSearch() {
        tap(a, R.id.rela_terminal_number);
        Dialog sn = ShadowDialog.getLatestDialog();
        // An empty keyword only brings the toast hint.
        search(sn, "");
        assertEquals("终端SN号不能为空", ShadowToast.getTextOfLatestToast());

        // A keyword that matches no terminal shows no_order and hides the list itself.
        search(sn, "XX");
        AuthFlow.answered();
        assertEquals(View.VISIBLE, sn.findViewById(R.id.no_order).getVisibility());
        assertEquals(View.GONE, list(sn).getVisibility());

        // The sn2 search returns one terminal, and choosing it fills the SN, vendor and model
        // fields from that entry.
        search(sn, "sn2");
        AuthFlow.answered();
        assertEquals(1, list(sn).getCount());
        choose(sn, 0);
        assertEquals("SN20001", text(a, R.id.et_terminal_sn_num));
        assertEquals("样例设备厂", text(a, R.id.et_terminal_vendor));
        assertEquals("M10", text(a, R.id.et_terminal_type));
    }
}
