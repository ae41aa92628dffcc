/*
 * Binds one article row: it holds an ArticleModel and an ArticleItemViewModel, records which of
 * them changed in a bit mask, and on the next rebind copies the article's title, author, publish
 * time, type, cover image and collected state into the row's views. setArticle, setHandler and
 * change events from the observed handler set bits under the instance lock and request a rebind.
 * executeBindings takes and clears the mask in one locked step and updates only what the set bits
 * cover. A click on the inner item layout hands the current article to the handler.
 */
package com.cytevan.health.tealibrary.databinding;

import android.databinding.ViewDataBinding;
import android.databinding.generated.callback.OnClickListener;
import android.view.View;

import com.cytevan.health.tealibrary.article.ArticleItemViewModel;
import com.cytevan.health.tealibrary.data.ArticleModel;

public class ArticleItemLayoutBinding extends ViewDataBinding implements OnClickListener.Listener {
    
    /**
     * Both are null, so there are no included layouts and no views looked up by resource id;
     * mapBindings finds all eight views through their binding tags.
     */
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final android.util.SparseIntArray sViewsWithIds = null;
    // views
    private final android.widget.ImageView mboundView4;
    private final com.cytevan.health.base.widget.SelectableRoundedImageView mboundView7;
    private final android.widget.LinearLayout cardLayout;
    private final android.widget.TextView authorView;
    private final android.widget.TextView dateView;
    private final android.widget.LinearLayout itemLayout;
    public final android.widget.TextView sourceView;
    private final android.widget.TextView titleView;
    // variables
    private ArticleItemViewModel mHandler;
    private ArticleModel mArticle;
    // listeners
    private final android.view.View.OnClickListener mCallback1;

    public ArticleItemLayoutBinding(android.databinding.DataBindingComponent bindingComponent, View root) {
        // The 1 reserves one observable slot, slot 0, which setHandler fills with the handler.
        super(bindingComponent, root, 1);
        // Index 0 is the root card layout; each view has its tag cleared right after it is cast.
        final Object[] bindings = mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds);
        this.authorView = (android.widget.TextView) bindings[3];
        this.authorView.setTag(null);
        this.cardLayout = (android.widget.LinearLayout) bindings[0];
        this.cardLayout.setTag(null);
        this.dateView = (android.widget.TextView) bindings[2];
        this.dateView.setTag(null);
        this.itemLayout = (android.widget.LinearLayout) bindings[1];
        this.itemLayout.setTag(null);
        this.mboundView4 = (android.widget.ImageView) bindings[4];
        this.mboundView4.setTag(null);
        this.mboundView7 = (com.cytevan.health.base.widget.SelectableRoundedImageView) bindings[7];
        this.mboundView7.setTag(null);
        this.sourceView = (android.widget.TextView) bindings[5];
        this.sourceView.setTag(null);
        this.titleView = (android.widget.TextView) bindings[6];
        this.titleView.setTag(null);
        setRootTag(root);
        // listeners
        mCallback1 = new android.databinding.generated.callback.OnClickListener(this, 1);
        // Runs last, so the first rebind sees every view field assigned; it replaces the all-ones
        // initial mask with 0x4.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x4 alone is the full-refresh bit: executeBindings tests 0x6 and 0x4, so this
                // rebinds every article view and also attaches the click listener, which no other
                // bit does.
                mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    /**
     * True from any setter or change event until the next executeBindings clears the mask.
     */
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    /**
     * Any other id returns false so the caller knows this layout has no such variable; a value of
     * the wrong type fails the cast with ClassCastException.
     */
    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        // 14: article, 30: handler
        if (14 == variableId) {
            setArticle((ArticleModel) variable);
        }
        else if (30 == variableId) {
            setHandler((ArticleItemViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Bit 0x2 marks the article. Example: calling this after the first bind leaves mask 0x2, so
     * executeBindings refreshes text and images (0x2 & 0x6 is nonzero) but skips the listener step
     * (0x2 & 0x4 is zero).
     */
    public void setArticle(ArticleModel Article) {
        this.mArticle = Article;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(14);
        super.requestRebind();
    }

    public void setHandler(ArticleItemViewModel Handler) {
        // Registering the handler in slot 0 routes its change events to onFieldChange.
        updateRegistration(0, Handler);
        this.mHandler = Handler;
        synchronized(this) {
            // Bit 0x1 lies outside both masks executeBindings tests, so a new handler alone
            // rebinds no view; the handler is read only when the item is clicked.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(30);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Slot 0 is the only observed slot; any other slot is reported as unhandled.
        switch (localFieldId) {
            case 0 :
                return onChangeHandler((ArticleItemViewModel) object, fieldId);
        }
        return false;
    }
    private boolean onChangeHandler(ArticleItemViewModel Handler, int fieldId) {
        // Field id 0 is the data binding id for a change of the whole object; other property
        // changes return false and mark nothing.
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
        // Taking and clearing the mask under the lock means bits set by a setter during this pass
        // are kept for another pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String articleTitle = null;
        java.lang.String articleAuthor = null;
        java.lang.String articleLabel = null;
        java.lang.String articlePublishTime = null;
        boolean articleFavorite = false;
        java.lang.String articleImageUrl = null;
        int articleType = 0;
        com.cytevan.health.tealibrary.article.ArticleItemViewModel handler = mHandler;
        com.cytevan.health.tealibrary.data.ArticleModel article = mArticle;

        // Runs when the article changed or on a full refresh; with a null article every value
        // stays at its default, so the views get null text, type 0 and the not-collected image.
        if ((dirtyFlags & 0x6L) != 0) {



                if (article != null) {
                    // read article.title
                    articleTitle = article.title;
                    // read article.formatImgTitle()
                    articleImageUrl = article.formatImgTitle();
                    // read article.type
                    articleType = article.type;
                    // read article.title
                    articleLabel = article.title;
                    // read article.announcer
                    articleAuthor = article.announcer;
                    // read article.isCollected()
                    articleFavorite = article.isCollected();
                    // read article.formatPublishTime()
                    articlePublishTime = article.formatPublishTime();
                }
        }
        // The listener never changes for the life of the binding, so it is attached only on a full
        // refresh.
        if ((dirtyFlags & 0x4L) != 0) {

            this.itemLayout.setOnClickListener(mCallback1);
        }
        if ((dirtyFlags & 0x6L) != 0) {

            android.databinding.adapters.TextViewBindingAdapter.setText(this.authorView, articleAuthor);
            // dateView is filled from the article's title and type, not from a date value.
            com.cytevan.health.tealibrary.home.HomeBindingAdapters.setCommonContentTitle(this.dateView, articleLabel, articleType);
            com.cytevan.health.tealibrary.article.ArticleBindingAdapters.setCollectionImage(this.mboundView4, articleFavorite);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.sourceView, articlePublishTime);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.titleView, articleTitle);
            com.cytevan.health.tealibrary.news.NewsBindingAdapters.bindArticleImage(this.mboundView7, articleImageUrl);
        }
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        // handler != null
        boolean handlerJavaLangObjectNull = false;
        // handler
        com.cytevan.health.tealibrary.article.ArticleItemViewModel handler = mHandler;
        // article
        com.cytevan.health.tealibrary.data.ArticleModel article = mArticle;



        // Fields are read at click time, so the article passed is the last one set, possibly null;
        // with no handler the click does nothing, and sourceId is not checked because only
        // callback 1 exists.
        handlerJavaLangObjectNull = (handler) != (null);
        if (handlerJavaLangObjectNull) {


            handler.notifyOpenArticle(article);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): handler
        flag 1 (0x2L): article
        flag 2 (0x4L): null
    flag mapping end*/
}
