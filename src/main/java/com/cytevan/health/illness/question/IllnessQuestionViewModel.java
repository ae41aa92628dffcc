/*
 * Holds the state that option item layouts bind to: the selected option as an observable field,
 * and a tongue-mode flag that starts true and has no setter. Item click and preview events are
 * passed to a weakly held callback. That callback must be set first, or the events are dropped.
 */
package com.cytevan.health.illness.question;

import android.databinding.BaseObservable;
import android.databinding.Bindable;
import android.databinding.ObservableField;

import com.cytevan.health.illness.data.IllnessOptionModel;

import java.lang.ref.WeakReference;

/**
 * {@link android.support.v7.widget.RecyclerView.Adapter} ViewModel.
 */
public class IllnessQuestionViewModel extends BaseObservable {

    /**
     * Observable, so every bound item redraws its selection state when the value is set.
     */
    public final ObservableField<IllnessOptionModel> selectedOption = new ObservableField<>();
    private boolean tongueMode = true;
    private WeakReference<IllnessQuestionCallback> callback;

    public IllnessQuestionViewModel() {

    }

    public void setCallback(IllnessQuestionCallback callback) {
        this.callback = new WeakReference<>(callback);
    }

    public void setSelectedOption(IllnessOptionModel option) {
        this.selectedOption.set(option);
    }

    public void onOptionClick(IllnessOptionModel option) {
        if (callback != null && callback.get() != null) {
            callback.get().selectOption(option);
        }
    }

    public void onOptionPreview(IllnessOptionModel selected) {
        if (callback != null && callback.get() != null) {
            callback.get().showPicsPopup(selected);
        }
    }

    @Bindable
    public boolean getTongueMode() {
        return tongueMode;
    }

}
