/*
 * Inflates a fixed layout in the constructor and looks up the title, content and button views
 * once. setTipInfo fills their texts, and setClicklistener supplies the action. The button never
 * dismisses the dialog itself, so closing is up to the listener. The listener may be set after
 * construction, because the field is read at tap time.
 */
package com.sellerix.applications.view;

import android.app.Dialog;
import android.content.Context;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import com.sellerix.applications.R;

/**
 * A notice with a title, a message and one button; the button runs the click listener.
 */
public class CommentTipDialog extends Dialog {

    private TextView title;
    private TextView content;
    private Button button;
    private ClickListenerInterface clickListener;

    public interface ClickListenerInterface {
        void doClickListener();
    }

    public CommentTipDialog(Context context, int themeResId) {
        super(context, themeResId);
        setContentView(R.layout.dialog_comment_tip);
        title = findViewById(R.id.tip_title);
        content = findViewById(R.id.tip_content);
        button = findViewById(R.id.tip_button);
        button.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // A tap before any listener is set does nothing.
                if (clickListener != null) {
                    clickListener.doClickListener();
                }
            }
        });
    }

    public void setTipInfo(String title, String content, String buttonText) {
        this.title.setText(title);
        this.content.setText(content);
        button.setText(buttonText);
    }

    public void setClicklistener(ClickListenerInterface clickListener) {
        this.clickListener = clickListener;
    }
}
