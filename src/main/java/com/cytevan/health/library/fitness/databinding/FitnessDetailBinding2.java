/*
 * Keeps the fitness detail card in step with a FitnessDetailViewModel. Setters and observable
 * callbacks only OR bits into mDirtyFlags and request a rebind. executeBindings later takes and
 * clears those bits in one locked step, re-reads only the observables whose bits are set, and
 * pushes the results into the views. The view model's detailModel, signCount and signInSuccess
 * fields are each registered again on the pass that reads them, so replacing a field object moves
 * the listener with it. The two click listeners are attached on the first full bind and look up
 * the current view model at tap time, so setViewModel can run before or after the views are shown.
 */
package com.cytevan.health.library.fitness.databinding;

import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;

import com.cytevan.health.library.fitness.R;

/**
 * Binds the fitness detail card to a FitnessDetailViewModel. The dirty bits are 0x1 for the
 * detailModel value, 0x2 for signCount, 0x4 for signInSuccess, 0x8 for a replaced view model and
 * 0x10 for a full refresh. Bits 0x20 to 0x400 live only inside one executeBindings pass and record
 * which signed branch was taken.
 */
public class FitnessDetailBinding2 extends android.databinding.ViewDataBinding implements android.databinding.generated.callback.OnClickListener.Listener {

    /**
     * Both are null because the layout has no included layouts and no views found by id alone, so
     * mapBindings finds every view through its binding tag.
     */
    @Nullable
    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = null;
    }
    // views
    @NonNull
    public final android.support.v7.widget.RecyclerView signedList;
    @NonNull
    public final android.widget.TextView todayText;
    @NonNull
    private final android.support.v7.widget.CardView signCard;
    @NonNull
    private final android.widget.ImageView statusIcon;
    @NonNull
    private final android.widget.TextView signButton;
    @NonNull
    private final android.widget.TextView unsignedHint;
    @NonNull
    private final android.widget.ImageView doneIcon;
    @NonNull
    private final android.widget.TextView signDaysText;
    @NonNull
    private final android.widget.LinearLayout rulesLayout;
    @NonNull
    private final android.widget.TextView titleText;
    @NonNull
    private final android.widget.TextView dateText;
    @NonNull
    private final android.widget.TextView tipText;
    @NonNull
    private final com.cytevan.health.base.widget.SelectableRoundedImageView coverImage;
    @NonNull
    private final android.widget.LinearLayout signLayout;
    // variables
    private com.cytevan.health.library.fitness.detail.FitnessDetailViewModel viewModel;
    // listeners
    private final android.view.View.OnClickListener signClickCallback;
    /**
     * Both listeners forward to _internalCallbackOnClick with the source id given in the
     * constructor: 2 for signLayout and 1 for rulesLayout.
     */
    private final android.view.View.OnClickListener rulesClickCallback;

    /**
     * Casts each tagged view out of the mapped array and clears its binding tag, ties this binding
     * to the root, creates the two click callbacks and schedules a full first bind; the callbacks
     * are attached later, in executeBindings.
     */
    public FitnessDetailBinding2(@NonNull android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 4 is the number of observable slots used by updateRegistration: 0 detailModel, 1
        // signCount, 2 signInSuccess and 3 the view model itself.
        super(bindingComponent, root, 4);
        // Index 0 is the CardView root and indices 1 to 13 follow the layout's tag numbering, so
        // the array length of 14 must stay one above the highest index used below.
        final Object[] bindings = mapBindings(bindingComponent, root, 14, sIncludes, sViewsWithIds);
        this.signedList = (android.support.v7.widget.RecyclerView) bindings[1];
        this.signedList.setTag(null);
        this.todayText = (android.widget.TextView) bindings[2];
        this.todayText.setTag(null);
        this.signCard = (android.support.v7.widget.CardView) bindings[0];
        this.signCard.setTag(null);
        this.statusIcon = (android.widget.ImageView) bindings[10];
        this.statusIcon.setTag(null);
        this.signButton = (android.widget.TextView) bindings[11];
        this.signButton.setTag(null);
        this.unsignedHint = (android.widget.TextView) bindings[12];
        this.unsignedHint.setTag(null);
        this.doneIcon = (android.widget.ImageView) bindings[13];
        this.doneIcon.setTag(null);
        this.signDaysText = (android.widget.TextView) bindings[3];
        this.signDaysText.setTag(null);
        this.rulesLayout = (android.widget.LinearLayout) bindings[4];
        this.rulesLayout.setTag(null);
        this.titleText = (android.widget.TextView) bindings[5];
        this.titleText.setTag(null);
        this.dateText = (android.widget.TextView) bindings[6];
        this.dateText.setTag(null);
        this.tipText = (android.widget.TextView) bindings[7];
        this.tipText.setTag(null);
        this.coverImage = (com.cytevan.health.base.widget.SelectableRoundedImageView) bindings[8];
        this.coverImage.setTag(null);
        this.signLayout = (android.widget.LinearLayout) bindings[9];
        this.signLayout.setTag(null);
        // Stores this binding on the root view so the data binding library can later return it for
        // that view instead of building another.
        setRootTag(root);
        // listeners
        signClickCallback = new android.databinding.generated.callback.OnClickListener(this, 2);
        rulesClickCallback = new android.databinding.generated.callback.OnClickListener(this, 1);
        // Sets only the full-refresh bit 0x10, which every mask in executeBindings includes, so
        // the first pass reads all fields and attaches the click listeners.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs: 0x10 already covers every value, so any narrower
                // pending bits add nothing.
                mDirtyFlags = 0x10L;
        }
        // Schedules executeBindings instead of running it here, so several changes in a row
        // collapse into one pass.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // A leftover bit, including one set by a field change after the last pass, means a
            // bind is still owed. This binding has no included child bindings to ask as well.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Id 30 is the only variable this layout accepts. Any other id returns false, so the
        // caller can tell the value was not applied.
        if (30 == variableId) {
            setViewModel((com.cytevan.health.library.fitness.detail.FitnessDetailViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setViewModel(@Nullable com.cytevan.health.library.fitness.detail.FitnessDetailViewModel viewModel) {
        // Moves slot 3 from the old view model to the new one, so notifications from the old
        // object stop marking this binding dirty. A null argument only clears the slot.
        updateRegistration(3, viewModel);
        this.viewModel = viewModel;
        synchronized(this) {
            // Bit 0x8 falls inside 0x19, 0x1a and 0x1d, so the next pass reads detailModel,
            // signCount and signInSuccess again from the new view model.
            mDirtyFlags |= 0x8L;
        }
        // Notifies observers of this binding itself that its variable changed, before the rebind
        // is requested.
        notifyPropertyChanged(30);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Dispatches on the slot number passed to updateRegistration. A true result makes the base
        // class schedule a rebind, and an unknown slot returns false.
        switch (localFieldId) {
            case 0 :
                return onChangeFitnessModel((android.databinding.ObservableField<com.cytevan.health.library.fitness.data.FitnessDetailModel>) object, fieldId);
            case 1 :
                return onChangeSignCount((android.databinding.ObservableField<java.lang.Integer>) object, fieldId);
            case 2 :
                return onChangeSigned((android.databinding.ObservableField<java.lang.Boolean>) object, fieldId);
            case 3 :
                return onChangeViewModel((com.cytevan.health.library.fitness.detail.FitnessDetailViewModel) object, fieldId);
        }
        return false;
    }
    private boolean onChangeFitnessModel(android.databinding.ObservableField<com.cytevan.health.library.fitness.data.FitnessDetailModel> object, int fieldId) {
        // Only a notification with field id 0 counts; any other property id returns false and
        // leaves the flags alone. The next three handlers follow the same rule, each with its own
        // bit.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeSignCount(android.databinding.ObservableField<java.lang.Integer> object, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeSigned(android.databinding.ObservableField<java.lang.Boolean> object, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModel(com.cytevan.health.library.fitness.detail.FitnessDetailViewModel object, int fieldId) {
        // For the view model object, a notification naming a single property is ignored; only id 0
        // sets 0x8, and that makes all three fields be read again.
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
        // Taking and clearing the flags under the lock means a change that arrives while this pass
        // runs sets bits for the next pass instead of being wiped out.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Every input starts as null, false or 0. Each apply step at the end tests the same mask
        // as the block that fills its inputs, so a view is only set from values this pass
        // computed.
        java.lang.String signButtonText = null;
        android.databinding.ObservableField<java.lang.Integer> viewModelSignCount = null;
        com.cytevan.health.library.fitness.detail.FitnessDetailViewModel viewModel = this.viewModel;
        java.lang.Integer viewModelSignCountGet = null;
        android.databinding.ObservableField<java.lang.Boolean> viewModelSigned = null;
        java.lang.String herbTeaSlogan = null;
        java.lang.String herbTeaPicUrl = null;
        java.lang.Boolean viewModelSignedGet = null;
        java.lang.String alreadyCompletedText = null;
        android.databinding.ObservableField<com.cytevan.health.library.fitness.data.FitnessDetailModel> viewModelFitnessModel = null;
        boolean viewModelSignedGet1 = false;
        java.lang.String herbTeaTitle = null;
        int viewModelSignCountGet1 = 0;
        java.lang.String measureText = null;
        java.util.List<com.cytevan.health.library.fitness.data.FitnessDetailSignedModel> viewModelFitnessModelModelSign = null;
        com.cytevan.health.library.fitness.data.FitnessDetailModel viewModelFitnessModelModel = null;
        com.cytevan.health.library.fitness.data.FitnessDetailHerbTeaModel viewModelFitnessModelModelHerbTea = null;

        // With none of the five change bits set, the pass writes nothing, because the branch bits
        // tested later are set only inside this block.
        if ((dirtyFlags & 0x1fL) != 0) {


            // 0x19 covers a detailModel value change, a new view model, or a full refresh.
            if ((dirtyFlags & 0x19L) != 0) {
                    // A null view model leaves detailModel null, so the sign list, the herb tea
                    // texts and the picture are all bound as null.
                    if (viewModel != null) {
                        // read viewModel.detailModel
                        viewModelFitnessModel = viewModel.detailModel;
                    }
                    // Registered again on each pass, so a replaced detailModel field is watched
                    // instead of the old one.
                    updateRegistration(0, viewModelFitnessModel);


                    if (viewModelFitnessModel != null) {
                        // read viewModel.detailModel.get()
                        viewModelFitnessModelModel = viewModelFitnessModel.get();
                    }


                    // The sign list and the herb tea model come from the same FitnessDetailModel
                    // snapshot. Either may be null, and a null herb tea model leaves all four herb
                    // tea values null.
                    if (viewModelFitnessModelModel != null) {
                        viewModelFitnessModelModelSign = viewModelFitnessModelModel.getPlanSigns();
                        viewModelFitnessModelModelHerbTea = viewModelFitnessModelModel.getPlanHerbTea();
                    }


                    java.lang.String herbTeaMeasure = null;
                    if (viewModelFitnessModelModelHerbTea != null) {
                        herbTeaTitle = viewModelFitnessModelModelHerbTea.getName();
                        herbTeaMeasure = viewModelFitnessModelModelHerbTea.getDayMeasure();
                        herbTeaSlogan = viewModelFitnessModelModelHerbTea.getSlogan();
                        herbTeaPicUrl = viewModelFitnessModelModelHerbTea.getPicture();
                    }


                    // For example, a day measure of "2" gives the text "/2".
                    measureText = "/" + herbTeaMeasure;
            }
            if ((dirtyFlags & 0x1aL) != 0) {


                    if (viewModel != null) {
                        // read viewModel.signCount
                        viewModelSignCount = viewModel.signCount;
                    }
                    // Registered again on each pass for the same reason as slot 0, so a replaced
                    // signCount field is the one being watched.
                    updateRegistration(1, viewModelSignCount);


                    if (viewModelSignCount != null) {
                        // read viewModel.signCount.get()
                        viewModelSignCountGet = viewModelSignCount.get();
                    }


                    // read ViewDataBinding.safeUnbox(viewModel.signCount.get())
                    viewModelSignCountGet1 = ViewDataBinding.safeUnbox(viewModelSignCountGet);
            }
            // 0x1d includes the detailModel bit because the not-signed button text uses that
            // model's completed sign count.
            if ((dirtyFlags & 0x1dL) != 0) {


                    if (viewModel != null) {
                        // read viewModel.signInSuccess
                        viewModelSigned = viewModel.signInSuccess;
                    }
                    updateRegistration(2, viewModelSigned);


                    if (viewModelSigned != null) {
                        // read viewModel.signInSuccess.get()
                        viewModelSignedGet = viewModelSigned.get();
                    }


                    // read ViewDataBinding.safeUnbox(viewModel.signInSuccess.get())
                    viewModelSignedGet1 = ViewDataBinding.safeUnbox(viewModelSignedGet);
                // 0x1c leaves out the detailModel bit because the status icons depend only on the
                // signed state.
                if((dirtyFlags & 0x1cL) != 0) {
                    if(viewModelSignedGet1) {
                            dirtyFlags |= 0x40L;
                            dirtyFlags |= 0x100L;
                    }
                    else {
                            dirtyFlags |= 0x20L;
                            dirtyFlags |= 0x80L;
                    }
                }
                // 0x200 marks the not-signed case and drives the formatting branch below. 0x400
                // marks the signed case, which uses a fixed resource string instead.
                if((dirtyFlags & 0x1dL) != 0) {
                    if(viewModelSignedGet1) {
                            dirtyFlags |= 0x400L;
                    }
                    else {
                            dirtyFlags |= 0x200L;
                    }
                }
            }
        }

        // only needed while not signed
        if ((dirtyFlags & 0x200L) != 0) {

                // detailModel is read again here because this branch can run when the 0x19 block
                // was skipped, for example when only signInSuccess changed.
                if (viewModel != null) {
                    // read viewModel.detailModel
                    viewModelFitnessModel = viewModel.detailModel;
                }
                updateRegistration(0, viewModelFitnessModel);


                if (viewModelFitnessModel != null) {
                    // read viewModel.detailModel.get()
                    viewModelFitnessModelModel = viewModelFitnessModel.get();
                }


                // Stays 0 when detailModel or its value is null, so the formatted text then shows
                // a count of 0.
                long completedSignCount = 0L;
                if (viewModelFitnessModelModel != null) {
                    completedSignCount = viewModelFitnessModelModel.getTotalSign();
                }


                // Worked example: only signInSuccess changes to false while the total sign count
                // is 5. dirtyFlags becomes 0x4 | 0x20 | 0x80 | 0x200, this line formats the
                // completed string with 5, the button shows that text and the unsigned hint
                // becomes visible.
                alreadyCompletedText = java.lang.String.format(signButton.getResources().getString(R.string.text_fitness_already_completed_sign), java.lang.Long.valueOf(completedSignCount));
        }
        if ((dirtyFlags & 0x1dL) != 0) {
            if (viewModelSignedGet1) {
                signButtonText = signButton.getResources().getString(R.string.text_fitness_sign_completed_btn);
            }
            else {
                signButtonText = alreadyCompletedText;
            }
        }

        // bindSignDaysItems and bindHerbIngredientSrc receive null when no model is present, so
        // those adapters decide how an empty list or missing picture is shown.
        if ((dirtyFlags & 0x19L) != 0) {

            com.cytevan.health.library.fitness.detail.FitnessDetailBindingAdapters.bindSignDaysItems(this.signedList, viewModelFitnessModelModelSign);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.titleText, herbTeaTitle);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.dateText, measureText);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.tipText, herbTeaSlogan);
            com.cytevan.health.library.fitness.detail.FitnessDetailBindingAdapters.bindHerbIngredientSrc(this.coverImage, herbTeaPicUrl);
        }
        if ((dirtyFlags & 0x10L) != 0) {

            // Runs only on a full refresh because the text depends on a resource alone.
            // String.format with no arguments still treats the resource as a format pattern.
            com.cytevan.health.library.fitness.detail.FitnessDetailBindingAdapters.bindTypeface(this.todayText, java.lang.String.format(this.todayText.getResources().getString(R.string.text_fitness_today_en)));
            // Listeners are attached once per full refresh. They look up this.viewModel on each
            // tap, so a later setViewModel needs no new attach.
            this.rulesLayout.setOnClickListener(rulesClickCallback);
            this.signLayout.setOnClickListener(signClickCallback);
        }
        if ((dirtyFlags & 0x1cL) != 0) {

            // statusIcon and unsignedHint always take opposite visibilities. With no view model,
            // or a null signed value, both read as not signed.
            this.statusIcon.setVisibility(((viewModelSignedGet1) ? android.view.View.VISIBLE : android.view.View.GONE));
            this.unsignedHint.setVisibility(((viewModelSignedGet1) ? android.view.View.GONE : android.view.View.VISIBLE));
            com.cytevan.health.library.fitness.detail.FitnessDetailBindingAdapters.bindSignStatusSrc(this.doneIcon, viewModelSignedGet1);
        }
        if ((dirtyFlags & 0x1dL) != 0) {

            android.databinding.adapters.TextViewBindingAdapter.setText(this.signButton, signButtonText);
        }
        if ((dirtyFlags & 0x1aL) != 0) {

            // Receives 0 when signCount or its value is null.
            com.cytevan.health.library.fitness.detail.FitnessDetailBindingAdapters.bindSignDays(this.signDaysText, viewModelSignCountGet1);
        }
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View view) {
        // sourceId is the id given to each listener in the constructor: 2 for the sign row and 1
        // for the rules row. Any other id does nothing.
        switch(sourceId) {
            case 2: {
                // viewModel.signInSuccess != null
                boolean viewModelSignedNotNull = false;
                // viewModel.signInSuccess
                android.databinding.ObservableField<java.lang.Boolean> viewModelSigned = null;
                // viewModel
                com.cytevan.health.library.fitness.detail.FitnessDetailViewModel viewModel = this.viewModel;
                // viewModel.signInSuccess.get()
                boolean viewModelSignedGet = false;
                // viewModel != null
                boolean viewModelNotNull = false;



                // A tap is ignored while the view model or its signInSuccess field is null.
                viewModelNotNull = (viewModel) != (null);
                if (viewModelNotNull) {


                    // read viewModel.signInSuccess
                    viewModelSigned = viewModel.signInSuccess;

                    viewModelSignedNotNull = (viewModelSigned) != (null);
                    if (viewModelSignedNotNull) {


                        // read viewModel.signInSuccess.get()
                        viewModelSignedGet = ViewDataBinding.safeUnbox(viewModelSigned.get());
                        // State is read at tap time, not from the last bind: shareReport runs
                        // when signed, signIn otherwise.
                        if (viewModelSignedGet) {



                            viewModel.shareReport();
                        }
                        else {
                            viewModel.signIn();
                        }
                    }
                }
                break;
            }
            // The rules row calls openHerbTea only while a view model is set; otherwise the tap is
            // dropped.
            case 1: {
                // viewModel != null
                boolean viewModelNotNull = false;
                // viewModel
                com.cytevan.health.library.fitness.detail.FitnessDetailViewModel viewModel = this.viewModel;



                viewModelNotNull = (viewModel) != (null);
                if (viewModelNotNull) {




                    viewModel.openHerbTea();
                }
                break;
            }
        }
    }
	// dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
