/*
 * A web view screen that differs from WebViewActivity only in giving the right-hand toolbar text
 * the primary colour each time that text is shown.
 */
package com.cytevan.health.mine;

import android.os.Bundle;
import android.support.v4.content.ContextCompat;

import com.cytevan.health.R;
import com.cytevan.health.webviewlibrary.jsbridge.WebViewActivity;

public class OfflineIllnessWebActivity extends WebViewActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public void showRightText(String text) {
        super.showRightText(text);
        mRightTv.setTextColor(ContextCompat.getColor(this, R.color.colorPrimary));
    }
}
