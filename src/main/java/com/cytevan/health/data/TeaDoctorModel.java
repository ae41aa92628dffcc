/*
 * Gson model of a question awaiting a tea doctor's answer. It holds the title, the asker's
 * nickname, an origin code, an answer total and the answerers, each reduced to an image string.
 * Every value is read from JSON through its SerializedName key and exposed only by getters.
 */
package com.cytevan.health.data;

import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * 茶医待解答问题
 */
public class TeaDoctorModel {

    @SerializedName("questionId")
    private int questionId;
    @SerializedName("questionTitle")
    private String questionTitle;
    @SerializedName("nickName")
    private String nickName;
    /**
     * 0 and 1 are questions put by the tea doctor itself.
     */
    @SerializedName("origin")
    private int origin;
    /**
     * Taken from the server as is; it is not derived from the size of answerPersonInfo.
     */
    @SerializedName("totalAnswerCount")
    private int totalAnswerCount;
    /**
     * Null when the JSON omits the key.
     */
    @SerializedName("answerPersonInfo")
    private List<AnswerPersonInfo> answerPersonInfo;

    public int getQuestionId() {
        return questionId;
    }

    public String getQuestionTitle() {
        return questionTitle;
    }

    public String getNickName() {
        return nickName;
    }

    public int getOrigin() {
        return origin;
    }

    public int getTotalAnswerCount() {
        return totalAnswerCount;
    }

    public List<AnswerPersonInfo> getAnswerPersonInfo() {
        return answerPersonInfo;
    }

    /**
     * 回答者
     */
    public static class AnswerPersonInfo {

        @SerializedName("image")
        private String image;

        /**
         * Returned as received, with no URL conversion, unlike TopicInfo.getPictureAddress.
         */
        public String getImage() {
            return image;
        }
    }
}
