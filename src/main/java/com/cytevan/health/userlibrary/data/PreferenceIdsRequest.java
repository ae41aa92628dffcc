/*
 * Request body extending BaseQuery that sends a type code and the chosen preference ids; the
 * constructor keeps a reference to the caller's list rather than copying it.
 */
package com.cytevan.health.userlibrary.data;

import com.cytevan.health.base.data.BaseQuery;
import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

/**
 * Description: 偏好数据请求。包括口味/气味偏好。
 */

public class PreferenceIdsRequest extends BaseQuery {

    @SerializedName("type")
    private int type;

    @SerializedName("preferenceIds")
    private ArrayList<Integer> preferenceIds;

    public PreferenceIdsRequest(int type, ArrayList<Integer> preferenceIds) {
        this.type = type;
        this.preferenceIds = preferenceIds;
    }
}
