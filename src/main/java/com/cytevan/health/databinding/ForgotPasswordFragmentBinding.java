/*
 * Binds the forgot-password screen's views to a ForgotPasswordViewModel and to an included bottom
 * layout binding. Setters and observed-field callbacks set bits in mDirtyFlags under the instance
 * lock and request a rebind. executeBindings then snapshots those bits, re-reads and re-registers
 * each affected ObservableField, and writes the values into the phone text, the verify-code and
 * password editors, and the fetch-code button. Two InverseBindingListeners copy the user's edits
 * back into the view model's verifyCode and passwordText fields. A click on the fetch-code button
 * calls the view model's submit.
 */
package com.cytevan.health.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.DynamicUtil;
import android.databinding.InverseBindingListener;
import android.databinding.ObservableField;
import android.databinding.ViewDataBinding;
import android.databinding.adapters.TextViewBindingAdapter;
import android.databinding.adapters.ViewBindingAdapter;
import android.databinding.generated.callback.OnClickListener;
import android.graphics.drawable.Drawable;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.cytevan.health.R;
import com.cytevan.health.base.widget.SuperEditText;
import com.cytevan.health.login.ForgotPasswordFragment;
import com.cytevan.health.login.ForgotPasswordViewModel;

public class ForgotPasswordFragmentBinding extends ViewDataBinding implements OnClickListener.Listener {
    /**
     * Holds the single included layout that sits inside the root view at binding index 5; it is
     * built once in the static block.
     */
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Stays null because no view here is looked up by plain id; every bound view comes from the
     * binding indices.
     */
    private static final SparseIntArray sViewsWithIds;
    public final TextView forgotFetchVerifyCode;
    public final SuperEditText forgotNewPassword;
    public final TextView forgotPhoneText;
    public final SuperEditText forgotVerifyCode;
    /**
     * A two-way listener that is installed on the password editor only during a full rebind; it
     * copies what the user types into viewModel.passwordText.
     */
    private InverseBindingListener forgotNewPasswordandroidTextAttrChanged;
    private InverseBindingListener forgotVerifyCodeandroidTextAttrChanged;
    /**
     * Pending-change bitmask: 0x1 verifyCode, 0x2 countDownValue, 0x4 isCountDown, 0x8
     * rightBottomLayout, 0x10 phoneText, 0x20 passwordText, 0x40 the view model itself, and 256
     * set by invalidateAll.
     */
    private long mDirtyFlags;
    private final LinearLayout mboundView0;
    /**
     * The click listener with source id 1; clicks on it reach _internalCallbackOnClick.
     */
    private final View.OnClickListener mCallback81;
    private ForgotPasswordFragment mView;
    private ForgotPasswordViewModel mViewModel;
    public final LoginRightBottomLayoutBinding rightBottomLayout;

    public ForgotPasswordFragmentBinding(DataBindingComponent bindingComponent, View root) {
        // Seven observation slots, which match local field ids 0–6 in onFieldChange.
        super(bindingComponent, root, 7);
        this.forgotNewPasswordandroidTextAttrChanged = new InverseBindingListener() {

            @Override
            public void onChange() {
                // Reads the editor's current text, then stores it only if both the view model and
                // its passwordText field are non-null; otherwise the edit is dropped.
                String passwordTextGet = TextViewBindingAdapter.getTextString(ForgotPasswordFragmentBinding.this.forgotNewPassword);
                ForgotPasswordViewModel viewModelJavaLangObjectNull = ForgotPasswordFragmentBinding.this.mViewModel;
                boolean viewModelJavaLangObjectNullJavaLangObjectNull = viewModelJavaLangObjectNull != null;
                if (viewModelJavaLangObjectNullJavaLangObjectNull) {
                    ObservableField<String> passwordTextobservablefieldstring = viewModelJavaLangObjectNull.passwordText;
                    boolean passwordTextobservablefieldstringJavaLangObjectNull = passwordTextobservablefieldstring != null;
                    if (passwordTextobservablefieldstringJavaLangObjectNull) {

                        // Writing the field notifies its observers, including this binding through
                        // slot 5, which sets 0x20 and schedules a pass that writes the text back
                        // to the editor.
                        passwordTextobservablefieldstring.set(passwordTextGet);
                    }
                }
            }
        };
        this.forgotVerifyCodeandroidTextAttrChanged = new InverseBindingListener() {

            @Override
            public void onChange() {
                // Works the same way as the password listener, but for the verify-code editor and
                // the viewModel.verifyCode field.
                String verifyCodeTextGet = TextViewBindingAdapter.getTextString(ForgotPasswordFragmentBinding.this.forgotVerifyCode);
                ForgotPasswordViewModel viewModelJavaLangObjectNull = ForgotPasswordFragmentBinding.this.mViewModel;
                boolean viewModelJavaLangObjectNullJavaLangObjectNull = viewModelJavaLangObjectNull != null;
                if (viewModelJavaLangObjectNullJavaLangObjectNull) {
                    ObservableField<String> verifyCodeobservablefieldstring = viewModelJavaLangObjectNull.verifyCode;
                    boolean verifyCodeobservablefieldstringJavaLangObjectNull = verifyCodeobservablefieldstring != null;
                    if (verifyCodeobservablefieldstringJavaLangObjectNull) {

                        verifyCodeobservablefieldstring.set(verifyCodeTextGet);
                    }
                }
            }
        };
        // All bits are set here until invalidateAll below narrows them to 256.
        this.mDirtyFlags = -1;
        // Maps six bindings: indices 0–4 are the root LinearLayout and the bound views, and index
        // 5 is the included layout's binding.
        Object[] bindings = mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds);
        this.forgotFetchVerifyCode = (TextView) bindings[3];
        // The tag is cleared once mapBindings has located the view through it.
        this.forgotFetchVerifyCode.setTag((Object) null);
        this.forgotNewPassword = (SuperEditText) bindings[4];
        this.forgotNewPassword.setTag((Object) null);
        this.forgotPhoneText = (TextView) bindings[1];
        this.forgotPhoneText.setTag((Object) null);
        this.forgotVerifyCode = (SuperEditText) bindings[2];
        this.forgotVerifyCode.setTag((Object) null);
        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView0.setTag((Object) null);
        this.rightBottomLayout = (LoginRightBottomLayoutBinding) bindings[5];
        // Links the child binding to this one so that its changes and its pending state belong to
        // this binding.
        setContainedBinding(this.rightBottomLayout);
        setRootTag(root);
        this.mCallback81 = new OnClickListener(this, 1);
        // Schedules the first full bind, so the views show view-model values without any setter
        // being called.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // The flags are overwritten rather than ORed, because 256 alone is in every mask used
            // by executeBindings (321, 322, 324, 336, 352, 375), which makes any earlier bits
            // redundant.
            this.mDirtyFlags = 256;
        }
        // The child is invalidated too, so that executeBindingsOn refreshes its views in the same
        // pass.
        this.rightBottomLayout.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.mDirtyFlags != 0) {

                return true;
            }
        }
        // A pass is still pending when this binding is clean but the included layout has unapplied
        // changes.
        if (this.rightBottomLayout.hasPendingBindings()) {

            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        // Id 18 goes to setView and id 19 to setViewModel; any other id returns false to mark it
        // as not handled. A value of the wrong type throws ClassCastException.
        if (18 == variableId) {
            setView((ForgotPasswordFragment) variable);
        } else if (19 != variableId) {
            variableSet = false;
        } else {
            setViewModel((ForgotPasswordViewModel) variable);
        }
        return variableSet;
    }

    public void setView(ForgotPasswordFragment View) {
        // Stores the value only: no dirty bit is set and no rebind is requested, and the binding
        // pass never reads mView.
        this.mView = View;
    }

    public ForgotPasswordFragment getView() {
        return this.mView;
    }

    public void setViewModel(ForgotPasswordViewModel ViewModel) {
        // Observes the view model in slot 6, so that its own change notifications reach
        // onChangeViewModel.
        updateRegistration(6, ViewModel);
        this.mViewModel = ViewModel;
        synchronized (this) {
            // 0x40 is in every field mask, so the next pass re-reads every view-model field; for
            // example, 64 & 336 != 0 refreshes the phone text.
            this.mDirtyFlags |= 64;
        }
        notifyPropertyChanged(19);
        super.requestRebind();
    }

    public ForgotPasswordViewModel getViewModel() {
        return this.mViewModel;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot that was given to updateRegistration, and each case casts the
        // object to the type registered in that slot.
        switch (localFieldId) {
            case 0:
                return onChangeViewModelVerifyCodeText((ObservableField) object, fieldId);
            case 1:
                return onChangeViewModelCountDownValue((ObservableField) object, fieldId);
            case 2:
                return onChangeViewModelIsCountDown((ObservableField) object, fieldId);
            case 3:
                return onChangeRightBottomLayout((LoginRightBottomLayoutBinding) object, fieldId);
            case 4:
                return onChangeViewModelPhoneText((ObservableField) object, fieldId);
            case 5:
                return onChangeViewModelPasswordText((ObservableField) object, fieldId);
            case 6:
                return onChangeViewModel((ForgotPasswordViewModel) object, fieldId);
            default:
                return false;
        }
    }

    private boolean onChangeViewModelVerifyCodeText(ObservableField<String> ObservableFieldJavaLangStringJavaLangObject, int fieldId) {
        // Only a change reported with field id 0 marks the bit; any other id returns false and
        // leaves the flags alone. The same rule holds in each handler below.
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
            this.mDirtyFlags |= 0x1;
        }
        return true;
    }

    private boolean onChangeViewModelCountDownValue(ObservableField<String> ObservableFieldJavaLangStringJavaLangObject, int fieldId) {
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
            this.mDirtyFlags |= 0x2;
        }
        return true;
    }

    private boolean onChangeViewModelIsCountDown(ObservableField<Boolean> ObservableFieldJavaLangBooleanJavaLangObject, int fieldId) {
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
            this.mDirtyFlags |= 0x4;
        }
        return true;
    }

    private boolean onChangeRightBottomLayout(LoginRightBottomLayoutBinding LoginRightBottomLayoutBinding, int fieldId) {
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
            // Sets bit 0x8, which no mask in executeBindings includes, so a change reported only
            // by the included layout rewrites none of this binding's views.
            this.mDirtyFlags |= 0x8;
        }
        return true;
    }

    private boolean onChangeViewModelPhoneText(ObservableField<String> ObservableFieldJavaLangStringJavaLangObject, int fieldId) {
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
            this.mDirtyFlags |= 0x10;
        }
        return true;
    }

    private boolean onChangeViewModelPasswordText(ObservableField<String> ObservableFieldJavaLangStringJavaLangObject, int fieldId) {
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
            this.mDirtyFlags |= 0x20;
        }
        return true;
    }

    private boolean onChangeViewModel(ForgotPasswordViewModel ForgotPasswordViewModel, int fieldId) {
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
            this.mDirtyFlags |= 0x40;
        }
        return true;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            // The flags are snapshotted and cleared under the lock, so a change that arrives
            // during this pass sets fresh bits for the next pass instead of being lost.
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0;
        }
        ObservableField<String> verifyCode = null;
        String countDownValueGet = null;
        String verifyCodeGet = null;
        ForgotPasswordViewModel viewModel = this.mViewModel;
        Drawable fetchVerifyCodeBackground;
        boolean fetchVerifyCodeClickable;
        String phoneTextGet;
        String passwordTextGet;
        // Each low bit marks one observed field as changed; 256 requests a full rebind.
        if ((375 & dirtyFlags) != 0) {
            // Each field mask is that field's own bit plus 64 and 256: 321 = 256|64|1 for
            // verifyCode, 322 for countDownValue, 324 for isCountDown, 336 for phoneText and 352
            // for passwordText. The outer 375 is all of these ORed together.
            if ((321 & dirtyFlags) != 0) {
                if (viewModel != null) {
                    verifyCode = viewModel.verifyCode;
                }
                // Re-points slot 0 at the current field, so a replaced view model's old field no
                // longer triggers rebinds; when the field is null, nothing is observed in that
                // slot.
                updateRegistration(0, verifyCode);
                if (verifyCode != null) {
                    verifyCodeGet = verifyCode.get();
                }
            }
            if ((322 & dirtyFlags) != 0) {
                ObservableField<String> countDownValue = viewModel != null ? viewModel.countDownValue : null;
                updateRegistration(1, countDownValue);
                if (countDownValue != null) {
                    countDownValueGet = countDownValue.get();
                }
            }
            if ((324 & dirtyFlags) != 0) {
                ObservableField<Boolean> isCountDown = viewModel != null ? viewModel.isCountDown : null;
                updateRegistration(2, isCountDown);
                // A null Boolean unboxes to false, so a missing isCountDown treats the button as
                // idle.
                boolean isCountDownGet = DynamicUtil.safeUnbox(isCountDown != null ? isCountDown.get() : null);
                if ((324 & dirtyFlags) != 0) {
                    if (isCountDownGet) {
                        dirtyFlags |= 1024 | 4096;
                    } else {
                        dirtyFlags |= 512 | 2048;
                    }
                }
                // While counting down, the button gets the transparent background and is not
                // clickable; when idle, it gets the white background and is clickable. For
                // example, isCountDown true gives clickable false.
                if (isCountDownGet) {
                    fetchVerifyCodeBackground = getDrawableFromResource(this.forgotFetchVerifyCode, R.drawable.shape_semi_round_color_transparent);
                } else {
                    fetchVerifyCodeBackground = getDrawableFromResource(this.forgotFetchVerifyCode, R.drawable.shape_semi_round_ffffff);
                }
                fetchVerifyCodeClickable = !isCountDownGet;
            } else {
                // These defaults never reach the button, because the button is written only under
                // the same 324 mask.
                fetchVerifyCodeClickable = false;
                fetchVerifyCodeBackground = null;
            }
            if ((336 & dirtyFlags) != 0) {
                ObservableField<String> phoneText = viewModel != null ? viewModel.phoneText : null;
                updateRegistration(4, phoneText);
                if (phoneText != null) {
                    phoneTextGet = phoneText.get();
                } else {
                    phoneTextGet = null;
                }
            } else {
                phoneTextGet = null;
            }
            if ((352 & dirtyFlags) != 0) {
                ObservableField<String> passwordText = viewModel != null ? viewModel.passwordText : null;
                updateRegistration(5, passwordText);
                if (passwordText != null) {
                    passwordTextGet = passwordText.get();
                } else {
                    passwordTextGet = null;
                }
            } else {
                passwordTextGet = null;
            }
        } else {
            // No field mask matched, so each write below is also skipped and these defaults are
            // not applied.
            passwordTextGet = null;
            fetchVerifyCodeClickable = false;
            fetchVerifyCodeBackground = null;
            phoneTextGet = null;
            verifyCodeGet = null;
            countDownValueGet = null;
        }
        if ((324 & dirtyFlags) != 0) {
            ViewBindingAdapter.setBackground(this.forgotFetchVerifyCode, fetchVerifyCodeBackground);
            // Installs mCallback81 together with the clickable flag, so the button stays inert
            // during the countdown.
            ViewBindingAdapter.setOnClick(this.forgotFetchVerifyCode, this.mCallback81, fetchVerifyCodeClickable);
        }
        if ((322 & dirtyFlags) != 0) {
            // The countdown text is shown on the same fetch button whose background and
            // clickability are set above.
            TextViewBindingAdapter.setText(this.forgotFetchVerifyCode, countDownValueGet);
        }
        if ((352 & dirtyFlags) != 0) {
            TextViewBindingAdapter.setText(this.forgotNewPassword, passwordTextGet);
        }
        if ((256 & dirtyFlags) != 0) {
            // The watchers are attached only on a full rebind (256), so they are installed once
            // per invalidateAll and not on every field update.
            TextViewBindingAdapter.setTextWatcher(this.forgotNewPassword, (TextViewBindingAdapter.BeforeTextChanged) null, (TextViewBindingAdapter.OnTextChanged) null, (TextViewBindingAdapter.AfterTextChanged) null, this.forgotNewPasswordandroidTextAttrChanged);
            TextViewBindingAdapter.setTextWatcher(this.forgotVerifyCode, (TextViewBindingAdapter.BeforeTextChanged) null, (TextViewBindingAdapter.OnTextChanged) null, (TextViewBindingAdapter.AfterTextChanged) null, this.forgotVerifyCodeandroidTextAttrChanged);
        }
        if ((336 & dirtyFlags) != 0) {
            TextViewBindingAdapter.setText(this.forgotPhoneText, phoneTextGet);
        }
        if ((321 & dirtyFlags) != 0) {
            TextViewBindingAdapter.setText(this.forgotVerifyCode, verifyCodeGet);
        }
        // Runs the included layout's pending bindings as part of this pass.
        executeBindingsOn(this.rightBottomLayout);
    }

    @Override
    public final void _internalCallbackOnClick(int sourceId, View callbackArg_0) {
        // sourceId is ignored because only one callback exists; when there is no view model, the
        // click does nothing.
        ForgotPasswordViewModel viewModelJavaLangObjectNull = this.mViewModel;
        boolean viewModelJavaLangObjectNullJavaLangObjectNull = viewModelJavaLangObjectNull != null;
        if (viewModelJavaLangObjectNullJavaLangObjectNull) {
            viewModelJavaLangObjectNull.submit();
        }
    }

    public static ForgotPasswordFragmentBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        // Uses the default binding component; the overload it calls inflates the layout through
        // DataBindingUtil, which creates the typed binding.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    public static ForgotPasswordFragmentBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, DataBindingComponent bindingComponent) {
        return (ForgotPasswordFragmentBinding) DataBindingUtil.inflate(inflater, R.layout.forgot_password_fragment, root, attachToRoot, bindingComponent);
    }

    public static ForgotPasswordFragmentBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    public static ForgotPasswordFragmentBinding inflate(LayoutInflater inflater, DataBindingComponent bindingComponent) {
        // Inflates the layout detached from any parent, then bind checks its root tag.
        return bind(inflater.inflate(R.layout.forgot_password_fragment, (ViewGroup) null, false), bindingComponent);
    }

    public static ForgotPasswordFragmentBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    public static ForgotPasswordFragmentBinding bind(View view, DataBindingComponent bindingComponent) {
        // The root must carry this layout's tag; any other view throws a RuntimeException that
        // names the tag it found.
        if ("layout/forgot_password_fragment_0".equals(view.getTag())) {
            return new ForgotPasswordFragmentBinding(bindingComponent, view);
        }
        throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
    }

    static {
        // Sized for the six bindings, with login_right_bottom_layout included under view 0 at
        // binding index 5.
        ViewDataBinding.IncludedLayouts includedLayouts = new ViewDataBinding.IncludedLayouts(6);
        sIncludes = includedLayouts;
        includedLayouts.setIncludes(0, new String[]{"login_right_bottom_layout"}, new int[]{5}, new int[]{R.layout.login_right_bottom_layout});
        sViewsWithIds = null;
    }
}
