/*
 * Display hook the picker screens call: the grid for square thumbnails, the preview for
 * full-screen pages, and the grid's onDestroy to clear cached images.
 */
package com.cytevan.health.library.imagepicker.loader;

import android.app.Activity;
import android.widget.ImageView;

/**
 * 图片选择器显示本地图片的方式，由应用提供（GlideImageLoader）
 */
public interface ImageLoader {

    void displayImage(Activity activity, String path, ImageView imageView, int width, int height);

    void displayImagePreview(Activity activity, String path, ImageView imageView, int width, int height);

    void clearMemoryCache();
}
