/*
 * Robolectric checks of the utilities: request JSON and its MD5 sign, the mobile-number rule in
 * both StringTools and StringUtil, integer parsing, and FastJson parsing of lists and beans into
 * the app's entities.
 */
package com.sellerix.applications.utils;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.sellerix.applications.entity.BaseRequestBean;
import com.sellerix.applications.entity.HomeResponseDTO;
import com.sellerix.applications.entity.LoginRequestPwdDTO;
import com.sellerix.applications.entity.RedEnvelopeEntity;
import com.sellerix.applications.entity.RedPacketsEntity;
import com.sellerix.applications.entity.SearchMercRequestDTO;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.math.BigInteger;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class UtilsTest {

    @Test
    public void requestDataAndSign() throws Exception {
        SearchMercRequestDTO search = new SearchMercRequestDTO();
        search.setPhone("13800138000");
        BaseRequestBean<SearchMercRequestDTO> bean = new BaseRequestBean<>();
        bean.setCode("A0005");
        bean.setRequest(search);
        String requestData = FastJsonUtils.toJson(bean);
        // code comes before request, matching byte for byte the JSON the QR test's a0005 helper
        // builds by hand.
        assertEquals("{\"code\":\"A0005\",\"request\":{\"phone\":\"13800138000\"}}", requestData);

        byte[] digest = MessageDigest.getInstance("MD5").digest(requestData.getBytes(StandardCharsets.UTF_8));
        // %032x pads to 32 lower-case hex digits, keeping the leading zeros that BigInteger would
        // drop for a digest starting with zero bytes.
        assertEquals(String.format("%032x", new BigInteger(1, digest)), SignatureAlgorithm.getSign(requestData));

        // nPassWord keeps its case under both serialisers; a request without code has no code key
        LoginRequestPwdDTO pwd = new LoginRequestPwdDTO();
        pwd.setnPassWord("abc123");
        assertEquals("{\"code\":\"C0006\",\"request\":{\"nPassWord\":\"abc123\"}}",
                FastJsonUtils.toJson(new BaseRequestBean<>("C0006", pwd)));
        assertEquals("{\"request\":{\"nPassWord\":\"abc123\"}}", GsonUtils.toJsonString(new BaseRequestBean<>(pwd)));
    }

    @Test
    public void mobileRule() {
        // Accepted numbers are 11 digits starting with 13, 15 or 19, and both helpers must agree
        // on each one.
        for (String ok : new String[]{"13800138000", "19912345678", "15000000000"}) {
            assertTrue(ok, StringTools.isMobile(ok));
            assertTrue(ok, StringUtil.isMobile(ok));
        }
        // Rejected cases: empty, a 12 prefix, 10 digits, 12 digits, a letter and a leading space.
        for (String bad : new String[]{"", "12800138000", "1380013800", "138001380001", "1380013800a", " 13800138000"}) {
            assertFalse(bad, StringTools.isMobile(bad));
            assertFalse(bad, StringUtil.isMobile(bad));
        }
    }

    @Test
    public void intNumber() {
        assertTrue(StringUtil.isIntNumber("2"));
        // A leading minus sign is accepted.
        assertTrue(StringUtil.isIntNumber("-15"));
        assertFalse(StringUtil.isIntNumber(""));
        assertFalse(StringUtil.isIntNumber("1.5"));
        assertFalse(StringUtil.isIntNumber("v2"));
        // Eleven digits exceed the int maximum of 2147483647, so an all-digit string can still
        // fail.
        assertFalse(StringUtil.isIntNumber("99999999999"));
    }

    @Test
    public void fastJsonListIsMutableArrayListAndBeanFills() {
        String module = "[{\"id\":\"1\",\"menuNum\":\"1004\",\"menuName\":\"收款\",\"skipUrl\":\"http://a/\",\"menuImg\":\"http://i/1.png\"},"
                + "{\"id\":\"2\",\"menuNum\":\"1002\",\"menuName\":\"办卡\",\"skipUrl\":\"\",\"menuImg\":\"\"}]";
        List<HomeResponseDTO> list = FastJsonUtils.getList(module, HomeResponseDTO.class);
        // The result is a plain ArrayList, so callers may add to it and cast it as below.
        assertEquals(ArrayList.class, list.getClass());
        assertEquals("收款", list.get(0).getMenuName());
        assertEquals("1002", list.get(1).getMenuNum());
        list.add(new HomeResponseDTO());
        assertEquals(3, list.size());

        ArrayList<RedEnvelopeEntity> persons = (ArrayList<RedEnvelopeEntity>) FastJsonUtils.getList(
                "[{\"nickname\":\"张三\",\"redenvelopeMoney\":\"1.88\",\"secondsSum\":\"75\"}]", RedEnvelopeEntity.class);
        assertEquals("75", persons.get(0).getSecondsSum());

        // getBean fills id, and the extra name key does not stop the parse.
        RedPacketsEntity packets = FastJsonUtils.getBean("{\"id\":\"RP01\",\"name\":\"x\"}", RedPacketsEntity.class);
        assertEquals("RP01", packets.getId());
    }
}
