/*
 * Hosts the screen of teas for one symptom. start() passes the symptom id as an extra. onCreate
 * sets the toolbar title, gets the view model through a holder fragment found by tag, registers
 * itself as the view model's navigator, and hands the model to the content fragment. That fragment
 * reads the id and triggers loading. Row clicks come back through onSymptomSelected, which opens
 * the tea detail.
 */
package com.cytevan.health.tealibrary.symptomtea;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.FragmentManager;

import com.cytevan.health.base.activity.BaseLinearActivity;
import com.cytevan.health.base.util.FragmentUtils;
import com.cytevan.health.base.util.ViewModelHolder;
import com.cytevan.health.tealibrary.R;
import com.cytevan.health.tealibrary.TeaManager;
import com.cytevan.health.tealibrary.data.SymptomTeaModel;
import com.cytevan.health.tealibrary.data.repository.TeaRepository;

/**
 * 某个症状下茶疗页面的 {@link android.app.Activity}。
 */
public class SymptomTeaActivity extends BaseLinearActivity implements SymptomTeaNavigator {

    private SymptomTeaViewModel viewModel;

    public static void start(Context context, int symptomId) {
        Intent intent = new Intent(context, SymptomTeaActivity.class);
        // This key must match the one read in obtainFragment.
        intent.putExtra("extra_symptom_id", symptomId);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.symptom_tea_activity);

        addDefaultCustomView();
        mToolBarTitle.setText(R.string.text_symptom_tea);

        // The view model is obtained before the fragment, because the fragment calls loadSymptoms
        // on it in onActivityCreated.
        viewModel = obtainViewModel();

        viewModel.bindNavigator(this);

        obtainFragment().bindViewModel(viewModel);
    }

    private SymptomTeaFragment obtainFragment() {
        FragmentManager fragmentManager = getSupportFragmentManager();
        // A fragment already attached to contentFrame is reused; only a missing one is created. A
        // missing extra gives id -1.
        SymptomTeaFragment fragment = (SymptomTeaFragment) fragmentManager.findFragmentById(R.id.contentFrame);
        if (fragment == null) {
            int symptomId = getIntent().getIntExtra("extra_symptom_id", -1);
            fragment = SymptomTeaFragment.newInstance(symptomId);
            FragmentUtils.replaceFragment(getSupportFragmentManager(), fragment, R.id.contentFrame);
        }
        return fragment;
    }

    private SymptomTeaViewModel obtainViewModel() {
        FragmentManager fragmentManager = getSupportFragmentManager();
        ViewModelHolder<SymptomTeaViewModel> viewModelHolder = (ViewModelHolder< SymptomTeaViewModel>)
                fragmentManager.findFragmentByTag("symptom_tea_view_model");
        // A holder that is missing, or that holds no model, is replaced with a new model and added
        // under the same tag, so the next lookup finds it.
        if (viewModelHolder == null || viewModelHolder.getViewModel() == null) {
            viewModelHolder = ViewModelHolder.create(new SymptomTeaViewModel(this, TeaRepository.getInstance()));
            FragmentUtils.addFragment(getSupportFragmentManager(), viewModelHolder, "symptom_tea_view_model");
        }
        return viewModelHolder.getViewModel();
    }

    @Override
    public void onSymptomSelected(SymptomTeaModel teaModel) {
        // A null model is ignored.
        if (teaModel != null) {
            TeaManager.getInstance()
                      .openTeaDetail(this, teaModel.getId(), teaModel.getType());
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();

        if (viewModel != null) {
            // Releases the view model's reference to this activity.
            viewModel.onDestroy();
        }
    }

}
