/*
 * Runs the body of the full-site search screen: a list of name suggestions (search records) above
 * a paged list of news results. The hosting activity must bind the shared view model before the
 * view is built, because onCreateView hands it to data binding and calls start(null). Typed text
 * reaches this fragment as records through showSearchRecords. A record click or applyKeyword
 * stores the keyword and calls searchKeyword. Results come back through showHotNews, relayed by
 * the activity, and load-more repeats loadMore with the same keyword until hasMore is false.
 */
package com.cytevan.health.fullwiki;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.cytevan.health.R;
import com.cytevan.health.base.event.ShowInputEvent;
import com.cytevan.health.base.fragment.BaseFragment;
import com.cytevan.health.base.viewmodel.BaseViewModel;
import com.cytevan.health.base.util.AnalyticsUtil;
import com.cytevan.health.base.util.ViewAnimator;
import com.cytevan.health.base.session.EventTracker;
import com.cytevan.health.base.widget.CustomLinearLayoutManager;
import com.cytevan.health.base.widget.VerticalDividerItemDecoration;
import com.cytevan.health.data.FullSearchRecordModel;
import com.cytevan.health.data.HotNewsModel;
import com.cytevan.health.databinding.FullSearchFragmentBinding;
import com.cytevan.health.home.main.MainAdapter;
import com.cytevan.health.home.main.MainItemFactory;
import com.cytevan.health.home.main.HotNewsNavigator;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadmoreListener;

import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class FullSearchFragment extends BaseFragment implements FullSearchView, OnLoadmoreListener {

    private FullSearchViewModel viewModel;
    private FullWikiSearchAdapter searchAdapter;
    private MainAdapter mainAdapter;
    private MainItemFactory mainItemHelper;
    private RecyclerView nameRecycler;
    private RecyclerView resultRecycler;
    private SmartRefreshLayout refreshLayout;
    /**
     * Last searched keyword; null until onRecordClicked or applyKeyword runs, and reused by every
     * onLoadmore call so pages follow the current search.
     */
    private String keyword;
    private TextView noResultHintText;

    @Override
    public void setViewModel(BaseViewModel viewModel) {
        // The cast throws ClassCastException for any other BaseViewModel subtype.
        bindViewModel((FullSearchViewModel) viewModel);
    }

    public static FullSearchFragment newInstance() {
        return new FullSearchFragment();
    }

    @SuppressLint("ClickableViewAccessibility")
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.full_search_fragment, container, false);
        FullSearchFragmentBinding binding = FullSearchFragmentBinding.bind(rootView);
        binding.setView(this);
        // viewModel must already be bound here; the activity calls bindViewModel in its onCreate,
        // and start(null) below uses it as well.
        binding.setViewModel(viewModel);
        refreshLayout = binding.rootRefreshLayout;
		//是否允许下拉刷新
        refreshLayout.setEnableRefresh(false);
		//是否允许加载
        refreshLayout.setEnableLoadmore(true);
		//加载更多监听设置
        refreshLayout.setOnLoadmoreListener(this);
		//设置是否启用越界回弹
        refreshLayout.setEnableOverScrollBounce(false);
        nameRecycler = binding.wikiSearchNameRecycler;
        nameRecycler.setLayoutManager(new CustomLinearLayoutManager(getContext()));
        searchAdapter = new FullWikiSearchAdapter(new FullWikiSearchPresenter(getContext()), this);
        nameRecycler.setAdapter(searchAdapter);
        resultRecycler = binding.wikiSearchResultRecycler;
        // 0.5 dp converted to pixels and used for all three divider dimensions; on a 3x-density
        // screen that gives 1 pixel after conversion.
        int dpWidth = ViewAnimator.dp2px(getContext(), 0.5f);
        resultRecycler.addItemDecoration(new VerticalDividerItemDecoration(dpWidth, dpWidth, dpWidth));
        mainItemHelper = new MainItemFactory(getContext());
        mainAdapter = new MainAdapter(getContext(), mainItemHelper);
        resultRecycler.setLayoutManager(new CustomLinearLayoutManager(getContext()));
        resultRecycler.setAdapter(mainAdapter);
        mainAdapter.setOnClickListener((view, position) -> {
            if (mainAdapter != null && viewModel != null) {
                // The click position is mapped to the adapter's data index before reading the
                // item, so the count and the update hit the tapped news item.
                int realPosition = mainAdapter.getRealPosition(position);
                HotNewsModel itemModel = mainAdapter.getItem(realPosition);
                // The browse count is raised locally and pushed back into the list, so the row
                // shows the new number before the detail page opens.
                int num = itemModel.getBrowseNumbers() + 1;
                itemModel.setBrowseNumbers(num);
                mainAdapter.updateItem(realPosition, itemModel);
                // Assumes the host is FullSearchWikiActivity; any other host fails this cast.
                HotNewsNavigator.openNewsDetail((FullSearchWikiActivity) getActivity(), itemModel);
            }
        });
        nameRecycler.setOnTouchListener(((view, motionEvent) -> {
            // Touching the suggestions asks the activity to hide the keyboard, and the activity
            // does so 200 ms later. Returning false leaves the touch unconsumed so the list still
            // scrolls.
            EventBus.getDefault().post(new ShowInputEvent(false));
            return false;
        }));
        noResultHintText = binding.noSearchResultHintText;
        noResultHintText.setText(getContext().getResources().getString(R.string.all_search_by_name_hint));
        viewModel.start(null);
        return rootView;
    }

    public void bindViewModel(FullSearchViewModel viewModel) {
        this.viewModel = viewModel;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (viewModel != null) {
            viewModel.onDestroy();
        }
    }

    public void showSearchRecords(List<FullSearchRecordModel> records) {
        if (searchAdapter != null) {
            searchAdapter.updateData(records);
        }
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    public void onRecordClicked(FullSearchRecordModel model) {
        //跳转搜索结果
        keyword = model.getTagName();
        FullSearchWikiActivity activity = (FullSearchWikiActivity) getActivity();
        if (activity != null) {
            activity.setSearchText(keyword);
        }
        doSearch();
    }

    private void doSearch() {
        ViewAnimator.hideKeyboard(getContext(), noResultHintText);
        // Load more is re-enabled for each new search, since a previous search may have turned it
        // off when it ran out of pages.
        refreshLayout.setEnableLoadmore(true);
        viewModel.searchKeyword(keyword);
        AnalyticsUtil.recordEvent(getContext(), "global_search_result_click");//全站搜索使用
        EventTracker.getInstance().track(getContext(), "global_search_result_click", "顶部全站搜索使用");
    }

    public void applyKeyword(String keyword) {
        this.keyword = keyword;
        doSearch();
    }

    public void showHotNews(List<HotNewsModel> hotNews, List<String> tags, boolean hasMore) {
        if (!hasMore) {
            //如果没有更多的资讯，将上拉加载设置为不可用
            refreshLayout.setEnableLoadmore(false);
        }
        // The spinner is always ended as a success here, even when the lists are empty.
        // stopLoadMore ends it as a failure instead.
        refreshLayout.finishLoadmore(true);
        // Empty lists leave the adapter and tags untouched, so the previous results stay on
        // screen.
        if (mainAdapter != null && !hotNews.isEmpty()) {
            mainAdapter.updateData(hotNews);
        }
        if (mainItemHelper != null && !tags.isEmpty()) {
            mainItemHelper.setTags(tags);
        }
    }

    @Override
    public void onLoadmore(RefreshLayout refreshLayout) {
        viewModel.loadMore(keyword);
    }

    public void stopLoadMore() {
        refreshLayout.finishLoadmore(false);
    }
}
