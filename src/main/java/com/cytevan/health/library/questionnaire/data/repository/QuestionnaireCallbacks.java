package com.cytevan.health.library.questionnaire.data.repository;

import com.cytevan.health.library.questionnaire.data.PhysiqueDetailModel;
import com.cytevan.health.library.questionnaire.data.QuestionModel;

import java.util.List;

/**
 * 体质测试结果
 * <p/>
 */
public interface QuestionnaireCallbacks {

    /**
     * Call back with a {@link List} of {@link QuestionModel}.
     */
    interface QuestionListCallback {

        void onSuccess(List<QuestionModel> questions);

        /**
         * The code comes from the network layer, except for loadAnswerCount, which reports -1 with
         * an empty message when the response has no body.
         */
        void onFailure(int code, String message);
    }

    /**
     * Call back when the results saved on server.
     */
    interface SaveCallback {

        /**
         * isPerfection is true only when the server response code is exactly 12001; with any other
         * code the result still arrives here as a success, carrying whatever data the response
         * held.
         */
        void onSuccess(boolean isPerfection, PhysiqueDetailModel resultModel);

        void onFailure(int code, String message);
    }

    /**
     * Call back with {@link List} of {@link PhysiqueDetailModel}
     */
    interface PhysiqueListCallback {

        void onSuccess(List<PhysiqueDetailModel> physiqueDetails);

        void onFailure(int code, String message);
    }

    /**
     * Call back with {@link PhysiqueDetailModel} object.
     */
    interface DetailCallback {

        void onSuccess(PhysiqueDetailModel physiqueDetailModel);

        void onFailure(int code, String message);
    }

    /**
     * On success of operations such as deleting.
     */
    interface ActionCallback {

        void onSuccess();

        void onFailure(int code, String message);
    }

    /**
     * 绑定检验报告和体质测试结果
     */
    interface RelationCallback {

        void onSuccess();

        void onFailure(int code, String message);
    }


    /**
     * Result of the answer count query; see the note on onSuccess for null.
     */
    interface CountCallback {

        /**
         * Boxed Integer taken straight from the response data, so it may be null.
         */
        void onSuccess(Integer count);

        void onFailure(int code, String message);
    }
}
