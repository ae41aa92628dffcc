/*
 * Data-binding adapters that push view model lists into the wiki screens. The two RecyclerView
 * bindings hand each new list to the adapter already set on the view and do nothing when none is
 * set. The two Flexbox bindings rebuild a row of name tags. Their clicks are posted on the default
 * EventBus, as NameHolder for history and as QueryParams for hot searches, and TeaWikiHomeActivity
 * receives them while started.
 */
package com.cytevan.health.tealibrary.wiki;

import android.databinding.BindingAdapter;
import android.support.v7.widget.RecyclerView;

import com.cytevan.health.base.session.EventTracker;
import com.cytevan.health.base.widget.TagFlowBuilder;
import com.cytevan.health.tealibrary.R;
import com.cytevan.health.tealibrary.data.TeaCategoryModel;
import com.cytevan.health.tealibrary.data.TeaEntity;
import com.cytevan.health.tealibrary.params.NameHolder;
import com.cytevan.health.tealibrary.params.QueryParams;
import com.cytevan.health.tealibrary.wiki.home.TeaWikiCategoryAdapter;
import com.cytevan.health.tealibrary.wiki.home.TeaWikiItemAdapter;
import com.google.android.flexbox.FlexboxLayout;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class WikiBindingAdapter {

    @BindingAdapter("wiki_category_items")
    public static void bindCategoryItems(RecyclerView recyclerView, List<TeaCategoryModel> items) {
        // The cast requires any adapter on this view to be a TeaWikiCategoryAdapter; a binding
        // that runs before an adapter is set is skipped.
        TeaWikiCategoryAdapter adapter = (TeaWikiCategoryAdapter) recyclerView.getAdapter();
        if (adapter != null) {
            adapter.updateData(items);
        }
    }

    @BindingAdapter("wiki_tea_items")
    public static void bindTeaItems(RecyclerView recyclerView, List<TeaEntity> teaEntities) {
        TeaWikiItemAdapter adapter = (TeaWikiItemAdapter) recyclerView.getAdapter();
        if (adapter != null) {
            adapter.updateData(teaEntities);
        }
    }

    @BindingAdapter("tea_wiki_search_history_items")
    public static void bindSearchHistory(FlexboxLayout flowLayout, List<TeaEntity> names) {
        // Old tags are removed first so that each rebind shows only the new list; names must be
        // non-null for the loop below.
        flowLayout.removeAllViews();
        List<String> nameList = new ArrayList<>();
        for (TeaEntity entity : names) {
            nameList.add(entity.getName());
        }
        TagFlowBuilder builder = new TagFlowBuilder(flowLayout, R.layout.tea_wiki_search_result_item, nameList);
        builder.setOnTagClickListener(text -> {
            EventBus.getDefault().post(new NameHolder(text));
        });
    }

    @BindingAdapter("tea_wiki_search_hot_items")
    public static void bindSearchHot(FlexboxLayout flowLayout, List<TeaEntity> names) {
        // Built like the history row, but a click posts the matching entity's id, common-tea flag,
        // name and slogan and records a tracking event.
        flowLayout.removeAllViews();
        List<String> nameList = new ArrayList<>();
        for (TeaEntity entity : names) {
            nameList.add(entity.getName());
        }
        TagFlowBuilder builder = new TagFlowBuilder(flowLayout, R.layout.tea_wiki_search_result_item, nameList);
        builder.setOnTagClickListener(text -> {
            // Maps the clicked text back to its entity through TeaEntity equality with new
            // TeaEntity(text); names must contain a match, and with duplicates indexOf picks the
            // first one.
            TeaEntity teaEntity = names.get(names.indexOf(new TeaEntity(text)));
            EventBus.getDefault().post(new QueryParams(teaEntity.teaId, teaEntity.isCommonTea(), teaEntity.name, teaEntity.getSlogan()));
            EventTracker.getInstance().track(flowLayout.getContext(), "c_app_sc_teacyclopedia_hotsearch_click", "茶百科热门搜索名字:" + teaEntity.name);
        });
    }

}
