/*
 * Keeps the my_archives_fragment views in step with the view model through one dirty-bit word
 * guarded by the binding's own lock. Change notifications from the model and its five observable
 * fields arrive in onFieldChange, which only sets bits. The base class's requestRebind later runs
 * executeBindings. That method takes and clears the bits, re-reads only the fields whose bit, the
 * model bit or the full-rebind bit is set, and writes the results to the views. Click callbacks go
 * through numbered listener stubs into _internalCallbackOnClick. With no view model set, nothing
 * is read and clicks do nothing.
 */
package com.cytevan.health.databinding;

import android.databinding.ViewDataBinding;
import android.util.SparseIntArray;
import android.view.View;

import com.cytevan.health.mine.myarchive.MyArchivesFragment;
import com.cytevan.health.mine.myarchive.MyArchivesViewModel;

/**
 * Binds the my_archives_fragment layout to a MyArchivesViewModel. It shows four text rows, sets
 * view 9's visibility from whyWriteArchiveVisible, and forwards five clickable views to the
 * view model.
 */
public class MyArchivesFragmentBinding extends ViewDataBinding implements android.databinding.generated.callback.OnClickListener.Listener {

    /**
     * Both are null because the layout has no included layouts and no id-only views, so
     * mapBindings fills the array only from the tagged, bound views.
     */
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = null;
    }
    // variables
    private MyArchivesFragment mView;
    private MyArchivesViewModel mViewModel;

    /**
     * Bit map: 0x1 preventDiseaseText, 0x2 whyWriteArchiveVisible, 0x4 bmiText, 0x8
     * teaTasteText, 0x10 physiqueName, 0x20 view model reference, 0x80 full rebind. Starting at
     * -1 marks everything pending until invalidateAll narrows it.
     */
    private long mDirtyFlags = -1L;
    private final android.widget.LinearLayout mboundView0;
    private final android.widget.LinearLayout mboundView1;
    private final android.widget.TextView mboundView2;
    private final android.widget.LinearLayout mboundView3;
    private final android.widget.TextView mboundView4;
    private final android.widget.LinearLayout mboundView5;
    private final android.widget.TextView mboundView6;
    private final android.widget.LinearLayout mboundView7;
    private final android.widget.TextView mboundView8;
    private final android.widget.TextView mboundView9;
    private final android.view.View.OnClickListener mCallback146;
    private final android.view.View.OnClickListener mCallback144;
    private final android.view.View.OnClickListener mCallback145;
    private final android.view.View.OnClickListener mCallback142;
    private final android.view.View.OnClickListener mCallback143;

    public MyArchivesFragmentBinding(android.databinding.DataBindingComponent bindingComponent, View root) {
        // The 6 is the number of observable slots, local field ids 0 to 5, that updateRegistration
        // and onFieldChange use: five fields plus the model itself.
        super(bindingComponent, root, 6);
        // The 10 tells mapBindings that the layout has bound views 0 to 9, and each one lands in
        // the array at its own index.
        final Object[] bindings = mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // This clears the binding tag that mapBindings used to find the view, so the tag is free
        // again. The same step is repeated for every bound view below.
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.LinearLayout) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (android.widget.TextView) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (android.widget.LinearLayout) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView4 = (android.widget.TextView) bindings[4];
        this.mboundView4.setTag(null);
        this.mboundView5 = (android.widget.LinearLayout) bindings[5];
        this.mboundView5.setTag(null);
        this.mboundView6 = (android.widget.TextView) bindings[6];
        this.mboundView6.setTag(null);
        this.mboundView7 = (android.widget.LinearLayout) bindings[7];
        this.mboundView7.setTag(null);
        this.mboundView8 = (android.widget.TextView) bindings[8];
        this.mboundView8.setTag(null);
        this.mboundView9 = (android.widget.TextView) bindings[9];
        this.mboundView9.setTag(null);
        // This stores the binding on the root view, so DataBindingUtil can later find the binding
        // from that view.
        setRootTag(root);
        // listeners
        mCallback146 = new android.databinding.generated.callback.OnClickListener(this, 5);
        mCallback144 = new android.databinding.generated.callback.OnClickListener(this, 3);
        mCallback145 = new android.databinding.generated.callback.OnClickListener(this, 4);
        mCallback142 = new android.databinding.generated.callback.OnClickListener(this, 1);
        mCallback143 = new android.databinding.generated.callback.OnClickListener(this, 2);
        // This runs last, after every view and callback field is assigned, so the first
        // executeBindings pass sees a fully built object.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Plain assignment is enough here because 0x80 is in every test mask in
                // executeBindings, so it alone forces every field read, every view write and the
                // listener setup.
                mDirtyFlags = 0x80L;
        }
        // This only schedules executeBindings; the views change on a later pass, not during this
        // call.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // The flags are read under the same lock that writers use, so a bit set on another
            // thread is seen here.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        // Ids 29 and 30 route to the two typed setters. Any other id returns false and changes
        // nothing, so the caller can tell that the variable is not part of this layout.
        if (29 == variableId) {
            setView((MyArchivesFragment) variable);
        }
        else if (30 == variableId) {
            setViewModel((MyArchivesViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setView(MyArchivesFragment View) {
        this.mView = View;
    }
    public MyArchivesFragment getView() {
        return mView;
    }
    public void setViewModel(MyArchivesViewModel ViewModel) {
        // Slot 5 moves the change listener from the previous model to this one. Passing null only
        // removes the listener.
        updateRegistration(5, ViewModel);
        this.mViewModel = ViewModel;
        synchronized(this) {
            // Every field's test mask includes 0x20, so a new model makes all five fields be
            // re-read and re-registered.
            mDirtyFlags |= 0x20L;
        }
        // This notifies observers of this binding about id 30, the same id that setVariable
        // accepts for the view model.
        notifyPropertyChanged(30);
        super.requestRebind();
    }
    public MyArchivesViewModel getViewModel() {
        return mViewModel;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The slot number says which registered object fired. Each handler reacts only to field id
        // 0, the whole-object notification, and any other field id returns false and is ignored. A
        // true result makes the base class request a rebind.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelPreventDiseaseText((android.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 1 :
                return onChangeViewModelWhyWriteArchiveVisible((android.databinding.ObservableBoolean) object, fieldId);
            case 2 :
                return onChangeViewModelBmiText((android.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 3 :
                return onChangeViewModelTeaTasteText((android.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 4 :
                return onChangeViewModelPhysiqueName((android.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 5 :
                return onChangeViewModel((MyArchivesViewModel) object, fieldId);
        }
        return false;
    }
    /**
     * The five field handlers share one pattern: set the field's own bit and return true. Only the
     * bits change here; the views are updated later in executeBindings.
     */
    private boolean onChangeViewModelPreventDiseaseText(android.databinding.ObservableField<java.lang.String> ViewModelPreventDiseaseText, int fieldId) {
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
    private boolean onChangeViewModelWhyWriteArchiveVisible(android.databinding.ObservableBoolean ViewModelWhyWriteArchiveVisible, int fieldId) {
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
    private boolean onChangeViewModelBmiText(android.databinding.ObservableField<java.lang.String> ViewModelBmiText, int fieldId) {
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
    private boolean onChangeViewModelTeaTasteText(android.databinding.ObservableField<java.lang.String> ViewModelTeaTasteText, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                    mDirtyFlags |= 0x8L;
                }
                return true;
            }
        }
        return false;
    }
    private boolean onChangeViewModelPhysiqueName(android.databinding.ObservableField<java.lang.String> ViewModelPhysiqueName, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                    mDirtyFlags |= 0x10L;
                }
                return true;
            }
        }
        return false;
    }
    /**
     * A whole-model notification sets 0x20. That makes every field be fetched again from the
     * model, so a field object that was swapped on the model is picked up and re-registered.
     */
    private boolean onChangeViewModel(MyArchivesViewModel ViewModel, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                    mDirtyFlags |= 0x20L;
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
            // Taking the flags and zeroing them in one locked step means a change that arrives
            // during this pass sets fresh bits for the next pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String viewModelPreventDiseaseTextGet = null;
        int viewModelWhyWriteArchiveVisibleViewVISIBLEViewGONE = 0;
        java.lang.String viewModelPhysiqueNameGet = null;
        java.lang.String viewModelTeaTasteTextGet = null;
        java.lang.String viewModelBmiTextGet = null;
        android.databinding.ObservableField<java.lang.String> viewModelBmiText = null;
        android.databinding.ObservableField<java.lang.String> viewModelPhysiqueName = null;
        android.databinding.ObservableField<java.lang.String> viewModelPreventDiseaseText = null;
        android.databinding.ObservableBoolean viewModelWhyWriteArchiveVisible = null;
        android.databinding.ObservableField<java.lang.String> viewModelTeaTasteText = null;
        // The model is read once into a local, so all reads in this pass come from one model even
        // if setViewModel runs at the same time.
        MyArchivesViewModel viewModel = mViewModel;
        boolean viewModelWhyWriteArchiveVisibleGet = false;

        // 0xbf is every bit except 0x40. Each block re-reads its field when its own bit, 0x20 or
        // 0x80 is set; for preventDiseaseText, 0xa1 = 0x80 | 0x20 | 0x1.
        if ((dirtyFlags & 0xbfL) != 0) {

            if ((dirtyFlags & 0xa1L) != 0) {

                    // With a null model the field stays null, its value stays null, and the
                    // matching view is cleared.
                    if (viewModel != null) {
                        // read viewModel.preventDiseaseText
                        viewModelPreventDiseaseText = viewModel.preventDiseaseText;
                    }
                    // Re-registering on each read moves the listener from any old field object to
                    // the current one. A later set() on it then reaches onFieldChange slot 0.
                    updateRegistration(0, viewModelPreventDiseaseText);
                    if (viewModelPreventDiseaseText != null) {
                        // read viewModel.preventDiseaseText.get()
                        viewModelPreventDiseaseTextGet = viewModelPreventDiseaseText.get();
                    }
            }
            if ((dirtyFlags & 0xa2L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.whyWriteArchiveVisible
                        viewModelWhyWriteArchiveVisible = viewModel.whyWriteArchiveVisible;
                    }
                    // For a null field the flag stays false, which gives View.GONE below.
                    updateRegistration(1, viewModelWhyWriteArchiveVisible);
                    if (viewModelWhyWriteArchiveVisible != null) {
                        // read viewModel.whyWriteArchiveVisible.get()
                        viewModelWhyWriteArchiveVisibleGet = viewModelWhyWriteArchiveVisible.get();
                    }
                if((dirtyFlags & 0xa2L) != 0) {
                    if(viewModelWhyWriteArchiveVisibleGet) {
                            dirtyFlags |= 0x200L;
                    }
                    else {
                            dirtyFlags |= 0x100L;
                    }
                }

                    // read viewModel.whyWriteArchiveVisible.get() ? View.VISIBLE : View.GONE
                    viewModelWhyWriteArchiveVisibleViewVISIBLEViewGONE = ((viewModelWhyWriteArchiveVisibleGet) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
            }
            if ((dirtyFlags & 0xa4L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.bmiText
                        viewModelBmiText = viewModel.bmiText;
                    }
                    updateRegistration(2, viewModelBmiText);
                    if (viewModelBmiText != null) {
                        // read viewModel.bmiText.get()
                        viewModelBmiTextGet = viewModelBmiText.get();
                    }
            }
            if ((dirtyFlags & 0xa8L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.teaTasteText
                        viewModelTeaTasteText = viewModel.teaTasteText;
                    }
                    updateRegistration(3, viewModelTeaTasteText);
                    if (viewModelTeaTasteText != null) {
                        // read viewModel.teaTasteText.get()
                        viewModelTeaTasteTextGet = viewModelTeaTasteText.get();
                    }
            }
            if ((dirtyFlags & 0xb0L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.physiqueName
                        viewModelPhysiqueName = viewModel.physiqueName;
                    }
                    updateRegistration(4, viewModelPhysiqueName);
                    if (viewModelPhysiqueName != null) {
                        // read viewModel.physiqueName.get()
                        viewModelPhysiqueNameGet = viewModelPhysiqueName.get();
                    }
            }
        }
        // Only a full rebind attaches the listeners, because the callback objects are final and
        // never need to be attached again.
        if ((dirtyFlags & 0x80L) != 0) {

            this.mboundView1.setOnClickListener(mCallback142);
            this.mboundView3.setOnClickListener(mCallback143);
            this.mboundView5.setOnClickListener(mCallback144);
            this.mboundView7.setOnClickListener(mCallback145);
            this.mboundView9.setOnClickListener(mCallback146);
        }
        // Each write uses the same mask as its read block, so a view is touched only when its
        // value was freshly read. For example, a bmiText change sets 0x4: 0x4 & 0xb0 is 0, so view
        // 2 is left alone, while 0x4 & 0xa4 is not 0, so view 8 is rewritten.
        if ((dirtyFlags & 0xb0L) != 0) {

            android.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView2, viewModelPhysiqueNameGet);
        }
        if ((dirtyFlags & 0xa8L) != 0) {

            android.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView4, viewModelTeaTasteTextGet);
        }
        if ((dirtyFlags & 0xa1L) != 0) {

            android.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView6, viewModelPreventDiseaseTextGet);
        }
        if ((dirtyFlags & 0xa4L) != 0) {

            android.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView8, viewModelBmiTextGet);
        }
        if ((dirtyFlags & 0xa2L) != 0) {

            // View 9 is both a click target and the view hidden when whyWriteArchiveVisible is
            // false.
            this.mboundView9.setVisibility(viewModelWhyWriteArchiveVisibleViewVISIBLEViewGONE);
        }
    }
    // Listener Stub Implementations

    private void _internalCallbackOnClick1(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        MyArchivesViewModel viewModel = mViewModel;

        // The model is read at click time, so clicks before setViewModel, or after it is set to
        // null, do nothing.
        if (viewModel != null) {
                viewModel.onPhysiqueClick();
        }
    }
    private void _internalCallbackOnClick2(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        MyArchivesViewModel viewModel = mViewModel;

        if (viewModel != null) {
                viewModel.onClueClick();
        }
    }
    private void _internalCallbackOnClick3(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        MyArchivesViewModel viewModel = mViewModel;

        if (viewModel != null) {
                viewModel.onPreventClick();
        }
    }
    private void _internalCallbackOnClick4(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        MyArchivesViewModel viewModel = mViewModel;

        if (viewModel != null) {
                viewModel.onHabitusClick();
        }
    }
    private void _internalCallbackOnClick5(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        MyArchivesViewModel viewModel = mViewModel;

        if (viewModel != null) {
                viewModel.onWhyWriteClick();
        }
    }
    @Override
    public final void _internalCallbackOnClick(int sourceId, android.view.View callbackArg_0) {
        // The ids are the ones passed to the OnClickListener stubs in the constructor. Any id
        // without a case is ignored.
        switch(sourceId) {
            case 5: {
                _internalCallbackOnClick5(sourceId, callbackArg_0);
                break;
            }
            case 2: {
                _internalCallbackOnClick2(sourceId, callbackArg_0);
                break;
            }
            case 3: {
                _internalCallbackOnClick3(sourceId, callbackArg_0);
                break;
            }
            case 4: {
                _internalCallbackOnClick4(sourceId, callbackArg_0);
                break;
            }
            case 1: {
                _internalCallbackOnClick1(sourceId, callbackArg_0);
                break;
            }
        }
    }
    public static MyArchivesFragmentBinding inflate(android.view.LayoutInflater inflater, android.view.ViewGroup root, boolean attachToRoot) {
        // This is the same as the four-argument overload but uses the default
        // DataBindingComponent.
        return inflate(inflater, root, attachToRoot, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    public static MyArchivesFragmentBinding inflate(android.view.LayoutInflater inflater, android.view.ViewGroup root, boolean attachToRoot, android.databinding.DataBindingComponent bindingComponent) {
        // With a parent, DataBindingUtil inflates the layout and builds the binding in one step.
        // attachToRoot decides whether the new view joins the parent.
        return android.databinding.DataBindingUtil.<MyArchivesFragmentBinding>inflate(inflater, com.cytevan.health.R.layout.my_archives_fragment, root, attachToRoot, bindingComponent);
    }
    public static MyArchivesFragmentBinding inflate(android.view.LayoutInflater inflater) {
        return inflate(inflater, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    public static MyArchivesFragmentBinding inflate(android.view.LayoutInflater inflater, android.databinding.DataBindingComponent bindingComponent) {
        // This inflates with no parent and does not attach, so the caller must add
        // binding.getRoot() itself.
        return bind(inflater.inflate(com.cytevan.health.R.layout.my_archives_fragment, null, false), bindingComponent);
    }
    public static MyArchivesFragmentBinding bind(android.view.View view) {
        return bind(view, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    public static MyArchivesFragmentBinding bind(android.view.View view, android.databinding.DataBindingComponent bindingComponent) {
        // The root must carry this layout's tag. A view inflated from any other layout fails here
        // before the constructor casts its children.
        if (!"layout/my_archives_fragment_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new MyArchivesFragmentBinding(bindingComponent, view);
    }
}
