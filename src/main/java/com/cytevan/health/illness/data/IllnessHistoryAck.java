/*
 * Response body for illness history records; Gson fills data from the JSON key data.
 */
package com.cytevan.health.illness.data;

import com.cytevan.health.base.BaseAck;
import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * Function: 病症历史记录网络请求响应实体类
 */

public class IllnessHistoryAck extends BaseAck {

    @SerializedName("data")
    public List<IllnessHistoryModel> data;

}
