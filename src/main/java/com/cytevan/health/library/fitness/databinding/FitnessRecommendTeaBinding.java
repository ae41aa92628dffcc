/*
 * Binds no variables. On a rebind requested by invalidateAll, it writes a fixed literal string
 * into teaNameText. recommendTeaImage is located by its view id and exposed as a public field for
 * callers to fill. The only dirty bit, 0x1, comes from invalidateAll, which the constructor calls
 * once.
 */
package com.cytevan.health.library.fitness.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.databinding.adapters.TextViewBindingAdapter;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.cytevan.health.base.widget.SelectableRoundedImageView;
import com.cytevan.health.library.fitness.R;

public class FitnessRecommendTeaBinding extends ViewDataBinding {

    private static final ViewDataBinding.IncludedLayouts includedLayouts;
    private static final SparseIntArray viewIdMap;
    static {
        includedLayouts = null;
        viewIdMap = new SparseIntArray();
        // This id maps to slot 2, so the image view is found by id instead of by binding tag, and
        // its tag is left as it is.
        viewIdMap.put(R.id.recommend_tea_img, 2);
    }
    private final TextView teaNameText;
    public final SelectableRoundedImageView recommendTeaImage;
    public final LinearLayout rootLayout;
    private long dirtyFlags = -1L;

    public FitnessRecommendTeaBinding(DataBindingComponent bindingComponent, View root) {
        // No observable slots; onFieldChange returns false for every call.
        super(bindingComponent, root, 0);
        final Object[] bindings = mapBindings(bindingComponent, root, 3, includedLayouts, viewIdMap);
        this.teaNameText = (TextView) bindings[1];
        this.teaNameText.setTag(null);
        this.recommendTeaImage = (SelectableRoundedImageView) bindings[2];
        this.rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                dirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        // Runs only after invalidateAll has set 0x1, for example the call in the constructor.
        if ((dirtyFlags & 0x1L) != 0) {

                // The text is a constant, so no model value reaches this view.
                TextViewBindingAdapter.setText(this.teaNameText, "配方1");
        }
    }
}
