/*
 * Two dialogs share this file: a bottom sheet that inflates a titled layout with a close button
 * when it is first created, and a nested progress dialog built on BaseDialog. The bottom sheet
 * reports itself to Statistics in onCreate and again on each dismiss. Each show docks its window
 * to the bottom edge at full width. titleView and rootView stay null until onCreate has run during
 * the first show. The progress dialog swaps between a progress bar and an image, starting an
 * animated image on show and stopping it on dismiss.
 */
package com.cytevan.health.base.dialog;

import android.annotation.SuppressLint;
import android.app.Dialog;
import android.content.Context;
import android.graphics.drawable.AnimationDrawable;
import android.os.Bundle;
import android.support.v4.content.ContextCompat;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.cytevan.health.base.R;
import com.cytevan.health.base.util.Statistics;

import java.util.Objects;

/**
 * Base dialog shown at the bottom of the screen.
 * <p>
 * A {@link LinearLayout} is used as the root view of the dialog's content.
 */
public class BaseBottomDialog extends Dialog implements View.OnClickListener {

    /**
     * Assigned in onCreate, so it is null until the dialog has been created by its first show.
     */
    protected TextView titleView;
    /**
     * Container found by root_view in the inflated layout, where subclasses add their own views
     * once onCreate has run.
     */
    protected LinearLayout rootView;
    /**
     * Kept so onCreate, which runs after the constructor, can inflate the layout.
     */
    private Context context;

    /**
     * Applies bottomDialogStyle; the other constructor lets a caller choose the theme.
     */
    public BaseBottomDialog(Context context) {
        super(context, R.style.bottomDialogStyle);
        this.context = context;
    }

    public BaseBottomDialog(Context context, int theme) {
        super(context, theme);
        this.context = context;
    }

    @SuppressLint("InflateParams")
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Recorded when the dialog is created, which happens on its first show rather than at
        // construction.
        Statistics.onDialogShow(this);
        View view = LayoutInflater.from(context).inflate(R.layout.base_bottom_dialog, null, false);
        titleView = view.findViewById(R.id.title_text);
        // close button
        ImageView closeImageView = view.findViewById(R.id.close_image_view);
        // The dialog itself handles the click; onClick matches on the close button id.
        closeImageView.setOnClickListener(this);
        rootView = view.findViewById(R.id.root_view);
        setContentView(view);
        // Pairs the show event above with a dismiss event each time the dialog closes.
        setOnDismissListener(dialog -> Statistics.onDialogDismiss(BaseBottomDialog.this));
    }

    /**
     * Dismisses the dialog when the close button is clicked.
     *
     * @param view clicking view
     */
    @Override
    public void onClick(View view) {
        if (view.getId() == R.id.close_image_view) {
            dismiss();
        }
    }

    /**
     * Docks the dialog to the bottom, fills the width of the parent layout
     * and removes the window padding.
     */
    @Override
    public void show() {
        super.show();
        // Attributes are edited after super.show, so onCreate has already set the content;
        // requireNonNull throws if there is no window.
        WindowManager.LayoutParams params = Objects.requireNonNull(getWindow()).getAttributes();
        params.gravity = Gravity.BOTTOM;
        params.width = WindowManager.LayoutParams.MATCH_PARENT;
        params.height = WindowManager.LayoutParams.WRAP_CONTENT;
        // Without this, any decor padding would inset the content even with a MATCH_PARENT width.
        getWindow().getDecorView().setPadding(0, 0, 0, 0);
        getWindow().setAttributes(params);
    }

    /**
     * The progress dialog
     */
    public static class TProgressDialog extends BaseDialog {

        /**
         * Taken from the image at the last show; dismiss uses it to stop the animation.
         */
        private AnimationDrawable animationDrawable;
        private TextView messageView2;
        private ProgressBar progressBar;
        private ImageView imageView;
        private RelativeLayout progressContainer;

        /**
         * Shorthand that passes true for showProgressIndicator.
         */
        public TProgressDialog(Context context, String message) {
            this(context, message, true);
        }

        /**
         * @param showProgressIndicator <code>true</code> shows the loading image, <code>false</code> shows
         *                              the completed icon.
         */
        public TProgressDialog(Context context, String message, boolean showProgressIndicator) {
            // false turns off the window animation. The base constructor installs the confirm
            // layout, and setContentView replaces it with the progress layout. setMessage
            // therefore comes after, so it finds dialog_message in the new layout.
            super(context, false);
            setContentView(R.layout.dialog_process);
            setMessage(message);
            setCanceledOnTouchOutside(false);
            setCancelable(true);

            // Hidden at the start, so text set through setMessage is not visible unless this view
            // is shown again.
            messageView2 = findViewById(R.id.dialog_message);
            messageView2.setVisibility(View.GONE);
            messageView2.setTextColor(ContextCompat.getColor(context, R.color.colorPrimary));
            progressContainer = findViewById(R.id.dialog_progress_container);
            progressContainer.setBackgroundResource(R.drawable.bg_progress_dialog_rect_ffffff);
            progressBar = findViewById(R.id.dialog_progressbar);
            imageView = findViewById(R.id.dialog_img);

            // Both branches hide the progress bar and show the image: true uses loading_primary
            // and false uses ic_loading_completed.
            if (showProgressIndicator) {
                progressBar.setVisibility(View.GONE);
                imageView.setVisibility(View.VISIBLE);
                imageView.setImageResource(R.drawable.loading_primary);
            } else {
                progressBar.setVisibility(View.GONE);
                imageView.setVisibility(View.VISIBLE);
                imageView.setImageResource(R.mipmap.ic_loading_completed);
            }
        }

        /**
         * Update dialog's message
         *
         * @param message Dialog shown message.
         */
        public void updateMessage(String message) {
            // Always switches to the progress bar and hides the image.
            updateMessageAndIndicator(message, true);
        }

        /**
         * Update dialog's message and the progress indicator.
         *
         * @param message               New message.
         * @param showProgressIndicator <code>true</code> indicates show progress bar, <code>false</code> indicates
         *                              show the image.
         */
        public void updateMessageAndIndicator(String message, boolean showProgressIndicator) {
            // A null or empty message keeps the previous text, because setMessage ignores it.
            setMessage(message);

            if (showProgressIndicator) {
                progressBar.setVisibility(View.VISIBLE);
                imageView.setVisibility(View.GONE);
            } else {
                progressBar.setVisibility(View.GONE);
                imageView.setVisibility(View.VISIBLE);
            }
        }

        @Override
        public void show() {
            // The check below runs on every call, even when the base show returns early because
            // the dialog is already visible.
            super.show();
            // Only an AnimationDrawable is started; any other image drawable is left static.
            animationDrawable = imageView.getDrawable() instanceof AnimationDrawable
                    ? (AnimationDrawable) imageView.getDrawable() : null;
            // isRunning keeps a repeated show from restarting an animation that is already
            // running.
            if (null != animationDrawable && !animationDrawable.isRunning()) {
                animationDrawable.start();
            }
        }

        @Override
        public void dismiss() {
            // Stops the animation while the dialog is hidden; a later show starts it again.
            super.dismiss();
            if (null != animationDrawable && animationDrawable.isRunning())
                animationDrawable.stop();
        }
    }

}
