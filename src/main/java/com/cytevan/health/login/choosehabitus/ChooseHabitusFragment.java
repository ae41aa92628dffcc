/*
 * Shows the body-shape layout and binds it to a ChooseHabitusViewModel, which the activity must
 * supply through attachViewModel before the view is created. The binding receives both this
 * fragment and the view model. Once the activity exists, the fragment calls start so the view
 * model loads the stored height and weight.
 */
package com.cytevan.health.login.choosehabitus;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.cytevan.health.R;
import com.cytevan.health.base.fragment.BaseFragment;
import com.cytevan.health.base.viewmodel.BaseViewModel;
import com.cytevan.health.databinding.ChooseHabitusFragmentBinding;

/**
 * 体型选择fragment
 */

public class ChooseHabitusFragment extends BaseFragment {

    private ChooseHabitusViewModel viewModel;
    private View rootView;

    @Override
    public void setViewModel(BaseViewModel viewModel) {
        attachViewModel((ChooseHabitusViewModel) viewModel);
    }

    public static ChooseHabitusFragment newInstance() {
        return new ChooseHabitusFragment();
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container,
                             @Nullable Bundle savedInstanceState) {
        rootView = inflater.inflate(R.layout.choose_habitus_fragment, container,
                false);
        return rootView;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // The binding uses rootView, the view inflated in onCreateView. The view model has to be
        // attached by now, because the binding receives it only once, here.
        ChooseHabitusFragmentBinding binding = ChooseHabitusFragmentBinding.bind(rootView);
        binding.setView(this);
        binding.setViewModel(viewModel);
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // Null is passed because ChooseHabitusViewModel.start ignores its argument.
        viewModel.start(null);
    }

    public void attachViewModel(ChooseHabitusViewModel viewModel) {
        this.viewModel = viewModel;
    }
}
