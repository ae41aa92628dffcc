/*
 * Backs the disease-prevention screen. It loads the user's disease categories and free-text tags
 * from UserRepository and keeps an editable copy of each beside a snapshot of what the server
 * returned, so that only the parts whose copy differs are saved. start clears all four lists and
 * fires the two loads, which finish independently and in either order. Edits go through
 * updateSelection, addTag and removeTag. save notifies the navigator and then calls saveChanges,
 * which decides what to submit. Results reach the view through loadState and a weakly held
 * PreventIllnessNavigator.
 */
package com.cytevan.health.mine.interest.prevent;

import android.content.Context;
import android.databinding.Bindable;
import android.databinding.ObservableArrayList;
import android.databinding.ObservableField;

import com.cytevan.health.base.contract.Navigator;
import com.cytevan.health.base.util.DeviceUtils;
import com.cytevan.health.base.util.IPreference;
import com.cytevan.health.base.viewmodel.BaseViewModel;
import com.cytevan.health.userlibrary.data.DiseaseClassResponse;
import com.cytevan.health.userlibrary.data.DiseaseClassResponse.DiseaseClass;
import com.cytevan.health.userlibrary.data.InputNamesRequest;
import com.cytevan.health.userlibrary.data.auth.ApiCallbacks;
import com.cytevan.health.userlibrary.data.auth.UserRepository;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.List;

import rx.Observable;

/**
 * 防病管控viewModel
 */
public class PreventViewModel extends BaseViewModel {

    /**
     * Set to 2 when a network check fails, to 1 when the category load returns nothing and to 3 on
     * a request error; nothing in this class sets it back to 0.
     */
    public final ObservableField<Integer> loadState = new ObservableField<>(0);

    // all categories data
    public ObservableArrayList<DiseaseClass> categories = new ObservableArrayList<>();

    /**
     * Snapshots of the server state, refilled only by the loads; isTagsChanged and isItemsChanged
     * compare the selected lists against them.
     */
    private List<String> originalTags;
    private ArrayList<DiseaseClass.Disease> originalItems;
    // selected disease
    private ArrayList<DiseaseClass.Disease> selectedItems;
    // user custom defined tags
    private ArrayList<String> selectedTags;

    /**
     * Weak, so this view model does not keep the navigator alive; every use checks both the
     * reference and get() for null.
     */
    private WeakReference<PreventIllnessNavigator> navigatorRef;

    public PreventViewModel(Context context) {
        super(context);
        selectedTags = new ArrayList<>();
        originalTags = new ArrayList<>();
        selectedItems = new ArrayList<>();
        originalItems = new ArrayList<>();
    }

    @Override
    public void start(Object object) {
        // Without a network the old lists are kept and no request is made.
        if (!DeviceUtils.checkNetworkAndToast(context)) {
            loadState.set(2);
            return;
        }
        // Clearing first means a failed or empty load leaves empty lists rather than ones left
        // over from an earlier start.
        selectedTags.clear();
        originalTags.clear();
        selectedItems.clear();
        originalItems.clear();
        loadCategories();
        loadTags();
    }

    /**
     * @param disease to be checked disease
     * @return if selectedItems contains the disease, return true, otherwise false.
     */
    public boolean isSelected(DiseaseClass.Disease disease) {
        if (disease != null) {
            return selectedItems.contains(disease);
        }
        return false;
    }

    /**
     * Add or remove disease to {@link PreventViewModel#selectedItems}
     *
     * @param disease which disease added to or removed from selectedItems
     */
    public void updateSelection(DiseaseClass.Disease disease) {
        // The disease's own attention flag decides the direction, so the caller must flip it
        // before calling, and a null disease throws. A disease already held is not added again,
        // which keeps the list free of duplicates.
        if (disease.isAttention()) {
            if (!selectedItems.contains(disease)) {
                selectedItems.add(disease);
            }
        } else {
            selectedItems.remove(disease);
        }
    }

    /**
     * remove tag
     */
    public boolean removeTag(String tag) {
        // Returns true even when the tag was not in the list.
        selectedTags.remove(tag);
        return true;
    }

    public boolean addTag(String tag) {
        // The limit of three is not checked here; callers use remainingTags for that.
        if (!selectedTags.contains(tag)) {
            selectedTags.add(tag);
            return true;
        }
        return false;
    }

    /**
     * @return true if at least three diseases were chosen.
     */
    public boolean hasEnoughItems() {
        return 3 <= selectedItems.size();
    }

    /**
     * @return true if at least three tags were input.
     */
    public boolean hasEnoughTags() {
        return 3 <= selectedTags.size();
    }

    /**
     * @return get how many tags can still be added.
     */
    public int remainingTags() {
        // Goes negative past three tags: five held gives 3 - 5 = -2.
        return 3 - selectedTags.size();
    }

    public boolean isItemsChanged() {
        // Order is ignored. Original [A, B] against selected [B, A] has equal sizes and mutual
        // containment, so it counts as unchanged; adding C makes the sizes 2 and 3, so it counts
        // as changed. Containment uses the elements' equals.
        return originalItems.size() != selectedItems.size()
                || !originalItems.containsAll(selectedItems)
                || !selectedItems.containsAll(originalItems);
    }

    public boolean isTagsChanged() {
        return originalTags.size() != selectedTags.size()
                || !originalTags.containsAll(selectedTags)
                || !selectedTags.containsAll(originalTags);
    }

    public void bindNavigator(PreventIllnessNavigator navigator) {
        navigatorRef = new WeakReference<>(navigator);
    }

    @Override
    public void setNavigator(Navigator navigator) {
        bindNavigator((PreventIllnessNavigator) navigator);
    }

    @Override
    public void onDestroy() {
        // After this every navigator path sees null, so late responses still update the lists and
        // loadState but skip the navigator.
        if (navigatorRef != null) {
            navigatorRef = null;
        }
    }

    @Bindable
    public boolean isCategoriesEmpty() {
        return categories.isEmpty();
    }

    public void save() {
        // The navigator hears of the click before saveChanges runs, whatever the save then does.
        if (navigatorRef != null && navigatorRef.get() != null) {
            navigatorRef.get().onBottomSaveClicked();
        }
        saveChanges();
    }

    protected void saveChanges() {
        if (!DeviceUtils.checkNetworkAndToast(context)) {
            loadState.set(2);
            return;
        }
        // Only the item request reports onSaveSuccess. A change to tags alone sends submitTags,
        // whose success is not passed on; an error sets loadState to 3.
        if (isTagsChanged() || isItemsChanged()) {
            if (isTagsChanged()) {
                submitTags();
            }
            if (isItemsChanged()) {
                submitItems();
            }
        } else {
            // Nothing differs, so success is reported at once with no request.
            if (navigatorRef != null && navigatorRef.get() != null) {
                navigatorRef.get().onSaveSuccess();
            }
        }
    }

    /*
     * Loads all diseases into {@link PreventViewModel#categories}, then flattens
     * the selected diseases into {@link PreventViewModel#selectedItems}
     */
    private void loadCategories() {
        UserRepository.getInstance().fetchAttentionDiseases(context, 1, new ApiCallbacks.IntegralCallback() {
            @Override
            public void onSuccess(DiseaseClassResponse items) {
                // Each success replaces categories wholesale; a null or empty result sets
                // loadState to 1 and leaves the disease lists untouched.
                categories.clear();
                if (items != null && items.getClassDiseases() != null && !items.getClassDiseases().isEmpty()) {
                    categories.addAll(items.getClassDiseases());
                    notifyPropertyChanged(8);
                    ArrayList<DiseaseClass.Disease> diseases = new ArrayList<>();
                    // Observable.from with no scheduler runs synchronously, so diseases is
                    // complete when subscribe returns and holds every flagged disease across all
                    // categories.
                    Observable.from(items.getClassDiseases())
                                .flatMap(cate -> Observable.from(cate.getDiseases()))
                                .filter(DiseaseClass.Disease::isAttention)
                                .subscribe(ItemCollector.create(diseases));
                    // Both lists get equal contents, so isItemsChanged stays false until the user
                    // edits.
                    selectedItems.clear();
                    selectedItems.addAll(diseases);
                    originalItems.clear();
                    originalItems.addAll(diseases);
                    // update select view
                    if (navigatorRef != null && navigatorRef.get() != null) {
                        navigatorRef.get().showSelectedDiseases(diseases);
                    }
                } else {
                    loadState.set(1);
                }
            }

            @Override
            public void onError(int code, String msg) {
                loadState.set(3);
            }
        });
    }

    public void loadTags() {
        UserRepository.getInstance().fetchDiseaseInput(context, 1, new ApiCallbacks.StringListCallback() {
            @Override
            public void onSuccess(List<String> tags) {
                // Tags replace both lists on each success; the navigator is handed selectedTags
                // itself, the same list that addTag and removeTag later change.
                selectedTags.clear();
                selectedTags.addAll(tags);
                originalTags.clear();
                originalTags.addAll(tags);
                if (navigatorRef != null && navigatorRef.get() != null) {
                    navigatorRef.get().showCustomDiseases(selectedTags);
                }
            }
        });
    }

    private void submitItems() {
        // The flag is stored before the request, so it stays set even if saveDiseases fails.
        IPreference.PreferenceFactory.create(context).put("key_user_physique_updated", true);
        ArrayList<Integer> diseaseIds = new ArrayList<>();
        // Ids follow selection order and are collected synchronously before saveDiseases is
        // called.
        Observable.from(selectedItems)
                .map(DiseaseClass.Disease::getId)
                .subscribe(IntegerCollector.create(diseaseIds));
        UserRepository.getInstance().saveDiseases(context, 1, diseaseIds, new ApiCallbacks.OnEmptyCallback() {
            @Override
            public void onSuccess() {
                if (navigatorRef != null && navigatorRef.get() != null) {
                    navigatorRef.get().onSaveSuccess();
                }
            }

            @Override
            public void onError(int code, String msg) {
                loadState.set(3);
            }
        });
    }

    private void submitTags() {
        // The request is built around the live selectedTags list.
        UserRepository.getInstance().submitDiseaseInput(context, new InputNamesRequest(1, selectedTags), new ApiCallbacks.StringListWithErrorCallback() {
            @Override
            public void onSuccess(List<String> items) {
                // ignored.
            }

            @Override
            public void onError(int code, String msg) {
                loadState.set(3);
            }
        });
    }
}
