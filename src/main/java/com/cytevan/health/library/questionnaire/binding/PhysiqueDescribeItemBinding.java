/*
 * Binds one physique description to a row: a LinearLayout root with two TextViews that show the
 * model's title and content. Setters mark what changed as bits in mDirtyFlags under the object
 * lock and request a rebind. executeBindings later takes and clears those bits, and writes text
 * only when the model bit or the full-rebind bit is set.
 */
package com.cytevan.health.library.questionnaire.binding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.cytevan.health.library.questionnaire.data.PhysiqueDescribeModel;
import com.cytevan.health.library.questionnaire.result.ExplainViewModel;

public class PhysiqueDescribeItemBinding extends ViewDataBinding  {

    private static final IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds = null;
    /**
     * Starts with all bits set until the constructor's invalidateAll replaces it with 0x4, the
     * full-rebind bit; 0x2 marks a new describe model and 0x1 a change reported on observed slot
     * 0.
     */
    private long mDirtyFlags = -1;
    @NonNull
    private final LinearLayout mboundView0;
    @NonNull
    private final TextView mboundView1;
    @NonNull
    private final TextView mboundView2;
    private PhysiqueDescribeModel mDescribeModel;
    private ExplainViewModel mViewModel;

    public PhysiqueDescribeItemBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 1);
        // Index 0 is the root, 1 the title view and 2 the content view; clearing each tag drops
        // the marker that was used to find it.
        final Object[] bindings = mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds);
        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (TextView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (TextView) bindings[2];
        this.mboundView2.setTag(null);
        setRootTag(root);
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
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Any id other than 14 or 30 returns false, telling the caller that this binding has no
        // such variable.
        if (14 == variableId) {
            setDescribeModel((PhysiqueDescribeModel) variable);
        }
        else if (30 == variableId) {
            setViewModel((ExplainViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setDescribeModel(@Nullable PhysiqueDescribeModel DescribeModel) {
        this.mDescribeModel = DescribeModel;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(14);
        super.requestRebind();
    }
    /**
     * Only stores the reference; no dirty bit is set and no rebind is requested.
     */
    public void setViewModel(@Nullable ExplainViewModel ViewModel) {
        this.mViewModel = ViewModel;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeViewModel((ExplainViewModel) object, fieldId);
        }
        return false;
    }
    /**
     * Only field id 0 counts. Bit 0x1 lies outside the 0x6 mask used in executeBindings, so on its
     * own it changes no text.
     */
    private boolean onChangeViewModel(ExplainViewModel ViewModel, int fieldId) {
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
            // Reading and clearing in one locked step means a change that lands mid-pass sets
            // fresh bits for the next pass rather than being wiped.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String describeModelTitle = null;
        java.lang.String describeModelContent = null;
        PhysiqueDescribeModel describeModel = mDescribeModel;

        // Example: after setDescribeModel the flags are 0x2, and 0x2 & 0x6 is nonzero, so title
        // and content are read. A null model leaves both null, which then blanks both views.
        if ((dirtyFlags & 0x6L) != 0) {



                if (describeModel != null) {
                    // read DescribeModel.title
                    describeModelTitle = describeModel.getTitle();
                    // read DescribeModel.content
                    describeModelContent = describeModel.getContent();
                }
        }
        if ((dirtyFlags & 0x6L) != 0) {

            android.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView1, describeModelTitle);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView2, describeModelContent);
        }
    }
}
