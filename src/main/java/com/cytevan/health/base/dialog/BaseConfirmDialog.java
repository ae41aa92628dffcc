/*
 * Confirmation dialogs on BaseDialog's confirm layout. The constructors differ only in taking
 * strings or resource ids, with or without a title, and with one or two buttons. Each button keeps
 * BaseDialog's default binding, where a click only dismisses the dialog, until a caller sets its
 * own listener.
 */
package com.cytevan.health.base.dialog;

import android.content.Context;
import android.view.View;

/**
 * 提示框
 */
public class BaseConfirmDialog extends BaseDialog {

    public BaseConfirmDialog(Context context,
                             String title,
                             String message,
                             int leftText,
                             int rightText) {
        super(context);
        // A null title leaves the title view unchanged, because setTitleText skips it.
        setTitleText(title);
        setMessage(message);
        setLeftButtonText(leftText);
        setRightButtonText(rightText);
    }

    public BaseConfirmDialog(Context context,
                             int title,
                             int message,
                             int leftText,
                             int rightText) {
        super(context);
        // BaseDialog overrides setTitle to resolve the id and show the text in the layout's title
        // view.
        setTitle(title);
        setMessageResource(message);
        setLeftButtonText(leftText);
        setRightButtonText(rightText);
    }

    public BaseConfirmDialog(Context context,
                             String message,
                             int leftText, int rightText) {
        super(context);
        setMessage(message);
        setLeftButtonText(leftText);
        // -1 hides the right button, leaving only the left one. Any other value, for example a
        // string id, sets the right button's text and makes it visible.
        if (-1 != rightText) {
            setRightButtonText(rightText);
            getRightButton().setVisibility(View.VISIBLE);
        } else {
            getRightButton().setVisibility(View.GONE);
        }
    }

    public BaseConfirmDialog(Context context,
                             int message,
                             int leftText,
                             int rightText) {
        super(context);
        setMessageResource(message);
        setLeftButtonText(leftText);
        setRightButtonText(rightText);
    }

    //only show Single button
    public BaseConfirmDialog(Context context,
                             int message,
                             int singleText) {
        super(context);
        setMessageResource(message);
        // Setting the single text hides the two-button row and shows the single-button row.
        setSingleButtonText(singleText);
    }

    public BaseConfirmDialog(Context context, String message, int singleText) {
        super(context);
        setMessage(message);
        setSingleButtonText(singleText);
    }
}
