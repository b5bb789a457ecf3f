/*
 * Binds ForgetUpdatePwdActivity's title and its two password fields into the activity's fields. It
 * wires debounced clicks on the submit button and the back control to ButtonOnclick and onclick.
 * Neither clickable view is stored on the activity, so this class keeps them itself. unbind clears
 * the fields and detaches both listeners, and it works only once.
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

public class ForgetUpdatePwdActivity_ViewBinding implements Unbinder {
  private ForgetUpdatePwdActivity target;

  private View inputInformationButtonView;

  private View topBackTvView;

  @UiThread
  public ForgetUpdatePwdActivity_ViewBinding(ForgetUpdatePwdActivity target) {
    // The search root is the decor view, so the layout must already be inflated.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ForgetUpdatePwdActivity_ViewBinding(final ForgetUpdatePwdActivity target, View source) {
    this.target = target;

    View view;
    target.topTitle = Utils.findRequiredViewAsType(source, R.id.top_title, "field 'topTitle'", TextView.class);
    target.new_pwd_text = Utils.findRequiredViewAsType(source, R.id.new_pwd_text, "field 'new_pwd_text'", EditText.class);
    target.pwd2_text = Utils.findRequiredViewAsType(source, R.id.pwd2_text, "field 'pwd2_text'", EditText.class);
    // The button is looked up for its listener only; the error text names the method because no
    // field needs it.
    view = Utils.findRequiredView(source, R.id.input_information_button, "method 'ButtonOnclick'");
    inputInformationButtonView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.ButtonOnclick(p0);
      }
    });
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
    ForgetUpdatePwdActivity target = this.target;
    // Clearing target before the views makes a second unbind fail at once with
    // IllegalStateException.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.topTitle = null;
    target.new_pwd_text = null;
    target.pwd2_text = null;

    inputInformationButtonView.setOnClickListener(null);
    inputInformationButtonView = null;
    topBackTvView.setOnClickListener(null);
    topBackTvView = null;
  }
}
