/*
 * Backs a search screen through data binding. search(String) stores the keyword, then starts two
 * repository calls: one loads saved history entries matching the keyword into articles, and the
 * other loads hot words into recommendations. search(String, boolean) fetches records for a
 * cleaned keyword, groups them by type name into searchResults, and can save the keyword as
 * history and pass the records to the navigator. Each callback clears and refills its own list,
 * updates emptyState and notifies the bindable empty flags, so the isXxxEmpty getters are read
 * again. The stored keyword is shared by saveHistory, refresh and clearHistory.
 */
package com.cytevan.health.tealibrary.wiki.search;

import android.content.Context;
import android.databinding.Bindable;
import android.databinding.ObservableArrayList;
import android.databinding.ObservableBoolean;

import com.cytevan.health.base.contract.Navigator;
import com.cytevan.health.base.viewmodel.BaseViewModel;
import com.cytevan.health.tealibrary.BindingIds;
import com.cytevan.health.tealibrary.data.ContentTypeModel;
import com.cytevan.health.tealibrary.data.TeaEntity;
import com.cytevan.health.tealibrary.data.repository.TeaCallbacks;
import com.cytevan.health.tealibrary.data.repository.TeaRepository;
import com.cytevan.health.tealibrary.wiki.home.TeaWikiHomeNavigator;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.Collection;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public class SearchViewModel extends BaseViewModel {

    public final ObservableArrayList<TeaEntity> articles = new ObservableArrayList<>();
    public final ObservableArrayList<TeaEntity> recommendations = new ObservableArrayList<>();
    public final ObservableArrayList<ContentTypeModel> searchResults = new ObservableArrayList<>();
    /**
     * Set true when a record search fails or finds nothing; loadHistory and clearHistory set it
     * false, so it shows whichever of these callbacks ran last.
     */
    public final ObservableBoolean emptyState = new ObservableBoolean(false);
    /**
     * Stays null until setNavigator or bindNavigator runs.
     */
    public WeakReference<TeaWikiHomeNavigator> navigator;
    private TeaRepository repository;
    /**
     * Set only by search(String) and by start through it; search(String, boolean) leaves it
     * unchanged.
     */
    private String keyword;

    public SearchViewModel(Context context, TeaRepository repository) {
        super(context);
        this.repository = repository;
    }

    public void search(String keyword) {
        this.keyword = keyword;
        loadHistory(keyword);
        loadRecommendations();
    }

    @Override
    public void setNavigator(Navigator navigator) {
        // The cast throws ClassCastException for any navigator that is not a TeaWikiHomeNavigator.
        bindNavigator((TeaWikiHomeNavigator) navigator);
    }

    @Override
    public void start(Object param) {
        // param must be a String or null, or the cast throws.
        search((String) param);
    }

    @Override
    public void onDestroy() {

    }

    /**
     * The cleaned keyword is used only for the fetch, and the history entry keeps the keyword as
     * typed: "green-tea!" is searched as "greentea" but saved as "green-tea!".
     */
    public void search(String keyword, boolean saveHistory) {
        // strip punctuation and symbols (ASCII and full-width) before searching
        String searchKeyword = keyword.replaceAll(
                "[\\p{P}+~$`^=|<>\uff5e\uff40\uff04\uff3e\uff0b\uff1d\uff5c\uff1c\uff1e\uffe5\u00d7]", "");
        repository.fetchRecords(context, searchKeyword, new TeaCallbacks.RecordListCallback() {
            @Override
            public void onSuccess(List<ContentTypeModel> records) {
                // articles is cleared as well, so results replace any history list that was shown.
                searchResults.clear();
                articles.clear();
                // A null or empty reply saves no history and does not notify the navigator.
                if (records == null || records.isEmpty()) {
                    emptyState.set(true);
                } else {
                    records = groupByType(records);
                    searchResults.addAll(records);
                    if (searchResults.isEmpty()) {
                        emptyState.set(true);
                    } else {
                        emptyState.set(false);
                        // History is saved only when the search returned at least one record.
                        if (saveHistory) {
                            saveHistory(keyword);
                        }
                        // Both checks are needed: the reference is null until a navigator is
                        // bound, and get() returns null once the navigator is no longer reachable.
                        if (navigator != null && navigator.get() != null) {
                            navigator.get().onRecordsLoaded(records);
                        }
                    }
                }
                // These ids make data binding read isSearchResultsEmpty and isArticlesEmpty again.
                notifyPropertyChanged(BindingIds.searchResultsEmpty);
                notifyPropertyChanged(BindingIds.articlesEmpty);
            }

            @Override
            public void onError(int errorCode, String errorMessage) {
                // On error, only the results are cleared; articles keeps its current contents.
                searchResults.clear();
                emptyState.set(true);
                notifyPropertyChanged(BindingIds.searchResultsEmpty);
            }
        });
    }

    /**
     * Groups records by type name without sorting. Groups follow the order in which each type
     * first appears, and items keep their order inside a group: types A, B, A, C, B come out as A,
     * A, B, B, C. The output has the same number of items as the input.
     */
    private List<ContentTypeModel> groupByType(List<ContentTypeModel> records) {
        List<ContentTypeModel> resultList = new ArrayList<>();
        Map<String, List<ContentTypeModel>> tempMap = new LinkedHashMap<>();
        for (ContentTypeModel teaItem : records) {
            String typeName = teaItem.getTypeName();
            if (tempMap.containsKey(typeName)) {
                tempMap.get(typeName).add(teaItem);
                continue;
            } else {
                List<ContentTypeModel> tempList = new ArrayList<>();
                tempList.add(teaItem);
                tempMap.put(teaItem.getTypeName(), tempList);
            }
        }
        Collection<List<ContentTypeModel>> values = tempMap.values();
        for (List<ContentTypeModel> list : values) {
            resultList.addAll(list);
        }
        return resultList;
    }

    /**
     * name is the keyword as typed, while picAddr gets the keyword stored by search(String). Both
     * callbacks are empty, so a failed save is ignored.
     */
    private void saveHistory(String name) {
        TeaEntity entity = new TeaEntity();
        entity.setName(name);
        entity.setPicAddr(keyword);
        repository.saveTeaItem(context, entity, new TeaCallbacks.ThreadDetailCallback() {
            @Override
            public void onError(int errorCode, String errorMessage) {

            }

            @Override
            public void onComplete() {

            }
        });
    }

    public void loadHistory(String query) {
        repository.queryTeaItems(context, query, new TeaCallbacks.ThreadListCallback() {
            @Override
            public void onSuccess(List<TeaEntity> teaEntities) {
                // emptyState is set false whether or not any history came back.
                articles.clear();
                emptyState.set(false);
                if (teaEntities == null || teaEntities.isEmpty()) {
                    emptyState.set(false);
                } else {
                    articles.addAll(teaEntities);
                }
                // recommendationsEmpty is also notified here, so that flag is read again after
                // every history load.
                notifyPropertyChanged(BindingIds.articlesEmpty);
                notifyPropertyChanged(BindingIds.recommendationsEmpty);
            }

            @Override
            public void onError(int errorCode, String errorMessage) {
                articles.clear();
                notifyPropertyChanged(BindingIds.articlesEmpty);
            }
        });
    }

    private void loadRecommendations() {
        repository.fetchHotTeaSearchWords(context, new TeaCallbacks.ThreadListCallback() {
            @Override
            public void onSuccess(List<TeaEntity> teaEntities) {
                recommendations.clear();
                // A null list is treated the same as an empty one.
                if (teaEntities != null) {
                    recommendations.addAll(teaEntities);
                }
                notifyPropertyChanged(BindingIds.recommendationsEmpty);
            }

            @Override
            public void onError(int errorCode, String errorMessage) {
                recommendations.clear();
                notifyPropertyChanged(BindingIds.recommendationsEmpty);
            }
        });
    }

    /**
     * Only the history loads again; record results stay cleared until search(String,
     * boolean) is called.
     */
    public void refresh() {
        searchResults.clear();
        notifyPropertyChanged(BindingIds.searchResultsEmpty);
        // Uses the stored keyword from search(String), not any argument given to search(String,
        // boolean).
        loadHistory(keyword);
    }

    public void clearHistory() {
        // Deletes the history stored under the current keyword. articles is cleared only after the
        // repository reports completion, and this callback has no error branch.
        repository.deleteTeaItems(context, keyword, new TeaCallbacks.DoneCallback() {
            @Override
            public void onComplete() {
                articles.clear();
                emptyState.set(false);
                notifyPropertyChanged(BindingIds.articlesEmpty);
            }
        });
    }

    public void bindNavigator(TeaWikiHomeNavigator navigator) {
        // A weak reference does not keep the navigator reachable, which is why search(String,
        // boolean) checks get() for null.
        this.navigator = new WeakReference<>(navigator);
    }

    @Bindable
    public boolean isArticlesEmpty() {
        return articles.isEmpty();
    }

    @Bindable
    public boolean isRecommendationsEmpty() {
        return recommendations.isEmpty();
    }

    @Bindable
    public boolean isSearchResultsEmpty() {
        return searchResults.isEmpty();
    }
}
