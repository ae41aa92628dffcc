/*
 * Binds the third-party phone-binding screen to a BindCheckViewModel. The view model's phone field
 * is kept in two-way sync with phoneEditText, and its third-party-login flag chooses which of two
 * included bottom layouts is shown. Setters and observer callbacks only OR bits into mDirtyFlags
 * under the object's lock and request a rebind. executeBindings later takes and clears those bits
 * and updates just the views they select. The two included layout bindings are invalidated, polled
 * and executed together with this one, so callers drive all three through this object.
 */
package com.cytevan.health.databinding;

import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.cytevan.health.phonebind.BindCheckViewModel;
import com.cytevan.health.phonebind.BindPhoneFragment;

public class ThirdPartyBindPhoneFragmentBinding extends ViewDataBinding {
    /**
     * Layout index 2, the FrameLayout, holds two includes whose bindings land in slots 3 and 4 of
     * the five-slot array that mapBindings fills.
     */
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = new ViewDataBinding.IncludedLayouts(5);
        sIncludes.setIncludes(2, 
            new String[] {"login_right_bottom_layout", "login_third_part_layout"},
            new int[] {3, 4},
            new int[] {com.cytevan.health.R.layout.login_right_bottom_layout,
                com.cytevan.health.R.layout.login_third_part_layout});
        // Every bound view comes from a tag slot, so no id-only lookup table is needed.
        sViewsWithIds = null;
    }
    // views
    public final android.widget.FrameLayout bottomLayout;
    public final android.widget.LinearLayout loginCheckPhoneContent;
    public final com.cytevan.health.base.widget.TelEditText phoneEditText;
    public final com.cytevan.health.databinding.LoginRightBottomLayoutBinding rightBottomLayout;
    public final com.cytevan.health.databinding.LoginThirdPartLayoutBinding thirdPartLayout;
    // variables
    private BindPhoneFragment mView;
    /**
     * May be null; executeBindings and the inverse text listener then fall back to default values
     * instead of reading it.
     */
    private BindCheckViewModel mViewModel;
    // listeners
    private android.databinding.InverseBindingListener phoneEditTextandroidTextAttrChanged = new android.databinding.InverseBindingListener() {
        // Copies each text change in phoneEditText back into viewModel.phone, and drops the edit
        // when the view model or its phone field is null. The write fires slot 1's observer, which
        // sets bit 0x2 and schedules a pass that writes the text back to the edit box.
        @Override
        public void onChange() {
            // Inverse of viewModel.phone
            //         is viewModel.phone.set((java.lang.String) callbackArg_0)
            java.lang.String callbackArg_0 = android.databinding.adapters.TextViewBindingAdapter.getTextString(phoneEditText);
            // localize variables for thread safety
            // viewModel != null
            boolean viewModelJavaLangObjectNull = false;
            // viewModel.phone
            android.databinding.ObservableField<java.lang.String> viewModelPhone = null;
            // viewModel
            com.cytevan.health.phonebind.BindCheckViewModel viewModel = mViewModel;
            // viewModel.phone != null
            boolean viewModelPhoneJavaLangObjectNull = false;



            viewModelJavaLangObjectNull = (viewModel) != (null);
            if (viewModelJavaLangObjectNull) {


                viewModelPhone = viewModel.phone;

                viewModelPhoneJavaLangObjectNull = (viewModelPhone) != (null);
                if (viewModelPhoneJavaLangObjectNull) {




                    viewModelPhone.set(((java.lang.String) (callbackArg_0)));
                }
            }
        }
    };
    // Dirty flag expected to have more than 32 bits
    private long mDirtyFlags = 0xffffffffffffffffL;

    /**
     * The 4 passed to super is the number of observed slots (0 to 3) that onFieldChange dispatches
     * on. The five tagged views are taken in slot order and their tags cleared, and both includes
     * are registered as children. The constructor ends with invalidateAll so that the first pass
     * sees every bit.
     */
    public ThirdPartyBindPhoneFragmentBinding(android.databinding.DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 4);
        final Object[] bindings = mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds);
        this.bottomLayout = (android.widget.FrameLayout) bindings[2];
        this.bottomLayout.setTag(null);
        this.loginCheckPhoneContent = (android.widget.LinearLayout) bindings[0];
        this.loginCheckPhoneContent.setTag(null);
        this.phoneEditText = (com.cytevan.health.base.widget.TelEditText) bindings[1];
        this.phoneEditText.setTag(null);
        this.rightBottomLayout = (com.cytevan.health.databinding.LoginRightBottomLayoutBinding) bindings[3];
        setContainedBinding(this.rightBottomLayout);
        this.thirdPartLayout = (com.cytevan.health.databinding.LoginThirdPartLayoutBinding) bindings[4];
        setContainedBinding(this.thirdPartLayout);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Replaces the all-ones starting value with 0x40, the full-refresh bit. It appears
                // in every mask executeBindings tests (0x6a, 0x68, 0x4a, 0x40), so the next pass
                // refreshes every view and attaches the text watcher.
                mDirtyFlags = 0x40L;
        }
        // Included layouts keep their own dirty flags, so each is invalidated separately.
        rightBottomLayout.invalidateAll();
        thirdPartLayout.invalidateAll();
        requestRebind();
    }

    /**
     * Reports pending work if this binding or either included binding still has dirty bits. Its
     * own flags are read under the same lock the setters use.
     */
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (rightBottomLayout.hasPendingBindings()) {
            return true;
        }
        if (thirdPartLayout.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
            if (18 == variableId) {
                setView((com.cytevan.health.phonebind.BindPhoneFragment) variable);
            }
            else if (19 == variableId) {
                setViewModel((com.cytevan.health.phonebind.BindCheckViewModel) variable);
            }
            else {
                variableSet = false;
            }
        return variableSet;
    }

    /**
     * Only stores the fragment: no binding expression reads it, so no dirty bit or rebind follows.
     */
    public void setView(BindPhoneFragment view) {
        this.mView = view;
    }
    public BindPhoneFragment getView() {
        return mView;
    }
    /**
     * Registers the view model as observed slot 3, replacing any earlier registration there, so
     * its notifications reach onChangeViewModel. Bit 0x8 makes the next pass reread both the login
     * flag and the phone field, and notifyPropertyChanged(19) tells listeners on this binding that
     * the variable changed.
     */
    public void setViewModel(BindCheckViewModel viewModel) {
        updateRegistration(3, viewModel);
        this.mViewModel = viewModel;
        synchronized(this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(19);
        super.requestRebind();
    }
    public BindCheckViewModel getViewModel() {
        return mViewModel;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Routes an observer callback by the slot it was registered in: 0 and 2 are the included
        // layouts, 1 is the phone field registered during executeBindings, and 3 is the view
        // model. Each handler returns true only when it marked something dirty; unknown slots
        // return false.
        switch (localFieldId) {
            case 0 :
                return onChangeRightBottomLayout((com.cytevan.health.databinding.LoginRightBottomLayoutBinding) object, fieldId);
            case 1 :
                return onChangeViewModelPhoneText((android.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 2 :
                return onChangeThirdPartLayout((com.cytevan.health.databinding.LoginThirdPartLayoutBinding) object, fieldId);
            case 3 :
                return onChangeViewModel((com.cytevan.health.phonebind.BindCheckViewModel) object, fieldId);
        }
        return false;
    }
    private boolean onChangeRightBottomLayout(LoginRightBottomLayoutBinding RightBottomLayout, int fieldId) {
        // Field id 0 means the whole object changed; other property ids from the included layout
        // are ignored.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelPhoneText(android.databinding.ObservableField<java.lang.String> ViewModelPhoneText, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeThirdPartLayout(LoginThirdPartLayoutBinding ThirdPartLayout, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModel(BindCheckViewModel ViewModel, int fieldId) {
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
        // Takes and clears the flags in one locked step. A change that arrives while views are
        // being updated then sets fresh bits and schedules another pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        int viewModelThirdPartLoginViewVISIBLEViewModelThirdPartyLoginGONE = 0;
        int viewModelThirdPartLoginViewGONEViewModelThirdPartyLoginVISIBLE = 0;
        java.lang.String viewModelPhoneText = null;
        boolean viewModelThirdPartLogin = false;
        android.databinding.ObservableField<java.lang.String> viewModelPhone = null;
        com.cytevan.health.phonebind.BindCheckViewModel viewModel = mViewModel;

        // 0x6a is the union of the two masks below, 0x68 and 0x4a. For example, a phone edit alone
        // gives 0x2, which passes here and matches 0x4a but not 0x68, so only the text is
        // rewritten.
        if (((dirtyFlags & 0x6aL) != 0)) {


            // Covers a full refresh, a new view model and property 8. With a null view model the
            // flag stays false.
            if (((dirtyFlags & 0x68L) != 0)) {

                    if (viewModel != null) {
                        // read viewModel.thirdPartLogin
                        viewModelThirdPartLogin = viewModel.isThirdPartLogin();
                    }
                if((dirtyFlags & 0x68L) != 0) {
                    if(viewModelThirdPartLogin) {
                            dirtyFlags |= 0x100L;
                            dirtyFlags |= 0x400L;
                    }
                    else {
                            dirtyFlags |= 0x80L;
                            dirtyFlags |= 0x200L;
                    }
                }


                    // read viewModel.thirdPartLogin ? View.VISIBLE : View.GONE
                    viewModelThirdPartLoginViewVISIBLEViewModelThirdPartyLoginGONE = ((viewModelThirdPartLogin) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
                    // read viewModel.thirdPartLogin ? View.GONE : View.VISIBLE
                    viewModelThirdPartLoginViewGONEViewModelThirdPartyLoginVISIBLE = ((viewModelThirdPartLogin) ? (android.view.View.GONE) : (android.view.View.VISIBLE));
            }


            // The phone field is reread on a full refresh, on a new view model, or when the field
            // itself reports a change.
            if (((dirtyFlags & 0x4aL) != 0)) {


                    if (viewModel != null) {
                        // read viewModel.phone
                        viewModelPhone = viewModel.phone;
                    }
                    // Re-registers slot 1 on whichever field object is current, so after a view
                    // model swap the old field stops triggering rebinds. A null field simply
                    // leaves the slot empty.
                    updateRegistration(1, viewModelPhone);


                    if (viewModelPhone != null) {
                        // read viewModel.phone.get()
                        viewModelPhoneText = viewModelPhone.get();
                    }
            }
        }
        if ((dirtyFlags & 0x4aL) != 0) {

            // With no view model or no field the text is set to null.
            android.databinding.adapters.TextViewBindingAdapter.setText(this.phoneEditText, viewModelPhoneText);
        }
        // Only invalidateAll sets 0x40, so the inverse listener is attached on the first pass and
        // after each full invalidation, not on ordinary updates.
        if ((dirtyFlags & 0x40L) != 0) {

            android.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.phoneEditText, (android.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (android.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (android.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, phoneEditTextandroidTextAttrChanged);
        }
        // Exactly one bottom layout is visible. A third-party login shows thirdPartLayout and
        // hides rightBottomLayout; otherwise, including when the view model is null, it is the
        // reverse.
        if ((dirtyFlags & 0x68L) != 0) {

            this.rightBottomLayout.getRoot().setVisibility(viewModelThirdPartLoginViewGONEViewModelThirdPartyLoginVISIBLE);
            this.thirdPartLayout.getRoot().setVisibility(viewModelThirdPartLoginViewVISIBLEViewModelThirdPartyLoginGONE);
        }
        // Included bindings run after their visibility has been set, and each flushes its own
        // pending changes.
        executeBindingsOn(rightBottomLayout);
        executeBindingsOn(thirdPartLayout);
    }
    public static ThirdPartyBindPhoneFragmentBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        // Uses the app's default binding component.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    public static ThirdPartyBindPhoneFragmentBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, android.databinding.DataBindingComponent bindingComponent) {
        // Inflates through DataBindingUtil, which attaches the layout to root when attachToRoot is
        // true.
        return android.databinding.DataBindingUtil.<ThirdPartyBindPhoneFragmentBinding>inflate(inflater, com.cytevan.health.R.layout.third_party_bind_phone_fragment, root, attachToRoot, bindingComponent);
    }
    public static ThirdPartyBindPhoneFragmentBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    public static ThirdPartyBindPhoneFragmentBinding inflate(LayoutInflater inflater, android.databinding.DataBindingComponent bindingComponent) {
        // Inflates without a parent and binds the resulting root directly.
        return bind(inflater.inflate(com.cytevan.health.R.layout.third_party_bind_phone_fragment, null, false), bindingComponent);
    }
    public static ThirdPartyBindPhoneFragmentBinding bind(android.view.View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    public static ThirdPartyBindPhoneFragmentBinding bind(android.view.View view, android.databinding.DataBindingComponent bindingComponent) {
        // The root tag identifies the layout the view came from. A view from any other layout, or
        // with no tag, fails here with a RuntimeException.
        if (!"layout/third_party_bind_phone_fragment_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ThirdPartyBindPhoneFragmentBinding(bindingComponent, view);
    }
}
