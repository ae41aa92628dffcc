/*
 * Data-binding adapters that format a record's timestamp string for list rows, one rendering the
 * day and one the time. Each reads its pattern from string resources, passes the value and pattern
 * through DateUtils.formatDate and sets the result as the text.
 */
package com.cytevan.health.illness.history;

import android.databinding.BindingAdapter;
import android.widget.TextView;

import com.cytevan.health.base.util.DateUtils;
import com.cytevan.health.illness.R;

/**
 * <p>
 * 描述:小病自诊历史记录列表item日期，时间的binding适配器
 * <p>
 */
public class IllnessHistoryBindings {

    @BindingAdapter(value = "illness_history_item_date")
    public static void setItemDate(TextView textView, String value) {
        String date = DateUtils.formatDate(value, textView.getContext().getString(R.string.text_format_day_with_ri));
        textView.setText(date);
    }

    @BindingAdapter(value = "illness_history_item_time")
    public static void setItemTime(TextView textView, String value) {
        String time = DateUtils.formatDate(value, textView.getContext().getString(R.string.text_format_time));
        textView.setText(time);
    }
}
