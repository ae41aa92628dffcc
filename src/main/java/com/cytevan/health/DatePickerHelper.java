package com.cytevan.health;

import android.app.Activity;
import android.app.DatePickerDialog;

import java.util.Calendar;

/**
 * Shows the system date picker. Months are 1-based on both sides (January is 1).
 */
public class DatePickerHelper {

    /**
     * A null year, month or day starts from today's.
     */
    public static void showDatePicker(Activity activity, Integer year, Integer month, Integer day,
                                      OnDatePickedListener listener) {
        Calendar today = Calendar.getInstance();
        int startYear = year != null ? year : today.get(Calendar.YEAR);
        int startMonth = month != null ? month - 1 : today.get(Calendar.MONTH);
        int startDay = day != null ? day : today.get(Calendar.DAY_OF_MONTH);
        new DatePickerDialog(activity, (view, pickedYear, pickedMonth, pickedDay) ->
                listener.onDatePicked(pickedYear, pickedMonth + 1, pickedDay),
                startYear, startMonth, startDay).show();
    }

    public interface OnDatePickedListener {
        void onDatePicked(int year, int month, int day);
    }
}
