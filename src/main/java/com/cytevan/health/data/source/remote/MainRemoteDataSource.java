/*
 * Fetches the main module's data from the server and hands each result to a callback supplied by
 * the caller. Every operation asks BaseApplication for the Retrofit instance tied to the given
 * context, creates a MainService proxy, builds the matching request from its arguments and
 * enqueues it with an anonymous BaseCallback, so the method returns before any response arrives.
 * Each onResponse turns the reply into one callback call. A missing body reports -1 with an empty
 * message, an envelope code of 1 reports success with its data, and any other code reports failure
 * with the server's code and message.
 */
package com.cytevan.health.data.source.remote;

import android.content.Context;

import com.cytevan.health.BaseApplication;
import com.cytevan.health.base.BaseCallback;
import com.cytevan.health.base.data.ApiResponse;
import com.cytevan.health.base.data.CursorQuery;
import com.cytevan.health.base.data.PageQuery;
import com.cytevan.health.data.APKUpdateModel;
import com.cytevan.health.data.ActivityIntroduceModel;
import com.cytevan.health.data.HotNewsModel;
import com.cytevan.health.data.PersonalTagModel;
import com.cytevan.health.data.PhysicalTagAnswerModel;
import com.cytevan.health.data.PhysicalTagQuestionModel;
import com.cytevan.health.data.SymptomTagModel;
import com.cytevan.health.data.TeaDoctorModel;
import com.cytevan.health.data.ToolsModel;
import com.cytevan.health.data.TopicDetailModel;
import com.cytevan.health.data.source.BonusModel;
import com.cytevan.health.data.source.MainDataSource;
import com.cytevan.health.tealibrary.data.TeaDetailModel;

import java.util.List;

import retrofit2.Response;

/**
 * function: 主模块数据远程接口实现类
 */
public class MainRemoteDataSource implements MainDataSource {

    /**
     * Single shared instance. It is null until the first getInstance call and is kept for the life
     * of the class after that.
     */
    private static MainRemoteDataSource INSTANCE;

    /**
     * Private so callers obtain the object only through getInstance.
     */
    private MainRemoteDataSource() {
    }

    /**
     * Builds the instance lazily on the first call and returns the same object afterwards. The
     * object keeps no per-request state, because every request captures its own context and
     * callback in the anonymous handler it enqueues.
     */
    public static MainRemoteDataSource getInstance() {
        if (INSTANCE == null) {
            INSTANCE = new MainRemoteDataSource();
        }
        return INSTANCE;
    }

    /**
     * Requests the installed-package version record with no parameters. BaseCallback is built here
     * with the context and false, as in every method down to getSymptomList.
     */
    @Override
    public void appUpgradeInfo(Context context, final AppUpgradeInfoCallback callback) {
        // The Retrofit object is fetched for the passed context on each call, and a fresh
        // MainService proxy is created from it, so this class caches no service instance.
        BaseApplication.getInstance().getRetrofit(context).create(MainService.class)
                .getAPKVersionsInfo()
                .enqueue(new BaseCallback<ApiResponse<APKUpdateModel>>(context, false) {
                    @Override
                    public void onResponse(Response<ApiResponse<APKUpdateModel>> response) {
                        // Retrofit's body() is null when no converted body exists, as for an
                        // unsuccessful HTTP status, so this check must come before any read of
                        // code, data or msg.
                        ApiResponse<APKUpdateModel> body = response.body();
                        if (body != null) {
                            // Only an envelope code of exactly 1 counts as success. For example,
                            // code 1 with a version record calls the success method with that
                            // record, while code 0 with message m calls the failure method with 0
                            // and m.
                            if (1 == body.code) {
                                // body.data is passed on without a null check, so a success
                                // envelope that lacks data delivers null to
                                // onAPkUpdateInfoSuccess.
                                callback.onAPkUpdateInfoSuccess(body.data);
                            } else {
                                callback.onAPKUpdateInfoFailed(body.code, body.msg);
                            }
                        } else {
                            // A null body is reported as code -1 with an empty message, so callers
                            // cannot tell it apart from a server that itself answered -1 with an
                            // empty message.
                            callback.onAPKUpdateInfoFailed(-1, "");
                        }
                    }

                    @Override
                    public void onFailure(int code, String err) {
                        // The code and message from BaseCallback's failure path go unchanged to
                        // the same failure method used for server-side error codes.
                        callback.onAPKUpdateInfoFailed(code, err);
                    }
                });
    }

    /**
     * Sends the cursor query's map as query parameters. The query must be non-null, because toMap
     * is called on it while the request is being built, and a null query throws
     * NullPointerException before anything is enqueued.
     */
    @Override
    public void getTeaDoctorHome(Context context, CursorQuery query, final TeaDoctorHomeCallback callback) {
        BaseApplication.getInstance().getRetrofit(context).create(MainService.class)
                .getDoctorHomeInfos(query.toMap())
                .enqueue(new BaseCallback<ApiResponse<List<TeaDoctorModel>>>(context, false) {
                    @Override
                    public void onResponse(Response<ApiResponse<List<TeaDoctorModel>>> response) {
                        ApiResponse<List<TeaDoctorModel>> result = response.body();
                        if (result != null) {
                            if (1 == result.code) {
                                // A success with an empty doctor list reaches
                                // onTeaDoctorInfoSuccess as that empty list, so handling the end
                                // of the cursor is left to the callback.
                                callback.onTeaDoctorInfoSuccess(result.data);
                            } else {
                                callback.onTeaDoctorInFailed(result.code, result.msg);
                            }
                        } else {
                            callback.onTeaDoctorInFailed(-1, "");
                        }
                    }

                    @Override
                    public void onFailure(int code, String err) {
                        callback.onTeaDoctorInFailed(code, err);
                    }
                });
    }

    /**
     * Loads the list of personal tags with no parameters. It shares GetPersonalTagsCallback and
     * its two methods with getPersonalTagHistory, so one callback object used for both cannot tell
     * which request answered.
     */
    @Override
    public void getPersonalTags(Context context, final GetPersonalTagsCallback callback) {
        BaseApplication.getInstance().getRetrofit(context).create(MainService.class)
                .getPersonalTags()
                .enqueue(new BaseCallback<ApiResponse<List<PersonalTagModel>>>(context, false) {
                    @Override
                    public void onResponse(Response<ApiResponse<List<PersonalTagModel>>> response) {
                        ApiResponse<List<PersonalTagModel>> result = response.body();
                        if (result != null) {
                            if (1 == result.code) {
                                callback.onGetTagsSuccess(result.data);
                            } else {
                                callback.onGetTagsFailed(result.code, result.msg);
                            }
                        } else {
                            callback.onGetTagsFailed(-1, "");
                        }
                    }

                    @Override
                    public void onFailure(int code, String err) {
                        callback.onGetTagsFailed(code, err);
                    }
                });
    }

    /**
     * Fetches a single PersonalTagModel rather than a list and reports it through
     * GetSelectedTagCallback under the same code-1 rule.
     */
    @Override
    public void getSelectedPersonalTag(Context context, final GetSelectedTagCallback callback) {
        BaseApplication.getInstance().getRetrofit(context).create(MainService.class)
                .getSelectedPersonalTag()
                .enqueue(new BaseCallback<ApiResponse<PersonalTagModel>>(context, false) {
                    @Override
                    public void onResponse(Response<ApiResponse<PersonalTagModel>> response) {
                        ApiResponse<PersonalTagModel> result = response.body();
                        if (result != null) {
                            if (1 == result.code) {
                                callback.onGetTagSuccess(result.data);
                            } else {
                                callback.onGetTagFailed(result.code, result.msg);
                            }
                        } else {
                            callback.onGetTagFailed(-1, "");
                        }
                    }

                    @Override
                    public void onFailure(int code, String err) {
                        callback.onGetTagFailed(code, err);
                    }
                });
    }

    /**
     * cardId and recordId fill the two path segments of the request. For example, 3 and 7 give
     * dtea-business-service/day/sign/3/7, resolved against the Retrofit base URL.
     */
    @Override
    public void getTeaByPersonalTag(Context context, int cardId, int recordId, final GetTeaCallback callback) {
        BaseApplication.getInstance().getRetrofit(context).create(MainService.class)
                .getTeaByPersonalTag(cardId, recordId)
                .enqueue(new BaseCallback<ApiResponse<TeaDetailModel>>(context, false) {
                    @Override
                    public void onResponse(Response<ApiResponse<TeaDetailModel>> response) {
                        ApiResponse<TeaDetailModel> result = response.body();
                        if (result != null) {
                            if (1 == result.code) {
                                callback.onGetTeaSuccess(result.data);
                            } else {
                                callback.onGetTeaFailed(result.code, result.msg);
                            }

                        } else {
                            callback.onGetTeaFailed(-1, "");
                        }
                    }

                    @Override
                    public void onFailure(int code, String err) {
                        callback.onGetTeaFailed(code, err);
                    }
                });
    }

    /**
     * POSTs type and cardId as path segments, so type 2 with cardId 5 goes to
     * dtea-business-service/day/share/2/5. The reply is a raw ApiResponse with no data type, so
     * success only signals completion and passes nothing on.
     */
    @Override
    public void saveSharePersonalTagStatus(Context context, int type, int cardId, final SaveShareTagCallback callback) {
        BaseApplication.getInstance().getRetrofit(context).create(MainService.class)
                .saveSharePersonalTagStatus(type, cardId)
                .enqueue(new BaseCallback<ApiResponse>(context, false) {
                    @Override
                    public void onResponse(Response<ApiResponse> response) {
                        ApiResponse result = response.body();
                        if (result != null) {
                            if (1 == result.code) {
                                callback.onSaveShareSuccess();
                            } else {
                                callback.onSaveShareFailed(result.code, result.msg);
                            }

                        } else {
                            callback.onSaveShareFailed(-1, "");
                        }
                    }

                    @Override
                    public void onFailure(int code, String err) {
                        callback.onSaveShareFailed(code, err);
                    }
                });
    }

    /**
     * The chance count arrives as a String and is forwarded unparsed, so any conversion to a
     * number is left to the callback.
     */
    @Override
    public void getPersonalTagChances(Context context, final GetTagChancesCallback callback) {
        BaseApplication.getInstance().getRetrofit(context).create(MainService.class)
                .getPersonalTagChances()
                .enqueue(new BaseCallback<ApiResponse<String>>(context, false) {
                    @Override
                    public void onResponse(Response<ApiResponse<String>> response) {
                        ApiResponse<String> result = response.body();
                        if (result != null) {
                            if (1 == result.code) {
                                callback.onGetChanceSuccess(result.data);
                            } else {
                                callback.onGetChanceFailed(result.code, result.msg);
                            }

                        } else {
                            callback.onGetChanceFailed(-1, "");
                        }
                    }

                    @Override
                    public void onFailure(int code, String err) {
                        callback.onGetChanceFailed(code, err);
                    }
                });
    }

    /**
     * Handles the reply exactly as getPersonalTags does, but sends the cursor query's map as query
     * parameters, so query must be non-null here too.
     */
    @Override
    public void getPersonalTagHistory(Context context, CursorQuery query, final GetPersonalTagsCallback callback) {
        BaseApplication.getInstance().getRetrofit(context).create(MainService.class)
                .getPersonalTagHistory(query.toMap())
                .enqueue(new BaseCallback<ApiResponse<List<PersonalTagModel>>>(context, false) {
                    @Override
                    public void onResponse(Response<ApiResponse<List<PersonalTagModel>>> response) {
                        ApiResponse<List<PersonalTagModel>> result = response.body();
                        if (result != null) {
                            if (1 == result.code) {
                                callback.onGetTagsSuccess(result.data);
                            } else {
                                callback.onGetTagsFailed(result.code, result.msg);
                            }
                        } else {
                            callback.onGetTagsFailed(-1, "");
                        }
                    }

                    @Override
                    public void onFailure(int code, String err) {
                        callback.onGetTagsFailed(code, err);
                    }
                });
    }

    /**
     * activityId is sent as the activityId query parameter. For example, 12 is appended as
     * activityId=12 to the activity-introduction path.
     */
    @Override
    public void getActivityIntroduceInfo(Context context, int activityId, final GetActivityIntroduceCallback callback) {
        BaseApplication.getInstance().getRetrofit(context).create(MainService.class)
                .getActivityIntroduceInfo(activityId)
                .enqueue(new BaseCallback<ApiResponse<ActivityIntroduceModel>>(context, false) {
                    @Override
                    public void onResponse(Response<ApiResponse<ActivityIntroduceModel>> response) {
                        ApiResponse<ActivityIntroduceModel> body = response.body();
                        if (body != null) {
                            if (1 == body.code) {
                                callback.onGetInfoSuccess(body.data);
                            } else {
                                callback.onGetInfoFailed(body.code, body.msg);
                            }
                        } else {
                            callback.onGetInfoFailed(-1, "");
                        }
                    }

                    @Override
                    public void onFailure(int code, String err) {
                        callback.onGetInfoFailed(code, err);
                    }
                });
    }

    /**
     * Takes no arguments beyond the context, and the prize details come back as a single
     * BonusModel.
     */
    @Override
    public void getBonusInfo(Context context, final GetBonusInfoCallback callback) {
        BaseApplication.getInstance().getRetrofit(context).create(MainService.class)
                .getBonusInfo()
                .enqueue(new BaseCallback<ApiResponse<BonusModel>>(context, false) {
                    @Override
                    public void onResponse(Response<ApiResponse<BonusModel>> response) {
                        ApiResponse<BonusModel> body = response.body();
                        if (body != null) {
                            if (1 == body.code) {
                                callback.onGetInfoSuccess(body.data);
                            } else {
                                callback.onGetInfoFailed(body.code, body.msg);
                            }
                        } else {
                            callback.onGetInfoFailed(-1, "");
                        }
                    }

                    @Override
                    public void onFailure(int code, String err) {
                        callback.onGetInfoFailed(code, err);
                    }
                });
    }

    /**
     * Loads the tool list. An empty list from the server reaches onGetToolsSuccess as it is, so
     * the empty state is handled by the callback.
     */
    @Override
    public void getTools(Context context, final GetToolsCallback callback) {
        BaseApplication.getInstance().getRetrofit(context).create(MainService.class)
                .getToolList()
                .enqueue(new BaseCallback<ApiResponse<List<ToolsModel>>>(context, false) {
                    @Override
                    public void onResponse(Response<ApiResponse<List<ToolsModel>>> response) {
                        ApiResponse<List<ToolsModel>> body = response.body();
                        if (body != null) {
                            if (1 == body.code) {
                                callback.onGetToolsSuccess(body.data);
                            } else {
                                callback.onGetToolsFailed(body.code, body.msg);
                            }
                        } else {
                            callback.onGetToolsFailed(-1, "");
                        }
                    }

                    @Override
                    public void onFailure(int code, String err) {
                        callback.onGetToolsFailed(code, err);
                    }
                });
    }

    /**
     * Requests the keyword list with no parameters and forwards it through the symptom-tag
     * callback methods under the same code-1 rule.
     */
    @Override
    public void getSymptomList(Context context, final GetSymptomTagsCallback callback) {
        BaseApplication.getInstance().getRetrofit(context).create(MainService.class)
                .getSymptomTags()
                .enqueue(new BaseCallback<ApiResponse<List<SymptomTagModel>>>(context, false) {
                    @Override
                    public void onResponse(Response<ApiResponse<List<SymptomTagModel>>> response) {
                        ApiResponse<List<SymptomTagModel>> body = response.body();
                        if (body != null) {
                            if (1 == body.code) {
                                callback.onGetSymptomTagsSuccess(body.data);
                            } else {
                                callback.onGetSymptomTagsFailed(body.code, body.msg);
                            }
                        } else {
                            callback.onGetSymptomTagsFailed(-1, "");
                        }
                    }

                    @Override
                    public void onFailure(int code, String err) {
                        callback.onGetSymptomTagsFailed(code, err);
                    }
                });
    }

    /**
     * From here to the end, BaseCallback is built with only the context, whereas every method
     * above also passes false. Whatever depends on that argument lives in BaseCallback.
     */
    @Override
    public void getHotNewsList(Context context, final GetHotNewsCallback callback) {
        BaseApplication.getInstance().getRetrofit(context).create(MainService.class)
                .getHotNewsList()
                .enqueue(new BaseCallback<ApiResponse<List<HotNewsModel>>>(context) {
                    @Override
                    public void onResponse(Response<ApiResponse<List<HotNewsModel>>> response) {
                        ApiResponse<List<HotNewsModel>> body = response.body();
                        if (body != null) {
                            if (1 == body.code) {
                                callback.onGetHotNewsSuccess(body.data);
                            } else {
                                callback.onGetHotNewsFailed(body.code, body.msg);
                            }
                        } else {
                            callback.onGetHotNewsFailed(-1, "");
                        }
                    }

                    @Override
                    public void onFailure(int code, String err) {
                        callback.onGetHotNewsFailed(code, err);
                    }
                });
    }

    /**
     * topicId becomes the last path segment, so 8 gives dtea-business-service/topic/8.
     */
    @Override
    public void getTopicDetail(Context context, int topicId, final GetTopicDetailCallback callback) {
        BaseApplication.getInstance().getRetrofit(context).create(MainService.class)
                .getTopicDetail(topicId)
                .enqueue(new BaseCallback<ApiResponse<TopicDetailModel>>(context) {
                    @Override
                    public void onResponse(Response<ApiResponse<TopicDetailModel>> response) {
                        ApiResponse<TopicDetailModel> body = response.body();
                        if (body != null) {
                            if (1 == body.code) {
                                callback.onGetTopicDetailSuccess(body.data);
                            } else {
                                callback.onGetTopicDetailFailed(body.code, body.msg);
                            }
                        } else {
                            callback.onGetTopicDetailFailed(-1, "");
                        }
                    }

                    @Override
                    public void onFailure(int code, String err) {
                        callback.onGetTopicDetailFailed(code, err);
                    }
                });
    }

    /**
     * Requests one PhysicalTagQuestionModel with no parameters. The success method on this
     * callback is named onGetPhysicalTagQuestionSucceed, so implementers must override that exact
     * name.
     */
    @Override
    public void getPhysicalTagQuestion(Context context, final GetPhysicalTagQuestionCallback callback) {
        BaseApplication.getInstance().getRetrofit(context).create(MainService.class)
                .getPhysicalTagQuestion()
                .enqueue(new BaseCallback<ApiResponse<PhysicalTagQuestionModel>>(context) {
                    @Override
                    public void onResponse(Response<ApiResponse<PhysicalTagQuestionModel>> response) {
                        ApiResponse<PhysicalTagQuestionModel> body = response.body();
                        if (body != null) {
                            if (1 == body.code) {
                                callback.onGetPhysicalTagQuestionSucceed(body.data);
                            } else {
                                callback.onGetPhysicalTagQuestionFailed(body.code, body.msg);
                            }
                        } else {
                            callback.onGetPhysicalTagQuestionFailed(-1, "");
                        }
                    }

                    @Override
                    public void onFailure(int code, String err) {
                        callback.onGetPhysicalTagQuestionFailed(code, err);
                    }
                });
    }

    /**
     * answerId is passed as the service's optionId path segment, so questionId 4 with answerId 2
     * POSTs to dtea-business-service/gather/question/4/option/2. Swapping the two arguments would
     * send a different question and option.
     */
    @Override
    public void savePhysicalTagAnswer(Context context, int questionId, int answerId, final SavePhysicalTagCallback callback) {
        BaseApplication.getInstance().getRetrofit(context).create(MainService.class)
                .savePhysicalTagOption(questionId, answerId)
                .enqueue(new BaseCallback<ApiResponse<PhysicalTagAnswerModel>>(context) {
                    @Override
                    public void onResponse(Response<ApiResponse<PhysicalTagAnswerModel>> response) {
                        ApiResponse<PhysicalTagAnswerModel> body = response.body();
                        if (body != null) {
                            if (1 == body.code) {
                                // On success the saved-answer model from the envelope is
                                // forwarded, unlike saveSharePersonalTagStatus, which passes no
                                // data.
                                callback.onSavePhysicalTagSucceed(body.data);
                            } else {
                                callback.onSavePhysicalTagFailed(body.code, body.msg);
                            }
                        } else {
                            callback.onSavePhysicalTagFailed(-1, "");
                        }
                    }

                    @Override
                    public void onFailure(int code, String err) {
                        callback.onSavePhysicalTagFailed(code, err);
                    }
                });
    }

    /**
     * Sends the page query's map as query parameters, so param must be non-null. It reuses
     * GetHotNewsCallback, so its results arrive through the same two methods as getHotNewsList.
     */
    @Override
    public void getPersonalCollections(Context context, PageQuery param, final GetHotNewsCallback callback) {
        BaseApplication.getInstance().getRetrofit(context).create(MainService.class)
                .getPersonalCollections(param.toMap())
                .enqueue(new BaseCallback<ApiResponse<List<HotNewsModel>>>(context) {
                    @Override
                    public void onResponse(Response<ApiResponse<List<HotNewsModel>>> response) {
                        ApiResponse<List<HotNewsModel>> body = response.body();
                        if (body != null) {
                            if (1 == body.code) {
                                callback.onGetHotNewsSuccess(body.data);
                            } else {
                                callback.onGetHotNewsFailed(body.code, body.msg);
                            }
                        } else {
                            callback.onGetHotNewsFailed(-1, "");
                        }
                    }

                    @Override
                    public void onFailure(int code, String err) {
                        callback.onGetHotNewsFailed(code, err);
                    }
                });
    }
}
