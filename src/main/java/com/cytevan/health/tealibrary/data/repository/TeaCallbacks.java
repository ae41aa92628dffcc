/*
 * Declares the callback interfaces through which asynchronous tea-data requests report their
 * outcome. Most pair one success method, taking either a list or a single model, with onError(int
 * code, String message) carrying a code and text. ThreadDetailCallback, IdsCallback and
 * PlanCallback replace the success payload with a bare onComplete. DoneCallback has only
 * onComplete and ErrorCallback only onError. The outer interface declares no methods of its own,
 * so implementing it, as TeaRepository does, only brings these nested names into scope.
 */
package com.cytevan.health.tealibrary.data.repository;

import com.cytevan.health.maplibrary.Place;
import com.cytevan.health.maplibrary.TeaPoint;
import com.cytevan.health.tealibrary.data.AnswerItem;
import com.cytevan.health.tealibrary.data.ArticleModel;
import com.cytevan.health.tealibrary.data.ContentTypeModel;
import com.cytevan.health.tealibrary.data.HotSearch;
import com.cytevan.health.tealibrary.data.LocalTeaRecord;
import com.cytevan.health.tealibrary.data.OfflineActivityModel;
import com.cytevan.health.tealibrary.data.PrizeModel;
import com.cytevan.health.tealibrary.data.RecommendContentModel;
import com.cytevan.health.tealibrary.data.RecommendTeasModel;
import com.cytevan.health.tealibrary.data.SymptomModel;
import com.cytevan.health.tealibrary.data.SymptomTeaModel;
import com.cytevan.health.tealibrary.data.TeaArticleModel;
import com.cytevan.health.tealibrary.data.TeaCategoryModel;
import com.cytevan.health.tealibrary.data.TeaEntity;
import com.cytevan.health.tealibrary.data.TeaItemModel;
import com.cytevan.health.tealibrary.data.VersionInfoModel;

import java.util.List;

public interface TeaCallbacks {
  interface TagListCallback {
    void onSuccess(List<HotSearch> list);

    void onError(int code, String message);
  }
  interface PlaceListCallback {
    void onSuccess(List<Place> list);

    void onError(int code, String message);
  }

  /**
   * Signals completion with no data, plus an error path; TeaRepository uses it for saving a tea
   * item to the local source.
   */
  interface ThreadDetailCallback {
    void onComplete();

    void onError(int code, String message);
  }

  /**
   * There is no error method, so whoever receives this learns only of completion, never of
   * failure.
   */
  interface DoneCallback {
    void onComplete();
  }

  interface QuestionListCallback {
    void onSuccess(List<TeaItemModel> list);

    void onError(int code, String message);
  }

  interface ReviewListCallback {
    void onSuccess(List<TeaArticleModel> list);

    void onError(int code, String message);
  }

  interface ReviewCallback {
    void onSuccess(TeaArticleModel article);

    void onError(int code, String message);
  }

  interface StepListCallback {
    void onSuccess(List<PrizeModel> list);

    void onError(int code, String message);
  }

  interface RecommendListCallback {
    void onSuccess(List<RecommendContentModel> list);

    void onError(int code, String message);
  }
  interface PlaceDetailListCallback {
    void onSuccess(List<TeaPoint> list);

    void onError(int code, String message);
  }

  interface ArticleListCallback {
    void onSuccess(List<ArticleModel> list);

    void onError(int code, String message);
  }

  interface RecommendTeasCallback {
    void onSuccess(RecommendTeasModel model);

    void onError(int code, String message);
  }

  interface BannerListCallback {
    void onSuccess(List<TeaCategoryModel> list);

    void onError(int code, String message);
  }

  /**
   * Shared by several TeaRepository calls, both remote and local, so list results from category
   * lookups, hot tea words and local queries all arrive as TeaEntity items.
   */
  interface ThreadListCallback {
    void onSuccess(List<TeaEntity> list);

    void onError(int code, String message);
  }

  interface SummaryCallback {
    void onSuccess(VersionInfoModel info);

    void onError(int code, String message);
  }

  interface RecordListCallback {
    void onSuccess(List<ContentTypeModel> list);

    void onError(int code, String message);
  }

  /**
   * There is no success method, so a call that finishes without error triggers nothing on this
   * callback.
   */
  interface ErrorCallback {
    void onError(int code, String message);
  }

  interface AnswerCallback {
    void onSuccess(AnswerItem item);

    void onError(int code, String message);
  }

  /**
   * Like PlanCallback and ThreadDetailCallback, success is a bare onComplete and no saved data is
   * returned.
   */
  interface IdsCallback {
    void onComplete();

    void onError(int code, String message);
  }

  /**
   * HomeSearchItem has no import here, so Java resolves it from this same package.
   */
  interface LessonListCallback {

    void onSuccess(List<HomeSearchItem> list);

    void onError(int code, String message);
  }

  interface LessonCallback {
    void onSuccess(LocalTeaRecord item);

    void onError(int code, String message);
  }

  interface PlanCallback {
    void onComplete();

    void onError(int code, String message);
  }

  interface NoticeListCallback {
    void onSuccess(List<OfflineActivityModel> list);

    void onError(int code, String message);
  }

  /**
   * Delivers one SymptomModel, not the OfflineActivityModel items that NoticeListCallback carries.
   */
  interface NoticeCallback {
    void onSuccess(SymptomModel item);

    void onError(int code, String message);
  }

  interface CourseListCallback {
    void onSuccess(List<SymptomTeaModel> list);

    void onError(int code, String message);
  }
}
