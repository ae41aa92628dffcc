/*
 * Connects the register screen's layout to a view model. The constructor looks up the views and
 * the included bottom layout, and executeBindings copies the view model's observable phone,
 * verify-code, password and count-down values into those views. Pending work is kept as bits in
 * mDirtyFlags: setViewModel and the onChange handlers set bits, and executeBindings takes and
 * clears them, then updates only the views whose bits are set. Two inverse listeners push edits in
 * the password and verify-code fields back into the view model. Clicks on the fetch-code button
 * reach onFetchVerifyCode through _internalCallbackOnClick.
 */
package com.cytevan.health.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.DynamicUtil;
import android.databinding.InverseBindingListener;
import android.databinding.ViewDataBinding;
import android.databinding.adapters.TextViewBindingAdapter;
import android.databinding.adapters.ViewBindingAdapter;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.cytevan.health.R;

/**
 * Implements the click stub interface so the single fetch-code callback built in the constructor
 * calls back into _internalCallbackOnClick.
 */
public class RegisterFragmentBinding extends ViewDataBinding implements android.databinding.generated.callback.OnClickListener.Listener {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;

    static {
        // Six view slots are described; the root at index 0 includes login_right_bottom_layout,
        // whose binding is placed in slot 5 of the bindings array.
        sIncludes = new ViewDataBinding.IncludedLayouts(6);
        sIncludes.setIncludes(
                0, new String[] {"login_right_bottom_layout"}, new int[] {5}, new int[] {R.layout.login_right_bottom_layout});
        // No views are looked up by id; only the tagged views and the include are mapped.
        sViewsWithIds = null;
    }

    private final android.widget.LinearLayout mboundView0;
    public final android.widget.TextView registerFetchVerifyCode;
    public final com.cytevan.health.base.widget.SuperEditText registerPassword;
    public final android.widget.TextView registerPhoneText;
    public final com.cytevan.health.base.widget.SuperEditText registerVerifyCode;
    public final LoginRightBottomLayoutBinding rightBottomLayout;
    private com.cytevan.health.register.RegisterFragment mView;
    /**
     * May be null; every reader checks for null and then skips its work.
     */
    private com.cytevan.health.register.RegisterViewModel mViewModel;
    // callback
    private final View.OnClickListener mCallback54;

    /**
     * Runs when the password field's text changes and copies it into viewModel.passwordText; if
     * the view model or that field is null, the edit stays only in the view. Setting the field
     * notifies slot 5, which marks bit 0x20 and schedules a rebind of the password view.
     */
    private InverseBindingListener registerPasswordandroidTextAttrChanged = new InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of viewModel.passwordText.get()
            //         is viewModel.passwordText.set((java.lang.String) callbackArg_0)
            String callbackArg_0 = TextViewBindingAdapter.getTextString(registerPassword);
            // localize variables for thread safety
            // viewModel.passwordText
            android.databinding.ObservableField<java.lang.String> viewModelPasswordText = null;
            // viewModel != null
            boolean viewModelJavaLangObjectNull = false;
            // viewModel
            com.cytevan.health.register.RegisterViewModel viewModel = mViewModel;



            viewModelJavaLangObjectNull = (viewModel) != (null);
            if (viewModelJavaLangObjectNull) {


                viewModelPasswordText = viewModel.passwordText;

                // The field itself can be null even when the view model is set, so it is checked
                // separately before set.
                boolean viewModelPasswordTextJavaLangObjectNull = false;
                viewModelPasswordTextJavaLangObjectNull = (viewModelPasswordText) != (null);
                if (viewModelPasswordTextJavaLangObjectNull) {




                    viewModelPasswordText.set(((java.lang.String) (callbackArg_0)));
                }
            }
        }
    };
    /**
     * Same steps as the password listener, for the verify-code field: the text goes into
     * viewModel.verifyCodeText, and that field's notification on slot 0 marks bit 0x1 for the next
     * rebind.
     */
    private InverseBindingListener registerVerifyCodeandroidTextAttrChanged = new InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of viewModel.verifyCodeText.get()
            //         is viewModel.verifyCodeText.set((java.lang.String) callbackArg_0)
            java.lang.String callbackArg_0 = TextViewBindingAdapter.getTextString(registerVerifyCode);
            // localize variables for thread safety
            // viewModel.verifyCodeText
            android.databinding.ObservableField<java.lang.String> viewModelVerifyCodeText = null;
            // viewModel.verifyCodeText != null
            boolean viewModelVerifyCodeTextJavaLangObjectNull = false;
            // viewModel != null
            boolean viewModelJavaLangObjectNull = false;
            // viewModel
            com.cytevan.health.register.RegisterViewModel viewModel = mViewModel;



            viewModelJavaLangObjectNull = (viewModel) != (null);
            if (viewModelJavaLangObjectNull) {


                viewModelVerifyCodeText = viewModel.verifyCodeText;

                viewModelVerifyCodeTextJavaLangObjectNull = (viewModelVerifyCodeText) != (null);
                if (viewModelVerifyCodeTextJavaLangObjectNull) {




                    viewModelVerifyCodeText.set(((java.lang.String) (callbackArg_0)));
                }
            }
        }
    };
    /**
     * Bits of pending work: 0x1 verify code, 0x2 count-down text, 0x4 count-down state, 0x8
     * included layout, 0x10 phone, 0x20 password, 0x40 view model and 0x100 full invalidation. It
     * starts at -1, so everything counts as pending until the constructor's invalidateAll replaces
     * it with 0x100.
     */
    private long mDirtyFlags = -1L;

    public RegisterFragmentBinding(android.databinding.DataBindingComponent bindingComponent, View root) {
        // The 7 is the number of local observable slots, matching ids 0 to 6 in onFieldChange.
        super(bindingComponent, root, 7);
        // Returns the six mapped entries indexed as the casts below expect; index 5 holds the
        // included layout's binding rather than a View.
        final Object[] bindings = mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.registerFetchVerifyCode = (android.widget.TextView) bindings[3];
        this.registerFetchVerifyCode.setTag(null);
        this.registerPassword = (com.cytevan.health.base.widget.SuperEditText) bindings[4];
        this.registerPassword.setTag(null);
        this.registerPhoneText = (android.widget.TextView) bindings[1];
        this.registerPhoneText.setTag(null);
        this.registerVerifyCode = (com.cytevan.health.base.widget.SuperEditText) bindings[2];
        this.registerVerifyCode.setTag(null);
        this.rightBottomLayout = (LoginRightBottomLayoutBinding) bindings[5];
        // Links the included binding to this one, so its bindings are run from here through
        // executeBindingsOn at the end of executeBindings.
        setContainedBinding(this.rightBottomLayout);
        setRootTag(root);
        // listeners
        mCallback54 = new android.databinding.generated.callback.OnClickListener(this, 1);
        // Marks the whole layout dirty, so the first executeBindings fills every view and installs
        // the text watchers.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
                // Assigns instead of ORing because every update mask in executeBindings contains
                // 0x100, so this bit alone refreshes everything.
                mDirtyFlags = 0x100L;
        }
        // The included layout is invalidated as well, so it rebinds in full alongside this one.
        rightBottomLayout.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // Any set bit counts, including the initial -1.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Pending work in the included layout counts as pending here, since this binding runs it.
        if (rightBottomLayout.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        // Ids 18 and 19 route to setView and setViewModel; any other id returns false, so the
        // caller learns this layout has no such variable.
        if (18 == variableId) {
            setView((com.cytevan.health.register.RegisterFragment) variable);
        }
        else if (19 == variableId) {
            setViewModel((com.cytevan.health.register.RegisterViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setView(com.cytevan.health.register.RegisterFragment View) {
        // Only stores the fragment: no bit is set and no rebind is requested, so this alone
        // changes no view.
        this.mView = View;
    }
    public com.cytevan.health.register.RegisterFragment getView() {
        return mView;
    }

    public void setViewModel(com.cytevan.health.register.RegisterViewModel ViewModel) {
        // Moves the observer on slot 6 from any previous view model to this one, or only removes
        // the old one when null, so onChangeViewModel hears whole-model notifications.
        updateRegistration(6, ViewModel);
        this.mViewModel = ViewModel;
        synchronized (this) {
            // Bit 0x40 is in every per-view mask, so a new view model re-reads, re-registers and
            // reapplies each observable field.
            mDirtyFlags |= 0x40L;
        }
        notifyPropertyChanged(19);
        super.requestRebind();
    }
    public com.cytevan.health.register.RegisterViewModel getViewModel() {
        return mViewModel;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Routes each slot to the handler owning its bit: 0 verify code, 1 count-down text, 2
        // count-down state, 3 included layout, 4 phone, 5 password, 6 the view model. An unknown
        // slot returns false.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelVerifyCodeText((android.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 1 :
                return onChangeViewModelCountDownValue((android.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 2 :
                return onChangeViewModelIsCountDown((android.databinding.ObservableField<java.lang.Boolean>) object, fieldId);
            case 3 :
                return onChangeRightBottomLayout((LoginRightBottomLayoutBinding) object, fieldId);
            case 4 :
                return onChangeViewModelPhoneText((android.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 5 :
                return onChangeViewModelPasswordText((android.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 6 :
                return onChangeViewModel((com.cytevan.health.register.RegisterViewModel) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelVerifyCodeText(android.databinding.ObservableField<java.lang.String> viewModelVerifyCodeText, int fieldId) {
        // Only a notification with field id 0 marks the bit; any other id returns false and
        // triggers no rebind. The handlers below follow the same pattern with their own bits.
        switch (fieldId) {
            case 0:
                synchronized (this) {
                        mDirtyFlags |= 0x1L;
                }
                return true;
        }
        return false;
    }
    private boolean onChangeViewModelCountDownValue(android.databinding.ObservableField<java.lang.String> viewModelCountDownValue, int fieldId) {
        switch (fieldId) {
            case 0:
                synchronized (this) {
                        mDirtyFlags |= 0x2L;
                }
                return true;
        }
        return false;
    }
    private boolean onChangeViewModelIsCountDown(android.databinding.ObservableField<java.lang.Boolean> viewModelIsCountDown, int fieldId) {
        switch (fieldId) {
            case 0:
                synchronized (this) {
                        mDirtyFlags |= 0x4L;
                }
                return true;
        }
        return false;
    }
    private boolean onChangeRightBottomLayout(LoginRightBottomLayoutBinding RightBottomLayout, int fieldId) {
        switch (fieldId) {
            case 0:
                synchronized (this) {
                        mDirtyFlags |= 0x8L;
                }
                return true;
        }
        return false;
    }
    private boolean onChangeViewModelPhoneText(android.databinding.ObservableField<java.lang.String> viewModelPhoneText, int fieldId) {
        switch (fieldId) {
            case 0:
                synchronized (this) {
                        mDirtyFlags |= 0x10L;
                }
                return true;
        }
        return false;
    }
    private boolean onChangeViewModelPasswordText(android.databinding.ObservableField<java.lang.String> viewModelPasswordText, int fieldId) {
        switch (fieldId) {
            case 0:
                synchronized (this) {
                        mDirtyFlags |= 0x20L;
                }
                return true;
        }
        return false;
    }
    private boolean onChangeViewModel(com.cytevan.health.register.RegisterViewModel ViewModel, int fieldId) {
        switch (fieldId) {
            case 0:
                synchronized (this) {
                        mDirtyFlags |= 0x40L;
                }
                return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Takes the bits and clears them in one locked step. A change that arrives during this
        // pass sets fresh bits and gets its own later pass instead of being lost.
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // localize variables for thread safety
        // viewModel.verifyCodeText.get()
        java.lang.String viewModelVerifyCodeTextGet = null;
        // viewModel.verifyCodeText
        android.databinding.ObservableField<java.lang.String> viewModelVerifyCodeText = null;
        // viewModel.verifyCodeText != null
        boolean viewModelVerifyCodeTextJavaLangObjectNull = false;
        // viewModel.countDownValue != null
        boolean viewModelCountDownValueJavaLangObjectNull = false;
        // viewModel.countDownValue.get()
        java.lang.String viewModelCountDownValueGet = null;
        // viewModel.countDownValue
        android.databinding.ObservableField<java.lang.String> viewModelCountDownValue = null;
        // viewModel.isCountDown
        android.databinding.ObservableField<java.lang.Boolean> viewModelIsCountDown = null;
        // viewModel.isCountDown.get()
        boolean viewModelIsCountDownGet = false;
        android.graphics.drawable.Drawable registerFetchVerifyCodeAndroidBackgroundViewModelIsCountDownBackground = null;
        // viewModel != null
        boolean viewModelJavaLangObjectNull = false;
        // viewModel.isCountDown != null
        boolean viewModelIsCountDownJavaLangObjectNull = false;
        // viewModel
        com.cytevan.health.register.RegisterViewModel viewModel = mViewModel;
        // !viewModel.isCountDown.get()
        boolean viewModelIsCountDownGetViewModelIsCountDownGet = false;
        // viewModel.passwordText
        android.databinding.ObservableField<java.lang.String> viewModelPasswordText = null;
        // viewModel.passwordText != null
        boolean viewModelPasswordTextJavaLangObjectNull = false;
        // viewModel.passwordText.get()
        java.lang.String viewModelPasswordTextGet = null;
        // viewModel.phoneText
        android.databinding.ObservableField<java.lang.String> viewModelPhoneText = null;
        // viewModel.phoneText != null
        boolean viewModelPhoneTextJavaLangObjectNull = false;
        // viewModel.phoneText.get()
        java.lang.String viewModelPhoneTextGet = null;

        // Values are read only when a view-model bit or the full-invalidation bit is set.
        if ((dirtyFlags & 0x177L) != 0) {


            // Verify-code block, entered on 0x141: its own bit 0x1, the view model 0x40 or full
            // 0x100. If only 0x1 is set, 0x1 & 0x141 is 0x1 and this block runs, while 0x1 & 0x142
            // is 0, so the count-down text is left alone.
            if ((dirtyFlags & 0x141L) != 0) {

                    // read viewModel.verifyCodeText
                    viewModelVerifyCodeText = null;
                if ((dirtyFlags & 0x141L) != 0) {
                    if (viewModel != null) {
                        // read viewModel.verifyCodeText
                        viewModelVerifyCodeText = viewModel.verifyCodeText;
                    }
                }
                // Re-registers slot 0 on the current field, dropping any listener on a previous
                // view model's field. With a null view model the slot is cleared and the text
                // stays null.
                updateRegistration(0, viewModelVerifyCodeText);


                if ((dirtyFlags & 0x141L) != 0) {

                    viewModelVerifyCodeTextJavaLangObjectNull = (viewModelVerifyCodeText) != (null);
                    if (viewModelVerifyCodeTextJavaLangObjectNull) {

                        viewModelVerifyCodeTextGet = viewModelVerifyCodeText.get();
                    }
                }
            }
            // Count-down text follows the same steps with bit 0x2 and slot 1.
            if ((dirtyFlags & 0x142L) != 0) {

                    // read viewModel.countDownValue
                    viewModelCountDownValue = null;
                if ((dirtyFlags & 0x142L) != 0) {
                    if (viewModel != null) {
                        // read viewModel.countDownValue
                        viewModelCountDownValue = viewModel.countDownValue;
                    }
                }
                updateRegistration(1, viewModelCountDownValue);


                if ((dirtyFlags & 0x142L) != 0) {

                    viewModelCountDownValueJavaLangObjectNull = (viewModelCountDownValue) != (null);
                    if (viewModelCountDownValueJavaLangObjectNull) {

                        viewModelCountDownValueGet = viewModelCountDownValue.get();
                    }
                }
            }
            // Count-down state block, bit 0x4 and slot 2: it yields both the background drawable
            // and the click flag.
            if ((dirtyFlags & 0x144L) != 0) {

                    // read viewModel.isCountDown
                    viewModelIsCountDown = null;

                if ((dirtyFlags & 0x144L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.isCountDown
                        viewModelIsCountDown = viewModel.isCountDown;
                    }
                }
                updateRegistration(2, viewModelIsCountDown);


                if ((dirtyFlags & 0x144L) != 0) {

                    viewModelIsCountDownJavaLangObjectNull = (viewModelIsCountDown) != (null);
                    if (viewModelIsCountDownJavaLangObjectNull) {

                        // safeUnbox turns a null Boolean into false, so an unset state counts as
                        // not counting down.
                        viewModelIsCountDownGet = DynamicUtil.safeUnbox(viewModelIsCountDown.get());
                    }
                }
                // Clicks are enabled only while no count-down runs.
                viewModelIsCountDownGetViewModelIsCountDownGet = !viewModelIsCountDownGet;
                if ((dirtyFlags & 0x144L) != 0) {
                    if ((dirtyFlags & 0x144L) != 0) {
                        if (!viewModelIsCountDownGet) { dirtyFlags |= 0x200L;}
                        else { dirtyFlags |= 0x400L;}
                    }
                }
                if ((dirtyFlags & 0x144L) != 0) {
                    if (!viewModelIsCountDownGet) { dirtyFlags |= 0x800L;}
                    else { dirtyFlags |= 0x1000L;}
                }
                // When not counting down, shape_semi_round_ffffff is used; while counting down,
                // shape_semi_round_color_transparent.
                registerFetchVerifyCodeAndroidBackgroundViewModelIsCountDownBackground = !viewModelIsCountDownGet ? getDrawableFromResource(registerFetchVerifyCode, R.drawable.shape_semi_round_ffffff) : getDrawableFromResource(registerFetchVerifyCode, R.drawable.shape_semi_round_color_transparent);
            }
            // Phone text: bit 0x10, slot 4.
            if ((dirtyFlags & 0x150L) != 0) {

                    // read viewModel.phoneText
                    viewModelPhoneText = null;

                if ((dirtyFlags & 0x150L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.phoneText
                        viewModelPhoneText = viewModel.phoneText;
                    }
                }
                updateRegistration(4, viewModelPhoneText);


                if ((dirtyFlags & 0x150L) != 0) {

                    viewModelPhoneTextJavaLangObjectNull = (viewModelPhoneText) != (null);
                    if (viewModelPhoneTextJavaLangObjectNull) {

                        viewModelPhoneTextGet = viewModelPhoneText.get();
                    }
                }
            }
            // Password text: bit 0x20, slot 5.
            if ((dirtyFlags & 0x160L) != 0) {

                    // read viewModel.passwordText
                    viewModelPasswordText = null;

                if ((dirtyFlags & 0x160L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.passwordText
                        viewModelPasswordText = viewModel.passwordText;
                    }
                }
                updateRegistration(5, viewModelPasswordText);


                if ((dirtyFlags & 0x160L) != 0) {

                    viewModelPasswordTextJavaLangObjectNull = (viewModelPasswordText) != (null);
                    if (viewModelPasswordTextJavaLangObjectNull) {

                        viewModelPasswordTextGet = viewModelPasswordText.get();
                    }
                }
            }
        }
        // batch finished
        if ((dirtyFlags & 0x144L) != 0) {

            // Background and click handling depend on the same bits, so both are reapplied from
            // the state read above.
            android.databinding.adapters.ViewBindingAdapter.setBackground(this.registerFetchVerifyCode, registerFetchVerifyCodeAndroidBackgroundViewModelIsCountDownBackground);
            // Attaches mCallback54 and sets the view's clickable flag; with false, taps do not
            // reach onFetchVerifyCode.
            ViewBindingAdapter.setOnClick(this.registerFetchVerifyCode, mCallback54, viewModelIsCountDownGetViewModelIsCountDownGet);
        }
        if ((dirtyFlags & 0x142L) != 0) {

            TextViewBindingAdapter.setText(this.registerFetchVerifyCode, viewModelCountDownValueGet);
        }
        if ((dirtyFlags & 0x160L) != 0) {

            TextViewBindingAdapter.setText(this.registerPassword, viewModelPasswordTextGet);
        }
        if ((dirtyFlags & 0x100L) != 0) {

            // Watchers are installed only on full invalidation, not on a new view model. The
            // listeners read mViewModel when the text changes, so they still write into whichever
            // model is current.
            TextViewBindingAdapter.setTextWatcher(this.registerPassword, (android.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (android.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (android.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, registerPasswordandroidTextAttrChanged);
            TextViewBindingAdapter.setTextWatcher(this.registerVerifyCode, (android.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (android.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (android.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, registerVerifyCodeandroidTextAttrChanged);
        }
        // Phone text only flows from the view model to the view; no watcher writes it back.
        if ((dirtyFlags & 0x150L) != 0) {

            TextViewBindingAdapter.setText(this.registerPhoneText, viewModelPhoneTextGet);
        }
        if ((dirtyFlags & 0x141L) != 0) {

            TextViewBindingAdapter.setText(this.registerVerifyCode, viewModelVerifyCodeTextGet);
        }
        // Runs the included layout's pending bindings after this layout's own views are updated.
        executeBindingsOn(rightBottomLayout);
    }
    // Listener Stub Implementations
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        // viewModel
        com.cytevan.health.register.RegisterViewModel viewModel = mViewModel;
        // viewModel != null
        boolean viewModelJavaLangObjectNull = false;



        // sourceId is not checked because mCallback54 is the only callback using this listener; a
        // click with no view model does nothing.
        viewModelJavaLangObjectNull = (viewModel) != (null);
        if (viewModelJavaLangObjectNull) {




            viewModel.onFetchVerifyCode();
        }
    }
    /**
     * These overloads fall back to the default binding component.
     */
    public static RegisterFragmentBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    public static RegisterFragmentBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, DataBindingComponent bindingComponent) {
        // With a parent, inflation goes through DataBindingUtil, which creates the binding for
        // this layout.
        return (RegisterFragmentBinding)DataBindingUtil.<RegisterFragmentBinding>inflate(inflater, com.cytevan.health.R.layout.register_fragment, root, attachToRoot, bindingComponent);
    }
    public static RegisterFragmentBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    public static RegisterFragmentBinding inflate(LayoutInflater inflater, DataBindingComponent bindingComponent) {
        // Without a parent, the layout is inflated detached and then checked by bind.
        return bind(inflater.inflate(com.cytevan.health.R.layout.register_fragment, null, false), bindingComponent);
    }
    public static RegisterFragmentBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    public static RegisterFragmentBinding bind(View view, DataBindingComponent bindingComponent) {
        // The root tag must equal layout/register_fragment_0. Any other tag, or none, throws
        // RuntimeException before any view is mapped.
        if (!"layout/register_fragment_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new RegisterFragmentBinding(bindingComponent, view);
    }
}
