/*
 * Dialog in the ThemeDialog style that shows the invitation-success layout with a window animation
 * and closes on a touch outside it.
 */
package com.cytevan.health.mine.shareprize;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.view.Window;

import com.cytevan.health.R;

public class InvitationSuccessDialog extends Dialog {
    public InvitationSuccessDialog(Context context) {
        super(context, R.style.ThemeDialog);// R.style.ThemeDialog 是一个自定义Dialog的风格
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // 获得布局
        View view = View.inflate(getContext(), R.layout.invitation_success_dialog, null);
        // 获得dialog的window窗口
        Window window = getWindow();
        // getWindow can return null, so the animation is applied only when a window exists.
        if (window != null) {
            // 设置窗口进入和退出动画效果
            window.setWindowAnimations(R.style.dialogWindowAnim);
        }
        setContentView(view);
        // 点击外面区域是否让dialog消失
        setCanceledOnTouchOutside(true);
    }
}
