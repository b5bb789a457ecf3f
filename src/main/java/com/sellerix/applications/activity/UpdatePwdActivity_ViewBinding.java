/*
 * Binds UpdatePwdActivity's four edit texts (phone, pwd2, new and old password) and its title. The
 * back and update views are routed to onclick and ButtonOnclick, with the clicked view as the
 * argument. Those two views are held only here, so that unbind can take their listeners off after
 * nulling the activity's fields.
 */
package com.sellerix.applications.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.sellerix.applications.R;

public class UpdatePwdActivity_ViewBinding implements Unbinder {
  private UpdatePwdActivity target;

  private View topBackTvView;

  private View btnUpdateView;

  @UiThread
  public UpdatePwdActivity_ViewBinding(UpdatePwdActivity target) {
    // The window's decor view is the root, and every lookup below throws if its id is absent from
    // the layout.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public UpdatePwdActivity_ViewBinding(final UpdatePwdActivity target, View source) {
    this.target = target;

    View view;
    target.phone_text = Utils.findRequiredViewAsType(source, R.id.phone_text, "field 'phone_text'", EditText.class);
    target.pwd2_text = Utils.findRequiredViewAsType(source, R.id.pwd2_text, "field 'pwd2_text'", EditText.class);
    target.new_pwd_text = Utils.findRequiredViewAsType(source, R.id.new_pwd_text, "field 'new_pwd_text'", EditText.class);
    target.old_pwd_text = Utils.findRequiredViewAsType(source, R.id.old_pwd_text, "field 'old_pwd_text'", EditText.class);
    target.topTitle = Utils.findRequiredViewAsType(source, R.id.top_title, "field 'topTitle'", TextView.class);
    view = Utils.findRequiredView(source, R.id.top_back_tv, "method 'onclick'");
    topBackTvView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onclick(p0);
      }
    });
    // The description string names the handler, so a missing btn_update view fails with a message
    // that points at ButtonOnclick.
    view = Utils.findRequiredView(source, R.id.btn_update, "method 'ButtonOnclick'");
    btnUpdateView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.ButtonOnclick(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    UpdatePwdActivity target = this.target;
    // target is nulled first, so a repeat call throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.phone_text = null;
    target.pwd2_text = null;
    target.new_pwd_text = null;
    target.old_pwd_text = null;
    target.topTitle = null;

    topBackTvView.setOnClickListener(null);
    topBackTvView = null;
    btnUpdateView.setOnClickListener(null);
    btnUpdateView = null;
  }
}
