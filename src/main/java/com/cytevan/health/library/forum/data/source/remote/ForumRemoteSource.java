/*
 * Runs the forum requests over the network and turns each HTTP result into a callback. Every
 * method builds a Retrofit client from ForumManager for the given Context, creates the matching
 * ForumApi call and enqueues it asynchronously. When a response arrives, its ApiResponse body
 * decides the outcome: code 1 means success, any other code goes to onFailed with the server's
 * code and message, and an empty body goes to onFailed with -1. Transport-level failures that
 * BaseCallback reports through onFailure are passed on unchanged. The create and reply requests
 * construct BaseCallback with true, while report and delete requests pass false.
 */
package com.cytevan.health.library.forum.data.source.remote;

import android.content.Context;

import com.cytevan.health.base.BaseCallback;
import com.cytevan.health.base.data.ApiResponse;
import com.cytevan.health.library.forum.ForumManager;
import com.cytevan.health.library.forum.data.QuestionArg;
import com.cytevan.health.library.forum.data.QuestionModel2;
import com.cytevan.health.library.forum.data.ReplyModel;
import com.cytevan.health.library.forum.data.ReportArg;
import com.cytevan.health.library.forum.data.source.ForumApi;
import com.cytevan.health.library.forum.data.source.ForumDataSource;
import com.cytevan.health.library.forum.data.source.ReplyArg;

import retrofit2.Call;
import retrofit2.Response;

public class ForumRemoteSource implements ForumDataSource {
    /**
     * Shared instance, created on the first call to getInstance.
     */
    private static ForumRemoteSource instance;

    public static ForumRemoteSource getInstance() {
        if (instance == null) {
            instance = new ForumRemoteSource();
        }
        return instance;
    }

    public void createQuestion(Context context, QuestionArg arg, final QuestionCallback callback) {
        // A new Retrofit client and ForumApi proxy are built for each request rather than kept
        // between calls.
        Call<ApiResponse<QuestionModel2>> call = ForumManager.getInstance().createRetrofit(context).create(ForumApi.class).createQuestion(arg);
        call.enqueue(new BaseCallback<ApiResponse<QuestionModel2>>(context, true) {
            @Override
            public void onResponse(Response<ApiResponse<QuestionModel2>> response) {
                ApiResponse<QuestionModel2> apiResponse = response.body();
                // For example, a body with code 1 passes its data to onSucceed. A body with code 3
                // calls onFailed with 3 and the server's message. A null body calls onFailed with
                // -1 and an empty message.
                if (apiResponse != null) {
                    if (apiResponse.code == 1) {
                        // The data may be null if the server sent code 1 without a payload; it is
                        // forwarded as it is.
                        callback.onSucceed(apiResponse.data);
                    } else {
                        callback.onFailed(apiResponse.code, apiResponse.msg);
                    }
                } else {
                    callback.onFailed(-1, "");
                }
            }

            @Override
            public void onFailure(int code, String msg) {
                // Failures raised by BaseCallback itself keep their own code and message.
                callback.onFailed(code, msg);
            }
        });
    }

    public void replyQuestion(Context context, int questionId, ReplyArg arg, final ReplyQuestionCallback callback) {
        // Same success and failure rules as createQuestion, reported through the reply-specific
        // callback methods.
        Call<ApiResponse<ReplyModel>> call = ForumManager.getInstance().createRetrofit(context).create(ForumApi.class).replyQuestion(questionId, arg);
        call.enqueue(new BaseCallback<ApiResponse<ReplyModel>>(context, true) {
            @Override
            public void onResponse(Response<ApiResponse<ReplyModel>> response) {
                ApiResponse<ReplyModel> apiResponse = response.body();
                if (apiResponse != null) {
                    if (apiResponse.code == 1) {
                        callback.onReplyQuestionSucceed(apiResponse.data);
                    } else {
                        callback.onReplyQuestionFailed(apiResponse.code, apiResponse.msg);
                    }
                } else {
                    callback.onReplyQuestionFailed(-1, "");
                }
            }

            @Override
            public void onFailure(int code, String msg) {
                callback.onReplyQuestionFailed(code, msg);
            }
        });
    }

    public void reportTarget(Context context, String type, int id, String reason,
                             final ReportCallback callback) {
        // The reason string becomes the JSON content field of a ReportArg body; type and id fill
        // the path.
        Call<ApiResponse> call = ForumManager.getInstance().createRetrofit(context).create(ForumApi.class).
                reportTarget(type, id, new ReportArg(reason));
        call.enqueue(new BaseCallback<ApiResponse>(context, false) {
            @Override
            public void onResponse(Response<ApiResponse> response) {
                ApiResponse apiResponse = response.body();
                if (apiResponse != null) {
                    // A success carries no payload here, so only the code is checked.
                    if (apiResponse.code == 1) {
                        callback.onSucceed();
                    } else {
                        callback.onFailed(apiResponse.code, apiResponse.msg);
                    }
                } else {
                    callback.onFailed(-1, "");
                }
            }

            @Override
            public void onFailure(int code, String msg) {
                callback.onFailed(code, msg);
            }
        });
    }

    public void deleteQuestion(Context context, int questionId, final DeleteQuestionCallback callback) {
        // questionId fills the {questionId} placeholder of the DELETE path.
        Call<ApiResponse> call = ForumManager.getInstance().createRetrofit(context).create(ForumApi.class).deleteQuestion(questionId);
        call.enqueue(new BaseCallback<ApiResponse>(context, false) {
            @Override
            public void onResponse(Response<ApiResponse> response) {
                ApiResponse apiResponse = response.body();
                if (apiResponse != null) {
                    if (apiResponse.code == 1) {
                        callback.onSucceed();
                    } else {
                        callback.onFailed(apiResponse.code, apiResponse.msg);
                    }
                } else {
                    callback.onFailed(-1, "");
                }
            }

            @Override
            public void onFailure(int code, String msg) {
                callback.onFailed(code, msg);
            }
        });
    }

    public void deleteAnswer(Context context, int answerId, final DeleteAnswerCallback callback) {
        // answerId fills the {answerId} placeholder of the DELETE path; the outcome rules match
        // deleteQuestion.
        Call<ApiResponse> call = ForumManager.getInstance().createRetrofit(context).create(ForumApi.class).deleteAnswer(answerId);
        call.enqueue(new BaseCallback<ApiResponse>(context, false) {
            @Override
            public void onResponse(Response<ApiResponse> response) {
                ApiResponse apiResponse = response.body();
                if (apiResponse != null) {
                    if (apiResponse.code == 1) {
                        callback.onSucceed();
                    } else {
                        callback.onFailed(apiResponse.code, apiResponse.msg);
                    }
                } else {
                    callback.onFailed(-1, "");
                }
            }

            @Override
            public void onFailure(int code, String msg) {
                callback.onFailed(code, msg);
            }
        });
    }
}
