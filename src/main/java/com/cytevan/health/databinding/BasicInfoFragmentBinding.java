/*
 * Binds the basic information layout to a BasicInfoViewModel in both directions. From model to
 * view, each observable field of the view model (sex flag, birth, nickname, avatar path) and the
 * view model itself own a slot, and a change in a slot sets a dirty bit so that executeBindings
 * copies only the affected values into the views. From view to model, two text listeners write
 * edited birth and nickname text back into the view model, and five click listeners route by id to
 * view-model actions. The bind and inflate factories build the binding from the
 * basic_info_fragment layout, and setView and setViewModel supply its variables.
 */
package com.cytevan.health.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DynamicUtil;
import android.databinding.InverseBindingListener;
import android.databinding.ViewDataBinding;
import android.databinding.adapters.TextViewBindingAdapter;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.cytevan.health.R;
import com.cytevan.health.base.widget.PlainEditText;
import com.cytevan.health.base.widget.SelectableRoundedImageView;
import com.cytevan.health.information.BasicInfoFragment;
import com.cytevan.health.information.BasicInfoViewModel;
import com.cytevan.health.information.InformationBindingAdapters;

public class BasicInfoFragmentBinding extends ViewDataBinding implements android.databinding.generated.callback.OnClickListener.Listener {
    /**
     * There are no included layouts and no extra id lookups, so every view is reached through the
     * tagged positions read in the constructor.
     */
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final android.util.SparseIntArray sViewsWithIds = null;
    public final android.widget.EditText basicInfoBirth;
    public final PlainEditText basicInfoNickname;
    public final SelectableRoundedImageView basicInfoPhoto;
    public final TextView basicInfoSexFemale;
    public final TextView basicInfoSexMale;
    public final android.widget.ImageView basicInfoSubmitBtn;
    /**
     * Null until setViewModel runs; every listener below checks for null and then does nothing.
     */
    private BasicInfoViewModel mViewModel;
    /**
     * Nothing in this class reads this field except getView.
     */
    private BasicInfoFragment mView;
    private final android.widget.LinearLayout rootLayout;
    private final android.view.View.OnClickListener photoClickListener;
    private final android.view.View.OnClickListener femaleClickListener;
    private final android.view.View.OnClickListener submitClickListener;
    private final android.view.View.OnClickListener birthClickListener;
    private final android.view.View.OnClickListener maleClickListener;
    // writes the birth text back into the view model
    private InverseBindingListener birthTextChanged = new InverseBindingListener() {
        @Override
        public void onChange() {
            // Does nothing when the view model or its birth field is null, so edits made before
            // setViewModel are not kept in any model.
            java.lang.String birthText = TextViewBindingAdapter.getTextString(basicInfoBirth);
            boolean viewModelBirthJavaLangObjectNull = false;
            android.databinding.ObservableField<java.lang.String> viewModelBirth = null;
            BasicInfoViewModel mViewModel = BasicInfoFragmentBinding.this.mViewModel;
            boolean mViewModelJavaLangObjectNull = false;

            mViewModelJavaLangObjectNull = (mViewModel) != (null);
            if (mViewModelJavaLangObjectNull) {

                viewModelBirth = mViewModel.birth;

                viewModelBirthJavaLangObjectNull = (viewModelBirth) != (null);
                if (viewModelBirthJavaLangObjectNull) {

                    viewModelBirth.set(((java.lang.String) birthText));
                }
            }
        }
    };
    // writes the nickname text back into the view model
    private InverseBindingListener nicknameTextChanged = new InverseBindingListener() {
        @Override
        public void onChange() {
            // Uses the same null handling as the birth listener, but writes into the nickname
            // field.
            java.lang.String nicknameText = TextViewBindingAdapter.getTextString(basicInfoNickname);
            android.databinding.ObservableField<java.lang.String> viewModelNickname = null;
            boolean viewModelNicknameJavaLangObjectNull = false;
            BasicInfoViewModel mViewModel = BasicInfoFragmentBinding.this.mViewModel;
            boolean mViewModelJavaLangObjectNull = false;

            mViewModelJavaLangObjectNull = (mViewModel) != (null);
            if (mViewModelJavaLangObjectNull) {

                viewModelNickname = mViewModel.nickname;

                viewModelNicknameJavaLangObjectNull = (viewModelNickname) != (null);
                if (viewModelNicknameJavaLangObjectNull) {

                    viewModelNickname.set(((java.lang.String) nicknameText));
                }
            }
        }
    };
    /**
     * Holds one bit per source: 0x1 sex flag, 0x2 birth, 0x4 nickname, 0x8 avatar path, 0x10 the
     * view model, and 0x40 a full rebind that also attaches listeners. The starting value of -1
     * has every bit set until the constructor's invalidateAll replaces it.
     */
    private long mDirtyFlags = -1;

    public BasicInfoFragmentBinding(DataBindingComponent bindingComponent, View root) {
        // 5 is the number of observable slots, matching ids 0 to 4 used by updateRegistration and
        // onFieldChange.
        super(bindingComponent, root, 5);
        // Collects the 7 tagged views of the layout; array positions 0 to 6 map onto the fields
        // assigned next.
        final Object[] bindings = mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds);
        this.basicInfoBirth = (android.widget.EditText) bindings[3];
        this.basicInfoBirth.setTag(null);
        this.basicInfoNickname = (PlainEditText) bindings[2];
        this.basicInfoNickname.setTag(null);
        this.basicInfoPhoto = (SelectableRoundedImageView) bindings[1];
        this.basicInfoPhoto.setTag(null);
        this.basicInfoSexFemale = (TextView) bindings[5];
        this.basicInfoSexFemale.setTag(null);
        this.basicInfoSexMale = (TextView) bindings[4];
        this.basicInfoSexMale.setTag(null);
        this.basicInfoSubmitBtn = (android.widget.ImageView) bindings[6];
        this.basicInfoSubmitBtn.setTag(null);
        this.rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        // Records this binding on the root view, after each child's own tag has been cleared
        // above.
        setRootTag(root);
        // listeners
        photoClickListener = new android.databinding.generated.callback.OnClickListener(this, 1);
        femaleClickListener = new android.databinding.generated.callback.OnClickListener(this, 4);
        submitClickListener = new android.databinding.generated.callback.OnClickListener(this, 5);
        birthClickListener = new android.databinding.generated.callback.OnClickListener(this, 2);
        maleClickListener = new android.databinding.generated.callback.OnClickListener(this, 3);
        // Schedules the first full bind, so both listeners and values are applied.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Replaces the flags with 0x40 rather than adding to them. Because every mask tested
            // in executeBindings includes 0x40, this one bit still refreshes every view and
            // reattaches all listeners.
            mDirtyFlags = 0x40L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // Any unapplied bit counts as pending, including the 0x40 set at construction.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        // Variable id 18 selects the view and 19 the view model; any other id makes this return
        // false.
        if (18 == variableId) {
            setView((BasicInfoFragment) variable);
        }
        else if (19 == variableId) {
            setViewModel((BasicInfoViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Only stores the value; no dirty bit is raised, so no view is refreshed from it.
     */
    public void setView(BasicInfoFragment View) {
        this.mView = View;
    }

    public BasicInfoFragment getView() {
        return mView;
    }

    public void setViewModel(BasicInfoViewModel ViewModel) {
            // Registers the new view model in slot 4 so that its own change notifications reach
            // onChangeViewModel. It then marks 0x10 and asks for a rebind. Since 0x10 is inside
            // the masks 0x51, 0x52, 0x54 and 0x58, all four values are read again from the new
            // model.
            updateRegistration(4, ViewModel);
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(19);
        super.requestRebind();
    }

    public BasicInfoViewModel getViewModel() {
        return mViewModel;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Routes a change notification by slot to the handler that sets that slot's dirty bit; an
        // unknown slot returns false and causes no rebind.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelIsMaleSelected((android.databinding.ObservableField<java.lang.Boolean>) object, fieldId);
            case 1 :
                return onChangeViewModelBirth((android.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 2 :
                return onChangeViewModelNickname((android.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 3 :
                return onChangeViewModelAvatarPath((android.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 4 :
                return onChangeViewModel((BasicInfoViewModel) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelIsMaleSelected(android.databinding.ObservableField<java.lang.Boolean> ViewModelIsMaleSelected, int fieldId) {
        // Only a notification carrying field id 0 marks 0x1; any other id returns false and leaves
        // the flags unchanged.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelBirth(android.databinding.ObservableField<java.lang.String> ViewModelBirth, int fieldId) {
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
    private boolean onChangeViewModelAvatarPath(android.databinding.ObservableField<java.lang.String> ViewModelAvatarPath, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModel(BasicInfoViewModel ViewModel, int fieldId) {
        // A change to the view model itself sets 0x10, so the next executeBindings reads every
        // field again.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Takes the flags and clears them under the lock, so changes that arrive during this pass
        // set fresh bits for the next pass.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        android.databinding.ObservableField<java.lang.Boolean> viewModelIsMaleSelected = null;
        android.databinding.ObservableField<java.lang.String> viewModelBirth = null;
        java.lang.String viewModelBirthGet = null;
        android.databinding.ObservableField<java.lang.String> viewModelNickname = null;
        java.lang.String viewModelNicknameGet = null;
        android.databinding.ObservableField<java.lang.String> viewModelAvatarPath = null;
        java.lang.String viewModelAvatarPathGet = null;
        java.lang.Boolean viewModelIsMaleSelectedGet = null;
        BasicInfoViewModel viewModel = mViewModel;
        boolean viewModelIsMaleSelectedGetBooleanNot = false;
        boolean viewModelIsMaleSelectedGetBoolean = false;

        // 0x5f is 0x40, 0x10, 0x8, 0x4, 0x2 and 0x1 combined, so reading is skipped entirely when
        // no value source changed.
        if ((dirtyFlags & 0x5fL) != 0) {


            // 0x51 covers the sex flag, the view model and a full rebind.
            if ((dirtyFlags & 0x51L) != 0) {
                        if (viewModel != null) {
                            viewModelIsMaleSelected = viewModel.isMaleSelected;
                        }
                        // Re-registers slot 0 on the current field, or on null when there is no
                        // view model, so later sets of that field notify this binding.
                        updateRegistration(0, viewModelIsMaleSelected);


                        if (viewModelIsMaleSelected != null) {
                            viewModelIsMaleSelectedGet = viewModelIsMaleSelected.get();
                        }


                        // safeUnbox turns a null flag into false. With no flag set, male shows as
                        // not selected and female as selected.
                        viewModelIsMaleSelectedGetBoolean = DynamicUtil.safeUnbox(viewModelIsMaleSelectedGet);


                        viewModelIsMaleSelectedGetBooleanNot = DynamicUtil.safeUnbox(java.lang.Boolean.valueOf(!viewModelIsMaleSelectedGetBoolean));
                    }
            if ((dirtyFlags & 0x52L) != 0) {

                        if (viewModel != null) {
                            viewModelBirth = viewModel.birth;
                        }
                        updateRegistration(1, viewModelBirth);


                        if (viewModelBirth != null) {
                            viewModelBirthGet = viewModelBirth.get();
                        }
                    }
            if ((dirtyFlags & 0x54L) != 0) {

                        if (viewModel != null) {
                            viewModelNickname = viewModel.nickname;
                        }
                        updateRegistration(2, viewModelNickname);


                        if (viewModelNickname != null) {
                            viewModelNicknameGet = viewModelNickname.get();
                        }
                    }
            if ((dirtyFlags & 0x58L) != 0) {

                        if (viewModel != null) {
                            viewModelAvatarPath = viewModel.avatarPath;
                        }
                        updateRegistration(3, viewModelAvatarPath);


                        if (viewModelAvatarPath != null) {
                            viewModelAvatarPathGet = viewModelAvatarPath.get();
                        }
                    }
        }
        // Listeners are attached only on a full rebind, never on an ordinary value change.
        if ((dirtyFlags & 0x40L) != 0) {

            this.basicInfoBirth.setOnClickListener(this.birthClickListener);
            // Installs only the after-change inverse listener, so each edit writes the text back
            // into the view model.
            TextViewBindingAdapter.setTextWatcher(this.basicInfoBirth, (TextViewBindingAdapter.BeforeTextChanged)null, (TextViewBindingAdapter.OnTextChanged)null, (TextViewBindingAdapter.AfterTextChanged)null, birthTextChanged);
            TextViewBindingAdapter.setTextWatcher(this.basicInfoNickname, (TextViewBindingAdapter.BeforeTextChanged)null, (TextViewBindingAdapter.OnTextChanged)null, (TextViewBindingAdapter.AfterTextChanged)null, nicknameTextChanged);
            this.basicInfoPhoto.setOnClickListener(this.photoClickListener);
            this.basicInfoSexFemale.setOnClickListener(this.femaleClickListener);
            this.basicInfoSexMale.setOnClickListener(this.maleClickListener);
            this.basicInfoSubmitBtn.setOnClickListener(this.submitClickListener);
        }
        // Each view updates only when its own bit, the view-model bit or the full-rebind bit is
        // set. For example, a nickname change (0x4) reaches the test with mask 0x54 but fails the
        // tests with 0x52, 0x58 and 0x51, so only the nickname field is touched.
        if ((dirtyFlags & 0x52L) != 0) {

            TextViewBindingAdapter.setText(this.basicInfoBirth, viewModelBirthGet);
        }
        if ((dirtyFlags & 0x54L) != 0) {

            TextViewBindingAdapter.setText(this.basicInfoNickname, viewModelNicknameGet);
        }
        if ((dirtyFlags & 0x58L) != 0) {

            // The avatar adapter receives null when the view model or its path is missing.
            InformationBindingAdapters.setAvatar(this.basicInfoPhoto, viewModelAvatarPathGet);
        }
        if ((dirtyFlags & 0x51L) != 0) {

            // Female gets the inverse of the male flag, so exactly one of the two views is marked
            // selected.
            InformationBindingAdapters.setSexSelected(this.basicInfoSexFemale, viewModelIsMaleSelectedGetBooleanNot);
            InformationBindingAdapters.setSexSelected(this.basicInfoSexMale, viewModelIsMaleSelectedGetBoolean);
        }
    }
    @Override
    public final void _internalCallbackOnClick(int sourceId, android.view.View callbackArg_0) {
        // Each case reads the view model once and ignores the click when it is null.
        switch(sourceId) {
            case 1: {
                BasicInfoViewModel mViewModel = this.mViewModel;
                boolean mViewModelJavaLangObjectNull = false;

                mViewModelJavaLangObjectNull = (mViewModel) != (null);
                if (mViewModelJavaLangObjectNull) {

                    mViewModel.onPhotoClick();
                }
                break;
            }
            case 2: {
                BasicInfoViewModel mViewModel = this.mViewModel;
                boolean mViewModelJavaLangObjectNull = false;

                mViewModelJavaLangObjectNull = (mViewModel) != (null);
                if (mViewModelJavaLangObjectNull) {

                    mViewModel.onBirthClick();
                }
                break;
            }
            case 3: {
                BasicInfoViewModel mViewModel = this.mViewModel;
                boolean mViewModelJavaLangObjectNull = false;

                mViewModelJavaLangObjectNull = (mViewModel) != (null);
                if (mViewModelJavaLangObjectNull) {

                    // The male view (id 3) sends 0 to selectSex, and the female view (id 4) sends
                    // 1.
                    mViewModel.selectSex(0);
                }
                break;
            }
            case 4: {
                BasicInfoViewModel mViewModel = this.mViewModel;
                boolean mViewModelJavaLangObjectNull = false;

                mViewModelJavaLangObjectNull = (mViewModel) != (null);
                if (mViewModelJavaLangObjectNull) {

                    mViewModel.selectSex(1);
                }
                break;
            }
            case 5: {
                BasicInfoViewModel mViewModel = this.mViewModel;
                boolean mViewModelJavaLangObjectNull = false;

                mViewModelJavaLangObjectNull = (mViewModel) != (null);
                if (mViewModelJavaLangObjectNull) {

                    mViewModel.onSubmitClick();
                }
                break;
            }
        }
    }
    /**
     * Overloads that take no component use the default DataBindingComponent.
     */
    public static BasicInfoFragmentBinding inflate(android.view.LayoutInflater inflater, android.view.ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    public static BasicInfoFragmentBinding inflate(android.view.LayoutInflater inflater, android.view.ViewGroup root, boolean attachToRoot, DataBindingComponent bindingComponent) {
        // Inflates through DataBindingUtil, which creates the binding for this layout.
        return (BasicInfoFragmentBinding)android.databinding.DataBindingUtil.<BasicInfoFragmentBinding>inflate(inflater, R.layout.basic_info_fragment, root, attachToRoot, bindingComponent);
    }
    public static BasicInfoFragmentBinding inflate(android.view.LayoutInflater inflater) {
        return inflate(inflater, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    public static BasicInfoFragmentBinding inflate(android.view.LayoutInflater inflater, DataBindingComponent bindingComponent) {
        // Inflates with no parent and then binds, so the returned root is not attached to
        // anything.
        return bind(inflater.inflate(R.layout.basic_info_fragment, null, false), bindingComponent);
    }
    public static BasicInfoFragmentBinding bind(android.view.View view) {
        return bind(view, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    public static BasicInfoFragmentBinding bind(android.view.View view, DataBindingComponent bindingComponent) {
        // Rejects any view whose tag does not name this layout, so an unrelated view cannot be
        // bound.
        if (!"layout/basic_info_fragment_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new BasicInfoFragmentBinding(bindingComponent, view);
    }
}
