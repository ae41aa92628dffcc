/*
 * Holds the illness home state: observable lists of hot illnesses and of articles paged by
 * article-id cursor, plus a loadState code, all read through data binding. start, onRefreshData
 * and loadMoreArticles build HealthCursorQuery objects for requestArticles. That method checks the
 * network, fetches from TeaRepository, adds results at the front or the end of the list, and then
 * reports to the navigator and notifies the empty-state bindings. Hot illnesses are fetched
 * separately and given grid colours so that no two adjacent cells share one. The navigator is held
 * weakly and cleared by onDestroy, after which navigator calls are skipped.
 */
package com.cytevan.health.illness.home;

import android.content.Context;
import android.databinding.Bindable;
import android.databinding.ObservableArrayList;
import android.databinding.ObservableInt;

import com.cytevan.health.base.contract.Navigator;
import com.cytevan.health.base.data.HealthCursorQuery;
import com.cytevan.health.base.viewmodel.BaseViewModel;
import com.cytevan.health.base.util.DeviceUtils;
import com.cytevan.health.illness.IllnessBindingIds;
import com.cytevan.health.illness.data.IllnessModel;
import com.cytevan.health.illness.data.source.IllnessDataSource;
import com.cytevan.health.illness.data.source.IllnessRepository;
import com.cytevan.health.tealibrary.article.ArticleNavigator;
import com.cytevan.health.tealibrary.data.ArticleModel;
import com.cytevan.health.tealibrary.data.repository.TeaCallbacks;
import com.cytevan.health.tealibrary.data.repository.TeaRepository;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.List;
import java.util.Random;

public class IllnessHomeViewModel extends BaseViewModel {
    public final ObservableArrayList<IllnessModel> illnesses = new ObservableArrayList<>();
    public final ObservableArrayList<ArticleModel> articles = new ObservableArrayList<>();
    /**
     * Starts at 0, then is set to 1 when a fetch returns no articles, 2 when the network check
     * fails and 3 on a fetch error.
     */
    public final ObservableInt loadState = new ObservableInt();

    private IllnessRepository repository;
    public TeaRepository articleRepository;
    /**
     * Starts true and turns false once a backward or first page returns fewer than 10 items;
     * loadMoreArticles reads it to decide whether to ask the server.
     */
    private boolean lastPageFull = true;

    /**
     * Weak references, so get() may return null, and every use checks for that first.
     */
    private WeakReference<IllnessHomeNavigator> navigatorRef;
    private WeakReference<ArticleNavigator> articleListenerRef;

    public IllnessHomeViewModel(Context context, IllnessRepository repository) {
        super(context);
        this.repository = repository;
        this.articleRepository = TeaRepository.getInstance();
    }

    @Override
    public void start(Object value) {
        // With no articles a default query fetches the first page; otherwise only newer articles
        // are fetched. The illnesses are reloaded in both cases.
        if (articles.isEmpty()) {
            HealthCursorQuery query = new HealthCursorQuery();
            requestArticles(query);
        } else {
            refreshArticles();
        }
        loadHotIllnesses();

    }

    private void loadHotIllnesses() {
        //先检查网络
        if (!DeviceUtils.checkNetworkAndToast(context)) {
            // Without a network the illness list keeps its contents; only the state code and
            // empty-state bindings are updated.
            loadState.set(2);
            notifyPropertyChanged(IllnessBindingIds.illnessesEmpty);
            notifyPropertyChanged(IllnessBindingIds.allEmpty);
            return;
        }

        repository.getHotIllnesses(context, new IllnessDataSource.LoadIllnessesCallback() {
            @Override
            public void onIllnessesLoaded(List<IllnessModel> illnesses) {
                // Cleared first so a reload replaces the list instead of appending to it; a null
                // result leaves it empty.
                IllnessHomeViewModel.this.illnesses.clear();
                if (null != illnesses) {
                    IllnessHomeViewModel.this.illnesses.addAll(assignColorTypes(illnesses));
                }
                notifyPropertyChanged(IllnessBindingIds.illnessesEmpty);
                notifyPropertyChanged(IllnessBindingIds.allEmpty);
            }

            @Override
            public void onDataNotAvailable(int errorCode, String message) {

            }
        });
    }

    @Override
    public void onRefreshData() {
        super.onRefreshData();
        refreshArticles();
        loadHotIllnesses();
    }

    public void loadMoreArticles() {

        // Assumes pages of 10. A last page (the first page or the latest load-more) shorter than 10
        // means nothing more, so no request is made and an empty load-more is reported instead;
        // after a full page, or with no articles, it asks for more after the last id.
        if (articles.isEmpty() || lastPageFull) {
            // The cursor is the id of the last article in the list, or -1 when the list is empty.
            int articleId = articles.isEmpty() ? -1 : articles.get(articles.size() - 1).articleId;
            HealthCursorQuery query = new HealthCursorQuery(false, articleId);
            query.setEnabled(false);
            requestArticles(query);
        } else  {
            if (navigatorRef != null && navigatorRef.get() != null) {
                // An empty list, not null, so the activity treats it as success and turns
                // load-more off.
                navigatorRef.get().onArticlesLoaded(false, new ArrayList<>());
            }

        }
    }

    public void refreshArticles() {
        // The cursor is the id of the first article in the list, or -1 when empty; results are
        // added at the front.
        int articleId = articles.isEmpty() ? -1 : articles.get(0).articleId;
        HealthCursorQuery query = new HealthCursorQuery(true, articleId);
        query.setEnabled(false);
        requestArticles(query);
    }

    private void requestArticles(final HealthCursorQuery query) {
        //先检查网络
        if (!DeviceUtils.checkNetworkAndToast(context)) {
            loadState.set(2);
            if (navigatorRef != null && navigatorRef.get() != null) {
                // null tells the navigator the load it asked for failed.
                navigatorRef.get().onArticlesLoaded(query.isForward(), null);
            }
            notifyPropertyChanged(IllnessBindingIds.articlesEmpty);
            notifyPropertyChanged(IllnessBindingIds.allEmpty);
            return;
        }
        articleRepository.fetchArticlesByCategory(context, query, new TeaCallbacks.ArticleListCallback() {
            @Override
            public void onSuccess(List<ArticleModel> articleList) {
                // A forward refresh into a non-empty list leaves lastPageFull alone. For example,
                // after a load-more returned 4 items it is false, and a later refresh returning 10
                // keeps it false.
                if (!query.isForward() || articles.isEmpty()) {
                    lastPageFull = articleList != null && articleList.size() >= 10;
                }
                // Forward results go to index 0 so newer items stay on top; backward results are
                // appended.
                if (articleList != null && !articleList.isEmpty()) {
                    if (query.isForward()) {
                        articles.addAll(0, articleList);
                    } else {
                        articles.addAll(articleList);
                    }
                } else {
                    // An empty or null result sets state 1 in either direction and leaves the list
                    // unchanged.
                    loadState.set(1);
                }
                if (navigatorRef != null && navigatorRef.get() != null) {
                    // The raw list is passed on, so a successful call that returned null reaches
                    // the activity as null.
                    navigatorRef.get().onArticlesLoaded(query.isForward(), articleList);
                }
                notifyPropertyChanged(IllnessBindingIds.articlesEmpty);
                notifyPropertyChanged(IllnessBindingIds.allEmpty);
            }

            @Override
            public void onError(int status, String message) {
                if (navigatorRef != null && navigatorRef.get() != null) {
                    // Null tells the navigator the load failed; the existing articles stay as they
                    // were.
                    navigatorRef.get().onArticlesLoaded(query.isForward(), null);
                }
                loadState.set(3);
                notifyPropertyChanged(IllnessBindingIds.articlesEmpty);
                notifyPropertyChanged(IllnessBindingIds.allEmpty);
            }
        });
    }

    @Bindable
    public boolean isIllnessesEmpty() {
        return illnesses.isEmpty();
    }

    @Bindable
    public boolean isArticlesEmpty() {
        return articles.isEmpty();
    }

    @Bindable
    public boolean isAllEmpty() {
        // True only when both lists are empty; every path that changes either list notifies this
        // binding too.
        return articles.isEmpty() && illnesses.isEmpty();
    }

    private List<IllnessModel> assignColorTypes(List<IllnessModel> list) {
        // Cells are coloured in order, so the left and upper neighbours already have colours when
        // each cell is checked.
        for (int i = 0; i < list.size(); i++) {
            // aboveIndex is the cell directly above in a 4-column grid, and leftIndex is the left
            // neighbour (-1 at a row start). For example, i=5 checks cells 1 and 4, and i=4 checks
            // only cell 0.
            int aboveIndex = i - 4;
            int leftIndex = i % 4 == 0 ? -1 : i - 1;
            list.get(i).setColorType(pickColorType(leftIndex, aboveIndex, list));
        }
        return list;
    }

    /**
     * rule：the same colors can not be nearby for vertical and horizontal directions.
     */
    private int pickColorType(int leftIndex, int aboveIndex, List<IllnessModel> illnesses) {
        // First cell: any colour. First column: avoid the colour above. First row: avoid the
        // colour to the left. Otherwise avoid both; for example, with 2 above and 0 to the left,
        // the result is 1 or 3.
        if (leftIndex < 0) {
            if (aboveIndex < 0) {
                return randomColorExcept(-1);
            } else {
                return randomColorExcept(illnesses.get(aboveIndex).getColorType());
            }
        }

        if (aboveIndex < 0) {
            return randomColorExcept(illnesses.get(leftIndex).getColorType());
        }
        return randomColorExceptTwo(
                illnesses.get(aboveIndex).getColorType(), illnesses.get(leftIndex).getColorType());
    }

    private int randomColorExcept(int except) {
        Random random = new Random();
        // Colours are 0 to 3 and the draw repeats until it avoids the excluded value. Passing -1
        // excludes nothing, so the first draw is kept.
        int id = random.nextInt(4);
        while (except == id) {
            id = random.nextInt(4);
        }
        return id;
    }

    private int randomColorExceptTwo(int except1, int except2) {
        Random random = new Random();
        int id = random.nextInt(4);
        // At most two of the four colours are excluded, so at least two remain acceptable.
        while (except1 == id || except2 == id) {
            id = random.nextInt(4);
        }
        return id;
    }

    @Override
    public void setNavigator(Navigator navigator) {
        setNavigatorRef((IllnessHomeNavigator) navigator);
    }

    public void setNavigatorRef(IllnessHomeNavigator navigator) {
        this.navigatorRef = new WeakReference<>(navigator);
    }

    @Override
    public void onDestroy() {
        // With the references cleared, later load results and clicks skip the navigator.
        if (navigatorRef != null) {
            navigatorRef = null;
        }
        if (articleListenerRef != null) {
            articleListenerRef = null;
        }
    }

    public void setArticleListenerRef(ArticleNavigator articleListener) {
        this.articleListenerRef = new WeakReference<>(articleListener);
    }

    /**
     * Click handlers for the layout, forwarded only while a navigator is still attached.
     */
    public void onWikiHomeClick() {
        if (navigatorRef != null && navigatorRef.get() != null) {
            navigatorRef.get().openWikiHome();
        }
    }

    public void onHistoryClick() {
        if (navigatorRef != null && navigatorRef.get() != null) {
            navigatorRef.get().openHistory();
        }
    }

    public void onWikiCategoryClick() {
        if (navigatorRef != null && navigatorRef.get() != null) {
            navigatorRef.get().openWikiCategory();
        }
    }
}
