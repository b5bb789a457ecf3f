/*
 * Drives the first step of password recovery: the user enters a phone number, asks for a
 * verification code, then submits the phone and code. Clicks wired in
 * ForgetPwdActivity_ViewBinding reach getVerCode or ButtonOnclick, which validate the input and
 * call requestAPI with a request type. requestAPI posts a signed form and passes the response body
 * to the inherited preprocessResponseResult; processingResponseResult handles the parsed data for
 * each type. A successful submission opens ForgetUpdatePwdActivity with the phone, and a RESULT_OK
 * from that screen is passed up before this one closes. A TimeCount countdown, held in the timer
 * field, locks the code button while it runs.
 */
package com.sellerix.applications.activity;

import android.content.Intent;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.OnClick;

import com.sellerix.applications.BaseActivity;
import com.sellerix.applications.BaseApplication;
import com.sellerix.applications.R;
import com.sellerix.applications.entity.BaseRequestBean;
import com.sellerix.applications.entity.ForgetPwdRequestDTO;
import com.sellerix.applications.entity.GetVerCodeRequestChildBean;
import com.sellerix.applications.utils.GsonUtils;
import com.sellerix.applications.utils.LogUtils;
import com.sellerix.applications.utils.SignatureAlgorithm;
import com.sellerix.applications.utils.StringTools;
import com.sellerix.applications.utils.ToastUtil;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.Response;

import java.util.HashMap;

import org.json.JSONException;
import org.json.JSONObject;

public class ForgetPwdActivity extends BaseActivity {

    @BindView(R.id.top_title)
    TextView topTitle;
    @BindView(R.id.telephone)
    TextView telephone;
    @BindView(R.id.view4)
    View view4;
    @BindView(R.id.phone_text)
    EditText phone_text;
    @BindView(R.id.yanzhengma)
    TextView yanzhengma;
    @BindView(R.id.new_pwd)
    TextView new_pwd;
    @BindView(R.id.view3)
    View view3;
    @BindView(R.id.captcha)
    EditText captcha;
    @BindView(R.id.input_information_button)
    Button input_information_button;

    /**
     * Request type selectors passed to requestAPI and echoed back to processingResponseResult;
     * each branch tests equality against them, so the two values must stay distinct.
     */
    private int GET_VER_CODE = 0;//0 获取验证码
    private int SUBMIT_REGISTER = 1;

    /**
     * Created on the first code request and reused afterwards, so later requests call start again
     * on the same instance; onDestroy cancels and clears it.
     */
    private TimeCount timer;


    @Override
    public int getContentView() {
        return R.layout.activity_forget_pwd;
    }

    @Override
    public void init(Bundle savedInstanceState) {
        // Registers this screen in the app-wide activity list; onDestroy removes it, so the two
        // calls must stay paired.
        BaseApplication.activityList.add(this);
        topTitle.setText("忘记密码");
    }


    //返回
    @OnClick(R.id.top_back_tv)
    public void onclick(View view) {
        finish();
        // Runs after finish so the exit uses the slide animations instead of the default
        // transition.
        overridePendingTransition(R.anim.slide_in_left, R.anim.slide_out_right);
    }

    //提交注册
    @OnClick(R.id.input_information_button)
    public void ButtonOnclick(View view) {
        // The request goes out only when filter passes; filter shows its own toast when it fails.
        if (filter())
            requestAPI(SUBMIT_REGISTER);
    }

    //获取验证码
    @OnClick(R.id.yanzhengma)
    public void getVerCode(View view) {
        // The phone must be non-empty and pass StringTools.isMobile before the timer starts or any
        // request is sent; the empty check runs first so the user gets the more specific message.
        if (phone_text.getText().toString().equals(""))
            Toast.makeText(this, "请输入手机号", Toast.LENGTH_SHORT).show();
        else if (!StringTools.isMobile(phone_text.getText().toString()))
            Toast.makeText(this, "请输入正确的手机号", Toast.LENGTH_SHORT).show();
        else {
            // 60000 ms in total with 1000 ms ticks gives about sixty onTick calls, each showing
            // the remaining seconds.
            if (timer == null) {
                timer = new TimeCount(60000, 1000);
            }
            // The countdown starts before the request is sent, so the button stays locked even if
            // the request then fails.
            timer.start();
            requestAPI(GET_VER_CODE);
        }
    }

    @Override
    public boolean filter() {
        boolean flag = false;
        if (phone_text.getText().toString().equals(""))
            Toast.makeText(this, "请输入手机号", Toast.LENGTH_SHORT).show();
        else if (!StringTools.isMobile(phone_text.getText().toString()))
            Toast.makeText(this, "请输入正确的手机号", Toast.LENGTH_SHORT).show();
        else if (captcha.getText().toString().equals(""))
            Toast.makeText(this, "请输入验证码", Toast.LENGTH_SHORT).show();
        else
            flag = true;
        return flag;
    }


    @Override
    public void requestAPI(final int requestType, String... params) {

        // The loading view is shown before the parameters are built; both onSuccess and onError
        // hide it again.
        showLoading();

        // A fresh map on every call keeps parameters from an earlier request type out of this one;
        // paramsString and paramsSign are inherited fields and are overwritten here as well.
        paramsMap = new HashMap<>();
        String url = null;

        //----------------------------------------------请求获取验证码----------------------------------------------
        if (requestType == GET_VER_CODE) {
            //请求地址
            url = "http://app.example:9005/bright_apps/main.action";
            //请求参数
            GetVerCodeRequestChildBean child = new GetVerCodeRequestChildBean();
            child.setMobile(phone_text.getText().toString());
            BaseRequestBean<GetVerCodeRequestChildBean> baseRequest = new BaseRequestBean<>("B0001", child);

            // The signature is computed from exactly the JSON string that is sent as requestData,
            // so the two must always come from the same serialization.
            paramsString = GsonUtils.toJsonString(baseRequest);
            paramsSign = SignatureAlgorithm.getSign(paramsString);
            paramsMap.put("requestData", paramsString);
            paramsMap.put("sign", paramsSign);
            paramsMap.put("unitType", "android");

        }

        //----------------------------------------------提交注册----------------------------------------------
        else if (requestType == SUBMIT_REGISTER) {
            //请求地址
            url = "http://app.example:9005/bright_apps/main.action";
            //请求参数
            ForgetPwdRequestDTO requestDTO = new ForgetPwdRequestDTO();
            requestDTO.setPhone(phone_text.getText().toString());
            requestDTO.setCaptcha(captcha.getText().toString());
            // Only the phone and captcha are sent; the new password is collected on the next
            // screen.
            BaseRequestBean<ForgetPwdRequestDTO> baseRequest = new BaseRequestBean<>("C0008", requestDTO);

            paramsString = GsonUtils.toJsonString(baseRequest);
            paramsSign = SignatureAlgorithm.getSign(paramsString);
            paramsMap.put("requestData", paramsString);
            paramsMap.put("sign", paramsSign);
            paramsMap.put("unitType", "android");
        }

        //设置请求参数
        OkGo.<String>post(url)//
                .tag(this)//
                .params(paramsMap)//
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        LogUtils.i(TAG, "onSuccess:" + response.body());
                        hideLoading();
                        // requestType is final, so the callback routes the body to the same branch
                        // that built the request.
                        preprocessResponseResult(requestType, response.body());

                    }

                    @Override
                    public void onError(Response<String> response) {
                        super.onError(response);
                        LogUtils.i(TAG, "onError:" + response.body());
                        hideLoading();
                        // The error path only hides the loading view and calls the inherited
                        // requestFailure; the countdown keeps running.
                        requestFailure();

                    }

                });
    }

    @Override
    public void processingResponseResult(int requestType, JSONObject dataObject, String... cmdParams) {
        if (requestType == GET_VER_CODE) {
            try {
                final String msg = dataObject.getString("msg");
                ToastUtil.toastShort(this, msg);
            } catch (JSONException e) {
                e.printStackTrace();
            }
        } else if (requestType == SUBMIT_REGISTER) {
            Intent intent = new Intent(this, ForgetUpdatePwdActivity.class);
            intent.putExtra("phone", phone_text.getText().toString());
            // The request code 0x1005 is matched in onActivityResult, so changing it here means
            // changing it there as well.
            startActivityForResult(intent, 0x1005);
        }
    }


    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only RESULT_OK from the update screen is passed on: its Intent, which holds phone and
        // pwd, becomes this screen's result and the screen closes. Any other result leaves the
        // user on this screen.
        if (requestCode == 0x1005 && resultCode == RESULT_OK) {
            setResult(RESULT_OK, data);
            finish();
        }
    }


    /**
     * 验证码获取倒计时
     */
    class TimeCount extends CountDownTimer {
        public TimeCount(long millisInFuture, long countDownInterval) {
            super(millisInFuture, countDownInterval);//参数依次为总时长,和计时的时间间隔
        }

        @Override
        public void onFinish() {//计时完毕时触发
            // Once the countdown ends, restores the button's text, its clickability and its normal
            // background.
            yanzhengma.setText("重新获取");
            yanzhengma.setClickable(true);
            yanzhengma.setBackgroundResource(R.drawable.get_ver_code_btn_bg);//设置重新获取提醒
        }

        @Override
        public void onTick(long millisUntilFinished) {//计时过程显示
            // Integer division truncates the value, e.g. 59400 ms shows 59.
            yanzhengma.setText(millisUntilFinished / 1000 + "秒");
            yanzhengma.setClickable(false);
            yanzhengma.setBackgroundResource(R.drawable.register_get_ver_code_bg);//设置计时过程中的背景
        }
    }


    @Override
    protected void onDestroy() {
        super.onDestroy();
        //关闭定时器
        if (timer != null) {
            // cancel stops any pending onTick and onFinish calls, which would otherwise update
            // yanzhengma after the screen is gone.
            timer.cancel();
            timer = null;
        }
        BaseApplication.activityList.remove(this);
    }

}
