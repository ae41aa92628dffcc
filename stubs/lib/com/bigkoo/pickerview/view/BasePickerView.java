// Stand-in for Android-PickerView 3.x (com.bigkoo.pickerview), not served by Maven Central: only the
// members this app calls.
package com.bigkoo.pickerview.view;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

/**
 * The frame of a picker: a dimmed layer over the decor view with the content at the bottom, or a
 * dialog when isDialog() says so. Subclasses inflate their layout into contentContainer.
 */
public class BasePickerView {

    protected ViewGroup contentContainer;
    public ViewGroup decorView;
    protected int pickerview_timebtn_nor = 0xFF057DFF;
    protected int pickerview_bg_topbar = 0xFFF5F5F5;
    protected int pickerview_topbar_title = 0xFF000000;
    protected int bgColor_default = 0xFFFFFFFF;
    protected View clickView;

    private final Context context;
    private ViewGroup rootView;
    private Dialog dialog;
    private boolean cancelable = true;
    private boolean dialogCancelable = true;

    public BasePickerView(Context context) {
        this.context = context;
    }

    /** Builds the views; backgroundColor is the color of the layer (0: a dim grey). */
    protected void initViews(int backgroundColor) {
        FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.BOTTOM);
        contentContainer = new FrameLayout(context);
        contentContainer.setClickable(true);
        rootView = new FrameLayout(context);
        if (isDialog()) {
            params.gravity = Gravity.CENTER;
        } else {
            if (decorView == null) {
                decorView = ((Activity) context).getWindow().getDecorView().findViewById(android.R.id.content);
            }
            rootView.setBackgroundColor(backgroundColor == 0 ? Color.argb(96, 0, 0, 0) : backgroundColor);
        }
        rootView.addView(contentContainer, params);
    }

    /** Makes the dialog in dialog mode. */
    protected void init() {
        if (isDialog()) {
            dialog = new Dialog(context);
            dialog.setContentView(rootView);
            dialog.setCanceledOnTouchOutside(dialogCancelable);
        }
    }

    /** A tap on the layer outside the content dismisses the picker if it is cancelable. */
    protected void initEvents() {
        rootView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (cancelable) {
                    dismiss();
                }
            }
        });
    }

    public View findViewById(int id) {
        return contentContainer.findViewById(id);
    }

    public boolean isShowing() {
        return dialog != null ? dialog.isShowing() : rootView.getParent() != null;
    }

    public void show() {
        if (dialog != null) {
            dialog.show();
        } else if (!isShowing()) {
            decorView.addView(rootView);
        }
    }

    public void dismiss() {
        if (dialog != null) {
            dialog.dismiss();
        } else if (rootView.getParent() != null) {
            ((ViewGroup) rootView.getParent()).removeView(rootView);
        }
    }

    public BasePickerView setOutSideCancelable(boolean cancelable) {
        this.cancelable = cancelable;
        return this;
    }

    public void setDialogOutSideCancelable(boolean cancelable) {
        this.dialogCancelable = cancelable;
        if (dialog != null) {
            dialog.setCanceledOnTouchOutside(cancelable);
        }
    }

    public boolean isDialog() {
        return false;
    }
}
