/*
 * Shows the chat list and connects it to the view model. The activity calls bindViewModel before
 * the view exists, so the data binding in onCreateView and the setup in onActivityCreated both see
 * the view model. onActivityCreated creates the adapter, sends question taps to resendQuestion and
 * feedback to sendFeedback, and then starts the conversation. Rows arrive through addItem and
 * updateItem, which the activity forwards from the view model. Adding a row that is not a response
 * also asks the view model for an answer. Touches on the list hide the soft keyboard, and when the
 * list's bottom edge moves up it scrolls to the last row.
 */
package com.cytevan.health.tealibrary.qa;

import android.content.Context;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;

import com.cytevan.health.base.fragment.BaseFragment;
import com.cytevan.health.base.viewmodel.BaseViewModel;
import com.cytevan.health.tealibrary.R;
import com.cytevan.health.tealibrary.data.AnswerFeedbackRequest;
import com.cytevan.health.tealibrary.data.ContentBlock;
import com.cytevan.health.tealibrary.databinding.TeaQaFragmentBinding;

import java.util.Objects;

/**
 * Desc. question and answer list main page
 */
public class TeaQAFragment extends BaseFragment {

    private TeaQaFragmentBinding binding;
    /**
     * Given by bindViewModel or setViewModel. onCreateView and onActivityCreated use it, so it
     * must be set before the view is created.
     */
    private TeaQaViewModel viewModel;
    private RecyclerView recyclerView;
    private TeaQAAdapter adapter;
    private View rootView;

    @Override
    public void setViewModel(BaseViewModel viewModel) {
        // Routes the base class entry point to bindViewModel. A view model of any other type fails
        // the cast.
        bindViewModel((TeaQaViewModel) viewModel);
    }

    public static TeaQAFragment newInstance() {
        return new TeaQAFragment();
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
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        rootView = inflater.inflate(R.layout.tea_qa_fragment,container,false);
        binding = TeaQaFragmentBinding.bind(rootView);
        binding.setFragment(this);
        // The binding receives whatever view model the field holds at this moment, which is why
        // bindViewModel must come first.
        binding.setViewModel(viewModel);
        return binding.getRoot();
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        recyclerView = binding.qaRecycler;
        LinearLayoutManager layoutManager = new LinearLayoutManager(
                getContext(), LinearLayoutManager.VERTICAL, false);
        recyclerView.setLayoutManager(layoutManager);
        adapter = new TeaQAAdapter(getContext());
        adapter.setCallback(new TeaQAListener.Callback() {
            @Override
            public void onQuestionClick(int position, ContentBlock item) {
                viewModel.resendQuestion(position, item);
            }

            @Override
            public void onFeedbackSent(AnswerFeedbackRequest answerFeedbackRequest) {
                viewModel.sendFeedback(answerFeedbackRequest);
            }
        });
        recyclerView.setAdapter(adapter);

        // Hides the keyboard from the window of the focused view. Every path returns false, so the
        // touch still reaches the RecyclerView for scrolling and clicks.
        rootView.findViewById(R.id.qa_recycler).setOnTouchListener((view, event) -> {
            // click the space of the recycler view to hide the soft keyboard.
            view.performClick();
            if (getActivity() == null || getActivity().getSystemService(Context.INPUT_METHOD_SERVICE) == null) {
                return false;
            }
            InputMethodManager inputMethodManager = (InputMethodManager) Objects.requireNonNull(getActivity()
                    .getSystemService(Context.INPUT_METHOD_SERVICE));
            View currentFocus = getActivity().getCurrentFocus();
            if (currentFocus == null) {
                return false;
            }
            inputMethodManager.hideSoftInputFromWindow(
                    currentFocus.getWindowToken(),
                    InputMethodManager.HIDE_NOT_ALWAYS);
            return false;
        });

        recyclerView.addOnLayoutChangeListener(
                (v, left, top, right, bottom, oldLeft, oldTop, oldRight, oldBottom) -> {
                    // if the bottom of recycleView is less than the old position which means the soft keyboard
                    // has popped up.
                    if (bottom < oldBottom) {
                        // The 100 ms delay lets the resize finish before the list jumps to index
                        // size - 1. For example, with 6 rows it scrolls to index 5.
                        recyclerView.postDelayed(() ->
                                recyclerView.scrollToPosition(adapter.getData().size() - 1), 100L);
                    }
                });

        // Called only after the adapter and its callbacks are in place, so rows the view model
        // adds in response have an adapter to land in.
        viewModel.startConversation("");
    }

    public void bindViewModel(TeaQaViewModel viewModel) {
        this.viewModel = viewModel;
    }

    public void updateItem(int position, ContentBlock item) {
        // Relies on the adapter created in onActivityCreated, so it must not be called before the
        // view is set up.
        adapter.updateItem(position, item);
    }

    public void addItem(ContentBlock item) {
        adapter.addItem(item);
        // lastIndexOf finds the row just appended. For example, with 4 rows already present the
        // new item sits at index 4.
        int position = adapter.getData().lastIndexOf(item);
        if (!item.isResponse()) {
            // Non-response items are the user's questions, and each one asks for an answer tied to
            // its row position.
            viewModel.requestAnswer(position, item);
        }
        recyclerView.smoothScrollToPosition(adapter.getItemCount());
    }

}
