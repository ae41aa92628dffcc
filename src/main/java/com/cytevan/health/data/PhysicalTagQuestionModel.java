/*
 * Gson model of a daily question with its options. getOptions returns the deserialized list
 * itself, which Gson leaves null when the JSON has no options key.
 */
package com.cytevan.health.data;

import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * 每日一问的问题
 */
public class PhysicalTagQuestionModel {

    @SerializedName("questionId")
    private int questionId;
    @SerializedName("content")
    private String content;
    @SerializedName("options")
    private List<PhysicalTagOptionModel> options;

    public int getQuestionId() {
        return questionId;
    }

    public String getContent() {
        return content;
    }

    public List<PhysicalTagOptionModel> getOptions() {
        return options;
    }
}
