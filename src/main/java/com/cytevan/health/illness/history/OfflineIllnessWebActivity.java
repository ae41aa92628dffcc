/*
 * A WebViewActivity that reloads its page on every resume and, on closing, posts an
 * OnRefreshOfflineIllnessEvent so the offline history page refreshes.
 */
package com.cytevan.health.illness.history;

import android.os.Bundle;

import com.cytevan.health.illness.event.OnRefreshOfflineIllnessEvent;
import com.cytevan.health.webviewlibrary.jsbridge.WebViewActivity;

import org.greenrobot.eventbus.EventBus;

public class OfflineIllnessWebActivity extends WebViewActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public void loadUrl(String url) {
        super.loadUrl(url);
    }

    @Override
    public void closePage() {
        // The event is posted before the base close runs, so subscribers reload while this page is
        // closing.
        EventBus.getDefault().post(new OnRefreshOfflineIllnessEvent());
        super.closePage();
    }

    @Override
    protected void onResume() {
        super.onResume();
        if (webView != null) {
            webView.reload();
        }
    }
}
