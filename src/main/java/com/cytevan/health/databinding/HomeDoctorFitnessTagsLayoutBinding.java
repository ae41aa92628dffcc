/*
 * Binding for the fitness tags section: it maps a LinearLayout root and a FlexboxLayout, and
 * exposes the flexbox as a public field. It keeps a DoctorHomeViewModel reference, but
 * setViewModel only stores it and executeBindings writes nothing to the views, so the model's data
 * does not reach the layout through this class. A pass here does nothing except clear mDirtyFlags.
 */
package com.cytevan.health.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import com.cytevan.health.R;
import com.cytevan.health.home.doctor.DoctorHomeViewModel;
import com.google.android.flexbox.FlexboxLayout;

public class HomeDoctorFitnessTagsLayoutBinding extends ViewDataBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;

    private static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        // The flexbox is found by its R.id and stored at index 1; it has no binding tag, so
        // setTag(null) is not called on it.
        sViewsWithIds.put(R.id.home_doctor_symptom_items, 1);
    }

    // views
    public final FlexboxLayout homeDoctorSymptomItems;
    private final LinearLayout tagsRootLayout;
    // variables
    private DoctorHomeViewModel mViewModel;
    // values
    private long mDirtyFlags = -1L;

    public HomeDoctorFitnessTagsLayoutBinding(DataBindingComponent bindingComponent, View root) {
        // One listener slot, slot 0, which onFieldChange treats as the view model.
        super(bindingComponent, root, 1);

        // Two entries: the root at index 0 from its tag and the flexbox at index 1 from the id
        // map.
        final Object[] bindings = mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds);

        this.homeDoctorSymptomItems = (FlexboxLayout) bindings[1];
        this.tagsRootLayout = (LinearLayout) bindings[0];
        this.tagsRootLayout.setTag(null);
        setRootTag(root);

        invalidateAll();
    }
    @Override
    public void invalidateAll() {
        synchronized (this) {
                // 0x2 is the full-rebind bit; 0x1 is the view-model bit set in onChangeViewModel.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // True from the initial -1L until executeBindings clears the bits.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        // Only id 30, the view model, is accepted; other ids return false.
        if (30 == variableId) {
            setViewModel((com.cytevan.health.home.doctor.DoctorHomeViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setViewModel(com.cytevan.health.home.doctor.DoctorHomeViewModel ViewModel) {
        // Only stores the reference; it registers no listener, sets no dirty bit and requests no
        // rebind.
        this.mViewModel = ViewModel;
    }
    public com.cytevan.health.home.doctor.DoctorHomeViewModel getViewModel() {
        return mViewModel;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Slot 0 maps to onChangeViewModel; nothing in this class registers an object at slot 0.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModel((com.cytevan.health.home.doctor.DoctorHomeViewModel) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModel(com.cytevan.health.home.doctor.DoctorHomeViewModel ViewModel, int fieldId) {
        // Only fieldId 0 sets 0x1 and reports a change.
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
        // Clearing the bits is the whole pass, so hasPendingBindings turns false and the views
        // keep whatever content they already have.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }
    // Inflate / Binding Methods
    public static HomeDoctorFitnessTagsLayoutBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        // Falls back to the app-wide default component when none is given.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    public static HomeDoctorFitnessTagsLayoutBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, DataBindingComponent bindingComponent) {
        return (HomeDoctorFitnessTagsLayoutBinding)DataBindingUtil.<ViewDataBinding>inflate(inflater, R.layout.home_doctor_fitness_tags_layout, root, attachToRoot, bindingComponent);
    }
    public static HomeDoctorFitnessTagsLayoutBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    public static HomeDoctorFitnessTagsLayoutBinding inflate(LayoutInflater inflater, DataBindingComponent bindingComponent) {
        // Inflates with no parent and without attaching, then checks the root tag in bind.
        return bind(inflater.inflate(R.layout.home_doctor_fitness_tags_layout, null, false), bindingComponent);
    }
    public static HomeDoctorFitnessTagsLayoutBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    public static HomeDoctorFitnessTagsLayoutBinding bind(View view, DataBindingComponent bindingComponent) {
        // Accepts only a root tagged as this layout's root; any other view throws with the tag it
        // found in the message.
        if (!"layout/home_doctor_fitness_tags_layout_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new HomeDoctorFitnessTagsLayoutBinding(bindingComponent, view);
    }
}
