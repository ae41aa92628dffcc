/*
 * Holds one suggested question text read from the question key; QuestionAnswerModel carries a list
 * of these as candidates.
 */
package com.cytevan.health.tealibrary.data;

import com.google.gson.annotations.SerializedName;

/**
 * 候选问题
 */

public class CandidateQuestion {

    /**
     * 问题
     */
    @SerializedName("question")
    private String question;

    public String getQuestion() {
        return question;
    }
}
