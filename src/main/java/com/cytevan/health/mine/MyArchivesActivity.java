/*
 * Hosts the archives screen. It reads the archive type from its launch intent, reuses or creates a
 * view model kept in a tagged retained fragment, and hands that model to the content fragment,
 * which it creates only when the container is empty. The activity is the model's navigator, so
 * each open method is reached through the view model and starts another screen, some with a fixed
 * numeric mode. The type must be read before getArchivesFragment runs, because a new fragment is
 * built with it.
 */
package com.cytevan.health.mine;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.FrameLayout;

import com.cytevan.health.BaseApplication;
import com.cytevan.health.R;
import com.cytevan.health.base.activity.BaseLinearActivity;
import com.cytevan.health.base.session.EventTracker;
import com.cytevan.health.base.util.FragmentUtils;
import com.cytevan.health.base.util.ViewModelHolder;
import com.cytevan.health.illness.home.IllnessHomeActivity;
import com.cytevan.health.library.questionnaire.history.PhysiqueHistoryActivity;
import com.cytevan.health.library.questionnaire.home.QuestionnaireHomeActivity;
import com.cytevan.health.mine.interest.PreventionConditioningActivity;
import com.cytevan.health.personalization.SpecialTagActivity;
import com.cytevan.health.userlibrary.data.source.UserRepository;

/**
 * 描述：我的档案页
 */

public class MyArchivesActivity extends BaseLinearActivity implements MyArchivesNavigator {

    private MyArchivesViewModel viewModel;
    private FrameLayout contentFrame;
    private int archiveType;

    /**
     * Callers pass the archive type, which is stored under the "type" extra that onCreate reads
     * back.
     */
    public static void start(Context context, int archiveType) {
        Intent intent = new Intent(context, MyArchivesActivity.class);
        intent.putExtra("type", archiveType);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_my_archives);
        addDefaultCustomView();
        toolbar.setVisibility(View.GONE);
        if (getIntent() != null) {
            // Without the extra, the type falls back to -1.
            archiveType = getIntent().getIntExtra("type", -1);
        }
        // The view model is obtained and given its navigator before the fragment receives it, so
        // the fragment's onStart finds a model that is ready to use.
        viewModel = obtainViewModel();
        viewModel.setNavigator(this);
        getArchivesFragment().setViewModel(viewModel);
        contentFrame = (FrameLayout) findViewById(R.id.contentFrame);
    }

    public MyArchivesFragment getArchivesFragment() {
        // The fragment manager restores an existing fragment in contentFrame after re-creation, so
        // a new one is built only when none is found; the stored archiveType is used only for such
        // new instances.
        MyArchivesFragment archivesFragment = (MyArchivesFragment) getSupportFragmentManager().findFragmentById(R.id.contentFrame);
        if (archivesFragment == null) {
            archivesFragment = MyArchivesFragment.newInstance(archiveType);
            FragmentUtils.addFragmentToActivity(getSupportFragmentManager(), archivesFragment, R.id.contentFrame);
        }
        return archivesFragment;
    }

    private MyArchivesViewModel obtainViewModel() {
        // The view model lives in a fragment found by tag. If that fragment or its model is
        // missing, a new model built on the user repository is wrapped and added under the same
        // tag, so later lookups find it.
        ViewModelHolder<MyArchivesViewModel> retainedFragment =
                (ViewModelHolder<MyArchivesViewModel>) getSupportFragmentManager().findFragmentByTag("MyArchivesActivityTag");
        if (retainedFragment == null || retainedFragment.getViewModel() == null) {
            // Create the view model
            retainedFragment =
                    ViewModelHolder.createContainer(new MyArchivesViewModel(this, UserRepository.getInstance(this)));
            FragmentUtils.addFragmentWithTag(
                    getSupportFragmentManager(), retainedFragment, "MyArchivesActivityTag");
            return retainedFragment.getViewModel();
        } else {
            return retainedFragment.getViewModel();
        }
    }

    @Override
    public void openSpecialTagFour() {
        SpecialTagActivity.start(this, 4);
    }

    @Override
    public void openSpecialTagThree() {
        SpecialTagActivity.start(this, 3);
    }

    @Override
    public void openPhysiqueOrQuestionnaire() {
        // A nonzero physiqueType on the current user opens the history screen; zero opens the
        // questionnaire home instead.
        if (BaseApplication.getInstance().getUserModel().physiqueType != 0) {
            PhysiqueHistoryActivity.start(this);

        } else {
            QuestionnaireHomeActivity.start(this);
        }
    }

    @Override
    public void openPreventionOne() {
        PreventionConditioningActivity.start(this, 1);
    }

    @Override
    public void openPreventionTwo() {
        PreventionConditioningActivity.start(this, 2);
    }

    @Override
    public void openIllnessHome() {
        // The click event is recorded before the illness home screen starts.
        EventTracker.getInstance().onEvent(this,"click_disease_mainView_by_myRecord","我的档案-小病自诊");
        IllnessHomeActivity.start(this);
    }

}
