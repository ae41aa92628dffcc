/*
 * Hosts the gym movement screen. It reads the movement items from the launching intent and finds
 * or creates the MovementFragment in contentFrame. It then gets a MovementViewModel from a tagged
 * ViewModelHolder fragment and attaches it to the fragment. Items must be loaded before the
 * fragment is obtained, since a new fragment is built from them; a fragment already in the manager
 * keeps its own arguments. Over-scroll bounce of the refresh layout is switched off, and the view
 * model's onDestroy runs when the activity is destroyed.
 */
package com.cytevan.health.library.fitness.detail.movement;

import android.content.Intent;
import android.os.Bundle;

import com.cytevan.health.base.activity.BaseLinearActivity;
import com.cytevan.health.base.util.FragmentUtils;
import com.cytevan.health.base.util.PageTitle;
import com.cytevan.health.base.util.ViewModelHolder;
import com.cytevan.health.library.fitness.R;
import com.cytevan.health.library.fitness.data.FitnessDetailGYMModel;

import java.util.List;

@PageTitle(title = "regulate_fitness")
public class MovementActivity extends BaseLinearActivity {

    private MovementViewModel viewModel;
    private List<FitnessDetailGYMModel> movementItems;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.movement_activity);
        getRefreshLayout().setEnableOverScrollBounce(false);
        addCustomView(R.layout.tool_bar_with_back_title_submit_layout);

        mToolBarTitle.setText(R.string.text_fitness_gym);

        loadArguments();

        MovementFragment fragment = obtainFragment();
        viewModel = obtainViewModel();
        fragment.attachViewModel(viewModel);
    }

    private void loadArguments() {
        Intent intent = getIntent();
        if (intent != null) {
            Bundle bundle = intent.getExtras();
            if (bundle != null) {
                // Stays null when the intent has no extras or no list under this key.
                movementItems = bundle.getParcelableArrayList("extra_fitness_movement");
            }
        }
    }

    private MovementFragment obtainFragment() {
        MovementFragment fragment = (MovementFragment) getSupportFragmentManager().findFragmentById(R.id.contentFrame);
        if (fragment == null) {
            fragment = MovementFragment.newInstance(movementItems);
            FragmentUtils.replaceFragment(getSupportFragmentManager(), fragment, R.id.contentFrame);
        }
        return fragment;
    }

    private MovementViewModel obtainViewModel() {
        ViewModelHolder viewModelHolder = (ViewModelHolder)getSupportFragmentManager().findFragmentByTag("movement_view_model_tag");
        // A holder found by tag is reused only when it still carries a view model; otherwise a new
        // one is created and added under the same tag.
        if (viewModelHolder == null || viewModelHolder.getViewModel() == null) {
            viewModelHolder = ViewModelHolder.create(new MovementViewModel(this));
            FragmentUtils.addFragment(getSupportFragmentManager(), viewModelHolder, "movement_view_model_tag");
        }
        return (MovementViewModel) viewModelHolder.getViewModel();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (viewModel != null) {
            viewModel.onDestroy();
        }
    }

}
