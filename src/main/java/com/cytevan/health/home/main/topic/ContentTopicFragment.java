/*
 * Lists the news items of one topic in a RecyclerView inside the activity's NestedScrollView. The
 * activity creates it through newInstance with the topic id and hands it the shared
 * ContentTopicViewModel through bindViewModel. onActivityCreated sets up the list, attaches an
 * endless-scroll listener to the activity's scroll view and then calls start(topicId). Pages come
 * back through refreshHotNews. A click on an item raises its local view count, forwards the item
 * to the view model and logs two analytics events.
 */
package com.cytevan.health.home.main.topic;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.cytevan.health.R;
import com.cytevan.health.base.fragment.BaseFragment;
import com.cytevan.health.base.session.EventTracker;
import com.cytevan.health.base.util.AnalyticsUtil;
import com.cytevan.health.base.util.ViewAnimator;
import com.cytevan.health.base.viewmodel.BaseViewModel;
import com.cytevan.health.base.widget.EndlessNestedScrollListener;
import com.cytevan.health.base.widget.VerticalDividerItemDecoration;
import com.cytevan.health.data.HotNewsModel;
import com.cytevan.health.databinding.ContentTopicFragmentBinding;
import com.cytevan.health.home.main.MainAdapter;
import com.cytevan.health.home.main.MainItemFactory;
import com.google.gson.Gson;

import java.util.List;
import java.util.Objects;

/**
 * 文章专题fragment
 */
public class ContentTopicFragment extends BaseFragment {

    /**
     * Bundle key shared by newInstance and onCreate.
     */
    private static final String ARG_TOPIC_ID = "arg_topic_id";

    /**
     * Stays -1 when the fragment has no arguments, and start receives it unchanged.
     */
    private int topicId = -1;

    // 数据展示列表
    private LinearLayoutManager layoutManager;

    private MainAdapter adapter;

    private ContentTopicFragmentBinding binding;

    private ContentTopicViewModel viewModel;

    public static ContentTopicFragment newInstance(int topicId) {
        ContentTopicFragment fragment = new ContentTopicFragment();
        Bundle arguments = new Bundle();
        arguments.putInt(ARG_TOPIC_ID, topicId);
        fragment.setArguments(arguments);
        return fragment;
    }

    public ContentTopicFragment() {
    }


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            // newInstance always stores the id, so the key is present; if it were missing,
            // Bundle.getInt would return 0 rather than -1.
            topicId = getArguments().getInt(ARG_TOPIC_ID);
        }
    }

    /**
     * Entry point for callers that only know BaseViewModel; any other view model type fails the
     * cast with ClassCastException.
     */
    @Override
    public void setViewModel(BaseViewModel viewModel) {
        bindViewModel((ContentTopicViewModel) viewModel);
    }

    public void bindViewModel(ContentTopicViewModel mViewModel) {
        this.viewModel = mViewModel;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.content_topic_fragment, container, false);
        binding = ContentTopicFragmentBinding.bind(view);
        binding.setView(this);
        // The binding gets whatever view model was bound before this point, or null if none was.
        binding.setViewModel(viewModel);
        return view;
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);

        if (getContext() != null) {
            // Nested scrolling is off, so the outer NestedScrollView does the scrolling; that is
            // why load-more listens on the activity's scroll view rather than on the list.
            binding.contentTopicRecycler.setNestedScrollingEnabled(false);
            // Dividers are 1dp wide with a 10dp margin, converted to pixels for this screen.
            int lineWidth = ViewAnimator.dp2px(getContext(), 1);
            int margin = ViewAnimator.dp2px(getContext(), 10);
            binding.contentTopicRecycler.addItemDecoration(new VerticalDividerItemDecoration(lineWidth, margin, lineWidth));
            // 垂直的列表
            layoutManager = new LinearLayoutManager(getContext());
            binding.contentTopicRecycler.setLayoutManager(layoutManager);
            MainItemFactory factory = new MainItemFactory(getContext());
            adapter = new MainAdapter(getContext(), factory);
            adapter.setOnClickListener((view, position) -> {
                if (adapter != null && viewModel != null) {
                    // The click position is an adapter position, and getRealPosition maps it to a
                    // data index before the item is read.
                    int realPosition = adapter.getRealPosition(position);
                    HotNewsModel news = adapter.getNewsItem(realPosition);
                    // The browse count is raised and redrawn locally at once; the view model is
                    // told of the click right after.
                    news.setBrowseNumbers(news.getBrowseNumbers() + 1);
                    adapter.updateItem(realPosition, news);
                    viewModel.onHotNewsClick(news);

                    // 数据分析统计
                    AnalyticsUtil.Params params = new AnalyticsUtil.Params();
                    // The same click is reported twice: as JSON params to AnalyticsUtil and as a
                    // text label to EventTracker.
                    params.setTargetId(String.valueOf(news.getTargetId()));
                    params.setTargetType(news.getTargetType());
                    AnalyticsUtil.trackEvent(getContext(), null, "discovery_special_subject_list_click", new Gson().toJson(params));

                    EventTracker.getInstance().onEvent(getContext(), "discovery_special_subject_list_click",
                            "内容点击" + ", id=" + news.getTargetId() + ", type=" + news.getTargetType());
                }
            });
            binding.contentTopicRecycler.setAdapter(adapter);
        }

        ((ContentTopicActivity) Objects.requireNonNull(getActivity())).getScrollView().setOnScrollChangeListener(new EndlessNestedScrollListener(layoutManager) {
            @Override
            public void onLoadMore(int firstVisibleItemPosition, int totalItemCount) {
                // Whenever the listener reports that the end of the list is near, the view model
                // is asked for the next page.
                if (viewModel != null) {
                    viewModel.onLoadMoreData();
                }
            }
        });

        // Loading starts only after the list and the scroll listener exist, so the first page has
        // somewhere to go.
        if (viewModel != null) {
            viewModel.start(topicId);
        }
    }


    /**
     * 刷新模块化内容
     *
     * @param news 模块化内容
     */
    public void refreshHotNews(boolean isFirstPage, List<HotNewsModel> news) {
        // A first page replaces the adapter's data, so a reload does not duplicate items; later
        // pages are appended.
        if (isFirstPage) {
            adapter.updateData(news);
        } else {
            adapter.append(news);
        }
    }
}
