/*
 * Builds bitmaps for display and sharing: it recolors drawable resources, renders views offscreen
 * or from their drawing cache, and stores a bitmap in the media store with a toast. Each resource
 * tint helper decodes the drawable and passes it to the one private tint method. The capture
 * methods draw into a new ARGB_8888 bitmap sized from the view, so a view must be measured and
 * laid out first, for example by measureAndLayout.
 */
package com.cytevan.health.base.util;

import android.app.Activity;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffColorFilter;
import android.provider.MediaStore;
import android.support.v4.content.ContextCompat;
import android.view.View;
import android.widget.ScrollView;
import android.widget.Toast;

import com.cytevan.health.base.R;

/**
 * Bitmap utils: tinted icons, view captures and saving to the album.
 */
public class BitmapUtils {

    /**
     * Draws the bitmap in one color, keeping its alpha.
     */
    private static Bitmap tintBitmapByColor(Bitmap source, int color) {
        Bitmap result = Bitmap.createBitmap(source.getWidth(), source.getHeight(), Bitmap.Config.ARGB_8888);
        Paint paint = new Paint();
        // SRC_IN keeps only the source pixels' alpha and fills them with the color, so a black
        // icon on a transparent background becomes a colored icon on the same transparent
        // background.
        paint.setColorFilter(new PorterDuffColorFilter(color, PorterDuff.Mode.SRC_IN));
        new Canvas(result).drawBitmap(source, 0, 0, paint);
        return result;
    }

    public static Bitmap tintBitmapByColorRes(Context context, int drawableRes, int colorRes) {
        Bitmap source = BitmapFactory.decodeResource(context.getResources(), drawableRes);
        return tintBitmapByColor(source, ContextCompat.getColor(context, colorRes));
    }

    public static Bitmap tintBitmapByColorString(Context context, int drawableRes, String color) {
        Bitmap source = BitmapFactory.decodeResource(context.getResources(), drawableRes);
        // Color.parseColor accepts forms such as "#RRGGBB" and throws IllegalArgumentException for
        // text it cannot parse.
        return tintBitmapByColor(source, Color.parseColor(color));
    }

    /**
     * This method and the next three are other names for tintBitmapByColorRes, with the same
     * arguments.
     */
    public static Bitmap getTintedBitmap(Context context, int drawableRes, int colorRes) {
        return tintBitmapByColorRes(context, drawableRes, colorRes);
    }

    public static Bitmap createTintedBitmap(Context context, int drawableRes, int colorRes) {
        return tintBitmapByColorRes(context, drawableRes, colorRes);
    }

    public static Bitmap tintBitmap(Context context, int drawableRes, int colorRes) {
        return tintBitmapByColorRes(context, drawableRes, colorRes);
    }

    public static Bitmap createBitmap(Context context, int drawableRes, int colorRes) {
        return tintBitmapByColorRes(context, drawableRes, colorRes);
    }

    /**
     * Lays out a view that has no parent at the given size, so it can be captured.
     */
    public static void measureAndLayout(View view, int width, int height) {
        // EXACTLY specs force the given pixel size whatever the view's layout params ask for, and
        // the layout at 0,0 then gives the view the bounds that draw uses.
        view.measure(View.MeasureSpec.makeMeasureSpec(width, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(height, View.MeasureSpec.EXACTLY));
        view.layout(0, 0, view.getMeasuredWidth(), view.getMeasuredHeight());
    }

    /**
     * Draws the view at its current size.
     */
    public static Bitmap captureView(View view) {
        // Bitmap.createBitmap rejects a zero width or height, so a view not yet laid out still
        // yields a 1x1 bitmap instead of an exception.
        Bitmap bitmap = Bitmap.createBitmap(Math.max(view.getWidth(), 1), Math.max(view.getHeight(), 1),
                Bitmap.Config.ARGB_8888);
        view.draw(new Canvas(bitmap));
        return bitmap;
    }

    /**
     * Copies the view's drawing cache; falls back to drawing when no cache is built.
     */
    public static Bitmap captureViewCache(View view) {
        view.setDrawingCacheEnabled(true);
        view.buildDrawingCache();
        Bitmap cache = view.getDrawingCache();
        // The cache is copied because disabling the cache on the next line releases its bitmap.
        Bitmap bitmap = cache != null ? Bitmap.createBitmap(cache) : captureView(view);
        view.setDrawingCacheEnabled(false);
        return bitmap;
    }

    /**
     * Draws the whole content of the scroll view, including the part scrolled out of sight.
     */
    public static Bitmap captureScrollView(ScrollView scrollView) {
        int height = 0;
        for (int i = 0; i < scrollView.getChildCount(); i++) {
            // The scroll view's own height is only its visible window, so the bitmap height comes
            // from its content; a single child 3000 px tall gives a 3000 px bitmap.
            height += scrollView.getChildAt(i).getHeight();
        }
        Bitmap bitmap = Bitmap.createBitmap(Math.max(scrollView.getWidth(), 1), Math.max(height, 1),
                Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        // A new ARGB bitmap is transparent, so white is painted first to give the transparent
        // parts of the content a white background.
        canvas.drawColor(Color.WHITE);
        scrollView.draw(canvas);
        return bitmap;
    }

    /**
     * Saves the bitmap to the photo album and tells the user the result.
     */
    public static void saveImage(Activity activity, Bitmap bitmap) {
        saveImage(activity, bitmap, String.valueOf(System.currentTimeMillis()));
    }

    public static void saveImage(Activity activity, Bitmap bitmap, String title) {
        String uri = null;
        if (bitmap != null) {
            // insertImage returns null when the media store does not accept the image, and that
            // leads to the failure toast, as a null bitmap does.
            uri = MediaStore.Images.Media.insertImage(activity.getContentResolver(), bitmap, title, null);
        }
        Toast.makeText(activity, uri != null ? R.string.text_save_image_success : R.string.text_save_image_failed,
                Toast.LENGTH_SHORT).show();
    }
}
