/*
 * Immutable event that carries, in milliseconds, where playback stood and how long the video is,
 * plus whether playback completed on its own.
 */
package com.cytevan.health.library.vp.event;

/**
 * 退出播放页时的播放进度
 */
public class PlayProgressEvent {

    /** 是否自动播放完成 */
    public final boolean finished;

    /** 当前播放位置（毫秒） */
    public final int progress;

    /** 视频总时长（毫秒） */
    public final int total;

    public PlayProgressEvent(boolean finished, int progress, int total) {
        this.finished = finished;
        this.progress = progress;
        this.total = total;
    }
}
