/*
 * Declares the forum HTTP endpoints as a Retrofit interface. Each method builds a Call for one
 * POST or DELETE request, filling the path placeholders from the @Path arguments and sending the
 * @Body object as the request body. A Call sends nothing until it is enqueued; ForumRemoteSource
 * enqueues these calls and unwraps the ApiResponse envelope.
 */
package com.cytevan.health.library.forum.data.source;

import com.cytevan.health.base.data.ApiResponse;
import com.cytevan.health.library.forum.data.QuestionArg;
import com.cytevan.health.library.forum.data.QuestionModel2;
import com.cytevan.health.library.forum.data.ReplyModel;
import com.cytevan.health.library.forum.data.ReportArg;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.DELETE;
import retrofit2.http.POST;
import retrofit2.http.Path;

/**
 * Report and delete calls use the raw ApiResponse type, so only the code and message matter to
 * them. Create and reply calls name the data class expected inside the envelope.
 */
public interface ForumApi {
    /**
     * 创建问题接口
     */
    @POST("dtea-business-service/forum/question")
    Call<ApiResponse<QuestionModel2>> createQuestion(
            @Body QuestionArg arg
    );

    /**
     * 举报帖子接口
     *
     * @param targetType 举报类型
     * @param targetId   目标id
     */
    @POST("dtea-business-service/target/{type}/{id}/complain")
    Call<ApiResponse> reportTarget(
            @Path("type") String targetType,
            @Path("id") int targetId,
            @Body ReportArg arg);

    /**
     * 删除问题接口
     */
    @DELETE("dtea-business-service/forum/question/{questionId}")
    Call<ApiResponse> deleteQuestion(
            @Path("questionId") int questionId
    );

    /**
     * 删除回答接口
     */
    @DELETE("dtea-business-service/forum/answer/{answerId}")
    Call<ApiResponse> deleteAnswer(
            @Path("answerId") int answerId
    );

    /**
     * 回复问题接口
     */
    @POST("dtea-business-service/forum/question/{questionId}/answer")
    Call<ApiResponse<ReplyModel>> replyQuestion(
            @Path("questionId") int questionId,
            @Body ReplyArg arg
    );
}
