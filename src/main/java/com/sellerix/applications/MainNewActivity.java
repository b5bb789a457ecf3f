/*
 * Hosts three embedded activities in a TabHost and switches between them from a custom bottom bar.
 * init attaches the TabHost to this group's LocalActivityManager, adds tabs tagged "0"
 * (MyActivity), "1" (HomeActivity) and "2" (AuditPageActivity), then shows tab 1. Each click
 * handler switches tabs by tag and then sets every radio button and label colour itself, so the
 * bar only stays in step with the tab through these handlers. onActivityResult forwards results to
 * the embedded activity that is currently shown.
 */
package com.sellerix.applications;

import android.app.Activity;
import android.app.ActivityGroup;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TabHost;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.sellerix.applications.activity.AuditPageActivity;
import com.sellerix.applications.activity.HomeActivity;
import com.sellerix.applications.activity.MyActivity;

public class MainNewActivity extends ActivityGroup {


    /**
     * These fields are filled by ButterKnife.bind in onCreate and stay null until then. They are
     * package-private because MainNewActivity_ViewBinding assigns them directly.
     */
    @BindView(R.id.tabhost)
    TabHost mTabHost;
    @BindView(R.id.radiogroup)
    RadioGroup mRadioGroup;
    @BindView(R.id.radio_home)
    RadioButton radio_home;
    @BindView(R.id.radio_my)
    RadioButton radio_my;
    @BindView(R.id.radio_share)
    RadioButton radio_share;
    @BindView(R.id.tab_text_home)
    TextView tab_text_home;
    @BindView(R.id.tab_text_my)
    TextView tab_text_my;
    @BindView(R.id.tab_text_share)
    TextView tab_text_share;


    @OnClick(R.id.my_tab_layout)
    public void myClick(View v) {
        // Tag "0" maps to MyActivity. The three radio states and text colours that follow are all
        // set explicitly, with only the selected tab using colorPrimary.
        mTabHost.setCurrentTabByTag("0");
        radio_my.setChecked(true);
        radio_home.setChecked(false);
        radio_share.setChecked(false);
        tab_text_my.setTextColor(getResources().getColor(R.color.colorPrimary));
        tab_text_home.setTextColor(getResources().getColor(R.color.main_content));
        tab_text_share.setTextColor(getResources().getColor(R.color.main_content));

    }

    @OnClick(R.id.home_tab_layout)
    public void homeClick(View v) {
        // Tag "1" maps to HomeActivity; the same three-way checked and colour update follows.
        mTabHost.setCurrentTabByTag("1");
        radio_my.setChecked(false);
        radio_home.setChecked(true);
        radio_share.setChecked(false);
        tab_text_my.setTextColor(getResources().getColor(R.color.main_content));
        tab_text_home.setTextColor(getResources().getColor(R.color.colorPrimary));
        tab_text_share.setTextColor(getResources().getColor(R.color.main_content));
    }

    @OnClick(R.id.share_tab_layout)
    public void shareClick(View v) {
        // Tag "2" maps to AuditPageActivity; the same three-way checked and colour update follows.
        mTabHost.setCurrentTabByTag("2");
        radio_my.setChecked(false);
        radio_home.setChecked(false);
        radio_share.setChecked(true);
        tab_text_my.setTextColor(getResources().getColor(R.color.main_content));
        tab_text_home.setTextColor(getResources().getColor(R.color.main_content));
        tab_text_share.setTextColor(getResources().getColor(R.color.colorPrimary));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main_new);
        // Binding has to come after setContentView so the views exist, and before init, which uses
        // mTabHost.
        ButterKnife.bind(this);
        init();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Only HomeActivity and MyActivity receive the result. When AuditPageActivity is current,
        // or there is no current activity, the result is dropped, and super is not called.
        Activity activity = getLocalActivityManager().getCurrentActivity();
        if(activity instanceof HomeActivity){
            ((HomeActivity) activity).onActivityResult(requestCode, resultCode, data);
        }else if (activity instanceof MyActivity){
            ((MyActivity) activity).onActivityResult(requestCode, resultCode, data);
        }  
    }

    public void init() {
        // A TabHost whose tabs use Intent content must be set up with a LocalActivityManager
        // before addTab, or adding a tab fails.
        mTabHost.setup(getLocalActivityManager());
        mTabHost.getTabWidget().setStripEnabled(false);
        addTabIntent();
        //默认显示首页
        mTabHost.setCurrentTab(1);
    }

    /**
     * 绑定intent
     */
    private void addTabIntent() {
        // The order of these calls fixes each tab's index, and setCurrentTab(1) in init depends on
        // it.
        mTabHost.addTab(buildTabSpec("0" ,"0", new Intent(this, MyActivity.class)));
        mTabHost.addTab(buildTabSpec("1" ,"1", new Intent(this, HomeActivity.class)));
        mTabHost.addTab(buildTabSpec("2","2", new Intent(this, AuditPageActivity.class)));
    }


    /**
     * Uses resLabel as a plain-text indicator, and launches the Intent as the tab's content inside
     * this group.
     */
    private TabHost.TabSpec buildTabSpec(String tag, String resLabel, final Intent content) {
        return mTabHost.newTabSpec(tag).setIndicator(resLabel).setContent(content);
    }
}
