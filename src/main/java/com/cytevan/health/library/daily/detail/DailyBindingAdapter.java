/*
 * Adapter for the daily_image_url attribute: Glide loads the URL into the ImageView with
 * DailyUtil's default options built around the ic_default_670_400 mipmap.
 */
package com.cytevan.health.library.daily.detail;

import android.databinding.BindingAdapter;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.cytevan.health.library.daily.DailyUtil;
import com.cytevan.health.library.daily.R;

/**
 * 健康日刊的bindingAdapter
 */
public class DailyBindingAdapter {

    @BindingAdapter({"daily_image_url"})
    public static void setImageUrl(ImageView view, String url) {
        Glide.with(view.getContext())
                .load(url)
                .apply(DailyUtil.getInstance().getDefaultOptions(R.mipmap.ic_default_670_400))
                .into(view);
    }
}
