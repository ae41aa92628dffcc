/*
 * Convenience constructors that fill a BaseDialog's title, message and button labels from strings
 * or resource ids. Each one uses either the two-button row or the single-button row.
 */
package com.cytevan.health.base.widget;

import android.content.Context;
import android.view.View;

public class BaseConfirmDialog extends BaseDialog {
    public BaseConfirmDialog(Context context, String title, String message, int leftResId, int rightResId) {
        super(context);
        setTitleText(title);
        setMessage(message);
        setLeftButtonText(leftResId);
        setRightButtonText(rightResId);
    }

    public BaseConfirmDialog(Context context, int titleRes, int msgRes, int leftResId, int rightResId) {
        super(context);
        // BaseDialog turns the title id into a string, so both title paths end in setTitleText.
        setTitle(titleRes);
        setMessageRes(msgRes);
        setLeftButtonText(leftResId);
        setRightButtonText(rightResId);
    }

    public BaseConfirmDialog(Context context, int msgRes, int leftResId, int rightResId) {
        super(context);
        setMessageRes(msgRes);
        setLeftButtonText(leftResId);
        setRightButtonText(rightResId);
    }

    public BaseConfirmDialog(Context context, String msg, int leftResId, int rightResId) {
        super(context);
        setMessage(msg);
        setLeftButtonText(leftResId);
        // Passing -1 as the right id hides the right button, leaving the left one alone in the
        // two-button row.
        if (-1 != rightResId) {
            setRightButtonText(rightResId);
            getRightButton().setVisibility(View.VISIBLE);
        } else {
            getRightButton().setVisibility(View.GONE);
        }
    }

    public BaseConfirmDialog(Context context, int msgRes, int singleResId) {
        super(context);
        setMessageRes(msgRes);
        // Switches the dialog to the single-button row and hides the left and right pair.
        setSingleButtonText(singleResId);
    }

    public BaseConfirmDialog(Context context, String msg, int singleResId) {
        super(context);
        setMessage(msg);
        setSingleButtonText(singleResId);
    }


}
