/*
 * Bottom sheet offering male, female and cancel choices, which inflates its layout in onCreate on
 * first show. Each show docks it to the bottom edge at full width. Each button is forwarded to a
 * SexChooseListener. The dialog never dismisses itself on these clicks, so the listener has to
 * close it.
 */
package com.cytevan.health.base.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;

import com.cytevan.health.base.R;

import java.util.Objects;

public class BottomSexChooseDialog extends Dialog implements View.OnClickListener {
    private Context context;
    /**
     * Null until setSexChooseListener is called; until then, clicks do nothing.
     */
    private SexChooseListener listener;

    /**
     * Can be set or replaced at any time, because onClick reads the field on each click.
     */
    public void setSexChooseListener(SexChooseListener listener) {
        this.listener = listener;
    }

    public BottomSexChooseDialog(Context context) {
        super(context, R.style.bottomDialogStyle);
        this.context = context;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Inflated on the first show, because onCreate runs then and not at construction.
        View view = LayoutInflater.from(context).inflate(R.layout.bottom_sex_choose_dialog, null, false);
        setContentView(view);

        // button clicking listener
        view.findViewById(R.id.dialog_sex_choose_male).setOnClickListener(this);
        view.findViewById(R.id.dialog_sex_choose_female).setOnClickListener(this);
        view.findViewById(R.id.dialog_sex_choose_cancel).setOnClickListener(this);
    }

    /**
     * 设置dialog始终底部显示，占满父布局宽度，去掉窗口内边距
     */
    @Override
    public void show() {
        super.show();
        // requireNonNull throws if the dialog has no window.
        WindowManager.LayoutParams params = Objects.requireNonNull(getWindow()).getAttributes();
        params.gravity = Gravity.BOTTOM;
        params.width = WindowManager.LayoutParams.MATCH_PARENT;
        params.height = WindowManager.LayoutParams.WRAP_CONTENT;
        getWindow().getDecorView().setPadding(0, 0, 0, 0);
        getWindow().setAttributes(params);
    }

    @Override
    public void onClick(View view) {
        // No branch calls dismiss, so even cancel leaves the dialog open unless the listener
        // closes it.
        int id = view.getId();
        if (id == R.id.dialog_sex_choose_male) {
            if (listener != null) {
                listener.onMaleChosen();
            }
        } else if (id == R.id.dialog_sex_choose_female) {
            if (listener != null) {
                listener.onFemaleChosen();
            }
        } else if (id == R.id.dialog_sex_choose_cancel) {
            if (listener != null) {
                listener.onCancel();
            }
        }
    }

    /**
     * 性别选择监听
     */
    public interface SexChooseListener {
        void onMaleChosen();

        void onFemaleChosen();

        void onCancel();
    }
}
