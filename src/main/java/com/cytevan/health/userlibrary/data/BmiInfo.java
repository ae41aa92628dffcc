/*
 * Holds stature, weight, a BMI value and its history records as read by Gson, and turns them into
 * display text in which a zero value shows as "--".
 */
package com.cytevan.health.userlibrary.data;

import com.cytevan.health.base.util.BmiUtils;
import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * Description: 体质指数信息。
 */

public class BmiInfo {

    /**
     * 身高。
     */
    @SerializedName("stature")
    public int stature;

    /**
     * 体重。
     */
    @SerializedName("weight")
    public int weight;

    /**
     * Bmi.
     */
    @SerializedName("bmi")
    public float bmi;

    /**
     * Bmi 记录。
     */
    @SerializedName("bmiRecords")
    public List<BmiRecord> bmiRecords;

    /**
     * 获取身高文本展示。
     */
    public String getStatureText() {
        if (0 == stature) {
            return "--";
        }
        return stature + "cm";
    }

    /**
     * 获取体重文本展示。
     */
    public String getWeightText() {
        if (0 == weight) {
            return "--";
        }
        return weight + "kg";
    }

    /**
     * 计算 BMI 值，并格式化成字符串。
     */
    public String computeBmiText() {
        // Every call overwrites the bmi field, so a BMI read from JSON is replaced by the value
        // BmiUtils derives from the current stature and weight.
        bmi = (float) BmiUtils.calculateBmi(stature, weight);
        if (0 == bmi) {
            return "--";
        }
        // Float-to-string concatenation, so a result of 22.5f becomes "22.5".
        return bmi + "";
    }
}
