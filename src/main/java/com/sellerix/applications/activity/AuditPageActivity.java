/*
 * Provides a menu screen whose click handlers each start another activity. Most open
 * WebPageForUploadFileActivity with the "url", "title" and "head" extras, while the password item
 * opens UpdatePwdActivity directly. Each URL gets the stored phone or the user's own invite code
 * appended as a query value. These values are read from BaseApplication when the click happens, so
 * they follow whatever is stored at that moment. init only marks the news title selected, and the
 * request and response hooks are empty.
 */
package com.sellerix.applications.activity;

import android.content.Intent;
import android.os.Bundle;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.sellerix.applications.BaseActivity;
import com.sellerix.applications.BaseApplication;
import com.sellerix.applications.R;

import org.json.JSONObject;

public class AuditPageActivity extends BaseActivity {

    @BindView(R.id.news_title)
    TextView news_title;

    @OnClick(R.id.share)
    public void headShare() {
        Intent intent = new Intent();
        intent.setClass(context, WebPageForUploadFileActivity.class);
        // The "head" extra is false for the share, ETC and VIP pages and true for the
        // customer-service and registration pages.
        intent.putExtra("head", false);
        intent.putExtra("title", "下载");
        intent.putExtra("url", "https://a.app.qq.com/o/simple.jsp?pkgname=com.sellerix.applications&loginName=" + BaseApplication.get("user_phone", ""));
        context.startActivity(intent);
    }

    //ETC服务
    @OnClick(R.id.etc_layout)
    public void etcClick() {
        Intent intent = new Intent();
        intent.setClass(context, WebPageForUploadFileActivity.class);
        intent.putExtra("head", false);
        intent.putExtra("title", "ETC");
        intent.putExtra("url", "https://www.payservice.example/Drpay/jsp/valueAdd/ETC.jsp?openId=&loginName=" + BaseApplication.get("user_phone", ""));
        context.startActivity(intent);
    }
    //修改密码
    @OnClick(R.id.lottery_layout)
    public void lottClick() {
        // Only this handler opens a screen other than the web page, and it passes no extras.
        Intent intent = new Intent(this,UpdatePwdActivity.class);
        startActivity(intent);
    }
    //联系客服
    @OnClick(R.id.toutiao_layout)
    public void toutiaoClick() {
        // This handler and toVip start through this activity, while the others go through the
        // inherited context field.
        Intent intent = new Intent(this, WebPageForUploadFileActivity.class);
        intent.putExtra("url", "https://www.payservice.example/Drpay/valueAdded/ServicePhone?openId=&loginName=" + BaseApplication.get("user_phone", ""));
        intent.putExtra("head", true);
        intent.putExtra("title", "联系客服");
        startActivity(intent);
    }
    //直接注册
    @OnClick(R.id.qr_layout)
    public void qrClick() {
        Intent intent = new Intent();
        intent.setClass(context, WebPageForUploadFileActivity.class);
        intent.putExtra("head", true);
        intent.putExtra("title", "直接注册");
        // This URL is keyed by the user's own invite code, while the other links carry the stored
        // phone number.
        intent.putExtra("url", "https://www.payservice.example/Drpay/dragentinfo/InsteadRegisterMerc?openId=&inviteCode=" + BaseApplication.get("invitecodeself", ""));
        context.startActivity(intent);
    }

    //升级为VIP
    @OnClick(R.id.to_vip)
    public void toVip(){
        Intent intent = new Intent(this,WebPageForUploadFileActivity.class);
        intent.putExtra("url","https://www.payservice.example/Drpay/request/upgradeVIPDetails?openId=&loginName="+BaseApplication.get("user_phone",""));
        intent.putExtra("title","升级为VIP");
        intent.putExtra("head",false);
        // No other handler adds a "vip" extra, so this entry is the only one the target page can
        // tell apart by it.
        intent.putExtra("vip","vip");
        startActivity(intent);
    }

    @Override
    public int getContentView() {
        return R.layout.activity_audit_page;
    }

    @Override
    public void init(Bundle savedInstanceState) {
        // If the layout gives news_title marquee ellipsizing, selecting it makes the text scroll
        // even without focus.
        news_title.setSelected(true);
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
