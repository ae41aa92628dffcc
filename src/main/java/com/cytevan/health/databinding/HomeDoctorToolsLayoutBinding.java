/*
 * Binds a panel of five tool entries to a DoctorCourseListViewModel, where each entry's frame
 * forwards a click to its own model method: onIllnessClick, onSymptomTeaClick, onTeaWikiClick,
 * onTeaMapClick or onTeaOfflineClick. The constructor locates eleven views and creates five click
 * listeners, each with a source id from 1 to 5, and invalidateAll marks the binding dirty so the
 * first executeBindings attaches those listeners to the frames. Each click arrives in
 * _internalCallbackOnClick, which switches on the source id and reads the current model at that
 * moment, so replacing the model needs no change to the views.
 */
package com.cytevan.health.databinding;

import android.view.View;

import com.cytevan.health.R;

/**
 * Implements the click callback listener so the five frames' clicks all arrive in
 * _internalCallbackOnClick with their own source ids.
 */
public class HomeDoctorToolsLayoutBinding extends android.databinding.ViewDataBinding  implements android.databinding.generated.callback.OnClickListener.Listener {

    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        // The five LinearLayouts are located by id into slots 6 to 10; slots 0 to 5 (the root and
        // the five frames) have no entry here and are located by their tags.
        sViewsWithIds.put(R.id.tools_illness_layout, 6);
        sViewsWithIds.put(R.id.tools_symptom_tea_layout, 7);
        sViewsWithIds.put(R.id.tools_tea_wiki_layout, 8);
        sViewsWithIds.put(R.id.tools_tea_map_layout, 9);
        sViewsWithIds.put(R.id.tools_tea_offline_layout, 10);
    }
    // views
    private final android.widget.LinearLayout toolsRoot;
    private final android.widget.FrameLayout illnessFrame;
    private final android.widget.FrameLayout symptomTeaFrame;
    private final android.widget.FrameLayout teaWikiFrame;
    private final android.widget.FrameLayout teaMapFrame;
    private final android.widget.FrameLayout teaOfflineFrame;
    /**
     * These id-mapped layouts are public and receive no listener or value from this class.
     */
    public final android.widget.LinearLayout toolsIllnessLayout;
    public final android.widget.LinearLayout toolsSymptomTeaLayout;
    public final android.widget.LinearLayout toolsTeaMapLayout;
    public final android.widget.LinearLayout toolsTeaOfflineLayout;
    public final android.widget.LinearLayout toolsTeaWikiLayout;
    // variables
    private com.cytevan.health.home.doctor.DoctorCourseListViewModel mViewModel;
    /**
     * Pending work as bits: 0x1 model set or changed, 0x2 full invalidation; it starts with all
     * bits set until the constructor narrows it to 0x2.
     */
    private long mDirtyFlags = -1L;
    // listeners
    private final android.view.View.OnClickListener teaOfflineClickListener;
    /**
     * Each listener forwards to _internalCallbackOnClick with the source id given in the
     * constructor: illness 1, symptom tea 2, tea wiki 3, tea map 4, tea offline 5.
     */
    private final android.view.View.OnClickListener illnessClickListener;
    private final android.view.View.OnClickListener symptomTeaClickListener;
    private final android.view.View.OnClickListener teaWikiClickListener;
    private final android.view.View.OnClickListener teaMapClickListener;

    public HomeDoctorToolsLayoutBinding(android.databinding.DataBindingComponent bindingComponent, View root) {
        // One observable slot, 0, for the model itself.
        super(bindingComponent, root, 1);
        // 11 slots: 0 is the root, 1 to 5 are the clickable frames, 6 to 10 are the id-mapped
        // layouts.
        final Object[] bindings = mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds);
        this.toolsRoot = (android.widget.LinearLayout) bindings[0];
        this.toolsRoot.setTag(null);
        this.illnessFrame = (android.widget.FrameLayout) bindings[1];
        this.illnessFrame.setTag(null);
        this.symptomTeaFrame = (android.widget.FrameLayout) bindings[2];
        this.symptomTeaFrame.setTag(null);
        this.teaWikiFrame = (android.widget.FrameLayout) bindings[3];
        this.teaWikiFrame.setTag(null);
        this.teaMapFrame = (android.widget.FrameLayout) bindings[4];
        this.teaMapFrame.setTag(null);
        this.teaOfflineFrame = (android.widget.FrameLayout) bindings[5];
        this.teaOfflineFrame.setTag(null);
        this.toolsIllnessLayout = (android.widget.LinearLayout) bindings[6];
        this.toolsSymptomTeaLayout = (android.widget.LinearLayout) bindings[7];
        // Indices follow sViewsWithIds, so tea map is 9 and tea wiki is 8 even though the fields
        // are assigned in a different order.
        this.toolsTeaMapLayout = (android.widget.LinearLayout) bindings[9];
        this.toolsTeaOfflineLayout = (android.widget.LinearLayout) bindings[10];
        this.toolsTeaWikiLayout = (android.widget.LinearLayout) bindings[8];
        setRootTag(root);
        // listeners
        teaOfflineClickListener = new android.databinding.generated.callback.OnClickListener(this, 5);
        // These source ids must match the case labels in _internalCallbackOnClick; a mismatch
        // would call another entry's method or none.
        illnessClickListener = new android.databinding.generated.callback.OnClickListener(this, 1);
        symptomTeaClickListener = new android.databinding.generated.callback.OnClickListener(this, 2);
        teaWikiClickListener = new android.databinding.generated.callback.OnClickListener(this, 3);
        teaMapClickListener = new android.databinding.generated.callback.OnClickListener(this, 4);
        // Leaves only 0x2 set, so the first pass attaches all five listeners.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x2 is the only bit that executeBindings acts on.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any bit counts as pending, including 0x1 on its own, which leads to no view change
            // but is cleared by the next pass.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        // Only variable id 40 is handled; any other id returns false.
        if (40 == variableId) {
            setViewModel((com.cytevan.health.home.doctor.DoctorCourseListViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setViewModel(com.cytevan.health.home.doctor.DoctorCourseListViewModel ViewModel) {
        // Registers slot 0 so whole-object changes reach onChangeViewModel; the 0x1 bit this sets
        // causes no view write, because only 0x2 attaches listeners.
        updateRegistration(0, ViewModel);
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        // Tells listeners of this binding that variable 40 changed, before the rebind runs.
        notifyPropertyChanged(40);
        super.requestRebind();
    }
    public com.cytevan.health.home.doctor.DoctorCourseListViewModel getViewModel() {
        return mViewModel;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Only slot 0 exists, so any other slot returns false.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModel((com.cytevan.health.home.doctor.DoctorCourseListViewModel) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModel(com.cytevan.health.home.doctor.DoctorCourseListViewModel ViewModel, int fieldId) {
        // fieldId 0 is the whole-object notification; any other property id returns false and
        // requests no rebind.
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
            dirtyFlags = mDirtyFlags;
            // Takes and clears the flags in one locked step, so changes arriving during the pass
            // set fresh bits for a later pass.
            mDirtyFlags = 0;
        }
        com.cytevan.health.home.doctor.DoctorCourseListViewModel viewModel = mViewModel;
        // Listeners are attached only on full invalidation; they are fixed objects, so a new model
        // does not require re-attaching them.
        if ((dirtyFlags & 0x2L) != 0) {

            this.illnessFrame.setOnClickListener(illnessClickListener);
            this.symptomTeaFrame.setOnClickListener(symptomTeaClickListener);
            this.teaWikiFrame.setOnClickListener(teaWikiClickListener);
            this.teaMapFrame.setOnClickListener(teaMapClickListener);
            this.teaOfflineFrame.setOnClickListener(teaOfflineClickListener);
        }
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        // viewModel
        com.cytevan.health.home.doctor.DoctorCourseListViewModel teaOfflineViewModel = mViewModel;
        // viewModel != null
        boolean teaOfflineViewModelNotNull = false;
        // viewModel
        com.cytevan.health.home.doctor.DoctorCourseListViewModel teaMapViewModel = mViewModel;
        // viewModel != null
        boolean teaMapViewModelNotNull = false;
        // viewModel
        com.cytevan.health.home.doctor.DoctorCourseListViewModel teaWikiViewModel = mViewModel;
        // viewModel != null
        boolean teaWikiViewModelNotNull = false;
        // viewModel
        com.cytevan.health.home.doctor.DoctorCourseListViewModel symptomTeaViewModel = mViewModel;
        // viewModel != null
        boolean symptomTeaViewModelNotNull = false;
        // viewModel
        com.cytevan.health.home.doctor.DoctorCourseListViewModel illnessViewModel = mViewModel;
        // viewModel != null
        boolean illnessViewModelNotNull = false;



        // Each case uses the model read at the start of the call and does nothing if it is null; a
        // sourceId outside 1 to 5 matches no case and is ignored. Example: a tap on teaMapFrame
        // arrives with sourceId 4 and calls onTeaMapClick.
        switch(sourceId) {
            case 5: {
                teaOfflineViewModelNotNull = (teaOfflineViewModel) != (null);
                if (teaOfflineViewModelNotNull) {





                    teaOfflineViewModel.onTeaOfflineClick();
                }
                break;
            }
            case 4: {
                teaMapViewModelNotNull = (teaMapViewModel) != (null);
                if (teaMapViewModelNotNull) {





                    teaMapViewModel.onTeaMapClick();
                }
                break;
            }
            case 3: {
                teaWikiViewModelNotNull = (teaWikiViewModel) != (null);
                if (teaWikiViewModelNotNull) {





                    teaWikiViewModel.onTeaWikiClick();
                }
                break;
            }
            case 2: {
                symptomTeaViewModelNotNull = (symptomTeaViewModel) != (null);
                if (symptomTeaViewModelNotNull) {





                    symptomTeaViewModel.onSymptomTeaClick();
                }
                break;
            }
            case 1: {
                illnessViewModelNotNull = (illnessViewModel) != (null);
                if (illnessViewModelNotNull) {





                    illnessViewModel.onIllnessClick();
                }
                break;
            }
        }
    }
    public static HomeDoctorToolsLayoutBinding inflate(android.view.LayoutInflater inflater, android.view.ViewGroup root, boolean attachToRoot) {
        // Uses the default binding component.
        return inflate(inflater, root, attachToRoot, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    public static HomeDoctorToolsLayoutBinding inflate(android.view.LayoutInflater inflater, android.view.ViewGroup root, boolean attachToRoot, android.databinding.DataBindingComponent bindingComponent) {
        // DataBindingUtil inflates the layout into root, attaching it only when attachToRoot is
        // true, and returns this layout's binding.
        return (HomeDoctorToolsLayoutBinding)android.databinding.DataBindingUtil.<HomeDoctorToolsLayoutBinding>inflate(inflater, com.cytevan.health.R.layout.home_doctor_tools_layout, root, attachToRoot, bindingComponent);
    }
    public static HomeDoctorToolsLayoutBinding inflate(android.view.LayoutInflater inflater) {
        return inflate(inflater, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    public static HomeDoctorToolsLayoutBinding inflate(android.view.LayoutInflater inflater, android.databinding.DataBindingComponent bindingComponent) {
        // Inflates with no parent and without attaching, then checks the root's tag through bind.
        return bind(inflater.inflate(com.cytevan.health.R.layout.home_doctor_tools_layout, null, false), bindingComponent);
    }
    public static HomeDoctorToolsLayoutBinding bind(android.view.View view) {
        return bind(view, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    public static HomeDoctorToolsLayoutBinding bind(android.view.View view, android.databinding.DataBindingComponent bindingComponent) {
        // The root must carry this exact layout tag; anything else raises a RuntimeException
        // naming the tag that was found.
        if (!"layout/home_doctor_tools_layout_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new HomeDoctorToolsLayoutBinding(bindingComponent, view);
    }
}
