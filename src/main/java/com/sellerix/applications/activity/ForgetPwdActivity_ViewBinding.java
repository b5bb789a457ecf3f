/*
 * Binds ForgetPwdActivity's views and click handlers. The constructor looks up each required view
 * under the given root, assigns it into the activity's package-visible fields, and attaches
 * debounced listeners that call getVerCode, ButtonOnclick and onclick. The three clickable views
 * are also kept in fields of this class so unbind can detach their listeners. unbind nulls every
 * bound field and works only once per instance.
 */
package com.sellerix.applications.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.sellerix.applications.R;

public class ForgetPwdActivity_ViewBinding implements Unbinder {
  private ForgetPwdActivity target;

  private View yanzhengmaView;

  private View inputInformationButtonView;

  private View topBackTvView;

  @UiThread
  public ForgetPwdActivity_ViewBinding(ForgetPwdActivity target) {
    // Uses the window's decor view as the search root, so the content layout must already be set
    // when this constructor runs.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ForgetPwdActivity_ViewBinding(final ForgetPwdActivity target, View source) {
    this.target = target;

    View view;
    // The findRequired helpers throw when an id is missing from the layout; the quoted string
    // names the field or method in that error.
    target.topTitle = Utils.findRequiredViewAsType(source, R.id.top_title, "field 'topTitle'", TextView.class);
    target.telephone = Utils.findRequiredViewAsType(source, R.id.telephone, "field 'telephone'", TextView.class);
    target.view4 = Utils.findRequiredView(source, R.id.view4, "field 'view4'");
    target.phone_text = Utils.findRequiredViewAsType(source, R.id.phone_text, "field 'phone_text'", EditText.class);
    view = Utils.findRequiredView(source, R.id.yanzhengma, "field 'yanzhengma' and method 'getVerCode'");
    target.yanzhengma = Utils.castView(view, R.id.yanzhengma, "field 'yanzhengma'", TextView.class);
    yanzhengmaView = view;
    // A debouncing listener guards against rapid repeated taps, so one burst of taps does not fire
    // several code requests.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.getVerCode(p0);
      }
    });
    target.new_pwd = Utils.findRequiredViewAsType(source, R.id.new_pwd, "field 'new_pwd'", TextView.class);
    target.view3 = Utils.findRequiredView(source, R.id.view3, "field 'view3'");
    target.captcha = Utils.findRequiredViewAsType(source, R.id.captcha, "field 'captcha'", EditText.class);
    view = Utils.findRequiredView(source, R.id.input_information_button, "field 'input_information_button' and method 'ButtonOnclick'");
    target.input_information_button = Utils.castView(view, R.id.input_information_button, "field 'input_information_button'", Button.class);
    inputInformationButtonView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.ButtonOnclick(p0);
      }
    });
    // top_back_tv gets only a click handler and no field, so only its View is kept here for
    // unbinding.
    view = Utils.findRequiredView(source, R.id.top_back_tv, "method 'onclick'");
    topBackTvView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onclick(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    ForgetPwdActivity target = this.target;
    // target also serves as the bound flag: clearing it first makes a second unbind throw instead
    // of using views that were already nulled.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.topTitle = null;
    target.telephone = null;
    target.view4 = null;
    target.phone_text = null;
    target.yanzhengma = null;
    target.new_pwd = null;
    target.view3 = null;
    target.captcha = null;
    target.input_information_button = null;

    yanzhengmaView.setOnClickListener(null);
    yanzhengmaView = null;
    inputInformationButtonView.setOnClickListener(null);
    inputInformationButtonView = null;
    topBackTvView.setOnClickListener(null);
    topBackTvView = null;
  }
}
