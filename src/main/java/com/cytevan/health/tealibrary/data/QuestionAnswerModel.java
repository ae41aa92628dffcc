/*
 * Reply to a question: the answer type, the corrected and the matched question texts, the answer
 * text under the say key and a list of candidate questions. getAnswerType supplies a default when
 * the server sends no type, and every other getter returns its field as Gson set it.
 */
package com.cytevan.health.tealibrary.data;

import com.cytevan.health.base.util.StringUtils;
import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * 问答实体类
 */

public class QuestionAnswerModel {

    /**
     * 答案类型
     */
    @SerializedName("answer_type")
    private String answerType;

    /**
     * 纠正之后的问题
     */
    @SerializedName("corrected_question")
    private String correctedQuestion;

    /**
     * 匹配上的问题
     */
    @SerializedName("matched_question")
    private String matchedQuestion;

    /**
     * 答案
     */
    @SerializedName("say")
    private String say;

    /**
     * 候选
     */
    @SerializedName("candidates")
    private List<CandidateQuestion> candidates;

    /**
     * Returns "clarify" instead of the stored value whenever StringUtils.isEmpty accepts
     * answerType; otherwise the server string passes through unchanged.
     */
    public String getAnswerType() {
        // 默认设置为有待确认的问题
        if (StringUtils.isEmpty(answerType))
            return "clarify";

        return answerType;
    }

    public String getCorrectedQuestion() {
        return correctedQuestion;
    }

    public String getMatchedQuestion() {
        return matchedQuestion;
    }

    public String getSay() {
        return say;
    }

    /**
     * Returns Gson's list directly, or null when the candidates key is absent.
     */
    public List<CandidateQuestion> getCandidates() {
        return candidates;
    }
}
