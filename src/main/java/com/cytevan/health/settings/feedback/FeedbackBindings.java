/*
 * Data-binding adapters for the feedback screen. One pushes the view model's tile list into the
 * grid's FeedbackAdapter; the other loads a tile picture.
 */
package com.cytevan.health.settings.feedback;

import android.databinding.BindingAdapter;
import android.support.v7.widget.RecyclerView;
import android.widget.ImageView;

import com.cytevan.health.R;
import com.bumptech.glide.Glide;

import java.util.List;

public class FeedbackBindings {
    @BindingAdapter("opinion_image")
    public static void bindOpinionImages(RecyclerView recyclerView, List<FeedbackImage> feedbackImages) {
        FeedbackAdapter adapter = (FeedbackAdapter) recyclerView.getAdapter();
        // A null list leaves the adapter's current data unchanged.
        if (feedbackImages != null) {
            adapter.updateData(feedbackImages);
        }
    }

    @BindingAdapter("feedback_image_url")
    public static void bindFeedbackImageUrl(ImageView imageView, String url) {
        // The url must not be null. The marker is the same path the view model gives the add tile,
        // so that tile shows the bundled icon and every other path is loaded by Glide.
        if (url.equals("ic_add_white_bg")) {
            imageView.setImageResource(R.mipmap.ic_add_white_bg);
        } else {
            Glide.with(imageView.getContext()).asBitmap().load(url).into(imageView);
        }
    }
}
