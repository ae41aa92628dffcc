/*
 * Receives the click and dismiss broadcasts built by TNotificationService. It takes the payload
 * from ATTACHED, or, when that is empty, parses the raw message in MSG into a UMessage and reads
 * its extra. Unless the action is a dismissal, it routes the payload through PushProxy.handlePush.
 * Click and dismiss are reported to UTrack only when a UMessage was parsed here.
 */
package com.cytevan.health.base.push;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.util.Log;

import com.cytevan.health.base.session.PushProxy;
import com.cytevan.health.base.util.StringUtils;
import com.umeng.message.UTrack;
import com.umeng.message.entity.UMessage;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 推送消息通知广播接收类
 */
public class TNotificationBroadcast extends BroadcastReceiver {
    private static final String TAG = TNotificationBroadcast.class.getName();

    @Override
    public void onReceive(Context context, Intent intent) {
        String msgExtraKey = "MSG";
        String msg = intent.getStringExtra(msgExtraKey);
        String attached  = intent.getStringExtra("ATTACHED");
        // -1 when absent; TNotificationService uses 10 for a tap and 11 for a swipe-away.
        int action = intent.getIntExtra("ACTION", -1);

        try {
            UMessage message = null;
            if(StringUtils.isEmpty(attached)) {
                message = new UMessage(new JSONObject(msg));
                attached = message.extra.get("ATTACHED");
            }
            // A dismissal (11) never opens a page; every other value, including -1, does.
            if (action != 11) {
                PushProxy.getInstance(context).handlePush(context, attached);
            }
            if(message != null) {
                switch (action) {
                    case 10: {
                        Log.i(TAG, "click notification");
                        UTrack.getInstance(context).setClearPrevMessage(true);
                        // Clears the message TNotificationService remembered when showing the
                        // notification.
                        TNotificationService.lastMessage = null;
                        UTrack.getInstance(context).trackMsgClick(message);
                        break;
                    }
                    case 11: {
                        Log.i(TAG, "dismiss notification");
                        UTrack.getInstance(context).setClearPrevMessage(true);
                        UTrack.getInstance(context).trackMsgDismissed(message);
                        break;
                    }
                }
            }
        } catch (JSONException e) {
            e.printStackTrace();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
