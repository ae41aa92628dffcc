/*
 * Builds a share image for a fitness check-in by inflating an off-screen layout, filling its texts
 * from the sign result, and capturing the view as a bitmap. The view is measured to the screen
 * width and the screen height minus 110 dp. It is captured twice: once right away, returned while
 * the picture is still loading, and again when Glide delivers the picture, handed to the callback.
 */
package com.cytevan.health.library.fitness;

import android.app.Activity;
import android.graphics.Bitmap;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.cytevan.health.base.util.DeviceUtils;
import com.cytevan.health.base.util.UiUtils;
import com.cytevan.health.base.util.BitmapUtils;
import com.cytevan.health.library.fitness.data.source.FitnessSignResultModel;
import com.bumptech.glide.Glide;
import com.bumptech.glide.request.target.SimpleTarget;
import com.bumptech.glide.request.transition.Transition;

public class FitnessSignShareRenderer {

    /**
     * 绘制健身打卡分享视图，图片加载完成后通过回调返回重新绘制的bitmap
     *
     * @return 绘制好的bitmap
     */
    public static Bitmap renderSignShareBitmap(final Activity activity, final FitnessSignResultModel sign, final BitmapCallback callback) {
        final LayoutInflater layoutInflater = activity.getLayoutInflater();
        // Inflated with no parent, so it is never attached to a window and must be measured and
        // laid out by hand before capture.
        final View view = layoutInflater.inflate(R.layout.fitness_sign_record_share_layout, null);
        final TextView tips = view.findViewById(R.id.fitness_sign_share_tips);
        tips.setText(sign.getTips());
        final TextView days = view.findViewById(R.id.fitness_sign_share_days);
        // Resource strings with a format argument go through Html.fromHtml so their HTML markup is
        // rendered.
        days.setText(Html.fromHtml(activity.getString(R.string.text_fitness_sign_share_days, sign.getTotalSign())));
        final TextView joinNumbers = view.findViewById(R.id.fitness_sign_share_joinNumbers);
        joinNumbers.setText(Html.fromHtml(activity.getString(R.string.text_fitness_sign_share_join_numbers, sign.getJoinNumberText())));
        final ImageView imageView = view.findViewById(R.id.fitness_sign_share_iv);
        // Loads into a SimpleTarget instead of the ImageView, so this code decides when to
        // recapture. Only onResourceReady is overridden, so the callback runs only when a bitmap
        // arrives.
        Glide.with(view.getContext()).asBitmap().load(sign.getPicAddress()).apply(FitnessManager.getInstance().getPlaceholderOptions(R.mipmap.ic_fitness_sign_share_bg)).into(new SimpleTarget<Bitmap>() {
            @Override
            public void onResourceReady(Bitmap resource, Transition<? super Bitmap> transition) {
                showBitmap(resource, transition);
            }

            public void showBitmap(Bitmap resource, Transition<? super Bitmap> transition) {
                imageView.setImageBitmap(resource);
                // Layout is redone after the new image is set; otherwise the capture would reflect
                // the previous layout.
                BitmapUtils.measureAndLayout(view, DeviceUtils.getScreenWidth(activity), DeviceUtils.getScreenHeight(activity) - UiUtils.dpToPx(activity, 110.0F));
                Bitmap bitmap = BitmapUtils.captureViewCache(view);
                callback.onBitmapReady(bitmap);
            }
        });
        // This capture is taken before the picture is in place; callers that need the picture
        // should wait for the callback.
        BitmapUtils.measureAndLayout(view, DeviceUtils.getScreenWidth(activity), DeviceUtils.getScreenHeight(activity) - UiUtils.dpToPx(activity, 110.0F));
        return BitmapUtils.captureViewCache(view);
    }


    /**
     * Receives the recaptured bitmap once the picture has loaded.
     */
    public interface BitmapCallback {
        void onBitmapReady(Bitmap bitmap);
    }
}
