/*
 * Draws thin grey dividers between the items of a vertical RecyclerView list. getItemOffsets opens
 * a 0.5dp gap above every item after the first. onDraw paints a line into that gap, inset 20dp
 * from the list's padded left and right edges. With skipFirstItem set, both methods also leave out
 * the gap and the line above item 1.
 */
package com.cytevan.health.base;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.cytevan.health.base.util.UiUtils;

public class HomeNewsItemDecoration extends RecyclerView.ItemDecoration {

    private Context context;
    private Paint paint;
    /**
     * Static, so all instances share these colours. The background colour is only the paint's
     * starting colour; it is replaced by the divider colour before each line is drawn.
     */
    private static int backgroundColor = Color.parseColor("#ffffff");
    private static int dividerColor = Color.parseColor("#e5e5e5");
    private boolean skipFirstItem;

    public HomeNewsItemDecoration(Context context) {
        this(context, false);
    }

    public HomeNewsItemDecoration(Context context, boolean skipFirstItem) {
        this.context = context;
        paint = new Paint();
        paint.setAntiAlias(true);
        paint.setColor(backgroundColor);
        this.skipFirstItem = skipFirstItem;
    }

    @Override
    public void onDraw(Canvas canvas, RecyclerView parent, RecyclerView.State state) {
        super.onDraw(canvas, parent, state);

        final int left = parent.getPaddingLeft();
        final int right = parent.getWidth() - parent.getPaddingRight();
        final int childCount = parent.getChildCount();

        for (int i = 0; i < childCount; i++) {
            final View child = parent.getChildAt(i);

            final RecyclerView.LayoutParams params = (RecyclerView.LayoutParams) child.getLayoutParams();
            // Uses the layout position rather than the child's index among visible views, so
            // position 0 never gets a line even after scrolling.
            int itemPosition = params.getViewLayoutPosition();
            if (itemPosition > 0) {
                // Must match the check in getItemOffsets; otherwise a line would be drawn where no
                // gap was reserved, on top of the item.
                if (skipFirstItem && itemPosition == 1) {
                    continue;
                }
                // The stroke width equals the gap height set in getItemOffsets, so the line fills
                // the gap.
                paint.setStrokeWidth(UiUtils.dpToPx(context, 0.5f));
                paint.setColor(dividerColor);
                // Both ends sit at the middle of the gap reserved above the item's top margin.
                final float y = child.getTop() - params.topMargin - UiUtils.dpToPx(context, 0.5f) / 2f;
                canvas.drawLine(left + UiUtils.dpToPx(context, 20), y, right - UiUtils.dpToPx(context, 20), y, paint);
            }
        }
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        super.getItemOffsets(outRect, view, parent, state);

        final RecyclerView.LayoutParams layoutParams = (RecyclerView.LayoutParams) view.getLayoutParams();
        int itemPosition = layoutParams.getViewLayoutPosition();
        if (itemPosition > 0) {
            if (skipFirstItem && itemPosition == 1) {
                return;
            }
            // Reserves only top space; left, right and bottom stay 0. Example with skipFirstItem
            // true: positions 0 and 1 get no gap, and position 2 onward get 0.5dp.
            outRect.set(0, UiUtils.dpToPx(context, 0.5f), 0, 0);
        }
    }
}
