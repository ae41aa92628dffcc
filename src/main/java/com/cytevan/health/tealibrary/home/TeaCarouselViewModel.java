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

/**
 * Carousel of teas with one selected tea and an alpha for the view.
 */
public class TeaCarouselViewModel extends BaseViewModel {

    public final ObservableField<TeaDetailModel> selectedTea = new ObservableField<>();
    public final ObservableArrayList<TeaDetailModel> teaList = new ObservableArrayList<>();
    public final ObservableField<Integer> alpha = new ObservableField<>(255);
    private WeakReference<TeaCarouselNavigator> navigatorRef;


    @Override
    public void setNavigator(Navigator navigator) {
        bindNavigator((TeaCarouselNavigator) navigator);
    }

    @Override
    public void start(Object object) {
        // Unchecked cast. Only the List type is checked here; a wrong element type fails later,
        // when an element is used.
        replaceTeas((List<TeaDetailModel>) object);
    }

    public TeaCarouselViewModel(Context context) {
        super(context);
    }

    /**
     * Replace tea list with the specific list.
     */
    public void replaceTeas(List<TeaDetailModel> teas) {
        // A null or empty list keeps the current teas and selection.
        if (teas == null || teas.isEmpty()) {
            return;
        }
        teaList.clear();
        teaList.addAll(teas);
        selectedTea.set(teas.get(0));
    }

    /**
     * 选择Tea项
     * @param position 当前位置
     * @param alpha alpha值
     */
    public void selectTea(int position, int alpha) {
        // Only the upper bound is checked, so position must be non-negative.
        if (teaList == null || teaList.isEmpty() || teaList.size() <= position) {
            return;
        }
        // A tea must already be selected, or requireNonNull throws. The same tea id leaves the
        // selection as is and only updates alpha.
        if (teaList.get(position).getId() != Objects.requireNonNull(selectedTea.get()).getId()) {
            selectedTea.set(teaList.get(position));
        }
        this.alpha.set(alpha);
    }

    /**
     * Get tea detail model at position.
     */
    public TeaDetailModel getTeaAt(int position) {
        // Both bounds are checked, so onTeaItemClick silently ignores bad positions.
        if (position < 0 || teaList == null || teaList.isEmpty() || teaList.size() <= position) {
            return null;
        }
        return teaList.get(position);
    }

    /**
     * Bind the active navigator.
     * @param navigator the provided navigator.
     */
    public void bindNavigator(TeaCarouselNavigator navigator) {
        navigatorRef = new WeakReference<>(navigator);
    }

    @Override
    public void onDestroy() {
        // Once cleared, the click handlers do nothing.
        if (navigatorRef != null) {
            navigatorRef = null;
        }
    }

    /**
     * The onclick event of tea list item.
     */
    public void onTeaItemClick(int position) {
        TeaDetailModel tea = getTeaAt(position);
        if (tea == null) {
            return;
        }
        if ( navigatorRef != null && navigatorRef.get() != null) {
            navigatorRef.get().showTeaDetail(tea);
        }

    }

    /**
     * the interaction for the tea detail click.
     * @param tea Tea object.
     */
    public void onTeaDetailClick(TeaDetailModel tea) {
        if (navigatorRef != null && navigatorRef.get() != null) {
            navigatorRef.get().showTeaDetail(tea);
        }
    }

    /**
     * Shows the explanation of the selected drink's dosage.
     */
    public void onSelectedTeaClick() {
        if (navigatorRef != null && navigatorRef.get() != null) {
            // A tea must be selected and its dosage non-null.
            navigatorRef.get().showMessage(Objects.requireNonNull(selectedTea.get()).getDosage().getExplain());
        }
    }
}
