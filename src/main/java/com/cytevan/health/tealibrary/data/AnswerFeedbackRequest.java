/*
 * Holds a user's feedback on one answer, namely the answer's id and a score. Gson serializes it
 * under the keys answer_id and score, and as a BaseQuery subclass it is sent as a request.
 */
package com.cytevan.health.tealibrary.data;

import com.cytevan.health.base.data.BaseQuery;
import com.google.gson.annotations.SerializedName;

/**
 * 反馈请求
 */

public class AnswerFeedbackRequest extends BaseQuery {

    /**
     * 回答编号
     */
    @SerializedName("answer_id")
    private String answerId;

    /**
     * 分数
     */
    @SerializedName("score")
    private int score;

    public void setAnswerId(String answerId) {
        this.answerId = answerId;
    }

    /**
     * No range check is made here, so whatever int the caller passes is serialized unchanged.
     */
    public void setScore(int score) {
        this.score = score;
    }
}
