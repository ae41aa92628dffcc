package com.cytevan.health.illness.data.source.remote;

import com.cytevan.health.base.data.ApiResponse;
import com.cytevan.health.illness.data.IllnessCategoryModel;
import com.cytevan.health.illness.data.IllnessDetailModel;
import com.cytevan.health.illness.data.IllnessHistoryModel;
import com.cytevan.health.illness.data.IllnessModel;
import com.cytevan.health.illness.data.IllnessQuestionModel;
import com.cytevan.health.illness.data.IllnessReportModel;
import com.cytevan.health.illness.data.SaveIllnessAnswersArg;

import java.util.List;
import java.util.Map;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.DELETE;
import retrofit2.http.GET;
import retrofit2.http.Headers;
import retrofit2.http.POST;
import retrofit2.http.Path;
import retrofit2.http.Query;
import retrofit2.http.QueryMap;

/**
 * 网络请求
 */

public interface IllnessService {

    /**
     * 获取科室类型
     */
    @GET("dtea-business-service/illness/department")
    Call<ApiResponse<List<IllnessCategoryModel>>> getIllnessCategories();


    /**
     * 根据科室加载疾病
     */
    @GET("dtea-business-service/illness/{departmentId}")
    Call<ApiResponse<List<IllnessModel>>> getIllnessesByCategory(@Path("departmentId") int departmentId);


    /**
     * 获取热门疾病
     */
    @GET("dtea-business-service/illness/hot")
    Call<ApiResponse<List<IllnessModel>>> getHotIllnesses();


    /**
     * 根据症状或者疾病名称查询疾病
     */
    @GET("dtea-business-service/illness/search")
    Call<ApiResponse<List<IllnessModel>>> searchIllnessesByName(@Query("keyName") String keyName);

    /**
     * 加载症状的问题信息
     */
    @GET("dtea-business-service/illness/question/{illnessId}")
    Call<ApiResponse<List<IllnessQuestionModel>>> loadQuestionsByIllnessId(@Path("illnessId") int illnessId);


    /**
     * 保存用户反馈回来的数据
     */
    @Headers("Content-Type:application/json;charset=utf-8")
    @POST("dtea-business-service/illness/answers")
    Call<ApiResponse<List<IllnessReportModel>>> saveIllnessAnswers(@Body SaveIllnessAnswersArg saveIllnessAnswersArg);


    /**
     * 根据考试场次id获取问答报告信息
     */
    @GET("dtea-business-service/illness/record/others/{examId}")
    Call<ApiResponse<List<IllnessReportModel>>> getIllnessReportByExamId(@Path("examId") int examId);


    /**
     * 获取问答历史记录
     */
    @GET("dtea-business-service/illness/record")
    Call<ApiResponse<List<IllnessHistoryModel>>> getIllnessHistory(@QueryMap Map<String, String> queryMap);


    /**
     * 获取症状明细信息
     */
    @GET("dtea-business-service/illness/symptom/detail/{symptomId}")
    Call<ApiResponse<IllnessDetailModel>> getIllnessDetailData(@Path("symptomId") int symptomId);


    /**
     * 删除症状问诊记录
     */
    @DELETE("dtea-business-service/illness/record/{examId}")
    Call<ApiResponse> deleteIllnessRecord(@Path("examId") int examId);

}
