/*
 * Hosts the body-data screen: it builds or reuses a view model and a fragment, links them, and
 * acts as the view the model calls back. Requests from the model to draw the chart, open the
 * height, weight or BMI popups or set the BMI image arrive here and are passed straight to the
 * fragment. The view model must be created and attached before the fragment receives it, because
 * the fragment starts loading with it once its activity is created.
 */
package com.cytevan.health.mine.habitus;

import android.graphics.drawable.Drawable;
import android.os.Bundle;

import com.cytevan.health.R;
import com.cytevan.health.base.activity.BaseLinearActivity;
import com.cytevan.health.base.util.FragmentUtils;
import com.cytevan.health.base.util.PageTitle;
import com.cytevan.health.base.util.ViewModelHolder;
import com.cytevan.health.userlibrary.data.auth.UserRepository;
import com.github.mikephil.charting.data.Entry;

import org.greenrobot.eventbus.EventBus;

import java.util.ArrayList;

@PageTitle(title = "body")
public class HabitusActivity extends BaseLinearActivity implements HabitusView {

    private HabitusFragment habitusFragment;

    private HabitusViewModel viewModel;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.habitus_activity);
        addDefaultCustomView();
        // Attaching this activity as the view lets the model's later load result reach
        // updateChart.
        viewModel = findOrCreateViewModel();
        viewModel.attachView(this);
        findOrCreateFragment().setHabitusViewModel(viewModel);

    }

    private HabitusFragment findOrCreateFragment() {
        // Reuses a fragment already in the content frame, as after recreation, so a second one is
        // not added.
        habitusFragment = (HabitusFragment) getSupportFragmentManager().findFragmentById(R.id.contentFrame);
        if (habitusFragment == null) {
            habitusFragment = HabitusFragment.newInstance();
            FragmentUtils.replaceFragment(getSupportFragmentManager(), habitusFragment, R.id.contentFrame);
        }

        return habitusFragment;
    }

    private HabitusViewModel findOrCreateViewModel() {
        String viewModelTag = "mine_habitus_view_model_tag";
        ViewModelHolder holder = (ViewModelHolder) getSupportFragmentManager()
                .findFragmentByTag(viewModelTag);
        HabitusViewModel viewModel;
        // A holder found by tag is reused only if it still carries a view model; otherwise a new
        // model and holder are added under the same tag.
        if (holder == null || holder.getViewModel() == null) {
            viewModel = new HabitusViewModel(this, UserRepository.getInstance());
            holder = ViewModelHolder.create(viewModel);
            FragmentUtils.addFragmentWithTag(getSupportFragmentManager(), holder, viewModelTag);
        }

        return (HabitusViewModel) holder.getViewModel();
    }

    @Override
    protected void onStart() {
        super.onStart();
        // The isRegistered check keeps a repeated onStart from registering twice.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Lets the model drop its view reference so later load results no longer reach this
        // activity.
        if (viewModel != null) {
            viewModel.onDestroy();
        }
        EventBus.getDefault().unregister(this);
    }

    @Override
    public void updateChart(ArrayList<String> dates, ArrayList<Entry> entries) {
        // Relies on habitusFragment having been set by findOrCreateFragment during onCreate.
        habitusFragment.updateChartView(dates, entries);
    }

    @Override
    public void showHeightPopup() {
        habitusFragment.showHeightPopup();
    }

    @Override
    public void showWeightPopup() {
        habitusFragment.showWeightPopup();
    }

    @Override
    public void showBmiPopup() {
        habitusFragment.showBmiPopup();
    }

    @Override
    public void setBmiImage(Drawable drawable) {
        habitusFragment.setBmiImage(drawable);
    }
}
