/*
 * Binds an article row in its padded layout from an ArticleModel and an ArticleItemViewModel
 * called the presenter. On a rebind it writes the article's formatted like count, title with type,
 * traffic, comment count, cover image and collected state into the views, and a click on the inner
 * layout passes the current article to the presenter. Setters and presenter change events set bits
 * in a mask under the instance lock; executeBindings takes and clears that mask and refreshes only
 * what the bits cover.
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
import com.cytevan.health.tealibrary.article.ArticleItemViewModel;
import com.cytevan.health.tealibrary.data.ArticleModel;

public class ArticleItemLayoutWithPaddingBinding extends ViewDataBinding implements OnClickListener.Listener{

    /**
     * Null lookups mean all eight views are found through binding tags rather than resource ids.
     */
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds = null;
    public final TextView titleText;
    private final LinearLayout headerLayout;
    private final LinearLayout clickLayout;
    private final TextView sourceText;
    private final TextView timeText;
    private final ImageView coverImage;
    private final TextView summaryText;
    private final SelectableRoundedImageView thumbImage;
    private final View.OnClickListener clickListener;
    private ArticleModel article;
    private ArticleItemViewModel presenter;
    /**
     * Starts as all ones, but the constructor's final invalidateAll replaces it with 4 before any
     * rebind runs.
     */
    private long dirtyFlags = -1L;

    public ArticleItemLayoutWithPaddingBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 1);
        // Index 0 is the header layout that roots the row; each view's tag is cleared once it is
        // taken.
        Object[] viewsMappedToIds = mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds);
        titleText = (TextView) viewsMappedToIds[5];
        titleText.setTag(null);
        headerLayout = (LinearLayout) viewsMappedToIds[0];
        headerLayout.setTag(null);
        clickLayout = (LinearLayout) viewsMappedToIds[1];
        clickLayout.setTag(null);
        sourceText = (TextView) viewsMappedToIds[2];
        sourceText.setTag(null);
        timeText = (TextView) viewsMappedToIds[3];
        timeText.setTag(null);
        coverImage = (ImageView) viewsMappedToIds[4];
        coverImage.setTag(null);
        summaryText = (TextView) viewsMappedToIds[6];
        summaryText.setTag(null);
        thumbImage = (SelectableRoundedImageView) viewsMappedToIds[7];
        thumbImage.setTag(null);
        setRootTag(root);
        clickListener = new OnClickListener(this,1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 4 is the full-refresh bit; it is the only bit that also reaches the click-listener
            // step in executeBindings.
            dirtyFlags = 4;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // Any remaining bit means a setter or change event has not yet been applied.
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Id 14 routes to setArticle and 30 to setPresenter; any other id returns false, and a
        // wrongly typed value throws ClassCastException on the cast.
        boolean variableSet = true;
        if (14 == variableId) {
            setArticle((ArticleModel) variable);
        }
        else if (30 == variableId) {
            setPresenter((ArticleItemViewModel) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    public void setArticle(ArticleModel article) {
        this.article = article;
        synchronized (this) {
            // Bit 2 marks the article, so the next pass refreshes the texts and images but does
            // not re-attach the listener.
            dirtyFlags |= 2;
        }
        notifyPropertyChanged(14);
        super.requestRebind();
    }

    public void setPresenter(ArticleItemViewModel presenter) {
        // Occupies observable slot 0 so the presenter's whole-object change events come back
        // through onFieldChange.
        updateRegistration(0, presenter);
        this.presenter = presenter;
        synchronized(this) {
            // Bit 1 is outside the 6 and 4 masks, so a presenter change updates no view by itself;
            // the presenter is used only in the click callback.
            dirtyFlags |= 1;
        }
        notifyPropertyChanged(30);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onPresenterChange((ArticleItemViewModel) object, fieldId);
        }
        return false;
    }
    private boolean onPresenterChange(ArticleItemViewModel Presenter, int fieldId) {
        switch (fieldId) {
            // Field id 0 is a change of the whole presenter; returning true asks for a rebind,
            // although bit 1 alone then changes no view.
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
        // The mask is read and zeroed in one locked step so bits set during the pass survive for
        // the next one.
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        int typeModel = 0;
        String formatLikeCountArticle = null;
        String formatTraffic = null;
        String formatCommentCount = null;
        String formatImgTitle = null;
        boolean collected = false;
        String titleArticle = null;
        com.cytevan.health.tealibrary.data.ArticleModel article = this.article;
        com.cytevan.health.tealibrary.article.ArticleItemViewModel presenter = this.presenter;

        if ((dirtyFlags & 6) != 0) {

            // A null article leaves the defaults, so the rebind clears every text, uses type 0 and
            // shows the not-collected image.
            if (article != null) {
                // read article.type
                typeModel = article.type;
                // read article.title
                titleArticle = article.title;
                // read article.formatCommentCount()
                formatCommentCount = article.formatCommentCount();
                // read article.formatTraffic()
                formatTraffic = article.formatTraffic();
                // read article.formatLikeCount()
                formatLikeCountArticle = article.formatLikeCount();
                // read article.formatImgTitle()
                formatImgTitle = article.formatImgTitle();
                // read article.isCollected()
                collected = article.isCollected();
            }
        }
        // batch finished
        if ((dirtyFlags & 6) != 0) {

            // titleText receives the formatted like count, not the title; the title goes to
            // sourceText together with the type.
            TextViewBindingAdapter.setText(this.titleText, formatLikeCountArticle);
            com.cytevan.health.tealibrary.home.HomeBindingAdapters.setCommonContentTitle(this.sourceText, titleArticle, typeModel);
            TextViewBindingAdapter.setText(this.timeText, formatTraffic);
            com.cytevan.health.tealibrary.article.ArticleBindingAdapters.setCollectionImage(this.coverImage, collected);
            TextViewBindingAdapter.setText(this.summaryText, formatCommentCount);
            com.cytevan.health.tealibrary.news.NewsBindingAdapters.bindArticleImage(this.thumbImage, formatImgTitle);
        }
            // Only a full refresh (bit 4) attaches the listener; article updates never touch it.
            if ((dirtyFlags & 4) != 0) {
                this.clickLayout.setOnClickListener(clickListener);
            }
    }

    @Override
    public final void _internalCallbackOnClick(int sourceId, View callbackArg_0) {

            // 监听动作点击.
            boolean presenterJavaLangObjectNull = false;
            // Both fields are read when the click happens, so a later setArticle is reflected; a
            // null presenter makes the click a no-op, and the article may be null.
            com.cytevan.health.tealibrary.data.ArticleModel article = this.article;
            com.cytevan.health.tealibrary.article.ArticleItemViewModel presenter = this.presenter;

            // presenter != null.
            presenterJavaLangObjectNull = (presenter) != (null);
            if (presenterJavaLangObjectNull) {
                presenter.notifyOpenArticle(article);
            }
    }
}
