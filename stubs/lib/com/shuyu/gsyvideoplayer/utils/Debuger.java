// Stand-in for GSYVideoPlayer (com.shuyu.gsyvideoplayer), not served by Maven Central (its real
// player also needs native decoders and a device). The library's debug log switch.
package com.shuyu.gsyvideoplayer.utils;

/**
 * Switches the player's debug log. This stand-in writes no log either way.
 */
public class Debuger {

    private static boolean debugLog;

    public static void disable() {
        debugLog = false;
    }
}
