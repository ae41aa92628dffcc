/*
 * Binds the personal discount layout, a linear root holding an included exception view and a
 * SmartRefreshLayout with header, list and footer, to a discount view model. The model's isEmpty
 * result decides whether the exception view or the whole refresh layout is visible. Its loadState
 * integer is passed to the exception view as its type. Notices from the model, from loadState and
 * from the included binding set bits in mDirtyFlags, and executeBindings then clears them and
 * updates only the views those bits cover. Header, list and footer are exposed as fields but never
 * updated here.
 */
package com.cytevan.health.databinding;

import android.arch.lifecycle.LifecycleOwner;
import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ObservableInt;
import android.databinding.ViewDataBinding;
import android.support.v7.widget.RecyclerView;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import com.cytevan.health.R;
import com.cytevan.health.base.binding2.ExceptionTitleBinding;
import com.cytevan.health.base.widget.TClassicsFooter;
import com.cytevan.health.base.widget.TClassicsHeader;
import com.cytevan.health.personalprize.discount.PersonalDiscountFragment;
import com.cytevan.health.personalprize.discount.PersonalDiscountViewModel;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class PersonalDiscountFragmentBinding extends ViewDataBinding {
    /**
     * Six view slots: 0 the root, 1 the refresh layout, 2 the included exception binding, and 3 to
     * 5 the header, list and footer, which are found by their ids.
     */
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    private final LinearLayout mboundView0;
    public final ExceptionTitleBinding personalDiscountException;
    public final RecyclerView personalDiscountRecyclerView;
    public final TClassicsFooter refreshFooter;
    public final TClassicsHeader refreshHeader;
    public final SmartRefreshLayout rootRefreshLayout;
    private PersonalDiscountViewModel mViewModel;
    private PersonalDiscountFragment mView;
    /**
     * Bits: 0x1 loadState changed, 0x2 included binding changed, 0x4 view model replaced or fully
     * changed, 0x10 view model property 7 changed, 0x20 full invalidation. The constructor's
     * invalidateAll replaces the -1 start value with 0x20.
     */
    private long mDirtyFlags = -1L;

    static {
        sIncludes = new ViewDataBinding.IncludedLayouts(6);
        sIncludes.setIncludes(0, new String[]{"exception_layout"}, new int[]{2}, new int[]{R.layout.exception_layout});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.refresh_header, 3);
        sViewsWithIds.put(R.id.personal_discount_recycler_view, 4);
        sViewsWithIds.put(R.id.refresh_footer, 5);
    }

    public PersonalDiscountFragmentBinding(DataBindingComponent bindingComponent, View root) {
        // Three observable slots, separate from the six view slots: 0 loadState, 1 the included
        // binding, 2 the view model.
        super(bindingComponent, root, 3);
        Object[] bindings = mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds);
        this.mboundView0 = ((LinearLayout) bindings[0]);
        this.mboundView0.setTag(null);
        this.personalDiscountException = ((ExceptionTitleBinding) bindings[2]);
        setContainedBinding(this.personalDiscountException);
        this.personalDiscountRecyclerView = ((RecyclerView) bindings[4]);
        this.refreshFooter = ((TClassicsFooter) bindings[5]);
        this.refreshHeader = ((TClassicsHeader) bindings[3]);
        this.rootRefreshLayout = ((SmartRefreshLayout) bindings[1]);
        this.rootRefreshLayout.setTag(null);
        setRootTag(root);

        invalidateAll();
    }

    private boolean onChangeViewModelExceptionDiscountField(ObservableInt observableInt, int fieldId) {
        // Only id 0, a whole-field change, sets 0x1, which makes the next pass reread loadState.
        if (fieldId == 0) {
            synchronized (this) {
                this.mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangePersonalDiscountException(ExceptionTitleBinding viewModel, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                this.mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeViewModel(PersonalDiscountViewModel viewModel, int fieldId) {
        // Id 0 sets 0x4, which rereads loadState and isEmpty; property 7 sets 0x10, which
        // refreshes visibility only.
        if (fieldId == 0) {
            synchronized (this) {
                this.mDirtyFlags |= 0x4L;
            }
            return true;
        } else if (fieldId == 7) {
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
        this.personalDiscountException.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.mDirtyFlags != 0) {
                return true;
            }
        }
        if (this.personalDiscountException.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        switch (variableId) {
            case 29:
                setView((PersonalDiscountFragment) variable);
                return true;
            case 30:
                setViewModel((PersonalDiscountViewModel) variable);
                return true;
        }
        return false;
    }

    /**
     * Stores the fragment only: no bit is set, because executeBindings never reads mView.
     */
    public void setView(PersonalDiscountFragment View) {
        this.mView = View;
    }

    public PersonalDiscountFragment getView() {
        return this.mView;
    }

    public void setViewModel(PersonalDiscountViewModel ViewModel) {
        // Slot 2 now listens to the new model, or to nothing when it is null. Bit 0x4 makes the
        // next pass reread loadState and isEmpty, and notifyPropertyChanged(30) tells this
        // binding's observers that the variable changed.
        updateRegistration(2, ViewModel);
        this.mViewModel = ViewModel;
        synchronized (this) {
            this.mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(30);
        super.requestRebind();
    }

    public PersonalDiscountViewModel getViewModel() {
        return this.mViewModel;
    }

    @Override
    public void setLifecycleOwner(LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        this.personalDiscountException.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                return onChangeViewModelExceptionDiscountField((ObservableInt) object, fieldId);
            case 1:
                return onChangePersonalDiscountException((ExceptionTitleBinding) object, fieldId);
            case 2:
                return onChangeViewModel((PersonalDiscountViewModel) object, fieldId);
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        int exceptionDiscountField = 0;
        int discountRootRefreshLayoutViewVISIBLERefreshLayoutGONE = 0;
        int viewModelIsEmptyViewVISIBLERefreshLayoutGONE = 0;
        boolean isEmpty = false;

        synchronized (this) {
            // Taking and clearing the bits under the lock means changes that land mid-pass set new
            // bits for the next pass.
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0;
        }
        PersonalDiscountViewModel viewModel = this.mViewModel;

        // Example: a loadState change leaves 0x1. 0x1 & 0x25 is nonzero, so loadState is read, but
        // 0x1 & 0x34 is 0, so both visibilities stay as they are.
        if ((dirtyFlags & 0x35) != 0) {
            if ((dirtyFlags & 0x25) != 0) {
                ObservableInt discountField = null;
                if (viewModel != null) {
                    discountField = viewModel.loadState;
                }
                // Re-registering slot 0 follows the current model's loadState, so its later
                // changes set 0x1; a null argument only removes the old listener.
                updateRegistration(0, discountField);
                if (discountField != null) {
                    // Without a model or field the type stays 0, not null, because ObservableInt
                    // holds a primitive.
                    exceptionDiscountField = discountField.get();
                }
            }

            if ((dirtyFlags & 0x34) != 0) {
                if (viewModel != null) {
                    // A null model keeps isEmpty false, leaving the refresh layout visible and the
                    // exception view gone.
                    isEmpty = viewModel.isEmpty();
                }
                if ((dirtyFlags & 0x34) != 0) {
                    if (isEmpty) {
                        dirtyFlags |= 0x80L;
                        dirtyFlags |= 0x200L;
                    } else {
                        dirtyFlags |= 0x40L;
                        dirtyFlags |= 0x100L;
                    }
                }
                // discountRootRefreshLayoutViewVISIBLERefreshLayoutGONE goes to the exception root
                // and viewModelIsEmptyViewVISIBLERefreshLayoutGONE to the refresh layout; the two
                // are always opposite.
                discountRootRefreshLayoutViewVISIBLERefreshLayoutGONE = isEmpty ? View.VISIBLE : View.GONE;
                viewModelIsEmptyViewVISIBLERefreshLayoutGONE = isEmpty ? View.GONE : View.VISIBLE;
            }
        }
        if ((dirtyFlags & 0x34) != 0) {
            this.personalDiscountException.getRoot().setVisibility(discountRootRefreshLayoutViewVISIBLERefreshLayoutGONE);
            // Hiding the refresh layout also hides the header, list and footer inside it.
            this.rootRefreshLayout.setVisibility(viewModelIsEmptyViewVISIBLERefreshLayoutGONE);
        }
        if ((dirtyFlags & 0x25) != 0) {
            this.personalDiscountException.setExceptionType(exceptionDiscountField);
        }
        // Runs on every pass so the included binding flushes its own pending changes here.
        executeBindingsOn(this.personalDiscountException);
    }

    /**
     * Default-component overloads delegate to the ones taking a component; the parentless form
     * inflates detached and checks the tag in bind.
     */
    public static PersonalDiscountFragmentBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    public static PersonalDiscountFragmentBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, DataBindingComponent bindingComponent) {
        return (PersonalDiscountFragmentBinding) DataBindingUtil.<PersonalDiscountFragmentBinding>inflate(inflater, R.layout.personal_discount_fragment, root, attachToRoot, bindingComponent);
    }

    public static PersonalDiscountFragmentBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    public static PersonalDiscountFragmentBinding inflate(LayoutInflater inflater, DataBindingComponent bindingComponent) {
        return bind(inflater.inflate(R.layout.personal_discount_fragment, null, false), bindingComponent);
    }

    public static PersonalDiscountFragmentBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    public static PersonalDiscountFragmentBinding bind(View view, DataBindingComponent bindingComponent) {
        // Only a root tagged for this layout is accepted; any other view throws before a binding
        // is built.
        if (!"layout/personal_discount_fragment_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new PersonalDiscountFragmentBinding(bindingComponent, view);
    }
}
