// Stand-in for Umeng push (com.umeng.message): the served push 6.0.1 AAR needs about 20 unserved
// com.alibaba/com.taobao/com.ut packages and a push channel. The activity a vendor-channel
// notification tap opens, which the app extends: when its intent carries a message ("body"
// extra), onMessage gets the intent on the main thread once onCreate has run.
package com.umeng.message;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;

/**
 * Opened by a tapped push notification of a vendor channel.
 */
public class UmengNotifyClickActivity extends Activity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Intent intent = getIntent();
        if (intent != null && intent.getStringExtra("body") != null) {
            new Handler(Looper.getMainLooper()).post(() -> onMessage(intent));
        }
    }

    public void onMessage(Intent intent) {
    }
}
