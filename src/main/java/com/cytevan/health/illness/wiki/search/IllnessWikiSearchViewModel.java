/*
 * Drives the wiki search screen with three observable lists, saved search history, hot illnesses
 * and search results, each filled from a repository callback that notifies the binding after
 * updating its list. Two flags switch the screen between browse mode, set after history or hot
 * illnesses load, and search mode, set after a search returns. start and reloadLists both fetch
 * history and hot illnesses; searchIllnesses can record the keyword as history when results come
 * back, and clearHistory empties the local list only after the repository confirms.
 */
package com.cytevan.health.illness.wiki.search;

import android.content.Context;
import android.databinding.Bindable;
import android.databinding.ObservableArrayList;
import android.databinding.ObservableBoolean;

import com.cytevan.health.base.contract.Navigator;
import com.cytevan.health.base.session.EventTracker;
import com.cytevan.health.base.viewmodel.BaseViewModel;
import com.cytevan.health.illness.BR;
import com.cytevan.health.illness.data.IllnessModel;
import com.cytevan.health.illness.data.source.IllnessDataSource;
import com.cytevan.health.illness.data.source.IllnessRepository;
import com.cytevan.health.illness.wiki.home.IllnessWikiNavigator;

import java.lang.ref.WeakReference;
import java.util.List;

/**
 * The ViewModel class used by the wiki search screen. Contains the search list data and behaviors.
 *
 */

public class IllnessWikiSearchViewModel extends BaseViewModel {

    private IllnessRepository repository;

    /**
     * Capped at eight entries by loadSearchHistory.
     */
    public final ObservableArrayList<IllnessModel> historyItems = new ObservableArrayList<>();
    public final ObservableArrayList<IllnessModel> hotItems = new ObservableArrayList<>();
    public final ObservableArrayList<IllnessModel> searchResults = new ObservableArrayList<>();

    /**
     * Changed only together through setModes: the two loaders pass (false, true) and a returned
     * search passes (true, false).
     */
    public final ObservableBoolean searchActive = new ObservableBoolean(false);
    public final ObservableBoolean browseActive = new ObservableBoolean(false);

    /**
     * Set through attachNavigator or setNavigator.
     */
    public WeakReference<IllnessWikiNavigator> navigatorRef;

    public IllnessWikiSearchViewModel(Context context, IllnessRepository repository) {
        super(context);
        this.repository = repository;
    }

    @Override
    public void setNavigator(Navigator navigator) {
        attachNavigator((IllnessWikiNavigator) navigator);
    }

    @Override
    public void start(Object object) {
        loadSearchHistory();
        loadHotIllnesses();
    }

    @Override
    public void onDestroy() {
        // empty implementation
    }

    @Bindable
    public boolean isHistoryEmpty() {
        return historyItems.isEmpty();
    }

    @Bindable
    public boolean isHotEmpty() {
        return hotItems.isEmpty();
    }

    @Bindable
    public boolean isResultsEmpty() {
        return searchResults.isEmpty();
    }

    /**
     * Save a search record with the model given.
     *
     * @param model the model to save as a search record.
     */
    private void saveSearchTrack(IllnessModel model) {
        // Both outcomes are ignored, so a failed save leaves the shown history unchanged and is
        // not reported.
        repository.saveSearchTrack(context, model, new IllnessDataSource.SaveIllnessSearchTrackCallback() {

            @Override
            public void onIllnessSearchTrackSaved() {
                // do not update
            }

            @Override
            public void onDataNotAvailable(int errorCode, String errorMessage) {
                // do not update
            }

        });
    }

    /**
     * Load up to 8 of the saved search records.
     */

    public void loadSearchHistory() {
        repository.loadSearchTrackHistory(context, new IllnessDataSource.LoadIllnessesCallback() {
            @Override
            public void onIllnessesLoaded(List<IllnessModel> historyList) {
                // Clearing first means a null or empty result leaves the history empty rather than
                // stale.
                historyItems.clear();
                if (historyList != null && !historyList.isEmpty()) {
                    // Keeps the first eight records; for example, a 12-record result adds indices
                    // 0 through 7 and drops the last four.
                    if (historyList.size() > 8) {
                        List<IllnessModel> newList = historyList.subList(0, 8);
                        historyItems.addAll(newList);
                    } else {
                        historyItems.addAll(historyList);
                    }
                }
                // Browse mode is turned on even when no history exists; a failure in
                // onDataNotAvailable changes neither the list nor the modes.
                notifyPropertyChanged(BR.searchHistory);
                setModes(false, true);
            }

            @Override
            public void onDataNotAvailable(int errorCode, String errorMessage) {
                // ignore
            }

        });
    }

    /**
     * Load the hot illnesses.
     */

    private void loadHotIllnesses() {
        repository.getHotIllnesses(context, new IllnessDataSource.LoadIllnessesCallback() {

            @Override
            public void onIllnessesLoaded(List<IllnessModel> hotList) {
                hotItems.clear();
                // A null list just leaves hotItems empty.
                if (hotList != null) {
                    hotItems.addAll(hotList);
                }
                notifyPropertyChanged(BR.hotIllnesses);
                setModes(false, true);
            }

            @Override
            public void onDataNotAvailable(int errorCode, String errorMessage) {
                // Failure clears the list but sends no property change and leaves the modes alone.
                hotItems.clear();
            }
        });
    }

    /**
     * Search illnesses by name.
     *
     * @param keyword - The illness keyword to search for.
     * @param saveHistory - Whether to save the keyword as a search record when results are found.
     */

    public void searchIllnesses(final String keyword, final boolean saveHistory) {
        repository.searchIllnessesByName(context, keyword, new IllnessDataSource.LoadIllnessesCallback() {
            @Override
            public void onIllnessesLoaded(List<IllnessModel> searchList) {
                searchResults.clear();
                // A null or empty result is logged with the keyword appended to the event label
                // and is never saved as history.
                if (searchList == null || searchList.size() == 0) {
                    // track searches that found nothing
                    EventTracker.getInstance().trackEvent(context, "exit_clinic_searchNoResult", "搜索病症:" + keyword);
                } else {
                    // Only a search that found results is saved, and only the keyword is stored,
                    // as the name of a new IllnessModel.
                    if (saveHistory) {
                        IllnessModel model = new IllnessModel();
                        model.setIllnessName(keyword);
                        saveSearchTrack(model);
                    }
                    searchResults.addAll(searchList);
                }
                notifyPropertyChanged(BR.searchResults);
                // Search mode replaces browse mode whether or not anything was found.
                setModes(true, false);
            }

            @Override
            public void onDataNotAvailable(int errorCode, String errorMessage) {
                // Failure clears the results and notifies, but leaves the current mode unchanged.
                searchResults.clear();
                notifyPropertyChanged(BR.searchResults);
            }
        });
    }

    /**
     * Show / hide the browse and search mode views.
     *
     * @param isSearchMode
     * @param isBrowseMode
     */

    public void setModes(boolean isSearchMode, boolean isBrowseMode) {
        searchActive.set(isSearchMode);
        browseActive.set(isBrowseMode);
    }

    public void reloadLists() {
        loadSearchHistory();
        loadHotIllnesses();
    }

    public void clearHistory() {
        repository.clearSearchTrackHistory(context, new IllnessDataSource.ClearIllnessSearchTrackCallback() {
            @Override
            public void onIllnessSearchTrackCleared() {
                // The local list is emptied only after the repository reports success; on failure
                // the shown history stays.
                historyItems.clear();
                notifyPropertyChanged(BR.searchHistory);
            }

            @Override
            public void onDataNotAvailable(int errorCode, String errorMessage) {
                // ignore
            }
        });
    }

    public void attachNavigator(IllnessWikiNavigator navigator) {
        navigatorRef = new WeakReference<>(navigator);
    }
}
