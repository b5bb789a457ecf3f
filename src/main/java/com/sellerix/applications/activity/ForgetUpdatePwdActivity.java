/*
 * Second step of password recovery: takes the phone number passed in by ForgetPwdActivity,
 * collects a new password twice, and posts it together with the phone in a signed request.
 * requestAPI builds the form parameters and passes the response body to the inherited
 * preprocessResponseResult. processingResponseResult then returns the phone and new password to
 * the caller as RESULT_OK and closes the screen, and ForgetPwdActivity passes that result further
 * up.
 */
package com.sellerix.applications.activity;

import android.content.Intent;
import android.os.Bundle;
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
import com.sellerix.applications.entity.ForgetUpPwdRequestDTO;
import com.sellerix.applications.utils.GsonUtils;
import com.sellerix.applications.utils.LogUtils;
import com.sellerix.applications.utils.SignatureAlgorithm;
import com.sellerix.applications.utils.ToastUtil;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.Response;

import java.util.HashMap;

import org.json.JSONException;
import org.json.JSONObject;

public class ForgetUpdatePwdActivity extends BaseActivity {

    @BindView(R.id.top_title)
    TextView topTitle;
    @BindView(R.id.new_pwd_text)
    EditText new_pwd_text;
    @BindView(R.id.pwd2_text)
    EditText pwd2_text;

    /**
     * The only request type this screen sends; processingResponseResult does not check it.
     */
    private int SUBMIT_CODE = 0;

    private String phone;
    /**
     * Log tag built from the runtime class name and used by both network callbacks.
     */
    private String TAG = getClass().getSimpleName();

    @Override
    public int getContentView() {
        return R.layout.activity_forget_pwd2;
    }

    @Override
    public void init(Bundle savedInstanceState) {
        BaseApplication.activityList.add(this);
        topTitle.setText("设置密码");
        // Read once here; requestAPI and the result Intent both use this value, not a view.
        phone = getIntent().getStringExtra("phone");
    }

    //返回
    @OnClick(R.id.top_back_tv)
    public void onclick(View view) {
        finish();
        overridePendingTransition(R.anim.slide_in_left, R.anim.slide_out_right);
    }

    //提交
    @OnClick(R.id.input_information_button)
    public void ButtonOnclick(View view) {
        if (filter()) {
            requestAPI(SUBMIT_CODE);
        }
    }

    //过滤
    @Override
    public boolean filter() {
        // Stops at the first failing check: new password empty, confirmation empty, then a
        // mismatch by exact string equality. Returns true only when both fields are non-empty and
        // match.
        boolean flag = false;
        if (new_pwd_text.getText().toString().equals(""))
            Toast.makeText(this, "请输入新密码", Toast.LENGTH_SHORT).show();
        else if (pwd2_text.getText().toString().equals(""))
            Toast.makeText(this, "再次输入密码", Toast.LENGTH_SHORT).show();
        else if (!new_pwd_text.getText().toString().equals(pwd2_text.getText().toString()))
            Toast.makeText(this, "两次输入密码不一致", Toast.LENGTH_SHORT).show();
        else
            flag = true;
        return flag;
    }


    @Override
    public void requestAPI(final int requestType, String... params) {
        showLoading();

        paramsMap = new HashMap<>();
        String url = null;

        //----------------------------------------------请求提交----------------------------------------------
        if (requestType == SUBMIT_CODE) {
            //请求地址
            url = "http://app.example:9005/bright_apps/main.action";
            //请求参数
            ForgetUpPwdRequestDTO requestDTO = new ForgetUpPwdRequestDTO();
            // Sends the phone from the previous screen and only the first password field; the
            // confirmation field is used only by filter.
            requestDTO.setPhone(phone);
            requestDTO.setnPassWord(new_pwd_text.getText().toString());
            // Here the code and payload are set through setters on an empty BaseRequestBean rather
            // than through the constructor; the serialized result is signed in the same way.
            BaseRequestBean<ForgetUpPwdRequestDTO> baseRequest = new BaseRequestBean<>();
            baseRequest.setCode("C0009");
            baseRequest.setRequest(requestDTO);

            paramsString = GsonUtils.toJsonString(baseRequest);
            // The signature must come from the same string that is posted as requestData.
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
                        // requestType is final, so the callback passes back the same type that
                        // built the request.
                        preprocessResponseResult(requestType, response.body());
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
    public void processingResponseResult(int requestType, JSONObject dataObject, String... cmdParams) {
        try {
            // The returned value is discarded: the call only checks that msg exists. A missing msg
            // throws JSONException, which skips the toast, the result and finish.
            dataObject.getString("msg");
            ToastUtil.toastShort(this, "修改密码成功，请登陆！");

            Intent intent = new Intent();
            // The extras pwd and phone are what ForgetPwdActivity passes on unchanged in its own
            // setResult.
            intent.putExtra("pwd", new_pwd_text.getText().toString());
            intent.putExtra("phone", phone);
            setResult(RESULT_OK, intent);
            finish();

        } catch (JSONException e) {
            e.printStackTrace();
        }
    }


    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Pairs with the add in init.
        BaseApplication.activityList.remove(this);
    }
}
