/*
 * Turns each cash bonus reply into one call on the CashBonusDataSource callbacks. fetchTasks and
 * completeTask build a fresh CashBonusApi per request and enqueue it inside a BaseCallback. They
 * split the reply the same way: code 1, another code, or no body. Transport failures reported by
 * BaseCallback are passed on unchanged.
 */
package com.cytevan.health.library.bonus.data.source;

import android.content.Context;

import com.cytevan.health.base.BaseCallback;
import com.cytevan.health.base.data.ApiResponse;
import com.cytevan.health.library.bonus.CashBonusManager;
import com.cytevan.health.library.bonus.CashBonusTaskEnum;
import com.cytevan.health.library.bonus.data.CashBonusInfo;
import com.cytevan.health.library.bonus.data.CashBonusTaskModel;

import java.util.List;

import retrofit2.Response;

/**
 * Sends the cash bonus requests. A body with code 1 is success; any other code goes to onFailure
 * with the server's code and msg.
 */
public class CashBonusRepository implements CashBonusDataSource {

    private static CashBonusRepository instance;

    /**
     * Created lazily on the first call; later calls return that same object.
     */
    public static CashBonusRepository getInstance() {
        if (instance == null) {
            instance = new CashBonusRepository();
        }
        return instance;
    }

    /**
     * Builds a new Retrofit and API proxy on every request, so each call uses whatever
     * CashBonusManager.createRetrofit builds at that moment.
     */
    private CashBonusApi createApi(Context context) {
        return CashBonusManager.getInstance().createRetrofit(context).create(CashBonusApi.class);
    }

    public void fetchTasks(Context context, final TaskListCallback callback) {
        createApi(context).getTasks().enqueue(new BaseCallback<ApiResponse<List<CashBonusTaskModel>>>(context, false) {
            @Override
            public void onResponse(Response<ApiResponse<List<CashBonusTaskModel>>> response) {
                ApiResponse<List<CashBonusTaskModel>> apiResponse = response.body();
                if (apiResponse != null && apiResponse.code == 1) {
                    // data goes through as is, so it can be null even when code is 1.
                    callback.onSuccess(apiResponse.data);
                } else if (apiResponse != null) {
                    callback.onFailure(apiResponse.code, apiResponse.msg);
                } else {
                    // A missing body is reported as code -1 with an empty message. Retrofit gives
                    // no body for a non-2xx HTTP status, so such replies can end here.
                    callback.onFailure(-1, "");
                }
            }

            @Override
            public void onFailure(int code, String msg) {
                // Network or transport failures keep BaseCallback's code and msg.
                callback.onFailure(code, msg);
            }
        });
    }

    public void completeTask(Context context, CashBonusTaskEnum task, final TaskRewardCallback callback) {
        // task must not be null, since getCode() is read before the request is built. The code
        // becomes the {taskCode} path segment.
        createApi(context).completeTask(task.getCode()).enqueue(new BaseCallback<ApiResponse<CashBonusInfo>>(context, false) {
            @Override
            public void onResponse(Response<ApiResponse<CashBonusInfo>> response) {
                ApiResponse<CashBonusInfo> apiResponse = response.body();
                if (apiResponse != null && apiResponse.code == 1) {
                    callback.onSuccess(apiResponse.data);
                } else if (apiResponse != null) {
                    // Same three-way split as fetchTasks. For example, a body with code 2 and msg
                    // "done" reaches onFailure(2, "done").
                    callback.onFailure(apiResponse.code, apiResponse.msg);
                } else {
                    callback.onFailure(-1, "");
                }
            }

            @Override
            public void onFailure(int code, String msg) {
                callback.onFailure(code, msg);
            }
        });
    }
}
