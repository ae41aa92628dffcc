/*
 * Holds one story string for data binding. start and setStory put it into the observable field,
 * which notifies bound row views when the value changes. The page is kept through a weak reference
 * and dropped in onDestroy.
 */
package com.cytevan.health.tealibrary.detail.story;

import android.content.Context;
import android.databinding.ObservableField;

import com.cytevan.health.base.viewmodel.BaseViewModel;

import java.lang.ref.WeakReference;

/**
 * Shared view model of the story rows; it holds the story bound last.
 */
public class StoryViewModel extends BaseViewModel<String, StoryNavigator> {

    public final ObservableField<String> story = new ObservableField<>();

    private WeakReference<StoryNavigator> navigator;

    public StoryViewModel(Context context) {
        super(context);
    }

    @Override
    public void setNavigator(StoryNavigator navigator) {
        this.navigator = new WeakReference<>(navigator);
    }

    @Override
    public void start(String story) {
        setStory(story);
    }

    public void setStory(String story) {
        // An equal String held in a different object still notifies the views, because the field
        // compares references.
        this.story.set(story);
    }

    @Override
    public void onDestroy() {
        if (navigator != null) {
            navigator = null;
        }
    }
}
