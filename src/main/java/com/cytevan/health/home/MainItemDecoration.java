/*
 * Separates hot-news rows in a RecyclerView. It maps layout position p to hotNews index p-1 and
 * compares each row's target type, ignoring case, with the row above. getItemOffsets reserves 5dp
 * above a row whose type differs and 0.5dp above one whose type matches, and onDraw paints a band
 * or a thin line into that space. When hotNews is null or empty, neither method adds anything.
 */
package com.cytevan.health.home;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.cytevan.health.base.util.UiUtils;
import com.cytevan.health.data.HotNewsModel;

import java.util.List;

public class MainItemDecoration extends RecyclerView.ItemDecoration {

    /**
     * Both colours parse to the same value, so section bands and divider lines differ only in
     * size.
     */
    private static int sectionColor = Color.parseColor("#f0eff4");
    private static int dividerColor = Color.parseColor("#f0eff4");

    private Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private Context context;
    private List<HotNewsModel> hotNews;

    @Override
    public void onDraw(Canvas c, RecyclerView parent, RecyclerView.State state) {
        super.onDraw(c, parent, state);
        if (hotNews == null || hotNews.isEmpty())
            return;
        final int left = parent.getPaddingLeft();
        final int right = parent.getWidth() - parent.getPaddingRight();
        final int childCount = parent.getChildCount();
        for (int i = 0; i < childCount; i++) {
            final View child = parent.getChildAt(i);
            final RecyclerView.LayoutParams params = (RecyclerView.LayoutParams) child.getLayoutParams();
            final int position = params.getViewLayoutPosition();
            // 列表项与数据下标相差 1；类型变化时绘制间隔块，否则绘制分割线
            if (position > 1) {
                final int top = child.getTop() - params.topMargin;
                final int bottom = child.getTop();
                // A row whose data index p-1 falls past the end of hotNews, such as a trailing
                // row, gets nothing drawn.
                if (position - 1 < hotNews.size()) {
                    if (!hotNews.get(position - 1).getTargetType().equalsIgnoreCase(hotNews.get(position - 2).getTargetType())) {
                        paint.setStrokeWidth(0);
                        paint.setColor(sectionColor);
                        // The band starts at x=0 rather than the left padding and reaches 5dp
                        // above the margin top, matching the 5dp offset.
                        c.drawRect(0, top - UiUtils.dpToPx(context, 5), right, bottom, paint);
                    } else {
                        paint.setStrokeWidth(UiUtils.dpToPx(context, 0.5F));
                        paint.setColor(dividerColor);
                        c.drawLine(left, top, right, bottom, paint);
                    }
                }
            }
        }

    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        super.getItemOffsets(outRect, view, parent, state);
        int position = ((RecyclerView.LayoutParams) view.getLayoutParams()).getViewLayoutPosition();
        if (hotNews == null || hotNews.isEmpty())
            return;
        // For types A, a and B at positions 1 to 3, position 2 gets 0.5dp because case is ignored
        // and position 3 gets 5dp; positions 0 and 1 get no offset.
        if (position > 1) {
            if (position - 1 < hotNews.size()) {
                if (!hotNews.get(position - 1).getTargetType().equalsIgnoreCase(hotNews.get(position - 2).getTargetType())) {
                    outRect.set(0, UiUtils.dpToPx(context, 5), 0, 0);
                } else {
                    outRect.set(0, UiUtils.dpToPx(context, 0.5F), 0, 0);
                }
            }
        }
    }

}
