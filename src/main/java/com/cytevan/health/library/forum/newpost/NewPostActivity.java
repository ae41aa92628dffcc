/*
 * Hosts the question-posting screen and acts as the navigator for its view model. It sets up the
 * title bar with a left cancel text and a right publish text, and creates or reuses the
 * NewPostViewModel and the NewPostFragment. Taps on the two texts go to the view model. The view
 * model then calls back here to toggle publish, show confirmation dialogs, open the image picker
 * or preview, or close the page. Picker and preview results come back through onActivityResult and
 * update the view model's images.
 */
package com.cytevan.health.library.forum.newpost;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import com.cytevan.health.base.activity.BaseLinearActivity;
import com.cytevan.health.base.dialog.BaseConfirmDialog;
import com.cytevan.health.base.session.EventTracker;
import com.cytevan.health.base.util.FragmentUtils;
import com.cytevan.health.base.util.Statistics;
import com.cytevan.health.base.util.StringUtils;
import com.cytevan.health.base.util.UiUtils;
import com.cytevan.health.base.util.ViewModelHolder;
import com.cytevan.health.library.forum.ForumManager;
import com.cytevan.health.library.forum.R;
import com.cytevan.health.library.forum.data.QuestionModel2;
import com.cytevan.health.library.forum.data.source.ForumRepository;
import com.cytevan.health.library.imagepicker.ImagePicker;
import com.cytevan.health.library.imagepicker.bean.ImageItem;
import com.cytevan.health.library.imagepicker.ui.ImageGridActivity;
import com.cytevan.health.library.imagepicker.ui.ImagePreviewDelActivity;

import java.io.Serializable;
import java.util.ArrayList;

/**
 * 提问activity
 */
public class NewPostActivity extends BaseLinearActivity implements NewPostNavigator {

    private NewPostFragment mFragment;

    private NewPostViewModel mViewModel;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.new_post_activity);
        addDefaultCustomView();
        // The back arrow is hidden, and leftTv takes its place and goes through requestClose, so a
        // draft with input is confirmed before closing.
        mBackBtn.setVisibility(View.GONE);
        mRightTv.setVisibility(View.VISIBLE);
        mRightTv.setText(R.string.new_post_answer);
        leftTv.setVisibility(View.VISIBLE);
        mRightTv.setTextColor(getResources().getColor(R.color.colorPrimary));
        // The view model must exist before the fragment is wired, because the fragment reads it in
        // onCreateView and starts it in onViewCreated.
        mViewModel = obtainViewModel();
        mViewModel.attachNavigator(this);
        mFragment = obtainFragment();
        // This runs for both a new and a reused fragment, since a fragment instance restored by
        // the manager starts without this reference.
        mFragment.setPostViewModel(mViewModel);
    }

    private NewPostFragment obtainFragment() {
        // A fragment already in contentFrame is reused instead of adding a second one.
        NewPostFragment contentFragment = (NewPostFragment)getSupportFragmentManager()
                .findFragmentById(R.id.contentFrame);
        if (contentFragment == null) {
            contentFragment = NewPostFragment.newInstance();
            FragmentUtils.replaceFragment(getSupportFragmentManager(), contentFragment, R.id.contentFrame);
        }
        return contentFragment;
    }

    private NewPostViewModel obtainViewModel() {
        // The view model is kept in a ViewModelHolder found by tag, so an existing instance is
        // reused; a holder without a view model is replaced by a new one.
        ViewModelHolder holder = (ViewModelHolder)getSupportFragmentManager()
                .findFragmentByTag("new_post_view_model_tag");
        if (holder == null || holder.getViewModel() == null) {
            holder = ViewModelHolder.create(new NewPostViewModel(this, ForumRepository.getInstance()));
            FragmentUtils.addFragment(getSupportFragmentManager(), holder, "new_post_view_model_tag");
        }
        return (NewPostViewModel)holder.getViewModel();
    }

    @Override
    public void onClick(View view) {
        if (view.getId() == R.id.right_tv) {
            // Fast repeated taps on publish are ignored, so one tap starts one submit.
            if (UiUtils.isFastClick()) {
                return;
            }
            if (null != mViewModel) {
                // submitPost checks the title and disables publish before uploading; the click is
                // tracked even when the title check fails.
                mViewModel.submitPost();
            }
           Statistics.trackClick(this, "forum_ask_question_publish_btn_click");
           EventTracker.getInstance().trackEvent(this, "forum_ask_question_publish_btn_click", "问题发表按钮");
        }else if(view.getId()==R.id.left_tv){
            Statistics.trackClick(this, "forum_ask_question_cancel_btn_click");
            EventTracker.getInstance().trackEvent(this, "forum_ask_question_cancel_btn_click", "取消发表按钮");

            if (null != mViewModel) {
                // requestClose closes at once when title, content and images are all empty, and
                // otherwise shows showCancelDialog.
                mViewModel.requestClose();
            }
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // RESULT_CODE_ITEMS with request 100 comes from the image grid and appends. Any other
        // result code with request 101 comes from the preview and replaces the whole list, so
        // deletions made there take effect. Every other combination is ignored.
        if (resultCode == ImagePicker.RESULT_CODE_ITEMS) {
            //添加图片返回
            if (data != null && requestCode == 100) {
                ArrayList<ImageItem> images = (ArrayList<ImageItem>)data.getSerializableExtra("extra_result_items");
                if (images != null && null != mViewModel) {
                    mViewModel.addImages(images);
                }
            }
        } else {
            //预览图片返回
            if (data != null && requestCode == 101) {
                ArrayList<ImageItem> images = (ArrayList<ImageItem>)data.getSerializableExtra("extra_image_items");
                if (images != null  && null != mViewModel) {
                    mViewModel.replaceImages(images);
                }
            }
        }
    }

    @Override
    public void showDeleteImageDialog(final ImageItem item) {
        // The confirm button removes the item and closes the dialog; the other button only closes
        // it.
        final BaseConfirmDialog dialog = new BaseConfirmDialog(this, getString(R.string.text_delete_dialog_title),
                R.string.text_delete_dialog_cancel, R.string.text_delete_dialog_confirm);
        dialog.setLeftButtonClickListener(view -> dialog.dismiss());
        dialog.setRightButtonClickListener(view -> {
            if (mViewModel != null) {
                mViewModel.removeImage(item);
            }
            dialog.dismiss();
        });
        dialog.show();
    }

    @Override
    public void previewImage(ImageItem item) {
        // An empty path marks the trailing add cell. The picker limit is what remains of the nine,
        // so with 4 selected it allows 5 more.
        if (StringUtils.isEmpty(item.path)) {
            ImagePicker imagePicker = ImagePicker.getInstance();
            imagePicker.setMultiMode(true);
            imagePicker.setSelectLimit(mViewModel.maxImageCount - mViewModel.selectedImages.size());
            Intent intent = new Intent(this, ImageGridActivity.class);
            startActivityForResult(intent, 100);
        } else {
            // Items are matched by path; an item not in the selection (index -1) opens nothing.
            int index = mViewModel.indexOfImage(item);
            if (-1 != index) {
                Intent intent = new Intent(this, ImagePreviewDelActivity.class);
                // The preview gets the whole selection and the tapped position, and its result
                // comes back under request 101.
                intent.putExtra("extra_image_items", (Serializable) mViewModel.selectedImages);
                intent.putExtra("selected_image_position", index);
                intent.putExtra("extra_from_items", true);
                startActivityForResult(intent, 101);
            }
        }
    }

    @Override
    public void openQuestionDetail(QuestionModel2 model) {
        // The created question's id is used to open its detail page.
        ForumManager.getInstance().openPostDetail(this, model.getQuestionId(), true);
    }

    @Override
    public void enablePublish() {
        // Called after a failed upload or submit; colour and clickability are restored together.
        getRightText().setTextColor(getResources().getColor(R.color.colorPrimary));
        getRightText().setClickable(true);
    }

    @Override
    public void disablePublish() {
        // Making the text unclickable blocks a second submit while uploads or the request are
        // running.
        getRightText().setClickable(false);
        getRightText().setTextColor(getResources().getColor(R.color.color_999999));
    }

    @Override
    public void closePage() {
        finish();
    }

    @Override
    public void showCancelDialog() {
        final BaseConfirmDialog dialog = new BaseConfirmDialog(this, getString(R.string.text_cancel_edit_dialog_title),
                R.string.text_cancel_edit_dialog_cancel, R.string.text_cancel_edit_dialog_confirm);
        dialog.setLeftButtonClickListener(view -> dialog.dismiss());
        // The dialog is dismissed before finishing so it is not left attached to a finishing
        // activity.
        dialog.setRightButtonClickListener(view -> {
            dialog.dismiss();
            closePage();
        });
        dialog.show();
    }
}
