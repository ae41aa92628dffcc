/*
 * Groups history rows by month. It reserves a band of headerHeight above the first row and above
 * each row whose creation time falls in a different year-month from the row above, then paints a
 * filled header with a label there. getItemOffsets makes the space and onDraw fills it. Both
 * compare yyyyMM strings of the items at each child's layout position, so items must mirror the
 * adapter's data in order and length. The label shows the month alone for the current year, and
 * year plus month otherwise.
 */
package com.cytevan.health.illness.history;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;
import android.support.v7.widget.RecyclerView;
import android.util.TypedValue;
import android.view.View;

import com.cytevan.health.base.util.DateUtils;
import com.cytevan.health.illness.data.IllnessHistoryModel;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

/**
 * <p>
 * 描述:RecyclerView ItemDecoration,用于按分组添加头布局
 * <p>
 */
public class IllnessHistoryItemDecoration extends RecyclerView.ItemDecoration {

    private int headerBgColor = Color.parseColor("#FFF8F8F8");

    private int headerTextColor = Color.parseColor("#FF999999");

    /**
     * Must hold the same records as the adapter, in the same order. setItems keeps the given list
     * itself, and appendItems adds to whatever list is currently held.
     */
    private List<IllnessHistoryModel> items = new ArrayList<>();

    private Paint textPaint = new Paint();

    private int headerHeight;

    private Rect textBounds = new Rect();

    private int textPadding;

    public IllnessHistoryItemDecoration(Context context) {
        // Converts the 30dp header height, 10dp text inset and 12sp text size into pixels for this
        // display, truncated to int; at density 2 the header is 60px.
        headerHeight = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 30, context.getResources().getDisplayMetrics());
        textPadding = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 10, context.getResources().getDisplayMetrics());
        int textSize = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, 12, context.getResources().getDisplayMetrics());
        textPaint.setTextSize(textSize);
        textPaint.setAntiAlias(true);
    }

    public IllnessHistoryItemDecoration setItems(List<IllnessHistoryModel> items) {
        this.items = items;
        return this;
    }

    public void appendItems(List<IllnessHistoryModel> items){
        this.items.addAll(items);
    }

    @Override
    public void onDraw(Canvas c, RecyclerView parent, RecyclerView.State state) {
        super.onDraw(c, parent, state);
        int left = parent.getPaddingLeft();
        int right = parent.getWidth() - parent.getPaddingRight();
        int childCount = parent.getChildCount();
        for (int i = 0; i < childCount; i++) {
            View childAt = parent.getChildAt(i);
            RecyclerView.LayoutParams params = (RecyclerView.LayoutParams) childAt.getLayoutParams();
            int position = params.getViewLayoutPosition();
            // Views with RecyclerView.NO_POSITION (-1) have no layout position and are skipped.
            if (position > -1) {
                if (position == 0) {
                    drawHeader(c, left, right, childAt, params, position);
                } else {
                    String monthString = DateUtils.formatDate(items.get(position).getCreateTime(), "yyyyMM");
                    String preMonthString = DateUtils.formatDate(items.get(position - 1).getCreateTime(), "yyyyMM");
                    if (!monthString.equals(preMonthString)) {
                        drawHeader(c, left, right, childAt, params, position);
                    }
                }
            }
        }
    }

    private void drawHeader(Canvas c, int left, int right, View child, RecyclerView.LayoutParams params, int position) {
        textPaint.setColor(headerBgColor);
        // The band fills the space getItemOffsets reserved: from headerHeight above the child's
        // top, less its margin, down to that edge, across the parent's padded width.
        c.drawRect(left, child.getTop() - params.topMargin - headerHeight, right,
                child.getTop() - params.topMargin, textPaint);
        textPaint.setColor(headerTextColor);
        String headerText = items.get(position).getCreateTime();
        headerText = formatHeaderDate(headerText);
        textPaint.getTextBounds(headerText, 0, headerText.length(), textBounds);
        // The baseline sits headerHeight/2 - textHeight/2 above the child's top less its margin.
        // With a 60px header and text 20px tall, it lies 20px above that edge and 40px below the
        // band top, which centres the text vertically. The x position is the child's left padding
        // plus textPadding.
        c.drawText(headerText,
                child.getPaddingLeft() + textPadding,
                child.getTop() - params.topMargin - (headerHeight / 2 - textBounds.height() / 2),
                textPaint);
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        super.getItemOffsets(outRect, view, parent, state);
        RecyclerView.LayoutParams params = (RecyclerView.LayoutParams) view.getLayoutParams();
        int position = params.getViewLayoutPosition();
        if (position > -1) {
            if (position == 0) {
                // Example: records in months A, A, B get a top offset at positions 0 and 2 and
                // none at position 1.
                outRect.set(0, headerHeight, 0, 0);
            } else {
                String curGroupName = DateUtils.formatDate(items.get(position).getCreateTime(), "yyyyMM");
                String preGroupName = DateUtils.formatDate(items.get(position - 1).getCreateTime(), "yyyyMM");
                if (!curGroupName.equals(preGroupName)) {
                    outRect.set(0, headerHeight, 0, 0);
                } else {
                    outRect.setEmpty();
                }
            }
        }
    }

    /**
     * 日期格式化显示，"yyyy年MM月"或"MM月"
     */
    private String formatHeaderDate(String stringDate) {
        Calendar calendar = Calendar.getInstance();
        int currentYear = calendar.get(Calendar.YEAR);
        String year = DateUtils.formatDate(stringDate, "yyyy");
        int itemYear = Integer.parseInt(year);
        // 当年，标题为MM月
        if (currentYear == itemYear) {
            return DateUtils.formatDate(stringDate, "MM月");
        }
        // 非当年，标题为yyyy年MM月
        return DateUtils.formatDate(stringDate, "yyyy年MM月");
    }

    @Override
    public void onDrawOver(Canvas c, RecyclerView parent, RecyclerView.State state) {
    }

}
