/*
 * Shows a bitmap behind a centred crop frame (rectangle or circle), lets the user drag and pinch
 * it while keeping the frame fully covered, and writes the framed region to an image file.
 * initImage derives the frame and the covering scale minScale from the view size and drawable, and
 * resets the shared matrix. It runs after every setter, new bitmap and size change, so any of
 * these discards the user's pan and zoom, and it does nothing until the view has a size. Touch
 * moves post translations or scales onto that same matrix, keepFocusCovered clamps it, and
 * saveBitmapToFile inverts it to map the frame back onto the bitmap.
 */
package com.cytevan.health.library.imagepicker.view;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.PointF;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.graphics.Region;
import android.graphics.RectF;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.widget.ImageView;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/**
 * 裁剪图片的控件：居中显示裁剪框（矩形或圆形），图片可拖动、双指缩放，始终盖满裁剪框；
 * saveBitmapToFile 把框内的部分按指定大小保存成文件
 */
public class CropImageView extends ImageView {

    public enum Style {
        RECTANGLE, CIRCLE
    }

    /**
     * Touch modes: DRAG after the first finger goes down, ZOOM once a second finger joins, NONE
     * after any finger lifts.
     */
    private static final int NONE = 0;
    private static final int DRAG = 1;
    private static final int ZOOM = 2;
    //相对于刚好盖满裁剪框时的最大放大倍数
    private static final float MAX_SCALE = 4.0f;

    private Style style = Style.RECTANGLE;
    /**
     * Requested frame size, in the same pixel units as getWidth(); initImage shrinks both by one
     * ratio when the view is smaller but never enlarges them.
     */
    private int focusWidth = 250;
    private int focusHeight = 250;

    /**
     * focusRect bounds the frame in view coordinates and drives covering, the zoom centre and
     * cropping; focusPath is the outline used for dimming and the border.
     */
    private final RectF focusRect = new RectF();
    private final Path focusPath = new Path();
    private final Paint borderPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    /**
     * Maps drawable coordinates to view coordinates; touch handling and keepFocusCovered post onto
     * it and saveBitmapToFile inverts it, so it must stay the matrix passed to setImageMatrix.
     */
    private final Matrix matrix = new Matrix();
    private final PointF lastPoint = new PointF();
    private float lastDistance;
    private int mode = NONE;
    /**
     * Scale at which the image just covers the frame; zoom is held between this and minScale *
     * MAX_SCALE. It keeps its previous value when initImage finds no drawable with a positive
     * size.
     */
    private float minScale = 1.0f;

    public CropImageView(Context context) {
        this(context, null);
    }

    public CropImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
        // MATRIX makes ImageView draw with the matrix given to setImageMatrix instead of fitting
        // the image itself.
        setScaleType(ScaleType.MATRIX);
        borderPaint.setStyle(Paint.Style.STROKE);
        borderPaint.setColor(Color.WHITE);
        // The border is 2dp wide, converted to pixels by screen density.
        borderPaint.setStrokeWidth(2 * getResources().getDisplayMetrics().density);
    }

    public void setFocusStyle(Style style) {
        this.style = style;
        initImage();
    }

    public void setFocusWidth(int focusWidth) {
        this.focusWidth = focusWidth;
        initImage();
    }

    public void setFocusHeight(int focusHeight) {
        this.focusHeight = focusHeight;
        initImage();
    }

    @Override
    public void setImageBitmap(Bitmap bm) {
        super.setImageBitmap(bm);
        initImage();
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        initImage();
    }

    /**
     * 按控件大小放置裁剪框（超出控件时等比缩小），图片缩放到刚好盖满裁剪框并居中
     */
    private void initImage() {
        // A zero size would give a zero ratio and an empty frame; onSizeChanged calls back once
        // the view has a size.
        if (getWidth() == 0 || getHeight() == 0) {
            return;
        }
        // Example: a 200x400 view with a 250x250 request gives min(1, 0.8, 1.6) = 0.8, so a
        // 200x200 frame at left 0, top 100.
        float ratio = Math.min(1f, Math.min((float) getWidth() / focusWidth, (float) getHeight() / focusHeight));
        float width = focusWidth * ratio;
        float height = focusHeight * ratio;
        float left = (getWidth() - width) / 2;
        float top = (getHeight() - height) / 2;
        focusRect.set(left, top, left + width, top + height);
        focusPath.reset();
        if (style == Style.CIRCLE) {
            // The radius is half the shorter side, so for a non-square frame the circle sits
            // inside focusRect, while covering and cropping still use the whole rectangle.
            focusPath.addCircle(focusRect.centerX(), focusRect.centerY(), Math.min(width, height) / 2, Path.Direction.CCW);
        } else {
            focusPath.addRect(focusRect, Path.Direction.CCW);
        }

        Drawable drawable = getDrawable();
        if (drawable != null && drawable.getIntrinsicWidth() > 0 && drawable.getIntrinsicHeight() > 0) {
            int imageWidth = drawable.getIntrinsicWidth();
            int imageHeight = drawable.getIntrinsicHeight();
            // The larger ratio makes both sides cover the frame: a 1000x500 image in the 200x200
            // frame gives max(0.2, 0.4) = 0.4, so 400x200, with the height exact and the width
            // overflowing.
            minScale = Math.max(width / imageWidth, height / imageHeight);
            matrix.reset();
            matrix.postScale(minScale, minScale);
            // Centres the scaled image on the frame; in the example the offset is (100 - 200, 200
            // - 100) = (-100, 100), so the image spans x -100..300, y 100..300 over a frame of x
            // 0..200, y 100..300.
            matrix.postTranslate(focusRect.centerX() - imageWidth * minScale / 2,
                    focusRect.centerY() - imageHeight * minScale / 2);
            setImageMatrix(matrix);
        }
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        //裁剪框外蒙上半透明的黑色
        canvas.save();
        // DIFFERENCE limits drawing to everything outside the frame, so the dim colour leaves the
        // frame clear; save and restore drop that clip before the border is drawn.
        canvas.clipPath(focusPath, Region.Op.DIFFERENCE);
        canvas.drawColor(0xAF000000);
        canvas.restore();
        canvas.drawPath(focusPath, borderPaint);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                // Each new gesture restarts dragging from the touch point, so the first move
                // carries no jump.
                lastPoint.set(event.getX(), event.getY());
                mode = DRAG;
                break;
            case MotionEvent.ACTION_POINTER_DOWN:
                // Spacing is sampled when the second finger lands; later moves scale by the ratio
                // to it and no longer translate.
                lastDistance = spacing(event);
                mode = ZOOM;
                break;
            case MotionEvent.ACTION_MOVE:
                if (mode == DRAG) {
                    matrix.postTranslate(event.getX() - lastPoint.x, event.getY() - lastPoint.y);
                    lastPoint.set(event.getX(), event.getY());
                } else if (mode == ZOOM && event.getPointerCount() > 1) {
                    // The pointer count check lets spacing read pointer index 1.
                    float distance = spacing(event);
                    // A zero spacing is skipped, since it would divide by zero or collapse the
                    // scale; lastDistance is still updated below.
                    if (lastDistance > 0 && distance > 0) {
                        float scale = distance / lastDistance;
                        // Scales about the frame centre, not the fingers; spacing growing from 100
                        // to 150 enlarges by 1.5 around that centre.
                        matrix.postScale(scale, scale, focusRect.centerX(), focusRect.centerY());
                    }
                    lastDistance = distance;
                }
                // Clamping runs on every move before the matrix is applied, so the view is only
                // given the clamped matrix.
                keepFocusCovered();
                setImageMatrix(matrix);
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_POINTER_UP:
                // Lifting any finger ends the gesture; a remaining finger doesn't drag until a new
                // ACTION_DOWN.
                mode = NONE;
                break;
            default:
                break;
        }
        // Consuming every event keeps the rest of the gesture coming to this view.
        return true;
    }

    private float spacing(MotionEvent event) {
        // Distance between pointers 0 and 1; it is only called while at least two pointers are
        // down.
        float x = event.getX(0) - event.getX(1);
        float y = event.getY(0) - event.getY(1);
        return (float) Math.sqrt(x * x + y * y);
    }

    /**
     * 缩放限制在 [minScale, minScale * MAX_SCALE]，并移动图片使其盖满裁剪框
     */
    private void keepFocusCovered() {
        Drawable drawable = getDrawable();
        if (drawable == null) {
            return;
        }
        float[] values = new float[9];
        matrix.getValues(values);
        // Only equal-factor scales and translations are posted, so MSCALE_X is the whole scale.
        float scale = values[Matrix.MSCALE_X];
        if (scale < minScale) {
            // Brings the scale back to minScale around the frame centre; 0.3 with minScale 0.4
            // posts a factor of 0.4 / 0.3.
            matrix.postScale(minScale / scale, minScale / scale, focusRect.centerX(), focusRect.centerY());
        } else if (scale > minScale * MAX_SCALE) {
            // The upper limit is minScale * MAX_SCALE, for example 1.6 when minScale is 0.4.
            matrix.postScale(minScale * MAX_SCALE / scale, minScale * MAX_SCALE / scale,
                    focusRect.centerX(), focusRect.centerY());
        }
        RectF imageRect = new RectF(0, 0, drawable.getIntrinsicWidth(), drawable.getIntrinsicHeight());
        matrix.mapRect(imageRect);
        float dx = 0;
        float dy = 0;
        // Shifts a side that sits inside the frame back to its edge; image left 20 against frame
        // left 0 gives dx = -20. If both sides of an axis fall inside, the left or top check wins.
        if (imageRect.left > focusRect.left) {
            dx = focusRect.left - imageRect.left;
        } else if (imageRect.right < focusRect.right) {
            dx = focusRect.right - imageRect.right;
        }
        if (imageRect.top > focusRect.top) {
            dy = focusRect.top - imageRect.top;
        } else if (imageRect.bottom < focusRect.bottom) {
            dy = focusRect.bottom - imageRect.bottom;
        }
        matrix.postTranslate(dx, dy);
    }

    /**
     * 把裁剪框内的图片缩放到 expectWidth x expectHeight 保存到folder中。圆形框且不要求保存矩形时，
     * 保存为圆形的png，否则为jpg。
     *
     * @return 保存的文件，失败时为null
     */
    public File saveBitmapToFile(File folder, int expectWidth, int expectHeight, boolean isSaveRectangle) {
        Drawable drawable = getDrawable();
        // Only a BitmapDrawable exposes a bitmap to crop; any other drawable, or none, gives null.
        if (!(drawable instanceof BitmapDrawable)) {
            return null;
        }
        Bitmap source = ((BitmapDrawable) drawable).getBitmap();
        Matrix inverse = new Matrix();
        // The inverse maps the frame from view coordinates back onto the drawable, and those
        // coordinates are used as bitmap pixels.
        matrix.invert(inverse);
        RectF sourceRect = new RectF(focusRect);
        inverse.mapRect(sourceRect);
        // Rounds and clamps to the bitmap. With scale 0.4 and offset (-100, 100), the frame 0..200
        // x 100..300 maps to 250..750 x 0..500, a 500x500 crop.
        int left = Math.max(0, Math.round(sourceRect.left));
        int top = Math.max(0, Math.round(sourceRect.top));
        int right = Math.min(source.getWidth(), Math.round(sourceRect.right));
        int bottom = Math.min(source.getHeight(), Math.round(sourceRect.bottom));
        // An empty or inverted crop returns null instead of creating a bitmap.
        if (right <= left || bottom <= top) {
            return null;
        }
        Bitmap cropped = Bitmap.createBitmap(source, left, top, right - left, bottom - top);
        // Scales to exactly the requested size, stretching the crop if its aspect differs.
        Bitmap output = Bitmap.createScaledBitmap(cropped, expectWidth, expectHeight, true);
        // Only a circle frame without isSaveRectangle is cut round and saved as PNG, so its
        // corners stay transparent; JPEG has no alpha.
        boolean circle = style == Style.CIRCLE && !isSaveRectangle;
        if (circle) {
            output = toCircle(output);
        }

        // If the folder still doesn't exist, opening the stream below throws an IOException and
        // the method returns null.
        folder.mkdirs();
        String name = "IMG_" + new SimpleDateFormat("yyyyMMdd_HHmmss_SSS", Locale.CHINA).format(new Date())
                + (circle ? ".png" : ".jpg");
        File file = new File(folder, name);
        try (OutputStream out = new FileOutputStream(file)) {
            // Quality 90 applies to JPEG; PNG is lossless and ignores it.
            output.compress(circle ? Bitmap.CompressFormat.PNG : Bitmap.CompressFormat.JPEG, 90, out);
        } catch (IOException e) {
            e.printStackTrace();
            return null;
        }
        return file;
    }

    private Bitmap toCircle(Bitmap bitmap) {
        // ARGB_8888 keeps an alpha channel for the transparent corners.
        Bitmap circle = Bitmap.createBitmap(bitmap.getWidth(), bitmap.getHeight(), Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(circle);
        Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        canvas.drawCircle(bitmap.getWidth() / 2f, bitmap.getHeight() / 2f,
                Math.min(bitmap.getWidth(), bitmap.getHeight()) / 2f, paint);
        // SRC_IN keeps the bitmap's pixels only where the disc was drawn, cutting a centred circle
        // of half the shorter side.
        paint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.SRC_IN));
        canvas.drawBitmap(bitmap, 0, 0, paint);
        return circle;
    }
}
