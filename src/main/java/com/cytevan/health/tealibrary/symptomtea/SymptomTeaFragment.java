/*
 * Shows the teas for one symptom. The symptom id comes from the fragment arguments, and the
 * activity injects the view model through bindViewModel before the view is created. onCreateView
 * binds this fragment and the model to the layout. onActivityCreated then sets up the recycler,
 * adapter, divider and retry button, and starts the first load.
 */
package com.cytevan.health.tealibrary.symptomtea;

import android.os.Bundle;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.cytevan.health.base.fragment.BaseFragment;
import com.cytevan.health.base.viewmodel.BaseViewModel;
import com.cytevan.health.base.util.UiUtils;
import com.cytevan.health.base.widget.CustomLinearLayoutManager;
import com.cytevan.health.base.widget.VerticalDividerItemDecoration;
import com.cytevan.health.tealibrary.R;
import com.cytevan.health.tealibrary.databinding.SymptomTeaBinding;

import java.util.Objects;

/**
 * 某个症状下的茶疗页面的 {@link android.support.v4.app.Fragment}。
 */
public class SymptomTeaFragment extends BaseFragment {

    private int                 symptomId;
    private SymptomTeaBinding   binding;
    private SymptomTeaViewModel viewModel;

    @Override
    public void setViewModel(BaseViewModel viewModel) {
        bindViewModel((SymptomTeaViewModel) viewModel);
    }

    public static SymptomTeaFragment newInstance(int symptomId) {
        SymptomTeaFragment fragment = new SymptomTeaFragment();
        Bundle arguments = new Bundle();
        // Uses a different key from the activity's intent extra.
        arguments.putInt("arg_symptom_id", symptomId);
        fragment.setArguments(arguments);
        return fragment;
    }

    public void bindViewModel(SymptomTeaViewModel viewModel) {
        this.viewModel = viewModel;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Without arguments, symptomId stays at 0.
        if (getArguments() != null) {
            this.symptomId = getArguments().getInt("arg_symptom_id");
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View contentView = inflater.inflate(R.layout.symptom_tea_symptom, container, false);
        binding = SymptomTeaBinding.bind(contentView);

        binding.setFragment(this);
        // If bindViewModel has not run yet, the layout is bound to null.
        binding.setViewModel(viewModel);

        return contentView;
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);

        RecyclerView recycler = binding.recycler;
        recycler.setLayoutManager(new CustomLinearLayoutManager(getContext()));
        SymptomTeaItemViewModel itemViewModel = new SymptomTeaItemViewModel(getContext());
        // The host must be a SymptomTeaActivity, which acts as the navigator; any other host
        // throws ClassCastException.
        SymptomTeaAdapter adapter = new SymptomTeaAdapter(itemViewModel, (SymptomTeaActivity) getActivity());
        // One dp is converted to pixels; requireNonNull throws if the fragment has no context.
        recycler.addItemDecoration(new VerticalDividerItemDecoration(UiUtils.dpToPx(Objects.requireNonNull(getContext()), 1.0F)));
        recycler.setAdapter(adapter);

        // Retry fetches again for the same symptom id, and the results replace the list.
        binding.exceptionLayout.retryButton.setOnClickListener(v -> viewModel.loadSymptoms(symptomId));

        // Runs on every onActivityCreated, so a recreated view fetches again.
        viewModel.loadSymptoms(symptomId);
    }

}
