/*
 * Shows a splash layout for two seconds, then either opens the login screen or logs in again with
 * a phone number and password stored through BaseApplication. When both values are stored, toMain
 * posts them as a signed form request. The reply goes through preprocessResponseResult, then
 * handleErrorSituations, then processingResponseResult, which saves profile values, saves the
 * credentials again, registers a push alias and opens MainNewActivity. An empty body, unparsable
 * JSON, a non-success code or a network error each end in requestFailure, which shows a toast and
 * falls back to login.
 */
package com.sellerix.applications;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.support.v7.app.AppCompatActivity;
import android.text.TextUtils;
import android.view.KeyEvent;

import com.sellerix.applications.activity.LoginNewActivity;
import com.sellerix.applications.config.APIConfig;
import com.sellerix.applications.entity.BaseRequestBean;
import com.sellerix.applications.entity.LoginRequestPwdDTO;
import com.sellerix.applications.utils.GsonUtils;
import com.sellerix.applications.utils.LogUtils;
import com.sellerix.applications.utils.SignatureAlgorithm;
import com.sellerix.applications.utils.ToastUtil;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.Response;
import com.umeng.message.PushAgent;
import com.umeng.message.UTrack;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public class LauncherActivity extends AppCompatActivity {

    /**
     * Log tag for LogUtils, taken from the runtime class's simple name.
     */
    private String TAG = getClass().getSimpleName();
    private Context context;
    /**
     * Loaded in jump and read later by toMain and saveLoginPreference, so jump must run before
     * either of them.
     */
    private String phone;
    private String pwd ;
    /**
     * Splash delay in milliseconds before jump runs.
     */
    private int INTERVAL = 2000;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_launcher);
        context = this;
        // The Handler is created on the UI thread, so jump also runs there once INTERVAL has
        // passed.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                jump();
            }
        }, INTERVAL);
    }

    private void jump() {
        phone = BaseApplication.get("user_phone", null);
        pwd =  BaseApplication.get("user_password", null);
        // TextUtils.isEmpty treats null and "" alike, so a missing key (default null) or an empty
        // value sends the user to login; both values must be present to try the automatic login.
        if (!TextUtils.isEmpty(phone) && !TextUtils.isEmpty(pwd)) {
            toMain();
        } else {
            toLogin();
        }
    }

    private void toLogin() {
        Intent intent = new Intent(this, LoginNewActivity.class);
        startActivity(intent);
        // Finishing here removes the splash from the back stack, so pressing back on the login
        // screen does not return to it.
        finish();
    }

    private void toMain() {
        Map<String, String> paramsMap = new HashMap<>();
        String url = "http://www.api-server.example:9005/bright_apps/main.action";
        LoginRequestPwdDTO loginRequestBean = new LoginRequestPwdDTO();
        loginRequestBean.setUsername(phone);
        loginRequestBean.setPassword(pwd);
        // Wraps the credentials in a BaseRequestBean envelope together with a fixed code string
        // before serialising.
        BaseRequestBean<LoginRequestPwdDTO> baseRequestBean = new BaseRequestBean<>("C0001", loginRequestBean);
        String requestData = GsonUtils.toJsonString(baseRequestBean);
        // The signature is computed from this exact JSON string, so any change to requestData has
        // to happen before this line or the pair sent will not match.
        String sign = SignatureAlgorithm.getSign(requestData);
        paramsMap.put("requestData",requestData);
        paramsMap.put("sign",sign);
        paramsMap.put("unitType", "android");
        LogUtils.i(TAG,"url:"+url);

        //模式单个请求
        OkGo.<String>post(url)
                .tag(this)
                .params(paramsMap)
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        LogUtils.i(TAG, "onSuccess:" + response.body());
                        // The body can be null or empty here; preprocessResponseResult turns that
                        // into requestFailure.
                        preprocessResponseResult(response.body());
                    }
                    @Override
                    public void onError(Response<String> response) {
                        super.onError(response);
                        LogUtils.i(TAG, "onError:" + response.body());
                        requestFailure();
                    }
                });
    }

    /**
     * Parses the raw body and passes errorSituations through unchanged. For example, "" goes
     * straight to requestFailure, and "abc" throws JSONException, which is caught and also leads
     * to requestFailure.
     */
    public void preprocessResponseResult(String response, String... errorSituations) {
        if (TextUtils.isEmpty(response)) {
            requestFailure();
        } else {
            try {
                JSONObject responseJSONObject = new JSONObject(response);
                if (responseJSONObject != null) {
                    handleErrorSituations(responseJSONObject, errorSituations);
                } else {
                    requestFailure();
                }
            } catch (JSONException ex) {
                ex.printStackTrace();
                requestFailure();
            }
        }
    }

    /**
     * getString throws when "code" is absent, and that also ends in requestFailure. A code of
     * "0000" or an empty code continues to processing. Any other code, such as "1001", shows the
     * server's "msg" and then the generic failure toast. If "msg" is missing, only the generic
     * toast appears.
     */
    public void handleErrorSituations(JSONObject jsonObject, String... errorSituations) {
        try {
            String code = jsonObject.getString("code") ;
            if (!TextUtils.isEmpty(code) && !code.equals("0000")) {
                String msg = jsonObject.getString("msg");
                ToastUtil.toastLong(context,msg);
                requestFailure();
            }else {
                processingResponseResult(jsonObject, errorSituations);
            }
        } catch (JSONException ex) {
            ex.printStackTrace();
            requestFailure();
        }
    }

    /**
     * Copies fields from the nested "response" object into BaseApplication storage. A
     * JSONException here is only printed, so navigation to the main screen still happens, and
     * fields set before the failing one stay saved.
     */
    public void processingResponseResult(JSONObject jsonObject, String... errorSituations) {

        try {
            JSONObject response = jsonObject.getJSONObject("response");
            //verifyState 实名认证的状态
            BaseApplication.set("verifyState", response.getString("verifyState"));
            // isNull is true for an absent key or a JSON null; in that case "invitecode" keeps
            // whatever value was stored before.
            if(!response.isNull("invitecodeParent")){
                BaseApplication.set("invitecode", response.getString("invitecodeParent"));
            }
            BaseApplication.set("invitecodeself", response.getString("invitecode"));
            BaseApplication.set("agentNumO", response.getString("agentNumO"));
        } catch (JSONException e) {
            e.printStackTrace();
        }
        // 存入登录Preference
        saveLoginPreference();

        // The alias is added only when a device token exists. It uses the stored phone (or "" if
        // none), and the result is only logged.
        if (BaseApplication.getInstance().getDeviceToken() != null) {
            PushAgent.getInstance(LauncherActivity.this).addAlias(BaseApplication.get("user_phone", ""), APIConfig.UMENG_PUSH_ALIAS_TYPE, new UTrack.ICallBack() {
                @Override
                public void onMessage(boolean isSuccess, String message) {
                    LogUtils.i(TAG, "addAlias:" + isSuccess + " * message:" + message);
                }
            });
        }

        Intent intent = new Intent(context, MainNewActivity.class);
        startActivity(intent);
        // This must follow startActivity directly to apply the slide animations to this
        // transition.
        overridePendingTransition(R.anim.slide_in_right, R.anim.slide_out_left);
        finish();
    }

    private void saveLoginPreference() {
        BaseApplication.set("user_phone", phone);
        BaseApplication.set("user_password", pwd);
    }

    /**
     * Shows the generic network/retry toast, then goes to login, which also finishes this
     * activity.
     */
    public void requestFailure() {
        ToastUtil.toastLong(context,"请求错误，请检查您的网络或稍后再试");
        toLogin();
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Returning true consumes the back key, so the splash cannot be left before jump picks a
        // destination.
        if (keyCode == KeyEvent.KEYCODE_BACK) {//禁止返回键
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }
}
