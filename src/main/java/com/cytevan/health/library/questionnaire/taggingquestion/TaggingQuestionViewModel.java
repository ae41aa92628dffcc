/*
 * Runs the short physique test of paper 2 one question at a time. start loads the questions
 * through the repository and shows the first; each picked option records an answer and moves title
 * and tags on to the next question; after the last one the collected answers are saved to get the
 * physique result. index, questions and answers are state shared by these calls. Results and
 * failures reach the page through a weakly held TaggingQuestionView, so they only arrive if
 * setNavigator has run by the time a request returns.
 */
package com.cytevan.health.library.questionnaire.taggingquestion;

import android.content.Context;
import android.databinding.ObservableArrayList;
import android.databinding.ObservableField;

import com.cytevan.health.base.contract.Navigator;
import com.cytevan.health.base.viewmodel.BaseViewModel;
import com.cytevan.health.library.questionnaire.data.AnswerModel;
import com.cytevan.health.library.questionnaire.data.PhysiqueDetailModel;
import com.cytevan.health.library.questionnaire.data.QuestionModel;
import com.cytevan.health.library.questionnaire.data.QuestionOptionModel;
import com.cytevan.health.library.questionnaire.data.SaveAnswersArg;
import com.cytevan.health.library.questionnaire.data.repository.QuestionnaireCallbacks;
import com.cytevan.health.library.questionnaire.data.repository.QuestionnaireRepository;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.List;

/**
 * 简化版体质测试：每题的选项以标签显示，点选一个标签即回答该题，答完后提交得到体质
 */
public class TaggingQuestionViewModel extends BaseViewModel {

    public static final String VIEW_MODEL_TAG = "tagging_question_view_model_tag";

    // 简化版测试的问卷 id
    private static final int PAPER_ID = 2;

    // 当前问题
    public final ObservableField<String> title = new ObservableField<>();

    // 当前问题的标签
    public final ObservableArrayList<QuestionOptionModel> tags = new ObservableArrayList<>();

    private final QuestionnaireRepository repository;

    private WeakReference<TaggingQuestionView> viewRef;

    private List<QuestionModel> questions;

    /**
     * Answers in the order recorded; cleared on each reload so a restarted test sends none of the
     * old ones.
     */
    private final List<AnswerModel> answers = new ArrayList<>();

    /**
     * Position of the question on screen. It is set to questions.size() while a submission is
     * pending, so further taps are ignored, and set back to the last question if saving fails.
     */
    private int index;

    public TaggingQuestionViewModel(Context context, QuestionnaireRepository repository) {
        super(context);
        this.repository = repository;
    }

    @Override
    public void setNavigator(Navigator navigator) {
        // The navigator must implement TaggingQuestionView or the cast throws ClassCastException;
        // the weak reference lets the page be collected while a request is running.
        viewRef = new WeakReference<>((TaggingQuestionView) navigator);
    }

    @Override
    public void start(Object param) {
        // Passing null starts over: answers are cleared and the questions are fetched again.
        loadData((QuestionOptionModel) null);
    }

    /**
     * 没有选项时加载题目；有选项时记下答案，进入下一题，最后一题答完后提交
     */
    public void loadData(QuestionOptionModel option) {
        if (option == null) {
            answers.clear();
            // A successful but null or empty list shows nothing and calls no page callback; only a
            // failure calls onLoadingFinished.
            repository.loadQuestions(context, PAPER_ID, new QuestionnaireCallbacks.QuestionListCallback() {
                @Override
                public void onSuccess(List<QuestionModel> questionModels) {
                    if (questionModels != null && !questionModels.isEmpty()) {
                        questions = questionModels;
                        showQuestion(0);
                    }
                }

                @Override
                public void onFailure(int code, String message) {
                    if (viewRef != null && viewRef.get() != null) {
                        viewRef.get().onLoadingFinished();
                    }
                }
            });
            return;
        }
        // Taps that come before the questions arrive, or while a submission is pending (index
        // equals size), are ignored.
        if (questions == null || index >= questions.size()) {
            return;
        }
        AnswerModel answer = new AnswerModel();
        answer.setQuestionId(questions.get(index).getId());
        answer.setOptionId(option.getId());
        // Removing an equal entry before adding keeps one answer per equal model and moves it to
        // the end; what counts as equal is decided by AnswerModel.equals.
        answers.remove(answer);
        answers.add(answer);
        // With 3 questions, answering index 0 or 1 shows the next question; answering index 2 sets
        // index to 3 and submits.
        if (index + 1 < questions.size()) {
            showQuestion(index + 1);
        } else {
            index = questions.size();
            submitAnswers();
        }
    }

    /**
     * 点选标签
     */
    public void selectTag(QuestionOptionModel option) {
        // The option is marked chosen before it is recorded, and the flag stays set on that model
        // object.
        option.setChosen(true);
        loadData(option);
    }

    private void showQuestion(int index) {
        this.index = index;
        QuestionModel question = questions.get(index);
        title.set(question.getName());
        tags.clear();
        if (question.getOptions() != null) {
            tags.addAll(question.getOptions());
        }
    }

    private void submitAnswers() {
        SaveAnswersArg arg = new SaveAnswersArg();
        arg.setPaperId(PAPER_ID);
        // A copy of the answers is sent, so later changes to answers do not alter this request.
        arg.setAnswers(new ArrayList<>(answers));
        repository.saveAnswers(context, arg, new QuestionnaireCallbacks.SaveCallback() {
            @Override
            public void onSuccess(boolean isPerfection, PhysiqueDetailModel resultModel) {
                if (viewRef != null && viewRef.get() != null) {
                    viewRef.get().onLoadingFinished();
                    // onLoadingFinished always runs first on success; the result is handed to the
                    // page only when it is non-null.
                    if (resultModel != null) {
                        viewRef.get().onPhysiqueDetailLoaded(resultModel);
                    }
                }
            }

            @Override
            public void onFailure(int code, String message) {
                // Moving back to the last question lets the next tap answer it again and resubmit;
                // for example, with 3 questions index goes from 3 back to 2.
                index = questions.size() - 1;
                if (viewRef != null && viewRef.get() != null) {
                    viewRef.get().onLoadingFinished();
                }
            }
        });
    }

    @Override
    public void onDestroy() {
        // Dropping the reference makes any later repository callback skip the page.
        viewRef = null;
    }
}
