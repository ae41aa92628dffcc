// Stand-in for GSYVideoPlayer (com.shuyu.gsyvideoplayer), not served by Maven Central (its real
// player also needs native decoders and a device). The listener of the lock button.
package com.shuyu.gsyvideoplayer.listener;

import android.view.View;

/**
 * Told when the fullscreen lock button locks or unlocks the controls.
 */
public interface LockClickListener {

    void onClick(View view, boolean lock);
}
