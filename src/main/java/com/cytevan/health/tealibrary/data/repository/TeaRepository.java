package com.cytevan.health.tealibrary.data.repository;

import android.content.Context;

import com.cytevan.health.base.data.CursorQuery;
import com.cytevan.health.base.data.HealthCursorQuery;
import com.cytevan.health.maplibrary.Place;
import com.cytevan.health.maplibrary.TeaPoint;
import com.cytevan.health.tealibrary.data.AnswerFeedbackRequest;
import com.cytevan.health.tealibrary.data.AnswerItem;
import com.cytevan.health.tealibrary.data.ArticleModel;
import com.cytevan.health.tealibrary.data.ContentTypeModel;
import com.cytevan.health.tealibrary.data.HotSearch;
import com.cytevan.health.tealibrary.data.LocalTeaRecord;
import com.cytevan.health.tealibrary.data.NearbyLocationModel;
import com.cytevan.health.tealibrary.data.OfflineActivityModel;
import com.cytevan.health.tealibrary.data.PrizeModel;
import com.cytevan.health.tealibrary.data.QuestionRequest;
import com.cytevan.health.tealibrary.data.RecommendContentModel;
import com.cytevan.health.tealibrary.data.RecommendTeasModel;
import com.cytevan.health.tealibrary.data.SymptomModel;
import com.cytevan.health.tealibrary.data.SymptomTeaModel;
import com.cytevan.health.tealibrary.data.TeaArticleModel;
import com.cytevan.health.tealibrary.data.TeaCategoryModel;
import com.cytevan.health.tealibrary.data.TeaEntity;
import com.cytevan.health.tealibrary.data.TeaItemModel;
import com.cytevan.health.tealibrary.data.TeaTypeRequest;
import com.cytevan.health.tealibrary.data.VersionInfoModel;
import com.cytevan.health.tealibrary.data.repository.local.LocalTeaDataSource;
import com.cytevan.health.tealibrary.data.remote.RemoteTeaDataSource;

import java.util.List;

/**
 * Forwards each request to one of two data sources and passes the results back unchanged. It
 * implements TeaCallbacks only to use the nested callback types by short name, since that
 * interface declares no methods.
 */
public class TeaRepository implements TeaCallbacks {
  /**
   * Public and non-final, so other code can replace or clear it. After it is cleared, the next
   * getInstance call builds a new repository.
   */
  public static TeaRepository instance;

  /**
   * Holds the LocalTeaDataSource instance. Only the tea item save, query and delete calls and the
   * read-history calls go through it.
   */
  private LocalTeaDataSource remoteApi;
  /**
   * Holds the RemoteTeaDataSource instance, which serves every other request in this class.
   */
  private RemoteTeaDataSource localDatabase;

  private TeaRepository() {
    remoteApi = LocalTeaDataSource.getInstance();
    localDatabase = RemoteTeaDataSource.getInstance();
  }

  /**
   * Builds the instance only when the field is null and otherwise returns the stored one.
   */
  public static TeaRepository getInstance() {
    if (instance == null) {
      instance = new TeaRepository();
    }
    return instance;
  }

  /**
   * Every method below follows this pattern. It wraps the caller's callback in a new one that
   * forwards each call with the same arguments, with no retry, caching or mapping. The callback
   * must not be null, or the forward throws NullPointerException when the result arrives rather
   * than at this call.
   */
  public void fetchRecommendContents(Context context, CursorQuery query,
      final RecommendListCallback callback) {
    localDatabase.fetchRecommendContents(context, query, new RecommendListCallback() {
      @Override
      public void onSuccess(List<RecommendContentModel> list) {
        callback.onSuccess(list);
      }

      @Override
      public void onError(int code, String message) {
        callback.onError(code, message);
      }
    });
  }

  public void fetchRecommendTeas(Context context, final RecommendTeasCallback callback) {
    localDatabase.fetchRecommendTeas(context, new RecommendTeasCallback() {
      @Override
      public void onSuccess(RecommendTeasModel model) {
        callback.onSuccess(model);
      }

      @Override
      public void onError(int code, String message) {
        callback.onError(code, message);
      }
    });
  }

  /**
   * Reads from fetchTeaTypes. The source's fetchBanners is used by fetchTags instead.
   */
  public void fetchBanners(Context context, final BannerListCallback callback) {
    localDatabase.fetchTeaTypes(context, new BannerListCallback() {
      @Override
      public void onSuccess(List<TeaCategoryModel> list) {
        callback.onSuccess(list);
      }

      @Override
      public void onError(int code, String message) {
        callback.onError(code, message);
      }
    });
  }

  /**
   * page is passed on as given, with no range check here.
   */
  public void fetchThreadsByPage(Context context, int page, final ThreadListCallback callback) {
    localDatabase.fetchTeaListByType(context, page, new ThreadListCallback() {
      @Override
      public void onSuccess(List<TeaEntity> list) {
        callback.onSuccess(list);
      }

      @Override
      public void onError(int code, String message) {
        callback.onError(code, message);
      }
    });
  }

  public void fetchRecords(Context context, String key, final RecordListCallback callback) {
    localDatabase.fetchTeaByKeyword(context, key, new RecordListCallback() {
      @Override
      public void onSuccess(List<ContentTypeModel> list) {
        callback.onSuccess(list);
      }

      @Override
      public void onError(int code, String message) {
        callback.onError(code, message);
      }
    });
  }

  /**
   * Results come from RemoteTeaDataSource.fetchArticleReadHistory. fetchLesson and
   * fetchLessonDetail use LocalTeaDataSource's read history instead.
   */
  public void fetchLessons(Context context, String key, final LessonListCallback callback) {
    localDatabase.fetchArticleReadHistory(context, key, new LessonListCallback() {
      @Override
      public void onSuccess(List<HomeSearchItem> list) {
        callback.onSuccess(list);
      }

      @Override
      public void onError(int code, String message) {
        callback.onError(code, message);
      }
    });
  }

  public void fetchThreads(Context context, final ThreadListCallback callback) {
    localDatabase.fetchTeaCategories(context, new ThreadListCallback() {
      @Override
      public void onSuccess(List<TeaEntity> list) {
        callback.onSuccess(list);
      }

      @Override
      public void onError(int code, String message) {
        callback.onError(code, message);
      }
    });
  }

  public void fetchArticles(Context context, CursorQuery query, final ArticleListCallback callback) {
    localDatabase.fetchArticlesByIds(context, query, new ArticleListCallback() {
      @Override
      public void onSuccess(List<ArticleModel> list) {
        callback.onSuccess(list);
      }

      @Override
      public void onError(int code, String message) {
        callback.onError(code, message);
      }
    });
  }

  public void fetchArticlesByCategory(Context context, HealthCursorQuery query,
      final ArticleListCallback callback) {
    localDatabase.fetchArticlesByPage(context, query, new ArticleListCallback() {
      @Override
      public void onSuccess(List<ArticleModel> list) {
        callback.onSuccess(list);
      }

      @Override
      public void onError(int code, String message) {
        callback.onError(code, message);
      }
    });
  }

  public void fetchPlaceDetails(Context context, NearbyLocationModel location,
      final PlaceDetailListCallback callback) {
    localDatabase.fetchMapPoints(context, location, new PlaceDetailListCallback() {
      @Override
      public void onSuccess(List<TeaPoint> list) {
        callback.onSuccess(list);
      }

      @Override
      public void onError(int code, String message) {
        callback.onError(code, message);
      }
    });
  }

  /**
   * Reads through fetchTeaDetail and delivers a SymptomModel.
   */
  public void fetchNotice(Context context, int id, final NoticeCallback callback) {
    localDatabase.fetchTeaDetail(context, id, new NoticeCallback() {
      @Override
      public void onSuccess(SymptomModel item) {
        callback.onSuccess(item);
      }

      @Override
      public void onError(int code, String message) {
        callback.onError(code, message);
      }
    });
  }

  /**
   * Stores entity through saveTeaItem on LocalTeaDataSource. onComplete carries no data back.
   */
  public void fetchThreadDetail(Context context, TeaEntity entity,
      final ThreadDetailCallback callback) {
    remoteApi.saveTeaItem(context, entity, new ThreadDetailCallback() {
      @Override
      public void onComplete() {
        callback.onComplete();
      }

      @Override
      public void onError(int code, String message) {
        callback.onError(code, message);
      }
    });
  }

  public void fetchThreadsByKey(Context context, String key, final ThreadListCallback callback) {
    remoteApi.queryTeaItems(context, key, new ThreadListCallback() {
      @Override
      public void onSuccess(List<TeaEntity> list) {
        callback.onSuccess(list);
      }

      @Override
      public void onError(int code, String message) {
        callback.onError(code, message);
      }
    });
  }

  /**
   * Calls deleteTeaItems with key. DoneCallback has no error method, so a failed delete has no way
   * back to the caller here.
   */
  public void fetchCompletion(Context context, String key, final DoneCallback callback) {
    remoteApi.deleteTeaItems(context, key, new DoneCallback() {
      @Override
      public void onComplete() {
        callback.onComplete();
      }
    });
  }

  public void fetchAnswer(Context context, QuestionRequest question,
      final AnswerCallback callback) {
    localDatabase.fetchTeaInfo(context, question, new AnswerCallback() {
      @Override
      public void onSuccess(AnswerItem item) {
        callback.onSuccess(item);
      }

      @Override
      public void onError(int code, String message) {
        callback.onError(code, message);
      }
    });
  }

  /**
   * Submits request through submitTeaRecord. Only errors are forwarded, because ErrorCallback has
   * no success method.
   */
  public void fetchStep(Context context, AnswerFeedbackRequest request,
      final ErrorCallback callback) {
    localDatabase.submitTeaRecord(context, request, new ErrorCallback() {
      @Override
      public void onError(int code, String message) {
        callback.onError(code, message);
      }
    });
  }

  /**
   * Results come from fetchAdvertisements and arrive as a VersionInfoModel.
   */
  public void fetchSummary(Context context, final SummaryCallback callback) {
    localDatabase.fetchAdvertisements(context, new SummaryCallback() {
      @Override
      public void onSuccess(VersionInfoModel list) {
        callback.onSuccess(list);
      }

      @Override
      public void onError(int code, String message) {
        callback.onError(code, message);
      }
    });
  }

  public void fetchPlaces(Context context, NearbyLocationModel location,
      final PlaceListCallback callback) {
    localDatabase.fetchNearbyShops(context, location, new PlaceListCallback() {
      @Override
      public void onSuccess(List<Place> list) {
        callback.onSuccess(list);
      }

      @Override
      public void onError(int code, String message) {
        callback.onError(code, message);
      }
    });
  }

  public void fetchNotices(Context context, final NoticeListCallback callback) {
    localDatabase.fetchOfflineActivities(context, new NoticeListCallback() {
      @Override
      public void onSuccess(List<OfflineActivityModel> list) {
        callback.onSuccess(list);
      }

      @Override
      public void onError(int code, String message) {
        callback.onError(code, message);
      }
    });
  }

  /**
   * Tags come from the source's fetchBanners as HotSearch items.
   */
  public void fetchTags(Context context, final TagListCallback callback) {
    localDatabase.fetchBanners(context, new TagListCallback() {
      @Override
      public void onSuccess(List<HotSearch> list) {
        callback.onSuccess(list);
      }

      @Override
      public void onError(int code, String message) {
        callback.onError(code, message);
      }
    });
  }

  public void fetchReviews(Context context, CursorQuery query, final ReviewListCallback callback) {
    localDatabase.fetchTeaRankings(context, query, new ReviewListCallback() {
      @Override
      public void onSuccess(List<TeaArticleModel> list) {
        callback.onSuccess(list);
      }

      @Override
      public void onError(int code, String message) {
        callback.onError(code, message);
      }
    });
  }

  public void fetchReview(Context context, int id, final ReviewCallback callback) {
    localDatabase.fetchTeaById(context, id, new ReviewCallback() {
      @Override
      public void onSuccess(TeaArticleModel article) {
        callback.onSuccess(article);
      }

      @Override
      public void onError(int code, String message) {
        callback.onError(code, message);
      }
    });
  }

  /**
   * id is a TeaTypeRequest passed to fetchTeaComments. Results arrive as PrizeModel items.
   */
  public void fetchUnits(Context context, TeaTypeRequest id, final StepListCallback callback) {
    localDatabase.fetchTeaComments(context, id, new StepListCallback() {
      @Override
      public void onSuccess(List<PrizeModel> list) {
        callback.onSuccess(list);
      }

      @Override
      public void onError(int code, String message) {
        callback.onError(code, message);
      }
    });
  }

  /**
   * Reads one read-history record by id from LocalTeaDataSource.
   */
  public void fetchLesson(Context context, int id, final LessonCallback callback) {
    remoteApi.queryReadHistory(context, id, new LessonCallback() {
      @Override
      public void onSuccess(LocalTeaRecord item) {
        callback.onSuccess(item);
      }

      @Override
      public void onError(int code, String message) {
        callback.onError(code, message);
      }
    });
  }

  /**
   * Inserts lesson into read history on LocalTeaDataSource. onComplete carries no data back.
   */
  public void fetchLessonDetail(Context context, LocalTeaRecord lesson, final PlanCallback callback) {
    remoteApi.insertReadHistory(context, lesson, new PlanCallback() {
      @Override
      public void onComplete() {
        callback.onComplete();
      }

      @Override
      public void onError(int code, String message) {
        callback.onError(code, message);
      }
    });
  }

  public void fetchCourses(Context context, int id, final CourseListCallback callback) {
    localDatabase.fetchTeaSeries(context, id, new CourseListCallback() {
      @Override
      public void onSuccess(List<SymptomTeaModel> list) {
        callback.onSuccess(list);
      }

      @Override
      public void onError(int code, String message) {
        callback.onError(code, message);
      }
    });
  }

  public void fetchQuestions(Context context, final QuestionListCallback callback) {
    localDatabase.fetchTeaFlavors(context, new QuestionListCallback() {
      @Override
      public void onSuccess(List<TeaItemModel> list) {
        callback.onSuccess(list);
      }

      @Override
      public void onError(int code, String message) {
        callback.onError(code, message);
      }
    });
  }

  /**
   * Deletes the records with these ids through deleteTeaRecords, and nothing is fetched. The list
   * is passed on as is, whether empty or null.
   */
  public void fetchByIds(Context context, List<Integer> ids, final IdsCallback callback) {
    localDatabase.deleteTeaRecords(context, ids, new IdsCallback() {
      @Override
      public void onComplete() {
        callback.onComplete();
      }

      @Override
      public void onError(int code, String message) {
        callback.onError(code, message);
      }
    });
  }
}
