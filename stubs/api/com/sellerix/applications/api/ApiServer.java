// Stand-in for the app's backend server: answers /bright_apps/main.action and the version check from in-memory state.
package com.sellerix.applications.api;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.OutputStream;
import java.math.BigInteger;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.ArrayList;
import java.util.Base64;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Random;
import java.util.UUID;

public class ApiServer {

    public static final int PORT = 9005;
    public static final String BASE = "http://www.server.example:9005/bright_apps/";
    public static final String VERSION_PATH = "/bright_apps/version.action";

    private static ApiServer running;

    private static final Gson GSON = new GsonBuilder().disableHtmlEscaping().create();
    private static final byte[] PNG = Base64.getDecoder().decode(
            "iVBORw0KGgoAAAANSUhEUgAAAAEAAAABCAYAAAAfFcSJAAAADUlEQVR42mP8z8BQDwAEhQGAhKmMIQAAAABJRU5ErkJggg==");
    private static final byte[] APK = "update package".getBytes(StandardCharsets.UTF_8);

    // {code, name, cityCode, cityName, ...}
    private static final String[][] PROVINCES = {
            {"110000", "北京市", "110100", "北京市"},
            {"310000", "上海市", "310100", "上海市"},
            {"440000", "广东省", "440100", "广州市", "440300", "深圳市"},
            {"330000", "浙江省", "330100", "杭州市", "330200", "宁波市"}};
    private static final String[][] BANKS = {
            {"102", "中国工商银行"}, {"103", "中国农业银行"}, {"104", "中国银行"}, {"105", "中国建设银行"}, {"308", "招商银行"}};
    // company type -> {group, categoryCode, name, categoryCode, name, ...}
    private static final Map<String, String[][]> INDUSTRIES = new HashMap<>();
    static {
        INDUSTRIES.put("个体工商户", new String[][]{
                {"餐饮", "5812", "餐馆", "5814", "快餐店"},
                {"零售", "5411", "便利店", "5499", "食品店"}});
        INDUSTRIES.put("企业用户", new String[][]{
                {"批发", "5045", "电脑设备", "5137", "服装批发"},
                {"服务", "7011", "酒店住宿", "7230", "美容美发"}});
    }
    private static final String[][] LIQUIDATION = {{"1", "T+1"}, {"0", "D+0"}};
    private static final String[][] POS = {
            {"SN10001", "示例终端厂", "P100"}, {"SN10002", "示例终端厂", "P200"}, {"SN20001", "样例设备厂", "M10"}};
    private static final String RED_ID = "1001";
    private static final String[] RED_AMOUNTS = {"1.88", "0.66", "5.20", "2.00", "0.88"};

    static class User {
        String phone, password, code, agentNum, verifyState = "1";
        User inviter;
        double balance;
        boolean redOpened, resetAllowed;
        final Map<String, String> merc = new LinkedHashMap<>();
        final Map<String, String> images = new HashMap<>();
    }

    private HttpServer server;
    private final Random random = new Random();
    private final Map<String, User> users = new LinkedHashMap<>();
    private final Map<String, String> sessions = new HashMap<>();
    private final Map<String, String> sms = new HashMap<>();
    private final Map<String, String> lastSms = new HashMap<>();
    private final List<String[]> grabs = new ArrayList<>();
    private String lastLogin, nextCode, nextReply;
    private int redLeft, versionCode, updateFlag;

    public static synchronized ApiServer start() {
        if (running == null) {
            ApiServer api = new ApiServer();
            api.reset();
            try {
                api.server = HttpServer.create(new InetSocketAddress("127.0.0.1", PORT), 0);
            } catch (IOException e) {
                throw new IllegalStateException(e);
            }
            api.server.createContext("/", api::handle);
            api.server.start();
            running = api;
        }
        return running;
    }

    public static void main(String[] args) {
        start();
        System.out.println("后台已启动 http://127.0.0.1:" + PORT + "  账号 13800000000 / 123456, 邀请码 AB123");
    }

    public synchronized void reset() {
        users.clear();
        sessions.clear();
        sms.clear();
        lastSms.clear();
        grabs.clear();
        lastLogin = null;
        nextCode = null;
        User boss = addUser("13900000000", "123456", "CD456", null);
        boss.verifyState = "2";
        boss.merc.put("settleName", "王经理");
        addUser("13800000000", "123456", "AB123", boss);
        long now = System.currentTimeMillis();
        grabs.add(new String[]{"王*", "2.00", String.valueOf(now - 3600_000)});
        grabs.add(new String[]{"", "0.66", String.valueOf(now - 120_000)});
        redLeft = RED_AMOUNTS.length;
        versionCode = 1;
        updateFlag = 0;
    }

    public synchronized void setVersion(int versionCode, int updateFlag) {
        this.versionCode = versionCode;
        this.updateFlag = updateFlag;
    }

    /** Answers the next request with this code with the given JSON body, as a faulty backend would. */
    public synchronized void replyNext(String code, String body) {
        nextCode = code;
        nextReply = body;
    }

    public synchronized String lastSmsCode(String phone) {
        return lastSms.get(phone);
    }

    public synchronized String image(String phone, String action) {
        User u = users.get(phone);
        return u == null ? null : u.images.get(action);
    }

    /** Gives the user merchant data as A0005 returns it (settleName, cardNo, mercSts, retMessage, ...); C0003 reads vipLevel. */
    public synchronized void merchant(String phone, String... keyValues) {
        for (int i = 0; i < keyValues.length; i += 2) {
            users.get(phone).merc.put(keyValues[i], keyValues[i + 1]);
        }
    }

    private User addUser(String phone, String password, String code, User inviter) {
        User u = new User();
        u.phone = phone;
        u.password = password;
        u.code = code;
        u.inviter = inviter;
        u.agentNum = String.valueOf(880000 + users.size());
        users.put(phone, u);
        return u;
    }

    private User byCode(String code) {
        for (User u : users.values()) {
            if (u.code.equals(code)) {
                return u;
            }
        }
        return null;
    }

    private void handle(HttpExchange ex) throws IOException {
        String path = ex.getRequestURI().getPath();
        if (path.startsWith("/bright_apps/download/")) {
            send(ex, 200, "application/vnd.android.package-archive", APK);
            return;
        }
        if (path.startsWith("/bright_apps/img/")) {
            send(ex, 200, "image/png", PNG);
            return;
        }
        if (!path.equals("/bright_apps/main.action") && !path.equals(VERSION_PATH)) {
            send(ex, 404, "text/plain", "not found".getBytes(StandardCharsets.UTF_8));
            return;
        }
        Map<String, String> form = new HashMap<>();
        parseForm(ex.getRequestURI().getRawQuery(), form);
        parseForm(new String(ex.getRequestBody().readAllBytes(), StandardCharsets.UTF_8), form);
        String cookie = ex.getRequestHeaders().getFirst("Cookie");
        String sid = null;
        if (cookie != null) {
            for (String c : cookie.split(";")) {
                if (c.trim().startsWith("JSESSIONID=")) {
                    sid = c.trim().substring("JSESSIONID=".length());
                }
            }
        }
        Map<String, Object> out;
        synchronized (this) {
            out = path.equals(VERSION_PATH) || signed(form) ? answer(form.get("requestData"), sid)
                    : fail("9997", "签名错误");
            if (out.containsKey("session")) {
                String id = UUID.randomUUID().toString().replace("-", "");
                sessions.put(id, (String) out.remove("session"));
                ex.getResponseHeaders().add("Set-Cookie", "JSESSIONID=" + id + "; Path=/");
            }
        }
        send(ex, 200, "application/json;charset=UTF-8", GSON.toJson(out).getBytes(StandardCharsets.UTF_8));
    }

    private static void parseForm(String s, Map<String, String> form) {
        if (s == null || s.isEmpty()) {
            return;
        }
        for (String pair : s.split("&")) {
            int i = pair.indexOf('=');
            if (i > 0) {
                form.put(URLDecoder.decode(pair.substring(0, i), StandardCharsets.UTF_8),
                        URLDecoder.decode(pair.substring(i + 1), StandardCharsets.UTF_8));
            }
        }
    }

    /** The sign field is the MD5 hex of requestData, hashed as the app hashes it. */
    private static boolean signed(Map<String, String> form) {
        try {
            byte[] md5 = MessageDigest.getInstance("MD5").digest(String.valueOf(form.get("requestData")).getBytes());
            return String.format("%032x", new BigInteger(1, md5)).equalsIgnoreCase(form.get("sign"));
        } catch (NoSuchAlgorithmException e) {
            throw new IllegalStateException(e);
        }
    }

    private static void send(HttpExchange ex, int status, String type, byte[] body) throws IOException {
        ex.getResponseHeaders().set("Content-Type", type);
        ex.sendResponseHeaders(status, body.length);
        try (OutputStream os = ex.getResponseBody()) {
            os.write(body);
        }
    }

    private static String str(JsonObject o, String key) {
        JsonElement e = o.get(key);
        return e == null || e.isJsonNull() ? null : e.getAsString();
    }

    private static boolean empty(String s) {
        return s == null || s.isEmpty();
    }

    private static Map<String, Object> reply(String code, String msg, Object response) {
        Map<String, Object> m = new LinkedHashMap<>();
        m.put("code", code);
        m.put("msg", msg);
        m.put("response", response == null ? new LinkedHashMap<>() : response);
        return m;
    }

    private static Map<String, Object> ok(Object response) {
        return reply("0000", "成功", response);
    }

    private static Map<String, Object> fail(String code, String msg) {
        return reply(code, msg, null);
    }

    private static Map<String, Object> map(Object... kv) {
        Map<String, Object> m = new LinkedHashMap<>();
        for (int i = 0; i < kv.length; i += 2) {
            m.put((String) kv[i], kv[i + 1]);
        }
        return m;
    }

    private static Map<String, Object> list(List<?> items) {
        return map("list", items);
    }

    private String newSms(String phone, String type) {
        String code = String.format("%06d", random.nextInt(1_000_000));
        sms.put(phone + "|" + type, code);
        lastSms.put(phone, code);
        System.out.println("短信验证码 " + phone + ": " + code);
        return code;
    }

    private boolean smsOk(String phone, String type, String code) {
        return code != null && code.equals(sms.get(phone + "|" + type));
    }

    private Map<String, Object> loginReply(User u) {
        lastLogin = u.phone;
        Map<String, Object> r = map("verifyState", u.verifyState, "invitecode", u.code, "agentNumO", u.agentNum);
        if (u.inviter != null) {
            r.put("invitecodeParent", u.inviter.code);
        }
        Map<String, Object> m = ok(r);
        m.put("session", u.phone);
        return m;
    }

    private static String money(double d) {
        return String.format("%.2f", d);
    }

    private static String[] province(String code) {
        for (String[] p : PROVINCES) {
            if (p[0].equals(code)) {
                return p;
            }
        }
        return null;
    }

    private static String cityName(String code) {
        for (String[] p : PROVINCES) {
            for (int i = 2; i < p.length; i += 2) {
                if (p[i].equals(code)) {
                    return p[i + 1];
                }
            }
        }
        return null;
    }

    private static void putName(Map<String, String> m, String key, String value) {
        if (!empty(value)) {
            m.put(key, value);
        }
    }

    private Map<String, Object> answer(String requestData, String sid) {
        JsonObject data;
        try {
            data = JsonParser.parseString(requestData).getAsJsonObject();
        } catch (RuntimeException e) {
            return fail("9999", "请求数据格式错误");
        }
        JsonObject req = data.has("request") && data.get("request").isJsonObject()
                ? data.getAsJsonObject("request") : new JsonObject();
        String code = str(data, "code");
        if (code != null && code.equals(nextCode)) {
            nextCode = null;
            return GSON.fromJson(nextReply, Map.class);
        }
        String phone = str(req, "phone");
        User me = sessions.containsKey(sid) ? users.get(sessions.get(sid)) : users.get(lastLogin);
        if (code == null) {
            if ("clear_type".equals(str(req, "type"))) {
                List<Object> l = new ArrayList<>();
                for (String[] t : LIQUIDATION) {
                    l.add(map("key", t[0], "value", t[1]));
                }
                return ok(list(l));
            }
            if (req.has("posnum")) {
                List<Object> l = new ArrayList<>();
                for (String[] p : POS) {
                    if (p[0].contains(str(req, "posnum").toUpperCase())) {
                        l.add(map("posnum", p[0], "vendorName", p[1], "posModel", p[2]));
                    }
                }
                return ok(list(l));
            }
            return fail("9998", "未知请求");
        }
        switch (code) {
            case "Q0100":
                return ok(map("url", BASE + "download/app-release.apk", "version", versionCode + ".0",
                        "versionId", String.valueOf(versionCode), "updateFlag", updateFlag,
                        "content", "1.优化使用体验\n2.修复已知问题"));
            case "C0001": {
                User u = users.get(str(req, "username"));
                if (u == null) {
                    return fail("1001", "用户不存在");
                }
                if (u.password == null || !u.password.equals(str(req, "password"))) {
                    return fail("1002", "密码错误");
                }
                return loginReply(u);
            }
            case "C0005": {
                String p = str(req, "username");
                if (!users.containsKey(p)) {
                    return fail("1001", "用户不存在");
                }
                if (!smsOk(p, "1", str(req, "captcha"))) {
                    return fail("1003", "验证码错误");
                }
                sms.remove(p + "|1");
                return loginReply(users.get(p));
            }
            case "C0006":
            case "C0002": {
                if (me == null) {
                    return fail("0002", "会话失效，请重新登录");
                }
                String np = str(req, "nPassWord");
                if (empty(np)) {
                    return fail("1004", "新密码不能为空");
                }
                if (code.equals("C0002") && !me.password.equals(str(req, "oPassWord"))) {
                    return fail("1002", "原密码错误");
                }
                me.password = np;
                return reply("0000", "密码修改成功", null);
            }
            case "C0008": {
                if (!users.containsKey(phone)) {
                    return fail("1001", "用户不存在");
                }
                if (!smsOk(phone, "0", str(req, "captcha"))) {
                    return fail("1003", "验证码错误");
                }
                sms.remove(phone + "|0");
                users.get(phone).resetAllowed = true;
                return ok(null);
            }
            case "C0009": {
                User u = users.get(phone);
                if (u == null || !u.resetAllowed) {
                    return fail("1005", "请先验证短信验证码");
                }
                u.resetAllowed = false;
                u.password = str(req, "nPassWord");
                return reply("0000", "密码修改成功", null);
            }
            case "B0001": {
                String mobile = str(req, "mobile");
                if (empty(mobile)) {
                    return fail("1006", "手机号不能为空");
                }
                String type = req.has("type") ? str(req, "type") : req.has("inviteCode") ? "reg" : "0";
                if (type.equals("reg")) {
                    if (users.containsKey(mobile)) {
                        return fail("1007", "该手机号已注册");
                    }
                    if (byCode(str(req, "inviteCode")) == null) {
                        return fail("1008", "邀请码不存在");
                    }
                } else if (!users.containsKey(mobile)) {
                    return fail("1001", "该手机号未注册");
                }
                newSms(mobile, type);
                return reply("0000", "验证码已发送", null);
            }
            case "B0019": {
                User inviter = byCode(str(req, "invitecode"));
                if (users.containsKey(phone)) {
                    return fail("1007", "该手机号已注册");
                }
                if (inviter == null) {
                    return fail("1008", "邀请码不存在");
                }
                if (!smsOk(phone, "reg", str(req, "captcha"))) {
                    return fail("1003", "验证码错误");
                }
                sms.remove(phone + "|reg");
                String own;
                do {
                    own = "";
                    for (int i = 0; i < 5; i++) {
                        own += "ABCDEFGHJKLMNPQRSTUVWXYZ23456789".charAt(random.nextInt(32));
                    }
                } while (byCode(own) != null);
                addUser(phone, str(req, "password"), own, inviter);
                return reply("0000", "注册成功", null);
            }
            case "B0075": {
                User u = byCode(str(req, "inviteCode"));
                return u == null ? fail("1008", "邀请码不存在") : ok(map("phone", u.phone));
            }
        }
        // the remaining commands concern the logged-in user, named by the request's phone or the session
        User u = users.containsKey(phone) ? users.get(phone) : me;
        if (u == null && (!code.startsWith("A") || code.equals("A0005"))) {
            return fail("0002", "会话失效，请重新登录");
        }
        switch (code) {
            case "C0003": {
                String web = "http://www.pay-host.example/Drpay/";
                String img = "http://www.pay-host.example:9005/bright_apps/img/";
                List<Object> m1 = new ArrayList<>();
                m1.add(map("id", "1", "menuNum", "1002", "menuName", "信用卡申请", "menuImg", img + "m1.png",
                        "skipUrl", web + "request/getCreditCardList?openId=&loginName="));
                m1.add(map("id", "2", "menuNum", "1004", "menuName", "新手指南", "menuImg", img + "m2.png",
                        "skipUrl", web + "jsp/guide.jsp"));
                m1.add(map("id", "3", "menuNum", "1005", "menuName", "邀请好友", "menuImg", img + "m3.png",
                        "skipUrl", web + "dragentinfo/share?openId=&loginName="));
                m1.add(map("id", "4", "menuNum", "1003", "menuName", "贷款服务", "menuImg", img + "m4.png",
                        "skipUrl", ""));
                List<Object> m2 = new ArrayList<>();
                m2.add(map("id", "5", "menuNum", "1002", "menuName", "积分兑换", "menuImg", img + "m5.png",
                        "skipUrl", web + "valueAdded/points?openId=&loginName="));
                m2.add(map("id", "6", "menuNum", "1003", "menuName", "保险服务", "menuImg", img + "m6.png",
                        "skipUrl", ""));
                List<Object> top = new ArrayList<>();
                top.add(map("menuImg", img + "b1.png", "skipUrl", web + "jsp/banner1.jsp?loginName="));
                top.add(map("menuImg", img + "b2.png", "skipUrl", web + "jsp/banner2.jsp?loginName="));
                return ok(map("module1", m1, "module2", m2, "top", top,
                        "content", "<font color='#ff0000'>公告：</font>欢迎使用，实名认证后即可收款。",
                        "phone", u.phone, "vipLevel", u.merc.getOrDefault("vipLevel", "普通会员")));
            }
            case "B0037":
                return ok(map("balance", money(u.balance), "minDrawMoney", "10.00"));
            case "B0038":
                return ok(map("mobile", "400-800-0000", "phone", "010-80000000", "qq", "800000000",
                        "serviceDay", "周一至周日 9:00-18:00", "address", "北京市朝阳区示例路1号"));
            case "B0044": {
                if (u.redOpened || redLeft == 0) {
                    return ok(null);
                }
                long now = System.currentTimeMillis();
                List<Object> people = new ArrayList<>();
                for (int i = grabs.size() - 1; i >= 0; i--) {
                    String[] g = grabs.get(i);
                    people.add(map("nickname", g[0], "redenvelopeMoney", g[1],
                            "secondsSum", String.valueOf((now - Long.parseLong(g[2])) / 1000)));
                }
                return ok(map("redPackets", map("id", RED_ID), "getPersonlist", people));
            }
            case "B0042": {
                if (u.redOpened || redLeft == 0 || !RED_ID.equals(str(req, "activityId"))) {
                    return fail("A0091", "手慢了，红包派送完了！");
                }
                String amount = RED_AMOUNTS[RED_AMOUNTS.length - redLeft--];
                u.redOpened = true;
                u.balance += Double.parseDouble(amount);
                grabs.add(new String[]{u.phone.substring(0, 3) + "****" + u.phone.substring(7), amount,
                        String.valueOf(System.currentTimeMillis())});
                return ok(map("redenvelopeMoney", amount));
            }
            case "B0004":
                u.images.put(str(req, "action"), str(req, "base64"));
                return reply("0000", "上传成功", null);
            case "B0002": {
                if (!smsOk(u.phone, "0", str(req, "captcha"))) {
                    return fail("1003", "验证码错误");
                }
                sms.remove(u.phone + "|0");
                String[] pc = String.valueOf(str(req, "bankProvinceCity")).split("-");
                String[] p = province(pc[0]);
                putName(u.merc, "settleName", str(req, "settleName"));
                putName(u.merc, "crpIdNo", str(req, "crpIdNo"));
                putName(u.merc, "cardNo", str(req, "cardNo"));
                putName(u.merc, "ylPhone", str(req, "ylphone"));
                putName(u.merc, "bankpro", p == null ? null : p[1]);
                putName(u.merc, "bankcity", pc.length > 1 ? cityName(pc[1]) : null);
                putName(u.merc, "headquartersbank", str(req, "headquartersbank"));
                putName(u.merc, "branchName", str(req, "branchName"));
                return ok(null);
            }
            case "B0005": {
                String[] pcc = String.valueOf(str(req, "provinceCityCounty")).split("-");
                String[] p = province(pcc[0]);
                putName(u.merc, "proName", p == null ? null : p[1]);
                putName(u.merc, "cityName", pcc.length > 1 ? cityName(pcc[1]) : null);
                String category = str(req, "categoryCode");
                for (Map.Entry<String, String[][]> e : INDUSTRIES.entrySet()) {
                    for (String[] g : e.getValue()) {
                        for (int i = 1; i < g.length; i += 2) {
                            if (g[i].equals(category)) {
                                u.merc.put("categoryName1", e.getKey());
                            }
                        }
                    }
                }
                putName(u.merc, "categoryName2", str(req, "mainbusiness"));
                putName(u.merc, "payName", str(req, "agentName"));
                putName(u.merc, "address", str(req, "busAddr"));
                u.verifyState = "2";
                return ok(null);
            }
            case "A0005": {
                Map<String, Object> r = map("invitecode", u.code,
                        "parentAgentName", u.inviter == null ? ""
                                : u.inviter.merc.getOrDefault("settleName", u.inviter.phone),
                        "balance", money(u.balance), "inSum", money(u.balance), "agentTypeName", "普通用户",
                        "headImgUrl", "", "mercSts", "", "retMessage", "", "verifyState", u.verifyState);
                r.putAll(u.merc);
                return ok(r);
            }
            case "A0001": {
                List<Object> l = new ArrayList<>();
                for (String[] b : BANKS) {
                    l.add(map("bankid", b[0], "bankname", b[1]));
                }
                return ok(list(l));
            }
            case "A0002": {
                List<Object> l = new ArrayList<>();
                for (String[] p : PROVINCES) {
                    l.add(map("provinceCode", p[0], "provinceName", p[1]));
                }
                return ok(list(l));
            }
            case "A0003": {
                List<Object> l = new ArrayList<>();
                String[] p = province(str(req, "provinceCode"));
                for (int i = 2; p != null && i < p.length; i += 2) {
                    l.add(map("cityCode", p[i], "name", p[i + 1]));
                }
                return ok(list(l));
            }
            case "A0006": {
                List<Object> l = new ArrayList<>();
                for (String[] g : INDUSTRIES.getOrDefault(str(req, "categoryLevel1"), new String[0][])) {
                    List<Object> right = new ArrayList<>();
                    for (int i = 1; i < g.length; i += 2) {
                        right.add(map("categoryCode", g[i], "name", g[i + 1]));
                    }
                    l.add(map("name", g[0], "list", right));
                }
                return ok(list(l));
            }
            case "A0007": {
                String city = str(req, "citycode");
                String bank = str(req, "mainbank");
                List<Object> l = new ArrayList<>();
                for (String[] b : BANKS) {
                    for (String[] p : PROVINCES) {
                        for (int i = 2; i < p.length; i += 2) {
                            if ((bank == null || bank.equals(b[0])) && (city == null || city.equals(p[i]))) {
                                l.add(map("name", b[1] + p[i + 1] + "分行", "alliedBankCode", b[0] + p[i] + "001"));
                                l.add(map("name", b[1] + p[i + 1] + "营业部", "alliedBankCode", b[0] + p[i] + "002"));
                            }
                        }
                    }
                }
                Map<String, Object> m = ok(map("code", "0000"));
                m.put("data", l);
                return m;
            }
        }
        return fail("9998", "未知请求");
    }
}
