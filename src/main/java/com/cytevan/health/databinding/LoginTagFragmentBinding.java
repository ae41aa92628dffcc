/*
 * Binds the login tag-selection screen to a LoginTagViewModel: it observes the model, its tag list
 * and its load-state integer, and owns the binding of an included exception layout. Changes set
 * bits in mDirtyFlags and request a rebind. executeBindings clears those bits and, mask by mask,
 * fills the tag flex layout through LoginTagBindings and passes the load state to the included
 * binding. It then shows either the exception view or the tag content, depending on whether the
 * tags are empty. A click on the text view calls saveSelectedTags, and invalidation, pending
 * checks, lifecycle owner and execution all reach the included binding.
 */
package com.cytevan.health.databinding;

import android.arch.lifecycle.LifecycleOwner;
import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ObservableInt;
import android.databinding.ObservableList;
import android.databinding.ViewDataBinding;
import android.databinding.generated.callback.OnClickListener;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import com.cytevan.health.R;
import com.cytevan.health.base.binding2.ExceptionTitleBinding;
import com.cytevan.health.login.tag.LoginTagBindings;
import com.cytevan.health.login.tag.LoginTagFragment;
import com.cytevan.health.login.tag.LoginTagViewModel;
import com.cytevan.health.tealibrary.data.TeaItemModel;
import com.google.android.flexbox.FlexboxLayout;

public class LoginTagFragmentBinding extends ViewDataBinding implements OnClickListener.Listener {
    private static final SparseIntArray sViewsWithIds = null;
    /**
     * Six binding positions, matching the count passed to mapBindings.
     */
    private static final ViewDataBinding.IncludedLayouts sIncludes = new ViewDataBinding.IncludedLayouts(6);

    static {
        // The view at index 1, the FrameLayout, contains an exception_layout include. Its binding
        // is placed at bindings[5].
        sIncludes.setIncludes(1
                , new String[]{"exception_layout"},
                new int[]{5},
                new int[]{R.layout.exception_layout});
    }

    public final ExceptionTitleBinding healthyArticleException;
    private LoginTagFragment mView;
    private LoginTagViewModel mViewModel;
    private final ScrollView mboundView0;
    private final FrameLayout mboundView1;
    private final LinearLayout mboundView2;
    private final FlexboxLayout mboundView3;
    private final TextView mboundView4;
    private final android.view.View.OnClickListener onClickCallback;
    /**
     * Pending-change bits: 0x1 the tag list, 0x2 the load state, 0x4 the included binding, 0x8 the
     * view model, 0x20 view-model field 8, 0x40 a full refresh.
     */
    private long mDirtyFlags = -1;

    public LoginTagFragmentBinding(DataBindingComponent bindingComponent, View root) {
        // Four observable slots are reserved: 0 the tag list, 1 the load-state ObservableInt, 2
        // the included binding, 3 the view model. They match the onFieldChange cases.
        super(bindingComponent, root, 4);
        final Object[] bindings = ViewDataBinding.mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds);
        this.healthyArticleException = (ExceptionTitleBinding) bindings[5];
        // Registers the included binding as a child of this one, so the two bindings stay linked.
        setContainedBinding(this.healthyArticleException);
        this.mboundView0 = (ScrollView) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (FrameLayout) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (LinearLayout) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (FlexboxLayout) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView4 = (TextView) bindings[4];
        this.mboundView4.setTag(null);
        setRootTag(root);
        // listeners
        onClickCallback = new OnClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 0x40 lies in every mask (0x49, 0x4a, 0x68), so the next pass recomputes all views.
            // The child is invalidated as well, so it redraws too.
            this.mDirtyFlags = 0x40L;
        }
        this.healthyArticleException.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Pending bindings in the included layout count as pending here, even when this binding
        // has no bits set.
        if (healthyArticleException.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        // Ids 29 and 30 route to setView and setViewModel. Other ids return false.
        if (29 == variableId) {
            setView((LoginTagFragment) variable);
        } else if (30 == variableId) {
            setViewModel((LoginTagViewModel) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    /**
     * Only stores the fragment. No dirty bit is set and executeBindings never reads it.
     */
    public void setView(LoginTagFragment View) {
        this.mView = View;
    }

    public LoginTagFragment getView() {
        return mView;
    }

    public void setViewModel(LoginTagViewModel ViewModel) {
        // Moves the slot-3 listener to the new model. Bit 0x8 lies in all three masks, so the tag
        // list, load state and visibility are all re-read from it.
        updateRegistration(3, ViewModel);
        this.mViewModel = ViewModel;
        synchronized (this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(30);
        super.requestRebind();
    }

    public LoginTagViewModel getViewModel() {
        return mViewModel;
    }

    @Override
    public void setLifecycleOwner(LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // The included binding receives the same lifecycle owner as this one.
        healthyArticleException.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot index. Returning true asks the base class for a rebind.
        switch (localFieldId) {
            case 0:
                return onChangeViewModelTagList((ObservableList<TeaItemModel>) object, fieldId);
            case 1:
                return onChangeViewModelExceptionType((ObservableInt) object, fieldId);
            case 2:
                return onChangeHealthyArticleException((ExceptionTitleBinding) object, fieldId);
            case 3:
                return onChangeViewModel((LoginTagViewModel) object, fieldId);
        }
        return false;
    }

    private boolean onChangeViewModelTagList(ObservableList<TeaItemModel> ViewModelTagList, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeViewModelExceptionType(ObservableInt ViewModelExceptionType, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeHealthyArticleException(ExceptionTitleBinding HealthyArticleException, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeViewModel(LoginTagViewModel ViewModel, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x8L;
            }
            return true;
        }
        // Field 8 sets 0x20, which appears only in the 0x68 mask. Only the empty-state visibility
        // is recomputed; the tag list and load state are untouched.
        if (fieldId == 8) {
            synchronized (this) {
                mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        ObservableList<TeaItemModel> viewModelTagList = null;
        int viewModelTagsEmptyViewVISIBLEViewGONE = 0;
        ObservableInt viewModelExceptionType = null;
        int viewModelExceptionTypeInt0 = 0;
        int viewModelTagsEmptyViewM8 = 0;
        synchronized (this) {
            // Snapshot and clear under the lock. Bits set by later callbacks trigger another pass
            // rather than being dropped.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.cytevan.health.login.tag.LoginTagViewModel viewModel = mViewModel;
        boolean viewModelTagsEmpty = false;
        if ((dirtyFlags & 0x6bL) != 0) {

            if ((dirtyFlags & 0x49L) != 0) {

                if (viewModel != null) {
                    // read viewModel.tags
                    viewModelTagList = viewModel.tags;
                }
                // Re-registers slot 0 with whatever list the model now holds, or null. A replaced
                // list object is then observed instead of the old one.
                updateRegistration(0, viewModelTagList);
            }

            if ((dirtyFlags & 0x4aL) != 0) {

                if (viewModel != null) {
                    // read viewModel.loadState
                    viewModelExceptionType = viewModel.loadState;
                }
                // Slot 1 follows the current loadState object, so later set() calls on it raise
                // bit 0x2.
                updateRegistration(1, viewModelExceptionType);


                // With no model or no loadState, the exception type passed on stays 0.
                if (viewModelExceptionType != null) {
                    // read viewModel.loadState.get()
                    viewModelExceptionTypeInt0 = viewModelExceptionType.get();
                }
            }

            if ((dirtyFlags & 0x68L) != 0) {

                // A null model leaves tagsEmpty false. The exception view is then GONE and the tag
                // content VISIBLE.
                if (viewModel != null) {
                    // read viewModel.tagsEmpty
                    viewModelTagsEmpty = viewModel.isTagsEmpty();
                }
                if ((dirtyFlags & 0x68L) != 0) {
                    if (viewModelTagsEmpty) {
                        dirtyFlags |= 0x100L;
                        dirtyFlags |= 0x400L;
                    } else {
                        dirtyFlags |= 0x80L;
                        dirtyFlags |= 0x200L;
                    }
                }

                // read viewModel.tagsEmpty ? View.VISIBLE : View.GONE
                viewModelTagsEmptyViewVISIBLEViewGONE = ((viewModelTagsEmpty) ? (View.VISIBLE) : (View.GONE));
                // read viewModel.tagsEmpty ? View.GONE : View.VISIBLE
                viewModelTagsEmptyViewM8 = ((viewModelTagsEmpty) ? (View.GONE) : (View.VISIBLE));
            }
        }
        if ((dirtyFlags & 0x40L) != 0) {

            this.mboundView4.setOnClickListener(onClickCallback);
        }
        // The two visibilities are opposites. For example, empty tags give VISIBLE for the
        // exception root and GONE for mboundView2.
        if ((dirtyFlags & 0x68L) != 0) {

            this.healthyArticleException.getRoot().setVisibility(viewModelTagsEmptyViewVISIBLEViewGONE);
            this.mboundView2.setVisibility(viewModelTagsEmptyViewM8);
        }
        if ((dirtyFlags & 0x4aL) != 0) {

            // Only passes the value to the included binding; it is applied when that binding
            // executes.
            this.healthyArticleException.setExceptionType(viewModelExceptionTypeInt0);
        }
        if ((dirtyFlags & 0x49L) != 0) {

            // viewModelTagList may be null when there is no view model.
            LoginTagBindings.bindTags(this.mboundView3, viewModelTagList);
        }
        // Runs after the exception type and visibility have been pushed, so the included binding
        // applies the new value in this same pass.
        executeBindingsOn(healthyArticleException);
    }

    @Override
    public final void _internalCallbackOnClick(int sourceId, View callbackArg_0) {
        // localize variables for thread safety
        com.cytevan.health.login.tag.LoginTagViewModel viewModel = mViewModel;
        boolean viewModelJavaLangObjectNull = false;

        // Clicks do nothing until a view model is set.
        viewModelJavaLangObjectNull = (viewModel) != (null);
        if (viewModelJavaLangObjectNull) {

            viewModel.saveSelectedTags();
        }
    }

    public static LoginTagFragmentBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    public static LoginTagFragmentBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, DataBindingComponent bindingComponent) {
        return (LoginTagFragmentBinding) DataBindingUtil.<LoginTagFragmentBinding>inflate(inflater, R.layout.login_tag_fragment, root, attachToRoot, bindingComponent);
    }

    public static LoginTagFragmentBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    public static LoginTagFragmentBinding inflate(LayoutInflater inflater, DataBindingComponent bindingComponent) {
        return bind(inflater.inflate(R.layout.login_tag_fragment, null, false), bindingComponent);
    }

    public static LoginTagFragmentBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    public static LoginTagFragmentBinding bind(View view, DataBindingComponent bindingComponent) {
        // Refuses any root whose tag is not this layout's tag.
        if (!"layout/login_tag_fragment_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new LoginTagFragmentBinding(bindingComponent, view);
    }
}
