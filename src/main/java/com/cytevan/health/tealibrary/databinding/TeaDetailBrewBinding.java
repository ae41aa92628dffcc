/*
 * Holds the views of the brewing section of the tea detail page: a popup anchor, a line and three
 * RecyclerViews, all found by id. The fragment and its listener are stored as binding variables;
 * each setter marks a dirty bit and requests a rebind. executeBindings only takes and clears the
 * bits, so neither variable changes a view. The static bind methods wrap an already inflated view
 * after checking its root tag.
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
import com.cytevan.health.tealibrary.detail.brewing.TeaDetailBrewFragment;
import com.cytevan.health.tealibrary.detail.brewing.TeaDetailBrewListener;

/**
 * Binding for the tea_detail_brew_fragment layout: the brewing steps, process and tip lists.
 */
public class TeaDetailBrewBinding extends ViewDataBinding {
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Ids map to slots 1 to 5 in the order the constructor reads them; slot 0 is the root.
        sViewsWithIds.put(R.id.popup_anchor, 1);
        sViewsWithIds.put(R.id.steps_line, 2);
        sViewsWithIds.put(R.id.steps_list, 3);
        sViewsWithIds.put(R.id.process_list, 4);
        sViewsWithIds.put(R.id.tip_list, 5);
    }
    // views
    @NonNull
    private final LinearLayout rootLayout;
    @NonNull
    public final View popupAnchor;
    @NonNull
    public final View stepsLine;
    @NonNull
    public final RecyclerView stepsList;
    @NonNull
    public final RecyclerView processList;
    @NonNull
    public final RecyclerView tipList;
    // variables
    @Nullable
    private TeaDetailBrewFragment view;
    @Nullable
    private TeaDetailBrewListener presenter;
    // bit set of the bindings that still have to be evaluated
    private long mDirtyFlags = -1L;

    public TeaDetailBrewBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // No observable slots, so neither variable is registered for change callbacks.
        super(bindingComponent, root, 0);
        // Six slots: the root plus the five ids above.
        final Object[] bindings = mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds);
        this.rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.popupAnchor = (View) bindings[1];
        this.stepsLine = (View) bindings[2];
        this.stepsList = (RecyclerView) bindings[3];
        this.processList = (RecyclerView) bindings[4];
        this.tipList = (RecyclerView) bindings[5];
        setRootTag(root);
        // Replaces the all-ones starting flags with the full-rebind bit 0x4 and requests the first
        // pass.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            return mDirtyFlags != 0;
        }
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        switch (variableId) {
            // 29 sets the fragment and 30 the listener; other ids return false. A value of the
            // wrong type for a known id throws ClassCastException at the cast.
            case 29:
                setView((TeaDetailBrewFragment) variable);
                return true;
            case 30:
                setPresenter((TeaDetailBrewListener) variable);
                return true;
        }
        return false;
    }

    public void setView(@Nullable TeaDetailBrewFragment View) {
        this.view = View;
        synchronized(this) {
            // Bit 0x1 stands for view, 0x2 for presenter and 0x4 for a full rebind.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(29);
        super.requestRebind();
    }

    public void setPresenter(@Nullable TeaDetailBrewListener Presenter) {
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
            // Taken and zeroed under the lock, so a bit set during this pass stays pending for the
            // next one.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }

    @NonNull
    public static TeaDetailBrewBinding bind(@NonNull View view) {
        // Passes DataBindingUtil's default component, which may be null.
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static TeaDetailBrewBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // The root must carry this layout's tag; a view without a tag gives null, fails equals and
        // throws, as does a view inflated from another layout.
        if (!"layout/tea_detail_brew_fragment_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        // Each call builds a new binding over the same view.
        return new TeaDetailBrewBinding(bindingComponent, view);
    }
}
