/*
 * Loads the teas for a symptom id from the repository into the observable symptoms list, then
 * notifies the empty binding property. Both start() and loadSymptoms() lead to fetchSymptoms.
 * loadState is set when there is no network, no data or a failed load. The navigator is held
 * weakly and is not used by the loading path.
 */
package com.cytevan.health.tealibrary.symptomtea;

import android.content.Context;
import android.databinding.Bindable;
import android.databinding.ObservableArrayList;
import android.databinding.ObservableInt;
import android.databinding.ObservableList;

import com.cytevan.health.base.contract.Navigator;
import com.cytevan.health.base.util.DeviceUtils;
import com.cytevan.health.base.viewmodel.BaseViewModel;
import com.cytevan.health.tealibrary.BindingIds;
import com.cytevan.health.tealibrary.data.SymptomTeaModel;
import com.cytevan.health.tealibrary.data.repository.TeaCallbacks;
import com.cytevan.health.tealibrary.data.repository.TeaRepository;

import java.lang.ref.WeakReference;
import java.util.List;

/**
 * 某个症状下茶疗页面的 ViewModel。
 */
public class SymptomTeaViewModel extends BaseViewModel {

    public final ObservableList<SymptomTeaModel>  symptoms = new ObservableArrayList<>();
    /**
     * Starts at 0; no shown path sets it back to 0 after a later successful load.
     */
    public final ObservableInt loadState = new ObservableInt();

    private TeaRepository repository;

    private WeakReference<SymptomTeaNavigator> navigatorRef;

    @Override
    public void setNavigator(Navigator navigator) {
        bindNavigator((SymptomTeaNavigator) navigator);
    }

    @Override
    public void start(Object argument) {
        // The argument must be an Integer; null fails when it is unboxed for fetchSymptoms.
        loadSymptoms((Integer) argument);
    }

    public SymptomTeaViewModel(Context context, TeaRepository repository) {
        super(context);
        this.repository = repository;
    }

    public void loadSymptoms(Integer symptomId) {
        fetchSymptoms(symptomId);
    }

    private void fetchSymptoms(int id) {
        if (!DeviceUtils.checkNetworkAndToast(context)) {
            // Without network, the list already shown is kept.
            loadState.set(2); // 无网络
            notifyPropertyChanged(BindingIds.empty);
            return;
        }

        repository.fetchSymptomTeas(context, id, new TeaCallbacks.CourseListCallback() {
            @Override
            public void onSuccess(List<SymptomTeaModel> models) {
                if (models == null || models.isEmpty()) {
                    // An empty result clears the old rows so they don't linger next to the no-data
                    // state.
                    symptoms.clear();
                    loadState.set(1); // 无数据
                } else {
                    // Results replace whatever the list already holds.
                    symptoms.clear();
                    symptoms.addAll(models);
                }

                notifyPropertyChanged(BindingIds.empty);
            }

            @Override
            public void onError(int code, String msg) {
                // On error, the previous list is kept.
                loadState.set(3); // 加载失败
                notifyPropertyChanged(BindingIds.empty);
            }
        });
    }

    public void bindNavigator(SymptomTeaNavigator navigator) {
        this.navigatorRef = new WeakReference<>(navigator);
    }

    @Override
    public void onDestroy() {
        // If the navigator has already been collected, the reference object stays, but get() still
        // returns null.
        if (navigatorRef != null && navigatorRef.get() != null) {
            navigatorRef = null;
        }
    }

    @Bindable
    public boolean isSymptomsEmpty() {
        return symptoms.isEmpty();
    }

}
