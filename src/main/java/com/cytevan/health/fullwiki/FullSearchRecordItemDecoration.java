/*
 * Draws a thin grey horizontal line above each attached child of a RecyclerView and reserves
 * topOffset pixels above each child. onDraw walks the children currently laid out and skips any
 * whose layout position is -1. For each other child it draws a line at the child's top edge minus
 * its top margin, from the parent's left padding plus leftInset to the right padding edge.
 */
package com.cytevan.health.fullwiki;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.cytevan.health.base.util.ViewAnimator;

public class FullSearchRecordItemDecoration extends RecyclerView.ItemDecoration {

    private static int lineColor = Color.parseColor("#FFE5E5E5");
    private static int textColor = Color.parseColor("#FF999999");
    private int topOffset;
    private int leftInset;
    private Paint paint = new Paint();
    private Context context;

    @Override
    public void onDraw(Canvas c, RecyclerView parent, RecyclerView.State state) {
        super.onDraw(c, parent, state);
        // The context is captured here because drawDivider needs it for dp conversion, so onDraw
        // must run before any divider is drawn.
        context = parent.getContext();
        final int left = parent.getPaddingLeft();
        final int right = parent.getWidth() - parent.getPaddingRight();
        int childCount = parent.getChildCount();
        for (int i = 0; i < childCount; i++) {
            View child = parent.getChildAt(i);

            RecyclerView.LayoutParams params = (RecyclerView.LayoutParams) child.getLayoutParams();
            int adapterPosition = params.getViewLayoutPosition();
            if (adapterPosition > -1) {
                drawDivider(c, left, right, child, params, adapterPosition);
            }
        }
    }

    private void drawDivider(Canvas c, int left, int right, View child, RecyclerView.LayoutParams params, int adapterPosition) {
        paint.setColor(lineColor);
        // Stroke width is 0.5 dp in pixels, recomputed for each divider.
        paint.setStrokeWidth(ViewAnimator.dp2px(context, 0.5f));
        c.drawLine(left + leftInset, child.getTop() - params.topMargin, right, child.getTop() - params.topMargin, paint);
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        super.getItemOffsets(outRect, view, parent, state);
        RecyclerView.LayoutParams params = (RecyclerView.LayoutParams) view.getLayoutParams();
        int adapterPosition = params.getViewLayoutPosition();
        if (adapterPosition > -1) {
            // Only the top edge is offset, which leaves room for the line drawn above the child.
            outRect.set(0, topOffset, 0, 0);
        }
    }
}
