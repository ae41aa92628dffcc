package com.cytevan.health.base.session;

import android.app.Application;
import android.content.Context;

import com.cytevan.health.base.util.Statistics;

/**
 * Reports named click events, with an optional label, to the app's statistics.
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

    /**
     * The event is recorded as a click on the page of the given context.
     */
    public void onEvent(Context context, String eventId, String label) {
        Statistics.trackViewEvent(context != null ? context : appContext, null, eventId, label);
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
