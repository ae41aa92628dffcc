/*
 * Shows the interest screen's two tag areas, prevention and conditioning, each held in a
 * FlexboxLayout. On create the fragment takes its InterestPresenter from a ViewModelHolder kept in
 * the activity's fragment manager under a fixed tag, so the presenter outlives this fragment's
 * views, and attaches itself as the presenter's view. The layout is inflated and bound through
 * data binding to both the fragment and the presenter, and the presenter is started with null once
 * the activity is created. Tag lists come back through setFlowItems, which picks the target layout
 * by a numeric type.
 */
package com.cytevan.health.mine.interest;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.cytevan.health.R;
import com.cytevan.health.base.fragment.BaseFragment;
import com.cytevan.health.base.util.FragmentUtils;
import com.cytevan.health.base.util.ViewModelHolder;
import com.cytevan.health.databinding.InterestFragmentBinding;
import com.cytevan.health.userlibrary.data.source.UserRepository;
import com.google.android.flexbox.FlexboxLayout;

import java.util.List;

/**
 * 描述：兴趣调整页面
 * <p>
 */
public class InterestFragment extends BaseFragment<InterestPresenter> implements
        InterestView {

    /**
     * Replaced in onCreate by the holder's presenter, so a value passed to setPresenter before
     * onCreate is overwritten.
     */
    private InterestPresenter presenter;

    private View rootView;
    private InterestFragmentBinding binding;
    private FlexboxLayout preventionLayout;
    private FlexboxLayout conditioningLayout;

    public InterestFragment() {
        // Requires empty public constructor
    }

    public void setPresenter(InterestPresenter presenter) {
        this.presenter = presenter;
    }

    /**
     * create an instance of this fragment
     */
    public static InterestFragment newInstance() {
        return new InterestFragment();
    }

    @Override
    public void onStart() {
        super.onStart();
    }

    @Override
    public void onStop() {
        super.onStop();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Runs before onCreateView, which hands this presenter to the binding as its view model.
        presenter = obtainPresenter();
        presenter.attachView(this);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        rootView = inflater.inflate(R.layout.interest_fragment, container, false);
        binding = InterestFragmentBinding.bind(rootView);
        binding.setView(this);
        binding.setViewModel(presenter);

        preventionLayout = binding.preventionFlowLayout;
        conditioningLayout = binding.conditioningFlowLayout;
        return rootView;
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // Runs after onCreateView, so the binding and both flow layouts exist when the presenter
        // starts.
        presenter.start(null);
    }

    /**
     * 获取当前fragment所对应的ViewModel，保存在ViewModelHolder中并添加到Activity中
     */
    private InterestPresenter obtainPresenter() {
        ViewModelHolder holder = (ViewModelHolder)
                getActivity().getSupportFragmentManager().findFragmentByTag("mine_interest_view_model_tag");
        // A holder that exists but has no view model is treated as missing and replaced, so every
        // path ends with a holder that has a presenter.
        if (holder == null || holder.getViewModel() == null) {
            holder = ViewModelHolder.createContainer(new InterestPresenter(getContext(), UserRepository.get(getContext())));
            FragmentUtils.addFragment(getActivity().getSupportFragmentManager(), holder, "mine_interest_view_model_tag");
        }
        return (InterestPresenter) holder.getViewModel();
    }

    @Override
    public void showPrevention(List<Object> preventionList) {

    }

    @Override
    public void showConditioning(List<Object> conditionList) {

    }

    @Override
    public void setFlowItems(int type, List<Object> items) {
        // Type 1 targets the prevention layout and type 2 the conditioning layout; any other type
        // is ignored. A null list only clears the chosen layout.
        if (type == 1) {
            preventionLayout.removeAllViews();
            if (items != null) {
                addFlowItems(preventionLayout, items);
            }
        } else if (type == 2) {
            conditioningLayout.removeAllViews();
            if (items != null) {
                addFlowItems(conditioningLayout, items);
            }
        }
    }

    private void addFlowItems(FlexboxLayout flexboxLayout, List<Object> items) {
    }
}
