/*
 * Binds one tea row: a TeaItemModel supplies the name and the selected state, and a
 * TeaItemViewModel receives clicks on the row. Setters record which input changed in mDirtyFlags
 * and request a rebind. executeBindings then applies the name, the background and the check-mark
 * visibility from the item, and attaches the click listener only on a full refresh. A click on the
 * root reaches _internalCallbackOnClick, which forwards the current item to the view model.
 */
package com.cytevan.health.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.databinding.adapters.TextViewBindingAdapter;
import android.databinding.adapters.ViewBindingAdapter;
import android.databinding.generated.callback.OnClickListener;
import android.graphics.drawable.Drawable;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import com.cytevan.health.R;
import com.cytevan.health.mine.interest.tea.TeaItemViewModel;
import com.cytevan.health.tealibrary.data.TeaItemModel;

public class InterestTeaItemLayoutBinding extends ViewDataBinding implements OnClickListener.Listener {
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds = null;
    public final TextView interestTeaName;
    public final ImageView teaTasteSelectIv;
    private TeaItemModel mObj;
    private TeaItemViewModel mViewModel;
    private final FrameLayout mboundView0;
    private final android.view.View.OnClickListener onClickCallback;
    /**
     * Pending-change bits: 0x1 the view model, 0x2 the item, 0x4 a full refresh. The starting -1
     * is replaced by invalidateAll in the constructor.
     */
    private long mDirtyFlags = -1;

    public InterestTeaItemLayoutBinding(DataBindingComponent bindingComponent, View root) {
        // Only one observable slot exists, slot 0, for the view model. The item is not observed,
        // so changes inside a TeaItemModel show only after setObj or invalidateAll.
        super(bindingComponent, root, 1);
        final Object[] bindings = ViewDataBinding.mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds);
        this.interestTeaName = (TextView) bindings[1];
        this.interestTeaName.setTag(null);
        this.mboundView0 = (FrameLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.teaTasteSelectIv = (ImageView) bindings[2];
        this.teaTasteSelectIv.setTag(null);
        setRootTag(root);
        // listeners
        onClickCallback = new OnClickListener(this, 1);
        // Runs after onClickCallback is built, so the first pass (bit 0x4) can attach the
        // listener.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 0x4 lies in the 0x6 mask and is the only bit that installs the click listener.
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
            return false;
        }
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        // Id 14 routes to setObj and id 30 to setViewModel. Other ids return false.
        if (14 == variableId) {
            setObj((TeaItemModel) variable);
        } else if (30 == variableId) {
            setViewModel((TeaItemViewModel) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    public void setObj(TeaItemModel Obj) {
        // Stores the item without registering a listener. Bit 0x2 reruns the name, background and
        // icon branch.
        this.mObj = Obj;
        synchronized (this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(14);
        super.requestRebind();
    }

    public TeaItemModel getObj() {
        return mObj;
    }

    public void setViewModel(TeaItemViewModel ViewModel) {
        // Slot-0 registration follows the new model. Its bit 0x1 lies in no executeBindings mask,
        // so a view-model change alone rewrites no view; only the click handler reads it, at click
        // time.
        updateRegistration(0, ViewModel);
        this.mViewModel = ViewModel;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(30);
        super.requestRebind();
    }

    public TeaItemViewModel getViewModel() {
        return mViewModel;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                return onChangeViewModel((TeaItemViewModel) object, fieldId);
        }
        return false;
    }

    private boolean onChangeViewModel(TeaItemViewModel ViewModel, int fieldId) {
        // A change reported with field id 0 sets 0x1. That requests a rebind, but no view depends
        // on that bit.
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            // The bits are taken and cleared under the lock, so changes made during the pass
            // schedule a new one.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String viewModelObjName = null;
        int teaTasteSelectIvViewM8 = 0;
        TeaItemModel obj = mObj;
        Drawable color = null;
        boolean viewModelObjSelected = false;
        if ((dirtyFlags & 0x6L) != 0) {


            // With a null item the name stays null and selected stays false. The result is the
            // plain background and a GONE check icon.
            if (obj != null) {
                // read obj.name
                viewModelObjName = obj.getName();
                // read obj.selected
                viewModelObjSelected = obj.isSelected();
            }
            if ((dirtyFlags & 0x6L) != 0) {
                if (viewModelObjSelected) {
                    dirtyFlags |= 0x10L;
                    dirtyFlags |= 0x40L;
                } else {
                    dirtyFlags |= 0x8L;
                    dirtyFlags |= 0x20L;
                }
            }

            // selected items get the bordered background
            color = viewModelObjSelected ? getDrawableFromResource(mboundView0, R.drawable.drawable_rectangle_solid_f0f3f6_stroke_color_primary_corner_2) : getDrawableFromResource(mboundView0, R.drawable.drawable_rectangle_solid_f0f3f6_corner_2);
            // read obj.selected ? View.VISIBLE : View.GONE
            teaTasteSelectIvViewM8 = ((viewModelObjSelected) ? (View.VISIBLE) : (View.GONE));
        }
        // Only a full refresh (0x4) sets the listener. Setter-driven passes leave the existing
        // listener in place.
        if ((dirtyFlags & 0x4L) != 0) {

            this.mboundView0.setOnClickListener(onClickCallback);
        }
        if ((dirtyFlags & 0x6L) != 0) {

            // Both drawables are read from resources on every item change, and the name may be
            // null.
            TextViewBindingAdapter.setText(this.interestTeaName, viewModelObjName);
            ViewBindingAdapter.setBackground(this.mboundView0, color);
            this.teaTasteSelectIv.setVisibility(teaTasteSelectIvViewM8);
        }
    }

    @Override
    public final void _internalCallbackOnClick(int sourceId, android.view.View callbackArg_0) {
        // localize variables for thread safety
        TeaItemViewModel viewModel = mViewModel;
        // mObj is read at click time and may be null if no item was set. It is forwarded
        // unchanged.
        TeaItemModel obj = mObj;
        boolean viewModelJavaLangObjectNull = false;

        // Clicks are ignored while no view model is set.
        viewModelJavaLangObjectNull = (viewModel) != (null);
        if (viewModelJavaLangObjectNull) {

            viewModel.forwardToNavigator(obj);
        }
    }

    public static InterestTeaItemLayoutBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    public static InterestTeaItemLayoutBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, DataBindingComponent bindingComponent) {
        return (InterestTeaItemLayoutBinding) DataBindingUtil.<InterestTeaItemLayoutBinding>inflate(inflater, R.layout.interest_tea_item_layout, root, attachToRoot, bindingComponent);
    }

    public static InterestTeaItemLayoutBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    public static InterestTeaItemLayoutBinding inflate(LayoutInflater inflater, DataBindingComponent bindingComponent) {
        return bind(inflater.inflate(R.layout.interest_tea_item_layout, null, false), bindingComponent);
    }

    public static InterestTeaItemLayoutBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    public static InterestTeaItemLayoutBinding bind(View view, DataBindingComponent bindingComponent) {
        // Refuses any root whose tag is not this item layout's tag.
        if (!"layout/interest_tea_item_layout_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new InterestTeaItemLayoutBinding(bindingComponent, view);
    }
}
