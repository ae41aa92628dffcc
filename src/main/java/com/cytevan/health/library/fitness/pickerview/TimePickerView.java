/*
 * A date-and-time wheel picker built on the pickerview library's base view. A Builder collects
 * options, and build() passes it to the constructor, which copies every option into fields and
 * then calls initView once. initView inflates the layout, creates the WheelTime that drives the
 * wheels, and pushes ranges, the starting selection, labels and styling into it. Ranges are
 * applied before the selection, so a selection outside the date range is replaced before the
 * wheels are positioned. A click on submit reads the wheels back as a Calendar for the
 * OnTimeSelectListener, and any click handled by onClick then dismisses the picker.
 */
package com.cytevan.health.library.fitness.pickerview;

import android.content.Context;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.bigkoo.pickerview.lib.WheelView;
import com.bigkoo.pickerview.view.WheelTime;
import com.cytevan.health.library.fitness.R;

import java.text.ParseException;
import java.util.Calendar;
import java.util.Date;

/**
 * Implements OnClickListener so the built-in layout's submit and cancel buttons share one handler,
 * told apart by their String tags.
 */
public class TimePickerView extends com.bigkoo.pickerview.view.BasePickerView implements View.OnClickListener {

    /**
     * The constructor always replaces this with the Builder's value, so the initializer only holds
     * before then.
     */
    private int textGravity = Gravity.CENTER;
    private OnTimeSelectListener onTimeSelectListener;
    private TextView titleView;

    /**
     * Which wheel columns are shown; it is handed unchanged to WheelTime.
     */
    private boolean[] types;
    /**
     * Package-private. It is created in initView and read again by returnData, so it is null only
     * while the constructor is still running.
     */
    WheelTime wheelTime;
    private Button submitButton;
    private Button cancelButton;
    private String submitText;
    private String cancelText;
    private String titleText;
    /**
     * Color fields use 0 to mean unset, and initView then falls back to the inherited default
     * color for that element.
     */
    private int submitColor;
    private int cancelColor;
    private int titleColor;
    private int backgroundColor;
    private int topBarColor;
    private int buttonTextSize;
    private int titleTextSize;
    private int itemTextSize;
    /**
     * The year bounds take effect only when both are nonzero and startYear is not after endYear.
     */
    private int startYear;
    private int endYear;
    /**
     * Either date bound may be null; initView decides which combinations take effect.
     */
    private Calendar startDate;
    private Calendar endDate;
    /**
     * The initial wheel position. applyDateRange may replace it, and applySelectedTime uses the
     * current time when it is null.
     */
    private Calendar selectedDate;
    private boolean cyclic;
    private boolean cancelable;
    private boolean centerLabelVisible;
    private boolean adjustCenter;
    private String yearLabel;
    private String monthLabel;
    private String dayLabel;
    private String hourLabel;
    private String minuteLabel;
    private String secondLabel;
    private int yearXOffset;
    private int monthXOffset;
    private int dayXOffset;
    private int hourXOffset;
    private int minuteXOffset;
    private int secondXOffset;
    private int dividerColor;
    private int dividerWidth;
    /**
     * A value of 0 or less leaves WheelTime's own visible item count untouched.
     */
    private int itemsVisibleCount;
    private boolean dialogMode;
    private float lineSpacingMultiplier = 1.6F;
    private com.bigkoo.pickerview.listener.CustomListener customLayoutListener;
    /**
     * Inflated only when customLayoutListener is set; otherwise the built-in pickerview_time
     * layout is used whatever this id holds.
     */
    private int customLayoutId;
    private WheelView.DividerType dividerType;
    private int backgroundId;

    /**
     * Every option, and the inherited decorView, must be copied before initView runs, because
     * initView reads them all.
     */
    public TimePickerView(Builder builder) {
        super(builder.context);
        this.onTimeSelectListener = builder.listener;
        this.textGravity = builder.textGravity;
        this.types = builder.types;
        this.submitText = builder.submitText;
        this.cancelText = builder.cancelText;
        this.titleText = builder.titleText;
        this.submitColor = builder.submitColor;
        this.cancelColor = builder.cancelColor;
        this.titleColor = builder.titleColor;
        this.backgroundColor = builder.backgroundColor;
        this.topBarColor = builder.topBarColor;
        this.buttonTextSize = builder.buttonTextSize;
        this.titleTextSize = builder.titleTextSize;
        this.itemTextSize = builder.itemTextSize;
        this.startYear = builder.startYear;
        this.endYear = builder.endYear;
        this.startDate = builder.startDate;
        this.endDate = builder.endDate;
        this.selectedDate = builder.selectedDate;
        this.cyclic = builder.cyclic;
        this.cancelable = builder.cancelable;
        this.centerLabelVisible = builder.centerLabelVisible;
        this.adjustCenter = builder.adjustCenter;
        this.dialogMode = builder.dialogMode;
        this.yearLabel = builder.yearLabel;
        this.monthLabel = builder.monthLabel;
        this.dayLabel = builder.dayLabel;
        this.hourLabel = builder.hourLabel;
        this.minuteLabel = builder.minuteLabel;
        this.secondLabel = builder.secondLabel;
        this.yearXOffset = builder.yearXOffset;
        this.monthXOffset = builder.monthXOffset;
        this.dayXOffset = builder.dayXOffset;
        this.hourXOffset = builder.hourXOffset;
        this.minuteXOffset = builder.minuteXOffset;
        this.secondXOffset = builder.secondXOffset;
        this.customLayoutListener = builder.customLayoutListener;
        this.customLayoutId = builder.layoutRes;
        this.lineSpacingMultiplier = builder.lineSpacingMultiplier;
        this.dividerType = builder.dividerType;
        this.backgroundId = builder.backgroundId;
        this.dividerWidth = builder.dividerWidth;
        this.dividerColor = builder.dividerColor;
        this.itemsVisibleCount = builder.itemsVisibleCount;
        this.decorView = builder.decorView;
        this.initView(builder.context);
    }

    /**
     * Builds the view in a fixed order: base-class setup, then the layout, then WheelTime, then
     * ranges and the starting selection, and finally labels and styling.
     */
    private void initView(Context context) {
        this.setDialogOutSideCancelable(this.cancelable);
        this.initViews(this.backgroundId);
        this.init();
        this.initEvents();
        // Without a custom layout, the built-in one is inflated and its buttons and title bar are
        // filled in. With one, the listener receives the inflated view and wires its own controls.
        // Either layout must contain a LinearLayout with id timepicker, which is looked up right
        // after this branch.
        if (this.customLayoutListener == null) {
            LayoutInflater.from(context).inflate(R.layout.pickerview_time, this.contentContainer);
            this.titleView = (TextView) this.findViewById(R.id.tvTitle);
            this.submitButton = (Button) this.findViewById(R.id.btnSubmit);
            this.cancelButton = (Button) this.findViewById(R.id.btnCancel);
            // onClick casts the tag to String, so any view routed to it must carry one of these
            // String tags.
            this.submitButton.setTag("submit");
            this.cancelButton.setTag("cancel");
            this.submitButton.setOnClickListener(this);
            this.cancelButton.setOnClickListener(this);
            Button button = this.submitButton;
            String text;
            // A null or empty button text falls back to the string resource, and a null or empty
            // title becomes an empty string.
            if (TextUtils.isEmpty(this.submitText)) {
                text = context.getResources().getString(R.string.pickerview_submit);
            } else {
                text = this.submitText;
            }
            button.setText(text);
            button = this.cancelButton;
            if (TextUtils.isEmpty(this.cancelText)) {
                text = context.getResources().getString(R.string.pickerview_cancel);
            } else {
                text = this.cancelText;
            }
            button.setText(text);
            TextView textView = this.titleView;
            if (TextUtils.isEmpty(this.titleText)) {
                text = "";
            } else {
                text = this.titleText;
            }
            textView.setText(text);
            button = this.submitButton;
            // Because 0 selects the inherited default, fully transparent black cannot be chosen as
            // a custom color here.
            button.setTextColor(this.submitColor == 0 ? this.pickerview_timebtn_nor : this.submitColor);
            button = this.cancelButton;
            button.setTextColor(this.cancelColor == 0 ? this.pickerview_timebtn_nor : this.cancelColor);
            this.titleView.setTextColor(this.titleColor == 0 ? this.pickerview_topbar_title : this.titleColor);
            this.submitButton.setTextSize(this.buttonTextSize);
            this.cancelButton.setTextSize(this.buttonTextSize);
            this.titleView.setTextSize(this.titleTextSize);
            RelativeLayout topBar = (RelativeLayout) this.findViewById(R.id.rv_topbar);
            topBar.setBackgroundColor(this.topBarColor == 0 ? this.pickerview_bg_topbar : this.topBarColor);
        } else {
            this.customLayoutListener.customLayout(LayoutInflater.from(context).inflate(this.customLayoutId, this.contentContainer));
        }
        LinearLayout timePickerLayout = (LinearLayout) this.findViewById(R.id.timepicker);
        timePickerLayout.setBackgroundColor(this.backgroundColor == 0 ? this.bgColor_default : this.backgroundColor);
        // WheelTime lays its wheels into timePickerLayout and must exist before any of the setters
        // below are called.
        this.wheelTime = new WheelTime(timePickerLayout, this.types, this.textGravity, this.itemTextSize);
        this.wheelTime.setAdjustCenter(this.adjustCenter);
        // Example: startYear 1990 with endYear 2030 is applied. A pair of 2030 and 1990, or either
        // value left at 0, leaves WheelTime's year span untouched.
        if ((this.startYear != 0) && (this.endYear != 0) && (this.startYear <= this.endYear)) {
            this.applyYearRange();
        }
        // A full range is applied only when start is not after end, and an inverted pair is
        // dropped entirely. A single bound is always applied, with the other passed as null.
        if ((this.startDate != null) && (this.endDate != null)) {
            if (this.startDate.getTimeInMillis() <= this.endDate.getTimeInMillis()) {
                this.applyDateRange();
            }
        } else if ((this.startDate != null) && (this.endDate == null)) {
            this.applyDateRange();
        } else if ((this.startDate == null) && (this.endDate != null)) {
            this.applyDateRange();
        }
        // Runs after the ranges so the wheels start on the selection as applyDateRange left it.
        this.applySelectedTime();
        this.wheelTime.setLabels(this.yearLabel, this.monthLabel, this.dayLabel, this.hourLabel, this.minuteLabel, this.secondLabel);
        this.wheelTime.setTextXOffset(this.yearXOffset, this.monthXOffset, this.dayXOffset, this.hourXOffset, this.minuteXOffset, this.secondXOffset);
        this.setOutSideCancelable(this.cancelable);
        this.wheelTime.setCyclic(this.cyclic);
        if (this.itemsVisibleCount > 0) {
            this.wheelTime.setItemsVisible(this.itemsVisibleCount);
        }
        this.wheelTime.setDividerType(this.dividerType);
        this.wheelTime.setLineSpacingMultiplier(this.lineSpacingMultiplier);
        this.wheelTime.setDividerColor(this.dividerColor);
        this.wheelTime.setDividerWidth(this.dividerWidth);
        this.wheelTime.setCenterLabelVisible(Boolean.valueOf(this.centerLabelVisible));
    }

    private void applyYearRange() {
        this.wheelTime.setStartYear(this.startYear);
        this.wheelTime.setEndYear(this.endYear);
    }

    /**
     * Passes both bounds to WheelTime (either may be null), then makes selectedDate agree with
     * them. With both bounds, a selection inside the range, ends included, is kept, while a
     * missing or outside one becomes startDate. For example, a range of Jan 1 to Dec 31 keeps Mar
     * 5 but turns a date in the next year into Jan 1. With one bound only, the selection is always
     * replaced by that bound.
     */
    private void applyDateRange() {
        this.wheelTime.setRangeDate(this.startDate, this.endDate);
        if ((this.startDate != null) && (this.endDate != null)) {
            if ((this.selectedDate != null) && (this.selectedDate.getTimeInMillis() >= this.startDate.getTimeInMillis()) && (this.selectedDate.getTimeInMillis() <= this.endDate.getTimeInMillis())) {
                return;
            }
            // Plain assignment, so selectedDate and startDate then refer to the same Calendar
            // object.
            this.selectedDate = this.startDate;
        } else if (this.startDate != null) {
            this.selectedDate = this.startDate;
        } else if (this.endDate != null) {
            this.selectedDate = this.endDate;
        }
    }

    /**
     * Pushes the selection, or the current time when there is none, into the wheels. MONTH is
     * zero-based, so January is 0.
     */
    private void applySelectedTime() {
        Calendar calendar = Calendar.getInstance();
        int year;
        int month;
        int day;
        int hour;
        int minute;
        int second;
        if (this.selectedDate == null) {
            calendar.setTimeInMillis(System.currentTimeMillis());
            year = calendar.get(Calendar.YEAR);
            month = calendar.get(Calendar.MONTH);
            day = calendar.get(Calendar.DAY_OF_MONTH);
            hour = calendar.get(Calendar.HOUR_OF_DAY);
            minute = calendar.get(Calendar.MINUTE);
            second = calendar.get(Calendar.SECOND);
        } else {
            year = this.selectedDate.get(Calendar.YEAR);
            month = this.selectedDate.get(Calendar.MONTH);
            day = this.selectedDate.get(Calendar.DAY_OF_MONTH);
            hour = this.selectedDate.get(Calendar.HOUR_OF_DAY);
            minute = this.selectedDate.get(Calendar.MINUTE);
            second = this.selectedDate.get(Calendar.SECOND);
        }
        this.wheelTime.setPicker(year, month, day, hour, minute, second);
    }

    /**
     * Reports the Builder's dialogMode flag to the base class.
     */
    @Override
    public boolean isDialog() {
        return this.dialogMode;
    }

    /**
     * Only a view tagged submit reports the selection, and it does so before the picker is
     * dismissed. Every other tagged view just dismisses.
     */
    @Override
    public void onClick(View view) {
        if (((String) view.getTag()).equals("submit")) {
            this.returnData();
        }
        this.dismiss();
    }

    /**
     * The time round-trips through text: WheelTime.getTime() returns a string that
     * WheelTime.dateFormat parses back into a Date, which becomes a Calendar in the default time
     * zone. If parsing fails, the stack trace is printed and the listener is not called. The
     * inherited clickView is passed along unchanged.
     */
    public void returnData() {
        if (this.onTimeSelectListener != null) {
            try {
                Date date = WheelTime.dateFormat.parse(this.wheelTime.getTime());
                Calendar calendar = Calendar.getInstance();
                calendar.setTime(date);
                this.onTimeSelectListener.onTimeSelect(calendar, this.clickView);
            } catch (ParseException e) {
                e.printStackTrace();
            }

        }
    }

    /**
     * Receives the chosen time together with the inherited clickView.
     */
    public interface OnTimeSelectListener {
        void onTimeSelect(Calendar date, View view);
    }

    /**
     * Collects options for TimePickerView. Each setter stores one value and returns the builder
     * for chaining, and build() returns a view that is already fully set up.
     */
    public static class Builder {
        private Context context;
        /**
         * Used only together with a CustomListener; setLayoutRes sets both at once.
         */
        private int layoutRes = R.layout.pickerview_time;
        private OnTimeSelectListener listener;
        /**
         * Six flags, all true by default, handed to WheelTime as the column switches.
         */
        private boolean[] types = new boolean[]{true, true, true, true, true, true};
        /**
         * Matches the view's own default.
         */
        private int textGravity = Gravity.CENTER;
        private String submitText;
        private String cancelText;
        private String titleText;
        /**
         * Colors left at 0 make the view use its inherited defaults.
         */
        private int submitColor;
        private int cancelColor;
        private int titleColor;
        private int backgroundColor;
        private int topBarColor;
        /**
         * Default text sizes for the buttons, the title and the wheel items.
         */
        private int buttonTextSize = 17;
        private int titleTextSize = 18;
        private int itemTextSize = 18;
        private int startYear;
        private int endYear;
        private Calendar startDate;
        private Calendar endDate;
        private Calendar selectedDate;
        private boolean cyclic = false;
        /**
         * Feeds both outside-touch cancel settings applied in initView.
         */
        private boolean cancelable = true;
        private boolean centerLabelVisible = true;
        private boolean adjustCenter = false;
        private boolean dialogMode;
        private String yearLabel;
        private String monthLabel;
        private String dayLabel;
        private String hourLabel;
        private String minuteLabel;
        private String secondLabel;
        private int yearXOffset;
        private int monthXOffset;
        private int dayXOffset;
        private int hourXOffset;
        private int minuteXOffset;
        private int secondXOffset;
        private com.bigkoo.pickerview.listener.CustomListener customLayoutListener;
        private float lineSpacingMultiplier = 1.6F;
        private WheelView.DividerType dividerType;
        private int backgroundId;
        /**
         * Public, unlike the other options, and copied into the view's inherited decorView.
         */
        public ViewGroup decorView;
        private int dividerWidth;
        private int dividerColor;
        private int itemsVisibleCount;

        /**
         * The context is used to inflate the layout and resolve strings. A null listener means
         * submit reports nothing.
         */
        public Builder(Context context, OnTimeSelectListener listener) {
            this.context = context;
            this.listener = listener;
        }

        public Builder setType(boolean[] types) {
            this.types = types;
            return this;
        }

        public Builder setDialogMode(boolean dialogMode) {
            this.dialogMode = dialogMode;
            return this;
        }

        public Builder setDecorView(ViewGroup decorView) {
            this.decorView = decorView;
            return this;
        }

        public Builder setBackgroundColor(int color) {
            this.backgroundColor = color;
            return this;
        }

        public Builder setTopBarColor(int color) {
            this.topBarColor = color;
            return this;
        }

        public Builder setButtonTextSize(int size) {
            this.buttonTextSize = size;
            return this;
        }

        /**
         * Only a starting position; applyDateRange may replace it when a range is set.
         */
        public Builder setSelectedDate(Calendar date) {
            this.selectedDate = date;
            return this;
        }

        /**
         * The layout id has no effect unless customListener is non-null.
         */
        public Builder setLayoutRes(int layoutRes, com.bigkoo.pickerview.listener.CustomListener customListener) {
            this.layoutRes = layoutRes;
            this.customLayoutListener = customListener;
            return this;
        }

        /**
         * Either bound may be null, and the view ignores a pair whose start is after its end.
         */
        public Builder setRangeDate(Calendar startDate, Calendar endDate) {
            this.startDate = startDate;
            this.endDate = endDate;
            return this;
        }

        public Builder setLineSpacingMultiplier(float multiplier) {
            this.lineSpacingMultiplier = multiplier;
            return this;
        }

        public Builder setDividerType(WheelView.DividerType dividerType) {
            this.dividerType = dividerType;
            return this;
        }

        public Builder setLabel(String yearLabel, String monthLabel, String dayLabel, String hourLabel, String minuteLabel, String secondLabel) {
            this.yearLabel = yearLabel;
            this.monthLabel = monthLabel;
            this.dayLabel = dayLabel;
            this.hourLabel = hourLabel;
            this.minuteLabel = minuteLabel;
            this.secondLabel = secondLabel;
            return this;
        }

        public Builder setCenterLabelVisible(boolean centerLabelVisible) {
            this.centerLabelVisible = centerLabelVisible;
            return this;
        }

        public TimePickerView build() {
            return new TimePickerView(this);
        }
    }
}
