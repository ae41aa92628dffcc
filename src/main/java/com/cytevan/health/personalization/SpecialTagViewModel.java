/*
 * Loads the taste (page type 1) or aroma (page type 2) options from UserRepository into an
 * observable list, tracks the selected option ids and submits them. setPageFlag maps a flag to a
 * page type and starts a load. Taps reach toggleOption, and both save handlers validate and
 * submit. After a successful save on flag 1, it moves itself to flag 2 and reloads; on other flags
 * it asks the navigator to move on.
 */
package com.cytevan.health.personalization;

import android.content.Context;
import android.databinding.Bindable;
import android.databinding.ObservableArrayList;
import android.databinding.ObservableField;
import android.widget.Toast;

import com.cytevan.health.R;
import com.cytevan.health.base.contract.Navigator;
import com.cytevan.health.base.session.EventTracker;
import com.cytevan.health.base.util.DeviceUtils;
import com.cytevan.health.base.util.IPreference;
import com.cytevan.health.base.util.UiUtils;
import com.cytevan.health.base.viewmodel.BaseViewModel;
import com.cytevan.health.userlibrary.data.PreferenceIdsRequest;
import com.cytevan.health.userlibrary.data.PreferenceItem;
import com.cytevan.health.userlibrary.data.auth.ApiCallbacks;
import com.cytevan.health.userlibrary.data.auth.UserRepository;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.List;

import rx.Observable;

public class SpecialTagViewModel extends BaseViewModel {

    public final ObservableArrayList<PreferenceItem> options = new ObservableArrayList<>();
    public final ObservableField<Boolean> isTasteType = new ObservableField<>(true);
    public final ObservableField<Integer> loadError = new ObservableField<>();

    private UserRepository userRepository;
    /**
     * Ids sent on save. Each successful load rebuilds them from the server's attention flags, and
     * toggleOption then changes them.
     */
    private ArrayList<Integer> selectedIds;
    private ArrayList<Integer> initialIds;
    protected WeakReference<SpecialTagNavigator> navigatorRef;
    private int pageFlag;

    @Override
    public void setNavigator(Navigator navigator) {
        bindNavigator((SpecialTagNavigator) navigator);
    }

    @Override
    public void start(Object object) {
        // The object must be an Integer page flag.
        setPageFlag((Integer) object);
    }

    public SpecialTagViewModel(Context context, UserRepository repository) {
        super(context);
        userRepository = repository;
        selectedIds = new ArrayList<>();
        initialIds = new ArrayList<>();
    }

    /**
     * Also sets isTasteType as a side effect, so every call refreshes it. Flags 1, 3 and any unknown
     * flag give page 1, the taste page. Flags 2 and 4 give page 2, the aroma page.
     */
    private int resolvePageType() {
        int page;
        switch (pageFlag) {
            case 1:
            case 3:
                page = 1;
                isTasteType.set(true);
                break;
            case 2:
            case 4:
                page = 2;
                isTasteType.set(false);
                break;
            default:
                page = 1;
                isTasteType.set(true);
                break;
        }
        return page;
    }

    public void setPageFlag(Integer pageFlag) {
        this.pageFlag = pageFlag;
        loadOptions(resolvePageType());
    }

    public void loadOptions(int pageType) {
        // Without network, the list is emptied and no request is sent.
        if (!DeviceUtils.checkNetworkAndToast(context)) {
            options.clear();
            // refresh the bound empty state of the option list
            notifyPropertyChanged(8);
            // no network
            loadError.set(2);
            return;
        }
        userRepository.fetchPreferences(context, pageType, new ApiCallbacks.TagListCallback() {
            @Override
            public void onSuccess(List<PreferenceItem> optionList) {
                // Example: items with ids 5, 7 and 9, where only 7 has attention set, give options
                // [5, 7, 9] and selectedIds [7]. The Rx chain runs over an in-memory list, so
                // toBlocking returns at once.
                if (optionList != null) {
                    selectedIds.clear();
                    options.clear();
                    options.addAll(optionList);
                    List<Integer> selected = Observable.from(optionList)
                            .filter(PreferenceItem::isAttention)
                            .map(PreferenceItem::getId)
                            .toList()
                            .toBlocking()
                            .single();
                    selectedIds.addAll(selected);
                    initialIds.addAll(selectedIds);
                } else {
                    // nothing returned
                    loadError.set(1);
                }
                // This runs on both branches so the empty-state binding follows the list.
                notifyPropertyChanged(8);
            }

            @Override
            public void onError(int code, String message) {
                options.clear();
                notifyPropertyChanged(8);
                // request failed
                loadError.set(3);
            }
        });
    }

    @Bindable
    public boolean isOptionsEmpty() {
        return options.isEmpty();
    }


    public void bindNavigator(SpecialTagNavigator navigator) {
        navigatorRef = new WeakReference<>(navigator);
    }

    public void onBottomSaveClick() {
        // Both save entry points log their own event, then share save().
        EventTracker.getInstance().onEvent(context, "c_app_sc_bottomsave_click", "\u5e95\u90e8\u4fdd\u5b58\u70b9\u51fb\u91cf");
        save();
    }

    public void onRightSaveClick() {
        EventTracker.getInstance().onEvent(context, "c_app_sc_rightsave_click", "\u53f3\u4e0a\u89d2\u4fdd\u5b58\u70b9\u51fb\u91cf");
        save();
    }

    private void save() {
        if (UiUtils.isFastClick()) {
            return;
        }
        // With nothing selected, the navigator shows the toast for the current page type and
        // nothing is submitted.
        if (selectedIds == null || selectedIds.isEmpty()) {
            navigatorRef.get().showSelectionError(resolvePageType());
            return;
        }
        submitSelection();
    }

    private void submitSelection() {
        int pageType = resolvePageType();
        // The request pairs the page type with the current selectedIds.
        PreferenceIdsRequest request = new PreferenceIdsRequest(pageType, selectedIds);
        userRepository.submitForm(context, request, new ApiCallbacks.OnAckDoneCallback() {
            @Override
            public void onSuccess() {
                onSaveSuccess();
                // For flags 3 and 4, a successful save also stores a true preference flag.
                if (pageFlag == 3 ||
                        pageFlag == 4) {
                    IPreference.provider.create(context)
                            .put("key_user_physique_updated", true);
                }
            }

            @Override
            public void onError(int code, String message) {
                Toast.makeText(context, R.string.toast_save_failed, Toast.LENGTH_SHORT).show();
            }
        });

    }

    private void onSaveSuccess() {
        // Example: saving on flag 1 switches to flag 2 and loads the aroma options. The activity
        // receives firstFlow false, so its back button appears and its pageFlag becomes 2. Flags
        // 2, 3 and 4 ask the navigator to move on, and the activity opens HomeActivity only for 2.
        if (pageFlag == 1) {
            pageFlag = 2;
            loadOptions(resolvePageType());
            if (navigatorRef != null && navigatorRef.get() != null) {
                navigatorRef.get().setPageState(false,pageFlag);
            }
        } else {
            if (navigatorRef != null && navigatorRef.get() != null) {
                navigatorRef.get().navigateNext();
            }
        }
    }



    @Override
    public void onDestroy() {
        if (navigatorRef != null) {
            navigatorRef = null;
        }
    }

    public void toggleOption(int optionId) {
        // Precondition: options is non-empty; the last option is the exclusive choice. Example:
        // with [3, 5] selected, tapping the last option, id 9, clears every flag and leaves [9].
        PreferenceItem none = options.get(options.size() - 1);
        if (optionId == none.getId()) {
            //选中无，清除其他选中项
            for (int i = 0; i < options.size(); i++) {
                options.get(i).setAttention(false);
            }

            selectedIds.clear();
            selectedIds.add(optionId);
            none.setAttention(true);
            navigatorRef.get().refreshOptions();
        } else {
            //选中非"无"，移除"无"选中项
            if (selectedIds.contains(none.getId())) {
                selectedIds.remove((Integer) none.getId());
                none.setAttention(false);
            }
            //其他选中、取消项操作
            int index = options.indexOf(new PreferenceItem(optionId));
            PreferenceItem selected = options.get(index);
            if (selected.isAttention()) {
                selectedIds.remove((Integer) selected.getId());
                selected.setAttention(false);
            } else {
                selectedIds.add(selected.getId());
                selected.setAttention(true);
            }
            // Flags were changed in place on the existing items, so the grid is redrawn through
            // the navigator.
            navigatorRef.get().refreshOptions();
        }
    }
}
