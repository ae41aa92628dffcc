/*
 * Fills a white four-sided shape along the left edge, running from the top-left corner to the
 * bottom-left corner. The shape is 25dp wide at the top and tapers to 5dp at the bottom. Both
 * widths are converted to pixels once per constructor.
 */
package com.cytevan.health.library.fitness.startup;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;
import android.util.AttributeSet;
import android.view.View;

import com.cytevan.health.base.util.UiUtils;
import com.cytevan.health.library.fitness.R;

/**
 * Draws a white slanted shape along the left edge.
 *
 */
public class FitnessListView extends View {

    public FitnessListView(Context context) {
        super(context);
        initDimensions();
    }

    public FitnessListView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initDimensions();
    }

    public FitnessListView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initDimensions();
    }

    /**
     * Both fields stay 0 until initDimensions runs, which each constructor does.
     */
    private int baseWidth = 0;
    private int topOffset = 0;

    /**
     * 初始化尺寸
     */
    private void initDimensions() {
        baseWidth = UiUtils.dpToPx(getContext(), 5.0f);
        topOffset = UiUtils.dpToPx(getContext(), 25.0f);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);

        // A new Paint is built on every draw.
        Paint paint = new Paint();
        paint.setColor(getContext().getResources().getColor(R.color.color_ffffff));
        paint.setAntiAlias(true);
        int height = getHeight();

        // A new Path starts at (0,0), so the points trace (0,0), (0,h), (5dp,h) and (25dp,0)
        // before closing back to the origin.
        Path path = new Path();
        path.lineTo(0, height);
        path.lineTo(baseWidth, height);
        path.lineTo(topOffset, 0);
        path.close();

        canvas.drawPath(path, paint);
    }
}
