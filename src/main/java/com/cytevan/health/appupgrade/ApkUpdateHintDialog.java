/*
 * Non-cancellable upgrade prompt that shows the model's description with either one button
 * (strategy 1) or a left and right pair (any other strategy). Clicking the single or right button
 * notifies the listener and, while downloading is false, swaps the buttons for a progress bar. The
 * owner then feeds values through updateProgress and calls restoreButtons to bring the buttons
 * back. restoreButtons also sets downloading, which nothing here clears, so later clicks reach the
 * listener without hiding the buttons again. The left button notifies the listener and then
 * dismisses the dialog.
 */
package com.cytevan.health.appupgrade;

import android.content.Context;
import android.view.KeyEvent;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.cytevan.health.R;
import com.cytevan.health.base.dialog.BaseDialog;
import com.cytevan.health.base.widget.NumberProgressBar;
import com.cytevan.health.data.APKUpdateModel;

/**
 * APK更新提示弹框
 */

public class ApkUpdateHintDialog extends BaseDialog {

    /**
     * Set only by restoreButtons; read by the click handlers and isDownloading.
     */
    private boolean downloading = false;

    private APKUpdateModel updateModel;

    private TextView singleButton;
    private LinearLayout doubleButtonLayout;
    private NumberProgressBar progressBar;

    public ApkUpdateHintDialog(Context context, final APKUpdateModel updateModel, final UpdateActionListener listener) {
        super(context, R.layout.app_upgrade_dialog, true);
        this.updateModel = updateModel;
        // Back-key and cancel blocking last for the dialog's whole life; within this class only
        // the left button dismisses it.
        preventCancel();
        TextView messageText = findViewById(R.id.dialog_message);
        messageText.setText(updateModel.description);
        doubleButtonLayout = findViewById(R.id.dialog_double_button_layout);
        singleButton = findViewById(R.id.dialog_single_button);
        progressBar = findViewById(R.id.downloading_progress);
        // Stays hidden until a click that starts the download.
        progressBar.setVisibility(View.GONE);
        //强制升级 or 普通升级
        if (1 == updateModel.strategy) {
            doubleButtonLayout.setVisibility(View.GONE);
            singleButton.setVisibility(View.VISIBLE);
            // With strategy 1 this is the only button and no code in this class dismisses the
            // dialog. The first click swaps the button for the progress bar; once
            // restoreButtons() has set downloading, clicks reach the listener but leave the
            // layout unchanged.
            singleButton.setOnClickListener((view) -> {
                if (listener != null) {
                    listener.onSingleClick();
                    if (!downloading) {
                        singleButton.setVisibility(View.GONE);
                        progressBar.setVisibility(View.VISIBLE);
                    }
                }
            });
        } else {
            doubleButtonLayout.setVisibility(View.VISIBLE);
            singleButton.setVisibility(View.GONE);
            TextView leftButton = findViewById(R.id.dialog_left_button);
            // dismiss runs even with a null listener, so this button always closes the dialog.
            leftButton.setOnClickListener((view) -> {
                if (listener != null) {
                    listener.onLeftClick();
                }
                dismiss();
            });
            TextView rightButton = findViewById(R.id.dialog_right_button);
            // With a null listener nothing happens, not even the switch to the progress bar; the
            // single button behaves the same way.
            rightButton.setOnClickListener((view) -> {
                if (listener != null) {
                    listener.onRightClick();
                    if (!downloading) {
                        doubleButtonLayout.setVisibility(View.GONE);
                        progressBar.setVisibility(View.VISIBLE);
                    }
                }
            });
        }
    }

    public void updateProgress(int progress) {
        if (progressBar != null) {
            // The value goes straight to NumberProgressBar; this class neither scales nor clamps
            // it.
            progressBar.setProgress(progress);
        }
    }

    public void restoreButtons() {
        downloading = true;
        if (1 == updateModel.strategy) {
            singleButton.setVisibility(View.VISIBLE);
            doubleButtonLayout.setVisibility(View.GONE);
        } else {
            doubleButtonLayout.setVisibility(View.VISIBLE);
            singleButton.setVisibility(View.GONE);
        }
        progressBar.setVisibility(View.GONE);
    }

    public boolean isDownloading() {
        return downloading;
    }

    private void preventCancel() {
        setOnKeyListener((dialog, keyCode, event) -> {
            // Only the first back event of a press is consumed; repeats return false, but
            // setCancelable(false) below still keeps back from cancelling.
            if (keyCode == KeyEvent.KEYCODE_BACK && event.getRepeatCount() == 0) {
                return true;
            } else {
                return false;
            }
        });
        setCancelable(false);
    }

    @Override
    protected void bindButton(TextView textView, View.OnClickListener listener, boolean isDismiss) {
        // Whatever isDismiss is, neither branch calls dismiss, so buttons bound through the base
        // class only forward their clicks.
        if (textView == null) {
            return;
        }
        if (isDismiss) {
            textView.setOnClickListener(view -> {
                if (listener != null) {
                    listener.onClick(view);
                }
            });
        } else {
            textView.setOnClickListener(listener);
        }
    }

    public interface UpdateActionListener {
        void onSingleClick();

        void onLeftClick();

        void onRightClick();
    }

}
