/*
 * Binds one symptom-tea row. A SymptomTeaModel supplies the picture, slogan, name and category
 * name, and a SymptomTeaItemViewModel receives clicks on the whole row. Each setter records its
 * change in mDirtyFlags and requests a rebind. executeBindings takes and clears those bits and
 * refreshes the image and the three texts. The bottom layout is found by id rather than by a
 * binding; it is exposed as a public field, but no expression here writes to it.
 */
package com.cytevan.health.tealibrary.databinding;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;

import com.cytevan.health.tealibrary.data.SymptomTeaModel;
import com.cytevan.health.tealibrary.symptomtea.SymptomTeaItemViewModel;

public class SymptomTeaItemLayoutBinding extends android.databinding.ViewDataBinding implements android.databinding.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // The single id entry makes mapBindings put the view with id linear_bottom into slot 5 of
        // the six-slot array, alongside the five tagged views.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(com.cytevan.health.R.id.linear_bottom, 5);
    }
    // views
    @NonNull
    public final android.widget.LinearLayout linearBottom;
    @NonNull
    private final android.widget.LinearLayout rootLayout;
    @NonNull
    public final com.cytevan.health.base.widget.SelectableRoundedImageView image;
    @NonNull
    public final android.widget.TextView titleView;
    @NonNull
    public final android.widget.TextView subtitleView;
    @NonNull
    public final android.widget.TextView descriptionView;
    // variables
    @Nullable
    private SymptomTeaModel item;
    @Nullable
    private SymptomTeaItemViewModel viewModel;
    /**
     * Bits: 0x1 means the view model changed, 0x2 the item changed, and 0x4 asks for a full
     * refresh; invalidateAll replaces the starting -1 with 0x4.
     */
    private long mDirtyFlags = -1L;
    // listeners
    private final android.view.View.OnClickListener clickListener;

    public SymptomTeaItemLayoutBinding(@NonNull android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 1);
        final Object[] bindings = mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds);
        // linearBottom gets no setTag(null) call because it was found by id, not by a binding tag.
        this.linearBottom = (android.widget.LinearLayout) bindings[5];
        this.rootLayout = (android.widget.LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.image = (com.cytevan.health.base.widget.SelectableRoundedImageView) bindings[4];
        this.image.setTag(null);
        this.titleView = (android.widget.TextView) bindings[3];
        this.titleView.setTag(null);
        this.subtitleView = (android.widget.TextView) bindings[1];
        this.subtitleView.setTag(null);
        this.descriptionView = (android.widget.TextView) bindings[2];
        this.descriptionView.setTag(null);
        setRootTag(root);
        // listeners
        clickListener = new android.databinding.generated.callback.OnClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Setting only 0x4 still refreshes the views, because 0x4 falls inside the 0x6
                // mask that executeBindings uses for them.
                mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Unknown ids return false; a known id given the wrong object type fails the cast.
        boolean variableSet = true;
        // item
        if (14 == variableId) {
            setItem((SymptomTeaModel) variable);
        }
        // viewModel
        else if (30 == variableId) {
            setViewModel((SymptomTeaItemViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setItem(@Nullable SymptomTeaModel item) {
        // The item is not registered as an observable, so later changes inside it appear only when
        // setItem is called again.
        this.item = item;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(14);
        super.requestRebind();
    }
    public void setViewModel(@Nullable SymptomTeaItemViewModel viewModel) {
        // Source 0 links the view model's notifications to onFieldChange.
        updateRegistration(0, viewModel);
        this.viewModel = viewModel;
        synchronized(this) {
            // executeBindings never tests bit 0x1, so a view-model change alone updates no view.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(30);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeViewModel((com.cytevan.health.tealibrary.symptomtea.SymptomTeaItemViewModel) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModel(com.cytevan.health.tealibrary.symptomtea.SymptomTeaItemViewModel ViewModel, int fieldId) {
        // Only field id 0 counts; any other field id returns false, and no rebind follows.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Reading and clearing the flags under one lock lets a setter that runs mid-pass queue
            // another pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.cytevan.health.tealibrary.data.SymptomTeaModel item = this.item;
        com.cytevan.health.tealibrary.symptomtea.SymptomTeaItemViewModel viewModel = this.viewModel;

        java.lang.String modelName = null;
        java.lang.String modelPicAddress = null;
        java.lang.String modelSlogan = null;
        java.lang.String modelCategoryName = null;

        if ((dirtyFlags & 0x6L) != 0) {


            // With a null item, all four strings stay null, so the texts are cleared and the image
            // adapter receives null.
            if (item != null) {
                // read item.categoryName
                modelCategoryName = item.getCategoryName();
                // read item.name
                modelName = item.getName();
                // read item.slogan
                modelSlogan = item.getSlogan();
                // read item.picAddress
                modelPicAddress = item.getPicAddress();
            }
        }
        // The click listener is attached only on a full refresh.
        if ((dirtyFlags & 0x4L) != 0) {

            this.rootLayout.setOnClickListener(clickListener);
        }
        if ((dirtyFlags & 0x6L) != 0) {

            // Fields map across the views: titleView shows slogan, subtitleView shows name and
            // descriptionView shows categoryName.
            com.cytevan.health.tealibrary.symptomtea.SymptomTeaBindingAdapters.loadSymptomTeaImage(this.image, modelPicAddress);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.titleView, modelSlogan);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.subtitleView, modelName);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.descriptionView, modelCategoryName);
        }
    }
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        com.cytevan.health.tealibrary.data.SymptomTeaModel item = this.item;
        boolean viewModelJavaLangObjectNull = false;
        com.cytevan.health.tealibrary.symptomtea.SymptomTeaItemViewModel viewModel = this.viewModel;



        // Clicks are dropped while no view model is set; the item may still be null when it is
        // passed on.
        viewModelJavaLangObjectNull = (viewModel) != (null);
        if (viewModelJavaLangObjectNull) {




            viewModel.onItemClicked(item);
        }
    }
}
