/*
 * Binds the phone-binding screen to a PhoneBindViewModel. The view model's title, hint and phone
 * strings fill titleText, subtitleText and phoneEdit, and its phoneAvailable flag shows or hides
 * codeText. A change to one of those fields, or to the view model, sets a bit in mDirtyFlags.
 * executeBindings later rereads only the fields whose bits are set and re-registers listeners on
 * them. Typing in phoneEdit writes back into viewModel.phone through phoneInverseListener, and the
 * submit button calls onNextClick. The dirty bits are 0x1 for title, 0x2 for phone, 0x4 for
 * phoneAvailable, 0x8 for hint, 0x10 for the view model and 0x40 for a full rebind.
 */
package com.cytevan.health.userlibrary.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.InverseBindingListener;
import android.databinding.ObservableField;
import android.databinding.ViewDataBinding;
import android.databinding.adapters.TextViewBindingAdapter;
import android.databinding.generated.callback.OnClickListener;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.cytevan.health.base.widget.TelEditText;
import com.cytevan.health.userlibrary.phonebind.PhoneBindFragment;
import com.cytevan.health.userlibrary.phonebind.PhoneBindViewModel;

public class PhoneBindFragmentBinding extends ViewDataBinding implements OnClickListener.Listener {
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    public final TextView codeText;
    private final LinearLayout container;
    private final TextView titleText;
    private final TextView subtitleText;
    public final TelEditText phoneEdit;
    public final TextView submitButton;
    // callback
    private final View.OnClickListener submitClickListener;
    private PhoneBindFragment fragment;
    private PhoneBindViewModel viewModel;
    /**
     * Writes each edit of phoneEdit into viewModel.phone, which fires slot 1 and sets bit 0x2.
     * Nothing is written while the view model or its phone field is null.
     */
    private InverseBindingListener phoneInverseListener = new InverseBindingListener() {
        @Override
        public void onChange() {
            String phoneVal = TextViewBindingAdapter.getTextString(phoneEdit);
            PhoneBindViewModel viewModel = PhoneBindFragmentBinding.this.viewModel;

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
     * Every bit is set at first so the binding reads as pending. The constructor's invalidateAll
     * narrows this to 0x40.
     */
    private long mDirtyFlags = -1L;

    static {
        sIncludes = null;
        sViewsWithIds = null;
    }

    public PhoneBindFragmentBinding(DataBindingComponent bindingComponent, View root) {
        // Five observable slots: local ids 0 to 4, as used by updateRegistration and
        // onFieldChange.
        super(bindingComponent, root, 5);
        // Six bound views, indices 0 to 5, and no included layouts.
        Object[] flat = ViewDataBinding.mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds);

        this.codeText = ((TextView) flat[4]);
        this.codeText.setTag(null);

        this.container = ((LinearLayout) flat[0]);
        this.container.setTag(null);

        this.titleText = ((TextView) flat[1]);
        this.titleText.setTag(null);

        this.subtitleText = ((TextView) flat[2]);
        this.subtitleText.setTag(null);

        this.phoneEdit = ((TelEditText) flat[3]);
        this.phoneEdit.setTag(null);

        this.submitButton = ((TextView) flat[5]);
        this.submitButton.setTag(null);

        this.setRootTag(root);
        // listeners
        submitClickListener = new OnClickListener(this, 1);
        // Requests a full rebind, so the first pass reads all four fields and attaches the text
        // watcher and the submit listener.
        invalidateAll();

    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 0x40 alone passes each mask tested in executeBindings (0x5f, 0x51, 0x52, 0x54, 0x58
            // and 0x40), so earlier bits can be dropped.
            mDirtyFlags = 64L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Any id other than 29 or 30 returns false, which tells the caller this layout has no such
        // variable.
        switch (variableId) {
            case 29:
                setFragment((PhoneBindFragment) variable);

                return true;

            case 30:
                setViewModel((PhoneBindViewModel) variable);

                return true;

        }
        return false;
    }

    public void setFragment(PhoneBindFragment Fragment) {
        this.fragment = Fragment;
    }

    public void setViewModel(PhoneBindViewModel viewModel) {
        // Slot 4 watches the view model for whole-object changes. Bit 0x10 then makes the next
        // pass reread all four fields from it.
        updateRegistration(4, viewModel);
        this.viewModel = viewModel;
        synchronized (this) {
            mDirtyFlags |= 16L;
        }
        notifyPropertyChanged(30);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Slots 0 to 3 are the title, phone, phoneAvailable and hint fields, as registered in
        // executeBindings, and slot 4 is the view model. A true result asks the base class for a
        // rebind.
        switch (localFieldId) {
            case 0:
                return onTitleChanged((ObservableField<String>) object, fieldId);
            case 1:
                return onPhoneChanged((ObservableField<String>) object, fieldId);
            case 2:
                return onVisibleChanged((ObservableField<Boolean>) object, fieldId);
            case 3:
                return onSubtitleChanged((ObservableField<String>) object, fieldId);
            case 4:
                return onViewModelChanged((PhoneBindViewModel) object, fieldId);
        }
        return false;
    }

    private boolean onTitleChanged(ObservableField<String> title, int fieldId) {
        // Only field id 0 marks the bit; any other id returns false. The four handlers below
        // follow the same rule.
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 1L;
            }
            return true;
        }
        return false;
    }

    private boolean onPhoneChanged(ObservableField<String> phone, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 2L;
            }
            return true;
        }
        return false;
    }

    private boolean onVisibleChanged(ObservableField<Boolean> visible, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 4L;
            }
            return true;
        }
        return false;
    }

    private boolean onSubtitleChanged(ObservableField<String> subtitle, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 8L;
            }
            return true;
        }
        return false;
    }

    private boolean onViewModelChanged(PhoneBindViewModel viewModel, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 16L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        // Takes a copy of the flags and clears them under the lock, so changes made during the
        // pass set bits for the next one. For example, a new view model sets 0x10, which passes
        // 0x51, 0x52, 0x54 and 0x58. All four fields are then reread and re-registered, while 0x40
        // stays clear and the listeners are left alone.
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }

        java.lang.String viewModelTitleGet = null;
        java.lang.String viewModelHintGet = null;
        int viewModelPhoneAvailableGetJavaLangObjectViewVISIBLEViewINVISIBLEViewINVISIBLE = 0;
        java.lang.String viewModelPhoneGet = null;
        boolean viewModelPhoneAvailableGet = false;
        PhoneBindViewModel viewModel = this.viewModel;

        if ((dirtyFlags & 0x5fL) != 0) {

            if ((dirtyFlags & 0x51L) != 0) {

                {
                    ObservableField<String> viewModelTitle = null;

                    if (viewModel != null) {
                        // read viewModel.title
                        viewModelTitle = viewModel.title;
                    }
                    // Slot 0 is re-registered on the current title field on each pass, so a
                    // swapped view model moves the listener to its field. Slots 1 to 3 below work
                    // the same way.
                    updateRegistration(0, viewModelTitle);


                    if (viewModelTitle != null) {
                        // read viewModel.title.get()
                        viewModelTitleGet = viewModelTitle.get();
                    }
                }
            }
            if ((dirtyFlags & 0x52L) != 0) {

                {
                    ObservableField<String> viewModelPhone = null;

                    if (viewModel != null) {
                        // read viewModel.phone
                        viewModelPhone = viewModel.phone;
                    }
                    updateRegistration(1, viewModelPhone);


                    if (viewModelPhone != null) {
                        // read viewModel.phone.get()
                        viewModelPhoneGet = viewModelPhone.get();
                    }
                }
            }
            if ((dirtyFlags & 0x54L) != 0) {

                {
                    ObservableField<Boolean> viewModelPhoneAvailable = null;

                    if (viewModel != null) {
                        // read viewModel.phoneAvailable
                        viewModelPhoneAvailable = viewModel.phoneAvailable;
                    }
                    updateRegistration(2, viewModelPhoneAvailable);


                    if (viewModelPhoneAvailable != null) {
                        // read viewModel.phoneAvailable.get(), null counts as false
                        viewModelPhoneAvailableGet = ViewDataBinding.safeUnbox(viewModelPhoneAvailable.get());
                    }
                    if ((dirtyFlags & 0x54L) != 0) {
                        if (viewModelPhoneAvailableGet) {
                            dirtyFlags |= 0x100L;
                        } else {
                            dirtyFlags |= 0x80L;
                        }
                    }

                    // read viewModel.phoneAvailable.get() ? View.VISIBLE : View.INVISIBLE
                    viewModelPhoneAvailableGetJavaLangObjectViewVISIBLEViewINVISIBLEViewINVISIBLE = ((viewModelPhoneAvailableGet) ? (android.view.View.VISIBLE) : (android.view.View.INVISIBLE));
                }
            }
            if ((dirtyFlags & 0x58L) != 0) {

                {
                    ObservableField<String> viewModelHint = null;

                    if (viewModel != null) {
                        // read viewModel.hint
                        viewModelHint = viewModel.hint;
                    }
                    updateRegistration(3, viewModelHint);


                    if (viewModelHint != null) {
                        // read viewModel.hint.get()
                        viewModelHintGet = viewModelHint.get();
                    }
                }
            }
        }
        if ((dirtyFlags & 0x54L) != 0) {

            // INVISIBLE rather than GONE keeps codeText's space in the layout when phoneAvailable
            // is false or null.
            this.codeText.setVisibility(viewModelPhoneAvailableGetJavaLangObjectViewVISIBLEViewINVISIBLEViewINVISIBLE);
        }
        if ((dirtyFlags & 0x51L) != 0) {

            // A null view model or title leaves viewModelTitleGet null, which leaves titleText
            // empty.
            TextViewBindingAdapter.setText(this.titleText, viewModelTitleGet);
        }
        if ((dirtyFlags & 0x58L) != 0) {

            // subtitleText shows the view model's hint field.
            TextViewBindingAdapter.setText(this.subtitleText, viewModelHintGet);
        }
        if ((dirtyFlags & 0x52L) != 0) {

            // Forward half of the two-way phone binding; the watcher attached below carries edits
            // back to the view model.
            TextViewBindingAdapter.setText(this.phoneEdit, viewModelPhoneGet);
        }
        // Both listeners are fixed objects, so they are attached only on a full rebind.
        if ((dirtyFlags & 0x40L) != 0) {

            TextViewBindingAdapter.setTextWatcher(this.phoneEdit, (TextViewBindingAdapter.BeforeTextChanged) null, (TextViewBindingAdapter.OnTextChanged) null, (TextViewBindingAdapter.AfterTextChanged) null, phoneInverseListener);
            this.submitButton.setOnClickListener(submitClickListener);
        }
    }

    @Override
    public final void _internalCallbackOnClick(int sourceId, android.view.View callbackArg_0) {

        // viewModel
        PhoneBindViewModel viewModel = this.viewModel;


        // viewModel != null
        boolean viewModelJavaLangObjectNull = false;

        // viewModel != null
        viewModelJavaLangObjectNull = (viewModel) != (null);
        // Only one click listener exists, with id 1, so sourceId is not checked. With no view
        // model, the click is dropped.
        if (viewModelJavaLangObjectNull) {



            viewModel.onNextClick();
        }
    }

    public static PhoneBindFragmentBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    public static PhoneBindFragmentBinding bind(View view, DataBindingComponent bindingComponent) {
        // The inflated root must carry this layout's tag; otherwise a RuntimeException reports the
        // tag it found.
        if (!"layout/phone_bind_fragment_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new PhoneBindFragmentBinding(bindingComponent, view);
    }

}
