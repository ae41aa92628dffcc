/*
 * Connects the special tag screen's views to a SpecialTagViewModel. Observable fields and the view
 * model itself are registered in numbered slots. Each change ORs a bit into mDirtyFlags and asks
 * for a rebind. executeBindings then takes and clears those bits under the lock and updates only
 * the views they touch. Whether the options list is empty decides which rows and the included
 * error layout are visible, the taste flag picks the title string, loadError feeds the error
 * layout, and the options list goes to SpecialTagBindings.bindOptions for the RecyclerView. Clicks
 * on the submit button and the bottom frame go through _internalCallbackOnClick to the view model.
 */
package com.cytevan.health.databinding;

import com.cytevan.health.R;
import com.cytevan.health.personalization.SpecialTagFragment;
import com.cytevan.health.personalization.SpecialTagViewModel;

/**
 * Binds special_tag_fragment to a SpecialTagViewModel. Dirty bits: 0x1 loadError, 0x2
 * isTasteType, 0x4 the included exception layout, 0x8 the view model reference, 0x10
 * options, 0x40 view model property 8, 0x80 full rebind. Bits from 0x100 up are set only on
 * the local copy inside executeBindings.
 */
public class SpecialTagFragmentBinding extends android.databinding.ViewDataBinding implements android.databinding.generated.callback.OnClickListener.Listener {

    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    private static final android.util.SparseIntArray sViewsWithIds;

    static {
        // Sized for the 10 view slots. Slot 0 (the root) includes exception_layout, and its
        // binding lands in slot 8.
        sIncludes = new android.databinding.ViewDataBinding.IncludedLayouts(10);
        sIncludes.setIncludes(0, 
            new String[] {"exception_layout"},
            new int[] {8},
            new int[] {R.layout.exception_layout});
        sViewsWithIds = new android.util.SparseIntArray();
        // The round bottom layout has an id but no expression. It maps to slot 9, which is why the
        // constructor never clears its tag.
        sViewsWithIds.put(R.id.special_tag_bottom_layout_round, 9);
    }

    public final com.cytevan.health.base.binding2.ExceptionTitleBinding specialLoadException;
    public final android.widget.FrameLayout specialTagBottomLayoutRect;
    public final android.widget.LinearLayout specialTagBottomLayoutRound;
    public final android.widget.ImageView specialTagBottomSubmitBtn;
    public final android.support.v7.widget.RecyclerView specialTagRecycler;
    public final android.widget.TextView specialTagTitle;

    /**
     * Starts with every bit set. The constructor's invalidateAll then replaces this with the
     * single full-rebind bit.
     */
    private long mDirtyFlags = -1;

    private final android.widget.RelativeLayout mboundView0;
    private final android.widget.LinearLayout mboundView1;
    private final android.widget.LinearLayout mboundView2;
    private final android.widget.LinearLayout mboundView5;
    // variables
                private SpecialTagFragment mView;
                private SpecialTagViewModel mViewModel;

    private final android.view.View.OnClickListener mCallback84;
    private final android.view.View.OnClickListener mCallback85;

    public SpecialTagFragmentBinding(android.databinding.DataBindingComponent bindingComponent, android.view.View root) {
        // 5 is the number of observable slots, matching cases 0 to 4 in onFieldChange.
        super(bindingComponent, root, 5);
        // Returns an array indexed by slot number. Each cast below must match the view type at
        // that slot in the layout, or it throws ClassCastException.
        final Object[] bindings = mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds);
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        // Clears the tag that was used to find this view during mapping, so it does not stay on
        // the view after binding.
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.LinearLayout) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (android.widget.LinearLayout) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView5 = (android.widget.LinearLayout) bindings[5];
        this.mboundView5.setTag(null);
        this.specialLoadException = (com.cytevan.health.base.binding2.ExceptionTitleBinding) bindings[8];
        // Links the included binding to this one as its container.
        setContainedBinding(this.specialLoadException);
        this.specialTagBottomLayoutRect = (android.widget.FrameLayout) bindings[7];
        this.specialTagBottomLayoutRect.setTag(null);
        this.specialTagBottomLayoutRound = (android.widget.LinearLayout) bindings[9];
        this.specialTagBottomSubmitBtn = (android.widget.ImageView) bindings[6];
        this.specialTagBottomSubmitBtn.setTag(null);
        this.specialTagRecycler = (android.support.v7.widget.RecyclerView) bindings[4];
        this.specialTagRecycler.setTag(null);
        this.specialTagTitle = (android.widget.TextView) bindings[3];
        this.specialTagTitle.setTag(null);
        setRootTag(root);
        // listeners
        mCallback84 = new android.databinding.generated.callback.OnClickListener(this, 1);
        mCallback85 = new android.databinding.generated.callback.OnClickListener(this, 2);
        // Schedules the first bind. With 0x80 set, every branch of executeBindings runs.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Plain assignment, not OR: any pending bits are replaced by 0x80, and every mask
                // tested in executeBindings contains 0x80.
                mDirtyFlags = 0x80L;
        }
        // The included binding is invalidated too, so a full rebind also refreshes it.
        specialLoadException.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // There is pending work if any local bit is set or the included binding still has its
            // own.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (specialLoadException.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        // 29 is the view variable and 30 is the view model. Any other id returns false, and a
        // value of the wrong type throws ClassCastException at the cast.
        if (29 == variableId) {
            setView((SpecialTagFragment) variable);
        }
        else if (30 == variableId) {
            setViewModel((SpecialTagViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Stores the fragment only. No dirty bit is set and no rebind is requested.
     */
    public void setView(SpecialTagFragment View) {
        this.mView = View;
    }
    public SpecialTagFragment getView() {
        return mView;
    }

    public void setViewModel(SpecialTagViewModel ViewModel) {
        // Slot 3 moves the observer from the old view model to the new one, so its property
        // changes reach onChangeViewModel. Passing null only drops the old registration.
        updateRegistration(3, ViewModel);
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x8L;
        }
        // Tells observers of this binding that its own property 30 changed.
        notifyPropertyChanged(30);
        super.requestRebind();
    }
    public SpecialTagViewModel getViewModel() {
        return mViewModel;
    }

    @Override
    public void setLifecycleOwner(android.arch.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        specialLoadException.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Slots: 0 loadError, 1 isTasteType, 2 included layout, 3 view model, 4
        // options. Returning true marks the change as needing a rebind.
        switch (localFieldId) {
            case 0 :
                // These unchecked casts rely on each slot being registered only with that type:
                // slots 0, 1 and 4 in executeBindings, and slot 3 in setViewModel.
                return onChangeViewModelLoadError((android.databinding.ObservableField<java.lang.Integer>) object, fieldId);
            case 1 :
                return onChangeViewModelIsTasteType((android.databinding.ObservableField<java.lang.Boolean>) object, fieldId);
            case 2 :
                return onChangeSpecialLoadException((com.cytevan.health.base.binding2.ExceptionTitleBinding) object, fieldId);
            case 3 :
                return onChangeViewModel((com.cytevan.health.personalization.SpecialTagViewModel) object, fieldId);
            case 4 :
                return onChangeViewModelOptions((android.databinding.ObservableArrayList<com.cytevan.health.userlibrary.data.PreferenceItem>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelLoadError(android.databinding.ObservableField<java.lang.Integer> ViewModelLoadError, int fieldId) {
        // Field id 0 is a change to the whole observed value. Any other id is ignored and returns
        // false.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelIsTasteType(android.databinding.ObservableField<java.lang.Boolean> ViewModelIsTasteType, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    /**
     * 0x4 is in none of the masks in executeBindings. A pass caused only by this bit updates none
     * of this binding's own views and only reaches executeBindingsOn for the included layout.
     */
    private boolean onChangeSpecialLoadException(com.cytevan.health.base.binding2.ExceptionTitleBinding SpecialLoadException, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModel(com.cytevan.health.personalization.SpecialTagViewModel ViewModel, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        else if (fieldId == 8) {
            synchronized(this) {
                    mDirtyFlags |= 0x40L;
            }
            return true;
        }
        return false;
    }
    /**
     * A change to the list arrives as field id 0 and sets 0x10, so the list is passed to
     * bindOptions again.
     */
    private boolean onChangeViewModelOptions(android.databinding.ObservableArrayList<com.cytevan.health.userlibrary.data.PreferenceItem> ViewModelOptions, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        // Copy and clear under the lock. A change that arrives during this pass sets new bits for
        // the next pass instead of being lost.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Read once, so every branch and the click handlers in this pass use the same view model
        // even if setViewModel runs at the same time.
        com.cytevan.health.personalization.SpecialTagViewModel viewModel = mViewModel;
        java.lang.Integer viewModelLoadErrorGet = null;
        java.lang.String viewModelIsTasteTypeTextViewAndroidStringSelectLikeTextureViewModelIsTasteType1TextViewAndroidStringSelectLikeAroma = null;
        android.databinding.ObservableField<java.lang.Integer> viewModelLoadError = null;
        int viewModelIsOptionsEmptyViewVISIBLEViewGONE = 0;
        boolean viewModelIsOptionsEmpty = false;
        boolean viewModelIsTasteTypeGet = false;
        int viewModelIsOptionsEmptyViewGONEViewVISIBLE = 0;
        android.databinding.ObservableField<java.lang.Boolean> viewModelIsTasteType = null;
        java.lang.Boolean viewModelIsTasteTypeGet1 = null;
        android.databinding.ObservableArrayList<com.cytevan.health.userlibrary.data.PreferenceItem> viewModelOptions = null;

        // 0xdb is the union of all the masks below. Example: only 0x2 set (isTasteType changed)
        // passes this check, then only the 0x8a branch and the title update run.
        if ((dirtyFlags & 0xdbL) != 0) {
            // 0xc8 is a full rebind, a new view model, or a property 8 change. With a null view
            // model isOptionsEmpty stays false, so rows 1 and 2 show while row 5 and the exception layout
            // are gone.
            if ((dirtyFlags & 0xc8L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.isOptionsEmpty()
                        viewModelIsOptionsEmpty = viewModel.isOptionsEmpty();
                    }
                if((dirtyFlags & 0xc8L) != 0) {
                    if(viewModelIsOptionsEmpty) {
                            // These higher bits record which branch was taken. They are set only
                            // on the local copy and never written back to mDirtyFlags.
                            dirtyFlags |= 0x800L;
                            dirtyFlags |= 0x2000L;
                    }
                    else {
                            dirtyFlags |= 0x400L;
                            dirtyFlags |= 0x1000L;
                    }
                }


                    // read !viewModel.isOptionsEmpty()
                    viewModelIsOptionsEmptyViewGONEViewVISIBLE = !viewModelIsOptionsEmpty ? android.view.View.VISIBLE : android.view.View.GONE;
                    // read viewModel.isOptionsEmpty() ? View.VISIBLE : View.GONE
                    viewModelIsOptionsEmptyViewVISIBLEViewGONE = viewModelIsOptionsEmpty ? android.view.View.VISIBLE : android.view.View.GONE;
            }
            // 0x89 is a full rebind, a new view model, or a loadError change. Re-registering
            // slot 0 here follows the field when the view model is swapped. A null field gives a
            // null error title.
            if ((dirtyFlags & 0x89L) != 0) {



                        // read viewModel.loadError != null ? viewModel.loadError.get() : null
                        if (viewModel != null) {
                            // read viewModel.loadError
                            viewModelLoadError = viewModel.loadError;
                        }
                        updateRegistration(0, viewModelLoadError);


                        if (viewModelLoadError != null) {
                            // read viewModel.loadError.get()
                            viewModelLoadErrorGet = viewModelLoadError.get();
                        }
            }
            if ((dirtyFlags & 0x8aL) != 0) {



                        // read viewModel.isTasteType != null ? viewModel.isTasteType.get() : null
                        if (viewModel != null) {
                            // read viewModel.isTasteType
                            viewModelIsTasteType = viewModel.isTasteType;
                        }
                        // Registering slot 1 again follows the isTasteType field when the view
                        // model is swapped. A null field removes the old registration.
                        updateRegistration(1, viewModelIsTasteType);


                        if (viewModelIsTasteType != null) {
                            // read viewModel.isTasteType.get()
                            viewModelIsTasteTypeGet1 = viewModelIsTasteType.get();
                        }


                        // read safeUnbox(viewModel.isTasteType != null ? viewModel.isTasteType.get() : null)
                        viewModelIsTasteTypeGet = android.databinding.ViewDataBinding.safeUnbox(viewModelIsTasteTypeGet1);
                if((dirtyFlags & 0x8aL) != 0) {
                    // safeUnbox turns null into false. So with no view model, or a null value, the
                    // title uses select_like_aroma; true picks select_like_texture.
                    if(viewModelIsTasteTypeGet) {
                            dirtyFlags |= 0x200L;
                    }
                    else {
                            dirtyFlags |= 0x100L;
                    }
                }


                        // read viewModel.isTasteType.get() ? @string/select_like_texture : @string/select_like_aroma
                        viewModelIsTasteTypeTextViewAndroidStringSelectLikeTextureViewModelIsTasteType1TextViewAndroidStringSelectLikeAroma = viewModelIsTasteTypeGet ? specialTagTitle.getResources().getString(R.string.select_like_texture) : specialTagTitle.getResources().getString(R.string.select_like_aroma);
            }
            // 0x98 is the options path. The list itself goes to bindOptions and may be null
            // when there is no view model.
            if ((dirtyFlags & 0x98L) != 0) {

                        if (viewModel != null) {
                            // read viewModel.options
                            viewModelOptions = viewModel.options;
                        }
                        // Slot 4 keeps list changes flowing to onChangeViewModelOptions. A null
                        // list removes the previous registration.
                        updateRegistration(4, viewModelOptions);
            }
        }
        // batch finished
        if ((dirtyFlags & 0xc8L) != 0) {

            // Example: an empty options list makes rows 1 and 2 GONE and makes row 5 and the
            // exception layout VISIBLE. A non-empty list does the reverse.
            this.mboundView1.setVisibility(viewModelIsOptionsEmptyViewGONEViewVISIBLE);
            this.mboundView2.setVisibility(viewModelIsOptionsEmptyViewGONEViewVISIBLE);
            this.mboundView5.setVisibility(viewModelIsOptionsEmptyViewVISIBLEViewGONE);
            this.specialLoadException.getRoot().setVisibility(viewModelIsOptionsEmptyViewVISIBLEViewGONE);
        }
        if ((dirtyFlags & 0x89L) != 0) {

            // May pass null when there is no view model or loadError holds no value.
            this.specialLoadException.setExceptionType(viewModelLoadErrorGet);
        }
        // Listeners are set only on a full rebind. The callbacks are final and read mViewModel at
        // click time, so a new view model needs no new listeners.
        if ((dirtyFlags & 0x80L) != 0) {

            this.specialTagBottomLayoutRect.setOnClickListener(mCallback85);
            this.specialTagBottomSubmitBtn.setOnClickListener(mCallback84);
        }
        if ((dirtyFlags & 0x98L) != 0) {

            com.cytevan.health.personalization.SpecialTagBindings.bindOptions(this.specialTagRecycler, viewModelOptions);
        }
        if ((dirtyFlags & 0x8aL) != 0) {

            android.databinding.adapters.TextViewBindingAdapter.setText(this.specialTagTitle, viewModelIsTasteTypeTextViewAndroidStringSelectLikeTextureViewModelIsTasteType1TextViewAndroidStringSelectLikeAroma);
        }
        // Runs the included layout's pending bindings after this binding's own, within the same
        // pass.
        executeBindingsOn(specialLoadException);
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // Both sources call onBottomSaveClick. The view model is read into a local so the null
        // check and the call use the same reference; a null view model makes the click do nothing.
        switch(sourceId) {
            case 1: {
                // localize variables for thread safety
                // viewModel
                com.cytevan.health.personalization.SpecialTagViewModel viewModel = mViewModel;
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;

                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {


                    viewModel.onBottomSaveClick();
                }
                break;
            }
            case 2: {
                // localize variables for thread safety
                // viewModel
                com.cytevan.health.personalization.SpecialTagViewModel viewModel = mViewModel;
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;

                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {


                    viewModel.onBottomSaveClick();
                }
                break;
            }
        }
    }

    public static SpecialTagFragmentBinding inflate(android.view.LayoutInflater inflater, android.view.ViewGroup root, boolean attachToRoot) {
        // Uses the default binding component. The four-argument overload inflates
        // special_tag_fragment under the given parent.
        return inflate(inflater, root, attachToRoot, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    public static SpecialTagFragmentBinding inflate(android.view.LayoutInflater inflater, android.view.ViewGroup root, boolean attachToRoot, android.databinding.DataBindingComponent bindingComponent) {
        return (SpecialTagFragmentBinding)android.databinding.DataBindingUtil.<SpecialTagFragmentBinding>inflate(inflater, com.cytevan.health.R.layout.special_tag_fragment, root, attachToRoot, bindingComponent);
    }
    public static SpecialTagFragmentBinding inflate(android.view.LayoutInflater inflater) {
        return inflate(inflater, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    public static SpecialTagFragmentBinding inflate(android.view.LayoutInflater inflater, android.databinding.DataBindingComponent bindingComponent) {
        // Inflates with no parent and without attaching, then binds the new root.
        return bind(inflater.inflate(com.cytevan.health.R.layout.special_tag_fragment, null, false), bindingComponent);
    }
    public static SpecialTagFragmentBinding bind(android.view.View view) {
        return bind(view, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    public static SpecialTagFragmentBinding bind(android.view.View view, android.databinding.DataBindingComponent bindingComponent) {
        // The root's tag must equal the layout marker string. A view with any other tag, or none,
        // throws RuntimeException.
        if (!"layout/special_tag_fragment_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new SpecialTagFragmentBinding(bindingComponent, view);
    }
}
