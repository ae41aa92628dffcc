/*
 * Binds a tea list view model to a layout with a pager, a header row and text views, and keeps
 * them in step with the model's observable fields. Setting the view model, or a change in any
 * watched observable, sets a bit in mDirtyFlags and asks for a rebind. executeBindings later takes
 * those bits under the lock, reads only the values whose bits are set, and pushes them to the
 * views through binding adapters. A click on headerLayout comes back through
 * _internalCallbackOnClick, which hands the currently selected tea to the view model.
 */
package com.cytevan.health.tealibrary.databinding;

import android.view.View;

public class TeaHerbFragmentBinding extends android.databinding.ViewDataBinding  implements android.databinding.generated.callback.OnClickListener.Listener {
    /**
     * Both are null, so there are no included layouts and no views looked up by id; every view is
     * reached through its binding tag.
     */
    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final android.util.SparseIntArray sViewsWithIds = null;
    // views
    private final android.widget.LinearLayout headerLayout;
    public final com.cytevan.health.base.widget.ClipViewPager herbPager;
    public final android.widget.TextView mboundView1;
    public final com.cytevan.health.base.widget.FlowViewGroup mboundView3;
    public final android.widget.LinearLayout tabLayout;
    public final android.widget.TextView titleView;
    // variables
    private com.cytevan.health.tealibrary.home.TeaHerbFragment mFragment;
    private com.cytevan.health.tealibrary.home.TeaListViewModel mViewModel;

    public TeaHerbFragmentBinding(android.databinding.DataBindingComponent bindingComponent, View root) {
        // The 4 is the number of observable slots, which are the local field ids 0 to 3 that
        // onFieldChange dispatches on.
        super(bindingComponent, root, 4);
        // Six views come back in an array ordered by layout index, and each cast below depends on
        // that order; for example, index 1 is the pager and index 5 is mboundView1.
        final Object[] bindings = mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds);
        this.headerLayout = (android.widget.LinearLayout) bindings[2];
        // Each tag is cleared once its view has been found, so the lookup tags do not stay on the
        // views.
        this.headerLayout.setTag(null);
        this.herbPager = (com.cytevan.health.base.widget.ClipViewPager) bindings[1];
        this.herbPager.setTag(null);
        this.mboundView1 = (android.widget.TextView) bindings[5];
        this.mboundView1.setTag(null);
        this.mboundView3 = (com.cytevan.health.base.widget.FlowViewGroup) bindings[4];
        this.mboundView3.setTag(null);
        this.tabLayout = (android.widget.LinearLayout) bindings[0];
        this.tabLayout.setTag(null);
        this.titleView = (android.widget.TextView) bindings[3];
        this.titleView.setTag(null);
        setRootTag(root);
        // listeners
        mCallback4 = new android.databinding.generated.callback.OnClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigning replaces any pending bits, but 0x20 alone matches 0x29, 0x2a and 0x2c,
                // so the pass that follows still reads everything.
                mDirtyFlags = 0x20L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any nonzero bit means a change has not yet reached the views.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        // Id 29 routes to setFragment and id 30 routes to setViewModel; any other id changes
        // nothing and returns false.
        if (29 == variableId) {
            setFragment((com.cytevan.health.tealibrary.home.TeaHerbFragment) variable);
        }
        else if (30 == variableId) {
            setViewModel((com.cytevan.health.tealibrary.home.TeaListViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Only stores the reference, without setting a dirty bit or requesting a rebind.
     */
    public void setFragment(com.cytevan.health.tealibrary.home.TeaHerbFragment Fragment) {
        this.mFragment = Fragment;
    }
    public void setViewModel(com.cytevan.health.tealibrary.home.TeaListViewModel ViewModel) {
        // Slot 3 now listens on the new view model instead of the previous one.
        updateRegistration(3, ViewModel);
        this.mViewModel = ViewModel;
        synchronized(this) {
            // Bit 0x8 falls inside every read mask in executeBindings, so a new view model
            // refreshes the list, the alpha and the selected tea together.
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(30);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot that was given to updateRegistration, and each handler turns a
        // change in its slot into one dirty bit.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelTeaList((android.databinding.ObservableArrayList<com.cytevan.health.tealibrary.data.TeaDetailModel>) object, fieldId);
            case 1 :
                return onChangeViewModelAlpha((android.databinding.ObservableField<java.lang.Integer>) object, fieldId);
            case 2 :
                return onChangeViewModelSelectedTea((android.databinding.ObservableField<com.cytevan.health.tealibrary.data.TeaDetailModel>) object, fieldId);
            case 3 :
                return onChangeViewModel((com.cytevan.health.tealibrary.home.TeaListViewModel) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelTeaList(android.databinding.ObservableArrayList<com.cytevan.health.tealibrary.data.TeaDetailModel> ViewModelTeaList, int fieldId) {
        // Only fieldId 0 marks the bit, and returning true reports that a bit was set.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelAlpha(android.databinding.ObservableField<java.lang.Integer> ViewModelAlpha, int fieldId) {
        // Bit 0x2 selects only the alpha block and its setTextColorAlpha call.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelSelectedTea(android.databinding.ObservableField<com.cytevan.health.tealibrary.data.TeaDetailModel> ViewModelSelectedTea, int fieldId) {
        // Bit 0x4 drives the title, slogan and recommendation updates.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModel(com.cytevan.health.tealibrary.home.TeaListViewModel ViewModel, int fieldId) {
        // A change reported on the view model as a whole marks 0x8, which re-reads all three of
        // its fields.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Copying and clearing under the lock means a change that arrives during this pass sets
        // fresh bits for the next pass.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        int viewModelAlpha = 0;
        java.lang.String viewModelSelectedTeaName = null;
        android.databinding.ObservableField<com.cytevan.health.tealibrary.data.TeaDetailModel> viewModelSelectedTea = null;
        android.databinding.ObservableArrayList<com.cytevan.health.tealibrary.data.TeaDetailModel> viewModelTeaList = null;
        com.cytevan.health.tealibrary.home.TeaListViewModel viewModel = mViewModel;
        android.databinding.ObservableField<java.lang.Integer> viewModelAlphaField = null;
        java.lang.Integer viewModelAlphaGet = null;
        com.cytevan.health.tealibrary.data.TeaDetailModel viewModelSelectedTeaGet = null;
        java.lang.String viewModelSelectedTeaSlogan = null;

        // 0x2f is the union of the three read masks. For example, an alpha change alone sets 0x2:
        // 0x2 & 0x2a is nonzero while 0x2 & 0x29 and 0x2 & 0x2c are zero, so only the alpha block
        // runs.
        if ((dirtyFlags & 0x2fL) != 0) {


            if ((dirtyFlags & 0x29L) != 0) {

                        if (viewModel != null) {
                            // read viewModel.teaList
                            viewModelTeaList = viewModel.teaList;
                        }
                // The slot is registered even with null, so slot 0 always follows whichever list
                // the current view model holds.
                updateRegistration(0, viewModelTeaList);
            }
            if ((dirtyFlags & 0x2aL) != 0) {

                        if (viewModel != null) {
                            // read viewModel.alpha
                            viewModelAlphaField = viewModel.alpha;
                        }
                updateRegistration(1, viewModelAlphaField);


                if (viewModelAlphaField != null) {
                    // read viewModel.alpha.get()
                    viewModelAlphaGet = viewModelAlphaField.get();
                }


                // read safeUnbox(viewModel.alpha.get())
                viewModelAlpha = android.databinding.ViewDataBinding.safeUnbox(viewModelAlphaGet);
            }
            if ((dirtyFlags & 0x2cL) != 0) {

                        if (viewModel != null) {
                            // read viewModel.selectedTea
                            viewModelSelectedTea = viewModel.selectedTea;
                        }
                updateRegistration(2, viewModelSelectedTea);


                if (viewModelSelectedTea != null) {
                    // read viewModel.selectedTea.get()
                    viewModelSelectedTeaGet = viewModelSelectedTea.get();
                }


                // With no selected tea, the name and slogan stay null and the views below receive
                // null.
                if (viewModelSelectedTeaGet != null) {
                    // read viewModel.selectedTea.get().name
                    viewModelSelectedTeaName = viewModelSelectedTeaGet.getName();
                    // read viewModel.selectedTea.get().slogan
                    viewModelSelectedTeaSlogan = viewModelSelectedTeaGet.getSlogan();
                }
            }
        }
        if ((dirtyFlags & 0x20L) != 0) {

            // The listener is attached only on a full pass, since the callback object never
            // changes.
            this.headerLayout.setOnClickListener(mCallback4);
        }
        if ((dirtyFlags & 0x2cL) != 0) {

            // mboundView1 shows the slogan here and gets its text colour alpha further down, under
            // its own mask.
            android.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView1, viewModelSelectedTeaSlogan);
            com.cytevan.health.tealibrary.home.HomeBindingAdapters.setRecommendReasons(this.mboundView3, viewModelSelectedTeaGet);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.titleView, viewModelSelectedTeaName);
        }
        if ((dirtyFlags & 0x29L) != 0) {

            // The pager is only refreshed when the list or the view model changes, not when the
            // selection does.
            com.cytevan.health.tealibrary.home.HomeBindingAdapters.setRecommendTeaPager(this.herbPager, viewModelTeaList);
        }
        if ((dirtyFlags & 0x2aL) != 0) {

            com.cytevan.health.tealibrary.home.HomeBindingAdapters.setTextColorAlpha(this.mboundView1, viewModelAlpha);
        }
    }
    // Callback Impls
    private final android.databinding.generated.callback.OnClickListener mCallback4;

    /**
     * sourceId is not checked because mCallback4 is the only callback.
     */
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
            // localize variables for thread safety
            // viewModel.onTeaDetailClick(viewModel.selectedTea.get())
            // viewModel
            com.cytevan.health.tealibrary.home.TeaListViewModel viewModel = mViewModel;
            // viewModel.selectedTea
            android.databinding.ObservableField<com.cytevan.health.tealibrary.data.TeaDetailModel> viewModelSelectedTea = null;
            // viewModel.selectedTea != null
            boolean viewModelSelectedTeaJavaLangObjectNull = false;
            // viewModel != null
            boolean viewModelJavaLangObjectNull = false;
            // viewModel.selectedTea.get()
            com.cytevan.health.tealibrary.data.TeaDetailModel viewModelSelectedTeaGet = null;



            viewModelJavaLangObjectNull = (viewModel) != (null);
            if (viewModelJavaLangObjectNull) {


                viewModelSelectedTea = viewModel.selectedTea;

                viewModelSelectedTeaJavaLangObjectNull = (viewModelSelectedTea) != (null);
                // If the view model or its selectedTea field is null, the click is dropped; a
                // field that holds null still calls onTeaDetailClick with null.
                if (viewModelSelectedTeaJavaLangObjectNull) {


                    viewModelSelectedTeaGet = viewModelSelectedTea.get();

                    viewModel.onTeaDetailClick(viewModelSelectedTeaGet);
                }
            }
    }
    // dirty flag
    private  long mDirtyFlags = -1L;
    public static TeaHerbFragmentBinding bind(View view) {
        return bind(view, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    public static TeaHerbFragmentBinding bind(View view, android.databinding.DataBindingComponent bindingComponent) {
        // Only a view whose tag equals this layout's marker string is accepted; any other tag,
        // null included, throws.
        if (!"layout/tea_herb_fragment_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new TeaHerbFragmentBinding(bindingComponent, view);
    }
}
