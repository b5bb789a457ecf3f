/*
 * Binds AuditPageActivity to its views with ButterKnife. The constructor finds news_title and six
 * clickable views in the source, failing if any is missing. It gives each clickable view a
 * DebouncingOnClickListener that calls the matching handler. Each clickable view is kept in a
 * field so unbind can later detach its listener. unbind clears everything and may run once per
 * binding; a second call throws.
 */
package com.sellerix.applications.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.sellerix.applications.R;

public class AuditPageActivity_ViewBinding implements Unbinder {
    /**
     * Set to null by unbind, and that null is how a repeated unbind is detected.
     */
    private AuditPageActivity target;

    /**
     * Each of these fields holds the view found for one click target; this one is the R.id.share
     * view.
     */
    private View view2131231092;
    private View view2131230844;
    private View view2131230938;
    private View view2131231170;
    private View view2131231039;
    private View view2131231160;

    @UiThread
    public AuditPageActivity_ViewBinding(AuditPageActivity target) {
        // Searches the whole window from the decor view, so the activity's content view must
        // already be set.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public AuditPageActivity_ViewBinding(final AuditPageActivity target, View source) {
        this.target = target;
        View view;
        // Throws if R.id.news_title is absent or is not a TextView; the quoted text names the
        // field in that error.
        target.news_title = Utils.findRequiredViewAsType(source, R.id.news_title, "field 'news_title'", TextView.class);
        view = Utils.findRequiredView(source, R.id.share, "method 'headShare'");
        view2131231092 = view;
        // The debouncing listener drops taps that arrive right after one is handled, so a double
        // tap starts headShare's activity once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.headShare();
            }
        });
        view = Utils.findRequiredView(source, R.id.etc_layout, "method 'etcClick'");
        view2131230844 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.etcClick();
            }
        });
        view = Utils.findRequiredView(source, R.id.lottery_layout, "method 'lottClick'");
        view2131230938 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.lottClick();
            }
        });
        view = Utils.findRequiredView(source, R.id.toutiao_layout, "method 'toutiaoClick'");
        view2131231170 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.toutiaoClick();
            }
        });
        view = Utils.findRequiredView(source, R.id.qr_layout, "method 'qrClick'");
        view2131231039 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.qrClick();
            }
        });
        view = Utils.findRequiredView(source, R.id.to_vip, "method 'toVip'");
        view2131231160 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.toVip();
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        AuditPageActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
                // Clearing target before any other step means a second call stops at the null
                // check above.
                this.target = null;

        target.news_title = null;

        // Removing each listener lets the view drop the anonymous listener that captures the
        // activity.
        view2131231092.setOnClickListener(null);
        view2131231092 = null;
        view2131230844.setOnClickListener(null);
        view2131230844 = null;
        view2131230938.setOnClickListener(null);
        view2131230938 = null;
        view2131231170.setOnClickListener(null);
        view2131231170 = null;
        view2131231039.setOnClickListener(null);
        view2131231039 = null;
        view2131231160.setOnClickListener(null);
        view2131231160 = null;
    }
}
