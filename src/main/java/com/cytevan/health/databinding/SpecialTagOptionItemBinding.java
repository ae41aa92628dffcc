/*
 * Binds one option row to a PreferenceItem and a SpecialTagOptionViewModel. setObj sets dirty bit
 * 0x2, setViewModel sets 0x1, and invalidateAll sets 0x4. executeBindings reads the item's name
 * and isAttention to set the row's text, text color and background, and passes isAttention to
 * SpecialTagBindings.bindSelectedImage for the image. A click on the row root passes the current
 * item to the view model's dispatchOptionSelected.
 */
package com.cytevan.health.databinding;

import com.cytevan.health.R;
import com.cytevan.health.personalization.SpecialTagOptionViewModel;
import com.cytevan.health.userlibrary.data.PreferenceItem;

public class SpecialTagOptionItemBinding extends android.databinding.ViewDataBinding implements android.databinding.generated.callback.OnClickListener.Listener {

    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // No included layouts and no id-only views; all three views carry expressions.
        sIncludes = null;
        sViewsWithIds = null;
    }

    public final android.widget.ImageView isSelectImage;

    private long mDirtyFlags = -1;

    private final android.widget.LinearLayout mboundView0;
    private final android.widget.TextView mboundView1;
    // variables
                private PreferenceItem mObj;
                private SpecialTagOptionViewModel mViewModel;

    private final android.view.View.OnClickListener mCallback115;

    public SpecialTagOptionItemBinding(android.databinding.DataBindingComponent bindingComponent, android.view.View root) {
        // One observable slot, used for the view model.
        super(bindingComponent, root, 1);
        final Object[] bindings = mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds);
        this.isSelectImage = (android.widget.ImageView) bindings[2];
        this.isSelectImage.setTag(null);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.TextView) bindings[1];
        this.mboundView1.setTag(null);
        setRootTag(root);
        // listeners
        mCallback115 = new android.databinding.generated.callback.OnClickListener(this, 1);
        // Schedules the first bind with the full-rebind bit, so both blocks of executeBindings
        // run.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x4 is in both masks tested in executeBindings (0x6 and 0x4), so the item views
                // and the click listener are all set.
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
        // 14 is the item and 30 is the view model. Any other id returns false, and a value of the
        // wrong type throws ClassCastException.
        if (14 == variableId) {
            setObj((PreferenceItem) variable);
        }
        else if (30 == variableId) {
            setViewModel((SpecialTagOptionViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setObj(PreferenceItem Obj) {
        // The item is not registered as an observable. Changes made inside it later are only shown
        // after another setObj or invalidateAll.
        this.mObj = Obj;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(14);
        super.requestRebind();
    }
    public PreferenceItem getObj() {
        return mObj;
    }

    public void setViewModel(SpecialTagOptionViewModel ViewModel) {
        // Slot 0 moves the observer to the new view model; passing null only drops the old
        // registration.
        updateRegistration(0, ViewModel);
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(30);
        super.requestRebind();
    }
    public SpecialTagOptionViewModel getViewModel() {
        return mViewModel;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeViewModel((com.cytevan.health.personalization.SpecialTagOptionViewModel) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModel(com.cytevan.health.personalization.SpecialTagOptionViewModel ViewModel, int fieldId) {
        // Sets 0x1, which lies outside both masks in executeBindings. A view model change alone
        // updates no view; clicks read mViewModel when they happen.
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
        // Copy and clear under the lock, so changes that arrive during the pass set fresh bits for
        // the next one.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        boolean objIsAttention = false;
        android.graphics.drawable.Drawable objIsAttentionMboundView0AndroidDrawableDrawableRectangleSolidStrokeCorner2ColorPrimaryTrans10MboundView0AndroidDrawableDrawableRectangleColorE5e5e5WithColorPrimarySelector = null;
        com.cytevan.health.personalization.SpecialTagOptionViewModel viewModel = mViewModel;
        int objIsAttentionColorColorPrimaryColorColor999999 = 0;
        com.cytevan.health.userlibrary.data.PreferenceItem obj = mObj;
        java.lang.String objName = null;

        // 0x6 means the item changed (0x2) or a full rebind (0x4). A null item leaves isAttention
        // false and the name null.
        if ((dirtyFlags & 0x6L) != 0) {



                if (obj != null) {
                    // read obj.isAttention
                    objIsAttention = obj.isAttention();
                    // read obj.name
                    objName = obj.getName();
                }
            // Example: isAttention true gives colorPrimary text and the primary_trans_10
            // background. False gives color_999999 text and the e5e5e5 selector background.
            if((dirtyFlags & 0x6L) != 0) {
                if(objIsAttention) {
                        // These branch bits exist only on the local copy and never reach
                        // mDirtyFlags.
                        dirtyFlags |= 0x10L;
                        dirtyFlags |= 0x40L;
                }
                else {
                        dirtyFlags |= 0x8L;
                        dirtyFlags |= 0x20L;
                }
            }



                // read obj.isAttention ? @color/colorPrimary : @color/color_999999
                objIsAttentionColorColorPrimaryColorColor999999 = objIsAttention ? getColorFromResource(mboundView1, R.color.colorPrimary) : getColorFromResource(mboundView1, R.color.color_999999);
                // read obj.isAttention ? @drawable/drawable_rectangle_solid_stroke_corner_2_color_primary_trans_10 : @drawable/drawable_rectangle_color_e5e5e5_with_color_primary_selector
                objIsAttentionMboundView0AndroidDrawableDrawableRectangleSolidStrokeCorner2ColorPrimaryTrans10MboundView0AndroidDrawableDrawableRectangleColorE5e5e5WithColorPrimarySelector = objIsAttention ? getDrawableFromResource(mboundView0, R.drawable.drawable_rectangle_solid_stroke_corner_2_color_primary_trans_10) : getDrawableFromResource(mboundView0, R.drawable.drawable_rectangle_color_e5e5e5_with_color_primary_selector);
        }
        // batch finished
        if ((dirtyFlags & 0x6L) != 0) {

            // The text, color, background and selection image are all set from the same
            // isAttention value read in this pass.
            com.cytevan.health.personalization.SpecialTagBindings.bindSelectedImage(this.isSelectImage, objIsAttention);
            android.databinding.adapters.ViewBindingAdapter.setBackground(this.mboundView0, objIsAttentionMboundView0AndroidDrawableDrawableRectangleSolidStrokeCorner2ColorPrimaryTrans10MboundView0AndroidDrawableDrawableRectangleColorE5e5e5WithColorPrimarySelector);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView1, objName);
            this.mboundView1.setTextColor(objIsAttentionColorColorPrimaryColorColor999999);
        }
        if ((dirtyFlags & 0x4L) != 0) {

            // Attached once, on a full rebind. The callback reads the current item and view model
            // at click time.
            this.mboundView0.setOnClickListener(mCallback115);
        }
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        // obj
        com.cytevan.health.userlibrary.data.PreferenceItem obj = mObj;
        // viewModel
        com.cytevan.health.personalization.SpecialTagOptionViewModel viewModel = mViewModel;
        // viewModel != null
        boolean viewModelJavaLangObjectNull = false;



        // Item and view model are read into locals first. The item is passed as it is, even when
        // null. A null view model makes the click do nothing.
        viewModelJavaLangObjectNull = (viewModel) != (null);
        if (viewModelJavaLangObjectNull) {



            viewModel.dispatchOptionSelected(obj);
        }
    }

    public static SpecialTagOptionItemBinding inflate(android.view.LayoutInflater inflater, android.view.ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    public static SpecialTagOptionItemBinding inflate(android.view.LayoutInflater inflater, android.view.ViewGroup root, boolean attachToRoot, android.databinding.DataBindingComponent bindingComponent) {
        return (SpecialTagOptionItemBinding)android.databinding.DataBindingUtil.<SpecialTagOptionItemBinding>inflate(inflater, com.cytevan.health.R.layout.special_tag_option_item, root, attachToRoot, bindingComponent);
    }
    public static SpecialTagOptionItemBinding inflate(android.view.LayoutInflater inflater) {
        return inflate(inflater, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    public static SpecialTagOptionItemBinding inflate(android.view.LayoutInflater inflater, android.databinding.DataBindingComponent bindingComponent) {
        // Inflates with no parent and without attaching, then binds the new root.
        return bind(inflater.inflate(com.cytevan.health.R.layout.special_tag_option_item, null, false), bindingComponent);
    }
    public static SpecialTagOptionItemBinding bind(android.view.View view) {
        return bind(view, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    public static SpecialTagOptionItemBinding bind(android.view.View view, android.databinding.DataBindingComponent bindingComponent) {
        // The root's tag must equal the row layout's marker string. Any other tag, or none, throws
        // RuntimeException.
        if (!"layout/special_tag_option_item_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new SpecialTagOptionItemBinding(bindingComponent, view);
    }
}
