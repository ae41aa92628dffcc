/*
 * Loads the selectable tags from TeaRepository into an observable list, tracks the ids the user
 * has turned on and saves them. loadState records the outcome of a load, and tags feeds both the
 * binding adapter and the empty-state property. selectedIds is built from click events that the
 * activity forwards. After a successful save, the stored user is no longer marked new and the
 * navigator is told.
 */
package com.cytevan.health.login.tag;

import android.content.Context;
import android.databinding.Bindable;
import android.databinding.ObservableArrayList;
import android.databinding.ObservableInt;
import android.databinding.ObservableList;
import android.widget.Toast;

import com.cytevan.health.base.contract.Navigator;
import com.cytevan.health.base.viewmodel.BaseViewModel;
import com.cytevan.health.base.util.DeviceUtils;
import com.cytevan.health.tealibrary.data.TeaItemModel;
import com.cytevan.health.tealibrary.data.repository.TeaCallbacks;
import com.cytevan.health.tealibrary.data.repository.TeaRepository;
import com.cytevan.health.userlibrary.data.UserModel;
import com.cytevan.health.userlibrary.UserManager;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.List;

/**
 * 添加标签 view model
 */

public class LoginTagViewModel extends BaseViewModel {

    public static final String LOGIN_TAG_VIEW_MODEL_TAG = "login_tag_view_model_tag";
    public final ObservableList<TeaItemModel> tags = new ObservableArrayList<>();
    /**
     * Set to 2 when the network check fails, 3 when the fetch reports an error and 0 when it
     * succeeds. It is not changed when a fetch starts.
     */
    public ObservableInt loadState = new ObservableInt();
    private WeakReference<LoginTagNavigator> navigatorRef;
    private TeaRepository teaRepository;
    /**
     * Ids in the order they were turned on. There are no duplicates, since toggleTag adds an id
     * only when it is absent.
     */
    private ArrayList<Integer> selectedIds = new ArrayList<>();

    public LoginTagViewModel(Context context, TeaRepository teaRepository) {
        super(context);
        this.teaRepository = teaRepository;
    }

    @Override
    public void start(Object extras) {
        // Cleared on every start, so a first load and a retry both begin with no ids.
        selectedIds.clear();
        loadTags();
    }

    private void loadTags() {
        if (!DeviceUtils.checkNetworkAndToast(context)) {
            loadState.set(2);
            return;
        }
        teaRepository.fetchHomeTags(context, new TeaCallbacks.QuestionListCallback() {
            @Override
            public void onSuccess(List<TeaItemModel> teaItemModels) {
                loadState.set(0);
                // A null list leaves the previous tags in place. An empty list clears them, and
                // the empty-state property is still notified.
                if (teaItemModels != null) {
                    tags.clear();
                    tags.addAll(teaItemModels);
                    // 8: generated binding id of the empty-state property
                    notifyPropertyChanged(8);
                }
            }

            @Override
            public void onError(int code, String message) {
                loadState.set(3);
            }
        });
    }

    public void saveSelectedTags() {
        if (!DeviceUtils.checkNetworkAndToast(context)) {
            return;
        }
        // Sends whatever ids are currently listed, which may be none.
        teaRepository.saveHomeTags(context, selectedIds, new TeaCallbacks.IdsCallback() {
            @Override
            public void onComplete() {
                //当标签保存成功之后，更新状态userModel.setNewUser(false)
                UserModel userModel = UserManager.getInstance().getUser(context);
                userModel.setNewUser(false);
                UserManager.getInstance().saveUser(context, userModel);

                if (navigatorRef != null && navigatorRef.get() != null) {
                    navigatorRef.get().onTagsSaved();
                }
            }

            @Override
            public void onError(int code, String message) {
                Toast.makeText(context, "保存标签失败", Toast.LENGTH_SHORT).show();
            }
        });
    }

    @Override
    public void setNavigator(Navigator navigator) {
        attachNavigator((LoginTagNavigator) navigator);
    }

    public void attachNavigator(LoginTagNavigator navigator) {
        this.navigatorRef = new WeakReference<>(navigator);
    }

    @Override
    public void onDestroy() {
        if (navigatorRef != null) {
            this.navigatorRef = null;
        }
    }

    /**
     * Expects the tag's selected flag to be flipped already. A tag now off whose id is listed is
     * removed, and a tag now on whose id is not listed is appended.
     */
    public void toggleTag(TeaItemModel itemModel) {
        int id = itemModel.getId();
        // Example: with ids [4, 9], turning tag 9 off removes it by value through the Integer
        // cast, leaving [4]. A plain int argument would pick remove(int) and treat 9 as an index.
        if (!itemModel.isSelected() && selectedIds.contains(id)) {
            //如果无选中状态，且选择ids包含此项，删除这个id
            selectedIds.remove((Integer) id);
        } else if (itemModel.isSelected() && !selectedIds.contains(id)) {
            selectedIds.add(itemModel.getId());
        }
    }

    /**
     * Reads the current tags list. The notifyPropertyChanged call after a successful load is what
     * refreshes bindings to this property.
     */
    @Bindable
    public boolean isTagsEmpty() {
        return tags.isEmpty();
    }
}
