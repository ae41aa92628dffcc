/*
 * Holds one brewing process for data binding. start and setProcess put it into an observable
 * field, which notifies the bound views. The brewing view is kept only through a weak reference,
 * so this model does not keep the page in memory, and onDestroy drops even that reference.
 */
package com.cytevan.health.tealibrary.detail.brewing;

import android.content.Context;
import android.databinding.ObservableField;

import com.cytevan.health.base.viewmodel.BaseViewModel;
import com.cytevan.health.tealibrary.data.TeaProcessModel;

import java.lang.ref.WeakReference;

/**
 * Shared view model of the brewing process rows; it holds the process bound last.
 */
public class BrewingProcessViewModel extends BaseViewModel<TeaProcessModel, BrewingView> {

    public final ObservableField<TeaProcessModel> process = new ObservableField<>();

    private WeakReference<BrewingView> listener;

    public BrewingProcessViewModel(Context context) {
        super(context);
    }

    @Override
    public void setNavigator(BrewingView navigator) {
        setListener(navigator);
    }

    public void setListener(BrewingView listener) {
        this.listener = new WeakReference<>(listener);
    }

    @Override
    public void start(TeaProcessModel process) {
        setProcess(process);
    }

    public void setProcess(TeaProcessModel process) {
        // Setting a different object notifies bound views; setting the same object again does not.
        this.process.set(process);
    }

    @Override
    public void onDestroy() {
        if (listener != null) {
            listener = null;
        }
    }
}
