/*
 * Binds a symptom screen to a FitnessSymptomViewModel and routes a tap on the title view to that
 * view model. Setting the view model watches it in slot 1 (bit 0x2). Its symptom field is watched
 * in slot 0 (bit 0x1). executeBindings rereads the whole symptom model when either bit, or the
 * full-rebind bit 0x8, is set, and then writes the model's texts, tag list and button style. The
 * click listener is attached during the full rebind and calls onReplaceClick only while a view
 * model is set.
 */
package com.cytevan.health.library.fitness.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ObservableField;
import android.databinding.ViewDataBinding;
import android.databinding.generated.callback.OnClickListener;
import android.support.v4.widget.NestedScrollView;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.cytevan.health.library.fitness.R;
import com.cytevan.health.library.fitness.data.FitnessSymptomModel;
import com.cytevan.health.library.fitness.symptom.FitnessSymptomFragment;
import com.cytevan.health.library.fitness.symptom.FitnessSymptomViewModel;
import com.google.android.flexbox.FlexboxLayout;

public class FitnessSymptomFragmentBinding extends ViewDataBinding implements OnClickListener.Listener {

    private static final ViewDataBinding.IncludedLayouts INCLUDES = null;
    /**
     * These three ids fill slots 8, 9 and 10 of the bindings array; they are the views found by id
     * rather than by binding tag.
     */
    private static final SparseIntArray VIEWS_WITH_IDS = new SparseIntArray();

    static {
        VIEWS_WITH_IDS.put(R.id.fitness_symptom_top_bg, 8);
        VIEWS_WITH_IDS.put(R.id.fitness_symptom_top_layout, 9);
        VIEWS_WITH_IDS.put(R.id.fitness_report_content_linear, 10);
    }

    // views
    public final TextView titleView;
    public final LinearLayout contentLayout;
    public final FlexboxLayout symptomsLayout;
    public final TextView topTitleView;
    public final LinearLayout reportLayout;
    public final NestedScrollView scrollView;
    private final TextView tagView;
    private final TextView descriptionView;
    private final TextView adviceView;
    private final TextView cautionView;
    private final TextView remarkView;
    private final android.view.View.OnClickListener clickListener;
    // variables
    private FitnessSymptomFragment fragment;
    private FitnessSymptomViewModel viewModel;
    // values
    private long mDirtyFlags = -1;

    public FitnessSymptomFragmentBinding(DataBindingComponent bindingComponent, View root) {
        // The 2 observable slots are 0 for the view model's symptom field and 1 for the view model
        // itself.
        super(bindingComponent, root, 2);
        final Object[] bindings = mapBindings(bindingComponent, root, 11, INCLUDES, VIEWS_WITH_IDS);
        titleView = (TextView) bindings[7];
        this.titleView.setTag(null);
        // The views in slots 8 to 10 come from the id map, so their tags are left as they are,
        // unlike the tagged views.
        contentLayout = (LinearLayout) bindings[10];
        symptomsLayout = (FlexboxLayout) bindings[2];
        this.symptomsLayout.setTag(null);
        topTitleView = (TextView) bindings[8];
        reportLayout = (LinearLayout) bindings[9];
        scrollView = (NestedScrollView) bindings[0];
        this.scrollView.setTag(null);
        tagView = (TextView) bindings[1];
        this.tagView.setTag(null);
        descriptionView = (TextView) bindings[3];
        this.descriptionView.setTag(null);
        adviceView = (TextView) bindings[4];
        this.adviceView.setTag(null);
        cautionView = (TextView) bindings[5];
        this.cautionView.setTag(null);
        remarkView = (TextView) bindings[6];
        this.remarkView.setTag(null);
        setRootTag(root);
        // listeners
        clickListener = new OnClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x8 is the full-rebind bit. It is part of mask 0xb and is the only bit that
                // attaches the click listener.
                mDirtyFlags = 0x8L;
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
            case 29 :
                setFragment((FitnessSymptomFragment) variable);
                return true;
            case 30 :
                setViewModel((FitnessSymptomViewModel) variable);
                return true;
        }
        return false;
    }

    public void setFragment(FitnessSymptomFragment Fragment) {
        this.fragment = Fragment;
    }
    public void setViewModel(FitnessSymptomViewModel ViewModel) {
        updateRegistration(1, ViewModel);
        this.viewModel = ViewModel;
        synchronized(this) {
            // Bit 0x2 is in mask 0xb, so a new view model causes the symptom model to be reread
            // and every view to be rewritten.
            mDirtyFlags |= 0x2L;
        }
        // Tells this binding's own listeners that variable 30 changed, then schedules
        // executeBindings.
        notifyPropertyChanged(30);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                // localFieldId is the slot number used by setViewModel (1) and executeBindings
                // (0), so each cast matches the registered object.
                return onModelChanged((ObservableField<FitnessSymptomModel>) object, fieldId);
            case 1 :
                return onViewModelChanged((FitnessSymptomViewModel) object, fieldId);
        }
        return false;
    }
    private boolean onModelChanged(ObservableField<FitnessSymptomModel> viewModelSymptom, int fieldId) {
        // Only fieldId 0 marks bit 0x1; any other id returns false and causes no rebind.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onViewModelChanged(FitnessSymptomViewModel viewModel, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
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
            mDirtyFlags = 0;
        }
        java.lang.String viewModelSymptomAdvice = null;
        java.lang.String viewModelSymptomCaution = null;
        java.lang.String viewModelSymptomDescription = null;
        java.lang.String viewModelSymptomTag = null;
        com.cytevan.health.library.fitness.symptom.FitnessSymptomViewModel viewModel = this.viewModel;
        java.util.List<java.lang.String> viewModelSymptomSymptoms = null;
        java.lang.String viewModelSymptomRemark = null;
        // The type defaults to 0 and the texts and list default to null, so a missing view model
        // or symptom still updates every view with these defaults.
        int viewModelSymptomButtonType = 0;
        com.cytevan.health.library.fitness.data.FitnessSymptomModel viewModelSymptomGetValue = null;

        // 0xb is 0x8, 0x2 and 0x1. Example: a new symptom value sets 0x1, and 0x1 & 0xb is 1, so
        // all seven model values are reread; no mask covers a single text.
        if ((dirtyFlags & 0xbL) != 0) {
                ObservableField<FitnessSymptomModel> viewModelSymptom = null;

                if (viewModel != null) {
                    // read viewModel.symptom
                    viewModelSymptom = viewModel.symptom;
                }
                // The slot is registered even when the field is null, so it tracks the current
                // view model's field rather than an old one.
                updateRegistration(0, viewModelSymptom);

                if (viewModelSymptom != null) {
                    viewModelSymptomGetValue = viewModelSymptom.get();
                }

                if (viewModelSymptomGetValue != null) {
                    // read viewModel.symptom.caution
                    viewModelSymptomCaution = viewModelSymptomGetValue.getCaution();
                    // read viewModel.symptom.advice
                    viewModelSymptomAdvice = viewModelSymptomGetValue.getAdvice();
                    // read viewModel.symptom.tag
                    viewModelSymptomTag = viewModelSymptomGetValue.getTag();
                    // read viewModel.symptom.remark
                    viewModelSymptomRemark = viewModelSymptomGetValue.getRemark();
                    // read viewModel.symptom.description
                    viewModelSymptomDescription = viewModelSymptomGetValue.getDescription();
                    // read viewModel.symptom.buttonType
                    viewModelSymptomButtonType = viewModelSymptomGetValue.getButtonType();
                    // read viewModel.symptom.symptoms
                    viewModelSymptomSymptoms = viewModelSymptomGetValue.getSymptoms();
                }
        }
        // The listener is set only on a full rebind. It reads this.viewModel when clicked, so a
        // later change of view model needs no new listener.
        if ((dirtyFlags & 0x8L) != 0) {
            this.titleView.setOnClickListener(clickListener);
        }
        if ((dirtyFlags & 0xbL) != 0) {
            // The button style and head tags receive the model's type and list, or 0 and null when
            // there is no symptom.
            com.cytevan.health.library.fitness.FitnessBindings.bindSymptomButtonStyle(this.titleView, viewModelSymptomButtonType);
            com.cytevan.health.library.fitness.FitnessBindings.bindHeadTags(this.symptomsLayout, viewModelSymptomSymptoms);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.tagView, viewModelSymptomTag);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.descriptionView, viewModelSymptomDescription);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.adviceView, viewModelSymptomAdvice);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.cautionView, viewModelSymptomCaution);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.remarkView, viewModelSymptomRemark);
        }
    }
    // Listener Stub Implementations
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // The view model is read at click time, so a tap goes to the one setViewModel last stored;
        // with none set, the tap does nothing.
        com.cytevan.health.library.fitness.symptom.FitnessSymptomViewModel viewModel = this.viewModel;
        // viewModel != null
        boolean viewModelJavaLangObjectNull = false;



        viewModelJavaLangObjectNull = (viewModel) != (null);
        if (viewModelJavaLangObjectNull) {



            viewModel.onReplaceClick();
        }
    }
    public static FitnessSymptomFragmentBinding bind(View view) {
        // Uses the default DataBindingComponent that DataBindingUtil holds.
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    public static FitnessSymptomFragmentBinding bind(View view, DataBindingComponent component) {
        // The root must carry the tag "layout/fitness_symptom_fragment_0"; any other tag, or none,
        // throws before a binding is created.
        if (!"layout/fitness_symptom_fragment_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new FitnessSymptomFragmentBinding(component, view);
    }
}
