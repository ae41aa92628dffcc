/*
 * Single entry point that UI code uses for forum writes: creating and replying to questions,
 * reporting content, and deleting questions or answers. Every method hands its request straight to
 * the remote source and wraps the caller's callback in one that forwards success or failure
 * unchanged, so callers see exactly what the remote source reports. Results arrive asynchronously
 * through the callbacks rather than as return values. The callback passed in must not be null,
 * because it is called without a check once the request finishes.
 */
package com.cytevan.health.library.forum.data.source;

import android.content.Context;

import com.cytevan.health.library.forum.data.QuestionArg;
import com.cytevan.health.library.forum.data.QuestionModel2;
import com.cytevan.health.library.forum.data.ReplyModel;
import com.cytevan.health.library.forum.data.source.local.ForumLocalSource;
import com.cytevan.health.library.forum.data.source.remote.ForumRemoteSource;

public class ForumRepository implements ForumDataSource {
    /**
     * Lazily created shared instance; every caller gets the same repository and so the same remote
     * source.
     */
    private static ForumRepository instance;
    private ForumRemoteSource remote;
    private ForumLocalSource local;

    /**
     * Private so that instances come only from getInstance; both sources are fetched as their own
     * shared instances.
     */
    private ForumRepository() {
        remote = ForumRemoteSource.getInstance();
        local = ForumLocalSource.getInstance();
    }

    public static ForumRepository getInstance() {
        if (instance == null) {
            instance = new ForumRepository();
        }
        return instance;
    }

    /**
     * The Context is passed through to the remote source, which uses it to build the Retrofit
     * client for this request.
     */
    public void createQuestion(Context context, QuestionArg arg, final QuestionCallback callback) {
        remote.createQuestion(context, arg, new QuestionCallback() {
            @Override
            public void onSucceed(QuestionModel2 model) {
                callback.onSucceed(model);
            }

            @Override
            public void onFailed(int code, String msg) {
                callback.onFailed(code, msg);
            }
        });
    }

    /**
     * Same forwarding pattern, with the question id going into the request path and arg as the
     * body.
     */
    public void replyQuestion(Context context, int questionId, ReplyArg arg, final ReplyQuestionCallback callback) {
        remote.replyQuestion(context, questionId, arg, new ReplyQuestionCallback() {
            @Override
            public void onReplyQuestionSucceed(ReplyModel model) {
                callback.onReplyQuestionSucceed(model);
            }

            @Override
            public void onReplyQuestionFailed(int code, String msg) {
                callback.onReplyQuestionFailed(code, msg);
            }
        });
    }

    /**
     * The free-text reason is passed on as a string; the remote source wraps it in the request
     * body.
     */
    public void reportTarget(Context context, String type, int id, String reason,
                             final ReportCallback callback) {
        remote.reportTarget(context, type, id, reason, new ReportCallback() {
            @Override
            public void onSucceed() {
                callback.onSucceed();
            }

            @Override
            public void onFailed(int code, String msg) {
                callback.onFailed(code, msg);
            }
        });
    }

    /**
     * id is the question's id and ends up in the DELETE path.
     */
    public void deleteQuestion(Context context, int id, final DeleteQuestionCallback callback) {
        remote.deleteQuestion(context, id, new DeleteQuestionCallback() {
            @Override
            public void onSucceed() {
                callback.onSucceed();
            }

            @Override
            public void onFailed(int code, String msg) {
                callback.onFailed(code, msg);
            }
        });
    }

    /**
     * id is the answer's id, not a question id.
     */
    public void deleteAnswer(Context context, int id, final DeleteAnswerCallback callback) {
        remote.deleteAnswer(context, id, new DeleteAnswerCallback() {
            @Override
            public void onSucceed() {
                callback.onSucceed();
            }

            @Override
            public void onFailed(int code, String msg) {
                callback.onFailed(code, msg);
            }
        });
    }
}
