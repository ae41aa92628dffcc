// Stand-in for Umeng push (com.umeng.message.PushAgent): the served push 6.0.1 AAR needs about 20
// unserved com.alibaba/com.taobao/com.ut packages and a push channel. Registration answers
// IUmengRegisterCallback.onSuccess with a device token made on this device (kept in its own
// preferences, so it stays the same between runs); alias calls answer UTrack.ICallBack with
// success. All callbacks arrive on the main thread. No network is used and no message arrives.
package com.umeng.message;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Handler;
import android.os.Looper;

import java.util.UUID;

/**
 * Push registration, aliases and the app's message handlers.
 */
public class PushAgent {

    private static final String PREFS = "umeng_push_stub";
    private static final String KEY_DEVICE_TOKEN = "device_token";

    private static PushAgent instance;

    private final Context context;
    private final Handler mainHandler = new Handler(Looper.getMainLooper());
    private int displayNotificationNumber;
    private Class<? extends UmengMessageService> pushIntentServiceClass;
    private UmengMessageHandler messageHandler;

    private PushAgent(Context context) {
        this.context = context.getApplicationContext() != null ? context.getApplicationContext() : context;
    }

    public static synchronized PushAgent getInstance(Context context) {
        if (instance == null) {
            instance = new PushAgent(context);
        }
        return instance;
    }

    public void register(IUmengRegisterCallback callback) {
        SharedPreferences preferences = context.getSharedPreferences(PREFS, Context.MODE_PRIVATE);
        String token = preferences.getString(KEY_DEVICE_TOKEN, null);
        if (token == null) {
            token = UUID.randomUUID().toString().replace("-", "");
            preferences.edit().putString(KEY_DEVICE_TOKEN, token).apply();
        }
        String deviceToken = token;
        if (callback != null) {
            mainHandler.post(() -> callback.onSuccess(deviceToken));
        }
    }

    /**
     * How many push notifications may show at once.
     */
    public void setDisplayNotificationNumber(int number) {
        this.displayNotificationNumber = number;
    }

    /**
     * The service that receives the push messages.
     */
    public void setPushIntentServiceClass(Class<? extends UmengMessageService> serviceClass) {
        this.pushIntentServiceClass = serviceClass;
    }

    public void setMessageHandler(UmengMessageHandler handler) {
        this.messageHandler = handler;
    }

    public void addAlias(String alias, String aliasType, UTrack.ICallBack callback) {
        answerAlias(callback);
    }

    public void removeAlias(String alias, String aliasType, UTrack.ICallBack callback) {
        answerAlias(callback);
    }

    private void answerAlias(UTrack.ICallBack callback) {
        if (callback != null) {
            mainHandler.post(() -> callback.onMessage(true, "success"));
        }
    }
}
