/*
 * Brewing-page presenter that only remembers its page. setNavigator stores the page through a weak
 * reference, start does nothing and onDestroy clears the reference.
 */
package com.cytevan.health.tealibrary.detail.brewing;

import android.content.Context;

import com.cytevan.health.base.viewmodel.BaseViewModel;

import java.lang.ref.WeakReference;

/**
 * Presenter of the brewing page.
 */
public class TeaDetailBrewListener extends BaseViewModel<Object, BrewingView> {

    private WeakReference<BrewingView> view;

    public TeaDetailBrewListener(Context context) {
        super(context);
    }

    @Override
    public void setNavigator(BrewingView navigator) {
        setView(navigator);
    }

    /**
     * The weak reference lets the page be collected even while this presenter is still alive.
     */
    public void setView(BrewingView view) {
        this.view = new WeakReference<>(view);
    }

    @Override
    public void start(Object intent) {
    }

    @Override
    public void onDestroy() {
        if (view != null) {
            view = null;
        }
    }
}
