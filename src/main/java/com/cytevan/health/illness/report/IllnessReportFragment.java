/*
 * Shows the ranked illness reports in a vertical RecyclerView. One of two factories stores either
 * the saved answers or an exam id in the arguments, and onCreate reads both back. onCreateView
 * binds the layout to this fragment and to the view model the host passed in through setViewModel.
 * onActivityCreated installs the list adapter and starts the matching load, so setViewModel must
 * be called before the view is created.
 */
package com.cytevan.health.illness.report;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.cytevan.health.illness.R;
import com.cytevan.health.illness.binding.IllnessReportFragmentBinding;
import com.cytevan.health.illness.data.SaveIllnessAnswersArg;

/**
 * Function: 症状报告
 *
 */

public class IllnessReportFragment extends Fragment {

    private IllnessReportFragmentBinding binding;
    private IllnessReportViewModel viewModel;
    private SaveIllnessAnswersArg reportData;

    private int examId;


    /**
     * Static method to get a instance of fragment.<br/>
     *
     * @param data SaveIllnessAnswersArg对象，用于查询报告
     * @return IllnessReportFragment instance.
     */
    public static IllnessReportFragment newInstanceByAnswers(SaveIllnessAnswersArg data) {
        // Passing data through the arguments bundle lets it survive when the system recreates the
        // fragment.
        Bundle args = new Bundle();
        IllnessReportFragment fragment = new IllnessReportFragment();
        args.putParcelable("arg_illness_report_data", data);
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * Static method to get a instance of fragment.<br/>
     *
     * @param examId 问题集的唯一标识
     * @return IllnessReportFragment instance.
     */
    public static IllnessReportFragment newInstanceByExamId(int examId) {
        // Only the exam id is stored, so reportData reads back as null and the exam-id load is
        // chosen.
        Bundle args = new Bundle();
        IllnessReportFragment fragment = new IllnessReportFragment();
        args.putInt("arg_illness_report_exam_id", examId);
        fragment.setArguments(args);
        return fragment;
    }

    public void setViewModel(IllnessReportViewModel viewModel) {
        this.viewModel = viewModel;
    }


    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (null != getArguments()) {
            reportData = getArguments().getParcelable("arg_illness_report_data");
            // Bundle.getInt returns 0 when the key is absent, as it is for answer-based instances,
            // but then reportData is set and examId is not used.
            examId = getArguments().getInt("arg_illness_report_exam_id");
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = IllnessReportFragmentBinding.bind(inflater.inflate(
                R.layout.illness_report_fragment, container, false));
        binding.setFragment(this);
        // The view model comes from the host's setViewModel call and must already be set here.
        binding.setViewModel(viewModel);
        return binding.getRoot();
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);

        // Without a context, neither the list setup nor the load runs.
        if (null != getContext()) {
            RecyclerView recyclerView = binding.recyclerView;
            final LinearLayoutManager layoutManager = new LinearLayoutManager(
                    getContext(), LinearLayoutManager.VERTICAL, false);
            recyclerView.setLayoutManager(layoutManager);
            recyclerView.setHasFixedSize(true);

            IllnessReportItemViewModel itemViewModel = new IllnessReportItemViewModel(getContext());
            // The host must be an IllnessReportActivity, whose navigator methods receive row
            // clicks; any other host fails the cast.
            recyclerView.setAdapter(new IllnessReportAdapter(
                    getContext(), itemViewModel, (IllnessReportActivity) getActivity()));
            // The list does not drive nested scrolling of its parent.
            recyclerView.setNestedScrollingEnabled(false);
            recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
                @Override
                public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                    super.onScrollStateChanged(recyclerView, newState);
                }

                @Override
                public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                    super.onScrolled(recyclerView, dx, dy);
                    // Passes whether the list can still scroll up and the first visible position
                    // on every scroll event.
                    viewModel.onScrollChanged(
                            recyclerView.canScrollVertically(-1), layoutManager.findFirstVisibleItemPosition());
                }
            });

            // Answers take priority over the exam id, the same rule the activity uses to pick a
            // factory.
            if (null != reportData) {
                viewModel.loadReports(reportData);
            } else {
                viewModel.loadReportsByExamId(examId);
            }
        }
    }


    @Override
    public void onDestroy() {
        // Passes the end of the lifecycle to the view model before the fragment tears down.
        viewModel.onDestroy();
        super.onDestroy();
    }
}
