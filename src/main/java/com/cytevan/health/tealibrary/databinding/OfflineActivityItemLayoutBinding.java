/*
 * Binds one offline-activity row. An OfflineActivityModel supplies the cover image, title,
 * formatted price, status and a "city/start time" line, and an OfflineActivityItemViewModel
 * receives clicks. Each setter records which input changed in a bit set and requests a rebind.
 * executeBindings later takes and clears that set and updates only the parts whose inputs changed.
 * Clicks on the row and on the action area come back through _internalCallbackOnClick, which reads
 * the item and view model at the moment of the click.
 */
package com.cytevan.health.tealibrary.databinding;

import android.databinding.ViewDataBinding;
import android.databinding.generated.callback.OnClickListener;
import android.util.SparseIntArray;
import android.view.View;

import com.cytevan.health.tealibrary.R;
import com.cytevan.health.tealibrary.data.OfflineActivityModel;
import com.cytevan.health.tealibrary.news.NewsBindingAdapters;
import com.cytevan.health.tealibrary.news.offlineactivity.OfflineActivityItemViewModel;

public class OfflineActivityItemLayoutBinding extends ViewDataBinding implements OnClickListener.Listener {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds = null;
    // views
    private final android.widget.LinearLayout itemLayout;
    private final android.widget.LinearLayout actionLayout;
    private final com.cytevan.health.base.widget.SelectableRoundedImageView coverImage;
    private final android.widget.TextView titleView;
    private final android.widget.TextView priceView;
    private final android.widget.TextView statusView;
    private final android.widget.TextView dateView;
    // variables
    private OfflineActivityModel item;
    private OfflineActivityItemViewModel viewModel;
    // bit set of the bindings that still have to be evaluated
    private long mDirtyFlags = -1L;
    // listeners
    private final android.view.View.OnClickListener itemClickListener;
    private final android.view.View.OnClickListener actionClickListener;

    public OfflineActivityItemLayoutBinding(android.databinding.DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 1);
        // Seven views are collected from the inflated root into slots 0 to 6; with no includes and
        // no id map, each view is found through its binding tag.
        final Object[] bindings = mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds);
        this.itemLayout = (android.widget.LinearLayout) bindings[0];
        // Once mapBindings has found the view, its binding tag is no longer needed, so it is
        // cleared.
        this.itemLayout.setTag(null);
        this.actionLayout = (android.widget.LinearLayout) bindings[1];
        this.actionLayout.setTag(null);
        this.coverImage = (com.cytevan.health.base.widget.SelectableRoundedImageView) bindings[2];
        this.coverImage.setTag(null);
        this.titleView = (android.widget.TextView) bindings[3];
        this.titleView.setTag(null);
        this.priceView = (android.widget.TextView) bindings[4];
        this.priceView.setTag(null);
        this.statusView = (android.widget.TextView) bindings[5];
        this.statusView.setTag(null);
        this.dateView = (android.widget.TextView) bindings[6];
        this.dateView.setTag(null);
        setRootTag(root);
        // listeners
        itemClickListener = new OnClickListener(this, 1);
        actionClickListener = new OnClickListener(this, 2);
        // Schedules the first executeBindings pass; the 0x4 bit attaches the click listeners even
        // before any variable is set.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // This assigns the flags rather than ORing them; 0x4 alone is enough because
            // executeBindings also treats 0x4 as part of its 0x6 view-update mask.
            mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit counts as pending, including 0x1 from a view-model change alone.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        // The ids match those the two setters pass to notifyPropertyChanged; an unknown id returns
        // false, and a known id given the wrong object type fails the cast with
        // ClassCastException.
        if (14 == variableId) {
            setItem((OfflineActivityModel) variable);
        }
        else if (30 == variableId) {
            setViewModel((OfflineActivityItemViewModel) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    public void setItem(OfflineActivityModel Item) {
        // The item is not registered as an observable, so later changes inside it appear only when
        // setItem is called again.
        this.item = Item;
        synchronized(this) {
            // Bit 0x2 falls under executeBindings' 0x6 mask, so a new item refreshes every text
            // and image view, even when the item is null.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(14);
        super.requestRebind();
    }
    public void setViewModel(OfflineActivityItemViewModel ViewModel) {
        // Registers the view model as observable source 0, so its change notifications arrive in
        // onFieldChange with localFieldId 0.
        updateRegistration(0, ViewModel);
        this.viewModel = ViewModel;
        synchronized(this) {
            // Bit 0x1 lies outside both masks in executeBindings, so setting the view model
            // updates no view; only clicks read it, and they read the field when they happen.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(30);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeViewModel((OfflineActivityItemViewModel) object, fieldId);
        }
        return false;
    }
    /**
     * Only field id 0 marks the view model dirty and returns true to ask for a rebind; any other
     * field id returns false.
     */
    private boolean onChangeViewModel(OfflineActivityItemViewModel ViewModel, int fieldId) {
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
            // The flags are read and cleared under the lock, so a setter running during this pass
            // sets bits that start a later pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        int itemStatus = 0;
        java.lang.String itemLocationCity = null;
        java.lang.String itemPrice = null;
        java.lang.String itemCover = null;
        java.lang.String itemStartTime = null;
        java.lang.String itemTitle = null;
        java.lang.String priceText = null;
        java.lang.String javaLangStringItemLocationCityItemStartTime = null;
        java.lang.String dateText = null;
        OfflineActivityModel item = this.item;
        OfflineActivityItemViewModel viewModel = this.viewModel;

        if ((dirtyFlags & 0x6L) != 0) {

                // With a null item, every read keeps its default: status 0 and null strings.
                if (item != null) {
                    // read item.provinceCity
                    itemLocationCity = item.getProvinceCity();
                    // read item.status
                    itemStatus = item.getStatus();
                    // read item.formatStartTime()
                    itemStartTime = item.formatStartTime();
                    // read item.bannerImageUrl
                    itemCover = item.getBannerImageUrl();
                    // read item.title
                    itemTitle = item.getTitle();
                    // read item.formatPrice()
                    itemPrice = item.formatPrice();
                }
                // Plain concatenation turns a null city into "null", so a null item gives the date
                // text "null/null".
                javaLangStringItemLocationCityItemStartTime = (itemLocationCity) + ("/");
                // read String.format((priceView.getResources()).getString(R.string.text_price),itemPrice)
                priceText = String.format(priceView.getResources().getString(R.string.text_price), itemPrice);
                // read item.provinceCity + "/" + item.formatStartTime()
                dateText = (javaLangStringItemLocationCityItemStartTime) + (itemStartTime);
        }
        // Only the 0x4 bit from invalidateAll reattaches the listeners; item and view-model
        // changes leave them alone.
        if ((dirtyFlags & 0x4L) != 0) {
            this.itemLayout.setOnClickListener(itemClickListener);
            this.actionLayout.setOnClickListener(actionClickListener);
        }
        if ((dirtyFlags & 0x6L) != 0) {
            // A null URL and status 0 are passed to the adapters unchanged.
            NewsBindingAdapters.bindTeaActivityImage(this.coverImage, itemCover);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.titleView, itemTitle);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.priceView, priceText);
            NewsBindingAdapters.bindOfflineStatus(this.statusView, itemStatus);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.dateView, dateText);
        }
    }

    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View view) {
        // Source 1 is the whole row and source 2 is the action area; both call
        // notifyActivityClicked with the current item, which may be null.
        switch (sourceId) {
            case 1: {
                // item
                OfflineActivityModel item = this.item;
                // viewModel
                OfflineActivityItemViewModel viewModel = this.viewModel;
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;

                viewModelJavaLangObjectNull = (viewModel) != (null);
                // With no view model set, the click is ignored.
                if (viewModelJavaLangObjectNull) {
                    viewModel.notifyActivityClicked(item);
                }
                break;
            }
            case 2: {
                // item
                OfflineActivityModel item = this.item;
                // viewModel
                OfflineActivityItemViewModel viewModel = this.viewModel;
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;

                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {
                    viewModel.notifyActivityClicked(item);
                }
                break;
            }
            default:
                break;
        }
    }
}
