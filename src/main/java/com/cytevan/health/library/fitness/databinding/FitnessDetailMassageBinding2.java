/*
 * Binds a layout holding a title and a content text view. The constructor finds both views by id,
 * and slot 0 of the bindings array holds the root layout. The setters for the content model and
 * the view model only store their arguments. A change reported by the view model sets dirty bit
 * 0x1, and invalidateAll sets bit 0x4. executeBindings only reads and clears these flags and
 * writes nothing to the views.
 */
package com.cytevan.health.library.fitness.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.cytevan.health.R;
import com.cytevan.health.library.fitness.data.FitnessDetailMassageModel;
import com.cytevan.health.library.fitness.detail.massage.MassageContentViewModel;

public class FitnessDetailMassageBinding2 extends ViewDataBinding {

    private static final ViewDataBinding.IncludedLayouts INCLUDES = null;
    /**
     * Maps the two view ids to slots 1 and 2 of the bindings array; slot 0 is the root, so
     * mapBindings is asked for 3 slots.
     */
    private static final SparseIntArray VIEWS_WITH_IDS = new SparseIntArray();

    static {
        VIEWS_WITH_IDS.put(R.id.massage_title, 1);
        VIEWS_WITH_IDS.put(R.id.massage_content, 2);
    }

    // views
    public final TextView titleView;
    public final TextView contentView;
    private final LinearLayout rootLayout;
    // variables
    private MassageContentViewModel viewModel;
    private FitnessDetailMassageModel.FitnessDetailMassageContentModel content;
    // values
    private long mDirtyFlags = -1;

    public FitnessDetailMassageBinding2(DataBindingComponent bindingComponent, View root) {
        // The 1 is the number of observable slots; onFieldChange handles only slot 0.
        super(bindingComponent, root, 1);
        final Object[] bindings = mapBindings(bindingComponent, root, 3, INCLUDES, VIEWS_WITH_IDS);
        titleView = (TextView) bindings[1];
        contentView = (TextView) bindings[2];
        rootLayout = (LinearLayout) bindings[0];
        // Clearing the root's tag after mapping removes the layout marker; setRootTag then ties
        // this binding to the root view.
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // This assigns rather than ORs, so any pending bits are replaced by the
                // full-rebind bit 0x4.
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
        switch(variableId) {
            // Any id other than 14 or 30 falls through to false, which tells the caller this
            // layout has no such variable.
            case 14 :
                setContent((FitnessDetailMassageModel.FitnessDetailMassageContentModel) variable);
                return true;
            case 30 :
                setViewModel((MassageContentViewModel) variable);
                return true;
        }
        return false;
    }

    /**
     * This only stores the model; it sets no dirty bit and requests no rebind.
     */
    public void setContent(FitnessDetailMassageModel.FitnessDetailMassageContentModel Content) {
        this.content = Content;
    }
    public void setViewModel(MassageContentViewModel ViewModel) {
        this.viewModel = ViewModel;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onViewModelChanged((MassageContentViewModel) object, fieldId);
        }
        return false;
    }
    private boolean onViewModelChanged(MassageContentViewModel viewModel, int fieldId) {
        // Only fieldId 0 marks bit 0x1; any other id returns false and causes no rebind.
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
            // Copying and zeroing under the lock means a change that arrives during the pass sets
            // fresh bits for the next pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }
}
