/*
 * Shows a paged, pull-to-refresh article list that loads data only once the fragment becomes
 * visible. Its ArticleListViewModel lives in a ViewModelHolder fragment, so it survives the
 * fragment being rebuilt. Refresh and load-more gestures go to the view model, which hands pages
 * back through onArticlesLoaded. Opening a row starts ArticleDetailActivity with request code
 * 2000, and the returned collected flag and comment count are merged into the matching row.
 */
package com.cytevan.health.tealibrary.article;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import com.cytevan.health.base.fragment.BaseLazyLoadFragment;
import com.cytevan.health.base.util.FragmentUtils;
import com.cytevan.health.base.util.ViewModelHolder;
import com.cytevan.health.base.viewmodel.BaseViewModel;
import com.cytevan.health.base.widget.CustomLinearLayoutManager;
import com.cytevan.health.tealibrary.R;
import com.cytevan.health.tealibrary.data.ArticleModel;
import com.cytevan.health.tealibrary.data.repository.TeaRepository;
import com.cytevan.health.tealibrary.databinding.ArticleListFragmentBinding;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadmoreListener;

import java.util.List;
import java.util.Objects;

public class ArticleListFragment extends BaseLazyLoadFragment implements ArticleNavigator {
    private ArticleListViewModel viewModel;

    private ArticleListPresenter presenter;

    private ArticleListFragmentBinding binding;

    private RecyclerView recyclerView;
    private RefreshLayout refreshLayout;
    private LinearLayout retryButton;

    private ArticleListAdapter adapter;

    public static ArticleListFragment newInstance() {
        return new ArticleListFragment();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The view model must exist before onCreateView binds it, and it gets this fragment as its
        // navigator before any load starts.
        viewModel = obtainViewModel();
        viewModel.attachNavigator(this);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        View view = inflater.inflate(R.layout.article_list_fragment, container, false);
        binding = ArticleListFragmentBinding.bind(view);
        binding.setFragment(this);
        binding.setViewModel(viewModel);
        setupViews();
        return view;
    }

    private void setupViews() {
        recyclerView = binding.healthyArticleRecycler;
        recyclerView.setLayoutManager(new CustomLinearLayoutManager(getContext()));
        // A fresh item view model is shared by every row, with this fragment as the navigator for
        // row clicks.
        adapter = new ArticleListAdapter(R.layout.healthy_article_item_layout, new ArticleItemViewModel(getContext()), this);
        recyclerView.setAdapter(adapter);

        refreshLayout = binding.rootRefreshLayout;
        refreshLayout.setEnableLoadmore(true);
        refreshLayout.setEnableRefresh(true);
        refreshLayout.setOnRefreshLoadmoreListener(new OnRefreshLoadmoreListener() {
            @Override
            public void onLoadmore(RefreshLayout refreshLayout) {
                if (viewModel != null) {
                    viewModel.onLoadMoreData();
                }
            }

            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                if (viewModel != null) {
                    viewModel.onRefreshData();
                }
            }
        });

        retryButton = binding.exceptionLayout.retryButton;
        // Retry asks for the next page, not a refresh.
        retryButton.setOnClickListener(view -> {
            if (viewModel != null) {
                viewModel.onLoadMoreData();
            }
        });
    }

    @Override
    public void onArticlesLoaded(boolean refresh, List<ArticleModel> list) {
        // Loads and refreshes report through this one method, so both indicators are stopped.
        refreshLayout.finishLoadmore();
        refreshLayout.finishRefresh();
        if (list != null) {
            updateList(refresh, list);
            // Only load-more pages change the load-more setting. An empty page turns it off and
            // shows the no-more-data state. A refresh leaves the setting untouched.
            if (!refresh) {
                refreshLayout.setEnableLoadmore(!list.isEmpty());
                if (!refreshLayout.isEnableLoadmore()) {
                    refreshLayout.finishLoadmoreWithNoMoreData();
                }
            }
        }
    }

    private void updateList(boolean refresh, List<ArticleModel> list) {
        if (refresh) {
            // Refreshed items go in front of the current ones, and the current ones stay. Next
            // pages are appended.
            adapter.insert(0, list);
        } else {
            adapter.append(list);
        }
    }

    /**
     * 打开文章详情页
     */
    @Override
    public void openArticle(ArticleModel articleModel) {
        Intent intent = new Intent(getContext(), ArticleDetailActivity.class);
        // The page URL ends with the article id. The same id and the collected flag are also
        // passed as extras, which ArticleDetailActivity reads.
        intent.putExtra(ArticleDetailActivity.extraLoadUrl,
                "https://www.articles.example/article/#/recommend/articleDetail?id="
                        + articleModel.articleId);
        intent.putExtra("extra_collection_status", articleModel.isCollected());
        intent.putExtra("extra_article_id", articleModel.articleId);
        startActivityForResult(intent, 2000);
    }

    public void updateArticleStatus(int articleId, boolean collected, int comment) {
        // Finds the row by comparing with a model built from the id alone. An id of -1 or an id
        // that is not in the list reloads through start(null) instead.
        int index = adapter.getData().indexOf(new ArticleModel(articleId));
        if (index == -1) {
            if (viewModel != null) {
                viewModel.start(null);
            }
        } else {
            ArticleModel model = (ArticleModel)adapter.getData().get(index);
            // Each return from the detail page counts as one more view.
            model.traffic = model.traffic + 1;
            int like = model.getLikeCount();
            // Likes change only when the collected flag changed. For example, 10 likes and not
            // collected becomes 11 after collecting, and 9 when going the other way.
            if (model.isCollected() != collected) {
                if (collected) {
                    like = like + 1;
                    model.setLikeCount(like);
                } else {
                    like = like - 1;
                    model.setLikeCount(like);
                }
                model.setCollected(collected);
            }
            // comment is the number of comment callbacks made on the detail page, added to the
            // current count.
            model.setCommentCount(model.getCommentCount() + comment);
            adapter.notifyItemChanged(index);
        }
    }

    /**
     * 接收其他活动返回的数据
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // ArticleDetailActivity sets result 2000 only together with an intent, so data is present
        // when both codes match.
        if (resultCode == 2000 && requestCode == 2000) {
            updateArticleStatus(data.getIntExtra("extra_article_id", -1),
                    data.getBooleanExtra("extra_collection_status", false),
                    data.getIntExtra("extra_comment_status", 0));
        }
    }

    @Override
    public void showTitle(String keywords) {
        // ignore
    }

    @Override
    public void lazyLoad() {
        // Called when the fragment first becomes visible. This starts the first load.
        viewModel.start(null);
    }

    private ArticleListViewModel obtainViewModel() {
        // Throws if the fragment is not attached to an activity.
        ViewModelHolder holder = (ViewModelHolder) Objects.requireNonNull(getActivity())
                .getSupportFragmentManager().findFragmentByTag("article_list_view_model_tag");
        // A holder found under the tag is reused. A missing holder, or one without a view model,
        // is replaced with a new one that is added under the same tag.
        if (holder == null || holder.getViewModel() == null) {
            holder = ViewModelHolder.create(new ArticleListViewModel(getContext(), TeaRepository.getInstance()));
            FragmentUtils.addFragment(getActivity().getSupportFragmentManager(),
                    holder, "article_list_view_model_tag");
        }
        return (ArticleListViewModel) holder.getViewModel();
    }

    @Override
    public void onArticleCollected(ArticleModel articleModel) {
        // ignore
    }

    /**
     * The article list screen loads through its own presenter and hands the pages over through
     * onArticlesLoaded.
     */
    public void setPresenter(ArticleListPresenter presenter) {
        this.presenter = presenter;
    }

    /**
     * Redraws the row of the given article after its state changed.
     */
    public void updateArticle(ArticleModel model) {
        int index = adapter.getData().indexOf(model);
        if (index != -1) {
            // The data index is converted to the adapter's view position before the row is
            // redrawn.
            adapter.notifyItemChanged(adapter.getPositionInView(index));
        }
    }

    public void bindViewModel(ArticleListViewModel viewModel) {
        // ignore
    }

    @Override
    public void setViewModel(BaseViewModel viewModel) {
        // Any view model other than an ArticleListViewModel fails this cast.
        bindViewModel((ArticleListViewModel) viewModel);
    }
}
