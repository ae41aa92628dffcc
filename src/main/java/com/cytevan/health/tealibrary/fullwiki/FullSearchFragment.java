/*
 * Shows site-wide search results as a list grouped by content type, and turns a tapped result into
 * navigation to the matching detail screen. The hosting activity must inject the shared view model
 * through setSearchViewModel before onCreateView runs. onCreateView binds that view model to the
 * layout, builds the list with an adapter and a header decoration, and calls start on it. Results
 * arrive through showSearchResults, which gives the same list to the adapter and the decoration so
 * headers line up with rows. Touching the list and resuming post EnabledFlag events that the
 * activity uses to hide or show the keyboard.
 */
package com.cytevan.health.tealibrary.fullwiki;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.cytevan.health.base.ContentTypeEnum;
import com.cytevan.health.base.event.EnabledFlag;
import com.cytevan.health.base.fragment.BaseFragment;
import com.cytevan.health.base.viewmodel.BaseViewModel;
import com.cytevan.health.base.route.RouteNavigator;
import com.cytevan.health.base.session.EventTracker;
import com.cytevan.health.base.util.StringUtils;
import com.cytevan.health.base.util.Statistics;
import com.cytevan.health.base.widget.CustomLinearLayoutManager;
import com.cytevan.health.library.video.VideoModule;
import com.cytevan.health.tealibrary.R;
import com.cytevan.health.tealibrary.TeaManager;
import com.cytevan.health.tealibrary.data.ArticleModel;
import com.cytevan.health.tealibrary.data.repository.HomeSearchItem;
import com.cytevan.health.tealibrary.databinding.FullSearchFragmentBinding;
import com.cytevan.health.tealibrary.home.bonus.OfflineActivityDetailActivity;

import java.util.List;
import java.util.Objects;

import org.greenrobot.eventbus.EventBus;

/**
 * 全站搜索结果列表
 */
public class FullSearchFragment extends BaseFragment implements FullSearchItemNavigator {

    private FullWikiViewModel viewModel;

    private RecyclerView recyclerView;

    private FullWikiSearchAdapter adapter;

    private FullSearchRecordItemDecoration itemDecoration;

    private TextView hintText;

    @Override
    public void setViewModel(BaseViewModel viewModel) {
        // Any view model that is not a FullWikiViewModel makes this cast throw ClassCastException.
        setSearchViewModel((FullWikiViewModel) viewModel);
    }

    public static FullSearchFragment newInstance() {
        return new FullSearchFragment();
    }

    @SuppressLint("ClickableViewAccessibility")
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
            Bundle savedInstanceState) {
        View root = inflater.inflate(R.layout.full_search_fragment, container, false);
        FullSearchFragmentBinding binding = FullSearchFragmentBinding.bind(root);
        binding.setFragment(this);
        // viewModel must already be injected here; if it is still null, the start call below
        // throws.
        binding.setViewModel(viewModel);
        recyclerView = binding.wikiSearchNameRecycler;
        recyclerView.setLayoutManager(new CustomLinearLayoutManager(getContext()));
        // The decoration is kept in a field so showSearchResults can hand it the item list it uses
        // to decide where headers go.
        itemDecoration = new FullSearchRecordItemDecoration(Objects.requireNonNull(getContext()));
        recyclerView.addItemDecoration(itemDecoration);
        // The adapter sets this fragment as navigator on the item view model, so clicks reported
        // through it come back to onSearchItemClick.
        adapter = new FullWikiSearchAdapter(new FullSearchItemViewModel(getContext()), this);
        recyclerView.setAdapter(adapter);
        // Any touch on the list posts a false flag, which the activity uses to hide the keyboard.
        // Returning false leaves scrolling and clicks to the list itself.
        recyclerView.setOnTouchListener((v, event) -> {
            EventBus.getDefault().post(new EnabledFlag(false));
            return false;
        });

        hintText = binding.emptyText;
        hintText.setText(getContext().getResources().getString(R.string.all_search_by_name_hint));
        viewModel.start(null);
        return root;
    }

    public void setSearchViewModel(FullWikiViewModel viewModel) {
        this.viewModel = viewModel;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (viewModel != null) {
            viewModel.onDestroy();
        }
    }

    public void showSearchResults(List<HomeSearchItem> searchItems) {
        // Results that arrive before onCreateView has created the adapter are dropped.
        if (adapter != null) {
            adapter.updateData(searchItems);
            // The decoration indexes this list by adapter position, so it must be the same list
            // the adapter shows.
            itemDecoration.setItems(searchItems);
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // A true flag asks the activity to show the keyboard again when the screen resumes.
        EventBus.getDefault().post(new EnabledFlag(true));
    }

    @Override
    public void onSearchItemClick(HomeSearchItem item) {
        String typeName = item.getType();
        // Items without a type are ignored, and because of this early return they are not counted
        // by the trackers below either.
        if (StringUtils.isEmpty(typeName)) {
            return;
        }
        if (typeName.equals(ContentTypeEnum.COMMON_TEA.getTypeName())) {
            // Tea-like types all use openTeaDetail and differ only in the last argument: 1 common
            // tea, 2 herb tea, 3 tea fruit, 4 dim sum. The casts require the host to be
            // FullSearchWikiActivity.
            TeaManager.getInstance().openTeaDetail((FullSearchWikiActivity) getActivity(), item.getId(), 1);
        } else if (typeName.equals(ContentTypeEnum.HERB_TEA.getTypeName())) {
            TeaManager.getInstance().openTeaDetail((FullSearchWikiActivity) getActivity(), item.getId(), 2);
        } else if (typeName.equals(ContentTypeEnum.ARTICLE.getTypeName())) {
            // Only the article id is filled in, and this class's name is passed as the source of
            // the article screen.
            ArticleModel model = new ArticleModel();
            model.articleId = item.getId();
            TeaManager.getInstance()
                    .openArticleDetail((FullSearchWikiActivity) getActivity(), this.getClass().getName(), model);
        } else if (typeName.equals(ContentTypeEnum.ILLNESS.getTypeName())) {
            Intent intent = new Intent();
            Bundle bundle = new Bundle();
            // Illness and forum results are opened by route name through RouteNavigator, with the
            // id or a URL built from it in the extras.
            bundle.putInt("illness_question_id", item.getId());
            intent.putExtras(bundle);
            RouteNavigator.navigate(getContext(), "illnessModule/IllnessQuestionActivity", intent);
        } else if (typeName.equals(ContentTypeEnum.MEDIA.getTypeName())) {
            VideoModule.getInstance().openMediaDetail((FullSearchWikiActivity) getActivity(), item.getId());
        } else if (typeName.equals(ContentTypeEnum.OFFLINE_ACTIVITY.getTypeName())) {
            final Intent intent = new Intent(getContext(), OfflineActivityDetailActivity.class);
            // The page address is this prefix with the id appended; the id is also passed on its
            // own, and the screen starts with request code 2001.
            final String urlHead = "https://www.service.example/active/#/teaActivity/";
            intent.putExtra(OfflineActivityDetailActivity.extraLoadUrl, urlHead + item.getId());
            intent.putExtra("extra_off_line_activity_id", item.getId());
            startActivityForResult(intent, 2001);
        } else if (typeName.equals(ContentTypeEnum.TEA_FRUIT.getTypeName())) {
            TeaManager.getInstance().openTeaDetail((FullSearchWikiActivity) getActivity(), item.getId(), 3);
        } else if (typeName.equals(ContentTypeEnum.DIMSUM.getTypeName())) {
            TeaManager.getInstance().openTeaDetail((FullSearchWikiActivity) getActivity(), item.getId(), 4);
        } else if (typeName.equals(ContentTypeEnum.FORUM_QUESTION.getTypeName())) {
            Intent intent = new Intent();
            Bundle bundle = new Bundle();
            bundle.putString("extra_load_url",
                    "https://www.service.example/article/#/bbs/qsDetail?appNative=true&id="
                            + item.getId());
            intent.putExtras(bundle);
            RouteNavigator.navigate(getContext(), "forumModule/ForumWebViewActivity", intent);
        }
        // Every click that gets past the empty-type check is tracked, including types that matched
        // no branch.
        Statistics.trackClick(getContext(), "global_search_result_click");
        EventTracker.getInstance().trackEvent(getContext(), "global_search_result_click", "顶部全站搜索使用");
    }
}
