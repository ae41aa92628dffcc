/*
 * Hosts the diet screen. It reads the diet list and vegetable from the launching intent, reuses or
 * creates a DietViewModel held by a tagged fragment, and gives that view model to a DietFragment
 * built from those extras. The activity is the view model's navigator, so a vegetable chosen in
 * the view model ends in onVegetableClick, which opens a page for that vegetable's drink tea id.
 */
package com.cytevan.health.library.fitness.detail.diet;

import android.os.Bundle;

import com.cytevan.health.base.activity.BaseLinearActivity;
import com.cytevan.health.base.util.FragmentUtils;
import com.cytevan.health.base.util.PageTitle;
import com.cytevan.health.base.util.UrlRouter;
import com.cytevan.health.base.util.ViewModelHolder;
import com.cytevan.health.library.fitness.R;
import com.cytevan.health.library.fitness.data.FitnessDetailDietModel;
import com.cytevan.health.library.fitness.data.FitnessDetailVegetableModel;
import com.cytevan.health.library.fitness.data.source.FitnessDataRepository;

import java.util.ArrayList;

@PageTitle(title = "regulate_diet")
public class DietActivity extends BaseLinearActivity implements DietNavigator {

    private DietViewModel dietViewModel;
    private ArrayList<FitnessDetailDietModel> dietList;
    private FitnessDetailVegetableModel vegetable;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.diet_activity);
        addDefaultCustomView();

        mToolBarTitle.setText(getResources().getString(R.string.text_fitness_diet));

        // Must run before findOrCreateFragment, because a new fragment is built from dietList and
        // vegetable; both stay null when there are no extras.
        loadArguments();

        dietViewModel = obtainViewModel();
        dietViewModel.attachNavigator(this);

        // A fragment already in contentFrame is reused with its own arguments; only a missing
        // fragment is created from the extras.
        DietFragment fragment = findOrCreateFragment();
        // The fragment keeps the view model in its own field and binds it in onCreateView.
        fragment.attachViewModel(dietViewModel);
    }

    private void loadArguments() {
        if (getIntent() != null) {
            Bundle args = getIntent().getExtras();
            if (args != null) {
                dietList = args.getParcelableArrayList("extra_fitness_diet");
                vegetable = args.getParcelable("extra_fitness_vegetable");
            }
        }
    }

    private DietFragment findOrCreateFragment() {
        DietFragment fragment =
                (DietFragment) getSupportFragmentManager().findFragmentById(R.id.contentFrame);
        if (fragment == null) {
            fragment = DietFragment.newInstance(dietList, vegetable);
            FragmentUtils.replaceFragment(getSupportFragmentManager(), fragment, R.id.contentFrame);
        }
        return fragment;
    }

    private DietViewModel obtainViewModel() {
        ViewModelHolder retainFragment =
                (ViewModelHolder) getSupportFragmentManager().findFragmentByTag("diet_view_model_tag");

        // A holder without a view model counts as missing, so a new view model is created with the
        // repository instance and registered under the same tag.
        if (retainFragment == null || retainFragment.getViewModel() == null) {
            DietViewModel viewModel = new DietViewModel(this,
                    FitnessDataRepository.getInstance());

            retainFragment = ViewModelHolder.create(viewModel);
            FragmentUtils.addFragment(getSupportFragmentManager(), retainFragment, "diet_view_model_tag");
        }
        return (DietViewModel) retainFragment.getViewModel();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (dietViewModel != null) {
            // Clears the view model's navigator so it no longer calls this activity; onCreate
            // attaches it again each time.
            dietViewModel.onDestroy();
        }
    }

    @Override
    public void onVegetableClick(FitnessDetailVegetableModel vegetableModel) {
        String url = "https://www.app.example/article/#/recommend/juice?id=" + vegetableModel.getDrinkTeaId();
        UrlRouter.open(this, url);
    }
}
