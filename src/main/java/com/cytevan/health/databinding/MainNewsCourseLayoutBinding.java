/*
 * Fills a course row from a HotNewsModel: the title through bindTitleText, a cover image from the
 * picture address list, and the slogan text. setObj sets dirty bit 0x2 and requests a rebind, and
 * executeBindings reapplies all three view values whenever that bit or the full-refresh bit 0x4 is
 * set. setViewModel only stores the item view model, which does not affect what the views show.
 */
package com.cytevan.health.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.cytevan.health.R;
import com.cytevan.health.base.widget.SelectableRoundedImageView;
import com.cytevan.health.data.HotNewsModel;
import com.cytevan.health.home.main.HotNewsItemViewModel;

public class MainNewsCourseLayoutBinding extends ViewDataBinding  {

    @Nullable
    private static final IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = null;
    // views
    @NonNull
    private final LinearLayout mboundView0;
    @NonNull
    private final TextView mboundView1;
    @NonNull
    private final SelectableRoundedImageView mboundView2;
    @NonNull
    private final TextView mboundView3;
    // variables
    @Nullable
    private HotNewsItemViewModel mViewModel;
    @Nullable
    private HotNewsModel mObj;

    public MainNewsCourseLayoutBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Reserves one observer slot, slot 0, which onFieldChange maps to the view model.
        super(bindingComponent, root, 1);
        // Sizes the bindings array for four views, all mapped through their binding tags.
        final Object[] bindings = mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds);
        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (TextView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (SelectableRoundedImageView) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (TextView) bindings[3];
        this.mboundView3.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x4 lies inside the single group mask, 0x6, so invalidation reapplies the title,
                // cover and slogan.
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
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only variable ids 14 and 30 are recognised; any other id returns false.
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
        this.mObj = Obj;
        synchronized(this) {
            // Bit 0x2 is in the 0x6 mask, so a new obj rebinds all three views.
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
        // Sets no dirty bit and requests no rebind, and executeBindings does not read this value.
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
        // Only id 0 sets bit 0x1; any other id returns false.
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
            // Taking and clearing the flags under the lock lets a change made during this pass
            // schedule another pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.cytevan.health.data.HotNewsModel obj = mObj;
        java.util.List<java.lang.String> objPicAddress = null;
        java.lang.String objSlogan = null;

        if ((dirtyFlags & 0x6L) != 0) {
            // With a null obj, the picture list and slogan stay null, so the cover adapter and
            // slogan view receive nulls.
            if(obj != null) {
                // read obj.picAddress
                objPicAddress = obj.getPicAddress();
                // read obj.slogan
                objSlogan = obj.getSlogan();
            }
        }
        // batch finished
        if ((dirtyFlags & 0x6L) != 0) {

            // The whole obj, possibly null, goes to bindTitleText, while the cover gets only the
            // picture address list.
            com.cytevan.health.home.main.MainBindingAdapters.bindTitleText(this.mboundView1, obj);
            com.cytevan.health.home.main.MainBindingAdapters.bindVideoCover(this.mboundView2, objPicAddress);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView3, objSlogan);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel
        flag 1 (0x2L): obj
        flag 2 (0x4L): null
    flag mapping end*/
    @NonNull
    public static MainNewsCourseLayoutBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static MainNewsCourseLayoutBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        return (MainNewsCourseLayoutBinding)DataBindingUtil.<MainNewsCourseLayoutBinding>inflate(inflater, R.layout.main_news_course_layout, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static MainNewsCourseLayoutBinding inflate(@NonNull android.view.LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static MainNewsCourseLayoutBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        return bind(inflater.inflate(R.layout.main_news_course_layout, null, false), bindingComponent);
    }
    @NonNull
    public static MainNewsCourseLayoutBinding bind(@NonNull android.view.View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static MainNewsCourseLayoutBinding bind(@NonNull android.view.View view, @Nullable DataBindingComponent bindingComponent) {
        // Throws unless the view carries this layout's tag, so a view from another layout cannot
        // be bound here.
        if (!"layout/main_news_course_layout_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new MainNewsCourseLayoutBinding(bindingComponent, view);
    }
}
