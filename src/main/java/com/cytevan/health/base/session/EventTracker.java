package com.cytevan.health.base.session;

import android.app.Application;
import android.content.Context;

import com.umeng.analytics.MobclickAgent;

/**
 * Reports named events, with an optional label, to the third-party analytics (Umeng
 * MobclickAgent). The app's own statistics are kept by base.util.Statistics beside these calls.
 */
public class EventTracker {

    private static EventTracker instance;

    private Context appContext;

    protected EventTracker() {
    }

    public static EventTracker getInstance() {
        if (instance == null) {
            instance = new EventTracker();
        }
        return instance;
    }

    /**
     * Keeps the application, whose context is used when a caller has none.
     */
    public void init(Application application) {
        appContext = application;
    }

    public void onEvent(Context context, String eventId, String label) {
        MobclickAgent.onEvent(context != null ? context : appContext, eventId, label);
    }

    public void onEvent(Context context, String eventId) {
        onEvent(context, eventId, null);
    }

    public void track(Context context, String eventId, String label) {
        onEvent(context, eventId, label);
    }

    public void trackEvent(Context context, String eventId, String label) {
        onEvent(context, eventId, label);
    }

    public void trackEvent(Context context, String eventId) {
        onEvent(context, eventId, null);
    }

    public void sendEvent(Context context, String eventId, String label) {
        onEvent(context, eventId, label);
    }

    public void trackLabeledEvent(Context context, String eventId, String label) {
        onEvent(context, eventId, label);
    }
}
