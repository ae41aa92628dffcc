/*
 * Runs one physique test. onCreate styles a white toolbar with a share icon and reads the test
 * type from the launch URI's "type" query parameter or from an int extra. It then finds or creates
 * the question fragment and a view model kept in a tagged holder fragment, and attaches itself to
 * the view model. The view model drives the test through the navigator methods: option taps return
 * through onOptionSelected, and submitting shows a loading dialog and uploads the answers.
 * showResult opens the result page and finishes. The back key and the left toolbar icon both ask
 * for confirmation before leaving.
 */
package com.cytevan.health.library.questionnaire.question;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.support.v4.content.ContextCompat;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import com.cytevan.health.base.activity.BaseLinearActivity;
import com.cytevan.health.base.dialog.BaseConfirmDialog;
import com.cytevan.health.base.popup.CommonPopup;
import com.cytevan.health.base.util.DeviceUtils;
import com.cytevan.health.base.util.FragmentUtils;
import com.cytevan.health.base.util.PageTitle;
import com.cytevan.health.base.util.UiUtils;
import com.cytevan.health.base.util.ViewModelHolder;
import com.cytevan.health.library.questionnaire.QuestionnaireManager;
import com.cytevan.health.library.questionnaire.R;
import com.cytevan.health.library.questionnaire.data.PhysiqueDetailModel;
import com.cytevan.health.library.questionnaire.data.QuestionOptionModel;
import com.cytevan.health.library.questionnaire.data.TipModel;
import com.cytevan.health.library.questionnaire.data.repository.QuestionnaireRepository;
import com.cytevan.health.userlibrary.SharePlatform;
import com.cytevan.health.userlibrary.share.ShareCallback;
import com.cytevan.health.userlibrary.share.SharePopup;

/**
 * 答题界面
 */
@PageTitle(title = "physique_test")
public class QuestionActivity extends BaseLinearActivity implements QuestionNavigator {

    /**
     * Kept only so the share popup can be built with the state onCreate received.
     */
    private Bundle savedState;
    private SharePlatform resultHandler;

    private FrameLayout contentFrame;
    private ImageView rightButton;
    /**
     * Stays 0 unless the URI or the extras supply a value; it is read only when a new view model
     * is constructed.
     */
    private int testType;
    private QuestionViewModel viewModel;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        savedState = savedInstanceState;
        setContentView(R.layout.question_activity);
        getRefreshLayout().setEnableOverScrollBounce(false);
        initToolBar();
        updateRootBackgroundColor(R.color.colorPrimary);

        if (getIntent() != null) {
            Uri data = getIntent().getData();//获取Url参数
            // A URI takes precedence over extras. For example, "type=2" gives 2, while a missing
            // or non-numeric value gives 0, as noted below.
            if (data != null) {
                // If the URI has no "type" or it is not a number, testType stays 0.
                try {
                    testType = Integer.parseInt(
                            data.getQueryParameter("type"));
                } catch (NumberFormatException e) {
                    testType = 0;
                }
            } else {
                // With no URI, extras that lack a "type" key give PAPER_RECALL_TEST, and a launch
                // with no extras at all keeps 0.
                if (getIntent().getExtras() != null) {
                    testType = getIntent().getExtras().getInt("type", QuestionnaireManager.PAPER_RECALL_TEST);
                }
            }
        }

        contentFrame = findViewById(R.id.contentFrame);

        // testType must be parsed before obtainViewModel because it goes into the constructor. If
        // a holder already exists, its view model keeps the type it was created with.
        QuestionFragment questionFragment = obtainFragment();
        viewModel = obtainViewModel();
        viewModel.attachView(this);
        questionFragment.setViewModel(viewModel);
    }

    private void initToolBar() {
        addCustomView(R.layout.tool_bar_with_back_title_submit_layout);
        mBackBtn.setImageResource(R.mipmap.ic_back_white);
        mToolBarTitle = findViewById(R.id.title_tv);
        mToolBarTitle.setText(R.string.text_question_title);
        mToolBarTitle.setTextColor(ContextCompat.getColor(this, R.color.color_ffffff));
        rightButton = findViewById(R.id.right_iv);
        rightButton.setVisibility(View.VISIBLE);
        rightButton.setOnClickListener(this);
        rightButton.setImageResource(R.mipmap.ic_share_white);
    }

    private QuestionFragment obtainFragment() {
        QuestionFragment questionFragment = (QuestionFragment) getSupportFragmentManager()
                .findFragmentById(R.id.contentFrame);

        if (questionFragment == null) {
            questionFragment = QuestionFragment.newInstance();
            FragmentUtils.replaceFragment(getSupportFragmentManager(),
                    questionFragment, R.id.contentFrame);
        }

        return questionFragment;
    }

    /**
     * 获取 viewModel
     *
     * @return 体质测试题目视图模型
     */
    private QuestionViewModel obtainViewModel() {
        // The same reuse as obtainFragment: a view model is created and registered under this tag
        // only when no holder, or no view model in it, is found.
        ViewModelHolder viewModelHolder =
                (ViewModelHolder) getSupportFragmentManager()
                        .findFragmentByTag("question_view_model_tag");
        if (viewModelHolder == null || viewModelHolder.getViewModel() == null) {

            viewModelHolder = ViewModelHolder.create(new QuestionViewModel(this,
                    QuestionnaireRepository.getInstance(), testType));
            FragmentUtils.addFragment(getSupportFragmentManager(), viewModelHolder,
                    "question_view_model_tag");
        }
        return (QuestionViewModel) viewModelHolder.getViewModel();
    }

    @Override
    public void onOptionSelected(QuestionOptionModel optionModel) {

        // A tap that UiUtils reports as a fast click is dropped, so a quick repeat does not reach
        // selectOption a second time.
        if (UiUtils.isFastClick()) {
            return;
        }
        viewModel.selectOption(optionModel);
    }

    @Override
    public void showTip(TipModel tipModel) {
        // A null tip shows nothing. Otherwise a confirm dialog asks first: the left button only
        // dismisses it, and the right button shows the tip's title, content and image in a popup
        // centred over the content frame.
        if (tipModel != null) {
            BaseConfirmDialog dialog = new BaseConfirmDialog(this,
                    R.string.dialog_message_confirm_to_open_image,
                    R.string.dialog_left_btn_text_do_not_open,
                    R.string.dialog_left_btn_text_do_open);
            dialog.setLeftButtonClickListener(view -> dialog.dismiss());
            dialog.setRightButtonClickListener(view -> {
                CommonPopup pop = new CommonPopup(QuestionActivity.this);
                pop.showWithImage(tipModel.getTitle(), tipModel.getContent(), tipModel.getImageUrl());
                pop.showAtLocation(contentFrame, Gravity.CENTER, 0, 0);
                dialog.dismiss();
            });
            dialog.show();
        }
    }

    /**
     * Passes the whole result, so the result page can offer to save it. finish removes the
     * answered test from the back stack.
     */
    public void openResult(PhysiqueDetailModel physiqueModel) {
        //完成测试
        QuestionnaireManager.getInstance().openTestResult(this, physiqueModel);
        finish();
    }

    @Override
    public void onClick(View view) {

        int id = view.getId();

        // Unlike the home screen, super.onClick is not called, so only these two icons are
        // handled. The left icon asks before leaving instead of closing at once.
        if (id == R.id.left_iv) {
            showExitDialog();
        } else if (R.id.right_iv == view.getId()) {
            shareResult();
        }
    }

    /**
     * 显示分享弹窗
     */
    public void shareResult() {
        // Builds the same share content as the home screen, anchored to the bottom of the root
        // container.
        SharePopup sharePop = new SharePopup(this, savedState);
        sharePop.setShareType(4)
                .setTitle(getString(R.string.text_share_physique_title))//分享标题
                .setUrl("https://www.physique-share.example/article/#/physical/index")//分享链接
                .setSummary(getString(R.string.text_share_physique_desc))
                .setContent(getString(R.string.text_share_physique_desc))
                .setBitmapResource(R.mipmap.ic_logo_with_white_rect_bg);
        sharePop.showAtLocation(mRootContainer, Gravity.BOTTOM, 0, 0);
        sharePop.setShareCallback(new ShareCallback() {
            @Override
            public void onSuccess(String result) {

            }

            @Override
            public void onFailed() {

            }

            @Override
            public void onCancel() {

            }
        });
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Passes results to the share handler, when one is set, before the base class sees them.
        if (resultHandler != null) {
            resultHandler.onActivityResult(requestCode, resultCode, data);
        }
        super.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    public void onBackPressed() {
        // The back key never closes the screen directly; it always shows the exit confirmation.
        showExitDialog();
    }

    /**
     * 显示退出测试提示对话框
     */
    private void showExitDialog() {
        BaseConfirmDialog confirmDialog = new BaseConfirmDialog(this,
                R.string.dialog_message_drop_physical_test,
                R.string.dialog_left_btn_text_drop_physical,
                R.string.dialog_right_btn_text_continue_physical);
        // The left button abandons the test and finishes the activity; the right button only
        // closes the dialog so the test continues.
        confirmDialog.setLeftButtonClickListener(view -> {
            confirmDialog.dismiss();
            finish();
        });
        confirmDialog.setRightButtonClickListener(view -> confirmDialog.dismiss());
        confirmDialog.show();
    }

    @Override
    public void submitAnswers() {
        // Guard order: fast repeat taps are dropped, then a missing network stops submission, and
        // only then is the loading dialog shown. The dialog stays up until hideLoading is called.
        if (UiUtils.isFastClick()) {
            return;
        }

        if (!DeviceUtils.checkNetworkAndToast(this)) {
            return;
        }

        if (viewModel != null) {
            showLoadingDialog();
            viewModel.uploadAnswers();
        }
    }

    @Override
    public void showResult(PhysiqueDetailModel data) {
        // Opens the result page and then finishes this activity.
        openResult(data);
    }

    @Override
    public void hideLoading() {
        dismissLoadingDialog();
    }
}
