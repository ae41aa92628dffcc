package com.cytevan.health.base.util;

import android.content.Context;

/**
 * Another name of Statistics, kept for its callers.
 */
public class AnalyticsUtil extends Statistics {

    public static void onEvent(Context context, String action) {
        trackClick(context, action);
    }

    public static void recordEvent(Context context, String action) {
        trackClick(context, action);
    }

    /**
     * The target of an event, sent as its JSON.
     */
    public static class Params extends StatEntry {

        public void setTargetId(String targetId) {
            setKey(targetId);
        }

        public void setTargetType(String targetType) {
            setValue(targetType);
        }

        public void setContentId(String contentId) {
            setKey(contentId);
        }

        public void setContentType(String contentType) {
            setValue(contentType);
        }
    }
}
