package com.cytevan.health.library.statistics.remote;

/**
 * Callbacks of the statistics reports.
 */
public class ReportCallbacks {

    public interface ReportCallback {

        void onSuccess();

        void onError(int code, String content);
    }
}
