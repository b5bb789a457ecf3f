/*
 * Binds WebPageForUploadFileActivity's header, title and web view fields from the source root, and
 * sends clicks on the back view to toBack, which receives the clicked view. unbind nulls those
 * three fields, removes the back listener and throws if it is called a second time.
 */
package com.sellerix.applications.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.webkit.WebView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.sellerix.applications.R;

public class WebPageForUploadFileActivity_ViewBinding implements Unbinder {
  private WebPageForUploadFileActivity target;

  private View topBackTvView;

  @UiThread
  public WebPageForUploadFileActivity_ViewBinding(WebPageForUploadFileActivity target) {
    // The one-argument form searches the window's decor view, so it must run after the content
    // view is set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public WebPageForUploadFileActivity_ViewBinding(final WebPageForUploadFileActivity target, View source) {
    this.target = target;

    View view;
    target.head_layout = Utils.findRequiredViewAsType(source, R.id.head_layout, "field 'head_layout'", RelativeLayout.class);
    target.top_title = Utils.findRequiredViewAsType(source, R.id.top_title, "field 'top_title'", TextView.class);
    target.webView = Utils.findRequiredViewAsType(source, R.id.webView, "field 'webView'", WebView.class);
    // The back view has no field on the activity; it is held in topBackTvView only so that unbind
    // can detach its listener.
    view = Utils.findRequiredView(source, R.id.top_back_tv, "method 'toBack'");
    topBackTvView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.toBack(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    WebPageForUploadFileActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.head_layout = null;
    target.top_title = null;
    target.webView = null;

    topBackTvView.setOnClickListener(null);
    topBackTvView = null;
  }
}
