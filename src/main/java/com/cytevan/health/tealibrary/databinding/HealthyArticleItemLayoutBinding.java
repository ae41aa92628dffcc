/*
 * Binds an article card. The title, cover image, publish time, like count, traffic count and
 * favourite icon are filled from the article. Taps on the like and share layouts go to the
 * presenter together with the current article. Setting the article or presenter ORs a bit into
 * mDirtyFlags and requests a rebind, and executeBindings then reads every article value in one
 * pass and pushes them to the views. Bits are 0x1 presenter, 0x2 article and 0x4 full refresh. A
 * presenter change alone never touches a view, because the presenter is only used inside the click
 * callbacks.
 */
package com.cytevan.health.tealibrary.databinding;

import android.view.View;

import com.cytevan.health.tealibrary.R;

public class HealthyArticleItemLayoutBinding extends android.databinding.ViewDataBinding  implements android.databinding.generated.callback.OnClickListener.Listener {
    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Views without a binding expression are found by id: R.id.browse_text lands in slot 9, which
     * fills contentLayout.
     */
    private static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();
    static {
        sViewsWithIds.put(R.id.browse_text, 9);
    }
    // views
    public final android.widget.ImageView favoriteIcon;
    public final android.widget.LinearLayout likeLayout;
    private final android.widget.LinearLayout mboundView0;
    private final android.widget.ImageView mboundView3;
    private final android.widget.TextView mboundView4;
    private final android.widget.TextView mboundView7;
    private final android.widget.TextView mboundView8;
    public final android.widget.LinearLayout shareLayout;
    public final android.widget.TextView titleView;
    public final android.widget.LinearLayout contentLayout;
    // variables
    private com.cytevan.health.tealibrary.data.ArticleModel mArticle;
    private com.cytevan.health.tealibrary.article.ArticleItemViewModel mPresenter;

    public HealthyArticleItemLayoutBinding(android.databinding.DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 1);
        // Ten slots: indices 0 to 8 are tagged bound views and index 9 comes from the
        // sViewsWithIds lookup.
        final Object[] bindings = mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds);
        this.favoriteIcon = (android.widget.ImageView) bindings[6];
        this.favoriteIcon.setTag(null);
        this.likeLayout = (android.widget.LinearLayout) bindings[1];
        this.likeLayout.setTag(null);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView3 = (android.widget.ImageView) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView4 = (android.widget.TextView) bindings[4];
        this.mboundView4.setTag(null);
        this.mboundView7 = (android.widget.TextView) bindings[7];
        this.mboundView7.setTag(null);
        this.mboundView8 = (android.widget.TextView) bindings[8];
        this.mboundView8.setTag(null);
        this.shareLayout = (android.widget.LinearLayout) bindings[5];
        this.shareLayout.setTag(null);
        this.titleView = (android.widget.TextView) bindings[2];
        this.titleView.setTag(null);
        // contentLayout was found by id rather than by a binding tag, so it has no tag to clear.
        this.contentLayout = (android.widget.LinearLayout) bindings[9];
        setRootTag(root);
        // listeners
        mCallback1 = new android.databinding.generated.callback.OnClickListener(this, 2);
        mCallback0 = new android.databinding.generated.callback.OnClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Replaces any pending bits with 0x4, which passes both the 0x4 and 0x6 tests in
                // executeBindings, so every view is refreshed and both listeners are reattached.
                mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        // Variable id 14 carries the article and 30 the presenter; an unknown id returns false.
        if (14 == variableId) {
            setArticle((com.cytevan.health.tealibrary.data.ArticleModel) variable);
        }
        else if (30 == variableId) {
            setPresenter((com.cytevan.health.tealibrary.article.ArticleItemViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setArticle(com.cytevan.health.tealibrary.data.ArticleModel Article) {
        this.mArticle = Article;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(14);
        super.requestRebind();
    }
    public void setPresenter(com.cytevan.health.tealibrary.article.ArticleItemViewModel Presenter) {
        // Observes the presenter under local field id 0 so its notifications reach onFieldChange;
        // any earlier presenter in that slot is replaced.
        updateRegistration(0, Presenter);
        this.mPresenter = Presenter;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(30);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangePresenter((com.cytevan.health.tealibrary.article.ArticleItemViewModel) object, fieldId);
        }
        return false;
    }
    private boolean onChangePresenter(com.cytevan.health.tealibrary.article.ArticleItemViewModel Presenter, int fieldId) {
        // Only field id 0 sets the presenter bit; other field ids are left unhandled.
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
            // Taken and cleared together under the lock so that a bit set by a concurrent setter
            // survives to the next rebind.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String articleTrafficJavaLangObjectNull = null;
        int articleTraffic = 0;
        java.lang.String articleFormatPublishTime = null;
        com.cytevan.health.tealibrary.data.ArticleModel article = mArticle;
        int articleLikeCount = 0;
        java.lang.String articleFormatImgTitle = null;
        boolean articleCollected = false;
        com.cytevan.health.tealibrary.article.ArticleItemViewModel presenter = mPresenter;
        java.lang.String articleLikeCountJavaLangObjectNull = null;
        java.lang.String articleTitle = null;

        // Mask 0x6 means the article changed or a full refresh is pending. The counts become
        // strings through "" + int, so a null article still shows "0" for both likes and traffic.
        if ((dirtyFlags & 0x6L) != 0) {



                // With a null article the defaults stay: counts 0, title and formatted strings
                // null, collected false.
                if (article != null) {
                    // read article.traffic
                    articleTraffic = article.traffic;
                    // read article.formatPublishTime()
                    articleFormatPublishTime = article.formatPublishTime();
                    // read article.formatImgTitle()
                    articleFormatImgTitle = article.formatImgTitle();
                    // read article.title
                    articleTitle = article.title;
                    // read article.likeCount
                    articleLikeCount = article.getLikeCount();
                    // read article.collected
                    articleCollected = article.isCollected();
                }


                // read ("") + (article.traffic)
                articleTrafficJavaLangObjectNull = ("") + (articleTraffic);
                // read ("") + (article.likeCount)
                articleLikeCountJavaLangObjectNull = ("") + (articleLikeCount);
        }
        // Both listeners are fixed objects, so they are attached only on a full refresh, once
        // after construction and again after each invalidateAll.
        if ((dirtyFlags & 0x4L) != 0) {

            this.shareLayout.setOnClickListener(mCallback1);
            this.likeLayout.setOnClickListener(mCallback0);
        }
        if ((dirtyFlags & 0x6L) != 0) {

            android.databinding.adapters.TextViewBindingAdapter.setText(this.titleView, articleTitle);
            // The collected flag picks the favourite icon through the project's binding adapter,
            // and formatImgTitle feeds the image adapter for mboundView3. Example: after
            // setArticle alone the flags are 0x2, so all six views update here while the listeners
            // are left as they were.
            com.cytevan.health.tealibrary.article.ArticleBindingAdapters.setCollectionImage(this.favoriteIcon, articleCollected);
            com.cytevan.health.tealibrary.article.ArticleBindingAdapters.setArticleImage(this.mboundView3, articleFormatImgTitle);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView4, articleFormatPublishTime);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView7, articleLikeCountJavaLangObjectNull);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView8, articleTrafficJavaLangObjectNull);
        }
    }
    // Callback Impls
    private final android.databinding.generated.callback.OnClickListener mCallback1;
    private final android.databinding.generated.callback.OnClickListener mCallback0;

    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        switch(sourceId) {
            // Source id 2 comes from mCallback1 on shareLayout and calls notifyArticleCollected
            // with the article read at click time.
            case 2: {
                // localize variables for thread safety
                // article
                com.cytevan.health.tealibrary.data.ArticleModel article = mArticle;
                // presenter
                com.cytevan.health.tealibrary.article.ArticleItemViewModel presenter = mPresenter;
                // presenter != null
                boolean presenterJavaLangObjectNull = false;



                presenterJavaLangObjectNull = (presenter) != (null);
                if (presenterJavaLangObjectNull) {

                    // presenter.notifyArticleCollected(article)
                    presenter.notifyArticleCollected(article);
                }
                break;
            }
            // Source id 1 comes from mCallback0 on likeLayout and calls notifyOpenArticle. Both
            // cases do nothing when no presenter is set, and they pass the article even if it is
            // null.
            case 1: {
                // localize variables for thread safety
                // article
                com.cytevan.health.tealibrary.data.ArticleModel article = mArticle;
                // presenter
                com.cytevan.health.tealibrary.article.ArticleItemViewModel presenter = mPresenter;
                // presenter != null
                boolean presenterJavaLangObjectNull = false;



                presenterJavaLangObjectNull = (presenter) != (null);
                if (presenterJavaLangObjectNull) {

                    // presenter.notifyOpenArticle(article)
                    presenter.notifyOpenArticle(article);
                }
                break;
            }
        }
    }
    // dirty flag
    private  long mDirtyFlags = -1L;
}
