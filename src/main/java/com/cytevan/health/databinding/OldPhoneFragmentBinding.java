/*
 * Binds the old_phone_fragment layout to an OldPhoneViewModel: the view model's phoneText is shown
 * in updatePhoneOldNumber, and a click on updatePhoneBtn calls onUpdateClick. Setting the view
 * model, or a change to phoneText, sets bits in mDirtyFlags and leads to a rebind. executeBindings
 * then reads and clears the flags, registers the observables it reads and pushes fresh values into
 * the views. Registration slot 1 watches the view model itself and slot 0 watches its phoneText
 * field; these match the cases in onFieldChange.
 */
package com.cytevan.health.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.databinding.generated.callback.OnClickListener;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.cytevan.health.R;
import com.cytevan.health.updatephone.OldPhoneFragment;
import com.cytevan.health.updatephone.OldPhoneViewModel;

public class OldPhoneFragmentBinding extends ViewDataBinding implements OnClickListener.Listener {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = null;
    }
    // views
    public final android.widget.TextView updatePhoneBtn;
    public final android.widget.TextView updatePhoneOldNumber;
    private final android.widget.LinearLayout mboundView0;
    // variables
    private OldPhoneViewModel mViewModel;
    /**
     * Held only for getView. No binding expression reads it, so setView requests no rebind.
     */
    private OldPhoneFragment mView;
    // listeners
    private final android.view.View.OnClickListener mCallback99;

    /**
     * Bit 0x1 means phoneText changed, 0x2 means the view model was set or changed, and 0x8 means
     * a full invalidation, which also attaches the click listener. The value -1 keeps everything
     * pending until invalidateAll replaces it.
     */
    private long mDirtyFlags = -1;

    public OldPhoneFragmentBinding(DataBindingComponent bindingComponent, View root) {
        // Reserves 2 observable slots, the ids 0 and 1 later passed to updateRegistration.
        super(bindingComponent, root, 2);
        // Collects three tagged views: the root at 0, the old number text at 1 and the button at
        // 2.
        final Object[] bindings = mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.updatePhoneBtn = (android.widget.TextView) bindings[2];
        this.updatePhoneBtn.setTag(null);
        this.updatePhoneOldNumber = (android.widget.TextView) bindings[1];
        this.updatePhoneOldNumber.setTag(null);
        setRootTag(root);
        // listeners
        mCallback99 = new OnClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x8L;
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
        // Id 18 goes to setView and id 19 to setViewModel. Any other id changes nothing and
        // returns false.
        if (18 == variableId) {
            setView((OldPhoneFragment) variable);
        }
        else if (19 == variableId) {
            setViewModel((OldPhoneViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setView(OldPhoneFragment View) {
        this.mView = View;
    }
    public OldPhoneFragment getView() {
        return mView;
    }

    public void setViewModel(OldPhoneViewModel ViewModel) {
        // Moves slot 1's listener from the previous view model to the new one, or drops it when
        // the argument is null, before the field is replaced.
        updateRegistration(1, ViewModel);
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        // Notifies under id 19, the same id that setVariable routes to setViewModel.
        notifyPropertyChanged(19);
        super.requestRebind();
    }
    public OldPhoneViewModel getViewModel() {
        return mViewModel;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelPhoneText((android.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 1 :
                return onChangeViewModel((OldPhoneViewModel) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelPhoneText(android.databinding.ObservableField<java.lang.String> ViewModelPhoneText, int fieldId) {
        // Only fieldId 0 marks the number text dirty. Any other property id returns false, so no
        // rebind follows.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModel(OldPhoneViewModel ViewModel, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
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
        java.lang.String viewModelPhoneTextGet = null;
        android.databinding.ObservableField<java.lang.String> viewModelPhoneText = null;
        OldPhoneViewModel viewModel = mViewModel;

        // 0xb is bits 0x8, 0x2 and 0x1, so a full invalidation, a new view model or a phoneText
        // change each cause the text to be reread. For example, phoneText.set fires slot 0, which
        // sets 0x1; 0x1 & 0xb is nonzero, so the text is read and set again.
        if ((dirtyFlags & 0xbL) != 0) {



                    if (viewModel != null) {
                        // read viewModel.phoneText
                        viewModelPhoneText = viewModel.phoneText;
                    }
                    // Runs even when viewModelPhoneText is null, so slot 0 stops watching a field
                    // that can no longer be reached from the view model.
                    updateRegistration(0, viewModelPhoneText);


                    if (viewModelPhoneText != null) {
                        // read viewModel.phoneText.get()
                        viewModelPhoneTextGet = viewModelPhoneText.get();
                    }
        }
        // The listener never changes, so it is attached only when bit 0x8 is present.
        if ((dirtyFlags & 0x8L) != 0) {

            this.updatePhoneBtn.setOnClickListener(mCallback99);
        }
        if ((dirtyFlags & 0xbL) != 0) {

            // A null view model or null phoneText leaves viewModelPhoneTextGet null, and that null
            // is handed to the TextView as it is.
            android.databinding.adapters.TextViewBindingAdapter.setText(this.updatePhoneOldNumber, viewModelPhoneTextGet);
        }
    }
    /**
     * Reached through mCallback99. The click is ignored while no view model is set.
     */
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // viewModel
        OldPhoneViewModel viewModel = mViewModel;
        // viewModel != null
        boolean viewModelJavaLangObjectNull = false;



        viewModelJavaLangObjectNull = (viewModel) != (null);
        if (viewModelJavaLangObjectNull) {


            viewModel.onUpdateClick();
        }
    }
    public static OldPhoneFragmentBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    public static OldPhoneFragmentBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, DataBindingComponent bindingComponent) {
        return (OldPhoneFragmentBinding)DataBindingUtil.<OldPhoneFragmentBinding>inflate(inflater, R.layout.old_phone_fragment, root, attachToRoot, bindingComponent);
    }
    public static OldPhoneFragmentBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    public static OldPhoneFragmentBinding inflate(LayoutInflater inflater, DataBindingComponent bindingComponent) {
        // Inflates detached, with no parent, and relies on bind to verify the root's tag.
        return bind(inflater.inflate(R.layout.old_phone_fragment, null, false), bindingComponent);
    }
    public static OldPhoneFragmentBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    public static OldPhoneFragmentBinding bind(View view, DataBindingComponent bindingComponent) {
        // A root without this layout's marker tag, including a null tag, is rejected with a
        // RuntimeException.
        if (!"layout/old_phone_fragment_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new OldPhoneFragmentBinding(bindingComponent, view);
    }
}
