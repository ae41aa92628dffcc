/*
 * Shows the tagging questionnaire. The view is inflated and data-bound to this fragment and to the
 * view model the activity passes in through bindViewModel. Once the activity is created, the
 * fragment starts the first load with no selected option.
 */
package com.cytevan.health.library.questionnaire.taggingquestion;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.cytevan.health.base.fragment.BaseFragment;
import com.cytevan.health.base.viewmodel.BaseViewModel;
import com.cytevan.health.library.questionnaire.R;
import com.cytevan.health.library.questionnaire.databinding.TaggingQuestionViewBinder;
import com.cytevan.health.library.questionnaire.data.QuestionOptionModel;

/**
 * 标记问题界面Fragment
 */
public class TaggingQuestionFragment extends BaseFragment {

    private TaggingQuestionViewModel viewModel;

    @Override
    public void setViewModel(BaseViewModel viewModel) {
        // The cast throws ClassCastException for any view model that is not a
        // TaggingQuestionViewModel.
        bindViewModel((TaggingQuestionViewModel) viewModel);
    }

    public static TaggingQuestionFragment newInstance() {
        Bundle args = new Bundle();
        TaggingQuestionFragment fragment = new TaggingQuestionFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View root = View.inflate(getContext(), R.layout.tagging_question_fragment, null);
        TaggingQuestionViewBinder binder = TaggingQuestionViewBinder.bind(root);
        binder.setFragment(this);
        // bindViewModel must run before onCreateView; otherwise the binding receives null here.
        binder.setViewModel(viewModel);

        return root;
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // The cast selects the QuestionOptionModel overload of loadData, and null means no option
        // is selected yet.
        viewModel.loadData((QuestionOptionModel)null);
    }

    public void bindViewModel(TaggingQuestionViewModel viewModel) {
        this.viewModel = viewModel;
    }
}
