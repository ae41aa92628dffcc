/*
 * Maps the numeric page state onto the four parts of the load-state layout: the state image, the
 * title text, the reload button and the loading image. Each adapter reads the same value, so one
 * bound state drives all four.
 */
package com.cytevan.health.base.binding;

import android.databinding.BindingAdapter;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.cytevan.health.base.R;

/**
 * Binding adapters of the page load-state layout (exception_layout). The bound value is the state:
 * 0 loading, 1 empty, 2 no network, 3 server error; other values show nothing.
 */
public class BindingAdapters {

    @BindingAdapter("exceptionImageSrc")
    public static void setExceptionImageSrc(ImageView imageView, int type) {
        // State 0 has no image here: while loading, only the view set by exceptionTitleImageSrc
        // shows. Unknown states also fall to 0.
        int resId;
        switch (type) {
            case 1:
                resId = R.mipmap.ic_exception_empty;
                break;
            case 2:
                resId = R.mipmap.ic_exception_network;
                break;
            case 3:
                resId = R.mipmap.ic_exception_server;
                break;
            default:
                resId = 0;
                break;
        }
        // Resource 0 clears the image, and the view is then hidden.
        imageView.setImageResource(resId);
        imageView.setVisibility(resId != 0 ? View.VISIBLE : View.GONE);
    }

    /**
     * The reload button is offered after a network or server error.
     */
    @BindingAdapter("exceptionReloadVisibility")
    public static void setExceptionReloadVisibility(LinearLayout reloadLayout, int type) {
        reloadLayout.setVisibility(type == 2 || type == 3 ? View.VISIBLE : View.GONE);
    }

    /**
     * The loading image shows while loading only.
     */
    @BindingAdapter("exceptionTitleImageSrc")
    public static void setExceptionTitleImageSrc(ImageView imageView, int type) {
        imageView.setVisibility(type == 0 ? View.VISIBLE : View.GONE);
    }

    @BindingAdapter("exceptionTitleText")
    public static void setExceptionTitleText(TextView textView, int type) {
        int textId;
        switch (type) {
            case 1:
                textId = R.string.text_exception_empty;
                break;
            case 2:
                textId = R.string.text_exception_network;
                break;
            case 3:
                textId = R.string.text_exception_server;
                break;
            default:
                textId = 0;
                break;
        }
        // setText is skipped for 0, which names no string resource. The old text stays, but the
        // view is hidden below.
        if (textId != 0) {
            textView.setText(textId);
        }
        textView.setVisibility(textId != 0 ? View.VISIBLE : View.GONE);
    }
}
