/*
 * Builds the illness home view. It inflates the data-bound layout and wires the retry buttons to
 * restart loading, then in onActivityCreated sets up a 4-column illness grid and a linear article
 * list and starts the view model. The view model must be supplied through bindViewModel or
 * setViewModel before onCreateView, since both lifecycle methods use it. Article taps open the
 * detail page for a result, and the activity passes that result to updateCollectionStatus, which
 * changes one article's view count, like count and collected flag in place.
 */
package com.cytevan.health.illness.home;

import android.os.Bundle;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import com.cytevan.health.base.fragment.BaseFragment;
import com.cytevan.health.base.viewmodel.BaseViewModel;
import com.cytevan.health.base.widget.CustomLinearLayoutManager;
import com.cytevan.health.illness.R;
import com.cytevan.health.illness.binding.HomeIllnessFragmentBinding;
import com.cytevan.health.tealibrary.TeaManager;
import com.cytevan.health.tealibrary.article.ArticleItemViewModel;
import com.cytevan.health.tealibrary.article.ArticleListAdapter;
import com.cytevan.health.tealibrary.article.ArticleNavigator;
import com.cytevan.health.tealibrary.data.ArticleModel;

import java.util.List;

public class IllnessHomeFragment extends BaseFragment implements ArticleNavigator {

    private HomeIllnessFragmentBinding binding;
    private IllnessHomeViewModel viewModel;
    private LinearLayout retryLayout;
    private ArticleListAdapter articleAdapter;

    public void bindViewModel(IllnessHomeViewModel viewModel) {
        this.viewModel = viewModel;
    }

    public static IllnessHomeFragment newInstance() {
        return new IllnessHomeFragment();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.home_illness_fragment, container, false);
        binding = HomeIllnessFragmentBinding.bind(view);
        // Exposes the view model and this fragment to the layout's binding expressions.
        binding.setViewModel(viewModel);
        binding.setFragment(this);

        retryLayout = binding.exceptionLayoutTop.retryButton;
        // start(null) either loads the first page or refreshes from the newest article, depending
        // on whether articles exist, and it also reloads the illnesses.
        retryLayout.setOnClickListener(v -> viewModel.start(null));
        // The articles' state and the whole page's state (shown when both lists are empty) offer
        // the same retry.
        binding.exceptionLayoutMiddle.retryButton.setOnClickListener(v -> viewModel.start(null));
        binding.exceptionLayoutBottom.retryButton.setOnClickListener(v -> viewModel.start(null));

        return binding.getRoot();
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        RecyclerView recyclerView = binding.illnessRecycler;
        // Four columns match the 4-wide grid that the view model assumes when it assigns cell
        // colours.
        recyclerView.setLayoutManager(new GridLayoutManager(getContext(), 4));
        recyclerView.setHasFixedSize(true);
        // The host must be IllnessHomeActivity, which serves as the navigator for cell clicks.
        recyclerView.setAdapter(new IllnessHomeAdapter(new IllnessItemViewModel(),
                (IllnessHomeActivity) getActivity())
        );
        recyclerView = binding.articleRecycler;
        recyclerView.setLayoutManager(new CustomLinearLayoutManager(getContext()));
        recyclerView.setNestedScrollingEnabled(false);
        articleAdapter = new ArticleListAdapter(R.layout.healthy_article_item_layout, new ArticleItemViewModel(getContext()), this);
        recyclerView.setAdapter(articleAdapter);
        // Registered before start so the listener is in place when the first results arrive.
        viewModel.setArticleListenerRef(this);
        viewModel.start(null);
    }

    @Override
    public void openArticle(ArticleModel article) {
        if (article != null) {
            // Launched through the activity, so the result comes back in
            // IllnessHomeActivity.onActivityResult, which calls updateCollectionStatus.
            TeaManager.getInstance().openArticleDetailForResult((IllnessHomeActivity) getActivity(),
                    getClass().getName(), article.articleId, article.isCollected());
        }
    }

    /**
     * Load results are handled by the activity as the view model's navigator; this callback and
     * the next two do nothing here.
     */
    @Override
    public void onArticlesLoaded(boolean forward, List<ArticleModel> articles) {

    }

    @Override
    public void showTitle(String keywords) {

    }

    @Override
    public void onArticleCollected(ArticleModel article) {

    }

    @Override
    public void setViewModel(BaseViewModel viewModel) {
        bindViewModel((IllnessHomeViewModel) viewModel);
    }

    public void updateCollectionStatus(int articleId, boolean isCollected) {
        // The lookup uses a model built from just the id, so it matches only if ArticleModel
        // equality compares ids.
        int index = articleAdapter.getData().indexOf(new ArticleModel(articleId));
        ArticleModel changedModel = (ArticleModel) articleAdapter.getData().get(index);
        // Each return from the detail page counts as one more view of that article.
        changedModel.traffic++;
        int likeCount = changedModel.getLikeCount();
        // The like count changes only when the collected flag flips. For example, an uncollected
        // article with 7 likes that comes back collected goes to 8, while an unchanged flag leaves
        // 7.
        if (changedModel.isCollected() != isCollected) {
            if (isCollected) {
                likeCount += 1;
                changedModel.setLikeCount(likeCount);
            } else {
                likeCount -= 1;
                changedModel.setLikeCount(likeCount);
            }
            changedModel.setCollected(isCollected);
        }
        // Redraws only the changed row.
        articleAdapter.notifyItemChanged(index);

    }
}
