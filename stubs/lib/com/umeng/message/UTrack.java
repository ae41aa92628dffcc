// Stand-in for Umeng push (com.umeng.message): the served push 6.0.1 AAR needs about 20 unserved
// com.alibaba/com.taobao/com.ut packages and a push channel. Message tracking reports to the push
// server; there is none here, so the track calls record nothing.
package com.umeng.message;

import android.content.Context;

import com.umeng.message.entity.UMessage;

/**
 * Reports what the user did with a push message.
 */
public class UTrack {

    private static UTrack instance;

    /**
     * The result of an alias call.
     */
    public interface ICallBack {
        void onMessage(boolean isSuccess, String message);
    }

    public static synchronized UTrack getInstance(Context context) {
        if (instance == null) {
            instance = new UTrack();
        }
        return instance;
    }

    public void trackMsgClick(UMessage message) {
    }

    public void trackMsgDismissed(UMessage message) {
    }

    public void setClearPrevMessage(boolean clear) {
    }
}
