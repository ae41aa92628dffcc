/*
 * Declares the Retrofit endpoints of the questionnaire service, all under the
 * dtea-business-service path prefix. Every method returns a Call whose body is an ApiResponse
 * envelope. Typed ones carry their payload in its data field, while fetchRelation and deleteRecord
 * use the raw type and their data is never read. QuestionnaireRemoteSource builds an
 * implementation for each request and enqueues the calls.
 */
package com.cytevan.health.library.questionnaire.data.repository.remote;

import com.cytevan.health.base.data.ApiResponse;
import com.cytevan.health.library.questionnaire.data.PhysiqueDetailModel;
import com.cytevan.health.library.questionnaire.data.QuestionModel;
import com.cytevan.health.library.questionnaire.data.SaveAnswersArg;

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
 * 体质检测
 * <p/>
 */
public interface QuestionnaireApi {

    /**
     * 体质测试问卷题目
     */
    @GET("dtea-business-service/test/questions")
    Call<ApiResponse<List<QuestionModel>>> fetchQuestions(@Query("paperId") int paperId);

    /**
     * 提交体质测试答案
     */
    @Headers("Content-Type:application/json;charset=utf-8")
    @POST("dtea-business-service/test/answers")
    Call<ApiResponse<PhysiqueDetailModel>> submitAnswers(@Body SaveAnswersArg arg);

    /**
     * 当前用户测试记录
     */
    @GET("dtea-business-service/test/user/record")
    Call<ApiResponse<List<PhysiqueDetailModel>>> fetchUserRecords(@QueryMap Map<String, String> options);

    /**
     * 不完善选项对应的完善后回传的体质信息
     */
    @GET("dtea-business-service/physique/questions/ignore")
    Call<ApiResponse<PhysiqueDetailModel>> fetchIgnoredQuestions();

    /**
     * Takes no parameters; its list is what loadRecallQuestions hands on to callers.
     */
    @GET("dtea-business-service/physique/questions/recall")
    Call<ApiResponse<List<QuestionModel>>> fetchRecallQuestions();

    /**
     * QuestionnaireRemoteSource always passes 1 as type.
     */
    @GET("dtea-business-service/test/physiques")
    Call<ApiResponse<List<PhysiqueDetailModel>>> fetchPhysiques(@Query("type") int type);

    /**
     * 绑定检验报告和体质测试结果
     */
    @GET("dtea-business-service/physique/user/relation/{examId}")
    Call<ApiResponse> fetchRelation(@Path("examId") int examId, @Query("physiqueId") int physiqueId);

    /**
     * 删除测试记录
     */
    @DELETE("dtea-business-service/test/user/record")
    Call<ApiResponse> deleteRecord(@Query("examId") int examId);

    /**
     * The count arrives boxed in the envelope's data field and is passed on without unboxing.
     */
    @GET("dtea-business-service/physique/user/num")
    Call<ApiResponse<Integer>> fetchAnswerCount();
}
