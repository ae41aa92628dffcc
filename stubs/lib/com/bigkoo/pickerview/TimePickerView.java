// Stand-in for Android-PickerView 3.x (com.bigkoo.pickerview), not served by Maven Central: only the
// members this app calls.
package com.bigkoo.pickerview;

import android.content.Context;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import com.bigkoo.pickerview.lib.WheelView;
import com.bigkoo.pickerview.listener.CustomListener;
import com.bigkoo.pickerview.view.BasePickerView;
import com.bigkoo.pickerview.view.WheelTime;

import java.text.ParseException;
import java.util.Calendar;
import java.util.Date;

/**
 * A date/time picker over the screen. The caller's layout (setLayoutRes) is inflated and handed to
 * its CustomListener to wire the buttons; the wheels go into the layout's view with the id
 * "timepicker" (or below the layout when it has none). returnData() passes the picked time to the
 * OnTimeSelectListener.
 */
public class TimePickerView extends BasePickerView {

    private final Builder builder;
    private WheelTime wheelTime;

    public TimePickerView(Builder builder) {
        super(builder.context);
        this.builder = builder;
        this.decorView = builder.decorView;
        initView(builder.context);
    }

    private void initView(Context context) {
        initViews(0);
        init();
        initEvents();
        LinearLayout column = new LinearLayout(context);
        column.setOrientation(LinearLayout.VERTICAL);
        contentContainer.addView(column, new ViewGroup.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        LinearLayout wheelsLayout = null;
        if (builder.customListener != null && builder.layoutRes != 0) {
            View layout = LayoutInflater.from(context).inflate(builder.layoutRes, column);
            builder.customListener.customLayout(layout);
            int id = context.getResources().getIdentifier("timepicker", "id", context.getPackageName());
            View found = id != 0 ? findViewById(id) : null;
            if (found instanceof LinearLayout) {
                wheelsLayout = (LinearLayout) found;
            }
        }
        if (wheelsLayout == null) {
            wheelsLayout = new LinearLayout(context);
            column.addView(wheelsLayout, new ViewGroup.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        }
        wheelsLayout.setBackgroundColor(builder.bgColor == 0 ? bgColor_default : builder.bgColor);
        wheelTime = new WheelTime(wheelsLayout, builder.type, Gravity.CENTER, builder.contentSize);
        wheelTime.setRangeDate(builder.startDate, builder.endDate);
        Calendar date = builder.date != null ? builder.date : Calendar.getInstance();
        if (builder.startDate != null && date.before(builder.startDate)) {
            date = builder.startDate;
        } else if (builder.endDate != null && date.after(builder.endDate)) {
            date = builder.endDate;
        }
        wheelTime.setPicker(date.get(Calendar.YEAR), date.get(Calendar.MONTH), date.get(Calendar.DAY_OF_MONTH),
                date.get(Calendar.HOUR_OF_DAY), date.get(Calendar.MINUTE), date.get(Calendar.SECOND));
        wheelTime.setCyclic(builder.cyclic);
        wheelTime.setDividerType(builder.dividerType);
        wheelTime.setLineSpacingMultiplier(builder.lineSpacingMultiplier);
        wheelTime.setCenterLabelVisible(builder.centerLabel);
    }

    /** Passes the picked time to the listener. */
    public void returnData() {
        if (builder.listener == null) {
            return;
        }
        try {
            Date date = WheelTime.dateFormat.parse(wheelTime.getTime());
            builder.listener.onTimeSelect(date, clickView);
        } catch (ParseException e) {
            e.printStackTrace();
        }
    }

    public interface OnTimeSelectListener {
        void onTimeSelect(Date date, View v);
    }

    public static class Builder {
        private final Context context;
        private final OnTimeSelectListener listener;
        private int layoutRes;
        private CustomListener customListener;
        private boolean[] type = {true, true, true, true, true, true};
        private Calendar startDate;
        private Calendar endDate;
        private Calendar date;
        private ViewGroup decorView;
        private WheelView.DividerType dividerType;
        private boolean centerLabel = true;
        private boolean cyclic;
        private int contentSize = 18;
        private int bgColor;
        private float lineSpacingMultiplier = 1.6f;

        public Builder(Context context, OnTimeSelectListener listener) {
            this.context = context;
            this.listener = listener;
        }

        /** The layout with the picker's own buttons, handed to customListener once inflated. */
        public Builder setLayoutRes(int res, CustomListener customListener) {
            this.layoutRes = res;
            this.customListener = customListener;
            return this;
        }

        /** Which of year, month, day, hour, minute, second are shown. */
        public Builder setType(boolean[] type) {
            this.type = type;
            return this;
        }

        public Builder setRangeDate(Calendar startDate, Calendar endDate) {
            this.startDate = startDate;
            this.endDate = endDate;
            return this;
        }

        /** The date selected when the picker opens. */
        public Builder setDate(Calendar date) {
            this.date = date;
            return this;
        }

        /** The view the picker is shown in; null means the activity's content view. */
        public Builder setDecorView(ViewGroup decorView) {
            this.decorView = decorView;
            return this;
        }

        public Builder setDividerType(WheelView.DividerType dividerType) {
            this.dividerType = dividerType;
            return this;
        }

        /** When false every number carries its unit, not only the selected one. */
        public Builder isCenterLabel(boolean centerLabel) {
            this.centerLabel = centerLabel;
            return this;
        }

        /** Text size of the wheels, in dp. */
        public Builder setContentSize(int contentSize) {
            this.contentSize = contentSize;
            return this;
        }

        /** Background color of the wheels. */
        public Builder setBgColor(int bgColor) {
            this.bgColor = bgColor;
            return this;
        }

        public Builder setLineSpacingMultiplier(float lineSpacingMultiplier) {
            this.lineSpacingMultiplier = lineSpacingMultiplier;
            return this;
        }

        public Builder isCyclic(boolean cyclic) {
            this.cyclic = cyclic;
            return this;
        }

        public TimePickerView build() {
            return new TimePickerView(this);
        }
    }
}
