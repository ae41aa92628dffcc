/*
 * Retrofit declaration of the two cash bonus calls. One is a GET for today's task list. The other
 * is a POST that marks one task done by putting its code into the path and returns the bonus to
 * show.
 */
package com.cytevan.health.library.bonus.data.source;

import com.cytevan.health.base.data.ApiResponse;
import com.cytevan.health.library.bonus.data.CashBonusInfo;
import com.cytevan.health.library.bonus.data.CashBonusTaskModel;

import java.util.List;

import retrofit2.Call;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Path;

public interface CashBonusApi {
    /**
     * 今日红包任务
     */
    @GET("dtea-business-service/redpacket/tasks")
    Call<ApiResponse<List<CashBonusTaskModel>>> getTasks();

    /**
     * 完成红包任务
     *
     * @param taskCode 任务code
     */
    @POST("dtea-business-service/redpacket/task/{taskCode}")
    Call<ApiResponse<CashBonusInfo>> completeTask(
            @Path("taskCode") String taskCode
    );
}
