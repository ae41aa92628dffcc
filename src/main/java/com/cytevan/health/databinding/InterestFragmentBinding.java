/*
 * Binds an interest screen layout to an InterestPresenter. For each of two groups, prevention and
 * conditioning, it shows either a flex layout or a text view, chosen by the presenter's
 * haveAddedPrevention and haveAddedDisease values. Presenter property notifications reach
 * onChangeViewModel, which turns them into dirty bits. executeBindings reads and clears those bits
 * under a lock and updates only the affected group's visibilities. Two icons carry click listeners
 * that call the presenter's addPrevention and addConditioning. The InterestFragment variable is
 * stored and returned but is read by no binding.
 */
package com.cytevan.health.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.databinding.generated.callback.OnClickListener;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.cytevan.health.R;
import com.cytevan.health.mine.interest.InterestFragment;
import com.cytevan.health.mine.interest.InterestPresenter;
import com.google.android.flexbox.FlexboxLayout;

public class InterestFragmentBinding extends ViewDataBinding implements OnClickListener.Listener {
    
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds = null;
    // views
    public final FlexboxLayout conditioningFlowLayout;
    private final LinearLayout rootLayout;
    private final ImageView firstIcon;
    private final ImageView secondIcon;
    public final FlexboxLayout preventionFlowLayout;
    public final TextView wantConditioningDisease;
    public final TextView wantPreventionDisease;
    // variables
    private InterestFragment mView;
    private InterestPresenter mViewModel;
    private final View.OnClickListener firstClickListener;
    private final View.OnClickListener secondClickListener;

    public InterestFragmentBinding(DataBindingComponent bindingComponent, View root) {
        // One observable slot is used, and setViewModel registers the presenter in it.
        super(bindingComponent, root, 1);
        // Seven views are mapped by tag index, and the indexes don't follow field order: the
        // prevention flex layout is entry 2, the second icon entry 4 and the conditioning text
        // entry 6.
        final Object[] bindings = mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds);
        this.conditioningFlowLayout = (com.google.android.flexbox.FlexboxLayout) bindings[5];
        this.conditioningFlowLayout.setTag(null);
        this.rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.firstIcon = (ImageView) bindings[1];
        this.firstIcon.setTag(null);
        this.secondIcon = (ImageView) bindings[4];
        this.secondIcon.setTag(null);
        this.preventionFlowLayout = (com.google.android.flexbox.FlexboxLayout) bindings[2];
        this.preventionFlowLayout.setTag(null);
        this.wantConditioningDisease = (TextView) bindings[6];
        this.wantConditioningDisease.setTag(null);
        this.wantPreventionDisease = (TextView) bindings[3];
        this.wantPreventionDisease.setTag(null);
        setRootTag(root);
        // listeners
        this.secondClickListener = new android.databinding.generated.callback.OnClickListener(this, 2);
        this.firstClickListener = new android.databinding.generated.callback.OnClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x10 alone forces a full pass, because every mask tested in executeBindings
                // (0x1d, 0x15, 0x19, 0x10) contains it.
                mDirtyFlags = 0x10L;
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
        boolean variableSet = true;
        // Id 18 routes to setView and 19 to setViewModel. Other ids return false.
        if (18 == variableId) {
            setView((InterestFragment) variable);
        }
        else if (19 == variableId) {
            setViewModel((InterestPresenter) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setView(InterestFragment View) {
        // Unlike setViewModel, this sets no dirty bit and requests no rebind, since no expression
        // reads the view.
        this.mView = View;
    }
    public InterestFragment getView() {
        return mView;
    }
    public void setViewModel(InterestPresenter ViewModel) {
        // Slot 0 registration routes the presenter's property notifications to onFieldChange with
        // localFieldId 0, replacing any earlier presenter.
        updateRegistration(0, ViewModel);
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(19);
        super.requestRebind();
    }
    public InterestPresenter getViewModel() {
        return mViewModel;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeViewModel((InterestPresenter) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModel(InterestPresenter ViewModel, int fieldId) {
        // Field id 0, the all-properties id, sets 0x1, which is in both group masks, so both
        // groups refresh. Id 12 sets 0x4 for the prevention group only, and id 7 sets 0x8 for the
        // conditioning group only. Any other id returns false and schedules nothing.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        else if (fieldId == 12) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        else if (fieldId == 7) {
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
            // Taking and zeroing the mask under the lock keeps bits set during this pass for the
            // next rebind.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        boolean viewModelHaveAddedPrevention = false;
        boolean viewModelHaveAddedDisease = false;
        int preventionFlowLayoutVisibility = 0;
        int wantPreventionDiseaseVisibility = 0;
        int conditioningFlowLayoutVisibility = 0;
        int wantConditioningDiseaseVisibility = 0;
        com.cytevan.health.mine.interest.InterestPresenter viewModel = mViewModel;

        // 0x1d is the union of the two group masks, 0x15 = 0x10|0x4|0x1 and 0x19 = 0x10|0x8|0x1.
        // For example, a notification with id 12 sets only 0x4, so only the prevention pair is
        // recomputed and written.
        if ((dirtyFlags & 0x1dL) != 0) {

            if ((dirtyFlags & 0x15L) != 0) {

                // With no presenter the value stays false, so the prevention flex layout is shown
                // and its text is hidden.
                if (viewModel != null) {
                    // read viewModel.haveAddedPrevention
                    viewModelHaveAddedPrevention = viewModel.isHaveAddedPrevention();
                }
                if((dirtyFlags & 0x15L) != 0) {
                    if(viewModelHaveAddedPrevention) {
                            // These higher bits only record the branch taken below; nothing later
                            // in this method tests them.
                            dirtyFlags |= 0x100L;
                            dirtyFlags |= 0x1000L;
                    }
                    else {
                            dirtyFlags |= 0x80L;
                            dirtyFlags |= 0x800L;
                    }
                }

                // read viewModel.haveAddedPrevention ? View.VISIBLE : View.GONE
                wantPreventionDiseaseVisibility = viewModelHaveAddedPrevention ? View.VISIBLE : View.GONE;
                // read viewModel.haveAddedPrevention ? View.GONE : View.VISIBLE
                preventionFlowLayoutVisibility = viewModelHaveAddedPrevention ? View.GONE : View.VISIBLE;
            }
            if ((dirtyFlags & 0x19L) != 0) {

                // As with prevention, a missing presenter leaves the value false, so the
                // conditioning flex layout shows and its text is hidden.
                if (viewModel != null) {
                    // read viewModel.haveAddedDisease
                    viewModelHaveAddedDisease = viewModel.isHaveAddedDisease();
                }
                if((dirtyFlags & 0x19L) != 0) {
                    if(viewModelHaveAddedDisease) {
                            dirtyFlags |= 0x40L;
                            dirtyFlags |= 0x400L;
                    }
                    else {
                            dirtyFlags |= 0x20L;
                            dirtyFlags |= 0x200L;
                    }
                }

                // read viewModel.haveAddedDisease ? View.VISIBLE : View.GONE
                wantConditioningDiseaseVisibility = viewModelHaveAddedDisease ? View.VISIBLE : View.GONE;
                // read viewModel.haveAddedDisease ? View.GONE : View.VISIBLE
                conditioningFlowLayoutVisibility = viewModelHaveAddedDisease ? View.GONE : View.VISIBLE;
            }
        }
        // Writes use the same masks as the reads. A group's views are touched only when that group
        // was recomputed, so the locals' 0 defaults are never written.
        if ((dirtyFlags & 0x19L) != 0) {
            this.conditioningFlowLayout.setVisibility(conditioningFlowLayoutVisibility);
            this.wantConditioningDisease.setVisibility(wantConditioningDiseaseVisibility);
        }
        if ((dirtyFlags & 0x10L) != 0) {
            // Both listeners are attached only on a full invalidation, in the constructor or after
            // invalidateAll.
            this.firstIcon.setOnClickListener(firstClickListener);
            this.secondIcon.setOnClickListener(secondClickListener);
        }
        if ((dirtyFlags & 0x15L) != 0) {
            this.preventionFlowLayout.setVisibility(preventionFlowLayoutVisibility);
            this.wantPreventionDisease.setVisibility(wantPreventionDiseaseVisibility);
        }
    }
    // Listener Stub Implementations
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // In each branch a null presenter makes the click a no-op.
        switch(sourceId) {
            case 2: {
                // localize variables for thread safety
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;
                // viewModel
                com.cytevan.health.mine.interest.InterestPresenter viewModel = mViewModel;


                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {


                    // The second icon (source id 2) asks the presenter to add a conditioning
                    // entry.
                    viewModel.addConditioning();
                }
                break;
            }
            case 1: {
                // localize variables for thread safety
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;
                // viewModel
                com.cytevan.health.mine.interest.InterestPresenter viewModel = mViewModel;


                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {


                    // The first icon (source id 1) asks the presenter to add a prevention entry.
                    viewModel.addPrevention();
                }
                break;
            }
        }
    }

    public static InterestFragmentBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    public static InterestFragmentBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, DataBindingComponent bindingComponent) {
        // Inflates R.layout.interest_fragment through DataBindingUtil, which builds the binding
        // for that layout and may attach it to root.
        return (InterestFragmentBinding) DataBindingUtil.inflate(inflater, R.layout.interest_fragment, root, attachToRoot, bindingComponent);
    }
    public static InterestFragmentBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    public static InterestFragmentBinding inflate(LayoutInflater inflater, DataBindingComponent bindingComponent) {
        // Inflates without a parent and without attaching, so bind receives the layout's own root
        // and checks its tag.
        return bind(inflater.inflate(R.layout.interest_fragment, null, false), bindingComponent);
    }
    public static InterestFragmentBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    public static InterestFragmentBinding bind(View view, DataBindingComponent bindingComponent) {
        // Only a root tagged with this layout's marker is accepted. Any other view raises a
        // RuntimeException that includes the tag found.
        if (!"layout/interest_fragment_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new InterestFragmentBinding(bindingComponent, view);
    }
    // dirty flag
    private long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel
        flag 1 (0x2L): view
        flag 2 (0x4L): viewModel.haveAddedPrevention
        flag 3 (0x8L): viewModel.haveAddedDisease
        flag 4 (0x10L): null
    flag mapping end*/
}
