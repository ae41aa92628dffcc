/*
 * Hosts the preferred-tea screen. It sets up the toolbar, reuses or creates the
 * InterestTeaViewModel and the InterestTeaFragment, and links them, with itself as the view
 * model's navigator. The view model sits in a ViewModelHolder fragment under a fixed tag, so a
 * holder already in the fragment manager is reused instead of building a new view model. Navigator
 * calls from the view model and from the item view model are forwarded to the fragment, and the
 * back icon submits the selection before closing.
 */
package com.cytevan.health.mine.interest.tea;

import android.os.Bundle;
import android.view.View;

import com.cytevan.health.R;
import com.cytevan.health.base.activity.BaseLinearActivity;
import com.cytevan.health.base.util.FragmentUtils;
import com.cytevan.health.base.util.ViewModelHolder;
import com.cytevan.health.tealibrary.data.TeaItemModel;
import com.cytevan.health.tealibrary.data.repository.TeaRepository;

import java.util.List;

/**
 * 客户端偏好茶的界面
 */

public class InterestTeaActivity extends BaseLinearActivity implements InterestTeaNavigator {

    private InterestTeaViewModel viewModel;

    private InterestTeaFragment fragment;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.interest_tea_activity);
        addDefaultCustomView();
        mToolbarBottomDivider.setVisibility(View.VISIBLE);
        mToolBarTitle.setText(R.string.text_interest_tea_title);


        // Obtained first so that bindViewModel below receives a non-null instance.
        viewModel = obtainViewModel();
        viewModel.bindNavigator(this);

        fragment = obtainFragment();
        fragment.bindViewModel(viewModel);

    }

    private InterestTeaFragment obtainFragment() {
        InterestTeaFragment fragment = (InterestTeaFragment)
                getSupportFragmentManager().findFragmentById(R.id.contentFrame);
        // A fragment is created and added only when contentFrame holds none, so an existing one is
        // reused.
        if (fragment == null) {
            fragment = InterestTeaFragment.newInstance();
            FragmentUtils.replaceFragment(getSupportFragmentManager(), fragment, R.id.contentFrame);
        }
        return fragment;
    }

    private InterestTeaViewModel obtainViewModel() {
        ViewModelHolder<InterestTeaViewModel> holder =
                (ViewModelHolder<InterestTeaViewModel>) getSupportFragmentManager()
                        .findFragmentByTag("interest_tea_view_model_tag");
        // A holder without a view model counts as no holder: a new view model using the shared
        // TeaRepository instance is wrapped and added under the same tag.
        if (holder == null || holder.getViewModel() == null) {
            holder = ViewModelHolder.create(new InterestTeaViewModel(this, TeaRepository.getInstance()));
            FragmentUtils.addFragmentWithTag(getSupportFragmentManager(), holder,
                    "interest_tea_view_model_tag");
        }
        return holder.getViewModel();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (viewModel != null) {
            // Drops the view model's navigator reference, so pending load callbacks no longer
            // reach this activity.
            viewModel.onDestroy();
        }
    }

    @Override
    public void showSelectedTeas(List<TeaItemModel> selectedItems) {
        // fragment is null until onCreate has run obtainFragment, and calls made before that are
        // ignored.
        if (fragment != null) {
            fragment.showSelectedTeas(selectedItems);
        }
    }

    @Override
    public void onTeaChanged(TeaItemModel item) {
        if (fragment != null) {
            // Item changes reported from the grid toggle the tea through the fragment, which
            // updates the chip, the grid cell and the view model together.
            fragment.toggleTea(item);
        }
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        switch (id) {
            // Submission is asynchronous and finish() does not wait for its result. A list that
            // never loaded is not submitted.
            case R.id.left_iv:
                if (viewModel != null && !viewModel.items.isEmpty()) {
                    viewModel.submitSelection();
                }
                finish();
                break;
            default: break;
        }
    }
}
