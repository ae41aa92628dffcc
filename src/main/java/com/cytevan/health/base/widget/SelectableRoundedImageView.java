/*
 * Draws the image as usual unless oval is set. Then each draw clips the canvas to an ellipse
 * filling the view inside its padding before the image is drawn. oval starts false, and setOval
 * redraws at once.
 */
package com.cytevan.health.base.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Path;
import android.graphics.RectF;
import android.support.v7.widget.AppCompatImageView;
import android.util.AttributeSet;

/**
 * Image view used for avatars and content pictures; set to oval it shows the image inside an
 * ellipse (a circle for square views).
 */
public class SelectableRoundedImageView extends AppCompatImageView {

    private boolean oval;
    private final Path clipPath = new Path();
    private final RectF bounds = new RectF();

    public SelectableRoundedImageView(Context context) {
        super(context);
    }

    public SelectableRoundedImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public SelectableRoundedImageView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public void setOval(boolean oval) {
        this.oval = oval;
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        if (oval) {
            // The bounds are recomputed on every draw, so the ellipse follows size and padding
            // changes.
            bounds.set(getPaddingLeft(), getPaddingTop(), getWidth() - getPaddingRight(),
                    getHeight() - getPaddingBottom());
            clipPath.reset();
            clipPath.addOval(bounds, Path.Direction.CW);
            // save and restore keep the clip to the image drawing, so it does not carry over to
            // later drawing on the same canvas.
            canvas.save();
            canvas.clipPath(clipPath);
            super.onDraw(canvas);
            canvas.restore();
        } else {
            super.onDraw(canvas);
        }
    }
}
