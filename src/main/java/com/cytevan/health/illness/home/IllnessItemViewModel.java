/*
 * Shared view model for the illness grid cells. The adapter sets the current IllnessModel before
 * each cell binds, and a cell click passes the clicked model to the weakly held navigator.
 */
package com.cytevan.health.illness.home;

import android.databinding.BaseObservable;
import android.databinding.ObservableField;

import com.cytevan.health.illness.data.IllnessModel;

import java.lang.ref.WeakReference;

public class IllnessItemViewModel extends BaseObservable {
    public final ObservableField<IllnessModel> illness = new ObservableField<>();
    private WeakReference<IllnessHomeNavigator> listenerRef;

    public void setListener(IllnessHomeNavigator listener) {
        this.listenerRef = new WeakReference<>(listener);
    }

    public void setIllness(IllnessModel illness) {
        this.illness.set(illness);
    }

    /**
     * Takes the clicked model as an argument because the shared field holds whichever cell was
     * bound last.
     */
    public void onIllnessClick(IllnessModel illness) {
        if (listenerRef != null && listenerRef.get() != null) {
            listenerRef.get().openQuestionPage(illness);
        }
    }
}
