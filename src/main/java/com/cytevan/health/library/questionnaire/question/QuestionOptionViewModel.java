/*
 * View model shared by every option row. Rows call selectOption, which passes the tapped option to
 * the navigator held weakly. The enabled and selectedOption fields are exposed to the row layout.
 */
package com.cytevan.health.library.questionnaire.question;

import android.content.Context;
import android.databinding.ObservableField;

import com.cytevan.health.library.questionnaire.data.QuestionOptionModel;

import java.lang.ref.WeakReference;

public class QuestionOptionViewModel {

    private WeakReference<QuestionNavigator> navigatorRef;
    public final ObservableField<QuestionOptionModel> selectedOption = new ObservableField<>();
    public final ObservableField<Boolean> enabled = new ObservableField<>(true);

    public QuestionOptionViewModel(Context context) {

    }

    /**
     * Ignores the option it is given; it only sets enabled back to true.
     */
    public void onOptionChanged(QuestionOptionModel optionModel) {
        this.enabled.set(true);
    }

    public void setNavigator(QuestionNavigator navigator) {
        navigatorRef = new WeakReference<>(navigator);
    }

    /**
     * Does nothing when the navigator was never set or has been collected.
     */
    public void selectOption(QuestionOptionModel optionModel) {
        if (navigatorRef != null && navigatorRef.get() != null) {
            navigatorRef.get().onOptionSelected(optionModel);
        }
    }
}
