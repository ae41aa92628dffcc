/*
 * Binds the phone-check screen to a LoginViewModel. It watches the view model's phoneValid,
 * phoneError and phone fields, and the view model itself, and reflects their values into
 * visibility, clickability and the phone text. An observable change only sets a bit in
 * mDirtyFlags. executeBindings later takes those bits and recomputes just the affected views, then
 * runs the included third-party login binding in the same pass. Edits typed into phoneEdit flow
 * back into viewModel.phone through phoneInverseListener, and clicks are routed by id to the view
 * model. Until setViewModel supplies a view model, reads fall back to defaults and clicks and
 * edits are dropped, because each path checks for null first.
 */
package com.cytevan.health.userlibrary.databinding;

import android.arch.lifecycle.LifecycleOwner;
import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.InverseBindingListener;
import android.databinding.ObservableField;
import android.databinding.ViewDataBinding;
import android.databinding.adapters.TextViewBindingAdapter;
import android.databinding.adapters.ViewBindingAdapter;
import android.databinding.generated.callback.OnClickListener;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.cytevan.health.base.widget.TelEditText;
import com.cytevan.health.userlibrary.R;
import com.cytevan.health.userlibrary.login.CheckPhoneFragment;
import com.cytevan.health.userlibrary.login.LoginViewModel;

/**
 * Binds the check-phone layout to a LoginViewModel and forwards clicks on the agreement row and
 * the next button to it. The dirty bits are 0x1 for phoneValid, 0x2 for phoneError, 0x4 for phone,
 * 0x8 for the view model and 0x20 for a full rebind.
 */
public class CheckPhoneFragmentBinding extends ViewDataBinding implements OnClickListener.Listener {
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    public final LinearLayout rootLayout;
    /**
     * Binding for the included third-party login row. This class forwards invalidation,
     * pending-binding checks, the lifecycle owner, the view model and execution to it.
     */
    private final LoginThirdPartLayoutBinding mboundView7;
    private final TextView titleText;
    private final LinearLayout agreementLayout;
    private final TextView hintText;
    public final TextView errorText;
    public final TelEditText phoneEdit;
    public final TextView nextButton;
    // callback
    private final View.OnClickListener agreementClickListener;
    private final View.OnClickListener buttonClickListener;
    private CheckPhoneFragment fragment;
    private LoginViewModel viewModel;
    /**
     * Inverse half of the two-way phone binding. When the user edits phoneEdit, the new text is
     * written into viewModel.phone, which fires onPhoneChanged and sets dirty bit 0x4. Edits are
     * dropped while the view model or its phone field is null.
     */
    private InverseBindingListener phoneInverseListener = new InverseBindingListener() {
        @Override
        public void onChange() {
            String phoneVal = TextViewBindingAdapter.getTextString(phoneEdit);
            LoginViewModel viewModel = CheckPhoneFragmentBinding.this.viewModel;

            boolean viewModelJavaLangObjectNull = false;

            viewModelJavaLangObjectNull = (viewModel) != (null);
            if (viewModelJavaLangObjectNull) {

                boolean phoneJavaLangObjectNull = false;
                ObservableField<String> phone = viewModel.phone;

                phoneJavaLangObjectNull = (phone) != (null);
                if (phoneJavaLangObjectNull) {
                    phone.set(phoneVal);
                }
            }

        }
    };
    /**
     * Starts with every bit set, so the binding counts as pending from the start. The
     * constructor's invalidateAll then narrows it to 0x20 for the first full pass.
     */
    private long mDirtyFlags = -1L;

    static {
        sIncludes = new ViewDataBinding.IncludedLayouts(8);
        // Tells mapBindings that the root view at index 0 contains one included
        // login_third_part_layout, whose binding is stored at index 7 of the flat array.
        sIncludes.setIncludes(0, new String[]{"login_third_part_layout"}, new int[]{7}, new int[]{R.layout.login_third_part_layout});
        sViewsWithIds = null;
    }

    public CheckPhoneFragmentBinding(DataBindingComponent bindingComponent, View root) {
        // The 4 gives the base class four observable slots. These are the local field ids 0 to 3
        // passed to updateRegistration and dispatched in onFieldChange.
        super(bindingComponent, root, 4);
        // Collects the eight bound views, indices 0 to 7, into one array. The included layout's
        // binding arrives at index 7.
        Object[] flat = ViewDataBinding.mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds);

        this.rootLayout = ((LinearLayout) flat[0]);
        this.rootLayout.setTag(null);

        this.mboundView7 = ((LoginThirdPartLayoutBinding) flat[7]);
        // Registers the included binding as a child, so rebind requests from it are routed through
        // this binding.
        this.setContainedBinding(this.mboundView7);

        this.titleText = ((TextView) flat[1]);
        this.titleText.setTag(null);

        this.agreementLayout = ((LinearLayout) flat[2]);
        this.agreementLayout.setTag(null);

        this.hintText = ((TextView) flat[6]);
        this.hintText.setTag(null);

        this.errorText = ((TextView) flat[4]);
        this.errorText.setTag(null);

        this.phoneEdit = ((TelEditText) flat[3]);
        this.phoneEdit.setTag(null);

        this.nextButton = ((TextView) flat[5]);
        this.nextButton.setTag(null);

        this.setRootTag(root);
        // listeners
        agreementClickListener = new OnClickListener(this, 1);
        // The agreement listener above carries id 1 and this one carries id 2.
        // _internalCallbackOnClick switches on these ids, so they must stay in step with its
        // cases.
        buttonClickListener = new OnClickListener(this, 2);
        // Requests a full rebind, so the first executeBindings attaches the listeners and reads
        // all three fields.
        invalidateAll();

    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Replaces the flags rather than ORing into them. 0x20 alone passes each mask tested
            // in executeBindings (0x2f, 0x29, 0x2a, 0x2c, 0x28 and 0x20), so any pending single
            // bits are redundant.
            mDirtyFlags = 32L;
        }
        // The included binding is invalidated too, because its own listeners are attached only on
        // its full-rebind bit.
        mboundView7.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Pending work in the included binding also counts, because this binding's executeBindings
        // is what runs it.
        if (mboundView7.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Any id other than 29 or 30 returns false, which tells the caller this layout has no such
        // variable.
        switch (variableId) {
            case 29:
                setFragment((CheckPhoneFragment) variable);

                return true;

            case 30:
                setViewModel((LoginViewModel) variable);

                return true;

        }
        return false;
    }

    public void setFragment(CheckPhoneFragment Fragment) {
        this.fragment = Fragment;
    }

    public void setViewModel(LoginViewModel viewModel) {
        // Watches the view model itself on local id 3 before storing it, so a whole-object change
        // reaches onViewModelChanged. Bit 0x8 then makes the next pass reread phoneValid,
        // phoneError and phone from the new object and hand it to the included binding.
        updateRegistration(3, viewModel);
        this.viewModel = viewModel;
        synchronized (this) {
            mDirtyFlags |= 8L;
        }
        notifyPropertyChanged(30);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(LifecycleOwner lifecycleOwner) {

        // The included binding gets the same owner, so both bindings follow one lifecycle.
        super.setLifecycleOwner(lifecycleOwner);
        mboundView7.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot given to updateRegistration: 0 is phoneValid, 1 is phoneError,
        // 2 is phone and 3 is the view model. A true result tells the base class to schedule a
        // rebind.
        switch (localFieldId) {
            case 0:
                return onVisibleFlagChanged((ObservableField<Boolean>) object, fieldId);
            case 1:
                return onEnabledFlagChanged((ObservableField<Boolean>) object, fieldId);
            case 2:
                return onPhoneChanged((ObservableField<String>) object, fieldId);
            case 3:
                return onViewModelChanged((LoginViewModel) object, fieldId);
        }
        return false;
    }

    private boolean onVisibleFlagChanged(ObservableField<Boolean> visibleFlag, int fieldId) {
        // Only a whole-object change, field id 0, marks the bit; any other id returns false and is
        // ignored. The three handlers below follow the same rule.
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 1L;
            }
            return true;
        }
        return false;
    }

    private boolean onEnabledFlagChanged(ObservableField<Boolean> enabledFlag, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 2L;
            }
            return true;
        }
        return false;
    }

    private boolean onPhoneChanged(ObservableField<String> phone, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 4L;
            }
            return true;
        }
        return false;
    }

    private boolean onViewModelChanged(LoginViewModel viewModel, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 8L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        // Takes a copy of the flags and clears them under the lock, so a change that lands while
        // the views update sets a fresh bit for the next pass instead of being lost. For example,
        // after a typed edit only 0x4 is set. It passes 0x2f and 0x2c but not 0x29 or 0x2a, so
        // only phone is reread and only phoneEdit's text is set.
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }

        int viewModelPhoneValidGetJavaLangObjectViewVISIBLEViewGONEViewGONE = 0;
        int viewModelPhoneValidGetViewGONEViewVISIBLE = 0;
        java.lang.String viewModelPhoneGet = null;
        int viewModelPhoneErrorGetJavaLangObjectViewVISIBLEViewINVISIBLEViewINVISIBLE = 0;
        boolean viewModelPhoneErrorGet = false;
        boolean viewModelPhoneValidGet = false;
        LoginViewModel viewModel = this.viewModel;

        if ((dirtyFlags & 0x2fL) != 0) {

            if ((dirtyFlags & 0x29L) != 0) {

                {
                    ObservableField<Boolean> viewModelPhoneValid = null;

                    if (viewModel != null) {
                        // read viewModel.phoneValid
                        viewModelPhoneValid = viewModel.phoneValid;
                    }
                    // Re-registers slot 0 on the current phoneValid field on each pass, so after a
                    // view-model swap the listener moves to the new object's field. A null field
                    // leaves the slot unwatched.
                    updateRegistration(0, viewModelPhoneValid);


                    if (viewModelPhoneValid != null) {
                        // read viewModel.phoneValid.get(), null counts as false
                        viewModelPhoneValidGet = ViewDataBinding.safeUnbox(viewModelPhoneValid.get());
                    }
                    if ((dirtyFlags & 0x29L) != 0) {
                        if (viewModelPhoneValidGet) {
                            dirtyFlags |= 0x80L | 0x200L;
                        } else {
                            dirtyFlags |= 0x40L | 0x100L;
                        }
                    }

                    // read viewModel.phoneValid.get() ? View.VISIBLE : View.GONE
                    viewModelPhoneValidGetJavaLangObjectViewVISIBLEViewGONEViewGONE = ((viewModelPhoneValidGet) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
                    // read viewModel.phoneValid.get() ? View.GONE : View.VISIBLE
                    viewModelPhoneValidGetViewGONEViewVISIBLE = ((viewModelPhoneValidGet) ? (android.view.View.GONE) : (android.view.View.VISIBLE));
                }
            }
            if ((dirtyFlags & 0x2aL) != 0) {

                {
                    ObservableField<Boolean> viewModelPhoneError = null;

                    if (viewModel != null) {
                        // read viewModel.phoneError
                        viewModelPhoneError = viewModel.phoneError;
                    }
                    // Slot 1 is re-registered the same way, following the current phoneError
                    // field.
                    updateRegistration(1, viewModelPhoneError);


                    if (viewModelPhoneError != null) {
                        // read viewModel.phoneError.get(), null counts as false
                        viewModelPhoneErrorGet = ViewDataBinding.safeUnbox(viewModelPhoneError.get());
                    }
                    if ((dirtyFlags & 0x2aL) != 0) {
                        if (viewModelPhoneErrorGet) {
                            dirtyFlags |= 0x800L;
                        } else {
                            dirtyFlags |= 0x400L;
                        }
                    }

                    // read viewModel.phoneError.get() ? View.VISIBLE : View.INVISIBLE
                    viewModelPhoneErrorGetJavaLangObjectViewVISIBLEViewINVISIBLEViewINVISIBLE = ((viewModelPhoneErrorGet) ? (android.view.View.VISIBLE) : (android.view.View.INVISIBLE));
                }
            }
            if ((dirtyFlags & 0x2cL) != 0) {

                {
                    ObservableField<String> viewModelPhone = null;

                    if (viewModel != null) {
                        // read viewModel.phone
                        viewModelPhone = viewModel.phone;
                    }
                    // Slot 2 follows the current phone field. A null view model or field leaves
                    // viewModelPhoneGet null, which leaves the edit text empty below.
                    updateRegistration(2, viewModelPhone);


                    if (viewModelPhone != null) {
                        // read viewModel.phone.get()
                        viewModelPhoneGet = viewModelPhone.get();
                    }
                }
            }
        }

        // 0x28 is the full-rebind bit plus the view-model bit. The included binding only needs a
        // new object when the view model itself changes, not when one of its fields does.
        if ((dirtyFlags & 0x28L) != 0) {

            this.mboundView7.setViewModel(viewModel);
        }
        // A valid phone shows the agreement row and hides the title and hint; an invalid phone
        // does the reverse. The next button is clickable only while the phone is valid.
        if ((dirtyFlags & 0x29L) != 0) {

            this.titleText.setVisibility(viewModelPhoneValidGetViewGONEViewVISIBLE);

            this.agreementLayout.setVisibility(viewModelPhoneValidGetJavaLangObjectViewVISIBLEViewGONEViewGONE);
            this.hintText.setVisibility(viewModelPhoneValidGetViewGONEViewVISIBLE);

            ViewBindingAdapter.setOnClick(this.nextButton, this.buttonClickListener, viewModelPhoneValidGet);
        }
        // The agreement listener and the text watcher never change, so they are attached only on a
        // full rebind.
        if ((dirtyFlags & 0x20L) != 0) {

            this.agreementLayout.setOnClickListener(agreementClickListener);
            // Hooks phoneInverseListener to text changes in phoneEdit. This closes the two-way
            // loop with the setText call further down.
            TextViewBindingAdapter.setTextWatcher(this.phoneEdit, (TextViewBindingAdapter.BeforeTextChanged) null, (TextViewBindingAdapter.OnTextChanged) null, (TextViewBindingAdapter.AfterTextChanged) null, phoneInverseListener);
        }
        if ((dirtyFlags & 0x2aL) != 0) {

            // INVISIBLE rather than GONE keeps the error text's space in the layout, so hiding it
            // does not shift the views around it.
            this.errorText.setVisibility(viewModelPhoneErrorGetJavaLangObjectViewVISIBLEViewINVISIBLEViewINVISIBLE);
        }
        if ((dirtyFlags & 0x2cL) != 0) {

            TextViewBindingAdapter.setText(this.phoneEdit, viewModelPhoneGet);
        }
        // Runs the included binding last, after it has received the view model above, so it sees
        // the current object in the same pass.
        executeBindingsOn(mboundView7);
    }

    @Override
    public final void _internalCallbackOnClick(int sourceId, android.view.View callbackArg_0) {

        // viewModel
        LoginViewModel viewModel = this.viewModel;
        // viewModel != null
        boolean viewModelJavaLangObjectNull = false;
        // Id 1 is the agreement row and id 2 is the next button. With no view model, the click
        // does nothing.
        switch (sourceId) {
            case 1:
                {
                    // viewModel != null
                    viewModelJavaLangObjectNull = (viewModel) != (null);
                    if (viewModelJavaLangObjectNull) {



                        viewModel.onAgreementClick();
                    }
                    break;
                }
            case 2:
                {
                    // viewModel != null
                    viewModelJavaLangObjectNull = (viewModel) != (null);
                    if (viewModelJavaLangObjectNull) {



                        viewModel.submitPhone();
                    }
                    break;
                }
        }
    }

    public static CheckPhoneFragmentBinding bind(android.view.View view) {
        // Uses the default binding component.
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    public static CheckPhoneFragmentBinding bind(android.view.View view, android.databinding.DataBindingComponent bindingComponent) {
        // The inflated root must carry this layout's tag; otherwise a RuntimeException reports the
        // tag it found.
        if (!"layout/login_check_phone_fragment_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new CheckPhoneFragmentBinding(bindingComponent, view);
    }

}
