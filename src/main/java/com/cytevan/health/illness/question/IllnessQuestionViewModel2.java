/*
 * Runs a branching questionnaire for one illness: the question set is fetched from the repository,
 * the first question is shown, and each chosen option either leads to the question whose id it
 * names or hands a negative id to the navigator as advice. The answers list works as a stack of
 * visited questions, and once a question is shown its last entry belongs to the question on
 * screen. goBack pops that stack and restores the previous question with its stored choice, and
 * buildAnswersArg turns the stack into the option ids to save. Call setNavigator first, then start
 * with the illness, which triggers loading. tongueFlag switches the screen between the normal
 * proceed action and the tongue-submit action.
 */
package com.cytevan.health.illness.question;

import android.content.Context;
import android.databinding.Bindable;
import android.databinding.ObservableArrayList;
import android.databinding.ObservableField;
import android.widget.Toast;

import com.cytevan.health.base.contract.Navigator;
import com.cytevan.health.base.viewmodel.BaseViewModel;
import com.cytevan.health.base.util.DeviceUtils;
import com.cytevan.health.base.util.StringUtils;
import com.cytevan.health.illness.IllnessBindingIds;
import com.cytevan.health.library.questionnaire.data.AnswerModel;
import com.cytevan.health.illness.data.IllnessModel;
import com.cytevan.health.illness.data.IllnessOptionModel;
import com.cytevan.health.illness.data.IllnessQuestionModel;
import com.cytevan.health.illness.data.SaveIllnessAnswersArg;
import com.cytevan.health.illness.data.source.IllnessDataSource;
import com.cytevan.health.illness.data.source.IllnessRepository;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.List;

import rx.Observable;

public class IllnessQuestionViewModel2 extends BaseViewModel {

    /**
     * Used only to fetch the illness's question set in loadQuestions.
     */
    private IllnessRepository repository;

    // 疾病的问题集
    private List<IllnessQuestionModel> questions = new ArrayList<>();

    // 问题的选项.
    public final ObservableArrayList<IllnessOptionModel> options = new ObservableArrayList<>();

    // 问题的答案.
    public final ObservableArrayList<AnswerModel> answers = new ObservableArrayList<>();

    @Override
    public void setNavigator(Navigator navigator) {
        // Any navigator that does not implement IllnessQuestionCallback makes this cast throw
        // ClassCastException.
        attachNavigator((IllnessQuestionCallback) navigator);
    }

    @Override
    public void start(Object param) {
        // The start parameter must be an IllnessModel, otherwise the cast throws.
        setIllness((IllnessModel) param);
    }

    /**
     * The navigator is held weakly, so every callback first checks both the reference and its
     * target and is skipped once the target is gone or onDestroy has cleared it.
     */
    private WeakReference<IllnessQuestionCallback> navigatorRef;
    /**
     * Set by setIllness; loadQuestions and buildAnswersArg read its id, so it must be set before
     * either runs.
     */
    private IllnessModel illness;

    public void attachNavigator(IllnessQuestionCallback navigator) {
        navigatorRef = new WeakReference<>(navigator);
    }
    /**
     * True while the displayed question is a tongue question; canProceed and canSubmitTongue split
     * on it.
     */
    public ObservableField<Boolean> tongueFlag = new ObservableField<>(false);

    public ObservableField<String> title = new ObservableField<>();

    public IllnessQuestionViewModel2(Context context, IllnessRepository repository) {
        super(context);
        this.repository = repository;
    }

    /**
     * Loading happens only while no options are shown, so a repeated call after the first question
     * is up only replaces the illness reference and keeps the current progress.
     */
    public void setIllness(IllnessModel illness) {
        this.illness = illness;

        if (options.isEmpty()) {
            loadQuestions();
        }
    }

    // Load questions list.
    private void loadQuestions() {
        // When the network check fails, no request is made and the screen stays as it was.
        if (!DeviceUtils.checkNetworkAndToast(context)) {
            return;
        }

        repository.loadQuestionsByIllnessId(
                context, illness.getIllnessId(), new IllnessDataSource.LoadQuestionsByIllnessIdCallback() {
                    @Override
                    public void onQuestionsLoaded(List<IllnessQuestionModel> questionList) {

                        // A null or empty result clears the title and options; otherwise the first
                        // question is shown, and that also pushes its first answer onto the stack.
                        if (questionList != null) {
                            questions.addAll(questionList);

                            if (questions != null && !questions.isEmpty()) {
                                showQuestion(questions.get(0));
                            } else {
                                title.set("");
                                options.clear();
                            }
                        } else {
                            title.set("");
                            options.clear();
                        }
                    }

                    @Override
                    public void onDataNotAvailable(int code, String message) {
                        // On failure the server message is only toasted; questions, options and
                        // answers are left unchanged.
                        Toast.makeText(context, message, Toast.LENGTH_SHORT).show();
                    }
                }
        );
    }

    /**
     * Maps each answer to its option id in visit order and blocks on the RxJava pipeline over the
     * in-memory list, so the result is available right away; e.g. answers for questions 3 and 7
     * holding options 12 and 40 give [12, 40].
     */
    public SaveIllnessAnswersArg buildAnswersArg() {
        SaveIllnessAnswersArg arg = new SaveIllnessAnswersArg();

        List answerList = Observable.from(answers)
                .map(AnswerModel::getOptionId).toList().toBlocking().single();
        arg.setAnswers(answerList);
        arg.setIllnessId(illness.getIllnessId());
        return arg;
    }

    /**
     * True only when there is a previous question to return to, the same condition goBack checks
     * before popping.
     */
    @Bindable
    public boolean hasAnswerHistory() {
        return answers.size() > 1;
    }

    @Bindable
    public boolean canProceed() {
        // A null flag counts as not being in tongue mode, so the normal proceed action applies.
        return Boolean.TRUE != tongueFlag.get() && hasSelectedOption();
    }

    @Bindable
    public boolean canSubmitTongue() {
        return Boolean.TRUE == tongueFlag.get() && hasSelectedOption();
    }

    /**
     * Linear scan; an empty option list counts as nothing selected.
     */
    private boolean hasSelectedOption() {
        for (IllnessOptionModel option : options) {
            if (option.isSelected()) {
                return true;
            }
        }

        return false;
    }

    public void goBack() {
        // The flag is cleared even when there is nothing to pop, but the navigator hears about it
        // only when a question is actually popped.
        tongueFlag.set(false);
        if (1 < answers.size()) {
            answers.remove(answers.size() - 1);
            // Refreshes bindings that depend on hasAnswerHistory now that the stack is one
            // shorter.
            notifyPropertyChanged(IllnessBindingIds.answerHistory);

            if (null != navigatorRef && null != navigatorRef.get()) {
                navigatorRef.get().setTongueMode(tongueFlag.get());
            }

            // 回到上一个问题并恢复其答案
            AnswerModel answer = answers.get(answers.size() - 1);
            if (null != answer) {
                // Uses showQuestionWithAnswer rather than showQuestion, so no fresh answer is
                // pushed: the restored answer stays on top and a new choice overwrites its option
                // id. E.g. stack [q1→opt5, q4→none] becomes [q1→opt5] with opt5 shown as selected.
                showQuestionWithAnswer(findQuestionById(answer.getQuestionId()), answer);
            }
        }
    }

    /**
     * Takes the first selected option in display order and does nothing when none is selected.
     */
    public void submitSelectedOption() {
        IllnessOptionModel selectedOption = null;
        for (IllnessOptionModel option : options) {
            if (option.isSelected()) {
                selectedOption = option;
                break;
            }
        }

        if (null != selectedOption) {
            proceedWithOption(selectedOption);
        }
    }

    public void requestReport() {
        if (null != navigatorRef && null != navigatorRef.get()) {
            navigatorRef.get().startReport();
        }
    }

    public void selectOption(IllnessOptionModel option) {
        // A next id of -1 ends the branch: the option is marked as the only selection and recorded
        // on the current answer without moving on. Any other id advances immediately.
        if (-1 == option.getNextQuestionId()) {
            selectOnlyOption(option);
            answers.get(answers.size() - 1).setOptionId(option.getId());
            // Lets bound state that depends on the selection, such as canProceed and
            // canSubmitTongue, re-evaluate.
            notifyPropertyChanged(IllnessBindingIds.optionSelected);
        } else {
            proceedWithOption(option);
        }
    }

    public void proceedWithOption(IllnessOptionModel option) {
        // The choice is recorded on the top answer before branching, so it is kept whether the
        // next step is advice or another question.
        answers.get(answers.size() - 1).setOptionId(option.getId());

        int nextQuestionId = option.getNextQuestionId();
        // Negative ids other than -1 go to the navigator as an advice id and push no answer. Any
        // other id is looked up as a question, and when none matches only the recorded option
        // remains. E.g. -3 calls showAdvice(-3), while 8 shows question 8 and pushes its answer.
        if (0 > nextQuestionId && -1 != nextQuestionId) {
            if (null != navigatorRef && null != navigatorRef.get()) {
                navigatorRef.get().showAdvice(nextQuestionId);
            }
        } else {
            IllnessQuestionModel nextQuestion = findQuestionById(nextQuestionId);
            if (null != nextQuestion) {
                tongueFlag.set(nextQuestion.isTongue());

                // The navigator is told only when entering tongue mode; a non-tongue next question
                // updates just the flag.
                if (nextQuestion.isTongue() && null != navigatorRef && null != navigatorRef.get()) {
                    navigatorRef.get().setTongueMode(tongueFlag.get());
                }

                showQuestion(nextQuestion);
            }
        }
    }

    private void showQuestion(IllnessQuestionModel question) {
        showQuestionWithAnswer(question, null);
        // Pushing after display keeps the invariant that the top answer belongs to the question on
        // screen.
        addAnswerFor(question);
    }

    private void showQuestionWithAnswer(IllnessQuestionModel question, AnswerModel answer) {
        // The local options list shadows the field. The question's own option objects are changed
        // in place (selection flags and sequence labels) and then copied into the observable list.
        if (null != question) {
            title.set(question.getTitle());

            List<IllnessOptionModel> options = question.getIllnessOptions();
            this.options.clear();
            if (null != options) {

                if (null != answer) {
                    markSelectedOptions(options, answer);
                }

                // Add Sequence for options
                for (int i = 0; i < options.size(); i++) {
                    IllnessOptionModel option = options.get(i);
                    option.setSequence(StringUtils.indexToSequence(i));
                }

                this.options.addAll(options);
            }

            // A null question clears the title and options but does not fire this notification.
            notifyPropertyChanged(IllnessBindingIds.question);
        } else {
            title.set("");
            this.options.clear();
        }
    }

    private void markSelectedOptions(List<IllnessOptionModel> options, AnswerModel answer) {
        // Exactly the options whose id equals the stored option id end up selected, so an earlier
        // visit's selection does not carry over.
        for (int i = 0; i < options.size(); i++) {
            IllnessOptionModel option = options.get(i);
            if (answer.getOptionId() == option.getId()) {
                option.setSelected(true);
            } else {
                // reset choice if selected last time.
                option.setSelected(false);
            }
        }
    }

    public void selectOptionAt(int pos) {
        // Selection is by position and the choice is written to the top answer. Re-adding the same
        // objects after clear makes the observable list report a change so the bound view redraws.
        // An out-of-range position deselects everything and leaves the answer unchanged.
        List<IllnessOptionModel> list = new ArrayList<>(this.options);
        for (int i = 0; i < list.size(); i++) {
            IllnessOptionModel option = list.get(i);
            if (i == pos) {
                option.setSelected(true);
                answers.get(answers.size() - 1).setOptionId(option.getId());
            } else {
                // reset choice if selected last time.
                option.setSelected(false);
            }
        }

        this.options.clear();
        this.options.addAll(list);
        notifyPropertyChanged(IllnessBindingIds.optionSelected);
    }

    public void selectOnlyOption(IllnessOptionModel selectedOption) {
        // Matches by equals and only updates flags; it neither records an answer nor notifies
        // optionSelected, which selectOption does itself.
        List<IllnessOptionModel> list = new ArrayList<>(this.options);
        for (IllnessOptionModel option : list) {
            if (option.equals(selectedOption)) {
                option.setSelected(true);
            } else {
                option.setSelected(false);
            }
        }

        this.options.clear();
        this.options.addAll(list);
    }

    private IllnessQuestionModel findQuestionById(int id) {
        // Compares a probe built from the id against each stored question with equals and returns
        // the first match, or null when nothing matches.
        IllnessQuestionModel questionByIdHelper = new IllnessQuestionModel(id);
        if (questions.contains(questionByIdHelper)) {
            for (IllnessQuestionModel question : questions) {
                if (question.equals(questionByIdHelper)) {
                    return question;
                }
            }
        }

        return null;
    }

    private void addAnswerFor(IllnessQuestionModel question) {
        // A null question pushes nothing, so the stack only grows for questions that were actually
        // displayed.
        if (null != question) {
            AnswerModel answer = new AnswerModel();
            answer.setQuestionId(question.getQuestionId());
            answers.add(answer);
            notifyPropertyChanged(IllnessBindingIds.answerHistory);
        }
    }

    public List<IllnessOptionModel> getOptions() {
        // Returns the live observable list, not a copy.
        return options;
    }

    @Override
    public void onDestroy() {
        // With options emptied, a later setIllness on this instance will load the questions again.
        navigatorRef = null;
        answers.clear();
        options.clear();
        questions.clear();
    }



}
