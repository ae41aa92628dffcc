/*
 * A loading dialog that replaces BaseDialog's confirm layout with a progress layout and shows
 * either an indeterminate ProgressBar or an image. The image's frame animation starts when the
 * dialog is shown and stops when it is dismissed. updateLoading switches between the bar and the
 * image. The message text is still set, but its view is hidden at construction and nothing here
 * shows it again.
 */
package com.cytevan.health.base.widget;

import android.content.Context;
import android.graphics.drawable.AnimationDrawable;
import android.support.v4.content.ContextCompat;
import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.cytevan.health.base.R;

/**
 * 显示有转圈的Dailog
 */

public class TProgressDialog extends BaseDialog {

    private AnimationDrawable animationDrawable;
    private ProgressBar       progressBar;
    private ImageView         loadingImage;
    private TextView          messageView2;
    private RelativeLayout    progressContainer;

    public TProgressDialog(Context context, String message) {
        this(context, message, true);
    }

    public TProgressDialog(Context context, String message, boolean progressable) {
        // false skips BaseDialog's window animation. The confirm layout that BaseDialog set is
        // then replaced by dialog_process.
        super(context, false);

        setContentView(R.layout.dialog_process);
        setMessage(message);
        setCanceledOnTouchOutside(false);
        setCancelable(true);
        messageView2 = findViewById(R.id.dialog_message);
        messageView2.setVisibility(View.GONE);
        messageView2.setTextColor(ContextCompat.getColor(context, R.color.colorPrimary));
        progressContainer = findViewById(R.id.dialog_progress_container);
        progressContainer.setBackgroundResource(R.drawable.bg_progress_dialog_rect_ffffff);
        progressBar = findViewById(R.id.dialog_progressbar);
        loadingImage = findViewById(R.id.dialog_img);
        // Both branches hide the bar and show the image; they differ only in the drawable, the
        // loading resource when progressable and a completed icon otherwise.
        if (progressable) {
            progressBar.setVisibility(View.GONE);
            loadingImage.setVisibility(View.VISIBLE);
            loadingImage.setImageResource(R.drawable.loading_primary);
        } else {
            progressBar.setVisibility(View.GONE);
            loadingImage.setVisibility(View.VISIBLE);
            loadingImage.setImageResource(R.mipmap.ic_loading_completed);
        }
    }

    public void showLoading(String message) {
        updateLoading(message, true);
    }

    public void updateLoading(String message, boolean isProcess) {
        setMessage(message);
        // showLoading is the true case. The image keeps whatever drawable the constructor gave it.
        if (isProcess) {
            progressBar.setVisibility(View.VISIBLE);
            loadingImage.setVisibility(View.GONE);
        } else {
            progressBar.setVisibility(View.GONE);
            loadingImage.setVisibility(View.VISIBLE);
        }

    }

    @Override
    public void show() {
        super.show();
        // The drawable is checked at show time; a drawable that is not an AnimationDrawable leaves
        // the field null and nothing is started.
        animationDrawable = loadingImage.getDrawable() instanceof AnimationDrawable
                ? (AnimationDrawable) loadingImage.getDrawable() : null;
        if (animationDrawable != null && !animationDrawable.isRunning()) {
            animationDrawable.start();
        }
    }

    @Override
    public void dismiss() {
        // BaseDialog skips dismissing a dialog that is not showing, but the animation is stopped
        // either way.
        super.dismiss();
        if (animationDrawable != null && animationDrawable.isRunning()) {
            animationDrawable.stop();
        }
    }
}
