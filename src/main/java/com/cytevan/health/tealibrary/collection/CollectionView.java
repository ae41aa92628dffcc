package com.cytevan.health.tealibrary.collection;

import com.cytevan.health.tealibrary.data.ArticleModel;
import com.cytevan.health.tealibrary.data.TeaListItemModel;

import java.util.List;

/**
 * 我的收藏页面。type 1 为六大茶，2 为花草茶。
 */
public interface CollectionView {

    void showArticles(List<ArticleModel> articles);

    /**
     * requestCode: 1 no data, 2 no network, 3 load failure.
     */
    void showLoadError(int requestCode);

    void refreshArticleList();

    void doNothing();

    void showTeas(int type, List<TeaListItemModel> models);

    /**
     * Shows the state requestCode (as showLoadError) on the tea page of this type.
     */
    void showTeaLoadError(int type, int requestCode);

    void refreshTeas(int type);

    /**
     * The delete on the tea page of this type succeeded.
     */
    void onTeaDeleted(int type);

    void onTeaEmpty(int type);
}
