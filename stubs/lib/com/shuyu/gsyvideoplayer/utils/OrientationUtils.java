// Stand-in for GSYVideoPlayer (com.shuyu.gsyvideoplayer), not served by Maven Central (its real
// player also needs native decoders and a device). Screen
// rotation for fullscreen play: turns the activity between portrait and landscape. There is no
// orientation sensor here, so rotation follows only the calls (setEnable just records the choice).
package com.shuyu.gsyvideoplayer.utils;

import android.app.Activity;
import android.content.pm.ActivityInfo;

import com.shuyu.gsyvideoplayer.video.base.GSYVideoPlayer;

/**
 * Turns the activity of a player between portrait and landscape.
 */
public class OrientationUtils {

    private final Activity activity;
    private int screenType = ActivityInfo.SCREEN_ORIENTATION_PORTRAIT;
    private boolean enable = true;

    public OrientationUtils(Activity activity, GSYVideoPlayer videoPlayer) {
        this.activity = activity;
    }

    /**
     * Turns to landscape, or back to portrait when landscape.
     */
    public void resolveByClick() {
        if (screenType == ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE) {
            setScreenType(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        } else {
            setScreenType(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
        }
    }

    /**
     * Turns back to portrait.
     */
    public void backToProtVideo() {
        if (screenType != ActivityInfo.SCREEN_ORIENTATION_PORTRAIT) {
            setScreenType(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        }
    }

    /**
     * Whether the sensor may rotate the screen.
     */
    public void setEnable(boolean enable) {
        this.enable = enable;
    }

    public void releaseListener() {
    }

    /**
     * The requested orientation: ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE (0) or _PORTRAIT (1).
     */
    public int getScreenType() {
        return screenType;
    }

    private void setScreenType(int type) {
        screenType = type;
        activity.setRequestedOrientation(type);
    }
}
