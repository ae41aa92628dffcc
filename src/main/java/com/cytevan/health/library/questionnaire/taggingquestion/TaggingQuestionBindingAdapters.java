/*
 * Data-binding adapter for the tagging_question_tags attribute that fills a FlexboxLayout with one
 * clickable TextView per QuestionOptionModel; tapping a tag posts that option object on the
 * default EventBus.
 */
package com.cytevan.health.library.questionnaire.taggingquestion;

import android.databinding.BindingAdapter;
import android.support.v4.content.ContextCompat;
import android.view.ViewGroup;
import android.widget.TextView;

import com.cytevan.health.base.util.UiUtils;
import com.cytevan.health.library.questionnaire.R;
import com.cytevan.health.library.questionnaire.data.QuestionOptionModel;
import com.google.android.flexbox.FlexboxLayout;

import org.greenrobot.eventbus.EventBus;

import java.util.List;

/**
 * 简化版体质测试的 DataBinding 组件
 */
public class TaggingQuestionBindingAdapters {

    /**
     * 每个选项一个标签，点击后把选项发给测试页面
     */
    @BindingAdapter("tagging_question_tags")
    public static void bindTags(FlexboxLayout tagLayout, List<QuestionOptionModel> tags) {
        // Views are removed first so each rebinding replaces the old tags instead of adding to
        // them, and a null list leaves the layout empty.
        tagLayout.removeAllViews();
        if (tags == null) {
            return;
        }
        // The dp values are converted to pixels for the screen density: 12dp of padding left and
        // right, half of it (6dp) top and bottom.
        int padding = UiUtils.dpToPx(tagLayout.getContext(), 12.0F);
        int margin = UiUtils.dpToPx(tagLayout.getContext(), 8.0F);
        for (final QuestionOptionModel tag : tags) {
            TextView tagView = new TextView(tagLayout.getContext());
            tagView.setText(tag.getContent());
            tagView.setTextSize(15);
            tagView.setTextColor(ContextCompat.getColor(tagLayout.getContext(), R.color.color_333333));
            tagView.setBackgroundResource(R.drawable.drawable_rectangle_solid_e5e5e5_corners_3);
            tagView.setPadding(padding, padding / 2, padding, padding / 2);
            // The lambda captures this pass's tag, so each view posts its own option.
            tagView.setOnClickListener(v -> EventBus.getDefault().post(tag));
            ViewGroup.MarginLayoutParams params = new ViewGroup.MarginLayoutParams(
                    ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            // Only right and bottom margins of 8dp are set, so wrapped rows of tags are spaced
            // apart with no inset at the layout's left or top edge.
            params.setMargins(0, 0, margin, margin);
            tagLayout.addView(tagView, params);
        }
    }
}
