/*
 * Binds the movement fragment layout. The recycler is found by id and exposed through a public
 * field, and the root frame layout is found by its binding tag. Storing the fragment or presenter
 * changes nothing on screen, and executeBindings only clears the pending bits. The static bind
 * methods reject any root not tagged with this layout's name.
 */
package com.cytevan.health.library.fitness.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.FrameLayout;

import com.cytevan.health.library.fitness.R;
import com.cytevan.health.library.fitness.detail.movement.MovementFragment;
import com.cytevan.health.library.fitness.detail.movement.MovementViewModel;

public class MovementFragmentBinding extends ViewDataBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final android.util.SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new android.util.SparseIntArray();
        // The recycler is located by id and goes to slot 1 of the binding array.
        sViewsWithIds.put(R.id.fitness_movement_recycler, 1);
    }

    // views
    public final RecyclerView movementRecycler;
    /**
     * The root frame layout comes from binding slot 0, and its binding tag is cleared in the
     * constructor.
     */
    private final FrameLayout rootLayout;
    // variables
    private MovementFragment fragment;
    private MovementViewModel presenter;

    private long dirtyFlags = -1L;

    /**
     * One observable slot, local field 0, is reserved. mapBindings fills 2 slots, the root in 0
     * and the recycler in 1.
     */
    public MovementFragmentBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 1);
        final Object[] bindings = mapBindings(bindingComponent, root, 2, sIncludes,
                sViewsWithIds);
        this.movementRecycler = (RecyclerView) bindings[1];
        this.rootLayout = (FrameLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 0x4 marks a full pass; it stays set until executeBindings clears it.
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
            setFragment((MovementFragment) variable);
        } else if (30 == variableId) {
            setPresenter((MovementViewModel) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    /**
     * Only stores the value; nothing is marked dirty.
     */
    public void setFragment(MovementFragment Fragment) {
        this.fragment = Fragment;
    }

    public void setPresenter(MovementViewModel Presenter) {
        // The presenter is not registered for changes here and no rebind is requested.
        this.presenter = Presenter;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                return onChangePresenter((MovementViewModel) object, fieldId);
        }
        return false;
    }

    private boolean onChangePresenter(MovementViewModel Presenter, int fieldId) {
        // Only a whole-object change (field id 0) counts: it sets 0x1 and asks for a pass by
        // returning true.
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
        // Empties the bits under the lock; with nothing bound, this is the whole pass.
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
    }

    public static MovementFragmentBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    /**
     * Checks the root's tag against this layout's tag and throws a RuntimeException naming the
     * actual tag when they differ, including a missing tag.
     */
    public static MovementFragmentBinding bind(View view, DataBindingComponent bindingComponent) {
        // The tag includes the layout name.
        if (!"layout/movement_fragment_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new MovementFragmentBinding(bindingComponent, view);
    }
}
