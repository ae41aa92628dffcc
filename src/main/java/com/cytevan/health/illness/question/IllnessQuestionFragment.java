/*
 * Shows the current question and its options in a data-bound layout whose view model is the
 * presenter handed in by the activity. The option list starts as a vertical linear list.
 * setTongueLayout switches it to a four-column grid for image options, or back to the list. Each
 * switch builds a new option adapter around the same options view model. The presenter receives
 * the illness argument on each resume and is told when the fragment is destroyed.
 */
package com.cytevan.health.illness.question;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.cytevan.health.base.widget.CustomGridLayoutManager;
import com.cytevan.health.base.widget.CustomLinearLayoutManager;
import com.cytevan.health.illness.R;
import com.cytevan.health.illness.binding.IllnessQuestionFragmentBinding;
import com.cytevan.health.illness.data.IllnessModel;

/**
 * 问诊 fragment
 */
public class IllnessQuestionFragment extends Fragment {

    private static final String ARG_ILLNESS_ACTIVITY = "arg_illness_questions";

    private IllnessModel illness;
    private IllnessQuestionFragmentBinding binding;
    private RecyclerView recyclerView;
    private IllnessOptionAdapter adapter;
    /**
     * Records which layout is in place so setTongueLayout can skip a repeated request; false
     * matches the linear list set in onActivityCreated.
     */
    private boolean gridMode;
    private IllnessQuestionViewModel2 presenter;
    /**
     * Created once and shared by every adapter built later, so its selected option is kept across
     * layout switches.
     */
    private IllnessQuestionViewModel optionsViewModel;

    public IllnessQuestionFragment() {

    }

    /**
     * The illness travels in the arguments, so it is restored together with the fragment.
     */
    public static IllnessQuestionFragment newInstance(IllnessModel illness) {
        IllnessQuestionFragment fragment = new IllnessQuestionFragment();
        Bundle args = new Bundle();
        args.putParcelable(ARG_ILLNESS_ACTIVITY, illness);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            illness = getArguments().getParcelable(ARG_ILLNESS_ACTIVITY);
        }
    }

    public void setPresenter(IllnessQuestionViewModel2 viewModel) {
        presenter = viewModel;
    }

    @Override
    public void onResume() {
        super.onResume();
        // Runs on every resume, so the presenter gets the illness again each time the screen
        // returns; setPresenter must have been called before this.
        presenter.setIllness(illness);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        View root = inflater.inflate(R.layout.illness_question_fragment, container, false);
        binding = IllnessQuestionFragmentBinding.bind(root);
        binding.setFragment(this);
        binding.setViewModel(presenter);
        return binding.getRoot();
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);

        gridMode = false;

        recyclerView = binding.recyclerView;
        recyclerView.setHasFixedSize(true);
        CustomLinearLayoutManager lm = new CustomLinearLayoutManager(getContext(),
                LinearLayoutManager.VERTICAL, false);
        recyclerView.setLayoutManager(lm);

        // ViewModel
        optionsViewModel = new IllnessQuestionViewModel();

        // The host activity is cast to the callback, so this fragment works only inside
        // IllnessQuestionActivity.
        adapter = new IllnessOptionAdapter(R.layout.illness_option_item,
                optionsViewModel, (IllnessQuestionActivity) getActivity());

        recyclerView.setAdapter(adapter);

    }

    /**
     * 设置 RecyclerView 样式
     *
     * @param tongueMode 是否使用舌苔图片网格布局
     */
    public void setTongueLayout(boolean tongueMode) {
        // With an unchanged mode, the current adapter and layout manager are kept.
        if (gridMode == tongueMode) {
            return;
        }

        gridMode = tongueMode;

        ViewGroup.LayoutParams layoutParams = recyclerView.getLayoutParams();
        int itemLayoutId;
        // Image options go four per row with wrap-content height; text options use one column that
        // fills the height. Scrolling is turned off in both layout managers.
        if (tongueMode) {
            itemLayoutId = R.layout.illness_option_item_tongue;
            CustomGridLayoutManager lm = new CustomGridLayoutManager(getContext(), 4);
            lm.setScrollEnabled(false);
            recyclerView.setLayoutManager(lm);
            layoutParams.height = ViewGroup.LayoutParams.WRAP_CONTENT;
        } else {
            itemLayoutId = R.layout.illness_option_item;
            CustomLinearLayoutManager lm = new CustomLinearLayoutManager(getContext());
            lm.setScrollEnabled(false);
            recyclerView.setLayoutManager(lm);
            layoutParams.height = ViewGroup.LayoutParams.MATCH_PARENT;
        }

        // A new adapter is needed because the item layout is fixed when the adapter is built; it
        // shares optionsViewModel, and its constructor passes the activity callback to it again.
        adapter = new IllnessOptionAdapter(itemLayoutId
                , optionsViewModel
                , ((IllnessQuestionActivity) getActivity()));

        recyclerView.setAdapter(adapter);

        // The new height takes effect only once the params are set back on the view.
        recyclerView.setLayoutParams(layoutParams);

        gridMode = tongueMode;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        presenter.onDestroy();
    }
}
