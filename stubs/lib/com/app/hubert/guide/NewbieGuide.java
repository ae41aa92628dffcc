// Stand-in for NewbieGuide (com.app.hubert.guide), not served by Maven Central: only the members this
// app calls.
package com.app.hubert.guide;

import android.support.v4.app.Fragment;

import com.app.hubert.guide.core.Builder;

/**
 * Entry point: NewbieGuide.with(fragment) starts building a guide shown over the fragment's
 * activity.
 */
public class NewbieGuide {

    public static Builder with(Fragment fragment) {
        return new Builder(fragment);
    }
}
