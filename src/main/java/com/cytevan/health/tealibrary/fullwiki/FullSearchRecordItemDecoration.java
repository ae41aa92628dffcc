/*
 * Draws a type header above the first row, and above each row whose type differs from the row
 * before it, so the search results look grouped. getItemOffsets reserves a band above those rows,
 * and onDraw paints a thin divider and the type's title into that band. Both methods use the same
 * comparison of adjacent items. The list comes from setItems and must match the adapter's data,
 * because layout positions index straight into it.
 */
package com.cytevan.health.tealibrary.fullwiki;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;
import android.support.v7.widget.RecyclerView;
import android.util.TypedValue;
import android.view.View;

import com.cytevan.health.base.ContentTypeEnum;
import com.cytevan.health.base.util.UiUtils;
import com.cytevan.health.tealibrary.data.repository.HomeSearchItem;

import java.util.ArrayList;
import java.util.List;

/**
 * 搜索结果列表，添加 item header.
 */
public class FullSearchRecordItemDecoration extends RecyclerView.ItemDecoration {

    /**
     * The divider and header text colours are static, so every instance shares them.
     */
    private static int lineColor = Color.parseColor("#FFE5E5E5");

    private static int textColor = Color.parseColor("#FF999999");

    private Paint paint;

    private Rect textBounds;

    private List<HomeSearchItem> items;

    private Context context;

    /**
     * Header view height.
     */
    private int headerHeight;

    private int textLeftMargin;

    public FullSearchRecordItemDecoration(Context context) {
        this.context = context;
        items = new ArrayList<>();
        paint = new Paint();
        textBounds = new Rect();
        // Sizes are converted to pixels once using the display density; for example, 30dp becomes
        // 90px at density 3.
        headerHeight = (int) TypedValue.applyDimension(
                TypedValue.COMPLEX_UNIT_DIP, 30f, context.getResources().getDisplayMetrics());
        textLeftMargin = (int) TypedValue.applyDimension(
                TypedValue.COMPLEX_UNIT_DIP, 20f, context.getResources().getDisplayMetrics());
        paint.setTextSize((int) TypedValue.applyDimension(
                TypedValue.COMPLEX_UNIT_SP, 12f, context.getResources().getDisplayMetrics()));
        paint.setAntiAlias(true);
    }

    public FullSearchRecordItemDecoration setItems(List<HomeSearchItem> items) {
        // The list is kept by reference, not copied; a null list makes the later get calls throw.
        this.items = items;
        return this;
    }

    @Override
    public void onDraw(Canvas canvas, RecyclerView parent, RecyclerView.State state) {
        super.onDraw(canvas, parent, state);
        final int left = parent.getPaddingLeft();
        final int right = parent.getWidth() - parent.getPaddingRight();
        final int childCount = parent.getChildCount();
        for (int i = 0; i < childCount; i++) {
            final View child = parent.getChildAt(i);
            final RecyclerView.LayoutParams params = (RecyclerView.LayoutParams) child
                    .getLayoutParams();
            // A position of -1 means the view has no layout position, and such views are skipped.
            final int pos = params.getViewLayoutPosition();
            if (pos > -1) {
                if (pos == 0) {
                    drawHeader(canvas, left, right, child, params, pos);
                } else {
                    // 第一个元素，或者分类不同
                    if (!items.get(pos).getType().equals(items.get(pos - 1).getType())) {
                        drawHeader(canvas, left, right, child, params, pos);
                    }
                }
            }
        }
    }

    private void drawHeader(Canvas c, int left, int right, View child,
            RecyclerView.LayoutParams lp, int pos) {
        //draw top expose line.
        paint.setColor(lineColor);
        paint.setStrokeWidth(UiUtils.dpToPx(context, 0.5f));
        // The divider runs along the top of the reserved band (the child's top minus its top
        // margin) and starts textLeftMargin in from the list padding.
        c.drawLine(textLeftMargin + left, child.getTop() - lp.topMargin, right,
                child.getTop() - lp.topMargin, paint);

        //draw text
        paint.setColor(textColor);
        // Types unknown to ContentTypeEnum get a divider but no title.
        ContentTypeEnum itemType = ContentTypeEnum.getContentType(items.get(pos).getType());
        if (itemType != null) {
            String text = context.getString(itemType.getTitle());
            paint.getTextBounds(text, 0, text.length(), textBounds);
            // The baseline sits half the band minus half the text height above the child's top.
            // With a 90px band and 30px text bounds it is 30px above, so the text is centred in
            // the band.
            c.drawText(text, child.getPaddingLeft() + textLeftMargin,
                    child.getTop() - lp.topMargin - (headerHeight / 2 - textBounds.height() / 2),
                    paint);
        }
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        super.getItemOffsets(outRect, view, parent, state);
        RecyclerView.LayoutParams lp = (RecyclerView.LayoutParams) view.getLayoutParams();
        int pos = lp.getViewLayoutPosition();
        if (pos > -1) {
            if (pos == 0) {
                // This top offset opens the band that onDraw paints into, so both methods must use
                // the same rule or headers will overlap rows.
                outRect.set(0, headerHeight, 0, 0);
            } else {
                // 第一个元素，或者分类不同
                if (!items.get(pos).getType().equals(items.get(pos - 1).getType())) {
                    outRect.set(0, headerHeight, 0, 0);
                } else {
                    // A row of the same type as the previous one gets no gap.
                    outRect.setEmpty();
                }
            }
        }
    }
}
