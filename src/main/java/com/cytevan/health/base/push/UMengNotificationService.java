/*
 * Umeng message service that PushProxy registers; it forwards each received message's body string
 * to TNotificationService.start for display.
 */
package com.cytevan.health.base.push;

import android.content.Context;
import android.content.Intent;

import com.cytevan.health.library.statistics.LogUtil;
import com.umeng.message.UmengMessageService;

/**
 * 友盟推送Service，接收到的消息通过TNotificationService展示到通知栏上
 */
public class UMengNotificationService extends UmengMessageService {

    @Override
    public void onMessage(Context context, Intent intent) {
        LogUtil.log("UMengNotificationServic", "onMessage: ");
        // body is the message JSON that TNotificationService parses into a UMessage.
        String message = intent.getStringExtra("body");
        TNotificationService.start(context, message);
    }

}
