/*
 * Binds the update_phone_new_number_fragment layout: a root LinearLayout, a TelEditText for the
 * phone number and an included login_right_bottom_layout whose own binding is held as a child.
 * Text in the edit field is bound both ways to the view model's phone ObservableField:
 * executeBindings pushes the field's value into the view, and an inverse listener writes typed
 * text back. Three observed slots feed dirty bits: slot 0 is the child binding (0x1), slot 1 is
 * viewModel.phone (0x2) and slot 2 is the view model (0x4), with 0x10 for a full invalidation.
 * executeBindings snapshots these bits to choose which steps to run, then runs the child's pending
 * bindings.
 */
package com.cytevan.health.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.InverseBindingListener;
import android.databinding.ObservableField;
import android.databinding.ViewDataBinding;
import android.databinding.adapters.TextViewBindingAdapter;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import com.cytevan.health.R;
import com.cytevan.health.updatephone.InputNewPhoneFragment;
import com.cytevan.health.updatephone.InputNewPhoneViewModel;
import com.cytevan.health.base.widget.TelEditText;

public class UpdatePhoneNewNumberFragmentBinding extends ViewDataBinding {
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    static {
        // The included login_right_bottom_layout sits inside the root at index 0, and its binding
        // lands in slot 2 of the array mapBindings builds.
        sIncludes = new ViewDataBinding.IncludedLayouts(3);
        sIncludes.setIncludes(0, 
            new String[] {"login_right_bottom_layout"},
            new int[] {2},
            new int[] { R.layout.login_right_bottom_layout});
        // No views are looked up by id; the edit text gets slot 1 from its binding tag, which the
        // constructor then clears.
        sViewsWithIds = null;
    }
    // views
    private final LinearLayout mboundView0;
    public final TelEditText phoneEditText;
    public final LoginRightBottomLayoutBinding rightBottomLayout;
    // variables
    private InputNewPhoneFragment mView;
    private InputNewPhoneViewModel mViewModel;
    // Inverse Binding Event Handlers
    private InverseBindingListener phoneEditTextandroidTextAttrChanged = new InverseBindingListener() {
        // Runs when the edit text reports a change and reads mViewModel fresh each time, so text
        // typed while no view model is set, or while its phone field is null, is dropped.
        @Override
        public void onChange() {
            // write the edited text back into viewModel.phone
            String phoneText = TextViewBindingAdapter.getTextString(phoneEditText);
            InputNewPhoneViewModel viewModel = mViewModel;
            if (viewModel != null) {
                ObservableField<String> viewModelPhone = viewModel.phone;
                if (viewModelPhone != null) {
                    // Setting the field fires slot 1, which marks bit 0x2 and schedules a rebind
                    // that writes this text back into the same view.
                    viewModelPhone.set(phoneText);
                }
            }
        }
    };
    // dirty flag
    private long mDirtyFlags = -1L;

    public UpdatePhoneNewNumberFragmentBinding(DataBindingComponent bindingComponent, View root) {
        // 3 reserves the three observed slots handled in onFieldChange.
        super(bindingComponent, root, 3);
        final Object[] bindings = mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds);
        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.phoneEditText = (TelEditText) bindings[1];
        this.phoneEditText.setTag(null);
        this.rightBottomLayout = (LoginRightBottomLayoutBinding) bindings[2];
        // Registers the child so its changes reach this binding through slot 0 and bit 0x1.
        setContainedBinding(this.rightBottomLayout);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // A full invalidation sets only bit 0x10, which executeBindings uses both to
                // re-read the phone text and to attach the text watcher.
                mDirtyFlags = 0x10L;
        }
        // The included layout keeps its own flags, so it must be invalidated separately.
        rightBottomLayout.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Pending work in the included layout counts as pending here too.
        if (rightBottomLayout.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        if (18 == variableId) {
            setView((com.cytevan.health.updatephone.InputNewPhoneFragment) variable);
        }
        else if (19 == variableId) {
            setViewModel((com.cytevan.health.updatephone.InputNewPhoneViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setView(InputNewPhoneFragment View) {
        this.mView = View;
    }

    public InputNewPhoneFragment getView() {
        return mView;
    }

    public void setViewModel(InputNewPhoneViewModel ViewModel) {
        // Moves the slot-2 listener from the old view model to the new one; a null argument just
        // drops it.
        updateRegistration(2, ViewModel);
        this.mViewModel = ViewModel;
        synchronized(this) {
                mDirtyFlags |= 0x4L;
        }
        // Tells listeners observing this binding that variable 19 changed.
        notifyPropertyChanged(19);
        super.requestRebind();
    }

    public InputNewPhoneViewModel getViewModel() {
        return mViewModel;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeRightBottomLayout((LoginRightBottomLayoutBinding) object, fieldId);
            case 1 :
                // The cast holds because slot 1 is only ever registered with viewModel.phone in
                // executeBindings.
                return onChangeViewModelPhoneText((ObservableField<java.lang.String>) object, fieldId);
            case 2 :
                return onChangeViewModel((InputNewPhoneViewModel) object, fieldId);
        }
        return false;
    }
    private boolean onChangeRightBottomLayout(LoginRightBottomLayoutBinding RightBottomLayout, int fieldId) {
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
    private boolean onChangeViewModelPhoneText(ObservableField<java.lang.String> ViewModelPhoneText, int fieldId) {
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
    private boolean onChangeViewModel(InputNewPhoneViewModel ViewModel, int fieldId) {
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
        String phoneEditTextPhone = null;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.cytevan.health.updatephone.InputNewPhoneViewModel viewModel = mViewModel;

        // 0x16 is 0x10 | 0x4 | 0x2, so the phone text is re-read after an invalidation, a new view
        // model or a phone change. For example, setViewModel leaves 0x4, and 0x4 & 0x16 = 0x4, so
        // this block runs; a change only in the child leaves 0x1, and 0x1 & 0x16 = 0, so it is
        // skipped.
        if ((dirtyFlags & 0x16L) != 0) {
                    // read viewModel.phone
                    ObservableField<String> viewModelPhone = ((viewModel != null) ? viewModel.phone : null);
                    // Re-registers slot 1 on the current phone field, so swapping view models
                    // stops listening to the old field; a null view model or null field gives null
                    // text.
                    updateRegistration(1, viewModelPhone);
                    // read viewModel.phone.get()
                    phoneEditTextPhone = (viewModelPhone != null) ? viewModelPhone.get() : null;
        }
        if ((dirtyFlags & 0x16L) != 0) {
            TextViewBindingAdapter.setText(this.phoneEditText, phoneEditTextPhone);
        }
        // The watcher carrying the inverse listener is set only on a full invalidation, not on
        // every text update.
        if ((dirtyFlags & 0x10L) != 0) {
            TextViewBindingAdapter.setTextWatcher(this.phoneEditText, (TextViewBindingAdapter.BeforeTextChanged)null, (TextViewBindingAdapter.OnTextChanged)null, (TextViewBindingAdapter.AfterTextChanged)null, phoneEditTextandroidTextAttrChanged);
        }
        // Runs the included layout's pending bindings after this layout's own views are set.
        executeBindingsOn(rightBottomLayout);
    }
    public static UpdatePhoneNewNumberFragmentBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    public static UpdatePhoneNewNumberFragmentBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, DataBindingComponent bindingComponent) {
        return DataBindingUtil.<UpdatePhoneNewNumberFragmentBinding>inflate(inflater, R.layout.update_phone_new_number_fragment, root, attachToRoot, bindingComponent);
    }
    public static UpdatePhoneNewNumberFragmentBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    public static UpdatePhoneNewNumberFragmentBinding inflate(LayoutInflater inflater, DataBindingComponent bindingComponent) {
        return bind(inflater.inflate(R.layout.update_phone_new_number_fragment, null, false), bindingComponent);
    }
    public static UpdatePhoneNewNumberFragmentBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    public static UpdatePhoneNewNumberFragmentBinding bind(View view, DataBindingComponent bindingComponent) {
        // Throws unless the root carries this layout's tag, so a view from another layout is
        // rejected before construction.
        if (!"layout/update_phone_new_number_fragment_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new UpdatePhoneNewNumberFragmentBinding(bindingComponent, view);
    }
}
