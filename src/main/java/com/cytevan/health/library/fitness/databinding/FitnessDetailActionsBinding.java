/*
 * Wires three row layouts to a shared view model. Each row gets a click listener with its own
 * source id (1, 2 or 3), and all three lead into one callback that switches on the id and calls
 * the matching view model method. The listeners are attached during the first executeBindings
 * after invalidateAll. Setting a new view model only stores the reference and marks a dirty bit,
 * because a click reads the current field when it fires. A parent binding supplies the view model
 * through setViewModel, or through setVariable with id 30.
 */
package com.cytevan.health.library.fitness.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.databinding.generated.callback.OnClickListener;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import com.cytevan.health.library.fitness.detail.FitnessDetailViewModel;

/**
 * Serves as the click listener for its own rows, so one _internalCallbackOnClick handles all
 * three.
 */
public class FitnessDetailActionsBinding extends ViewDataBinding implements OnClickListener.Listener {
    private static final ViewDataBinding.IncludedLayouts includedLayouts;
    private static final SparseIntArray viewIds;
    static {
        includedLayouts = null;
        viewIds = null;
    }
    // views
    private final LinearLayout firstOption;
    private final LinearLayout secondOption;
    private final LinearLayout thirdOption;
    // variables
    private FitnessDetailViewModel viewModel;
    /**
     * Bit 0x1 means the view model changed and 0x2 means a full rebind was requested. Starting at
     * -1 sets every bit, so nothing counts as clean before the first executeBindings.
     */
    private long mDirtyFlags = -1L;
    private final LinearLayout rootLayout;
    // listeners
    private final android.view.View.OnClickListener firstClickListener;
    private final android.view.View.OnClickListener thirdClickListener;
    private final android.view.View.OnClickListener secondClickListener;

    public FitnessDetailActionsBinding(DataBindingComponent bindingComponent, View root) {
        // The 1 is the number of observable slots; slot 0 holds the view model and is the only
        // slot onFieldChange handles.
        super(bindingComponent, root, 1);
        // Index 0 is the root and 1 to 3 are the rows, so the array size of 4 must equal the
        // highest index plus one.
        final Object[] bindings = mapBindings(bindingComponent, root, 4, includedLayouts, viewIds);
        this.rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.firstOption = (LinearLayout) bindings[1];
        this.firstOption.setTag(null);
        this.secondOption = (LinearLayout) bindings[2];
        this.secondOption.setTag(null);
        this.thirdOption = (LinearLayout) bindings[3];
        this.thirdOption.setTag(null);
        setRootTag(root);
        // listeners
        firstClickListener = new OnClickListener(this, 1);
        secondClickListener = new OnClickListener(this, 2);
        thirdClickListener = new OnClickListener(this, 3);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigning instead of OR-ing drops a pending 0x1 bit, but 0x2 alone is what
                // executeBindings tests to attach the listeners.
                mDirtyFlags = 0x2L;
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
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        // 30: viewModel
        if (30 == variableId) {
            setViewModel((FitnessDetailViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setViewModel(FitnessDetailViewModel viewModel) {
        // Moves the change observer to this view model under slot 0, so its notifications reach
        // onFieldChange.
        updateRegistration(0, viewModel);
        this.viewModel = viewModel;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        // Notifies observers of this binding that variable 30 was replaced.
        notifyPropertyChanged(30);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeViewModel((FitnessDetailViewModel) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModel(FitnessDetailViewModel ViewModel, int fieldId) {
        // Only field id 0 counts, which marks the whole view model as changed; any other property
        // id returns false and is ignored.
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
            // Copies and clears the flags under the lock, so bits raised during this rebind are
            // kept for the next pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.cytevan.health.library.fitness.detail.FitnessDetailViewModel viewModel = this.viewModel;

        // Only the full-rebind bit 0x2 attaches listeners. A view model change alone (0x1) rebinds
        // nothing here, since the handlers read this.viewModel at click time.
        if ((dirtyFlags & 0x2L) != 0) {
                this.firstOption.setOnClickListener(firstClickListener);
                this.secondOption.setOnClickListener(secondClickListener);
                this.thirdOption.setOnClickListener(thirdClickListener);
        }
    }
    // Listener Stub Implementations
    @Override
    public final void _internalCallbackOnClick(int sourceId , View callbackArg_0) {
        // localize variables for thread safety
        // viewModel
        com.cytevan.health.library.fitness.detail.FitnessDetailViewModel viewModel = this.viewModel;
        // viewModel != null
        boolean viewModelJavaLangObjectNull = false;



        // Id 1 calls openDiet, 2 calls openGymList and 3 calls openMassage. With no
        // view model, or with any other id, the click does nothing.
        switch(sourceId) {
            case 1: {
                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {




                    viewModel.openDiet();
                }
                break;
            }
            case 2: {
                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {




                    viewModel.openGymList();
                }
                break;
            }
            case 3: {
                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {




                    viewModel.openMassage();
                }
                break;
            }
        }
    }
}
