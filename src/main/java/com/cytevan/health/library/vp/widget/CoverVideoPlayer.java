/*
 * A GSY standard player that shows a cover image, loaded with Glide, in the thumbnail view of its
 * own layout. loadCover stores the url and the fallback resource and starts the image request.
 * startWindowFullscreen repeats that load on the player the base class returns, so the cover also
 * appears in fullscreen.
 */
package com.cytevan.health.library.vp.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ImageView;

import com.cytevan.health.library.video.R;
import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.shuyu.gsyvideoplayer.video.StandardGSYVideoPlayer;
import com.shuyu.gsyvideoplayer.video.base.GSYBaseVideoPlayer;

public class CoverVideoPlayer extends StandardGSYVideoPlayer {

    ImageView thumbImage;

    /**
     * 封面url
     */
    String coverUrl;

    /**
     * 默认封面
     */
    int coverResId;

    public CoverVideoPlayer(Context context) {
        super(context);
    }

    public CoverVideoPlayer(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected void init(Context context) {
        super.init(context);

        thumbImage = findViewById(R.id.thumbImage);

        // The thumbnail container is made visible only in state -1, the normal state or the error
        // state, so the cover shows only when nothing is playing or loading.
        if (mThumbImageViewLayout != null &&
                (mCurrentState == -1 || mCurrentState == CURRENT_STATE_NORMAL || mCurrentState == CURRENT_STATE_ERROR)) {
            mThumbImageViewLayout.setVisibility(VISIBLE);
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.video_layout_cover;
    }

    public void loadCover(String url, int defaultResId) {
        this.coverUrl = url;
        this.coverResId = defaultResId;
        // frame(1000000L) asks Glide for the frame at one second (the value is in microseconds)
        // when the url is a video; defaultResId is shown while the image loads and if it fails.
        Glide.with(getContext().getApplicationContext())
                .load(url)
                .apply(new RequestOptions()
                        .frame(1000000L)
                        .centerCrop()
                        .error(defaultResId)
                        .placeholder(defaultResId))
                .into(thumbImage);
    }

    @Override
    public GSYBaseVideoPlayer startWindowFullscreen(Context context, boolean actionBar, boolean statusBar) {
        CoverVideoPlayer videoPlayer = (CoverVideoPlayer) super.startWindowFullscreen(context, actionBar, statusBar);
        // Reuses the url and resource stored by loadCover; if loadCover was never called, a null
        // url and resource 0 are passed on.
        videoPlayer.loadCover(coverUrl, coverResId);
        return videoPlayer;
    }

}
