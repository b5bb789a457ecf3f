package com.sellerix.applications.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.sellerix.applications.R;

/**
 * Binds the news title and six click handlers to AuditPageActivity; each view is kept in a field
 * so unbind can detach its listener.
 */
public class AuditPageActivity_ViewBinding implements Unbinder {
    private AuditPageActivity target;

    private View view2131231092;
    private View view2131230844;
    private View view2131230938;
    private View view2131231170;
    private View view2131231039;
    private View view2131231160;

    @UiThread
    public AuditPageActivity_ViewBinding(AuditPageActivity target) {
        // Binding from the decor view covers the activity's whole window, so every required id
        // must exist in activity_audit_page.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public AuditPageActivity_ViewBinding(final AuditPageActivity target, View source) {
        this.target = target;
        // findRequiredView throws if an id is missing from the layout, so renaming a view id
        // without updating this breaks screen creation.
        target.news_title = Utils.findRequiredViewAsType(source, R.id.news_title, "field 'news_title'", TextView.class);
        View view_2131231092= Utils.findRequiredView(source, R.id.share, "method 'headShare'");
        view2131231092 = view_2131231092;
        // DebouncingOnClickListener drops rapid repeat taps, so a double tap does not start the
        // target page twice.
        view_2131231092.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.headShare();
            }
        });
        View view_2131230844 = Utils.findRequiredView(source, R.id.etc_layout, "method 'etcClick'");
        view2131230844 = view_2131230844;
        view_2131230844.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.etcClick();
            }
        });
        View view_2131230938 = Utils.findRequiredView(source, R.id.lottery_layout, "method 'lottClick'");
        view2131230938 = view_2131230938;
        view_2131230938.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.lottClick();
            }
        });
        View view_2131231170= Utils.findRequiredView(source, R.id.toutiao_layout, "method 'toutiaoClick'");
        view2131231170 = view_2131231170;
        view_2131231170.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.toutiaoClick();
            }
        });
        View view_2131231039 = Utils.findRequiredView(source, R.id.qr_layout, "method 'qrClick'");
        view2131231039 = view_2131231039;
        view_2131231039.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.qrClick();
            }
        });
        View view_2131231160= Utils.findRequiredView(source, R.id.to_vip, "method 'toVip'");
        view2131231160 = view_2131231160;
        view_2131231160.setOnClickListener(new DebouncingOnClickListener() {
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
        // A second unbind throws, since target is cleared on the first call.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
                this.target = null;

        target.news_title = null;

        // Listeners are cleared before the fields are dropped so the views no longer hold the
        // anonymous classes that reference the activity.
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
