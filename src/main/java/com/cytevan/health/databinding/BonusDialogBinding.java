/*
 * Connects the bonus_dialog layout to a BonusPresenter: it shows a picture and a formatted text
 * taken from the presenter's bonus field and wires two buttons back to the presenter. Changes
 * arrive as bits in mDirtyFlags, set under a lock by setViewModel and by the observable callbacks
 * for slot 0 (the bonus field) and slot 1 (the presenter). executeBindings takes those bits, walks
 * the bonus data with a null check at each step, and pushes the results into the image and text
 * views. Clicks on the two buttons come back through _internalCallbackOnClick, keyed by source id.
 */
package com.cytevan.health.databinding;

import android.databinding.ViewDataBinding;
import android.view.View;

import com.cytevan.health.R;
import com.cytevan.health.ad.BonusDialog;
import com.cytevan.health.ad.BonusPresenter;

/**
 * Binding for bonus_dialog that is also the click target of its own two listeners.
 */
public class BonusDialogBinding extends ViewDataBinding implements android.databinding.generated.callback.OnClickListener.Listener {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;

    private static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();
    static {
        // The logo and app name have ids but no expressions, so they are located by id at indices
        // 5 and 6 and never updated here.
        sViewsWithIds.put(R.id.bonus_dialog_app_logo_iv, 5);
        sViewsWithIds.put(R.id.bonus_dialog_app_name, 6);
    }
    // views
    public final android.widget.ImageView bonusDialogAppLogoIv;
    public final android.widget.TextView bonusDialogAppName;
    /**
     * Views at indices 0 to 4 are bound by tag; of these only 1 to 4 receive values or listeners.
     */
    private final android.widget.LinearLayout mboundView0;
    private final android.widget.ImageView mboundView1;
    private final android.widget.TextView mboundView2;
    private final android.widget.TextView mboundView3;
    private final android.widget.ImageButton mboundView4;
    /**
     * Source id 1, attached to mboundView3; mCallback68 has source id 2 and goes to mboundView4.
     */
    private final android.view.View.OnClickListener mCallback67;
    private final android.view.View.OnClickListener mCallback68;
    // variables
    private BonusDialog mView;
    private BonusPresenter mViewModel;

    /**
     * Every bit is set until the constructor's invalidateAll replaces them with 0x8.
     */
    private long mDirtyFlags = -1L;

    public BonusDialogBinding(android.databinding.DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 2);
        // Collects the 7 views into indices 0 to 6.
        final Object[] bindings = mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds);
        this.bonusDialogAppLogoIv = (android.widget.ImageView) bindings[5];
        this.bonusDialogAppName = (android.widget.TextView) bindings[6];
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.ImageView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (android.widget.TextView) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (android.widget.TextView) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView4 = (android.widget.ImageButton) bindings[4];
        this.mboundView4.setTag(null);
        setRootTag(root);
        // listeners
        mCallback67 = new android.databinding.generated.callback.OnClickListener(this, 1);
        mCallback68 = new android.databinding.generated.callback.OnClickListener(this, 2);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x8 alone selects every step in executeBindings: image, text and both listeners.
                mDirtyFlags = 0x8L;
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
        // Id 29 goes to setView and id 30 to setViewModel; anything else returns false without
        // changing state.
        if (29 == variableId) {
            setView((BonusDialog) variable);
        }
        else if (30 == variableId) {
            setViewModel((BonusPresenter) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setView(BonusDialog View) {
        // Stored only; it sets no dirty bit and requests no rebind.
        this.mView = View;
    }
    public BonusDialog getView() {
        return mView;
    }

    public void setViewModel(BonusPresenter ViewModel) {
        // Slot 1 now watches the new presenter and stops watching the old one; null only
        // unregisters.
        updateRegistration(1, ViewModel);
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        // Notifies listeners of this binding that variable 30 changed, then schedules the rebind.
        notifyPropertyChanged(30);
        super.requestRebind();
    }
    public BonusPresenter getViewModel() {
        return mViewModel;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Slot 0 is the presenter's bonus field and slot 1 the presenter itself; a true result
        // makes the base class schedule a rebind.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelBonusInfo((android.databinding.ObservableField<com.cytevan.health.data.source.BonusModel>) object, fieldId);
            case 1 :
                return onChangeViewModel((BonusPresenter) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelBonusInfo(android.databinding.ObservableField<com.cytevan.health.data.source.BonusModel> ViewModelBonusInfo, int fieldId) {
        // Only property id 0 counts; other ids reported by the bonus field are ignored.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModel(BonusPresenter ViewModel, int fieldId) {
        // A presenter change with id 0 sets 0x2, which also re-reads the bonus field.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Flags are copied and zeroed in one locked step, so a change during this pass marks
            // the binding dirty for the next one.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String viewModelBonusInfoGetRemarks = null;
        java.lang.String formatTextPersonalTagBonusDetail = null;
        com.cytevan.health.base.data.PictureUrls viewModelBonusInfoGetPicAddressModel = null;
        java.lang.String viewModelBonusInfoGetRectanglePicture = null;
        java.lang.String viewModelBonusInfoGetPrizeName = null;
        java.lang.String mboundView2ResourcesGetStringTextPersonalTagBonusDetail = null;
        com.cytevan.health.data.source.BonusModel viewModelBonusInfoGet = null;
        android.databinding.ObservableField<com.cytevan.health.data.source.BonusModel> viewModelBonusInfo = null;
        BonusPresenter viewModel = mViewModel;

        // Any of 0x1 (bonus changed), 0x2 (presenter replaced) or 0x8 (full invalidate) recomputes
        // every bound value.
        if ((dirtyFlags & 0xbL) != 0) {


                if (viewModel != null) {
                    // read viewModel.bonus
                    viewModelBonusInfo = viewModel.bonus;
                }
                // Re-registers slot 0 on the current bonus field; with a null presenter this
                // passes null and drops the old subscription.
                updateRegistration(0, viewModelBonusInfo);


                if (viewModelBonusInfo != null) {
                    // read viewModel.bonus.get()
                    viewModelBonusInfoGet = viewModelBonusInfo.get();
                }


                // If the field holds no BonusModel, remarks, prizeName and the picture model all
                // stay null.
                if (viewModelBonusInfoGet != null) {
                    // read viewModel.bonus.get().remarks
                    viewModelBonusInfoGetRemarks = viewModelBonusInfoGet.getRemarks();
                    // read viewModel.bonus.get().picAddressModel
                    viewModelBonusInfoGetPicAddressModel = viewModelBonusInfoGet.getPicAddressModel();
                    // read viewModel.bonus.get().prizeName
                    viewModelBonusInfoGetPrizeName = viewModelBonusInfoGet.getPrizeName();
                }


                // Example: a BonusModel with no picAddressModel leaves rectanglePicture null, so
                // loadBonusImage below receives null.
                if (viewModelBonusInfoGetPicAddressModel != null) {
                    // read viewModel.bonus.get().picAddressModel.rectanglePicture
                    viewModelBonusInfoGetRectanglePicture = viewModelBonusInfoGetPicAddressModel.getRectanglePicture();
                }
                // read @string/text_personal_tag_bonus_detail
                mboundView2ResourcesGetStringTextPersonalTagBonusDetail = mboundView2.getResources().getString(R.string.text_personal_tag_bonus_detail);


                // read String.format(mboundView2.getResources().getString(R.string.text_personal_tag_bonus_detail), viewModel.bonus.get().remarks, viewModel.bonus.get().prizeName)
                formatTextPersonalTagBonusDetail = String.format(mboundView2ResourcesGetStringTextPersonalTagBonusDetail, viewModelBonusInfoGetRemarks, viewModelBonusInfoGetPrizeName);
        }
        // Same mask as the compute block, so the image and the text are written together from the
        // values just computed.
        if ((dirtyFlags & 0xbL) != 0) {
            com.cytevan.health.ad.PersonalTagBindingAdapter.loadBonusImage(this.mboundView1, viewModelBonusInfoGetRectanglePicture);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView2, formatTextPersonalTagBonusDetail);
        }
        // Listeners are attached only during a full invalidate.
        if ((dirtyFlags & 0x8L) != 0) {
            this.mboundView3.setOnClickListener(mCallback67);
            this.mboundView4.setOnClickListener(mCallback68);
        }
    }

    @Override
    public final void _internalCallbackOnClick(int sourceId, android.view.View callbackArg_0) {
        // localize variables for thread safety
        switch(sourceId) {
            // Source id 1 is mboundView3; the presenter is read once into a local so the null
            // check and the calls see the same object.
            case 1: {
                // viewModel
                BonusPresenter viewModel = mViewModel;
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;



                viewModelJavaLangObjectNull = (viewModel) != (null);
                // With no presenter the click does nothing.
                if (viewModelJavaLangObjectNull) {


                    // viewModel.bonus
                    android.databinding.ObservableField<com.cytevan.health.data.source.BonusModel> viewModelBonusInfo = viewModel.bonus;
                    // viewModel.bonus != null
                    boolean viewModelBonusInfoJavaLangObjectNull = false;



                    viewModelBonusInfoJavaLangObjectNull = (viewModelBonusInfo) != (null);
                    // A null bonus field also ignores the click; a non-null field still passes its
                    // get() result, which may be null, to showBonus.
                    if (viewModelBonusInfoJavaLangObjectNull) {




                        viewModel.showBonus(viewModelBonusInfo.get());
                    }
                }
                break;
            }
            // Source id 2 is mboundView4, which calls hideBonus when a presenter is set.
            case 2: {
                // viewModel
                BonusPresenter viewModel = mViewModel;
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;



                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {




                    viewModel.hideBonus();
                }
                break;
            }
        }
    }

    public static BonusDialogBinding inflate(android.view.LayoutInflater inflater, android.view.ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    public static BonusDialogBinding inflate(android.view.LayoutInflater inflater, android.view.ViewGroup root, boolean attachToRoot, android.databinding.DataBindingComponent bindingComponent) {
        // Inflates through DataBindingUtil, which ties the binding to the inflated root and
        // attaches it to the parent when attachToRoot is true.
        return android.databinding.DataBindingUtil.<BonusDialogBinding>inflate(inflater, com.cytevan.health.R.layout.bonus_dialog, root, attachToRoot, bindingComponent);
    }
    public static BonusDialogBinding inflate(android.view.LayoutInflater inflater) {
        return inflate(inflater, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    public static BonusDialogBinding inflate(android.view.LayoutInflater inflater, android.databinding.DataBindingComponent bindingComponent) {
        // Inflates detached from any parent and hands the root to bind for the tag check.
        return bind(inflater.inflate(com.cytevan.health.R.layout.bonus_dialog, null, false), bindingComponent);
    }
    public static BonusDialogBinding bind(android.view.View view) {
        return bind(view, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    public static BonusDialogBinding bind(android.view.View view, android.databinding.DataBindingComponent bindingComponent) {
        // A root whose tag is not this layout's marker, including a null tag, throws before any
        // view is cast.
        if (!"layout/bonus_dialog_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new BonusDialogBinding(bindingComponent, view);
    }
}
