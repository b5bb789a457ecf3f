/*
 * Shows the signed-in user's account page: each time it resumes, it posts two signed requests and
 * the replies update this screen. The info reply fills the invite, balance, level and avatar
 * views. The withdrawal reply only stores figures that yjtx later sends to the withdrawal page.
 * Most click handlers open WebPageForUploadFileActivity on a server page whose query carries the
 * stored "user_phone" as loginName; the others start native screens, show a toast or log the user
 * out. The stored "verifyState" value, read in init, onResume and onActivityResult, decides
 * whether the verification row can be tapped and whether tv_verify_status shows.
 */
package com.sellerix.applications.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.sellerix.applications.BaseActivity;
import com.sellerix.applications.BaseApplication;
import com.sellerix.applications.R;
import com.sellerix.applications.config.APIConfig;
import com.sellerix.applications.entity.BaseRequestBean;
import com.sellerix.applications.entity.SearchMercRequestDTO;
import com.sellerix.applications.utils.DoubleClickExitHelper;
import com.sellerix.applications.utils.FastJsonUtils;
import com.sellerix.applications.utils.LogUtils;
import com.sellerix.applications.utils.SignatureAlgorithm;
import com.sellerix.applications.utils.ToastUtil;
import com.sellerix.applications.view.CircleImageView;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.Response;
import com.umeng.message.PushAgent;
import com.umeng.message.UTrack;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public class MyActivity extends BaseActivity {

    /**
     * Selectors passed to requestAPI and carried through the callbacks into
     * processingResponseResult as arg. Both methods branch on equality, so the two values must
     * stay distinct.
     */
    private static int REQUEST_INFO = 1;// 我的页查询
    private static int REQUEST_DRAW = 2;// 提现查询

    @BindView(R.id.tv_verify_status)
    TextView tv_verify_status;

    @BindView(R.id.authentication_layout)
    LinearLayout authentication_layout;// 实名认证栏

    @BindView(R.id.invite_code)
    TextView invite_code;

    @BindView(R.id.invite_man)
    TextView invite_man;

    @BindView(R.id.vip_level)
    TextView vip_level;

    @BindView(R.id.vip_status_icon)
    ImageView vip_status_icon;

    @BindView(R.id.avatar)
    CircleImageView avatar;

    @BindView(R.id.amount)
    TextView amount;

    @BindView(R.id.sum)
    TextView sum;

    /**
     * Takes over the back key in onKeyDown. It is created in init, so init must run before a back
     * press reaches onKeyDown.
     */
    private DoubleClickExitHelper mDoubleClickExit;

    /**
     * Cached copy of the stored "verifyState". "2" is the only value that shows tv_verify_status
     * and disables the verification row; null or any other value keeps the row enabled.
     */
    private String verifyState;
    /**
     * Last "balance" from the info reply, shown in amount. It is "0" until that reply is parsed.
     */
    private String balance = "0";
    /**
     * Both come from the withdrawal reply and are appended to the withdrawal page URL by yjtx. A
     * tap before that reply arrives sends the initial "0" for each.
     */
    private String drawBalance = "0";
    private String minDrawMoney = "0";


    /**
     * Opens the verification form only when verifyState is not "2". The form is started from the
     * parent activity with request code 265, which is the same code onActivityResult checks.
     */
    @OnClick(R.id.authentication_layout)
    public void authentication_layout(View view) { // 实名认证
        if (verifyState == null || !verifyState.equals("2")){
            Intent intent = new Intent(MyActivity.this, AuthMercInfoActivity.class);
            getParent().startActivityForResult(intent, 265);
        }
    }

    /**
     * Each page handler builds its query the same way: an empty openId, then loginName set to the
     * stored "user_phone" ("" if none). It then opens the web screen with a title and head set to
     * true.
     */
    @OnClick(R.id.my_info_layout)
    public void myInfo(View view) { // 我的信息
        Intent intent = new Intent(this, WebPageForUploadFileActivity.class);
        intent.putExtra("url", "http://www.pay-portal.example/Drpay/dragentinfo/MercInfo?" +
                "openId=&loginName=" + BaseApplication.get("user_phone", ""));
        intent.putExtra("title", "我的信息");
        intent.putExtra("head", true);
        startActivity(intent);
    }

    /**
     * Opens the order list page. Its title matches shou_kuan_ji_lu_layout's, but that handler
     * opens the quick-order list instead.
     */
    @OnClick(R.id.collection_record_layout)
    public void collRecord(View view) { // 收款记录
        Intent intent = new Intent(this, WebPageForUploadFileActivity.class);
        intent.putExtra("url", "http://www.pay-portal.example/Drpay/order/orderList?" +
                "openId=&loginName=" + BaseApplication.get("user_phone", ""));
        intent.putExtra("title", "收款记录");
        intent.putExtra("head", true);
        startActivity(intent);
    }

    @OnClick(R.id.order_layout)
    public void order_layout(View view) { // 交易
    }

    /**
     * Opens the native password screen; no query or extras are passed.
     */
    @OnClick(R.id.update_pwd_layout)
    public void setUpdate_pwd(View view) { // 修改登陆/交易密码
        Intent intent = new Intent(this, UpdatePwdActivity.class);
        startActivity(intent);
    }

    @OnClick(R.id.my_wealth_layout)
    public void myWealth(View view) { // 我的财富
        Intent intent = new Intent(this, WebPageForUploadFileActivity.class);
        intent.putExtra("url", "http://www.pay-portal.example/Drpay/shopkeeperfamily/familyList?" +
                "openId=&loginName=" + BaseApplication.get("user_phone", ""));
        intent.putExtra("title", "我的资产");
        intent.putExtra("head", true);
        startActivity(intent);
    }

    /**
     * Also appends drawBalance and minDrawMoney from the latest withdrawal reply. For example, a
     * reply with balance "12.50" and minDrawMoney "10" makes the query end in
     * "&balance=12.50&minDrawMoney=10".
     */
    @OnClick(R.id.yong_jin_ti_xian_layout)
    public void yjtx(View view) { // 佣金提现
        Intent intent = new Intent(context, WebPageForUploadFileActivity.class);
        intent.putExtra("url", "http://www.pay-portal.example/Drpay/shopkeeperfamily/draw?" +
                "openId=&loginName=" + BaseApplication.get("user_phone", "") +
                "&balance=" + drawBalance +
                "&minDrawMoney=" + minDrawMoney);
        intent.putExtra("title", "佣金提现");
        intent.putExtra("head", true);
        startActivity(intent);
    }

    @OnClick(R.id.yong_jin_ming_xi_layout)
    public void yjmx(View view) { // 佣金明细
        Intent intent = new Intent(context, WebPageForUploadFileActivity.class);
        intent.putExtra("url", "http://www.pay-portal.example/Drpay/shopkeeperfamily/earningsRecord?" +
                "openId=&loginName=" + BaseApplication.get("user_phone", ""));
        intent.putExtra("title", "佣金明细");
        intent.putExtra("head", true);
        startActivity(intent);
    }

    @OnClick(R.id.ti_xian_ming_xi_layout)
    public void txmx(View view) { // 提现明细
        Intent intent = new Intent(this, WebPageForUploadFileActivity.class);
        intent.putExtra("url", "http://www.pay-portal.example/Drpay/shopkeeperfamily/cashRecord?" +
                "openId=&loginName=" + BaseApplication.get("user_phone", ""));
        intent.putExtra("title", "提现明细");
        intent.putExtra("head", true);
        startActivity(intent);
    }

    /**
     * Only shows a short toast; no screen opens.
     */
    @OnClick(R.id.yong_jin_ji_suan_anli_layout)
    public void yjjsal(View view) { // 佣金计算案例
        ToastUtil.toastShort(context,"敬请期待！");
    }

    @OnClick(R.id.ban_ka_ji_lu_layout)
    public void ban_ka_ji_lu_layout(View view) { // 办卡记录
        Intent intent = new Intent(this, WebPageForUploadFileActivity.class);
        intent.putExtra("url", "http://www.pay-portal.example/Drpay/creditcard/CardOrder?" +
                "openId=&loginName=" + BaseApplication.get("user_phone", ""));
        intent.putExtra("title", "办卡记录");
        intent.putExtra("head", true);
        startActivity(intent);
    }

    @OnClick(R.id.shou_kuan_ji_lu_layout)
    public void shou_kuan_ji_lu_layout(View view) { // 收款记录（快捷收款详情）
        Intent intent = new Intent(this, WebPageForUploadFileActivity.class);
        intent.putExtra("url", "http://www.pay-portal.example/Drpay/order/quickorderList?" +
                "openId=&loginName=" + BaseApplication.get("user_phone", ""));
        intent.putExtra("title", "收款记录");
        intent.putExtra("head", true);
        startActivity(intent);
    }

    /**
     * Differs from the other page handlers: head is false, and an extra "vip" key is added for the
     * web screen to read.
     */
    @OnClick(R.id.head_right)
    public void vipStatusClick(View view) { // 我的页面升级为VIP
        Intent intent = new Intent(this, WebPageForUploadFileActivity.class);
        intent.putExtra("url", "http://www.pay-portal.example/Drpay/request/upgradeVIPDetails?" +
                "openId=&loginName=" + BaseApplication.get("user_phone", ""));
        intent.putExtra("title", "升级为VIP");
        intent.putExtra("head", false);
        intent.putExtra("vip", "vip");
        startActivity(intent);
    }

    @OnClick(R.id.shen_ka_jin_du_layout)
    public void shen_ka_jin_du_layout(View view) { // 申卡进度
        Intent intent = new Intent(this, WebPageForUploadFileActivity.class);
        intent.putExtra("url", "http://www.pay-portal.example/Drpay/creditcard/CardRate?" +
                "openId=&loginName=" + BaseApplication.get("user_phone", ""));
        intent.putExtra("title", "申卡进度");
        intent.putExtra("head", true);
        startActivity(intent);
    }

    @OnClick(R.id.my_team_layout)
    public void onMyTeamLayoutClick() { // 我的团队
        Intent intent = new Intent(this, WebPageForUploadFileActivity.class);
        intent.putExtra("url", "http://www.pay-portal.example/Drpay/dragentinfo/team?" +
                "openId=&loginName=" + BaseApplication.get("user_phone", ""));
        intent.putExtra("title", "我的团队");
        intent.putExtra("head", true);
        startActivity(intent);
    }

    /**
     * Sends the stored phone twice, once as phone and once as loginName.
     */
    @OnClick(R.id.credit_card_list_layout)
    public void creditCardListClick() { // 信用卡列表
        Intent intent = new Intent(this, WebPageForUploadFileActivity.class);
        intent.putExtra("url", "http://www.pay-portal.example/Drpay/request/getCreditCardList?" + "openId=&phone=" + BaseApplication.get("user_phone", "") +
                "&loginName=" + BaseApplication.get("user_phone", ""));
        intent.putExtra("title", "信用卡");
        intent.putExtra("head", true);
        startActivity(intent);
    }

    /**
     * Logs out. It asks the push service to drop the alias tied to the stored phone, clears the
     * stored password, calls finishAllActivity and then opens the login screen.
     */
    @OnClick(R.id.exit)
    public void exit(View view) { // 安全退出
        // umeng
        PushAgent.getInstance(MyActivity.this).deleteAlias(BaseApplication.get("user_phone",""), APIConfig.UMENG_PUSH_ALIAS_TYPE, new UTrack.ICallBack() {
            @Override
            public void onMessage(boolean isSuccess, String message) {
                LogUtils.i(TAG, "umeng push deleteAlias：" + isSuccess + " * message：" + message);
            }
        });

        BaseApplication.set("user_password", null);
        BaseApplication.finishAllActivity();
        Intent intent = new Intent(MyActivity.this, LoginNewActivity.class);
        startActivity(intent);
    }

    /**
     * Both requests fire on every resume, so coming back from any page refreshes the figures.
     * verifyState is read again from storage each time, so a value stored while another screen was
     * in front takes effect here.
     */
    @Override
    protected void onResume() {
        super.onResume();
        requestAPI(REQUEST_INFO);
        requestAPI(REQUEST_DRAW);

        /**根据是否实名认证更换点击状态*/
        verifyState = BaseApplication.get("verifyState", null);
        // The same check and view changes appear in init. Both branches set visibility and enabled
        // state, so a value that changes in either direction is reflected. INVISIBLE keeps the
        // label's space in the layout.
        if (verifyState != null && verifyState.equals("2")) {
            tv_verify_status.setVisibility(View.VISIBLE);
            authentication_layout.setEnabled(false);
        }else {
            tv_verify_status.setVisibility(View.INVISIBLE);
            authentication_layout.setEnabled(true);
        }
    }

    /**
     * Layout whose ids the binding class looks up. Every bound id must exist in it, or binding
     * throws.
     */
    @Override
    public int getContentView() {
        return R.layout.activity_my;
    }

    /**
     * Creates the back-key helper and applies the initial verification-row state from storage.
     * onResume repeats the row update, together with the requests, each time the page returns.
     */
    @Override
    public void init(Bundle savedInstanceState) {
        verifyState = BaseApplication.get("verifyState", null);

        mDoubleClickExit = new DoubleClickExitHelper(this);
        if (verifyState != null && verifyState.equals("2")) {
            tv_verify_status.setVisibility(View.VISIBLE);
            authentication_layout.setEnabled(false);
        } else {
            tv_verify_status.setVisibility(View.INVISIBLE);
            authentication_layout.setEnabled(true);
        }
    }

    /**
     * Reacts only to code 265 with RESULT_OK. Here verifyState defaults to "" when nothing is
     * stored. This path can only disable the row; any value other than "2" leaves the views as
     * they were.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == 265 && resultCode == Activity.RESULT_OK) {
            verifyState = BaseApplication.get("verifyState", "");
            if (verifyState != null && verifyState.equals("2")) {
                tv_verify_status.setVisibility(View.VISIBLE);
                authentication_layout.setEnabled(false);
            }
        }
    }

    @Override
    public boolean filter() {
        return false;
    }

    /**
     * Builds the form for the selected request. requestData is the JSON of a BaseRequestBean whose
     * code is "A0005" for the info lookup or "B0037" for the withdrawal data. unitType is
     * "android", and sign is SignatureAlgorithm's result over that same JSON string, so
     * requestData and sign must both come from one paramsString.
     */
    @Override
    public void requestAPI(int arg, String... strings) {
        // Replaced on each call, so the second call made in onResume starts from an empty map
        // rather than adding to the first call's entries.
        paramsMap = new HashMap<>();
        if (arg == REQUEST_INFO) {
            /**Request START*/
            SearchMercRequestDTO searchMercRequestDTO = new SearchMercRequestDTO();
            searchMercRequestDTO.setPhone(BaseApplication.get("user_phone", ""));

            BaseRequestBean<SearchMercRequestDTO> baseRequestBean = new BaseRequestBean<>();
            // The info request wraps a SearchMercRequestDTO holding only the phone; the withdrawal
            // request below sends a plain map with the same phone.
            baseRequestBean.setCode("A0005");
            baseRequestBean.setRequest(searchMercRequestDTO);

            paramsString = FastJsonUtils.toJson(baseRequestBean);
            /**Request END*/

            paramsMap.put("requestData", paramsString);
            paramsMap.put("unitType", "android");
            paramsMap.put("sign", SignatureAlgorithm.getSign(paramsString));
        } else if (arg == REQUEST_DRAW) {
            /**Request START*/
            Map<String, String> map = new HashMap<>();
            map.put("phone", BaseApplication.get("user_phone", ""));

            BaseRequestBean<Map<String, String>> baseRequestBean = new BaseRequestBean<>();
            baseRequestBean.setCode("B0037");
            baseRequestBean.setRequest(map);

            paramsString = FastJsonUtils.toJson(baseRequestBean);
            /**Request END*/

            paramsMap.put("requestData", paramsString);
            paramsMap.put("unitType", "android");
            paramsMap.put("sign", SignatureAlgorithm.getSign(paramsString));
        }
        LogUtils.i(TAG, "paramsString------" + paramsString);

        LogUtils.i(TAG, "参数：" + paramsMap.toString());
        // Posts the form tagged with this activity. The callbacks capture arg, so each reply is
        // handled as the request that sent it, even though the two calls from onResume are in
        // flight together. Success hides loading and passes the body to preprocessResponseResult;
        // an error hides loading and calls requestFailure.
        OkGo.<String>post("http://www.pay-portal.example:9005/bright_apps/main.action")
                .tag(this)
                .params(paramsMap)
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        LogUtils.i(TAG, "onSuccess:" + response.body());
                        hideLoading();
                        preprocessResponseResult(arg, response.body());
                    }

                    @Override
                    public void onError(Response<String> response) {
                        super.onError(response);
                        LogUtils.i(TAG, "onError:" + response.body());
                        hideLoading();
                        requestFailure();
                    }
                });
    }

    /**
     * Both replies nest their data under "response". getString throws when a key is absent, and
     * the single catch then skips every step after the failing one. For example, an info reply
     * without "headImgUrl" still fills the texts and level, but leaves the avatar unchanged and
     * skips the "mercSts" check.
     */
    @Override
    public void processingResponseResult(int arg, JSONObject jsonObject, String... strings) {
        JSONObject response;
        try {
            if (arg == REQUEST_INFO) {
                response = jsonObject.getJSONObject("response");
                invite_code.setText(response.getString("invitecode"));
                invite_man.setText(response.getString("parentAgentName"));
                balance = response.getString("balance");
                amount.setText(balance);
                sum.setText(response.getString("inSum"));

                // A level containing "普通" gets the unvip icon and any other non-null level gets
                // the vip icon. The label is hidden only when the level is null.
                String level = response.getString("agentTypeName");
                vip_level.setVisibility(View.VISIBLE);
                vip_level.setText(response.getString("agentTypeName"));
                if (level != null && level.contains("普通")) {
                    vip_status_icon.setImageResource(R.drawable.unvip);
                } else if (level != null) {
                    vip_status_icon.setImageResource(R.drawable.vip);
                } else {
                    vip_level.setVisibility(View.GONE);
                }

                String headImgUrl = response.getString("headImgUrl");
                // An empty URL falls back to the launcher icon; otherwise Glide loads the image
                // into avatar.
                if (!TextUtils.isEmpty(headImgUrl)) {
                    Glide.with(this).load(headImgUrl).into(avatar);
                } else {
                    avatar.setImageResource(R.mipmap.ic_launcher);
                }

                // onResume asks for this reply on every return, so while the status stays "70" the
                // recertify screen opens again each time this page comes back into view. The
                // reply's "retMessage" is passed along as "reason".
                String mercSts = response.getString("mercSts");
                if (mercSts != null && mercSts.equals("70")) {
                    // 审核状态值为70，进入审核失败页进行重新审核
                    String retMessage = response.getString("retMessage");
                    Intent intent = new Intent(context, RecertifyInfoActivity.class);
                    intent.putExtra("reason", retMessage);
                    startActivity(intent);
                }
            } else if (arg == REQUEST_DRAW) {
                response = jsonObject.getJSONObject("response");
                drawBalance = response.getString("balance");
                minDrawMoney = response.getString("minDrawMoney");
            }

        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * A back press goes to the double-click helper, and its return value is passed on as the
     * result. Other keys get the default handling.
     */
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            return mDoubleClickExit.onKeyDown(keyCode, event);
        } else {
            return super.onKeyDown(keyCode, event);
        }
    }
}
