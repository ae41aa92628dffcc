/*
 * Wraps one VideoDetailModel in a final field for playback code.
 */
package com.cytevan.health.library.vp.playback;

import com.cytevan.health.library.vp.data.VideoDetailModel;

public class VideoPlayItem {

    public final VideoDetailModel video;

    public VideoPlayItem(VideoDetailModel video) {
        this.video = video;
    }

}
