/*
 * Lets the user pick condition tags to find a symptom. It reads the title, fitness id and
 * description from the intent, binds a FitnessTagsViewModel kept in a ViewModelHolder fragment to
 * a FitnessTagsFragment, and shows the description in a bottom popup from the toolbar's right
 * text. Tag clicks arrive as EventBus FitnessTagModel events and are forwarded to the view model's
 * toggleTag. When the view model finds a symptom, it calls onSymptomChosen, which opens the
 * symptom screen. A FitnessModelStub event finishes this activity.
 */
package com.cytevan.health.library.fitness.tags;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import com.cytevan.health.base.activity.BaseLinearActivity;
import com.cytevan.health.base.util.FragmentUtils;
import com.cytevan.health.base.util.PageTitle;
import com.cytevan.health.base.util.StringUtils;
import com.cytevan.health.base.util.ViewModelHolder;
import com.cytevan.health.library.fitness.FitnessManager;
import com.cytevan.health.library.fitness.R;
import com.cytevan.health.library.fitness.data.FitnessModelStub;
import com.cytevan.health.library.fitness.data.FitnessSymptomModel;
import com.cytevan.health.library.fitness.data.FitnessTagModel;
import com.cytevan.health.library.fitness.data.source.FitnessDataRepository;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 调理标签选择Activity
 */
@PageTitle(title = "regulate_tags")
public class FitnessTagsActivity extends BaseLinearActivity implements FitnessTagsNavigator {

    private FitnessTagsViewModel viewModel;

    private int fitnessId;

    private String description;

    /**
     * The extra keys used here must match those read in readExtras.
     */
    public static void start(Context context, String title, int fitnessId, String description) {
        Intent intent = new Intent(context, FitnessTagsActivity.class);
        intent.putExtra("fitness_list_title", title);
        intent.putExtra("fitness_list_id", fitnessId);
        intent.putExtra("fitness_description", description);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.fitness_tags_activity);
        addDefaultCustomView();

        // The right toolbar text acts as a button that opens the description popup.
        mRightTv.setVisibility(View.VISIBLE);
        mRightTv.setText(getResources().getString(R.string.text_fitness_tag_hint));
        readExtras();

        mRightTv.setOnClickListener(v -> showDescriptionPopup());

        viewModel = attachViewModel();
        viewModel.attachNavigator(this);
        attachFragment().bindViewModel(viewModel);
    }

    /**
     * 读取传递的参数
     */
    private void readExtras() {
        if (getIntent() == null) {
            return;
        }
        Bundle extras = getIntent().getExtras();
        if (extras != null) {
            mToolBarTitle.setText(extras.getString("fitness_list_title"));
            // A missing id extra becomes -1; a missing intent or extras bundle leaves the field at
            // 0.
            fitnessId = extras.getInt("fitness_list_id", -1);
            description = extras.getString("fitness_description");
        }
    }

    /**
     * 展示弹出窗口
     */
    private void showDescriptionPopup() {
        // A null or empty description is passed as an empty string.
        FitnessTagsPopup popup = new FitnessTagsPopup(FitnessTagsActivity.this, StringUtils.isEmpty(description) ? "" : description);
        popup.show();
    }

    /**
     * 获取Fitness Fragment实例
     */
    private FitnessTagsFragment attachFragment() {
        FitnessTagsFragment fragment = (FitnessTagsFragment) getSupportFragmentManager().findFragmentById(R.id.contentFrame);
        if (fragment == null) {
            // The id travels through the fragment arguments to the view model, which loads the
            // tags when the fragment creates its view.
            fragment = FitnessTagsFragment.newInstanceWithId(fitnessId);
            FragmentUtils.replaceFragment(getSupportFragmentManager(), fragment, R.id.contentFrame);
        }
        return fragment;
    }

    /**
     * 获取ViewModel实例
     */
    private FitnessTagsViewModel attachViewModel() {
        // An existing view model is reused across recreation; a holder without one is replaced.
        ViewModelHolder holder = (ViewModelHolder) getSupportFragmentManager().findFragmentByTag("fitness_tags_view_model_tag");
        if (holder == null || holder.getViewModel() == null) {
            FitnessTagsViewModel viewModel = new FitnessTagsViewModel(this, FitnessDataRepository.getInstance());
            holder = ViewModelHolder.create(viewModel);
            FragmentUtils.addFragment(getSupportFragmentManager(), holder, "fitness_tags_view_model_tag");
        }
        return (FitnessTagsViewModel) holder.getViewModel();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (null != viewModel) {
            viewModel.onDestroy();
        }
    }

    @Override
    public void onSymptomChosen(FitnessSymptomModel model) {
        // Receives the symptom found for the selected tags.
        FitnessManager.getInstance().openFitnessSymptom(FitnessTagsActivity.this, model);
    }

    /**
     * EventBus delivers posted FitnessTagModel events here on the main thread. The tag's selected
     * flag is expected to be set already, since toggleTag reads it.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onFitnessTagClick(FitnessTagModel model) {
        viewModel.toggleTag(model);
    }

    /**
     * FitnessSymptomActivity posts this event after a symptom is replaced, so this screen closes
     * too.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void closeFitnessTagsActivity(FitnessModelStub model) {
        finish();
    }
}
