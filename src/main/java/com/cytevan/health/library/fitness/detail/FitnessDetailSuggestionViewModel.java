/*
 * Holds a view model for a plan's suggestion. start casts its argument to
 * FitnessDetailSuggestionModel and passes it to loadSuggestion. The navigator is held weakly and
 * dropped by onDestroy.
 */
package com.cytevan.health.library.fitness.detail;

import android.content.Context;

import com.cytevan.health.base.contract.Navigator;
import com.cytevan.health.base.viewmodel.BaseViewModel;
import com.cytevan.health.library.fitness.data.FitnessDetailSuggestionModel;

import java.lang.ref.WeakReference;

public class FitnessDetailSuggestionViewModel extends BaseViewModel {

    /**
     * A weak reference, so holding it does not keep the navigator alive; after onDestroy it is
     * null.
     */
    private WeakReference<FitnessDetailNavigator> navigatorRef;

    public FitnessDetailSuggestionViewModel(Context context) {
        super(context);
    }

    @Override
    public void setNavigator(Navigator navigator) {
        attachNavigator((FitnessDetailNavigator) navigator);
    }

    public void attachNavigator(FitnessDetailNavigator navigator) {
        navigatorRef =  new WeakReference<>(navigator);
    }

    @Override
    public void start(Object suggestionModel) {
        // A null argument reaches loadSuggestion as null; an argument of any other type throws
        // ClassCastException.
        loadSuggestion((FitnessDetailSuggestionModel) suggestionModel);
    }

    public void loadSuggestion(FitnessDetailSuggestionModel suggestionModel) {

    }

    public void refreshSuggestion(FitnessDetailSuggestionModel suggestionModel) {

    }

    @Override
    public void onDestroy() {
        if (navigatorRef != null) {
            navigatorRef =  null;
        }
    }
}
