/*
 * Bottom sheet with a title, body text and a close icon. The layout is inflated and filled in the
 * constructor. Each show then docks the window to the bottom edge at full width and clears the
 * decor padding.
 */
package com.cytevan.health.base.dialog;

import android.annotation.SuppressLint;
import android.app.Dialog;
import android.content.Context;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TextView;

import com.cytevan.health.base.R;

public class BottomInfoDialog extends Dialog {

    private TextView titleText;
    private TextView contentText;
    private ImageView closeImage;
    private View contentView;

    @SuppressLint("InflateParams")
    public BottomInfoDialog(Context context, String title, String content) {
        super(context, R.style.bottomDialogStyle);
        contentView = LayoutInflater.from(context).inflate(R.layout.bottom_info_dialog, null);
        // Views are filled in the detached inflated view before setContentView attaches it.
        bindContent(title, content);
        setContentView(contentView);
    }

    /**
     * Add content
     *
     * @param content the content
     */
    public void bindContent(String title, String content) {
        // Can be called again after construction to replace both texts; each call re-registers the
        // close listener.
        contentText = contentView.findViewById(R.id.content_text_view);
        contentText.setText(content);

        titleText = contentView.findViewById(R.id.title_dialog_text);
        titleText.setText(title);

        closeImage = contentView.findViewById(R.id.close_image);
        closeImage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dismiss();
            }
        });
    }

    /**
     * Docks the dialog to the bottom, fills the width of the parent layout and removes the window padding
     */
    @Override
    public void show() {
        // Layout attributes are changed only after super.show has displayed the window.
        super.show();
        WindowManager.LayoutParams params = null;
        if (getWindow() != null) {
            params = getWindow().getAttributes();
            params.gravity = Gravity.BOTTOM;
            params.width = WindowManager.LayoutParams.MATCH_PARENT;
            params.height = WindowManager.LayoutParams.WRAP_CONTENT;
        }
        getWindow().getDecorView().setPadding(0, 0, 0, 0);
        getWindow().setAttributes(params);
    }
}
