/*
 * Drives a tea search screen. At start it loads saved search history and hot search words into
 * observable lists. It runs keyword searches through the repository, groups the hits by group id,
 * and saves successful queries as history. Each repository callback fills a list and then fires
 * notifyPropertyChanged for the bindable empty-state getters, so the layout's visibility follows
 * the list contents. The view is attached through setNavigator, held weakly, and dropped in
 * onDestroy. Grouped results are pushed to the view only while it is still reachable.
 */
package com.cytevan.health.tealibrary.fullwiki;

import android.content.Context;
import android.databinding.Bindable;
import android.databinding.ObservableArrayList;
import android.databinding.ObservableBoolean;

import com.cytevan.health.base.contract.Navigator;
import com.cytevan.health.base.viewmodel.BaseViewModel;
import com.cytevan.health.tealibrary.BindingIds;
import com.cytevan.health.tealibrary.data.HotSearch;
import com.cytevan.health.tealibrary.data.TeaEntity;
import com.cytevan.health.tealibrary.data.repository.HomeSearchItem;
import com.cytevan.health.tealibrary.data.repository.TeaCallbacks;
import com.cytevan.health.tealibrary.data.repository.TeaRepository;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.Collection;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public class FullWikiViewModel extends BaseViewModel {

    /**
     * Weak so this view model does not keep the view alive; it becomes null after onDestroy, so
     * readers must check both the reference and get().
     */
    public WeakReference<FullSearchWikiView> navigator;

    private TeaRepository repository;

    public final ObservableArrayList<TeaEntity> historyItems = new ObservableArrayList<>();

    public final ObservableArrayList<TeaEntity> hotSearches = new ObservableArrayList<>();

    public final ObservableArrayList<HomeSearchItem> searchResults = new ObservableArrayList<>();

    public final ObservableBoolean noResults = new ObservableBoolean(false);

    /**
     * Written into each saved history entry's picAddr and passed to the query and delete calls, so
     * saving, loading and clearing all address the same history set.
     */
    private String searchType = "all_search_type";

    public FullWikiViewModel(Context context, TeaRepository tabRepository) {
        super(context);
        repository = tabRepository;
    }

    @Override
    public void setNavigator(Navigator navigator) {
        // The cast requires a FullSearchWikiView; any other Navigator throws ClassCastException.
        attachNavigator((FullSearchWikiView) navigator);
    }

    @Override
    public void start(Object data) {
        // Both loads are asynchronous and finish independently; each callback notifies the empty
        // flags itself, so their completion order does not matter.
        loadHistory(searchType);
        loadHotSearches();
    }

    private void saveHistory(String word) {
        // History entries reuse TeaEntity: the name holds the query text and picAddr holds the
        // searchType tag.
        TeaEntity item = new TeaEntity();
        item.setName(word);
        item.setPicAddr(searchType);
        // The outcome is ignored; historyItems is not updated here, only on the next loadHistory.
        repository.saveTeaItem(context, item, new TeaCallbacks.ThreadDetailCallback() {
            @Override
            public void onComplete() {
                // add complete
            }

            @Override
            public void onError(int errorCode, String msg) {
                // add failed
            }
        });
    }
    public void loadHistory(String type) {
        repository.queryTeaItems(context, type, new TeaCallbacks.ThreadListCallback() {
            @Override
            public void onSuccess(List<TeaEntity> history) {
                // Clearing first makes a reload replace the list rather than append to it; a null
                // or empty list leaves history empty.
                historyItems.clear();
                noResults.set(false);
                if (history != null && !history.isEmpty()) {
                    historyItems.addAll(history);
                }
                // Lets bound views recompute visibility for all three sections from the current
                // list sizes.
                notifyPropertyChanged(BindingIds.historyEmpty);
                notifyPropertyChanged(BindingIds.hotSearchEmpty);
                notifyPropertyChanged(BindingIds.resultEmpty);

            }

            @Override
            public void onError(int errorCode, String msg) {
                // Only the list is cleared on failure; no empty-flag notification is sent here.
                historyItems.clear();
            }
        });
    }

    private void loadHotSearches() {
        repository.fetchHotSearchWords(context, new TeaCallbacks.TagListCallback() {
            @Override
            public void onSuccess(List<HotSearch> hotSearch) {
                hotSearches.clear();
                if (hotSearch != null) {
                    toHotSearchItems(hotSearch);
                }
                notifyPropertyChanged(BindingIds.historyEmpty);
                notifyPropertyChanged(BindingIds.hotSearchEmpty);
            }

            @Override
            public void onError(int errorCode, String msg) {
            }
        });
    }


    /**
     * Copies id, name and slogan of each hot word into a TeaEntity, keeping the input order, so
     * hot words and history share one entity type.
     */
    private void toHotSearchItems(List<HotSearch> hotSearch) {
        for (int i = 0; i < hotSearch.size(); i++) {
            TeaEntity item = new TeaEntity();
            item.setTeaId(hotSearch.get(i).getId());
            item.setName(hotSearch.get(i).getName());
            item.setSlogan(hotSearch.get(i).getSlogan());
            hotSearches.add(item);
        }
    }

    /**
     * searchTxt must be non-null, since replaceAll is called on it. The cleaned text goes to the
     * repository, but the raw text is what gets saved as history.
     */
    public void search(final String searchTxt, final boolean saveHistory) {
        // Removes Unicode punctuation and the listed symbols, including their full-width forms;
        // for example "green-tea?" becomes "greentea".
        String searchStr = searchTxt.replaceAll("[\\p{P}+~$`^=|<>～｀＄＾＋＝｜＜＞￥×]", "");
        repository.searchHome(context, searchStr, new TeaCallbacks.LessonListCallback() {
            @Override
            public void onSuccess(List<HomeSearchItem> results) {
                searchResults.clear();
                // Emptying history while results are shown hides the history section; resetSearch
                // reloads it.
                historyItems.clear();
                if (results != null && !results.isEmpty()) {
                    List<HomeSearchItem> groupResults = groupResults(results);
                    searchResults.addAll(groupResults);
                    if (searchResults.isEmpty()) {
                        noResults.set(true);
                    } else {
                        noResults.set(false);
                        // A query is saved only when it returned results and the caller asked for
                        // saving.
                        if(saveHistory) {
                            saveHistory(searchTxt);
                        }
                        // Skips the callback when the view was detached in onDestroy or has been
                        // garbage-collected.
                        FullSearchWikiView view = navigator != null ? navigator.get() : null;
                        if(view != null) {
                            view.onSearchResults(groupResults);
                        }
                    }
                } else {
                    noResults.set(true);
                }
                notifyPropertyChanged(BindingIds.historyEmpty);
                notifyPropertyChanged(BindingIds.hotSearchEmpty);
                notifyPropertyChanged(BindingIds.resultEmpty);
            }

            @Override
            public void onError(int errorCode, String msg) {
                // On error the lists and noResults stay as they were; only errorMsg is notified.
                notifyPropertyChanged(BindingIds.errorMsg);
            }
        });
    }

    /**
     * A stable grouping: LinkedHashMap keeps group ids in first-seen order, and items keep their
     * input order within a group. Example: A1, B1, A2 becomes A1, A2, B1. A null group id is a
     * legal key and forms its own group.
     */
    private List<HomeSearchItem> groupResults(List<HomeSearchItem> items) {
        List<HomeSearchItem> groupResults = new ArrayList<>();
        Map<String, List<HomeSearchItem>> groupData = new LinkedHashMap<>();
        for (HomeSearchItem result : items) {
            String groupId = result.getGroupId();
            if (groupData.containsKey(groupId)) {
                groupData.get(groupId).add(result);
            } else {
                List<HomeSearchItem> group = new ArrayList<>();
                group.add(result);
                groupData.put(result.getGroupId(), group);
            }
        }
        Collection<List<HomeSearchItem>> collection = groupData.values();
        for (List<HomeSearchItem> group : collection) {
            groupResults.addAll(group);
        }
        return groupResults;
    }


    /**
     * Returns the screen from results to history: it empties the results, notifies, and then
     * reloads history for the same searchType.
     */
    public void resetSearch() {
        searchResults.clear();
        notifyPropertyChanged(BindingIds.resultEmpty);
        loadHistory(searchType);
    }

    public void clearHistory() {
        // The list is cleared only once the repository reports completion; this callback has no
        // error path.
        repository.deleteTeaItems(context, searchType, new TeaCallbacks.DoneCallback() {
            @Override
            public void onComplete() {
                // clear complete
                historyItems.clear();
                notifyPropertyChanged(BindingIds.historyEmpty);
            }
        });
    }

    public void attachNavigator(FullSearchWikiView navigator) {
        this.navigator = new WeakReference<>(navigator);
    }

    @Override
    public void onDestroy() {
        // After this, later search callbacks find no view and skip the view update.
        if(navigator != null) {
            navigator = null;
        }
    }

    @Bindable
    public boolean isHistoryEmpty() {
        return historyItems.isEmpty();
    }

    @Bindable
    public boolean isHotSearchEmpty() {
        return hotSearches.isEmpty();
    }

    @Bindable
    public boolean isResultEmpty() {
        return searchResults.isEmpty();
    }
}
