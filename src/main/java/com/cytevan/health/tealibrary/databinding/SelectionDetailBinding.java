/*
 * Binds a single RecyclerView to the article list of a SelectionDetailViewModel, handing the list
 * to SelectionBindingAdapters.bindArticleList. The view model sits in observable slot 1 and its
 * articles list in slot 0. A change to either, or a full invalidate, dirties a bit inside mask
 * 0xb, and executeBindings then re-reads the list, moves slot 0 to it and rebinds the recycler.
 */
package com.cytevan.health.tealibrary.databinding;

import android.databinding.ViewDataBinding;
import android.util.SparseIntArray;
import android.view.View;

import com.cytevan.health.tealibrary.data.ArticleModel;
import com.cytevan.health.tealibrary.selection.SelectionBindingAdapters;
import com.cytevan.health.tealibrary.selection.SelectionDetailFragment;
import com.cytevan.health.tealibrary.selection.SelectionDetailViewModel;

public class SelectionDetailBinding extends ViewDataBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    static {
        // No included layouts and no id-only views; the single bound view is the root.
        sIncludes = null;
        sViewsWithIds = null;
    }
    // views
    public final android.support.v7.widget.RecyclerView recyclerView;
    // variables
    private SelectionDetailFragment fragment;
    private SelectionDetailViewModel selectionViewModel;
    // bit set of the bindings that still have to be evaluated
    private long mDirtyFlags = -1L;

    public SelectionDetailBinding(android.databinding.DataBindingComponent bindingComponent, View root) {
        // Two observable slots: 0 for the articles list, 1 for the view model.
        super(bindingComponent, root, 2);
        final Object[] bindings = mapBindings(bindingComponent, root, 1, sIncludes, sViewsWithIds);
        this.recyclerView = (android.support.v7.widget.RecyclerView) bindings[0];
        this.recyclerView.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // 0x8 is the full-invalidate bit and is part of mask 0xb, so the first pass always
            // binds the list, even when no view model has been set and the adapter receives null.
            mDirtyFlags = 0x8L;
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
        switch(variableId) {
            case 29 :
                setFragment((SelectionDetailFragment) variable);
                return true;
            case 30 :
                setViewModel((SelectionDetailViewModel) variable);
                return true;
        }
        return false;
    }

    public void setFragment(SelectionDetailFragment Fragment) {
        this.fragment = Fragment;
    }
    public void setViewModel(SelectionDetailViewModel ViewModel) {
        // Re-registering slot 1 stops change reports from a replaced view model.
        updateRegistration(1, ViewModel);
        this.selectionViewModel = ViewModel;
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
                return onChangeViewModelArticles((android.databinding.ObservableArrayList<ArticleModel>) object, fieldId);
            case 1 :
                return onChangeSelectionViewModel((SelectionDetailViewModel) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelArticles(android.databinding.ObservableArrayList<ArticleModel> ViewModelArticles, int fieldId) {
        // A field 0 report from the list sets 0x1, which lies in 0xb, so the recycler is rebound
        // with the same list instance.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeSelectionViewModel(SelectionDetailViewModel SelectionViewModel, int fieldId) {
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
        android.databinding.ObservableArrayList<ArticleModel> selectionViewModelArticles = null;
        SelectionDetailViewModel selectionViewModel = this.selectionViewModel;

        // Mask 0xb is 0x8 | 0x2 | 0x1: full invalidate, view model, list. Example: if only the
        // list changed, 0x1 & 0xb = 0x1, so the list is read again.
        if ((dirtyFlags & 0xbL) != 0) {

                if (selectionViewModel != null) {
                    // read selectionViewModel.articles
                    selectionViewModelArticles = selectionViewModel.articles;
                }
                // Slot 0 is moved to whichever list the current view model holds; with no view
                // model it is given null and the old list is no longer observed.
                updateRegistration(0, selectionViewModelArticles);
        }
        if ((dirtyFlags & 0xbL) != 0) {
            SelectionBindingAdapters.bindArticleList(this.recyclerView, selectionViewModelArticles);
        }
    }

    public static SelectionDetailBinding bind(View view) {
      return bind(view, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    public static SelectionDetailBinding bind(View view, android.databinding.DataBindingComponent bindingComponent) {
        // Only a root tagged for this layout is accepted; any other tag, or none, throws a
        // RuntimeException.
        if (!"layout/selection_detail_fragment_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new SelectionDetailBinding(bindingComponent, view);
    }
}
