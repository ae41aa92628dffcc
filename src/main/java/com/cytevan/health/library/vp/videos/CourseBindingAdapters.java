/*
 * Data-binding adapters for a course row. One loads the cover image through Glide into a rounded
 * image view. The other shows, swaps or hides the status badge based on two boolean flags bound
 * from the layout.
 */
package com.cytevan.health.library.vp.videos;

import android.databinding.BindingAdapter;
import android.view.View;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.cytevan.health.base.widget.SelectableRoundedImageView;
import com.cytevan.health.library.vp.R;

/**
 * 课程列表项的绑定方法
 */
public class CourseBindingAdapters {

    @BindingAdapter("course_cover")
    public static void loadCourseCover(SelectableRoundedImageView imageView, String url) {
        // The image is center-cropped to the view, and the same default image is used both while
        // loading and when the load fails, for example for a URL that cannot be fetched.
        Glide.with(imageView.getContext())
                .load(url)
                .apply(new RequestOptions()
                        .centerCrop()
                        .placeholder(R.mipmap.ic_default_670_400)
                        .error(R.mipmap.ic_default_670_400))
                .into(imageView);
    }

    /**
     * 课程状态角标：有更新优先于新课程，都没有时隐藏
     */
    @BindingAdapter(value = {"course_status_new", "course_status_update"})
    public static void setCourseStatusBadge(ImageView imageView, boolean isNew, boolean isUpdate) {
        // With both flags false the badge becomes GONE, so it takes no layout space instead of
        // leaving an empty gap.
        if (!isNew && !isUpdate) {
            imageView.setVisibility(View.GONE);
        } else {
            imageView.setVisibility(View.VISIBLE);
            imageView.setImageResource(isUpdate ? R.mipmap.ic_selection_update : R.mipmap.ic_selection_new);
        }
    }
}
