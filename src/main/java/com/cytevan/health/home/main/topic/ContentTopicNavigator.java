/*
 * Holds the callbacks a topic page receives: the topic's details, a page of its content items, and
 * a request to open one item.
 */
package com.cytevan.health.home.main.topic;

import com.cytevan.health.base.contract.Navigator;
import com.cytevan.health.data.HotNewsModel;
import com.cytevan.health.data.TopicDetailModel;

import java.util.List;

/**
 * 专题页 Navigator
 */
public interface ContentTopicNavigator extends Navigator {

    void showTopicDetail(TopicDetailModel topicDetail);

    void showHotNews(boolean isFirstPage, List<HotNewsModel> news);

    void openHotNews(HotNewsModel news);
}
