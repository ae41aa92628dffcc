/*
 * Declares the asynchronous requests a tea data source must answer. Each one takes a Context and
 * delivers its result through one callback type inherited from TeaCallbacks, so no method returns
 * a value. Paged lists take a CursorQuery or a HealthCursorQuery, lookups take an id or a keyword,
 * and posts take a request object or an id list. The nested Local interface is a separate contract
 * for records kept on the device: saving, querying and deleting tea items by name, and reading and
 * inserting read history.
 */
package com.cytevan.health.tealibrary.data.source;

import android.content.Context;

import com.cytevan.health.base.data.CursorQuery;
import com.cytevan.health.base.data.HealthCursorQuery;
import com.cytevan.health.tealibrary.data.AnswerFeedbackRequest;
import com.cytevan.health.tealibrary.data.LocalTeaRecord;
import com.cytevan.health.tealibrary.data.NearbyLocationModel;
import com.cytevan.health.tealibrary.data.QuestionRequest;
import com.cytevan.health.tealibrary.data.TeaEntity;
import com.cytevan.health.tealibrary.data.TeaTypeRequest;
import com.cytevan.health.tealibrary.data.repository.TeaCallbacks;

import java.util.List;

/**
 * The requests a tea data source answers: the server requests (RemoteTeaDataSource) and, in
 * {@link Local}, the search and read history kept on the device (LocalTeaDataSource).
 */
public interface TeaDataSource extends TeaCallbacks {

    /**
     * The caller builds the cursor for paged methods such as this one, as ArticleListPresenter
     * does from its first or last article id, so an implementation keeps no paging state between
     * calls.
     */
    void fetchRecommendContents(Context context, CursorQuery cursorQuery, RecommendListCallback callback);

    void fetchRecommendTeas(Context context, RecommendTeasCallback callback);

    void fetchTeaTypes(Context context, BannerListCallback callback);

    void fetchTeaByKeyword(Context context, String keyword, RecordListCallback callback);

    void searchHome(Context context, String keyword, LessonListCallback callback);

    void fetchHotTeaSearchWords(Context context, ThreadListCallback callback);

    void fetchTeaListByType(Context context, int id, ThreadListCallback callback);

    /**
     * Serves both ArticleListPresenter and CollectionPresenter, which treat a null list from
     * onSuccess differently: the first hands it on as a failure, and the second shows the no-data
     * state.
     */
    void fetchCollectedArticles(Context context, CursorQuery cursorQuery, ArticleListCallback callback);

    void fetchArticlesByPage(Context context, HealthCursorQuery query, ArticleListCallback callback);

    void fetchMapPoints(Context context, NearbyLocationModel location, PlaceDetailListCallback callback);

    void fetchTeaMapCard(Context context, int id, NoticeCallback callback);

    void askQuestion(Context context, QuestionRequest request, AnswerCallback callback);

    void fetchNearbyShops(Context context, NearbyLocationModel location, PlaceListCallback callback);

    void fetchAdvertisements(Context context, SummaryCallback callback);

    void fetchHotSearchWords(Context context, TagListCallback callback);

    void fetchOfflineActivities(Context context, NoticeListCallback callback);

    void fetchHomeTags(Context context, QuestionListCallback callback);

    void fetchSelections(Context context, CursorQuery cursorQuery, ReviewListCallback callback);

    void fetchSelectionDetail(Context context, int id, ReviewCallback callback);

    void fetchPrizeRecords(Context context, TeaTypeRequest request, StepListCallback callback);

    void fetchSymptomTeas(Context context, int id, CourseListCallback callback);

    void saveHomeTags(Context context, List<Integer> ids, IdsCallback callback);

    void sendAnswerFeedback(Context context, AnswerFeedbackRequest request, ErrorCallback callback);

    /**
     * Local extends TeaCallbacks directly rather than TeaDataSource, so a local source implements
     * only these five methods and none of the server requests.
     */
    interface Local extends TeaCallbacks {

        void saveTeaItem(Context context, TeaEntity tea, ThreadDetailCallback callback);

        void queryReadHistory(Context context, int id, LessonCallback callback);

        void insertReadHistory(Context context, LocalTeaRecord record, PlanCallback callback);

        /**
         * queryTeaItems and deleteTeaItems both select by a name string, while queryReadHistory
         * selects by an int id, so the two kinds of local record are keyed differently.
         */
        void queryTeaItems(Context context, String name, ThreadListCallback callback);

        void deleteTeaItems(Context context, String name, DoneCallback callback);
    }
}
