/*
 * Binds a fitness report screen's ten views to a FitnessReportViewModel. Setting the view model
 * watches it in observable slot 3 and sets bit 0x8. Its reportData, userName and avatarUrl fields
 * are watched in slots 0 to 2 and set bits 0x1, 0x2 and 0x4 when they change. executeBindings
 * copies and clears the bits. It then rereads only the groups whose bit is set, or all groups when
 * the view-model bit 0x8 or the full-rebind bit 0x20 is set. It formats the report counts into
 * resource strings and writes text, typefaces and the avatar. The static bind methods check the
 * root view's layout tag before building a binding.
 */
package com.cytevan.health.library.fitness.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ObservableField;
import android.databinding.ViewDataBinding;
import android.databinding.adapters.TextViewBindingAdapter;
import android.text.Html;
import android.text.Spanned;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ScrollView;
import android.widget.TextView;

import com.cytevan.health.R;
import com.cytevan.health.base.widget.SelectableRoundedImageView;
import com.cytevan.health.library.fitness.data.FitnessReportModel;
import com.cytevan.health.library.fitness.history.MineFitnessBindingAdapters;
import com.cytevan.health.library.fitness.report.FitnessReportFragment;
import com.cytevan.health.library.fitness.report.FitnessReportViewModel;
import com.cytevan.health.mine.profile.AvatarBindingAdapter;

public class FitnessReportFragmentBinding extends ViewDataBinding {

    private static final ViewDataBinding.IncludedLayouts INCLUDES = null;
    /**
     * With no id map, every view is found through its binding tag; mapBindings fills 11 slots,
     * with the ScrollView root in slot 0.
     */
    private static final SparseIntArray VIEWS_WITH_IDS = null;
    // views
    public final ScrollView scrollView;

    private final TextView nameView;
    private final TextView tagsView;
    private final TextView summaryView;
    private final SelectableRoundedImageView avatarView;
    private final TextView measureView;
    private final TextView continueDayView;
    private final TextView scoreView;
    private final TextView measureValueView;
    private final TextView scoreValueView;
    private final TextView improveView;
    // variables
    private FitnessReportFragment fragment;
    private FitnessReportViewModel viewModel;
    // values
    private long mDirtyFlags = -1;

    public FitnessReportFragmentBinding(DataBindingComponent bindingComponent, View root) {
        // The 4 observable slots are 0 reportData, 1 userName, 2 avatarUrl and 3 the view model
        // itself.
        super(bindingComponent, root, 4);
        final Object[] bindings = mapBindings(bindingComponent, root, 11, INCLUDES, VIEWS_WITH_IDS);
        tagsView = (TextView) bindings[10];
        // Each view's tag is cleared once the view is captured, which removes the layout marker
        // string from it.
        this.tagsView.setTag(null);
        improveView = (TextView) bindings[9];
        this.improveView.setTag(null);
        scoreValueView = (TextView) bindings[8];
        this.scoreValueView.setTag(null);
        measureValueView = (TextView) bindings[7];
        this.measureValueView.setTag(null);
        scoreView = (TextView) bindings[6];
        this.scoreView.setTag(null);
        continueDayView = (TextView) bindings[5];
        this.continueDayView.setTag(null);
        measureView = (TextView) bindings[4];
        this.measureView.setTag(null);
        avatarView = (SelectableRoundedImageView) bindings[3];
        this.avatarView.setTag(null);
        summaryView = (TextView) bindings[2];
        this.summaryView.setTag(null);
        nameView = (TextView) bindings[1];
        this.nameView.setTag(null);
        scrollView = (ScrollView) bindings[0];
        this.scrollView.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x20 is part of every mask in executeBindings (0x2f, 0x29, 0x2a, 0x2c), so the
                // first pass reads and writes all three groups.
                mDirtyFlags = 0x20L;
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
            // Ids 29 and 30 select the fragment and the view model; any other id returns false.
            case 29 :
                setFragment((FitnessReportFragment) variable);
                return true;
            case 30 :
                setViewModel((FitnessReportViewModel) variable);
                return true;
        }
        return false;
    }

    /**
     * The fragment is only stored; it sets no dirty bit and triggers no rebind.
     */
    public void setFragment(FitnessReportFragment Fragment) {
        this.fragment = Fragment;
    }
    public void setViewModel(FitnessReportViewModel ViewModel) {
        // Points slot 3 at the new view model so that its change notifications reach
        // onFieldChange; with null the slot is emptied.
        updateRegistration(3, ViewModel);
        this.viewModel = ViewModel;
        synchronized(this) {
            // Bit 0x8 is in all three group masks, so a new view model rereads reportData,
            // userName and avatarUrl.
            mDirtyFlags |= 0x8L;
        }
        // Tells this binding's own listeners that variable 30 changed, then schedules
        // executeBindings.
        notifyPropertyChanged(30);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            // localFieldId is the slot number given to updateRegistration, so each cast matches
            // the object registered in that slot.
            case 0 :
                return onChangeModel((ObservableField<FitnessReportModel>) object, fieldId);
            case 1 :
                return onNameChanged((ObservableField<String>) object, fieldId);
            case 2 :
                return onAvatarChanged((ObservableField<String>) object, fieldId);
            case 3 :
                return onViewModelChanged((FitnessReportViewModel) object, fieldId);
        }
        return false;
    }
    private boolean onChangeModel(ObservableField<FitnessReportModel> viewModelReportData, int fieldId) {
        // Only fieldId 0 marks bit 0x1, which refreshes the report group alone; other ids return
        // false.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onNameChanged(ObservableField<String> viewModelUserName, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onAvatarChanged(ObservableField<String> viewModelAvatarUrl, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onViewModelChanged(FitnessReportViewModel viewModel, int fieldId) {
        // Setting 0x8 here has the same effect as calling setViewModel: all three groups are
        // reread.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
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
        // The locals start as null or 0, so a missing view model or field still writes null text
        // and type 0 into the views.
        java.lang.String viewModelUserName = null;
        java.lang.String viewModelAvatarUrl = null;
        java.lang.String viewModelReportTags = null;
        Spanned stringOfMineFitnessJoinNumber = null;
        java.lang.String stringOfMineFitnessResultContinueDay = null;
        java.lang.String stringOfMineFitnessResultMeasure = null;
        java.lang.String stringOfFitnessReportImproveTagsNumber = null;
        int viewModelReportContinueDayType = 0;
        int viewModelReportMeasureType = 0;
        int viewModelReportImproveTagsType = 0;
        FitnessReportViewModel viewModel = this.viewModel;

        // 0x2f is 0x20, 0x8, 0x4, 0x2 and 0x1 combined, so any set bit leads into at least one of
        // the groups below.
        if ((dirtyFlags & 0x2fL) != 0) {

            // 0x29 is 0x20, 0x8 and 0x1. Example: a userName change alone sets 0x2, and 0x2 & 0x29
            // is 0, so the report strings are not reformatted.
            if ((dirtyFlags & 0x29L) != 0) {
                ObservableField<FitnessReportModel> viewModelReportData = null;
                FitnessReportModel reportDataGetValue = null;
                int viewModelReportContinueDays = 0;
                int viewModelReportMeasureCount = 0;
                int viewModelReportImproveTagsCount = 0;
                java.lang.String viewModelReportJoinNumber = null;

                if (viewModel != null) {
                    // read viewModel.reportData
                    viewModelReportData = viewModel.reportData;
                }
                // The slot is registered even when the field is null, so it follows the current
                // view model's field rather than an old one.
                updateRegistration(0, viewModelReportData);

                if (viewModelReportData != null) {
                    reportDataGetValue = viewModelReportData.get();
                }

                // With no report, the counts and types stay 0 and the tags and join number stay
                // null.
                if (reportDataGetValue != null) {
                    viewModelReportMeasureType = reportDataGetValue.getMeasureType();
                    viewModelReportMeasureCount = reportDataGetValue.getMeasureCount();
                    viewModelReportTags = reportDataGetValue.getTags();
                    viewModelReportImproveTagsCount = reportDataGetValue.getImproveTagsCount();
                    viewModelReportImproveTagsType = reportDataGetValue.getImproveTagsType();
                    viewModelReportContinueDayType = reportDataGetValue.getContinueDayType();
                    viewModelReportContinueDays = reportDataGetValue.getContinueDays();
                    viewModelReportJoinNumber = reportDataGetValue.getJoinNumber();
                }

                // The four format calls run whether or not a report was found. Each passes its
                // count, or the join number, as the only format argument, so with no report the
                // counts go in as 0.
                stringOfMineFitnessResultMeasure = String.format(measureValueView.getResources().getString(R.string.mine_fitness_result_measure), viewModelReportMeasureCount);
                stringOfFitnessReportImproveTagsNumber = String.format(improveView.getResources().getString(R.string.fitness_report_improve_tags_number), viewModelReportImproveTagsCount);
                stringOfMineFitnessResultContinueDay = String.format(continueDayView.getResources().getString(R.string.mine_fitness_result_continue_day), viewModelReportContinueDays);
                // The formatted join-number text is parsed as HTML, so markup in the string
                // resource becomes spans in the summary view.
                stringOfMineFitnessJoinNumber = Html.fromHtml(String.format(summaryView.getResources().getString(R.string.mine_fitness_join_number), viewModelReportJoinNumber));
            }

            // 0x2a is 0x20, 0x8 and 0x2: the user name is reread on a full rebind, a new view
            // model, or a userName change.
            if ((dirtyFlags & 0x2aL) != 0) {
                ObservableField<String> viewModelUserNameField = null;

                if (viewModel != null) {
                    // read viewModel.userName
                    viewModelUserNameField = viewModel.userName;
                }
                updateRegistration(1, viewModelUserNameField);

                if (viewModelUserNameField != null) {
                    viewModelUserName = viewModelUserNameField.get();
                }
            }

            // 0x2c is 0x20, 0x8 and 0x4: the avatar URL is reread on a full rebind, a new view
            // model, or an avatarUrl change.
            if ((dirtyFlags & 0x2cL) != 0) {
                ObservableField<String> viewModelAvatarUrlField = null;

                if (viewModel != null) {
                    // read viewModel.avatarUrl
                    viewModelAvatarUrlField = viewModel.avatarUrl;
                }
                updateRegistration(2, viewModelAvatarUrlField);

                if (viewModelAvatarUrlField != null) {
                    viewModelAvatarUrl = viewModelAvatarUrlField.get();
                }
            }
        }
        // Each write mask repeats its read mask, so a view is written only in a pass that just
        // read its value.
        if ((dirtyFlags & 0x2aL) != 0) {
            TextViewBindingAdapter.setText(this.nameView, viewModelUserName);
        }
        if ((dirtyFlags & 0x29L) != 0) {
            TextViewBindingAdapter.setText(this.tagsView, viewModelReportTags);
            TextViewBindingAdapter.setText(this.summaryView, stringOfMineFitnessJoinNumber);
            // Each typeface call takes a type value from the report model, or 0 when there is no
            // report.
            MineFitnessBindingAdapters.setMineFitnessTypeface(this.measureView, viewModelReportContinueDayType);
            TextViewBindingAdapter.setText(this.continueDayView, stringOfMineFitnessResultContinueDay);
            MineFitnessBindingAdapters.setMineFitnessTypeface(this.scoreView, viewModelReportMeasureType);
            TextViewBindingAdapter.setText(this.measureValueView, stringOfMineFitnessResultMeasure);
            MineFitnessBindingAdapters.setMineFitnessTypeface(this.scoreValueView, viewModelReportImproveTagsType);
            TextViewBindingAdapter.setText(this.improveView, stringOfFitnessReportImproveTagsNumber);
        }
        if ((dirtyFlags & 0x2cL) != 0) {
            // loadAvatar receives null when there is no view model or no avatar URL value.
            AvatarBindingAdapter.loadAvatar(this.avatarView, viewModelAvatarUrl);
        }
    }

    public static FitnessReportFragmentBinding bind(View view) {
        // Uses the default DataBindingComponent that DataBindingUtil holds.
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    public static FitnessReportFragmentBinding bind(View view, DataBindingComponent component) {
        // The root must carry the tag "layout/fitness_report_fragment_0"; any other tag, or none,
        // throws before a binding is created.
        if (!"layout/fitness_report_fragment_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new FitnessReportFragmentBinding(component, view);
    }
}
