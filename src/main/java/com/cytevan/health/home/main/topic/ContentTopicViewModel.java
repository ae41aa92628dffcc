/*
 * Loads a topic by id through MainRepository and passes the result to the page. start stores the
 * detail in the bindable topicDetail field. It then gives the navigator the detail and the topic's
 * contents as the first page. Row taps reach the navigator's openHotNews through onHotNewsClick.
 */
package com.cytevan.health.home.main.topic;

import android.content.Context;
import android.databinding.ObservableField;

import com.cytevan.health.data.HotNewsModel;
import com.cytevan.health.data.TopicDetailModel;
import com.cytevan.health.data.source.MainDataSource;
import com.cytevan.health.data.source.MainRepository;
import com.cytevan.health.base.viewmodel.BaseViewModel;

import java.lang.ref.WeakReference;

/**
 * 专题页 ViewModel: the topic of the id (title, introduction, picture, read count) and its
 * contents, in one request.
 */
public class ContentTopicViewModel extends BaseViewModel<Integer, ContentTopicNavigator> {

    public final ObservableField<TopicDetailModel> topicDetail = new ObservableField<>();

    /**
     * Held weakly so the view model does not keep the page alive; every use checks both the
     * reference and its target.
     */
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
        repository.getTopicDetail(context, topicId, new MainDataSource.GetTopicDetailCallback() {
            @Override
            public void onGetTopicDetailSuccess(TopicDetailModel detail) {
                topicDetail.set(detail);
                if (navigator != null && navigator.get() != null) {
                    navigator.get().showTopicDetail(detail);
                    // The contents arrive in the same response as the detail, so this path always
                    // reports them as the first page.
                    navigator.get().showHotNews(true, detail.getContents());
                }
            }

            @Override
            public void onGetTopicDetailFailed(int errorCode, String message) {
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
        // After this, navigator calls are skipped, but a response arriving later still sets
        // topicDetail.
        navigator = null;
    }
}
