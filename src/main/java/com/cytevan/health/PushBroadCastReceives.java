/*
 * Routes a broadcast by its integer "information_type" extra. Type 1 opens the web view screen,
 * loading the "information_content" extra as its URL, and type 2 opens the information list. Any
 * other value, including the missing-extra default of -1, does nothing.
 */
package com.cytevan.health;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.cytevan.health.mine.information.InformationListActivity;
import com.cytevan.health.webviewlibrary.jsbridge.WebViewActivity;

public class PushBroadCastReceives extends BroadcastReceiver {
    @Override
    public void onReceive(Context context, Intent intent) {
        //获取提示的类型
        int type = intent.getIntExtra("information_type",-1);
        //获取提示的内容
        String  content =intent.getStringExtra("information_content");
        switch (type){
            case 1:
                // FLAG_ACTIVITY_NEW_TASK is required because the receiver's context is not an
                // activity.
                context.startActivity(new Intent(context, WebViewActivity.class).putExtra(WebViewActivity.extraLoadUrl, content).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK));
                break;
            case 2:
                context.startActivity(new Intent(context, InformationListActivity.class).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK));
                break;
        }
    }
}
