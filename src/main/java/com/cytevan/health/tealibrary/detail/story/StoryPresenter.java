/*
 * Story-page presenter typed on a raw List. It only stores the page weakly in setNavigator and
 * clears that reference in onDestroy.
 */
package com.cytevan.health.tealibrary.detail.story;

import android.content.Context;

import com.cytevan.health.base.viewmodel.BaseViewModel;

import java.lang.ref.WeakReference;
import java.util.List;

/**
 * Presenter of the tea story page.
 */
public class StoryPresenter extends BaseViewModel<List, StoryNavigator> {

    private WeakReference<StoryNavigator> navigator;

    public StoryPresenter(Context context) {
        super(context);
    }

    @Override
    public void setNavigator(StoryNavigator navigator) {
        this.navigator = new WeakReference<>(navigator);
    }

    /**
     * Receives the story list but keeps none of it.
     */
    @Override
    public void start(List stories) {
    }

    @Override
    public void onDestroy() {
        if (navigator != null) {
            navigator = null;
        }
    }
}
