/*
 * A dialog whose layout holds a title, a message, a two-button row and a single-button row, each
 * found by a fixed id. Buttons are looked up lazily and cached in fields. Every listener setter
 * goes through bindButton, which by default dismisses the dialog before running the caller's
 * listener. The constructor binds both pair buttons with null listeners, so they close the dialog
 * even if no listener is ever set. show and dismiss check isShowing and catch window exceptions.
 */
package com.cytevan.health.base.widget;

import android.annotation.TargetApi;
import android.app.Dialog;
import android.content.Context;
import android.os.Build;
import android.util.Log;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.cytevan.health.base.R;

public class BaseDialog extends Dialog {

    private TextView messageView, leftButton, rightButton, singleButton;
    private LinearLayout doubleButtonLayout, singleButtonLayout;

    public BaseDialog(Context context) {
        this(context, R.layout.base_confirm_dialog, true);

    }

    public BaseDialog(Context context, boolean showWindowAnim) {
        this(context, R.layout.base_confirm_dialog, showWindowAnim);
    }

    @TargetApi(Build.VERSION_CODES.CUPCAKE)
    public BaseDialog(Context context, int layout, boolean showWindowAnim) {
        // The ThemeDialog style applies to every layout; only the window animation is optional.
        super(context, R.style.ThemeDialog);

        if (showWindowAnim) {
            this.getWindow().setWindowAnimations(R.style.dialogWindowAnim);
        }
        setContentView(layout);
        // Taps outside do not cancel the dialog, but the back key still can unless
        // setCancelable(false) is called.
        setCanceledOnTouchOutside(false);
        setLeftButtonListener(null);
        setRightButtonListener(null);
    }

    @Override
    public void setTitle(int titleId) {
        setTitleText(getContext().getString(titleId));
    }

    protected void setTitleText(String title) {

        TextView titleView = findViewById(R.id.dialog_title);

        // A null title leaves the title view as the layout declared it.
        if (titleView != null && title != null) {
            titleView.setVisibility(View.VISIBLE);
            titleView.setText(title);
        }
    }

    public void setMessage(String msg) {
        messageView = findViewById(R.id.dialog_message);

        // A null or empty message keeps the layout's existing text. messageView is assigned either
        // way, so getMessageView returns null only until setMessage has run once.
        if (messageView != null && msg != null && !"".equals(msg)) {
            messageView.setText(msg);
        }
    }

    public TextView getMessageView() {
        return messageView;
    }

    protected void setMessageRes(int resId) {
        setMessage(getContext().getString(resId));
    }

    public void setSingleButtonListener(final View.OnClickListener listener) {

        setSingleButtonListener(listener, true);

    }

    public void setSingleButtonListener(final View.OnClickListener listener, boolean autoDismiss) {

        // This also switches the dialog into single-button mode, the same way setSingleButtonText
        // does.
        bindButton(showSingleButton(), listener, autoDismiss);
    }


    public void setLeftButtonListener(final View.OnClickListener listener) {

        setLeftButtonListener(listener, true);

    }

    public void setLeftButtonListener(final View.OnClickListener listener, boolean autoDismiss) {

        bindButton(getLeftButton(), listener, autoDismiss);
    }

    public void setRightButtonListener(final View.OnClickListener listener) {

        setRightButtonListener(listener, true);

    }

    public void setRightButtonListener(final View.OnClickListener listener, boolean autoDismiss) {

        bindButton(getRightButton(), listener, autoDismiss);
    }


    private void bindButton(TextView view, final View.OnClickListener listener, boolean autoDismiss) {

        if (view != null) {

            // With autoDismiss, dismiss runs before the listener, and a null listener just closes
            // the dialog. Without it, the listener is set as given, and null leaves the button
            // with no action.
            if (autoDismiss) {
                view.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        dismiss();
                        if (listener != null) {
                            listener.onClick(v);
                        }
                    }
                });
            } else {
                view.setOnClickListener(listener);
            }
        }
    }


    public void setSingleButtonText(int singleButton) {

        showSingleButton().setText(singleButton);
    }


    public void setLeftButtonText(int leftButton) {

        getLeftButton().setText(leftButton);
    }

    public void setRightButtonText(int rightButton) {

        getRightButton().setText(rightButton);
    }


    @Override
    public void dismiss() {
        // Dismisses only a dialog that is showing; any exception from the window is dropped
        // silently.
        if (isShowing()) {
            try {
                super.dismiss();
            } catch (Exception e) {

            }
        }
    }

    @Override
    public void show() {
        // Calling show on a visible dialog does nothing; failures are logged instead of thrown.
        if (!isShowing()) {
            try {
                super.show();
            } catch (Exception e) {
                Log.d("BaseDialog", "show: exception=" + e.getMessage());
            }
        }
    }

    private TextView showSingleButton() {
        // Nothing in this class shows the two-button row again, so once a single-button setter
        // runs, the pair stays hidden.
        getDoubleButtonLayout().setVisibility(View.GONE);
        getSingleButtonLayout().setVisibility(View.VISIBLE);
        if (singleButton == null) {
            singleButton = findViewById(R.id.dialog_single_button);
        }
        return singleButton;
    }

    public TextView getLeftButton() {
        if (leftButton == null) {
            leftButton = findViewById(R.id.dialog_left_button);
        }
        return leftButton;
    }


    public TextView getRightButton() {
        if (rightButton == null) {
            rightButton = findViewById(R.id.dialog_right_button);
        }
        return rightButton;
    }


    public LinearLayout getSingleButtonLayout() {
        if (singleButtonLayout == null) {
            singleButtonLayout = findViewById(R.id.dialog_single_button_layout);
        }
        return singleButtonLayout;
    }

    public LinearLayout getDoubleButtonLayout() {
        if (doubleButtonLayout == null) {
            doubleButtonLayout = findViewById(R.id.dialog_double_button_layout);
        }
        return doubleButtonLayout;
    }

}
