/*
 * Request body extending BaseQuery that carries a type code and a list of free-text names under
 * the keys type and inputNames; the constructor keeps the caller's list object.
 */
package com.cytevan.health.userlibrary.data;

import com.cytevan.health.base.data.BaseQuery;
import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

/**
 * Description: 用户自定义疾病/偏好数据请求。疾病或偏好名称列表。
 */

public class InputNamesRequest extends BaseQuery {

    @SerializedName("type")
    public int type;

    @SerializedName("inputNames")
    public ArrayList<String> inputNames;

    public InputNamesRequest(int type, ArrayList<String> inputNames) {
        this.type = type;
        this.inputNames = inputNames;
    }
}
