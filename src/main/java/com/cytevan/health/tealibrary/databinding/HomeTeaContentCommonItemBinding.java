/*
 * Binds a recommended-content card. The title with its article type, the cover image, the browse,
 * collect and comment counts, and the collected icon are all read from the item, and a tap on the
 * card asks the presenter to show that item. Setters OR bits into dirtyFlags (0x1 presenter, 0x2
 * item, 0x4 full refresh) and request a rebind. executeBindings applies the item values when 0x2
 * or 0x4 is set, and attaches the listener only on a full refresh.
 */
package com.cytevan.health.tealibrary.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.databinding.adapters.TextViewBindingAdapter;
import android.databinding.generated.callback.OnClickListener;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.cytevan.health.base.widget.SelectableRoundedImageView;
import com.cytevan.health.tealibrary.R;
import com.cytevan.health.tealibrary.data.RecommendContentModel;
import com.cytevan.health.tealibrary.home.RecommendContentViewModel;

public class HomeTeaContentCommonItemBinding extends ViewDataBinding implements OnClickListener.Listener{

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds;

    static {
        // Three views without binding expressions are found by id into slots 7, 8 and 9. They are
        // not tag-cleared in the constructor.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.home_common_content_bottom_layout, 7);
        sViewsWithIds.put(R.id.home_media_content_browse_iv, 8);
        sViewsWithIds.put(R.id.home_media_content_comment_iv, 9);
    }

    public final LinearLayout rootLayout;
    public final TextView browseText;
    public final TextView collectText;
    public final TextView commentText;
    public final TextView titleText;
    public final ImageView browseIcon;
    public final ImageView collectIcon;
    public final ImageView commentIcon;
    private final LinearLayout clickLayout;
    private final SelectableRoundedImageView coverImage;
    private final View.OnClickListener clickListener;
    private RecommendContentModel item;
    private RecommendContentViewModel presenter;
    private long dirtyFlags = -1L;

    public HomeTeaContentCommonItemBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 1);
        // Ten slots: 0 is the clickable root layout, 1 to 6 the bound views and 7 to 9 the id
        // lookups.
        Object[] viewsMappedToIds = mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds);
        rootLayout = (LinearLayout) viewsMappedToIds[7];
        browseIcon = (ImageView) viewsMappedToIds[8];
        browseText = (TextView) viewsMappedToIds[1];
        browseText.setTag(null);
        collectIcon = (ImageView) viewsMappedToIds[2];
        collectIcon.setTag(null);
        collectText = (TextView) viewsMappedToIds[3];
        collectText.setTag(null);
        commentIcon = (ImageView) viewsMappedToIds[9];
        commentText = (TextView) viewsMappedToIds[4];
        commentText.setTag(null);
        titleText = (TextView) viewsMappedToIds[5];
        titleText.setTag(null);
        clickLayout = (LinearLayout) viewsMappedToIds[0];
        clickLayout.setTag(null);
        coverImage = (SelectableRoundedImageView) viewsMappedToIds[6];
        coverImage.setTag(null);
        setRootTag(root);
        // The single callback uses source id 1 and is attached to clickLayout.
        clickListener = new OnClickListener(this,1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Full-refresh bit 0x4 replaces any pending bits and passes both the 6 and 4 tests in
            // executeBindings.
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
        // 14 is the item and 30 the presenter; an unknown id returns false.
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
        // Observes the presenter under local slot 0 so its notifications reach onPresenterChange.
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
        // Field id 0 sets bit 0x1, which executeBindings never tests, so it only keeps the binding
        // marked as pending.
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
            // Copied and cleared under the lock so that a bit set by a concurrent setter is kept
            // for the next pass.
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        String formatBrowseNumbers = null;
        boolean collect = false;
        String formatCollectNumbers = null;
        String formatCommentNumbers = null;
        int articleType = 0;
        String picAddress = null;
        String title = null;
        com.cytevan.health.tealibrary.data.RecommendContentModel item = this.item;
        com.cytevan.health.tealibrary.home.RecommendContentViewModel presenter = this.presenter;

        // With a null item every output keeps its default (null strings, collect false,
        // articleType 0), and those defaults are still pushed to the views below.
        if ((dirtyFlags & 6) != 0) {

            if (item != null) {
                // read item.formatBrowseNumbers()
                formatBrowseNumbers = item.formatBrowseNumbers();
                // read item.isCollect()
                collect = item.isCollect();
                // read item.formatCollectNumbers()
                formatCollectNumbers = item.formatCollectNumbers();
                // read item.formatCommentNumbers()
                formatCommentNumbers = item.formatCommentNumbers();
                // read item.articleType
                articleType = item.getArticleType();
                // read item.picAddress
                picAddress = item.getPicAddress();
                // read item.title
                title = item.getTitle();
            }
        }
        // batch finished
        if ((dirtyFlags & 6) != 0) {

            TextViewBindingAdapter.setText(this.browseText, formatBrowseNumbers);
            com.cytevan.health.tealibrary.article.ArticleBindingAdapters.setCollectionImage(this.collectIcon, collect);
            TextViewBindingAdapter.setText(this.collectText, formatCollectNumbers);
            TextViewBindingAdapter.setText(this.commentText, formatCommentNumbers);
            // The title adapter takes both the title and the article type, and picAddress goes to
            // the cover image adapter.
            com.cytevan.health.tealibrary.home.HomeBindingAdapters.setCommonContentTitle(this.titleText, title, articleType);
            com.cytevan.health.tealibrary.home.HomeBindingAdapters.loadCommonSrc(this.coverImage, picAddress);
        }
        // Example: after setItem alone the flags are 2. Since 2 & 6 is nonzero the six views
        // refresh, and since 2 & 4 is zero the listener stays as it was attached at the last full
        // refresh.
        if ((dirtyFlags & 4) != 0) {
            this.clickLayout.setOnClickListener(clickListener);
        }
    }

    @Override
    public final void _internalCallbackOnClick(int sourceId, View callbackArg_0) {

            // 推荐内容点击
            boolean presenterJavaLangObjectNull = false;
            // Fields are read when the tap happens, so the item passed is whatever is bound at
            // that moment, even if null. With no presenter the tap does nothing.
            com.cytevan.health.tealibrary.data.RecommendContentModel item = this.item;
            com.cytevan.health.tealibrary.home.RecommendContentViewModel presenter = this.presenter;

            // presenter != null
            presenterJavaLangObjectNull = (presenter) != (null);
            if (presenterJavaLangObjectNull) {
                presenter.showRecommendContent(item);
            }
    }
}
