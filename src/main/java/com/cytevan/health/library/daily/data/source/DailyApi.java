package com.cytevan.health.library.daily.data.source;

import com.cytevan.health.base.data.ApiResponse;
import com.cytevan.health.library.daily.data.HealthyDailyDetail;

import retrofit2.Call;
import retrofit2.http.GET;
import retrofit2.http.Query;

public interface DailyApi {
    /**
     * 今日健康日刊
     *
     * @param isOpenDaily true when the reader comes to subscribe the daily (after the physique test)
     */
    @GET("dtea-business-service/daily/detail")
    Call<ApiResponse<HealthyDailyDetail>> getDailyDetail(
            @Query("isOpenDaily") boolean isOpenDaily
    );
}
