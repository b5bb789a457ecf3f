/*
 * Lets the user choose a password with two entry fields, then sends it to the server as a signed
 * C0006 request. A tap on submit runs filter, and only when filter passes does requestAPI build
 * the request, show loading and post it asynchronously. The reply goes to the base class's
 * preprocessResponseResult or, on error, to requestFailure. processingResponseResult then stores
 * the password in BaseApplication, opens MainNewActivity and finishes this screen.
 */
package com.sellerix.applications.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.sellerix.applications.BaseActivity;
import com.sellerix.applications.BaseApplication;
import com.sellerix.applications.MainNewActivity;
import com.sellerix.applications.R;
import com.sellerix.applications.entity.BaseRequestBean;
import com.sellerix.applications.entity.LoginRequestPwdDTO;
import com.sellerix.applications.utils.FastJsonUtils;
import com.sellerix.applications.utils.SignatureAlgorithm;
import com.sellerix.applications.utils.LogUtils;
import com.sellerix.applications.utils.ToastUtil;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.Response;

import java.util.HashMap;

import org.json.JSONObject;

public class SetPwdActivity extends BaseActivity {
    @BindView(R.id.pwd_text)
    EditText pwd_text;
    @BindView(R.id.pwd2_text)
    EditText pwd2_text;
    @BindView(R.id.top_title)
    TextView topTitle;

    @OnClick(R.id.top_back_tv)
    public void onclick(View view) {

        // The back control only closes this screen and sends nothing.
        finish();

    }

    @Override
    public int getContentView() {
        return R.layout.activity_set_pwd;
    }

    @Override
    public void init(Bundle savedInstanceState) {

        topTitle.setText("设置密码");

    }

    @OnClick(R.id.submit)
    public void submit(View view) {
        if (filter()) {
            requestAPI(0);
        }
    }

    /**
     * Checks run in order and stop at the first failure with a single toast: empty first field,
     * the literal 123456, empty confirmation, then a mismatch. For example, 'abc' and 'abd' pass
     * the first three checks and fail on the mismatch.
     */
    @Override
    public boolean filter() {
        if (TextUtils.isEmpty(pwd_text.getText().toString())) {
            ToastUtil.toastShort(context, "请输入密码");
            return false;
        } else if (pwd_text.getText().toString().equals("123456")) {
            ToastUtil.toastShort(context, "密码不能为123456");
            return false;
        } else if (TextUtils.isEmpty(pwd2_text.getText().toString())) {
            ToastUtil.toastShort(context, "请确认密码");
            return false;
        } else if (!pwd2_text.getText().toString().equals(pwd_text.getText().toString())) {
            ToastUtil.toastShort(context, "两次输入密码不一致");
            return false;
        }
        return true;
    }

    @Override
    public void requestAPI(final int arg, String... s) {
        showLoading();

        // paramsMap, paramsString and paramsSign are inherited fields, and all three are rebuilt
        // on every call.
        paramsMap = new HashMap<>();

        BaseRequestBean<LoginRequestPwdDTO> requestDTO = new BaseRequestBean<>();
        requestDTO.setCode("C0006");
        LoginRequestPwdDTO bean = new LoginRequestPwdDTO();
        bean.setnPassWord(pwd_text.getText().toString());
        requestDTO.setRequest(bean);
        paramsString = FastJsonUtils.toJson(requestDTO);
        // The signature is computed over the exact JSON string that is sent as requestData, so the
        // two must always change together.
        paramsSign = SignatureAlgorithm.getSign(paramsString);

        paramsMap.put("requestData", paramsString);
        paramsMap.put("sign", paramsSign);
        paramsMap.put("unitType", "android");

        // The request is tagged with this activity so OkGo can cancel it by tag; arg is final so
        // the callbacks can pass it on unchanged.
        OkGo.<String>post("http://www.server.example:9005/bright_apps/main.action")
                .tag(this)
                .params(paramsMap)
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        LogUtils.i(TAG, "onSuccess:" + response.body());
                        // hideLoading runs before the body is handed on, so the spinner clears
                        // whatever the result handling does next.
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
    public void processingResponseResult(int arg, JSONObject jsonObject, String... s) {

        ToastUtil.toastLong(context, "密码设置成功");
        // The saved password is read from the field when the reply arrives, not taken from the
        // request object.
        BaseApplication.set("user_password", pwd_text.getText().toString());
        //跳转主activity
        Intent intent = new Intent(context, MainNewActivity.class);
        startActivity(intent);
        // finish removes this screen, so pressing back from the main screen does not return here.
        finish();
    }
}
