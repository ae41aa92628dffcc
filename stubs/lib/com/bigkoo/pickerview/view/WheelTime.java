// Stand-in for Android-PickerView 3.x (com.bigkoo.pickerview), not served by Maven Central: only the
// members this app calls.
package com.bigkoo.pickerview.view;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import com.bigkoo.pickerview.lib.WheelView;

import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.GregorianCalendar;

/**
 * Six wheels (year, month, day, hour, minute, second) placed side by side in the given layout;
 * the type flags say which are shown. The month and day wheels follow the selected year and month
 * and stay inside the date range.
 */
public class WheelTime {

    /** The format of getTime(). */
    public static DateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");

    private static final String[] DEFAULT_LABELS = {"年", "月", "日", "时", "分", "秒"};

    private final WheelView[] wheels = new WheelView[6];
    private int startYear = 1900;
    private int endYear = 2100;
    private int startMonth = 1;
    private int endMonth = 12;
    private int startDay = 1;
    private int endDay = 31;

    public WheelTime(View view, boolean[] type, int gravity, int textSize) {
        Context context = view.getContext();
        ViewGroup container = (ViewGroup) view;
        if (container instanceof LinearLayout) {
            ((LinearLayout) container).setOrientation(LinearLayout.HORIZONTAL);
        }
        for (int i = 0; i < wheels.length; i++) {
            // This stub creates six new WheelViews and adds them to the given view.
            // Android-PickerView's WheelTime instead looks up the year, month, day, hour, minute
            // and second wheels already declared by id in the picker's layout.
            WheelView wheel = new WheelView(context);
            wheel.setGravity(gravity);
            wheel.setTextSize(textSize);
            wheel.setLabel(DEFAULT_LABELS[i]);
            wheel.setVisibility(type[i] ? View.VISIBLE : View.GONE);
            container.addView(wheel, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1f));
            wheels[i] = wheel;
        }
        wheels[3].setRange(0, 23);
        wheels[4].setRange(0, 59);
        wheels[5].setRange(0, 59);
        wheels[0].setOnItemSelectedListener(new WheelView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(int value) {
                updateMonthRange();
                updateDayRange();
            }
        });
        wheels[1].setOnItemSelectedListener(new WheelView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(int value) {
                updateDayRange();
            }
        });
    }

    /** Selects the given time; month is zero-based as in Calendar. */
    public void setPicker(int year, int month, int day, int hour, int minute, int second) {
        wheels[0].setRange(startYear, endYear);
        wheels[0].setCurrentValue(year);
        updateMonthRange();
        wheels[1].setCurrentValue(month + 1);
        updateDayRange();
        wheels[2].setCurrentValue(day);
        wheels[3].setCurrentValue(hour);
        wheels[4].setCurrentValue(minute);
        wheels[5].setCurrentValue(second);
    }

    private void updateMonthRange() {
        int year = wheels[0].getCurrentValue();
        int current = wheels[1].getCurrentValue();
        wheels[1].setRange(year == startYear ? startMonth : 1, year == endYear ? endMonth : 12);
        wheels[1].setCurrentValue(current);
    }

    private void updateDayRange() {
        int year = wheels[0].getCurrentValue();
        int month = wheels[1].getCurrentValue();
        int maxDay = new GregorianCalendar(year, month - 1, 1).getActualMaximum(Calendar.DAY_OF_MONTH);
        int from = year == startYear && month == startMonth ? startDay : 1;
        int to = year == endYear && month == endMonth ? Math.min(endDay, maxDay) : maxDay;
        int current = wheels[2].getCurrentValue();
        wheels[2].setRange(from, to);
        wheels[2].setCurrentValue(current);
    }

    /** The selected time as text in dateFormat's pattern. */
    public String getTime() {
        return wheels[0].getCurrentValue() + "-" + wheels[1].getCurrentValue() + "-" + wheels[2].getCurrentValue()
                + " " + wheels[3].getCurrentValue() + ":" + wheels[4].getCurrentValue() + ":" + wheels[5].getCurrentValue();
    }

    /** Limits the selectable dates; a null bound leaves that side as it was. */
    public void setRangeDate(Calendar startDate, Calendar endDate) {
        if (startDate != null) {
            startYear = startDate.get(Calendar.YEAR);
            startMonth = startDate.get(Calendar.MONTH) + 1;
            startDay = startDate.get(Calendar.DAY_OF_MONTH);
        }
        if (endDate != null) {
            endYear = endDate.get(Calendar.YEAR);
            endMonth = endDate.get(Calendar.MONTH) + 1;
            endDay = endDate.get(Calendar.DAY_OF_MONTH);
        }
    }

    public void setStartYear(int startYear) {
        this.startYear = startYear;
    }

    public void setEndYear(int endYear) {
        this.endYear = endYear;
    }

    /** The unit written after each wheel's numbers; a null keeps the default (年, 月, 日, 时, 分, 秒). */
    public void setLabels(String year, String month, String day, String hour, String minute, String second) {
        String[] labels = {year, month, day, hour, minute, second};
        for (int i = 0; i < wheels.length; i++) {
            if (labels[i] != null) {
                wheels[i].setLabel(labels[i]);
            }
        }
    }

    public void setTextXOffset(int year, int month, int day, int hour, int minute, int second) {
        int[] offsets = {year, month, day, hour, minute, second};
        for (int i = 0; i < wheels.length; i++) {
            wheels[i].setTextXOffset(offsets[i]);
        }
    }

    public void setCyclic(boolean cyclic) {
        for (WheelView wheel : wheels) {
            wheel.setCyclic(cyclic);
        }
    }

    public void setDividerColor(int color) {
        for (WheelView wheel : wheels) {
            wheel.setDividerColor(color);
        }
    }

    public void setDividerWidth(int width) {
        for (WheelView wheel : wheels) {
            wheel.setDividerWidth(width);
        }
    }

    public void setDividerType(WheelView.DividerType type) {
        for (WheelView wheel : wheels) {
            wheel.setDividerType(type);
        }
    }

    public void setItemsVisible(int count) {
        for (WheelView wheel : wheels) {
            wheel.setItemsVisibleCount(count);
        }
    }

    public void setLineSpacingMultiplier(float multiplier) {
        for (WheelView wheel : wheels) {
            wheel.setLineSpacingMultiplier(multiplier);
        }
    }

    public void setCenterLabelVisible(Boolean centerLabel) {
        for (WheelView wheel : wheels) {
            wheel.isCenterLabel(centerLabel);
        }
    }

    public void setAdjustCenter(boolean adjustCenter) {
        for (WheelView wheel : wheels) {
            wheel.setAdjustCenter(adjustCenter);
        }
    }
}
