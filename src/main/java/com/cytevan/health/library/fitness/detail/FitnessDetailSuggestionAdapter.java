/*
 * Shows tea suggestions with one layout. The fragment creates two instances, one for herb tea and
 * one for common tea, each with its own view model. The constructor attaches the navigator, and
 * setItemValue casts each item and passes it to refreshSuggestion.
 */
package com.cytevan.health.library.fitness.detail;

import android.content.Context;

import com.cytevan.health.base.adapter.BaseSingleRecyclerAdapter;
import com.cytevan.health.library.fitness.BR;
import com.cytevan.health.library.fitness.R;
import com.cytevan.health.library.fitness.data.FitnessDetailSuggestionModel;

/**
 * 推荐列表适配器。
 */

public class FitnessDetailSuggestionAdapter extends BaseSingleRecyclerAdapter {

    private FitnessDetailSuggestionViewModel viewModel;

    public FitnessDetailSuggestionAdapter(Context context, FitnessDetailSuggestionViewModel viewModel, FitnessDetailNavigator navigator) {
        super(R.layout.fitness_detail_suggestion_item, viewModel, BR.viewModel,
                BR.item);
        this.viewModel = viewModel;
        this.viewModel.attachNavigator(navigator);
    }

    protected void bindItem(FitnessDetailSuggestionModel item) {
        viewModel.refreshSuggestion(item);
    }

    @Override
    protected void setItemValue(Object item) {
        // Items must be FitnessDetailSuggestionModel, or the cast throws.
        this.bindItem((FitnessDetailSuggestionModel) item);
    }
}
