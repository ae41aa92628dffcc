package com.cytevan.health.home.main.topic;

import android.content.Context;
import android.databinding.ObservableField;

import com.cytevan.health.data.HotNewsModel;
import com.cytevan.health.data.TopicDetailModel;
import com.cytevan.health.data.source.MainDataSource;
import com.cytevan.health.data.source.MainRepository;
import com.cytevan.health.base.viewmodel.BaseViewModel;

import java.lang.ref.WeakReference;
import java.util.List;

/**
 * 专题页 ViewModel. The main service has no topic request, so the detail stays empty and the list
 * holds the recommended content.
 */
public class ContentTopicViewModel extends BaseViewModel<Integer, ContentTopicNavigator> {

    public final ObservableField<TopicDetailModel> topicDetail = new ObservableField<>();

    private WeakReference<ContentTopicNavigator> navigator;
    private MainRepository repository;

    public ContentTopicViewModel(Context context, MainRepository repository) {
        super(context);
        this.repository = repository;
    }

    @Override
    public void setNavigator(ContentTopicNavigator navigator) {
        this.navigator = new WeakReference<>(navigator);
    }

    @Override
    public void start(Integer topicId) {
        loadNews(true);
    }

    @Override
    public void onLoadMoreData() {
        loadNews(false);
    }

    private void loadNews(final boolean isFirstPage) {
        repository.getHotNewsList(context, new MainDataSource.GetHotNewsCallback() {
            @Override
            public void onGetHotNewsSuccess(List<HotNewsModel> hotNewsModel) {
                if (navigator != null && navigator.get() != null) {
                    navigator.get().showHotNews(isFirstPage, hotNewsModel);
                }
            }

            @Override
            public void onGetHotNewsFailed(int errorCode, String message) {
            }
        });
    }

    public void onHotNewsClick(HotNewsModel news) {
        if (navigator != null && navigator.get() != null) {
            navigator.get().openHotNews(news);
        }
    }

    @Override
    public void onDestroy() {
        navigator = null;
    }
}
