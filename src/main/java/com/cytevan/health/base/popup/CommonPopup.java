/*
 * Popup with a title, a text and an optional image, using common_popup as content inside the
 * BasePopupWindow shell. initView finds the three views after the base has inflated them.
 * showWithImage shows all three and loads the picture with Glide, while setTitleAndContent hides
 * the image.
 */
package com.cytevan.health.base.popup;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.cytevan.health.base.BaseApp;
import com.cytevan.health.base.R;
import com.cytevan.health.base.util.StringUtils;
import com.bumptech.glide.Glide;

/**
 * 文字加图片的弹窗
 */
public class CommonPopup extends BasePopupWindow {

    TextView titleView;
    TextView contentView;
    ImageView imageView;

    public CommonPopup(Context context) {
        super(context);
    }

    @Override
    protected void initView() {
        titleView = root.findViewById(R.id.common_popup_title);
        contentView = root.findViewById(R.id.common_popup_content);
        imageView = root.findViewById(R.id.common_popup_iv);
    }

    public void showWithImage(String title, String content, String picUrl) {
        // Called first because it hides the image, which the next line shows again.
        setTitleAndContent(title, content);
        imageView.setVisibility(View.VISIBLE);
        // The URL goes through StringUtils.getImageUrl, and ic_default_660_300 is passed to the
        // app's shared request options.
        Glide.with(context).asBitmap()
                .load(StringUtils.getImageUrl(picUrl))
                .apply(BaseApp.getInstance().buildRequestOptions(R.mipmap.ic_default_660_300))
                .into(imageView);
    }

    public void setTitleAndContent(String title, String content) {
        titleView.setText(title);
        contentView.setText(content);
        imageView.setVisibility(View.GONE);
    }

    @Override
    protected int layoutResId() {
        return R.layout.common_popup;
    }
}
