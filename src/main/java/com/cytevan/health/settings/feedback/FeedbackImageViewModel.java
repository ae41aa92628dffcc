/*
 * Per-tile view model for the image grid. It holds the FeedbackNavigator weakly and relays tile
 * remove and preview requests to it. start casts its argument to FeedbackImage and hands it to
 * onItemSelected.
 */
package com.cytevan.health.settings.feedback;

import android.content.Context;

import com.cytevan.health.base.contract.Navigator;
import com.cytevan.health.base.viewmodel.BaseViewModel;

import java.lang.ref.WeakReference;

public class FeedbackImageViewModel extends BaseViewModel {

    /**
     * The weak reference does not keep the activity alive; onDestroy drops it.
     */
    private WeakReference<FeedbackNavigator> navigator;

    @Override
    public void setNavigator(Navigator navigator) {
        attachNavigator((FeedbackNavigator)navigator);
    }

    @Override
    public void start(Object o) {
        onItemSelected((FeedbackImage) o);
    }

    public FeedbackImageViewModel(Context context) {
        super(context);
    }

    public void attachNavigator(FeedbackNavigator navigator) {
        this.navigator = new WeakReference<>(navigator);
    }

    @Override
    public void onDestroy() {
        if (navigator != null) {
            navigator = null;
        }
    }

    public void onItemClick(FeedbackImage feedbackImage) {

    }

    public void removeImage(FeedbackImage feedbackImage) {
        // Call this only while the navigator is attached and still alive; the activity turns the
        // tile's position into a removal on the main view model.
        navigator.get().removeImage(feedbackImage);
    }

    public void previewImage(FeedbackImage feedbackImage) {
        navigator.get().previewImage(feedbackImage);
    }

    public void onItemSelected(FeedbackImage feedbackImage) {}
}
