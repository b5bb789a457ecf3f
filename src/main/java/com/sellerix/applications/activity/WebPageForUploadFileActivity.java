/*
 * Shows a web page whose address and title come from the launching intent, and lets the page's
 * file inputs pick a file through another activity. When the page asks for a file, the chrome
 * client keeps the page's callback in filePathCallback and starts the chooser intent.
 * onActivityResult then answers that callback with the picked Uri or null and clears it. The back
 * key walks back through the web history before it leaves the activity.
 */
package com.sellerix.applications.activity;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.webkit.ValueCallback;
import android.webkit.WebChromeClient;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.sellerix.applications.BaseActivity;
import com.sellerix.applications.R;

import org.json.JSONObject;

/**
 * 网页（可选择文件上传）
 */
public class WebPageForUploadFileActivity extends BaseActivity {
    /**
     * This request code ties onActivityResult back to the chooser started in onShowFileChooser.
     */
    private static final int FILE_CHOOSER_CODE = 1;

    @BindView(R.id.head_layout)
    RelativeLayout head_layout;
    @BindView(R.id.top_title)
    TextView top_title;
    @BindView(R.id.webView)
    WebView webView;

    /**
     * Non-null only while a chooser is open; it holds the page's pending callback.
     */
    private ValueCallback<Uri[]> filePathCallback;

    @OnClick(R.id.top_back_tv)
    public void toBack(View view) {
        finish();
    }

    @Override
    public int getContentView() {
        return R.layout.activity_web_page;
    }

    @Override
    public void init(Bundle savedInstanceState) {
        top_title.setText(getIntent().getStringExtra("title"));
        // The header shows only when the intent's head extra is true; with no extra it stays
        // hidden.
        head_layout.setVisibility(getIntent().getBooleanExtra("head", false) ? View.VISIBLE : View.GONE);
        webView.getSettings().setJavaScriptEnabled(true);
        webView.setWebViewClient(new WebViewClient());
        webView.setWebChromeClient(new WebChromeClient() {
            @Override
            public boolean onShowFileChooser(WebView view, ValueCallback<Uri[]> callback, FileChooserParams params) {
                filePathCallback = callback;
                startActivityForResult(params.createIntent(), FILE_CHOOSER_CODE);
                // Returning true tells WebView that the app will answer the callback itself.
                return true;
            }
        });
        webView.loadUrl(getIntent().getStringExtra("url"));
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == FILE_CHOOSER_CODE && filePathCallback != null) {
            Uri[] result = null;
            // Only the single Uri from getData is passed back. A cancelled pick, a missing intent
            // or missing data sends null, which WebView takes as no selection.
            if (resultCode == RESULT_OK && data != null && data.getData() != null) {
                result = new Uri[]{data.getData()};
            }
            filePathCallback.onReceiveValue(result);
            // Clearing the callback means each file request is answered once.
            filePathCallback = null;
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK && webView.canGoBack()) {
            webView.goBack();
            return true;
        }
        return super.onKeyDown(keyCode, event);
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
}
