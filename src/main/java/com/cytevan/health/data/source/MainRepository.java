/*
 * Serves as the app-wide implementation of MainDataSource, so callers need not know where data
 * comes from. getInstance lazily builds one MainRepository, and its constructor fetches the local
 * and remote source singletons. Each public method forwards its arguments to the same-named method
 * on the remote source. It passes an anonymous callback of the same interface type, which relays
 * the success payload, or the error code and message, to the caller's callback without change.
 * Every request in this class goes to the remote source.
 */
package com.cytevan.health.data.source;

import android.content.Context;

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
import com.cytevan.health.data.source.local.MainLocalDataSource;
import com.cytevan.health.data.source.remote.MainRemoteDataSource;
import com.cytevan.health.tealibrary.data.TeaDetailModel;

import java.util.List;

/**
 * Data repository
 */

public class MainRepository implements MainDataSource {

    /**
     * The one shared instance. It stays null until the first getInstance call creates it and is
     * then kept in this static field.
     */
    private static MainRepository INSTANCE;
    /**
     * Both sources come from their own getInstance calls in the constructor, so this repository
     * shares them with any other holder of those singletons.
     */
    private MainLocalDataSource mainLocalDataSource;
    private MainRemoteDataSource mainRemoteDataSource;

    /**
     * Private, so instances come only from getInstance, and both source singletons are fetched
     * once, at creation.
     */
    private MainRepository() {
        mainLocalDataSource = MainLocalDataSource.getInstance();
        mainRemoteDataSource = MainRemoteDataSource.getInstance();
    }

    /**
     * Creates the repository on the first call and returns that same object on every later call.
     */
    public static MainRepository getInstance() {
        if (INSTANCE == null) {
            INSTANCE = new MainRepository();
        }
        return INSTANCE;
    }

    @Override
    public void appUpgradeInfo(Context context, final AppUpgradeInfoCallback callback) {
        // The anonymous callback only relays. The inner class captures callback, which is why the
        // parameter is final. A null callback surfaces as a NullPointerException only when the
        // remote source reports back, not at this call.
        mainRemoteDataSource.appUpgradeInfo(context, new AppUpgradeInfoCallback() {
            @Override
            public void onAPkUpdateInfoSuccess(APKUpdateModel model) {
                callback.onAPkUpdateInfoSuccess(model);
            }

            @Override
            public void onAPKUpdateInfoFailed(int errorCode, String message) {
                callback.onAPKUpdateInfoFailed(errorCode, message);
            }
        });
    }

    @Override
    public void getTeaDoctorHome(Context context, CursorQuery cursorQuery, final TeaDoctorHomeCallback callback) {
        // The CursorQuery goes to the remote source as the same object reference, so any paging
        // state it holds is read there. This layer neither reads nor changes it.
        mainRemoteDataSource.getTeaDoctorHome(context, cursorQuery, new TeaDoctorHomeCallback() {
            @Override
            public void onTeaDoctorInfoSuccess(List<TeaDoctorModel> model) {
                callback.onTeaDoctorInfoSuccess(model);
            }

            @Override
            public void onTeaDoctorInFailed(int errorCode, String message) {
                callback.onTeaDoctorInFailed(errorCode, message);
            }
        });
    }

    @Override
    public void getPersonalTags(Context context, final GetPersonalTagsCallback callback) {
        // The list reaches the caller exactly as the remote source delivered it, with no
        // filtering, sorting or empty-list check here.
        mainRemoteDataSource.getPersonalTags(context, new GetPersonalTagsCallback() {
            @Override
            public void onGetTagsSuccess(List<PersonalTagModel> model) {
                callback.onGetTagsSuccess(model);
            }

            @Override
            public void onGetTagsFailed(int errorCode, String message) {
                callback.onGetTagsFailed(errorCode, message);
            }
        });
    }

    @Override
    public void getSelectedPersonalTag(Context context, final GetSelectedTagCallback callback) {
        // On failure only the error code and message travel on, and the caller receives no model.
        mainRemoteDataSource.getSelectedPersonalTag(context, new GetSelectedTagCallback() {
            @Override
            public void onGetTagSuccess(PersonalTagModel model) {
                callback.onGetTagSuccess(model);
            }

            @Override
            public void onGetTagFailed(int errorCode, String message) {
                callback.onGetTagFailed(errorCode, message);
            }
        });
    }

    @Override
    public void getTeaByPersonalTag(Context context, int tagId, int recordId,
                                    final GetTeaCallback callback) {
        // tagId and recordId are forwarded unchanged. This layer does no range check on either.
        mainRemoteDataSource.getTeaByPersonalTag(context, tagId, recordId, new GetTeaCallback() {
            @Override
            public void onGetTeaSuccess(TeaDetailModel model) {
                callback.onGetTeaSuccess(model);
            }

            @Override
            public void onGetTeaFailed(int errorCode, String message) {
                callback.onGetTeaFailed(errorCode, message);
            }
        });
    }

    @Override
    public void saveSharePersonalTagStatus(Context context, int type, int tagId,
                                           final SaveShareTagCallback callback) {
        // type and tagId are forwarded as given. Success carries no payload, so the caller
        // learns nothing back beyond completion.
        mainRemoteDataSource.saveSharePersonalTagStatus(context, type, tagId,
                new SaveShareTagCallback() {
            @Override
            public void onSaveShareSuccess() {
                callback.onSaveShareSuccess();
            }

            @Override
            public void onSaveShareFailed(int errorCode, String message) {
                callback.onSaveShareFailed(errorCode, message);
            }
        });
    }

    @Override
    public void getPersonalTagChances(Context context, final GetTagChancesCallback callback) {
        // The chance value stays a String from end to end, and no conversion to a number is
        // attempted in this layer.
        mainRemoteDataSource.getPersonalTagChances(context, new GetTagChancesCallback() {
            @Override
            public void onGetChanceSuccess(String chance) {
                callback.onGetChanceSuccess(chance);
            }

            @Override
            public void onGetChanceFailed(int errorCode, String message) {
                callback.onGetChanceFailed(errorCode, message);
            }
        });
    }

    @Override
    public void getPersonalTagHistory(Context context, CursorQuery cursorQuery,
                               final GetPersonalTagsCallback callback) {
        // History uses the same callback type as getPersonalTags. A caller sharing one callback
        // object for both requests would get both lists through the same onGetTagsSuccess.
        mainRemoteDataSource.getPersonalTagHistory(context, cursorQuery, new GetPersonalTagsCallback() {
            @Override
            public void onGetTagsSuccess(List<PersonalTagModel> model) {
                callback.onGetTagsSuccess(model);
            }

            @Override
            public void onGetTagsFailed(int errorCode, String message) {
                callback.onGetTagsFailed(errorCode, message);
            }
        });
    }

    @Override
    public void getActivityIntroduceInfo(Context context, int id,
                                         final GetActivityIntroduceCallback callback) {
        // The activity id is passed through untouched, so any check on its value belongs to the
        // remote source.
        mainRemoteDataSource.getActivityIntroduceInfo(context, id, new GetActivityIntroduceCallback() {
            @Override
            public void onGetInfoSuccess(ActivityIntroduceModel model) {
                callback.onGetInfoSuccess(model);
            }

            @Override
            public void onGetInfoFailed(int errorCode, String message) {
                callback.onGetInfoFailed(errorCode, message);
            }
        });
    }

    @Override
    public void getBonusInfo(Context context, final GetBonusInfoCallback callback) {
        // The BonusModel is relayed without touching its picture JSON. Parsing happens only when a
        // consumer calls getPicAddressModel.
        mainRemoteDataSource.getBonusInfo(context, new GetBonusInfoCallback() {

            @Override
            public void onGetInfoSuccess(BonusModel model) {
                callback.onGetInfoSuccess(model);
            }

            @Override
            public void onGetInfoFailed(int errorCode, String message) {
                callback.onGetInfoFailed(errorCode, message);
            }
        });
    }

    @Override
    public void getTools(Context context, final GetToolsCallback callback) {
        // Tools come back as a List of ToolsModel, relayed unchanged, and this request takes no
        // parameters beyond the Context.
        mainRemoteDataSource.getTools(context, new GetToolsCallback() {

            @Override
            public void onGetToolsSuccess(List<ToolsModel> model) {
                callback.onGetToolsSuccess(model);
            }

            @Override
            public void onGetToolsFailed(int errorCode, String message) {
                callback.onGetToolsFailed(errorCode, message);
            }
        });
    }

    @Override
    public void getSymptomList(Context context, final GetSymptomTagsCallback callback) {
        // Symptom tags follow the same pass-through path. Nothing is cached here, so each call
        // reaches the remote source again.
        mainRemoteDataSource.getSymptomList(context, new GetSymptomTagsCallback() {
            @Override
            public void onGetSymptomTagsSuccess(List<SymptomTagModel> model) {
                callback.onGetSymptomTagsSuccess(model);
            }

            @Override
            public void onGetSymptomTagsFailed(int errorCode, String message) {
                callback.onGetSymptomTagsFailed(errorCode, message);
            }
        });
    }

    @Override
    public void getHotNewsList(Context context, final GetHotNewsCallback callback) {
        // Hot news takes no query, unlike getPersonalCollections, which delivers the same List of
        // HotNewsModel but is paged by a PageQuery.
        mainRemoteDataSource.getHotNewsList(context, new GetHotNewsCallback() {
            @Override
            public void onGetHotNewsSuccess(List<HotNewsModel> hotNewsModel) {
                callback.onGetHotNewsSuccess(hotNewsModel);
            }

            @Override
            public void onGetHotNewsFailed(int errorCode, String message) {
                callback.onGetHotNewsFailed(errorCode, message);
            }
        });
    }

    @Override
    public void getTopicDetail(Context context, int topicId, final GetTopicDetailCallback callback) {
        // topicId is forwarded as given, and the single TopicDetailModel, or the error code and
        // message, is relayed back.
        mainRemoteDataSource.getTopicDetail(context, topicId, new GetTopicDetailCallback() {
            @Override
            public void onGetTopicDetailSuccess(TopicDetailModel topicDetail) {
                callback.onGetTopicDetailSuccess(topicDetail);
            }

            @Override
            public void onGetTopicDetailFailed(int errorCode, String message) {
                callback.onGetTopicDetailFailed(errorCode, message);
            }
        });
    }

    @Override
    public void getPhysicalTagQuestion(Context context, final GetPhysicalTagQuestionCallback callback) {
        // Fetching the question takes no id, while its counterpart write, savePhysicalTagAnswer,
        // takes typeId and optionId.
        mainRemoteDataSource.getPhysicalTagQuestion(context, new GetPhysicalTagQuestionCallback() {
            @Override
            public void onGetPhysicalTagQuestionSucceed(PhysicalTagQuestionModel response) {
                callback.onGetPhysicalTagQuestionSucceed(response);
            }

            @Override
            public void onGetPhysicalTagQuestionFailed(int errorCode, String message) {
                callback.onGetPhysicalTagQuestionFailed(errorCode, message);
            }
        });
    }

    @Override
    public void savePhysicalTagAnswer(Context context, final int typeId, int optionId,
                                      final SavePhysicalTagCallback callback) {
        // typeId and optionId are sent as given. Saving an answer yields a PhysicalTagAnswerModel
        // rather than an empty success.
        mainRemoteDataSource.savePhysicalTagAnswer(context, typeId, optionId, new SavePhysicalTagCallback() {
            @Override
            public void onSavePhysicalTagSucceed(PhysicalTagAnswerModel response) {
                callback.onSavePhysicalTagSucceed(response);
            }

            @Override
            public void onSavePhysicalTagFailed(int errorCode, String message) {
                callback.onSavePhysicalTagFailed(errorCode, message);
            }
        });
    }

    @Override
    public void getPersonalCollections(Context context, PageQuery pageQuery,
                                       final GetHotNewsCallback callback) {
        // The PageQuery is handed over as the same object. Results come through the hot-news
        // callback type, so they arrive as HotNewsModel items.
        mainRemoteDataSource.getPersonalCollections(context, pageQuery, new GetHotNewsCallback() {
            @Override
            public void onGetHotNewsSuccess(List<HotNewsModel> hotNewsModel) {
                callback.onGetHotNewsSuccess(hotNewsModel);
            }

            @Override
            public void onGetHotNewsFailed(int errorCode, String message) {
                callback.onGetHotNewsFailed(errorCode, message);
            }
        });
    }

}
