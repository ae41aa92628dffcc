/*
 * Groups a RecyclerView's messages under time-stamp headers. It keeps its own copy of the items,
 * which the fragment extends in step with the adapter, and indexes that copy by layout position.
 * An item starts a group when it is first or when its formatted sent time differs from the
 * previous item's. getItemOffsets reserves a full header height above such items and a third of
 * that above the others. onDraw paints, in the reserved space, a background band with a centred
 * pill showing the time.
 */
package com.cytevan.health.mine.information;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;
import android.support.v7.widget.RecyclerView;
import android.util.TypedValue;
import android.view.View;

import com.cytevan.health.base.data.InformationModel;
import com.cytevan.health.base.util.DateUtils;

import java.util.ArrayList;
import java.util.List;

public class InformationItemDecoration extends RecyclerView.ItemDecoration {
    private static int headerBgColor = Color.parseColor("#F8F8F8");
    private static int headerTextColor = Color.parseColor("#ff333333");
    private static int headerTagColor = Color.parseColor("#1A000000");
    private int headerHeight;
    private Paint paint;
    private Rect textBounds;
    /**
     * The width is passed in, not read from the parent, and is used only to centre the time pill
     * horizontally.
     */
    private float viewWidth;
    private List<InformationModel> items;

    public InformationItemDecoration(Context context, int width) {
        this.viewWidth = width;
        this.items = new ArrayList<>();
        this.paint = new Paint();
        this.textBounds = new Rect();
        // A 45 dp header and 10 sp text.
        this.headerHeight = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 45.0f, context.getResources().getDisplayMetrics());
        this.paint.setTextSize((int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, 10.0f, context.getResources().getDisplayMetrics()));
        this.paint.setAntiAlias(true);
    }

    /**
     * Inserting at position 0 shifts every stored item, matching the adapter's own insert so that
     * positions still line up.
     */
    public void insertItems(int position, List<InformationModel> items) {
        this.items.addAll(position, items);
    }

    public void appendItems(List<InformationModel> items) {
        this.items.addAll(items);
    }

    @Override
    public void onDraw(Canvas c, RecyclerView parent, RecyclerView.State state) {
        super.onDraw(c, parent, state);
        if (this.items != null && !this.items.isEmpty()) {
            int left = parent.getPaddingLeft();
            int right = parent.getWidth() - parent.getPaddingRight();
            int childCount = parent.getChildCount();
            for (int i = 0; i < childCount; i++) {
                View child = parent.getChildAt(i);
                RecyclerView.LayoutParams layoutParams = (RecyclerView.LayoutParams) child.getLayoutParams();
                int position = layoutParams.getViewLayoutPosition();
                // A layout position of -1 means the view has no valid position, so no header is
                // drawn for it.
                if (position > -1) {
                    if (position == 0) {
                        drawHeader(c, left, right, child, layoutParams, position);
                    } else if (!DateUtils.formatRelativeTime(this.items.get(position).getSentTime(), "yyyy年MM月dd日 HH:mm").equals(DateUtils.formatRelativeTime(this.items.get(position - 1).getSentTime(), "yyyy年MM月dd日 HH:mm"))) {
                        drawHeader(c, left, right, child, layoutParams, position);
                    }
                }
            }
        }
    }

    @Override
    public void onDrawOver(Canvas c, RecyclerView parent, RecyclerView.State state) {
    }

    private void drawHeader(Canvas c, int left, int right, View view, RecyclerView.LayoutParams layoutParams, int position) {
        this.paint.setColor(headerBgColor);
        // The band fills the header height directly above the child, measured from the child's top
        // less its top margin.
        c.drawRect(left, (view.getTop() - layoutParams.topMargin) - this.headerHeight, right, view.getTop() - layoutParams.topMargin, this.paint);
        // The header text comes from getFormattedSentTime, which is not the same call as the
        // grouping key.
        String timeStamp = this.items.get(position).getFormattedSentTime();
        this.paint.getTextBounds(timeStamp, 0, timeStamp.length(), this.textBounds);
        float width = this.paint.measureText(timeStamp);
        this.paint.setColor(headerTagColor);
        // The pill extends 20 px left and right of the text, and sits around the header midline
        // with 15 px extra above and 20 px below. For example, with header 135, child top 500 and
        // text height 30, the midline is 433, so the top is 403 and the bottom is 468.
        c.drawRect(((this.viewWidth - width) / 2.0f) - 20.0f, (view.getTop() - (this.headerHeight / 2)) - (this.textBounds.height() / 2) - 15, ((this.viewWidth - width) / 2.0f) + width + 20.0f, (view.getTop() - (this.headerHeight / 2)) + (this.textBounds.height() / 2) + 20, this.paint);
        this.paint.setColor(headerTextColor);
        // The baseline sits half the text height below the header midline. Using the example
        // above, 500 - (67 - 15) gives 448.
        c.drawText(timeStamp, (this.viewWidth - width) / 2.0f, (view.getTop() - layoutParams.topMargin) - ((this.headerHeight / 2) - (this.textBounds.height() / 2)), this.paint);
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        super.getItemOffsets(outRect, view, parent, state);
        int position = ((RecyclerView.LayoutParams) view.getLayoutParams()).getViewLayoutPosition();
        if (position > -1) {
            // Full header space where a new time group starts, a small gap otherwise
            if (position == 0) {
                outRect.set(0, this.headerHeight, 0, 0);
            } else if (!DateUtils.formatRelativeTime(this.items.get(position).getSentTime(), "yyyy年MM月dd日 HH:mm").equals(DateUtils.formatRelativeTime(this.items.get(position - 1).getSentTime(), "yyyy年MM月dd日 HH:mm"))) {
                outRect.set(0, this.headerHeight, 0, 0);
            } else {
                // Items in the same group get a third of the header height as a gap. For example,
                // a 135 px header gives 45 px.
                outRect.set(0, this.headerHeight / 3, 0, 0);
            }
        }
    }
}
