/*
 * Hosts the preventive-disease picker. The activity finds or creates a PreventViewModel kept in a
 * tagged ViewModelHolder fragment, registers itself as that model's navigator, and hands the model
 * to a ChoosePreventIllnessFragment in the content frame. Navigator callbacks that show selected
 * or custom diseases are forwarded to the fragment. The toolbar's right text and the exit dialog
 * start a save, and the back icon asks for confirmation only when tags or items have changed. On
 * save success it posts an update event and finishes.
 */
package com.cytevan.health.mine.interest.prevent;

import android.os.Bundle;
import android.view.View;

import com.cytevan.health.R;
import com.cytevan.health.base.activity.BaseLinearActivity;
import com.cytevan.health.base.dialog.BaseConfirmDialog;
import com.cytevan.health.base.session.EventTracker;
import com.cytevan.health.base.util.FragmentUtils;
import com.cytevan.health.base.util.PageTitle;
import com.cytevan.health.base.util.ViewModelHolder;
import com.cytevan.health.event.OnUpdatePersonalInfoEvent;
import com.cytevan.health.userlibrary.data.DiseaseClassResponse;

import java.util.List;

import org.greenrobot.eventbus.EventBus;

@PageTitle(title = "disease_prevent")
public class ChoosePreventIllnessActivity extends BaseLinearActivity implements PreventIllnessNavigator {

    private PreventViewModel viewModel;

    private ChoosePreventIllnessFragment fragment;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.chooose_prevent_illness_activity);

        addDefaultCustomView();
        //下拉刷新
        getRefreshLayout().setEnableOverScrollBounce(false);
        mToolbarBottomDivider.setVisibility(View.VISIBLE);
        mToolBarTitle.setVisibility(View.VISIBLE);
        mRightTv.setTextColor(getResources().getColor(R.color.colorPrimary));
        mRightTv.setVisibility(View.VISIBLE);
        // Clicks on the right text reach onClick, which dispatches on the view id.
        mRightTv.setOnClickListener(this);
        mToolBarTitle.setText(getResources().getString(R.string.person_prevention));
        mToolBarTitle.getPaint().setFakeBoldText(true);

        // The view model is created first so the fragment gets a non-null model from
        // bindViewModel.
        viewModel = findOrCreateViewModel();
        viewModel.bindNavigator(this);
        fragment = findOrCreateFragment();
        fragment.bindViewModel(viewModel);
    }

    @Override
    public void showSelectedDiseases(List<DiseaseClassResponse.DiseaseClass.Disease> diseaseList) {
        // Callbacks that arrive before onCreate assigns the fragment are dropped.
        if (fragment != null) {
            fragment.showSelectedDiseases(diseaseList);
        }
    }

    @Override
    public void showCustomDiseases(List<String> diseaseList) {
        if (fragment != null) {
            fragment.showCustomDiseases(diseaseList);
        }
    }

    private ChoosePreventIllnessFragment findOrCreateFragment() {
        // Reuses a fragment already in the content frame, as after recreation, so a second copy is
        // not added.
        ChoosePreventIllnessFragment fragment = (ChoosePreventIllnessFragment) getSupportFragmentManager().findFragmentById(R.id.contentFrame);
        if (fragment == null) {
            fragment = ChoosePreventIllnessFragment.newInstance();
            FragmentUtils.replaceFragment(getSupportFragmentManager(), fragment, R.id.contentFrame);
        }
        return fragment;
    }

    private PreventViewModel findOrCreateViewModel() {
        PreventViewModel viewModel;
        // The holder fragment, found by tag, keeps the view model across recreation. A holder
        // without a model is replaced with a fresh one.
        ViewModelHolder viewModelHolder = (ViewModelHolder) getSupportFragmentManager().findFragmentByTag("choose_prevent_illness_view_model_tag");
        if (viewModelHolder == null || viewModelHolder.getViewModel() == null) {
            viewModel = new PreventViewModel(this);
            viewModelHolder = ViewModelHolder.create(viewModel);
            FragmentUtils.addFragment(getSupportFragmentManager(), viewModelHolder, "choose_prevent_illness_view_model_tag");

        } else {
            viewModel = (PreventViewModel) viewModelHolder.getViewModel();
        }
        return viewModel;
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.left_iv) {
            // The back icon goes through the same unsaved-changes check as the back press.
            handleBackPress();

        } else if (v.getId() == R.id.right_tv) {
            if (viewModel != null) {
                viewModel.saveChanges();
            }
            // The tracking event is recorded even when there is no view model to save.
            EventTracker.getInstance().trackEvent(this, "c_app_sc_rightsave_click", "右上角保存点击量");
        }
    }

    @Override
    public void onBottomSaveClicked() {
        // Only records a tracking event; no save is started here.
        EventTracker.getInstance().trackEvent(this, "c_app_sc_bottomsave_click", "底部保存点击量");
    }

    @Override
    public void onSaveSuccess() {
        // Posts the event before finishing so that subscribers can reload personal info.
        EventBus.getDefault().post(new OnUpdatePersonalInfoEvent());
        finish();
    }

    public void handleBackPress() {
        if (viewModel != null) {
            // A confirmation is shown only when either the tags or the items differ. With no view
            // model the screen just closes.
            if (viewModel.isTagsChanged() || viewModel.isItemsChanged()) {
                showExitConfirmDialog();
            } else {
                finish();
            }
        } else {
            finish();
        }
    }

    private void showExitConfirmDialog() {
        BaseConfirmDialog baseConfirmDialog = new BaseConfirmDialog(this, getResources().getString(R.string.pre_con_back_dialog), R.string.cancel, R.string.text_submit);
        // Cancel only closes the dialog and stays on the screen. Submit saves, and the activity
        // closes only if onSaveSuccess is called afterwards.
        baseConfirmDialog.setLeftButtonClickListener(v -> baseConfirmDialog.dismiss());
        baseConfirmDialog.setRightButtonClickListener(v -> {
            if (viewModel != null) {
                viewModel.saveChanges();
            }
            baseConfirmDialog.dismiss();
        });
        baseConfirmDialog.show();
    }

}
