/*
 * Wraps a TimePickerView that shows only hour and minute wheels, for picking a reminder time.
 * Callers set a listener and then call show, either with an "HH:mm" string or with two numbers.
 * The string form is parsed into the numeric form. A confirm passes the picked Calendar to
 * onTimeSelect. The cancel button is relabelled, dismisses the picker and reports onCancel.
 */
package com.cytevan.health.library.fitness.pickerview;

import android.content.Context;
import android.widget.Button;

import com.cytevan.health.base.util.StringUtils;
import com.cytevan.health.library.fitness.R;

import java.util.Calendar;

/**
 * 计划提醒时间选择：时、分两个滚轮，确定后回调所选时间，取消按钮用来关闭提醒。
 */
public class TimePickerDialog {

    private TimePickerView pickerView;
    private Button cancelButton;
    private OnTimeSelectListener onTimeSelectListener;

    public static TimePickerDialog newInstance() {
        return new TimePickerDialog();
    }

    /**
     * 以 "HH:mm" 形式的时间打开，格式不对时从 9:00 开始。
     */
    public void show(Context context, String clock) {
        int hour = 9;
        int minute = 0;
        if (!StringUtils.isEmpty(clock) && clock.contains(":")) {
            String[] times = clock.split(":");
            try {
                // Both parts are parsed before either is assigned, so "08:xx" keeps 9:00 rather
                // than becoming 8:00. ":30" and "08:" also end at 9:00: one fails to parse and the
                // other splits into a single part.
                int parsedHour = Integer.parseInt(times[0]);
                int parsedMinute = Integer.parseInt(times[1]);
                hour = parsedHour;
                minute = parsedMinute;
            } catch (NumberFormatException | ArrayIndexOutOfBoundsException e) {
                // 格式不对时保持 9:00
            }
        }
        show(context, hour, minute);
    }

    public void show(Context context, int hour, int minute) {
        // Only hour and minute are replaced on a Calendar for now before it seeds the wheels.
        Calendar selectedDate = Calendar.getInstance();
        selectedDate.set(Calendar.HOUR_OF_DAY, hour);
        selectedDate.set(Calendar.MINUTE, minute);
        // The type flags turn on only the fourth and fifth wheels, which are the positions that
        // get the hour and minute labels.
        pickerView = new TimePickerView.Builder(context, (date, view) -> {
            if (onTimeSelectListener != null) {
                onTimeSelectListener.onTimeSelect(date);
            }
        }).setType(new boolean[]{false, false, false, true, true, false})
                .setSelectedDate(selectedDate)
                .setLabel("", "", "", "时", "分", "")
                .build();
        // Each call to show builds a new picker, so the cancel button is looked up and rewired
        // every time. getCancelButton returns the button from the latest call, or null before the
        // first one.
        cancelButton = (Button) pickerView.findViewById(R.id.btnCancel);
        cancelButton.setText(R.string.text_fitness_close_remind);
        cancelButton.setOnClickListener(v -> {
            pickerView.dismiss();
            if (onTimeSelectListener != null) {
                onTimeSelectListener.onCancel();
            }
        });
        pickerView.show();
    }

    public Button getCancelButton() {
        return cancelButton;
    }

    /**
     * Both button handlers read this field when clicked, so a listener set after show still takes
     * effect.
     */
    public void setOnTimeSelectListener(OnTimeSelectListener onTimeSelectListener) {
        this.onTimeSelectListener = onTimeSelectListener;
    }

    public interface OnTimeSelectListener {
        /**
         * 选定提醒时间
         */
        void onTimeSelect(Calendar date);

        /**
         * 关闭提醒
         */
        void onCancel();
    }
}
