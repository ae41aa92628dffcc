/*
 * Draws an ImageSpan's drawable centred on the middle of the text's glyph box rather than resting
 * on the baseline, by moving the canvas to the computed top before drawing.
 */
package com.cytevan.health.base.widget;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.drawable.Drawable;
import android.text.style.ImageSpan;

public class CenteredImageSpan extends ImageSpan {

    public CenteredImageSpan(Drawable drawable) {
        super(drawable);
    }

    /**
     * 设置图像位于文本中
     */
    @Override
    public void draw(Canvas canvas, CharSequence text, int start, int end, float x, int top, int baseline, int bottom, Paint paint) {
        Drawable drawable = getDrawable();
        Paint.FontMetricsInt fontMetricsInt = paint.getFontMetricsInt();
        // The glyph box centre is baseline + (ascent + descent) / 2, and half the drawable height
        // is subtracted from it: baseline 100, ascent -40, descent 10 and bounds bottom 30 give
        // 170 / 2 - 15 = 70.
        int translateY = (baseline + baseline + fontMetricsInt.descent + fontMetricsInt.ascent) / 2 - drawable.getBounds().bottom / 2;

        // save and restore keep this translation from affecting anything drawn on the canvas
        // later.
        canvas.save();
        canvas.translate(x, translateY);
        drawable.draw(canvas);
        canvas.restore();
    }

}
