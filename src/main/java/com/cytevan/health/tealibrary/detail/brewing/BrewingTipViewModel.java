/*
 * Holds one brewing tip for data binding. start and setTip put it into an observable field that
 * the bound row views read. The brewing view is held weakly so a row model never keeps the page
 * from being collected, and onDestroy clears the reference.
 */
package com.cytevan.health.tealibrary.detail.brewing;

import android.content.Context;
import android.databinding.ObservableField;

import com.cytevan.health.base.viewmodel.BaseViewModel;
import com.cytevan.health.tealibrary.data.TeaDetailBrewModel;

import java.lang.ref.WeakReference;

/**
 * Shared view model of the brewing tip rows; it holds the tip bound last.
 */
public class BrewingTipViewModel extends BaseViewModel<TeaDetailBrewModel.TeaBrewTipModel, BrewingView> {

    public final ObservableField<TeaDetailBrewModel.TeaBrewTipModel> tip = new ObservableField<>();

    private WeakReference<BrewingView> listener;

    public BrewingTipViewModel(Context context) {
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
    public void start(TeaDetailBrewModel.TeaBrewTipModel tip) {
        setTip(tip);
    }

    public void setTip(TeaDetailBrewModel.TeaBrewTipModel tip) {
        // A null tip clears the bound row.
        this.tip.set(tip);
    }

    @Override
    public void onDestroy() {
        if (listener != null) {
            listener = null;
        }
    }
}
