/*
 * Shows a paged, pull-to-refresh list of articles and passes user actions to a presenter. onCreate
 * sets up the title bar, gets the presenter from a tagged holder fragment, attaches this activity
 * as its view, and gives the presenter to the list fragment in contentFrame. Refresh and load-more
 * gestures go to the presenter, which answers through showArticles. Opening, collecting and
 * returning from an article update rows in the fragment in place.
 */
package com.cytevan.health.tealibrary.article;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import com.cytevan.health.base.activity.BaseLinearActivity;
import com.cytevan.health.base.util.FragmentUtils;
import com.cytevan.health.base.util.ViewModelHolder;
import com.cytevan.health.tealibrary.R;
import com.cytevan.health.tealibrary.TeaManager;
import com.cytevan.health.tealibrary.data.ArticleModel;
import com.cytevan.health.tealibrary.data.repository.TeaRepository;
import com.cytevan.health.tealibrary.event.ArticleChangeEvent;
import com.scwang.smartrefresh.layout.api.RefreshLayout;

import org.greenrobot.eventbus.EventBus;

import java.util.List;

/**
 * Description:文章列表Activity
 */

public class ArticleListActivity extends BaseLinearActivity implements ArticleListView {
    private ArticleListPresenter presenter;
    private ArticleListFragment fragment;

    public static void start(Context context) {
        Intent intent = new Intent(context, ArticleListActivity.class);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_article_list);
        initBaseViews();
        setStatusBarColor(R.color.color_ffffff);
        setRefreshEnabled(true);
        titleDivider.setVisibility(View.VISIBLE);
        titleText.setText(R.string.article_title);
        presenter = createPresenter();
        presenter.attachView(this);
        // getFragment also stores the fragment field that showArticles, refreshArticle and
        // onActivityResult read, so it must run here before any of them.
        this.getFragment().setPresenter(presenter);

    }

    public ArticleListFragment getFragment() {
        // Reuses a fragment already in contentFrame and only creates and adds a new one when none
        // is there.
        fragment = (ArticleListFragment) getSupportFragmentManager().findFragmentById(R.id.contentFrame);
        if (fragment == null) {
            fragment = ArticleListFragment.newInstance();
            FragmentUtils.addFragmentToActivity(getSupportFragmentManager(), fragment, R.id.contentFrame);
        }
        return fragment;
    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    private ArticleListPresenter createPresenter() {
        // Looks the holder up by a fixed tag. When it or its presenter is missing, a new presenter
        // over the shared repository is wrapped and added under that same tag, so a later lookup
        // in this fragment manager returns it.
        ViewModelHolder viewModelHolder =
                (ViewModelHolder) getSupportFragmentManager()
                        .findFragmentByTag("ArticleListActivity_tag");
        if (viewModelHolder == null || viewModelHolder.getViewModel() == null) {
            // Create the presenter
            viewModelHolder = ViewModelHolder.create(
                    new ArticleListPresenter(
                            this,
                            TeaRepository.getInstance()));
            FragmentUtils.addFragmentToActivity(
                    getSupportFragmentManager(), viewModelHolder, "ArticleListActivity_tag");
        }

        return (ArticleListPresenter) viewModelHolder.getViewModel();
    }


    @Override
    protected void onDestroy() {
        // Posted on every destroy, whether or not any article changed.
        EventBus.getDefault().post(new ArticleChangeEvent());
        super.onDestroy();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Request and result code 2000 together mean a return from article detail, so data must be
        // non-null and carry extra_article. The read count is raised locally before the row is
        // replaced: traffic 5 is shown as 6.
        if (resultCode == 2000 && requestCode == 2000) {
            ArticleModel curModel = data.getParcelableExtra("extra_article");
            curModel.traffic++;
            fragment.updateArticle(curModel);
        }
        super.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    public void showArticles(boolean refresh, List<ArticleModel> models) {
        // A null list means a failed load, so finishRefreshOrLoad is told there is no new data and
        // the rows are left as they were.
        boolean newData = models != null;
        finishRefreshOrLoad(refresh, newData);
        if (models != null) {
            fragment.onArticlesLoaded(refresh, models);
            // Only a load-more page changes paging. An empty page turns load-more off and shows
            // the no-more-data footer, and a non-empty page keeps it on. A refresh leaves
            // load-more as it was.
            if (!refresh) {
                getRefreshLayout().setEnableLoadmore(!models.isEmpty());
                if (!getRefreshLayout().isEnableLoadmore()) {
                    getRefreshLayout().finishLoadmoreWithNoMoreData();
                }
            }
        }
    }

    @Override
    public void onRefresh(RefreshLayout refreshlayout) {
        super.onRefresh(refreshlayout);
        presenter.onRefreshData();
    }

    @Override
    public void onLoadmore(RefreshLayout refreshlayout) {
        super.onLoadmore(refreshlayout);
        presenter.onLoadMoreData();
    }

    @Override
    public void openArticle(ArticleModel articleModel) {
        TeaManager.getInstance().openArticleDetail(ArticleListActivity.this, getClass().getName(), articleModel);
    }

    @Override
    public void toggleCollect(ArticleModel model) {
        // The like count is changed locally, based on the state before the toggle, and then the
        // presenter flips that state. A collected article with 10 likes shows 9, and an
        // uncollected one shows 11.
        if (model.isCollected()) {
            model.setLikeCount(model.getLikeCount() - 1);
        } else {
            model.setLikeCount(model.getLikeCount() + 1);
        }
        presenter.changeCollectState(model);
    }

    @Override
    public void refreshArticle(ArticleModel model) {
        fragment.updateArticle(model);
    }
}
