/*
 * Data-binding adapter that feeds the tea_detail_recommend_items list into a RecyclerView's
 * RecommendReasonExpandableAdapter.
 */
package com.cytevan.health.tealibrary.detail.recommend;

import android.databinding.BindingAdapter;
import android.support.v7.widget.RecyclerView;

import com.cytevan.health.tealibrary.data.TeaDetailRecommendReasonModel;

import java.util.List;

public class RecommendBindings {
    private static final String TAG = RecommendBindings.class.getSimpleName();

    @BindingAdapter("tea_detail_recommend_items")
    public static void setRecommendItems(RecyclerView recyclerView, List<TeaDetailRecommendReasonModel> items) {
        RecommendReasonExpandableAdapter adapter = (RecommendReasonExpandableAdapter) recyclerView.getAdapter();
        // Nothing happens while the list has no adapter yet; the cast expects a
        // RecommendReasonExpandableAdapter.
        if (null != adapter)
            adapter.updateData(items);
    }
}
