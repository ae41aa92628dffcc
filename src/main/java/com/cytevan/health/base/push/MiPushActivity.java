/*
 * Activity opened by Umeng's notification-click flow. onMessage reads extra.ATTACHED from the JSON
 * body, hands it to PushProxy.handlePush and finishes itself.
 */
package com.cytevan.health.base.push;

import android.content.Intent;
import android.os.Bundle;

import com.cytevan.health.base.R;
import com.cytevan.health.base.session.PushProxy;
import com.umeng.message.UmengNotifyClickActivity;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 为处理小米手机点击推送消息
 */
public class MiPushActivity extends UmengNotifyClickActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.mi_push_activity);
    }

    @Override
    public void onMessage(Intent intent) {
        super.onMessage(intent);
        String body = intent.getStringExtra("body");
        try {
            JSONObject bodyJson = new JSONObject(body);
            JSONObject extra = bodyJson.getJSONObject("extra");
            // optString gives an empty string when ATTACHED is absent instead of throwing.
            String msg = extra.optString("ATTACHED");
            PushProxy.getInstance(this).handlePush(this, msg);
            finish();
        } catch (JSONException e) {
            e.printStackTrace();
            finish();
        }
    }
}
