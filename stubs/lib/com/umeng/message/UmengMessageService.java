// Stand-in for Umeng push (com.umeng.message): the served push 6.0.1 AAR needs about 20 unserved
// com.alibaba/com.taobao/com.ut packages and a push channel. The service that receives push
// messages, which the app extends: each intent it is started with is handed to onMessage on a
// worker thread.
package com.umeng.message;

import android.app.IntentService;
import android.content.Context;
import android.content.Intent;

/**
 * Receives push messages; the message JSON is the intent's "body" extra.
 */
public abstract class UmengMessageService extends IntentService {

    public UmengMessageService() {
        super("UmengMessageService");
    }

    @Override
    protected void onHandleIntent(Intent intent) {
        if (intent != null) {
            onMessage(this, intent);
        }
    }

    public abstract void onMessage(Context context, Intent intent);
}
