/*
 * Hosts the fitness report screen. It reads the user plan id from the launching intent, adds or
 * reuses the report fragment and its view model, and turns the toolbar's right icon into a share
 * button. The fragment and the view model holder are both looked up in the fragment manager first,
 * so after the activity is recreated the existing instances are reused instead of being added a
 * second time. Sharing captures the fragment's report scroll view and hands the bitmap to
 * FitnessManager.
 */
package com.cytevan.health.library.fitness.report;

import android.graphics.Bitmap;
import android.os.Bundle;
import android.view.View;

import com.cytevan.health.base.activity.BaseLinearActivity;
import com.cytevan.health.base.util.FragmentUtils;
import com.cytevan.health.base.util.PageTitle;
import com.cytevan.health.base.util.ViewModelHolder;
import com.cytevan.health.library.fitness.FitnessManager;
import com.cytevan.health.library.fitness.R;
import com.cytevan.health.library.fitness.data.source.FitnessDataRepository;

/**
 * 健身计划报告界面
 */
@PageTitle(title = "tea_record")
public class FitnessReportActivity extends BaseLinearActivity {

    private int userPlanId;
    private FitnessReportFragment reportFragment;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.fitness_report_activity);
        addDefaultCustomView();
        if (getIntent() != null) {
            Bundle bundle = getIntent().getExtras();
            if (bundle != null) {
                // A missing key gives -1; with no extras at all the field keeps its default 0. The
                // value reaches the fragment unchanged.
                userPlanId = bundle.getInt("extra_user_plan_id", -1);
            }
        }
        mToolBarTitle.setText(R.string.text_fitness_report);
        mRightIv.setImageResource(R.mipmap.ic_share);
        mRightIv.setVisibility(View.VISIBLE);
        reportFragment = findOrCreateFragment();
        FitnessReportViewModel viewModel = findOrCreateViewModel();
        // The fragment only starts its load in onActivityCreated when a view model is already
        // bound, so binding has to happen here, before that callback runs.
        reportFragment.bindViewModel(viewModel);
    }

    private FitnessReportFragment findOrCreateFragment() {
        FitnessReportFragment reportFragment = (FitnessReportFragment) getSupportFragmentManager()
                .findFragmentById(R.id.contentFrame);
        if (reportFragment == null) {
            reportFragment = FitnessReportFragment.newInstance(userPlanId);
            FragmentUtils.replaceFragment(getSupportFragmentManager(), reportFragment,
                    R.id.contentFrame);
        }
        return reportFragment;
    }

    /**
     * The holder is found by tag. A new view model around the shared repository is created and
     * added only when the holder is absent or holds no view model.
     */
    private FitnessReportViewModel findOrCreateViewModel() {
        ViewModelHolder<FitnessReportViewModel> viewModelHolder = (ViewModelHolder<FitnessReportViewModel>)
                getSupportFragmentManager().findFragmentByTag("fitness_report_view_model_tag");

        if (viewModelHolder == null || viewModelHolder.getViewModel() == null) {
            viewModelHolder = ViewModelHolder.create(new FitnessReportViewModel(
                    this, FitnessDataRepository.getInstance()));
            FragmentUtils.addFragment(getSupportFragmentManager(), viewModelHolder,
                    "fitness_report_view_model_tag");
        }
        return viewModelHolder.getViewModel();
    }

    @Override
    public void onClick(View v) {
        super.onClick(v);
        int id = v.getId();
        if (id == R.id.right_iv) {
            if (reportFragment != null) {
                // The bitmap is taken from the fragment's scroll view as it is at the moment of
                // the click.
                Bitmap bitmap = reportFragment.captureReport();
                FitnessManager.getInstance().shareBitmap(this, null, bitmap);
            }
        }
    }
}
