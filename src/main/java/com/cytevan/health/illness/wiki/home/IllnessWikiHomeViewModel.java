package com.cytevan.health.illness.wiki.home;

import android.content.Context;
import android.databinding.Bindable;
import android.databinding.ObservableArrayList;
import android.databinding.ObservableField;

import com.cytevan.health.base.contract.Navigator;
import com.cytevan.health.base.util.DeviceUtils;
import com.cytevan.health.base.viewmodel.BaseViewModel;
import com.cytevan.health.illness.BR;
import com.cytevan.health.illness.data.IllnessCategoryModel;
import com.cytevan.health.illness.data.IllnessModel;
import com.cytevan.health.illness.data.source.IllnessDataSource;
import com.cytevan.health.illness.data.source.IllnessRepository;

import java.lang.ref.WeakReference;
import java.util.List;

/**
 * The ViewModel that interfaces with the illness wiki screen UI component. It contains the UI data
 * and behaviors for the home fragment.
 *
 * @see IllnessWikiHomeFragment
 */
public class IllnessWikiHomeViewModel extends BaseViewModel {

    private IllnessRepository repository;

    // 0 initially, 1 when nothing was loaded, 2 without network, 3 when loading failed
    public final ObservableField<Integer> categoryState = new ObservableField<>(0);
    /**
     * Uses the same codes as categoryState.
     */
    public final ObservableField<Integer> itemState = new ObservableField<>(0);
    /**
     * Cleared before every refill, so reloads never append duplicates.
     */
    public final ObservableArrayList<IllnessCategoryModel> categories = new ObservableArrayList<>();
    public final ObservableArrayList<IllnessModel> items = new ObservableArrayList<>();

    /**
     * These are positions in categories, not ids. Both start at 0, so the first selection clears
     * row 0 before marking the chosen row.
     */
    private int selectedIndex = 0;
    private int previousIndex = 0;

    private WeakReference<IllnessWikiNavigator> navigatorRef;

    public IllnessWikiHomeViewModel(Context context, IllnessRepository repository) {
        super(context);
        this.repository = repository;
    }

    @Override
    public void setNavigator(Navigator navigator) {
        attachNavigator((IllnessWikiNavigator) navigator);
    }

    @Override
    public void start(Object object) {
        loadCategories();
    }

    public void reloadSelectedCategory() {
        loadIllnesses(categories.get(selectedIndex).getCategoryId());
    }

    public void attachNavigator(IllnessWikiNavigator navigator) {
        navigatorRef = new WeakReference<>(navigator);
    }

    @Override
    public void onDestroy() {
        if (navigatorRef != null) {
            navigatorRef = null;
        }
    }

    @Bindable
    public boolean isCategoriesEmpty() {
        return categories.isEmpty();
    }

    @Bindable
    public boolean isItemsEmpty() {
        return items.isEmpty();
    }

    /**
     * Load the illness categories, then the illnesses of the first category.
     */

    private void loadCategories() {
        // Without network the category list is left as it was. Only the state becomes 2.
        if (!DeviceUtils.checkNetworkAndToast(context)) {
            categoryState.set(2);
            notifyPropertyChanged(BR.categories);
            return;
        }
        repository.getIllnessCategories(context, new IllnessDataSource.GetIllnessCategoriesCallback() {

            @Override
            public void onCategoriesLoaded(List<IllnessCategoryModel> categoriesList) {
                categories.clear();
                if (categoriesList != null && !categoriesList.isEmpty()) {
                    categories.addAll(categoriesList);
                    categoryState.set(0);
                    // The first category's illnesses are loaded by its id. An empty or null result
                    // skips this and sets state 1.
                    int defaultId = categories.get(0).getCategoryId();
                    loadIllnesses(defaultId);
                } else {
                    categoryState.set(1);
                }
                // Raised on every outcome, so bindings re-read the list after success, empty
                // result or failure.
                notifyPropertyChanged(BR.categories);
            }

            @Override
            public void onDataNotAvailable(int errorCode, String errorMessage) {
                categories.clear();
                categoryState.set(3);
                notifyPropertyChanged(BR.categories);
            }
        });
    }

    /**
     * categoryId must be the id of a category already in categories, because the selection step
     * looks it up there.
     */
    public void loadIllnesses(int categoryId) {
        // Without network this returns before selectCategory, so the selection stays unchanged.
        if (!DeviceUtils.checkNetworkAndToast(context)) {
            itemState.set(2);
            notifyPropertyChanged(BR.illnesses);
            return;
        }
        repository.getIllnessesByCategory(context, categoryId, new IllnessDataSource.LoadIllnessesCallback() {

            @Override
            public void onIllnessesLoaded(List<IllnessModel> itemsList) {
                updateItems(itemsList);
                notifyPropertyChanged(BR.illnesses);
            }

            @Override
            public void onDataNotAvailable(int errorCode, String errorMessage) {
                items.clear();
                itemState.set(3);
                notifyPropertyChanged(BR.illnesses);
            }

        });
        // Runs right after the request is issued, not in a callback. The selection therefore moves
        // even if the load then fails.
        selectCategory(categoryId);
    }

    /**
     * Set selection states of items in the list. The previous selected category is updated to
     * unselected state, then new index is set.
     *
     * @param id the id of the category to select
     */

    private void selectCategory(int id) {
        previousIndex = selectedIndex;
        // The probe carries only the id, so indexOf finds a match only if IllnessCategoryModel
        // equality compares ids. With no match the index is -1, and get(-1) throws
        // IndexOutOfBoundsException.
        IllnessCategoryModel category = new IllnessCategoryModel(id);
        selectedIndex = categories.indexOf(category);
        // Clears the previous row first, then sets the current one, so reselecting the same row
        // leaves it selected.
        IllnessCategoryModel previous = categories.get(previousIndex);
        previous.setSelected(false);
        IllnessCategoryModel current = categories.get(selectedIndex);
        current.setSelected(true);
        // Example: moving from row 0 to row 3 reports (0, 3). Nothing is reported when no
        // navigator is attached.
        if (navigatorRef != null && navigatorRef.get() != null) {
            navigatorRef.get().onCategorySelectionChanged(previousIndex, selectedIndex);
        }
    }

    /**
     * Replace the items with the loaded list, marking the item state empty when nothing was loaded.
     *
     * @param itemsList List of items to show.
     */

    private void updateItems(List<IllnessModel> itemsList) {
        // itemState is reset to 0 when a non-empty list loads, and set to 1 on an empty or null
        // result.
        items.clear();
        if (itemsList != null && !itemsList.isEmpty()) {
            items.addAll(itemsList);
            itemState.set(0);
        } else {
            itemState.set(1);
        }
    }
}
