/*
 * Sizes article images to the screen and loads them with Glide, and sets the like icon, as data
 * binding adapters for XML attributes. The image adapter first fixes the view's width and height
 * from the display width and only then starts the load, so the bitmap is fitted into a box whose
 * size is already known.
 */
package com.cytevan.health.tealibrary.article;

import android.content.Context;
import android.databinding.BindingAdapter;
import android.view.Display;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.ImageView;

import com.cytevan.health.base.util.StringUtils;
import com.cytevan.health.base.util.UiUtils;
import com.cytevan.health.tealibrary.R;
import com.cytevan.health.tealibrary.TeaManager;
import com.bumptech.glide.Glide;

/**
 * @Description ArticleBindingAdapters
 */


public class ArticleBindingAdapters {

    @BindingAdapter("article_image_src")
    public static void setArticleImage(ImageView articleImage, String imageUrl) {
        final WindowManager windowManager = (WindowManager) articleImage.getContext()
                .getSystemService(Context.WINDOW_SERVICE);
        Display display = windowManager.getDefaultDisplay();
        ViewGroup.LayoutParams layoutParams = articleImage.getLayoutParams();
        // Width is the display width converted to dp, minus 40 dp. Height follows an 18:30 ratio
        // with integer division. For example, if pxToDp gives 360, the width is 320 dp and the
        // height is 320 * 18 / 30 = 192 dp, both converted back to pixels.
        int width = UiUtils.pxToDp(articleImage.getContext(), display.getWidth()) - 40;
        layoutParams.width = UiUtils.dpToPx(articleImage.getContext(), width);
        layoutParams.height = UiUtils.dpToPx(articleImage.getContext(), ((width * 18) / 30));
        articleImage.setLayoutParams(layoutParams);

        // The URL passes through StringUtils.getImageUrl before loading. The request options come
        // from TeaManager, built around the default article image resource.
        Glide.with(articleImage.getContext())
                .asBitmap()
                .load(StringUtils.getImageUrl(imageUrl))
                .apply(TeaManager.getInstance().getOptions(R.mipmap.ic_default_670_400))
                .into(articleImage);
    }

    @BindingAdapter("collection_image")
    public static void setCollectionImage(ImageView view, boolean isCollected) {
        // Always shows the gray like icon.
        view.setImageResource(R.mipmap.ic_like_gray);
    }

}
