/*
 * Shows the reply form. It inflates and data-binds the layout to itself and to the ReplyViewModel
 * that the activity injects through setViewModel, shows the question title, and sets up a
 * three-column image grid whose adapter reports taps to the hosting ReplyActivity. Once the view
 * exists, it starts the view model with the question id from its arguments, which resets the image
 * selection.
 */
package com.cytevan.health.library.forum.reply;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.cytevan.health.base.fragment.BaseFragment;
import com.cytevan.health.base.util.StringUtils;
import com.cytevan.health.base.widget.CustomGridLayoutManager;
import com.cytevan.health.library.forum.R;
import com.cytevan.health.library.forum.databinding.ReplyFragmentBinding;

/**
 * 回复提问
 *
 */

public class ReplyFragment extends BaseFragment<ReplyViewModel> {
    /**
     * These are the same key strings ReplyActivity uses for its intent extras.
     */
    private static final String EXTRA_TITLE = "extra_title";
    private static final String EXTRA_QUESTION_ID = "extra_question_id";


    private String questionTitleString;
    private int postId;
    private ReplyFragmentBinding mViewBinding;
    private ReplyViewModel mViewModel;

    /**
     * Stores the title and question id as arguments so they can be read back in onViewCreated.
     */
    public static ReplyFragment newInstance(String title, int postId) {
        ReplyFragment fragment = new ReplyFragment();
        Bundle bundle = new Bundle();
        bundle.putString(EXTRA_TITLE, title);
        bundle.putInt(EXTRA_QUESTION_ID, postId);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.reply_fragment, container, false);
        mViewBinding = ReplyFragmentBinding.bind(view);
        mViewBinding.setView(this);
        // mViewModel must already have been supplied through setViewModel by this point.
        mViewBinding.setViewModel(mViewModel);
        return view;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        Bundle bundle = getArguments();
        if (bundle != null) {
            questionTitleString = getArguments().getString(EXTRA_TITLE);
            postId = getArguments().getInt(EXTRA_QUESTION_ID);
        }
        TextView newPostTitleText = mViewBinding.newPostTitleEdit;
        if (!StringUtils.isEmpty(questionTitleString)) {
            newPostTitleText.setText(questionTitleString);
        }
        RecyclerView recyclerView = mViewBinding.newPostImageRecycler;
        // The item view model calls back into the activity, so this fragment needs a ReplyActivity
        // as its host.
        ReplyImageAdapter adapter = new ReplyImageAdapter(new ReplyImageViewModel(getContext()), (ReplyActivity) getActivity());
        recyclerView.setLayoutManager(new CustomGridLayoutManager(getContext(), 3));
        recyclerView.setAdapter(adapter);
        // start clears any earlier selection, so each new view begins with a grid holding only the
        // add tile.
        mViewModel.start(postId);
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
    }

    @Override
    public void setViewModel(ReplyViewModel viewModel) {
        mViewModel = viewModel;
    }


}
