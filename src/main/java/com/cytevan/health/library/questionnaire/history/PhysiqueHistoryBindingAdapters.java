/*
 * Data binding adapters that format a record's date, time and name into text views, and show or
 * hide a button based on an integer state.
 */
package com.cytevan.health.library.questionnaire.history;

import android.databinding.BindingAdapter;
import android.view.View;
import android.widget.TextView;

import com.cytevan.health.base.util.DateUtils;
import com.cytevan.health.library.questionnaire.R;

/**
 * Data binding adapters
 */

public class PhysiqueHistoryBindingAdapters {

    /**
     * 体质测试记录的日期
     */
    @BindingAdapter("physique_history_item_date")
    public static void bindDate(TextView textView, String date) {
        // DateUtils does the formatting, using a day pattern read from the string resources.
        textView.setText(DateUtils.formatRelativeDay(date,
                textView.getContext().getString(R.string.text_format_day_with_ri)));
    }

    /**
     * 体质测试记录的时间
     */
    @BindingAdapter("physique_history_item_time")
    public static void bindTime(TextView textView, String time) {
        final String timeDesc = DateUtils.formatDate(time,
                textView.getContext().getString(R.string.text_format_time));
        textView.setText(timeDesc);
    }

    /**
     * 体质测试记录的名称
     */
    @BindingAdapter("physique_history_item_name")
    public static void bindName(TextView textView, String name) {
        // Only the text before the first "&" is shown, so "A&B" displays "A". The name must not be
        // null, or contains throws.
        if (name.contains("&")) {
            name = name.split("&")[0];
        }
        textView.setText(name);
    }

    /**
     * 重新测试按钮显示或隐藏
     */
    @BindingAdapter("illness_history_exception_test_btn_visibility")
    public static void bindTestButtonVisibility(TextView textView, int state) {
        final int visibility;
        // Only state 1 shows the button. Every other value hides it with GONE, which also removes
        // it from the layout.
        if (1 == state) {
            visibility = View.VISIBLE;
        } else {
            visibility = View.GONE;
        }
        textView.setVisibility(visibility);
    }

}
