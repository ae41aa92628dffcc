/*
 * Hosts the tea brewing detail screen. In onCreate it makes its own TeaDetailBrewListener as
 * presenter, and in onCreateView it binds the inflated layout to itself and that presenter. It
 * then wires three non-scrolling vertical lists (steps, process, tips), each with its own view
 * model and an adapter that gets this fragment as the BrewingView. Android runs onCreate,
 * onCreateView, onActivityCreated and onResume in that order, so the binding exists before the
 * lists are set up. The presenter is started on each resume, and showTips opens a fresh
 * BrewingTipPopup for a given tip list.
 */
package com.cytevan.health.tealibrary.detail.brewing;

import android.os.Bundle;
import android.support.v7.widget.RecyclerView;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;

import com.cytevan.health.base.fragment.BaseFragment;
import com.cytevan.health.base.util.ViewAnimator;
import com.cytevan.health.base.widget.CustomLinearLayoutManager;
import com.cytevan.health.tealibrary.R;
import com.cytevan.health.tealibrary.data.TeaDetailBrewModel;
import com.cytevan.health.tealibrary.databinding.TeaDetailBrewBinding;

import java.util.List;

public class TeaDetailBrewFragment extends BaseFragment<TeaDetailBrewListener> implements BrewingView {

    private TeaDetailBrewListener presenter;

    private TeaDetailBrewBinding binding;

    public static TeaDetailBrewFragment newInstance() {
        return new TeaDetailBrewFragment();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Built here, before onCreateView, so the presenter is ready when the binding is given it.
        this.presenter = new TeaDetailBrewListener(getContext());
        this.presenter.setView(this);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.tea_detail_brew_fragment, container, false);
        binding = TeaDetailBrewBinding.bind(view);
        binding.setView(this);
        binding.setPresenter(this.presenter);
        return view;
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // Runs after onCreateView has set binding; calling these any earlier would dereference a
        // null binding.
        setupStepsList();
        setupProcessList();
        setupTipList();
    }

    private void setupStepsList() {
        final View stepsContainer = binding.stepsLine;
        final RecyclerView stepsList = binding.stepsList;
        CustomLinearLayoutManager layoutManager = new CustomLinearLayoutManager(getContext(), CustomLinearLayoutManager.VERTICAL, false);
        // Scrolling is off in the layout manager and nested scrolling is off on the list, so the
        // list does not scroll on its own.
        layoutManager.setScrollEnabled(false);
        stepsList.setLayoutManager(layoutManager);
        stepsList.setHasFixedSize(true);
        BrewingStepsViewModel stepsViewModel = new BrewingStepsViewModel(getContext());
        stepsList.setAdapter(new BrewingStepsAdapter(getContext(), stepsViewModel, this));
        stepsList.setNestedScrollingEnabled(false);
        //计算item填充的高度
        stepsList.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                // The listener stays registered and reruns on each global layout pass, so the line
                // keeps following the list's height as it changes.
                int stepsHeight = stepsList.getHeight();
                ViewGroup.LayoutParams layoutParams = stepsContainer.getLayoutParams();
                // The line is the list height less ViewAnimator.dpToPx(30): a list 400 px tall
                // with that value at 60 px gives a 340 px line.
                layoutParams.height = stepsHeight - ViewAnimator.dpToPx(getContext(), 30.0F);
                stepsContainer.setLayoutParams(layoutParams);
            }
        });
    }

    private void setupProcessList() {
        RecyclerView processList = binding.processList;
        CustomLinearLayoutManager layoutManager = new CustomLinearLayoutManager(getContext(), CustomLinearLayoutManager.VERTICAL, false);
        layoutManager.setScrollEnabled(false);
        processList.setHasFixedSize(true);
        processList.setLayoutManager(layoutManager);
        BrewingProcessViewModel processViewModel = new BrewingProcessViewModel(getContext());
        processList.setAdapter(new BrewingProcessAdapter(processViewModel, this));
        processList.setNestedScrollingEnabled(false);
    }


    private void setupTipList() {
        RecyclerView tipList = binding.tipList;
        CustomLinearLayoutManager layoutManager = new CustomLinearLayoutManager(getContext(), CustomLinearLayoutManager.VERTICAL, false);
        layoutManager.setScrollEnabled(false);
        tipList.setHasFixedSize(true);
        tipList.setLayoutManager(layoutManager);
        BrewingTipViewModel tipViewModel = new BrewingTipViewModel(getContext());
        tipList.setAdapter(new BrewingTipAdapter(tipViewModel, this));
        tipList.setNestedScrollingEnabled(false);
    }


    @Override
    public void showTips(List<TeaDetailBrewModel.TeaBrewTipModel> tipList) {
        // A new popup is built on each call and shown with Gravity.BOTTOM and no offset, using
        // popupAnchor.
        BrewingTipPopup popup = new BrewingTipPopup(getContext(), tipList);
        popup.showAtLocation(binding.popupAnchor, Gravity.BOTTOM, 0, 0);
    }

    @Override
    public void onResume() {
        super.onResume();
        // Runs on every resume, not only the first, with null as the start argument.
        presenter.start(null);
    }

    /**
     * Replaces the presenter made in onCreate, but if it is called before onCreate, onCreate
     * overwrites it. The layout keeps whichever presenter it was given in onCreateView.
     */
    public void setPresenter(TeaDetailBrewListener presenter) {
        this.presenter = presenter;
    }

}
