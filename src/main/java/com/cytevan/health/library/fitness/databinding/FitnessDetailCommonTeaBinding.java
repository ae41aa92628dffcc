/*
 * Binds the common tea card of the fitness detail screen from
 * viewModel.detailModel.get().getPlanSixTea(). The card shows a suggestion list, a category that
 * feeds two text views, a note and a price. The view model is observed under local id 1 (bit 0x2)
 * and its detailModel ObservableField under local id 0 (bit 0x1); invalidateAll sets 0x4. Any of
 * these bits makes executeBindings re-read the whole chain and push all five values. A null at any
 * step leaves every value null, and the nulls are still pushed to the views and adapters.
 */
package com.cytevan.health.library.fitness.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ObservableField;
import android.databinding.ViewDataBinding;
import android.databinding.adapters.TextViewBindingAdapter;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.cytevan.health.base.widget.SelectableRoundedImageView;
import com.cytevan.health.library.fitness.R;
import com.cytevan.health.library.fitness.data.FitnessDetailCommonTeaModel;
import com.cytevan.health.library.fitness.data.FitnessDetailModel;
import com.cytevan.health.library.fitness.data.FitnessDetailSuggestionModel;
import com.cytevan.health.library.fitness.detail.FitnessDetailBindingAdapters;
import com.cytevan.health.library.fitness.detail.FitnessDetailViewModel;

import java.util.List;

/**
 * Fitness detail common tea binding.
 */

public class FitnessDetailCommonTeaBinding extends ViewDataBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    // views
    @NonNull
    public final SelectableRoundedImageView teaBackground;
    @NonNull
    public final LinearLayout teaContent;
    @NonNull
    public final RecyclerView teaRecyclerView;
    @NonNull
    private final TextView titleText;
    @NonNull
    private final TextView subtitleText;
    @NonNull
    private final TextView noteText;
    @NonNull
    private final TextView priceText;
    @NonNull
    private final LinearLayout root;
    private FitnessDetailViewModel viewModel;
    // runtime
    private long mDirtyFlags = -1L;

    static {
        sIncludes = null;
        // teaBackground and teaContent carry plain view ids rather than binding tags. This table
        // lets mapBindings find them and place them at indexes 6 and 7.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.fitness_detail_common_tea_bg, 6);
        sViewsWithIds.put(R.id.fitness_detail_common_tea_content, 7);
    }

    public FitnessDetailCommonTeaBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // Two observable slots: 0 for the detailModel field and 1 for the view model.
        super(bindingComponent, root, 2);
        // Eight slots: 0 is the root, 1 to 4 the title, subtitle, note and price texts, 5 the
        // recycler view, and 6 and 7 the id-only views.
        final Object[] bindings = ViewDataBinding.mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds);
        // The id-only views were found by id, not by binding tag, so unlike the views below their
        // tags are not cleared.
        teaBackground = (SelectableRoundedImageView) bindings[6];
        teaContent = (LinearLayout) bindings[7];
        this.root = (LinearLayout) bindings[0];
        this.root.setTag(null);
        teaRecyclerView = (RecyclerView) bindings[5];
        teaRecyclerView.setTag(null);
        titleText = (TextView) bindings[1];
        titleText.setTag(null);
        subtitleText = (TextView) bindings[2];
        subtitleText.setTag(null);
        noteText = (TextView) bindings[3];
        noteText.setTag(null);
        priceText = (TextView) bindings[4];
        priceText.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 0x4 is the all flag and forces a full pass over every bound view.
            mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        switch (variableId) {
            case 30:
                setViewModel((FitnessDetailViewModel) variable);
                return true;
            default:
                return false;
        }
    }

    public void setViewModel(@Nullable FitnessDetailViewModel viewModel) {
        // The view model goes into slot 1. Its detailModel field is registered in executeBindings
        // under slot 0.
        updateRegistration(1, viewModel);
        this.viewModel = viewModel;
        synchronized (this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(30);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                // The cast is unchecked. It holds because slot 0 is registered only in
                // executeBindings, and only with the view model's detailModel field.
                return onChangeViewModelDetailModel((ObservableField<FitnessDetailModel>) object, fieldId);
            case 1:
                return onChangeViewModel((FitnessDetailViewModel) object, fieldId);
        }
        return false;
    }

    private boolean onChangeViewModelDetailModel(ObservableField<FitnessDetailModel> viewModelDetailModel, int fieldId) {
        // Only property id 0 sets bit 0x1; any other id is reported as unhandled.
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeViewModel(FitnessDetailViewModel viewModel, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Everything starts null, so a missing view model, field, model or tea clears the card
        // instead of keeping old values.
        ObservableField<FitnessDetailModel> viewModelDetailModel = null;
        FitnessDetailModel viewModelDetailModelGet = null;
        List<FitnessDetailSuggestionModel> viewModelDetailModelGetPlanSixTeaSuggestions = null;
        java.lang.String viewModelDetailModelGetPlanSixTeaCategory = null;
        FitnessDetailCommonTeaModel viewModelDetailModelGetPlanSixTea = null;
        java.lang.String viewModelDetailModelGetPlanSixTeaNote = null;
        java.lang.String viewModelDetailModelGetPlanSixTeaPrice = null;
        FitnessDetailViewModel viewModel = this.viewModel;

        // 0x7 covers the field bit 0x1, the view model bit 0x2 and the all bit 0x4, so any change
        // rebinds all five views.
        if ((dirtyFlags & 0x7L) != 0) {
            // read viewModel.detailModel
            viewModelDetailModel = viewModel != null ? viewModel.detailModel : null;
            // Registered again on each pass so that a new view model's detailModel field is the
            // one observed.
            updateRegistration(0, viewModelDetailModel);
            // read viewModel.detailModel.get()
            viewModelDetailModelGet = viewModelDetailModel != null ? viewModelDetailModel.get() : null;
            if (viewModelDetailModelGet != null) {
                // read viewModel.detailModel.get().getPlanSixTea()
                viewModelDetailModelGetPlanSixTea = viewModelDetailModelGet.getPlanSixTea();
            }
            // The tea is null either because the model is null or because getPlanSixTea returned
            // null. In both cases the four values stay null.
            if (viewModelDetailModelGetPlanSixTea != null) {
                // read viewModel.detailModel.get().getPlanSixTea().getSuggestions()
                viewModelDetailModelGetPlanSixTeaSuggestions = viewModelDetailModelGetPlanSixTea.getSuggestions();
                // read viewModel.detailModel.get().getPlanSixTea().getCategory()
                viewModelDetailModelGetPlanSixTeaCategory = viewModelDetailModelGetPlanSixTea.getCategory();
                // read viewModel.detailModel.get().getPlanSixTea().getNote()
                viewModelDetailModelGetPlanSixTeaNote = viewModelDetailModelGetPlanSixTea.getNote();
                // read viewModel.detailModel.get().getPlanSixTea().getPrice()
                viewModelDetailModelGetPlanSixTeaPrice = viewModelDetailModelGetPlanSixTea.getPrice();
            }
        }
        if ((dirtyFlags & 0x7L) != 0) {
            // The suggestion list goes to the recycler view through the project's adapter method,
            // which also receives null when there is no tea.
            FitnessDetailBindingAdapters.bindSuggestionItems(this.teaRecyclerView, viewModelDetailModelGetPlanSixTeaSuggestions);
            // The same category string feeds both the title and the subtitle. Each adapter decides
            // what its own view shows from that one value.
            FitnessDetailBindingAdapters.bindCommonTeaCategory(this.titleText, viewModelDetailModelGetPlanSixTeaCategory);
            FitnessDetailBindingAdapters.bindCommonTeaDes(this.subtitleText, viewModelDetailModelGetPlanSixTeaCategory);
            // Note and price are set as given, with no formatting.
            TextViewBindingAdapter.setText(this.noteText, viewModelDetailModelGetPlanSixTeaNote);
            TextViewBindingAdapter.setText(this.priceText, viewModelDetailModelGetPlanSixTeaPrice);
        }
    }
}
