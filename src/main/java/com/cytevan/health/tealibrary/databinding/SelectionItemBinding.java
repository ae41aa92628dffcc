/*
 * Binds one list row, a thumbnail and three text views, to the selection field of a
 * SelectionDetailViewModel. The view model is observed in slot 1 and its selection field in slot
 * 0, so replacing the view model and setting a new article into the field both dirty the row.
 * executeBindings walks view model, then selection, then article, stopping at the first null. It
 * pushes the banner background to SelectionBindingAdapters.bindCoverImage and three article
 * strings to the text views.
 */
package com.cytevan.health.tealibrary.databinding;

import android.databinding.ViewDataBinding;
import android.util.SparseIntArray;
import android.view.View;

import com.cytevan.health.tealibrary.data.TeaArticleModel;
import com.cytevan.health.tealibrary.selection.SelectionBindingAdapters;
import com.cytevan.health.tealibrary.selection.SelectionDetailViewModel;

public class SelectionItemBinding extends ViewDataBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = null;
    }
    // views
    private final android.widget.LinearLayout rootLayout;
    private final android.widget.ImageView thumbnail;
    private final android.widget.TextView titleView;
    private final android.widget.TextView subtitleView;
    private final android.widget.TextView dateView;
    // variables
    private SelectionDetailViewModel viewModel;
    // bit set of the bindings that still have to be evaluated
    private long mDirtyFlags = -1L;

    public SelectionItemBinding(android.databinding.DataBindingComponent bindingComponent, View root) {
        // Two observable slots: 0 for the selection field, 1 for the view model.
        super(bindingComponent, root, 2);
        // All five views are bound, so each has its tag cleared; bindings[0] is the root.
        final Object[] bindings = mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds);
        this.rootLayout = (android.widget.LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.thumbnail = (android.widget.ImageView) bindings[1];
        this.thumbnail.setTag(null);
        this.titleView = (android.widget.TextView) bindings[2];
        this.titleView.setTag(null);
        this.subtitleView = (android.widget.TextView) bindings[3];
        this.subtitleView.setTag(null);
        this.dateView = (android.widget.TextView) bindings[4];
        this.dateView.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // 0x4 is the full-invalidate bit and lies inside mask 0x7, so the first pass binds
            // every view even before a view model is set.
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
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        // Only id 30 is accepted; any other id returns false and is ignored.
        if (30 == variableId) {
            setViewModel((SelectionDetailViewModel) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    public void setViewModel(SelectionDetailViewModel ViewModel) {
        // Re-registering slot 1 detaches the listener from a replaced view model.
        updateRegistration(1, ViewModel);
        this.viewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(30);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelSelection((android.databinding.ObservableField<TeaArticleModel>) object, fieldId);
            case 1 :
                return onChangeViewModel((SelectionDetailViewModel) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelSelection(android.databinding.ObservableField<TeaArticleModel> ViewModelSelection, int fieldId) {
        // A field 0 report on the selection field sets 0x1, which falls in 0x7, so the row is
        // rebound with the field's new article.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModel(SelectionDetailViewModel ViewModel, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String viewModelSelectionKeywords = null;
        java.lang.String viewModelSelectionTitle = null;
        android.databinding.ObservableField<TeaArticleModel> viewModelSelection = null;
        java.lang.String viewModelSelectionDescribes = null;
        com.cytevan.health.tealibrary.data.TeaArticleModel viewModelSelectionGet = null;
        java.lang.String viewModelSelectionBannerBackground = null;
        SelectionDetailViewModel viewModel = this.viewModel;

        // Mask 0x7 is 0x4 | 0x2 | 0x1, so a full invalidate, a view model change or a selection
        // change each rebinds all four views together; there is no per-view mask.
        if ((dirtyFlags & 0x7L) != 0) {

                if (viewModel != null) {
                    // read viewModel.selection
                    viewModelSelection = viewModel.selection;
                }
                // Slot 0 follows the current view model's selection field; with no view model it
                // is given null and stops observing the old field.
                updateRegistration(0, viewModelSelection);


                if (viewModelSelection != null) {
                    // read viewModel.selection.get()
                    viewModelSelectionGet = viewModelSelection.get();
                }


                // A null at any step leaves all four strings null, so the views are bound with
                // null rather than keeping the previous article's values.
                if (viewModelSelectionGet != null) {
                    // read viewModel.selection.get().keywords
                    viewModelSelectionKeywords = viewModelSelectionGet.getKeywords();
                    // read viewModel.selection.get().title
                    viewModelSelectionTitle = viewModelSelectionGet.getTitle();
                    // read viewModel.selection.get().describes
                    viewModelSelectionDescribes = viewModelSelectionGet.getDescribes();
                    // read viewModel.selection.get().bannerBackground
                    viewModelSelectionBannerBackground = viewModelSelectionGet.getBannerBackground();
                }
        }
        if ((dirtyFlags & 0x7L) != 0) {
            // The cover image comes from the article's banner background string.
            SelectionBindingAdapters.bindCoverImage(this.thumbnail, viewModelSelectionBannerBackground);
            // Keywords go to titleView, title to subtitleView and describes to dateView.
            android.databinding.adapters.TextViewBindingAdapter.setText(this.titleView, viewModelSelectionKeywords);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.subtitleView, viewModelSelectionTitle);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.dateView, viewModelSelectionDescribes);
        }
    }
}
