/*
 * Holds the feedback form state and runs submission. The state is the typed text, the photos
 * picked so far, and the tile list the grid binds to. updateImages rebuilds the tiles from
 * selectedImages, while start resets them to one add tile. Submitting uploads each selected photo
 * through UserRepository, counts successes, and once all have succeeded posts the text with the
 * collected URLs; with no photos it posts at once. Outcomes go to the weakly held navigator, which
 * attachNavigator sets and onDestroy clears.
 */
package com.cytevan.health.settings.feedback;

import android.content.Context;
import android.databinding.ObservableArrayList;
import android.databinding.ObservableField;
import android.widget.Toast;

import com.cytevan.health.base.contract.Navigator;
import com.cytevan.health.base.util.DeviceUtils;
import com.cytevan.health.base.util.StringUtils;
import com.cytevan.health.base.viewmodel.BaseViewModel;
import com.cytevan.health.library.imagepicker.bean.ImageItem;
import com.cytevan.health.userlibrary.data.UrlResponse;
import com.cytevan.health.userlibrary.data.auth.ApiCallbacks;
import com.cytevan.health.userlibrary.data.auth.UserRepository;

import java.lang.ref.WeakReference;
import java.util.ArrayList;

public class FeedbackViewModel extends BaseViewModel {

    public final ObservableArrayList<FeedbackImage> images = new ObservableArrayList<>();
    public final ObservableField<String> content = new ObservableField<>();
    public WeakReference<FeedbackNavigator> navigator;
    /**
     * The number of successful uploads in the current round, compared against
     * selectedImages.size().
     */
    public int uploadedCount = 0;

    /**
     * The chosen photos, in order, from which the tile list is built.
     */
    private ArrayList<ImageItem> selectedImages = new ArrayList<>();
    private ArrayList<String> uploadedUrls = new ArrayList<>();
    private UserRepository repository;

    @Override
    public void setNavigator(Navigator navigator) {
        attachNavigator((FeedbackNavigator)navigator);
    }

    public FeedbackViewModel(Context context, UserRepository repository) {
        super(context);
        this.repository = repository;
    }

    @Override
    public void start(Object o) {
        ArrayList<FeedbackImage> feedbackImages = new ArrayList<>();
        FeedbackImage feedbackImage = new FeedbackImage();
        feedbackImage.path = "ic_add_white_bg";
        feedbackImage.isPhoto = false;
        feedbackImage.position = 0;
        feedbackImages.add(feedbackImage);

        images.clear();
        images.addAll(feedbackImages);
        notifyPropertyChanged(8);
    }

    public void submit() {
        if (!DeviceUtils.checkNetworkAndToast(context)) {
            return;
        }

        // Empty text shows a toast and stops before anything is uploaded or the button is greyed.
        if (StringUtils.isEmpty(content.get())) {
            Toast.makeText(context, "\u8bf7\u63cf\u8ff0\u60a8\u60f3\u8981\u53cd\u9988\u7684\u60c5\u51b5", Toast.LENGTH_SHORT).show();
            return;
        }

        if (navigator != null && navigator.get() != null) {
            navigator.get().onSubmitStart();
        }

        // start a fresh upload round
        uploadedCount = 0;
        // A new list rather than clear(), so callbacks from an earlier round see a different
        // object in their batch check and are ignored.
        uploadedUrls = new ArrayList<>();

        if (!selectedImages.isEmpty()) {
            // Uploads are all started at once, and each callback reports separately.
            for (int i = 0; i < selectedImages.size(); i++) {
                uploadImage(selectedImages.get(i));
            }
        } else {
            submitFeedback();
        }
    }

    private void uploadImage(ImageItem image) {
        // Captures this round's list so its callbacks can tell whether a newer submit has replaced
        // it.
        final ArrayList<String> batch = uploadedUrls;
        repository.uploadPicture(context, 2, image.path, new ApiCallbacks.AvatarUploadCallback () {

            @Override
            public void onUploadAvatarSuccess(UrlResponse imageResponse) {
                if (batch != uploadedUrls) {
                    return;
                }
                uploadedCount++;
                uploadedUrls.add(imageResponse.url);

                // Feedback is posted only when every upload has succeeded, for example on the
                // third of three. URLs are collected in completion order, not selection order.
                if (uploadedCount == selectedImages.size()) {
                    submitFeedback();
                }
            }

            @Override
            public void onUploadAvatarFailed(int errorStatus, String errorMessage) {
                if (batch != uploadedUrls) {
                    return;
                }
                if (navigator != null && navigator.get() != null) {
                    navigator.get().onSubmitFailed();
                }
            }
        });
    }

    private void submitFeedback() {
        // With no photos, uploadedUrls is the empty list created in submit.
        repository.submitFeedback(context, content.get(), uploadedUrls, new ApiCallbacks.OnStatusDoneCallback() {
            @Override
            public void onSuccess() {
                if (navigator != null && navigator.get() != null) {
                    navigator.get().onSubmitSuccess();
                }
            }

            @Override
            public void onError(int code, String msg) {
                if (navigator != null && navigator.get() != null) {
                    navigator.get().onSubmitFailed();
                }
            }
        });
    }

    public void onImageItemClick(int position, FeedbackImage feedbackImage) {
        if ("ic_add_white_bg".equals(feedbackImage.path)) {
            // For example, one photo chosen gives a picker limit of two.
            int selectableCount = 3 - selectedImages.size();
            navigator.get().pickImages(selectableCount);
        } else {
            navigator.get().showImagePreview(position, selectedImages);
        }
    }

    public void updateImages(int type, ArrayList<ImageItem> images) {
        // Type 1 appends and type 2 replaces. Any other type, such as removeImage's 3, keeps the
        // selection and only rebuilds the tiles. Type 3 also avoids clearing the very list it
        // would copy from.
        if (type == 2) {
            selectedImages.clear();
            selectedImages.addAll(images);
        }else if (type == 1) {
            selectedImages.addAll(images);
        }

        ArrayList<FeedbackImage> feedbackImages = new ArrayList<>();
        for (int i = 0; i < selectedImages.size(); i++) {
            FeedbackImage feedbackImage = new FeedbackImage();
            feedbackImage.path = selectedImages.get(i).path;
            feedbackImage.isPhoto = true;
            feedbackImage.position = i;
            feedbackImages.add(feedbackImage);
        }

        // The add tile is appended only while fewer than three photos are chosen, at index equal
        // to the photo count; for example, two photos use positions 0 and 1 and the add tile takes
        // 2.
        if (feedbackImages.size() < 3) {
            FeedbackImage feedbackImage = new FeedbackImage();
            feedbackImage.path = "ic_add_white_bg";
            feedbackImage.isPhoto = false;
            feedbackImage.position = feedbackImages.size();
            feedbackImages.add(feedbackImage);
        }

        this.images.clear();
        this.images.addAll(feedbackImages);
        notifyPropertyChanged(8);
    }

    public void removeImage(int position) {
        // position is a tile index, which for photo tiles equals the index in selectedImages.
        selectedImages.remove(position);
        updateImages(3, selectedImages);
    }

    public void attachNavigator(FeedbackNavigator navigator) {
        this.navigator = new WeakReference<>(navigator);
    }

    public boolean hasUnsavedChanges() {
        // The add tile is present whenever there are fewer than three photos, so a single-tile
        // list means no photos. Before start the list is empty, and size minus one is -1, which
        // also counts as a change.
        return !StringUtils.isEmpty(content.get()) || images.size() - 1 != 0;
    }

    @Override
    public void onDestroy() {
        if (navigator != null) {
            navigator = null;
        }
    }
}
