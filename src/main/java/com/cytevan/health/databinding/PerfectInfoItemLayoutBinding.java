/*
 * Binds one row of the perfect_info_item_layout to a PerfectInfoItem and a ProfileMenuViewModel.
 * Setting either one, or invalidateAll, sets bits and requests a rebind. executeBindings then
 * recomputes everything that depends on the item: its title, its hint or a fixed re-write string,
 * a line color, two opposite visibilities and an image. Only the view model is observed. A click
 * on the row hands the current item to the view model.
 */
package com.cytevan.health.databinding;

import android.databinding.ViewDataBinding;
import android.util.SparseIntArray;
import android.view.View;

import com.cytevan.health.R;
import com.cytevan.health.mine.profile.PerfectInfoItem;
import com.cytevan.health.mine.profile.ProfileMenuViewModel;

public class PerfectInfoItemLayoutBinding extends ViewDataBinding implements android.databinding.generated.callback.OnClickListener.Listener {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = null;
    }
    // variables
    private PerfectInfoItem mObj;
    private ProfileMenuViewModel mViewModel;

    /**
     * Bits are 0x1 view model, 0x2 item and 0x4 full rebind. Bits 0x8 to 0x100 are set only in the
     * local copy inside executeBindings.
     */
    private long mDirtyFlags = -1L;
    private final android.widget.LinearLayout mboundView0;
    private final android.view.View mboundView1;
    private final android.widget.TextView mboundView2;
    private final android.widget.TextView mboundView3;
    private final android.widget.TextView mboundView4;
    private final android.widget.ImageView mboundView5;
    private final android.view.View.OnClickListener mCallback123;

    public PerfectInfoItemLayoutBinding(android.databinding.DataBindingComponent bindingComponent, View root) {
        // There is only one observable slot, for the view model. The item is never registered, so
        // a change inside the same item shows up only after setObj is called again.
        super(bindingComponent, root, 1);
        final Object[] bindings = mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.view.View) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (android.widget.TextView) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (android.widget.TextView) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView4 = (android.widget.TextView) bindings[4];
        this.mboundView4.setTag(null);
        this.mboundView5 = (android.widget.ImageView) bindings[5];
        this.mboundView5.setTag(null);
        setRootTag(root);
        // listeners
        mCallback123 = new android.databinding.generated.callback.OnClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x4 is included in the 0x6 mask, so a full rebind also recomputes every value
                // that depends on the item, and it alone attaches the row's click listener.
                mDirtyFlags = 0x4L;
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
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        // Ids 14 and 30 route to setObj and setViewModel. Any other id returns false.
        if (14 == variableId) {
            setObj((PerfectInfoItem) variable);
        }
        else if (30 == variableId) {
            setViewModel((ProfileMenuViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setObj(PerfectInfoItem Obj) {
        this.mObj = Obj;
        synchronized(this) {
            // Setting 0x2 makes executeBindings recompute every value that depends on the item.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(14);
        super.requestRebind();
    }
    public PerfectInfoItem getObj() {
        return mObj;
    }
    public void setViewModel(ProfileMenuViewModel ViewModel) {
        // This registers the model in slot 0. A whole-model notification then sets 0x1 through
        // onChangeViewModel.
        updateRegistration(0, ViewModel);
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(30);
        super.requestRebind();
    }
    public ProfileMenuViewModel getViewModel() {
        return mViewModel;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeViewModel((ProfileMenuViewModel) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModel(ProfileMenuViewModel ViewModel, int fieldId) {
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

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        int objIsFilledViewVISIBLEViewGONE = 0;
        boolean objIsFilled = false;
        PerfectInfoItem obj = mObj;
        java.lang.String objIsFilledClickReWriteObjHint = null;
        java.lang.String objHint = null;
        int objIsFilledBooleanViewGONEViewVISIBLE = 0;
        java.lang.String objTitle = null;
        ProfileMenuViewModel viewModel = mViewModel;

        // The 0x6 mask covers only the item and full-rebind bits. No view shows data from the view
        // model, so a change to it alone rewrites nothing; its only use is at click time.
        if ((dirtyFlags & 0x6L) != 0) {

            // A null item leaves isFilled false and the title null, so the row is shown as not
            // filled.
            if (obj != null) {
                // read obj.isFilled()
                objIsFilled = obj.isFilled();
                // read obj.getTitle()
                objTitle = obj.getTitle();
            }
            if((dirtyFlags & 0x6L) != 0) {
                if(objIsFilled) {
                        dirtyFlags |= 0x10L;
                        dirtyFlags |= 0x100L;
                }
                else {
                        dirtyFlags |= 0x8L;
                        dirtyFlags |= 0x80L;
                }
            }

                // read obj.isFilled() ? View.VISIBLE : View.GONE
                objIsFilledViewVISIBLEViewGONE = ((objIsFilled) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
                // read obj.isFilled() ? View.GONE : View.VISIBLE
                objIsFilledBooleanViewGONEViewVISIBLE = ((objIsFilled) ? (android.view.View.GONE) : (android.view.View.VISIBLE));
            // Only the 0x20 result is tested later; it marks the not-filled case, and the hint is
            // read only in that case.
            if ((dirtyFlags & 0x6L) != 0) {
                if(objIsFilled) {
                        dirtyFlags |= 0x40L;
                }
                else {
                        dirtyFlags |= 0x20L;
                }
            }
        }
        // For example, a not-filled item sets 0x20, so its hint is read and shown in view 3. A
        // filled item never reads its hint, and view 3 gets the perfect_click_re_write string
        // instead.
        if ((dirtyFlags & 0x20L) != 0) {

                if (obj != null) {
                    // read obj.getHint()
                    objHint = obj.getHint();
                }
        }
        // The text for view 3 is decided here, after the hint is known, because it depends on both
        // the filled flag and the hint.
        if ((dirtyFlags & 0x6L) != 0) {

                // read obj.isFilled() ? @string/perfect_click_re_write : obj.getHint()
                objIsFilledClickReWriteObjHint = ((objIsFilled) ? (this.mboundView3.getResources().getString(R.string.perfect_click_re_write)) : (objHint));
        }
        if ((dirtyFlags & 0x4L) != 0) {

            // The listener is attached only on a full rebind, because the callback object is
            // final.
            this.mboundView0.setOnClickListener(mCallback123);
        }
        if ((dirtyFlags & 0x6L) != 0) {

            // View 4 and view 5 get opposite visibilities: a filled item shows view 4 and hides
            // view 5, and an unfilled item does the reverse.
            com.cytevan.health.mine.MineBindingAdapters.setPerfectInfoLineBackColor(this.mboundView1, objIsFilled);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView2, objTitle);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView3, objIsFilledClickReWriteObjHint);
            this.mboundView4.setVisibility(objIsFilledViewVISIBLEViewGONE);
            this.mboundView5.setVisibility(objIsFilledBooleanViewGONEViewVISIBLE);
            com.cytevan.health.mine.MineBindingAdapters.setPerfectInfoItemImage(this.mboundView5, obj);
        }
    }
    // Listener Stub Implementations

    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        // obj
        PerfectInfoItem obj = mObj;
        // viewModel
        ProfileMenuViewModel viewModel = mViewModel;
        // viewModel != null
        boolean viewModelJavaLangObjectNull = false;

        // The item is passed as it is, even when null; only a missing view model stops the call.
        viewModelJavaLangObjectNull = (viewModel) != (null);
        if (viewModelJavaLangObjectNull) {

                viewModel.onItemSelected(obj);
        }
    }
    public static PerfectInfoItemLayoutBinding inflate(android.view.LayoutInflater inflater, android.view.ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    public static PerfectInfoItemLayoutBinding inflate(android.view.LayoutInflater inflater, android.view.ViewGroup root, boolean attachToRoot, android.databinding.DataBindingComponent bindingComponent) {
        // With a parent, DataBindingUtil inflates the layout and builds the binding in one step.
        // attachToRoot decides whether the new row joins the parent.
        return android.databinding.DataBindingUtil.<PerfectInfoItemLayoutBinding>inflate(inflater, com.cytevan.health.R.layout.perfect_info_item_layout, root, attachToRoot, bindingComponent);
    }
    public static PerfectInfoItemLayoutBinding inflate(android.view.LayoutInflater inflater) {
        return inflate(inflater, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    public static PerfectInfoItemLayoutBinding inflate(android.view.LayoutInflater inflater, android.databinding.DataBindingComponent bindingComponent) {
        // This inflates with no parent and does not attach, so the caller places the row's root
        // view itself.
        return bind(inflater.inflate(com.cytevan.health.R.layout.perfect_info_item_layout, null, false), bindingComponent);
    }
    public static PerfectInfoItemLayoutBinding bind(android.view.View view) {
        return bind(view, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    public static PerfectInfoItemLayoutBinding bind(android.view.View view, android.databinding.DataBindingComponent bindingComponent) {
        // The root must carry this layout's tag. Any other view is rejected before the constructor
        // casts its children.
        if (!"layout/perfect_info_item_layout_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new PerfectInfoItemLayoutBinding(bindingComponent, view);
    }
}
