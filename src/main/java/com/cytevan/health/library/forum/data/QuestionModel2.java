/*
 * Response data from publishing a question; Gson fills in the new question's id, which callers
 * read through the getter.
 */
package com.cytevan.health.library.forum.data;

import com.google.gson.annotations.SerializedName;

/**
 * 发布问题的返回数据
 */

public class QuestionModel2 {
    @SerializedName("questionId")
    private int questionId;

    public int getQuestionId() {
        return questionId;
    }
}
