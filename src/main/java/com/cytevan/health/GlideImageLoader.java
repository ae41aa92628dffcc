/*
 * Glide-backed loader for the image picker. Both display methods load a local file into an
 * ImageView, showing a default image while loading or on failure and caching with
 * DiskCacheStrategy.ALL. clearMemoryCache does nothing.
 */
package com.cytevan.health;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.net.Uri;
import android.widget.ImageView;

import com.cytevan.health.library.imagepicker.loader.ImageLoader;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.RequestOptions;

import java.io.File;

public class GlideImageLoader implements ImageLoader {

    /**
     * One drawable serves as both the placeholder and the error image.
     */
    private int mDefaultImageResId = R.mipmap.ic_default_360_360;

    @Override
    @SuppressLint("CheckResult")
    public void displayImage(Activity activity, String path, ImageView imageView, int width, int height) {
        RequestOptions requestOptions = new RequestOptions();
        requestOptions.placeholder(mDefaultImageResId);
        requestOptions.error(mDefaultImageResId);
        requestOptions.diskCacheStrategy(DiskCacheStrategy.ALL);
        // The path is wrapped with Uri.fromFile, so it must be a local file path, not a URL.
        // Glide.with(activity) ties the request to that activity's lifecycle.
        Glide.with(activity).load(Uri.fromFile(new File(path)))
                .apply(requestOptions).into(imageView);
    }

    @Override
    @SuppressLint("CheckResult")
    public void displayImagePreview(Activity activity, String path, ImageView imageView, int width, int height) {
        RequestOptions requestOptions = new RequestOptions();
        requestOptions.placeholder(mDefaultImageResId);
        requestOptions.error(mDefaultImageResId);
        requestOptions.diskCacheStrategy(DiskCacheStrategy.ALL);
        // Same request as displayImage, so previews get no separate size or cache settings.
        Glide.with(activity).load(Uri.fromFile(new File(path)))
                .apply(requestOptions).into(imageView);
    }

    @Override
    public void clearMemoryCache() {

    }

}
