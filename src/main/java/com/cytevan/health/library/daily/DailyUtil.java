package com.cytevan.health.library.daily;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;

import com.bumptech.glide.request.RequestOptions;
import com.cytevan.health.base.util.BitmapSaver;
import com.cytevan.health.library.daily.detail.share.DailyShareActivity;
import com.cytevan.health.library.vp.SimplePlayActivity;

import java.io.IOException;

/**
 * Helpers of the daily detail page: share its card, play the day's movement video.
 */
public class DailyUtil {

    private static DailyUtil instance;

    private DailyUtil() {
    }

    public static DailyUtil getInstance() {
        if (instance == null) {
            instance = new DailyUtil();
        }
        return instance;
    }

    /**
     * Saves the card and opens the share page with the file name in "extra_view_bitmap". If the
     * card can't be saved, the share page is not opened.
     */
    public void share(Activity activity, Bitmap bitmap) {
        try {
            String fileName = String.valueOf(System.currentTimeMillis());
            new BitmapSaver(activity).save(bitmap, fileName);
            Intent intent = new Intent(activity, DailyShareActivity.class);
            intent.putExtra("extra_view_bitmap", fileName);
            activity.startActivity(intent);
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    /**
     * Plays the movement video. The player posts a PlayProgressEvent when it is left, which the
     * daily page receives.
     */
    public void openMovementDetail(Activity activity, String videoAddress, String title) {
        Intent intent = new Intent(activity, SimplePlayActivity.class);
        intent.putExtra("videoAddress", videoAddress);
        intent.putExtra("title", title);
        activity.startActivity(intent);
    }

    public RequestOptions getDefaultOptions(int resId) {
        return new RequestOptions().placeholder(resId).error(resId);
    }
}
