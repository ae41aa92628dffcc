package com.cytevan.health.tealibrary.data;

import com.google.gson.annotations.SerializedName;

/**
 * 症状实体类
 */

public class IllnessModel2 {

    /**
     * 图片文件地址
     */
    @SerializedName("picAddr")
    public String picAddr;

    /**
     * 症状名称
     */
    @SerializedName("illnessName")
    public String illnessName;
}
