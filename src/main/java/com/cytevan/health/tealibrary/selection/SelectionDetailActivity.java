/*
 * Hosts one selection's detail screen. The selection id comes from the choiceness_id query
 * parameter of a data Uri, or else from an int extra of the same name, with -1 as fallback. It
 * then reuses or creates the view model kept in a ViewModelHolder fragment found by tag, attaches
 * itself as the view model's ArticleNavigator, and hands the view model to the detail fragment,
 * which starts the load. As navigator it opens article pages and sets the toolbar title from the
 * selection keywords.
 */
package com.cytevan.health.tealibrary.selection;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;

import com.cytevan.health.base.activity.BaseLinearActivity;
import com.cytevan.health.base.util.FragmentUtils;
import com.cytevan.health.base.util.PageTitle;
import com.cytevan.health.base.util.ViewModelHolder;
import com.cytevan.health.tealibrary.R;
import com.cytevan.health.tealibrary.article.ArticleDetailActivity;
import com.cytevan.health.tealibrary.article.ArticleNavigator;
import com.cytevan.health.tealibrary.data.ArticleModel;
import com.cytevan.health.tealibrary.data.repository.TeaRepository;

import java.util.List;

@PageTitle(title = "choiceness_detail")
public class SelectionDetailActivity extends BaseLinearActivity implements ArticleNavigator {

    private int selectionId;
    private SelectionDetailViewModel viewModel;

    /**
     * The id travels under the choiceness_id extra, the key onCreate reads when the intent has no
     * data Uri.
     */
    public static void start(Context context, int selectionId) {
        Intent starter = new Intent(context, SelectionDetailActivity.class);
        starter.putExtra("choiceness_id", selectionId);
        context.startActivity(starter);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.selection_detail_activity);

        addDefaultCustomView();
        mBackBtn.setImageResource(R.mipmap.ic_back);

        if (getIntent() != null) {
            Uri sub = getIntent().getData();
            if (null != sub) {
                // A missing parameter gives null, which Integer.parseInt rejects with
                // NumberFormatException, so a missing and a non-numeric id both become -1.
                try {
                    selectionId = Integer.parseInt(sub.getQueryParameter("choiceness_id"));
                } catch (NumberFormatException e) {
                    selectionId = -1;
                }
            } else {
                selectionId = getIntent().getIntExtra("choiceness_id", -1);
            }
        }
        // The view model gets its navigator before the fragment receives it, and the fragment
        // starts loading only once its activity is created.
        viewModel = getOrCreateViewModel();
        viewModel.attachNavigator(this);
        getOrAddFragment().attachViewModel(viewModel);
    }

    /**
     * After recreation the existing fragment is found and reused, so newInstance runs only the
     * first time and the id stays in its arguments.
     */
    private SelectionDetailFragment getOrAddFragment() {
        SelectionDetailFragment fragment = (SelectionDetailFragment) getSupportFragmentManager()
                .findFragmentById(com.cytevan.health.library.questionnaire.R.id.contentFrame);
        if (fragment == null) {
            fragment = SelectionDetailFragment.newInstance(selectionId);
            FragmentUtils.replaceFragment(getSupportFragmentManager(), fragment, R.id.contentFrame);
        }
        return fragment;
    }

    private SelectionDetailViewModel getOrCreateViewModel() {
        String tag = "selection_detail_view_model_teag";
        ViewModelHolder holder = (ViewModelHolder) getSupportFragmentManager().findFragmentByTag(tag);
        // Finding the holder by tag lets a recreated activity keep the same view model and its
        // loaded data; a holder without a view model is replaced by a new one.
        if (holder == null || holder.getViewModel() == null) {
            holder = ViewModelHolder.create(
                    new SelectionDetailViewModel(this, TeaRepository.getInstance()));
            FragmentUtils.addFragmentWithTag(getSupportFragmentManager(), holder, tag);
        }
        return ((SelectionDetailViewModel) holder.getViewModel());
    }

    @Override
    public void openArticle(ArticleModel article) {
        Intent intent = new Intent(this, ArticleDetailActivity.class);
        // The article page address is built from the article id; the id and the current collection
        // status also go along as extras for the detail screen's initial state.
        intent.putExtra(ArticleDetailActivity.extraLoadUrl, "https://www.health-app.example/article/#/recommend/articleDetail?id=" + article.articleId);  // 文章地址
        intent.putExtra("extra_collection_status", article.isCollected());  // 初始化收藏状态
        intent.putExtra("extra_article_id", article.articleId);  // 文章ID
        startActivityForResult(intent, 2000);
    }

    @Override
    public void showTitle(String keywords) {
        // The selection keywords are formatted into the toolbar title.
        mToolBarTitle.setText(getString(R.string.selection_detail_title, keywords));
    }

    @Override
    public void onArticlesLoaded(boolean refresh, List<ArticleModel> articles) {

    }

    @Override
    public void onArticleCollected(ArticleModel article) {

    }
}
