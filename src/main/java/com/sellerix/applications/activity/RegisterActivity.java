/*
 * Runs the registration form. The phone, invite code, password and verification code fields feed
 * three signed POSTs to one endpoint, told apart by a request constant: send a verification code,
 * look up the phone tied to an invite code, and register. Typing a five- or six-character invite
 * code triggers the lookup, whose number fills invite_man for the dial button. A sent code starts
 * a countdown on the code button. A successful registration cancels the countdown, hands the phone
 * and password back to the caller and closes the screen.
 */
package com.sellerix.applications.activity;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.OnClick;

import com.sellerix.applications.BaseActivity;
import com.sellerix.applications.R;
import com.sellerix.applications.entity.BaseRequestBean;
import com.sellerix.applications.entity.GetVerCodeRequestChildBean;
import com.sellerix.applications.entity.RegisterParamsBean;
import com.sellerix.applications.utils.CountDownTimer;
import com.sellerix.applications.utils.GsonUtils;
import com.sellerix.applications.utils.LogUtils;
import com.sellerix.applications.utils.SignatureAlgorithm;
import com.sellerix.applications.utils.StringTools;
import com.sellerix.applications.utils.ToastUtil;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.Response;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public class RegisterActivity extends BaseActivity {
    @BindView(R.id.top_title)
    TextView top_title;
    @BindView(R.id.phone_text)
    EditText phone_text;
    @BindView(R.id.pwd_text)
    EditText pwd_text;
    @BindView(R.id.yanzhengma)
    TextView yanzhengma;
    @BindView(R.id.verification_text)
    EditText verification_text;
    @BindView(R.id.invite_code)
    EditText invite_code;
    @BindView(R.id.invite_man)
    EditText invite_man;

    /**
     * At most one countdown is held. It is replaced each time a code is sent, and cancelled on
     * successful registration and in onDestroy.
     */
    private CountDownTimer countDownTimer;


    @OnClick(R.id.yanzhengma)
    public void getVerCode(View view) {
        // Checks run in order and stop at the first failure with a toast. The invite code is
        // required because the code request carries it.
        if (phone_text.getText().toString().equals("")) {
            Toast.makeText(this, "请输入您的手机号", Toast.LENGTH_SHORT).show();
            return;
        } else if (!StringTools.isMobile(phone_text.getText().toString())) {
            Toast.makeText(this, "请输入正确的手机号", Toast.LENGTH_SHORT).show();
            return;
        }else if(TextUtils.isEmpty(invite_code.getText().toString())){
            Toast.makeText(this, "请输入邀请码", Toast.LENGTH_SHORT).show();
            return;
        }
        requestAPI(REQUEST_VERCODE);
    }



    @OnClick(R.id.back)
    public void toUpPage(View view) {
        finish();
    }

    @OnClick(R.id.regisger)
    public void regisger(View view) {
        // filter shows its own toast on failure, so a false result needs no further message here.
        if (filter())
            requestAPI(REQUEST_REGISTER);
    }

    @OnClick(R.id.take_phone)
    public void takePhone(View view){
        // Dialling needs an invite code and a looked-up number; with invite_man empty, nothing
        // happens. ACTION_DIAL only opens the dialer with the number filled in, so no call
        // permission is needed.
        if(TextUtils.isEmpty(invite_code.getText().toString())){
            ToastUtil.toastShort(this,"请输入邀请码");
            return;
        }
        if(!TextUtils.isEmpty(invite_man.getText().toString())){
            Intent intent = new Intent(Intent.ACTION_DIAL);
            Uri data = Uri.parse("tel:" + invite_man.getText().toString());
            intent.setData(data);
            context.startActivity(intent);
        }
    }

    @Override
    public int getContentView() {
        return R.layout.activity_register;
    }

    @Override
    public void init(Bundle savedInstanceState) {
        top_title.setText("注册");
        // Attaching the watcher here makes every edit to the invite code pass through the trimming
        // and lookup below.
        invite_code.addTextChangedListener(textWatcher);
    }

    TextWatcher textWatcher = new TextWatcher() {

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {
            // Caps the invite code at six characters: pasting "1234567" leaves "123456" with the
            // cursor at the end. setText runs this watcher again with the shorter text.
            if(s.toString().length()>6){
                String newStr=s.toString().substring(0,6);
                invite_code.setText(newStr);
                invite_code.setSelection(newStr.length());
            }
        }
        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {

        }
        @Override
        public void afterTextChanged(Editable s) {
            // Every change clears the old number so a stale one is never dialled. At 5 or 6
            // characters a new lookup goes out, so typing six characters sends one at the fifth
            // and another at the sixth.
            if(s.toString().length()==5||s.toString().length()==6){
                invite_man.setText("");
                requestAPI(REQUEST_COMMNENT_PHONE);
            }else{
                invite_man.setText("");
            }
        }
    };

    @Override
    public boolean filter() {

        // Checks, in order: phone present, phone format, invite code, password, verification code.
        // The first one missing shows a toast and returns false.
        if (phone_text.getText().toString().equals("")) {
            Toast.makeText(this, "请输入您的手机号", Toast.LENGTH_SHORT).show();
            return false;
        } else if (!StringTools.isMobile(phone_text.getText().toString())) {
            Toast.makeText(this, "请输入正确的手机号", Toast.LENGTH_SHORT).show();
            return false;
        } else if (invite_code.getText().toString().equals("")) {
            Toast.makeText(this, "请输入您的邀请码", Toast.LENGTH_SHORT).show();
            return false;
        } else if (pwd_text.getText().toString().equals("")) {
            Toast.makeText(this, "请输入您的密码", Toast.LENGTH_SHORT).show();
            return false;
        }  else if (verification_text.getText().toString().equals("")) {
            Toast.makeText(this, "请输入验证码", Toast.LENGTH_SHORT).show();
            return false;
        }
        return true;
    }

    /**
     * Selectors passed to requestAPI and carried back into its callbacks; processingResponseResult
     * branches on them.
     */
    public static final int REQUEST_REGISTER = 1;
    public static final int REQUEST_VERCODE = 0;
    public static final int REQUEST_COMMNENT_PHONE = 3;

    @Override
    public void requestAPI(final int arg, String... strings) {
        // Each branch wraps its own parameters in a BaseRequestBean with its own code, serialises
        // it with Gson and signs that JSON. All three are then sent the same way, as requestData,
        // sign and unitType.
        showLoading();
        paramsMap = new HashMap<String, String>();
        if (arg == REQUEST_VERCODE) {
            GetVerCodeRequestChildBean paramsBean = new GetVerCodeRequestChildBean();
            paramsBean.setMobile(phone_text.getText().toString());
            paramsBean.setInviteCode(invite_code.getText().toString());
            BaseRequestBean regisgerRequest = new BaseRequestBean<GetVerCodeRequestChildBean>("B0001", paramsBean);
            paramsString = GsonUtils.toJsonString(regisgerRequest);
            paramsSign = SignatureAlgorithm.getSign(paramsString);
        } else if (arg == REQUEST_REGISTER) {
            BaseRequestBean<RegisterParamsBean> registerRequestBean = new BaseRequestBean<>();
            RegisterParamsBean registerParamsBean = new RegisterParamsBean();
            registerParamsBean.setPhone(phone_text.getText().toString());
            registerParamsBean.setPassword(pwd_text.getText().toString());
            registerParamsBean.setCaptcha(verification_text.getText().toString());
            registerParamsBean.setInvitecode(invite_code.getText().toString());
            registerRequestBean.setRequest(registerParamsBean);
            registerRequestBean.setCode("B0019");
            paramsString = GsonUtils.toJsonString(registerRequestBean);
            paramsSign = SignatureAlgorithm.getSign(paramsString);
        } else if (arg == REQUEST_COMMNENT_PHONE){//请求邀请码公共的手机号
            Map<String,String> paramsBean = new HashMap<String, String>();
            paramsBean.put("inviteCode",invite_code.getText().toString());
            BaseRequestBean regisgerRequest = new BaseRequestBean<>("B0075", paramsBean);
            paramsString = GsonUtils.toJsonString(regisgerRequest);
            paramsSign = SignatureAlgorithm.getSign(paramsString);
        }
        paramsMap.put("requestData", paramsString);
        paramsMap.put("sign", paramsSign);
        paramsMap.put("unitType", "android");
        // the register request carries the password, so its parameters are not logged
        LogUtils.i(TAG, "url:" + "http://www.app-server.example:9005/bright_apps/main.action"
                + (arg == REQUEST_REGISTER ? "" : "?requestData=" + paramsMap.toString()));
        // Tagged with this activity so OkGo can cancel the request by tag. onError only hides
        // loading and calls requestFailure, so a failed code request starts no countdown.
        OkGo.<String>post("http://www.app-server.example:9005/bright_apps/main.action")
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

    @Override
    public void processingResponseResult(final int arg, JSONObject responseResult, String... strings) {
        // msg is read without failing the whole reply; if it is absent, msgState stays null and is
        // passed to the toast as is.
        String msgState = null;
        try {
            msgState = responseResult.getString("msg");
        } catch (JSONException e) {
            e.printStackTrace();
        }
        if (arg == REQUEST_VERCODE) {
            ToastUtil.toastShort(this, msgState);

            // Disables the button and starts a countdown on it with 60000 and 1000. Any earlier
            // timer is cancelled first, so two never drive the button at once.
            yanzhengma.setEnabled(false);
            if (countDownTimer != null) countDownTimer.cancel();
            countDownTimer = new CountDownTimer(yanzhengma, 60000, 1000);
            countDownTimer.start();

        } else if (arg == REQUEST_REGISTER) {
            if (countDownTimer != null) {
                countDownTimer.cancel();
                countDownTimer = null;
            }
            // The caller receives the phone under "name" and the password under "pwd" with
            // RESULT_OK; this only reaches it if it started this screen for a result.
            ToastUtil.toastLong(this, "注册成功，请使用密码登录");
            Intent intent = new Intent();
            intent.putExtra("name", phone_text.getText().toString());
            intent.putExtra("pwd", pwd_text.getText().toString());
            setResult(Activity.RESULT_OK, intent);
            finish();
        } else if (arg == REQUEST_COMMNENT_PHONE) {
            try {
                // The number from response.phone fills invite_man. If a key is missing, the
                // exception is logged and the field stays empty, because the watcher cleared it
                // before the request.
                JSONObject response = responseResult.getJSONObject("response");
                String mobile = response.getString("phone");
                invite_man.setText(mobile);
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Stops any running countdown when the screen is destroyed.
        if (countDownTimer != null) {
            countDownTimer.cancel();
        }
    }
}
