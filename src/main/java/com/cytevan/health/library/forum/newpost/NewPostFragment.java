/*
 * Shows the question form and the image grid. The activity hands in the NewPostViewModel through
 * setPostViewModel before the view is made. onCreateView binds the layout to this fragment and
 * that view model. onViewCreated builds a three-column grid with a NewPostAdapter and then starts
 * the view model, which resets the image list.
 */
package com.cytevan.health.library.forum.newpost;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.cytevan.health.base.fragment.BaseFragment;
import com.cytevan.health.base.viewmodel.BaseViewModel;
import com.cytevan.health.base.widget.CustomGridLayoutManager;
import com.cytevan.health.library.forum.R;
import com.cytevan.health.library.forum.databinding.NewPostFragmentBinding;

/**
 * 提问内容的fragment
 */
public class NewPostFragment extends BaseFragment {
    private NewPostViewModel mViewModel;
    private NewPostFragmentBinding mBinding;
    private RecyclerView mRecyclerView;
    private NewPostAdapter mAdapter;

    @Override
    public void setViewModel(BaseViewModel viewModel) {
        // The generic setter must receive a NewPostViewModel, or the cast fails.
        setPostViewModel((NewPostViewModel) viewModel);
    }

    public static NewPostFragment newInstance() {
        return new NewPostFragment();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.new_post_fragment, container, false);
        // If setPostViewModel has not run yet, mViewModel is still null and the binding starts
        // without a view model.
        mBinding = NewPostFragmentBinding.bind(view);
        mBinding.setFragment(this);
        mBinding.setViewModel(mViewModel);
        return view;
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        mRecyclerView = mBinding.imageRecycler;
        // The host must be a NewPostActivity, which serves as the navigator for cell taps; any
        // other host fails the cast.
        mAdapter = new NewPostAdapter(new NewPostImageViewModel(getContext()), (NewPostActivity) getActivity());
        CustomGridLayoutManager layoutManager = new CustomGridLayoutManager(getContext(), 3);
        mRecyclerView.setLayoutManager(layoutManager);
        mRecyclerView.setAdapter(mAdapter);
        // start clears both image lists, so each new view begins with only the add cell and images
        // chosen before the view was recreated are dropped.
        mViewModel.start(null);
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
    }

    public void setPostViewModel(NewPostViewModel viewModel) {
        mViewModel = viewModel;

    }

}
