/*
 * Binds the questionnaire home screen. A RecyclerView is fed from the view model's
 * ObservableArrayList of PhysiqueDetailModel, and two buttons open a recall test or a new test
 * through the view model. Slot 1 observes the view model object and slot 0 its items list; the
 * list registration is redone on every pass that reads it. Bit 0x1 marks a change in the list, 0x2
 * the view model and 0x8 a full invalidate. The static bind methods check the root's tag before
 * building the binding.
 */
package com.cytevan.health.library.questionnaire.binding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ObservableArrayList;
import android.databinding.ViewDataBinding;
import android.databinding.generated.callback.OnClickListener;
import android.support.v7.widget.RecyclerView;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.ScrollView;
import android.widget.TextView;

import com.cytevan.health.library.questionnaire.R;
import com.cytevan.health.library.questionnaire.data.PhysiqueDetailModel;
import com.cytevan.health.library.questionnaire.home.QuestionnaireHomeFragment;
import com.cytevan.health.library.questionnaire.home.QuestionnaireHomeViewModel;

public class QuestionnaireHomeFragmentBinding extends ViewDataBinding implements OnClickListener.Listener {
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps the layout ids of the two views with no bound expression to array slots 4 and 5, so
     * mapBindings finds them by id rather than by binding tag.
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    private final ScrollView scrollView;
    private final TextView leftButton;
    private final TextView rightButton;
    /**
     * These three views are public so callers can reach them directly. The other views are touched
     * only by this binding.
     */
    public final RecyclerView recyclerView;
    public final ImageView backgroundView;
    public final TextView titleView;

    private final View.OnClickListener firstClickListener;
    private final View.OnClickListener secondClickListener;

    private QuestionnaireHomeFragment mFragment;
    private QuestionnaireHomeViewModel viewModel;
    private long mDirtyFlags = -1L;

    static {
        sViewsWithIds.put(R.id.questionnaire_home_know_physical_bg, 4);
        sViewsWithIds.put(R.id.questionnaire_home_know_physical_title, 5);
    }

    public QuestionnaireHomeFragmentBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 2);
        // The array has 6 entries: 0 to 3 come from binding tags and 4 to 5 from sViewsWithIds.
        final Object[] bindings = mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds);
        this.recyclerView = (RecyclerView) bindings[3];
        this.recyclerView.setTag(null);
        this.scrollView = (ScrollView) bindings[0];
        this.scrollView.setTag(null);
        this.leftButton = (TextView) bindings[1];
        this.leftButton.setTag(null);
        this.rightButton = (TextView) bindings[2];
        this.rightButton.setTag(null);
        // No setTag(null) here, because these two views are found by id through sViewsWithIds.
        this.backgroundView = (ImageView) bindings[4];
        this.titleView = (TextView) bindings[5];
        setRootTag(root);
        // Source ids 1 and 2 choose the branch in _internalCallbackOnClick: 1 for the left button
        // and 2 for the right.
        firstClickListener = new OnClickListener(this, 1);
        secondClickListener = new OnClickListener(this, 2);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Bit 0x8 lies in mask 0xb and is the only bit that attaches the button listeners.
            mDirtyFlags = 0x8L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        if (29 == variableId) {
            setFragment((QuestionnaireHomeFragment) variable);
        } else if (30 == variableId) {
            setViewModel((QuestionnaireHomeViewModel) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    public void setFragment(QuestionnaireHomeFragment fragment) {
        // Stores the fragment without setting a dirty bit or requesting a rebind.
        this.mFragment = fragment;
    }

    public void setViewModel(QuestionnaireHomeViewModel viewModel) {
        // Slot 1 tracks the view model, so a whole-object change notified by it sets 0x2 and makes
        // the next pass read items again.
        updateRegistration(1, viewModel);
        this.viewModel = viewModel;
        synchronized (this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(30);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                // Slot 0 is the items list. A change to its contents arrives here with fieldId 0
                // and sets 0x1.
                return onChangeViewModelList((ObservableArrayList<PhysiqueDetailModel>) object, fieldId);
            case 1:
                return onChangeViewModel((QuestionnaireHomeViewModel) object, fieldId);
        }
        return false;
    }

    private boolean onChangeViewModelList(ObservableArrayList<PhysiqueDetailModel> ViewModelList, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeViewModel(QuestionnaireHomeViewModel ViewModel, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        ObservableArrayList<PhysiqueDetailModel> viewModelList = null;
        QuestionnaireHomeViewModel viewModel = this.viewModel;


        // Mask 0xb is 0x1 | 0x2 | 0x8, so list changes, a new view model and a full invalidate all
        // refresh the RecyclerView.
        if ((dirtyFlags & 0xbL) != 0) {


            if (viewModel != null) {

                viewModelList = viewModel.items;
            }
            // Re-registering moves slot 0 onto whatever list the current view model holds. With no
            // view model, null is registered and the old list is dropped.
            updateRegistration(0, viewModelList);
        }
        if ((dirtyFlags & 0xbL) != 0) {

            // The same list object is handed over whether its contents changed or the view model
            // was replaced. It is null when no view model is set.
            com.cytevan.health.library.questionnaire.home.QuestionnaireHomeBindingAdapters.bindPhysiqueItems(this
                    .recyclerView, viewModelList);
        }
        if ((dirtyFlags & 0x8L) != 0) {

            // The listeners are attached only on a full invalidate, and the first pass after
            // construction always has that bit.
            this.leftButton.setOnClickListener(this.firstClickListener);
            this.rightButton.setOnClickListener(this.secondClickListener);
        }
    }

    // Listener Stub Implementations
    @Override
    public final void _internalCallbackOnClick(int sourceId, android.view.View callbackArg_0) {
        // The source id set in the constructor decides the action. Each branch reads the view
        // model at click time and does nothing if it is null.
        switch (sourceId) {
            case 1: {
                // localize variables for thread safety
                com.cytevan.health.library.questionnaire.home.QuestionnaireHomeViewModel viewModel = this.viewModel;
                // viewModel != null
                boolean ViewModelJavaLangObjectNull = false;


                ViewModelJavaLangObjectNull = (viewModel) != (null);
                if (ViewModelJavaLangObjectNull) {


                    viewModel.openRecallTest();
                }
                break;
            }
            case 2: {
                // localize variables for thread safety
                com.cytevan.health.library.questionnaire.home.QuestionnaireHomeViewModel viewModel = this.viewModel;
                // viewModel != null
                boolean ViewModelJavaLangObjectNull = false;


                ViewModelJavaLangObjectNull = (viewModel) != (null);
                if (ViewModelJavaLangObjectNull) {


                    viewModel.openNewTest();
                }
                break;
            }
        }
    }

    public static com.cytevan.health.library.questionnaire.binding.QuestionnaireHomeFragmentBinding bind(View view) {
        // Uses the process-wide default DataBindingComponent.
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    public static com.cytevan.health.library.questionnaire.binding.QuestionnaireHomeFragmentBinding bind(View view, DataBindingComponent bindingComponent) {
        // The root must carry the layout tag. Any other tag, including null, throws a
        // RuntimeException that shows the tag found.
        if (!"layout/questionnaire_home_fragment_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new com.cytevan.health.library.questionnaire.binding.QuestionnaireHomeFragmentBinding(bindingComponent, view);
    }
}
