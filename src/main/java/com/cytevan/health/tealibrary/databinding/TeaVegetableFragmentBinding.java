/*
 * Binds a carousel screen's views to a TeaCarouselViewModel by watching the view model and three
 * of its observable members (selectedTea, teaList, alpha). Each change only sets a bit in
 * dirtyFlags under the object lock. executeBindings then takes and clears that mask in one locked
 * step and refreshes just the views whose masks are hit. The selected tea feeds the title, the
 * formatted recommendation text and the tag layout, the tea list feeds the pager, and alpha sets
 * the text color alpha of both texts. Two click listeners route back through
 * _internalCallbackOnClick to the view model.
 */
package com.cytevan.health.tealibrary.databinding;

import android.databinding.ViewDataBinding;
import android.util.SparseIntArray;
import android.view.View;

import com.cytevan.health.tealibrary.R;
import com.cytevan.health.tealibrary.home.TeaCarouselViewModel;
import com.cytevan.health.tealibrary.home.TeaVegetableFragment;

/**
 * Implementing Listener lets the two OnClickListener instances made in the constructor hand every
 * click back to _internalCallbackOnClick with their own source id.
 */
public class TeaVegetableFragmentBinding extends ViewDataBinding implements android.databinding.generated.callback.OnClickListener.Listener {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds = null;
    /**
     * Bits: 0x1 selectedTea, 0x2 teaList, 0x4 alpha, 0x8 view model, 0x20 full rebind. The initial
     * -1 sets every bit, but the constructor's invalidateAll replaces it with 0x20.
     */
    private long dirtyFlags = -1L;
    private final android.widget.LinearLayout recommendLayout;
    public final android.widget.LinearLayout vegetableLayout;
    public final android.widget.TextView titleText;
    public final com.cytevan.health.base.widget.ClipViewPager viewPager;
    public final android.widget.TextView recommendText;
    public final com.cytevan.health.base.widget.FlowViewGroup tagLayout;
    public final android.widget.ImageView pictureImage;
    private TeaVegetableFragment fragment;
    private TeaCarouselViewModel viewModel;
    /**
     * Source id 1 goes on recommendLayout and id 2 on pictureImage; both are attached only during
     * a full rebind.
     */
    private final android.view.View.OnClickListener itemClickListener;
    private final android.view.View.OnClickListener moreClickListener;

    public TeaVegetableFragmentBinding(android.databinding.DataBindingComponent bindingComponent, View root) {
        // 4 is the number of observed slots, matching registration ids 0 to 3 in onFieldChange;
        // the 7 passed to mapBindings sizes the bindings array for view indices 0 to 6.
        super(bindingComponent, root, 4);
        final Object[] bindings = mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds);
        this.recommendLayout = (android.widget.LinearLayout) bindings[2];
        // Clearing the tags that mapBindings used to find each view leaves those tags free for
        // other code.
        this.recommendLayout.setTag(null);
        this.vegetableLayout = (android.widget.LinearLayout) bindings[0];
        this.vegetableLayout.setTag(null);
        this.titleText = (android.widget.TextView) bindings[3];
        this.titleText.setTag(null);
        this.viewPager = (com.cytevan.health.base.widget.ClipViewPager) bindings[1];
        this.viewPager.setTag(null);
        this.recommendText = (android.widget.TextView) bindings[5];
        this.recommendText.setTag(null);
        this.tagLayout = (com.cytevan.health.base.widget.FlowViewGroup) bindings[4];
        this.tagLayout.setTag(null);
        this.pictureImage = (android.widget.ImageView) bindings[6];
        this.pictureImage.setTag(null);
        setRootTag(root);
        // listeners
        this.itemClickListener = new android.databinding.generated.callback.OnClickListener(this, 1);
        this.moreClickListener = new android.databinding.generated.callback.OnClickListener(this, 2);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // Assigning 0x20 instead of OR-ing is enough because 0x20 is in every mask
            // executeBindings tests, so every view is refreshed.
            dirtyFlags = 0x20L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        if (29 == variableId) {
            setFragment((TeaVegetableFragment) variable);
        }
        else if (30 == variableId) {
            setViewModel((TeaCarouselViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setFragment(TeaVegetableFragment Fragment) {
        // Only stores the reference: no dirty bit is set and no rebind is requested.
        this.fragment = Fragment;
    }
    public void setViewModel(TeaCarouselViewModel ViewModel) {
        // Slot 3 now observes the new view model instead of the old one, so changes on a replaced
        // model no longer mark this binding dirty.
        updateRegistration(3, ViewModel);
        this.viewModel = ViewModel;
        synchronized(this) {
            // 0x8 is in masks 0x29, 0x2a and 0x2c, so a new model makes the next pass re-read
            // selectedTea, teaList and alpha and move slots 0 to 2 onto the new model's fields.
            dirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(30);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot given to updateRegistration: 0 selectedTea, 1 teaList, 2 alpha,
        // 3 view model. Returning true tells the caller a bit was set, so a rebind is scheduled.
        switch (localFieldId) {
            case 0 :
                return onModelChanged((android.databinding.ObservableField<com.cytevan.health.tealibrary.data.TeaDetailModel>) object, fieldId);
            case 1 :
                return onVegetablesChanged((android.databinding.ObservableArrayList<com.cytevan.health.tealibrary.data.TeaDetailModel>) object, fieldId);
            case 2 :
                return onCountChanged((android.databinding.ObservableField<java.lang.Integer>) object, fieldId);
            case 3 :
                return onViewModelChanged((TeaCarouselViewModel) object, fieldId);
        }
        return false;
    }
    /**
     * Only fieldId 0, a change of the whole observable, sets a bit; notifications for any other
     * property id return false and cause no rebind.
     */
    private boolean onModelChanged(android.databinding.ObservableField<com.cytevan.health.tealibrary.data.TeaDetailModel> ModelObservableField, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    dirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onVegetablesChanged(android.databinding.ObservableArrayList<com.cytevan.health.tealibrary.data.TeaDetailModel> VegetablesObservableArrayList, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    dirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onCountChanged(android.databinding.ObservableField<java.lang.Integer> CountObservableField, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    dirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onViewModelChanged(TeaCarouselViewModel ViewModel, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    dirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        // Copying and clearing under the lock means changes that arrive during this pass set fresh
        // bits for another pass instead of being wiped.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        android.databinding.ObservableArrayList<com.cytevan.health.tealibrary.data.TeaDetailModel> viewModelVegetables = null;
        com.cytevan.health.tealibrary.data.TeaDetailModel viewModelSelectedTeaT = null;
        java.lang.String viewModelSelectedTeaTName = null;
        java.lang.String viewModelSelectedTeaTSlogan = null;
        android.databinding.ObservableField<com.cytevan.health.tealibrary.data.TeaDetailModel> viewModelSelectedTea = null;
        java.lang.String recommendTextAndroidStringTextRecommendVegetableViewModelSelectedTeaTSlogan = null;
        int viewModelAlphaInt0 = 0;
        android.databinding.ObservableField<java.lang.Integer> viewModelAlpha = null;
        java.lang.Integer viewModelAlphaInt00 = null;
        com.cytevan.health.tealibrary.home.TeaCarouselViewModel viewModel = this.viewModel;

        // 0x2f is the union of the three masks below. Example: a teaList change alone sets 0x2,
        // which hits 0x2a but not 0x29 or 0x2c, so only the pager is updated.
        if ((dirtyFlags & 0x2fL) != 0) {


            if ((dirtyFlags & 0x29L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.selectedTea
                        viewModelSelectedTea = viewModel.selectedTea;
                    }
                    // Registering on every matching pass moves slot 0 to whatever selectedTea the
                    // current model holds; a null model registers null, dropping any older
                    // listener.
                    updateRegistration(0, viewModelSelectedTea);


                if ((dirtyFlags & 0x29L) != 0) {

                        if (viewModelSelectedTea != null) {
                            // read viewModel.selectedTea.t
                            viewModelSelectedTeaT = viewModelSelectedTea.get();
                        }


                        if (viewModelSelectedTeaT != null) {
                            // read viewModel.selectedTea.t.name
                            viewModelSelectedTeaTName = viewModelSelectedTeaT.getName();
                            // read viewModel.selectedTea.t.slogan
                            viewModelSelectedTeaTSlogan = viewModelSelectedTeaT.getSlogan();
                        }

                    // Runs even when there is no selected tea, so the slogan argument passed to
                    // format may be null.
                    recommendTextAndroidStringTextRecommendVegetableViewModelSelectedTeaTSlogan = java.lang.String.format(recommendText.getResources().getString(R.string.text_recommend_vegetable), viewModelSelectedTeaTSlogan);
                }
            }
            if ((dirtyFlags & 0x2aL) != 0) {

                    if (viewModel != null) {
                        // read viewModel.teaList
                        viewModelVegetables = viewModel.teaList;
                    }
                    updateRegistration(1, viewModelVegetables);
            }
            if ((dirtyFlags & 0x2cL) != 0) {

                    if (viewModel != null) {
                        // read viewModel.alpha
                        viewModelAlpha = viewModel.alpha;
                    }
                    updateRegistration(2, viewModelAlpha);


                    if (viewModelAlpha != null) {
                        // read viewModel.alpha.get()
                        viewModelAlphaInt00 = viewModelAlpha.get();
                    }
                    // read viewModel.alpha.get() != null ? viewModel.alpha.get() : 0
                    viewModelAlphaInt0 = viewModelAlphaInt00 != null ? viewModelAlphaInt00 : 0;
            }
        }
        // Only a full rebind attaches the listeners; later model changes leave them in place.
        if ((dirtyFlags & 0x20L) != 0) {

            this.recommendLayout.setOnClickListener(itemClickListener);
            this.pictureImage.setOnClickListener(moreClickListener);
        }
        // All reads are done before any view is written; with no view model or no selected tea,
        // the title, recommendation and tag layout receive nulls or the formatted text built from
        // a null slogan.
        if ((dirtyFlags & 0x29L) != 0) {

            android.databinding.adapters.TextViewBindingAdapter.setText(this.titleText, viewModelSelectedTeaTName);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.recommendText, recommendTextAndroidStringTextRecommendVegetableViewModelSelectedTeaTSlogan);
            com.cytevan.health.tealibrary.home.HomeBindingAdapters.setRecommendReasons(this.tagLayout, viewModelSelectedTeaT);
        }
        if ((dirtyFlags & 0x2cL) != 0) {

            // Both texts get the same alpha, which is 0 when the field or its value is null.
            com.cytevan.health.tealibrary.home.HomeBindingAdapters.setTextColorAlpha(this.titleText, viewModelAlphaInt0);
            com.cytevan.health.tealibrary.home.HomeBindingAdapters.setTextColorAlpha(this.recommendText, viewModelAlphaInt0);
        }
        if ((dirtyFlags & 0x2aL) != 0) {

            com.cytevan.health.tealibrary.home.HomeBindingAdapters.setRecommendTeaPager(this.viewPager, viewModelVegetables);
        }
    }

    @Override
    public final void _internalCallbackOnClick(int sourceId, android.view.View callbackArg_0) {
        switch(sourceId) {
            case 1: {
                // viewModel
                com.cytevan.health.tealibrary.home.TeaCarouselViewModel viewModel = this.viewModel;
                // viewModel.selectedTea
                android.databinding.ObservableField<com.cytevan.health.tealibrary.data.TeaDetailModel> viewModelSelectedTea = null;
                // viewModel.selectedTea.t
                com.cytevan.health.tealibrary.data.TeaDetailModel viewModelSelectedTeaT = null;



                boolean viewModelNotNull = false;
                boolean viewModelSelectedTeaNotNull = false;

                viewModelNotNull = (viewModel) != (null);
                if (viewModelNotNull) {


                    viewModelSelectedTea = viewModel.selectedTea;

                    viewModelSelectedTeaNotNull = (viewModelSelectedTea) != (null);
                    if (viewModelSelectedTeaNotNull) {


                        viewModelSelectedTeaT = viewModelSelectedTea.get();

                        viewModel.onTeaDetailClick(viewModelSelectedTeaT);
                    }
                }
                break;
            }
            // Case 2, from pictureImage, calls onSelectedTeaClick with no argument.
            case 2: {
                // viewModel
                com.cytevan.health.tealibrary.home.TeaCarouselViewModel viewModel = this.viewModel;



                boolean viewModelNotNull = false;

                viewModelNotNull = (viewModel) != (null);
                if (viewModelNotNull) {


                    viewModel.onSelectedTeaClick();
                }
                break;
            }
        }
    }
    /**
     * Uses the default DataBindingComponent held by DataBindingUtil.
     */
    public static TeaVegetableFragmentBinding bind(View view) {
        return bind(view, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    public static TeaVegetableFragmentBinding bind(View view, android.databinding.DataBindingComponent bindingComponent) {
        // The root view's tag must equal this layout's marker string, otherwise a RuntimeException
        // is thrown instead of binding a view from some other layout.
        if (!"layout/tea_vegetable_fragment_0".equals(view.getTag())) { throw new RuntimeException("view tag isn't correct on view:" + view.getTag()); }
        return new TeaVegetableFragmentBinding(bindingComponent, view);
    }
}
