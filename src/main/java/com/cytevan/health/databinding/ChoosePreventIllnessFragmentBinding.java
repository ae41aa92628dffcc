/*
 * Binds the choose_prevent_illness_fragment layout to a PreventViewModel. It watches the view
 * model, its loadState field and its categories list through observer slots, and records each
 * change as a bit in mDirtyFlags. On the next pass, executeBindings redoes only the work whose
 * mask matches those bits. The categories-empty check switches between the included exception
 * layout and the content list, loadState sets the exception type, and categories go to the
 * RecyclerView. A click on the commit button calls save() on the view model, and the fragment
 * given to setView is only stored.
 */
package com.cytevan.health.databinding;

import android.arch.lifecycle.LifecycleOwner;
import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.databinding.generated.callback.OnClickListener;
import android.support.v7.widget.RecyclerView;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.cytevan.health.R;
import com.cytevan.health.base.binding2.ExceptionTitleBinding;
import com.cytevan.health.mine.interest.prevent.ChoosePreventIllnessFragment;
import com.cytevan.health.mine.interest.prevent.PreventViewModel;

/**
 * Implements OnClickListener.Listener so that the single click callback built in the constructor
 * arrives in _internalCallbackOnClick.
 */
public class ChoosePreventIllnessFragmentBinding extends ViewDataBinding implements OnClickListener.Listener {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    static {
        // The root at index 0 includes exception_layout, and its binding fills index 4 of the
        // five-entry array; no id-only views are mapped, so sViewsWithIds stays null.
        sIncludes = new ViewDataBinding.IncludedLayouts(5);
        sIncludes.setIncludes(0, 
            new String[] {"exception_layout"},
            new int[] {4},
            new int[] {R.layout.exception_layout});
        sViewsWithIds = null;
    }
    // views
    public final TextView buttonCommit;
    /**
     * Binding of the included exception layout; invalidation, pending-work checks, the lifecycle
     * owner and execution are all forwarded to it from this class.
     */
    public final ExceptionTitleBinding choosePreventIllnessException;
    public final LinearLayout contentLinear;
    private final FrameLayout mboundView0;
    public final RecyclerView preventIllnessRecyclerView;
    // variables
    private ChoosePreventIllnessFragment mView;
    private PreventViewModel mViewModel;
    // listeners
    private final android.view.View.OnClickListener mCallback8;

    /**
     * Bits: 0x1 loadState changed, 0x2 included binding changed, 0x4 categories list changed, 0x8
     * view model set or fully changed, 0x20 view-model property 8 changed, 0x40 full refresh. It
     * starts at -1 until the constructor's invalidateAll narrows it to 0x40.
     */
    private long mDirtyFlags = -1L;

    public ChoosePreventIllnessFragmentBinding(DataBindingComponent bindingComponent, View root) {
        // 4 is the number of observer slots, matching localFieldId cases 0 to 3 in onFieldChange.
        super(bindingComponent, root, 4);
        // Array indexes are 0 root FrameLayout, 1 content LinearLayout, 2 RecyclerView, 3 commit
        // button and 4 included exception binding.
        final Object[] bindings = mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds);
        this.buttonCommit = (TextView) bindings[3];
        this.buttonCommit.setTag(null);
        this.choosePreventIllnessException = (ExceptionTitleBinding) bindings[4];
        // Links the included binding to this one as its container.
        setContainedBinding(this.choosePreventIllnessException);
        this.contentLinear = (LinearLayout) bindings[1];
        this.contentLinear.setTag(null);
        this.mboundView0 = (FrameLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.preventIllnessRecyclerView = (RecyclerView) bindings[2];
        this.preventIllnessRecyclerView.setTag(null);
        setRootTag(root);
        // listeners
        mCallback8 = new OnClickListener(this, 1);
        // Marks everything dirty, so the first executeBindings fills every view and attaches the
        // click listener.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x40 is in every mask in executeBindings, so a full refresh recomputes every
                // value; the included binding keeps its own flags and is invalidated separately.
                mDirtyFlags = 0x40L;
        }
        choosePreventIllnessException.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Work pending in the included layout also counts, because executeBindings ends by running
        // it.
        if (choosePreventIllnessException.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        // Variable id 29 goes to setView and 30 to setViewModel; any other id returns false, and a
        // value of the wrong type throws ClassCastException.
        if (29 == variableId) {
            setView((ChoosePreventIllnessFragment) variable);
        }
        else if (30 == variableId) {
            setViewModel((PreventViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Only stores the fragment: it sets no dirty bit, requests no rebind, and executeBindings
     * never reads it.
     */
    public void setView(ChoosePreventIllnessFragment View) {
        this.mView = View;
    }
    public ChoosePreventIllnessFragment getView() {
        return mView;
    }

    public void setViewModel(PreventViewModel ViewModel) {
        // Slot 3 observes the view model object itself; its events arrive in onChangeViewModel.
        updateRegistration(3, ViewModel);
        this.mViewModel = ViewModel;
        synchronized(this) {
            // 0x8 lies in masks 0x49, 0x68 and 0x4c, so a new view model refreshes loadState, the
            // visibilities and the list together.
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(30);
        super.requestRebind();
    }
    public PreventViewModel getViewModel() {
        return mViewModel;
    }

    @Override
    public void setLifecycleOwner(LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Passes the owner on so the included binding follows the same lifecycle.
        choosePreventIllnessException.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot number used in updateRegistration or for the included binding:
        // 0 loadState, 1 exception binding, 2 categories, 3 view model; unknown slots return
        // false.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelLoadState((android.databinding.ObservableField<java.lang.Integer>) object, fieldId);
            case 1 :
                return onChangeChoosePreventIllnessException((com.cytevan.health.base.binding2.ExceptionTitleBinding) object, fieldId);
            case 2 :
                return onChangeViewModelItems((android.databinding.ObservableArrayList<com.cytevan.health.userlibrary.data.DiseaseClassResponse.DiseaseClass>) object, fieldId);
            case 3 :
                return onChangeViewModel((com.cytevan.health.mine.interest.prevent.PreventViewModel) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelLoadState(android.databinding.ObservableField<java.lang.Integer> ViewModelLoadState, int fieldId) {
        // Only fieldId 0, a whole-object change, marks the bit; other ids return false, which
        // reports that nothing was marked.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeChoosePreventIllnessException(com.cytevan.health.base.binding2.ExceptionTitleBinding ChoosePreventIllnessException, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelItems(android.databinding.ObservableArrayList<com.cytevan.health.userlibrary.data.DiseaseClassResponse.DiseaseClass> ViewModelItems, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModel(PreventViewModel ViewModel, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        else if (fieldId == 8) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Flags are read and cleared under the lock, so a change during this pass sets fresh
            // bits and causes another pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
            com.cytevan.health.mine.interest.prevent.PreventViewModel viewModel = mViewModel;
            android.databinding.ObservableArrayList<com.cytevan.health.userlibrary.data.DiseaseClassResponse.DiseaseClass> viewModelItems = null;
            java.lang.Integer viewModelLoadStateGet = null;
            boolean viewModelIsCategoriesEmpty = false;
            int exceptionVisibility = 0;
            int contentVisibility = 0;
            android.databinding.ObservableField<java.lang.Integer> viewModelLoadState = null;

        // 0x6d is the union of the three branch masks 0x49, 0x68 and 0x4c; the 0x2 bit alone skips
        // every read here.
        if ((dirtyFlags & 0x6dL) != 0) {


            if ((dirtyFlags & 0x49L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.loadState
                        viewModelLoadState = viewModel.loadState;
                    }
                    // Registers slot 0 on whichever loadState field is current, even null, so the
                    // listener follows a replaced field.
                    updateRegistration(0, viewModelLoadState);


                    if (viewModelLoadState != null) {
                        // read viewModel.loadState.get()
                        viewModelLoadStateGet = viewModelLoadState.get();
                    }
            }
            if ((dirtyFlags & 0x68L) != 0) {

                    // With no view model the list counts as non-empty, so the content shows and
                    // the exception layout is hidden.
                    if (viewModel != null) {
                        // read viewModel.isCategoriesEmpty()
                        viewModelIsCategoriesEmpty = viewModel.isCategoriesEmpty();
                    }
                if((dirtyFlags & 0x68L) != 0) {
                    if(viewModelIsCategoriesEmpty) {
                            dirtyFlags |= 0x100L;
                            dirtyFlags |= 0x400L;
                    }
                    else {
                            dirtyFlags |= 0x80L;
                            dirtyFlags |= 0x200L;
                    }
                }


                    // the exception layout and the content are shown alternately
                    exceptionVisibility = ((viewModelIsCategoriesEmpty) ? (0) : (8));
                    // 0 is View.VISIBLE and 8 is View.GONE: empty categories give the exception
                    // layout 0 and the content 8, and otherwise the reverse.
                    contentVisibility = ((viewModelIsCategoriesEmpty) ? (8) : (0));
            }
            if ((dirtyFlags & 0x4cL) != 0) {

                    if (viewModel != null) {
                        // read viewModel.categories
                        viewModelItems = viewModel.categories;
                    }
                    updateRegistration(2, viewModelItems);
            }
        }
        if ((dirtyFlags & 0x40L) != 0) {

            // The listener reads mViewModel at click time, so swapping the view model later needs
            // no reattachment.
            this.buttonCommit.setOnClickListener(mCallback8);
        }
        if ((dirtyFlags & 0x68L) != 0) {

            this.choosePreventIllnessException.getRoot().setVisibility(exceptionVisibility);
            this.contentLinear.setVisibility(contentVisibility);
        }
        if ((dirtyFlags & 0x49L) != 0) {

            // The Integer is passed as read, and it is null when the view model or its loadState
            // field is null.
            this.choosePreventIllnessException.setExceptionType(viewModelLoadStateGet);
        }
        if ((dirtyFlags & 0x4cL) != 0) {

            // Hands the list, which may be null, to
            // PreventIllnessBindingAdapter.setPreventIllnessItems for the RecyclerView.
            com.cytevan.health.mine.interest.prevent.PreventIllnessBindingAdapter.setPreventIllnessItems(this.preventIllnessRecyclerView, viewModelItems);
        }
        // Runs the included binding's pending work last, after its root visibility and exception
        // type have been set.
        executeBindingsOn(choosePreventIllnessException);
    }
    // Listener Stub Implementations
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        // viewModel
        com.cytevan.health.mine.interest.prevent.PreventViewModel viewModel = mViewModel;
        // viewModel != null
        boolean viewModelJavaLangObjectNull = false;



        // The view model is read once into a local, so the null check and save() act on the same
        // object; with none set, the click does nothing.
        viewModelJavaLangObjectNull = (viewModel) != (null);
        if (viewModelJavaLangObjectNull) {




            viewModel.save();
        }
    }
    public static ChoosePreventIllnessFragmentBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        // Uses the default DataBindingComponent.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    public static ChoosePreventIllnessFragmentBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, DataBindingComponent bindingComponent) {
        // DataBindingUtil inflates the layout into root and attaches it only when attachToRoot is
        // true.
        return (ChoosePreventIllnessFragmentBinding)DataBindingUtil.<ViewDataBinding>inflate(inflater, com.cytevan.health.R.layout.choose_prevent_illness_fragment, root, attachToRoot, bindingComponent);
    }
    public static ChoosePreventIllnessFragmentBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    public static ChoosePreventIllnessFragmentBinding inflate(LayoutInflater inflater, DataBindingComponent bindingComponent) {
        // Inflates with no parent and without attaching, then checks the root tag through bind.
        return bind(inflater.inflate(com.cytevan.health.R.layout.choose_prevent_illness_fragment, null, false), bindingComponent);
    }
    public static ChoosePreventIllnessFragmentBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    public static ChoosePreventIllnessFragmentBinding bind(View view, DataBindingComponent bindingComponent) {
        // The root must carry the tag of this layout; any other view, including an untagged one,
        // throws RuntimeException.
        if (!"layout/choose_prevent_illness_fragment_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ChoosePreventIllnessFragmentBinding(bindingComponent, view);
    }
}
