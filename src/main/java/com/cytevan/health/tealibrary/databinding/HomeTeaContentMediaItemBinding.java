/*
 * Binds one recommended-content record to a card that shows a cover image, a title, a status badge
 * and a slogan, inside a clickable layout. The setters store the item or presenter, set a dirty
 * bit and request a rebind. executeBindings then takes and clears the bits under the instance lock
 * and pushes the item's fields into the views through binding adapters. The presenter is observed
 * through registration slot 0, so its change notices arrive through onFieldChange. A click on the
 * layout reaches _internalCallbackOnClick, which hands the current item to the presenter.
 */
package com.cytevan.health.tealibrary.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.databinding.adapters.TextViewBindingAdapter;
import android.databinding.generated.callback.OnClickListener;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.cytevan.health.base.widget.SelectableRoundedImageView;
import com.cytevan.health.tealibrary.data.RecommendContentModel;
import com.cytevan.health.tealibrary.home.RecommendContentViewModel;

public class HomeTeaContentMediaItemBinding extends ViewDataBinding implements OnClickListener.Listener{

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds = null;
    private final FrameLayout rootLayout;
    private final LinearLayout clickLayout;
    private final SelectableRoundedImageView coverImage;
    private final TextView titleText;
    private final ImageView badgeImage;
    private final TextView sloganText;
    private final View.OnClickListener clickListener;
    private RecommendContentModel item;
    private RecommendContentViewModel presenter;
    /**
     * Bit 1 marks the presenter and bit 2 the item; bit 4 means a full rebind that also attaches
     * the click listener. The constructor's invalidateAll call replaces the initial -1.
     */
    private long dirtyFlags = -1L;

    public HomeTeaContentMediaItemBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 1);
        // The array has six slots, one for each view's binding tag, and slot 0 is the root. No id
        // map is given, so every view is found by its tag, and each tag is cleared after the cast.
        Object[] viewsMappedToIds = mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds);
        rootLayout = (FrameLayout) viewsMappedToIds[0];
        rootLayout.setTag(null);
        clickLayout = (LinearLayout) viewsMappedToIds[1];
        clickLayout.setTag(null);
        coverImage = (SelectableRoundedImageView) viewsMappedToIds[2];
        coverImage.setTag(null);
        titleText = (TextView) viewsMappedToIds[3];
        titleText.setTag(null);
        badgeImage = (ImageView) viewsMappedToIds[4];
        badgeImage.setTag(null);
        sloganText = (TextView) viewsMappedToIds[5];
        sloganText.setTag(null);
        setRootTag(root);
        clickListener = new OnClickListener(this,1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Bit 4 on its own is enough for a full pass, because it matches both the 6 mask for
            // item data and the 4 mask for the listener.
            dirtyFlags = 4;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        // Only ids 14 and 30 belong to this layout. Any other id changes nothing and returns
        // false, so the caller sees that it was not consumed.
        if (14 == variableId) {
            setItem((RecommendContentModel) variable);
        }
        else if (30 == variableId) {
            setPresenter((RecommendContentViewModel) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    public void setItem(RecommendContentModel item) {
        this.item = item;
        synchronized (this) {
            dirtyFlags |= 2;
        }
        notifyPropertyChanged(14);
        super.requestRebind();
    }

    public void setPresenter(RecommendContentViewModel presenter) {
        // Slot 0 replaces any presenter observed before. After this call, only the new presenter's
        // change notices reach onFieldChange, with localFieldId 0.
        updateRegistration(0, presenter);
        this.presenter = presenter;
        synchronized(this) {
            dirtyFlags |= 1;
        }
        notifyPropertyChanged(30);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onPresenterChange((RecommendContentViewModel) object, fieldId);
        }
        return false;
    }
    private boolean onPresenterChange(RecommendContentViewModel Presenter, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized (this) {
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
        synchronized (this) {
            // The flags are read and zeroed inside the lock. A setter that runs during this pass
            // therefore sets fresh bits for the next pass, and its change is not lost.
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        boolean updateItem = false;
        String picAddressItem = null;
        String titleItem = null;
        String sloganItem = null;
        boolean newItem = false;
        com.cytevan.health.tealibrary.data.RecommendContentModel item = this.item;
        com.cytevan.health.tealibrary.home.RecommendContentViewModel presenter = this.presenter;

        // For example, after setItem alone the flags are 2. Then 2 & 6 is nonzero, so the item is
        // read and applied, while 2 & 4 is zero, so the listener stays as it is. With a null item,
        // the adapters receive null strings and false flags.
        if ((dirtyFlags & 6) != 0) {

            if (item != null) {
                // read item.isUpdate()
                updateItem = item.isUpdate();
                // read item.getPicAddress()
                picAddressItem = item.getPicAddress();
                // read item.getTitle()
                titleItem = item.getTitle();
                // read item.getSlogan()
                sloganItem = item.getSlogan();
                // read item.isNew()
                newItem = item.isNew();
            }
        }
        // batch finished
        if ((dirtyFlags & 4) != 0) {
            this.clickLayout.setOnClickListener(clickListener);
        }
        if ((dirtyFlags & 6) != 0) {

            com.cytevan.health.tealibrary.home.HomeBindingAdapters.loadMediaSrc(this.coverImage, picAddressItem);
            TextViewBindingAdapter.setText(this.titleText, titleItem);
            com.cytevan.health.library.vp.videos.CourseBindingAdapters.setCourseStatusBadge(this.badgeImage, newItem, updateItem);
            TextViewBindingAdapter.setText(this.sloganText, sloganItem);
        }
    }

    @Override
    public final void _internalCallbackOnClick(int sourceId, View callbackArg_0) {
        boolean presenterJavaLangObjectNull = false;
        com.cytevan.health.tealibrary.data.RecommendContentModel item = this.item;
        com.cytevan.health.tealibrary.home.RecommendContentViewModel presenter = this.presenter;

        // presenter != null.
        presenterJavaLangObjectNull = (presenter) != (null);
        // A null presenter makes the click do nothing, while the item is passed on even when it is
        // null. No view reads the presenter, so bit 1 alone changes nothing on screen.
        if (presenterJavaLangObjectNull) {
            presenter.showRecommendContent(item);
        }
    }
}
