/*
 * Drives the login screen: it prefills stored credentials, checks for a newer app build on start,
 * and posts a signed login request whose result is saved before the main screen opens. requestAPI
 * and processingResponseResult share the REQUEST_LOGIN/REQUEST_VERSION_INFO codes and the base
 * class's paramsMap, paramsString and paramsSign fields. The version flow continues through
 * showDownDialog and downloadAPKFile to doInstall. doInstall starts the system installer only for
 * an APK whose package name and signatures match the installed app.
 */
package com.sellerix.applications.activity;

import android.app.AlertDialog;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;

import butterknife.BindView;
import butterknife.OnClick;

import com.sellerix.applications.BaseActivity;
import com.sellerix.applications.BaseApplication;
import com.sellerix.applications.MainNewActivity;
import com.sellerix.applications.R;
import com.sellerix.applications.config.APIConfig;
import com.sellerix.applications.entity.BaseRequestBean;
import com.sellerix.applications.entity.LoginRequestPwdDTO;
import com.sellerix.applications.entity.UpdateVersion;
import com.sellerix.applications.entity.UpdateVersionRequestCodeDTO;
import com.sellerix.applications.entity.UpdateVersionRequestDTO;
import com.sellerix.applications.utils.ConfigManager;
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
import com.umeng.message.PushAgent;
import com.umeng.message.UTrack;

import java.io.File;
import java.util.Arrays;
import java.util.HashMap;

import org.json.JSONException;
import org.json.JSONObject;

public class LoginActivity extends BaseActivity {
  @BindView(R.id.username) EditText username;
  @BindView(R.id.password) EditText password;
  private UpdateVersion updateVersion;
  /**
   * The two request codes are chosen inside requestAPI and carried through the network callback,
   * so processingResponseResult knows which response it is parsing.
   */
  private int REQUEST_LOGIN = 0;
  private int REQUEST_VERSION_INFO = 1;
  /**
   * Created per download and dismissed on both success and error, so the non-cancelable dialog
   * never stays up after a finished transfer.
   */
  private ProgressDialog pdialog;
  /**
   * Set by downloadAPKFile and read again inside the download callback to rebuild the saved file's
   * path.
   */
  private String fileName;

  /**
   * Uses request code 264; onActivityResult reads the "name" and "pwd" extras back into the fields
   * for that code.
   */
  @OnClick(R.id.tv_register) public void toReg(View v) {
    Intent intent = new Intent(this, RegisterActivity.class);
    startActivityForResult(intent, 264);
  }

  @OnClick(R.id.login) public void login(View v) {
    if (filter()) {
      requestAPI(REQUEST_LOGIN);
    }
  }

  /**
   * Uses request code 4102; its result supplies "phone" and "pwd" extras instead.
   */
  @OnClick(R.id.find_pwd) public void findPwdClick() {
    Intent intent = new Intent(this, ForgetPwdActivity.class);
    startActivityForResult(intent, 4102);
  }

  @Override public int getContentView() {
    return R.layout.activity_login;
  }

  /**
   * Runs on every creation: window flags first, then the fields are filled from stored values
   * (empty when none), then the version check is sent. This means the update dialog can appear on
   * any fresh start of this screen.
   */
  @Override public void init(Bundle savedInstanceState) {
    setStatusBarFullTransparent();
    getWindow().getDecorView().setSystemUiVisibility(
        View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
    setFitSystemWindow(true);
    username.setText(BaseApplication.get("user_phone", ""));
    password.setText(BaseApplication.get("user_password", ""));
    requestAPI(REQUEST_VERSION_INFO);
  }

  /**
   * Fields are overwritten only when the child screen returns RESULT_OK; other result codes leave
   * the current text as it is.
   */
  @Override protected void onActivityResult(int requestCode, int resultCode, Intent data) {
    super.onActivityResult(requestCode, resultCode, data);
    if (requestCode == 264 && resultCode == RESULT_OK) {
      if (data != null) {
        username.setText(data.getStringExtra("name"));
        password.setText(data.getStringExtra("pwd"));
      }
    } else if (requestCode == 4102 && resultCode == RESULT_OK) {
      username.setText(data.getStringExtra("phone"));
      password.setText(data.getStringExtra("pwd"));
    }
  }

  /**
   * Returns true only when both fields are non-empty. The username is checked first, so with both
   * empty only the username prompt appears. Whitespace-only text counts as filled.
   */
  @Override public boolean filter() {
    boolean flag = false;
    if (TextUtils.isEmpty(username.getText().toString())) {
      ToastUtil.toastShort(this, "请输入用户名");
    } else if (TextUtils.isEmpty(password.getText().toString())) {
      ToastUtil.toastShort(this, "请输入密码");
    } else {
      flag = true;
    }
    return flag;
  }

  @Override public void requestAPI(final int requestType, String... values) {
    String url = null;
    // A fresh map on every call keeps keys from an earlier request out of the next one; for
    // example, a login "sign" would otherwise be sent with the version request.
    paramsMap = new HashMap<>();
    if (requestType == REQUEST_LOGIN) {
      //开启加载动画
      showLoading();
      String requestCode = "C0001";
      url = "http://api.example:9005/bright_apps/main.action";
      LoginRequestPwdDTO loginRequestPwdDTO = new LoginRequestPwdDTO();
      loginRequestPwdDTO.setUsername(username.getText().toString());
      loginRequestPwdDTO.setPassword(password.getText().toString());
      BaseRequestBean<LoginRequestPwdDTO> m2payRequestBean =
          new BaseRequestBean<>(requestCode, loginRequestPwdDTO);
      // The signature is computed over this exact JSON string. The map must carry the same string
      // under "requestData", so any change after signing would break the match.
      paramsString = GsonUtils.toJsonString(m2payRequestBean);
      paramsSign = SignatureAlgorithm.getSign(paramsString);
      paramsMap.put("requestData", paramsString);
      paramsMap.put("sign", paramsSign);
      paramsMap.put("unitType", "android");
    } else if (requestType == REQUEST_VERSION_INFO) {
      // The version request is sent unsigned and without a loading animation.
      url = APIConfig.VERSION_INFO;
      UpdateVersionRequestDTO updateVersionRequestDTO = new UpdateVersionRequestDTO();
      updateVersionRequestDTO.setAPPID("YOUR_APP_ID");
      UpdateVersionRequestCodeDTO updateVersionRequestCodeDTO = new UpdateVersionRequestCodeDTO();
      updateVersionRequestCodeDTO.setCode("Q0100");
      updateVersionRequestCodeDTO.setRequest(updateVersionRequestDTO);
      paramsString = GsonUtils.toJsonString(updateVersionRequestCodeDTO);
      paramsMap.put("requestData", paramsString);
    }
    LogUtils.i(TAG, "url:" + url);
    // Tagging with the activity lets pending requests be cancelled by tag. requestType is final so
    // the callback can pass it on and select the right branch later.
    OkGo.<String>post(url).tag(this).params(paramsMap).execute(new StringCallback() {
      @Override public void onSuccess(Response<String> response) {
        LogUtils.i(TAG, "onSuccess:" + response.body());
        hideLoading(); //关闭加载动画
        preprocessResponseResult(requestType, response.body());
      }

      @Override public void onError(Response<String> response) {
        super.onError(response);
        LogUtils.i(TAG, "onError:" + response.body());
        hideLoading(); //关闭加载动画
        requestFailure();
      }
    });
  }

  @Override public void processingResponseResult(final int requestType, JSONObject jsonObject,
      String... values) {
    // Each stored value is read in order inside one try, so a missing key skips the remaining
    // reads. Saving and navigation still run because they are outside the try. "invitecode" is
    // written only when the parent code is present and not null, so an earlier stored value
    // survives otherwise.
    if (requestType == REQUEST_LOGIN) {
      try {
        JSONObject response = jsonObject.getJSONObject("response");
        BaseApplication.set("verifyState", response.getString("verifyState"));
        if (!response.isNull("invitecodeParent")) {
          BaseApplication.set("invitecode", response.getString("invitecodeParent"));
        }
        BaseApplication.set("invitecodeself", response.getString("invitecode"));
        BaseApplication.set("agentNumO", response.getString("agentNumO"));
      } catch (JSONException e) {
        e.printStackTrace();
      }
      // Must run before the alias call, which reads the "user_phone" value written here.
      saveLoginPreference();
      // The push alias is registered only when the application already holds a device token;
      // otherwise login proceeds without it.
      if (BaseApplication.getInstance().getDeviceToken() != null) {
        PushAgent.getInstance(this)
            .addAlias(BaseApplication.get("user_phone", ""), APIConfig.UMENG_PUSH_ALIAS_TYPE,
                new UTrack.ICallBack() {
                  @Override public void onMessage(boolean isSuccess, String message) {
                    LogUtils.i(TAG, "addAlias:" + isSuccess + " * message:" + message);
                  }
                });
      }
      Intent intent = new Intent(context, MainNewActivity.class);
      startActivity(intent);
      overridePendingTransition(R.anim.slide_in_right, R.anim.slide_out_left);
      // Finishing removes the login screen from the back stack, so back from the main screen does
      // not return here.
      finish();
    } else if (requestType == REQUEST_VERSION_INFO) {
      try {
        JSONObject response = jsonObject.getJSONObject("response");
        // A parse failure skips the dialog entirely, and login stays available.
        updateVersion = GsonUtils.toBean(response.toString(), UpdateVersion.class);
        LogUtils.i(TAG, "apk url：" + updateVersion.getUrl());
        showDownDialog(updateVersion);
      } catch (JSONException e) {
        e.printStackTrace();
      }
    }
  }

  private void saveLoginPreference() {
    BaseApplication.set("user_phone", username.getText().toString());
    BaseApplication.set("user_password", password.getText().toString());
  }

  /**
   * Shows a dialog only when versionId is a non-empty integer string above the installed
   * versionCode. For example, "12" against 11 shows it, while "12" against 12, or "12a", shows
   * nothing. The dialog cannot be dismissed by back or outside taps. A cancel button is added only
   * when updateFlag is 0, so any other flag leaves "update now" as the only way out.
   */
  private void showDownDialog(final UpdateVersion updateDto) {
    final String downUrl = updateDto.getUrl();
    String newVersionName = updateDto.getVersion();
    String newVersionCode = updateDto.getVersionId();
    int updateFlag = updateDto.getUpdateFlag();
    String updateInfo = updateDto.getContent();
    ConfigManager configManager = new ConfigManager(LoginActivity.this);
    int appVersionCode = configManager.getVersionCode();
    ConfigManager.getVersionName();
    if (newVersionCode != null && !newVersionCode.equals("")) {
      if (StringUtil.isIntNumber(newVersionCode)) {
        if (Integer.valueOf(newVersionCode) > appVersionCode) {
          AlertDialog.Builder builder = new AlertDialog.Builder(this);
          builder.setTitle("更新");
          builder.setCancelable(false);
          builder.setMessage(
              "发现新版本 v" + newVersionName + "（使用移动网络升级将产生数据流量）\n" + "\n" + "*" + updateInfo);
          builder.setPositiveButton("立即更新", new DialogInterface.OnClickListener() {
            @Override public void onClick(DialogInterface dialog, int which) {
              dialog.dismiss();
              downloadAPKFile(downUrl);
            }
          });
          if (updateFlag == 0) {
            builder.setNegativeButton("取消", new DialogInterface.OnClickListener() {
              @Override public void onClick(DialogInterface dialog, int which) {
                dialog.dismiss();
              }
            });
          }
          Dialog dialog = builder.create();
          dialog.show();
        }
      }
    }
  }

  private void downloadAPKFile(String url) {
    // The name comes from the last path segment, split at its last dot. For example,
    // ".../app-release.APK" gives the name "app-release" and the extension "apk", so fileName is
    // "app-release.apk".
    String name = url.substring(url.lastIndexOf("/") + 1, url.lastIndexOf("."));
    String extension = url.substring(url.lastIndexOf(".") + 1, url.length()).toLowerCase();
    fileName = name + "." + extension;
    pdialog = new ProgressDialog(this, 0);
    pdialog.setTitle("下载中...");
    pdialog.setCancelable(false);
    // The maximum of 100 matches the percentage computed in downloadProgress.
    pdialog.setMax(100);
    pdialog.setProgressStyle(ProgressDialog.STYLE_HORIZONTAL);
    pdialog.show();
    OkGo.<File>get(url).tag(this).execute(new FileCallback("/sdcard/download/", fileName) {
      @Override public void onSuccess(Response<File> response) {
        pdialog.dismiss();
        doInstall("/sdcard/download/" + fileName);
      }

      @Override public void downloadProgress(Progress progress) {
        super.downloadProgress(progress);
        // The fraction runs from 0 to 1 and is truncated. For example, 0.375 becomes 37.
        pdialog.setProgress((int) (progress.fraction * 100));
      }

      @Override public void onError(Response<File> response) {
        pdialog.dismiss();
        requestFailure();
      }
    });
  }

  /**
   * Starts the installer only for an existing, non-empty regular file that passes the signature
   * check. In every other case it returns without any message.
   */
  public void doInstall(String apkfilepath) {
    Intent intent = new Intent(Intent.ACTION_VIEW);
    File f = new File(apkfilepath);
    if (f != null && f.length() > 0 && f.exists() && f.isFile() && isSignedAsThisApp(apkfilepath)) {
      intent.setDataAndType(Uri.parse("file://" + apkfilepath), "application/vnd.android.package-archive");
      intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
      startActivity(intent);
    }
  }

  /**
   * Returns false when the archive cannot be parsed, either side has no signature array, or the
   * archive's array is empty. Returns true only when the archive's package name equals this app's
   * and both signature arrays match element by element. NameNotFoundException also yields false.
   */
  private boolean isSignedAsThisApp(String apkfilepath) {
    try {
      PackageManager pm = getPackageManager();
      PackageInfo archive = pm.getPackageArchiveInfo(apkfilepath, PackageManager.GET_SIGNATURES);
      PackageInfo installed = pm.getPackageInfo(getPackageName(), PackageManager.GET_SIGNATURES);
      if (archive == null || archive.signatures == null || installed.signatures == null
          || archive.signatures.length == 0) {
        return false;
      }
      return getPackageName().equals(archive.packageName)
          && Arrays.equals(archive.signatures, installed.signatures);
    } catch (PackageManager.NameNotFoundException e) {
      return false;
    }
  }
}
