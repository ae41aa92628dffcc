/*
 * Connects the settings screen's layout to a view model. executeBindings shows the view model's
 * versionValue and catchValue strings in two text views and attaches five click listeners to the
 * row layouts. setViewModel and the fields' change notifications set bits in mDirtyFlags, and
 * executeBindings takes and clears them, then updates only the matching views. Each row's click
 * goes through its own callback, with a distinct source id, into _internalCallbackOnClick, which
 * calls the matching view model method, or nothing when no view model is set.
 */
package com.cytevan.health.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

/**
 * The five click callbacks share this listener interface and are told apart by source ids 1 to 5.
 */
public class SettingsFragmentBinding extends ViewDataBinding implements android.databinding.generated.callback.OnClickListener.Listener {

    /**
     * No included layouts and no views looked up by id; every bound view comes from the tagged
     * views mapBindings finds.
     */
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds = null;

    private final android.widget.ScrollView mboundView0;
    /**
     * Displays viewModel.versionValue.
     */
    private final android.widget.TextView mboundView4;
    /**
     * Displays viewModel.catchValue.
     */
    private final android.widget.TextView mboundView6;
    public final android.widget.LinearLayout settingAboutUsLayout;
    public final android.widget.LinearLayout settingClearCacheLayout;
    public final android.widget.LinearLayout settingFeedbackLayout;
    public final android.widget.LinearLayout settingLogoutLayout;
    public final android.widget.LinearLayout settingVersionLayout;
    private com.cytevan.health.settings.SettingsFragment mView;
    private com.cytevan.health.settings.SettingsViewModel mViewModel;
    // callback
    private final View.OnClickListener mCallback27;
    /**
     * Source ids: mCallback25 is 1 (feedback), 26 is 2 (about us), 27 is 3 (version), 28 is 4
     * (clear cache) and 29 is 5 (logout); _internalCallbackOnClick switches on these ids.
     */
    private final View.OnClickListener mCallback28;
    private final View.OnClickListener mCallback25;
    private final View.OnClickListener mCallback26;
    private final View.OnClickListener mCallback29;
    /**
     * Pending-work bits: 0x1 catchValue, 0x2 versionValue, 0x4 view model and 0x10 full
     * invalidation. It holds -1 until the constructor's invalidateAll sets 0x10.
     */
    private long mDirtyFlags = -1L;

    public SettingsFragmentBinding(android.databinding.DataBindingComponent bindingComponent, View root) {
        // Three local observable slots, ids 0 to 2 in onFieldChange.
        super(bindingComponent, root, 3);
        // Eight entries are mapped; indices 0 to 7 match the casts below.
        final Object[] bindings = mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds);
        this.mboundView0 = (android.widget.ScrollView) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView4 = (android.widget.TextView) bindings[4];
        this.mboundView4.setTag(null);
        this.mboundView6 = (android.widget.TextView) bindings[6];
        this.mboundView6.setTag(null);
        this.settingAboutUsLayout = (android.widget.LinearLayout) bindings[2];
        this.settingAboutUsLayout.setTag(null);
        this.settingClearCacheLayout = (android.widget.LinearLayout) bindings[5];
        this.settingClearCacheLayout.setTag(null);
        this.settingFeedbackLayout = (android.widget.LinearLayout) bindings[1];
        this.settingFeedbackLayout.setTag(null);
        this.settingLogoutLayout = (android.widget.LinearLayout) bindings[7];
        this.settingLogoutLayout.setTag(null);
        this.settingVersionLayout = (android.widget.LinearLayout) bindings[3];
        this.settingVersionLayout.setTag(null);
        setRootTag(root);
        // listeners
        mCallback27 = new android.databinding.generated.callback.OnClickListener(this, 3);
        mCallback28 = new android.databinding.generated.callback.OnClickListener(this, 4);
        mCallback25 = new android.databinding.generated.callback.OnClickListener(this, 1);
        mCallback26 = new android.databinding.generated.callback.OnClickListener(this, 2);
        mCallback29 = new android.databinding.generated.callback.OnClickListener(this, 5);
        // The first pass then sets both texts and attaches all five listeners.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
                // Every mask in executeBindings includes 0x10, so this bit alone refreshes both
                // texts and reattaches the listeners.
                mDirtyFlags = 0x10L;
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
        boolean variableSet = true;
        // Ids 18 and 19 route to setView and setViewModel; any other id returns false.
        if (18 == variableId) {
            setView((com.cytevan.health.settings.SettingsFragment) variable);
        }
        else if (19 == variableId) {
            setViewModel((com.cytevan.health.settings.SettingsViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setView(com.cytevan.health.settings.SettingsFragment View) {
        // Only stores the fragment; no bit is set and no rebind is requested.
        this.mView = View;
    }
    public com.cytevan.health.settings.SettingsFragment getView() {
        return mView;
    }

    public void setViewModel(com.cytevan.health.settings.SettingsViewModel ViewModel) {
        // Moves slot 2's observer to the new view model, or only removes the old one when null.
        updateRegistration(2, ViewModel);
        this.mViewModel = ViewModel;
        synchronized (this) {
            // 0x4 is in both text masks, so a new model re-reads both fields. Listeners are not
            // reattached, but they read mViewModel at click time.
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(19);
        super.requestRebind();
    }
    public com.cytevan.health.settings.SettingsViewModel getViewModel() {
        return mViewModel;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Slot 0 is catchValue, slot 1 versionValue and slot 2 the view model; an unknown slot
        // returns false.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelCatchValue((android.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 1 :
                return onChangeViewModelVersionValue((android.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 2 :
                return onChangeViewModel((com.cytevan.health.settings.SettingsViewModel) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelCatchValue(android.databinding.ObservableField<java.lang.String> viewModelCatchValue, int fieldId) {
        // Only field id 0 marks the bit; other ids return false and cause no rebind. The next two
        // handlers work the same way.
        switch (fieldId) {
            case 0:
                synchronized (this) {
                        mDirtyFlags |= 0x1L;
                }
                return true;
        }
        return false;
    }
    private boolean onChangeViewModelVersionValue(android.databinding.ObservableField<java.lang.String> viewModelVersionValue, int fieldId) {
        switch (fieldId) {
            case 0:
                synchronized (this) {
                        mDirtyFlags |= 0x2L;
                }
                return true;
        }
        return false;
    }
    private boolean onChangeViewModel(com.cytevan.health.settings.SettingsViewModel ViewModel, int fieldId) {
        switch (fieldId) {
            case 0:
                synchronized (this) {
                        mDirtyFlags |= 0x4L;
                }
                return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Takes and clears the bits under the lock, so changes during this pass schedule a new
        // one.
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // localize variables for thread safety
        // viewModel.versionValue.get()
        java.lang.String viewModelVersionValueGet = null;
        // viewModel.versionValue
        android.databinding.ObservableField<java.lang.String> viewModelVersionValue = null;
        // viewModel.versionValue != null
        boolean viewModelVersionValueJavaLangObjectNull = false;
        // viewModel
        com.cytevan.health.settings.SettingsViewModel viewModel = mViewModel;
        // viewModel.catchValue.get()
        java.lang.String viewModelCatchValueGet = null;
        // viewModel.catchValue
        android.databinding.ObservableField<java.lang.String> viewModelCatchValue = null;
        // viewModel.catchValue != null
        boolean viewModelCatchValueJavaLangObjectNull = false;

        if ((dirtyFlags & 0x17L) != 0) {


            // If catchValue changes alone, the flags are 0x1: 0x1 & 0x15 is 1, so this block runs
            // and mboundView6 is updated, while 0x1 & 0x16 is 0, so the version text is left
            // alone.
            if ((dirtyFlags & 0x15L) != 0) {

                    // read viewModel.catchValue
                    viewModelCatchValue = null;
                if ((dirtyFlags & 0x15L) != 0) {
                    if (viewModel != null) {
                        // read viewModel.catchValue
                        viewModelCatchValue = viewModel.catchValue;
                    }
                }
                // Re-registers slot 0 on the current field; with no view model the slot is cleared
                // and the text stays null.
                updateRegistration(0, viewModelCatchValue);


                if ((dirtyFlags & 0x15L) != 0) {

                    viewModelCatchValueJavaLangObjectNull = (viewModelCatchValue) != (null);
                    if (viewModelCatchValueJavaLangObjectNull) {

                        viewModelCatchValueGet = viewModelCatchValue.get();
                    }
                }
            }
            // Version text uses the same steps with bit 0x2 and slot 1.
            if ((dirtyFlags & 0x16L) != 0) {

                    // read viewModel.versionValue
                    viewModelVersionValue = null;
                if ((dirtyFlags & 0x16L) != 0) {
                    if (viewModel != null) {
                        // read viewModel.versionValue
                        viewModelVersionValue = viewModel.versionValue;
                    }
                }
                updateRegistration(1, viewModelVersionValue);


                if ((dirtyFlags & 0x16L) != 0) {

                    viewModelVersionValueJavaLangObjectNull = (viewModelVersionValue) != (null);
                    if (viewModelVersionValueJavaLangObjectNull) {

                        viewModelVersionValueGet = viewModelVersionValue.get();
                    }
                }
            }
        }
        // batch finished
        if ((dirtyFlags & 0x16L) != 0) {

            // Receives null when there is no view model or field.
            android.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView4, viewModelVersionValueGet);
        }
        if ((dirtyFlags & 0x15L) != 0) {

            android.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView6, viewModelCatchValueGet);
        }
        // Listeners are attached only on full invalidation, once per invalidateAll.
        if ((dirtyFlags & 0x10L) != 0) {

            this.settingAboutUsLayout.setOnClickListener(mCallback26);
            this.settingClearCacheLayout.setOnClickListener(mCallback28);
            this.settingFeedbackLayout.setOnClickListener(mCallback25);
            this.settingLogoutLayout.setOnClickListener(mCallback29);
            this.settingVersionLayout.setOnClickListener(mCallback27);
        }
    }
    // Listener Stub Implementations
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // Each case reads mViewModel when the click happens and calls one method if it is set. An
        // id outside 1 to 5 matches no case and does nothing.
        switch(sourceId) {
            case 3: {
                // localize variables for thread safety
                // viewModel
                com.cytevan.health.settings.SettingsViewModel viewModel = mViewModel;
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;



                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {




                    viewModel.version();
                }
                break;
            }
            case 4: {
                // localize variables for thread safety
                // viewModel
                com.cytevan.health.settings.SettingsViewModel viewModel = mViewModel;
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;



                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {




                    viewModel.clearCache();
                }
                break;
            }
            case 1: {
                // localize variables for thread safety
                // viewModel
                com.cytevan.health.settings.SettingsViewModel viewModel = mViewModel;
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;



                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {




                    viewModel.feedback();
                }
                break;
            }
            case 2: {
                // localize variables for thread safety
                // viewModel
                com.cytevan.health.settings.SettingsViewModel viewModel = mViewModel;
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;



                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {




                    viewModel.aboutUs();
                }
                break;
            }
            case 5: {
                // localize variables for thread safety
                // viewModel
                com.cytevan.health.settings.SettingsViewModel viewModel = mViewModel;
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;



                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {




                    viewModel.logout();
                }
                break;
            }
        }
    }
    public static SettingsFragmentBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    public static SettingsFragmentBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, DataBindingComponent bindingComponent) {
        // With a parent, DataBindingUtil inflates the layout and creates this binding.
        return (SettingsFragmentBinding)DataBindingUtil.<SettingsFragmentBinding>inflate(inflater, com.cytevan.health.R.layout.settings_fragment, root, attachToRoot, bindingComponent);
    }
    public static SettingsFragmentBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    public static SettingsFragmentBinding inflate(LayoutInflater inflater, DataBindingComponent bindingComponent) {
        // Without a parent, the layout is inflated detached and then checked by bind.
        return bind(inflater.inflate(com.cytevan.health.R.layout.settings_fragment, null, false), bindingComponent);
    }
    public static SettingsFragmentBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    public static SettingsFragmentBinding bind(View view, DataBindingComponent bindingComponent) {
        // The root must carry the tag layout/settings_fragment_0; otherwise a RuntimeException is
        // thrown before any view is mapped.
        if (!"layout/settings_fragment_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new SettingsFragmentBinding(bindingComponent, view);
    }
}
