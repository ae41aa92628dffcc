/*
 * Keeps a list of teas, one selected tea and an alpha value for data binding. start and
 * replaceTeas replace the whole list, and detail clicks go to a weakly held TeaListNavigator.
 * replaceTeas must run with a non-empty list before selectTea, because selection compares ids
 * against the current selected tea.
 */
package com.cytevan.health.tealibrary.home;

import android.content.Context;
import android.databinding.ObservableArrayList;
import android.databinding.ObservableField;

import com.cytevan.health.base.contract.Navigator;
import com.cytevan.health.base.viewmodel.BaseViewModel;
import com.cytevan.health.tealibrary.data.TeaDetailModel;

import java.lang.ref.WeakReference;
import java.util.List;
import java.util.Objects;

public class TeaListViewModel extends BaseViewModel {

    private WeakReference<TeaListNavigator> navigatorRef;

    public final ObservableArrayList<TeaDetailModel> teaList = new ObservableArrayList<>();
    public final ObservableField<TeaDetailModel> selectedTea = new ObservableField<>();
    public final ObservableField<Integer> alpha = new ObservableField<>(255);

    @Override
    public void setNavigator(Navigator navigator) {
        bindNavigator((TeaListNavigator) navigator);
    }

    @Override
    public void start(Object object) {
        // The start argument is cast unchecked to a list of teas.
        replaceTeas((List<TeaDetailModel>) object);
    }

    public TeaListViewModel(Context context) {
        super(context);
    }

    /**
     * Replace the list of teas with the teas provided.
     */
    public void replaceTeas(List<TeaDetailModel> teas) {
        // A null or empty list is ignored, so the existing teas and selection are kept.
        if (teas == null || teas.isEmpty()) {
            return;
        }
        teaList.clear();
        teaList.addAll(teas);
        // The first tea becomes the selection on every replacement.
        selectedTea.set(teas.get(0));
    }

    /**
     * Bind the active navigator.
     * @param navigator the navigator.
     */
    public void bindNavigator(TeaListNavigator navigator) {
        navigatorRef = new WeakReference<>(navigator);
    }

    /**
     * Select a tea from list of teas.
     */
    public void selectTea(int position, int alpha) {
        if (teaList == null || teaList.isEmpty() || teaList.size() <= position) {
            return;
        }
        // The selection changes only when the ids differ, while alpha is set for every in-range
        // position.
        if (teaList.get(position).getId() != Objects.requireNonNull(selectedTea.get()).getId()) {
            selectedTea.set(teaList.get(position));
        }
        this.alpha.set(alpha);
    }


    @Override
    public void onDestroy() {
        if (navigatorRef != null) {
            // After this, the click handlers no longer reach the navigator.
            navigatorRef = null;
        }
    }

    /**
     * the interaction for the tea detail click.
     * @param selectedTea The current tea.
     */
    public void onTeaDetailClick(TeaDetailModel selectedTea) {
        if (navigatorRef != null && navigatorRef.get() != null) {
            navigatorRef.get().showTeaDetail(selectedTea);
        }
    }

    /**
     * the interaction for the tea list item click.
     */
    public void onTeaItemClick(int position) {
        if (navigatorRef != null && navigatorRef.get() != null) {
            navigatorRef.get().showTeaDetail(teaList.get(position));
        }
    }
}
