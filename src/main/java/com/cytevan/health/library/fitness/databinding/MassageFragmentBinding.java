/*
 * Binds the massage fragment layout. The recycler is found by id and exposed through a public
 * field, while the root layout is found by its binding tag. The fragment and presenter setters
 * only store their values, and executeBindings only consumes the dirty bits, so a binding pass
 * changes no view. The static bind methods accept only a root tagged with this layout's name.
 */
package com.cytevan.health.library.fitness.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;

import com.cytevan.health.library.fitness.R;
import com.cytevan.health.library.fitness.detail.massage.MassageFragment;
import com.cytevan.health.library.fitness.detail.massage.MassageViewModel;

public class MassageFragmentBinding extends ViewDataBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final android.util.SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new android.util.SparseIntArray();
        // The recycler is found by its id and placed in slot 1 of the binding array.
        sViewsWithIds.put(R.id.massage_recycler_view, 1);
    }

    // views
    public final RecyclerView massageRecyclerView;
    private final LinearLayout rootLayout;
    // variables
    private MassageFragment fragment;
    private MassageViewModel presenter;

    private long dirtyFlags = -1L;

    /**
     * Reserves one observable slot for local field 0. The binding array has 2 slots: the tagged
     * root in 0 and the recycler in 1.
     */
    public MassageFragmentBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 1);
        final Object[] bindings = mapBindings(bindingComponent, root, 2, sIncludes,
                sViewsWithIds);
        this.massageRecyclerView = (RecyclerView) bindings[1];
        this.rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Sets the full-pass bit 0x4, so hasPendingBindings reports true until the next pass
            // runs.
            dirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        if (29 == variableId) {
            setFragment((MassageFragment) variable);
        } else if (30 == variableId) {
            setPresenter((MassageViewModel) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    /**
     * Stores the fragment only; no dirty bit or rebind follows.
     */
    public void setFragment(MassageFragment Fragment) {
        this.fragment = Fragment;
    }

    /**
     * Stores the presenter only. It is not registered in slot 0, and no dirty bit or rebind
     * follows.
     */
    public void setPresenter(MassageViewModel Presenter) {
        this.presenter = Presenter;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                return onChangePresenter((MassageViewModel) object, fieldId);
        }
        return false;
    }

    private boolean onChangePresenter(MassageViewModel Presenter, int fieldId) {
        // A whole-object change (field id 0) sets 0x1 and returns true, which schedules a pass;
        // other ids are ignored.
        if (fieldId == 0) {
            synchronized (this) {
                dirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        // Reads and clears the bits under the lock. There are no expressions to evaluate, so the
        // only effect is that hasPendingBindings returns false afterwards.
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
    }

    public static MassageFragmentBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    /**
     * Any other tag, or no tag at all, throws a RuntimeException naming the tag found.
     */
    public static MassageFragmentBinding bind(View view, DataBindingComponent bindingComponent) {
        // The tag includes the layout name.
        if (!"layout/massage_fragment_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new MassageFragmentBinding(bindingComponent, view);
    }
}
