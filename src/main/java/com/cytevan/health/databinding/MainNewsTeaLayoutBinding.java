/*
 * Binds one HotNewsModel to a five-view item layout: a title, a category line built from the whole
 * model, a slogan and a cover image, with the root exposed as linearBottom. Setters mark bits in
 * mDirtyFlags and request a rebind. executeBindings takes and clears those bits under the instance
 * lock, reads the model once, and writes all four bound views when a new model or a full
 * invalidate is pending. The inflate and bind methods create the binding, and the constructor
 * schedules the first full pass.
 */
package com.cytevan.health.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.cytevan.health.R;
import com.cytevan.health.base.widget.SelectableRoundedImageView;
import com.cytevan.health.data.HotNewsModel;
import com.cytevan.health.home.main.HotNewsItemViewModel;

public class MainNewsTeaLayoutBinding extends ViewDataBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = null;
    /**
     * All bits are set until the constructor's invalidateAll replaces them with 0x4. 0x1 marks a
     * view model change, 0x2 a new obj and 0x4 a full invalidate.
     */
    private long mDirtyFlags = -1;
    /**
     * The layout's root, public and captured at index 0. No value is bound to it.
     */
    @NonNull
    public final LinearLayout linearBottom;
    @NonNull
    private final TextView mboundView1;
    @NonNull
    private final TextView mboundView2;
    @NonNull
    private final TextView mboundView3;
    @NonNull
    private final SelectableRoundedImageView mboundView4;

    // variables
    private HotNewsModel mObj;
    /**
     * Stored for getViewModel only, since no binding pass reads it.
     */
    private HotNewsItemViewModel mViewModel;

    public MainNewsTeaLayoutBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 1);
        // Five tagged views, with the root at index 0 and the bound views at 1 to 4.
        final Object[] bindings = mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds);
        this.linearBottom = (LinearLayout) bindings[0];
        this.linearBottom.setTag(null);
        this.mboundView1 = (TextView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (TextView) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (TextView) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView4 = (SelectableRoundedImageView) bindings[4];
        this.mboundView4.setTag(null);
        setRootTag(root);
        // Queues the first pass, which fills all four bound views.
        invalidateAll();
    }
    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Replaces all pending bits with 0x4, which passes the 0x6 test, so every bound
                // view is rewritten.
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
        // Id 14 goes to setObj and 30 to setViewModel. Anything else returns false, and a value of
        // the wrong type fails its cast.
        if (14 == variableId) {
            setObj((HotNewsModel) variable);
        }
        else if (30 == variableId) {
            setViewModel((HotNewsItemViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setObj(@Nullable HotNewsModel Obj) {
        // The model is stored before its bit is set, so the requested pass reads the new value.
        this.mObj = Obj;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(14);
        super.requestRebind();
    }
    @Nullable
    public HotNewsModel getObj() {
        return mObj;
    }
    public void setViewModel(@Nullable HotNewsItemViewModel ViewModel) {
        // Only the reference is kept, and nothing is marked dirty or rebound.
        this.mViewModel = ViewModel;
    }
    @Nullable
    public HotNewsItemViewModel getViewModel() {
        return mViewModel;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeViewModel((HotNewsItemViewModel) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModel(HotNewsItemViewModel ViewModel, int fieldId) {
        // Field id 0 sets bit 0x1, which lies outside the 0x6 mask, so the pass it causes changes
        // no view.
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
            // Snapshotting and zeroing the bits together means a setter arriving later sets new
            // bits for a further pass, so its change is not lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.util.List<java.lang.String> ObjGetPicAddress = null;
        java.lang.String ObjGetTitle = null;
        java.lang.String ObjGetSlogan = null;
        com.cytevan.health.data.HotNewsModel Obj = mObj;

        // Runs for bit 0x2 from setObj or 0x4 from invalidateAll. For example, 0x2 & 0x6 = 0x2,
        // which is non-zero.
        if ((dirtyFlags & 0x6L) != 0) {



                // A null model leaves the title, slogan and picture list null, and they are still
                // passed on below.
                if (Obj != null) {
                    // read Obj.getPicAddress()
                    ObjGetPicAddress = Obj.getPicAddress();
                    // read Obj.getTitle()
                    ObjGetTitle = Obj.getTitle();
                    // read Obj.getSlogan()
                    ObjGetSlogan = Obj.getSlogan();
                }
        }
        if ((dirtyFlags & 0x6L) != 0) {

            android.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView1, ObjGetTitle);
            // The category adapter gets the whole model and the cover adapter the picture list, as
            // they are, null included.
            com.cytevan.health.home.main.MainBindingAdapters.bindTeaCategoryText(this.mboundView2, Obj);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView3, ObjGetSlogan);
            com.cytevan.health.home.main.MainBindingAdapters.bindPostCover(this.mboundView4, ObjGetPicAddress);
        }
    }
    public static MainNewsTeaLayoutBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    public static MainNewsTeaLayoutBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, DataBindingComponent bindingComponent) {
        // Inflates into the given parent according to attachToRoot, and DataBindingUtil returns
        // the binding for this layout id.
        return (MainNewsTeaLayoutBinding) DataBindingUtil.inflate(inflater, R.layout.main_news_tea_layout, root, attachToRoot, bindingComponent);
    }
    public static MainNewsTeaLayoutBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    public static MainNewsTeaLayoutBinding inflate(LayoutInflater inflater, DataBindingComponent bindingComponent) {
        // Inflates with no parent and then binds, so the tag check in bind applies.
        return bind(inflater.inflate(R.layout.main_news_tea_layout, null, false), bindingComponent);
    }
    public static MainNewsTeaLayoutBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    public static MainNewsTeaLayoutBinding bind(View view, DataBindingComponent bindingComponent) {
        // Rejects any root without this layout's tag, naming the tag that was found.
        if (!"layout/main_news_tea_layout_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new MainNewsTeaLayoutBinding(bindingComponent, view);
    }
}
