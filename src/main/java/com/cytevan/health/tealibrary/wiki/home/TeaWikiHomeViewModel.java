/*
 * Holds the state of the tea wiki home screen: observable lists of categories and of the selected
 * category's items, a load status for each, and the selected category index. start fetches
 * categories from TeaRepository, and a non-empty result loads the items of the first category.
 * Each items load that passes the network check also marks its category as selected and reports
 * the old and new index to the navigator. The two bindable empty-list properties are re-notified
 * after each load attempt so bound views read them again.
 */
package com.cytevan.health.tealibrary.wiki.home;

import android.content.Context;
import android.databinding.Bindable;
import android.databinding.ObservableArrayList;
import android.databinding.ObservableField;

import com.cytevan.health.base.contract.Navigator;
import com.cytevan.health.base.util.DeviceUtils;
import com.cytevan.health.library.statistics.LogUtil;
import com.cytevan.health.base.viewmodel.BaseViewModel;
import com.cytevan.health.tealibrary.BindingIds;
import com.cytevan.health.tealibrary.data.TeaCategoryModel;
import com.cytevan.health.tealibrary.data.TeaEntity;
import com.cytevan.health.tealibrary.data.repository.TeaCallbacks;
import com.cytevan.health.tealibrary.data.repository.TeaRepository;

import java.lang.ref.WeakReference;
import java.util.List;

public class TeaWikiHomeViewModel extends BaseViewModel {

    /**
     * Starts at 0. The code here sets 2 when the network check fails, and 3 when the load returns
     * no data or fails.
     */
    public final ObservableField<Integer> categoryStatus = new ObservableField<>(0);
    public final ObservableField<Integer> itemStatus = new ObservableField<>(0);
    public final ObservableArrayList<TeaCategoryModel> categories = new ObservableArrayList<>();
    public final ObservableArrayList<TeaEntity> items = new ObservableArrayList<>();
    private WeakReference<TeaWikiHomeNavigator> navigator;
    private TeaRepository repository;
    /**
     * Index into categories; after a reload with fewer entries it can point past the end, which
     * selectCategory checks.
     */
    private int selectedIndex = 0;

    public TeaWikiHomeViewModel(Context context, TeaRepository repository) {
        super(context);
        this.repository = repository;
    }

    /**
     * 开始加载
     */
    @Override
    public void start(Object param) {
        // The param is ignored, so the fragment's start("") and start(null) behave the same.
        this.loadCategories();
    }

    /**
     * 重新加载素材
     */
    public void reloadSelectedItems() {
        // Reads categories.get(selectedIndex), so the category list must already hold that index.
        this.loadItems(categories.get(selectedIndex).getId());
    }

    @Override
    public void setNavigator(Navigator navigator) {
        this.attachNavigator((TeaWikiHomeNavigator) navigator);
    }

    public void attachNavigator(TeaWikiHomeNavigator navigator) {
        this.navigator = new WeakReference<>(navigator);
    }

    @Override
    public void onDestroy() {
        if (navigator != null) {
            navigator = null;
        }
    }

    /**
     * Changing the ObservableArrayList does not notify this property by itself, so each load
     * re-notifies BindingIds.categoryListEmpty.
     */
    @Bindable
    public boolean isCategoryListEmpty() {
        return categories.isEmpty();
    }

    @Bindable
    public boolean isItemListEmpty() {
        return items.isEmpty();
    }

    /**
     * 加载分类
     */
    private void loadCategories() {
        // Without network the repository is not called; only the status and the empty property are
        // updated.
        if (!DeviceUtils.checkNetworkAndToast(context)) {
            categoryStatus.set(2);
            this.notifyPropertyChanged(BindingIds.categoryListEmpty);
            return;
        }
        repository.fetchTeaCategories(context, new TeaCallbacks.BannerListCallback() {
            @Override
            public void onSuccess(List<TeaCategoryModel> categoryList) {
                // Cleared on every success so a reload does not append to the previous list.
                categories.clear();
                if (categoryList == null || categoryList.isEmpty()) {
                    categoryStatus.set(3);
                } else {
                    // After copying, the first category's items are loaded, and through
                    // selectCategory that marks index 0 as selected.
                    categories.addAll(categoryList);
                    // 加载列表素材
                    loadItems(categories.get(0).getId());
                }
                TeaWikiHomeViewModel.this.notifyPropertyChanged(BindingIds.categoryListEmpty);
            }

            @Override
            public void onError(int errorCode, String errorMessage) {
                LogUtil.log("TeaWikiHomeViewModel", "onGetTeaCategoryFailed: code="
                        + errorCode + ", errorMessage:" + errorMessage);
                categories.clear();
                categoryStatus.set(3);
                TeaWikiHomeViewModel.this.notifyPropertyChanged(BindingIds.categoryListEmpty);
            }
        });
    }

    /**
     * 按分类加载素材
     *
     * @param categoryId 分类id
     */
    public void loadItems(int categoryId) {
        if (!DeviceUtils.checkNetworkAndToast(context)) {
            itemStatus.set(2);
            this.notifyPropertyChanged(BindingIds.itemListEmpty);
            return;
        }
        repository.fetchTeasByCategory(context, categoryId, new TeaCallbacks.ThreadListCallback() {
            @Override
            public void onSuccess(List<TeaEntity> dataList) {
                updateItems(dataList);
                TeaWikiHomeViewModel.this.notifyPropertyChanged(BindingIds.itemListEmpty);
            }

            @Override
            public void onError(int errorCode, String errorMessage) {
                LogUtil.log("TeaWikiHomeViewModel", "onGetTeaItemFailed: code=" + errorCode + ", errorMessage=" + errorMessage);
                items.clear();
                itemStatus.set(3);
                TeaWikiHomeViewModel.this.notifyPropertyChanged(BindingIds.itemListEmpty);
            }
        });
        // Runs right after the request is issued, whatever its outcome, so the selection moves
        // even if the items load fails. It does not run when the network check returns early.
        selectCategory(categoryId);
    }

    private void selectCategory(int categoryId) {
        int oldIndex = selectedIndex;
        // The lookup uses equals against a model built from categoryId alone. The result is used
        // as an index only when the category is found.
        int newIndex = categories.indexOf(new TeaCategoryModel(categoryId));
        if (newIndex < 0) {
            return;
        }
        selectedIndex = newIndex;
        // On the first load both indexes are 0: the flag is cleared and set again on the same
        // category, and the navigator gets (0, 0). If selectedIndex was 1 and the category is
        // found at 3, index 1 is cleared, index 3 is set, and the navigator gets (1, 3).
        if (oldIndex < categories.size()) {
            categories.get(oldIndex).setSelected(false);
        }
        categories.get(selectedIndex).setSelected(true);
        if (navigator != null && navigator.get() != null) {
            navigator.get().onCategorySelectionChanged(oldIndex, selectedIndex);
        }
    }

    /**
     * 更新列表数据
     */
    private void updateItems(List<TeaEntity> itemList) {
        items.clear();
        // Null and empty results both leave items empty and set status 3; a non-empty result
        // leaves the status as it was.
        if (itemList == null || itemList.isEmpty()) {
            itemStatus.set(3);
        } else {
            items.addAll(itemList);
        }
    }

}
