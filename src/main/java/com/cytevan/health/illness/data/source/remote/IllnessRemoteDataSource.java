/*
 * Carries out the illness data-source operations over HTTP through the IllnessService Retrofit
 * interface, with one shared instance from getInstance. Every network method follows the same
 * path: it gets the Retrofit object that IllnessApp supplies for the given context, creates the
 * service, builds a call and enqueues it with a BaseCallback subclass. When a response arrives
 * with a non-null body, the body's data field goes to the caller's success method. On failure, the
 * error code and message go to the caller's error method. The object keeps no per-request state,
 * so separate requests do not affect one another.
 */
package com.cytevan.health.illness.data.source.remote;

import android.content.Context;

import com.cytevan.health.base.BaseCallback;
import com.cytevan.health.base.data.ApiResponse;
import com.cytevan.health.base.data.CursorQuery;
import com.cytevan.health.illness.base.IllnessApp;
import com.cytevan.health.illness.data.IllnessCategoryModel;
import com.cytevan.health.illness.data.IllnessDetailModel;
import com.cytevan.health.illness.data.IllnessHistoryModel;
import com.cytevan.health.illness.data.IllnessModel;
import com.cytevan.health.illness.data.IllnessQuestionModel;
import com.cytevan.health.illness.data.IllnessReportModel;
import com.cytevan.health.illness.data.SaveIllnessAnswersArg;
import com.cytevan.health.illness.data.source.IllnessDataSource;

import java.util.List;

import retrofit2.Call;
import retrofit2.Response;

/**
 * 远程数据源
 */
public class IllnessRemoteDataSource implements IllnessDataSource {

    private static final String TAG = "IllnessRemoteDataSource";
    private static IllnessRemoteDataSource INSTANCE;

    /**
     * Creates the single instance on the first call and returns that same object on every later
     * call.
     */
    public static IllnessRemoteDataSource getInstance() {
        if (INSTANCE == null) {
            INSTANCE = new IllnessRemoteDataSource();
        }
        return INSTANCE;
    }

    /**
     * Private so that getInstance is the only way to get an instance.
     */
    private IllnessRemoteDataSource() {
        // Prevent instantiation
    }

    @Override
    public void getIllnessCategories(Context context, final GetIllnessCategoriesCallback callback) {

        // Retrofit's create is called on every request instead of being kept in a field, so each
        // request uses whatever Retrofit object IllnessApp returns for this context at that
        // moment.
        IllnessService illnessService = IllnessApp.getInstance()
                .getRetrofit(context)
                .create(IllnessService.class);

        Call<ApiResponse<List<IllnessCategoryModel>>> call = illnessService.getIllnessCategories();

        // enqueue returns at once and the result arrives later through the overridden onResponse
        // or onFailure. BaseCallback is given the context it needs.
        call.enqueue(new BaseCallback<ApiResponse<List<IllnessCategoryModel>>>(context) {
            @Override
            public void onResponse(Response<ApiResponse<List<IllnessCategoryModel>>> response) {
                ApiResponse<List<IllnessCategoryModel>> responseBody = response.body();
                // If the body is null, neither callback method runs. A null data field inside a
                // non-null body is passed on unchanged.
                if (responseBody != null) {
                    List<IllnessCategoryModel> illnessCategories = responseBody.data;
                    callback.onCategoriesLoaded(illnessCategories);
                }
            }

            @Override
            public void onFailure(int errorCode, String errorMessage) {
                // Forwards the code and message exactly as BaseCallback reports them, with no
                // translation.
                callback.onDataNotAvailable(errorCode, errorMessage);
            }

        });
    }

    @Override
    public void getIllnessesByCategory(Context context, int departmentId, final LoadIllnessesCallback callback) {

        IllnessService illnessService = IllnessApp.getInstance()
                .getRetrofit(context)
                .create(IllnessService.class);

        // The id becomes a path segment. For example, departmentId 3 requests
        // dtea-business-service/illness/3.
        Call<ApiResponse<List<IllnessModel>>>  call = illnessService.getIllnessesByCategory(departmentId);

        call.enqueue(new BaseCallback<ApiResponse<List<IllnessModel>>>(context) {

            @Override
            public void onResponse(Response<ApiResponse<List<IllnessModel>>> response) {
                ApiResponse<List<IllnessModel>> apiResponse = response.body();
                if (apiResponse != null) {
                    List<IllnessModel> illnesses = apiResponse.data;
                    // Hot, category and search results all go to onIllnessesLoaded, so a caller
                    // that shares one LoadIllnessesCallback cannot tell which request produced a
                    // given list.
                    callback.onIllnessesLoaded(illnesses);
                }
            }

            @Override
            public void onFailure(int errorCode, String errorMessage) {
                callback.onDataNotAvailable(errorCode, errorMessage);
            }
        });
    }

    @Override
    public void getHotIllnesses(Context context, final LoadIllnessesCallback callback) {
        IllnessService illnessService = IllnessApp.getInstance()
                .getRetrofit(context)
                .create(IllnessService.class);

        // Takes no parameters; the service requests the fixed illness/hot path.
        Call<ApiResponse<List<IllnessModel>>>  call = illnessService.getHotIllnesses();

        call.enqueue(new BaseCallback<ApiResponse<List<IllnessModel>>>(context) {

            @Override
            public void onResponse(Response<ApiResponse<List<IllnessModel>>> response) {
                ApiResponse<List<IllnessModel>> apiResponse = response.body();
                if (apiResponse != null) {
                    List<IllnessModel> illnesses = apiResponse.data;
                    callback.onIllnessesLoaded(illnesses);
                }
            }

            @Override
            public void onFailure(int errorCode, String errorMessage) {
                callback.onDataNotAvailable(errorCode, errorMessage);
            }
        });
    }

    @Override
    public void searchIllnessesByName(Context context, String keyName, final LoadIllnessesCallback callback) {
        IllnessService illnessService = IllnessApp.getInstance()
                .getRetrofit(context)
                .create(IllnessService.class);

        // keyName is sent as a query parameter. For example, "cold" requests
        // illness/search?keyName=cold.
        Call<ApiResponse<List<IllnessModel>>>  call = illnessService.searchIllnessesByName(keyName);

        call.enqueue(new BaseCallback<ApiResponse<List<IllnessModel>>>(context) {

            @Override
            public void onResponse(Response<ApiResponse<List<IllnessModel>>> response) {
                ApiResponse<List<IllnessModel>> apiResponse = response.body();
                if (apiResponse != null) {
                    List<IllnessModel> illnesses = apiResponse.data;
                    callback.onIllnessesLoaded(illnesses);
                }
            }

            @Override
            public void onFailure(int errorCode, String errorMessage) {
                callback.onDataNotAvailable(errorCode, errorMessage);
            }
        });
    }

    @Override
    public void loadQuestionsByIllnessId(Context context, int illnessId, final LoadQuestionsByIllnessIdCallback callback) {
        IllnessService illnessService = IllnessApp.getInstance()
                .getRetrofit(context)
                .create(IllnessService.class);
        // illnessId fills the path. For example, 12 requests illness/question/12.
        Call<ApiResponse<List<IllnessQuestionModel>>> call = illnessService.loadQuestionsByIllnessId(illnessId);

        call.enqueue(new BaseCallback<ApiResponse<List<IllnessQuestionModel>>>(context) {

            @Override
            public void onResponse(Response<ApiResponse<List<IllnessQuestionModel>>> response) {
                ApiResponse<List<IllnessQuestionModel>> responseBody = response.body();
                if (responseBody != null) {
                    List<IllnessQuestionModel> illnessQuestionModels = responseBody.data;
                    callback.onQuestionsLoaded(illnessQuestionModels);
                }
            }

            @Override
            public void onFailure(int errorCode, String errorMessage) {
                callback.onDataNotAvailable(errorCode, errorMessage);
            }
        });
    }

    @Override
    public void saveIllnessAnswers(Context context, SaveIllnessAnswersArg saveIllnessAnswersArg, final SaveIllnessAnswersCallback callback) {
        IllnessService illnessService = IllnessApp.getInstance()
                .getRetrofit(context)
                .create(IllnessService.class);
        // The argument object is posted as the request body, with the JSON content type that the
        // service declares. The reply is a list of report models, not a simple acknowledgement.
        Call<ApiResponse<List<IllnessReportModel>>> call = illnessService.saveIllnessAnswers(saveIllnessAnswersArg);

        call.enqueue(new BaseCallback<ApiResponse<List<IllnessReportModel>>>(context) {

            @Override
            public void onResponse(Response<ApiResponse<List<IllnessReportModel>>> response) {
                ApiResponse<List<IllnessReportModel>> responseBody = response.body();
                if (responseBody != null) {
                    List<IllnessReportModel> reportModels = responseBody.data;
                    // The reports that come back from the save are handed over directly, so no
                    // separate report fetch is needed after answers are submitted.
                    callback.onIllnessReportLoaded(reportModels);
                }
            }

            @Override
            public void onFailure(int errorCode, String errorMessage) {
                callback.onDataNotAvailable(errorCode, errorMessage);
            }
        });
    }

    @Override
    public void getIllnessReportByExamId(Context context, int examId, final GetIllnessReportCallback callback) {
        IllnessService illnessService = IllnessApp.getInstance()
                .getRetrofit(context)
                .create(IllnessService.class);
        // Requests illness/record/others/{examId}. For example, examId 5 requests
        // illness/record/others/5.
        Call<ApiResponse<List<IllnessReportModel>>> call = illnessService.getIllnessReportByExamId(examId);

        call.enqueue(new BaseCallback<ApiResponse<List<IllnessReportModel>>>(context) {

            @Override
            public void onResponse(Response<ApiResponse<List<IllnessReportModel>>> response) {
                ApiResponse<List<IllnessReportModel>> responseBody = response.body();
                if (responseBody != null) {
                    List<IllnessReportModel> reportList = responseBody.data;
                    // Success goes to onIllnessReportSuccess. Failure still uses the shared
                    // onDataNotAvailable.
                    callback.onIllnessReportSuccess(reportList);
                }
            }

            @Override
            public void onFailure(int errorCode, String errorMessage) {
                callback.onDataNotAvailable(errorCode, errorMessage);
            }
        });
    }

    @Override
    public void loadIllnessHistory(Context context, CursorQuery cursorQuery, final LoadIllnessHistoryCallback callback) {
        IllnessService illnessService = IllnessApp.getInstance()
                .getRetrofit(context)
                .create(IllnessService.class);
        // cursorQuery is dereferenced directly, so it must not be null. Each entry of its map
        // becomes one query parameter on illness/record.
        Call<ApiResponse<List<IllnessHistoryModel>>> call = illnessService.getIllnessHistory(cursorQuery.toMap());

        call.enqueue(new BaseCallback<ApiResponse<List<IllnessHistoryModel>>>(context) {

            @Override
            public void onResponse(Response<ApiResponse<List<IllnessHistoryModel>>> response) {
                ApiResponse<List<IllnessHistoryModel>> responseBody = response.body();
                if (responseBody != null) {
                    List<IllnessHistoryModel> history = responseBody.data;
                    callback.onIllnessHistoryLoaded(history);
                }
            }

            @Override
            public void onFailure(int errorCode, String errorMessage) {
                callback.onDataNotAvailable(errorCode, errorMessage);
            }
        });
    }

    @Override
    public void getIllnessDetailData(Context context, int symptomId, final GetIllnessDetailModelCallback callback) {
        IllnessService illnessService = IllnessApp.getInstance()
                .getRetrofit(context)
                .create(IllnessService.class);
        // symptomId fills the path, for example 8 requests illness/symptom/detail/8. Unlike the
        // list loaders, this reply is a single model rather than a list.
        Call<ApiResponse<IllnessDetailModel>> call = illnessService.getIllnessDetailData(symptomId);

        call.enqueue(new BaseCallback<ApiResponse<IllnessDetailModel>>(context) {

            @Override
            public void onResponse(Response<ApiResponse<IllnessDetailModel>> response) {
                ApiResponse<IllnessDetailModel> responseBody = response.body();
                if (responseBody != null) {
                    IllnessDetailModel detailModel = responseBody.data;
                    callback.onIllnessDetailSuccess(detailModel);
                }
            }

            @Override
            public void onFailure(int errorCode, String errorMessage) {
                // Failure goes to onIllnessDetailFailed, a method of this callback type, rather
                // than onDataNotAvailable.
                callback.onIllnessDetailFailed(errorCode, errorMessage);
            }
        });
    }

    @Override
    public void deleteIllnessRecord(Context context, int examId, final DeleteIllnessRecordCallback callback) {
        IllnessService illnessService = IllnessApp.getInstance()
                .getRetrofit(context)
                .create(IllnessService.class);
        // The raw ApiResponse type is used because no payload is read. The request is an HTTP
        // DELETE on illness/record/{examId}.
        Call<ApiResponse> call = illnessService.deleteIllnessRecord(examId);
        call.enqueue(new BaseCallback<ApiResponse>(context) {

            @Override
            public void onResponse(Response<ApiResponse> response) {
                ApiResponse responseBody = response.body();
                // Any non-null body counts as success. Its contents are not checked.
                if (responseBody != null) {
                    callback.onDeleteSuccess();
                }
            }

            @Override
            public void onFailure(int errorCode, String errorMessage) {
                // Failure is reported through onDeleteFailed, which carries the same code and
                // message as the other error paths.
                callback.onDeleteFailed(errorCode, errorMessage);
            }
        });
    }

    @Override
    public void loadSearchTrackHistory(Context context, LoadIllnessesCallback callback) {

    }

    @Override
    public void saveSearchTrack(Context context, IllnessModel illnessModel, SaveIllnessSearchTrackCallback callback) {

    }

    @Override
    public void clearSearchTrackHistory(Context context, ClearIllnessSearchTrackCallback callback) {

    }
}
