/*
 * Drives a tea question-and-answer chat screen by building ContentBlock entries and pushing them
 * to a TeaQAView, which adds or updates rows. startConversation asks the repository for an opening
 * answer and shows it under a greeting; it shows a fixed welcome block when the answer is null or
 * the request fails. User text becomes a block with state 2, and requestAnswer fetches an answer
 * for a block, marking it 0 on success or 1 on failure, while resendQuestion marks it 3 before
 * retrying. status moves to 1 when the user sends text and back to 0 on feedback, on a new
 * conversation and on empty-result answers. attachNavigator or setNavigator must run before
 * results arrive, or blocks are built but never shown.
 */
package com.cytevan.health.tealibrary.qa;

import android.content.Context;
import android.databinding.ObservableField;

import com.cytevan.health.base.contract.Navigator;
import com.cytevan.health.base.viewmodel.BaseViewModel;
import com.cytevan.health.library.statistics.LogUtil;
import com.cytevan.health.base.util.StringUtils;
import com.cytevan.health.tealibrary.R;
import com.cytevan.health.tealibrary.TeaManager;
import com.cytevan.health.tealibrary.data.ContentBlock;
import com.cytevan.health.tealibrary.data.AnswerFeedbackRequest;
import com.cytevan.health.tealibrary.data.AnswerItem;
import com.cytevan.health.tealibrary.data.QuestionAnswerModel;
import com.cytevan.health.tealibrary.data.QuestionRequest;
import com.cytevan.health.tealibrary.data.repository.TeaCallbacks;
import com.cytevan.health.tealibrary.data.repository.TeaRepository;
import com.cytevan.health.userlibrary.data.UserModel;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.List;

import rx.Observable;

public class TeaQaViewModel extends BaseViewModel {

    /**
     * 两种状态： 0. 待沟通结束 1. 沟通中
     */
    private int status;

    /**
     * 输入的文字
     */
    public final ObservableField<String> inputText = new ObservableField<>();

    private TeaRepository repository;

    /**
     * Held weakly so a pending repository callback does not keep the view alive; every use checks
     * both the reference and its target, so a cleared or detached view just drops the update.
     */
    private WeakReference<TeaQAView> navigator;

    /**
     * Any Navigator passed here must be a TeaQAView, or the cast throws ClassCastException.
     */
    @Override
    public void setNavigator(Navigator navigator) {
        attachNavigator((TeaQAView) navigator);
    }

    /**
     * data must be a String or null, otherwise the cast throws.
     */
    @Override
    public void start(Object data) {
        startConversation((String) data);
    }

    public TeaQaViewModel(Context context, TeaRepository repository) {
        super(context);
        this.repository = repository;
    }

    /**
     * Resets status to 0 before the request, so a new conversation always starts out of the
     * talking state.
     */
    public void startConversation(String question) {
        status = 0;
        repository.fetchAnswer(context, new QuestionRequest(), new TeaCallbacks.AnswerCallback() {
            @Override
            public void onSuccess(AnswerItem answerItem) {
                if (answerItem != null) {
                    // The current user is dereferenced without a null check, so TeaManager must
                    // return a user here; an empty nickname falls back to the default nickname
                    // string in the greeting title.
                    UserModel user = TeaManager.getInstance().getCurrentUser(context);
                    String nickname = StringUtils.isEmpty(user.getNickname())
                            ? context.getString(R.string.text_nickname_default) : user.getNickname();
                    showQaResult(answerItem,
                            context.getString(R.string.text_tea_qa_welcome_tips, nickname));
                } else {
                    showWelcome();
                }
            }

            @Override
            public void onError(int code, String msg) {
                // Every error, whatever its code, falls back to the welcome block instead of
                // showing the message.
                showWelcome();
            }
        });
    }

    public int getStatus() {
        return status;
    }

    /**
     * Fallback greeting with three fixed suggested questions. State 0 is the same value
     * showQaResult uses for answer blocks.
     */
    private void showWelcome() {
        ContentBlock contentBlock = new ContentBlock();
        contentBlock.setResponse(true);
        String name = TeaManager.getInstance().getCurrentUser(context).getNickname();
        if (StringUtils.isEmpty(name)) {
            name = context.getString(R.string.text_nickname_default);
        }
        contentBlock.setName(context.getString(R.string.text_tea_qa_welcome_tips, name));
        List<ContentBlock.Label> labels = new ArrayList<>();
        // The suggestions pass true as the second argument, like the corrected-question label in
        // showQaResult, while plain answer text passes false.
        labels.add(new ContentBlock.Label("喝什么茶可以减肥?", true));
        labels.add(new ContentBlock.Label("晚上喝茶睡不着怎么办?", true));
        labels.add(new ContentBlock.Label("哪里可以买到正宗的西湖龙井?", true));
        contentBlock.setItems(labels);
        contentBlock.setState(0);
        if (navigator != null && navigator.get() != null) {
            navigator.get().addItem(contentBlock);
        }
    }

    // 将条目标记为加载中，并为其请求回答
    public void resendQuestion(int index, ContentBlock contentBlock) {
        // State 3 is set only when a view is attached, but the request below is sent either way.
        if (navigator != null && navigator.get() != null) {
            contentBlock.setState(3);
            navigator.get().updateItem(index, contentBlock);
        }
        requestAnswer(index, contentBlock);
    }

    // 提交用户选择
    public void sendFeedback(AnswerFeedbackRequest request) {
        // Leaves the talking state as soon as feedback is submitted; only errors get a callback
        // here and they are only logged, so the chat does not change after feedback.
        status = 0;
        repository.sendAnswerFeedback(context, request, new TeaCallbacks.ErrorCallback() {
            @Override
            public void onError(int code, String msg) {
                LogUtil.log("TeaQAViewModel", "onDataNotAvailable: code=" + code + ", msg=" + msg);
            }
        });
    }

    // 提交文本信息
    public void sendTextMessage(String text) {
        // Null or empty text is ignored and status is left unchanged. State 2 marks the user's
        // own message.
        if (!StringUtils.isEmpty(text)) {
            ContentBlock item = new ContentBlock(false, text);
            item.setState(2);
            status = 1; // 沟通状态
            if (navigator != null && navigator.get() != null) {
                navigator.get().addItem(item);
            }
        }
    }

    // 提交文本信息
    public void sendInputText() {
        // Does the same as sendTextMessage but reads the bound input field, then sets it to "" so
        // the bound text box empties; the field is cleared only when it held text.
        if (!StringUtils.isEmpty(inputText.get())) {
            ContentBlock item = new ContentBlock(false, inputText.get());
            item.setState(2);
            status = 1; // 沟通状态
            if (navigator != null && navigator.get() != null) {
                navigator.get().addItem(item);
            }
            inputText.set("");
        }
    }

    /**
     * index is the row position in the view; the same question object is changed in place and
     * handed back to updateItem. On success the question row goes to state 0 and the answer is
     * added as a new block titled with the suggest tip string.
     */
    public void requestAnswer(int index, ContentBlock question) {
        repository.fetchAnswer(context, new QuestionRequest(question.getName()), new TeaCallbacks.AnswerCallback() {
            @Override
            public void onSuccess(AnswerItem answerItem) {
                if (navigator != null && navigator.get() != null) {
                    question.setState(0); // 更新状态
                    navigator.get().updateItem(index, question);
                }
                // Runs even when no view is attached; the block is then built and dropped at the
                // end of showQaResult.
                showQaResult(answerItem, context.getString(R.string.text_tea_qa_tips_suggest));
            }

            @Override
            public void onError(int code, String msg) {
                LogUtil.log("TeaQAViewModel", "onDataNotAvailable: code=" + code + ", msg=" + msg);
                if (navigator != null && navigator.get() != null) {
                    // State 1 marks a failed request; resendQuestion can later move the same block
                    // to 3 and call this method again.
                    question.setState(1); // 更新状态
                    navigator.get().updateItem(index, question);
                }
            }
        });
    }

    /**
     * "candidate" lists the candidate questions under title. "clarify" and "satisfy" show say
     * with feedback, or else a fallback. Empty-result fallbacks reset status to 0. Any other type gives a
     * block with no items. answerItem and its answer type must be non-null.
     */
    private void showQaResult(AnswerItem answerItem, String title) {
        ContentBlock block = new ContentBlock();
        // Marks the block as coming from the service side, as in showWelcome; user blocks are
        // built with false.
        block.setResponse(true);
        QuestionAnswerModel answer = answerItem.getAnswer();
        if (answer.getAnswerType().equals("candidate")) {
            // Example: a candidate answer with two candidates gives a block named title with two
            // labels, one per candidate question, in order. toBlocking().first() collects the list
            // synchronously on the calling thread.
            block.setItems(Observable.from(answer.getCandidates())
                    .map(candidate -> new ContentBlock.Label(candidate.getQuestion())).toList().toBlocking().first());
            block.setName(title);
        } else if (answer.getAnswerType().equals("clarify")) {
            List<ContentBlock.Label> labels = new ArrayList<>();
            ContentBlock.Label label;
            if (!StringUtils.isEmpty(answer.getSay())) {
                block.setFeedbackShown(true);
                label = new ContentBlock.Label(answer.getSay(), false);
            } else if (!StringUtils.isEmpty(answer.getMatchedQuestion())) {
                block.setFeedbackShown(false);
                label = new ContentBlock.Label(answer.getCorrectedQuestion(), true);
            } else {
                label = new ContentBlock.Label(context.getString(R.string.text_tea_qa_tips_empty_result), false);
                status = 0;
                block.setFeedbackShown(false);
            }
            labels.add(label);
            block.setItems(labels);
        } else if (answer.getAnswerType().equals("satisfy")) {
            List<ContentBlock.Label> labels = new ArrayList<>();
            if (!StringUtils.isEmpty(answer.getSay())) {
                block.setFeedbackShown(true);
                labels.add(new ContentBlock.Label(answer.getSay(), false));
            } else {
                block.setFeedbackShown(false);
                labels.add(new ContentBlock.Label(context.getString(R.string.text_tea_qa_tips_empty_result), false));
                status = 0;
            }
            block.setItems(labels);
        }
        block.setState(0);
        // The answer id is set on every result block, including the empty-result fallbacks.
        block.setAnswerId(answerItem.getAnswerId());
        if (navigator != null && navigator.get() != null) {
            navigator.get().addItem(block);
        }
    }

    public void attachNavigator(TeaQAView navigator) {
        // Replacing the reference drops any earlier view; callbacks already in flight deliver to
        // the newly attached one.
        this.navigator = new WeakReference<>(navigator);
    }

    @Override
    public void onDestroy() {
        // Clearing the reference stops all later view updates, though callbacks still run and can
        // change status.
        if (navigator != null) {
            this.navigator = null;
        }
    }
}
