/*
 * Shows the options of the current question. It binds itself and the activity-supplied view model
 * to the layout and builds the option list in onActivityCreated. It then either replays given
 * questions and answers in recall mode or starts a fresh load. The activity must call setViewModel
 * before the view is created, and it must be a QuestionActivity, because the adapter receives the
 * activity cast to that type.
 */
package com.cytevan.health.library.questionnaire.question;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.cytevan.health.base.widget.CustomLinearLayoutManager;
import com.cytevan.health.library.questionnaire.R;
import com.cytevan.health.library.questionnaire.binding.QuestionFragmentBinding;
import com.cytevan.health.library.questionnaire.data.AnswerModel;
import com.cytevan.health.library.questionnaire.data.QuestionModel;

import java.util.List;

/**
 * 答题子页面
 */

public class QuestionFragment extends Fragment {

    private QuestionViewModel viewModel;

    private QuestionOptionsAdapter adapter;

    /**
     * questions and answers are filled only from arguments, and stay null when none are given.
     */
    private List<QuestionModel> questions;
    private List<AnswerModel> answers;
    private boolean recallMode;

    private QuestionFragmentBinding binding;

    public QuestionFragment() {
        recallMode = false;
    }

    public static QuestionFragment newInstance() {
        return new QuestionFragment();
    }

    public void setViewModel(QuestionViewModel viewModel) {
        this.viewModel = viewModel;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Argument
        if (getArguments() != null) {
            // newInstance sets no arguments, so a fragment made by it takes the else branch and
            // recallMode stays false.
            questions = getArguments().getParcelableArrayList(
                    "extra_questions");
            answers = getArguments().getParcelableArrayList(
                    "extra_answers");
            recallMode = getArguments().getBoolean(
                    "extra_is_recall");
        } else {
            recallMode = false;
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        View root = inflater.inflate(R.layout.question_fragment, container, false);
        binding = QuestionFragmentBinding.bind(root);
        binding.setFragment(this);
        binding.setViewModel(viewModel);
        return binding.getRoot();
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        RecyclerView recyclerView = binding.optionList;
        CustomLinearLayoutManager layoutManager = new CustomLinearLayoutManager(getContext(),
                LinearLayoutManager.VERTICAL, false);
        recyclerView.setLayoutManager(layoutManager);
        recyclerView.setHasFixedSize(true);
        QuestionOptionViewModel optionViewModel = new QuestionOptionViewModel(getContext());
        // Option taps reach the activity's onOptionSelected through the option view model, which
        // the adapter constructor gives this navigator.
        adapter = new QuestionOptionsAdapter(optionViewModel, (QuestionActivity) getActivity());
        recyclerView.setAdapter(adapter);

        // Recall mode hands the argument lists straight to the view model instead of loading
        // questions with start.
        if (recallMode) {
            viewModel.loadAnswers(questions, answers);
        } else {
            viewModel.start(null);
        }
    }

    @Override
    public void onDestroy() {
        // Clears the adapter's own navigator field; the option view model's weak reference is not
        // touched.
        adapter.detachNavigator();
        super.onDestroy();
    }
}
