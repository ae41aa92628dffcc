/*
 * Keeps the tea-interest screen's views in step with an InterestTeaViewModel and its item list.
 * Setters, observable callbacks and invalidateAll only set bits in mDirtyFlags and request a
 * rebind. executeBindings later takes and clears those bits under the lock and rewrites only the
 * views whose inputs changed: it hands the item list to InterestTeaBindingAdapter and shows or
 * hides the selected-tags area. The static inflate and bind methods build an instance, and bind
 * refuses a view whose tag is not the expected layout tag.
 */
package com.cytevan.health.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ObservableList;
import android.databinding.ViewDataBinding;
import android.support.v7.widget.RecyclerView;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.cytevan.health.R;
import com.cytevan.health.mine.interest.tea.InterestTeaBindingAdapter;
import com.cytevan.health.mine.interest.tea.InterestTeaFragment;
import com.cytevan.health.mine.interest.tea.InterestTeaViewModel;
import com.cytevan.health.tealibrary.data.TeaItemModel;
import com.google.android.flexbox.FlexboxLayout;

public class InterestTeaFragmentBinding extends ViewDataBinding {
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds = null;
    public final RecyclerView interestTeaRecycler;
    public final FlexboxLayout interestTeaSelectedFlexLayout;
    private InterestTeaFragment mView;
    private InterestTeaViewModel mViewModel;
    private final FrameLayout mboundView0;
    private final View mboundView2;
    /**
     * Pending-change bits: 0x1 the observed item list, 0x2 the view model reference, 0x8
     * view-model field 21, 0x10 a full refresh. The starting -1 is overwritten by invalidateAll in
     * the constructor.
     */
    private long mDirtyFlags = -1;

    public InterestTeaFragmentBinding(DataBindingComponent bindingComponent, View root) {
        // Two observable slots are reserved: slot 0 holds the item list and slot 1 the view model.
        // These match the updateRegistration indices and the onFieldChange cases.
        super(bindingComponent, root, 2);
        // Collects the four views of the layout by binding index. Each view's tag is cleared once
        // it has been captured.
        final Object[] bindings = ViewDataBinding.mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds);
        this.interestTeaRecycler = (RecyclerView) bindings[3];
        this.interestTeaRecycler.setTag(null);
        this.interestTeaSelectedFlexLayout = (FlexboxLayout) bindings[1];
        this.interestTeaSelectedFlexLayout.setTag(null);
        this.mboundView0 = (FrameLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView2 = (View) bindings[2];
        this.mboundView2.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Assigns rather than ORs 0x10, which lies in both the 0x1a and 0x13 masks, so the
            // next pass recomputes every view.
            this.mDirtyFlags = 0x10L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.mDirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        // Ids 29 and 30 route to setView and setViewModel. Any other id returns false so the
        // caller knows the variable was not handled here.
        if (29 == variableId) {
            setView((InterestTeaFragment) variable);
        } else if (30 == variableId) {
            setViewModel((InterestTeaViewModel) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    /**
     * Only stores the fragment. It sets no dirty bit and requests no rebind, and executeBindings
     * never reads mView.
     */
    public void setView(InterestTeaFragment View) {
        this.mView = View;
    }

    public InterestTeaFragment getView() {
        return mView;
    }

    public void setViewModel(InterestTeaViewModel ViewModel) {
        // Moves the slot-1 listener from the previous model to this one, so onFieldChange case 1
        // reports its changes. Bit 0x2 then reruns both the visibility branch and the list branch.
        updateRegistration(1, ViewModel);
        this.mViewModel = ViewModel;
        synchronized (this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(30);
        super.requestRebind();
    }

    public InterestTeaViewModel getViewModel() {
        return mViewModel;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot index given to updateRegistration. Returning true tells the
        // base class that a rebind is needed.
        switch (localFieldId) {
            case 0:
                return onChangeViewModelItems((ObservableList<TeaItemModel>) object, fieldId);
            case 1:
                return onChangeViewModel((InterestTeaViewModel) object, fieldId);
        }
        return false;
    }

    private boolean onChangeViewModelItems(ObservableList<TeaItemModel> ViewModelItems, int fieldId) {
        // A change reported with field id 0 sets 0x1, which lies only in the 0x13 mask, so only
        // the recycler is rebound.
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeViewModel(InterestTeaViewModel ViewModel, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x2L;
            }
            return true;
        }
        // Field 21 sets 0x8, which lies only in 0x1a. Only the selected-area visibility is
        // recomputed, and the list is left alone.
        if (fieldId == 21) {
            synchronized (this) {
                mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        ObservableList<TeaItemModel> viewModelItems = null;
        int viewModelSelectedItemsEmptyViewGONEViewVISIBLE = 0;
        synchronized (this) {
            // Snapshot and clear under the lock. A change that arrives during the pass sets fresh
            // bits and schedules another pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        boolean viewModelSelectedItemsEmpty = false;
        com.cytevan.health.mine.interest.tea.InterestTeaViewModel viewModel = mViewModel;
        if ((dirtyFlags & 0x1bL) != 0) {

            if ((dirtyFlags & 0x1aL) != 0) {

                // With no view model the flag stays false, so the selected area ends up VISIBLE.
                if (viewModel != null) {
                    // read viewModel.selectedItemsEmpty
                    viewModelSelectedItemsEmpty = viewModel.isSelectedItemsEmpty();
                }
                if ((dirtyFlags & 0x1aL) != 0) {
                    if (viewModelSelectedItemsEmpty) {
                        dirtyFlags |= 0x40L;
                    } else {
                        dirtyFlags |= 0x20L;
                    }
                }

                // read viewModel.selectedItemsEmpty ? View.GONE : View.VISIBLE
                viewModelSelectedItemsEmptyViewGONEViewVISIBLE = ((viewModelSelectedItemsEmpty) ? (View.GONE) : (View.VISIBLE));
            }

            if ((dirtyFlags & 0x13L) != 0) {

                if (viewModel != null) {
                    // read viewModel.items
                    viewModelItems = viewModel.items;
                }
                // Re-registers slot 0 with the current list, or null when there is no model, so
                // replacing the list object moves the listener to the new list.
                updateRegistration(0, viewModelItems);
            }
        }
        if ((dirtyFlags & 0x13L) != 0) {

            // viewModelItems is null here when mViewModel is null.
            InterestTeaBindingAdapter.bindInterestTeaItems(this.interestTeaRecycler, viewModelItems);
        }
        if ((dirtyFlags & 0x1aL) != 0) {

            // Both views share one value. For example, an empty selection gives GONE for the flex
            // layout and for view 2 alike.
            this.interestTeaSelectedFlexLayout.setVisibility(viewModelSelectedItemsEmptyViewGONEViewVISIBLE);
            this.mboundView2.setVisibility(viewModelSelectedItemsEmptyViewGONEViewVISIBLE);
        }
    }

    public static InterestTeaFragmentBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    public static InterestTeaFragmentBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, DataBindingComponent bindingComponent) {
        return (InterestTeaFragmentBinding) DataBindingUtil.<InterestTeaFragmentBinding>inflate(inflater, R.layout.interest_tea_fragment, root, attachToRoot, bindingComponent);
    }

    public static InterestTeaFragmentBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    public static InterestTeaFragmentBinding inflate(LayoutInflater inflater, DataBindingComponent bindingComponent) {
        return bind(inflater.inflate(R.layout.interest_tea_fragment, null, false), bindingComponent);
    }

    public static InterestTeaFragmentBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    public static InterestTeaFragmentBinding bind(View view, DataBindingComponent bindingComponent) {
        // Only a root tagged with this layout's tag is accepted. Any other view, including an
        // untagged one, throws.
        if (!"layout/interest_tea_fragment_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new InterestTeaFragmentBinding(bindingComponent, view);
    }
}
