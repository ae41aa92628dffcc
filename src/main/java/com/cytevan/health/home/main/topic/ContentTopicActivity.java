/*
 * Shows a topic detail page with a collapsing header image above a ContentTopicFragment list.
 * onCreate reads the topic id from a scheme URI's "id" query parameter or from the "id" intent
 * extra. It then obtains a ContentTopicViewModel kept in a tagged holder fragment and hands it to
 * the content fragment; the id must already be set, because obtainFragment passes it to
 * newInstance. The view model calls back through the navigator methods to load the header picture,
 * push news pages into the fragment and open a news item. An AppBar offset listener swaps the back
 * icon and toolbar title as the header expands or collapses.
 */
package com.cytevan.health.home.main.topic;

import android.net.Uri;
import android.os.Bundle;
import android.support.design.widget.AppBarLayout;
import android.support.v4.widget.NestedScrollView;
import android.widget.FrameLayout;
import android.widget.ImageView;

import com.cytevan.health.BaseApplication;
import com.cytevan.health.R;
import com.cytevan.health.base.activity.BaseCollapsingActivity;
import com.cytevan.health.base.listener.AppBarStateChangeListener;
import com.cytevan.health.base.util.FragmentUtils;
import com.cytevan.health.base.util.PageTrack;
import com.cytevan.health.base.util.ViewModelHolder;
import com.cytevan.health.data.HotNewsModel;
import com.cytevan.health.data.TopicDetailModel;
import com.cytevan.health.data.source.MainRepository;
import com.cytevan.health.home.main.HotNewsNavigator;
import com.bumptech.glide.Glide;

import java.util.List;

/**
 * 话题详情页
 */
@PageTrack(pageName = "choiceness_detail")
public class ContentTopicActivity extends BaseCollapsingActivity implements ContentTopicNavigator {

    /**
     * -1 marks a missing or unparsable id and is passed on unchanged to the fragment.
     */
    private int topicId = -1;

    private ContentTopicFragment contentFragment;

    private FrameLayout customContainer;

    // 顶部背景图
    private ImageView topBgView;

    // 标题栏
    private AppBarLayout appBar;

    // 状态监听
    private AppBarStateChangeListener.State barState;

    // view model
    private ContentTopicViewModel viewModel;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.content_topic_activity);

        // 初始化AppBar
        initAppBar(R.layout.content_topic_appbar_layout);

        addDefaultCustomView();
        updateRootBackgroundColor(R.color.color_f0eff4);

        mToolBarTitle.setText("");

        // 话题ID
        if (getIntent() != null) {
            // scheme启动
            Uri uri = getIntent().getData();
            // A URI means the page was opened from a scheme link; otherwise the id comes from the
            // launching intent's extras.
            if (uri != null) {
                String id = uri.getQueryParameter("id");
                // A missing id parameter gives null, and parseInt(null) also throws
                // NumberFormatException, so both cases fall back to -1.
                try {
                    topicId = Integer.parseInt(id);
                } catch (NumberFormatException e) {
                    topicId = -1;
                }
            } else {
                // 其他页面启动
                if (getIntent().getExtras() != null) {
                    topicId = getIntent().getExtras().getInt("id", -1);
                }
            }
        }

        // The view model and its navigator are set up first so that bindViewModel below hands the
        // fragment a ready instance.
        viewModel = obtainViewModel();
        viewModel.setNavigator(this);

        // 获取fragment
        contentFragment = obtainFragment();
        contentFragment.bindViewModel(viewModel);

        customContainer = findViewById(R.id.custom_collapsing_container);
        topBgView = findViewById(R.id.topic_detail_top_bg);
        appBar = findViewById(R.id.appbar);
        // verticalOffset is 0 when fully expanded and reaches minus the total scroll range when
        // fully collapsed; the handling is posted to run later on the UI thread.
        appBar.addOnOffsetChangedListener((layout, verticalOffset) -> {
            appBar.post(() -> {
                if (verticalOffset == 0) {
                    barState = AppBarStateChangeListener.State.EXPANDED;
                    mToolBarTitle.setText("");
                    mBackBtn.setImageResource(R.mipmap.ic_back_with_bg);
                } else if (Math.abs(verticalOffset) >= layout.getTotalScrollRange()) {
                    barState = AppBarStateChangeListener.State.COLLAPSED;
                    mBackBtn.setImageResource(R.mipmap.ic_back);
                    if (viewModel != null && viewModel.topicDetail.get() != null) {
                        mToolBarTitle.setText(viewModel.topicDetail.get().getTopicInfo().getTitle());
                    } else {
                        mToolBarTitle.setText("专题详情");
                    }
                } else {
                    // Any offset in between only marks the bar as idle and leaves the icon and
                    // title as they were.
                    if (barState != AppBarStateChangeListener.State.IDLE) {
                        barState = AppBarStateChangeListener.State.IDLE;
                    }
                }
            });
        });
    }


    /**
     * Exposes the base class's scroll view so the fragment can attach its load-more listener to
     * it.
     */
    public NestedScrollView getScrollView() {
        return mNestedScrollView;
    }

    /**
     * 获取显示fragment
     *
     * @return {@link ContentTopicFragment}
     */
    private ContentTopicFragment obtainFragment() {
        // Reuses a fragment already in the container, for example after recreation, so no second
        // copy is added; only a newly created one receives topicId.
        contentFragment = (ContentTopicFragment) getSupportFragmentManager().findFragmentById(R.id.contentFrame);
        if (contentFragment == null) {
            contentFragment = ContentTopicFragment.newInstance(topicId);
            FragmentUtils.addFragmentToActivity(getSupportFragmentManager(), contentFragment, R.id.contentFrame);
        }
        return contentFragment;
    }

    /**
     * 获取ViewModel
     *
     * @return {@link ContentTopicViewModel}
     */
    private ContentTopicViewModel obtainViewModel() {
        ContentTopicViewModel viewModel;
        ViewModelHolder<ContentTopicViewModel> holder = (ViewModelHolder<ContentTopicViewModel>)
                getSupportFragmentManager().findFragmentByTag("content_topic_view_model_tag");
        // The holder fragment keeps the view model across recreation; a new one is created and
        // registered under the tag only when none is found or it holds none.
        if (holder == null || holder.getViewModel() == null) {
            viewModel = new ContentTopicViewModel(this, MainRepository.getInstance());
            holder = ViewModelHolder.create(viewModel);
            FragmentUtils.addFragmentWithTag(getSupportFragmentManager(), holder, "content_topic_view_model_tag");
        }
        return holder.getViewModel();
    }

    @Override
    public void showHotNews(boolean isFirstPage, List<HotNewsModel> news) {
        // A null list is ignored; otherwise the fragment replaces its data on the first page and
        // appends on later pages.
        if (news != null) {
            contentFragment.refreshHotNews(isFirstPage, news);
        }
    }

    @Override
    public void openHotNews(HotNewsModel news) {
        HotNewsNavigator.openNewsDetail(this, news);
    }

    @Override
    public void showTopicDetail(TopicDetailModel topicDetail) {
        // Only the header picture is taken from the detail; with a null detail the previous image
        // stays.
        if (topicDetail != null) {
            Glide.with(topBgView)
                    .load(topicDetail.getTopicInfo().getPictureAddress())
                    .apply(BaseApplication.getInstance().getDefaultRequestOptions())
                    .into(topBgView);
        }
    }
}
