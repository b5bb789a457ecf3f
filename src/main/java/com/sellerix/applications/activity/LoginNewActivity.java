/*
 * Runs the login screen, with two tabs: phone plus SMS code, and phone plus password. On start it
 * asks the server for version info and can offer to download and install a newer APK. Clicks set
 * LOGIN_FLAG to pick the tab and validate through filter(), then pass a request-type int to
 * requestAPI. requestAPI fills the inherited paramsMap, paramsString and paramsSign, posts with
 * OkGo, and hands the raw body and the same int to the inherited preprocessResponseResult.
 * processingResponseResult branches on that int. Logged-in fields and saved credentials go through
 * BaseApplication.set, and init reads the credentials back with BaseApplication.get.
 */
package com.sellerix.applications.activity;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Bundle;
import android.support.v4.content.ContextCompat;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.sellerix.applications.BaseActivity;
import com.sellerix.applications.BaseApplication;
import com.sellerix.applications.MainNewActivity;
import com.sellerix.applications.R;
import com.sellerix.applications.config.APIConfig;
import com.sellerix.applications.entity.BaseRequestBean;
import com.sellerix.applications.entity.GetVerCodeRequestChildBean;
import com.sellerix.applications.entity.LoginRequestPwdDTO;
import com.sellerix.applications.entity.UpdateVersion;
import com.sellerix.applications.entity.UpdateVersionRequestCodeDTO;
import com.sellerix.applications.entity.UpdateVersionRequestDTO;
import com.sellerix.applications.utils.ConfigManager;
import com.sellerix.applications.utils.CountDownTimer;
import com.sellerix.applications.utils.GsonUtils;
import com.sellerix.applications.utils.LogUtils;
import com.sellerix.applications.utils.SignatureAlgorithm;
import com.sellerix.applications.utils.StringUtil;
import com.sellerix.applications.utils.ToastUtil;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.FileCallback;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.Progress;
import com.lzy.okgo.model.Response;

import java.io.File;
import java.util.Arrays;
import java.util.HashMap;

import org.json.JSONException;
import org.json.JSONObject;

/*
* 登录页
* */
public class LoginNewActivity extends BaseActivity {

    /**
     * At most one countdown exists at a time. It is cancelled before being replaced and again in
     * onDestroy, so a destroyed screen's button is no longer ticking.
     */
    private CountDownTimer countDownTimer;
    /**
     * Holds the most recently parsed version reply. It is set only when the "response" object
     * parses.
     */
    private UpdateVersion updateVersion;
    /**
     * Shown for the whole APK download and dismissed on both success and error.
     */
    private ProgressDialog pdialog;
    /**
     * Set in downloadAPKFile and read again in the success callback to rebuild the install path.
     * Both must use the same value.
     */
    private String fileName;
    /**
     * Visible only while LOGIN_FLAG is 0; general_login_input_area is its counterpart for 1.
     */
    @BindView(R.id.fast_login_input_area)
    LinearLayout fast_login_input_area;
    @BindView(R.id.general_login_input_area)
    LinearLayout general_login_input_area;


    /**
     * The two tab headers. A white background plus a colorPrimary indicator marks the selected
     * one.
     */
    @BindView(R.id.fast_login)
    RelativeLayout fast_login;
    @BindView(R.id.general_login)
    RelativeLayout general_login;
    @BindView(R.id.fast_login_text)
    TextView fast_login_text;
    @BindView(R.id.fast_login_indicator)
    View fast_login_indicator;
    @BindView(R.id.general_login_indicator)
    View general_login_indicator;

    /**
     * Used for both the verification-code request and the fast login body.
     */
    @BindView(R.id.fast_phone)
    EditText fast_phone;
    @BindView(R.id.ver_code)
    EditText ver_code;
    @BindView(R.id.get_verify_code)
    TextView get_verify_code;
    @BindView(R.id.general_phone)
    EditText general_phone;
    @BindView(R.id.general_password)
    EditText general_password;


    /**
     * Selects the fast tab. It must stay the mirror image of setGeneralLoginTabSelected, because
     * LOGIN_FLAG alone decides which fields filter() checks and which request doLogin sends.
     */
    @OnClick(R.id.fast_login)
    public void setFastLoginTabSelected(View view){
        LOGIN_FLAG=0;
        fast_login.setBackgroundColor(ContextCompat.getColor(this, R.color.white));
        general_login.setBackgroundColor(ContextCompat.getColor(this, R.color.vpi__background_holo_light));
        fast_login_indicator.setBackgroundColor(ContextCompat.getColor(this, R.color.colorPrimary));
        general_login_indicator.setBackgroundColor(ContextCompat.getColor(this, R.color.transparent));
        fast_login_input_area.setVisibility(View.VISIBLE);
        general_login_input_area.setVisibility(View.GONE);
    }

    /**
     * onActivityResult repeats this same styling inline, so a change here must be made there too.
     */
    @OnClick(R.id.general_login)
    public void setGeneralLoginTabSelected(View view){
        LOGIN_FLAG=1;
        fast_login.setBackgroundColor(ContextCompat.getColor(this, R.color.vpi__background_holo_light));
        general_login.setBackgroundColor(ContextCompat.getColor(this, R.color.white));
        fast_login_indicator.setBackgroundColor(ContextCompat.getColor(this, R.color.transparent));
        general_login_indicator.setBackgroundColor(ContextCompat.getColor(this, R.color.colorPrimary));
        fast_login_input_area.setVisibility(View.GONE);
        general_login_input_area.setVisibility(View.VISIBLE);
    }


    @OnClick(R.id.get_verify_code)
    public void getVerifyCode(View view){
        // The empty check comes before the format check, so a blank field gets its own prompt
        // instead of the "invalid number" one.
        if(TextUtils.isEmpty(fast_phone.getText().toString())){
            ToastUtil.toastShort(this, "请输入手机号");
        }else if(!StringUtil.isMobile(fast_phone.getText().toString())){
            ToastUtil.toastShort(this, "请输入正确的手机号");
        }else{
            // Only the phone is checked here; the code field may still be empty.
            requestAPI(GET_VER_CODE);
        }


    }

    @OnClick(R.id.login)
    public void doLogin(View view){
        // filter() validates only the current tab's fields. If LOGIN_FLAG is neither 0 nor 1,
        // nothing is sent even though filter() returns true.
        if(filter()){
            if(LOGIN_FLAG==0){
                requestAPI(FAST_LGOIN);
            }else if(LOGIN_FLAG==1){
                requestAPI(GENERAL_LOGIN);
            }

        }
    }

    @OnClick(R.id.regisger)
    public void toReg(View view){
        Intent intent = new Intent(this, RegisterActivity.class);
        // Request code 0x108 is matched in onActivityResult to prefill the new account's
        // credentials.
        startActivityForResult(intent, 0x108);
    }

    @OnClick(R.id.forget_pwd)
    public void forget_pwd(View view){
        Intent intent = new Intent(this, ForgetPwdActivity.class);
        // Started without a result, so nothing is refilled when the user returns.
        startActivity(intent);
    }

    //获取版本信息
    private int GET_VERSION_INFO=0;
    //获取验证码
    private int GET_VER_CODE=1;
    //快速登录
    private int FAST_LGOIN=2;
    //一般登录
    private int GENERAL_LOGIN=4;
    //登录方式：快速登录 一般登录
    private  int LOGIN_FLAG=0;
    @Override
    public int getContentView() {
        return R.layout.activity_login_new;
    }

    /**
     * Fills both phone fields and the password from values stored by earlier logins; the default
     * is "" when nothing was saved. The version check is sent on every init, before any login.
     */
    @Override
    public void init(Bundle savedInstanceState) {
        fast_phone.setText(BaseApplication.get("user_phone", ""));
        general_phone.setText(BaseApplication.get("user_phone", ""));
        general_password.setText(BaseApplication.get("user_password", ""));
        requestAPI(GET_VERSION_INFO);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Needs both RESULT_OK and non-null data. The "name" extra fills both phone fields, and
        // since "pwd" fills the password, the screen switches to the password tab with LOGIN_FLAG
        // set to 1.
        if (requestCode == 0x108 && resultCode == Activity.RESULT_OK && data != null) {
            fast_phone.setText(data.getStringExtra("name"));
            general_phone.setText(data.getStringExtra("name"));
            general_password.setText(data.getStringExtra("pwd"));
            LOGIN_FLAG=1;
            fast_login.setBackgroundColor(ContextCompat.getColor(this, R.color.vpi__background_holo_light));
            general_login.setBackgroundColor(ContextCompat.getColor(this, R.color.white));
            fast_login_indicator.setBackgroundColor(ContextCompat.getColor(this, R.color.transparent));
            general_login_indicator.setBackgroundColor(ContextCompat.getColor(this, R.color.colorPrimary));
            fast_login_input_area.setVisibility(View.GONE);
            general_login_input_area.setVisibility(View.VISIBLE);
        }
    }

    //表单验证
    @Override
    public boolean filter() {

        // Each failed check returns false right after its toast. true is reached only when every
        // check for the current tab passes, or with no checks at all when LOGIN_FLAG is neither 0
        // nor 1.
        boolean valid = false;
        if(LOGIN_FLAG==0){
            if (TextUtils.isEmpty(fast_phone.getText().toString())) {
                ToastUtil.toastShort(this, "请输入手机号");
                return valid;
            }
            if(!StringUtil.isMobile(fast_phone.getText().toString())){
                ToastUtil.toastShort(this, "请输入正确的手机号");
                return valid;
            }
            if (TextUtils.isEmpty(ver_code.getText().toString())) {
                ToastUtil.toastShort(this, "请输入验证码");
                return valid;
            }
        }else if(LOGIN_FLAG==1){
            if (TextUtils.isEmpty(general_phone.getText().toString())) {
                ToastUtil.toastShort(this, "请输入手机号");
                return valid;
            }
            if(!StringUtil.isMobile(general_phone.getText().toString())){
                ToastUtil.toastShort(this, "请输入正确的手机号");
                return valid;
            }
            if (TextUtils.isEmpty(general_password.getText().toString())) {
                ToastUtil.toastShort(this, "请输入密码");
                return valid;
            }

        }
        valid = true;
        return valid;
    }



    @Override
    public void requestAPI(final int arg, String... strings) {
        // The loading indicator shown here is hidden in both OkGo callbacks, so every request must
        // reach one of them.
        showLoading();
        String URL = null;
        // A fresh map on each call keeps keys from an earlier request from leaking in; the version
        // request has no sign or unitType.
        paramsMap = new HashMap<String, String>();
        if (arg == GET_VERSION_INFO) {
            URL = APIConfig.VERSION_INFO;
            UpdateVersionRequestDTO updateVersionRequestDTO =new UpdateVersionRequestDTO();
            // The version request is sent as requestData only, with no signature.
            updateVersionRequestDTO.setAPPID("YOUR_APP_ID");
            UpdateVersionRequestCodeDTO updateVersionRequestCodeDTO =new UpdateVersionRequestCodeDTO();
            updateVersionRequestCodeDTO.setCode("Q0100");
            updateVersionRequestCodeDTO.setRequest(updateVersionRequestDTO);
            paramsString = GsonUtils.toJsonString(updateVersionRequestCodeDTO);
            paramsMap.put("requestData", paramsString);
        } else if (arg == GET_VER_CODE) {
            URL = "http://www.payserver.example:9005/bright_apps/main.action";
            GetVerCodeRequestChildBean getVerCodeRequestChildBean = new GetVerCodeRequestChildBean();
            getVerCodeRequestChildBean.setMobile(fast_phone.getText().toString());
            getVerCodeRequestChildBean.setType("1");
            // Request bodies wrap a child bean together with a request code string; the same URL
            // serves every signed request.
            BaseRequestBean<GetVerCodeRequestChildBean> baseRequestBean = new BaseRequestBean<GetVerCodeRequestChildBean>("B0001",getVerCodeRequestChildBean);
            paramsString = GsonUtils.toJsonString(baseRequestBean);
            // The signature is computed over the exact JSON string sent as requestData, so the two
            // must not be built separately.
            paramsSign = SignatureAlgorithm.getSign(paramsString);
            paramsMap.put("requestData", paramsString);
            paramsMap.put("sign", paramsSign);
            paramsMap.put("unitType", "android");
        } else if (arg == FAST_LGOIN) {
            URL = "http://www.payserver.example:9005/bright_apps/main.action";
            LoginRequestPwdDTO loginRequestPwdDTO = new LoginRequestPwdDTO();
            loginRequestPwdDTO.setUsername(fast_phone.getText().toString());
            loginRequestPwdDTO.setPassword(ver_code.getText().toString());
            loginRequestPwdDTO.setCaptcha(ver_code.getText().toString());
            // Fast login uses request code C0005 and sends the entered code as captcha; it is
            // signed the same way as the code request.
            BaseRequestBean<LoginRequestPwdDTO> baseRequestBean = new BaseRequestBean<LoginRequestPwdDTO>("C0005",loginRequestPwdDTO);
            paramsString = GsonUtils.toJsonString(baseRequestBean);
            paramsSign = SignatureAlgorithm.getSign(paramsString);
            paramsMap.put("requestData", paramsString);
            paramsMap.put("sign", paramsSign);
            paramsMap.put("unitType", "android");
        }else if(GENERAL_LOGIN == arg){
            URL = "http://www.payserver.example:9005/bright_apps/main.action";
            LoginRequestPwdDTO loginRequestPwdDTO = new LoginRequestPwdDTO();
            loginRequestPwdDTO.setUsername(general_phone.getText().toString());
            loginRequestPwdDTO.setPassword(general_password.getText().toString());
            // Password login uses request code C0001 and carries no captcha.
            BaseRequestBean<LoginRequestPwdDTO> baseRequestBean = new BaseRequestBean<LoginRequestPwdDTO>("C0001",loginRequestPwdDTO);
            paramsString = GsonUtils.toJsonString(baseRequestBean);
            paramsSign = SignatureAlgorithm.getSign(paramsString);
            paramsMap.put("requestData", paramsString);
            paramsMap.put("sign", paramsSign);
            paramsMap.put("unitType", "android");
        }
        OkGo.<String>post(URL)  // 请求方式和请求url
                .tag(this)// 请求的 tag, 主要用于取消对应的请求
                .params(paramsMap)
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        LogUtils.i(TAG, "onSuccess:" + response.body());
                        hideLoading();
                        // arg is captured as final so the reply is routed to the branch of the
                        // request that produced it.
                        preprocessResponseResult(arg, response.body());
                    }


                    @Override
                    public void onError(Response<String> response) {
                        super.onError(response);
                        LogUtils.i(TAG, "onError:" + response.body());
                        hideLoading();
                        // Transport or HTTP failures go to the inherited requestFailure instead of
                        // processingResponseResult.
                        requestFailure();
                    }
                });
    }

    @Override
    public void processingResponseResult(int arg, JSONObject jsonObject, String... strings) {
        // Each branch matches one requestAPI type. Only GET_VERSION_INFO and the two login
        // branches read the "response" object.
        if(arg==GET_VERSION_INFO){
            try {
                // If "response" is missing, the JSONException is only printed and no update dialog
                // appears.
                JSONObject jsonData = jsonObject.getJSONObject("response");
                updateVersion = GsonUtils.toBean(jsonData.toString(), UpdateVersion.class);
                LogUtils.i(TAG, "apk url：" + updateVersion.getUrl());
                showDownDialog(updateVersion);//判断版本信息
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }else if(arg==GET_VER_CODE){
            ToastUtil.toastShort(context, "已发送");
            // The button stays disabled while a 60000 ms countdown ticks every 1000 ms, which
            // gives 60 ticks. Any older timer is cancelled first so two timers never drive the
            // same view.
            get_verify_code.setEnabled(false);
            if (countDownTimer != null) {
                countDownTimer.cancel();
            }
            countDownTimer = new CountDownTimer(get_verify_code, 60000, 1000);
            countDownTimer.start();
        }else if(arg==FAST_LGOIN){
            try {
                JSONObject jsonData = jsonObject.getJSONObject("response");
                // getString throws on a missing key and skips the rest of this block. invitecode
                // is written only when invitecodeParent is present, so otherwise an earlier stored
                // value stays.
                BaseApplication.set("verifyState", jsonData.getString("verifyState"));
                if (!jsonData.isNull("invitecodeParent")) {
                    BaseApplication.set("invitecode", jsonData.getString("invitecodeParent"));
                }
                BaseApplication.set("invitecodeself", jsonData.getString("invitecode"));
                BaseApplication.set("agentNumO",jsonData.getString("agentNumO"));

            } catch (JSONException e) {
                e.printStackTrace();
            }
            // This runs outside the try, so the phone is stored even when parsing the reply
            // failed.
            BaseApplication.set("user_phone", fast_phone.getText().toString());
            ToastUtil.toastLong(context, "首次登陆请设置密码");
            Intent intent = new Intent(this, SetPwdActivity.class);
            startActivityForResult(intent, 0x1004);
            finish();
        }else if (GENERAL_LOGIN == arg) {
            try {
                JSONObject jsonData = jsonObject.getJSONObject("response");
                BaseApplication.set("verifyState", jsonData.getString("verifyState"));
                if (!jsonData.isNull("invitecodeParent")) {
                    BaseApplication.set("invitecode", jsonData.getString("invitecodeParent"));
                }
                BaseApplication.set("invitecodeself", jsonData.getString("invitecode"));
                BaseApplication.set("agentNumO",jsonData.getString("agentNumO"));
            } catch (JSONException e) {
                e.printStackTrace();
            }
            // Persists the phone and password that init uses to prefill the fields next time.
            saveLoginPreference();
            // 成功进入应用首页
            Intent intent = new Intent(context, MainNewActivity.class);
            startActivity(intent);
            // Slides the home screen in from the right while this one leaves to the left.
            overridePendingTransition(R.anim.slide_in_right, R.anim.slide_out_left);
            finish();
        }
    }



    private void saveLoginPreference(){
        BaseApplication.set("user_phone", general_phone.getText().toString());
        BaseApplication.set("user_password", general_password.getText().toString());
    }

    private void showDownDialog(UpdateVersion updateDto) {
        // Compares the server's versionId, as an integer, with the installed version code. For
        // example, versionId "12" against installed 11 shows the dialog, while "11", "" or "abc"
        // return at once. An updateFlag of 0 adds a cancel button; any other value leaves only
        // "update now" on a non-cancellable dialog, which forces the update.
        final String downUrl = updateDto.getUrl();
        // 1.更新的版本信息
        String newVersionName = updateDto.getVersion();
        String newVersionCode =updateDto.getVersionId();
        int updateFlag = updateDto.getUpdateFlag();
        String updateInfo = updateDto.getContent();
        // 2. 当前版本信息
        ConfigManager configManager=new ConfigManager(this);
        int versionCode =configManager.getVersionCode();
        ConfigManager.getVersionName();
        // 3.比较版本
        if ((newVersionCode == null) || newVersionCode.equals("") || (!StringUtil.isIntNumber(newVersionCode))
                || (Integer.valueOf(newVersionCode) <= versionCode)) {
            return;
        }
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setTitle("更新");
        builder.setCancelable(false);
        // Fills the message with the server's version name and update text.
        builder.setMessage("发现新版本 v" + newVersionName + "（使用移动网络升级将产生数据流量）\n\n*" + updateInfo);
        builder.setPositiveButton("立即更新", new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int which) {
                dialog.dismiss();
                downloadAPKFile(downUrl);
            }
        });
        if (updateFlag == 0) {// 非强制更新，可取消
            builder.setNegativeButton("取消", new DialogInterface.OnClickListener() {
                public void onClick(DialogInterface dialog, int which) {
                    dialog.dismiss();
                }
            });}

        AlertDialog dialog =builder.create();
        dialog.show();
    }

    /**
     * The file name runs from after the last '/' to the last '.', and the extension is lowercased.
     * For example, ".../app-v2.APK" gives "app-v2" and "apk", so the file is "app-v2.apk".
     */
    private void downloadAPKFile(String url) {
        final String fileNa = url.substring(url.lastIndexOf("/") + 1,
                url.lastIndexOf("."));
        final String fileEx = url.substring(url.lastIndexOf(".") + 1,
                url.length()).toLowerCase();
        fileName = fileNa + "." + fileEx;
        //保存目录是/sdcard/download/
        pdialog =  new ProgressDialog(this, ProgressDialog.STYLE_SPINNER);
        pdialog.setTitle("下载中...");
        pdialog.setCancelable(false);
        // The dialog is switched to horizontal before show(), and a max of 100 matches the
        // percentage set in downloadProgress.
        pdialog.setMax(100);
        //设置进度条的形式为水平的
        pdialog.setProgressStyle(ProgressDialog.STYLE_HORIZONTAL);
        pdialog.show();
                OkGo.<File>get(url)//
                .tag(this)//
                .execute(new FileCallback("/sdcard/download/", fileName) {//
                    @Override
                    public void onSuccess(Response<File> response) {
                        pdialog.dismiss();
                        //调用安装
                        doInstall("/sdcard/download/"+fileName);
                    }

                    @Override
                    public void downloadProgress(Progress progress) {
                        super.downloadProgress(progress);
                        // fraction runs from 0 to 1 and is scaled to a percentage: 0.374 becomes
                        // 37.4, truncated to 37.
                        pdialog.setProgress((int) (progress.fraction*100));
                    }

                    @Override
                    public void onError(Response<File> response) {
                        pdialog.dismiss();
                        // The dialog is dismissed first so it never stays up after a failed
                        // download.
                        requestFailure();
                    }
                });




    }

    /**
     * Opens the system installer only when the file exists, is a regular non-empty file and passes
     * hasSameSignature; otherwise it does nothing.
     */
    public void doInstall(String apkFilePath){
        Intent intent = new Intent(Intent.ACTION_VIEW);
        File file = new File(apkFilePath);
        if (file != null && file.length() > 0 && file.exists() && file.isFile() && hasSameSignature(apkFilePath)) {

            intent.setDataAndType(Uri.parse("file://" + apkFilePath), "application/vnd.android.package-archive");
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            startActivity(intent);
        }
    }

    /**
     * Returns true only if the archive reads, declares this app's package name and has a signature
     * array equal, element by element and in order, to the installed app's. Any failure along the
     * way returns false.
     */
    private boolean hasSameSignature(String apkFilePath) {
        PackageManager pm = getPackageManager();
        PackageInfo archiveInfo = pm.getPackageArchiveInfo(apkFilePath, PackageManager.GET_SIGNATURES);
        if (archiveInfo == null || archiveInfo.signatures == null
                || !getPackageName().equals(archiveInfo.packageName)) {
            return false;
        }
        try {
            PackageInfo installedInfo = pm.getPackageInfo(getPackageName(), PackageManager.GET_SIGNATURES);
            return installedInfo.signatures != null && Arrays.equals(archiveInfo.signatures, installedInfo.signatures);
        } catch (PackageManager.NameNotFoundException e) {
            return false;
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Stops the countdown so it no longer updates get_verify_code after the screen is gone.
        if (countDownTimer != null) {
            countDownTimer.cancel();
        }
    }
}
