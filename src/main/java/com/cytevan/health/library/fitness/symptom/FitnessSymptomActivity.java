/*
 * Shows the result of a symptom lookup. It reads either a symptom model or a fitness id from the
 * launching intent, gets a FitnessSymptomViewModel held by a ViewModelHolder fragment, and binds
 * it to a FitnessSymptomFragment placed in contentFrame. The activity is the view model's
 * navigator. The view model calls refresh once a symptom is set, and calls onSymptomSelected after
 * a replacement detail is saved. In onCreate the view model gets its navigator before it is bound
 * to the fragment, which uses it to start loading.
 */
package com.cytevan.health.library.fitness.symptom;

import android.os.Bundle;

import com.cytevan.health.base.activity.BaseLinearActivity;
import com.cytevan.health.base.util.ActivityStack;
import com.cytevan.health.base.util.FragmentUtils;
import com.cytevan.health.base.util.PageTitle;
import com.cytevan.health.base.util.ViewModelHolder;
import com.cytevan.health.library.fitness.FitnessManager;
import com.cytevan.health.library.fitness.R;
import com.cytevan.health.library.fitness.data.FitnessModelStub;
import com.cytevan.health.library.fitness.data.FitnessSymptomModel;
import com.cytevan.health.library.fitness.data.source.FitnessDataRepository;
import com.cytevan.health.library.fitness.detail.FitnessDetailActivity;

import org.greenrobot.eventbus.EventBus;

/**
 * 调理症状Activity
 */
@PageTitle(title = "regulate_result")
public class FitnessSymptomActivity extends BaseLinearActivity implements FitnessSymptomView {

    private FitnessSymptomViewModel viewModel;

    private FitnessSymptomFragment fragment;

    private FitnessSymptomModel symptomModel;

    /**
     * -1 means no id was passed; the fragment is then built from symptomModel instead.
     */
    private int fitnessId = -1;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.fitness_symptom_activity);
        addDefaultCustomView();

        if (getIntent() != null) {
            symptomModel = getIntent().getParcelableExtra("extra_fitness_symptom");
            // A missing id extra keeps the -1 default.
            fitnessId = getIntent().getIntExtra("extra_fitness_id", -1);
        }
        mToolBarTitle.setText(R.string.text_fitness_symptom);
        viewModel = attachViewModel();
        viewModel.attachNavigator(this);
        attachFragment().bindViewModel(viewModel);
    }

    /**
     * 获取Fitness Fragment实例
     */
    private FitnessSymptomFragment attachFragment() {
        // After recreation the fragment manager already holds the fragment, so it is reused rather
        // than replaced.
        fragment = (FitnessSymptomFragment) getSupportFragmentManager().findFragmentById(R.id.contentFrame);
        if (fragment == null) {
            // An id takes precedence over a model when both were passed.
            if (-1 != fitnessId) {
                fragment = FitnessSymptomFragment.newInstanceWithId(fitnessId);
            } else {
                fragment = FitnessSymptomFragment.newInstanceWithModel(symptomModel);
            }
            FragmentUtils.replaceFragment(getSupportFragmentManager(), fragment, R.id.contentFrame);
        }
        return fragment;
    }

    /**
     * 获取ViewModel实例
     */
    private FitnessSymptomViewModel attachViewModel() {
        // The holder fragment is looked up by tag so an existing view model is reused; a holder
        // whose view model is null is replaced.
        ViewModelHolder holder = (ViewModelHolder) getSupportFragmentManager().findFragmentByTag("fitness_report_view_model_tag");
        if (holder == null || holder.getViewModel() == null) {
            FitnessSymptomViewModel viewModel = new FitnessSymptomViewModel(this, FitnessDataRepository.getInstance());
            holder = ViewModelHolder.create(viewModel);
            FragmentUtils.addFragment(getSupportFragmentManager(), holder, "fitness_report_view_model_tag");
        }
        return (FitnessSymptomViewModel) holder.getViewModel();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Lets the view model drop its navigator reference so late callbacks no longer reach this
        // activity.
        if (null != viewModel) {
            viewModel.onDestroy();
        }
    }

    @Override
    public void onSymptomSelected(int fitnessId) {
        // Any detail screens on the stack are finished, together with everything above them, so
        // only the detail opened next remains.
        if (ActivityStack.getInstance().hasActivity(FitnessDetailActivity.class)) {
            ActivityStack.getInstance().finishAbove(FitnessDetailActivity.class);
            ActivityStack.getInstance().finishActivitiesOf(FitnessDetailActivity.class);
        }
        FitnessManager.getInstance().openFitnessDetail(FitnessSymptomActivity.this, fitnessId);
        // FitnessTagsActivity subscribes to FitnessModelStub and finishes on it, so the tag screen
        // closes as well.
        EventBus.getDefault().post(new FitnessModelStub());
        finish();
    }

    @Override
    public void refresh() {
        // The description height is resized only once the fragment exists.
        if (fragment != null) {
            fragment.adjustDescriptionHeight();
        }
    }
}
