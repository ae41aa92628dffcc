/*
 * Binds the password-entry screen to an InputPasswordViewModel. The phone number from phoneText is
 * shown one way in a TextView, while the password field is two-way bound to passwordText. Changes
 * are tracked as bits in mDirtyFlags, set by setViewModel, invalidateAll and the field callbacks
 * reached through onFieldChange. executeBindings consumes those bits, updates only the views whose
 * bits are dirty, and then runs the single included right-bottom binding.
 */
package com.cytevan.health.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ObservableField;
import android.databinding.adapters.TextViewBindingAdapter;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.cytevan.health.R;
import com.cytevan.health.login.InputPasswordViewModel;

public class LoginInputPasswordFragmentBinding extends android.databinding.ViewDataBinding {

    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    private static final android.util.SparseIntArray sViewsWithIds;

    static {
        // Places the right-bottom include inside the root view at index 0, with its binding stored
        // at index 3 of the 4 mapped slots.
        sIncludes = new android.databinding.ViewDataBinding.IncludedLayouts(4);
        sIncludes.setIncludes(0,
                new String[]{"login_right_bottom_layout"},
                new int[]{3},
                new int[]{R.layout.login_right_bottom_layout});
        sViewsWithIds = null;
    }

    // views
    public final com.cytevan.health.base.widget.SuperEditText loginInputPassword;
    public final android.widget.TextView loginInputPhone;
    private final android.widget.LinearLayout mboundView0;
    public final com.cytevan.health.databinding.LoginRightBottomLayoutBinding rightBottomLayout;
    // variables
    private com.cytevan.health.login.InputPasswordFragment mView;
    private com.cytevan.health.login.InputPasswordViewModel mViewModel;

        // Writes the edited password back into the view model
        private android.databinding.InverseBindingListener loginInputPasswordandroidTextAttrChanged = new android.databinding.InverseBindingListener() {
            @Override
            public void onChange() {
                java.lang.String callbackArg_0 = TextViewBindingAdapter.getTextString(loginInputPassword);
                InputPasswordViewModel viewModel = mViewModel;
                // The view model and its passwordText are read at edit time. Without either, the
                // typed text is not stored.
                if (viewModel != null) {
                    ObservableField<String> viewModelPassword = viewModel.passwordText;
                    if (viewModelPassword != null) {
                        // Storing the text fires the slot 2 callback, which sets 0x4 and leads to
                        // a pass that writes the value back to the field.
                        viewModelPassword.set(callbackArg_0);
                    }
                }
            }
        };

    public LoginInputPasswordFragmentBinding(android.databinding.DataBindingComponent bindingComponent, View root) {
        // Four observer slots: 0 the include, 1 phoneText, 2 passwordText, 3 the view model.
        super(bindingComponent, root, 4);
        // Index 0 is the root layout, 1 the phone TextView, 2 the password field and 3 the
        // included binding.
        final Object[] bindings = mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds);
        this.loginInputPassword = (com.cytevan.health.base.widget.SuperEditText) bindings[2];
        this.loginInputPassword.setTag(null);
        this.loginInputPhone = (android.widget.TextView) bindings[1];
        this.loginInputPhone.setTag(null);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // Clears the marker tag the layout used to locate the root during mapping.
        this.mboundView0.setTag(null);
        this.rightBottomLayout = (com.cytevan.health.databinding.LoginRightBottomLayoutBinding) bindings[3];
        setContainedBinding(this.rightBottomLayout);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 0x20 lies in the phone mask 0x2a, the password mask 0x2c and the watcher test, so
            // this one bit drives a full first pass.
            mDirtyFlags = 0x20L;
        }
        // The include keeps its own flags and needs its own invalidation.
        rightBottomLayout.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Pending work in the include also counts, checked after this binding's own flags.
        if (rightBottomLayout.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Ids other than these two return false.
        switch(variableId) {
            case 18 :
                setView((com.cytevan.health.login.InputPasswordFragment) variable);
                return true;
            case 19 :
                setViewModel((com.cytevan.health.login.InputPasswordViewModel) variable);
                return true;
        }
        return false;
    }

    public void setView(com.cytevan.health.login.InputPasswordFragment View) {
        // Not read by executeBindings, so storing it needs no dirty bit or rebind.
        this.mView = View;
    }
    public com.cytevan.health.login.InputPasswordFragment getView() {
        return mView;
    }

    public void setViewModel(com.cytevan.health.login.InputPasswordViewModel ViewModel) {
        // Slot 3 now watches the new view model and releases the previous one.
        updateRegistration(3, ViewModel);
        this.mViewModel = ViewModel;
        synchronized (this) {
            // 0x8 is in both 0x2a and 0x2c, so the phone text and the password are both re-read.
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(19);
        super.requestRebind();
    }
    public com.cytevan.health.login.InputPasswordViewModel getViewModel() {
        return mViewModel;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Local ids match the registration slots: 0 include, 1 phoneText, 2 passwordText, 3 view
        // model.
        switch (localFieldId) {
            case 0 :
                return onChangeRightBottomLayout((com.cytevan.health.databinding.LoginRightBottomLayoutBinding) object, fieldId);
            case 1 :
                return onChangeViewModelPhoneText((android.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 2 :
                return onChangeViewModelPasswordText((android.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 3 :
                return onChangeViewModel((com.cytevan.health.login.InputPasswordViewModel) object, fieldId);
        }
        return false;
    }
    private boolean onChangeRightBottomLayout(com.cytevan.health.databinding.LoginRightBottomLayoutBinding RightBottomLayout, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelPhoneText(android.databinding.ObservableField<java.lang.String> ViewModelPhoneText, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelPasswordText(android.databinding.ObservableField<java.lang.String> ViewModelPasswordText, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModel(com.cytevan.health.login.InputPasswordViewModel ViewModel, int fieldId) {
        // Only field id 0, meaning any change, is acted on. Every other field id returns false.
        if (fieldId == 0) {
            synchronized (this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            // Taking and zeroing the flags under the lock keeps changes made during this pass for
            // the next one.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }

        java.lang.String viewModelPhoneText = null;
        ObservableField<String> viewModelPhone = null;
        com.cytevan.health.login.InputPasswordViewModel viewModel = mViewModel;
        ObservableField<String> viewModelPassword = null;
        java.lang.String viewModelPasswordText = null;

        // 0x2e is 0x2a | 0x2c. For example, a password edit sets 0x4: 0x4 & 0x2a is 0, so the
        // phone block is skipped, while 0x4 & 0x2c is nonzero, so the password is read and set.
        if ((dirtyFlags & 0x2eL) != 0) {

                if ((dirtyFlags & 0x2aL) != 0) {

                        if (viewModel != null) {
                            viewModelPhone = viewModel.phoneText;
                        }

                    // Slot 1 follows the current phoneText field, or is released when it is null.
                    updateRegistration(1, viewModelPhone);

                        if (viewModelPhone != null) {
                            viewModelPhoneText = viewModelPhone.get();
                        }
                }
                if ((dirtyFlags & 0x2cL) != 0) {

                        if (viewModel != null) {
                            viewModelPassword = viewModel.passwordText;
                        }

                    // Slot 2 likewise follows the current passwordText field.
                    updateRegistration(2, viewModelPassword);

                        if (viewModelPassword != null) {
                            viewModelPasswordText = viewModelPassword.get();
                        }
                }
        }
        if ((dirtyFlags & 0x2cL) != 0) {
            TextViewBindingAdapter.setText(this.loginInputPassword, viewModelPasswordText);
        }
        if ((dirtyFlags & 0x20L) != 0) {
            // Attached only on a full invalidation, so the watcher is installed once after
            // construction.
            TextViewBindingAdapter.setTextWatcher(this.loginInputPassword, (TextViewBindingAdapter.BeforeTextChanged)null, (TextViewBindingAdapter.OnTextChanged)null, (TextViewBindingAdapter.AfterTextChanged)null, loginInputPasswordandroidTextAttrChanged);
        }
        if ((dirtyFlags & 0x2aL) != 0) {
            // The phone TextView has no inverse listener, so it only displays the value.
            TextViewBindingAdapter.setText(this.loginInputPhone, viewModelPhoneText);
        }
        // The include flushes its own pending work within this pass.
        executeBindingsOn(rightBottomLayout);
    }

    public static LoginInputPasswordFragmentBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    public static LoginInputPasswordFragmentBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot,
            DataBindingComponent bindingComponent) {
        return (LoginInputPasswordFragmentBinding) DataBindingUtil.inflate(inflater,
                R.layout.login_input_password_fragment, root, attachToRoot, bindingComponent);
    }

    public static LoginInputPasswordFragmentBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    public static LoginInputPasswordFragmentBinding inflate(LayoutInflater inflater, DataBindingComponent bindingComponent) {
        // Inflates with no parent and no attachment, then binds the root directly.
        return bind(inflater.inflate(R.layout.login_input_password_fragment, null, false), bindingComponent);
    }

    public static LoginInputPasswordFragmentBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    public static LoginInputPasswordFragmentBinding bind(View view, DataBindingComponent bindingComponent) {
        // Rejects any view whose tag is not this layout's root tag, throwing with the tag that was
        // found.
        if (!"layout/login_input_password_fragment_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new LoginInputPasswordFragmentBinding(bindingComponent, view);
    }

    // dirty flag
    private long mDirtyFlags = 0xffffffffffffffffL;
}
