package com.cytevan.health.library.statistics.remote;

import com.cytevan.health.library.statistics.model.ApiResponse;
import com.cytevan.health.library.statistics.model.ClickEventSet;
import com.cytevan.health.library.statistics.model.EventRequest;
import com.cytevan.health.library.statistics.model.PageDepthEventSet;
import com.cytevan.health.library.statistics.model.PageEventSet;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.POST;

/**
 * function: 统计上报 服务接口
 */
public interface StatisticsApi {

    /**
     * 上报启动事件
     */
    @POST("dtea-business-service/statistics/start")
    Call<ApiResponse> reportStart(@Body EventRequest request);

    /**
     * 上报页面事件
     */
    @POST("dtea-business-service/statistics/page")
    Call<ApiResponse> reportPage(@Body PageEventSet events);

    /**
     * 上报点击事件
     */
    @POST("dtea-business-service/statistics/click")
    Call<ApiResponse> reportClick(@Body ClickEventSet events);

    /**
     * 上报浏览深度
     */
    @POST("dtea-business-service/statistics/exposure")
    Call<ApiResponse> reportExposure(@Body PageDepthEventSet events);
}
