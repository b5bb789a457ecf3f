/*
 * Changes the signed-in user's password. A tap on btn_update runs filter, and then requestAPI
 * posts a signed C0002 request carrying the old and new passwords. requestAPI and
 * processingResponseResult both branch on the same int arg, so the selector chosen when sending
 * decides how the reply is handled: GET_VER_CODE shows a sent notice, while UpdateCode clears
 * activities through BaseApplication and opens LoginNewActivity. The network call is asynchronous,
 * with loading shown before it and hidden in both callbacks.
 */
package com.sellerix.applications.activity;

import android.content.Intent;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.OnClick;

import com.sellerix.applications.BaseActivity;
import com.sellerix.applications.BaseApplication;
import com.sellerix.applications.R;
import com.sellerix.applications.entity.BaseRequestBean;
import com.sellerix.applications.entity.GetVerCodeRequestChildBean;
import com.sellerix.applications.entity.UpdatePwdRequestDTO;
import com.sellerix.applications.utils.GsonUtils;
import com.sellerix.applications.utils.LogUtils;
import com.sellerix.applications.utils.SignatureAlgorithm;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.Response;

import java.util.HashMap;

import org.json.JSONException;
import org.json.JSONObject;

public class UpdatePwdActivity extends BaseActivity {
    @BindView(R.id.phone_text)
    EditText phone_text;
    @BindView(R.id.pwd2_text)
    EditText pwd2_text;
    @BindView(R.id.new_pwd_text)
    EditText new_pwd_text;
    @BindView(R.id.old_pwd_text)
    EditText old_pwd_text;
    @BindView(R.id.top_title)
    TextView topTitle;
    /**
     * Request selectors passed as arg from requestAPI to processingResponseResult; the two values
     * must stay distinct because both methods compare against them.
     */
    private int GET_VER_CODE = 0;
    private int UpdateCode = 1;

    @OnClick(R.id.top_back_tv)
    public void onclick(View view) {
        finish();
    }

    @Override
    public int getContentView() {
        return R.layout.activity_update_pwd;
    }

    @Override
    public void init(Bundle savedInstanceState) {

        topTitle.setText("修改密码");

    }

    @OnClick(R.id.btn_update)
    public void ButtonOnclick(View view) {
        //修改密码
        if (filter()) {
            requestAPI(UpdateCode);
        }

    }


    @Override
    public void requestAPI(final int arg, String... s) {
        showLoading();
        paramsMap = new HashMap<>();
        // arg decides which request body is serialized into the shared paramsString that the map
        // below sends.
        if (arg == GET_VER_CODE) {
            //获取验证码
            GetVerCodeRequestChildBean bean = new GetVerCodeRequestChildBean();
            bean.setMobile("");
            BaseRequestBean<GetVerCodeRequestChildBean> base = new BaseRequestBean<GetVerCodeRequestChildBean>(bean);
            paramsString = GsonUtils.toJsonString(base);

        } else if (arg == UpdateCode) {
            //提交修改的密码
            UpdatePwdRequestDTO bean = new UpdatePwdRequestDTO();

            // filter checks only the new password and its confirmation, so old_pwd_text may still
            // be empty when it is sent.
            bean.setnPassWord(new_pwd_text.getText().toString());
            bean.setoPassWord(old_pwd_text.getText().toString());
            BaseRequestBean<UpdatePwdRequestDTO> requestDTO = new BaseRequestBean<>();
            requestDTO.setRequest(bean);
            // The code value is what separates this request from SetPwdActivity's C0006, which
            // goes to the same endpoint.
            requestDTO.setCode("C0002");
            paramsString = GsonUtils.toJsonString(requestDTO);
            paramsSign = SignatureAlgorithm.getSign(paramsString);
        }
        paramsMap.put("requestData", paramsString);
        paramsMap.put("sign", paramsSign);
        paramsMap.put("unitType", "android");

        LogUtils.i(TAG, "url:http://www.server.example:9005/bright_apps/main.action");

        // arg is final so the anonymous callback can pass it back to preprocessResponseResult,
        // which ties each reply to its request type.
        OkGo.<String>post("http://www.server.example:9005/bright_apps/main.action")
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
                        // Both callbacks clear the loading state, so it does not stay up after
                        // either a reply or an error.
                        hideLoading();
                        requestFailure();
                    }
                });
    }

    private TimeCount timer;

    @Override
    public void processingResponseResult(int arg, JSONObject jsonObject, String... s) {

        try {
            if (arg == GET_VER_CODE) {
                Toast.makeText(this, "验证码已发送，请注意查收", Toast.LENGTH_SHORT).show();

            } else if (arg == UpdateCode) {
                // The value is discarded, but getString throws JSONException when msg is absent;
                // the success toast and navigation are then skipped and only the stack trace is
                // printed.
                jsonObject.getString("msg");
                Toast.makeText(this, "修改密码成功", Toast.LENGTH_SHORT).show();
                BaseApplication.finishAllActivity();
                Intent intent = new Intent(UpdatePwdActivity.this, LoginNewActivity.class);
                startActivity(intent);

            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }


    /**
     * CountDownTimer calls onTick every countDownInterval ms and onFinish once after
     * millisInFuture ms. For example, TimeCount(60000, 1000) ticks about 60 times, and here both
     * callbacks do nothing.
     */
    class TimeCount extends CountDownTimer {
        public TimeCount(long millisInFuture, long countDownInterval) {
            super(millisInFuture, countDownInterval);// 参数依次为总时长,和计时的时间间隔
        }

        @Override
        public void onFinish() {// 计时完毕时触发
        }

        @Override
        public void onTick(long millisUntilFinished) {
        }
    }

    @Override
    public boolean filter() {
        // Checks stop at the first failure: empty new password, empty confirmation, then a
        // mismatch. Unlike SetPwdActivity there is no ban on 123456, and whitespace counts as
        // content, so ' ' and ' ' pass.
        if (new_pwd_text.getText().toString().equals("")) {
            Toast.makeText(this, "请输入新密码", Toast.LENGTH_SHORT).show();
            return false;
        } else if (pwd2_text.getText().toString().equals("")) {
            Toast.makeText(this, "再次输入密码", Toast.LENGTH_SHORT).show();
            return false;
        } else if (!new_pwd_text.getText().toString().equals(pwd2_text.getText().toString())) {
            Toast.makeText(this, "两次输入密码不一致", Toast.LENGTH_SHORT).show();
            return false;
        }
        return true;
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();

        //计时重置
        if (null != timer) {

            timer.cancel();
            timer = null;
        }
    }
}
