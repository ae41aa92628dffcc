/*
 * Hosts the illness home screen. onCreate sets up the toolbar and the pull-to-refresh layout, then
 * reuses or creates both the content fragment and a view model kept in a tagged holder fragment,
 * and hands that view model to the fragment. The activity is the view model's navigator, so clicks
 * and article load results come back through the navigator methods, which open other pages or
 * settle the refresh layout. Refresh and load-more gestures are passed on to the view model. A
 * result from the article detail page is handed to the fragment so it can update that one article.
 */
package com.cytevan.health.illness.home;

import android.content.Intent;
import android.os.Bundle;

import com.cytevan.health.base.activity.BaseLinearActivity;
import com.cytevan.health.base.session.EventTracker;
import com.cytevan.health.base.util.FragmentUtils;
import com.cytevan.health.base.util.LoginGuard;
import com.cytevan.health.base.util.PageTitle;
import com.cytevan.health.base.util.ViewModelHolder;
import com.cytevan.health.illness.R;
import com.cytevan.health.illness.base.IllnessApp;
import com.cytevan.health.illness.data.IllnessModel;
import com.cytevan.health.illness.data.source.IllnessRepository;
import com.cytevan.health.tealibrary.data.ArticleModel;
import com.scwang.smartrefresh.layout.api.RefreshLayout;

import java.util.List;

@PageTitle(title = "disease_main")
public class IllnessHomeActivity extends BaseLinearActivity implements IllnessHomeNavigator {

    private IllnessHomeViewModel viewModel;
    private IllnessHomeFragment illnessFragment;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.home_illness_activity);
        addCustomView(R.layout.tool_bar_with_back_title_submit_layout);
        updateRootBackgroundColor(R.color.color_f8f8f8);
        updateToolbarBackgroundColorId(R.color.color_ffffff);
        initBackButton();
        // Both gestures start enabled; onArticlesLoaded later turns load-more off once a load-more
        // returns no items.
        getRefreshLayout().setEnableLoadmore(true);
        getRefreshLayout().setEnableRefresh(true);
        // The fragment and view model must both exist before bindViewModel, because the fragment
        // reads the view model when it builds its view.
        illnessFragment = findOrCreateFragment();
        viewModel = obtainViewModel();
        viewModel.setNavigatorRef(this);
        illnessFragment.bindViewModel(viewModel);

    }

    private void initBackButton() {
        mBackBtn.setImageResource(R.mipmap.ic_back);
    }

    private IllnessHomeFragment findOrCreateFragment() {
        // After recreation the fragment manager restores the fragment into contentFrame, so a
        // found fragment is reused rather than a second one being added.
        IllnessHomeFragment fragment = (IllnessHomeFragment) getSupportFragmentManager().findFragmentById(R.id.contentFrame);
        if (fragment == null) {
            fragment = IllnessHomeFragment.newInstance();
            FragmentUtils.replaceFragment(getSupportFragmentManager(), fragment, R.id.contentFrame);
        }
        return fragment;
    }

    private IllnessHomeViewModel obtainViewModel() {
        // The view model is looked up through its holder's tag; with no holder, or a holder that
        // has lost its view model, a new view model over the repository singleton is wrapped and
        // added under the same tag.
        ViewModelHolder holder = (ViewModelHolder) getSupportFragmentManager().findFragmentByTag("illness_home_view_model_tag");
        if (holder == null || holder.getViewModel() == null) {
            holder = ViewModelHolder.create(new IllnessHomeViewModel(this,
                    IllnessRepository.getInstance()));
            FragmentUtils.addFragmentWithTag(getSupportFragmentManager(), holder, "illness_home_view_model_tag");
        }
        return (IllnessHomeViewModel) holder.getViewModel();
    }

    @Override
    public void openQuestionPage(IllnessModel illness) {
        // Cells may report a null model, and such clicks are ignored.
        if (illness != null) {
            IllnessApp.getInstance().startIllnessQuestionPage(this, illness);
        }
    }

    @Override
    public void openWikiHome() {
        // Opens the same wiki page as openWikiCategory, with argument 0 instead of 1.
        IllnessApp.getInstance().startIllnessWikiHomePage(IllnessHomeActivity.this, 0);
    }

    @Override
    public void openHistory() {
        // The history page needs a login, so the tracking event and navigation happen only in
        // onLoggedIn; onLoginCompleted does nothing.
        LoginGuard.requireLogin(this, new LoginGuard.LoginCallback() {
            @Override
            public void onLoggedIn() {
                EventTracker.getInstance().onEvent(IllnessHomeActivity.this,
                        "c_app_sc_smallcase_click",
                        "\u5c0f\u75c5\u81ea\u73cd\u5386\u53f2\u8bb0\u5f55\u70b9\u51fb");
                IllnessApp.getInstance().startIllnessHistoryPage(IllnessHomeActivity.this);
            }

            @Override
            public void onLoginCompleted() {
            }
        });
    }

    @Override
    public void openWikiCategory() {
        IllnessApp.getInstance().startIllnessWikiHomePage(IllnessHomeActivity.this, 1);
    }

    @Override
    public void onArticlesLoaded(boolean forward, List<ArticleModel> articles) {
        // A null list is how the view model reports a failed load, so the refresh or load-more is
        // finished as unsuccessful.
        finishRefreshOrLoadMore(forward, articles != null);
        // Only a successful load-more (forward false) can change paging. An empty list turns
        // load-more off and shows the no-more-data footer, for example the empty list
        // loadMoreArticles sends once the last page was short.
        if (articles != null && !forward) {
            getRefreshLayout().setEnableLoadmore(!articles.isEmpty());
            if (!getRefreshLayout().isEnableLoadmore()) {
                getRefreshLayout().finishLoadmoreWithNoMoreData();
            }
        }

    }

    @Override
    public void onRefresh(RefreshLayout refreshlayout) {
        super.onRefresh(refreshlayout);
        // The view model reloads both the newest articles and the hot illnesses.
        viewModel.onRefreshData();
    }

    @Override
    public void onLoadmore(RefreshLayout refreshlayout) {
        super.onLoadmore(refreshlayout);
        viewModel.loadMoreArticles();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Drops the view model's references back to this activity and the fragment.
        if (viewModel != null) {
            viewModel.onDestroy();
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only results with both codes equal to 2000 are handled. A missing id reads as -1 and a
        // missing status as not collected.
        if (resultCode == 2000 && requestCode == 2000) {
            int id = data.getIntExtra("extra_article_id", -1);
            boolean isCollected = data.getBooleanExtra("extra_collection_status", false);
            if (illnessFragment != null) {
                illnessFragment.updateCollectionStatus(id, isCollected);
            }
        }
    }
}
