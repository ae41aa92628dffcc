// Stand-in for NewbieGuide (com.app.hubert.guide), not served by Maven Central: only the members this
// app calls.
package com.app.hubert.guide.listener;

import android.view.View;

import com.app.hubert.guide.core.Controller;

/**
 * Called with a guide page's inflated layout, before it is shown, so the page can be adjusted.
 */
public interface OnLayoutInflatedListener {
    void onLayoutInflated(View view, Controller controller);
}
