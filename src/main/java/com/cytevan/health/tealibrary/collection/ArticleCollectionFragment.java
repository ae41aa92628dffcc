/*
 * Shows the user's collected articles in a load-more list, with an exception view in its place
 * when the list is empty or loading fails. setPresenter must be called before the view is created,
 * because onCreateView starts the first load at once. The owning activity relays presenter results
 * here through showArticles, finishLoading and refreshList. A long press on a row asks for
 * confirmation, then deletes the article through the presenter and removes the row from the
 * adapter.
 */
package com.cytevan.health.tealibrary.collection;

import android.os.Bundle;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.cytevan.health.base.fragment.BaseFragment;
import com.cytevan.health.base.util.DeviceUtils;
import com.cytevan.health.base.util.ViewAnimator;
import com.cytevan.health.base.widget.BaseConfirmDialog;
import com.cytevan.health.base.widget.CustomLinearLayoutManager;
import com.cytevan.health.base.widget.ExceptionView;
import com.cytevan.health.tealibrary.R;
import com.cytevan.health.base.activity.BaseActivity;
import com.cytevan.health.tealibrary.TeaManager;
import com.cytevan.health.tealibrary.data.ArticleModel;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadmoreListener;

import java.util.List;

public class ArticleCollectionFragment extends BaseFragment {
    private RecyclerView recyclerView;
    private ArticleCollectionAdapter adapter;
    private ExceptionView exceptionView;
    private RefreshLayout refreshLayout;
    private CollectionPresenter presenter;
    private View rootView;

    public void setPresenter(CollectionPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflates with the container's context, so container must be non-null here.
        rootView = LayoutInflater.from(container.getContext()).inflate(R.layout.articles_collection_fragment, container, false);
        exceptionView = rootView.findViewById(R.id.article_load_exception);
        exceptionView.setOnReLoadClickListener(() -> presenter.loadArticles());
        recyclerView = rootView.findViewById(R.id.article_collection_recyler);
        CustomLinearLayoutManager layoutManager = new CustomLinearLayoutManager(getContext());
        recyclerView.setLayoutManager(layoutManager);
        // Cards are the screen width in dp minus 40. On a 360 dp wide screen, each card and its
        // cover are 320 dp wide.
        adapter = new ArticleCollectionAdapter(getContext(), ViewAnimator.pxToDp(getContext(), DeviceUtils.getScreenWidth(getActivity())) - 40);
        recyclerView.setAdapter(adapter);
        adapter.setListener(new ItemActionListener<ArticleModel>() {
            @Override
            public void onItemLongClick(int position, int id) {
                confirmDelete(position, id);
            }

            @Override
            public void onItemClick(ArticleModel item) {
                TeaManager.getInstance().openArticleDetail((BaseActivity) getActivity(), getClass().getName(), item);
            }
        });
        // The exception view stays up until data arrives and showArticles or finishLoading swaps
        // it for the list.
        exceptionView.setVisibility(View.VISIBLE);
        recyclerView.setVisibility(View.GONE);
        initRefreshLayout();
        presenter.loadArticles();
        return rootView;
    }

    private void initRefreshLayout() {
        refreshLayout = rootView.findViewById(R.id.root_refresh_layout);
        refreshLayout.setOnLoadmoreListener(new OnLoadmoreListener() {
            @Override
            public void onLoadmore(RefreshLayout refreshlayout) {
                presenter.loadArticles();
            }
        });
        // Pull-to-refresh is off. Each load-more gesture asks the presenter to load articles
        // again.
        refreshLayout.setEnableRefresh(false);
        refreshLayout.setEnableLoadmore(true);
    }


    private void confirmDelete(int position, int id) {
        BaseConfirmDialog dialog = new BaseConfirmDialog(
                getContext(),
                getResources().getString(R.string.delete_six_msg),
                R.string.cancel,
                R.string.confirm);
        dialog.setLeftButtonListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dialog.dismiss();
            }
        });
        dialog.setRightButtonListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The row index captured at long-press time is removed right after the delete
                // request, without waiting for the presenter's answer.
                presenter.deleteArticle(id);
                adapter.removeItem(position);
                dialog.dismiss();
            }
        });
        dialog.show();
    }

    public void showArticles(List<ArticleModel> articles) {
        recyclerView.setVisibility(View.VISIBLE);
        exceptionView.setVisibility(View.GONE);
        refreshLayout.finishLoadmore(true);
        // An empty page only ends paging. Existing rows stay, and the list is shown even if it has
        // no rows.
        if (articles.isEmpty()) {
            refreshLayout.setEnableLoadmore(false);
        } else {
            adapter.addData(articles);
            refreshLayout.setEnableLoadmore(true);
        }
    }

    public void finishLoading(int requestCode) {
        // Paging stops when no rows are loaded yet or requestCode is 1. Otherwise load-more stays
        // on so the user can try again. With an empty adapter, the exception view takes over and
        // shows the state for requestCode.
        if (adapter.getData().size() == 0 || requestCode == 1) {
            refreshLayout.finishLoadmore(false);
            refreshLayout.setEnableLoadmore(false);
        } else {
            refreshLayout.finishLoadmore(false);
            refreshLayout.setEnableLoadmore(true);
        }
        if (adapter.getData().isEmpty()) {
            recyclerView.setVisibility(View.GONE);
            exceptionView.setVisibility(View.VISIBLE);
            exceptionView.setState(requestCode);
        } else {
            recyclerView.setVisibility(View.VISIBLE);
            exceptionView.setVisibility(View.GONE);
        }
    }

    public void refreshList() {
        adapter.notifyDataSetChanged();
        // If the list is now empty, finishLoading(1) turns load-more off and shows the exception
        // view in state 1.
        if (adapter.getData().isEmpty()) {
            finishLoading(1);
        }

    }

    public void doNothing() {

    }

    public void onArticleUncollected(ArticleModel data) {
        // These forward the collect state that the activity reads from the article detail result
        // to the presenter.
        presenter.onArticleUncollected(data);
    }

    public void onArticleCollected(ArticleModel data) {
        presenter.onArticleCollected(data);
    }
}
