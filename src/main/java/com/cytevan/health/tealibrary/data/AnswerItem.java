/*
 * Holds one answer reply that Gson fills from the JSON keys answer_id and answer, read back
 * through two getters.
 */
package com.cytevan.health.tealibrary.data;

import com.google.gson.annotations.SerializedName;

public class AnswerItem {
    @SerializedName("answer_id")
    private String answerId;
    @SerializedName("answer")
    private QuestionAnswerModel answer;

    public String getAnswerId() {
        return answerId;
    }

    public QuestionAnswerModel getAnswer() {
        return answer;
    }
}
