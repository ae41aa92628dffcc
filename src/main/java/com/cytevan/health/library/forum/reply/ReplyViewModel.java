/*
 * Holds the reply draft and drives posting it. The picked images live in selectedImageList, and
 * every change is copied into the observable imageList the grid binds to, plus a trailing add tile
 * while fewer than nine are chosen; imageSelectedTips shows how many more may be added. postAnswer
 * sends a text-only reply straight to the forum repository. Otherwise it uploads every image first
 * and saves once all their URLs have arrived. Results and UI changes go out through a weakly held
 * ReplyNavigator.
 */
package com.cytevan.health.library.forum.reply;

import android.content.Context;
import android.databinding.ObservableArrayList;
import android.databinding.ObservableField;
import android.widget.Toast;

import com.cytevan.health.base.util.StringUtils;
import com.cytevan.health.base.viewmodel.BaseViewModel;
import com.cytevan.health.library.forum.R;
import com.cytevan.health.library.forum.data.ReplyModel;
import com.cytevan.health.library.forum.data.source.ForumDataSource;
import com.cytevan.health.library.forum.data.source.ForumRepository;
import com.cytevan.health.library.forum.data.source.ReplyArg;
import com.cytevan.health.library.imagepicker.bean.ImageItem;
import com.cytevan.health.userlibrary.data.auth.ApiCallbacks;
import com.cytevan.health.userlibrary.data.auth.UserRepository;
import com.cytevan.health.userlibrary.data.UrlResponse;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.List;

public class ReplyViewModel extends BaseViewModel<Integer, ReplyNavigator> {

    private ForumRepository mRepository;
    /**
     * Cap on selected images, and also the grid size at which the add tile disappears.
     */
    public final int LIMIT_IMAGE_COUNT = 9;
    private WeakReference<ReplyNavigator> mNavigator;
    public final ObservableField<String> imageSelectedTips = new ObservableField<>();
    /**
     * What the grid shows: selectedImageList plus, while below the limit, one blank add tile.
     * updateImageList rebuilds it from selectedImageList after each change.
     */
    public final ObservableArrayList<ImageItem> imageList = new ObservableArrayList<>();
    public final ObservableField<String> replyContent = new ObservableField<>();
    public List<String> imageUrlList = new ArrayList<>();
    private int postId;
    /**
     * The real selection. The picker limit, the upload count and the quit check all read this
     * list, not imageList.
     */
    protected List<ImageItem> selectedImageList = new ArrayList<>();

    public ReplyViewModel(Context context, ForumRepository repository) {
        super(context);
        mRepository = repository;
    }

    @Override
    public void start(Integer question) {
        // Resets to an empty selection, so the grid ends up holding only the add tile.
        postId = question;
        imageList.clear();
        selectedImageList.clear();
        imageSelectedTips.set(context.getString(R.string.text_answer_question_image_hint));

        onUpdateImageData(new ArrayList<>());
    }

    /**
     * Appends picker results to the selection. Example: with 2 images picked and 3 returned, the
     * selection holds 5, the tip says 4 more may be added, and the grid shows 5 images plus the
     * add tile. A null or empty list only resets the tip.
     */
    public void onUpdateImageData(List<ImageItem> images) {
        if (images == null || images.isEmpty()) {
            imageSelectedTips.set(context.getString(R.string.text_answer_question_image_hint));
        } else {
            selectedImageList.addAll(images);
            int limit = LIMIT_IMAGE_COUNT - selectedImageList.size();
            imageList.addAll(images);
            imageSelectedTips.set(context.getString(R.string.text_hint_add_image_count, limit));
        }

        updateImageList();
    }

    /**
     * Replaces the selection with the list the preview returns, so deletions made there take
     * effect; an empty result clears it.
     */
    public void onPreviewImageData(List<ImageItem> images) {
        selectedImageList.clear();
        if (images == null || images.isEmpty()) {
            imageSelectedTips.set(context.getString(R.string.text_answer_question_image_hint));
        } else {
            selectedImageList.addAll(images);
            imageSelectedTips.set(context.getString(R.string.text_hint_add_image_count, LIMIT_IMAGE_COUNT - selectedImageList.size()));
        }
        updateImageList();
    }

    private void updateImageList() {
        imageList.clear();
        imageList.addAll(selectedImageList);
        // At exactly 9 images no add tile is appended, so no more can be picked from the grid.
        if (imageList.size() < LIMIT_IMAGE_COUNT) {
            imageList.add(new ImageItem());
        }
    }

    public void onDeleteImageItem(ImageItem item) {
        // The tip falls back to the plain hint when no image is left.
        selectedImageList.remove(item);
        updateImageList();
        if (selectedImageList.isEmpty()) {
            imageSelectedTips.set(context.getString(R.string.text_answer_question_image_hint));
        } else {
            imageSelectedTips.set(context.getString(R.string.text_hint_add_image_count, LIMIT_IMAGE_COUNT - selectedImageList.size()));
        }
    }

    /**
     * Matches by path rather than by identity. It returns the index in selectedImageList, which is
     * the index the preview opens at.
     */
    public int getClickImagePosition(ImageItem selectItem) {
        for (int i = 0; i < selectedImageList.size(); i++) {
            if (selectedImageList.get(i).path.equals(selectItem.path)) {
                return i;
            }
        }
        return -1;
    }

    @Override
    public void setNavigator(ReplyNavigator navigator) {
        mNavigator = new WeakReference<>(navigator);
    }

    @Override
    public void onDestroy() {
        if (mNavigator != null) {
            mNavigator = null;
        }
    }

    public void onConfirmQuit() {
        if (mNavigator != null && mNavigator.get() != null) {
            // An empty draft closes at once; any text or image asks for confirmation first.
            if (StringUtils.isEmpty(replyContent.get()) && selectedImageList.isEmpty()) {
                mNavigator.get().onClose();
            } else {
                mNavigator.get().onShowConfirmDialog();
            }
        }
    }

    public void postAnswer() {
        // Text is required; images alone are not enough to post.
        if (StringUtils.isEmpty(replyContent.get())) {
            Toast.makeText(context, "回答内容不能为空", Toast.LENGTH_SHORT).show();
            return;
        }
        if (mNavigator != null && mNavigator.get() != null) {
            // Called before the branch, so the submit text is locked for both text-only and image
            // replies.
            mNavigator.get().onStartSave();
        }
        if (selectedImageList.isEmpty()) {
            ReplyArg replyArg = new ReplyArg();
            replyArg.setContent(replyContent.get());
            saveReplyToServer(replyArg);
        } else {
            // A fresh list so URLs from an earlier attempt are not counted again. All uploads start
            // together.
            imageUrlList = new ArrayList<>();
            for (int i = 0; i < selectedImageList.size(); i++) {
                ImageItem imageItem = selectedImageList.get(i);
                upLoadImage(imageItem.path);
            }
        }
    }

    private void upLoadImage(String path) {
        // Each callback remembers the list belonging to the attempt that started it. A later
        // postAnswer swaps in a new list, so late callbacks from an older attempt are dropped
        // here.
        final List<String> attemptUrls = imageUrlList;
        UserRepository.getInstance().uploadPicture(context, 3, path,
                new ApiCallbacks.AvatarUploadCallback() {
                    @Override
                    public void onUploadAvatarSuccess(UrlResponse response) {
                        if (attemptUrls != imageUrlList) {
                            return;
                        }
                        // URLs are added in the order the uploads finish. When the count reaches
                        // the selection size, for example on the third of 3, the reply is saved
                        // with all of them.
                        imageUrlList.add(response.url);
                        if (imageUrlList.size() >= selectedImageList.size()) {
                            ReplyArg replyArg = new ReplyArg();
                            replyArg.setContent(replyContent.get());
                            replyArg.setImageList(imageUrlList);
                            saveReplyToServer(replyArg);
                        }
                    }

                    @Override
                    public void onUploadAvatarFailed(int code, String message) {

                        if (attemptUrls != imageUrlList) {
                            return;
                        }
                        // A failed upload unlocks submit, while the remaining uploads of this
                        // attempt keep running.
                        if (mNavigator != null && mNavigator.get() != null) {
                            mNavigator.get().onReplyFailed();
                        }

                    }
                });
    }

    private void saveReplyToServer(ReplyArg replyArg) {
        // Posts to the question id given to start. On success the created reply goes to the
        // screen; on failure the server message is shown and submit is unlocked.
        mRepository.replyQuestion(context, postId, replyArg, new ForumDataSource.ReplyQuestionCallback() {
            @Override
            public void onReplyQuestionSucceed(ReplyModel response) {
                if (mNavigator != null && mNavigator.get() != null) {
                    mNavigator.get().onReplySuccess(response);
                }
            }

            @Override
            public void onReplyQuestionFailed(int code, String message) {
                Toast.makeText(context, message, Toast.LENGTH_SHORT).show();
                if (mNavigator != null && mNavigator.get() != null) {
                    mNavigator.get().onReplyFailed();
                }
            }
        });
    }
}
