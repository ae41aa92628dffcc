/*
 * Binds one taste item row to a PreferenceItem and a TasteItemViewModel. The item's name and
 * attention flag set the label, the root background and the select icon, and a click on the root
 * forwards the item to the view model. Only the view model is observed, so obj changes reach the
 * views only through setObj or invalidateAll. executeBindings takes and clears mDirtyFlags under
 * the lock and updates the views only when obj or a full rebind is pending, attaching the click
 * listener once per full rebind.
 */
package com.cytevan.health.databinding;

import android.databinding.ViewDataBinding;
import android.databinding.generated.callback.OnClickListener;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import com.cytevan.health.R;
import com.cytevan.health.mine.interest.taste.TasteItemViewModel;
import com.cytevan.health.userlibrary.data.PreferenceItem;

public class TeaTasteItemLayoutBinding extends ViewDataBinding implements OnClickListener.Listener {
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds = null;
    public final TextView teaTasteName;
    public final ImageView teaTasteSelectIv;
    /**
     * Bits: 0x1 view model set or changed, 0x2 obj set, 0x4 full rebind; -1 lasts only until
     * invalidateAll in the constructor sets 0x4.
     */
    private long mDirtyFlags = -1L;
    private final FrameLayout mboundView0;
    
    private TasteItemViewModel mViewModel;
    private PreferenceItem mObj;
    /**
     * Built once in the constructor with source id 1; its clicks come back into
     * _internalCallbackOnClick.
     */
    private final View.OnClickListener mCallback4;
    
    public TeaTasteItemLayoutBinding(android.databinding.DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 1);
        // Three slots: the root at 0, the name at 1 and the select icon at 2, all found by tag,
        // which is why each tag is cleared.
        final Object[] bindings = mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds);
        this.mboundView0 = (android.widget.FrameLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.teaTasteName = (android.widget.TextView) bindings[1];
        this.teaTasteName.setTag(null);
        this.teaTasteSelectIv = (android.widget.ImageView) bindings[2];
        this.teaTasteSelectIv.setTag(null);
        setRootTag(root);
        // listeners
        mCallback4 = new OnClickListener(this, 1);
        invalidateAll();
    }
    
    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x4 falls inside both the view update mask 0x6 and the listener check.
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
        // obj
        if (14 == variableId) {
            setObj((PreferenceItem) variable);
        }
        // viewModel
        else if (30 == variableId) {
            setViewModel((TasteItemViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }
    
    public void setObj(PreferenceItem Obj) {
        // obj is not registered for changes, so edits inside the same PreferenceItem show only
        // after setObj is called again or invalidateAll runs.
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
    
    public void setViewModel(TasteItemViewModel ViewModel) {
        // Observed at slot 0 so a whole-object change reaches onChangeViewModel; null unregisters
        // the previous model.
        updateRegistration(0, ViewModel);
        this.mViewModel = ViewModel;
        synchronized(this) {
            // Bit 0x1 is outside mask 0x6, so a new view model changes no view; it is read only
            // when the root is clicked.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(30);
        super.requestRebind();
    }
    
    public TasteItemViewModel getViewModel() {
        return mViewModel;
    }
    
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeViewModel((TasteItemViewModel) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModel(TasteItemViewModel ViewModel, int fieldId) {
        // Marks 0x1 and returns true, which requests a rebind that updates no view since 0x1 is
        // not in 0x6.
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
            // The mask is copied and cleared in one locked step so changes during this pass are
            // kept for the next one.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String objName = null;
        android.graphics.drawable.Drawable objAttentionBackground = null;
        com.cytevan.health.userlibrary.data.PreferenceItem obj = mObj;
        int objAttentionVisibility = 0;
        boolean objAttention = false;
            
        // 0x6 means obj replaced or full rebind.
        if ((dirtyFlags & 0x6L) != 0) {
            
            // With obj null the name stays null and attention false, so the root gets the second
            // drawable and the select icon is GONE.
            if (obj != null) {
                // read obj.name
                objName = obj.getName();
                // read obj.attention
                objAttention = obj.isAttention();
            }
            if((dirtyFlags & 0x6L) != 0) {
                if(objAttention) {
                        dirtyFlags |= 0x10L;
                        dirtyFlags |= 0x40L;
                }
                else {
                        dirtyFlags |= 0x8L;
                        dirtyFlags |= 0x20L;
                }
            }
            // read obj.attention ? @drawable/drawable_rectangle_solid_f0f3f6_stroke_color_primary_corner_2 : @drawable/drawable_rectangle_solid_f0f3f6_corner_2
            objAttentionBackground = ((objAttention) ? (getDrawableFromResource(mboundView0, R.drawable.drawable_rectangle_solid_f0f3f6_stroke_color_primary_corner_2)) : (getDrawableFromResource(mboundView0, R.drawable.drawable_rectangle_solid_f0f3f6_corner_2)));
            // read obj.attention ? View.VISIBLE : View.GONE
            objAttentionVisibility = ((objAttention) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
        }
        if ((dirtyFlags & 0x6L) != 0) {
            // All three views are written from the same obj read at the start of the pass;
            // attention true gives the first drawable and a VISIBLE select icon.
            android.databinding.adapters.ViewBindingAdapter.setBackground(this.mboundView0, objAttentionBackground);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.teaTasteName, objName);
            this.teaTasteSelectIv.setVisibility(objAttentionVisibility);
        }
        if ((dirtyFlags & 0x4L) != 0) {
            // Set only on a full rebind; the same listener object reads current values on each
            // click, so it never needs re-attaching.
            this.mboundView0.setOnClickListener(mCallback4);
        }
    }
    // Listener Stub Implementations
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // obj and viewModel are read when the click happens, not when the row was bound, so the
        // latest values set are used; with no view model the click does nothing.
        com.cytevan.health.userlibrary.data.PreferenceItem obj = mObj;
        // viewModel != null
        boolean viewModelJavaLangObjectNull = false;
        com.cytevan.health.mine.interest.taste.TasteItemViewModel viewModel = mViewModel;
        viewModelJavaLangObjectNull = (viewModel) != (null);
        if (viewModelJavaLangObjectNull) {
            
            
            viewModel.forwardToNavigator(obj);
        }
    }
    public static TeaTasteItemLayoutBinding inflate(android.view.LayoutInflater inflater, android.view.ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    public static TeaTasteItemLayoutBinding inflate(android.view.LayoutInflater inflater, android.view.ViewGroup root, boolean attachToRoot, android.databinding.DataBindingComponent bindingComponent) {
        // Attaches to root only when attachToRoot is true.
        return android.databinding.DataBindingUtil.<TeaTasteItemLayoutBinding>inflate(inflater, com.cytevan.health.R.layout.tea_taste_item_layout, root, attachToRoot, bindingComponent);
    }
    public static TeaTasteItemLayoutBinding inflate(android.view.LayoutInflater inflater) {
        return inflate(inflater, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    public static TeaTasteItemLayoutBinding inflate(android.view.LayoutInflater inflater, android.databinding.DataBindingComponent bindingComponent) {
        return bind(inflater.inflate(com.cytevan.health.R.layout.tea_taste_item_layout, null, false), bindingComponent);
    }
    public static TeaTasteItemLayoutBinding bind(android.view.View view) {
        return bind(view, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    public static TeaTasteItemLayoutBinding bind(android.view.View view, android.databinding.DataBindingComponent bindingComponent) {
        // Any root tag other than the expected one, or none, raises a RuntimeException.
        if (!"layout/tea_taste_item_layout_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new TeaTasteItemLayoutBinding(bindingComponent, view);
    }
}
