/*
 * Shows one of four page states (loading, empty, network error, server error) over an inflated
 * layout, and offers a reload button that reports clicks to a ReloadListener. setState picks which
 * child views are visible and which image and text to show. setLoadingVisible and setViewVisible
 * both toggle the same children, so the order of their calls decides what is finally shown. A new
 * view starts in the loading state.
 */
package com.cytevan.health.base.widget;

import android.content.Context;
import android.os.Build;
import android.support.annotation.RequiresApi;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.cytevan.health.base.R;

/**
 * @desc 页面异常状态自定义view
 */
public class ExceptionView extends RelativeLayout implements View.OnClickListener {

    /**
     * 异常图片
     */
    private ImageView imageView;

    /**
     * 底部异常文字
     */
    private TextView titleText;

    /**
     * loading图片
     */
    private ImageView titleImageView;

    /**
     * 重新加载布局
     */
    private LinearLayout reloadButton;

    /**
     * Optional; onClick checks it for null before calling it.
     */
    private ReloadListener reloadListener;

    public interface ReloadListener {
        /**
         * 页面异常，点击重新加载
         */
        void onReload();
    }

    public ExceptionView(Context context) {
        super(context);
        initView(context);
    }

    public ExceptionView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView(context);
    }

    public ExceptionView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView(context);
    }

    @RequiresApi(api = Build.VERSION_CODES.LOLLIPOP)
    public ExceptionView(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        initView(context);
    }

    private void initView(Context context) {
        // With attachToRoot true, inflate returns this view, so the lookups below search the
        // inflated children.
        View view = LayoutInflater.from(context).inflate(R.layout.exception_layout, this, true);
        reloadButton = view.findViewById(R.id.exception_reload_btn);
        titleText = view.findViewById(R.id.exception_title);
        imageView = view.findViewById(R.id.exception_image);
        titleImageView = view.findViewById(R.id.exception_title_iv);
        reloadButton.setOnClickListener(this);
        // Every constructor ends here, so a fresh view shows only the loading image.
        setState(0);
    }

    /**
     * @param state 0 加载中，1 空数据，2 网络异常，3 服务器异常
     */
    public void setState(int state) {
        // Stays 0 for the loading state and for unknown states, so the image is set to resource 0
        // then.
        int imageResouceID = 0;
        setVisibility(VISIBLE);
        if (state == 0) {
            setLoadingVisible(true);
        } else {
            // This hides the text, image and reload button first; cases 1 to 3 then show the ones
            // they need. Any other value leaves them all hidden.
            setLoadingVisible(false);
            switch (state) {
                case 1:
                    titleText.setText(R.string.text_exception_empty);
                    imageResouceID = R.mipmap.ic_exception_empty;
                    // Empty data shows the image and text but no reload button.
                    setViewVisible(false);
                    break;
                case 2:
                    // The network case also shows a short toast each time this state is set.
                    Toast.makeText(titleImageView.getContext(), titleImageView.getContext().getResources().getString(R.string.network_not_available), Toast.LENGTH_SHORT).show();
                    titleText.setText(R.string.text_exception_network);
                    imageResouceID = R.mipmap.ic_exception_network;
                    setViewVisible(true);
                    break;
                case 3:
                    titleText.setText(R.string.text_exception_server);
                    imageResouceID = R.mipmap.ic_exception_server;
                    setViewVisible(true);
                    break;
                default:
                    break;
            }
        }
        imageView.setImageResource(imageResouceID);
    }

    /**
     * Text and image are always made visible; the flag only decides whether the reload button is
     * shown.
     */
    private void setViewVisible(boolean visible) {

        titleText.setVisibility(VISIBLE);
        imageView.setVisibility(VISIBLE);
        if (visible) {
            reloadButton.setVisibility(VISIBLE);
        } else {
            reloadButton.setVisibility(GONE);
        }
    }

    /**
     * Whatever the flag, the reload button, text and image are hidden; the flag only controls the
     * loading image.
     */
    public void setLoadingVisible(boolean visible) {

        if (visible) {
            titleImageView.setVisibility(VISIBLE);
        } else {
            titleImageView.setVisibility(GONE);
        }

        reloadButton.setVisibility(GONE);
        titleText.setVisibility(GONE);
        imageView.setVisibility(GONE);
    }

    public void setOnReLoadClickListener(ReloadListener listener) {
        this.reloadListener = listener;
    }

    @Override
    public void onClick(View view) {
        if (view.getId() == R.id.exception_reload_btn) {
            // setLoadingVisible runs last and hides what setViewVisible showed, so after a click
            // only the loading image is visible. The listener is then told to reload.
            setViewVisible(true);
            setLoadingVisible(true);
            if (reloadListener != null) {
                reloadListener.onReload();
            }
        }
    }

}
