// Stand-in for GSYVideoPlayer (com.shuyu.gsyvideoplayer), not served by Maven Central (its real
// player also needs native decoders and a device). A player of a play list: when a video ends the
// next one is set up and started; after the last one the player completes.
package com.shuyu.gsyvideoplayer.video;

import android.content.Context;
import android.util.AttributeSet;

import com.shuyu.gsyvideoplayer.model.GSYVideoModel;
import com.shuyu.gsyvideoplayer.video.base.GSYBaseVideoPlayer;

import java.util.ArrayList;
import java.util.List;

/**
 * Plays a list of videos in order.
 */
public abstract class ListGSYVideoPlayer extends StandardGSYVideoPlayer {

    protected List<GSYVideoModel> mUriList = new ArrayList<>();
    protected int mPlayPosition;

    public ListGSYVideoPlayer(Context context) {
        super(context);
    }

    public ListGSYVideoPlayer(Context context, Boolean fullFlag) {
        super(context, fullFlag);
    }

    public ListGSYVideoPlayer(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * Sets up the list and the video at position (not yet started).
     */
    public boolean setUp(List<GSYVideoModel> url, boolean cacheWithPlay, int position) {
        mUriList = url;
        mPlayPosition = position;
        GSYVideoModel model = url.get(position);
        return setUp(model.getUrl(), cacheWithPlay, null, model.getTitle());
    }

    @Override
    public void onAutoCompletion() {
        if (mPlayPosition < mUriList.size() - 1) {
            mPlayPosition++;
            GSYVideoModel model = mUriList.get(mPlayPosition);
            setUp(model.getUrl(), mCache, mCachePath, model.getTitle());
            startPlayLogic();
            return;
        }
        super.onAutoCompletion();
    }

    @Override
    protected void cloneParams(GSYBaseVideoPlayer from, GSYBaseVideoPlayer to) {
        super.cloneParams(from, to);
        if (from instanceof ListGSYVideoPlayer && to instanceof ListGSYVideoPlayer) {
            ((ListGSYVideoPlayer) to).mUriList = ((ListGSYVideoPlayer) from).mUriList;
            ((ListGSYVideoPlayer) to).mPlayPosition = ((ListGSYVideoPlayer) from).mPlayPosition;
        }
    }
}
