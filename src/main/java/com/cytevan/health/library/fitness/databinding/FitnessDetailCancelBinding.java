/*
 * Binds the cancel notice of the fitness detail screen. The title is built from the detail model's
 * total sign count and days, and the icon shows only when the status is 3. Two things are
 * observed: the FitnessDetailViewModel under local id 1 (bit 0x2) and its detailModel
 * ObservableField under local id 0 (bit 0x1). invalidateAll sets bit 0x4. Whenever any of the
 * three bits is set, executeBindings re-reads the whole chain viewModel.detailModel.get() and
 * registers the detailModel field again, so the binding always watches the field of the current
 * view model.
 */
package com.cytevan.health.library.fitness.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ObservableField;
import android.databinding.ViewDataBinding;
import android.databinding.adapters.TextViewBindingAdapter;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.cytevan.health.library.fitness.R;
import com.cytevan.health.library.fitness.data.FitnessDetailModel;
import com.cytevan.health.library.fitness.detail.FitnessDetailViewModel;

/**
 * Fitness detail cancel binding.
 */

public class FitnessDetailCancelBinding extends ViewDataBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    // views
    @NonNull
    private final ImageView iconImage;
    @NonNull
    private final TextView titleText;
    @NonNull
    private final LinearLayout root;
    private FitnessDetailViewModel viewModel;
    // runtime
    private long mDirtyFlags = -1L;

    static {
        sIncludes = null;
        sViewsWithIds = null;
    }

    public FitnessDetailCancelBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // The 2 is the number of observable slots, which matches local ids 0 and 1 in
        // onFieldChange.
        super(bindingComponent, root, 2);
        // Three slots: 0 is the root, 1 the title text and 2 the icon.
        final Object[] bindings = ViewDataBinding.mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds);
        this.root = (LinearLayout) bindings[0];
        this.root.setTag(null);
        titleText = (TextView) bindings[1];
        titleText.setTag(null);
        iconImage = (ImageView) bindings[2];
        iconImage.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Bit 0x4 is the all flag; replacing the older bits with it loses nothing because it
            // forces a full pass.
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
        // Only the view model is registered here. Its nested detailModel field is registered
        // later, in executeBindings, under id 0.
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
                // The unchecked cast holds because executeBindings is the only place that
                // registers id 0, and it always does so with a detailModel field.
                return onChangeViewModelDetailModel((ObservableField<FitnessDetailModel>) object, fieldId);
            case 1:
                return onChangeViewModel((FitnessDetailViewModel) object, fieldId);
        }
        return false;
    }

    private boolean onChangeViewModelDetailModel(ObservableField<FitnessDetailModel> viewModelDetailModel, int fieldId) {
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
        // These defaults apply when the view model, its field or the model is null: status 0, days
        // 0 and total sign 0. The title is then still formatted, with zeros, and the icon is
        // hidden.
        int viewModelDetailModelStatus = 0;
        FitnessDetailModel viewModelDetailModelGet = null;
        FitnessDetailViewModel viewModel = this.viewModel;
        int viewModelDetailModelTotalSign = 0;
        int viewModelDetailModelDays = 0;
        java.lang.String viewModelDetailModelDaysJavaLangString = null;
        int viewModelDetailModelDaysViewVISIBLEViewGONE = 0;
        boolean viewModelDetailModelStatusIa = false;

        // 0x7 is detailModel 0x1 plus viewModel 0x2 plus all 0x4, so any change recomputes both
        // the text and the icon.
        if ((dirtyFlags & 0x7L) != 0) {
            // read viewModel.detailModel
            ObservableField<FitnessDetailModel> viewModelDetailModel = viewModel != null ? viewModel.detailModel : null;
            // This runs again on every pass, so replacing the view model moves the observation to
            // the new detailModel field. A later set on that field then arrives as local id 0.
            updateRegistration(0, viewModelDetailModel);
            // read viewModel.detailModel.get()
            viewModelDetailModelGet = viewModelDetailModel != null ? viewModelDetailModel.get() : null;
            // A null model skips all three getters and leaves the zero defaults in place.
            if (viewModelDetailModelGet != null) {
                // read viewModel.detailModel.get().getStatus()
                viewModelDetailModelStatus = viewModelDetailModelGet.getStatus();
                // read viewModel.detailModel.get().getDays()
                viewModelDetailModelDays = viewModelDetailModelGet.getDays();
                // read viewModel.detailModel.get().getTotalSign()
                viewModelDetailModelTotalSign = viewModelDetailModelGet.getTotalSign();
            }
            // read viewModel.detailModel.get().getStatus() == 3
            viewModelDetailModelStatusIa = 3 == viewModelDetailModelStatus;
            // read String.format(titleText.getResources().getString(R.string.fitness_detail_cancel_info), viewModel.detailModel.get().getTotalSign(), viewModel.detailModel.get().getDays())
            viewModelDetailModelDaysJavaLangString = String.format(titleText.getResources().getString(R.string.fitness_detail_cancel_info), viewModelDetailModelTotalSign, viewModelDetailModelDays);
            if ((dirtyFlags & 0x7L) != 0) {
                if (viewModelDetailModelStatusIa) {
                    dirtyFlags |= 0x10L;
                } else {
                    dirtyFlags |= 0x8L;
                }
            }
            // read viewModel.detailModel.get().getStatus() == 3 ? View.VISIBLE : View.GONE
            viewModelDetailModelDaysViewVISIBLEViewGONE = viewModelDetailModelStatusIa ? View.VISIBLE : View.GONE;
        }
        if ((dirtyFlags & 0x7L) != 0) {
            // The text comes from the fitness_detail_cancel_info string, read through titleText's
            // resources and formatted with total sign first and days second. For example, a model
            // holding 5 and 21 passes 5 and 21 in that order.
            TextViewBindingAdapter.setText(this.titleText, viewModelDetailModelDaysJavaLangString);
            // Example: status 3 gives VISIBLE. Status 0, whether from a null model or held by the
            // model, gives GONE, as does any other status.
            this.iconImage.setVisibility(viewModelDetailModelDaysViewVISIBLEViewGONE);
        }
    }
}
