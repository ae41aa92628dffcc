/*
 * Shows a two-page pager holding the in-progress and the completed fitness lists, with a sliding
 * tab bar bound to the same pager. While the activity is registered with the default EventBus,
 * each FitnessStub event makes both pages reload through checkAndLoad. addCompletedFitness lets
 * callers push one finished plan into the completed page. Registration happens in onStart and is
 * removed in onDestroy.
 */
package com.cytevan.health.library.fitness.history;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;

import com.cytevan.health.base.activity.BaseLinearActivity;
import com.cytevan.health.base.listener.TabEntity;
import com.cytevan.health.base.util.PageTitle;
import com.cytevan.health.base.widget.SlidingTabLayout;
import com.cytevan.health.library.fitness.R;
import com.cytevan.health.library.fitness.common.FitnessStub;
import com.cytevan.health.library.fitness.data.FitnessPlanModel;
import com.cytevan.health.library.fitness.history.fitnessed.MyCompletedFitnessFragment;
import com.cytevan.health.library.fitness.history.fitnessing.MyDoingFitnessFragment;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 运动健身的ViewPager页面
 * <p>
 * 其中包含服务进行中和已结束服务的列表
 */
@PageTitle(title = "my_plan")
public class MineFitnessActivity extends BaseLinearActivity {

    /**
     * initViewPager fixes the page order: index 0 is the in-progress page and index 1 the
     * completed page. The tab titles in initTabLayout and the cast in addCompletedFitness depend
     * on that order.
     */
    private List<Fragment> fragments = new ArrayList<>();
    private ViewPager viewPager;
    private SlidingTabLayout tabLayout;
    private MyDoingFitnessFragment doingFragment;
    private MyCompletedFitnessFragment completedFragment;

    @Override
    protected void onStart() {
        super.onStart();
        // onStart runs again each time the screen returns to the foreground, so this check stops
        // the same subscriber from being registered twice.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.mine_fitness_activity);
        addDefaultCustomView();
        getRefreshLayout().setEnableOverScrollBounce(false);
        mToolBarTitle.setText(R.string.personal_fitness);
        // The pager and its adapter must exist before initTabLayout runs, because that method
        // hands viewPager to the tab layout.
        initViewPager();
        initTabLayout();
    }

    private void initTabLayout() {
        tabLayout = findViewById(R.id.personal_fitness_tab_layout);
        List<TabEntity> tabs = new ArrayList<>();
        tabs.add(new TabEntity(getResources().getString(R.string.title_fitness_ing)));
        tabs.add(new TabEntity(getResources().getString(R.string.title_fitness_ed)));
        tabLayout.setViewPager(viewPager, tabs);
    }

    private void initViewPager() {
        doingFragment = new MyDoingFitnessFragment();
        completedFragment = new MyCompletedFitnessFragment();
        viewPager = findViewById(R.id.personal_fitness_view_pager);
        fragments.add(doingFragment);
        fragments.add(completedFragment);
        PersonalFitnessPageAdapter adapter =
                new PersonalFitnessPageAdapter(getSupportFragmentManager(), fragments);
        viewPager.setAdapter(adapter);
    }


    /**
     * 当正在结束的任务添加到已结束任务时
     *
     * @param fitnessPlan 结束的流程
     */
    public void addCompletedFitness(FitnessPlanModel fitnessPlan) {
        // The plan goes to the fragment at position 1, the completed page, which adds it to its
        // view model and to the top of its adapter.
        if (doingFragment != null) {
            ((MyCompletedFitnessFragment) fragments.get(1)).addFitnessItem(fitnessPlan);
        }
    }

    /**
     * MAIN delivery runs this handler on the UI thread, so the fragments can update their views
     * directly.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onUpdateFitnessInfo(FitnessStub event) {
        if (doingFragment != null) {
            doingFragment.checkAndLoad();
        }

        if (completedFragment != null) {
            completedFragment.checkAndLoad();
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }
}
