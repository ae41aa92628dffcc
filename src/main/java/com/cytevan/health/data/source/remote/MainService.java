package com.cytevan.health.data.source.remote;

import com.cytevan.health.base.data.ApiResponse;
import com.cytevan.health.data.APKUpdateModel;
import com.cytevan.health.data.ActivityIntroduceModel;
import com.cytevan.health.data.HotNewsModel;
import com.cytevan.health.data.PersonalTagModel;
import com.cytevan.health.data.PhysicalTagAnswerModel;
import com.cytevan.health.data.PhysicalTagQuestionModel;
import com.cytevan.health.data.SymptomTagModel;
import com.cytevan.health.data.TeaDoctorModel;
import com.cytevan.health.data.ToolsModel;
import com.cytevan.health.data.TopicDetailModel;
import com.cytevan.health.data.source.BonusModel;
import com.cytevan.health.tealibrary.data.TeaDetailModel;

import java.util.List;
import java.util.Map;

import retrofit2.Call;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Path;
import retrofit2.http.Query;
import retrofit2.http.QueryMap;

/**
 * function: 主模块请求 服务接口
 */
public interface MainService {

    /**
     * 获取安装包版本信息
     */
    @GET("dtea-user-service/userLogin/getVersion")
    Call<ApiResponse<APKUpdateModel>> getAPKVersionsInfo();

    /**
     * 获取茶医列表
     *
     * @param params
     */
    @GET("dtea-business-service/processQa/getQaUnsettledQuestionAskTea")
    Call<ApiResponse<List<TeaDoctorModel>>> getDoctorHomeInfos(@QueryMap Map<String, String> params);

    /**
     * 获取健康关键词列表
     */
    @GET("dtea-business-service/home/nurse/keywords")
    Call<ApiResponse<List<SymptomTagModel>>> getSymptomTags();

    /**
     * 获取个人标签列表
     */
    @GET("dtea-business-service/day/cards")
    Call<ApiResponse<List<PersonalTagModel>>> getPersonalTags();

    /**
     * 获取当前选定标签
     */
    @GET("dtea-business-service/day/stop")
    Call<ApiResponse<PersonalTagModel>> getSelectedPersonalTag();

    /**
     * 通过标签获取茶
     *
     * @param cardId
     * @param recordId
     */
    @GET("dtea-business-service/day/sign/{cardId}/{recordId}")
    Call<ApiResponse<TeaDetailModel>> getTeaByPersonalTag(@Path("cardId") int cardId, @Path("recordId") int recordId);

    /**
     * 分享保存茶标签信息
     *
     * @param type
     * @param cardId
     */
    @POST("dtea-business-service/day/share/{type}/{cardId}")
    Call<ApiResponse> saveSharePersonalTagStatus(@Path("type") int type, @Path("cardId") int cardId);

    /**
     * 获取茶标签抽签机会
     */
    @GET("dtea-business-service/day/chances")
    Call<ApiResponse<String>> getPersonalTagChances();

    /**
     * 获取个人历史茶标签
     */
    @GET("dtea-business-service/day/history")
    Call<ApiResponse<List<PersonalTagModel>>> getPersonalTagHistory(@QueryMap Map<String, String> params);

    /**
     * 获取活动介绍信息
     */
    @GET("dtea-business-service/eachTeaActivity/getActivityIntroduceDetails")
    Call<ApiResponse<ActivityIntroduceModel>> getActivityIntroduceInfo(@Query("activityId") int activityId);

    /**
     * 获取用户中奖信息
     */
    @GET("dtea-business-service/eachTeaActivity/getUserReceivePrizeDetails")
    Call<ApiResponse<BonusModel>> getBonusInfo();

    /**
     * 获取工具列表
     */
    @GET("dtea-business-service/home/module/toolbar")
    Call<ApiResponse<List<ToolsModel>>> getToolList();

    /**
     * 获取热点列表
     */
    @GET("dtea-business-service/target/recommend")
    Call<ApiResponse<List<HotNewsModel>>> getHotNewsList();

    /**
     * 获取专题详情及其内容
     */
    @GET("dtea-business-service/topic/{topicId}")
    Call<ApiResponse<TopicDetailModel>> getTopicDetail(@Path("topicId") int topicId);

    /**
     * 获取体质检测问题
     */
    @GET("dtea-business-service/gather/today/question")
    Call<ApiResponse<PhysicalTagQuestionModel>> getPhysicalTagQuestion();

    /**
     * 提交体质检测答案
     *
     * @param questionId 问题id
     * @param optionId   答案id
     */
    @POST("dtea-business-service/gather/question/{questionId}/option/{optionId}")
    Call<ApiResponse<PhysicalTagAnswerModel>> savePhysicalTagOption(@Path("questionId") int questionId, @Path("optionId") int optionId);

    /**
     * 获取个人收藏列表
     */
    @GET("dtea-business-service/target/user/collects")
    Call<ApiResponse<List<HotNewsModel>>> getPersonalCollections(@QueryMap Map<String, String> param);
}
