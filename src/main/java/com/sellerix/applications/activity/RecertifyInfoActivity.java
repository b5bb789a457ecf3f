/*
 * Shows a rejection reason in a centered, full-width, wrap-content window and blocks the back key.
 * The only way out it provides is the recertify button, which opens WebPageForUploadFileActivity
 * with a URL carrying the stored user phone and then closes this screen. It makes no requests of
 * its own.
 */
package com.sellerix.applications.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.WindowManager;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.sellerix.applications.BaseActivity;
import com.sellerix.applications.BaseApplication;
import com.sellerix.applications.R;

import org.json.JSONObject;

public class RecertifyInfoActivity extends BaseActivity {
    /**
     * The "" is replaced in init by the intent extra, which can be null. TextUtils.isEmpty handles
     * both the null and the empty case.
     */
    private String reason = "";

    @BindView(R.id.rejected_reason)
    TextView rejectedReason;


    @OnClick(R.id.go_recertify)
    public void onViewClicked() {
        Intent intent = new Intent();
        intent.setClass(context, WebPageForUploadFileActivity.class);
        intent.putExtra("head", true);
        intent.putExtra("title", "认证");
        // loginName comes from BaseApplication's "user_phone" entry, with "" when that entry is
        // not set.
        intent.putExtra("url", "http://www.payhost.example/Drpay/dragentinfo/AuthMercAgain?openId=&loginName=" + BaseApplication.get("user_phone", ""));
        context.startActivity(intent);
        // Closing after the start means returning from the web page does not land back on this
        // screen.
        finish();
    }

    @Override
    public int getContentView() {
        return R.layout.activity_recertify_info;
    }

    @Override
    public void init(Bundle state) {
        WindowManager.LayoutParams params = getWindow().getAttributes();
        params.gravity = Gravity.CENTER;
        params.width = WindowManager.LayoutParams.MATCH_PARENT;
        params.height = WindowManager.LayoutParams.WRAP_CONTENT;
        // Clearing the decor padding lets MATCH_PARENT reach the screen edges.
        getWindow().getDecorView().setPadding(0, 0, 0, 0);
        getWindow().setAttributes(params);

        reason = getIntent().getStringExtra("reason");
        // With no reason supplied, the layout's own text stays.
        if (!TextUtils.isEmpty(reason)) {
            rejectedReason.setText(reason);
        }
    }

    @Override
    public boolean filter() {
        return false;
    }

    @Override
    public void requestAPI(int arg, String... parameter) {

    }

    @Override
    public void processingResponseResult(int arg, JSONObject responseJson, String... parameter) {

    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        switch (keyCode) {
            case KeyEvent.KEYCODE_BACK:
                // Returning true consumes the back key; all other keys go to the default handling.
                return true;
        }
        return super.onKeyDown(keyCode, event);
    }
}
