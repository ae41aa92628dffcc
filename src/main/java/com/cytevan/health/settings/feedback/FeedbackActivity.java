/*
 * Hosts the feedback form and serves as the FeedbackNavigator that both feedback view models call
 * back into. It finds or creates a FeedbackViewModel kept in a ViewModelHolder fragment found by
 * tag, and passes it to the FeedbackFragment in the content frame. The toolbar's right text
 * submits. The view model reports submit start, success or failure back here, which greys the
 * button, restores it, or finishes with a toast. Image picking and preview run as separate
 * activities, and onActivityResult feeds their results back into the view model.
 */
package com.cytevan.health.settings.feedback;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.WindowManager;
import android.widget.Toast;

import com.cytevan.health.R;
import com.cytevan.health.base.activity.BaseLinearActivity;
import com.cytevan.health.base.dialog.BaseConfirmDialog;
import com.cytevan.health.base.util.FragmentUtils;
import com.cytevan.health.base.util.PageTitle;
import com.cytevan.health.base.util.ViewModelHolder;
import com.cytevan.health.library.imagepicker.ImagePicker;
import com.cytevan.health.library.imagepicker.bean.ImageItem;
import com.cytevan.health.library.imagepicker.ui.ImageGridActivity;
import com.cytevan.health.library.imagepicker.ui.ImagePreviewDelActivity;
import com.cytevan.health.userlibrary.data.auth.UserRepository;

import java.util.ArrayList;

@PageTitle(title = "feedback")
public class FeedbackActivity extends BaseLinearActivity implements FeedbackNavigator {

    private FeedbackViewModel viewModel;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.feedback_activity);

        addDefaultCustomView();

        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_HIDDEN);

        getRightText().setText(getResources().getString(R.string.opinion_feedback_submit));
        getRightText().setVisibility(View.VISIBLE);
        // The lambda reads the viewModel field when tapped, not now, so assigning it a few lines
        // below is enough.
        getRightText().setOnClickListener(v -> viewModel.submit());

        // The fragment's binding and its start call read the view model, so it is passed on right
        // after the fragment is found or added.
        viewModel = obtainViewModel();
        viewModel.attachNavigator(this);
        obtainFragment().setFeedbackViewModel(viewModel);
    }

    /**
     * Return feedback fragment instance
     *
     * @return {@link FeedbackFragment}
     */
    public FeedbackFragment obtainFragment() {
        // Reuses a fragment already in contentFrame, such as one the fragment manager restored,
        // and only creates and adds one when none is there.
        FeedbackFragment fragment = (FeedbackFragment) getSupportFragmentManager().findFragmentById(R.id.contentFrame);
        if (fragment == null) {
            fragment = FeedbackFragment.newInstance();
            FragmentUtils.replaceFragmentWithBackStack(getSupportFragmentManager(), fragment, R.id.contentFrame);
        }
        return fragment;
    }

    /**
     * Return feedback activity's {@link FeedbackViewModel} instance
     *
     * @return {@link FeedbackViewModel}
     */
    private FeedbackViewModel obtainViewModel() {
        String fieldViewModelTag = "opinion_feed_back_activity_tag";
        ViewModelHolder<FeedbackViewModel> fieldViewModelHolder
                = (ViewModelHolder<FeedbackViewModel>) getSupportFragmentManager().findFragmentByTag(fieldViewModelTag);
        // A holder found by tag with no view model is treated like a missing one, so a fresh view
        // model replaces it under the same tag.
        if (fieldViewModelHolder == null || fieldViewModelHolder.getViewModel() == null) {
            fieldViewModelHolder = ViewModelHolder.create(new FeedbackViewModel(this, UserRepository.getInstance()));
            FragmentUtils.addFragmentWithTag(getSupportFragmentManager(), fieldViewModelHolder, fieldViewModelTag);
        }
        return fieldViewModelHolder.getViewModel();
    }

    @Override
    public void onBackPressed() {
        // True when text is typed or any photo is chosen; leaving then needs the dialog's right
        // button, while the left one just closes the dialog.
        if (viewModel.hasUnsavedChanges()) {
            BaseConfirmDialog dialog = new BaseConfirmDialog(this,
                    getResources().getString(R.string.opinion_feedback_dialog_message), R.string.cancel,
                    R.string.text_confirm);
            dialog.setLeftButtonClickListener(view -> dialog.dismiss());
            dialog.setRightButtonClickListener(view -> {
                dialog.dismiss();
                finish();
            });
            dialog.show();
        } else {
            finish();
        }
    }

    @Override
    public void onSubmitSuccess() {
        Toast.makeText(this, getResources().getString(R.string.feed_back_success_toast), Toast.LENGTH_SHORT).show();
        finish();
    }

    @Override
    public void onSubmitStart() {
        // Greying the text and making it unclickable stops a second submit while uploads run;
        // onSubmitFailed undoes both.
        getRightText().setTextColor(getResources().getColor(R.color.color_999999));
        getRightText().setClickable(false);
    }

    @Override
    public void onSubmitFailed() {
        getRightText().setTextColor(getResources().getColor(R.color.color_666666));
        getRightText().setClickable(true);
    }

    @Override
    public void pickImages(int selectableCount) {
        ImagePicker picker = ImagePicker.getInstance();
        picker.setMultiMode(true);
        // selectableCount is three minus the photos already chosen; for example, one chosen leaves
        // a limit of two.
        picker.setSelectLimit(selectableCount);
        // Request code 100 marks a grid pick, and onActivityResult accepts the picked list only
        // under that code.
        startActivityForResult(new Intent(FeedbackActivity.this, ImageGridActivity.class), 100);
    }

    @Override
    public void showImagePreview(int position, ArrayList<ImageItem> selectedImages) {
        Intent intent = new Intent(this, ImagePreviewDelActivity.class);
        intent.putExtra("extra_image_items", selectedImages);
        intent.putExtra("selected_image_position", position);
        intent.putExtra("extra_from_items", true);
        // Request code 101 marks a preview, and the preview gets the whole selected list plus the
        // tapped index.
        startActivityForResult(intent, 101);
    }

    @Override
    public void removeImage(FeedbackImage feedbackImage) {
        // For photo tiles the tile position equals the index in the view model's selected list,
        // because updateImages numbers them that way.
        viewModel.removeImage(feedbackImage.position);
    }

    @Override
    public void previewImage(FeedbackImage feedbackImage) {
        // The view model decides by the tile's path whether to open the picker or the preview.
        viewModel.onImageItemClick(feedbackImage.position, feedbackImage);
    }

    @Override
    public void onClick(View view) {
        // The toolbar back icon takes the same confirm path as the system back key.
        if (view.getId() == R.id.left_iv) {
            onBackPressed();
        }
    }

    //选择图片完成后回调数据
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Result 1004 from request 100 carries new picks, and type 1 appends them; for example,
        // one chosen plus two picked gives three photos and no add tile.
        if (resultCode == 1004) {
            if (data != null && requestCode == 100) {
                ArrayList<ImageItem> images = (ArrayList<ImageItem>) data.getSerializableExtra("extra_result_items");
                if (images == null || viewModel == null)
                    return;
                viewModel.updateImages(1, images);
            }
        } else if (resultCode == 1005) {
            if (data != null && requestCode == 101) {
                ArrayList<ImageItem> images = (ArrayList<ImageItem>) data.getSerializableExtra("extra_image_items");
                if (images == null || viewModel == null) {
                    return;
                }
                viewModel.updateImages(2, images);
            }
        }
    }

}
