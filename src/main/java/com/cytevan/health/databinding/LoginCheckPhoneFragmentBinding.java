/*
 * Binds the phone-number check screen to a CheckPhoneViewModel and drives two included layouts
 * inside it. Changes are recorded as bits in mDirtyFlags: setViewModel, invalidateAll and
 * observable callbacks routed through onFieldChange each set bits and then request a rebind.
 * executeBindings later takes and clears those bits under the object lock, recomputes only the
 * affected values, pushes them to the views and then runs the included bindings. Text typed into
 * the phone field flows the other way, through an inverse listener that writes it into the view
 * model's phoneText.
 */
package com.cytevan.health.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.InverseBindingListener;
import android.databinding.ObservableField;
import android.databinding.adapters.TextViewBindingAdapter;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.cytevan.health.R;
import com.cytevan.health.login.CheckPhoneViewModel;

public class LoginCheckPhoneFragmentBinding extends android.databinding.ViewDataBinding {

    /**
     * Describes the two layouts included under the view at binding index 2; their bindings land at
     * indices 3 and 4 of the mapped array.
     */
    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    private static final android.util.SparseIntArray sViewsWithIds;

    static {
        // Sized 5, the total number of binding slots that mapBindings fills for this layout.
        sIncludes = new android.databinding.ViewDataBinding.IncludedLayouts(5);
        sIncludes.setIncludes(2,
                new String[]{"login_right_bottom_layout", "login_third_part_layout"},
                new int[]{3, 4},
                new int[]{R.layout.login_right_bottom_layout, R.layout.login_third_part_layout});
        sViewsWithIds = null;
    }

    // views
    public final android.widget.FrameLayout bottomLayout;
    public final android.widget.LinearLayout loginCheckPhoneContent;
    public final com.cytevan.health.base.widget.TelEditText phoneEditText;
    public final com.cytevan.health.databinding.LoginRightBottomLayoutBinding rightBottomLayout;
    public final com.cytevan.health.databinding.LoginThirdPartLayoutBinding thirdPartLayout;
    // variables
    private com.cytevan.health.login.CheckPhoneFragment mView;
    private com.cytevan.health.login.CheckPhoneViewModel mViewModel;

    // Writes the edited phone number back into the view model
    private InverseBindingListener phoneEditTextandroidTextAttrChanged = new InverseBindingListener() {
        @Override
        public void onChange() {
            String textString = TextViewBindingAdapter.getTextString(phoneEditText);
            CheckPhoneViewModel viewModel = mViewModel;
            // The view model is read when the edit happens, so text typed before setViewModel, or
            // while phoneText is null, is not stored anywhere.
            if (viewModel != null) {
                ObservableField<String> viewModelPhone = viewModel.phoneText;
                if (viewModelPhone != null) {
                    // Setting the field fires the callback registered under local slot 1, which
                    // marks bit 0x2 and schedules a pass that writes the same text back to the
                    // field.
                    viewModelPhone.set(textString);
                }
            }
        }
    };

    public LoginCheckPhoneFragmentBinding(android.databinding.DataBindingComponent bindingComponent, View root) {
        // The 4 reserves observer slots 0 to 3, matching the cases handled in onFieldChange.
        super(bindingComponent, root, 4);
        // Index 0 is the root content layout, 1 the phone field, 2 the bottom container, and 3 and
        // 4 the two included bindings.
        final Object[] bindings = mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds);
        this.bottomLayout = (android.widget.FrameLayout) bindings[2];
        // Clears the marker tag the layout used to locate this view during mapping.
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
        // Starts from a full invalidation, so the first executeBindings computes every value and
        // attaches the text watcher.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Bit 0x40 alone forces a full pass, because every mask tested in executeBindings
            // (0x68, 0x4a, 0x40) contains it. Plain assignment rather than OR drops any older
            // bits.
            mDirtyFlags = 0x40L;
        }
        // Included layouts keep their own flags, so each must be invalidated separately.
        rightBottomLayout.invalidateAll();
        thirdPartLayout.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // Pending work in this binding or in either include counts. The includes are asked
            // only after this binding's own flags are found clear.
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
        // Any other id returns false, so the caller can tell this layout has no such variable.
        switch(variableId) {
            case 18 :
                setView((com.cytevan.health.login.CheckPhoneFragment) variable);
                return true;
            case 19 :
                setViewModel((com.cytevan.health.login.CheckPhoneViewModel) variable);
                return true;
        }
        return false;
    }

    public void setView(com.cytevan.health.login.CheckPhoneFragment View) {
        // Only stored: executeBindings never reads mView, so no dirty bit is set and no rebind is
        // requested.
        this.mView = View;
    }
    public com.cytevan.health.login.CheckPhoneFragment getView() {
        return mView;
    }

    public void setViewModel(com.cytevan.health.login.CheckPhoneViewModel ViewModel) {
        // Moves observer slot 3 to the new view model, releasing the old one, so its later
        // property changes arrive in onChangeViewModel.
        updateRegistration(3, ViewModel);
        this.mViewModel = ViewModel;
        synchronized (this) {
            // 0x8 falls in both the visibility mask 0x68 and the text mask 0x4a, so the next pass
            // recomputes both.
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(19);
        super.requestRebind();
    }
    public com.cytevan.health.login.CheckPhoneViewModel getViewModel() {
        return mViewModel;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The local id is the slot the observable was registered under: 0 the right-bottom
        // include, 1 the phoneText field, 2 the third-party include, 3 the view model. Returning
        // true reports that a rebind is needed.
        switch (localFieldId) {
            case 0 :
                return onChangeRightBottomLayout((com.cytevan.health.databinding.LoginRightBottomLayoutBinding) object, fieldId);
            case 1 :
                return onChangeViewModelPhoneText((android.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 2 :
                return onChangeThirdPartLayout((com.cytevan.health.databinding.LoginThirdPartLayoutBinding) object, fieldId);
            case 3 :
                return onChangeViewModel((com.cytevan.health.login.CheckPhoneViewModel) object, fieldId);
        }
        return false;
    }
    private boolean onChangeRightBottomLayout(com.cytevan.health.databinding.LoginRightBottomLayoutBinding RightBottomLayout, int fieldId) {
        // Field id 0 means any change to the observed object. Other ids return false and set
        // nothing.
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
    private boolean onChangeThirdPartLayout(com.cytevan.health.databinding.LoginThirdPartLayoutBinding ThirdPartLayout, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModel(com.cytevan.health.login.CheckPhoneViewModel ViewModel, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        else if (fieldId == 8) {
            synchronized (this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            // Copying and zeroing the flags under the lock means a change arriving during this
            // pass sets fresh bits for a later pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }

        int rightBottomLayoutVisibility = 0;
        java.lang.String viewModelPhoneText = null;
        int thirdPartLayoutVisibility = 0;
        CheckPhoneViewModel viewModel = mViewModel;

        // 0x6a is the union of 0x68 and 0x4a. For example, a phoneText change sets only 0x2: 0x2 &
        // 0x68 is 0, so the visibility block is skipped and only the text is refreshed.
        if ((dirtyFlags & 0x6aL) != 0) {

                if ((dirtyFlags & 0x68L) != 0) {
                    boolean thirdPartLayoutVisible = false;
                    // With no view model the flag stays false, so the third-party layout is hidden
                    // and the right-bottom layout shown.
                    if (viewModel != null) {
                        thirdPartLayoutVisible = viewModel.isThirdPartLayoutVisible();
                    }
                    if((dirtyFlags & 0x68L) != 0) {
                        if(thirdPartLayoutVisible) {
                                dirtyFlags |= 0x100L;
                                dirtyFlags |= 0x400L;
                        }
                        else {
                                dirtyFlags |= 0x80L;
                                dirtyFlags |= 0x200L;
                        }
                    }

                    // the third-party login layout and the right-bottom layout are shown alternately
                    thirdPartLayoutVisibility = thirdPartLayoutVisible ? View.VISIBLE : View.GONE;
                    rightBottomLayoutVisibility = thirdPartLayoutVisible ? View.GONE : View.VISIBLE;
                }
                if ((dirtyFlags & 0x4aL) != 0) {
                    ObservableField<String> viewModelPhone = null;
                    if (viewModel != null) {
                        viewModelPhone = viewModel.phoneText;
                    }

                    // Re-registering on each text pass follows a replaced phoneText field. Slot 1
                    // moves to the current field, or is released when it is null.
                    updateRegistration(1, viewModelPhone);

                    if (viewModelPhone != null) {
                        viewModelPhoneText = viewModelPhone.get();
                    }
                }
        }

        if ((dirtyFlags & 0x4aL) != 0) {
                // Null is passed through when the view model or its phoneText is absent.
                TextViewBindingAdapter.setText(this.phoneEditText, viewModelPhoneText);
        }
        // The watcher is attached only on a full invalidation, so it is installed after
        // construction rather than on every change.
        if ((dirtyFlags & 0x40L) != 0) {
                TextViewBindingAdapter.setTextWatcher(this.phoneEditText, (TextViewBindingAdapter.BeforeTextChanged) null,
                        (TextViewBindingAdapter.OnTextChanged) null, (TextViewBindingAdapter.AfterTextChanged) null,
                        phoneEditTextandroidTextAttrChanged);
        }
        if ((dirtyFlags & 0x68L) != 0) {
                // Runs when the view model, its field 8 or a full invalidation is dirty, and
                // applies the pair computed above.
                this.rightBottomLayout.getRoot().setVisibility(rightBottomLayoutVisibility);
                this.thirdPartLayout.getRoot().setVisibility(thirdPartLayoutVisibility);
        }
        // Each include then flushes its own pending work within this same pass.
        executeBindingsOn(rightBottomLayout);
        executeBindingsOn(thirdPartLayout);
    }

    /**
     * Uses the default binding component. The four-argument form has DataBindingUtil create the
     * binding for the inflated root.
     */
    public static LoginCheckPhoneFragmentBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    public static LoginCheckPhoneFragmentBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot,
            DataBindingComponent bindingComponent) {
        return (LoginCheckPhoneFragmentBinding) DataBindingUtil.inflate(inflater, R.layout.login_check_phone_fragment,
                root, attachToRoot, bindingComponent);
    }

    public static LoginCheckPhoneFragmentBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    public static LoginCheckPhoneFragmentBinding inflate(LayoutInflater inflater, DataBindingComponent bindingComponent) {
        // Inflates with no parent and no attachment, then binds the resulting root directly.
        return bind(inflater.inflate(R.layout.login_check_phone_fragment, null, false), bindingComponent);
    }

    public static LoginCheckPhoneFragmentBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    public static LoginCheckPhoneFragmentBinding bind(View view, DataBindingComponent bindingComponent) {
        // The root must carry this layout's tag. A view from any other layout fails at once with a
        // RuntimeException naming the tag found.
        if (!"layout/login_check_phone_fragment_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new LoginCheckPhoneFragmentBinding(bindingComponent, view);
    }

    // dirty flag
    private long mDirtyFlags = 0xffffffffffffffffL;
}
