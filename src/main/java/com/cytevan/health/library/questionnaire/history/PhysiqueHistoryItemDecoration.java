/*
 * Draws a month header band above the first record and above each record whose creation month
 * differs from the previous record's. getItemOffsets reserves the header height above those rows,
 * and onDraw paints the band and month label into that space. Both methods decide with the same
 * yyyyMM comparison. The records list must match the adapter's rows in order and count, because
 * RecyclerView positions index straight into it.
 */
package com.cytevan.health.library.questionnaire.history;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;
import android.support.v7.widget.RecyclerView;
import android.util.TypedValue;
import android.view.View;

import com.cytevan.health.base.util.DateUtils;
import com.cytevan.health.library.questionnaire.data.PhysiqueDetailModel;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

/**
 * 体质测试历史item分割线
 */
public class PhysiqueHistoryItemDecoration extends RecyclerView.ItemDecoration {

    private final static int headerBackgroundColor = Color.parseColor("#FFF8F8F8");
    private final static int headerTextColor = Color.parseColor("#FF999999");

    /**
     * Starts empty. setItems swaps in the caller's list, and addItems appends into whichever list
     * was set last, so that caller's list grows as well.
     */
    private List<PhysiqueDetailModel> items = new ArrayList<>();

    private Paint paint = new Paint();

    private int headerHeight;

    private Rect textBounds = new Rect();

    private int headerPadding;

    public PhysiqueHistoryItemDecoration(Context context) {
        // The 30dp header and 10dp text inset are converted to pixels once; at a density of 3 the
        // header is 90px tall.
        headerHeight = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 30, context.getResources().getDisplayMetrics());
        headerPadding = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 10, context.getResources().getDisplayMetrics());
        final int textSize = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, 12, context.getResources().getDisplayMetrics());
        paint.setTextSize(textSize);
        paint.setAntiAlias(true);
    }

    public PhysiqueHistoryItemDecoration setItems(List<PhysiqueDetailModel> items) {
        this.items = items;
        return this;
    }

    public void addItems(List<PhysiqueDetailModel> items) {
        this.items.addAll(items);
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        super.getItemOffsets(outRect, view, parent, state);
        // A view with no layout position yet reports -1 and gets no offset.
        final int pos = ((RecyclerView.LayoutParams) view.getLayoutParams()).getViewLayoutPosition();
        if (pos > -1) {
            if (pos == 0) {
                outRect.set(0, headerHeight, 0, 0);
            } else {
                final String currentYearAndMonthItem = DateUtils.formatDate(items.get(pos).getCreateTime(),
                        "yyyyMM");
                final String preYearAndMonthItem = DateUtils.formatDate(items.get(pos - 1).getCreateTime(),
                        "yyyyMM");
                // Example: creation times in March, March and February give headers at positions 0
                // and 2 and none at position 1.
                if (currentYearAndMonthItem.equals(preYearAndMonthItem)) {
                    outRect.setEmpty();
                } else {
                    outRect.set(0, headerHeight, 0, 0);
                }
            }
        }
    }

    @Override
    public void onDraw(Canvas c, RecyclerView parent, RecyclerView.State state) {
        super.onDraw(c, parent, state);
        // Headers span the RecyclerView's width inside its horizontal padding.
        final int l = parent.getPaddingLeft();
        final int r = parent.getWidth() - parent.getPaddingRight();

        final int childCount = parent.getChildCount();
        for (int i = 0; i < childCount; ++i) {
            final View view = parent.getChildAt(i);
            final RecyclerView.LayoutParams params = (RecyclerView.LayoutParams) view.getLayoutParams();
            final int pos = params.getViewLayoutPosition();
            if (pos > -1) {
                if (pos == 0) {
                    drawHeader(c, l, r, view, params, pos);
                } else {
                    final String currentYearAndMonthItem = DateUtils.formatDate(items.get(pos).getCreateTime(),
                            "yyyyMM");
                    final String preYearAndMonthItem = DateUtils.formatDate(items.get(pos - 1).getCreateTime(),
                            "yyyyMM");
                    if (!currentYearAndMonthItem.equals(preYearAndMonthItem)) {
                        drawHeader(c, l, r, view, params, pos);
                    }
                }
            }
        }
    }

    private void drawHeader(Canvas c, int left, int right, View child, RecyclerView.LayoutParams params, int pos) {
        paint.setColor(headerBackgroundColor);
        // The band fills the gap that getItemOffsets reserved, ending at the child's top edge
        // minus its top margin.
        c.drawRect(left, child.getTop() - params.topMargin - headerHeight, right, child.getTop() - params.topMargin, paint);
        paint.setColor(headerTextColor);
        final String monthString = formatMonth(items.get(pos).getCreateTime());
        paint.getTextBounds(monthString, 0, monthString.length(), textBounds);
        // The baseline sits headerHeight/2 - textHeight/2 above the band's bottom. With a 90px
        // band and text 24px tall, it lands 33px above, which centres the text vertically.
        c.drawText(monthString, child.getPaddingLeft() + headerPadding,
                child.getTop() - params.topMargin - (headerHeight / 2 - textBounds.height() / 2),
                paint);
    }

    @Override
    public void onDrawOver(Canvas c, RecyclerView parent, RecyclerView.State state) {

    }

    private String formatMonth(String createTime) {
        // Records from the current calendar year show only the month; records from other years
        // show the year and month.
        if (Calendar.getInstance().get(Calendar.YEAR)
                == Integer.parseInt(DateUtils.formatDate(createTime, "yyyy"))) {
            return DateUtils.formatDate(createTime, "MM月");
        }
        return DateUtils.formatDate(createTime, "yyyy年MM月");
    }
}
