/*
 * Drives a questionnaire screen that shows one question at a time through data binding. Questions
 * arrive either from the repository in start or from loadAnswers, and refreshQuestion copies the
 * question at currentIndex into the observable text, option and tip fields. Picking an option
 * records that question's answer in the answers list and moves on, and on the last question the
 * view is asked to submit. uploadAnswers then sends the list and routes the outcome back through
 * the navigator, which is held weakly, so every call to it first checks that it still exists.
 */
package com.cytevan.health.library.questionnaire.question;

import android.content.Context;
import android.databinding.Bindable;
import android.databinding.ObservableArrayList;
import android.databinding.ObservableBoolean;
import android.databinding.ObservableField;

import com.cytevan.health.base.contract.Navigator;
import com.cytevan.health.base.viewmodel.BaseViewModel;
import com.cytevan.health.library.statistics.LogUtil;
import com.cytevan.health.library.questionnaire.BR;
import com.cytevan.health.library.questionnaire.data.AnswerModel;
import com.cytevan.health.library.questionnaire.data.PhysiqueDetailModel;
import com.cytevan.health.library.questionnaire.data.QuestionModel;
import com.cytevan.health.library.questionnaire.data.QuestionOptionModel;
import com.cytevan.health.library.questionnaire.data.SaveAnswersArg;
import com.cytevan.health.library.questionnaire.data.TipModel;
import com.cytevan.health.library.questionnaire.data.repository.QuestionnaireCallbacks;
import com.cytevan.health.library.questionnaire.data.repository.QuestionnaireRepository;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.List;

public class QuestionViewModel extends BaseViewModel {

    public final ObservableField<String> questionText = new ObservableField<>();

    public final ObservableField<TipModel> tipText = new ObservableField<>();

    public final ObservableArrayList<QuestionOptionModel> optionItems = new ObservableArrayList<>();

    public final ObservableBoolean submitting = new ObservableBoolean(false);

    /**
     * Zero-based position into questions; it starts at 0, and neither setQuestions nor loadAnswers
     * resets it.
     */
    public final ObservableField<Integer> currentIndex = new ObservableField<>(0);

    public final ObservableField<Integer> totalCount = new ObservableField<>();

    /**
     * Holding the navigator weakly means this view-model does not keep the screen from being
     * collected; the reference is empty until setNavigator or attachView runs.
     */
    private WeakReference<QuestionNavigator> viewRef;

    private List<QuestionModel> questions;

    private List<AnswerModel> answers;

    private List<AnswerModel> previousAnswers;

    /**
     * Answer for the question now shown, looked up by refreshQuestion; null when that question has
     * not been answered yet.
     */
    private AnswerModel currentAnswer = null;

    private final QuestionnaireRepository repository;

    private boolean answersLoaded = false;

    private int questionnaireId;

    public QuestionViewModel(Context context, QuestionnaireRepository repository,
                             int questionnaireId) {
        super(context);
        this.questionnaireId = questionnaireId;
        this.repository = repository;
    }

    @Override
    public void setNavigator(Navigator navigator) {
        // The cast is unchecked, so the navigator passed in must be a QuestionNavigator or a
        // ClassCastException is thrown.
        this.attachView((QuestionNavigator) navigator);
    }

    @Bindable
    public boolean hasTip() {
        return tipText.get() != null;
    }

    @Bindable
    public boolean hasPreviousQuestion() {
        Integer index = currentIndex.get();
        // True from the second question on: index 1 gives true and index 0 gives false;
        // previousQuestion relies on it.
        return index != null && index > 0;
    }

    @Bindable
    public boolean hasCurrentAnswer() {
        return currentAnswer != null;
    }

    /**
     * Linear search that returns the first answer whose question id matches, or null when the list
     * is missing, empty or has no match.
     */
    private AnswerModel findAnswerByQuestionId(int questionId) {
        if (answers == null || answers.isEmpty()) {
            return null;
        }
        for (AnswerModel answer : answers) {
            if (answer.getQuestionId() == questionId) {
                return answer;
            }
        }
        return null;
    }

    private QuestionModel getCurrentQuestion() {
        if (questions == null) {
            return null;
        }
        List<QuestionModel> questions = this.questions;

        Integer index = currentIndex.get();
        // Guards against an index past the end: with a three-question list, index 3 returns null.
        if (!questions.isEmpty()
                && index != null && questions.size() > index) {
            return questions.get(index);
        }

        return null;
    }

    public void attachView(QuestionNavigator navigator) {
        this.viewRef = new WeakReference<>(navigator);
    }

    /**
     * The answer list starts from the earlier answers and currentIndex is not reset, so the question shown is
     * whichever one currentIndex already points at.
     */
    public void loadAnswers(List<QuestionModel> questions, List<AnswerModel> oldAnswers) {
        answersLoaded = true;
        previousAnswers = oldAnswers;
        // Works on a new list so that recording answers leaves the caller's list untouched; a null
        // list of old answers starts empty.
        answers = oldAnswers != null ? new ArrayList<>(oldAnswers) : new ArrayList<AnswerModel>();

        this.setQuestions(questions);
    }

    @Override
    public void start(Object args) {

        // Replaces the answer list with an empty one, so answers seeded by an earlier loadAnswers
        // call are dropped when start runs after it.
        answers = new ArrayList<>();

        if (repository != null) {
            // Questions come back through a callback; a null list is ignored, and a failure leaves
            // the screen as it is.
            repository.loadQuestions(context, questionnaireId, new QuestionnaireCallbacks.QuestionListCallback() {
                @Override
                public void onSuccess(List<QuestionModel> questionModels) {
                    if (null != questionModels) {
                        setQuestions(questionModels);
                    }
                }

                @Override
                public void onFailure(int errorCode, String failureMessage) {
                }
            });
        }
    }

    public void setQuestions(List<QuestionModel> questions) {
        this.questions = questions;
        // The list must not be null, since its size is read at once; the screen then shows
        // whichever question currentIndex already points at.
        totalCount.set(this.questions.size());
        refreshQuestion();
    }

    public void selectOption(QuestionOptionModel option) {
        // Records first, so the answer is already in the list if this is the last question. With
        // five questions, index 4 asks the view to submit, and index 2 becomes 3 and shows the
        // next question.
        recordAnswer(option);
        Integer index = currentIndex.get();
        if (index != null) {
            if (questions.size() - 1 == index) {
                //最后一题提交数据
                if (viewRef != null && viewRef.get() != null) {
                    viewRef.get().submitAnswers();
                }
            } else {
                currentIndex.set(index + 1);
                refreshQuestion();
            }
        }
    }

    private void recordAnswer(QuestionOptionModel option) {
        QuestionModel question = getCurrentQuestion();
        if (question == null) {
            return;
        }

        AnswerModel answer = new AnswerModel();
        answer.setQuestionId(getCurrentQuestion().getId());
        answer.setOptionId(option.getId());
        // Drops the answer refreshQuestion found for this question, so re-answering after going
        // back replaces the old choice instead of adding a second entry.
        answers.remove(currentAnswer);
        answers.add(answer);
        // Makes hasCurrentAnswer true for this question, although that bindable is only
        // re-notified on the next refreshQuestion.
        currentAnswer = answer;
    }

    public void uploadAnswers() {
        SaveAnswersArg answersArg = new SaveAnswersArg();
        answersArg.setAnswers(answers);
        // The questionnaire id given to the constructor is sent as the paper id.
        answersArg.setPaperId(questionnaireId);

        repository.saveAnswers(context, answersArg, new QuestionnaireCallbacks.SaveCallback() {
            @Override
            public void onSuccess(boolean isPerfection, PhysiqueDetailModel model) {

                // A detail model means there is a result to show; without one, or on failure, the
                // view only hides its loading state.
                if (null != model) {
                    if ((viewRef != null) && (viewRef.get() != null)) {
                        viewRef.get().showResult(model);
                    }
                } else {
                    if ((viewRef != null) && (viewRef.get() != null)) {
                        viewRef.get().hideLoading();
                    }
                }
            }

            @Override
            public void onFailure(int errorCode, String failureMessage) {
                if ((viewRef != null) && (viewRef.get() != null)) {
                    viewRef.get().hideLoading();
                }
            }
        });
        LogUtil.log("QuestionViewModel", "uploadAnswerToServer: arg data= " + answersArg.toString());
    }


    private void refreshQuestion() {
        Integer index = currentIndex.get();
        // Does nothing until questions are set and the index is in range.
        if (questions != null && index != null && questions.size() > index) {

            QuestionModel questionModel = getCurrentQuestion();

            if (questionModel != null) {

                // Restores a stored choice when returning to an answered question: each option's
                // chosen flag becomes true only for the option whose id equals the answer's option
                // id.
                currentAnswer = findAnswerByQuestionId(questionModel.getId());
                List<QuestionOptionModel> options = questionModel.getOptions();

                if (currentAnswer != null && currentAnswer.getQuestionId() == questionModel.getId() &&
                        options != null) {
                    for (QuestionOptionModel option : options) {
                        option.setChosen(option.getId() == currentAnswer.getOptionId());
                    }
                }

                questionText.set(questionModel.getName());
                // Clears before adding, so the list holds only this question's options.
                optionItems.clear();
                if (options != null) {
                    optionItems.addAll(options);
                }
                tipText.set(questionModel.getTip());
            }

            // These getters are computed rather than observable fields, so they must be
            // re-notified every time the shown question changes.
            notifyPropertyChanged(BR.hasTip);
            notifyPropertyChanged(BR.hasPreviousQuestion);
            notifyPropertyChanged(BR.hasCurrentAnswer);
            notifyPropertyChanged(BR.currentIndex);
        }
    }

    public void previousQuestion() {
        if (hasPreviousQuestion()) {
            Integer index = currentIndex.get();
            if (index != null) {
                // Going back reloads the stored answer through refreshQuestion, so the earlier
                // choice shows as chosen.
                currentIndex.set(index - 1);
                refreshQuestion();
            }
        }
    }

    public void nextQuestion() {
        if (hasCurrentAnswer()) {
            Integer index = currentIndex.get();
            if (index != null) {
                // Uses <=, so an index at or past the last question asks for submission; with five
                // questions, index 4 submits and index 3 moves to 4.
                if (questions.size() - 1 <= index) {
                    if (viewRef != null && viewRef.get() != null) {
                        viewRef.get().submitAnswers();
                    }
                } else {
                    currentIndex.set(index + 1);
                    refreshQuestion();
                }
            }
        }
    }

    public void showTip() {

        if ((viewRef == null) || (viewRef.get() == null)) {
            return;
        }
        // Passes the current question's tip, which is null when the question has none.
        viewRef.get().showTip(tipText.get());
    }

    @Override
    public void onDestroy() {

    }
}
