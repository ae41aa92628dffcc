/*
 * Binds the profile_fragment layout to an edit-profile view model. Six text views and the nickname
 * editor show its observable strings, the avatar image loads from its URL, and an image view is
 * hidden when the nickname can be saved. Each observable field has its own slot and dirty bit: a
 * change sets the bit, and executeBindings reads only the fields whose bits, or the view-model or
 * full-refresh bits, are set, then pushes them into views. Clicks on eight views come back through
 * _internalCallbackOnClick, and typing in the nickname editor is written back to nicknameText by
 * an inverse listener. mDirtyFlags, guarded by the binding's lock, is the state these paths share.
 */
package com.cytevan.health.databinding;

import android.databinding.generated.callback.OnClickListener;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.cytevan.health.R;

/**
 * Implements the click callback, so each OnClickListener created in the constructor routes back
 * here with its own id.
 */
public class ProfileFragmentBinding extends android.databinding.ViewDataBinding implements OnClickListener.Listener {

    @Nullable
    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // profile_container has an id but no binding expression. This map puts it at index 17,
        // just past the expression-bound views 0 to 16, which is why mapBindings is asked for 18.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.profile_container, 17);
    }
    // views
    @NonNull
    private final android.widget.ScrollView mboundView0;
    @NonNull
    private final android.widget.LinearLayout mboundView10;
    @NonNull
    private final android.widget.TextView mboundView11;
    @NonNull
    private final android.widget.LinearLayout mboundView12;
    @NonNull
    private final android.widget.LinearLayout mboundView13;
    @NonNull
    private final android.widget.TextView mboundView14;
    @NonNull
    private final android.widget.LinearLayout mboundView15;
    @NonNull
    private final android.widget.TextView mboundView16;
    @NonNull
    private final android.widget.ImageView mboundView3;
    @NonNull
    private final android.widget.LinearLayout mboundView4;
    @NonNull
    private final android.widget.TextView mboundView5;
    @NonNull
    private final android.widget.LinearLayout mboundView6;
    @NonNull
    private final android.widget.TextView mboundView7;
    @NonNull
    private final android.widget.LinearLayout mboundView8;
    @NonNull
    private final android.widget.TextView mboundView9;
    @NonNull
    public final com.cytevan.health.base.widget.SelectableRoundedImageView profileAvatar;
    @NonNull
    public final android.widget.LinearLayout profileContainer;
    @NonNull
    public final com.cytevan.health.base.widget.SuperEditText profileNicknameView;
    // variables
    @Nullable
    private com.cytevan.health.mine.profile.ProfileFragment mView;
    @Nullable
    private com.cytevan.health.mine.profile.EditProfileViewModel mViewModel;
    // listeners
    private final android.view.View.OnClickListener mCallback16;
    private final android.view.View.OnClickListener mCallback23;
    private final android.view.View.OnClickListener mCallback19;
    private final android.view.View.OnClickListener mCallback17;
    private final android.view.View.OnClickListener mCallback21;
    private final android.view.View.OnClickListener mCallback20;
    private final android.view.View.OnClickListener mCallback22;
    private final android.view.View.OnClickListener mCallback18;
    // Inverse Binding Event Handlers
    private android.databinding.InverseBindingListener profileNicknameViewandroidTextAttrChanged = new android.databinding.InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of viewModel.nicknameText.get()
            //         is viewModel.nicknameText.set((java.lang.String) callbackArg_0)
            java.lang.String callbackArg_0 = android.databinding.adapters.TextViewBindingAdapter.getTextString(profileNicknameView);
            // viewModel != null
            boolean viewModelJavaLangObjectNull = false;
            // viewModel.nicknameText
            android.databinding.ObservableField<java.lang.String> viewModelNicknameText = null;
            // viewModel.nicknameText != null
            boolean viewModelNicknameTextJavaLangObjectNull = false;
            // viewModel
            com.cytevan.health.mine.profile.EditProfileViewModel viewModel = mViewModel;



            viewModelJavaLangObjectNull = (viewModel) != (null);
            if (viewModelJavaLangObjectNull) {


                viewModelNicknameText = viewModel.nicknameText;

                viewModelNicknameTextJavaLangObjectNull = (viewModelNicknameText) != (null);
                if (viewModelNicknameTextJavaLangObjectNull) {




                    // When this binding observes the field in slot 3, the set fires
                    // onChangeViewModelNicknameText, which sets 0x8 and schedules a rebind that
                    // writes the text back into the editor.
                    viewModelNicknameText.set(((java.lang.String) (callbackArg_0)));
                }
            }
        }
    };

    /**
     * Dirty bits: 0x1 birthdayText, 0x2 bmiText, 0x4 sexText, 0x8 nicknameText, 0x10 physiqueText,
     * 0x20 preventDiseaseText, 0x40 avatarUrl, 0x80 teaTasteText, 0x100 view model replaced or
     * changed as a whole, 0x400 view-model property 22, 0x800 full refresh. Starting at -1 sets
     * all of them until the constructor's invalidateAll.
     */
    private long mDirtyFlags = -1;

    public ProfileFragmentBinding(@Nullable android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Nine observed slots: 0 to 7 for the eight observable fields in the bit order of
        // mDirtyFlags, and 8 for the view model itself.
        super(bindingComponent, root, 9);
        final Object[] bindings = mapBindings(bindingComponent, root, 18, sIncludes, sViewsWithIds);
        this.mboundView0 = (android.widget.ScrollView) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView10 = (android.widget.LinearLayout) bindings[10];
        this.mboundView10.setTag(null);
        this.mboundView11 = (android.widget.TextView) bindings[11];
        this.mboundView11.setTag(null);
        this.mboundView12 = (android.widget.LinearLayout) bindings[12];
        this.mboundView12.setTag(null);
        this.mboundView13 = (android.widget.LinearLayout) bindings[13];
        this.mboundView13.setTag(null);
        this.mboundView14 = (android.widget.TextView) bindings[14];
        this.mboundView14.setTag(null);
        this.mboundView15 = (android.widget.LinearLayout) bindings[15];
        this.mboundView15.setTag(null);
        this.mboundView16 = (android.widget.TextView) bindings[16];
        this.mboundView16.setTag(null);
        this.mboundView3 = (android.widget.ImageView) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView4 = (android.widget.LinearLayout) bindings[4];
        this.mboundView4.setTag(null);
        this.mboundView5 = (android.widget.TextView) bindings[5];
        this.mboundView5.setTag(null);
        this.mboundView6 = (android.widget.LinearLayout) bindings[6];
        this.mboundView6.setTag(null);
        this.mboundView7 = (android.widget.TextView) bindings[7];
        this.mboundView7.setTag(null);
        this.mboundView8 = (android.widget.LinearLayout) bindings[8];
        this.mboundView8.setTag(null);
        this.mboundView9 = (android.widget.TextView) bindings[9];
        this.mboundView9.setTag(null);
        this.profileAvatar = (com.cytevan.health.base.widget.SelectableRoundedImageView) bindings[1];
        this.profileAvatar.setTag(null);
        this.profileContainer = (android.widget.LinearLayout) bindings[17];
        this.profileNicknameView = (com.cytevan.health.base.widget.SuperEditText) bindings[2];
        this.profileNicknameView.setTag(null);
        setRootTag(root);
        // listeners
        mCallback16 = new OnClickListener(this, 1);
        mCallback23 = new OnClickListener(this, 8);
        mCallback19 = new OnClickListener(this, 4);
        mCallback17 = new OnClickListener(this, 2);
        mCallback21 = new OnClickListener(this, 6);
        mCallback20 = new OnClickListener(this, 5);
        mCallback22 = new OnClickListener(this, 7);
        mCallback18 = new OnClickListener(this, 3);
        // Sets 0x800 so the first executeBindings installs the click listeners and the text
        // watcher and reads every field.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x800 alone suffices, because every mask executeBindings tests includes it.
                mDirtyFlags = 0x800L;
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
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Id 29 sets the view and 30 the view model; any other id returns false.
        if (29 == variableId) {
            setView((com.cytevan.health.mine.profile.ProfileFragment) variable);
        }
        else if (30 == variableId) {
            setViewModel((com.cytevan.health.mine.profile.EditProfileViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Only stores the fragment: no bit is set, and executeBindings never reads mView.
     */
    public void setView(@Nullable com.cytevan.health.mine.profile.ProfileFragment View) {
        this.mView = View;
    }
    @Nullable
    public com.cytevan.health.mine.profile.ProfileFragment getView() {
        return mView;
    }

    public void setViewModel(@Nullable com.cytevan.health.mine.profile.EditProfileViewModel ViewModel) {
        // Slot 8 observes the view model, so property 22 or a whole-object change reaches
        // onChangeViewModel. The per-field slots are re-pointed to the new model's fields during
        // executeBindings.
        updateRegistration(8, ViewModel);
        this.mViewModel = ViewModel;
        synchronized(this) {
            // 0x100 is in every field mask, so the next pass rereads all eight fields and the
            // savable flag from the new model. With null, each read is skipped and the views get
            // null text.
            mDirtyFlags |= 0x100L;
        }
        notifyPropertyChanged(30);
        super.requestRebind();
    }
    @Nullable
    public com.cytevan.health.mine.profile.EditProfileViewModel getViewModel() {
        return mViewModel;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Dispatches on the slot the change came from. Each field handler sets its bit only for
        // fieldId 0, a change of the whole observable, and returns true to ask for a rebind;
        // unknown slots or field ids return false.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelBirthdayText((android.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 1 :
                return onChangeViewModelBmiText((android.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 2 :
                return onChangeViewModelSexText((android.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 3 :
                return onChangeViewModelNicknameText((android.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 4 :
                return onChangeViewModelPhysiqueText((android.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 5 :
                return onChangeViewModelPreventDiseaseText((android.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 6 :
                return onChangeViewModelAvatarUrl((android.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 7 :
                return onChangeViewModelTeaTasteText((android.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 8 :
                return onChangeViewModel((com.cytevan.health.mine.profile.EditProfileViewModel) object, fieldId);
        }
        return false;
    }
    /**
     * Each of the eight field handlers pairs one slot with one bit, bit = 1 << slot: slot 0
     * birthdayText sets 0x1, slot 3 nicknameText sets 0x8, slot 7 teaTasteText sets 0x80.
     */
    private boolean onChangeViewModelBirthdayText(android.databinding.ObservableField<java.lang.String> ViewModelBirthdayText, int fieldId) {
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
    private boolean onChangeViewModelBmiText(android.databinding.ObservableField<java.lang.String> ViewModelBmiText, int fieldId) {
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
    private boolean onChangeViewModelSexText(android.databinding.ObservableField<java.lang.String> ViewModelSexText, int fieldId) {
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
    private boolean onChangeViewModelNicknameText(android.databinding.ObservableField<java.lang.String> ViewModelNicknameText, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                        mDirtyFlags |= 0x8L;
                }
                return true;
            }
        }
        return false;
    }
    private boolean onChangeViewModelPhysiqueText(android.databinding.ObservableField<java.lang.String> ViewModelPhysiqueText, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                        mDirtyFlags |= 0x10L;
                }
                return true;
            }
        }
        return false;
    }
    private boolean onChangeViewModelPreventDiseaseText(android.databinding.ObservableField<java.lang.String> ViewModelPreventDiseaseText, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                        mDirtyFlags |= 0x20L;
                }
                return true;
            }
        }
        return false;
    }
    private boolean onChangeViewModelAvatarUrl(android.databinding.ObservableField<java.lang.String> ViewModelAvatarUrl, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                        mDirtyFlags |= 0x40L;
                }
                return true;
            }
        }
        return false;
    }
    private boolean onChangeViewModelTeaTasteText(android.databinding.ObservableField<java.lang.String> ViewModelTeaTasteText, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                        mDirtyFlags |= 0x80L;
                }
                return true;
            }
        }
        return false;
    }
    private boolean onChangeViewModel(com.cytevan.health.mine.profile.EditProfileViewModel ViewModel, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                        mDirtyFlags |= 0x100L;
                }
                return true;
            }
            // Property 22 of the view model sets its own bit, 0x400, which appears only in the
            // 0xd00 mask. Such a change therefore rereads isNicknameSavable and the image
            // visibility but no text field.
            case 22: {
                synchronized(this) {
                        mDirtyFlags |= 0x400L;
                }
                return true;
            }
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Snapshot and clear under the lock; changes arriving during the pass set new bits for
            // another pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Every value starts as null, false or 0. Blocks skipped for clean bits leave them at
        // these defaults, but the defaults are never applied, because each setter below is guarded
        // by the same mask as its read.
        int viewModelNicknameSavableViewGONEViewVISIBLE = 0;
        java.lang.String viewModelSexTextGet = null;
        java.lang.String viewModelAvatarUrlGet = null;
        com.cytevan.health.mine.profile.EditProfileViewModel viewModel = mViewModel;
        java.lang.String viewModelBirthdayTextGet = null;
        android.databinding.ObservableField<java.lang.String> viewModelTeaTasteText = null;
        java.lang.String viewModelBmiTextGet = null;
        android.databinding.ObservableField<java.lang.String> viewModelAvatarUrl = null;
        android.databinding.ObservableField<java.lang.String> viewModelPhysiqueText = null;
        java.lang.String viewModelNicknameTextGet = null;
        java.lang.String viewModelPhysiqueTextGet = null;
        android.databinding.ObservableField<java.lang.String> viewModelNicknameText = null;
        android.databinding.ObservableField<java.lang.String> viewModelBmiText = null;
        android.databinding.ObservableField<java.lang.String> viewModelPreventDiseaseText = null;
        boolean viewModelNicknameSavable = false;
        android.databinding.ObservableField<java.lang.String> viewModelSexText = null;
        android.databinding.ObservableField<java.lang.String> viewModelBirthdayText = null;
        java.lang.String viewModelPreventDiseaseTextGet = null;
        java.lang.String viewModelTeaTasteTextGet = null;

        // Skips all reads unless some data bit or the full-refresh bit is set; 0xdff covers each
        // bit the handlers, setViewModel and invalidateAll set.
        if ((dirtyFlags & 0xdff) != 0) {


            // Each field's mask is its own bit plus 0x100 and 0x800. Example: a birthdayText
            // change alone gives dirtyFlags 0x1, so 0x1 & 0x901 is nonzero while 0x1 & 0x902 and
            // the other field masks are zero, and only this block and the mboundView7 update run.
            if ((dirtyFlags & 0x901) != 0) {

                    if (viewModel != null) {
                        // read viewModel.birthdayText
                        viewModelBirthdayText = viewModel.birthdayText;
                    }
                    // Runs even when the field is null, so slot 0 follows the current model's
                    // field and stops observing a field of a replaced model.
                    updateRegistration(0, viewModelBirthdayText);


                    if (viewModelBirthdayText != null) {
                        // read viewModel.birthdayText.get()
                        viewModelBirthdayTextGet = viewModelBirthdayText.get();
                    }
            }
            if ((dirtyFlags & 0x902) != 0) {

                    if (viewModel != null) {
                        // read viewModel.bmiText
                        viewModelBmiText = viewModel.bmiText;
                    }
                    updateRegistration(1, viewModelBmiText);


                    if (viewModelBmiText != null) {
                        // read viewModel.bmiText.get()
                        viewModelBmiTextGet = viewModelBmiText.get();
                    }
            }
            if ((dirtyFlags & 0x904) != 0) {

                    if (viewModel != null) {
                        // read viewModel.sexText
                        viewModelSexText = viewModel.sexText;
                    }
                    updateRegistration(2, viewModelSexText);


                    if (viewModelSexText != null) {
                        // read viewModel.sexText.get()
                        viewModelSexTextGet = viewModelSexText.get();
                    }
            }
            // nicknameText uses slot 3 and bit 0x8. Observing it here is what turns the inverse
            // listener's writes into rebinds.
            if ((dirtyFlags & 0x908) != 0) {

                    if (viewModel != null) {
                        // read viewModel.nicknameText
                        viewModelNicknameText = viewModel.nicknameText;
                    }
                    updateRegistration(3, viewModelNicknameText);


                    if (viewModelNicknameText != null) {
                        // read viewModel.nicknameText.get()
                        viewModelNicknameTextGet = viewModelNicknameText.get();
                    }
            }
            // 0xd00 is 0x100 | 0x400 | 0x800: the model changed, property 22 fired, or a full
            // refresh.
            if ((dirtyFlags & 0xd00) != 0) {

                    if (viewModel != null) {
                        // read viewModel.nicknameSavable
                        viewModelNicknameSavable = viewModel.isNicknameSavable();
                    }
                // Records the branch taken only in the local copy, 0x2000 for savable and 0x1000
                // otherwise; mDirtyFlags is not touched.
                if((dirtyFlags & 0xd00) != 0) {
                    if(viewModelNicknameSavable) {
                            dirtyFlags |= 0x2000L;
                    }
                    else {
                            dirtyFlags |= 0x1000L;
                    }
                }
                    // read viewModel.nicknameSavable ? View.GONE : View.VISIBLE
                    viewModelNicknameSavableViewGONEViewVISIBLE = ((viewModelNicknameSavable) ? (android.view.View.GONE) : (android.view.View.VISIBLE));
            }
            if ((dirtyFlags & 0x910) != 0) {

                    if (viewModel != null) {
                        // read viewModel.physiqueText
                        viewModelPhysiqueText = viewModel.physiqueText;
                    }
                    updateRegistration(4, viewModelPhysiqueText);


                    if (viewModelPhysiqueText != null) {
                        // read viewModel.physiqueText.get()
                        viewModelPhysiqueTextGet = viewModelPhysiqueText.get();
                    }
            }
            if ((dirtyFlags & 0x920) != 0) {

                    if (viewModel != null) {
                        // read viewModel.preventDiseaseText
                        viewModelPreventDiseaseText = viewModel.preventDiseaseText;
                    }
                    updateRegistration(5, viewModelPreventDiseaseText);


                    if (viewModelPreventDiseaseText != null) {
                        // read viewModel.preventDiseaseText.get()
                        viewModelPreventDiseaseTextGet = viewModelPreventDiseaseText.get();
                    }
            }
            if ((dirtyFlags & 0x940) != 0) {

                    if (viewModel != null) {
                        // read viewModel.avatarUrl
                        viewModelAvatarUrl = viewModel.avatarUrl;
                    }
                    updateRegistration(6, viewModelAvatarUrl);


                    if (viewModelAvatarUrl != null) {
                        // read viewModel.avatarUrl.get()
                        viewModelAvatarUrlGet = viewModelAvatarUrl.get();
                    }
            }
            if ((dirtyFlags & 0x980) != 0) {

                    if (viewModel != null) {
                        // read viewModel.teaTasteText
                        viewModelTeaTasteText = viewModel.teaTasteText;
                    }
                    updateRegistration(7, viewModelTeaTasteText);


                    if (viewModelTeaTasteText != null) {
                        // read viewModel.teaTasteText.get()
                        viewModelTeaTasteTextGet = viewModelTeaTasteText.get();
                    }
            }
        }
        // Only a full refresh installs listeners. The constructor's invalidateAll gets them set on
        // the first pass, and any later invalidateAll sets the same objects again.
        if ((dirtyFlags & 0x800) != 0) {

            // Listener ids: profileAvatar 1, mboundView4 2, mboundView6 3, mboundView8 4,
            // mboundView10 5, mboundView12 6, mboundView13 7, mboundView15 8.
            // _internalCallbackOnClick maps each id to a view-model handler.
            this.mboundView10.setOnClickListener(mCallback20);
            this.mboundView12.setOnClickListener(mCallback21);
            this.mboundView13.setOnClickListener(mCallback22);
            this.mboundView15.setOnClickListener(mCallback23);
            this.mboundView4.setOnClickListener(mCallback17);
            this.mboundView6.setOnClickListener(mCallback18);
            this.mboundView8.setOnClickListener(mCallback19);
            this.profileAvatar.setOnClickListener(mCallback16);
            // Only the after-change inverse listener is attached; the three other watcher hooks
            // are null.
            android.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.profileNicknameView, (android.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (android.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (android.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, profileNicknameViewandroidTextAttrChanged);
        }
        if ((dirtyFlags & 0x910) != 0) {

            android.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView11, viewModelPhysiqueTextGet);
        }
        if ((dirtyFlags & 0x920) != 0) {

            android.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView14, viewModelPreventDiseaseTextGet);
        }
        if ((dirtyFlags & 0x980) != 0) {

            android.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView16, viewModelTeaTasteTextGet);
        }
        if ((dirtyFlags & 0xd00) != 0) {

            // A savable nickname hides mboundView3 (GONE), and any other state shows it. With no
            // model, viewModelNicknameSavable stays false, so the view is VISIBLE.
            this.mboundView3.setVisibility(viewModelNicknameSavableViewGONEViewVISIBLE);
        }
        if ((dirtyFlags & 0x904) != 0) {

            android.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView5, viewModelSexTextGet);
        }
        if ((dirtyFlags & 0x901) != 0) {

            android.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView7, viewModelBirthdayTextGet);
        }
        if ((dirtyFlags & 0x902) != 0) {

            android.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView9, viewModelBmiTextGet);
        }
        if ((dirtyFlags & 0x940) != 0) {

            // The avatar goes through the loadAvatar adapter rather than a plain setter. It
            // receives null when there is no model or no avatarUrl field.
            com.cytevan.health.mine.profile.AvatarBindingAdapter.loadAvatar(this.profileAvatar, viewModelAvatarUrlGet);
        }
        if ((dirtyFlags & 0x908) != 0) {

            // After an edit, the inverse listener's write to nicknameText leads here with the text
            // the editor already shows.
            android.databinding.adapters.TextViewBindingAdapter.setText(this.profileNicknameView, viewModelNicknameTextGet);
        }
    }
    // Listener Stub Implementations
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // viewModel != null
        boolean viewModelJavaLangObjectNull = false;
        // viewModel
        com.cytevan.health.mine.profile.EditProfileViewModel viewModel = mViewModel;



        // Each case calls the view model only if one is set, so a click with none does nothing.
        // Case 4 (mboundView8) calls onHabitusClick and case 6 (mboundView12) calls
        // onInterestTeaClick. An unknown id does nothing.
        switch(sourceId) {
            // Id 1 comes from profileAvatar and calls onAvatarClick.
            case 1: {
                // viewModel != null
                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {



                    viewModel.onAvatarClick();
                }
                break;
            }
            // Id 8 comes from mboundView15 and calls onTeaTasteClick.
            case 8: {
                // viewModel != null
                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {



                    viewModel.onTeaTasteClick();
                }
                break;
            }
            case 4: {
                // viewModel != null
                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {



                    viewModel.onHabitusClick();
                }
                break;
            }
            // Id 2 comes from mboundView4 and calls onSexClick.
            case 2: {
                // viewModel != null
                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {



                    viewModel.onSexClick();
                }
                break;
            }
            case 6: {
                // viewModel != null
                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {



                    viewModel.onInterestTeaClick();
                }
                break;
            }
            // Id 5 comes from mboundView10 and calls onPhysiqueClick.
            case 5: {
                // viewModel != null
                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {



                    viewModel.onPhysiqueClick();
                }
                break;
            }
            // Id 7 comes from mboundView13 and calls onPreventIllnessClick.
            case 7: {
                // viewModel != null
                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {



                    viewModel.onPreventIllnessClick();
                }
                break;
            }
            // Id 3 comes from mboundView6 and calls onBirthdayClick.
            case 3: {
                // viewModel != null
                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {



                    viewModel.onBirthdayClick();
                }
                break;
            }
        }
    }

    /**
     * Every inflate form uses the default component unless one is given. The four-argument form
     * inflates through DataBindingUtil, while the one- and two-argument forms inflate with no
     * parent and go through bind.
     */
    public static ProfileFragmentBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ProfileFragmentBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        return android.databinding.DataBindingUtil.<ProfileFragmentBinding>inflate(inflater, com.cytevan.health.R.layout.profile_fragment, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static ProfileFragmentBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ProfileFragmentBinding inflate(@NonNull LayoutInflater inflater, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        return bind(inflater.inflate(com.cytevan.health.R.layout.profile_fragment, null, false), bindingComponent);
    }
    @NonNull
    public static ProfileFragmentBinding bind(@NonNull View view) {
        return bind(view, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ProfileFragmentBinding bind(@NonNull View view, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        // Only a root tagged for variant 0 of profile_fragment is accepted; any other tag, or
        // none, throws.
        if (!"layout/profile_fragment_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ProfileFragmentBinding(bindingComponent, view);
    }
}
