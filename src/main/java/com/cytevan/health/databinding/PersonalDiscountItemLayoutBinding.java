/*
 * Binds one discount prize row to a PrizeModel and a PrizeActionViewModel. Most of its twelve
 * views are styled by PrizeBindingAdapters from the model, two text views show the model's origin
 * name and introduction, and a tap on the row goes to the view model's onPrizeClick. setObj and
 * setViewModel set bits in mDirtyFlags and request a rebind. executeBindings clears the bits and
 * reapplies the model only when the model or a full invalidation is flagged. The click callback
 * reads both variables at tap time, so a new view model needs no view updates.
 */
package com.cytevan.health.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.databinding.adapters.TextViewBindingAdapter;
import android.databinding.generated.callback.OnClickListener;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.cytevan.health.R;
import com.cytevan.health.personalprize.PrizeActionViewModel;
import com.cytevan.health.personalprize.PrizeBindingAdapters;
import com.cytevan.health.tealibrary.data.PrizeModel;

public class PersonalDiscountItemLayoutBinding extends ViewDataBinding implements OnClickListener.Listener {
    /**
     * No includes and no id lookups: all twelve views, slots 0 to 11, are found by tag.
     */
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds = null;
    private final LinearLayout mboundView0;
    private final LinearLayout mboundView1;
    private final TextView mboundView10;
    private final TextView mboundView11;
    private final TextView mboundView2;
    private final TextView mboundView3;
    private final TextView mboundView4;
    private final TextView mboundView5;
    private final TextView mboundView6;
    private final LinearLayout mboundView7;
    private final TextView mboundView8;
    private final TextView mboundView9;
    private PrizeModel mObj;
    private PrizeActionViewModel mViewModel;
    /**
     * Bits: 0x1 view model replaced or changed, 0x2 PrizeModel replaced, 0x4 full invalidation;
     * the constructor's invalidateAll replaces the -1 start value with 0x4.
     */
    private long mDirtyFlags = -1L;
    /**
     * The 1 passed to its constructor comes back as sourceId in _internalCallbackOnClick.
     */
    private final View.OnClickListener mCallback25;

    public PersonalDiscountItemLayoutBinding(DataBindingComponent bindingComponent, View root) {
        // One observable slot, 0, for the view model. The PrizeModel is never registered, so
        // changes inside it appear only after setObj or invalidateAll.
        super(bindingComponent, root, 1);
        Object[] bindings = mapBindings(bindingComponent, root, 12, sIncludes, sViewsWithIds);
        this.mboundView0 = ((LinearLayout) bindings[0]);
        this.mboundView0.setTag(null);
        this.mboundView1 = ((LinearLayout) bindings[1]);
        this.mboundView1.setTag(null);
        this.mboundView10 = ((TextView) bindings[10]);
        this.mboundView10.setTag(null);
        this.mboundView11 = ((TextView) bindings[11]);
        this.mboundView11.setTag(null);
        this.mboundView2 = ((TextView) bindings[2]);
        this.mboundView2.setTag(null);
        this.mboundView3 = ((TextView) bindings[3]);
        this.mboundView3.setTag(null);
        this.mboundView4 = ((TextView) bindings[4]);
        this.mboundView4.setTag(null);
        this.mboundView5 = ((TextView) bindings[5]);
        this.mboundView5.setTag(null);
        this.mboundView6 = ((TextView) bindings[6]);
        this.mboundView6.setTag(null);
        this.mboundView7 = ((LinearLayout) bindings[7]);
        this.mboundView7.setTag(null);
        this.mboundView8 = ((TextView) bindings[8]);
        this.mboundView8.setTag(null);
        this.mboundView9 = ((TextView) bindings[9]);
        this.mboundView9.setTag(null);
        setRootTag(root);
        // Built before invalidateAll so the first pass, which has 0x4 set, can attach it to the
        // root.
        this.mCallback25 = new OnClickListener(this, 1);
        invalidateAll();
    }

    private boolean onChangeViewModel(PrizeActionViewModel viewModel, int fieldId) {
        // A whole-object notice sets 0x1 and returns true; neither mask in executeBindings
        // includes 0x1, so the pass it triggers updates no view.
        if (fieldId == 0) {
            synchronized (this) {
                this.mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            this.mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Id 14 maps to setObj and id 30 to setViewModel; other ids return false.
        switch (variableId) {
            case 14:
                setObj((PrizeModel) variable);
                return true;
            case 30:
                setViewModel((PrizeActionViewModel) variable);
                return true;
        }
        return false;
    }

    public void setObj(PrizeModel Obj) {
        // Registers no listener. 0x2 falls in mask 0x6, so the next pass restyles every view from
        // the new model but leaves the click listener untouched.
        this.mObj = Obj;
        synchronized (this) {
            this.mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(14);
        super.requestRebind();
    }

    public PrizeModel getObj() {
        return this.mObj;
    }

    public void setViewModel(PrizeActionViewModel ViewModel) {
        // Slot 0 now listens to this view model, or to nothing when it is null.
        updateRegistration(0, ViewModel);
        this.mViewModel = ViewModel;
        synchronized (this) {
            this.mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(30);
        super.requestRebind();
    }

    public PrizeActionViewModel getViewModel() {
        return this.mViewModel;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                return onChangeViewModel((PrizeActionViewModel) object, fieldId);
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        String objIntroduction = null;
        String objOriginName = null;

        synchronized (this) {
            // Reading and clearing together under the lock keeps a change made during the pass for
            // the next one.
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0;
        }
        PrizeModel obj = this.mObj;

        // Example: setObj alone leaves 0x2. 0x2 & 0x6 is nonzero, so the strings are read and the
        // adapters run, while 0x2 & 0x4 is 0, so the listener is not set again.
        if ((dirtyFlags & 0x6) != 0) {

            // With a null model both strings stay null, and the adapters below still receive the
            // null obj.
            if (obj != null) {
                objIntroduction = obj.getIntroduction();
                objOriginName = obj.getOriginName();
            }
        }
        if ((dirtyFlags & 0x4) != 0) {
            // Setting the listener only on a full invalidation is enough, because the callback
            // reads mObj and mViewModel when the tap happens.
            this.mboundView0.setOnClickListener(this.mCallback25);
        }
        if ((dirtyFlags & 0x6) != 0) {
            PrizeBindingAdapters.bindDiscountLeftBackground(this.mboundView1, obj);
            PrizeBindingAdapters.bindDiscountBottomBackground(this.mboundView10, obj);
            PrizeBindingAdapters.bindDiscountRightText(this.mboundView11, obj);
            PrizeBindingAdapters.bindDiscountTitle(this.mboundView2, obj);
            PrizeBindingAdapters.bindDiscountUnit(this.mboundView3, obj);
            PrizeBindingAdapters.bindDiscountDescription(this.mboundView4, obj);
            TextViewBindingAdapter.setText(this.mboundView4, objOriginName);
            TextViewBindingAdapter.setText(this.mboundView5, objIntroduction);
            PrizeBindingAdapters.bindDiscountDate(this.mboundView6, obj);
            PrizeBindingAdapters.bindDiscountSpaceBackground(this.mboundView7, obj);
            PrizeBindingAdapters.bindDiscountTopBackground(this.mboundView8, obj);
            PrizeBindingAdapters.bindDiscountLineBackground(this.mboundView9, obj);
        }
    }

    @Override
    public final void _internalCallbackOnClick(int sourceId, View callbackArg_0) {
        PrizeModel obj = this.mObj;
        PrizeActionViewModel viewModel = this.mViewModel;
        boolean hasViewModel = viewModel != null;

        if (hasViewModel) {
            viewModel.onPrizeClick(obj);
        }
    }

    /**
     * Default-component overloads delegate to the ones taking a component; the parentless form
     * inflates detached and goes through bind.
     */
    public static PersonalDiscountItemLayoutBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    public static PersonalDiscountItemLayoutBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, DataBindingComponent bindingComponent) {
        return (PersonalDiscountItemLayoutBinding) DataBindingUtil.<PersonalDiscountItemLayoutBinding>inflate(inflater, R.layout.personal_discount_item_layout, root, attachToRoot, bindingComponent);
    }

    public static PersonalDiscountItemLayoutBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    public static PersonalDiscountItemLayoutBinding inflate(LayoutInflater inflater, DataBindingComponent bindingComponent) {
        return bind(inflater.inflate(R.layout.personal_discount_item_layout, null, false), bindingComponent);
    }

    public static PersonalDiscountItemLayoutBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    public static PersonalDiscountItemLayoutBinding bind(View view, DataBindingComponent bindingComponent) {
        // The root must carry this layout's tag from inflation; an untagged or foreign view
        // throws.
        if (!"layout/personal_discount_item_layout_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new PersonalDiscountItemLayoutBinding(bindingComponent, view);
    }
}
