/*
 * Connects the personal collections layout, a frame holding a list and an included exception view,
 * to a view model. The list and the exception view swap visibility by the model's isEmpty result,
 * and the exception view shows the model's emptyState value. Change notices from the model, from
 * its emptyState field and from the included binding set bits in mDirtyFlags, and requestRebind
 * leads to executeBindings. executeBindings clears the bits and updates only the views those bits
 * cover. Until setViewModel is called, the null model gives a visible list, a hidden exception
 * view and a null exception type.
 */
package com.cytevan.health.databinding;

import android.arch.lifecycle.LifecycleOwner;
import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ObservableField;
import android.databinding.ViewDataBinding;
import android.support.v7.widget.RecyclerView;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.cytevan.health.R;
import com.cytevan.health.base.binding2.ExceptionTitleBinding;
import com.cytevan.health.mine.collections.PersonalCollectionsFragment;
import com.cytevan.health.mine.collections.PersonalCollectionsViewModel;

public class PersonalCollectionsFragmentBinding extends ViewDataBinding {
    /**
     * Root slot 0 includes exception_layout, whose binding fills slot 2 of the three-slot bindings
     * array; sViewsWithIds is null, so no slot is looked up by id.
     */
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    public final ExceptionTitleBinding personalCollectionsException;
    public final RecyclerView personalCollectionsRecycler;
    private final FrameLayout mboundView0;
    private PersonalCollectionsViewModel mViewModel;
    private PersonalCollectionsFragment mView;
    /**
     * Bits: 0x1 emptyState changed, 0x2 included binding changed, 0x4 view model replaced or fully
     * changed, 0x10 view model property 8 changed, 0x20 full invalidation. The -1 start value is
     * replaced by 0x20 when the constructor calls invalidateAll.
     */
    private long mDirtyFlags = -1L;

    static {
        sIncludes = new ViewDataBinding.IncludedLayouts(3);
        sIncludes.setIncludes(0, new String[]{"exception_layout"}, new int[]{2}, new int[]{R.layout.exception_layout});
        sViewsWithIds = null;
    }

    public PersonalCollectionsFragmentBinding(DataBindingComponent bindingComponent, View root) {
        // The 3 is the number of observable slots: 0 for emptyState, 1 for the included binding
        // and 2 for the view model, matching the cases in onFieldChange.
        super(bindingComponent, root, 3);
        Object[] bindings = mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds);
        this.mboundView0 = ((FrameLayout) bindings[0]);
        this.mboundView0.setTag(null);
        this.personalCollectionsException = ((ExceptionTitleBinding) bindings[2]);
        setContainedBinding(this.personalCollectionsException);
        this.personalCollectionsRecycler = ((RecyclerView) bindings[1]);
        this.personalCollectionsRecycler.setTag(null);
        setRootTag(root);

        // Comes last because it schedules the first pass, which reads every view field assigned
        // above.
        invalidateAll();
    }

    private boolean onChangeViewModelExceptionType(ObservableField<Integer> observableField, int fieldId) {
        // Field id 0 means the whole observable changed; any other id returns false, so no rebind
        // is scheduled.
        if (fieldId == 0) {
            synchronized (this) {
                this.mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangePersonalCollectionsException(ExceptionTitleBinding viewModel, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                this.mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeViewModel(PersonalCollectionsViewModel viewModel, int fieldId) {
        // Id 0 sets 0x4, which rereads both emptyState and isEmpty; property 8 sets only 0x10,
        // which under the masks in executeBindings refreshes visibility but not the exception
        // type.
        if (fieldId == 0) {
            synchronized (this) {
                this.mDirtyFlags |= 0x4L;
            }
            return true;
        } else if (fieldId == 8) {
            synchronized (this) {
                this.mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            this.mDirtyFlags = 0x20L;
        }
        this.personalCollectionsException.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.mDirtyFlags != 0) {
                return true;
            }
        }
        if (this.personalCollectionsException.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Ids 29 and 30 route to setView and setViewModel; any other id returns false, telling the
        // caller this layout does not use that variable.
        switch (variableId) {
            case 29:
                setView((PersonalCollectionsFragment) variable);
                return true;
            case 30:
                setViewModel((PersonalCollectionsViewModel) variable);
                return true;
        }
        return false;
    }

    /**
     * Sets no dirty bit and requests no rebind, since no expression in executeBindings reads
     * mView.
     */
    public void setView(PersonalCollectionsFragment View) {
        this.mView = View;
    }

    public PersonalCollectionsFragment getView() {
        return this.mView;
    }

    public void setViewModel(PersonalCollectionsViewModel ViewModel) {
        // Moves the slot 2 listener from the old model to this one, or only drops it when the
        // argument is null, so later notices from this model reach onChangeViewModel.
        updateRegistration(2, ViewModel);
        this.mViewModel = ViewModel;
        synchronized (this) {
            this.mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(30);
        super.requestRebind();
    }

    public PersonalCollectionsViewModel getViewModel() {
        return this.mViewModel;
    }

    @Override
    public void setLifecycleOwner(LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        this.personalCollectionsException.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                return onChangeViewModelExceptionType((ObservableField<Integer>) object, fieldId);
            case 1:
                return onChangePersonalCollectionsException((ExceptionTitleBinding) object, fieldId);
            case 2:
                return onChangeViewModel((PersonalCollectionsViewModel) object, fieldId);
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        Integer exceptionTypeGet = null;
        boolean isEmpty = false;
        int personalCollectionsExceptionViewVISIBLERecylerViewGONE = 0;
        int personalCollectionsRecyclerVisibility = 0;

        synchronized (this) {
            // Reads and clears the flags in one locked step, so a change that arrives during this
            // pass sets fresh bits and schedules another pass instead of being lost.
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0;
        }
        PersonalCollectionsViewModel viewModel = mViewModel;

        // Example: a property 8 notice leaves 0x10. 0x10 & 0x25 is 0, so emptyState is not read,
        // but 0x10 & 0x34 is nonzero, so isEmpty and both visibilities are recomputed.
        if ((dirtyFlags & 0x35) != 0) {
            if ((dirtyFlags & 0x25) != 0) {
                ObservableField<Integer> exceptionType = null;
                if (viewModel != null) {
                    exceptionType = viewModel.emptyState;
                }
                // Re-registering slot 0 on each recompute points the listener at the current
                // model's emptyState, or drops it when there is none, so later changes to that
                // field set 0x1.
                updateRegistration(0, exceptionType);
                if (exceptionType != null) {
                    exceptionTypeGet = exceptionType.get();
                }
            }

            if ((dirtyFlags & 0x34) != 0) {
                if (viewModel != null) {
                    // With no model isEmpty stays false, which shows the list and hides the
                    // exception view.
                    isEmpty = viewModel.isEmpty();
                }
                if ((dirtyFlags & 0x34) != 0) {
                    if (isEmpty) {
                        dirtyFlags |= 0x80;
                        dirtyFlags |= 0x200;
                    } else {
                        dirtyFlags |= 0x40;
                        dirtyFlags |= 0x100;
                    }
                }
                // The two visibilities are always opposite: empty shows the exception root and
                // hides the list, otherwise the reverse.
                personalCollectionsExceptionViewVISIBLERecylerViewGONE = isEmpty ? View.VISIBLE : View.GONE;
                personalCollectionsRecyclerVisibility = isEmpty ? View.GONE : View.VISIBLE;
            }
        }
        if ((dirtyFlags & 0x34) != 0) {
            this.personalCollectionsException.getRoot().setVisibility(personalCollectionsExceptionViewVISIBLERecylerViewGONE);
            this.personalCollectionsRecycler.setVisibility(personalCollectionsRecyclerVisibility);
        }
        if ((dirtyFlags & 0x25) != 0) {
            // Receives null when the model or its emptyState is null.
            this.personalCollectionsException.setExceptionType(exceptionTypeGet);
        }
        // Runs on every pass, whatever bits are set, so the included binding applies its own
        // pending changes during this pass.
        executeBindingsOn(this.personalCollectionsException);
    }

    /**
     * Overloads without a component use the default one; the overloads without a parent inflate
     * detached and then go through bind.
     */
    public static PersonalCollectionsFragmentBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    public static PersonalCollectionsFragmentBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, DataBindingComponent bindingComponent) {
        return (PersonalCollectionsFragmentBinding) DataBindingUtil.<PersonalCollectionsFragmentBinding>inflate(inflater, R.layout.personal_collections_fragment, root, attachToRoot, bindingComponent);
    }

    public static PersonalCollectionsFragmentBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    public static PersonalCollectionsFragmentBinding inflate(LayoutInflater inflater, DataBindingComponent bindingComponent) {
        return bind(inflater.inflate(R.layout.personal_collections_fragment, null, false), bindingComponent);
    }

    public static PersonalCollectionsFragmentBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    public static PersonalCollectionsFragmentBinding bind(View view, DataBindingComponent bindingComponent) {
        // The root must carry this layout's tag from inflation; any other view, including an
        // untagged one, throws instead of being bound.
        if (!"layout/personal_collections_fragment_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new PersonalCollectionsFragmentBinding(bindingComponent, view);
    }
}
