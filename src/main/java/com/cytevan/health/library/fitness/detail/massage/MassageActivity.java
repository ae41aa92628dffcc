/*
 * Hosts the acupoint massage screen. It reads the list of massage items from the launching intent,
 * then gets a MassageViewModel kept in a tagged ViewModelHolder fragment. It finds or creates the
 * MassageFragment in contentFrame and hands it that view model. The items must be read before the
 * fragment is obtained, because a newly created fragment is built from them. When the fragment
 * manager already holds a fragment in contentFrame, that fragment is reused with its own saved
 * arguments. The view model's onDestroy runs when the activity is destroyed.
 */
package com.cytevan.health.library.fitness.detail.massage;

import android.content.Intent;
import android.os.Bundle;

import com.cytevan.health.base.activity.BaseLinearActivity;
import com.cytevan.health.base.util.FragmentUtils;
import com.cytevan.health.base.util.PageTitle;
import com.cytevan.health.base.util.ViewModelHolder;
import com.cytevan.health.library.fitness.R;
import com.cytevan.health.library.fitness.data.FitnessDetailMassageModel;

import java.util.List;

@PageTitle(title = "regulate_acupoint")
public class MassageActivity extends BaseLinearActivity{

    private MassageViewModel viewModel;
    /**
     * Stays null when the intent has no extras or no list under the key.
     */
    private List<FitnessDetailMassageModel> massageItems;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.massage_activity);
        addDefaultCustomView();
        mToolBarTitle.setText(getResources().getString(R.string.text_fitness_massage));
        loadArguments();

        viewModel = obtainViewModel();
        MassageFragment fragment = obtainFragment();
        fragment.attachViewModel(viewModel);
    }

    private void loadArguments() {
        Intent intent = getIntent();
        if (intent != null) {
            Bundle bundle = intent.getExtras();
            if (bundle != null) {
                // The launching code must use this key; MassageFragment stores the same list under
                // a different key of its own.
                massageItems = bundle.getParcelableArrayList("extra_fitness_massage");
            }
        }
    }

    private MassageFragment obtainFragment() {
        MassageFragment fragment = (MassageFragment) getSupportFragmentManager().findFragmentById(R.id.contentFrame);
        if (fragment == null) {
            fragment = MassageFragment.newInstance(massageItems);
            FragmentUtils.replaceFragment(getSupportFragmentManager(), fragment, R.id.contentFrame);
        }
        return fragment;
    }

    private MassageViewModel obtainViewModel() {
        // Looks the holder up by tag, so a view model lives as long as the holder fragment stays
        // in the manager. A holder that carries no view model is replaced with a new one.
        ViewModelHolder viewModelHolder = (ViewModelHolder)getSupportFragmentManager().findFragmentByTag("massage_view_model_tag");
        if (viewModelHolder == null || viewModelHolder.getViewModel() == null) {
            viewModelHolder = ViewModelHolder.create(new MassageViewModel(this));
            FragmentUtils.addFragment(getSupportFragmentManager(), viewModelHolder, "massage_view_model_tag");
        }
        return (MassageViewModel) viewModelHolder.getViewModel();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (viewModel != null) {
            viewModel.onDestroy();
        }
    }

}
