/*
 * Binds a history screen to a PhysiqueHistoryViewModel. The view model's state field is forwarded
 * as the index of an included exception layout. Its empty flag chooses between showing that layout
 * and showing the history RecyclerView. The included binding follows this one: invalidation,
 * pending checks, the lifecycle owner and execution are all passed through to it. Observed objects
 * report changes through onFieldChange, which sets dirty bits. executeBindings takes a snapshot of
 * those bits, re-reads only the parts whose masks are dirty, and then runs the child's bindings in
 * the same pass.
 */
package com.cytevan.health.library.questionnaire.binding;

import android.databinding.ViewDataBinding;
import android.view.View;

public class PhysiqueHistoryFragmentBinding extends ViewDataBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = new ViewDataBinding.IncludedLayouts(3);
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // The root view at index 0 includes illness_history_exception_layout. Its binding is
        // created by mapBindings and stored at slot 2 of the bindings array.
        sIncludes.setIncludes(0, 
            new String[] {"illness_history_exception_layout"},
            new int[] {2},
            new int[] {com.cytevan.health.library.questionnaire.R.layout.illness_history_exception_layout});
        sViewsWithIds = null;
    }
    // views
    private final android.widget.LinearLayout rootLayout;
    public final com.cytevan.health.library.questionnaire.binding.IllnessHistoryExceptionLayoutBinding exceptionLayout;
    public final android.support.v7.widget.RecyclerView historyList;
    // variables
    private com.cytevan.health.library.questionnaire.history.PhysiqueHistoryFragment mFragment;
    private com.cytevan.health.library.questionnaire.history.PhysiqueHistoryViewModel mViewModel;

    public PhysiqueHistoryFragmentBinding(android.databinding.DataBindingComponent bindingComponent, View root) {
        // Three observed slots, matching the cases in onFieldChange: 0 is the included binding, 1
        // is viewModel.state and 2 is viewModel.
        super(bindingComponent, root, 3);
        final Object[] bindings = mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds);
        this.rootLayout = (android.widget.LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.exceptionLayout = (com.cytevan.health.library.questionnaire.binding.IllnessHistoryExceptionLayoutBinding) bindings[2];
        // Makes this binding the parent of the included one. invalidateAll, hasPendingBindings,
        // setLifecycleOwner and executeBindings below then handle the child together with this
        // binding's own views.
        setContainedBinding(this.exceptionLayout);
        this.historyList = (android.support.v7.widget.RecyclerView) bindings[1];
        this.historyList.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Sets only 0x20, which lies in both the 0x26 state mask and the 0x34 empty mask,
                // so the next pass re-reads both. The child is invalidated as well, so its five
                // views rebind too.
                mDirtyFlags = 0x20L;
        }
        exceptionLayout.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // The child's pending work counts as pending here, because executeBindings runs the
        // child's bindings.
        if (exceptionLayout.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        // Id 29 sets the fragment and id 30 sets the view model. Other ids are refused with false.
        if (29 == variableId) {
            setFragment((com.cytevan.health.library.questionnaire.history.PhysiqueHistoryFragment) variable);
        }
        else if (30 == variableId) {
            setViewModel((com.cytevan.health.library.questionnaire.history.PhysiqueHistoryViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setFragment(com.cytevan.health.library.questionnaire.history.PhysiqueHistoryFragment Fragment) {
        // Only stores the reference. No dirty bit is set and no rebind is requested.
        this.mFragment = Fragment;
    }

    public void setViewModel(com.cytevan.health.library.questionnaire.history.PhysiqueHistoryViewModel ViewModel) {
        // Observes the new view model in slot 2 before storing it, so its property changes arrive
        // through onViewModelChange.
        updateRegistration(2, ViewModel);
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(30);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(android.arch.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // The child receives the same lifecycle owner, so both bindings follow one lifecycle.
        exceptionLayout.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onExceptionLayoutChange((com.cytevan.health.library.questionnaire.binding.IllnessHistoryExceptionLayoutBinding) object, fieldId);
            case 1 :
                return onTitleChange((android.databinding.ObservableField<java.lang.Integer>) object, fieldId);
            case 2 :
                return onViewModelChange((com.cytevan.health.library.questionnaire.history.PhysiqueHistoryViewModel) object, fieldId);
        }
        return false;
    }
    private boolean onExceptionLayoutChange(com.cytevan.health.library.questionnaire.binding.IllnessHistoryExceptionLayoutBinding ExceptionLayout, int fieldId) {
        switch (fieldId) {
            case 0 :
                synchronized(this) {
                        mDirtyFlags |= 0x1L;
                }
                return true;
        }
        return false;
    }
    private boolean onTitleChange(android.databinding.ObservableField<java.lang.Integer> Title, int fieldId) {
        switch (fieldId) {
            case 0 :
                synchronized(this) {
                        mDirtyFlags |= 0x2L;
                }
                return true;
        }
        return false;
    }
    private boolean onViewModelChange(com.cytevan.health.library.questionnaire.history.PhysiqueHistoryViewModel ViewModel, int fieldId) {
        switch (fieldId) {
            case 0 :
                synchronized(this) {
                        // 0x4 lies in both the 0x26 and 0x34 masks, so a change reported with
                        // field id 0 re-reads both state and empty.
                        mDirtyFlags |= 0x4L;
                }
                return true;
            // The flag map lists 0x10 as viewModel.empty. This property id therefore re-evaluates
            // only the visibility branch (mask 0x34), not the state branch (0x26).
            case 8 :
                synchronized(this) {
                        mDirtyFlags |= 0x10L;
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
        com.cytevan.health.library.questionnaire.history.PhysiqueHistoryViewModel viewModel = mViewModel;
        java.lang.Integer androidDatabindingObservableFieldGetTitle = null;
        int viewModelDataListBoxType2Int3 = 0;
        int viewModelEmptyBoxType2Int0Int8 = 0;

        // 0x36 is the union of the state mask 0x26 and the empty mask 0x34. The child's bit 0x1 is
        // in neither, so a change inside the child alone leads here only to executeBindingsOn at
        // the end.
        if ((dirtyFlags & 0x36L) != 0) {


            if ((dirtyFlags & 0x26L) != 0) {

                    // read viewModel.state
                    android.databinding.ObservableField<java.lang.Integer> viewModelState = (viewModel != null) ? viewModel.state : null;

                    // Slot 1 follows the state field of the current view model. A value change in
                    // that field sets 0x2 and brings this branch back on the next pass.
                    updateRegistration(1, viewModelState);

                    if (viewModelState != null) {
                        // With a null view model or a null state field, the value stays null and
                        // the child later unboxes it to 0.
                        androidDatabindingObservableFieldGetTitle = viewModelState.get();
                    }
            }
            if ((dirtyFlags & 0x34L) != 0) {



                    // read viewModel.empty
                    boolean viewModelEmpty = false;
                    // read viewModel != null
                    boolean viewModelJavaLangObjectNull = false;

                    // With a null view model, empty stays false, so the history list is shown and
                    // the exception layout is hidden.
                    viewModelJavaLangObjectNull = (viewModel) != (null);
                    if (viewModelJavaLangObjectNull) {
                        viewModelEmpty = viewModel.isEmpty();
                    }
                if((dirtyFlags & 0x34L) != 0) {
                    if(viewModelEmpty) {
                            dirtyFlags |= 0x80L;
                            dirtyFlags |= 0x200L;
                    }
                    else {
                            dirtyFlags |= 0x40L;
                            dirtyFlags |= 0x100L;
                    }
                }


                    // read viewModel.empty ? 0 : View.GONE
                    viewModelEmptyBoxType2Int0Int8 = ((viewModelEmpty) ? (0) : (android.view.View.GONE));
                    // read viewModel.empty ? View.GONE : 0
                    viewModelDataListBoxType2Int3 = ((viewModelEmpty) ? (android.view.View.GONE) : (0));
            }
        }
        // batch finished
        if ((dirtyFlags & 0x34L) != 0) {

                // For example, isEmpty() returning true gives 0 (VISIBLE) to the exception root
                // and GONE to the list. false gives the reverse, so exactly one of the two is
                // visible.
                this.exceptionLayout.getRoot().setVisibility(viewModelEmptyBoxType2Int0Int8);
                this.historyList.setVisibility(viewModelDataListBoxType2Int3);
        }
        if ((dirtyFlags & 0x26L) != 0) {

                // setIndex marks the child dirty and stores the new value before the child runs
                // below.
                this.exceptionLayout.setIndex(androidDatabindingObservableFieldGetTitle);
        }
        // Runs after setIndex, so the index value just set is bound to the child's views in this
        // same pass.
        executeBindingsOn(exceptionLayout);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): exceptionLayout
        flag 1 (0x2L): viewModel.state
        flag 2 (0x4L): viewModel
        flag 4 (0x10L): viewModel.empty
        flag 5 (0x20L): invalidateAll
    flag mapping end*/
    public static PhysiqueHistoryFragmentBinding bind(View view) {
        return bind(view, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    public static PhysiqueHistoryFragmentBinding bind(View view, android.databinding.DataBindingComponent bindingComponent) {
        // Only a root view carrying this layout's tag is accepted. A view with any other tag, or
        // with no tag, makes the method throw, and the tag is included in the message.
        if (!"layout/physique_history_fragment_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new PhysiqueHistoryFragmentBinding(bindingComponent, view);
    }
}
