/*
 * Binds the home-screen fitness card of a DoctorHomeViewModel to eleven views and routes six view
 * clicks back to view-model actions. The constructor pulls the views out of the inflated layout,
 * builds the click listeners and requests a first full pass. setViewModel, and change events from
 * four observable fields on the view model, each set a bit in mDirtyFlags and request a rebind.
 * executeBindings then takes and clears those bits, reads only the fields whose bits are set, and
 * pushes sign-in visibility, signed-days text, herb-tea details and feedback visibility to the
 * views. Clicks enter through _internalCallbackOnClick, which picks the view-model method by
 * source id and reads the view model at click time.
 */
package com.cytevan.health.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ObservableField;
import android.databinding.ViewDataBinding;
import android.databinding.adapters.TextViewBindingAdapter;
import android.databinding.generated.callback.OnClickListener;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.cytevan.health.R;
import com.cytevan.health.base.widget.SelectableRoundedImageView;
import com.cytevan.health.home.doctor.DoctorHomeViewModel;
import com.cytevan.health.home.doctor.HomeDoctorBindings;
import com.cytevan.health.library.fitness.data.FitnessDetailHerbTeaModel;
import com.cytevan.health.library.fitness.data.FitnessDetailModel;

/**
 * Bit layout of mDirtyFlags: 0x1 signedToday, 0x2 fitnessDetail, 0x4 feedbackRequired, 0x8
 * signDays, 0x10 the view model itself, and 0x20 a full rebind that also attaches the click
 * listeners.
 */
public class HomeDoctorFitnessLayoutBinding extends ViewDataBinding implements OnClickListener.Listener {

    /**
     * No included sub-layouts, so mapBindings has none to resolve.
     */
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;

    /**
     * Null because every mapped view is found by its binding tag rather than by id, which is why
     * the constructor calls setTag(null) on each one.
     */
    private static final SparseIntArray sViewsWithIds = null;

    // views
    public final TextView homeDoctorFitnessSignedBtn;
    public final TextView homeDoctorFitnessUnsignBtn;
    /**
     * The views from here on are private, so only the constructor and executeBindings touch them;
     * only the two buttons above are reachable from outside.
     */
    private final LinearLayout fitnessHeaderLayout;
    private final TextView fitnessDetailText;
    private final TextView fitnessShareText;
    private final LinearLayout fitnessCardLayout;
    private final SelectableRoundedImageView fitnessHerbImage;
    private final TextView fitnessHerbName;
    private final TextView fitnessHerbMeasure;
    private final LinearLayout fitnessFeedbackLayout;
    private final ImageView fitnessFeedbackIcon;
    // variables
    private DoctorHomeViewModel mViewModel;
    // values
    private long mDirtyFlags = -1L;

    /**
     * The count 5 reserves one listener slot for each observable that updateRegistration uses: 0
     * signedToday, 1 fitnessDetail, 2 feedbackRequired, 3 signDays, 4 the view model.
     */
    public HomeDoctorFitnessLayoutBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 5);

        // Returns 11 views indexed by the number in each view's binding tag, and the casts below
        // depend on those indexes matching the layout; index 0 is the root, whose tag bind checks.
        final Object[] bindings = mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds);

        this.homeDoctorFitnessSignedBtn = (TextView) bindings[7];
        this.homeDoctorFitnessSignedBtn.setTag(null);
        this.homeDoctorFitnessUnsignBtn = (TextView) bindings[6];
        this.homeDoctorFitnessUnsignBtn.setTag(null);
        this.fitnessHeaderLayout = (LinearLayout) bindings[0];
        this.fitnessHeaderLayout.setTag(null);
        this.fitnessDetailText = (TextView) bindings[1];
        this.fitnessDetailText.setTag(null);
        this.fitnessShareText = (TextView) bindings[10];
        this.fitnessShareText.setTag(null);
        this.fitnessCardLayout = (LinearLayout) bindings[2];
        this.fitnessCardLayout.setTag(null);
        this.fitnessHerbImage = (SelectableRoundedImageView) bindings[3];
        this.fitnessHerbImage.setTag(null);
        this.fitnessHerbName = (TextView) bindings[4];
        this.fitnessHerbName.setTag(null);
        this.fitnessHerbMeasure = (TextView) bindings[5];
        this.fitnessHerbMeasure.setTag(null);
        this.fitnessFeedbackLayout = (LinearLayout) bindings[8];
        this.fitnessFeedbackLayout.setTag(null);
        this.fitnessFeedbackIcon = (ImageView) bindings[9];
        this.fitnessFeedbackIcon.setTag(null);
        // Stores this binding on the root view so DataBindingUtil can later find it from that
        // view.
        setRootTag(root);

        // The second argument is the source id passed back on click. Actions follow the id, not
        // the field name: 4 runs openFitnessReport, 2 runs openFitnessDetail, 5 runs
        // saveFitnessFeedback, 3 runs signFitness, 6 runs openFitnessShare and 1 runs
        // openFitnessDetail.
        fitnessReportClickListener = new OnClickListener(this, 4);
        fitnessSignClickListener = new OnClickListener(this, 2);
        fitnessFeedbackClickListener = new OnClickListener(this, 5);
        fitnessDetailClickListener = new OnClickListener(this, 3);
        fitnessShareClickListener = new OnClickListener(this, 6);
        fitnessCardClickListener = new OnClickListener(this, 1);
        // Runs after every listener field is assigned, so the first pass triggered here can attach
        // them.
        invalidateAll();
    }

    /**
     * Each listener is final and created once with a fixed source id, so the same instances are
     * reused on every full rebind.
     */
    private final View.OnClickListener fitnessReportClickListener;
    private final View.OnClickListener fitnessSignClickListener;
    private final View.OnClickListener fitnessFeedbackClickListener;
    private final View.OnClickListener fitnessDetailClickListener;
    private final View.OnClickListener fitnessShareClickListener;
    private final View.OnClickListener fitnessCardClickListener;

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Replaces rather than ORs any pending bits; every group mask in executeBindings
            // includes 0x20, so the next pass recomputes all values, rewrites all views and
            // reattaches the listeners.
            mDirtyFlags = 0x20L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // mDirtyFlags starts at -1L, so pending work is reported even before the constructor's
            // invalidateAll; the result turns false only after executeBindings clears the bits.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        // Only variable id 30 is accepted, and it is treated as the view model; any other id
        // returns false and leaves state untouched. An object of another type under id 30 fails
        // the cast.
        if (30 == variableId) {
            setViewModel((com.cytevan.health.home.doctor.DoctorHomeViewModel) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    public void setViewModel(com.cytevan.health.home.doctor.DoctorHomeViewModel ViewModel) {
        // Moves listener slot 4 to the new view model so its own change events set bit 0x10;
        // passing null drops the listener on the previous model.
        updateRegistration(4, ViewModel);
        this.mViewModel = ViewModel;
        synchronized (this) {
            // Bit 0x10 is in every group mask, so a new view model makes the next pass re-read and
            // re-register all four fields.
            mDirtyFlags |= 0x10L;
        }
        // Reports variable 30 as changed to anyone observing this binding, then asks for the
        // rebind.
        notifyPropertyChanged(30);
        super.requestRebind();
    }

    public com.cytevan.health.home.doctor.DoctorHomeViewModel getViewModel() {
        return mViewModel;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Dispatches on the slot the object was registered under, one slot per dirty bit (slot 0
        // to 0x1 through slot 4 to 0x10); an unknown slot reports no change.
        switch (localFieldId) {
            case 0:
                return onChangeViewModelIsSignedFitness((ObservableField<Boolean>) object, fieldId);
            case 1:
                return onChangeViewModelUserFitness((ObservableField<FitnessDetailModel>) object, fieldId);
            case 2:
                return onChangeViewModelShowFeedbackView((ObservableField<Boolean>) object, fieldId);
            case 3:
                return onChangeViewModelTotalSignDays((ObservableField<Integer>) object, fieldId);
            case 4:
                return onChangeViewModel((com.cytevan.health.home.doctor.DoctorHomeViewModel) object, fieldId);
        }
        return false;
    }

    private boolean onChangeViewModelIsSignedFitness(ObservableField<Boolean> ViewModelIsSignedFitness, int fieldId) {
        // Only fieldId 0 marks the field dirty; returning true tells the base class that a rebind
        // is needed.
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeViewModelUserFitness(ObservableField<FitnessDetailModel> ViewModelUserFitness, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeViewModelShowFeedbackView(ObservableField<Boolean> ViewModelShowFeedbackView, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeViewModelTotalSignDays(ObservableField<Integer> ViewModelTotalSignDays, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeViewModel(com.cytevan.health.home.doctor.DoctorHomeViewModel ViewModel, int fieldId) {
        // Only a fieldId 0 event on the view model itself sets 0x10; events with other ids return
        // false and reach the views only through the four observed fields.
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Takes and clears the bits in one locked step, so a change that arrives while views are
        // being written sets fresh bits and schedules another pass instead of being lost.
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Read once so the whole pass works on one instance even if setViewModel runs meanwhile.
        DoctorHomeViewModel viewModel = mViewModel;
        // Each value below is written to its views only under the same mask that computes it, so
        // an untouched default never reaches the screen.
        int unsignBtnVisibility = 0;
        int signedBtnVisibility = 0;
        int feedbackVisibility = 0;
        String herbTeaImage = null;
        String signedDaysText = null;
        String herbTeaName = null;
        String herbTeaDescription = null;

        // 0x3f is the union of all six bits from 0x1 to 0x20; with none set, every read is
        // skipped.
        if ((dirtyFlags & 0x3fL) != 0) {
            // Mask 0x31 covers signedToday, a new view model or a full rebind.
            if ((dirtyFlags & 0x31L) != 0) {
                ObservableField<Boolean> viewModelIsSignedFitness = null;
                if (viewModel != null) {
                    // read viewModel.signedToday
                    viewModelIsSignedFitness = viewModel.signedToday;
                }
                // Points slot 0 at the current model's field, null included, so a field from a
                // replaced model stops triggering this binding.
                updateRegistration(0, viewModelIsSignedFitness);
                // safeUnbox turns a null value, a null field or a missing view model into false.
                // For example, with no model set, the unsigned button becomes VISIBLE and the
                // signed button GONE.
                boolean isSignedFitness = ViewDataBinding.safeUnbox(
                        viewModelIsSignedFitness != null ? viewModelIsSignedFitness.get() : null);
                if (isSignedFitness) {
                    dirtyFlags |= 0x80L;
                    dirtyFlags |= 0x800L;
                } else {
                    dirtyFlags |= 0x40L;
                    dirtyFlags |= 0x400L;
                }
                // read viewModel.signedToday ? View.GONE : View.VISIBLE
                unsignBtnVisibility = isSignedFitness ? View.GONE : View.VISIBLE;
                // read viewModel.signedToday ? View.VISIBLE : View.GONE
                signedBtnVisibility = isSignedFitness ? View.VISIBLE : View.GONE;
            }
            // Mask 0x32 covers fitnessDetail, a new view model or a full rebind.
            if ((dirtyFlags & 0x32L) != 0) {
                ObservableField<FitnessDetailModel> viewModelUserFitness = null;
                if (viewModel != null) {
                    // read viewModel.fitnessDetail
                    viewModelUserFitness = viewModel.fitnessDetail;
                }
                updateRegistration(1, viewModelUserFitness);
                FitnessDetailModel userFitness = (viewModelUserFitness != null) ? viewModelUserFitness.get() : null;
                // A null at any step (view model, field, detail model or its plan herb tea) leaves
                // all three strings null, and the image and both texts are then given null.
                FitnessDetailHerbTeaModel herbTea = (userFitness != null) ? userFitness.getPlanHerbTea() : null;
                if (herbTea != null) {
                    herbTeaDescription = herbTea.getDayMeasure();
                    herbTeaImage = herbTea.getPicture();
                    herbTeaName = herbTea.getName();
                }
            }
            // Mask 0x34 covers feedbackRequired, a new view model or a full rebind; a null value
            // hides the feedback layout.
            if ((dirtyFlags & 0x34L) != 0) {
                ObservableField<Boolean> viewModelShowFeedbackView = null;
                if (viewModel != null) {
                    // read viewModel.feedbackRequired
                    viewModelShowFeedbackView = viewModel.feedbackRequired;
                }
                updateRegistration(2, viewModelShowFeedbackView);
                boolean showFeedbackView = ViewDataBinding.safeUnbox(
                        viewModelShowFeedbackView != null ? viewModelShowFeedbackView.get() : null);
                if (showFeedbackView) {
                    dirtyFlags |= 0x200L;
                } else {
                    dirtyFlags |= 0x100L;
                }
                // read viewModel.feedbackRequired ? View.VISIBLE : View.GONE
                feedbackVisibility = showFeedbackView ? View.VISIBLE : View.GONE;
            }
            // Mask 0x38 covers signDays, a new view model or a full rebind.
            if ((dirtyFlags & 0x38L) != 0) {
                ObservableField<Integer> viewModelTotalSignDays = null;
                if (viewModel != null) {
                    // read viewModel.signDays
                    viewModelTotalSignDays = viewModel.signDays;
                }
                updateRegistration(3, viewModelTotalSignDays);
                Integer totalSignDays = (viewModelTotalSignDays != null) ? viewModelTotalSignDays.get() : null;
                // The format comes from the signed button's resources, and the count is passed as
                // an Integer that is null when the view model, the field or its value is missing.
                signedDaysText = String.format(
                        homeDoctorFitnessSignedBtn.getResources().getString(R.string.text_signed_fitness), totalSignDays);
            }
        }
        // Attached only on a full rebind. The signed button opens the report, the unsigned button
        // signs, the detail text and the card layout open the detail, the share text shares, and
        // the icon saves feedback.
        if ((dirtyFlags & 0x20L) != 0) {
            this.homeDoctorFitnessSignedBtn.setOnClickListener(fitnessReportClickListener);
            this.homeDoctorFitnessUnsignBtn.setOnClickListener(fitnessDetailClickListener);
            this.fitnessDetailText.setOnClickListener(fitnessCardClickListener);
            this.fitnessShareText.setOnClickListener(fitnessShareClickListener);
            this.fitnessCardLayout.setOnClickListener(fitnessSignClickListener);
            this.fitnessFeedbackIcon.setOnClickListener(fitnessFeedbackClickListener);
        }
        // Only the signed button's text depends on signDays; its visibility comes from signedToday
        // in the next block.
        if ((dirtyFlags & 0x38L) != 0) {
            TextViewBindingAdapter.setText(this.homeDoctorFitnessSignedBtn, signedDaysText);
        }
        if ((dirtyFlags & 0x31L) != 0) {
            // For any signedToday value exactly one of the two buttons is VISIBLE and the other
            // GONE.
            this.homeDoctorFitnessSignedBtn.setVisibility(signedBtnVisibility);
            this.homeDoctorFitnessUnsignBtn.setVisibility(unsignBtnVisibility);
        }
        if ((dirtyFlags & 0x32L) != 0) {
            // The image goes through the project's bindRoundImage adapter rather than a plain
            // setter; the name and the day measure go to the two texts.
            HomeDoctorBindings.bindRoundImage(this.fitnessHerbImage, herbTeaImage);
            TextViewBindingAdapter.setText(this.fitnessHerbName, herbTeaName);
            TextViewBindingAdapter.setText(this.fitnessHerbMeasure, herbTeaDescription);
        }
        if ((dirtyFlags & 0x34L) != 0) {
            this.fitnessFeedbackLayout.setVisibility(feedbackVisibility);
        }
    }
    // callback impls
    private void _internalCallbackOnClick0(int sourceId , android.view.View callbackArg_0) {
        // viewModel
        com.cytevan.health.home.doctor.DoctorHomeViewModel viewModel = mViewModel;
        // viewModel != null
        boolean viewModelJavaLangObjectNull = false;

        // The view model is read at click time, so a click before setViewModel, or after it is set
        // to null, does nothing; the same holds for the other five callbacks.
        viewModelJavaLangObjectNull = (viewModel) != (null);
        if (viewModelJavaLangObjectNull) {
            viewModel.openFitnessDetail();
        }
    }
    private void _internalCallbackOnClick1(int sourceId , android.view.View callbackArg_0) {
        // viewModel
        com.cytevan.health.home.doctor.DoctorHomeViewModel viewModel = mViewModel;
        // viewModel != null
        boolean viewModelJavaLangObjectNull = false;

        viewModelJavaLangObjectNull = (viewModel) != (null);
        if (viewModelJavaLangObjectNull) {
            viewModel.openFitnessDetail();
        }
    }
    private void _internalCallbackOnClick2(int sourceId , android.view.View callbackArg_0) {
        // viewModel
        com.cytevan.health.home.doctor.DoctorHomeViewModel viewModel = mViewModel;
        // viewModel != null
        boolean viewModelJavaLangObjectNull = false;

        // Reached from source id 3, which is attached to the unsigned button.
        viewModelJavaLangObjectNull = (viewModel) != (null);
        if (viewModelJavaLangObjectNull) {
            viewModel.signFitness();
        }
    }
    private void _internalCallbackOnClick3(int sourceId , android.view.View callbackArg_0) {
        // viewModel
        com.cytevan.health.home.doctor.DoctorHomeViewModel viewModel = mViewModel;
        // viewModel != null
        boolean viewModelJavaLangObjectNull = false;

        // Reached from source id 4, which is attached to the signed button.
        viewModelJavaLangObjectNull = (viewModel) != (null);
        if (viewModelJavaLangObjectNull) {
            viewModel.openFitnessReport();
        }
    }
    private void _internalCallbackOnClick4(int sourceId , android.view.View callbackArg_0) {
        // viewModel
        com.cytevan.health.home.doctor.DoctorHomeViewModel viewModel = mViewModel;
        // viewModel != null
        boolean viewModelJavaLangObjectNull = false;

        viewModelJavaLangObjectNull = (viewModel) != (null);
        if (viewModelJavaLangObjectNull) {
            viewModel.saveFitnessFeedback();
        }
    }
    @Override
    public final void _internalCallbackOnClick(int sourceId, View callbackArg) {
        // Source ids 1 to 6 map to _internalCallbackOnClick0 to 5, so each suffix is the id minus
        // one; an unknown id does nothing.
        switch (sourceId) {
            case 5:
                _internalCallbackOnClick4(sourceId, callbackArg);
                break;
            case 6:
                _internalCallbackOnClick5(sourceId, callbackArg);
                break;
            case 1:
                _internalCallbackOnClick0(sourceId, callbackArg);
                break;
            case 2:
                _internalCallbackOnClick1(sourceId, callbackArg);
                break;
            case 3:
                _internalCallbackOnClick2(sourceId, callbackArg);
                break;
            case 4:
                _internalCallbackOnClick3(sourceId, callbackArg);
                break;
        }
    }
    private void _internalCallbackOnClick5(int sourceId , android.view.View callbackArg_0) {
        // viewModel
        com.cytevan.health.home.doctor.DoctorHomeViewModel viewModel = mViewModel;
        // viewModel != null
        boolean viewModelJavaLangObjectNull = false;

        viewModelJavaLangObjectNull = (viewModel) != (null);
        if (viewModelJavaLangObjectNull) {
            viewModel.openFitnessShare();
        }
    }
    // Inflate / Binding Methods
    public static HomeDoctorFitnessLayoutBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        // Falls back to the app-wide default component when none is given.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    public static HomeDoctorFitnessLayoutBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, DataBindingComponent bindingComponent) {
        // DataBindingUtil inflates the layout and returns the binding generated for it; the cast
        // requires that binding to be this class.
        return (HomeDoctorFitnessLayoutBinding)DataBindingUtil.<ViewDataBinding>inflate(inflater, R.layout.home_doctor_fitness_layout, root, attachToRoot, bindingComponent);
    }
    public static HomeDoctorFitnessLayoutBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    public static HomeDoctorFitnessLayoutBinding inflate(LayoutInflater inflater, DataBindingComponent bindingComponent) {
        // Inflates with no parent and without attaching, then hands the root to bind for the tag
        // check.
        return bind(inflater.inflate(R.layout.home_doctor_fitness_layout, null, false), bindingComponent);
    }
    public static HomeDoctorFitnessLayoutBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    public static HomeDoctorFitnessLayoutBinding bind(View view, DataBindingComponent bindingComponent) {
        // Accepts only a root carrying this layout's root tag; any other view, including an
        // untagged one, throws with the tag it found in the message.
        if (!"layout/home_doctor_fitness_layout_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new HomeDoctorFitnessLayoutBinding(bindingComponent, view);
    }
}
