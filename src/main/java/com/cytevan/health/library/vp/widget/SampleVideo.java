/*
 * Subclass of the GSY standard video player whose only change is its layout: getLayoutId returns
 * sample_video, so the controls come from that file. The three constructors pass straight through
 * to the parent.
 */
package com.cytevan.health.library.vp.widget;

import android.content.Context;
import android.util.AttributeSet;

import com.cytevan.health.library.video.R;
import com.shuyu.gsyvideoplayer.video.StandardGSYVideoPlayer;

/**
 * 单个视频的播放器，使用标准的播放控制
 */
public class SampleVideo extends StandardGSYVideoPlayer {

    public SampleVideo(Context context) {
        super(context);
    }

    public SampleVideo(Context context, Boolean fullFlag) {
        super(context, fullFlag);
    }

    public SampleVideo(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public int getLayoutId() {
        return R.layout.sample_video;
    }
}
