/*
 * Hosts the illness report screen. Intent extras carry either the saved answers or an exam id, and
 * the content fragment is built from whichever is present, with answers taking priority. The
 * report view model is kept in a tagged ViewModelHolder fragment, attached to this activity as its
 * navigator and handed to the fragment. As navigator, the activity opens the detail page behind a
 * login check and shows the disclaimer popup; back handling closes an open popup before finishing.
 */
package com.cytevan.health.illness.report;

import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;

import com.cytevan.health.base.activity.BaseLinearActivity;
import com.cytevan.health.base.util.FragmentUtils;
import com.cytevan.health.library.statistics.LogUtil;
import com.cytevan.health.base.util.LoginGuard;
import com.cytevan.health.base.util.PageTitle;
import com.cytevan.health.base.util.ViewModelHolder;
import com.cytevan.health.illness.R;
import com.cytevan.health.illness.base.IllnessApp;
import com.cytevan.health.illness.data.IllnessReportModel;
import com.cytevan.health.illness.data.SaveIllnessAnswersArg;
import com.cytevan.health.illness.data.source.IllnessRepository;

/**
 * Function:  症状报告界面
 *
 */
@PageTitle(title = "disease_result")
public class IllnessReportActivity extends BaseLinearActivity implements IllnessReportNavigator {

    private IllnessReportViewModel viewModel;
    private View contentView;

    /**
     * Stays null when the extras hold no answers, which makes obtainFragment fall back to the exam
     * id.
     */
    private SaveIllnessAnswersArg reportData = null;
    /**
     * -1 when the extra is absent, and passed as-is to the exam-id fragment in that case.
     */
    private int examId = -1;

    private IllnessReportDisclaimerPopup disclaimerPopup;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        LogUtil.log("IllnessReportActivity", "onCreate: ");
        super.onCreate(savedInstanceState);
        setContentView(R.layout.illness_report_activity);
        addCustomView(R.layout.tool_bar_with_back_title_submit_layout);

        // Must run before obtainFragment, which decides the fragment type from reportData and
        // examId.
        parseIntent();

        contentView = findViewById(R.id.contentFrame);
        mBackBtn.setImageResource(R.mipmap.ic_back);
        mToolbarBottomDivider.setVisibility(View.VISIBLE);

        mToolBarTitle = findViewById(R.id.title_tv);
        mToolBarTitle.setText(getString(R.string.text_illness_report_title));

        final ImageView rightIv = findViewById(R.id.right_iv);
        // This screen shows no action icon on the right of the toolbar.
        rightIv.setVisibility(View.GONE);

        final IllnessReportFragment reportFragment = obtainFragment();
        viewModel = obtainViewModel();
        // The view model is attached and handed over here; the fragment binds it to its views in
        // onCreateView.
        viewModel.attachNavigator(this);
        reportFragment.setViewModel(viewModel);
    }

    private void parseIntent() {
        if (null != getIntent()) {
            Bundle bundleExtra = getIntent().getExtras();
            if (null != bundleExtra) {
                reportData = bundleExtra.getParcelable("extra_illness_report_data");
                examId = bundleExtra.getInt("extra_illness_report_exam_id", -1);
            }
        }
    }

    private IllnessReportFragment obtainFragment() {
        // A fragment already in contentFrame, for example after recreation, is reused as-is and
        // keeps its own arguments.
        IllnessReportFragment fragment = (IllnessReportFragment) getSupportFragmentManager()
                .findFragmentById(R.id.contentFrame);

        if (null == fragment) {
            if (null != reportData) {
                fragment = IllnessReportFragment.newInstanceByAnswers(reportData);
            } else {
                fragment = IllnessReportFragment.newInstanceByExamId(examId);
            }
            FragmentUtils.replaceFragment(getSupportFragmentManager(), fragment, R.id.contentFrame);
        }

        return fragment;
    }

    /**
     * Try to get current {@link IllnessReportViewModel} from fragment manager, if not, create
     * a new one.
     *
     * @return viewModel instance.
     */
    private IllnessReportViewModel obtainViewModel() {
        // Reuses the view model kept under this tag; a missing holder, or one with no view model,
        // is replaced by a new holder around a fresh view model built on the repository singleton.
        ViewModelHolder viewModelHolder = (ViewModelHolder) getSupportFragmentManager()
                .findFragmentByTag("illness_report_view_model_tag");

        if (null == viewModelHolder || null == viewModelHolder.getViewModel()) {
            viewModelHolder = ViewModelHolder
                    .create(new IllnessReportViewModel(this, IllnessRepository.getInstance()));
            FragmentUtils.addFragmentWithTag(getSupportFragmentManager(),
                    viewModelHolder, "illness_report_view_model_tag");
        }

        return (IllnessReportViewModel) viewModelHolder.getViewModel();
    }

    @Override
    public void showReportDetail(final IllnessReportModel report) {
        // Detail navigation happens only in onLoggedIn. A null report is ignored, otherwise the
        // report id and name are passed to the detail page.
        LoginGuard.requireLogin(this, new LoginGuard.LoginCallback() {
            @Override
            public void onLoginCompleted() {

            }

            @Override
            public void onLoggedIn() {
                if (null != report) {
                    IllnessApp.getInstance().startIllnessDetailPage(
                            IllnessReportActivity.this, report.getReportId(), report.getName());
                }
            }
        });
    }

    @Override
    public void showDisclaimer() {
        // A new popup is created on each call and centred over the content frame; the field keeps
        // the latest one for back handling and onDestroy.
        disclaimerPopup = new IllnessReportDisclaimerPopup(this);
        disclaimerPopup.showAtLocation(contentView, Gravity.CENTER, 0, 0);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();

        // Dismissing here keeps the popup window from staying attached after the activity is
        // destroyed.
        if (null != disclaimerPopup && disclaimerPopup.isShowing()) {
            disclaimerPopup.dismiss();
        }
    }

    @Override
    public void onClick(View v) {
        // The back icon id comes from the base module's resources.
        if (v.getId() == com.cytevan.health.base.R.id.left_iv) {
            handleBack();
        }
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        handleBack();
    }

    /**
     * handle back event
     */
    @Override
    protected void handleBack() {
        // An open disclaimer absorbs the back action; only when none is showing does the activity
        // finish.
        if (null != disclaimerPopup && disclaimerPopup.isShowing()) {
            disclaimerPopup.dismiss();
        } else {
            finish();
        }
    }

}
