/*
 * Builds the app's modal dialogs. The loading variants inflate R.layout.loading, take its
 * loading_view container as the content of a Dialog styled loading_dialog, and return the dialog
 * unshown, so the caller decides when to show and dismiss it. The two tip dialogs instead show a
 * CommentTipDialog at once. They attach a button handler that dismisses it and then either opens
 * the login screen or finishes the activity.
 */
package com.sellerix.applications.utils;

import static android.view.ViewGroup.LayoutParams.MATCH_PARENT;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.sellerix.applications.R;
import com.sellerix.applications.activity.LoginNewActivity;
import com.sellerix.applications.view.CommentTipDialog;

public class DialogUtils {
    public static Dialog loading(Activity activity) {

        LayoutInflater inflater = LayoutInflater.from(activity);
        View v = inflater.inflate(R.layout.loading, null);
        // Only the view found by id loading_view becomes the dialog content, sized to fill the
        // dialog.
        LinearLayout layout = v.findViewById(R.id.loading_view);
        final Dialog loadingDialog = new Dialog(activity, R.style.loading_dialog);
        // Neither the back button nor a touch outside closes this dialog, so the caller must
        // dismiss it in code, including on error paths.
        loadingDialog.setCancelable(false);
        loadingDialog.setCanceledOnTouchOutside(false);
        loadingDialog.setContentView(layout, new LinearLayout.LayoutParams(MATCH_PARENT, MATCH_PARENT));

        return loadingDialog;
    }

    /**
     * Builds exactly the same dialog as loading(Activity), with the same layout, style and
     * non-cancelable settings.
     */
    public static Dialog loadingWithDoubleBounce(Activity activity) {

        LayoutInflater inflater = LayoutInflater.from(activity);
        View v = inflater.inflate(R.layout.loading, null);
        LinearLayout layout = v.findViewById(R.id.loading_view);
        final Dialog loadingDialog = new Dialog(activity, R.style.loading_dialog);
        loadingDialog.setCancelable(false);
        loadingDialog.setCanceledOnTouchOutside(false);
        loadingDialog.setContentView(layout, new LinearLayout.LayoutParams(MATCH_PARENT, MATCH_PARENT));

        return loadingDialog;
    }
    /**
     * Unlike the Activity overload, this one lets the back button and outside touches close the
     * dialog. Java picks this overload only when the argument's static type is Context rather than
     * Activity.
     */
    public static Dialog loading(Context activity) {

        LayoutInflater inflater = LayoutInflater.from(activity);
        View v = inflater.inflate(R.layout.loading, null);
        LinearLayout layout = v.findViewById(R.id.loading_view);
        final Dialog loadingDialog = new Dialog(activity, R.style.loading_dialog);
        loadingDialog.setCancelable(true);
        loadingDialog.setCanceledOnTouchOutside(true);
        loadingDialog.setContentView(layout, new LinearLayout.LayoutParams(MATCH_PARENT, MATCH_PARENT));

        return loadingDialog;
    }

    public static Dialog loadingWithTip(Activity activity, String content) {

        LayoutInflater inflater = LayoutInflater.from(activity);
        View v = inflater.inflate(R.layout.loading, null);
        LinearLayout layout = v.findViewById(R.id.loading_view);
        // The tip is looked up from the inflated root and made visible before the dialog is built.
        // It appears only as part of the loading_view content that the dialog shows.
        TextView tvTip = v.findViewById(R.id.tipTextView);
        tvTip.setText(content);
        tvTip.setVisibility(View.VISIBLE);
        final Dialog loadingDialog = new Dialog(activity, R.style.loading_dialog);
        loadingDialog.setCancelable(false);
        loadingDialog.setCanceledOnTouchOutside(false);
        loadingDialog.setContentView(layout, new LinearLayout.LayoutParams(MATCH_PARENT, MATCH_PARENT));

        return loadingDialog;
    }


    public static void sessionUnable(final Context context) {
        final CommentTipDialog dialog = new CommentTipDialog(context, R.style.mydialog);
        dialog.show();
        // The dialog cannot be cancelled, so tapping its single button is the only way to close
        // it.
        dialog.setCancelable(false);
        dialog.setTipInfo("提示", "会话失效，请重新登录", "确定");
        dialog.setClicklistener(new CommentTipDialog.ClickListenerInterface() {
            @Override
            public void doClickListener() {
                dialog.dismiss();
                // The dialog is dismissed first, and then the login screen is opened from the same
                // context.
                context.startActivity(new Intent(context, LoginNewActivity.class));
            }
        });
    }

    /**
     * Shows msg in a non-cancelable dialog whose only button dismisses it and finishes the given
     * activity. It suits messages after which the current screen should close.
     */
    public static void confirmDialog(final Activity context, String msg) {

        final CommentTipDialog dialog = new CommentTipDialog(context, R.style.mydialog);
        dialog.show();
        dialog.setCancelable(false);
        dialog.setTipInfo("提示", msg, "确定");
        dialog.setClicklistener(new CommentTipDialog.ClickListenerInterface() {
            @Override
            public void doClickListener() {
                dialog.dismiss();
                context.finish();

            }
        });
    }


}
