/*
 * Request body that carries one question string, serialized by Gson under the key question.
 */
package com.cytevan.health.tealibrary.data;

import com.cytevan.health.base.data.BaseQuery;
import com.google.gson.annotations.SerializedName;

/**
 * 问题请求类
 */

public class QuestionRequest extends BaseQuery {

    /**
     * Starts with an empty question rather than null, so the key is still present when Gson
     * serializes the request.
     */
    public QuestionRequest() {
        this.question = "";
    }

    public QuestionRequest(String question) {
        this.question = question;
    }

    /**
     * 问题
     */
    @SerializedName("question")
    private String question;
}
