/*
 * Binds the pinned article row: it sets only the title text and the collected icon from an
 * ArticleModel, and a click on the collection layout reports that article to an
 * ArticleItemViewModel through notifyArticleCollected. The other public view fields are mapped
 * from the layout but never written here, so callers fill them directly. Change tracking uses a
 * bit mask guarded by the instance lock: setters set bits and request a rebind, and
 * executeBindings takes and clears the mask before updating views.
 */
package com.cytevan.health.tealibrary.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.databinding.adapters.TextViewBindingAdapter;
import android.databinding.generated.callback.OnClickListener;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.cytevan.health.tealibrary.R;
import com.cytevan.health.tealibrary.article.ArticleBindingAdapters;
import com.cytevan.health.tealibrary.article.ArticleItemViewModel;
import com.cytevan.health.tealibrary.data.ArticleModel;

public class ArticleStickItemLayoutBinding extends ViewDataBinding implements OnClickListener.Listener {
    /**
     * sIncludes stays null; sViewsWithIds is filled in the static block with the views reached by
     * resource id.
     */
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    @Nullable
    private final View.OnClickListener browseClickListener;
    @NonNull
    private final LinearLayout rootLayout;
    /**
     * The constructor sets it to -1 and its final invalidateAll narrows it to 4.
     */
    private long dirtyFlags;
    private ArticleModel article;
    private ArticleItemViewModel viewModel;

    public final TextView articleTitle;
    public final ImageView articleThumbIv;
    public final ImageView browseIv;
    public final LinearLayout browseLayout;
    public final TextView browseTv;
    public final TextView collectionCount;
    public final ImageView collectionIv;
    public final LinearLayout collectionLayout;
    public final LinearLayout contentView;
    public final TextView titleText;
    
    public ArticleStickItemLayoutBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 1);
        this.dirtyFlags = -1L;
        // Eleven views: indices 0 to 3 carry binding tags, which are cleared below, while 4 to 10
        // are found by resource id and keep their tags.
        Object[] bindings = ViewDataBinding.mapBindings(bindingComponent, root, 11, ArticleStickItemLayoutBinding.sIncludes, ArticleStickItemLayoutBinding.sViewsWithIds);
        this.titleText = (TextView)bindings[1];
        this.titleText.setTag((Object)null);
        this.articleThumbIv = (ImageView)bindings[6];
        this.articleTitle = (TextView)bindings[5];
        this.browseIv = (ImageView)bindings[9];
        this.browseLayout = (LinearLayout)bindings[8];
        this.browseTv = (TextView)bindings[10];
        this.collectionCount = (TextView)bindings[7];
        this.collectionIv = (ImageView)bindings[3];
        this.collectionIv.setTag((Object)null);
        this.collectionLayout = (LinearLayout)bindings[2];
        this.collectionLayout.setTag((Object)null);
        this.contentView = (LinearLayout)bindings[4];
        this.rootLayout = (LinearLayout)bindings[0];
        this.rootLayout.setTag((Object)null);
        this.setRootTag(root);
        this.browseClickListener = new OnClickListener(this, 1);
        this.invalidateAll();
    }
    
    /**
     * Bit 4 is the only bit that re-attaches the click listener, so it must be set for the first
     * pass.
     */
    public void invalidateAll() {
        synchronized(this) {
            this.dirtyFlags = 4L;
        }
        this.requestRebind();
    }
    
    /**
     * The check runs under the same lock the setters use, so it sees their latest bits.
     */
    public boolean hasPendingBindings() {
        synchronized(this) {
            return this.dirtyFlags != 0L;
        }
    }
    
    /**
     * Id 14 selects the article and 30 the view model; an unknown id returns false and a wrong
     * type throws ClassCastException.
     */
    public boolean setVariable(int variableId, @Nullable final Object variable) {
        boolean variableSet = true;
        if (14 == variableId) {
            this.setArticle((ArticleModel)variable);
        }
        else if (30 == variableId) {
            this.setViewModel((ArticleItemViewModel)variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }
    
    public void setArticle(@Nullable final ArticleModel Article) {
        this.article = Article;
        synchronized(this) {
            // Bit 2 makes the next pass rewrite the title and the collected icon.
            this.dirtyFlags |= 0x2L;
        }
        this.notifyPropertyChanged(14);
        super.requestRebind();
    }
    
    public void setViewModel(@Nullable final ArticleItemViewModel ViewModel) {
        // Slot 0 is the single observable slot reserved by the constructor's super call; its
        // events arrive through onFieldChange.
        this.updateRegistration(0, ViewModel);
        this.viewModel = ViewModel;
        synchronized(this) {
            // Bit 1 matches neither the 6 nor the 4 mask, so changing the view model rebinds no
            // view and only affects the next click.
            this.dirtyFlags |= 0x1L;
        }
        this.notifyPropertyChanged(30);
        super.requestRebind();
    }
    
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0: {
                return this.onViewModelFieldChange((ArticleItemViewModel)object, fieldId);
            }
            default: {
                return false;
            }
        }
    }
    
    /**
     * Field id 0 means the whole object changed; any other field returns false and is ignored.
     */
    private boolean onViewModelFieldChange(ArticleItemViewModel viewModel, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                this.dirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    
    protected void executeBindings() {
        long dirtyFlagsLocal = 0L;
        synchronized(this) {
            dirtyFlagsLocal = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }
        String articleTitleGet = null;
        boolean isCollect = false;
        ArticleModel article = this.article;
        ArticleItemViewModel viewModel = this.viewModel;
        // Example: after setArticle the mask is 2, 2 & 6 is nonzero, and a non-null article
        // supplies title and collected state; a null article leaves null text and false.
        if ((dirtyFlagsLocal & 0x6L) != 0x0L && article != null) {
            articleTitleGet = article.title;
            isCollect = article.isCollected();
        }
        if ((dirtyFlagsLocal & 0x6L) != 0x0L) {
            TextViewBindingAdapter.setText((TextView)this.titleText, articleTitleGet);
            ArticleBindingAdapters.setCollectionImage(this.collectionIv, isCollect);
        }
        // Runs only on a full refresh, so the listener is attached once and reused.
        if ((dirtyFlagsLocal & 0x4L) != 0x0L) {
            this.collectionLayout.setOnClickListener(this.browseClickListener);
        }
    }
    
    @Override
    public final void _internalCallbackOnClick(int sourceId, View callbackArg_0) {
        // Read at click time, so the reported article is the current one and may be null; without
        // a view model the click does nothing.
        ArticleModel article = this.article;
        final ArticleItemViewModel viewModel = this.viewModel;
        final boolean viewModelJavaLangObjectNull = viewModel != null;
        if (viewModelJavaLangObjectNull) {
            viewModel.notifyArticleCollected(article);
        }
    }
    
    static {
        sIncludes = null;
        (sViewsWithIds = new SparseIntArray()).put(R.id.content_view, 4);
        ArticleStickItemLayoutBinding.sViewsWithIds.put(R.id.article_title, 5);
        ArticleStickItemLayoutBinding.sViewsWithIds.put(R.id.article_thumb_iv, 6);
        ArticleStickItemLayoutBinding.sViewsWithIds.put(R.id.collection_count, 7);
        ArticleStickItemLayoutBinding.sViewsWithIds.put(R.id.browse_layout, 8);
        ArticleStickItemLayoutBinding.sViewsWithIds.put(R.id.browse_iv, 9);
        ArticleStickItemLayoutBinding.sViewsWithIds.put(R.id.browse_tv, 10);
    }
}
