/*
 * Holds process-wide state. On start it saves itself as the shared instance, sets up the HTTP and
 * xUtils libraries and registers for push, keeping the token if registration succeeds. The static
 * get and set methods read and write strings in one private preferences file through that
 * instance, so they need onCreate to have run. activityList is a shared list that
 * finishAllActivity finishes and then empties.
 */
package com.sellerix.applications;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.SharedPreferences;

import com.lzy.okgo.OkGo;
import com.umeng.message.IUmengRegisterCallback;
import com.umeng.message.PushAgent;

import org.xutils.x;

import java.util.ArrayList;
import java.util.List;

public class BaseApplication extends Application {

    private static final String PREFERENCES = "app_preferences";

    private static BaseApplication instance;

    public static List<Activity> activityList = new ArrayList<>();

    private String deviceToken;

    @Override
    public void onCreate() {
        super.onCreate();
        instance = this;
        OkGo.getInstance().init(this);
        x.Ext.init(this);
        PushAgent.getInstance(this).register(new IUmengRegisterCallback() {
            @Override
            public void onSuccess(String token) {
                // deviceToken stays null until this callback arrives, and stays null if
                // registration fails, so callers of getDeviceToken must handle null.
                deviceToken = token;
            }

            @Override
            public void onFailure(String s, String s1) {
            }
        });
    }

    public static BaseApplication getInstance() {
        return instance;
    }

    public String getDeviceToken() {
        return deviceToken;
    }

    private static SharedPreferences preferences() {
        return instance.getSharedPreferences(PREFERENCES, Context.MODE_PRIVATE);
    }

    public static String get(String key, String defValue) {
        return preferences().getString(key, defValue);
    }

    public static void set(String key, String value) {
        // A null value deletes the key, so a later get returns the caller's default.
        if (value == null) {
            preferences().edit().remove(key).apply();
        } else {
            preferences().edit().putString(key, value).apply();
        }
    }

    public static void finishAllActivity() {
        // The loop runs over a copy, so activityList may change while activities finish without
        // breaking the iteration.
        for (Activity activity : new ArrayList<>(activityList)) {
            activity.finish();
        }
        activityList.clear();
    }
}
