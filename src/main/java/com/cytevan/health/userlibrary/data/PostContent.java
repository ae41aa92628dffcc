/*
 * Post request body extending BaseQuery that holds text content and three picture addresses, each
 * a separate field serialized under its own key.
 */
package com.cytevan.health.userlibrary.data;

import com.cytevan.health.base.data.BaseQuery;
import com.google.gson.annotations.SerializedName;

/**
 * Description: 发帖请求内容。
 */

public class PostContent extends BaseQuery {

    @SerializedName("content")
    public String content;

    @SerializedName("picAddr1")
    public String picAddr1;

    @SerializedName("picAddr2")
    public String picAddr2;

    @SerializedName("picAddr3")
    public String picAddr3;
}
