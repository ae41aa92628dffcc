/*
 * Binds one article to a list row that shows an image, a title, the traffic and like counts, and
 * an image driven by the article's collected flag; the whole root layout is the click target. The
 * setters record the article or handler, set a dirty bit and request a rebind. executeBindings
 * takes and clears the bits under the instance lock, reads the article and pushes its values
 * through binding adapters. The handler is observed in registration slot 0, and a click forwards
 * the current article to its onArticleClick.
 */
package com.cytevan.health.tealibrary.databinding;

import android.databinding.ViewDataBinding;
import android.databinding.generated.callback.OnClickListener;
import android.view.View;

import com.cytevan.health.tealibrary.R;
import com.cytevan.health.tealibrary.home.HomeBindingAdapters;

public class HomeTeaHealthItemBinding extends ViewDataBinding implements OnClickListener.Listener {
    
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final android.util.SparseIntArray sViewIds = new android.util.SparseIntArray();
    // views
    public final android.widget.LinearLayout bottomLayout;
    public final com.cytevan.health.base.widget.SelectableRoundedImageView image;
    public final android.widget.TextView titleView;
    // variables
    private com.cytevan.health.tealibrary.data.ArticleModel article;
    private final android.widget.RelativeLayout rootLayout;
    private final android.widget.TextView viewCountView;
    private final android.widget.ImageView newBadgeView;
    private final android.widget.TextView likeCountView;
    private com.cytevan.health.tealibrary.home.ArticleViewModel handler;
    // listeners
    private final android.view.View.OnClickListener clickListener;
    // bit 0: handler, bit 1: article, bit 2: click listener setup
    private long dirtyFlags = -1;

    static {
        // The bottom layout is found by this id rather than by a binding tag and lands in slot 6.
        // So its tag is left alone, and mapBindings needs seven slots.
        sViewIds.put(R.id.home_health_item_bottom, 6);
    }

    public HomeTeaHealthItemBinding(android.databinding.DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 1);
        // Slots 0 to 5 are mapped by tag in this order: root, image, view count, badge image, like
        // count, title. This differs from the field order above.
        final Object[] bindings = mapBindings(bindingComponent, root, 7, sIncludes, sViewIds);
        this.bottomLayout = (android.widget.LinearLayout) bindings[6];
        this.image = (com.cytevan.health.base.widget.SelectableRoundedImageView) bindings[1];
        this.image.setTag(null);
        this.titleView = (android.widget.TextView) bindings[5];
        this.titleView.setTag(null);
        this.rootLayout = (android.widget.RelativeLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.viewCountView = (android.widget.TextView) bindings[2];
        this.viewCountView.setTag(null);
        this.newBadgeView = (android.widget.ImageView) bindings[3];
        this.newBadgeView.setTag(null);
        this.likeCountView = (android.widget.TextView) bindings[4];
        this.likeCountView.setTag(null);
        setRootTag(root);
        // listeners
        clickListener = new android.databinding.generated.callback.OnClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 4 on its own is a full pass, because it matches the 6 mask for the article's
                // views and the 4 mask for the root's listener.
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
        // Id 14 routes to the article and id 30 to the handler. Any other id returns false with no
        // change.
        if (14 == variableId) {
            setArticle((com.cytevan.health.tealibrary.data.ArticleModel) variable);
        }
        else if (30 == variableId) {
            setHandler((com.cytevan.health.tealibrary.home.ArticleViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setArticle(com.cytevan.health.tealibrary.data.ArticleModel article) {
        this.article = article;
        synchronized(this) {
            dirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(14);
        super.requestRebind();
    }
    public void setHandler(com.cytevan.health.tealibrary.home.ArticleViewModel handler) {
        // Registering slot 0 replaces any handler observed before. After this call, only the new
        // handler's notices reach onFieldChange.
        updateRegistration(0, handler);
        this.handler = handler;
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
                return onHandlerChanged((com.cytevan.health.tealibrary.home.ArticleViewModel) object, fieldId);
        }
        return false;
    }
    private boolean onHandlerChanged(com.cytevan.health.tealibrary.home.ArticleViewModel Handler, int fieldId) {
        switch (fieldId) {
            // Only field id 0 marks bit 1 again. Other ids return false and trigger no rebind.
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
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        java.lang.String articleTitle = null;
        int articleLikeCount = 0;
        int articleTraffic = 0;
        java.lang.String articleFormatImgTitle = null;
        boolean articleIsCollected = false;
        com.cytevan.health.tealibrary.data.ArticleModel article = this.article;
        com.cytevan.health.tealibrary.home.ArticleViewModel handler = this.handler;

        if ((dirtyFlags & 0x6L) != 0) {



                // The title and traffic are read straight from fields, and the other values
                // through methods. A null article leaves null text, zero counts and false, and the
                // adapters receive those values.
                if (article != null) {
                    // read article.title
                    articleTitle = article.title;
                    // read article.likeCount
                    articleLikeCount = article.getLikeCount();
                    // read article.traffic
                    articleTraffic = article.traffic;
                    // read article.formatImgTitle()
                    articleFormatImgTitle = article.formatImgTitle();
                    // read article.isCollected()
                    articleIsCollected = article.isCollected();
                }
        }
        if ((dirtyFlags & 0x4L) != 0) {

            // The root layout itself is the click target. The listener is attached only on a full
            // pass, because the callback reads the handler and article at click time.
            this.rootLayout.setOnClickListener(clickListener);
        }
        if ((dirtyFlags & 0x6L) != 0) {

            HomeBindingAdapters.loadHealthImage(this.image, articleFormatImgTitle);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.titleView, articleTitle);
            // For example, after setArticle alone the flags are 2. Then 2 & 4 is zero, so the
            // listener is skipped, while 2 & 6 refreshes all five views. Both counts go through
            // the same adapter.
            HomeBindingAdapters.setHealthNumbers(this.viewCountView, articleTraffic);
            HomeBindingAdapters.setHealthLikeSrc(this.newBadgeView, articleIsCollected);
            HomeBindingAdapters.setHealthNumbers(this.likeCountView, articleLikeCount);
        }
    }

    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        // article
        com.cytevan.health.tealibrary.data.ArticleModel article = this.article;
        // handler != null
        boolean handlerJavaLangObjectNull = false;
        // handler
        com.cytevan.health.tealibrary.home.ArticleViewModel handler = this.handler;



        handlerJavaLangObjectNull = (handler) != (null);
        // A null handler makes the click do nothing, while the article is passed on even when it
        // is null. No view reads the handler, so bit 1 alone changes nothing visible.
        if (handlerJavaLangObjectNull) {


            handler.onArticleClick(article);

        }
    }
}
