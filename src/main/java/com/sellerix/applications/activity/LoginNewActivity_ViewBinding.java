/*
 * Connects LoginNewActivity's fields and click methods to the views of its layout. The constructor
 * looks up each view by id and assigns it to the activity field. Clickable views also get a
 * debouncing listener that forwards to the matching activity method. References to the six clicked
 * views are kept here so unbind() can detach their listeners. unbind() clears every bound field
 * and may run only once.
 */
package com.sellerix.applications.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.sellerix.applications.R;

public class LoginNewActivity_ViewBinding implements Unbinder {
  private LoginNewActivity target;

  /**
   * Kept only so unbind() can remove the listeners; none of these is read anywhere else.
   */
  private View fastLoginTabView;

  private View generalLoginTabView;

  private View getVerifyCodeView;

  private View loginView;

  private View regView;

  private View forgetPwdView;

  @UiThread
  public LoginNewActivity_ViewBinding(LoginNewActivity target) {
    // Uses the window's decor view as the root, so every view in the content is reachable by id.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public LoginNewActivity_ViewBinding(final LoginNewActivity target, View source) {
    this.target = target;

    View view;
    // A required lookup throws with the quoted field name when the id is absent or the view has
    // the wrong type, so a layout change shows up at bind time.
    target.fast_login_input_area = Utils.findRequiredViewAsType(source, R.id.fast_login_input_area, "field 'fast_login_input_area'", LinearLayout.class);
    target.general_login_input_area = Utils.findRequiredViewAsType(source, R.id.general_login_input_area, "field 'general_login_input_area'", LinearLayout.class);
    // The view is found once and then cast, so one lookup serves both the field and the click
    // listener; the message names both for errors.
    view = Utils.findRequiredView(source, R.id.fast_login, "field 'fast_login' and method 'setFastLoginTabSelected'");
    target.fast_login = Utils.castView(view, R.id.fast_login, "field 'fast_login'", RelativeLayout.class);
    fastLoginTabView = view;
    // DebouncingOnClickListener drops a click that arrives before the previous debounced click has
    // been reset on the main thread, so a fast double tap calls the method once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.setFastLoginTabSelected(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.general_login, "field 'general_login' and method 'setGeneralLoginTabSelected'");
    target.general_login = Utils.castView(view, R.id.general_login, "field 'general_login'", RelativeLayout.class);
    generalLoginTabView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.setGeneralLoginTabSelected(p0);
      }
    });
    target.fast_login_text = Utils.findRequiredViewAsType(source, R.id.fast_login_text, "field 'fast_login_text'", TextView.class);
    target.fast_login_indicator = Utils.findRequiredView(source, R.id.fast_login_indicator, "field 'fast_login_indicator'");
    target.general_login_indicator = Utils.findRequiredView(source, R.id.general_login_indicator, "field 'general_login_indicator'");
    target.fast_phone = Utils.findRequiredViewAsType(source, R.id.fast_phone, "field 'fast_phone'", EditText.class);
    target.ver_code = Utils.findRequiredViewAsType(source, R.id.ver_code, "field 'ver_code'", EditText.class);
    view = Utils.findRequiredView(source, R.id.get_verify_code, "field 'get_verify_code' and method 'getVerifyCode'");
    target.get_verify_code = Utils.castView(view, R.id.get_verify_code, "field 'get_verify_code'", TextView.class);
    getVerifyCodeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.getVerifyCode(p0);
      }
    });
    target.general_phone = Utils.findRequiredViewAsType(source, R.id.general_phone, "field 'general_phone'", EditText.class);
    target.general_password = Utils.findRequiredViewAsType(source, R.id.general_password, "field 'general_password'", EditText.class);
    // These three views back only methods, with no field, so the only reference kept is for
    // unbind().
    view = Utils.findRequiredView(source, R.id.login, "method 'doLogin'");
    loginView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.doLogin(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.regisger, "method 'toReg'");
    regView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.toReg(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.forget_pwd, "method 'forget_pwd'");
    forgetPwdView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.forget_pwd(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    LoginNewActivity target = this.target;
    // target is set to null before anything else, so a second unbind() throws instead of clearing
    // the fields twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulls the activity's view fields so it no longer holds the destroyed view tree.
    target.fast_login_input_area = null;
    target.general_login_input_area = null;
    target.fast_login = null;
    target.general_login = null;
    target.fast_login_text = null;
    target.fast_login_indicator = null;
    target.general_login_indicator = null;
    target.fast_phone = null;
    target.ver_code = null;
    target.get_verify_code = null;
    target.general_phone = null;
    target.general_password = null;

    // Listeners are removed so the views can no longer call into the activity after unbinding.
    fastLoginTabView.setOnClickListener(null);
    fastLoginTabView = null;
    generalLoginTabView.setOnClickListener(null);
    generalLoginTabView = null;
    getVerifyCodeView.setOnClickListener(null);
    getVerifyCodeView = null;
    loginView.setOnClickListener(null);
    loginView = null;
    regView.setOnClickListener(null);
    regView = null;
    forgetPwdView.setOnClickListener(null);
    forgetPwdView = null;
  }
}
