/*
 * Binds the register screen's views to fields of a RegisterActivity and connects four clickable
 * views to its handler methods, and unbind later undoes all of it. The constructor must run on the
 * UI thread after the activity's layout is in place, because every lookup starts from the given
 * source view. unbind is the only teardown and succeeds only once.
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

public class RegisterActivity_ViewBinding implements Unbinder {
  /**
   * Held until unbind runs; null afterwards marks this binding as cleared.
   */
  private RegisterActivity target;

  /**
   * Views that received click listeners, kept so unbind can remove those listeners again.
   */
  private View view2131231235;
  private View view2131231164;
  private View view2131231047;
  private View view2131230890;

  @UiThread
  public RegisterActivity_ViewBinding(RegisterActivity target) {
    // Uses the window's decor view as the lookup root, so every bound id must exist somewhere in
    // the activity's window.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public RegisterActivity_ViewBinding(final RegisterActivity target, View source) {
    this.target = target;

    View view;
    target.phone_text = Utils.findRequiredViewAsType(source, R.id.phone_text, "field 'phone_text'", EditText.class);
    target.pwd_text = Utils.findRequiredViewAsType(source, R.id.pwd_text, "field 'pwd_text'", EditText.class);
    // yanzhengma is both a field and a click target, so it is looked up once as a plain View, then
    // cast for the field and reused for the listener; a missing id throws an error that quotes
    // this description.
    view = Utils.findRequiredView(source, R.id.yanzhengma, "field 'yanzhengma' and method 'getVerCode'");
    target.yanzhengma = Utils.castView(view, R.id.yanzhengma, "field 'yanzhengma'", TextView.class);
    view2131231235 = view;
    // DebouncingOnClickListener drops a repeat click that arrives before the previous one is
    // handled, so a quick double tap reaches getVerCode only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.getVerCode(p0);
      }
    });
    target.top_title = Utils.findRequiredViewAsType(source, R.id.top_title, "field 'top_title'", TextView.class);
    target.verification_text = Utils.findRequiredViewAsType(source, R.id.verification_text, "field 'verification_text'", EditText.class);
    target.invite_code = Utils.findRequiredViewAsType(source, R.id.invite_code, "field 'invite_code'", EditText.class);
    target.invite_man = Utils.findRequiredViewAsType(source, R.id.invite_man, "field 'invite_man'", EditText.class);
    view = Utils.findRequiredView(source, R.id.top_back_tv, "method 'toUpPage'");
    view2131231164 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.toUpPage(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.regisger, "method 'regisger'");
    view2131231047 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.regisger(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ic_take_phone, "method 'takePhone'");
    view2131230890 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.takePhone(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    RegisterActivity target = this.target;
    // A second call fails here because the first call already set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.phone_text = null;
    target.pwd_text = null;
    target.yanzhengma = null;
    target.top_title = null;
    target.verification_text = null;
    target.invite_code = null;
    target.invite_man = null;

    // Removing the listeners releases the anonymous objects that capture target, so the views no
    // longer keep the activity reachable.
    view2131231235.setOnClickListener(null);
    view2131231235 = null;
    view2131231164.setOnClickListener(null);
    view2131231164 = null;
    view2131231047.setOnClickListener(null);
    view2131231047 = null;
    view2131230890.setOnClickListener(null);
    view2131230890 = null;
  }
}
