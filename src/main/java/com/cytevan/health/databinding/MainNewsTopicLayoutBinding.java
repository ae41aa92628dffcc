/*
 * Binds a HotNewsModel and a MainItemFactory onto the views of the main_news_topic_layout item.
 * setObj and setViewModel store their value, set a bit in mDirtyFlags and request a rebind.
 * Listener callbacks from the view model and its keyWords list set bits the same way.
 * executeBindings later takes and clears those bits under the lock, works out texts and
 * visibilities from the model, and writes only to the view groups those bits touch. The view model
 * and its keyWords list are watched through registration slots 1 and 0, so a keyword change
 * re-highlights the titles without reading the model again.
 */
package com.cytevan.health.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.cytevan.health.BR;
import com.cytevan.health.R;
import com.cytevan.health.base.widget.SelectableRoundedImageView;
import com.cytevan.health.data.HotNewsModel;
import com.cytevan.health.home.main.MainItemFactory;

public class MainNewsTopicLayoutBinding extends ViewDataBinding {

    /**
     * There are no included layouts. sViewsWithIds adds only the content LinearLayout, looked up
     * by its id, at slot 10 of the eleven-slot view array that the constructor reads.
     */
    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.main_news_topic_content, 10);
    }
    // views
    public final android.widget.TextView mainNewsArticleInfoTv;
    public final android.widget.TextView mainNewsArticleTitleTv;
    public final android.widget.LinearLayout mainNewsTopicContent;
    public final SelectableRoundedImageView mainNewsTopicCoverIv;
    public final android.widget.RelativeLayout mainNewsTopicLayout;
    /**
     * These private fields hold views reached by slot only. Per what executeBindings sets,
     * mboundView1 is the no-picture block, mboundView2 and mboundView3 are its title and count,
     * and mboundView4 and mboundView9 are the recommend markers.
     */
    private final android.widget.FrameLayout mboundView0;
    private final android.widget.LinearLayout mboundView1;
    private final android.widget.TextView mboundView2;
    private final android.widget.TextView mboundView3;
    private final android.widget.ImageView mboundView4;
    private final android.widget.ImageView mboundView9;
    // variables
    private HotNewsModel mObj;
    private MainItemFactory mViewModel;

    public MainNewsTopicLayoutBinding(DataBindingComponent bindingComponent, View root) {
        // The 2 reserves two observable registration slots: slot 0 for the view model's keyWords
        // list and slot 1 for the view model itself, matching the cases in onFieldChange.
        super(bindingComponent, root, 2);
        // mapBindings returns eleven views in slot order. Each cast below depends on that slot
        // order matching the layout, so a change to the layout's view types or order breaks these
        // casts.
        final Object[] bindings = mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds);
        this.mainNewsArticleInfoTv = (android.widget.TextView) bindings[8];
        // Each tagged view has its tag cleared once it is captured. The content layout at slot 10
        // was found by id, so its tag is left as it is.
        this.mainNewsArticleInfoTv.setTag(null);
        this.mainNewsArticleTitleTv = (android.widget.TextView) bindings[7];
        this.mainNewsArticleTitleTv.setTag(null);
        this.mainNewsTopicContent = (android.widget.LinearLayout) bindings[10];
        this.mainNewsTopicCoverIv = (com.cytevan.health.base.widget.SelectableRoundedImageView) bindings[6];
        this.mainNewsTopicCoverIv.setTag(null);
        this.mainNewsTopicLayout = (android.widget.RelativeLayout) bindings[5];
        this.mainNewsTopicLayout.setTag(null);
        this.mboundView0 = (android.widget.FrameLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.LinearLayout) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (android.widget.TextView) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (android.widget.TextView) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView4 = (android.widget.ImageView) bindings[4];
        this.mboundView4.setTag(null);
        this.mboundView9 = (android.widget.ImageView) bindings[9];
        this.mboundView9.setTag(null);
        setRootTag(root);
        // Queues a first full bind, so every view is filled from the still-null variables before
        // any setter runs.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        // Bits: 0x1 means the keyWords list changed, 0x2 the view model, 0x4 obj and 0x8
        // everything. Assigning 0x8 replaces any pending bits, because 0x8 alone already passes
        // both masks used in executeBindings.
        synchronized(this) {
                mDirtyFlags = 0x8L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit, including one set by a listener after the last pass, means
            // executeBindings still owes the views an update.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        // 22 and 40 are the same property ids that setObj and setViewModel pass to
        // notifyPropertyChanged. Any other id returns false, which tells the caller the variable
        // does not belong to this layout.
        if (22 == variableId) {
            setObj((HotNewsModel) variable);
        }
        else if (40 == variableId) {
            setViewModel((MainItemFactory) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setObj(HotNewsModel Obj) {
        this.mObj = Obj;
        synchronized(this) {
            // 0x4 passes both masks in executeBindings, so a new obj refreshes the picture, counts
            // and visibilities block as well as the titles.
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(22);
        super.requestRebind();
    }
    public HotNewsModel getObj() {
        return mObj;
    }
    public void setViewModel(MainItemFactory ViewModel) {
        // Registering before storing moves the change listener from any previous view model onto
        // this one in slot 1, so later notifications from the old one no longer reach this
        // binding.
        updateRegistration(1, ViewModel);
        this.mViewModel = ViewModel;
        synchronized(this) {
            // 0x2 passes only the 0xf mask, not 0xc, so a new view model refreshes just the
            // highlighted titles.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(40);
        super.requestRebind();
    }
    public MainItemFactory getViewModel() {
        return mViewModel;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the registration slot. A true result tells the base class that the views
        // need another bind.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelKeyWord((android.databinding.ObservableList<String>) object, fieldId);
            case 1 :
                return onChangeViewModel((MainItemFactory) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelKeyWord(android.databinding.ObservableList<String> ViewModelKeyWord, int fieldId) {
        // Only a whole-object notification counts. Any other field id returns false and leaves the
        // views unchanged.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModel(MainItemFactory ViewModel, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Taking and zeroing the flags in one locked step means a setter that runs during
            // binding sets fresh bits for another pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.cytevan.health.home.main.MainItemFactory viewModel = mViewModel;
        com.cytevan.health.data.HotNewsModel obj = mObj;
        // These defaults stand when obj is null: a count of zero, no picture, not recommended, and
        // a null title.
        int objHasPicAddressVisibilityInt1Visible8Gone01 = 0;
        java.util.List<java.lang.String> objPicAddressGetMainIndexPic0 = null;
        java.lang.String objTitle0 = null;
        int objHasPicAddressVisibilityInt8Visible0Gone1 = 0;
        boolean objIsRecommendContent0 = false;
        android.databinding.ObservableList<java.lang.String> viewModelKeyWord0 = null;
        int objBrowseNumbers0 = 0;
        int objIsRecommendContentBrowseRecommend1NewsItem2 = 0;
        java.lang.String textArticleNumbersarticleNumbers0 = null;
        java.lang.String textArticleNumbersarticleNumbers1 = null;
        boolean objHasPicAddress0 = false;

        // 0xf matches any of the four bits, so nothing is read when no bit is set.
        if ((dirtyFlags & 0xfL) != 0) {


            // Model fields are read only when obj changed or a full invalidate is pending, so a
            // keyword-only change skips this work.
            if ((dirtyFlags & 0xcL) != 0) {

                    if (obj != null) {
                        // read obj.browseNumbers
                        objBrowseNumbers0 = obj.getBrowseNumbers();
                        // read obj.isRecommendContent
                        objIsRecommendContent0 = obj.isRecommendContent();
                        // read obj.picAddress
                        objPicAddressGetMainIndexPic0 = obj.getPicAddress();
                        // read obj.hasPicAddress
                        objHasPicAddress0 = obj.hasPicAddress();
                    }


                    if((dirtyFlags & 0xcL) != 0) {
                        if(objIsRecommendContent0) {
                                dirtyFlags |= 0x200L;
                        }
                        else {
                                dirtyFlags |= 0x100L;
                        }
                    }
                    if((dirtyFlags & 0xcL) != 0) {
                        if(objHasPicAddress0) {
                                dirtyFlags |= 0x20L;
                                dirtyFlags |= 0x80L;
                        }
                        else {
                                dirtyFlags |= 0x10L;
                                dirtyFlags |= 0x40L;
                        }
                    }


                    // read @{'text_article_numbers'}()[obj.browseNumbers]
                    textArticleNumbersarticleNumbers0 = java.lang.String.format(mainNewsArticleInfoTv.getResources().getString(R.string.text_article_numbers), objBrowseNumbers0);
                    // read @{'text_article_numbers'}()[obj.browseNumbers]
                    textArticleNumbersarticleNumbers1 = java.lang.String.format(mboundView3.getResources().getString(R.string.text_article_numbers), objBrowseNumbers0);
                // read obj.hasPicAddress ? View.GONE : View.VISIBLE
                objHasPicAddressVisibilityInt1Visible8Gone01 = ((objHasPicAddress0) ? (android.view.View.GONE) : (android.view.View.VISIBLE));
                // read obj.hasPicAddress ? View.VISIBLE : View.GONE
                objHasPicAddressVisibilityInt8Visible0Gone1 = ((objHasPicAddress0) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
                // read obj.isRecommendContent ? View.VISIBLE : View.GONE
                objIsRecommendContentBrowseRecommend1NewsItem2 = ((objIsRecommendContent0) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
            }
            if(obj != null) {
                // read obj.title
                objTitle0 = obj.getTitle();
            }
            // The list reference is read on every pass that reaches here, so a replaced keyWords
            // list is picked up. A null view model yields a null list.
            if (viewModel != null) {
                    // read viewModel.keyWords
                    viewModelKeyWord0 = viewModel.keyWords;
            }
            // Re-registering slot 0 on each pass keeps the listener on whichever list is current.
            updateRegistration(0, viewModelKeyWord0);
        }
        // Only changes to obj or a full invalidate reach these views. A new view model or keyword
        // list leaves the cover, counts and visibilities alone.
        if ((dirtyFlags & 0xcL) != 0) {

            android.databinding.adapters.TextViewBindingAdapter.setText(this.mainNewsArticleInfoTv, textArticleNumbersarticleNumbers0);
            com.cytevan.health.home.main.IllnessTagBindingAdapter.setPicAddress(this.mainNewsTopicCoverIv, objPicAddressGetMainIndexPic0);
            this.mainNewsTopicLayout.setVisibility(objHasPicAddressVisibilityInt8Visible0Gone1);
            this.mboundView1.setVisibility(objHasPicAddressVisibilityInt1Visible8Gone01);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView3, textArticleNumbersarticleNumbers1);
            this.mboundView4.setVisibility(objIsRecommendContentBrowseRecommend1NewsItem2);
            this.mboundView9.setVisibility(objIsRecommendContentBrowseRecommend1NewsItem2);
        }
        // Any bit reaches the titles, because the highlighting depends both on the model's title
        // and on the view model's keywords.
        if ((dirtyFlags & 0xfL) != 0) {

            com.cytevan.health.home.main.IllnessTagBindingAdapter.setHighlightedTitle(this.mainNewsArticleTitleTv, objTitle0, viewModelKeyWord0);
            com.cytevan.health.home.main.IllnessTagBindingAdapter.setHighlightedTitle(this.mboundView2, objTitle0, viewModelKeyWord0);
        }
    }

    public static MainNewsTopicLayoutBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        // Uses the app-wide default binding component.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    public static MainNewsTopicLayoutBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, DataBindingComponent bindingComponent) {
        return DataBindingUtil.inflate(inflater, R.layout.main_news_topic_layout, root, attachToRoot, bindingComponent);
    }
    public static MainNewsTopicLayoutBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    public static MainNewsTopicLayoutBinding inflate(LayoutInflater inflater, DataBindingComponent bindingComponent) {
        // Inflates the layout with no parent and then binds the result.
        return bind(inflater.inflate(R.layout.main_news_topic_layout, null, false), bindingComponent);
    }
    public static MainNewsTopicLayoutBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    public static MainNewsTopicLayoutBinding bind(View view, DataBindingComponent bindingComponent) {
        // The root must carry this layout's binding tag; any other tag, or none, causes a
        // RuntimeException.
        if (!"layout/main_news_topic_layout_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new MainNewsTopicLayoutBinding(bindingComponent, view);
    }
    // dirty flag
    private long mDirtyFlags = 0xffffffffffffffffL;
}
