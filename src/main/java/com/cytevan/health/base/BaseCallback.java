/*
 * Retrofit callback base that shows a bottom progress dialog when it is constructed, hides it on
 * any outcome, and sorts each reply by the server's JSON code. HTTP 200 with a positive body code
 * reaches the subclass's onResponse(Response). Codes 11009, -201 and -202 are instead posted to
 * EventBus as NamedId events, with no subclass call. Every other outcome, including transport
 * errors, non-200 replies and an empty body, reaches onFailure(int, String).
 */
package com.cytevan.health.base;

import android.content.Context;

import com.cytevan.health.base.data.ApiResponse;
import com.cytevan.health.base.dialog.BaseBottomDialog;
import com.cytevan.health.base.event.NamedId;
import com.cytevan.health.library.statistics.LogUtil;
import com.cytevan.health.base.util.StringUtils;

import org.greenrobot.eventbus.EventBus;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public abstract class BaseCallback<T extends ApiResponse> implements Callback<T> {

    private static final String TAG = "TCallback";
    private Context context;
    private BaseBottomDialog.TProgressDialog mProgressDialog;

    public BaseCallback(Context context) {
        this(context, true);
    }

    /**
     * The dialog is shown during construction, so the callback must be created where a dialog may
     * be shown.
     */
    public BaseCallback(Context context, boolean showloading) {
        this.context = context;
        if (showloading) {
            LogUtil.log(TAG, "TCallback: show loading_gray dialog");
            showLoadingDialog();
        }
    }

    @Override
    public void onResponse(Call<T> call, Response<T> response) {
        dismissLoadingDialog();
        // Checks the raw HTTP status, so only exactly 200 counts; any other status goes to the
        // failure path with the raw response text in the message.
        if (200 == response.raw().code()) {
            ApiResponse apiResponse = response.body();
            if (null != apiResponse) {
                // Code 0 is not positive, so it falls to the switch default and is reported as
                // onFailure(0, msg).
                if (apiResponse.code > 0) {
                    // Code 11009 is posted as a NamedId built without code or message, and
                    // onResponse is skipped.
                    if(11009 == apiResponse.code) {
                        EventBus.getDefault().post(new NamedId());
                    }else {
                        onResponse(response);
                    }
                } else {
                    switch (apiResponse.code) {
                        case -1:
                            // Uses a fixed message when the server's msg is empty.
                            onFailure(apiResponse.code, StringUtils.isEmpty(apiResponse.msg) ? "请求异常" : apiResponse.msg);
                            break;
                        // Codes -201 and -202 are posted with their code and message and never
                        // reach onFailure, so the subclass hears nothing about them.
                        case -201:
                            EventBus.getDefault().post(new NamedId(apiResponse.code, apiResponse.msg));
                            break;
                        case -202:
                            EventBus.getDefault().post(new NamedId(apiResponse.code, apiResponse.msg));
                            break;
                        default:
                            onFailure(apiResponse.code, apiResponse.msg);
                    }
                }
            } else {
                onFailure(-1, "网络请求失败！");
            }

        } else {
            // Routes through onFailure(Call, Throwable), which reports code -1 with this
            // exception's message.
            onFailure(call, new RuntimeException("response error,detail = " + response.raw().toString()));
        }
    }

    @Override
    public void onFailure(Call<T> call, Throwable t) {
        dismissLoadingDialog();
        // Throwable.getMessage can return null, and that null is passed on to the subclass.
        onFailure(-1, t.getMessage());
    }

    private void showLoadingDialog() {
        if (context != null) {
            showLoadingDialog("正在加载...");
        }
    }

    public void showLoadingDialog(int resId) {
        showLoadingDialog(this.context.getString(resId));
    }

    private void showLoadingDialog(String msg) {
        if (context == null) {
            return;
        }
        // One dialog per callback: it is created on the first show and afterwards only gets new
        // text.
        if (mProgressDialog == null) {
            mProgressDialog = new BaseBottomDialog.TProgressDialog(context, msg);
        } else {
            mProgressDialog.updateMessage(msg);
        }
        if (!mProgressDialog.isShowing()) {
            mProgressDialog.show();
        }
    }

    private void dismissLoadingDialog() {
        // The null check covers callbacks built with showloading false.
        if (mProgressDialog != null && mProgressDialog.isShowing()) {
            LogUtil.log(TAG, "dismissLoadingDialog: ");
            mProgressDialog.dismiss();
        }
    }

    public abstract void onResponse(Response<T> response);

    public abstract void onFailure(int code, String message);
}
