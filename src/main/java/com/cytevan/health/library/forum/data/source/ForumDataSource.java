/*
 * Groups the result callbacks for the forum operations. Both the repository and the remote source
 * take these callbacks and report each request's outcome through onSucceed or onFailed.
 */
package com.cytevan.health.library.forum.data.source;

import com.cytevan.health.library.forum.data.QuestionModel2;
import com.cytevan.health.library.forum.data.ReplyModel;

public interface ForumDataSource {
    interface QuestionCallback {
        void onSucceed(QuestionModel2 model);

        /**
         * code is the server's code when a body arrived but was not a success, or -1 when the body
         * was empty.
         */
        void onFailed(int code, String msg);
    }

    interface ReportCallback {
        void onSucceed();

        void onFailed(int code, String msg);
    }

    interface DeleteQuestionCallback {
        void onSucceed();

        void onFailed(int code, String msg);
    }

    interface DeleteAnswerCallback {
        void onSucceed();

        void onFailed(int code, String msg);
    }

    /**
     * The method names differ from the other callbacks' onSucceed and onFailed, so one class can
     * implement this interface alongside them.
     */
    interface ReplyQuestionCallback {
        void onReplyQuestionSucceed(ReplyModel model);

        void onReplyQuestionFailed(int code, String msg);
    }
}
