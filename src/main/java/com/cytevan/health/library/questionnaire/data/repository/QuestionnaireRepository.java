/*
 * Gives the rest of the app one shared entry point for the questionnaire's network operations.
 * Each public method hands its arguments to the shared QuestionnaireRemoteSource and passes a new
 * callback that relays the remote result to the caller's callback unchanged, whether success
 * values or a failure code and message. The class implements QuestionnaireCallbacks only so it can
 * name the nested callback types without qualification. It keeps no state beyond the remote
 * reference, so calls need no set order.
 */
package com.cytevan.health.library.questionnaire.data.repository;

import android.content.Context;

import com.cytevan.health.base.data.PageQuery;
import com.cytevan.health.library.questionnaire.data.PhysiqueDetailModel;
import com.cytevan.health.library.questionnaire.data.QuestionModel;
import com.cytevan.health.library.questionnaire.data.SaveAnswersArg;
import com.cytevan.health.library.questionnaire.data.repository.remote.QuestionnaireRemoteSource;

import java.util.List;

/**
 * 体质测试
 * <p/>
 */
@SuppressWarnings("ConstantConditions")
public class QuestionnaireRepository implements QuestionnaireCallbacks {

    /**
     * Created lazily by getInstance on the first call and reused after that; the private
     * constructor stops any other instance from being made.
     */
    private static QuestionnaireRepository instance;

    /**
     * Set at construction to the remote source's own shared instance, so every repository call
     * reaches the same QuestionnaireRemoteSource.
     */
    private final QuestionnaireRemoteSource remote;

    private QuestionnaireRepository() {
        remote = QuestionnaireRemoteSource.getInstance();
    }

    /**
     * Returns the same object on every call after the first; that first call also creates the
     * remote source through the constructor.
     */
    public static QuestionnaireRepository getInstance() {
        if (instance == null) {
            instance = new QuestionnaireRepository();
        }
        return instance;
    }


    /**
     * paperId reaches the remote layer unchanged and becomes the paperId query parameter of the
     * question request.
     */
    public void loadQuestions(final Context context, final int paperId, final QuestionListCallback callback) {
        remote.loadQuestions(context, paperId, new QuestionListCallback() {
            @Override
            public void onSuccess(List<QuestionModel> questions) {
                callback.onSuccess(questions);
            }

            @Override
            public void onFailure(int code, String message) {
                callback.onFailure(code, message);
            }
        });
    }

    /**
     * 提交测试
     */
    public void saveAnswers(final Context context, final SaveAnswersArg arg, final SaveCallback callback) {
        // Both success values are relayed as received: the remote layer works out isPerfection
        // from the response code, and resultModel is the returned physique detail.
        remote.saveAnswers(context, arg, new SaveCallback() {
            @Override
            public void onSuccess(boolean isPerfection, PhysiqueDetailModel resultModel) {
                callback.onSuccess(isPerfection, resultModel);
            }

            @Override
            public void onFailure(int code, String message) {
                callback.onFailure(code, message);
            }
        });
    }

    /**
     * 测试记录
     */
    public void loadRecords(final Context context,
                            final PageQuery pageQuery, final PhysiqueListCallback callback) {
        // The remote layer reads pageQuery through toMap, so its fields become query parameters of
        // the record request.
        remote.loadRecords(context, pageQuery, new PhysiqueListCallback() {
            @Override
            public void onSuccess(List<PhysiqueDetailModel> physiqueDetails) {
                callback.onSuccess(physiqueDetails);
            }

            @Override
            public void onFailure(int code, String message) {
                callback.onFailure(code, message);
            }
        });
    }

    /**
     * 体质详情
     */
    public void loadPhysiqueDetail(final Context context, final DetailCallback callback) {
        // Takes no id; the detail comes from the remote call to the ignored-questions endpoint.
        remote.loadPhysiqueDetail(context, new DetailCallback() {
            @Override
            public void onSuccess(PhysiqueDetailModel physiqueDetailModel) {
                callback.onSuccess(physiqueDetailModel);
            }

            @Override
            public void onFailure(int code, String message) {
                callback.onFailure(code, message);
            }
        });
    }

    public void loadRecallQuestions(final Context context, final QuestionListCallback callback) {
        remote.loadRecallQuestions(context, new QuestionListCallback() {
            @Override
            public void onSuccess(List<QuestionModel> questions) {
                callback.onSuccess(questions);
            }

            @Override
            public void onFailure(int code, String message) {
                callback.onFailure(code, message);
            }
        });
    }

    /**
     * 绑定检验报告和体质测试结果
     */
    public void bindRelation(final Context context, final int examId, final int physiqueId, final RelationCallback callback) {
        // Reports success as soon as the remote layer gets any response, whatever the body holds.
        remote.bindRelation(context, examId, physiqueId, new RelationCallback() {
            @Override
            public void onSuccess() {
                callback.onSuccess();
            }

            @Override
            public void onFailure(int code, String message) {
                callback.onFailure(code, message);
            }
        });
    }

    /**
     * The remote layer always asks for physiques of type 1, so this method gives no way to choose
     * another type.
     */
    public void loadPhysiques(final Context context, final PhysiqueListCallback callback) {
        remote.loadPhysiques(context, new PhysiqueListCallback() {
            @Override
            public void onSuccess(List<PhysiqueDetailModel> physiqueDetails) {
                callback.onSuccess(physiqueDetails);
            }

            @Override
            public void onFailure(int code, String message) {
                callback.onFailure(code, message);
            }
        });
    }

    /**
     * 删除测试记录
     */
    public void deleteRecord(final Context context, final int examId, final ActionCallback callback) {
        // examId is sent as the examId query parameter of a DELETE request on the user record
        // path.
        remote.deleteRecord(context, examId, new ActionCallback() {
            @Override
            public void onSuccess() {
                callback.onSuccess();
            }

            @Override
            public void onFailure(int code, String message) {
                callback.onFailure(code, message);
            }
        });
    }

    /**
     * Unlike the other loads, the remote layer turns a response without a body into onFailure with
     * code -1.
     */
    public void loadAnswerCount(Context context, final CountCallback callback) {
        remote.loadAnswerCount(context, new CountCallback() {
            @Override
            public void onSuccess(Integer count) {
                callback.onSuccess(count);
            }

            @Override
            public void onFailure(int code, String message) {
                callback.onFailure(code, message);
            }
        });
    }
}
