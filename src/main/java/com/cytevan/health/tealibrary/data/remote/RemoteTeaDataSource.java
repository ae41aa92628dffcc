/*
 * Implements TeaDataSource by sending each request to the server through a TeaApi proxy and
 * passing the reply to the caller's callback. Every method builds a TeaApi from the Retrofit that
 * TeaManager creates for the given context, queues one asynchronous call, and maps the ApiResponse
 * envelope onto onSuccess, onComplete or onError. Code 1 marks success, though several methods
 * pass data on without checking the code. Every failure that BaseCallback reports through
 * onFailure goes to onError with its code and message. The only state is the shared instance,
 * created on first use.
 */
package com.cytevan.health.tealibrary.data.remote;

import android.content.Context;

import com.cytevan.health.base.BaseCallback;
import com.cytevan.health.base.data.ApiResponse;
import com.cytevan.health.base.data.CursorQuery;
import com.cytevan.health.base.data.HealthCursorQuery;
import com.cytevan.health.library.statistics.LogUtil;
import com.cytevan.health.maplibrary.Place;
import com.cytevan.health.maplibrary.TeaPoint;
import com.cytevan.health.tealibrary.TeaManager;
import com.cytevan.health.tealibrary.data.AnswerFeedbackRequest;
import com.cytevan.health.tealibrary.data.AnswerItem;
import com.cytevan.health.tealibrary.data.ArticleModel;
import com.cytevan.health.tealibrary.data.ContentTypeModel;
import com.cytevan.health.tealibrary.data.HotSearch;
import com.cytevan.health.tealibrary.data.NearbyLocationModel;
import com.cytevan.health.tealibrary.data.OfflineActivityModel;
import com.cytevan.health.tealibrary.data.PrizeModel;
import com.cytevan.health.tealibrary.data.QuestionRequest;
import com.cytevan.health.tealibrary.data.RecommendContentModel;
import com.cytevan.health.tealibrary.data.RecommendTeasModel;
import com.cytevan.health.tealibrary.data.SymptomModel;
import com.cytevan.health.tealibrary.data.SymptomTeaModel;
import com.cytevan.health.tealibrary.data.TeaArticleModel;
import com.cytevan.health.tealibrary.data.TeaCategoryModel;
import com.cytevan.health.tealibrary.data.TeaEntity;
import com.cytevan.health.tealibrary.data.TeaItemModel;
import com.cytevan.health.tealibrary.data.TeaTypeRequest;
import com.cytevan.health.tealibrary.data.VersionInfoModel;
import com.cytevan.health.tealibrary.data.repository.HomeSearchItem;
import com.cytevan.health.tealibrary.data.source.TeaDataSource;

import java.util.List;

import retrofit2.Response;

/**
 * 远程茶文章数据获取仓库类
 *
 */

public class RemoteTeaDataSource implements TeaDataSource {

    /**
     * Held statically and returned by every getInstance call; the class has no other fields, so
     * this one object carries no per-request state and each method depends only on its arguments.
     */
    private static RemoteTeaDataSource instance;

    /**
     * Creates the object on the first call and returns that same object on every later call, so
     * all callers share it.
     */
    public static RemoteTeaDataSource getInstance() {
        if (instance == null) {
            instance = new RemoteTeaDataSource();
        }
        return instance;
    }

    /**
     * Private, so getInstance is the only way to get an object of this class.
     */
    private RemoteTeaDataSource() {

    }

    @Override
    public void fetchRecommendContents(Context context, CursorQuery cursorQuery, final RecommendListCallback callback) {
        // The TeaApi proxy is created anew for each request from whatever Retrofit TeaManager
        // builds for this context. The method keeps no reference to it once the call is queued,
        // and the same three-step construction opens every method below.
        TeaApi teaApi = TeaManager.getInstance()
                .createRetrofit(context)
                .create(TeaApi.class);
        // cursorQuery.toMap() runs on the calling thread before enqueue, so a null cursorQuery
        // throws here instead of reaching the callback. enqueue returns at once, and the result
        // arrives later through onResponse or onFailure.
        teaApi.targetRecommendContents(cursorQuery.toMap()).enqueue(new BaseCallback<ApiResponse<List<RecommendContentModel>>>(context, false) {
            @Override
            public void onResponse(Response<ApiResponse<List<RecommendContentModel>>> response) {
                // In the methods after this one up to askQuestion, resp.code is not
                // checked. Any non-null body goes to onSuccess with resp.data, which can itself be
                // null, and a null body produces no callback at all.
                ApiResponse<List<RecommendContentModel>> resp = response.body();
                if (resp != null) {
                    // Code 1 is the success value. For example, a body with code 1 and an empty
                    // list calls onSuccess with that empty list, while a body with code 0 and a
                    // msg calls onError(0, msg).
                    if (resp.code == 1) {
                        callback.onSuccess(resp.data);
                    } else {
                        callback.onError(resp.code, resp.msg);
                    }
                }
            }

            @Override
            public void onFailure(int code, String errorMessage) {
                // Failures that BaseCallback reports here reach the caller with their code and
                // message unchanged; the same forwarding ends every method in this class.
                callback.onError(code, errorMessage);
            }
        });
    }

    @Override
    public void fetchRecommendTeas(Context context, final RecommendTeasCallback callback) {
        TeaApi teaApi = TeaManager.getInstance()
                .createRetrofit(context)
                .create(TeaApi.class);
        // Takes no parameters and delivers a single RecommendTeasModel rather than a list.
        teaApi.recommendTeas().enqueue(new BaseCallback<ApiResponse<RecommendTeasModel>>(context, false) {
            @Override
            public void onResponse(Response<ApiResponse<RecommendTeasModel>> response) {
                ApiResponse<RecommendTeasModel> resp = response.body();
                if (resp != null) {
                    callback.onSuccess(resp.data);
                }
            }

            @Override
            public void onFailure(int code, String errorMessage) {
                callback.onError(code, errorMessage);
            }
        });
    }

    @Override
    public void fetchTeaTypes(Context context, final BannerListCallback callback) {
        TeaApi teaApi = TeaManager.getInstance()
                .createRetrofit(context)
                .create(TeaApi.class);
        // Takes no parameters; the category list goes to a BannerListCallback exactly as resp.data
        // holds it.
        teaApi.teaCategories().enqueue(new BaseCallback<ApiResponse<List<TeaCategoryModel>>>(context, false) {
            @Override
            public void onResponse(Response<ApiResponse<List<TeaCategoryModel>>> response) {
                ApiResponse<List<TeaCategoryModel>> resp = response.body();
                if (resp != null) {
                    callback.onSuccess(resp.data);
                }
            }

            @Override
            public void onFailure(int code, String errorMessage) {
                callback.onError(code, errorMessage);
            }
        });
    }

    @Override
    public void fetchTeaByKeyword(Context context, String keyword, final RecordListCallback callback) {
        TeaApi teaApi = TeaManager.getInstance()
                .createRetrofit(context)
                .create(TeaApi.class);
        // The keyword goes to searchTeas with no trimming or empty-string check, so an empty
        // keyword is sent as it is; results arrive as ContentTypeModel items.
        teaApi.searchTeas(keyword).enqueue(new BaseCallback<ApiResponse<List<ContentTypeModel>>>(context) {
            @Override
            public void onResponse(Response<ApiResponse<List<ContentTypeModel>>> response) {
                ApiResponse<List<ContentTypeModel>> resp = response.body();
                if (resp != null) {
                    callback.onSuccess(resp.data);
                }
            }

            @Override
            public void onFailure(int code, String errorMessage) {
                callback.onError(code, errorMessage);
            }
        });
    }

    /**
     * Sends the keyword to searchHomeKeyword. The results are HomeSearchItem entries.
     */
    @Override
    public void searchHome(Context context, String keyword, final LessonListCallback callback) {
        TeaApi teaApi = TeaManager.getInstance()
                .createRetrofit(context)
                .create(TeaApi.class);
        teaApi.searchHomeKeyword(keyword).enqueue(new BaseCallback<ApiResponse<List<HomeSearchItem>>>(context) {
            @Override
            public void onResponse(Response<ApiResponse<List<HomeSearchItem>>> response) {
                ApiResponse<List<HomeSearchItem>> resp = response.body();
                if (resp != null) {
                    callback.onSuccess(resp.data);
                }
            }

            @Override
            public void onFailure(int code, String errorMessage) {
                callback.onError(code, errorMessage);
            }
        });
    }

    @Override
    public void fetchHotTeaSearchWords(Context context, final ThreadListCallback callback) {
        TeaApi teaApi = TeaManager.getInstance()
                .createRetrofit(context)
                .create(TeaApi.class);
        // Takes no parameters; the reply is a list of TeaEntity, the same element type
        // fetchTeaListByType delivers, and both go to a ThreadListCallback.
        teaApi.hotTeaSearchWords().enqueue(new BaseCallback<ApiResponse<List<TeaEntity>>>(context) {
            @Override
            public void onResponse(Response<ApiResponse<List<TeaEntity>>> response) {
                ApiResponse<List<TeaEntity>> resp = response.body();
                if (resp != null) {
                    callback.onSuccess(resp.data);
                }
            }

            @Override
            public void onFailure(int code, String errorMessage) {
                callback.onError(code, errorMessage);
            }
        });
    }

    @Override
    public void fetchTeaListByType(Context context, int id, final ThreadListCallback callback) {
        TeaApi teaApi = TeaManager.getInstance()
                .createRetrofit(context)
                .create(TeaApi.class);
        // id goes to teasByCategory without a range check, so zero or negative values reach the
        // server and the outcome depends on its reply.
        teaApi.teasByCategory(id).enqueue(new BaseCallback<ApiResponse<List<TeaEntity>>>(context, false) {
            @Override
            public void onResponse(Response<ApiResponse<List<TeaEntity>>> response) {
                ApiResponse<List<TeaEntity>> resp = response.body();
                if (resp != null) {
                    callback.onSuccess(resp.data);
                }
            }

            @Override
            public void onFailure(int code, String errorMessage) {
                callback.onError(code, errorMessage);
            }
        });
    }

    /**
     * cursorQuery must be non-null. Its toMap() output is the whole request.
     */
    @Override
    public void fetchCollectedArticles(Context context, CursorQuery cursorQuery, final ArticleListCallback callback) {
        TeaApi teaApi = TeaManager.getInstance()
                .createRetrofit(context)
                .create(TeaApi.class);
        teaApi.collectedArticles(cursorQuery.toMap()).enqueue(new BaseCallback<ApiResponse<List<ArticleModel>>>(context, false) {
            @Override
            public void onResponse(Response<ApiResponse<List<ArticleModel>>> response) {
                ApiResponse<List<ArticleModel>> resp = response.body();
                if (resp != null) {
                    callback.onSuccess(resp.data);
                }
            }

            @Override
            public void onFailure(int code, String errorMessage) {
                callback.onError(code, errorMessage);
            }
        });
    }

    @Override
    public void fetchArticlesByPage(Context context, HealthCursorQuery query, final ArticleListCallback callback) {
        TeaApi teaApi = TeaManager.getInstance()
                .createRetrofit(context)
                .create(TeaApi.class);
        // Unlike the methods that take a CursorQuery, this one builds its parameters with
        // HealthCursorQuery.toParams(). query must be non-null because toParams() runs before the
        // call is queued.
        teaApi.articleList(query.toParams()).enqueue(new BaseCallback<ApiResponse<List<ArticleModel>>>(context, false) {
            @Override
            public void onResponse(Response<ApiResponse<List<ArticleModel>>> response) {
                ApiResponse<List<ArticleModel>> resp = response.body();
                if (resp != null) {
                    callback.onSuccess(resp.data);
                }
            }

            @Override
            public void onFailure(int code, String errorMessage) {
                callback.onError(code, errorMessage);
            }
        });
    }

    @Override
    public void fetchMapPoints(Context context, NearbyLocationModel location, final PlaceDetailListCallback callback) {
        TeaApi teaApi = TeaManager.getInstance()
                .createRetrofit(context)
                .create(TeaApi.class);
        // The NearbyLocationModel object itself is the request body for searchLocationMap, while
        // fetchNearbyShops sends the same type to searchTeahouseMap. This method yields TeaPoint
        // items and skips the code check.
        teaApi.searchLocationMap(location).enqueue(new BaseCallback<ApiResponse<List<TeaPoint>>>(context) {
            @Override
            public void onResponse(Response<ApiResponse<List<TeaPoint>>> response) {
                ApiResponse<List<TeaPoint>> resp = response.body();
                if (resp != null) {
                    callback.onSuccess(resp.data);
                }
            }

            @Override
            public void onFailure(int code, String errorMessage) {
                callback.onError(code, errorMessage);
            }
        });
    }

    @Override
    public void fetchTeaMapCard(Context context, int id, final NoticeCallback callback) {
        TeaApi teaApi = TeaManager.getInstance()
                .createRetrofit(context)
                .create(TeaApi.class);
        // id selects one record; the reply is a single SymptomModel delivered to a NoticeCallback.
        teaApi.teaMapCard(id).enqueue(new BaseCallback<ApiResponse<SymptomModel>>(context) {
            @Override
            public void onResponse(Response<ApiResponse<SymptomModel>> response) {
                ApiResponse<SymptomModel> resp = response.body();
                if (resp != null) {
                    callback.onSuccess(resp.data);
                }
            }

            @Override
            public void onFailure(int code, String errorMessage) {
                callback.onError(code, errorMessage);
            }
        });
    }

    @Override
    public void askQuestion(Context context, QuestionRequest request, final AnswerCallback callback) {
        TeaApi teaApi = TeaManager.getInstance()
                .createRetrofit(context)
                .create(TeaApi.class);
        teaApi.askQuestion(request).enqueue(new BaseCallback<ApiResponse<AnswerItem>>(context) {
            @Override
            public void onResponse(Response<ApiResponse<AnswerItem>> response) {
                // askQuestion is the only method here that logs. The Response's string form is
                // written before its body is read, so the entry appears even when the body turns
                // out to be null.
                LogUtil.log("TeaRemoteDataSource", "onResponse: response=" + response);
                ApiResponse<AnswerItem> resp = response.body();
                if (resp != null) {
                    callback.onSuccess(resp.data);
                }
            }

            @Override
            public void onFailure(int code, String errorMessage) {
                // The code and message are logged and then forwarded, so the log and the callback
                // carry the same values.
                LogUtil.log("TeaRemoteDataSource", "onFailure: code=" + code + ", errorMessage=" + errorMessage);
                callback.onError(code, errorMessage);
            }
        });
    }

    @Override
    public void fetchNearbyShops(Context context, NearbyLocationModel location, final PlaceListCallback callback) {
        TeaApi teaApi = TeaManager.getInstance()
                .createRetrofit(context)
                .create(TeaApi.class);
        // From this method through saveHomeTags, every handler checks resp.code and also reports a
        // null body, so each reply that reaches onResponse produces exactly one callback.
        teaApi.searchTeahouseMap(location).enqueue(new BaseCallback<ApiResponse<List<Place>>>(context, true) {
            @Override
            public void onResponse(Response<ApiResponse<List<Place>>> response) {
                ApiResponse<List<Place>> resp = response.body();
                if (resp != null) {
                    if (resp.code == 1) {
                        callback.onSuccess(resp.data);
                    } else {
                        callback.onError(resp.code, resp.msg);
                    }
                } else {
                    // A missing body is reported as code -1 with an empty message. This code is
                    // set here and not read from the server, and it differs from the success code
                    // 1.
                    callback.onError(-1, "");
                }
            }

            @Override
            public void onFailure(int code, String errorMessage) {
                callback.onError(code, errorMessage);
            }
        });
    }

    @Override
    public void fetchAdvertisements(Context context, final SummaryCallback callback) {
        TeaApi teaApi = TeaManager.getInstance()
                .createRetrofit(context)
                .create(TeaApi.class);
        // popupBanner takes no parameters; its reply is typed as a single VersionInfoModel and
        // goes to a SummaryCallback.
        teaApi.popupBanner().enqueue(new BaseCallback<ApiResponse<VersionInfoModel>>(context, true) {
            @Override
            public void onResponse(Response<ApiResponse<VersionInfoModel>> response) {
                ApiResponse<VersionInfoModel> resp = response.body();
                if (resp != null) {
                    if (resp.code == 1) {
                        callback.onSuccess(resp.data);
                    } else {
                        callback.onError(resp.code, resp.msg);
                    }
                } else {
                    callback.onError(-1, "");
                }
            }

            @Override
            public void onFailure(int code, String errorMessage) {
                callback.onError(code, errorMessage);
            }
        });
    }

    @Override
    public void fetchHotSearchWords(Context context, final TagListCallback callback) {
        TeaApi teaApi = TeaManager.getInstance()
                .createRetrofit(context)
                .create(TeaApi.class);
        // Unlike fetchHotTeaSearchWords, which returns TeaEntity items without a code check, this
        // call returns HotSearch items and passes them on only when code is 1.
        teaApi.hotSearchWords().enqueue(new BaseCallback<ApiResponse<List<HotSearch>>>(context) {
            @Override
            public void onResponse(Response<ApiResponse<List<HotSearch>>> response) {
                ApiResponse<List<HotSearch>> resp = response.body();
                if (resp != null) {
                    if (resp.code == 1) {
                        callback.onSuccess(resp.data);
                    } else {
                        callback.onError(resp.code, resp.msg);
                    }
                } else {
                    callback.onError(-1, "");
                }
            }

            @Override
            public void onFailure(int code, String errorMessage) {
                callback.onError(code, errorMessage);
            }
        });
    }

    @Override
    public void fetchOfflineActivities(Context context, final NoticeListCallback callback) {
        TeaApi teaApi = TeaManager.getInstance()
                .createRetrofit(context)
                .create(TeaApi.class);
        // activityRooms takes no parameters and returns OfflineActivityModel items for a
        // NoticeListCallback.
        teaApi.activityRooms().enqueue(new BaseCallback<ApiResponse<List<OfflineActivityModel>>>(context) {
            @Override
            public void onResponse(Response<ApiResponse<List<OfflineActivityModel>>> response) {
                ApiResponse<List<OfflineActivityModel>> resp = response.body();
                if (resp != null) {
                    if (resp.code == 1) {
                        callback.onSuccess(resp.data);
                    } else {
                        callback.onError(resp.code, resp.msg);
                    }
                } else {
                    callback.onError(-1, "");
                }
            }

            @Override
            public void onFailure(int code, String errorMessage) {
                callback.onError(code, errorMessage);
            }
        });
    }

    @Override
    public void fetchHomeTags(Context context, final QuestionListCallback callback) {
        TeaApi teaApi = TeaManager.getInstance()
                .createRetrofit(context)
                .create(TeaApi.class);
        teaApi.homeTags().enqueue(new BaseCallback<ApiResponse<List<TeaItemModel>>>(context) {
            @Override
            public void onResponse(Response<ApiResponse<List<TeaItemModel>>> response) {
                ApiResponse<List<TeaItemModel>> resp = response.body();
                if (resp != null) {
                    // 1 == resp.code is the same test as resp.code == 1 in the neighbouring
                    // methods; only the operand order differs.
                    if (1 == resp.code) {
                        callback.onSuccess(resp.data);
                    } else {
                        callback.onError(resp.code, resp.msg);
                    }
                } else {
                    callback.onError(-1, "");
                }
            }

            @Override
            public void onFailure(int code, String errorMessage) {
                callback.onError(code, errorMessage);
            }
        });
    }

    @Override
    public void fetchSelections(Context context, CursorQuery cursorQuery, final ReviewListCallback callback) {
        TeaApi teaApi = TeaManager.getInstance()
                .createRetrofit(context)
                .create(TeaApi.class);
        // choicenessList receives the cursor map just as fetchRecommendContents does, and a null
        // cursorQuery likewise throws on the calling thread.
        teaApi.choicenessList(cursorQuery.toMap()).enqueue(new BaseCallback<ApiResponse<List<TeaArticleModel>>>(context) {
            @Override
            public void onResponse(Response<ApiResponse<List<TeaArticleModel>>> response) {
                ApiResponse<List<TeaArticleModel>> resp = response.body();
                if (resp != null) {
                    if (resp.code == 1) {
                        callback.onSuccess(resp.data);
                    } else {
                        callback.onError(resp.code, resp.msg);
                    }
                } else {
                    callback.onError(-1, "");
                }
            }

            @Override
            public void onFailure(int code, String errorMessage) {
                callback.onError(code, errorMessage);
            }
        });
    }

    @Override
    public void fetchSelectionDetail(Context context, int id, final ReviewCallback callback) {
        TeaApi teaApi = TeaManager.getInstance()
                .createRetrofit(context)
                .create(TeaApi.class);
        // Single-record counterpart of fetchSelections: id picks one TeaArticleModel, which is
        // delivered to a ReviewCallback.
        teaApi.choicenessDetails(id).enqueue(new BaseCallback<ApiResponse<TeaArticleModel>>(context) {
            @Override
            public void onResponse(Response<ApiResponse<TeaArticleModel>> response) {
                ApiResponse<TeaArticleModel> resp = response.body();
                if (resp != null) {
                    if (1 == resp.code) {
                        callback.onSuccess(resp.data);
                    } else {
                        callback.onError(resp.code, resp.msg);
                    }
                } else {
                    callback.onError(-1, "");
                }
            }

            @Override
            public void onFailure(int code, String errorMessage) {
                callback.onError(code, errorMessage);
            }
        });
    }

    @Override
    public void fetchPrizeRecords(Context context, TeaTypeRequest request, final StepListCallback callback) {
        TeaApi teaApi = TeaManager.getInstance()
                .createRetrofit(context)
                .create(TeaApi.class);
        // request.buildParams() runs before the call is queued, so a null request, or an exception
        // while building, is thrown on the calling thread instead of reaching onFailure.
        teaApi.prizeRecords(request.buildParams()).enqueue(new BaseCallback<ApiResponse<List<PrizeModel>>>(context) {
            @Override
            public void onResponse(Response<ApiResponse<List<PrizeModel>>> response) {
                ApiResponse<List<PrizeModel>> resp = response.body();
                if (resp != null) {
                    if (resp.code == 1) {
                        callback.onSuccess(resp.data);
                    } else {
                        callback.onError(resp.code, resp.msg);
                    }
                } else {
                    callback.onError(-1, "");
                }
            }

            @Override
            public void onFailure(int code, String errorMessage) {
                callback.onError(code, errorMessage);
            }
        });
    }

    @Override
    public void fetchSymptomTeas(Context context, int id, final CourseListCallback callback) {
        TeaApi teaApi = TeaManager.getInstance()
                .createRetrofit(context)
                .create(TeaApi.class);
        // nurseKeywords is called with id, and its reply is typed as a list of SymptomTeaModel for
        // a CourseListCallback.
        teaApi.nurseKeywords(id).enqueue(new BaseCallback<ApiResponse<List<SymptomTeaModel>>>(context, false) {
            @Override
            public void onResponse(Response<ApiResponse<List<SymptomTeaModel>>> response) {
                ApiResponse<List<SymptomTeaModel>> resp = response.body();
                if (resp != null) {
                    if (1 == resp.code) {
                        callback.onSuccess(resp.data);
                    } else {
                        callback.onError(resp.code, resp.msg);
                    }
                } else {
                    callback.onError(-1, "");
                }
            }

            @Override
            public void onFailure(int code, String errorMessage) {
                callback.onError(code, errorMessage);
            }
        });
    }

    @Override
    public void saveHomeTags(Context context, List<Integer> ids, final IdsCallback callback) {
        TeaApi teaApi = TeaManager.getInstance()
                .createRetrofit(context)
                .create(TeaApi.class);
        // The ids list is sent as given. The raw ApiResponse carries no typed data, so success is
        // signalled through onComplete with nothing to pass on.
        teaApi.saveHomeTags(ids).enqueue(new BaseCallback<ApiResponse>(context) {
            @Override
            public void onResponse(Response<ApiResponse> response) {
                ApiResponse resp = response.body();
                if (resp != null) {
                    if (1 == resp.code) {
                        callback.onComplete();
                    } else {
                        callback.onError(resp.code, resp.msg);
                    }
                } else {
                    callback.onError(-1, "");
                }
            }

            @Override
            public void onFailure(int code, String errorMessage) {
                callback.onError(code, errorMessage);
            }
        });
    }

    @Override
    public void sendAnswerFeedback(Context context, AnswerFeedbackRequest request, final ErrorCallback callback) {
        TeaApi teaApi = TeaManager.getInstance()
                .createRetrofit(context)
                .create(TeaApi.class);
        teaApi.sendFeedback(request).enqueue(new BaseCallback<ApiResponse>(context, false) {
            // A non-1 code is passed to onError. A successful reply produces no callback.
            // BaseCallback sends a null body to onFailure.
            @Override
            public void onResponse(Response<ApiResponse> response) {
                ApiResponse resp = response.body();
                // For example, a body with code 1 returns without any callback, while code 3 with
                // a msg calls onError(3, msg).
                if (resp.code != 1) {
                    callback.onError(resp.code, resp.msg);
                }
            }

            @Override
            public void onFailure(int code, String errorMessage) {
                callback.onError(code, errorMessage);
            }
        });
    }
}
