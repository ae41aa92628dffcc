/*
 * Binds the personal_info_fragment layout to a PersonalInfoPresenter. The presenter's five
 * ObservableField<String> fields (birth, phone, nickname, sex and avatarPath) feed three text
 * views, the editable name field and an avatar image, and six clickable views forward to the
 * presenter's click methods. Text typed into personalNameEt is written back into nickname through
 * an inverse listener. Each field has its own registration slot and dirty bit, so a change to one
 * field rereads and redraws only its own view, while a new presenter or a full invalidation
 * refreshes all of them.
 */
package com.cytevan.health.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.databinding.generated.callback.OnClickListener;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.cytevan.health.R;
import com.cytevan.health.personalinfo.PersonalInfoFragment;
import com.cytevan.health.personalinfo.PersonalInfoPresenter;

public class PersonalInfoFragmentBinding extends ViewDataBinding implements OnClickListener.Listener {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        // qrCodeImage is located by id at slot 11. It carries no binding tag and receives no data.
        sViewsWithIds.put(R.id.qr_code_image, 11);
    }
    // views
    public final android.widget.ScrollView personalInfoRootLayout;
    public final com.cytevan.health.base.widget.PlainEditText personalNameEt;
    public final android.widget.ImageView qrCodeImage;
    private final android.widget.LinearLayout mboundView1;
    private final android.widget.TextView mboundView10;
    private final android.widget.LinearLayout mboundView2;
    private final com.cytevan.health.base.widget.SelectableRoundedImageView mboundView3;
    private final android.widget.LinearLayout mboundView5;
    private final android.widget.TextView mboundView6;
    private final android.widget.LinearLayout mboundView7;
    private final android.widget.TextView mboundView8;
    private final android.widget.LinearLayout mboundView9;
    // variables
    private PersonalInfoPresenter mViewModel;
    /**
     * Kept only for getView. executeBindings never reads it.
     */
    private PersonalInfoFragment mView;
    // listeners
    private final android.view.View.OnClickListener mCallback89;
    private final android.view.View.OnClickListener mCallback87;
    private final android.view.View.OnClickListener mCallback86;
    private final android.view.View.OnClickListener mCallback90;
    private final android.view.View.OnClickListener mCallback88;
    private final android.view.View.OnClickListener mCallback85;
    // Inverse Binding Event Handlers
    private android.databinding.InverseBindingListener personalNameEtandroidTextAttrChanged = new android.databinding.InverseBindingListener() {
        // Called by the text watcher that executeBindings installs on personalNameEt, each time
        // that view's text changes.
        @Override
        public void onChange() {
            // Writes the edited text back to viewModel.nickname
            java.lang.String callbackArg_0 = android.databinding.adapters.TextViewBindingAdapter.getTextString(personalNameEt);
            // Nothing is written while the presenter or its nickname field is null, so text typed
            // before setViewModel is not stored anywhere.
            android.databinding.ObservableField<java.lang.String> viewModelSetNicknameCallbackArg_0ViewModelNickname = null;
            // viewModel != null
            boolean viewModelJavaLangObjectNull = false;
            // viewModel.nickname != null
            boolean viewModelNicknameJavaLangObjectNull = false;
            // viewModel
            PersonalInfoPresenter viewModel = mViewModel;



            viewModelJavaLangObjectNull = (viewModel) != (null);
            if (viewModelJavaLangObjectNull) {


                viewModelNicknameJavaLangObjectNull = (viewModel.nickname) != (null);
                if (viewModelNicknameJavaLangObjectNull) {



                    viewModelSetNicknameCallbackArg_0ViewModelNickname = viewModel.nickname;

                    // This set fires slot 2 and marks bit 0x4, so the next rebind passes the same
                    // string back to personalNameEt through setText.
                    viewModelSetNicknameCallbackArg_0ViewModelNickname.set(((java.lang.String) callbackArg_0));
                }
            }
        }
    };
    /**
     * Bit 0x1 is birth, 0x2 phone, 0x4 nickname, 0x8 sex, 0x10 avatarPath, 0x20 presenter set or
     * changed, and 0x80 full invalidation. The value -1 keeps all of them pending until the
     * constructor's invalidateAll.
     */
    private long mDirtyFlags = -1;

    public PersonalInfoFragmentBinding(DataBindingComponent bindingComponent, View root) {
        // Six observable slots: 0 to 4 for the five fields and 5 for the presenter itself.
        super(bindingComponent, root, 6);
        // Twelve views: slots 0 to 10 come from binding tags and slot 11 from sViewsWithIds.
        final Object[] bindings = mapBindings(bindingComponent, root, 12, sIncludes, sViewsWithIds);
        this.mboundView1 = (android.widget.LinearLayout) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView10 = (android.widget.TextView) bindings[10];
        this.mboundView10.setTag(null);
        this.mboundView2 = (android.widget.LinearLayout) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (com.cytevan.health.base.widget.SelectableRoundedImageView) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView5 = (android.widget.LinearLayout) bindings[5];
        this.mboundView5.setTag(null);
        this.mboundView6 = (android.widget.TextView) bindings[6];
        this.mboundView6.setTag(null);
        this.mboundView7 = (android.widget.LinearLayout) bindings[7];
        this.mboundView7.setTag(null);
        this.mboundView8 = (android.widget.TextView) bindings[8];
        this.mboundView8.setTag(null);
        this.mboundView9 = (android.widget.LinearLayout) bindings[9];
        this.mboundView9.setTag(null);
        this.personalInfoRootLayout = (android.widget.ScrollView) bindings[0];
        this.personalInfoRootLayout.setTag(null);
        this.personalNameEt = (com.cytevan.health.base.widget.PlainEditText) bindings[4];
        this.personalNameEt.setTag(null);
        this.qrCodeImage = (android.widget.ImageView) bindings[11];
        setRootTag(root);
        // listeners
        mCallback89 = new OnClickListener(this, 5);
        mCallback87 = new OnClickListener(this, 3);
        mCallback86 = new OnClickListener(this, 2);
        mCallback90 = new OnClickListener(this, 6);
        mCallback88 = new OnClickListener(this, 4);
        mCallback85 = new OnClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Sets only bit 0x80. Every mask in executeBindings includes 0x80, so all views
                // are refreshed and all listeners are attached.
                mDirtyFlags = 0x80L;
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
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        // Id 18 goes to setView and id 19 to setViewModel. Any other id returns false.
        if (18 == variableId) {
            setView((PersonalInfoFragment) variable);
        }
        else if (19 == variableId) {
            setViewModel((PersonalInfoPresenter) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setView(PersonalInfoFragment View) {
        this.mView = View;
    }
    public PersonalInfoFragment getView() {
        return mView;
    }

    public void setViewModel(PersonalInfoPresenter ViewModel) {
        // Moves slot 5's listener to the new presenter before storing it. Bit 0x20 is in every
        // field mask, so all five fields are reread and registered again.
        updateRegistration(5, ViewModel);
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x20L;
        }
        notifyPropertyChanged(19);
        super.requestRebind();
    }
    public PersonalInfoPresenter getViewModel() {
        return mViewModel;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot that was given to updateRegistration, and each case sets the
        // bit of the matching field.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelBirth((android.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 1 :
                return onChangeViewModelPhone((android.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 2 :
                return onChangeViewModelNickname((android.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 3 :
                return onChangeViewModelSex((android.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 4 :
                return onChangeViewModelAvatarPath((android.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 5 :
                return onChangeViewModel((PersonalInfoPresenter) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelBirth(android.databinding.ObservableField<java.lang.String> ViewModelBirth, int fieldId) {
        // Only fieldId 0 counts here and in the four handlers below. Other property ids return
        // false and cause no rebind.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelPhone(android.databinding.ObservableField<java.lang.String> ViewModelPhone, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelNickname(android.databinding.ObservableField<java.lang.String> ViewModelNickname, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelSex(android.databinding.ObservableField<java.lang.String> ViewModelSex, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelAvatarPath(android.databinding.ObservableField<java.lang.String> ViewModelAvatarPath, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModel(PersonalInfoPresenter ViewModel, int fieldId) {
        // A change announced by the presenter itself sets 0x20, which rereads all five fields,
        // since any of them may now point to a different object.
        if (fieldId == 0) {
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
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String viewModelPhoneGet = null;
        java.lang.String viewModelBirthGet = null;
        java.lang.String viewModelNicknameGet = null;
        java.lang.String viewModelSexGet = null;
        java.lang.String viewModelAvatarPathGet = null;
        android.databinding.ObservableField<java.lang.String> viewModelPhone = null;
        android.databinding.ObservableField<java.lang.String> viewModelBirth = null;
        android.databinding.ObservableField<java.lang.String> viewModelAvatarPath = null;
        PersonalInfoPresenter viewModel = mViewModel;
        android.databinding.ObservableField<java.lang.String> viewModelNickname = null;
        android.databinding.ObservableField<java.lang.String> viewModelSex = null;

        // 0xbf covers every bit except 0x40. When any of them is set, each field block below tests
        // its own mask.
        if ((dirtyFlags & 0xbfL) != 0) {


                // 0xa1 is full invalidation, presenter or birth. For example, birth.set fires slot
                // 0 and sets 0x1; 0x1 & 0xa1 is nonzero but 0x1 & 0xa2 is zero, so only birth is
                // reread and only mboundView8 changes.
                if ((dirtyFlags & 0xa1L) != 0) {
                        if (viewModel != null) {
                            // read viewModel.birth
                            viewModelBirth = viewModel.birth;
                        }
                        // Also called with null, so slot 0 drops a field that can no longer be
                        // reached from the presenter.
                        updateRegistration(0, viewModelBirth);


                        if (viewModelBirth != null) {
                            // read viewModel.birth.get()
                            viewModelBirthGet = viewModelBirth.get();
                        }
                }
                // 0xa2 adds the phone bit 0x2 to 0x80 and 0x20. The result goes only to
                // mboundView10.
                if ((dirtyFlags & 0xa2L) != 0) {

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
                // 0xa4 is the nickname bit. Edits from personalNameEt come back through this block
                // after the inverse listener sets nickname.
                if ((dirtyFlags & 0xa4L) != 0) {

                        if (viewModel != null) {
                            // read viewModel.nickname
                            viewModelNickname = viewModel.nickname;
                        }
                        updateRegistration(2, viewModelNickname);


                        if (viewModelNickname != null) {
                            // read viewModel.nickname.get()
                            viewModelNicknameGet = viewModelNickname.get();
                        }
                }
                // 0xa8 is the sex bit. The value is shown in mboundView6.
                if ((dirtyFlags & 0xa8L) != 0) {

                        if (viewModel != null) {
                            // read viewModel.sex
                            viewModelSex = viewModel.sex;
                        }
                        updateRegistration(3, viewModelSex);


                        if (viewModelSex != null) {
                            // read viewModel.sex.get()
                            viewModelSexGet = viewModelSex.get();
                        }
                }
                // 0xb0 combines 0x80 and 0x20 with the avatar path bit 0x10.
                if ((dirtyFlags & 0xb0L) != 0) {

                        if (viewModel != null) {
                            // read viewModel.avatarPath
                            viewModelAvatarPath = viewModel.avatarPath;
                        }
                        updateRegistration(4, viewModelAvatarPath);


                        if (viewModelAvatarPath != null) {
                            // read viewModel.avatarPath.get()
                            viewModelAvatarPathGet = viewModelAvatarPath.get();
                        }
                }
        }
        // The click listeners and the name field's text watcher are fixed objects, so they are
        // attached only on a full invalidation.
        if ((dirtyFlags & 0x80L) != 0) {

            this.mboundView1.setOnClickListener(mCallback85);
            this.mboundView2.setOnClickListener(mCallback86);
            this.mboundView3.setOnClickListener(mCallback87);
            this.mboundView5.setOnClickListener(mCallback88);
            this.mboundView7.setOnClickListener(mCallback89);
            this.mboundView9.setOnClickListener(mCallback90);
            // The before, on and after text callbacks are all null. Only the inverse listener is
            // passed, and it copies edits into nickname.
            android.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.personalNameEt, (android.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (android.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (android.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, personalNameEtandroidTextAttrChanged);
        }
        if ((dirtyFlags & 0xa2L) != 0) {

            android.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView10, viewModelPhoneGet);
        }
        if ((dirtyFlags & 0xb0L) != 0) {

            // The avatar is drawn by PersonalInfoBindings.setAvatar, which receives null when the
            // presenter or avatarPath is null.
            com.cytevan.health.personalinfo.PersonalInfoBindings.setAvatar(this.mboundView3, viewModelAvatarPathGet);
        }
        if ((dirtyFlags & 0xa8L) != 0) {

            android.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView6, viewModelSexGet);
        }
        if ((dirtyFlags & 0xa1L) != 0) {

            android.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView8, viewModelBirthGet);
        }
        if ((dirtyFlags & 0xa4L) != 0) {

            android.databinding.adapters.TextViewBindingAdapter.setText(this.personalNameEt, viewModelNicknameGet);
        }
    }
    /**
     * Reached through the six listeners with their source id. Every case does nothing while no
     * presenter is set.
     */
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // viewModel
        PersonalInfoPresenter viewModel = mViewModel;
        // viewModel != null
        boolean viewModelJavaLangObjectNull0 = false;
        // viewModel != null
        boolean viewModelJavaLangObjectNull = false;
        // viewModel != null
        boolean viewModelJavaLangObjectNull1 = false;
        // viewModel != null
        boolean viewModelJavaLangObjectNull2 = false;
        // viewModel != null
        boolean viewModelJavaLangObjectNull3 = false;
        // viewModel != null
        boolean viewModelJavaLangObjectNull5 = false;



        switch(sourceId) {
            // Id 5 comes from mboundView7.
            case 5: {
                // viewModel != null
                viewModelJavaLangObjectNull5 = (viewModel) != (null);
                if (viewModelJavaLangObjectNull5) {


                    viewModel.onSexClick();
                }
                break;
            }
            // Ids 3 and 2, from mboundView3 and mboundView2, both end in onAvatarClick.
            case 3: {
                // viewModel != null
                viewModelJavaLangObjectNull3 = (viewModel) != (null);
                if (viewModelJavaLangObjectNull3) {


                    viewModel.onAvatarClick();
                }
                break;
            }
            case 2: {
                // viewModel != null
                viewModelJavaLangObjectNull2 = (viewModel) != (null);
                if (viewModelJavaLangObjectNull2) {


                    viewModel.onAvatarClick();
                }
                break;
            }
            // Id 6 comes from mboundView9.
            case 6: {
                // viewModel != null
                viewModelJavaLangObjectNull1 = (viewModel) != (null);
                if (viewModelJavaLangObjectNull1) {


                    viewModel.onPhoneClick();
                }
                break;
            }
            // Id 4 comes from mboundView5.
            case 4: {
                // viewModel != null
                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {


                    viewModel.onNicknameClick();
                }
                break;
            }
            // Id 1 comes from mboundView1.
            case 1: {
                // viewModel != null
                viewModelJavaLangObjectNull0 = (viewModel) != (null);
                if (viewModelJavaLangObjectNull0) {


                    viewModel.onBirthClick();
                }
                break;
            }
        }
    }
    public static PersonalInfoFragmentBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    public static PersonalInfoFragmentBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, DataBindingComponent bindingComponent) {
        return (PersonalInfoFragmentBinding)DataBindingUtil.<PersonalInfoFragmentBinding>inflate(inflater, R.layout.personal_info_fragment, root, attachToRoot, bindingComponent);
    }
    public static PersonalInfoFragmentBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    public static PersonalInfoFragmentBinding inflate(LayoutInflater inflater, DataBindingComponent bindingComponent) {
        // Inflates detached, with no parent, and relies on bind to check the root's tag.
        return bind(inflater.inflate(R.layout.personal_info_fragment, null, false), bindingComponent);
    }
    public static PersonalInfoFragmentBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    public static PersonalInfoFragmentBinding bind(View view, DataBindingComponent bindingComponent) {
        // A root whose tag is null or is not this layout's marker string is rejected with a
        // RuntimeException, and no binding is built.
        if (!"layout/personal_info_fragment_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new PersonalInfoFragmentBinding(bindingComponent, view);
    }
}
