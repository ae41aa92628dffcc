/*
 * Requests the day's daily detail and reports it through DailyDetailCallback. Each fetch builds a
 * new Retrofit from DailyLibrary and enqueues getDailyDetail with isOpenDaily as the query flag. A
 * BaseCallback then splits the reply into onLoaded or onFailed. The singleton is created on the
 * first getInstance call.
 */
package com.cytevan.health.library.daily.data.source;

import android.content.Context;

import com.cytevan.health.base.BaseCallback;
import com.cytevan.health.base.data.ApiResponse;
import com.cytevan.health.library.daily.DailyLibrary;
import com.cytevan.health.library.daily.data.HealthyDailyDetail;

import retrofit2.Response;

/**
 * Loads the day's healthy daily from the server. A body with code 1 is success; any other code, a
 * missing body or a transport failure goes to onFailed.
 */
public class DailyDetailRepository {

    private static DailyDetailRepository instance;

    public static DailyDetailRepository getInstance() {
        if (instance == null) {
            instance = new DailyDetailRepository();
        }
        return instance;
    }

    public void fetchDailyDetail(Context context, boolean isOpenDaily, final DailyDetailCallback callback) {
        DailyLibrary.getInstance().createRetrofit(context).create(DailyApi.class).getDailyDetail(isOpenDaily)
                .enqueue(new BaseCallback<ApiResponse<HealthyDailyDetail>>(context, false) {
                    @Override
                    public void onResponse(Response<ApiResponse<HealthyDailyDetail>> response) {
                        ApiResponse<HealthyDailyDetail> apiResponse = response.body();
                        if (apiResponse != null && apiResponse.code == 1) {
                            // The detail is passed as is and can be null even on code 1.
                            callback.onLoaded(apiResponse.data);
                        } else if (apiResponse != null) {
                            callback.onFailed(apiResponse.code, apiResponse.msg);
                        } else {
                            // A reply without a body is reported as -1 with an empty message,
                            // matching the cash bonus requests.
                            callback.onFailed(-1, "");
                        }
                    }

                    @Override
                    public void onFailure(int code, String msg) {
                        // Transport failures keep BaseCallback's code and msg.
                        callback.onFailed(code, msg);
                    }
                });
    }

    /**
     * onFailed's code is the server's own code, BaseCallback's code, or -1 for a missing body.
     */
    public interface DailyDetailCallback {
        void onLoaded(HealthyDailyDetail detail);

        void onFailed(int code, String msg);
    }
}
