/*
 * Static data-binding adapters push view model lists into the wiki screens' RecyclerView adapters,
 * load category images with Glide, and build the tag layout of search results. The list binders
 * update whichever adapter is already set on the RecyclerView and do nothing while none is
 * attached. Tapping a result tag posts an IllnessSearchEvent on the default EventBus, and the wiki
 * activity handles that event to fill its search field.
 */
package com.cytevan.health.illness.wiki;

import android.databinding.BindingAdapter;
import android.support.v7.widget.RecyclerView;

import com.cytevan.health.base.session.EventTracker;
import com.cytevan.health.base.widget.SelectableRoundedImageView;
import com.cytevan.health.base.widget.TagFlowBuilder;
import com.cytevan.health.illness.R;
import com.cytevan.health.illness.base.IllnessApp;
import com.cytevan.health.illness.data.IllnessCategoryModel;
import com.cytevan.health.illness.data.IllnessModel;
import com.cytevan.health.illness.event.IllnessSearchEvent;
import com.cytevan.health.illness.wiki.home.IllnessWikiCategoryAdapter;
import com.cytevan.health.illness.wiki.home.IllnessWikiItemAdapter;
import com.cytevan.health.illness.wiki.search.IllnessWikiSearchAdapter;
import com.bumptech.glide.Glide;
import com.google.android.flexbox.FlexboxLayout;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

/**
 * 疾病百科的Binding Adapters
 * <p>
 */

public class WikiBindingAdapters {


    @BindingAdapter("wiki_category_items")
    public static void bindCategoryItems(RecyclerView recyclerView, List<IllnessCategoryModel> categoryModels) {
        // The cast assumes the layout set an IllnessWikiCategoryAdapter on this RecyclerView.
        IllnessWikiCategoryAdapter adapter = (IllnessWikiCategoryAdapter) recyclerView.getAdapter();
        if (adapter != null) {
            adapter.updateData(categoryModels);
        }
    }

    @BindingAdapter("wiki_illness_items")
    public static void bindIllnessItems(RecyclerView recyclerView, List<IllnessModel> illnessModels) {
        IllnessWikiItemAdapter adapter = (IllnessWikiItemAdapter) recyclerView.getAdapter();
        if (adapter != null) {
            adapter.updateData(illnessModels);
        }
    }

    @BindingAdapter("wiki_category_img_src")
    public static void loadCategoryImage(SelectableRoundedImageView imageView, String url) {
        // Loads as a bitmap with the app-wide request options shared through IllnessApp.
        Glide.with(imageView.getContext())
                .asBitmap()
                .load(url)
                .apply(IllnessApp.getInstance().getRequestOptions())
                .into(imageView);
    }

    @BindingAdapter("illness_wiki_search_result_items")
    public static void bindSearchResultItems(final FlexboxLayout layout, final List<IllnessModel> illnesses) {
        // Each binding rebuilds the tags from scratch, one per model, in list order.
        layout.removeAllViews();
        ArrayList<String> illnessModels = new ArrayList<>();
        for (IllnessModel model : illnesses) {
            illnessModels.add(model.getIllnessName());
        }

        new TagFlowBuilder(layout, R.layout.illness_wiki_search_result_item, illnessModels)
                .setOnTagClickListener(data -> {
                    EventTracker.getInstance().onEvent(layout.getContext(), "click_guide_hotSearch", "导诊-热门搜索");
                    // The tapped name is mapped back by building an IllnessModel from it and
                    // calling indexOf, so the match depends on IllnessModel equality. When two
                    // entries are equal, the first one is posted.
                    int index = illnesses.indexOf(new IllnessModel(data));
                    EventBus.getDefault().post(new IllnessSearchEvent(illnesses.get(index)));
                });
    }

    @BindingAdapter("illness_search_by_name_recycler")
    public static void bindSearchResults(RecyclerView recyclerView, List<IllnessModel> illnessModels) {
        // Same pattern as the other list binders: the result list goes to the search adapter
        // already attached.
        IllnessWikiSearchAdapter adapter = (IllnessWikiSearchAdapter) recyclerView.getAdapter();
        if (adapter != null) {
            adapter.updateData(illnessModels);
        }
    }

}
