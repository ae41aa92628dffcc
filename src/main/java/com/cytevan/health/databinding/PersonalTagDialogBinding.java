/*
 * Binds the personal_tag_dialog layout, a FrameLayout root holding two included layouts, and
 * passes one presenter down to both included bindings. setViewModel or setVariable stores the
 * presenter, sets a dirty bit and asks for a rebind. executeBindings later clears the bits, hands
 * the presenter to each included binding when that bit or the full-refresh bit is set, and then
 * runs the included bindings. mDirtyFlags is the state these paths share, always changed under the
 * binding's own lock. Instances come from the static inflate and bind methods, which pass the root
 * view to the constructor.
 */
package com.cytevan.health.databinding;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

public class PersonalTagDialogBinding extends android.databinding.ViewDataBinding  {

    @Nullable
    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Three bound views: index 0 is the root, which receives the includes; the select layout's
        // binding lands at index 1 and the open layout's at index 2, which is where the
        // constructor reads them back.
        sIncludes = new android.databinding.ViewDataBinding.IncludedLayouts(3);
        sIncludes.setIncludes(0,
            new String[] {"personal_select_tag_dialog", "personal_open_tag_dialog"},
            new int[] {1, 2},
            new int[] {com.cytevan.health.R.layout.personal_select_tag_dialog,
                com.cytevan.health.R.layout.personal_open_tag_dialog});
        sViewsWithIds = null;
    }
    // views
    @NonNull
    public final com.cytevan.health.databinding.PersonalOpenTagDialogBinding personalOpenTagLayout;
    @NonNull
    public final com.cytevan.health.databinding.PersonalSelectTagDialogBinding personalSelectTagLayout;
    @NonNull
    public final FrameLayout personalTagLayout;
    // variables
    @Nullable
    private com.cytevan.health.ad.PersonalTagDialog mView;
    @Nullable
    private com.cytevan.health.ad.PersonalTagPresenter mViewModel;

    /**
     * Dirty bits: 0x1 select layout changed, 0x2 open layout changed, 0x4 presenter replaced or
     * changed, 0x10 full refresh. Starting at -1 sets every bit until invalidateAll in the
     * constructor replaces it with 0x10.
     */
    private long mDirtyFlags = -1;

    public PersonalTagDialogBinding(@Nullable android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 3 is the number of observed slots, local field ids 0 to 2, which onFieldChange
        // dispatches on.
        super(bindingComponent, root, 3);
        final Object[] bindings = mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds);
        this.personalOpenTagLayout = (com.cytevan.health.databinding.PersonalOpenTagDialogBinding) bindings[2];
        setContainedBinding(this.personalOpenTagLayout);
        this.personalSelectTagLayout = (com.cytevan.health.databinding.PersonalSelectTagDialogBinding) bindings[1];
        setContainedBinding(this.personalSelectTagLayout);
        this.personalTagLayout = (FrameLayout) bindings[0];
        this.personalTagLayout.setTag(null);
        setRootTag(root);
        // Sets 0x10 so the first executeBindings passes the presenter to both included layouts
        // even when none was set, in which case they receive null.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs, because 0x10 alone passes the only mask executeBindings
                // tests.
                mDirtyFlags = 0x10L;
        }
        // The included bindings are reset too, so that a full refresh also reaches their own
        // views.
        personalSelectTagLayout.invalidateAll();
        personalOpenTagLayout.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any bit counts, including 0x1 and 0x2, which executeBindings never tests; they still
            // make this binding report pending work.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (personalSelectTagLayout.hasPendingBindings()) {
            return true;
        }
        if (personalOpenTagLayout.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // 29 is the id used for the view variable and 30 for viewModel; any other id returns false
        // so the caller can tell the variable was not taken.
        if (29 == variableId) {
            setView((com.cytevan.health.ad.PersonalTagDialog) variable);
        }
        else if (30 == variableId) {
            setViewModel((com.cytevan.health.ad.PersonalTagPresenter) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Only stores the dialog: no dirty bit or rebind follows, and executeBindings never reads it.
     */
    public void setView(@Nullable com.cytevan.health.ad.PersonalTagDialog View) {
        this.mView = View;
    }
    @Nullable
    public com.cytevan.health.ad.PersonalTagDialog getView() {
        return mView;
    }

    public void setViewModel(@Nullable com.cytevan.health.ad.PersonalTagPresenter ViewModel) {
        // Slot 2 observes the new presenter so its changes reach onChangeViewModel; passing null
        // drops observation of the old one.
        updateRegistration(2, ViewModel);
        this.mViewModel = ViewModel;
        synchronized(this) {
            // Marks 0x4 so the next executeBindings hands this presenter to both included
            // bindings.
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(30);
        super.requestRebind();
    }
    @Nullable
    public com.cytevan.health.ad.PersonalTagPresenter getViewModel() {
        return mViewModel;
    }

    @Override
    public void setLifecycleOwner(@Nullable android.arch.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        personalSelectTagLayout.setLifecycleOwner(lifecycleOwner);
        personalOpenTagLayout.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Slots 0 and 1 are the included bindings and slot 2 is the presenter. Each handler sets a
        // bit only for fieldId 0, a change of the whole object, and returns true to ask for a
        // rebind; unknown slots return false.
        switch (localFieldId) {
            case 0 :
                return onChangePersonalSelectTagLayout((com.cytevan.health.databinding.PersonalSelectTagDialogBinding) object, fieldId);
            case 1 :
                return onChangePersonalOpenTagLayout((com.cytevan.health.databinding.PersonalOpenTagDialogBinding) object, fieldId);
            case 2 :
                return onChangeViewModel((com.cytevan.health.ad.PersonalTagPresenter) object, fieldId);
        }
        return false;
    }
    private boolean onChangePersonalSelectTagLayout(com.cytevan.health.databinding.PersonalSelectTagDialogBinding PersonalSelectTagLayout, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                        mDirtyFlags |= 0x1L;
                }
                return true;
            }
        }
        return false;
    }
    private boolean onChangePersonalOpenTagLayout(com.cytevan.health.databinding.PersonalOpenTagDialogBinding PersonalOpenTagLayout, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                        mDirtyFlags |= 0x2L;
                }
                return true;
            }
        }
        return false;
    }
    private boolean onChangeViewModel(com.cytevan.health.ad.PersonalTagPresenter ViewModel, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                        mDirtyFlags |= 0x4L;
                }
                return true;
            }
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Copies and clears the flags under the lock, so a change arriving during the pass
            // sets fresh bits for the next pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.cytevan.health.ad.PersonalTagPresenter viewModel = mViewModel;
        // 0x14 is 0x4 | 0x10, meaning a replaced or changed presenter or a full refresh. Example:
        // after setViewModel alone, dirtyFlags is 0x4, and 0x4 & 0x14 = 0x4, so both children get
        // it. After only a select-layout change (0x1), the test fails and just the children run.
        if ((dirtyFlags & 0x14L) != 0) {

            personalOpenTagLayout.setViewModel(viewModel);
            personalSelectTagLayout.setViewModel(viewModel);
        }
        // The children run after they have received the presenter, so they bind with the new
        // value.
        executeBindingsOn(personalSelectTagLayout);
        executeBindingsOn(personalOpenTagLayout);
    }

    public static PersonalTagDialogBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static PersonalTagDialogBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        return android.databinding.DataBindingUtil.<PersonalTagDialogBinding>inflate(inflater, com.cytevan.health.R.layout.personal_tag_dialog, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static PersonalTagDialogBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static PersonalTagDialogBinding inflate(@NonNull LayoutInflater inflater, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        return bind(inflater.inflate(com.cytevan.health.R.layout.personal_tag_dialog, null, false), bindingComponent);
    }
    @NonNull
    public static PersonalTagDialogBinding bind(@NonNull View view) {
        return bind(view, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static PersonalTagDialogBinding bind(@NonNull View view, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        // The root must carry the tag for variant 0 of this layout; any other view, including one
        // with no tag, throws.
        if (!"layout/personal_tag_dialog_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new PersonalTagDialogBinding(bindingComponent, view);
    }
}
