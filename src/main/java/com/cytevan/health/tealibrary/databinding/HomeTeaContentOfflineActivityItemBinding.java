/*
 * Binds one recommended-content record to an offline-activity card that shows a background image,
 * a title, a formatted price and a slogan, inside a clickable layout; the card view is exposed by
 * id. The setters record the model or presenter, set a dirty bit and request a rebind.
 * executeBindings takes and clears the bits under the instance lock, reads the model and pushes
 * its fields through binding adapters. The presenter is observed in registration slot 0, and a
 * click on the content layout forwards the current model to it.
 */
package com.cytevan.health.tealibrary.databinding;

import android.databinding.ViewDataBinding;
import android.databinding.generated.callback.OnClickListener;
import android.view.View;

import com.cytevan.health.tealibrary.R;
import com.cytevan.health.tealibrary.home.HomeBindingAdapters;

public class HomeTeaContentOfflineActivityItemBinding extends ViewDataBinding implements OnClickListener.Listener {
    
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final android.util.SparseIntArray sViewIds = new android.util.SparseIntArray();

    public final com.cytevan.health.base.widget.SelectableRoundedImageView image;

    private com.cytevan.health.tealibrary.data.RecommendContentModel recommendContent;
    private final android.widget.FrameLayout rootLayout;
    private final android.widget.LinearLayout contentLayout;
    public final android.support.v7.widget.CardView cardView;
    private final android.widget.TextView titleView;
    private final android.widget.TextView priceView;
    private final android.widget.TextView sloganView;
    private com.cytevan.health.tealibrary.home.RecommendContentViewModel presenter;
    private final android.view.View.OnClickListener clickListener;
    // bit 0: presenter, bit 1: recommendContent, bit 2: click listener setup
    private long dirtyFlags = -1;

    static {
        // The card view is located by this id rather than by a binding tag and lands in slot 6.
        // This is why mapBindings gets seven slots and why the card view's tag is not cleared.
        sViewIds.put(R.id.home_tea_card_view, 6);
    }

    public HomeTeaContentOfflineActivityItemBinding(android.databinding.DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 1);
        // Slots 0 to 5 come from the binding tags on the root, the content layout, the image and
        // the three text views. Slot 6 comes from the id map above.
        final Object[] bindings = mapBindings(bindingComponent, root, 7, sIncludes, sViewIds);
        this.image = (com.cytevan.health.base.widget.SelectableRoundedImageView) bindings[2];
        this.image.setTag(null);
        this.cardView = (android.support.v7.widget.CardView) bindings[6];
        this.rootLayout = (android.widget.FrameLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.contentLayout = (android.widget.LinearLayout) bindings[1];
        this.contentLayout.setTag(null);
        this.titleView = (android.widget.TextView) bindings[3];
        this.titleView.setTag(null);
        this.priceView = (android.widget.TextView) bindings[4];
        this.priceView.setTag(null);
        this.sloganView = (android.widget.TextView) bindings[5];
        this.sloganView.setTag(null);
        setRootTag(root);
        // listeners
        clickListener = new android.databinding.generated.callback.OnClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 4 on its own still refreshes everything, because it matches the 6 mask for
                // the model's views and the 4 mask for the listener.
                dirtyFlags = 0x4L;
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
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        // Id 14 routes to the model and id 30 to the presenter. Any other id returns false without
        // touching state.
        if (14 == variableId) {
            setRecommendContent((com.cytevan.health.tealibrary.data.RecommendContentModel) variable);
        }
        else if (30 == variableId) {
            setPresenter((com.cytevan.health.tealibrary.home.RecommendContentViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setRecommendContent(com.cytevan.health.tealibrary.data.RecommendContentModel recommendContent) {
        this.recommendContent = recommendContent;
        synchronized(this) {
            dirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(14);
        super.requestRebind();
    }
    public void setPresenter(com.cytevan.health.tealibrary.home.RecommendContentViewModel presenter) {
        // Registering slot 0 again drops the notices from any previous presenter and routes the
        // new presenter's notices to onFieldChange.
        updateRegistration(0, presenter);
        this.presenter = presenter;
        synchronized(this) {
            dirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(30);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onPresenterChanged((com.cytevan.health.tealibrary.home.RecommendContentViewModel) object, fieldId);
        }
        return false;
    }
    private boolean onPresenterChanged(com.cytevan.health.tealibrary.home.RecommendContentViewModel Presenter, int fieldId) {
        switch (fieldId) {
            // Only field id 0 counts as a change and marks the presenter bit again. Other ids
            // return false and request nothing.
            case 0: {
                synchronized(this) {
                        dirtyFlags |= 0x1L;
                }
                return true;
            }
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Reading and clearing the flags under the lock keeps any bits set by concurrent
            // setters for the next pass, so they are not lost.
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        java.lang.String recommendContentPriceString = null;
        java.lang.String recommendContentSlogan = null;
        java.lang.String recommendContentPicAddress = null;
        java.lang.String recommendContentTitle = null;
        com.cytevan.health.tealibrary.data.RecommendContentModel recommendContent = this.recommendContent;
        com.cytevan.health.tealibrary.home.RecommendContentViewModel presenter = this.presenter;
        java.lang.String recommendContentPrice = null;

        if ((dirtyFlags & 0x6L) != 0) {



                if (recommendContent != null) {
                    // read recommendContent.picAddress
                    recommendContentPicAddress = recommendContent.getPicAddress();
                    // read recommendContent.title
                    recommendContentTitle = recommendContent.getTitle();
                    // read recommendContent.price
                    recommendContentPrice = recommendContent.getPrice();
                    // read recommendContent.slogan
                    recommendContentSlogan = recommendContent.getSlogan();
                }


                // read String.format(@string/text_price, recommendContent.price)
                recommendContentPriceString = java.lang.String.format(priceView.getResources().getString(R.string.text_price), recommendContentPrice);
        }
        if ((dirtyFlags & 0x6L) != 0) {

            HomeBindingAdapters.loadBonusBg(this.image, recommendContentPicAddress);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.titleView, recommendContentTitle);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.priceView, recommendContentPriceString);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.sloganView, recommendContentSlogan);
        }
        // For example, after setRecommendContent alone the flags are 2. Then 2 & 6 refreshes the
        // four views above, while 2 & 4 is zero, so the listener set by the first full pass stays
        // in place.
        if ((dirtyFlags & 0x4L) != 0) {

            this.contentLayout.setOnClickListener(clickListener);
        }
    }

    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        // presenter
        com.cytevan.health.tealibrary.home.RecommendContentViewModel presenter = this.presenter;
        // recommendContent
        com.cytevan.health.tealibrary.data.RecommendContentModel recommendContent = this.recommendContent;
        // presenter != null
        boolean presenterJavaLangObjectNull = false;
        // presenter
        com.cytevan.health.tealibrary.home.RecommendContentViewModel presenter1 = null;



        presenterJavaLangObjectNull = (presenter) != (null);
        // The fields are read once into locals. A null presenter makes the click do nothing, and
        // the model is forwarded even when it is null.
        if (presenterJavaLangObjectNull) {



            presenter1 = presenter;
            presenter1.showRecommendContent(recommendContent);
        }
    }
}
