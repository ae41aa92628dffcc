package com.cytevan.health.library.vp.event;

/**
 * 播放完成后点击重新播放
 */
public class PlayRetryEvent {
}
