/*
 * Data-binding adapters that copy the view model's illness and article lists into the two recycler
 * views' adapters whenever the bound expressions change.
 */
package com.cytevan.health.illness.home;

import android.databinding.BindingAdapter;
import android.support.v7.widget.RecyclerView;

import com.cytevan.health.illness.data.IllnessModel;
import com.cytevan.health.tealibrary.article.ArticleListAdapter;
import com.cytevan.health.tealibrary.data.ArticleModel;

import java.util.List;

public class IllnessHomeBindings {

    @BindingAdapter("illness_home_common_symptom_items")
    public static void bindSymptomItems(RecyclerView recyclerView, List<IllnessModel> items) {
        // Before the fragment installs adapters in onActivityCreated, getAdapter returns null and
        // the update is skipped. The cast requires the grid to use IllnessHomeAdapter.
        IllnessHomeAdapter adapter = (IllnessHomeAdapter) recyclerView.getAdapter();
        if (adapter != null) {
            adapter.updateData(items);
        }
    }

    @BindingAdapter("illness_article_recycler")
    public static void bindArticleList(RecyclerView recyclerView, List<ArticleModel> items) {
        // The article list must use ArticleListAdapter for this cast to hold.
        ArticleListAdapter adapter = (ArticleListAdapter) recyclerView.getAdapter();
        if (adapter != null) {
            adapter.updateData(items);
        }
    }
}
