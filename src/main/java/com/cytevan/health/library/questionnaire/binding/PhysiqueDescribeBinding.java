/*
 * Keeps a layout of a container, a title, an arrow and a divider in step with a
 * PhysiqueDescribeModel: the title text comes from the model, and its expanded flag sets the
 * divider visibility and the arrow rotation. setPhysiqueDescribe, invalidateAll and the
 * field-change callback only set bits in the shared dirtyFlags mask, under the object's lock.
 * executeBindings later takes and clears that mask and writes the views. The constructor ends with
 * invalidateAll, so the first pass writes the three bound views even before a model is set.
 */
package com.cytevan.health.library.questionnaire.binding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.databinding.adapters.TextViewBindingAdapter;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.cytevan.health.library.questionnaire.data.PhysiqueDescribeModel;
import com.cytevan.health.library.questionnaire.result.ExplainViewModel;

public class PhysiqueDescribeBinding extends ViewDataBinding {
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds = null;
    public final View divider;
    public final ImageView arrow;
    public final LinearLayout container;
    private final TextView title;
    private PhysiqueDescribeModel physiqueDescribe;
    private ExplainViewModel viewModel;
    /**
     * Bit 0x1 marks a view-model change, 0x2 a new model and 0x4 a full refresh; the -1 start
     * value is replaced by invalidateAll in the constructor.
     */
    private long dirtyFlags = -1;

    public PhysiqueDescribeBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 1);
        final Object[] bindings = mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds);
        this.title = (TextView) bindings[1];
        this.title.setTag(null);
        this.divider = (View) bindings[3];
        this.divider.setTag(null);
        this.arrow = (ImageView) bindings[2];
        this.arrow.setTag(null);
        this.container = (LinearLayout) bindings[0];
        this.container.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Assigns rather than ORs, so other pending bits are dropped; 0x4 falls inside the 0x6
            // mask, so the next pass rewrites all three bound views.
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
        if (14 == variableId) {
            setPhysiqueDescribe((PhysiqueDescribeModel) variable);
        } else if (30 == variableId) {
            setViewModel((ExplainViewModel) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    public void setPhysiqueDescribe(PhysiqueDescribeModel physiqueDescribe) {
        this.physiqueDescribe = physiqueDescribe;
        synchronized (this) {
            dirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(14);
        super.requestRebind();
    }

    public void setViewModel(ExplainViewModel viewModel) {
        // Only stores the reference: executeBindings does not read it, so no bit is set and no
        // rebind is asked for.
        this.viewModel = viewModel;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                return onViewModelChanged((ExplainViewModel) object, fieldId);
        }
        return false;
    }

    private boolean onViewModelChanged(ExplainViewModel viewModel, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized (this) {
                    // Field id 0 stands for a change of the whole object; returning true reports
                    // that the binding is now dirty.
                    dirtyFlags |= 0x1L;
                }
                return true;
            }
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Takes and clears the mask inside the lock, so bits set by a setter while the views are
        // being written stay for the next pass.
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        java.lang.String physiqueDescribeTitle = null;
        int divideVisibility = 0;
        int arrowRotation = 0;
        com.cytevan.health.library.questionnaire.data.PhysiqueDescribeModel physiqueDescribe = this.physiqueDescribe;

        // Example: after setPhysiqueDescribe the mask is 0x2, and 0x2 & 0x6 is non-zero, so the
        // views refresh; after only onViewModelChanged it is 0x1, and 0x1 & 0x6 is 0, so nothing
        // is written.
        if ((dirtyFlags & 0x6L) != 0) {
            boolean physiqueDescribeExpanded = false;

            // With a null model the title is set to null, the divider stays visible and the arrow
            // sits at 0 degrees.
            if (physiqueDescribe != null) {
                // read physiqueDescribe.expanded
                physiqueDescribeExpanded = physiqueDescribe.expanded;
                physiqueDescribeTitle = physiqueDescribe.getTitle();
            }
            if ((dirtyFlags & 0x6L) != 0) {
                if (physiqueDescribeExpanded) {
                    dirtyFlags |= 0x10L | 0x40L;
                } else {
                    dirtyFlags |= 0x8L | 0x20L;
                }
            }
            // expanded: divider invisible and arrow turned by 90 degrees
            divideVisibility = physiqueDescribeExpanded ? 4 : 0;
            arrowRotation = physiqueDescribeExpanded ? 90 : 0;
        }
        // batch finished
        if ((dirtyFlags & 0x6L) != 0) {
            TextViewBindingAdapter.setText(this.title, physiqueDescribeTitle);
            this.divider.setVisibility(divideVisibility);
            // View.setRotation exists from API level 11, so older devices keep the arrow
            // unrotated.
            if (getBuildSdkInt() >= 11) {
                this.arrow.setRotation(arrowRotation);
            }
        }
    }
}
