/*
 * Binds the diet fragment layout. It looks up a scroll view, a content column, a cover image, two
 * text views and a recycler, then fills the image and both texts from the vegetable model. Taps on
 * the content column go to the presenter. Setters record what changed as bits in dirtyFlags and
 * schedule a rebind; executeBindings later reads and clears those bits and refreshes only the
 * views that depend on them. The static bind methods accept only a root view tagged with this
 * layout's name.
 */
package com.cytevan.health.library.fitness.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.databinding.generated.callback.OnClickListener;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import com.cytevan.health.base.widget.SelectableRoundedImageView;
import com.cytevan.health.library.fitness.FitnessBindings;
import com.cytevan.health.library.fitness.R;
import com.cytevan.health.library.fitness.data.FitnessDetailVegetableModel;
import com.cytevan.health.library.fitness.detail.diet.DietFragment;
import com.cytevan.health.library.fitness.detail.diet.DietViewModel;

public class DietFragmentBinding extends ViewDataBinding implements OnClickListener.Listener {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps the recycler's view id to binding slot 5, so mapBindings finds it by id rather than by
     * a binding tag in the layout.
     */
    private static final android.util.SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.day_diet_recycler, 5);
    }

    // views
    public final RecyclerView recyclerView;
    private final ScrollView scrollView;
    private final LinearLayout contentLayout;
    private final SelectableRoundedImageView coverImage;
    private final TextView titleText;
    private final TextView subtitleText;
    // variables
    private DietFragment fragment;
    /**
     * In dirtyFlags, bit 0x1 marks a presenter change, 0x4 a vegetable-model change and 0x8 a full
     * pass. Only 0x4 and 0x8 (mask 0xc) drive view updates in executeBindings.
     */
    private DietViewModel presenter;
    // listeners
    private final android.view.View.OnClickListener clickListener;
    /**
     * Read both in executeBindings and at click time, so a tap hands over whatever model was last
     * set, which may be null.
     */
    private FitnessDetailVegetableModel vegetableModel;
    // Dirty flag
    private long dirtyFlags = -1L;

    /**
     * The 1 passed to super reserves one observable slot, which setPresenter uses as local field
     * 0. mapBindings returns 6 views indexed by slot: slots 0 to 4 come from binding tags in the
     * layout and slot 5 from the id map.
     */
    public DietFragmentBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 1);
        final Object[] bindings = mapBindings(bindingComponent, root, 6, sIncludes,
                sViewsWithIds);
        this.recyclerView = (RecyclerView) bindings[5];
        this.scrollView = (ScrollView) bindings[0];
        // Clears the binding tag once the view is found; setRootTag below then stores this binding
        // on the root view.
        this.scrollView.setTag(null);
        this.contentLayout = (LinearLayout) bindings[1];
        this.contentLayout.setTag(null);
        this.coverImage = (SelectableRoundedImageView) bindings[2];
        this.coverImage.setTag(null);
        this.titleText = (TextView) bindings[3];
        this.titleText.setTag(null);
        this.subtitleText = (TextView) bindings[4];
        this.subtitleText.setTag(null);
        setRootTag(root);
        // listeners
        this.clickListener = new OnClickListener(this, 1);
        // Replaces the all-ones starting value of dirtyFlags with 0x8 and schedules the first
        // pass.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Overwrites rather than ORs. 0x8 alone matches both the listener check and the 0xc
            // model check, so a full pass rebinds everything.
            dirtyFlags = 0x8L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // True while any change bit is still waiting for executeBindings.
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Returns false for an id this layout does not declare, so the caller learns the value was
        // ignored.
        boolean variableSet = true;
        if (29 == variableId) {
            setFragment((DietFragment) variable);
        } else if (14 == variableId) {
            setVegetableModel((FitnessDetailVegetableModel) variable);
        } else if (30 == variableId) {
            setPresenter((DietViewModel) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    /**
     * Stores the fragment only; no dirty bit is set and no rebind is scheduled, and no expression
     * in executeBindings reads it.
     */
    public void setFragment(DietFragment Fragment) {
        this.fragment = Fragment;
    }

    public void setVegetableModel(FitnessDetailVegetableModel Model) {
        this.vegetableModel = Model;
        synchronized (this) {
            dirtyFlags |= 0x4L;
        }
        // Notifies with id 14, the same id setVariable maps to this model, then schedules a
        // rebind.
        notifyPropertyChanged(14);
        super.requestRebind();
    }

    public void setPresenter(DietViewModel Presenter) {
        // Moves slot 0 to the new presenter, dropping any earlier one, so the presenter's change
        // callbacks arrive in onFieldChange as local field 0.
        updateRegistration(0, Presenter);
        this.presenter = Presenter;
        synchronized (this) {
            dirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(30);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                return onChangePresenter((DietViewModel) object, fieldId);
        }
        return false;
    }

    private boolean onChangePresenter(DietViewModel Presenter, int fieldId) {
        // Field id 0 means a whole-object change: it sets 0x1 and returns true so a pass is
        // scheduled. Any other property id is ignored.
        if (fieldId == 0) {
            synchronized (this) {
                dirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        // Takes a snapshot and clears the flags under the lock. A setter running during this pass
        // therefore sets fresh bits for the next pass instead of being lost.
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        java.lang.String vegetableModelDrinkTeaName = null;
        java.lang.String vegetableModelPicture = null;
        java.lang.String vegetableModelDrinkRecommend = null;
        com.cytevan.health.library.fitness.data.FitnessDetailVegetableModel vegetableModel = this.vegetableModel;
        com.cytevan.health.library.fitness.detail.diet.DietViewModel presenter = this.presenter;

        // Example: after setVegetableModel the flags are 0x4, and 0x4 & 0xc is nonzero, so all
        // three values are read. After only setPresenter they are 0x1, and 0x1 & 0xc is 0, so no
        // view changes. A null model leaves all three values null.
        if ((dirtyFlags & 0xcL) != 0) {
            if (vegetableModel != null) {
                // read model.drinkTeaName
                vegetableModelDrinkTeaName = vegetableModel.getDrinkTeaName();
                // read model.picture
                vegetableModelPicture = vegetableModel.getPicture();
                // read model.drinkRecommend
                vegetableModelDrinkRecommend = vegetableModel.getDrinkRecommend();
            }
        }
        if ((dirtyFlags & 0x8L) != 0) {
            // Attached only on a full pass (bit 0x8), which is the first bind or one after
            // invalidateAll; the listener object itself never changes.
            this.contentLayout.setOnClickListener(this.clickListener);
        }
        if ((dirtyFlags & 0xcL) != 0) {
            // Values that are null because the model is missing are passed on as-is to the image
            // adapter and the text setters.
            FitnessBindings.bindVegetableImage(this.coverImage, vegetableModelPicture);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.titleText, vegetableModelDrinkTeaName);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.subtitleText, vegetableModelDrinkRecommend);
        }
    }

    // Listener Stub Implementations
    @Override
    public final void _internalCallbackOnClick(int sourceId, android.view.View callbackArg_0) {
        // model
        com.cytevan.health.library.fitness.data.FitnessDetailVegetableModel vegetableModel = this.vegetableModel;
        // presenter != null
        boolean presenterJavaLangObjectNull = false;
        // presenter
        com.cytevan.health.library.fitness.detail.diet.DietViewModel presenter = this.presenter;


        // The presenter is read at click time. With no presenter the tap is dropped; with one, it
        // receives the current model, which may be null.
        presenterJavaLangObjectNull = (presenter) != (null);
        if (presenterJavaLangObjectNull) {


            presenter.selectVegetable(vegetableModel);
        }
    }

    /**
     * Uses the default binding component set in DataBindingUtil.
     */
    public static DietFragmentBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    /**
     * Throws a RuntimeException naming the tag found when the view's tag differs from this
     * layout's tag, including when the view has no tag. Only a root inflated from this layout is
     * accepted.
     */
    public static DietFragmentBinding bind(View view, DataBindingComponent bindingComponent) {
        // The tag includes the layout name.
        if (!"layout/diet_fragment_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new DietFragmentBinding(bindingComponent, view);
    }
}
