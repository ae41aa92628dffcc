/*
 * Sends the fitness plan requests declared in FitnessApi over Retrofit and turns each reply into a
 * call on a typed callback. A single shared instance holds no state. Every method builds the
 * service from FitnessHttpManager's Retrofit for the given Context and queues the call, so it
 * returns at once and the result arrives later through ApiCallback. The success and error handling
 * is the same in every method; they differ only in endpoint, HTTP verb, callback type and whether
 * the reply's data is read.
 */
package com.cytevan.health.library.fitness.data.source.remote;

import android.content.Context;

import com.cytevan.health.base.ApiCallback;
import com.cytevan.health.base.data.ApiResponse;
import com.cytevan.health.base.data.CursorQuery;
import com.cytevan.health.library.fitness.FitnessHttpManager;
import com.cytevan.health.library.fitness.data.FitnessCourseModel;
import com.cytevan.health.library.fitness.data.FitnessDetailModel;
import com.cytevan.health.library.fitness.data.FitnessPlanModel;
import com.cytevan.health.library.fitness.data.FitnessProgressModel;
import com.cytevan.health.library.fitness.data.FitnessReportModel;
import com.cytevan.health.library.fitness.data.FitnessSignRequest;
import com.cytevan.health.library.fitness.data.FitnessSymptomModel;
import com.cytevan.health.library.fitness.data.FitnessTagModel;
import com.cytevan.health.library.fitness.data.source.FitnessDataSource;
import com.cytevan.health.library.fitness.data.source.FitnessSignResultModel;

import java.util.List;

import retrofit2.Response;

/**
 * Fitness 网络请求实现类
 */

public class RemoteFitnessDataSource implements FitnessDataSource {

    /**
     * Created lazily by getInstance; the class has no other fields, so sharing one instance
     * carries no per-request state between callers.
     */
    private static RemoteFitnessDataSource instance;

    /**
     * 默认构造方法
     */
    private RemoteFitnessDataSource() {
    }

    /**
     * 返回单例对象
     * @return {@link RemoteFitnessDataSource}.
     */
    public static RemoteFitnessDataSource getInstance() {
        if (instance == null) {
            instance = new RemoteFitnessDataSource();
        }
        return instance;
    }

    /**
     * 获取症状列表请求
     * @param context  上下文
     * @param query    查询字段对象
     * @param callback 问题结果回调
     */
    public void fetchSymptoms(Context context, CursorQuery query, final CourseListCallback callback) {
        // Every method in this class follows one contract. A body with code 1 is success, and its
        // data goes to the success callback unchanged, even when null. Any other code forwards the
        // server's code and msg to onError. A missing body, a non-200 reply and transport
        // failures forward ApiCallback's errorCode and msg. query must be non-null, because
        // toMap() is called on it before the request is queued; its entries become URL query
        // parameters.
        FitnessHttpManager.getInstance()
            .getRetrofit(context)
            .create(FitnessApi.class)
            .getSymptoms(query.toMap())
            .enqueue(new ApiCallback<ApiResponse<List<FitnessCourseModel>>>(context, false) {
                // Runs once the reply arrives; body() holds the parsed ApiResponse, whose data is
                // typed as the list of courses.
                @Override
                public void onResponse(Response<ApiResponse<List<FitnessCourseModel>>> response) {
                    // ApiCallback passes only an HTTP 200 reply with a body here, so the -1 branch
                    // below is not reached; other replies go to onFailure.
                    ApiResponse<List<FitnessCourseModel>> apiResponse = response.body();
                    if (apiResponse != null) {
                        // Only code 1 counts as success; for example, a body with code 0 and a
                        // message goes to onError(0, msg), and no list is delivered.
                        if (1 == apiResponse.code) {
                            // An empty list also arrives here as success, so callers can tell an
                            // empty result from a failure only by which callback runs.
                            callback.onCoursesLoaded(apiResponse.data);
                        } else {
                            callback.onError(apiResponse.code, apiResponse.msg);
                        }
                    } else {
                        callback.onError(-1, "");
                    }
                }

                @Override
                public void onFailure(int errorCode, String msg) {
                    // ApiCallback's errorCode and msg are passed on as given; this class adds no
                    // mapping of its own.
                    callback.onError(errorCode, msg);
                }
            });
    }

    /**
     * 打卡请求
     * @param context  上下文
     * @param request  接口请求对象
     * @param callback 打卡结果回调
     */
    public void clockIn(Context context, FitnessSignRequest request, final SignInCallback callback) {
        // Posts the sign request object as the request body; the callback learns only success or
        // failure, because the reply's data is never read.
        FitnessHttpManager.getInstance()
            .getRetrofit(context)
            .create(FitnessApi.class)
            .clockIn(request)
            .enqueue(new ApiCallback<ApiResponse>(context, false) {
                @Override
                public void onResponse(Response<ApiResponse> response) {
                    // The raw ApiResponse type is used here, so data is untyped and ignored; only
                    // code and msg decide the outcome.
                    ApiResponse apiResponse = response.body();
                    if (apiResponse != null) {
                        if (1 == apiResponse.code) {
                            callback.onSuccess();
                        } else {
                            callback.onError(apiResponse.code, apiResponse.msg);
                        }
                    } else {
                        callback.onError(-1, "");
                    }
                }

                @Override
                public void onFailure(int errorCode, String msg) {
                    // This path passes on ApiCallback's own code rather than a server code, so
                    // callers may see codes here that a body never carries.
                    callback.onError(errorCode, msg);
                }
            });
    }

    /**
     * 提交用户选择标签请求
     * @param context    上下文
     * @param symptomId  症状ID
     * @param tagIdList  标签ID列表
     * @param callback   问题结果回调
     */
    public void postSymptomTags(Context context, int symptomId, List<Integer> tagIdList, final SymptomCallback callback) {
        // Posts tagIdList as the JSON body to the tags path of the given symptom; unlike every
        // other method here, it passes true as ApiCallback's second argument.
        FitnessHttpManager.getInstance()
            .getRetrofit(context)
            .create(FitnessApi.class)
            .postSymptomTags(symptomId, tagIdList)
            .enqueue(new ApiCallback<ApiResponse<FitnessSymptomModel>>(context, true) {
                @Override
                public void onResponse(Response<ApiResponse<FitnessSymptomModel>> response) {
                    ApiResponse<FitnessSymptomModel> apiResponse = response.body();
                    if (apiResponse != null) {
                        if (1 == apiResponse.code) {
                            // The returned symptom model is handed on whole; the same path with
                            // GET is used by fetchSymptomTags to read the tags before they are
                            // posted here.
                            callback.onSymptomLoaded(apiResponse.data);
                        } else {
                            callback.onError(apiResponse.code, apiResponse.msg);
                        }
                    } else {
                        callback.onError(-1, "");
                    }
                }

                @Override
                public void onFailure(int errorCode, String msg) {
                    callback.onError(errorCode, msg);
                }
            });
    }

    /**
     * 删除计划请求
     * @param context    上下文
     * @param userPlanId 用户计划ID
     * @param callback   删除结果回调
     */
    public void deleteFitnessRecord(Context context, int userPlanId, final CompleteCallback callback) {
        // Sends DELETE for the given plan id; as with clockIn, only the code decides success and
        // any reply data is dropped.
        FitnessHttpManager.getInstance()
            .getRetrofit(context)
            .create(FitnessApi.class)
            .deleteRecord(userPlanId)
            .enqueue(new ApiCallback<ApiResponse>(context, false) {
                @Override
                public void onResponse(Response<ApiResponse> response) {
                    ApiResponse apiResponse = response.body();
                    if (apiResponse != null) {
                        if (1 == apiResponse.code) {
                            // Success means the server reported code 1; this call changes nothing
                            // in the local database.
                            callback.onSuccess();
                        } else {
                            callback.onError(apiResponse.code, apiResponse.msg);
                        }
                    } else {
                        callback.onError(-1, "");
                    }
                }

                @Override
                public void onFailure(int errorCode, String msg) {
                    callback.onError(errorCode, msg);
                }
            });
    }

    /**
     * 获取计划详情请求
     * @param context    上下文
     * @param userPlanId 用户计划ID
     * @param callback   计划详情结果回调
     */
    public void fetchFitnessDetail(Context context, int userPlanId, final DetailCallback callback) {
        // Reads a plan's detail with GET on the record path; fetchRecordDetail posts to the same
        // path and reports through the same DetailCallback, so the callback alone does not show
        // which request produced the model.
        FitnessHttpManager.getInstance()
            .getRetrofit(context)
            .create(FitnessApi.class)
            .getRecordDetail(userPlanId)
            .enqueue(new ApiCallback<ApiResponse<FitnessDetailModel>>(context, false) {
                @Override
                public void onResponse(Response<ApiResponse<FitnessDetailModel>> response) {
                    ApiResponse<FitnessDetailModel> apiResponse = response.body();
                    if (apiResponse != null) {
                        if (1 == apiResponse.code) {
                            callback.onDetailLoaded(apiResponse.data);
                        } else {
                            callback.onError(apiResponse.code, apiResponse.msg);
                        }
                    } else {
                        callback.onError(-1, "");
                    }
                }

                @Override
                public void onFailure(int errorCode, String msg) {
                    callback.onError(errorCode, msg);
                }
            });
    }

    /**
     * 获取用户计划列表请求
     * @param context    上下文
     * @param handle     处理方式ID
     * @param query      查询字段对象
     * @param callback   计划列表查找结果回调
     */
    public void fetchFitnessRecords(Context context, int handle, CursorQuery query, final PlanListCallback callback) {
        // handle becomes a path segment and query's map becomes URL parameters; query must be
        // non-null, because toMap() is called before the request is queued.
        FitnessHttpManager.getInstance()
            .getRetrofit(context)
            .create(FitnessApi.class)
            .getUserRecords(handle, query.toMap())
            .enqueue(new ApiCallback<ApiResponse<List<FitnessPlanModel>>>(context, false) {
                @Override
                public void onResponse(Response<ApiResponse<List<FitnessPlanModel>>> response) {
                    ApiResponse<List<FitnessPlanModel>> apiResponse = response.body();
                    if (apiResponse != null) {
                        if (1 == apiResponse.code) {
                            // The plans are passed on as received; this method does not change
                            // query, so the caller builds the query for any later request itself.
                            callback.onPlansLoaded(apiResponse.data);
                        } else {
                            callback.onError(apiResponse.code, apiResponse.msg);
                        }
                    } else {
                        callback.onError(-1, "");
                    }
                }

                @Override
                public void onFailure(int errorCode, String msg) {
                    callback.onError(errorCode, msg);
                }
            });
    }

    /**
     * 计划报告请求
     * @param context    上下文
     * @param userPlanId 用户计划ID
     * @param callback   报告结果回调
     */
    public void fetchFitnessReport(Context context, int userPlanId, final ItemCallback callback) {
        // Fetches the report for one plan id; the generic ItemCallback receives the
        // FitnessReportModel through onItemLoaded.
        FitnessHttpManager.getInstance()
            .getRetrofit(context)
            .create(FitnessApi.class)
            .getRecordReport(userPlanId)
            .enqueue(new ApiCallback<ApiResponse<FitnessReportModel>>(context, false) {
                @Override
                public void onResponse(Response<ApiResponse<FitnessReportModel>> response) {
                    ApiResponse<FitnessReportModel> apiResponse = response.body();
                    if (apiResponse != null) {
                        if (1 == apiResponse.code) {
                            callback.onItemLoaded(apiResponse.data);
                        } else {
                            callback.onError(apiResponse.code, apiResponse.msg);
                        }
                    } else {
                        callback.onError(-1, "");
                    }
                }

                @Override
                public void onFailure(int errorCode, String msg) {
                    callback.onError(errorCode, msg);
                }
            });
    }

    /**
     * 计划对应症状的结果详情请求
     * @param context    上下文
     * @param userPlanId 用户计划ID
     * @param callback   症状结果回调
     */
    public void fetchSymptomResult(Context context, int userPlanId, final SymptomDetailCallback callback) {
        // GETs the symptom result linked to one plan; it yields the same FitnessSymptomModel type
        // as postSymptomTags, but through SymptomDetailCallback.
        FitnessHttpManager.getInstance()
            .getRetrofit(context)
            .create(FitnessApi.class)
            .getRecordResult(userPlanId)
            .enqueue(new ApiCallback<ApiResponse<FitnessSymptomModel>>(context, false) {
                @Override
                public void onResponse(Response<ApiResponse<FitnessSymptomModel>> response) {
                    ApiResponse<FitnessSymptomModel> apiResponse = response.body();
                    if (apiResponse != null) {
                        if (1 == apiResponse.code) {
                            callback.onSymptomDetailLoaded(apiResponse.data);
                        } else {
                            callback.onError(apiResponse.code, apiResponse.msg);
                        }
                    } else {
                        callback.onError(-1, "");
                    }
                }

                @Override
                public void onFailure(int errorCode, String msg) {
                    callback.onError(errorCode, msg);
                }
            });
    }

    /**
     * 相关计划对应症状标签请求
     * @param context    上下文
     * @param symptomId  症状ID
     * @param callback   标签结果回调
     */
    public void fetchSymptomTags(Context context, int symptomId, final TagListCallback callback) {
        // The id here is a symptom id, not a plan id; fetchRecordTags reports a plan's tags
        // through the same TagListCallback type, so a shared handler must know which request it
        // made.
        FitnessHttpManager.getInstance()
            .getRetrofit(context)
            .create(FitnessApi.class)
            .getSymptomTags(symptomId)
            .enqueue(new ApiCallback<ApiResponse<List<FitnessTagModel>>>(context, false) {
                @Override
                public void onResponse(Response<ApiResponse<List<FitnessTagModel>>> response) {
                    ApiResponse<List<FitnessTagModel>> apiResponse = response.body();
                    if (apiResponse != null) {
                        if (1 == apiResponse.code) {
                            // The tag list is delivered as received, with no filtering or sorting
                            // here.
                            callback.onTagsLoaded(apiResponse.data);
                        } else {
                            callback.onError(apiResponse.code, apiResponse.msg);
                        }
                    } else {
                        callback.onError(-1, "");
                    }
                }

                @Override
                public void onFailure(int errorCode, String msg) {
                    callback.onError(errorCode, msg);
                }
            });
    }

    /**
     * 计划打卡请求
     * @param context    上下文
     * @param userPlanId 用户计划ID
     * @param callback   打卡结果回调
     */
    public void signFitnessRecord(Context context, int userPlanId, final SignResultCallback callback) {
        // POSTs to the plan's sign path with no body; unlike clockIn, the reply's data is read and
        // delivered as a FitnessSignResultModel.
        FitnessHttpManager.getInstance()
            .getRetrofit(context)
            .create(FitnessApi.class)
            .signRecord(userPlanId)
            .enqueue(new ApiCallback<ApiResponse<FitnessSignResultModel>>(context, false) {
                @Override
                public void onResponse(Response<ApiResponse<FitnessSignResultModel>> response) {
                    ApiResponse<FitnessSignResultModel> apiResponse = response.body();
                    if (apiResponse != null) {
                        if (1 == apiResponse.code) {
                            callback.onSignResultLoaded(apiResponse.data);
                        } else {
                            callback.onError(apiResponse.code, apiResponse.msg);
                        }
                    } else {
                        callback.onError(-1, "");
                    }
                }

                @Override
                public void onFailure(int errorCode, String msg) {
                    callback.onError(errorCode, msg);
                }
            });
    }

    /**
     * 开始计划请求
     * @param context    上下文
     * @param userPlanId  用户计划ID
     * @param callback   计划详情结果回调
     */
    public void fetchRecordDetail(Context context, int userPlanId, final DetailCallback callback) {
        // This sends POST through createRecord, which the API declares as starting the plan,
        // rather than the GET used by fetchFitnessDetail; the detail the server returns goes to
        // onDetailLoaded.
        FitnessHttpManager.getInstance()
            .getRetrofit(context)
            .create(FitnessApi.class)
            .createRecord(userPlanId)
            .enqueue(new ApiCallback<ApiResponse<FitnessDetailModel>>(context, false) {
                @Override
                public void onResponse(Response<ApiResponse<FitnessDetailModel>> response) {
                    ApiResponse<FitnessDetailModel> apiResponse = response.body();
                    if (apiResponse != null) {
                        if (1 == apiResponse.code) {
                            // A code 1 reply means the server accepted the start; the returned
                            // detail is delivered exactly like a fetched one.
                            callback.onDetailLoaded(apiResponse.data);
                        } else {
                            callback.onError(apiResponse.code, apiResponse.msg);
                        }
                    } else {
                        callback.onError(-1, "");
                    }
                }

                @Override
                public void onFailure(int errorCode, String msg) {
                    callback.onError(errorCode, msg);
                }
            });
    }

    /**
     * 获取每日计划标签
     * @param context    上下文
     * @param userPlanId  用户计划ID
     * @param callback   标签结果回调
     */
    public void fetchRecordTags(Context context, int userPlanId, final TagListCallback callback) {
        // GETs the tags for a plan id; the path has no feedback segment, unlike the path
        // postFeedbackTags posts to.
        FitnessHttpManager.getInstance()
            .getRetrofit(context)
            .create(FitnessApi.class)
            .getRecordTags(userPlanId)
            .enqueue(new ApiCallback<ApiResponse<List<FitnessTagModel>>>(context, false) {
                @Override
                public void onResponse(Response<ApiResponse<List<FitnessTagModel>>> response) {
                    ApiResponse<List<FitnessTagModel>> apiResponse = response.body();
                    if (apiResponse != null) {
                        if (1 == apiResponse.code) {
                            callback.onTagsLoaded(apiResponse.data);
                        } else {
                            callback.onError(apiResponse.code, apiResponse.msg);
                        }
                    } else {
                        callback.onError(-1, "");
                    }
                }

                @Override
                public void onFailure(int errorCode, String msg) {
                    callback.onError(errorCode, msg);
                }
            });
    }

    /**
     * 提交每日计划标签
     * @param context    上下文
     * @param userPlanId  用户计划ID
     * @param tagIdList  标签ID列表
     * @param callback   进度结果回调
     */
    public void postFeedbackTags(Context context, int userPlanId, List<Integer> tagIdList, final ProgressCallback callback) {
        // Posts the chosen tag ids as the JSON body to the plan's feedback/tags path.
        FitnessHttpManager.getInstance()
            .getRetrofit(context)
            .create(FitnessApi.class)
            .postFeedbackTags(userPlanId, tagIdList)
            .enqueue(new ApiCallback<ApiResponse<FitnessProgressModel>>(context, false) {
                @Override
                public void onResponse(Response<ApiResponse<FitnessProgressModel>> response) {
                    ApiResponse<FitnessProgressModel> apiResponse = response.body();
                    if (apiResponse != null) {
                        if (1 == apiResponse.code) {
                            // On code 1 the progress model from the server is delivered; the
                            // submitted tag list is not kept here.
                            callback.onProgressLoaded(apiResponse.data);
                        } else {
                            callback.onError(apiResponse.code, apiResponse.msg);
                        }
                    } else {
                        callback.onError(-1, "");
                    }
                }

                @Override
                public void onFailure(int errorCode, String msg) {
                    // Failures that ApiCallback reports end here with its own code and msg, as in
                    // every other method of this class.
                    callback.onError(errorCode, msg);
                }
            });
    }
}
