/*
 * Hosts the reply-to-question screen. It reads the question title and id from the launching
 * intent, finds or creates a ReplyViewModel and a ReplyFragment, and connects them. It implements
 * ReplyNavigator, so the view model and the image grid call back into it to open the image picker
 * or preview, confirm deletions and exits, lock and unlock the submit text while a reply saves,
 * and finish with the new reply as JSON. The title-bar right text submits and the left text asks
 * to quit. Picker and preview results are passed on to the view model, which owns the selected
 * image list.
 */
package com.cytevan.health.library.forum.reply;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.View;

import com.cytevan.health.base.activity.BaseLinearActivity;
import com.cytevan.health.base.dialog.BaseConfirmDialog;
import com.cytevan.health.base.util.FragmentUtils;
import com.cytevan.health.base.util.StringUtils;
import com.cytevan.health.base.util.ViewModelHolder;
import com.cytevan.health.library.forum.R;
import com.cytevan.health.library.forum.data.ReplyModel;
import com.cytevan.health.library.forum.data.source.ForumRepository;
import com.cytevan.health.library.imagepicker.ImagePicker;
import com.cytevan.health.library.imagepicker.bean.ImageItem;
import com.cytevan.health.library.imagepicker.ui.ImageGridActivity;
import com.cytevan.health.library.imagepicker.ui.ImagePreviewDelActivity;
import com.google.gson.Gson;

import java.io.Serializable;
import java.util.ArrayList;

/**
 * 回复提问
 *
 */

public class ReplyActivity extends BaseLinearActivity implements ReplyNavigator {

    /**
     * Callers put the title and question id under these keys. The id key's string is the same one
     * ReplyFragment uses for its own argument.
     */
    public static final String EXTRA_TITLE = "extra_title";
    public static final String EXTRA_POST_ID = "extra_question_id";

    private static final String NEW_POST_VIEW_MODEL_TAG = "new_post_view_model_tag";

    public static final int REQUEST_CODE_SELECT = 100;
    public static final int REQUEST_CODE_PREVIEW_DEL = 101;
    private ReplyViewModel mViewModel;
    private ReplyFragment replyFragment;
    private String title = null;
    /**
     * Stays -1 when the intent carries no id.
     */
    private int questionId = -1;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.reply_activity);

        // The back arrow is hidden. The left text acts as the exit control and the right text as
        // the submit button, and both are routed through onClick.
        addDefaultCustomView();
        mBackBtn.setVisibility(View.GONE);
        mRightTv.setVisibility(View.VISIBLE);
        mRightTv.setText(R.string.text_answer_question);

        leftTv.setVisibility(View.VISIBLE);
        // Must run before findOrCreateViewFragment, which copies title and questionId into the new
        // fragment's arguments.
        initData();

        mRightTv.setTextColor(getResources().getColor(R.color.colorPrimary));
        // The fragment binds mViewModel in onCreateView and calls start in onViewCreated, so the
        // model and its navigator are prepared here before the fragment is handed the model.
        mViewModel = findOrCreateViewModel();
        mViewModel.setNavigator(this);
        replyFragment = findOrCreateViewFragment();
        replyFragment.setViewModel(mViewModel);
    }

    private void initData() {
        if (getIntent() != null) {
            Bundle bundle = getIntent().getExtras();
            if (bundle != null) {
                title = bundle.getString(EXTRA_TITLE);
                questionId = bundle.getInt(EXTRA_POST_ID, -1);
            }
        }
    }

    private ReplyFragment findOrCreateViewFragment() {
        // An existing fragment in contentFrame is reused, for example after the activity is
        // recreated, so a second copy is not added.
        ReplyFragment fragment = (ReplyFragment) getSupportFragmentManager().findFragmentById(R.id.contentFrame);
        if (fragment == null) {
            fragment = ReplyFragment.newInstance(title, questionId);
            FragmentUtils.replaceFragment(getSupportFragmentManager(), fragment, R.id.contentFrame);
        }
        return fragment;
    }

    private ReplyViewModel findOrCreateViewModel() {
        // The view model lives in a ViewModelHolder fragment looked up by tag. A new model is
        // built only when no holder exists or the holder has lost its model.
        ViewModelHolder holder = (ViewModelHolder) getSupportFragmentManager()
                .findFragmentByTag(NEW_POST_VIEW_MODEL_TAG);
        if (holder == null || holder.getViewModel() == null) {
            ReplyViewModel model = new ReplyViewModel(this, ForumRepository.getInstance());
            holder = ViewModelHolder.create(model);
            FragmentUtils.addFragment(getSupportFragmentManager(), holder, NEW_POST_VIEW_MODEL_TAG);
        }
        return (ReplyViewModel) holder.getViewModel();
    }

    @Override
    public void onClick(View v) {
        // Submitting goes through postAnswer, which itself rejects empty text. Quitting goes
        // through onConfirmQuit, which decides between closing at once and asking first.
        if (v.getId() == R.id.right_tv) {
            if (mViewModel != null) {
                mViewModel.postAnswer();
            }
        } else if (v.getId() == R.id.left_tv) {
            if (mViewModel != null) {
                mViewModel.onConfirmQuit();
            }
        }
    }

    /**
     * Picker results need RESULT_CODE_ITEMS and REQUEST_CODE_SELECT and are appended to the
     * selection. Preview results only need REQUEST_CODE_PREVIEW_DEL, with any result code, and
     * replace the whole selection.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == ImagePicker.RESULT_CODE_ITEMS) {
            if (data != null && requestCode == REQUEST_CODE_SELECT) {
                ArrayList<ImageItem> images = (ArrayList<ImageItem>)
                        data.getSerializableExtra("extra_result_items");
                if (images != null) {
                    if (mViewModel != null) {
                        mViewModel.onUpdateImageData(images);
                    }
                }
            }
        } else if (data != null && requestCode == REQUEST_CODE_PREVIEW_DEL) {
            ArrayList<ImageItem> images = (ArrayList<ImageItem>)
                    data.getSerializableExtra("extra_image_items");
            if (images != null) {
                if (mViewModel != null) {
                    mViewModel.onPreviewImageData(images);
                }
            }
        }

    }

    @Override
    public void deleteImageClick(ImageItem mImageItem) {
        // The image is removed only after the confirm button is pressed; cancel just dismisses.
        BaseConfirmDialog dialog = new BaseConfirmDialog(this,
                getString(R.string.text_delete_dialog_title),
                R.string.text_delete_dialog_cancel, R.string.text_delete_dialog_confirm);
        dialog.setLeftButtonClickListener(v -> dialog.dismiss());
        dialog.setRightButtonClickListener(v -> {
            if (mViewModel != null) {
                mViewModel.onDeleteImageItem(mImageItem);
            }
            dialog.dismiss();
        });
        dialog.show();
    }

    @Override
    public void imageClick(ImageItem mImageItem) {
        // An item with an empty path is treated as the add tile that
        // ReplyViewModel.updateImageList appends. Tapping it opens the picker, and tapping any
        // other item opens the preview.
        if (StringUtils.isEmpty(mImageItem.path)) {
            ImagePicker mImagePicker = ImagePicker.getInstance();
            mImagePicker.setMultiMode(true);
            // The picker may return only as many images as there are free slots; for example, 3
            // selected out of 9 allows 6 more.
            mImagePicker.setSelectLimit(mViewModel.LIMIT_IMAGE_COUNT - mViewModel.selectedImageList.size());
            Intent intent = new Intent(this, ImageGridActivity.class);
            startActivityForResult(intent, REQUEST_CODE_SELECT);
        } else {
            // The position is matched by path in the selected list; -1 means no match, and nothing
            // opens.
            int position = mViewModel.getClickImagePosition(mImageItem);
            if (-1 != position) {
                Intent intent = new Intent(this, ImagePreviewDelActivity.class);
                // The preview gets the whole selection and returns the edited list under the same
                // key, which onActivityResult passes to onPreviewImageData.
                intent.putExtra("extra_image_items",
                        (Serializable) mViewModel.selectedImageList);
                intent.putExtra("selected_image_position", position);
                intent.putExtra("extra_from_items", true);
                startActivityForResult(intent, REQUEST_CODE_PREVIEW_DEL);
            }
        }
    }

    @Override
    public void onStartSave() {
        // Disabling and greying the submit text blocks a second post while one is running;
        // onReplyFailed restores it.
        getRightText().setClickable(false);
        getRightText().setTextColor(getResources().getColor(R.color.color_999999));
    }

    @Override
    public void onReplySuccess(ReplyModel model) {
        Intent intent = new Intent();
        Bundle mBundle = new Bundle();
        // The caller receives the new reply as Gson JSON under replyInfo, with result code 8001.
        mBundle.putString("replyInfo", (new Gson()).toJson(model));
        intent.putExtras(mBundle);
        setResult(8001, intent);
        finish();
    }

    @Override
    public void onClose() {
        finish();
    }

    @Override
    public void onReplyFailed() {
        getRightText().setTextColor(getResources().getColor(R.color.colorPrimary));
        getRightText().setClickable(true);
    }

    @Override
    public void onShowConfirmDialog() {
        BaseConfirmDialog dialog = new BaseConfirmDialog(this,
                getString(R.string.text_cancel_edit_dialog_title),
                R.string.text_cancel_edit_dialog_cancel, R.string.text_cancel_edit_dialog_confirm);
        dialog.setLeftButtonClickListener(v -> dialog.dismiss());
        // Confirming discards the draft by finishing through onClose.
        dialog.setRightButtonClickListener(v -> {
            dialog.dismiss();
            onClose();
        });
        dialog.show();
    }
}
