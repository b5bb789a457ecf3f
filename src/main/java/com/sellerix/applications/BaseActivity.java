/*
 * Base for screens that post a signed request and act on a JSON reply. onCreate inflates the
 * layout named by getContentView, binds annotated views, then calls init, so subclasses can use
 * bound views there. A subclass's requestAPI fills paramsMap, paramsString and paramsSign and
 * posts them, and its callback hands the raw body to preprocessResponseResult. That method parses
 * the body and passes it to handleErrorSituations, which forwards to processingResponseResult only
 * when the reply's code is empty or "0000". Every failure on this path ends in requestFailure's
 * toast, and showLoading and hideLoading share one dialog built on first use.
 */
package com.sellerix.applications;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;

import com.sellerix.applications.utils.DialogUtils;
import com.sellerix.applications.utils.ToastUtil;

import java.util.HashMap;
import java.util.Map;

import butterknife.ButterKnife;

import org.json.JSONException;
import org.json.JSONObject;

public abstract class BaseActivity extends AppCompatActivity {

    protected String TAG = getClass().getSimpleName();
    protected Context context;
    protected Map<String, String> paramsMap = new HashMap<>();
    protected String paramsString;
    protected String paramsSign;

    private Dialog loadingDialog;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Binding must follow setContentView, because the views it looks up exist only once the
        // layout is inflated; init runs last so it sees bound views and a set context.
        setContentView(getContentView());
        ButterKnife.bind(this);
        context = this;
        init(savedInstanceState);
    }

    public abstract int getContentView();

    public abstract void init(Bundle savedInstanceState);

    public abstract boolean filter();

    public abstract void requestAPI(int arg, String... strings);

    public abstract void processingResponseResult(int arg, JSONObject jsonObject, String... strings);

    /**
     * A null or empty body, or a body that is not a JSON object, counts as a failed request; for
     * example, both "" and "<html>" end in requestFailure.
     */
    public void preprocessResponseResult(int arg, String response, String... strings) {
        if (TextUtils.isEmpty(response)) {
            requestFailure();
        } else {
            try {
                handleErrorSituations(arg, new JSONObject(response), strings);
            } catch (JSONException e) {
                e.printStackTrace();
                requestFailure();
            }
        }
    }

    public void handleErrorSituations(int arg, JSONObject jsonObject, String... strings) {
        try {
            // getString throws when "code" is missing, which is treated as a failure; an empty
            // code is let through as a success.
            String code = jsonObject.getString("code");
            if (!TextUtils.isEmpty(code) && !code.equals("0000")) {
                ToastUtil.toastLong(context, jsonObject.getString("msg"));
                requestFailure();
            } else {
                processingResponseResult(arg, jsonObject, strings);
            }
        } catch (JSONException e) {
            e.printStackTrace();
            requestFailure();
        }
    }

    public void requestFailure() {
        ToastUtil.toastLong(context, "请求错误，请检查您的网络或稍后再试");
    }

    public void showLoading() {
        // The dialog is built once and reused, so repeated showLoading calls show the same
        // instance.
        if (loadingDialog == null) {
            loadingDialog = DialogUtils.loading(this);
        }
        loadingDialog.show();
    }

    public void hideLoading() {
        if (loadingDialog != null && loadingDialog.isShowing()) {
            loadingDialog.dismiss();
        }
    }

    /** Lets the content draw under a transparent status bar. */
    public void setStatusBarFullTransparent() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            getWindow().clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
            getWindow().addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
            getWindow().setStatusBarColor(Color.TRANSPARENT);
        } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            getWindow().addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        }
    }

    /** Whether the layout's root keeps clear of the status bar. */
    public void setFitSystemWindow(boolean fitSystemWindow) {
        // Takes the first child of the content frame, which is the root of the layout set in
        // onCreate, so this must run after setContentView.
        View root = ((ViewGroup) findViewById(android.R.id.content)).getChildAt(0);
        root.setFitsSystemWindows(fitSystemWindow);
    }
}
