/*
 * Binds the result detail section to a QuestionnaireResultViewModel: title text, detail slogan,
 * possible-hint text, an expandable container and a bar chart. The view model's title,
 * possibleHint, hasItems and detail observables each sit in their own observed slot, with the view
 * model itself in a fifth. A change marks one dirty bit, and executeBindings recomputes and writes
 * only the views that depend on it. A click on expandButton reaches the view model's onHintClick
 * through _internalCallbackOnClick.
 */
package com.cytevan.health.library.questionnaire.binding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.databinding.generated.callback.OnClickListener;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.cytevan.health.library.questionnaire.data.PhysiqueDetailModel;
import com.cytevan.health.library.questionnaire.result.QuestionnaireResultViewModel;
import com.github.mikephil.charting.charts.BarChart;

/**
 * Displays the physique detail: title, slogan, detail text and chart.
 */
public class QuestionnaireResultDetailBinding extends ViewDataBinding implements OnClickListener.Listener  {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final android.util.SparseIntArray sViewsWithIds = null;
    /**
     * Bits: 0x1 title, 0x2 possibleHint, 0x4 hasItems, 0x8 detail (each an observed field). 0x10
     * means the view model was replaced or notified with field 0, 0x20 that it was notified with
     * field 23, and 0x40 a full rebind.
     */
    private long mDirtyFlags = -1;
    @NonNull
    private final LinearLayout headerContainer;
    @NonNull
    private final TextView titleText;
    @NonNull
    private final TextView summaryText;
    @NonNull
    private final LinearLayout expandContainer;
    @NonNull
    private final TextView detailText;
    @NonNull
    private final LinearLayout expandButton;
    @NonNull
    public final BarChart barChart;
    @NonNull
    private final LinearLayout chartContainer;
    private QuestionnaireResultViewModel mViewModel;

    public QuestionnaireResultDetailBinding(DataBindingComponent bindingComponent, View root) {
        // Five observed slots: 0 title, 1 possibleHint, 2 hasItems, 3 detail, 4 the view model
        // itself.
        super(bindingComponent, root, 5);
        // Eight bound views; barChart is index 6 and chartContainer index 7, so the field
        // assignments below do not follow index order.
        final Object[] bindings = mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds);
        this.headerContainer = (LinearLayout) bindings[0];
        this.headerContainer.setTag(null);
        this.titleText = (TextView) bindings[1];
        this.titleText.setTag(null);
        this.summaryText = (TextView) bindings[2];
        this.summaryText.setTag(null);
        this.expandContainer = (LinearLayout) bindings[3];
        this.expandContainer.setTag(null);
        this.detailText = (TextView) bindings[4];
        this.detailText.setTag(null);
        this.expandButton = (LinearLayout) bindings[5];
        this.expandButton.setTag(null);
        this.chartContainer = (LinearLayout) bindings[7];
        this.chartContainer.setTag(null);
        this.barChart = (BarChart) bindings[6];
        this.barChart.setTag(null);
        setRootTag(root);
        // listeners
        mCallback2 = new OnClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // Drops the initial all-ones value to the full-rebind bit 0x40 and requests the first
            // pass.
            mDirtyFlags = 0x40L;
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
        if (30 == variableId) {
            setViewModel((QuestionnaireResultViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setViewModel(@Nullable QuestionnaireResultViewModel ViewModel) {
        // Moves slot 4 onto the new view model, unregistering from the old one (or from nothing
        // when null), before storing it and marking 0x10.
        updateRegistration(4, ViewModel);
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(30);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Each case maps an observed slot to its handler. A handler acts only when the field id is
        // 0, except the view model's handler, which also accepts 23.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelTitle((android.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 1 :
                return onChangeViewModelPossibleHint((android.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 2 :
                return onChangeViewModelHasItems((android.databinding.ObservableField<java.lang.Boolean>) object, fieldId);
            case 3 :
                return onChangeViewModelDetail((android.databinding.ObservableField<PhysiqueDetailModel>) object, fieldId);
            case 4 :
                return onChangeViewModel((QuestionnaireResultViewModel) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelTitle(android.databinding.ObservableField<java.lang.String> ViewModelTitle, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelPossibleHint(android.databinding.ObservableField<java.lang.String> ViewModelPossibleHint, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelHasItems(android.databinding.ObservableField<java.lang.Boolean> ViewModelHasItems, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelDetail(android.databinding.ObservableField<PhysiqueDetailModel> ViewModelDetail, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    /**
     * Field 0 means the whole view model changed and sets 0x10, which every section mask includes.
     * Field 23 sets 0x20, which only the 0x70 mask includes, so it refreshes the hint visibility
     * alone.
     */
    private boolean onChangeViewModel(QuestionnaireResultViewModel ViewModel, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        else if (fieldId == 23) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Snapshot and clear under the lock; anything marked during this pass waits for the
            // next one.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        android.databinding.ObservableField<java.lang.String> ViewModelTitle = null;
        android.databinding.ObservableField<java.lang.String> ViewModelPossibleHint = null;
        PhysiqueDetailModel viewModelDetail = null;
        android.databinding.ObservableField<java.lang.Boolean> ViewModelHasItems = null;
        QuestionnaireResultViewModel ViewModel = mViewModel;
        android.databinding.ObservableField<PhysiqueDetailModel> ViewModelDetail = null;
        java.lang.String viewModelDetailSlogan = null;
        java.lang.String viewModelTitleGet = null;
        java.lang.String viewModelPossibleHintGet = null;
        int expandButtonAndroidVisibilityVisibleGone = 0;
        boolean viewModelHasItemsSafeUnbox = false;
        boolean viewModelHasPossibleHint = false;
        int chartContainerAndroidVisibilityVisibleGone = 0;
        java.lang.Boolean viewModelHasItemsGet = null;

        if ((dirtyFlags & 0x7fL) != 0) {


                // 0x51 covers title, the view model and a full rebind. Example: a new title raises
                // 0x1. Because 0x1 & 0x51 is nonzero, the title is read. Because 0x1 & 0x52, 0x70,
                // 0x54 and 0x58 are all zero, no other view is touched.
                if ((dirtyFlags & 0x51L) != 0) {

                        if (ViewModel != null) {
                            // read ViewModel.title
                            ViewModelTitle = ViewModel.title;
                        }
                        // Each section re-registers its slot with the field found now, so
                        // replacing the view model moves observation to the new field; with a null
                        // view model the slot watches nothing.
                        updateRegistration(0, ViewModelTitle);

                        if (ViewModelTitle != null) {
                            // read ViewModel.title.get()
                            viewModelTitleGet = ViewModelTitle.get();
                        }
                }
                // 0x52 covers possibleHint, the view model and a full rebind. It lacks 0x20, so a
                // field-23 notification does not re-read the hint text.
                if ((dirtyFlags & 0x52L) != 0) {

                        if (ViewModel != null) {
                            // read ViewModel.possibleHint
                            ViewModelPossibleHint = ViewModel.possibleHint;
                        }
                        updateRegistration(1, ViewModelPossibleHint);

                        if (ViewModelPossibleHint != null) {
                            // read ViewModel.possibleHint.get()
                            viewModelPossibleHintGet = ViewModelPossibleHint.get();
                        }
                }
                // 0x70 covers a full rebind, a field-23 notification and a view-model change.
                // hasPossibleHint() is a method call, not an observable, so it is re-evaluated
                // only on these bits. With a null view model it stays false, which hides
                // expandContainer.
                if ((dirtyFlags & 0x70L) != 0) {

                        if (ViewModel != null) {
                            // read ViewModel.hasPossibleHint()
                            viewModelHasPossibleHint = ViewModel.hasPossibleHint();
                        }
                    // The 0x100 and 0x80 branch bits live only in the local copy and never reach
                    // mDirtyFlags.
                    if((dirtyFlags & 0x70L) != 0) {
                        if(viewModelHasPossibleHint) {
                                dirtyFlags |= 0x100L;
                        }
                        else {
                                dirtyFlags |= 0x80L;
                        }
                    }


                        // read ViewModel.hasPossibleHint() ? View.VISIBLE : View.GONE
                        expandButtonAndroidVisibilityVisibleGone = viewModelHasPossibleHint ? View.VISIBLE : View.GONE;
                }
                // hasItems drives both chartContainer and barChart. A null view model or unset
                // field unboxes to false and hides both.
                if ((dirtyFlags & 0x54L) != 0) {

                        if (ViewModel != null) {
                            // read ViewModel.hasItems
                            ViewModelHasItems = ViewModel.hasItems;
                        }
                        updateRegistration(2, ViewModelHasItems);

                        if (ViewModelHasItems != null) {
                            // read ViewModel.hasItems.get()
                            viewModelHasItemsGet = ViewModelHasItems.get();
                        }


                        // read android.databinding.ViewDataBinding.safeUnbox(ViewModel.hasItems.get())
                        viewModelHasItemsSafeUnbox = android.databinding.ViewDataBinding.safeUnbox(viewModelHasItemsGet);
                    // Same pattern: 0x400 or 0x200 records the branch in the local copy only.
                    if((dirtyFlags & 0x54L) != 0) {
                        if(viewModelHasItemsSafeUnbox) {
                                dirtyFlags |= 0x400L;
                        }
                        else {
                                dirtyFlags |= 0x200L;
                        }
                    }


                        // read android.databinding.ViewDataBinding.safeUnbox(ViewModel.hasItems.get()) ? View.VISIBLE : View.GONE
                        chartContainerAndroidVisibilityVisibleGone = viewModelHasItemsSafeUnbox ? View.VISIBLE : View.GONE;
                }
                // 0x58 covers detail, the view model and a full rebind. The slogan stays null when
                // the view model, the detail field or its value is null, which clears summaryText.
                if ((dirtyFlags & 0x58L) != 0) {

                        if (ViewModel != null) {
                            // read ViewModel.detail
                            ViewModelDetail = ViewModel.detail;
                        }
                        updateRegistration(3, ViewModelDetail);

                        if (ViewModelDetail != null) {
                            // read ViewModel.detail.get()
                            viewModelDetail = ViewModelDetail.get();
                        }


                        if (viewModelDetail != null) {
                            // read ViewModel.detail.get().getSlogan()
                            viewModelDetailSlogan = viewModelDetail.getSlogan();
                        }
                }
        }
        // mCallback2 is created once with id 1 in the constructor and is final, so it is attached
        // to expandButton only on the full-rebind pass.
        if ((dirtyFlags & 0x40L) != 0) {

            this.expandButton.setOnClickListener(mCallback2);
        }
        if ((dirtyFlags & 0x51L) != 0) {

            android.databinding.adapters.TextViewBindingAdapter.setText(this.titleText, viewModelTitleGet);
        }
        if ((dirtyFlags & 0x58L) != 0) {

            // The same detail value feeds both the slogan text and the chart, so a null detail is
            // passed to bindColumnChart as well.
            android.databinding.adapters.TextViewBindingAdapter.setText(this.summaryText, viewModelDetailSlogan);
            // The chart is rebuilt only when detail or the view model changes, not when
            // hasItems toggles.
            com.cytevan.health.library.questionnaire.result.QuestionnaireResultBindingAdapters.bindColumnChart(this.barChart, viewModelDetail);
        }
        // Visibility here comes from hasPossibleHint(), not from the possibleHint text.
        if ((dirtyFlags & 0x70L) != 0) {

            this.expandContainer.setVisibility(expandButtonAndroidVisibilityVisibleGone);
        }
        if ((dirtyFlags & 0x52L) != 0) {

            android.databinding.adapters.TextViewBindingAdapter.setText(this.detailText, viewModelPossibleHintGet);
        }
        // One value sets both views, so the chart and its container get the same visibility here.
        if ((dirtyFlags & 0x54L) != 0) {

            this.chartContainer.setVisibility(chartContainerAndroidVisibilityVisibleGone);
            this.barChart.setVisibility(chartContainerAndroidVisibilityVisibleGone);
        }
    }

    /**
     * Final listener for expandButton, created once in the constructor.
     */
    private final View.OnClickListener mCallback2;
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // sourceId is not checked because only one listener feeds this method. The view model is
        // read at click time, and a null one makes the click a no-op.
        QuestionnaireResultViewModel ViewModel = mViewModel;
        // ViewModel != null
        boolean ViewModelJavaLangObjectNull = false;



        ViewModelJavaLangObjectNull = (ViewModel) != (null);
        if (ViewModelJavaLangObjectNull) {




            ViewModel.onHintClick();
        }
    }
}
