/*
 * Hosts the body-shape step. It restores or creates a ChooseHabitusFragment and a
 * ChooseHabitusViewModel, wires them together and acts as the view model's navigator. A height or
 * weight tap in the view model comes back here as a picker request. The popup's result goes back
 * into the view model, and a successful save opens the home screen.
 */
package com.cytevan.health.login.choosehabitus;

import android.os.Bundle;
import android.support.v4.app.Fragment;

import com.cytevan.health.Navigator;
import com.cytevan.health.R;
import com.cytevan.health.base.activity.BaseLinearActivity;
import com.cytevan.health.base.util.FragmentUtils;
import com.cytevan.health.base.util.ViewModelHolder;
import com.cytevan.health.mine.habitus.choose.ChooseHabitusPopup;
import com.cytevan.health.userlibrary.data.auth.UserRepository;

/**
 * 体型选择界面
 */

public class ChooseHabitusActivity extends BaseLinearActivity implements ChooseHabitusNavigator {

    /**
     * Set in onCreate and read later by the popup result callback in showPicker.
     */
    private ChooseHabitusViewModel viewModel;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.choose_habitus_activity);
        // Both objects are wired in onCreate because the fragment's onActivityCreated calls start
        // on the view model, which needs attachViewModel to have run first.
        viewModel = obtainViewModel();
        ChooseHabitusFragment fragment = obtainFragment();
        viewModel.attachNavigator(this);
        fragment.attachViewModel(viewModel);
    }

    private ChooseHabitusFragment obtainFragment() {
        // A fragment already in contentFrame, for example one the fragment manager restored, is
        // reused instead of being added a second time.
        Fragment fragment = getSupportFragmentManager().findFragmentById(R.id.contentFrame);
        if (fragment instanceof ChooseHabitusFragment) {
            return (ChooseHabitusFragment) fragment;
        }
        ChooseHabitusFragment chooseHabitusFragment = ChooseHabitusFragment.newInstance();
        FragmentUtils.replaceFragmentWithBackStack(getSupportFragmentManager(),
                chooseHabitusFragment, R.id.contentFrame);
        return chooseHabitusFragment;
    }

    private ChooseHabitusViewModel obtainViewModel() {
        ViewModelHolder holder = (ViewModelHolder) getSupportFragmentManager()
                .findFragmentByTag(ChooseHabitusViewModel.CHOOSE_HABITUS_VIEW_MODEL_TAG);
        // A new holder is made when no holder is tagged and also when a found holder no longer
        // carries a view model.
        if (holder == null || holder.getViewModel() == null) {
            holder = ViewModelHolder.create(new ChooseHabitusViewModel(this, UserRepository.getInstance()));
            FragmentUtils.addFragmentWithTag(getSupportFragmentManager(),
                    holder, ChooseHabitusViewModel.CHOOSE_HABITUS_VIEW_MODEL_TAG);
        }
        return (ChooseHabitusViewModel) holder.getViewModel();
    }

    @Override
    public void showHeightPicker(float currentValue) {
        showPicker(ChooseHabitusViewModel.REQUEST_CODE_HEIGHT, currentValue);
    }

    @Override
    public void showWeightPicker(float currentValue) {
        showPicker(ChooseHabitusViewModel.REQUEST_CODE_WEIGHT, currentValue);
    }

    @Override
    public void onHabitusSaved() {
        Navigator.getInstance().openHome(this);
    }

    /**
     * Both pickers share one popup type. The request code goes into the popup and comes back as
     * pickedCode, which lets onPickerResult tell height from weight. The popup is dismissed only
     * after the value has been handed to the view model.
     */
    private void showPicker(int requestCode, float value) {
        ChooseHabitusPopup chooseHabitusPopup = new ChooseHabitusPopup(this, requestCode, value);
        chooseHabitusPopup.setResultListener((pickedCode, pickedValue) -> {
            viewModel.onPickerResult(pickedCode, pickedValue);
            chooseHabitusPopup.dismiss();
        });
        chooseHabitusPopup.show();
    }
}
