/*
 * Chooses a detail screen from a content item's target type and opens it through the shared
 * Navigator with the item's target id. The three named types are matched by name first, and any
 * other type ContentTypeEnum recognises falls to the tea detail.
 */
package com.cytevan.health.home.main;

import com.cytevan.health.Navigator;
import com.cytevan.health.base.ContentTypeEnum;
import com.cytevan.health.base.activity.BaseActivity;
import com.cytevan.health.data.HotNewsModel;

/**
 * Opens the detail page of a content item: articles, courses, forum questions and the four tea
 * types.
 */
public class HotNewsNavigator {

    public static void openNewsDetail(BaseActivity activity, HotNewsModel newsModel) {
        // Only the article, course and forum openers receive the caller's class name; the tea
        // opener does not.
        String target = activity.getClass().getName();
        if (ContentTypeEnum.ARTICLE.getTypeName().equals(newsModel.getTargetType())) {
            Navigator.getInstance().openArticleDetailWithTarget(activity, target, newsModel.getTargetId());
        } else if (ContentTypeEnum.MEDIA.getTypeName().equals(newsModel.getTargetType())) {
            Navigator.getInstance().openCourseDetailWithTarget(activity, target, newsModel.getTargetId());
        } else if (ContentTypeEnum.FORUM_QUESTION.getTypeName().equals(newsModel.getTargetType())) {
            Navigator.getInstance().openForumPost(activity, target, newsModel.getTargetId());
        } else if (ContentTypeEnum.getContentType(newsModel.getTargetType()) != null) {
            Navigator.getInstance().openTeaDetail(activity, ContentTypeEnum.getContentType(newsModel.getTargetType()), newsModel.getTargetId());
        }
    }
}
