/*
 * Keeps one shared wrapper around StatisticsApi. setRetrofit builds the API and must run before
 * any report call, because each report method enqueues its request on api. A ReportCallback
 * adapter then turns Retrofit's response or failure into the two methods of
 * ReportCallbacks.ReportCallback.
 */
package com.cytevan.health.library.statistics.remote;

import android.content.Context;

import com.cytevan.health.library.statistics.model.ApiResponse;
import com.cytevan.health.library.statistics.model.ClickEventSet;
import com.cytevan.health.library.statistics.model.EventRequest;
import com.cytevan.health.library.statistics.model.PageDepthEventSet;
import com.cytevan.health.library.statistics.model.PageEventSet;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;
import retrofit2.Retrofit;

/**
 * 统计数据上报仓库: sends each report through the Retrofit given by StatisticsAgent.init. Code 1
 * is success; any other code, or a failed request, reaches onError.
 */
public class StatisticsRepository {

    private static StatisticsRepository instance;

    private StatisticsApi api;

    private StatisticsRepository() {
    }

    public static StatisticsRepository getInstance() {
        // Created on the first call and reused after that.
        if (instance == null) {
            instance = new StatisticsRepository();
        }
        return instance;
    }

    public StatisticsRepository setRetrofit(Retrofit retrofit) {
        // Calling this again replaces the API for later reports; requests already enqueued keep
        // their old call.
        this.api = retrofit.create(StatisticsApi.class);
        return this;
    }

    public void reportStart(Context context, EventRequest request, ReportCallbacks.ReportCallback callback) {
        // enqueue runs the request asynchronously, and Retrofit on Android delivers the outcome to
        // ReportCallback on the main thread.
        api.reportStart(request).enqueue(new ReportCallback(callback));
    }

    public void reportPage(Context context, PageEventSet events, ReportCallbacks.ReportCallback callback) {
        api.reportPage(events).enqueue(new ReportCallback(callback));
    }

    public void reportClick(Context context, ClickEventSet events, ReportCallbacks.ReportCallback callback) {
        api.reportClick(events).enqueue(new ReportCallback(callback));
    }

    public void reportExposure(Context context, PageDepthEventSet events, ReportCallbacks.ReportCallback callback) {
        api.reportExposure(events).enqueue(new ReportCallback(callback));
    }

    private static class ReportCallback implements Callback<ApiResponse> {

        private final ReportCallbacks.ReportCallback callback;

        ReportCallback(ReportCallbacks.ReportCallback callback) {
            this.callback = callback;
        }

        @Override
        public void onResponse(Call<ApiResponse> call, Response<ApiResponse> response) {
            ApiResponse body = response.body();
            // A body with code 1 counts as success; a body with any other code passes on the
            // server's own code and message.
            if (body != null && body.code == 1) {
                callback.onSuccess();
            } else if (body != null) {
                callback.onError(body.code, body.message);
            } else {
                // With no parsed body, as with an HTTP error status, the HTTP status code and
                // reason are reported instead.
                callback.onError(response.code(), response.message());
            }
        }

        @Override
        public void onFailure(Call<ApiResponse> call, Throwable t) {
            // Network or conversion failures report -1 with the exception message, which may be
            // null.
            callback.onError(-1, t.getMessage());
        }
    }
}
