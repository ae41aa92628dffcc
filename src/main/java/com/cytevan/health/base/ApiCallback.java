package com.cytevan.health.base;

import android.content.Context;

import com.cytevan.health.base.data.ApiResponse;

/**
 * BaseCallback under the name the fitness requests use.
 */
public abstract class ApiCallback<T extends ApiResponse> extends BaseCallback<T> {

    public ApiCallback(Context context, boolean showLoading) {
        super(context, showLoading);
    }
}
