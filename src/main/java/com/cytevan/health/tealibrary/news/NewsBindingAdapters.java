/*
 * Data-binding adapters used from layouts. Two of them load an image URL into an ImageView with
 * Glide, each with its own request options. The third maps an integer activity status to a text
 * label.
 */
package com.cytevan.health.tealibrary.news;

import android.content.Context;
import android.databinding.BindingAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.cytevan.health.base.BaseApp;
import com.cytevan.health.tealibrary.R;
import com.cytevan.health.tealibrary.TeaManager;
import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;

public class NewsBindingAdapters {

    @BindingAdapter("article_image")
    public static void bindArticleImage(ImageView imageView, String url) {
        // Uses the shared default request options from TeaManager.
        Glide
                .with(imageView.getContext())
                .load(url)
                .apply(TeaManager.getInstance().getDefaultOptions())
                .into(imageView);
    }

    @BindingAdapter("tea_activity_image")
    public static void bindTeaActivityImage(ImageView imageView, String url) {
        // Posting defers the work until after layout, so getWidth returns the measured width;
        // before layout it would be 0 and the height would become 0.
        imageView.post(() -> {
            // Height follows the measured width at a 335:200 ratio
            int viewWidth = imageView.getWidth();
            // The cast requires the view's parent to be a LinearLayout; other layout params would
            // throw ClassCastException.
            LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) imageView.getLayoutParams();
            // Integer division truncates: a width of 670 gives 670 * 200 / 335 = 400, and a width
            // of 500 gives 298.
            layoutParams.height = (viewWidth * 200) / 335;
            imageView.setLayoutParams(layoutParams);

            // The mipmap resource is passed in as the default image for this request.
            RequestOptions options = BaseApp.getInstance().buildRequestOptions(R.mipmap.ic_default_660_300);

            Glide
                    .with(imageView.getContext())
                    .load(url)
                    .apply(options)
                    .into(imageView);
        });
    }

    /**
     * Status codes 1 to 5 each map to one label; any other value leaves the current text
     * unchanged.
     */
    @BindingAdapter("offline_status")
    public static void bindOfflineStatus(TextView textView, int status) {
        Context context = textView.getContext();
        if (status == 1) {
            textView.setText(context.getResources().getString(R.string.activity_sign_up));
        } else if (status == 2) {
            textView.setText(context.getResources().getString(R.string.activity_stop_sign_up));
        } else if (status == 3) {
            textView.setText(context.getResources().getString(R.string.activity_not_quota));
        } else if (status == 4) {
            textView.setText(context.getResources().getString(R.string.activity_end));
        } else if (status == 5) {
            textView.setText(context.getResources().getString(R.string.activity_ing));
        }
    }
}
