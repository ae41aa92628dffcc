/*
 * Supplies a do-nothing MainDataSource, reached through one lazily created shared instance. Every
 * operation returns at once without reading its arguments and without calling the supplied
 * callback. A caller that waits on that callback from this source therefore receives neither a
 * result nor a failure.
 */
package com.cytevan.health.data.source.local;

import android.content.Context;

import com.cytevan.health.base.data.CursorQuery;
import com.cytevan.health.base.data.PageQuery;
import com.cytevan.health.data.source.MainDataSource;

/**
 * function: 主模块数据接口本地实现类
 */
public class MainLocalDataSource implements MainDataSource {

    /**
     * Holds the one shared instance. It stays null until getInstance is first called and is never
     * reset afterwards.
     */
    private static MainLocalDataSource INSTANCE;

    /**
     * Private so that instances come only from getInstance, which keeps a single object per loaded
     * class.
     */
    private MainLocalDataSource() {
    }

    /**
     * Creates the instance on the first call, when the field is still null, and returns the stored
     * object on every later call. The object holds no fields of its own, so sharing it between
     * callers carries no data from one request to another.
     */
    public static MainLocalDataSource getInstance() {
        if (INSTANCE == null) {
            INSTANCE = new MainLocalDataSource();
        }
        return INSTANCE;
    }

    @Override
    public void appUpgradeInfo(Context context, AppUpgradeInfoCallback callback) {
    }

    @Override
    public void getTeaDoctorHome(Context context, CursorQuery query, TeaDoctorHomeCallback callback) {

    }

    @Override
    public void getPersonalTags(Context context, GetPersonalTagsCallback callback) {

    }

    @Override
    public void getSelectedPersonalTag(Context context, GetSelectedTagCallback callback) {

    }

    @Override
    public void getTeaByPersonalTag(Context context, int cardId, int recordId, GetTeaCallback callback) {

    }

    @Override
    public void saveSharePersonalTagStatus(Context context, int type, int cardId, SaveShareTagCallback callback) {

    }

    @Override
    public void getPersonalTagChances(Context context, GetTagChancesCallback callback) {

    }

    @Override
    public void getPersonalTagHistory(Context context, CursorQuery query, GetPersonalTagsCallback callback) {

    }

    @Override
    public void getActivityIntroduceInfo(Context context, int activityId, GetActivityIntroduceCallback callback) {

    }

    @Override
    public void getBonusInfo(Context context, GetBonusInfoCallback callback) {

    }

    @Override
    public void getTools(Context context, GetToolsCallback callback) {

    }

    @Override
    public void getSymptomList(Context context, GetSymptomTagsCallback callback) {

    }

    @Override
    public void getHotNewsList(Context context, GetHotNewsCallback callback) {

    }

    @Override
    public void getTopicDetail(Context context, int topicId, GetTopicDetailCallback callback) {

    }

    @Override
    public void getPhysicalTagQuestion(Context context, GetPhysicalTagQuestionCallback callback) {

    }

    @Override
    public void savePhysicalTagAnswer(Context context, int questionId, int answerId, SavePhysicalTagCallback callback) {

    }

    @Override
    public void getPersonalCollections(Context context, PageQuery param, GetHotNewsCallback callback) {

    }
}
