/*
 * Keeps two value texts and three click targets of choose_habitus_fragment in step with a
 * ChooseHabitusViewModel. Three observable slots watch the height field (0), the weight field (1)
 * and the view model (2); each change sets its own bit in mDirtyFlags under a lock and requests a
 * rebind. executeBindings takes the bits and re-reads only the side they select, so a weight
 * change does not redo the height text. Clicks arrive in _internalCallbackOnClick by source id and
 * reach the view model only when one is set.
 */
package com.cytevan.health.databinding;

import android.databinding.ViewDataBinding;
import android.view.View;

import com.cytevan.health.login.choosehabitus.ChooseHabitusBindings;
import com.cytevan.health.login.choosehabitus.ChooseHabitusFragment;
import com.cytevan.health.login.choosehabitus.ChooseHabitusViewModel;

/**
 * Binds choose_habitus_fragment. It shows height and weight from the view model, and three
 * clickable texts call onHeightClick, onWeightClick and saveHabitus.
 */
public class ChooseHabitusFragmentBinding extends ViewDataBinding implements android.databinding.generated.callback.OnClickListener.Listener {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;

    /**
     * Null because every view here is reached through a binding tag; none is located by id alone.
     */
    private static final android.util.SparseIntArray sViewsWithIds = null;
    // views
    private final android.widget.LinearLayout mboundView0;
    private final android.widget.TextView mboundView1;
    private final android.widget.TextView mboundView2;
    private final android.widget.TextView mboundView3;
    /**
     * Source ids: mCallback42 is 1 on mboundView1, mCallback43 is 2 on mboundView2, and
     * mCallback44 is 3 on mboundView3.
     */
    private final android.view.View.OnClickListener mCallback43;
    private final android.view.View.OnClickListener mCallback42;
    private final android.view.View.OnClickListener mCallback44;
    // variables
    private ChooseHabitusFragment mView;
    private ChooseHabitusViewModel mViewModel;

    /**
     * Every bit is set until the constructor's invalidateAll replaces them with 0x10.
     */
    private long mDirtyFlags = -1L;

    public ChooseHabitusFragmentBinding(android.databinding.DataBindingComponent bindingComponent, View root) {
        // Three observable slots: the height field, the weight field and the view model.
        super(bindingComponent, root, 3);
        // Collects the 4 views at indices 0 to 3.
        final Object[] bindings = mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.TextView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (android.widget.TextView) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (android.widget.TextView) bindings[3];
        this.mboundView3.setTag(null);
        setRootTag(root);
        // listeners
        mCallback43 = new android.databinding.generated.callback.OnClickListener(this, 2);
        mCallback42 = new android.databinding.generated.callback.OnClickListener(this, 1);
        mCallback44 = new android.databinding.generated.callback.OnClickListener(this, 3);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x10 is the full-invalidate bit; both the 0x15 and 0x16 masks include it, so
                // this alone refreshes height, weight and listeners.
                mDirtyFlags = 0x10L;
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
        boolean variableSet = true;
        // Id 29 goes to setView and id 30 to setViewModel; other ids return false and change
        // nothing.
        if (29 == variableId) {
            setView((ChooseHabitusFragment) variable);
        }
        else if (30 == variableId) {
            setViewModel((ChooseHabitusViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setView(ChooseHabitusFragment View) {
        // Stored only, with no dirty bit and no rebind.
        this.mView = View;
    }
    public ChooseHabitusFragment getView() {
        return mView;
    }

    public void setViewModel(ChooseHabitusViewModel ViewModel) {
        // Slot 2 moves to the new view model; null only unregisters the old one.
        updateRegistration(2, ViewModel);
        this.mViewModel = ViewModel;
        synchronized(this) {
            // 0x4 is in both the height and the weight masks, so a new view model re-reads both
            // fields.
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(30);
        super.requestRebind();
    }
    public ChooseHabitusViewModel getViewModel() {
        return mViewModel;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Returning true from these handlers makes the base class schedule a rebind; an unknown
        // slot returns false.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelHeightObservable((android.databinding.ObservableField<java.lang.Integer>) object, fieldId);
            case 1 :
                return onChangeViewModelWeightObservable((android.databinding.ObservableField<java.lang.Integer>) object, fieldId);
            case 2 :
                return onChangeViewModel((ChooseHabitusViewModel) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelHeightObservable(android.databinding.ObservableField<java.lang.Integer> ViewModelHeightObservable, int fieldId) {
        // Only property id 0 marks height dirty (0x1); other ids are ignored.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelWeightObservable(android.databinding.ObservableField<java.lang.Integer> ViewModelWeightObservable, int fieldId) {
        // Same rule for weight, which sets 0x2.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModel(ChooseHabitusViewModel ViewModel, int fieldId) {
        // A view model change with id 0 sets 0x4, refreshing both values.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Taking and clearing the bits under the lock keeps any change that arrives during
            // this pass for the next one.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        int viewModelHeightObservableGet = 0;
        android.databinding.ObservableField<java.lang.Integer> viewModelWeightObservable = null;
        android.databinding.ObservableField<java.lang.Integer> viewModelHeightObservable = null;
        ChooseHabitusViewModel viewModel = mViewModel;
        int viewModelWeightObservableGet = 0;
        java.lang.Integer viewModelHeightObservableGet1 = null;
        java.lang.Integer viewModelWeightObservableGet1 = null;

        // 0x17 is 0x1 | 0x2 | 0x4 | 0x10, the union of the height and weight masks.
        if ((dirtyFlags & 0x17L) != 0) {


            // Height path: 0x15 is 0x1 (height) | 0x4 (view model) | 0x10 (full).
            if ((dirtyFlags & 0x15L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.heightObservable
                        viewModelHeightObservable = viewModel.heightObservable;
                    }
                    // Re-subscribes slot 0 to the current view model's height field, or clears the
                    // slot if there is none.
                    updateRegistration(0, viewModelHeightObservable);


                    // A missing view model or an empty field leaves the boxed value null, and
                    // safeUnbox then yields 0, so setHeightValue receives 0 rather than failing.
                    if (viewModelHeightObservable != null) {
                        // read viewModel.heightObservable.get()
                        viewModelHeightObservableGet1 = viewModelHeightObservable.get();
                    }


                    // read safeUnbox(viewModel.heightObservable.get())
                    viewModelHeightObservableGet = android.databinding.ViewDataBinding.safeUnbox(viewModelHeightObservableGet1);
            }
            // Weight path: 0x16 is 0x2 | 0x4 | 0x10; for example, with only 0x2 set the 0x15 test
            // fails and the height text keeps its last value.
            if ((dirtyFlags & 0x16L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.weightObservable
                        viewModelWeightObservable = viewModel.weightObservable;
                    }
                    // Slot 1 follows the current weight field the same way.
                    updateRegistration(1, viewModelWeightObservable);


                    if (viewModelWeightObservable != null) {
                        // read viewModel.weightObservable.get()
                        viewModelWeightObservableGet1 = viewModelWeightObservable.get();
                    }


                    // read safeUnbox(viewModel.weightObservable.get())
                    viewModelWeightObservableGet = android.databinding.ViewDataBinding.safeUnbox(viewModelWeightObservableGet1);
            }
        }
        // Listeners are attached only on a full invalidate, so clicks reach the view model from
        // the first bind on.
        if ((dirtyFlags & 0x10L) != 0) {
            this.mboundView1.setOnClickListener(mCallback42);
            this.mboundView2.setOnClickListener(mCallback43);
            this.mboundView3.setOnClickListener(mCallback44);
        }
        // Outside the 0x17 block but using the same sub-masks, so each text is written only when
        // its value was just computed.
        if ((dirtyFlags & 0x15L) != 0) {
            ChooseHabitusBindings.setHeightValue(this.mboundView1, viewModelHeightObservableGet);
        }
        if ((dirtyFlags & 0x16L) != 0) {
            ChooseHabitusBindings.setWeightValue(this.mboundView2, viewModelWeightObservableGet);
        }
    }

    @Override
    public final void _internalCallbackOnClick(int sourceId, android.view.View callbackArg_0) {
        // localize variables for thread safety
        switch(sourceId) {
            // The view model is read once into a local so the check and the call use the same
            // object; ids 2 and 3 follow the same pattern.
            case 1: {
                // viewModel
                ChooseHabitusViewModel viewModel = mViewModel;
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;



                viewModelJavaLangObjectNull = (viewModel) != (null);
                // With no view model the height click is ignored.
                if (viewModelJavaLangObjectNull) {




                    viewModel.onHeightClick();
                }
                break;
            }
            case 2: {
                // viewModel
                ChooseHabitusViewModel viewModel = mViewModel;
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;



                viewModelJavaLangObjectNull = (viewModel) != (null);
                // The weight text calls onWeightClick only when a view model is set.
                if (viewModelJavaLangObjectNull) {




                    viewModel.onWeightClick();
                }
                break;
            }
            case 3: {
                // viewModel
                ChooseHabitusViewModel viewModel = mViewModel;
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;



                viewModelJavaLangObjectNull = (viewModel) != (null);
                // The third text calls saveHabitus; without a view model nothing happens.
                if (viewModelJavaLangObjectNull) {




                    viewModel.saveHabitus();
                }
                break;
            }
        }
    }

    public static ChooseHabitusFragmentBinding inflate(android.view.LayoutInflater inflater, android.view.ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    public static ChooseHabitusFragmentBinding inflate(android.view.LayoutInflater inflater, android.view.ViewGroup root, boolean attachToRoot, android.databinding.DataBindingComponent bindingComponent) {
        // Inflates through DataBindingUtil, which ties the binding to the root and attaches it to
        // the parent when attachToRoot is true.
        return android.databinding.DataBindingUtil.<ChooseHabitusFragmentBinding>inflate(inflater, com.cytevan.health.R.layout.choose_habitus_fragment, root, attachToRoot, bindingComponent);
    }
    public static ChooseHabitusFragmentBinding inflate(android.view.LayoutInflater inflater) {
        return inflate(inflater, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    public static ChooseHabitusFragmentBinding inflate(android.view.LayoutInflater inflater, android.databinding.DataBindingComponent bindingComponent) {
        // Inflates with no parent and checks the root's tag in bind.
        return bind(inflater.inflate(com.cytevan.health.R.layout.choose_habitus_fragment, null, false), bindingComponent);
    }
    public static ChooseHabitusFragmentBinding bind(android.view.View view) {
        return bind(view, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    public static ChooseHabitusFragmentBinding bind(android.view.View view, android.databinding.DataBindingComponent bindingComponent) {
        // Throws for a root whose tag is missing or names another layout.
        if (!"layout/choose_habitus_fragment_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ChooseHabitusFragmentBinding(bindingComponent, view);
    }
}
