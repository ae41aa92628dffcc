/*
 * Declares the contract between callers and the data layer for the main screens. It covers upgrade
 * info, tea doctor home, personal tags and their tea, share status, activity and bonus info,
 * tools, symptoms, hot news, topics, collections and physical tag questions. Each operation
 * returns nothing and reports its outcome through a nested callback interface, one per result
 * shape. Each interface pairs a success method that carries the model with a failure method that
 * carries an int error code and a message. Every method takes an Android Context first.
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
import com.cytevan.health.tealibrary.data.TeaDetailModel;

import java.util.List;

/**
 * Data source interface
 */

public interface MainDataSource {

    void appUpgradeInfo(Context context, AppUpgradeInfoCallback callback);

    /**
     * Paging here is driven by a CursorQuery, while getPersonalCollections takes a PageQuery
     * instead.
     */
    void getTeaDoctorHome(Context context, CursorQuery cursorQuery, TeaDoctorHomeCallback callback);

    void getPersonalTags(Context context, GetPersonalTagsCallback callback);

    void getSelectedPersonalTag(Context context, GetSelectedTagCallback callback);

    /**
     * Both ids are passed together, and the result is a single TeaDetailModel rather than a list.
     */
    void getTeaByPersonalTag(Context context, final int tagId, final int recordId,
                             GetTeaCallback callback);

    /**
     * The success callback for this write has no arguments, so only completion, or an error code
     * and message, comes back.
     */
    void saveSharePersonalTagStatus(Context context, int type, int tagId,
                                    SaveShareTagCallback callback);

    void getPersonalTagChances(Context context, GetTagChancesCallback callback);

    /**
     * Shares GetPersonalTagsCallback with getPersonalTags, so history and the current tag list
     * both arrive through onGetTagsSuccess as a List of PersonalTagModel.
     */
    void getPersonalTagHistory(Context context, CursorQuery cursorQuery,
                               GetPersonalTagsCallback callback);

    void getActivityIntroduceInfo(Context context, int id, GetActivityIntroduceCallback callback);

    void getBonusInfo(Context context, GetBonusInfoCallback callback);

    void getTools(Context context, GetToolsCallback callback);

    void getSymptomList(Context context, GetSymptomTagsCallback callback);

    void getHotNewsList(Context context, GetHotNewsCallback callback);

    void getTopicDetail(Context context, int topicId, GetTopicDetailCallback callback);

    /**
     * Collections reuse GetHotNewsCallback, so their items arrive as a List of HotNewsModel.
     */
    void getPersonalCollections(Context context, PageQuery pageQuery,
                                GetHotNewsCallback callback);

    void getPhysicalTagQuestion(Context context, GetPhysicalTagQuestionCallback callback);

    void savePhysicalTagAnswer(Context context, final int typeId, int optionId,
                               SavePhysicalTagCallback callback);

    interface AppUpgradeInfoCallback {

        void onAPkUpdateInfoSuccess(APKUpdateModel model);

        void onAPKUpdateInfoFailed(int errorCode, String message);
    }

    interface TeaDoctorHomeCallback {

        void onTeaDoctorInfoSuccess(List<TeaDoctorModel> model);

        void onTeaDoctorInFailed(int errorCode, String message);
    }

    interface GetPersonalTagsCallback{

        void onGetTagsSuccess(List<PersonalTagModel> model);

        void onGetTagsFailed(int errorCode, String message);
    }

    interface GetSelectedTagCallback{

        void onGetTagSuccess(PersonalTagModel model);

        void onGetTagFailed(int errorCode, String message);
    }

    interface GetTeaCallback{

        void onGetTeaSuccess(TeaDetailModel model);

        void onGetTeaFailed(int errorCode, String message);
    }

    interface SaveShareTagCallback{

        void onSaveShareSuccess();

        void onSaveShareFailed(int errorCode, String message);
    }

    /**
     * The chance value arrives as a String, not a number, and any parsing is left to the receiver.
     */
    interface GetTagChancesCallback{

        void onGetChanceSuccess(String chance);

        void onGetChanceFailed(int errorCode, String message);
    }

    interface GetActivityIntroduceCallback{

        void onGetInfoSuccess(ActivityIntroduceModel model);

        void onGetInfoFailed(int errorCode, String message);
    }

    /**
     * Its method names match GetActivityIntroduceCallback. A class implementing both would have
     * one onGetInfoFailed body serving both requests, while the two success methods would overload
     * by parameter type.
     */
    interface GetBonusInfoCallback {

        void onGetInfoSuccess(BonusModel model);

        void onGetInfoFailed(int errorCode, String message);
    }

    interface GetToolsCallback {

        void onGetToolsSuccess(List<ToolsModel> model);

        void onGetToolsFailed(int errorCode, String message);
    }

    interface GetSymptomTagsCallback {

        void onGetSymptomTagsSuccess(List<SymptomTagModel> model);

        void onGetSymptomTagsFailed(int errorCode, String message);
    }

    interface GetHotNewsCallback {

        void onGetHotNewsSuccess(List<HotNewsModel> hotNewsModel);

        void onGetHotNewsFailed(int errorCode, String message);
    }

    interface GetTopicDetailCallback {

        void onGetTopicDetailSuccess(TopicDetailModel topicDetail);

        void onGetTopicDetailFailed(int errorCode, String message);
    }

    interface GetPhysicalTagQuestionCallback {

        void onGetPhysicalTagQuestionSucceed(PhysicalTagQuestionModel response);

        void onGetPhysicalTagQuestionFailed(int errorCode, String message);
    }

    interface SavePhysicalTagCallback {

        void onSavePhysicalTagSucceed(PhysicalTagAnswerModel response);

        void onSavePhysicalTagFailed(int errorCode, String message);
    }

}
