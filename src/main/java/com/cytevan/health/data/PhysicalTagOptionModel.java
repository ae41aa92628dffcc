/*
 * Gson model of one option of the daily question: its own id, a questionId and the option text,
 * filled by deserialization and read through getters.
 */
package com.cytevan.health.data;

import com.google.gson.annotations.SerializedName;

/**
 * 每日一问的选项
 */
public class PhysicalTagOptionModel {

    @SerializedName("optionId")
    private int optionId;
    @SerializedName("questionId")
    private int questionId;
    @SerializedName("content")
    private String content;

    public int getOptionId() {
        return optionId;
    }

    public int getQuestionId() {
        return questionId;
    }

    public String getContent() {
        return content;
    }
}
