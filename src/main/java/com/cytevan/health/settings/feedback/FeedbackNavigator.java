/*
 * Callbacks that the feedback view models use to reach the screen. They cover the submit
 * lifecycle, launching the picker with a slot limit, opening a preview, and per-tile remove and
 * preview requests.
 */
package com.cytevan.health.settings.feedback;

import com.cytevan.health.base.contract.Navigator;
import com.cytevan.health.library.imagepicker.bean.ImageItem;

import java.util.ArrayList;

public interface FeedbackNavigator extends Navigator{

    void onSubmitSuccess();

    void onSubmitStart();

    void onSubmitFailed();

    void pickImages(int selectableCount);

    void showImagePreview(int position, ArrayList<ImageItem> selectedImages);

    void removeImage(FeedbackImage feedbackImage);

    void previewImage(FeedbackImage feedbackImage);

}
