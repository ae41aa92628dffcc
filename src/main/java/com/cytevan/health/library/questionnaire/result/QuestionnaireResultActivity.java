/*
 * Shows a questionnaire result page. The intent extras decide which result fragment is created,
 * and a view-model kept in a tagged holder fragment is bound to this activity as its navigator and
 * handed to that fragment. The toolbar back button and the system back key both go through
 * confirmExit, and the right toolbar icon opens a share popup built from the view-model's detail.
 * Saving requires login before the view-model saves the detail. The exitRequested flag links
 * leaving and saving: when a save is started on the way out, onResultSaved finishes the page once
 * the view-model reports the save.
 */
package com.cytevan.health.library.questionnaire.result;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.content.ContextCompat;
import android.view.Gravity;
import android.view.View;

import com.cytevan.health.base.activity.BaseLinearActivity;
import com.cytevan.health.base.dialog.BaseConfirmDialog;
import com.cytevan.health.base.session.EventTracker;
import com.cytevan.health.base.util.DeviceUtils;
import com.cytevan.health.base.util.FragmentUtils;
import com.cytevan.health.base.util.LoginGuard;
import com.cytevan.health.base.util.PageTitle;
import com.cytevan.health.base.util.UiUtils;
import com.cytevan.health.base.util.ViewModelHolder;
import com.cytevan.health.library.questionnaire.QuestionnaireManager;
import com.cytevan.health.library.questionnaire.R;
import com.cytevan.health.library.questionnaire.data.PhysiqueDetailModel;
import com.cytevan.health.library.questionnaire.data.QuestionModel;
import com.cytevan.health.library.questionnaire.data.SaveAnswersArg;
import com.cytevan.health.library.questionnaire.data.repository.QuestionnaireRepository;
import com.cytevan.health.userlibrary.share.ShareCallback;
import com.cytevan.health.userlibrary.share.SharePopup;

import java.util.List;

/**
 * Description : 问卷结果
 */
@PageTitle(title = "test_result")
public class QuestionnaireResultActivity extends BaseLinearActivity
        implements QuestionnaireResultNavigator {

    private SaveAnswersArg answersArg;
    private QuestionnaireResultViewModel viewModel;
    private Bundle savedState;
    private int questionnaireId;
    private PhysiqueDetailModel physiqueDetail;
    private boolean exitRequested = false;

    @Override
    protected void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);

        // Kept for the share popup, which is built with this state.
        this.savedState = savedInstanceState;
        setContentView(R.layout.questionnaire_result_activity);
        addCustomView(R.layout.tool_bar_with_back_title_submit_layout);
        getRefreshLayout().setEnableOverScrollBounce(false);

        initToolbar();

        // Extras must be read before the fragment is chosen, because obtainFragment picks its
        // factory from them.
        readExtras();

        QuestionnaireResultFragment fragment = obtainFragment();

        viewModel = obtainViewModel();
        // The view-model is bound before the fragment receives it, so navigator calls from the
        // view-model land in this activity.
        viewModel.bindNavigator(this);

        fragment.setViewModel(viewModel);
    }

    private void readExtras() {
        if (getIntent() != null) {
            Bundle bundle = getIntent().getExtras();
            if (bundle != null) {
                answersArg = bundle.getParcelable("extra_questionnaire_answers");
                physiqueDetail = bundle.getParcelable("extra_questionnaire_detail");
                // 0 stands for no id; obtainFragment treats 0 as absent.
                questionnaireId = bundle.getInt("extra_questionnaire_id", 0);
            }
        }
    }

    private void initToolbar() {

        mToolBarTitle = findViewById(R.id.title_tv);
        mToolBarTitle.setText(R.string.text_questionnaire_result_title);
        mToolBarTitle.setTextColor(ContextCompat.getColor(this, R.color.color_333333));
        mBackBtn.setImageResource(R.mipmap.ic_back);
        mRightIv.setVisibility(View.VISIBLE);
        mRightIv.setImageResource(R.mipmap.ic_share_black);
        mRightIv.setOnClickListener(this);
        mToolbarBottomDivider.setVisibility(View.VISIBLE);
    }

    private QuestionnaireResultFragment obtainFragment() {

        QuestionnaireResultFragment fragment =
                (QuestionnaireResultFragment) getSupportFragmentManager().findFragmentById(R.id.contentFrame);

        // A fragment already in contentFrame, for example after the activity is recreated, is
        // reused as is, and the extras are not consulted.
        if (fragment == null) {

            // Priority order is a detail model, then a non-zero id, then the saved answers; extras
            // with both an id and answers create the fragment by id.
            if (physiqueDetail != null) {
                fragment = QuestionnaireResultFragment.createWithDetail(physiqueDetail);
            } else if (questionnaireId != 0) {
                fragment = QuestionnaireResultFragment.createWithId(questionnaireId);
            } else if (answersArg != null) {
                fragment = QuestionnaireResultFragment.createWithAnswers(answersArg);
            }

            FragmentUtils.replaceFragment(getSupportFragmentManager(), fragment, R.id.contentFrame);
        }

        return fragment;
    }

    private QuestionnaireResultViewModel obtainViewModel() {

        ViewModelHolder<QuestionnaireResultViewModel> viewModelHolder =
                (ViewModelHolder) getSupportFragmentManager().findFragmentByTag("extra_questionnaire_result_view_model_tag");

        // The holder is looked up by tag so that an existing one and its view-model are reused. A
        // new view-model over the repository instance is created and added under that tag only
        // when the holder is missing or empty.
        if (viewModelHolder == null || viewModelHolder.getViewModel() == null) {

            viewModelHolder = ViewModelHolder.create(
                    new QuestionnaireResultViewModel(
                            this, QuestionnaireRepository.getInstance()));

            FragmentUtils.addFragmentWithTag(
                    getSupportFragmentManager(), viewModelHolder, "extra_questionnaire_result_view_model_tag");
        }

        return viewModelHolder.getViewModel();
    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    @Override
    public void onClick(View v) {

        if (R.id.left_iv == v.getId()) {
            confirmExit();
        } else if (R.id.right_iv == v.getId()) {
            // Only pages opened with answers record the share click, but the popup opens either
            // way.
            if (answersArg != null) {
                EventTracker.getInstance().trackEvent(QuestionnaireResultActivity.this, "c_app_sc_habitusresulttest_share_click", "体质测试分享");
            }
            showShareDialog();
        }
    }

    private void showShareDialog() {
        PhysiqueDetailModel physiqueDetailModel = viewModel.getDetail();
        // No popup appears while the view-model has no detail. The title uses the primary name
        // derived from the detail's name, and the summary and link both carry the physique id.
        if (physiqueDetailModel != null) {
            SharePopup sharePopup = new SharePopup(this, savedState);
            sharePopup.setShareType(4)
                    .setTitle(getString(R.string.text_question_result_share_title, viewModel.getPrimaryName(physiqueDetailModel.getName())))
                    .setSummary("https://www.health-share.example/article/#/physicalAnswer?id=" +
                            physiqueDetailModel.getPhysiqueId())
                    .setContent(physiqueDetailModel.getSlogan())
                    .setUrl("https://www.health-share.example/article/#/physicalAnswer?id=" + physiqueDetailModel.getPhysiqueId())
                    .setBitmapResource(R.mipmap.ic_logo_with_white_rect_bg);

            sharePopup.showAtLocation(mRootContainer, Gravity.BOTTOM, 0, 0);
            // The callback is attached after the popup is shown, and all three outcomes do
            // nothing.
            sharePopup.setShareCallback(new ShareCallback() {
                @Override
                public void onCancel() {

                }

                @Override
                public void onSuccess(String platform) {

                }

                @Override
                public void onFailed() {
                }
            });
        }
    }

    @Override
    public void onSaveClicked() {
        // Returns early when there is no network, with the check showing its own toast, or on a
        // rapid repeat click.
        if (!DeviceUtils.checkNetworkAndToast(this)) {
            return;
        }

        if (UiUtils.isFastClick()) {
            return;
        }

        EventTracker.getInstance().trackEvent(QuestionnaireResultActivity.this, "c_app_sc_habitusresulttest_save_click", "保存结果");
        saveResult();
    }

    private void confirmExit() {

        // Set before any branch, so a save chosen from the dialog below ends in finish through
        // onResultSaved.
        exitRequested = true;

        // When retesting is allowed, the page closes without asking about saving.
        if (viewModel.isRetestAllowed()) {
            finish();
        } else if (physiqueDetail != null && viewModel.isRetestAllowed()) {
            finish();
        } else {

            final BaseConfirmDialog dialog =
                    new BaseConfirmDialog(
                            this, R.string.dialog_text_tips, R.string.dialog_save_report_message,
                            R.string.dialog_save_report_left_btn, R.string.text_save);

            // Leaving without saving clears the flag before finishing.
            dialog.setLeftButtonClickListener(v -> {
                exitRequested = false;
                finish();
                dialog.dismiss();
            });

            // Saving leaves the flag set, so onResultSaved closes the page once the save is
            // reported; the dialog is dismissed either way.
            dialog.setRightButtonClickListener(v -> {
                saveResult();
                dialog.dismiss();
            });

            dialog.show();
        }
    }

    private void saveResult() {

        // saveDetail runs only from onLoggedIn; onLoginCompleted does nothing here.
        LoginGuard.requireLogin(this, new LoginGuard.LoginCallback() {
            @Override
            public void onLoggedIn() {
                if (viewModel != null) {
                    viewModel.saveDetail();
                }
            }

            @Override
            public void onLoginCompleted() {

            }
        });
    }

    @Override
    public void onResultSaved() {
        // Finishes only while an exit started by confirmExit is pending; a save made while the
        // flag is clear, such as one from the toolbar button, keeps the page open.
        if (exitRequested) {
            exitRequested = false;
            EventTracker.getInstance().trackEvent(QuestionnaireResultActivity.this, "c_app_sc_informationtype_click_physique","完善_修改完成一次计一次（我的体质）");
            finish();
        }
    }

    @Override
    public void onBackPressed() { //点击返回键时执行的命令
        confirmExit();
    }

    @Override
    public void showConfuseDialog() {
        final BaseConfirmDialog dialog = new BaseConfirmDialog(this,
                R.string.dialog_text_tips, R.string.dialog_message_confuse,
                R.string.dialog_left_btn_confuse, R.string.dialog_right_btn_confuse);
        dialog.setLeftButtonClickListener(v -> {
            // The left button drops the detail through the view-model; the right button reloads
            // the questions.
            viewModel.ignoreDetail();
            dialog.dismiss();
        });
        dialog.setRightButtonClickListener(v -> {
            viewModel.loadQuestions();
            dialog.dismiss();
        });
        dialog.show();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only result code 7001 with non-null data is handled; the answers parcel stored under
        // "saveAnswers" is submitted through the view-model.
        if (7001 == resultCode && viewModel != null && data != null) {
            SaveAnswersArg answersArg = data.getParcelableExtra("saveAnswers");
            viewModel.submitAnswers(answersArg);
        }
    }

    @Override
    public void onQuestionsLoaded(List<QuestionModel> questions, SaveAnswersArg answersArg) {
    }

    @Override
    public void onEmpty() {
    }

    @Override
    public void showHintDialog() {
        ExplainPopup physiqueExplainPopupWindow = new ExplainPopup(this);
        // Centred over the window's decor view.
        physiqueExplainPopupWindow.showAtLocation(getWindow().getDecorView(), Gravity.CENTER, 0, 0);
    }

    @Override
    public void startAssessment() {
        QuestionnaireManager.getInstance().start(this, true);
    }

    @Override
    public void retakeAssessment() {

        // Retaking requires login first, unlike startAssessment, which starts directly.
        LoginGuard.requireLogin(this, new LoginGuard.LoginCallback() {
            @Override
            public void onLoggedIn() {
                QuestionnaireManager.getInstance().retake(QuestionnaireResultActivity.this, true);
            }

            @Override
            public void onLoginCompleted() {

            }
        });
    }
}
