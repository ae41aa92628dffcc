/*
 * Gives callers one shared entry point for tea data, routing each request either to the remote
 * source or to the local source. Each data method builds an anonymous callback of the same type as
 * the caller's and passes it, with the arguments, to one source method. That wrapper hands every
 * success or error result straight to the caller's callback with no change, caching or merging.
 * Local calls cover saved tea items and read history; the rest go to the remote source. Both
 * sources are obtained once, in the private constructor, when getInstance first builds the shared
 * repository.
 */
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

public class TeaRepository implements TeaCallbacks {
  /**
   * Public and non-final, so code elsewhere can read or replace it directly; getInstance builds a
   * new repository only while it is null.
   */
  public static TeaRepository instance;

  private LocalTeaDataSource localDataSource;
  private RemoteTeaDataSource remoteDataSource;

  /**
   * Private, so getInstance is the way to obtain a repository; each source comes from its own
   * getInstance, so this object holds whatever instances those methods return.
   */
  private TeaRepository() {
    localDataSource = LocalTeaDataSource.getInstance();
    remoteDataSource = RemoteTeaDataSource.getInstance();
  }

  /**
   * The first call creates the repository; each later call returns that same object for as long as
   * instance stays non-null.
   */
  public static TeaRepository getInstance() {
    if (instance == null) {
      instance = new TeaRepository();
    }
    return instance;
  }

  /**
   * query is handed to the remote source unchanged; this method adds no defaults or checks.
   */
  public void fetchRecommendContents(Context context, CursorQuery query,
      final RecommendListCallback callback) {
    // The wrapper calls the caller's callback directly, so results arrive on whatever thread the
    // remote source invokes it from.
    remoteDataSource.fetchRecommendContents(context, query, new RecommendListCallback() {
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

  /**
   * Takes no query or id; the single RecommendTeasModel from the remote source is passed on as
   * received.
   */
  public void fetchRecommendTeas(Context context, final RecommendTeasCallback callback) {
    remoteDataSource.fetchRecommendTeas(context, new RecommendTeasCallback() {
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
   * Reads from the source's fetchTeaTypes.
   */
  public void fetchTeaCategories(Context context, final BannerListCallback callback) {
    remoteDataSource.fetchTeaTypes(context, new BannerListCallback() {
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
   * categoryId is passed on as given, with no range check here.
   */
  public void fetchTeasByCategory(Context context, int categoryId, final ThreadListCallback callback) {
    remoteDataSource.fetchTeaListByType(context, categoryId, new ThreadListCallback() {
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
   * Sends key to the remote fetchTeaByKeyword; matches come back as ContentTypeModel items, not
   * TeaEntity.
   */
  public void fetchRecords(Context context, String key, final RecordListCallback callback) {
    remoteDataSource.fetchTeaByKeyword(context, key, new RecordListCallback() {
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
   * Results come from RemoteTeaDataSource.searchHome.
   */
  public void searchHome(Context context, String key, final LessonListCallback callback) {
    remoteDataSource.searchHome(context, key, new LessonListCallback() {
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

  /**
   * Unlike fetchHotSearchWords, which yields HotSearch items, this remote call reports through
   * ThreadListCallback, so the words arrive as TeaEntity items.
   */
  public void fetchHotTeaSearchWords(Context context, final ThreadListCallback callback) {
    remoteDataSource.fetchHotTeaSearchWords(context, new ThreadListCallback() {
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
   * Shares ArticleListCallback with fetchArticlesByCategory, so both lists reach callers as
   * ArticleModel items.
   */
  public void fetchCollectedArticles(Context context, CursorQuery query, final ArticleListCallback callback) {
    remoteDataSource.fetchCollectedArticles(context, query, new ArticleListCallback() {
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

  /**
   * Takes a HealthCursorQuery rather than a CursorQuery and hands it to the remote
   * fetchArticlesByPage.
   */
  public void fetchArticlesByCategory(Context context, HealthCursorQuery query,
      final ArticleListCallback callback) {
    remoteDataSource.fetchArticlesByPage(context, query, new ArticleListCallback() {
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

  /**
   * location goes to the remote fetchMapPoints; fetchPlaces takes the same model type but calls
   * fetchNearbyShops and returns Place items instead of TeaPoint.
   */
  public void fetchMapPoints(Context context, NearbyLocationModel location,
      final PlaceDetailListCallback callback) {
    remoteDataSource.fetchMapPoints(context, location, new PlaceDetailListCallback() {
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
   * Reads through the source's fetchTeaMapCard and delivers a SymptomModel.
   */
  public void fetchTeaMapCard(Context context, int id, final NoticeCallback callback) {
    remoteDataSource.fetchTeaMapCard(context, id, new NoticeCallback() {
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
   * Writes through the local source, not the network; completion carries no data back to the
   * caller.
   */
  public void saveTeaItem(Context context, TeaEntity entity,
      final ThreadDetailCallback callback) {
    localDataSource.saveTeaItem(context, entity, new ThreadDetailCallback() {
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

  /**
   * Passes key to the local queryTeaItems, using the same callback type that the remote tea-list
   * calls use.
   */
  public void queryTeaItems(Context context, String key, final ThreadListCallback callback) {
    localDataSource.queryTeaItems(context, key, new ThreadListCallback() {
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
   * DoneCallback has no onError, so a caller of this local delete only ever hears about
   * completion; no failure can reach it through this wrapper.
   */
  public void deleteTeaItems(Context context, String key, final DoneCallback callback) {
    localDataSource.deleteTeaItems(context, key, new DoneCallback() {
      @Override
      public void onComplete() {
        callback.onComplete();
      }
    });
  }

  /**
   * Sends question to the remote askQuestion; the reply is one AnswerItem, whose answerId and
   * answer come from the JSON keys answer_id and answer.
   */
  public void fetchAnswer(Context context, QuestionRequest question,
      final AnswerCallback callback) {
    remoteDataSource.askQuestion(context, question, new AnswerCallback() {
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
   * Submits request through the source's sendAnswerFeedback. Only errors are forwarded, because
   * ErrorCallback has no success method.
   */
  public void sendAnswerFeedback(Context context, AnswerFeedbackRequest request,
      final ErrorCallback callback) {
    remoteDataSource.sendAnswerFeedback(context, request, new ErrorCallback() {
      @Override
      public void onError(int code, String message) {
        callback.onError(code, message);
      }
    });
  }

  /**
   * The remote fetchAdvertisements result arrives as one VersionInfoModel through SummaryCallback.
   */
  public void fetchAdvertisements(Context context, final SummaryCallback callback) {
    remoteDataSource.fetchAdvertisements(context, new SummaryCallback() {
      @Override
      public void onSuccess(VersionInfoModel info) {
        callback.onSuccess(info);
      }

      @Override
      public void onError(int code, String message) {
        callback.onError(code, message);
      }
    });
  }

  /**
   * Goes to the remote fetchNearbyShops with location passed on as given.
   */
  public void fetchPlaces(Context context, NearbyLocationModel location,
      final PlaceListCallback callback) {
    remoteDataSource.fetchNearbyShops(context, location, new PlaceListCallback() {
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

  /**
   * Takes no filter; the remote list of OfflineActivityModel items is passed on as received.
   */
  public void fetchOfflineActivities(Context context, final NoticeListCallback callback) {
    remoteDataSource.fetchOfflineActivities(context, new NoticeListCallback() {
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
   * The words come from the source's fetchHotSearchWords as HotSearch items.
   */
  public void fetchHotSearchWords(Context context, final TagListCallback callback) {
    remoteDataSource.fetchHotSearchWords(context, new TagListCallback() {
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

  /**
   * Lists selections for query as TeaArticleModel items; fetchSelectionDetail returns one such
   * model by id.
   */
  public void fetchSelections(Context context, CursorQuery query, final ReviewListCallback callback) {
    remoteDataSource.fetchSelections(context, query, new ReviewListCallback() {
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

  /**
   * id goes to the remote source without a range check; the single result arrives through
   * ReviewCallback.
   */
  public void fetchSelectionDetail(Context context, int id, final ReviewCallback callback) {
    remoteDataSource.fetchSelectionDetail(context, id, new ReviewCallback() {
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
   * request is passed to fetchPrizeRecords. Results arrive as PrizeModel items.
   */
  public void fetchPrizeRecords(Context context, TeaTypeRequest request, final StepListCallback callback) {
    remoteDataSource.fetchPrizeRecords(context, request, new StepListCallback() {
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
   * Looks up read history in the local source by id and delivers one LocalTeaRecord;
   * insertReadHistory writes records of the same type.
   */
  public void queryReadHistory(Context context, int id, final LessonCallback callback) {
    localDataSource.queryReadHistory(context, id, new LessonCallback() {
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
   * Inserts record into read history on LocalTeaDataSource. onComplete carries no data back.
   */
  public void insertReadHistory(Context context, LocalTeaRecord record, final PlanCallback callback) {
    localDataSource.insertReadHistory(context, record, new PlanCallback() {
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

  /**
   * id goes to the remote fetchSymptomTeas unchecked; results arrive as SymptomTeaModel items.
   */
  public void fetchSymptomTeas(Context context, int id, final CourseListCallback callback) {
    remoteDataSource.fetchSymptomTeas(context, id, new CourseListCallback() {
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

  /**
   * Reads the home tags from the remote source as TeaItemModel items; saveHomeTags sends chosen
   * ids back.
   */
  public void fetchHomeTags(Context context, final QuestionListCallback callback) {
    remoteDataSource.fetchHomeTags(context, new QuestionListCallback() {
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
   * Saves these ids as the interest tea tags through the source's saveHomeTags. The list is
   * passed on as is, whether empty or null.
   */
  public void saveHomeTags(Context context, List<Integer> ids, final IdsCallback callback) {
    // Completion carries no updated tag list, only the signal that the remote call finished.
    remoteDataSource.saveHomeTags(context, ids, new IdsCallback() {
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
