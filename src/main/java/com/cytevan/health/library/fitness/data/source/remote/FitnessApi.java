package com.cytevan.health.library.fitness.data.source.remote;

import com.cytevan.health.base.data.ApiResponse;
import com.cytevan.health.library.fitness.data.FitnessCourseModel;
import com.cytevan.health.library.fitness.data.FitnessDetailModel;
import com.cytevan.health.library.fitness.data.FitnessPlanModel;
import com.cytevan.health.library.fitness.data.FitnessProgressModel;
import com.cytevan.health.library.fitness.data.FitnessReportModel;
import com.cytevan.health.library.fitness.data.FitnessSignRequest;
import com.cytevan.health.library.fitness.data.FitnessSymptomModel;
import com.cytevan.health.library.fitness.data.FitnessTagModel;
import com.cytevan.health.library.fitness.data.source.FitnessSignResultModel;

import java.util.List;
import java.util.Map;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.DELETE;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Path;
import retrofit2.http.QueryMap;

/**
 * Fitness 健康助手网络请求
 */

public interface FitnessApi {

    /**
     * 获取问题列表（加载全部问题）
     *
     * @param queries 查询字段
     * @return 请求结果
     */
    @GET("dtea-business-service/tea-plan/symptoms")
    Call<ApiResponse<List<FitnessCourseModel>>> getSymptoms(@QueryMap Map<String, String> queries);

    /**
     * 打卡
     *
     * @param request 打卡请求对象
     * @return 请求结果
     */
    @POST("dtea-business-service/tea-plan/user/clock")
    Call<ApiResponse> clockIn(@Body FitnessSignRequest request);

    /**
     * 获取问题标签
     *
     * @param symptomId  问题ID
     * @return 请求结果
     */
    @GET("dtea-business-service/tea-plan/symptoms/{symptomId}/tags")
    Call<ApiResponse<List<FitnessTagModel>>> getSymptomTags(@Path("symptomId") int symptomId);

    /**
     * 提交问题标签
     *
     * @param symptomId  问题ID
     * @param tagIdList  标签ID列表
     * @return 请求结果
     */
    @POST("dtea-business-service/tea-plan/symptoms/{symptomId}/tags")
    Call<ApiResponse<FitnessSymptomModel>> postSymptomTags(@Path("symptomId") int symptomId, @Body List<Integer> tagIdList);

    /**
     * 获取方案列表信息
     * @param handle  处理方式ID
     * @param queries 查询字段
     * @return 处理结果
     */
    @GET("dtea-business-service/tea-plan/user/records/{handle}")
    Call<ApiResponse<List<FitnessPlanModel>>> getUserRecords(@Path("handle") int handle, @QueryMap Map<String, String> queries);

    /**
     * 获取计划详情
     * @param userPlanId 用户方案ID
     * @return 计划结果
     */
    @GET("dtea-business-service/tea-plan/user/record/{userPlanId}")
    Call<ApiResponse<FitnessDetailModel>> getRecordDetail(@Path("userPlanId") int userPlanId);

    /**
     * 开始计划
     * @param userPlanId 用户方案ID
     * @return 处理结果
     */
    @POST("dtea-business-service/tea-plan/user/record/{userPlanId}")
    Call<ApiResponse<FitnessDetailModel>> createRecord(@Path("userPlanId") int userPlanId);

    /**
     * 删除计划
     * @param userPlanId 用户方案ID
     * @return 处理结果
     */
    @DELETE("dtea-business-service/tea-plan/user/record/{userPlanId}")
    Call<ApiResponse> deleteRecord(@Path("userPlanId") int userPlanId);

    /**
     * 计划打卡
     * @param userPlanId 用户方案ID
     * @return 处理结果
     */
    @POST("dtea-business-service/tea-plan/user/record/{userPlanId}/sign")
    Call<ApiResponse<FitnessSignResultModel>> signRecord(@Path("userPlanId") int userPlanId);

    /**
     * 获取计划报告
     * @param userPlanId 用户方案ID
     * @return 处理结果
     */
    @GET("dtea-business-service/tea-plan/user/record/{userPlanId}/report")
    Call<ApiResponse<FitnessReportModel>> getRecordReport(@Path("userPlanId") int userPlanId);

    /**
     * 计划对应问题的结果
     * @param userPlanId 用户方案ID
     * @return 处理结果
     */
    @GET("dtea-business-service/tea-plan/user/record/{userPlanId}/result")
    Call<ApiResponse<FitnessSymptomModel>> getRecordResult(@Path("userPlanId") int userPlanId);

    /**
     * 获取流程标签
     * @param userPlanId 用户方案ID
     * @return 处理结果
     */
    @GET("dtea-business-service/tea-plan/user/record/{userPlanId}/tags")
    Call<ApiResponse<List<FitnessTagModel>>> getRecordTags(@Path("userPlanId") int userPlanId);

    /**
     * 提交流程标签
     * @param userPlanId 用户方案ID
     * @param tagIdList  标签ID列表
     * @return 处理结果
     */
    @POST("dtea-business-service/tea-plan/user/record/{userPlanId}/feedback/tags")
    Call<ApiResponse<FitnessProgressModel>> postFeedbackTags(@Path("userPlanId") int userPlanId, @Body List<Integer> tagIdList);

}
