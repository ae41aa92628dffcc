/*
 * Full-screen popup base. The constructor inflates a shell layout, puts the subclass's
 * layoutResId() content into the shell's popup_content_frame, wires popup_close to dismiss, and
 * finally calls initView(). Both hooks run inside the superclass constructor, before subclass
 * field initializers. So a field set in initView must have no initializer, or that initializer
 * would overwrite it afterwards.
 */
package com.cytevan.health.base.popup;

import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.support.v4.content.ContextCompat;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.PopupWindow;

import com.cytevan.health.base.R;

/**
 * 弹窗基类
 */
public abstract class BasePopupWindow extends PopupWindow implements View.OnClickListener {

    protected Context context;
    protected ImageView mCloseIv;
    protected ImageView mBGIv;
    protected View root;
    /**
     * 弹窗根布局
     */
    private int rootResLayout;


    public BasePopupWindow(Context context) {
        // A caller-supplied shell must contain popup_content_frame and popup_close, since both are
        // used at once below.
        this(context, R.layout.base_popup_layout);
    }

    public BasePopupWindow(Context context, int rootResLayout) {
        // color is a color resource id, resolved through ContextCompat below; this form defaults
        // it to R.color.color_ffffff.
        this(context, rootResLayout, R.color.color_ffffff);
    }

    public BasePopupWindow(Context context, int rootResLayout, int color) {
        super(context);

        this.context = context;

        setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        setHeight(ViewGroup.LayoutParams.MATCH_PARENT);
        setAnimationStyle(R.style.PopupBottomAnimation);

        ColorDrawable colorDrawable = new ColorDrawable(ContextCompat.getColor(context, color));

        setBackgroundDrawable(colorDrawable);

        root = LayoutInflater.from(context).inflate(rootResLayout, null);

        FrameLayout contentFrame = root.findViewById(R.id.popup_content_frame);

        View contentView = View.inflate(context, layoutResId(), null);
        contentFrame.addView(contentView);

        mCloseIv = root.findViewById(R.id.popup_close);
        mCloseIv.setOnClickListener(this);

        mBGIv = root.findViewById(R.id.popup_bg_iv);

        setContentView(root);
        // Outside touches do not dismiss the popup; being focusable, it receives key input, so
        // back can close it.
        setOutsideTouchable(false);
        setFocusable(true);

        // Called last, so subclasses can look up views in root, including the inflated content.
        initView();
    }

    @Override
    public void onClick(View v) {
        // Only the close image is handled here; a subclass that registers other views with this
        // listener must override and call super.
        if (v.getId() == R.id.popup_close) {
            dismiss();
        }
    }

    protected abstract int layoutResId();

    protected abstract void initView();
}
