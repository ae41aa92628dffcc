/*
 * Data binding adapters for the report screen: they push the report list into the RecyclerView
 * adapter and format each row's title, progress bar and symptom text from the model.
 */
package com.cytevan.health.illness.report;

import android.databinding.BindingAdapter;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.RecyclerView;
import android.widget.TextView;

import com.cytevan.health.base.widget.HorizontalProgressBar;
import com.cytevan.health.illness.R;
import com.cytevan.health.illness.data.IllnessReportModel;

import java.util.List;

/**
 * Function: 症状报告Binding Adapters
 *
 */
public class IllnessReportBindingAdapters {

    @BindingAdapter("illness_report_items")
    public static void bindReportItems(RecyclerView recyclerView, List<IllnessReportModel> items) {
        // When the RecyclerView has no adapter yet, the items are dropped, so the adapter must be
        // set before this binding runs.
        final IllnessReportAdapter reportAdapter = (IllnessReportAdapter) recyclerView.getAdapter();
        if (null != reportAdapter) {
            reportAdapter.updateData(items);
        }
    }

    @BindingAdapter("report_title")
    public static void bindReportTitle(TextView textView, IllnessReportModel data) {
        // The score is floored to a whole percent before formatting, e.g. 87.6 gives 87.
        int value = (int) Math.floor(data.getScore());
        final String name = data.getName();
        textView.setText(textView.getContext().getString(
                R.string.text_illness_with_probability, name, value));
    }

    @BindingAdapter("progress_value")
    public static void bindProgress(HorizontalProgressBar progressBar,
                                    IllnessReportModel reportModel) {
        final int progressVal = (int) Math.floor(reportModel.getScore());
        progressBar.setProgress(progressVal);

        // The entry marked as the maximum uses the primary colour, and every other entry the
        // lighter one.
        if (reportModel.isMaxValue()) {
            progressBar.setProgressWithColor(progressVal, ContextCompat.getColor(progressBar.getContext(), R.color.colorPrimary));
        } else {
            progressBar.setProgressWithColor(progressVal, ContextCompat.getColor(progressBar.getContext(), R.color.color_acd9df));
        }
    }

    @BindingAdapter("report_instrument_text")
    public static void bindInstrumentText(TextView textView, String inducement) {
        textView.setText(textView.getContext().getString(R.string.text_illness_common_symptom, inducement));
    }
}
