/*
 * Holds the question draft and its images and drives submission. selectedImages is the real
 * selection, and images is the list the grid shows. refreshImages rebuilds images from
 * selectedImages and appends an empty ImageItem as an add cell while fewer than nine are chosen,
 * and hint tells how many more can be added. submitPost checks the title, disables publish,
 * uploads every image and sends the question once all URLs are in, or sends it at once when there
 * are no images. Results reach the screen through a weakly held NewPostNavigator.
 */
package com.cytevan.health.library.forum.newpost;

import android.content.Context;
import android.databinding.ObservableArrayList;
import android.databinding.ObservableField;
import android.widget.Toast;

import com.cytevan.health.base.contract.Navigator;
import com.cytevan.health.base.util.StringUtils;
import com.cytevan.health.base.viewmodel.BaseViewModel;
import com.cytevan.health.library.forum.R;
import com.cytevan.health.library.forum.data.QuestionArg;
import com.cytevan.health.library.forum.data.QuestionModel2;
import com.cytevan.health.library.forum.data.source.ForumDataSource;
import com.cytevan.health.library.forum.data.source.ForumRepository;
import com.cytevan.health.library.imagepicker.bean.ImageItem;
import com.cytevan.health.userlibrary.data.UrlResponse;
import com.cytevan.health.userlibrary.data.auth.ApiCallbacks;
import com.cytevan.health.userlibrary.data.auth.UserRepository;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.List;

/**
 * 提问功能ViewModel
 */
public class NewPostViewModel extends BaseViewModel {

    /**
     * 最多选择图片数
     */
    public final int maxImageCount = 9;

    /**
     * 输入提示语
     */
    public final ObservableField<String> hint = new ObservableField<>();

    /**
     * 选择图片列表
     */
    public final ObservableArrayList<ImageItem> images = new ObservableArrayList<>();

    /**
     * 问题标题
     */
    public final ObservableField<String> title = new ObservableField<>();

    /**
     * 问题内容
     */
    public final ObservableField<String> content = new ObservableField<>();

    /**
     * Filled by upload callbacks and replaced by a new list on every submit with images; callbacks
     * compare against it to drop results from older attempts.
     */
    public List<String> uploadedUrls = new ArrayList<>();

    /**
     * Read by the activity for the picker limit and the preview; it never holds the add cell.
     */
    protected List<ImageItem> selectedImages = new ArrayList<>();

    private ForumRepository mRepository;

    private WeakReference<NewPostNavigator> mNavigator;

    public NewPostViewModel(Context context, ForumRepository repository) {
        super(context);
        mRepository = repository;
    }

    @Override
    public void setNavigator(Navigator navigator) {
        attachNavigator((NewPostNavigator) navigator);
    }

    @Override
    public void start(Object args) {
        // Both lists are cleared, then addImages with an empty list sets the default hint and
        // leaves images holding only the add cell.
        images.clear();
        selectedImages.clear();
        hint.set(context.getString(R.string.text_answer_question_image_hint));
        addImages(new ArrayList<ImageItem>());
    }

    public void addImages(List<ImageItem> items) {
        if (null != items && !items.isEmpty()) {
            selectedImages.addAll(items);
            // This append is overwritten by refreshImages below, which rebuilds images from
            // selectedImages.
            images.addAll(items);
            // With 4 selected the hint reports 9 - 4 = 5 more; a null or empty list keeps the
            // selection and restores the default hint.
            hint.set(context.getString(R.string.text_hint_add_image_count, maxImageCount - selectedImages.size()));
        } else {
            hint.set(context.getString(R.string.text_answer_question_image_hint));
        }
        refreshImages();
    }

    public void replaceImages(List<ImageItem> items) {
        // Cleared first so the preview's list becomes the whole selection; a null or empty list
        // leaves no images.
        selectedImages.clear();
        if (null != items && !items.isEmpty()) {
            selectedImages.addAll(items);
            hint.set(context.getString(R.string.text_hint_add_image_count, maxImageCount - selectedImages.size()));
        } else {
            hint.set(context.getString(R.string.text_answer_question_image_hint));
        }
        refreshImages();
    }

    private void refreshImages() {
        images.clear();
        images.addAll(selectedImages);
        // For example, 4 selected gives 5 cells ending in the add cell, while 9 selected gives 9
        // cells and no add cell.
        if (images.size() < maxImageCount) {
            images.add(new ImageItem());
        }
    }

    public void removeImage(ImageItem item) {
        // Which entry is removed follows ImageItem equality; the hint is set after rebuilding.
        selectedImages.remove(item);
        refreshImages();
        // With nothing left, the default hint returns instead of a count of nine.
        if (selectedImages.isEmpty()) {
            hint.set(context.getString(R.string.text_answer_question_image_hint));
        } else {
            hint.set(context.getString(R.string.text_hint_add_image_count, maxImageCount - selectedImages.size()));
        }
    }

    public int indexOfImage(ImageItem item) {
        for (int i = 0; i < selectedImages.size(); i++) {
            // Paths are compared with equals, so every selected item needs a non-null path; if two
            // items share a path, the first one wins.
            if (selectedImages.get(i).path.equals(item.path)) {
                return i;
            }
        }
        return -1;
    }

    public void attachNavigator(NewPostNavigator navigator) {
        mNavigator = new WeakReference<>(navigator);
    }

    @Override
    public void onDestroy() {
        if (mNavigator != null) {
            mNavigator = null;
        }
    }

    public void requestClose() {
        if (null != mNavigator && mNavigator.get() != null) {
            // Only a draft with empty title, empty content and no images closes without asking.
            if (StringUtils.isEmpty(title.get()) && StringUtils.isEmpty(content.get()) && selectedImages.isEmpty()) {
                mNavigator.get().closePage();
            } else  {
                mNavigator.get().showCancelDialog();
            }
        }
    }

    public void submitPost() {
        // The title must be 3 to 50 characters long: 2 is rejected, 50 passes and 51 is rejected.
        // Content is not checked.
        if (StringUtils.isEmpty(title.get()) || title.get().length() < 3) {
            Toast.makeText(context, "发布标题不能少于3个字", Toast.LENGTH_SHORT).show();
            return;
        }
        if (title.get().length() > 50) {
            Toast.makeText(context, "标题不能多于50个字", Toast.LENGTH_SHORT).show();
            return;
        }
        if (null != mNavigator && mNavigator.get() != null) {
            // Publish is disabled before any upload starts, and each failure path enables it
            // again.
            mNavigator.get().disablePublish();
        }
        if (!selectedImages.isEmpty()) {
            // Replaced so a repeated submit does not count URLs from an earlier attempt.
            uploadedUrls = new ArrayList<>();
            // One upload starts per selected image, and each callback decides on its own whether
            // it completes the set.
            for (int i = 0; i < selectedImages.size(); i++) {
                uploadImage(selectedImages.get(i).path);
            }
        } else {
            QuestionArg args = new QuestionArg();
            args.setTitle(title.get());
            args.setContent(content.get());
            submitQuestion(args);
        }
    }

    private void uploadImage(String path) {
        // Captures this attempt's list so callbacks from an earlier submit can tell they are
        // stale.
        final List<String> batch = uploadedUrls;
        UserRepository.getInstance().uploadPicture(context, 3, path, new ApiCallbacks.AvatarUploadCallback() {
            @Override
            public void onUploadAvatarSuccess(UrlResponse data) {
                if (batch != uploadedUrls) {
                    return;
                }
                uploadedUrls.add(data.url);
                // The set is complete when the count reaches the selection size, so with 3 images
                // the third success submits; URLs are stored in the order the callbacks arrive.
                if (uploadedUrls.size() >= selectedImages.size()) {
                    QuestionArg args = new QuestionArg();
                    args.setTitle(title.get());
                    args.setContent(content.get());
                    args.setPictures(uploadedUrls);
                    submitQuestion(args);
                }
            }

            @Override
            public void onUploadAvatarFailed(int errorCode, String msg) {
                // A failed upload re-enables publish. The question is not sent for this attempt,
                // because the count stays below the selection size, for example 2 of 3.
                if (batch != uploadedUrls) {
                    return;
                }
                if (null != mNavigator && mNavigator.get() != null) {
                    mNavigator.get().enablePublish();
                }
            }
        });
    }

    private void submitQuestion(QuestionArg args) {
        mRepository.createQuestion(context, args, new ForumDataSource.QuestionCallback() {
            @Override
            public void onSucceed(QuestionModel2 data) {
                if (null != mNavigator && mNavigator.get() != null) {
                    // On success publish stays disabled and the navigator opens the new question.
                    mNavigator.get().openQuestionDetail(data);
                }
            }

            @Override
            public void onFailed(int errorCode, String msg) {
                // The server message is shown and publish is re-enabled for a retry; a retry
                // uploads all images again.
                Toast.makeText(context, msg, Toast.LENGTH_SHORT).show();
                if (null != mNavigator && mNavigator.get() != null) {
                    mNavigator.get().enablePublish();
                }
            }
        });
    }
}
