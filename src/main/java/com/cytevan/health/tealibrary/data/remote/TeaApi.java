package com.cytevan.health.tealibrary.data.remote;

import com.cytevan.health.base.data.ApiResponse;
import com.cytevan.health.maplibrary.Place;
import com.cytevan.health.maplibrary.TeaPoint;
import com.cytevan.health.tealibrary.data.AnswerFeedbackRequest;
import com.cytevan.health.tealibrary.data.AnswerItem;
import com.cytevan.health.tealibrary.data.ArticleModel;
import com.cytevan.health.tealibrary.data.ContentTypeModel;
import com.cytevan.health.tealibrary.data.HotSearch;
import com.cytevan.health.tealibrary.data.NearbyLocationModel;
import com.cytevan.health.tealibrary.data.OfflineActivityModel;
import com.cytevan.health.tealibrary.data.PointListResponse;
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
import com.cytevan.health.tealibrary.data.VersionInfoModel;
import com.cytevan.health.tealibrary.data.repository.HomeSearchItem;

import java.util.List;
import java.util.Map;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Path;
import retrofit2.http.Query;
import retrofit2.http.QueryMap;

/**
 * function: 茶库请求 服务接口
 * Paths are relative to the TeaManager base URL; geocodeCoords is relative to the Baidu geoconv
 * base URL that MapNavigator uses.
 */
public interface TeaApi {

    /**
     * 获取推荐内容列表
     */
    @GET("dtea-business-service/target/recommend/contents")
    Call<ApiResponse<List<RecommendContentModel>>> targetRecommendContents(@QueryMap Map<String, String> params);

    /**
     * 获取推荐茶
     */
    @GET("dtea-business-service/tea/recommend")
    Call<ApiResponse<RecommendTeasModel>> recommendTeas();

    /**
     * 获取茶分类
     */
    @GET("dtea-business-service/tea/categories")
    Call<ApiResponse<List<TeaCategoryModel>>> teaCategories();

    /**
     * 搜索茶
     */
    @GET("dtea-business-service/tea/search")
    Call<ApiResponse<List<ContentTypeModel>>> searchTeas(@Query("keyword") String keyword);

    /**
     * 首页全局搜索
     */
    @GET("dtea-business-service/home/search")
    Call<ApiResponse<List<HomeSearchItem>>> searchHomeKeyword(@Query("keyword") String keyword);

    /**
     * 茶库热搜词
     */
    @GET("dtea-business-service/tea/search/hot")
    Call<ApiResponse<List<TeaEntity>>> hotTeaSearchWords();

    /**
     * 获取分类下的茶
     */
    @GET("dtea-business-service/tea/category/{categoryId}")
    Call<ApiResponse<List<TeaEntity>>> teasByCategory(@Path("categoryId") int categoryId);

    /**
     * 获取收藏的文章
     */
    @GET("dtea-business-service/article/user/collects")
    Call<ApiResponse<List<ArticleModel>>> collectedArticles(@QueryMap Map<String, String> params);

    /**
     * 获取分类下的文章列表
     */
    @GET("dtea-business-service/article/list")
    Call<ApiResponse<List<ArticleModel>>> articleList(@QueryMap Map<String, String> params);

    /**
     * 地图上的茶产地
     */
    @POST("dtea-business-service/map/tea/points")
    Call<ApiResponse<List<TeaPoint>>> searchLocationMap(@Body NearbyLocationModel location);

    /**
     * 地图上茶的卡片
     */
    @GET("dtea-business-service/map/tea/{teaId}/card")
    Call<ApiResponse<SymptomModel>> teaMapCard(@Path("teaId") int teaId);

    /**
     * 问茶
     */
    @POST("dtea-business-service/tea/qa/ask")
    Call<ApiResponse<AnswerItem>> askQuestion(@Body QuestionRequest request);

    /**
     * 附近的茶馆
     */
    @POST("dtea-business-service/map/teahouses")
    Call<ApiResponse<List<Place>>> searchTeahouseMap(@Body NearbyLocationModel location);

    /**
     * 首页弹窗广告
     */
    @GET("dtea-business-service/home/popup")
    Call<ApiResponse<VersionInfoModel>> popupBanner();

    /**
     * 首页热搜词
     */
    @GET("dtea-business-service/home/search/hot")
    Call<ApiResponse<List<HotSearch>>> hotSearchWords();

    /**
     * 线下茶活动
     */
    @GET("dtea-business-service/activity/rooms")
    Call<ApiResponse<List<OfflineActivityModel>>> activityRooms();

    /**
     * 兴趣茶标签
     */
    @GET("dtea-business-service/home/tags")
    Call<ApiResponse<List<TeaItemModel>>> homeTags();

    /**
     * 精选列表
     */
    @GET("dtea-business-service/choiceness/list")
    Call<ApiResponse<List<TeaArticleModel>>> choicenessList(@QueryMap Map<String, String> params);

    /**
     * 精选详情
     */
    @GET("dtea-business-service/choiceness/{id}")
    Call<ApiResponse<TeaArticleModel>> choicenessDetails(@Path("id") int id);

    /**
     * 我的奖品与优惠券
     */
    @GET("dtea-business-service/prize/user/records")
    Call<ApiResponse<List<PrizeModel>>> prizeRecords(@QueryMap Map<String, String> params);

    /**
     * 健康关键词对应的茶
     */
    @GET("dtea-business-service/home/nurse/keywords/{keywordId}/teas")
    Call<ApiResponse<List<SymptomTeaModel>>> nurseKeywords(@Path("keywordId") int keywordId);

    /**
     * 保存兴趣茶标签
     */
    @POST("dtea-business-service/home/tags")
    Call<ApiResponse> saveHomeTags(@Body List<Integer> ids);

    /**
     * 问茶答案评价
     */
    @POST("dtea-business-service/tea/qa/feedback")
    Call<ApiResponse> sendFeedback(@Body AnswerFeedbackRequest request);

    /**
     * 国测局坐标转百度坐标
     */
    @GET("v1/?from=3&to=5")
    Call<PointListResponse> geocodeCoords(@Query("coords") String coords);
}
