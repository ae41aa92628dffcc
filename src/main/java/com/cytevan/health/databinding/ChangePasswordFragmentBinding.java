/*
 * Connects the change-password screen layout to a view model whose ObservableField values feed the
 * phone label, the three password and code inputs, and the fetch-code button. A change from the
 * view model, from one of its fields or from a full invalidation sets a bit in one dirty mask
 * under the binding's lock. executeBindings then takes and clears that mask and updates only the
 * views whose mask bits are set. The three input listeners work in the other direction, copying
 * typed text back into the matching fields, and a click on the fetch-code button calls the view
 * model's fetchVerifyCode. The included bottom-layout binding is invalidated, checked for pending
 * work and executed along with this one.
 */
package com.cytevan.health.databinding;

import android.databinding.ViewDataBinding;
import android.view.View;

import com.cytevan.health.R;

/**
 * Implements the callback listener interface so that the click stub created in the constructor
 * routes back into _internalCallbackOnClick on this object.
 */
public class ChangePasswordFragmentBinding extends ViewDataBinding implements android.databinding.generated.callback.OnClickListener.Listener {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Describes the single include: the root view at index 0 holds the bottom layout, which is
        // placed at bindings slot 6 and bound with its own binding class. The size 7 matches the
        // slot count given to mapBindings.
        sIncludes = new ViewDataBinding.IncludedLayouts(7);
        sIncludes.setIncludes(0, 
            new String[] {"login_right_bottom_layout"},
            new int[] {6},
            new int[] { com.cytevan.health.R.layout.login_right_bottom_layout});
        // No view is collected by its id alone, so every slot in the bindings array comes from the
        // layout's bound views and the include.
        sViewsWithIds = null;
    }
    // views
    public final android.widget.TextView forgotFetchVerifyCode;
    /**
     * Each SuperEditText input has an inverse listener below that copies its text into the view
     * model.
     */
    public final com.cytevan.health.base.widget.SuperEditText forgotNewPassword;
    public final com.cytevan.health.base.widget.SuperEditText forgotNewPasswordConfirm;
    public final android.widget.TextView forgotPhoneText;
    public final com.cytevan.health.base.widget.SuperEditText forgotVerifyCode;
    private final android.widget.LinearLayout mboundView0;
    /**
     * Binding of the included bottom layout; onFieldChange treats local field 4 as this binding,
     * and this class drives its invalidation and execution.
     */
    public final com.cytevan.health.databinding.LoginRightBottomLayoutBinding rightBottomLayout;
    // variables
    private com.cytevan.health.changepassword.ChangePasswordFragment mView;
    /**
     * The source of every bound value and the target of the click and of the three input
     * listeners. Each reader copies it to a local first, so a setViewModel that runs meanwhile
     * can't swap it between the null check and the use.
     */
    private com.cytevan.health.changepassword.ChangePasswordViewModel mViewModel;
    /**
     * The single click stub, with source id 1. executeBindings attaches it to the fetch-code
     * button and enables it only when the countdown is off.
     */
    private final android.view.View.OnClickListener mCallback68;
    // listeners
    private android.databinding.InverseBindingListener forgotNewPasswordandroidTextAttrChanged = new android.databinding.InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of viewModel.passwordText
            //         is viewModel.passwordText.set((String) callbackArg_0)
            java.lang.String callbackArg_0 = android.databinding.adapters.TextViewBindingAdapter.getTextString(forgotNewPassword);
            // localize variables for thread safety
            // viewModel.passwordText
            android.databinding.ObservableField<java.lang.String> viewModelPasswordText = null;
            // viewModel != null
            boolean viewModelJavaLangObjectNull = false;
            // viewModel
            com.cytevan.health.changepassword.ChangePasswordViewModel viewModel = mViewModel;
            // viewModel != null
            viewModelJavaLangObjectNull = (viewModel) != (null);
            // With no view model attached, the typed text is dropped and the box keeps whatever
            // the user entered.
            if (viewModelJavaLangObjectNull) {


                viewModelPasswordText = viewModel.passwordText;

                boolean viewModelPasswordTextJavaLangObjectNull = false;
                viewModelPasswordTextJavaLangObjectNull = (viewModelPasswordText) != (null);
                // A null field is skipped in the same way as a null view model.
                if (viewModelPasswordTextJavaLangObjectNull) {




                    // Setting the field notifies this binding through local field 6, which marks
                    // 0x40 and schedules a pass that writes the same text back. The library's
                    // setText adapter leaves the box alone when the text is unchanged, so the
                    // round trip stops there.
                    viewModelPasswordText.set(((java.lang.String) (callbackArg_0)));
                }
            }
        }
    };
    /**
     * Same two-way path for the confirmation box, writing into viewModel.confirmPasswordText; the
     * set is reported back as local field 1 (bit 0x2).
     */
    private android.databinding.InverseBindingListener forgotNewPasswordConfirmandroidTextAttrChanged = new android.databinding.InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of viewModel.confirmPasswordText
            //         is viewModel.confirmPasswordText.set((String) callbackArg_0)
            java.lang.String callbackArg_0 = android.databinding.adapters.TextViewBindingAdapter.getTextString(forgotNewPasswordConfirm);
            // localize variables for thread safety
            // viewModel
            com.cytevan.health.changepassword.ChangePasswordViewModel viewModel = mViewModel;
            // viewModel.confirmPasswordText
            android.databinding.ObservableField<java.lang.String> viewModelConfirmPasswordText = null;
            // viewModel != null
            boolean viewModelJavaLangObjectNull = false;
            // viewModel.confirmPasswordText != null
            boolean viewModelConfirmPasswordTextJavaLangObjectNull = false;



            viewModelJavaLangObjectNull = (viewModel) != (null);
            if (viewModelJavaLangObjectNull) {




                viewModelConfirmPasswordText = viewModel.confirmPasswordText;

                viewModelConfirmPasswordTextJavaLangObjectNull = (viewModelConfirmPasswordText) != (null);
                if (viewModelConfirmPasswordTextJavaLangObjectNull) {




                    viewModelConfirmPasswordText.set(((java.lang.String) (callbackArg_0)));
                }
            }
        }
    };
    /**
     * Same two-way path for the verification-code box, writing into viewModel.verifyCodeText; the
     * set is reported back as local field 0 (bit 0x1).
     */
    private android.databinding.InverseBindingListener forgotVerifyCodeandroidTextAttrChanged = new android.databinding.InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of viewModel.verifyCodeText
            //         is viewModel.verifyCodeText.set((String) callbackArg_0)
            java.lang.String callbackArg_0 = android.databinding.adapters.TextViewBindingAdapter.getTextString(forgotVerifyCode);
            // localize variables for thread safety
            // viewModel.verifyCodeText
            android.databinding.ObservableField<java.lang.String> viewModelVerifyCodeText = null;
            // viewModel != null
            boolean viewModelJavaLangObjectNull = false;
            // viewModel
            com.cytevan.health.changepassword.ChangePasswordViewModel viewModel = mViewModel;
            // viewModel != null
            viewModelJavaLangObjectNull = (viewModel) != (null);
            if (viewModelJavaLangObjectNull) {


                viewModelVerifyCodeText = viewModel.verifyCodeText;

                boolean viewModelVerifyCodeTextJavaLangObjectNull = false;
                viewModelVerifyCodeTextJavaLangObjectNull = (viewModelVerifyCodeText) != (null);
                if (viewModelVerifyCodeTextJavaLangObjectNull) {




                    viewModelVerifyCodeText.set(((java.lang.String) (callbackArg_0)));
                }
            }
        }
    };

    /**
     * Set of pending updates, read and written only under synchronized(this); the bits follow the
     * flag mapping at the end of the class. It starts at -1, but the constructor's invalidateAll
     * replaces that with 0x200 before any pass runs.
     */
    private long mDirtyFlags = -1L;

    public ChangePasswordFragmentBinding(android.databinding.DataBindingComponent bindingComponent, View root) {
        // Tells the base class there are 8 observable slots, one for each local field id from 0 to
        // 7 handled in onFieldChange.
        super((android.databinding.DataBindingComponent)bindingComponent, root, 8);
        // Collects the bound views and the include from the inflated tree into slots 0 to 6. The
        // casts below rely on the layout placing each view at the slot used here.
        final Object[] bindings = mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds);
        this.forgotFetchVerifyCode = (android.widget.TextView) bindings[3];
        // Each bound view's tag is cleared after mapping so the tag is free again; setRootTag
        // below then ties the root to this binding.
        this.forgotFetchVerifyCode.setTag(null);
        this.forgotNewPassword = (com.cytevan.health.base.widget.SuperEditText) bindings[4];
        this.forgotNewPassword.setTag(null);
        this.forgotNewPasswordConfirm = (com.cytevan.health.base.widget.SuperEditText) bindings[5];
        this.forgotNewPasswordConfirm.setTag(null);
        this.forgotPhoneText = (android.widget.TextView) bindings[1];
        this.forgotPhoneText.setTag(null);
        this.forgotVerifyCode = (com.cytevan.health.base.widget.SuperEditText) bindings[2];
        this.forgotVerifyCode.setTag(null);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.rightBottomLayout = (com.cytevan.health.databinding.LoginRightBottomLayoutBinding) bindings[6];
        // Marks the included binding as contained by this one, so that hasPendingBindings and
        // executeBindings below can drive it together with this binding.
        setContainedBinding(this.rightBottomLayout);
        setRootTag(root);
        // listeners
        mCallback68 = new android.databinding.generated.callback.OnClickListener(this, 1);
        // Schedules the first full pass, so every view and text watcher is set up even before a
        // view model is assigned.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Overwrites rather than ORs. 0x200 is part of every mask tested in
                // executeBindings, so this single bit forces every value to be reread and the
                // three text watchers to be attached.
                mDirtyFlags = 0x200L;
        }
        // The include is invalidated too; otherwise its views would keep stale values after a full
        // refresh of this binding.
        rightBottomLayout.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit means executeBindings hasn't yet handled some change. The include is
            // asked next, so a pending change inside it also counts.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (rightBottomLayout.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        // Only ids 18 and 19 are accepted, mapped to setView and setViewModel. Any other id
        // returns false so the caller can tell the variable wasn't used; a value of the wrong type
        // fails the cast.
        if (18 == variableId) {
            setView((com.cytevan.health.changepassword.ChangePasswordFragment) variable);
        }
        else if (19 == variableId) {
            setViewModel((com.cytevan.health.changepassword.ChangePasswordViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Only stores the fragment: no dirty bit is set, no rebind is requested, and executeBindings
     * never reads it.
     */
    public void setView(com.cytevan.health.changepassword.ChangePasswordFragment View) {
        this.mView = View;
    }
    public com.cytevan.health.changepassword.ChangePasswordFragment getView() {
        return mView;
    }

    public void setViewModel(com.cytevan.health.changepassword.ChangePasswordViewModel ViewModel) {
        // Moves the observation in slot 7 to the new object and drops the old one. A later change
        // notice from the view model as a whole then arrives as local field 7.
        updateRegistration(7, ViewModel);
        this.mViewModel = ViewModel;
        synchronized(this) {
            // Bit 0x80 is part of every field mask in executeBindings (0x281, 0x282, 0x284, 0x288,
            // 0x2a0, 0x2c0), so the next pass rereads and re-registers each field of the new
            // object.
            mDirtyFlags |= 0x80L;
        }
        // Announces property 19, the same id that setVariable maps to this setter, to anyone
        // observing this binding.
        notifyPropertyChanged(19);
        // Schedules a pass rather than running executeBindings here.
        super.requestRebind();
    }
    public com.cytevan.health.changepassword.ChangePasswordViewModel getViewModel() {
        return mViewModel;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Routes a change notice by the slot it was registered under. The slot numbers match the
        // updateRegistration calls, and each handler turns slot n into bit 1 << n. An unknown slot
        // returns false, meaning no rebind is requested.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelVerifyCodeText((android.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 1 :
                return onChangeViewModelConfirmPasswordText((android.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 2 :
                return onChangeViewModelCountDownValue((android.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 3 :
                return onChangeViewModelIsCountDown((android.databinding.ObservableField<java.lang.Boolean>) object, fieldId);
            case 4 :
                return onChangeRightBottomLayout((com.cytevan.health.databinding.LoginRightBottomLayoutBinding) object, fieldId);
            case 5 :
                return onChangeViewModelPhoneText((android.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 6 :
                return onChangeViewModelPasswordText((android.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 7 :
                return onChangeViewModel((com.cytevan.health.changepassword.ChangePasswordViewModel) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelVerifyCodeText(android.databinding.ObservableField<java.lang.String> ViewModelVerifyCodeText, int fieldId) {
        // Only BR._all counts, which is the id an ObservableField sends when it is set; any other
        // id returns false and nothing is redrawn.
        if (fieldId == com.cytevan.health.BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelConfirmPasswordText(android.databinding.ObservableField<java.lang.String> ViewModelConfirmPasswordText, int fieldId) {
        if (fieldId == com.cytevan.health.BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelCountDownValue(android.databinding.ObservableField<java.lang.String> ViewModelCountDownValue, int fieldId) {
        if (fieldId == com.cytevan.health.BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelIsCountDown(android.databinding.ObservableField<java.lang.Boolean> ViewModelIsCountDown, int fieldId) {
        if (fieldId == com.cytevan.health.BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    /**
     * A true result still requests a pass, and that pass ends by running the include's bindings
     * through executeBindingsOn.
     */
    private boolean onChangeRightBottomLayout(com.cytevan.health.databinding.LoginRightBottomLayoutBinding RightBottomLayout, int fieldId) {
        if (fieldId == com.cytevan.health.BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelPhoneText(android.databinding.ObservableField<java.lang.String> ViewModelPhoneText, int fieldId) {
        if (fieldId == com.cytevan.health.BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelPasswordText(android.databinding.ObservableField<java.lang.String> ViewModelPasswordText, int fieldId) {
        if (fieldId == com.cytevan.health.BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x40L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModel(com.cytevan.health.changepassword.ChangePasswordViewModel ViewModel, int fieldId) {
        if (fieldId == com.cytevan.health.BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x80L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Takes and clears the pending bits in one locked step. A field that changes while the
        // views are being updated sets a fresh bit and gets its own pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        android.databinding.ObservableField<java.lang.String> viewModelVerifyCodeText = null;
        java.lang.String viewModelConfirmPasswordTextGet = null;
        java.lang.String viewModelCountDownValueGet = null;
        java.lang.String viewModelVerifyCodeTextGet = null;
        // Read once, so the whole pass uses one view model even if setViewModel runs meanwhile.
        // When it is null, every text below stays null and isCountDown unboxes to false.
        com.cytevan.health.changepassword.ChangePasswordViewModel viewModel = mViewModel;
        boolean viewModelIsCountDownGetNot = false;
        java.lang.String viewModelPasswordTextGet = null;
        int fetchVerifyCodeTextColor = 0;
        java.lang.String viewModelPhoneTextGet = null;
        android.graphics.drawable.Drawable fetchVerifyCodeBackground = null;

        // 0x2ef is the union of the six field masks below (0x1, 0x2, 0x4, 0x8, 0x20, 0x40 together
        // with 0x80 and 0x200). If none of these bits is set, there is nothing to read from the
        // view model.
        if ((dirtyFlags & 0x2efL) != 0) {
            // Each block pairs one field bit with 0x80 (a new view model) and 0x200 (a full
            // refresh). Example: typing in the code box sets 0x1, so 0x281 matches while 0x282
            // through 0x2c0 don't, and only verifyCodeText is reread.
            if ((dirtyFlags & 0x281L) != 0) {
                    if (viewModel != null) {
                        // read viewModel.verifyCodeText
                        viewModelVerifyCodeText = viewModel.verifyCodeText;
                    }
                    // Registering again on every pass keeps slot 0 pointed at the field object the
                    // view model currently holds. Passing null, as when there is no view model,
                    // ends the observation.
                    updateRegistration(0, viewModelVerifyCodeText);

                    if (viewModelVerifyCodeText != null) {
                        // read viewModel.verifyCodeText.get()
                        viewModelVerifyCodeTextGet = viewModelVerifyCodeText.get();
                    }
            }
            if ((dirtyFlags & 0x282L) != 0) {
                    android.databinding.ObservableField<java.lang.String> viewModelConfirmPasswordText = null;
                    if (viewModel != null) {
                        // read viewModel.confirmPasswordText
                        viewModelConfirmPasswordText = viewModel.confirmPasswordText;
                    }
                    updateRegistration(1, viewModelConfirmPasswordText);

                    if (viewModelConfirmPasswordText != null) {
                        // read viewModel.confirmPasswordText.get()
                        viewModelConfirmPasswordTextGet = viewModelConfirmPasswordText.get();
                    }
            }
            // countDownValue supplies the fetch-code button's label.
            if ((dirtyFlags & 0x284L) != 0) {
                    android.databinding.ObservableField<java.lang.String> viewModelCountDownValue = null;
                    if (viewModel != null) {
                        // read viewModel.countDownValue
                        viewModelCountDownValue = viewModel.countDownValue;
                    }
                    updateRegistration(2, viewModelCountDownValue);

                    if (viewModelCountDownValue != null) {
                        // read viewModel.countDownValue.get()
                        viewModelCountDownValueGet = viewModelCountDownValue.get();
                    }
            }
            // The countdown flag drives three things on the fetch-code button at once: its text
            // color, its background and whether it accepts clicks.
            if ((dirtyFlags & 0x288L) != 0) {
                    android.databinding.ObservableField<java.lang.Boolean> viewModelIsCountDown = null;
                    if (viewModel != null) {
                        // read viewModel.isCountDown
                        viewModelIsCountDown = viewModel.isCountDown;
                    }
                    updateRegistration(3, viewModelIsCountDown);

                // read safeUnbox(viewModel.isCountDown.get())
                boolean viewModelIsCountDownGet = android.databinding.DynamicUtil.safeUnbox(viewModelIsCountDown != null ? viewModelIsCountDown.get() : null);
                if((dirtyFlags & 0x288L) != 0) {
                    if(viewModelIsCountDownGet) {
                            dirtyFlags = 0x8000L | (0x800L | dirtyFlags | 0x2000L);
                    }
                    else {
                            dirtyFlags = 0x4000L | (0x400L | dirtyFlags | 0x1000L);
                    }
                }
                // Example: isCountDown true gives color_999999, the transparent rounded shape and
                // clickable false. False or null gives colorPrimary, the primary-stroked rectangle
                // and clickable true.
                if(viewModelIsCountDownGet) {
                        // read @color/color_999999
                        fetchVerifyCodeTextColor = getColorFromResource(forgotFetchVerifyCode, R.color.color_999999);
                }
                else {
                        // read @color/colorPrimary
                        fetchVerifyCodeTextColor = getColorFromResource(forgotFetchVerifyCode, R.color.colorPrimary);
                }
                if(viewModelIsCountDownGet) {
                        // read @drawable/shape_semi_round_color_transparent
                        fetchVerifyCodeBackground = getDrawableFromResource(forgotFetchVerifyCode, R.drawable.shape_semi_round_color_transparent);
                }
                else {
                        // read @drawable/drawable_rectangle_stroke_color_primary_corner_2
                        fetchVerifyCodeBackground = getDrawableFromResource(forgotFetchVerifyCode, R.drawable.drawable_rectangle_stroke_color_primary_corner_2);
                }
                // read !safeUnbox(viewModel.isCountDown.get())
                viewModelIsCountDownGetNot = !viewModelIsCountDownGet;
            }
            // phoneText is one-way: forgotPhoneText has no inverse listener, so it only shows the
            // view model's value.
            if ((dirtyFlags & 0x2a0L) != 0) {
                    android.databinding.ObservableField<java.lang.String> viewModelPhoneText = null;
                    if (viewModel != null) {
                        // read viewModel.phoneText
                        viewModelPhoneText = viewModel.phoneText;
                    }
                    updateRegistration(5, viewModelPhoneText);

                    if (viewModelPhoneText != null) {
                        // read viewModel.phoneText.get()
                        viewModelPhoneTextGet = viewModelPhoneText.get();
                    }
            }
            if ((dirtyFlags & 0x2c0L) != 0) {
                    android.databinding.ObservableField<java.lang.String> viewModelPasswordText = null;
                    if (viewModel != null) {
                        // read viewModel.passwordText
                        viewModelPasswordText = viewModel.passwordText;
                    }
                    updateRegistration(6, viewModelPasswordText);

                    if (viewModelPasswordText != null) {
                        // read viewModel.passwordText.get()
                        viewModelPasswordTextGet = viewModelPasswordText.get();
                    }
            }
        }
        // batch finished
        if ((dirtyFlags & 0x288L) != 0) {
            // Applied under the same 0x288 mask that was used to compute the values, so the
            // button's look and its clickability agree after each pass.
            android.databinding.adapters.ViewBindingAdapter.setBackground(this.forgotFetchVerifyCode, fetchVerifyCodeBackground);
            this.forgotFetchVerifyCode.setTextColor(fetchVerifyCodeTextColor);
            // The library adapter sets mCallback68 as the click listener and sets clickable to
            // !isCountDown, so clicks during a countdown don't reach fetchVerifyCode.
            android.databinding.adapters.ViewBindingAdapter.setOnClick(this.forgotFetchVerifyCode, mCallback68, viewModelIsCountDownGetNot);
        }
        if ((dirtyFlags & 0x284L) != 0) {
            // The countdown text is the button's label, and it is refreshed on its own when only
            // countDownValue changes (0x4), without touching the color or background.
            android.databinding.adapters.TextViewBindingAdapter.setText(this.forgotFetchVerifyCode, viewModelCountDownValueGet);
        }
        if ((dirtyFlags & 0x2c0L) != 0) {
            android.databinding.adapters.TextViewBindingAdapter.setText(this.forgotNewPassword, viewModelPasswordTextGet);
        }
        // Runs only on a full refresh (0x200), so the watchers are attached once and later passes
        // leave them in place. The before, on and after callbacks are null, so only the inverse
        // listeners run.
        if ((dirtyFlags & 0x200L) != 0) {
            android.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.forgotNewPassword, (android.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (android.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (android.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, forgotNewPasswordandroidTextAttrChanged);
            android.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.forgotNewPasswordConfirm, (android.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (android.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (android.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, forgotNewPasswordConfirmandroidTextAttrChanged);
            android.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.forgotVerifyCode, (android.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (android.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (android.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, forgotVerifyCodeandroidTextAttrChanged);
        }
        if ((dirtyFlags & 0x282L) != 0) {
            android.databinding.adapters.TextViewBindingAdapter.setText(this.forgotNewPasswordConfirm, viewModelConfirmPasswordTextGet);
        }
        if ((dirtyFlags & 0x2a0L) != 0) {
            android.databinding.adapters.TextViewBindingAdapter.setText(this.forgotPhoneText, viewModelPhoneTextGet);
        }
        if ((dirtyFlags & 0x281L) != 0) {
            android.databinding.adapters.TextViewBindingAdapter.setText(this.forgotVerifyCode, viewModelVerifyCodeTextGet);
        }
        // Gives the include a chance to run its own pending bindings at the end of every pass,
        // whatever bits this binding had.
        executeBindingsOn(rightBottomLayout);
    }
    // Listener Stub Implementations
    @Override
    public final void _internalCallbackOnClick(int sourceId , View callbackArg_0) {
        // localize variables for thread safety
        // viewModel != null
        boolean viewModelJavaLangObjectNull = false;
        // viewModel
        com.cytevan.health.changepassword.ChangePasswordViewModel viewModel = mViewModel;
        // viewModel != null
        viewModelJavaLangObjectNull = (viewModel) != (null);
        // With no view model the click does nothing. Neither sourceId nor the clicked view is
        // needed, since the only callback is the fetch-code button.
        if (viewModelJavaLangObjectNull) {



            viewModel.fetchVerifyCode();
        }
    }
    /**
     * Inflates change_password_fragment under the given parent with the default component;
     * attachToRoot decides whether the view is added to root.
     */
    public static ChangePasswordFragmentBinding inflate(android.view.LayoutInflater inflater, android.view.ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    public static ChangePasswordFragmentBinding inflate(android.view.LayoutInflater inflater, android.view.ViewGroup root, boolean attachToRoot, android.databinding.DataBindingComponent bindingComponent) {
        return (ChangePasswordFragmentBinding)android.databinding.DataBindingUtil.<ChangePasswordFragmentBinding>inflate(inflater, com.cytevan.health.R.layout.change_password_fragment, root, attachToRoot, bindingComponent);
    }
    public static ChangePasswordFragmentBinding inflate(android.view.LayoutInflater inflater) {
        return inflate(inflater, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    /**
     * With no parent, the layout is inflated detached and passed to bind, which checks its root
     * tag before building the binding.
     */
    public static ChangePasswordFragmentBinding inflate(android.view.LayoutInflater inflater, android.databinding.DataBindingComponent bindingComponent) {
        return bind(inflater.inflate(com.cytevan.health.R.layout.change_password_fragment, null, false), bindingComponent);
    }
    public static ChangePasswordFragmentBinding bind(android.view.View view) {
        return bind(view, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    public static ChangePasswordFragmentBinding bind(android.view.View view, android.databinding.DataBindingComponent bindingComponent) {
        // The layout's root carries the tag layout/change_password_fragment_0. A view from any
        // other layout, or one with no tag, is rejected with a RuntimeException that names the tag
        // found.
        if (!"layout/change_password_fragment_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ChangePasswordFragmentBinding(bindingComponent, view);
    }
    /* flag mapping
        flag 0 (0x1L): viewModel.verifyCodeText
        flag 1 (0x2L): viewModel.confirmPasswordText
        flag 2 (0x4L): viewModel.countDownValue
        flag 3 (0x8L): viewModel.isCountDown
        flag 4 (0x10L): rightBottomLayout
        flag 5 (0x20L): viewModel.phoneText
        flag 6 (0x40L): viewModel.passwordText
        flag 7 (0x80L): viewModel
        flag 9 (0x200L): invalidate all
    flag mapping end*/
}
