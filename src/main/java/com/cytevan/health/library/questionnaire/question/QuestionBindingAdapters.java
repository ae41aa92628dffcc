/*
 * Data binding adapters for the question screen. One pushes a question's options into the
 * RecyclerView's adapter, and the other writes the progress text.
 */
package com.cytevan.health.library.questionnaire.question;

import android.databinding.BindingAdapter;
import android.support.v7.widget.RecyclerView;
import android.widget.TextView;

import com.cytevan.health.library.questionnaire.R;
import com.cytevan.health.library.questionnaire.data.QuestionOptionModel;

import java.util.List;

public class QuestionBindingAdapters {

    @BindingAdapter("question_options_items")
    public static void bindOptionItems(
            RecyclerView recyclerView, List<QuestionOptionModel> options) {
        QuestionOptionsAdapter adapter = (QuestionOptionsAdapter) recyclerView.getAdapter();
        if (adapter != null) {
            adapter.updateData(options);
        }
    }

    /**
     * current is zero-based, so it is shown plus one: current 0 with max 20 formats the string
     * with 1 and 20. The string is read through the application context.
     */
    @BindingAdapter({"text_current_progress", "text_max_progress"})
    public static void bindProgressText(TextView textView, int current, int max) {
        textView.setText(textView.getContext().getApplicationContext()
                .getString(R.string.text_current_progress_in_max, current + 1, max));
    }
}
