/*
 * One BMI history entry; the JSON key gmtCreate fills createTime as text.
 */
package com.cytevan.health.userlibrary.data;

import com.google.gson.annotations.SerializedName;

/**
 * Description: BMI 一条记录。
 */

public class BmiRecord {
    @SerializedName("gmtCreate")
    public String createTime;

    @SerializedName("bmi")
    public float bmi;
}
