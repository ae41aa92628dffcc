/*
 * Holds a LinearLayout root and a RecyclerView, plus navigator and presenter variables that no
 * binding expression reads. Setters and invalidateAll only raise bits in mDirtyFlags and request a
 * rebind. executeBindings then clears those bits without touching any view, so filling the
 * RecyclerView is left to the holder of this binding. bind checks the root's layout tag before
 * constructing.
 */
package com.cytevan.health.tealibrary.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.RecyclerView;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import com.cytevan.health.tealibrary.R;
import com.cytevan.health.tealibrary.detail.recommend.RecommendViewModel;
import com.cytevan.health.tealibrary.detail.recommend.TeaDetailRecommendFragment;

/**
 * Binding for the tea_detail_recommend_fragment layout: the expandable list of recommend reasons.
 */
public class FragmentTeaDetailRecommendBinding extends ViewDataBinding {
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // The RecyclerView has no binding expression, so it is found by id and placed at index 1.
        // The root takes index 0 from its binding tag.
        sViewsWithIds.put(R.id.recycler_view, 1);
    }
    // views
    @NonNull
    private final LinearLayout rootLayout;
    @NonNull
    public final RecyclerView recyclerView;
    // variables
    @Nullable
    private TeaDetailRecommendFragment navigator;
    @Nullable
    private RecommendViewModel presenter;
    // bit set of the bindings that still have to be evaluated
    private long mDirtyFlags = -1L;

    /**
     * Passing 0 to super means no observable slots. Then invalidateAll replaces the initial -1
     * with 0x4.
     */
    public FragmentTeaDetailRecommendBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        final Object[] bindings = mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds);
        this.rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.recyclerView = (RecyclerView) bindings[1];
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // Assigning 0x4 rather than OR-ing it drops any pending 0x1 or 0x2 bit.
            mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // True from construction until the first executeBindings pass, and again after any
            // setter call.
            return mDirtyFlags != 0;
        }
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        switch (variableId) {
            // Id 29 routes to setNavigator and 30 to setPresenter. A value of the wrong type
            // throws ClassCastException at the cast, and other ids return false.
            case 29:
                setNavigator((TeaDetailRecommendFragment) variable);
                return true;
            case 30:
                setPresenter((RecommendViewModel) variable);
                return true;
        }
        return false;
    }

    public void setNavigator(@Nullable TeaDetailRecommendFragment Navigator) {
        this.navigator = Navigator;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(29);
        super.requestRebind();
    }

    public void setPresenter(@Nullable RecommendViewModel Presenter) {
        this.presenter = Presenter;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(30);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Nothing in this layout is observed.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // The snapshot is taken and cleared under the lock but not used further, so a pass
            // only ends the pending state.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }

    @NonNull
    public static FragmentTeaDetailRecommendBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static FragmentTeaDetailRecommendBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // The tag must equal this exact string. Any other tag, null included, throws with the
        // actual tag in the message.
        if (!"layout/tea_detail_recommend_fragment_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new FragmentTeaDetailRecommendBinding(bindingComponent, view);
    }
}
