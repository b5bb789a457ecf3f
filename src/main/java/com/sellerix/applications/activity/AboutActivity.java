/*
 * Shows a simple about screen. init sets a fixed title and fills the phone and invite-code fields
 * from values stored under "user_phone" and "invitecodeself" through BaseApplication.get. The back
 * button closes the screen. filter returns false, and the request and response hooks are empty
 * here.
 */
package com.sellerix.applications.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.sellerix.applications.BaseActivity;
import com.sellerix.applications.BaseApplication;
import com.sellerix.applications.R;

import org.json.JSONObject;

public class AboutActivity extends BaseActivity{
    @BindView(R.id.top_title)
    TextView top_title;
    @BindView(R.id.phone)
    TextView phone;
    @BindView(R.id.invite_code)
    TextView invite_code;
    /**
     * finish pops this activity, returning to whichever screen started it.
     */
    @OnClick(R.id.back)
    public void toUpPage(View view){
        finish();
    }
    @Override
    public int getContentView() {
        return R.layout.activity_about;
    }

    @Override
    public void init(Bundle savedInstanceState) {
        top_title.setText("关于我们");
        phone.setText(BaseApplication.get("user_phone",""));
        invite_code.setText(BaseApplication.get("invitecodeself",""));
    }

    @Override
    public boolean filter() {
        return false;
    }

    @Override
    public void requestAPI(int cmd, String... msg) {

    }

    @Override
    public void processingResponseResult(int cmd, JSONObject object, String... msg) {

    }
}
