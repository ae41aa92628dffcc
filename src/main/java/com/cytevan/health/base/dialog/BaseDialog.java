/*
 * Base confirm dialog that inflates a layout (the confirm layout by default), applies ThemeDialog
 * and an optional window animation, and binds the left and right buttons to dismiss before calling
 * any listener. Button and layout views are looked up on first use and then cached. Any use of the
 * single button switches from the two-button row to the single-button row. show and dismiss check
 * isShowing and swallow exceptions, and Statistics records the dialog at construction and on each
 * dismiss.
 */
package com.cytevan.health.base.dialog;

import android.annotation.TargetApi;
import android.app.Dialog;
import android.content.Context;
import android.os.Build;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.cytevan.health.base.R;
import com.cytevan.health.base.util.Statistics;
import com.cytevan.health.library.statistics.LogUtil;

/**
 * Base class of the app's dialogs.
 */
public class BaseDialog extends Dialog {

    private LinearLayout singleButtonLayout;
    private LinearLayout doubleButtonLayout;
    private TextView singleButton;
    private TextView leftButton;
    private TextView rightButton;
    private TextView messageView;
    /**
     * Holds the view given to or inflated by the constructor; a later setContentView does not
     * change it.
     */
    public View contentView;

    public BaseDialog(Context context) {
        this(context, R.layout.base_confirm_dialog, true);
    }

    public BaseDialog(Context context, boolean showWindowAnim) {
        this(context, R.layout.base_confirm_dialog, showWindowAnim);
    }

    @TargetApi(Build.VERSION_CODES.CUPCAKE)
    public BaseDialog(Context context, int resLayout, boolean showWindowAnim) {
        this(context, LayoutInflater.from(context).inflate(resLayout, null), showWindowAnim);
    }

    public BaseDialog(Context context, View view, boolean showWindowAnim) {
        super(context, R.style.ThemeDialog);
        // Recorded at construction, before any show.
        Statistics.onDialogShow(this);
        if (showWindowAnim) {
            Window window = getWindow();
            if (null != window) {
                window.setWindowAnimations(R.style.dialogWindowAnim);
            }
        }

        // Called from the constructor before the view is attached, so a subclass override runs
        // before that subclass's field initializers and constructor body.
        onContentSet(view);
        setContentView(view);

        setCanceledOnTouchOutside(false);
        // Passing null still binds both buttons, so by default a click only dismisses; bindButton
        // returns quietly if a button is absent.
        setLeftButtonClickListener(null);
        setRightButtonClickListener(null);

        contentView = view;

        setOnDismissListener(dialog -> Statistics.onDialogDismiss(BaseDialog.this));
    }

    @Override
    public void setTitle(int titleId) {
        setTitleText(getContext().getString(titleId));
    }

    protected void setTitleText(String title) {
        TextView titleView = findViewById(R.id.dialog_title);
        // A null title leaves the view as it was.
        if (null != titleView && null != title) {
            titleView.setVisibility(View.VISIBLE);
            titleView.setText(title);
        }
    }

    public void setMessage(String message) {
        // Looked up on every call, so it follows a layout replaced by setContentView.
        messageView = findViewById(R.id.dialog_message);
        // Null or empty text keeps the previous message; for example, setMessage("") leaves the
        // current text in place.
        if (null != messageView && null != message && !"".equals(message)) {
            messageView.setText(message);
        }
    }

    protected void setMessageResource(int message) {
        setMessage(getContext().getString(message));
    }

    public void onContentSet(View view) {
    }

    public void setSingleButtonClickListener(View.OnClickListener listener) {
        setSingleButtonClickListener(listener, true);
    }

    public void setSingleButtonClickListener(View.OnClickListener listener, boolean isCancelDialog) {
        bindButton(getSingleButton(), listener, isCancelDialog);
    }

    public void setLeftButtonClickListener(View.OnClickListener listener) {
        setLeftButtonClickListener(listener, true);
    }

    public void setLeftButtonClickListener(View.OnClickListener listener, boolean isCancelDialog) {
        bindButton(getLeftButton(), listener, isCancelDialog);
    }

    public void setRightButtonClickListener(View.OnClickListener listener) {
        setRightButtonClickListener(listener, true);
    }

    public void setRightButtonClickListener(View.OnClickListener listener, boolean isCancelDialog) {
        bindButton(getRightButton(), listener, isCancelDialog);
    }

    protected void bindButton(TextView button, View.OnClickListener listener, boolean isCancelDialog) {
        if (null == button) {
            return;
        }
        // The dialog is dismissed before the listener runs, so the listener sees it already
        // closed. With false, the listener alone handles the click and the dialog stays open.
        if (isCancelDialog) {
            button.setOnClickListener(view -> {
                dismiss();
                if (listener != null) {
                    listener.onClick(view);
                }
            });
        } else {
            button.setOnClickListener(listener);
        }
    }

    public void setSingleButtonText(int text) {
        // getSingleButton hides the two-button row as a side effect.
        getSingleButton().setText(text);
    }

    public void setLeftButtonText(int text) {
        getLeftButton().setText(text);
    }

    public void setRightButtonText(int text) {
        getRightButton().setText(text);
    }

    @Override
    public void dismiss() {
        // Does nothing when not showing; a failure from super.dismiss is printed, not thrown.
        if (isShowing()) {
            try {
                super.dismiss();
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    @Override
    public void show() {
        // A second show while visible is ignored; a failure from super.show is logged with its
        // message, not thrown.
        if (!isShowing()) {
            try {
                super.show();
            } catch (Exception e) {
                LogUtil.log("BaseDialog", "show: exception=" + e.getMessage());
            }
        }
    }

    /**
     * 单个按钮
     * @return 单个按钮
     */
    private TextView getSingleButton() {
        // Every call switches rows, so even setting the single button's text hides the left and
        // right buttons. Both row layouts must exist in the content, or this throws a
        // NullPointerException.
        getDoubleButtonLayout().setVisibility(View.GONE);
        getSingleButtonLayout().setVisibility(View.VISIBLE);
        if (null == singleButton) {
            singleButton = findViewById(R.id.dialog_single_button);
        }
        return singleButton;
    }

    /**
     * 左按钮
     * @return 左按钮
     */
    public TextView getLeftButton() {
        // Cached after the first lookup, so it keeps pointing at the layout that was set at that
        // time.
        if (null == leftButton) {
            leftButton = findViewById(R.id.dialog_left_button);
        }
        return leftButton;
    }

    /**
     * 右按钮
     * @return 右按钮
     */
    public TextView getRightButton() {
        if (null == rightButton) {
            rightButton = findViewById(R.id.dialog_right_button);
        }
        return rightButton;
    }

    /**
     * 单个按钮父布局
     * @return 单个按钮父布局
     */
    public LinearLayout getSingleButtonLayout() {
        if (null == singleButtonLayout) {
            singleButtonLayout = findViewById(R.id.dialog_single_button_layout);
        }
        return singleButtonLayout;
    }

    /**
     * 双按钮父布局
     * @return 双按钮父布局
     */
    public LinearLayout getDoubleButtonLayout() {
        if (null == doubleButtonLayout) {
            doubleButtonLayout = findViewById(R.id.dialog_double_button_layout);
        }
        return doubleButtonLayout;
    }

}
