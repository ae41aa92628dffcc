/*
 * Shows one recommendation's teas with a selected tea, a header alpha, a dimsum line, and a flag
 * telling whether the selected tea's category differs from the recommendation title.
 * loadRecommendTea, or start, must succeed before selectTea, because selection compares against
 * selectedTea and updateSelection reads the stored recommendation. Each selection change runs
 * updateSelection before updateDimsumText, since the text is read from the newly selected tea.
 * Clicks go to a weakly held RecommendTeaNavigator.
 */
package com.cytevan.health.tealibrary.home;

import android.content.Context;
import android.databinding.ObservableArrayList;
import android.databinding.ObservableField;

import com.cytevan.health.base.contract.Navigator;
import com.cytevan.health.base.viewmodel.BaseViewModel;
import com.cytevan.health.tealibrary.R;
import com.cytevan.health.tealibrary.data.DimsumModel;
import com.cytevan.health.tealibrary.data.RecommendTeaModel;
import com.cytevan.health.tealibrary.data.TeaDetailModel;

import java.lang.ref.WeakReference;
import java.util.List;
import java.util.Objects;

/**
 * Recommend tea view model.
 */
public class RecommendTeaViewModel extends BaseViewModel {

    private WeakReference<RecommendTeaNavigator> navigatorRef;

    public final ObservableArrayList<TeaDetailModel> teaList = new ObservableArrayList<>();
    public final ObservableField<TeaDetailModel> selectedTea = new ObservableField<>();
    public final ObservableField<Integer> alpha = new ObservableField<>(255);
    public final ObservableField<String> titleText = new ObservableField<>();
    public final ObservableField<Boolean> titleSelected = new ObservableField<>(false);
    private RecommendTeaModel recommendTea;

    @Override
    public void setNavigator(Navigator navigator) {
        bindNavigator((RecommendTeaNavigator) navigator);
    }

    @Override
    public void start(Object object) {
        loadRecommendTea((RecommendTeaModel) object);
    }

    public RecommendTeaViewModel(Context context) {
        super(context);
    }

    /**
     * Load recommend tea information to the layout.
     */
    public void loadRecommendTea(RecommendTeaModel recommendTea) {
        // A null or empty tea list leaves the previous teas, selection and recommendation in
        // place.
        if (recommendTea.getTeaList() == null || recommendTea.getTeaList().isEmpty()) {
            return;
        }
        this.recommendTea = recommendTea;
        teaList.clear();
        teaList.addAll(recommendTea.getTeaList());
        // The first tea is selected after every successful load.
        updateSelection(0);
        updateDimsumText();
    }

    /**
     * Select a tea from list of teas.
     */
    public void selectTea(int position, int alpha) {
        if (teaList == null || teaList.isEmpty() || teaList.size() <= position) {
            return;
        }
        // The selection and dimsum text change only when the tea at this position has a different
        // id. With tea id 5 selected, moving to another tea with id 5 only updates alpha.
        // requireNonNull throws if no tea is selected yet.
        if (teaList.get(position).getId() != Objects.requireNonNull(selectedTea.get()).getId()) {
            updateSelection(position);
            updateDimsumText();
        }
        this.alpha.set(alpha);
    }

    /**
     * Update select data.
     * @param position The tab position of the teas to select.
     */
    private void updateSelection(int position) {
        selectedTea.set(teaList.get(position));
        // The flag is true when the category differs from the title; for example, a title of Green
        // with a Black tea selected gives true.
        titleSelected.set(!recommendTea.getTitle().equals(Objects.requireNonNull(selectedTea.get()).getCategoryName()));
    }

    /**
     * Get tea detail model at position.
     */
    public TeaDetailModel getTeaAt(int position) {
        if (position < 0 || teaList == null || teaList.isEmpty() || teaList.size() <= position) {
            return null;
        }
        return teaList.get(position);
    }

    /**
     * Update the dimsum text for the selected tea.
     */
    private void updateDimsumText() {
        DimsumModel selectedDimsum = Objects.requireNonNull(selectedTea.get()).getCake();
        // With no cake, or no cake entries, titleText keeps its previous value.
        if (selectedDimsum == null) {
            return;
        }
        List<DimsumModel.DimsumDetailModel> dimsumList = selectedDimsum.getCakes();
        if (dimsumList == null || dimsumList.isEmpty()) {
            return;
        }
        // Only the first dimsum entry is used: its name and scale are joined with no separator,
        // then formatted into the string resource.
        String desc = dimsumList.get(0).getName() + dimsumList.get(0).getScale();
        titleText.set(context.getString(R.string.text_recommend_dimsum, desc));
    }

    /**
     * Bind the active navigator.
     * @param navigator the navigator.
     */
    public void bindNavigator(RecommendTeaNavigator navigator) {
        navigatorRef = new WeakReference<>(navigator);
    }


    @Override
    public void onDestroy() {
        if (navigatorRef != null) {
            navigatorRef = null;
        }
    }

    /**
     * the interaction for the tea detail click.
     * @param selectedTea The current tea.
     */
    public void onTeaDetailClick(TeaDetailModel selectedTea) {
        if (navigatorRef != null && navigatorRef.get() != null) {
            // The tea passed in is forwarded as given, which is not necessarily the selected tea.
            navigatorRef.get().showTeaDetail(selectedTea);
        }
    }

    /**
     * the interaction for the tea list item click.
     */
    public void onTeaItemClick(int position) {
        // getTeaAt rejects negative and out-of-range positions, so those clicks are ignored.
        if (getTeaAt(position) == null) {
            return;
        }
        if (navigatorRef != null && navigatorRef.get() != null) {
            navigatorRef.get().showTeaDetail(teaList.get(position));
        }
    }

}
