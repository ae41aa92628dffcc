/*
 * Runs each questionnaire request against the server. Every method builds a QuestionnaireApi from
 * the Retrofit that QuestionnaireManager provides for the given context, enqueues the call
 * asynchronously, and answers through a BaseCallback subclass. In onResponse the ApiResponse
 * envelope in the body is unpacked, usually by taking its data field, and passed to the caller's
 * callback. onFailure relays the code and message that BaseCallback supplies. The class holds only
 * its lazily created singleton, so requests share no state and may run in any order.
 */
package com.cytevan.health.library.questionnaire.data.repository.remote;

import android.content.Context;

import com.cytevan.health.base.BaseCallback;
import com.cytevan.health.base.data.ApiResponse;
import com.cytevan.health.base.data.PageQuery;
import com.cytevan.health.library.questionnaire.QuestionnaireManager;
import com.cytevan.health.library.questionnaire.data.PhysiqueDetailModel;
import com.cytevan.health.library.questionnaire.data.QuestionModel;
import com.cytevan.health.library.questionnaire.data.SaveAnswersArg;
import com.cytevan.health.library.questionnaire.data.repository.QuestionnaireCallbacks;

import java.util.List;

import retrofit2.Response;

/**
 * 网络数据
 * <p/>
 */
@SuppressWarnings("ConstantConditions")
public class QuestionnaireRemoteSource implements QuestionnaireCallbacks {

    /**
     * Set on the first getInstance call and returned from then on.
     */
    private static QuestionnaireRemoteSource instance;

    public static QuestionnaireRemoteSource getInstance() {
        if (instance == null) {
            instance = new QuestionnaireRemoteSource();
        }
        return instance;
    }

    public void loadQuestions(final Context context, int paperId, final QuestionListCallback callback) {
        // A new API proxy is created on every request rather than cached; each method here repeats
        // this step.
        QuestionnaireApi api = QuestionnaireManager.getInstance().getRetrofit(context).create(QuestionnaireApi.class);
        api.fetchQuestions(paperId).enqueue(new BaseCallback<ApiResponse<List<QuestionModel>>>(context) {
            @Override
            public void onResponse(Response<ApiResponse<List<QuestionModel>>> response) {
                // Only the envelope's data field is handed on; its code and any message are not
                // passed to the callback.
                ApiResponse<List<QuestionModel>> apiResponse = response.body();
                if (apiResponse != null) {
                    List<QuestionModel> questionModels = apiResponse.data;
                    callback.onSuccess(questionModels);
                }
            }

            @Override
            public void onFailure(int code, String message) {
                callback.onFailure(code, message);
            }
        });
    }

    /**
     * answersParam is sent as the request body, which the endpoint's Content-Type header declares
     * as JSON.
     */
    public void saveAnswers(final Context context, SaveAnswersArg answersParam, final SaveCallback callback) {
        QuestionnaireApi api = QuestionnaireManager.getInstance().getRetrofit(context).create(QuestionnaireApi.class);
        api.submitAnswers(answersParam).enqueue(new BaseCallback<ApiResponse<PhysiqueDetailModel>>(context) {
            @Override
            public void onResponse(Response<ApiResponse<PhysiqueDetailModel>> response) {
                ApiResponse<PhysiqueDetailModel> apiResponse = response.body();
                if (apiResponse != null) {
                    // The flag comes from the envelope's code, not the HTTP status. A code of
                    // 12001 gives true and any other code gives false, and onSuccess runs in both
                    // cases with the returned data.
                    boolean isPerfection = 12001 == apiResponse.code;
                    PhysiqueDetailModel resultModel = apiResponse.data;
                    callback.onSuccess(isPerfection, resultModel);
                }
            }

            @Override
            public void onFailure(int code, String message) {
                callback.onFailure(code, message);
            }
        });
    }

    /**
     * page must not be null, since toMap is called on it before the request is built.
     */
    public void loadRecords(final Context context, PageQuery page, final PhysiqueListCallback callback) {
        QuestionnaireApi api = QuestionnaireManager.getInstance().getRetrofit(context).create(QuestionnaireApi.class);
        // This is the only request here that builds its BaseCallback with a second argument,
        // false; the PageQuery is flattened by toMap into the query map.
        api.fetchUserRecords(page.toMap()).enqueue(new BaseCallback<ApiResponse<List<PhysiqueDetailModel>>>(context, false) {
            @Override
            public void onResponse(Response<ApiResponse<List<PhysiqueDetailModel>>> response) {
                ApiResponse<List<PhysiqueDetailModel>> apiResponse = response.body();
                if (apiResponse != null) {
                    List<PhysiqueDetailModel> physiques = apiResponse.data;
                    callback.onSuccess(physiques);
                }
            }

            @Override
            public void onFailure(int code, String message) {
                callback.onFailure(code, message);
            }
        });
    }

    public void loadPhysiqueDetail(final Context context, final DetailCallback callback) {
        QuestionnaireApi api = QuestionnaireManager.getInstance().getRetrofit(context).create(QuestionnaireApi.class);
        // Despite the method name, the detail comes from the ignored-questions endpoint, which
        // returns a single PhysiqueDetailModel.
        api.fetchIgnoredQuestions().enqueue(new BaseCallback<ApiResponse<PhysiqueDetailModel>>(context) {
            @Override
            public void onResponse(Response<ApiResponse<PhysiqueDetailModel>> response) {
                ApiResponse<PhysiqueDetailModel> apiResponse = response.body();
                if (apiResponse != null) {
                    PhysiqueDetailModel physiqueDetail = apiResponse.data;
                    callback.onSuccess(physiqueDetail);
                }
            }

            @Override
            public void onFailure(int code, String message) {
                callback.onFailure(code, message);
            }
        });
    }

    /**
     * Same flow as loadQuestions but with no paper id; the recall endpoint takes no parameters.
     */
    public void loadRecallQuestions(final Context context, final QuestionListCallback callback) {
        QuestionnaireApi api = QuestionnaireManager.getInstance().getRetrofit(context).create(QuestionnaireApi.class);
        api.fetchRecallQuestions().enqueue(new BaseCallback<ApiResponse<List<QuestionModel>>>(context) {
            @Override
            public void onResponse(Response<ApiResponse<List<QuestionModel>>> response) {
                ApiResponse<List<QuestionModel>> apiResponse = response.body();
                if (apiResponse != null) {
                    List<QuestionModel> questions = apiResponse.data;
                    callback.onSuccess(questions);
                }
            }

            @Override
            public void onFailure(int code, String message) {
                callback.onFailure(code, message);
            }
        });
    }

    /**
     * examId goes into the URL path and physiqueId into the query string of a GET request.
     */
    public void bindRelation(Context context, int examId, int physiqueId, final RelationCallback callback) {
        QuestionnaireApi api = QuestionnaireManager.getInstance().getRetrofit(context).create(QuestionnaireApi.class);
        api.fetchRelation(examId, physiqueId).enqueue(new BaseCallback<ApiResponse>(context) {
            @Override
            public void onResponse(Response<ApiResponse> response) {
                // The body is not inspected, so any response that reaches onResponse counts as a
                // successful binding.
                callback.onSuccess();
            }

            @Override
            public void onFailure(int code, String message) {
                callback.onFailure(code, message);
            }
        });
    }

    public void loadPhysiques(Context context, final PhysiqueListCallback callback) {
        QuestionnaireApi api = QuestionnaireManager.getInstance().getRetrofit(context).create(QuestionnaireApi.class);
        // The physique type is fixed at 1; the result list is relayed from the envelope's data
        // field.
        api.fetchPhysiques(1).enqueue(new BaseCallback<ApiResponse<List<PhysiqueDetailModel>>>(context) {
            @Override
            public void onResponse(Response<ApiResponse<List<PhysiqueDetailModel>>> response) {
                ApiResponse<List<PhysiqueDetailModel>> apiResponse = response.body();
                if (apiResponse != null) {
                    List<PhysiqueDetailModel> recommendations = apiResponse.data;
                    callback.onSuccess(recommendations);
                }
            }

            @Override
            public void onFailure(int code, String message) {
                callback.onFailure(code, message);
            }
        });
    }

    /**
     * examId selects the record to delete through the examId query parameter.
     */
    public void deleteRecord(Context context, int examId, final ActionCallback callback) {
        QuestionnaireApi api = QuestionnaireManager.getInstance().getRetrofit(context).create(QuestionnaireApi.class);
        api.deleteRecord(examId).enqueue(new BaseCallback<ApiResponse>(context) {
            @Override
            public void onResponse(Response<ApiResponse> response) {
                // The envelope carries no typed data for a delete, so a non-null body alone is
                // taken as success.
                ApiResponse apiResponse = response.body();
                if (apiResponse != null) {
                    callback.onSuccess();
                }
            }

            @Override
            public void onFailure(int code, String message) {
                callback.onFailure(code, message);
            }
        });
    }

    public void loadAnswerCount(Context context, final CountCallback callback) {
        QuestionnaireApi api = QuestionnaireManager.getInstance().getRetrofit(context).create(QuestionnaireApi.class);
        api.fetchAnswerCount().enqueue(new BaseCallback<ApiResponse<Integer>>(context) {
            @Override
            public void onResponse(Response<ApiResponse<Integer>> response) {
                ApiResponse<Integer> apiResponse = response.body();
                // The boxed Integer from data is passed on as is; nothing here unboxes it.
                if (apiResponse != null) {
                    callback.onSuccess(apiResponse.data);
                } else {
                    // Alone among these methods, a response without a body is reported through
                    // onFailure, here with code -1.
                    callback.onFailure(-1, "");
                }
            }

            @Override
            public void onFailure(int code, String message) {
                callback.onFailure(code, message);
            }
        });
    }
}
