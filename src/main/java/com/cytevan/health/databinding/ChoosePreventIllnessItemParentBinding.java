/*
 * Binds one parent row of the prevent-illness list to a DiseaseClass: the title shows its name,
 * and the arrow image turns 90 degrees when the item is selected and 0 otherwise. setObj marks bit
 * 0x2 and requests a rebind; executeBindings then reads the item once and updates both views. The
 * item is not observed, so a change made to it in place shows only after setObj or invalidateAll
 * runs again. The PreventIllnessItemViewModel given to setViewModel is stored but never read while
 * binding.
 */
package com.cytevan.health.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.cytevan.health.R;
import com.google.android.flexbox.FlexboxLayout;

public class ChoosePreventIllnessItemParentBinding extends ViewDataBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Views with ids but no expressions take indexes 3 to 5, after the bound views at 0 to 2.
        sViewsWithIds.put(R.id.choose_prevent_illness_parent_item_layout, 3);
        sViewsWithIds.put(R.id.prevent_illness_flex_layout, 4);
        sViewsWithIds.put(R.id.choose_prevent_illness_parent_item_divider, 5);
    }
    // views
    public final ImageView choosePreventIllnessParentItemArrowIv;
    public final View choosePreventIllnessParentItemDivider;
    public final LinearLayout choosePreventIllnessParentItemLayout;
    private final LinearLayout mboundView0;
    public final FlexboxLayout preventIllnessFlexLayout;
    public final TextView titleText;
    // variables
    private com.cytevan.health.userlibrary.data.DiseaseClassResponse.DiseaseClass mObj;
    private com.cytevan.health.mine.interest.prevent.PreventIllnessItemViewModel mViewModel;

    /**
     * Bits: 0x1 view model property change, 0x2 item set, 0x4 full refresh; it starts at -1 until
     * the constructor's invalidateAll narrows it.
     */
    private long mDirtyFlags = -1L;

    public ChoosePreventIllnessItemParentBinding(DataBindingComponent bindingComponent, View root) {
        // One observer slot, number 0, which onFieldChange sends to onChangeViewModel.
        super(bindingComponent, root, 1);
        // Six entries: 0 root, 1 title, 2 arrow, then 3 to 5 for the id-only views from
        // sViewsWithIds.
        final Object[] bindings = mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds);
        this.choosePreventIllnessParentItemArrowIv = (ImageView) bindings[2];
        this.choosePreventIllnessParentItemArrowIv.setTag(null);
        this.choosePreventIllnessParentItemDivider = (View) bindings[5];
        this.choosePreventIllnessParentItemLayout = (LinearLayout) bindings[3];
        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.preventIllnessFlexLayout = (FlexboxLayout) bindings[4];
        this.titleText = (TextView) bindings[1];
        this.titleText.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x4 lies in mask 0x6, so a full refresh redraws both the title and the arrow.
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
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        // Id 14 goes to setObj and 30 to setViewModel; other ids return false, and a wrong type
        // throws ClassCastException.
        if (14 == variableId) {
            setObj((com.cytevan.health.userlibrary.data.DiseaseClassResponse.DiseaseClass) variable);
        }
        else if (30 == variableId) {
            setViewModel((com.cytevan.health.mine.interest.prevent.PreventIllnessItemViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setObj(com.cytevan.health.userlibrary.data.DiseaseClassResponse.DiseaseClass Obj) {
        this.mObj = Obj;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(14);
        // Requests a pass so the new item's name and selection reach the views.
        super.requestRebind();
    }
    public com.cytevan.health.userlibrary.data.DiseaseClassResponse.DiseaseClass getObj() {
        return mObj;
    }

    public void setViewModel(com.cytevan.health.mine.interest.prevent.PreventIllnessItemViewModel ViewModel) {
        // Only stores the reference: no bit is set and no rebind is requested, so the views stay
        // as they are.
        this.mViewModel = ViewModel;
    }
    public com.cytevan.health.mine.interest.prevent.PreventIllnessItemViewModel getViewModel() {
        return mViewModel;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeViewModel((com.cytevan.health.mine.interest.prevent.PreventIllnessItemViewModel) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModel(com.cytevan.health.mine.interest.prevent.PreventIllnessItemViewModel ViewModel, int fieldId) {
        // Sets 0x1, which is outside mask 0x6, so this event never changes either view.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Flags are read and cleared under the lock, so changes made during the pass are kept
            // for the next one.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
            com.cytevan.health.userlibrary.data.DiseaseClassResponse.DiseaseClass obj = mObj;
            boolean objIsSelected = false;
            java.lang.String objName = null;
            int objIsSelectedImageViewAndroidRotation90ImageViewAndroidRotationImageViewRotationObjSelected0 = 0;

        // 0x6 covers a new item (0x2) and a full refresh (0x4).
        if ((dirtyFlags & 0x6L) != 0) {


            // A null item leaves the name null and selected false, giving null title text and an
            // arrow at 0 degrees.
            if (obj != null) {
                // read obj.selected
                objIsSelected = obj.isSelected();
                // read obj.name
                objName = obj.getName();
            }
            if ((dirtyFlags & 0x6L) != 0) {
                if(objIsSelected) {
                        dirtyFlags |= 0x10L;
                }
                else {
                        dirtyFlags |= 0x8L;
                }
            }


                // read obj.selected ? 90 : 0
                objIsSelectedImageViewAndroidRotation90ImageViewAndroidRotationImageViewRotationObjSelected0 = ((objIsSelected) ? (90) : (0));
        }
        if ((dirtyFlags & 0x6L) != 0) {

            // setRotation exists from API 11, so devices below that keep the arrow unturned; for
            // example, a selected item turns to 90.0f.
            if(getBuildSdkInt() >= 11) {
                this.choosePreventIllnessParentItemArrowIv.setRotation((float) objIsSelectedImageViewAndroidRotation90ImageViewAndroidRotationImageViewRotationObjSelected0);
            }
            // Applies the name through the data binding TextView adapter.
            android.databinding.adapters.TextViewBindingAdapter.setText(this.titleText, objName);
        }
    }
    public static ChoosePreventIllnessItemParentBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    public static ChoosePreventIllnessItemParentBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, DataBindingComponent bindingComponent) {
        // DataBindingUtil inflates into root and attaches only when attachToRoot is true.
        return (ChoosePreventIllnessItemParentBinding)DataBindingUtil.<ViewDataBinding>inflate(inflater, com.cytevan.health.R.layout.choose_prevent_illness_item_parent, root, attachToRoot, bindingComponent);
    }
    public static ChoosePreventIllnessItemParentBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    public static ChoosePreventIllnessItemParentBinding inflate(LayoutInflater inflater, DataBindingComponent bindingComponent) {
        // Inflates with no parent and without attaching, then checks the tag through bind.
        return bind(inflater.inflate(com.cytevan.health.R.layout.choose_prevent_illness_item_parent, null, false), bindingComponent);
    }
    public static ChoosePreventIllnessItemParentBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    public static ChoosePreventIllnessItemParentBinding bind(View view, DataBindingComponent bindingComponent) {
        // Any root without this layout's tag, including an untagged one, throws RuntimeException.
        if (!"layout/choose_prevent_illness_item_parent_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ChoosePreventIllnessItemParentBinding(bindingComponent, view);
    }
}
