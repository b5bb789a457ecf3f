/*
 * Binds LoginActivity's username and password fields and routes three clicks: tv_register to
 * toReg, login to login and find_pwd to findPwdClick. Each clicked view is kept in its own field
 * so unbind can detach its listener. unbind clears everything and may run only once.
 */
package com.sellerix.applications.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.sellerix.applications.R;

public class LoginActivity_ViewBinding implements Unbinder {
  private LoginActivity target;

  private View tvRegisterView;

  private View loginView;

  private View findPwdView;

  @UiThread
  public LoginActivity_ViewBinding(LoginActivity target) {
    // With only the activity given, views are searched from its window's decor view, so this must
    // run after setContentView.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public LoginActivity_ViewBinding(final LoginActivity target, View source) {
    this.target = target;

    View view;
    // Both lookups throw if the id is missing or the view found is not an EditText.
    target.username = Utils.findRequiredViewAsType(source, R.id.username, "field 'username'", EditText.class);
    target.password = Utils.findRequiredViewAsType(source, R.id.password, "field 'password'", EditText.class);
    view = Utils.findRequiredView(source, R.id.tv_register, "method 'toReg'");
    tvRegisterView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.toReg(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.login, "method 'login'");
    loginView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.login(p0);
      }
    });
    // findPwdClick takes no arguments, so the clicked view p0 is not passed on.
    view = Utils.findRequiredView(source, R.id.find_pwd, "method 'findPwdClick'");
    findPwdView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.findPwdClick();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    LoginActivity target = this.target;
    // target is cleared before the fields, so a second call to unbind throws instead of clearing
    // everything twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.username = null;
    target.password = null;

    tvRegisterView.setOnClickListener(null);
    tvRegisterView = null;
    loginView.setOnClickListener(null);
    loginView = null;
    findPwdView.setOnClickListener(null);
    findPwdView = null;
  }
}
