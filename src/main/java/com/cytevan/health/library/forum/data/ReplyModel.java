/*
 * Answer to a forum question, mapped by Gson. It has no accessors, so values move only through
 * Gson, which reads and writes each private field under the JSON key in its annotation.
 */
package com.cytevan.health.library.forum.data;

import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * 回答问题的返回数据. ReplyActivity hands it back to the forum page as JSON ("replyInfo").
 */
public class ReplyModel {

    @SerializedName("answerId")
    private int answerId;

    @SerializedName("questionId")
    private int questionId;

    @SerializedName("content")
    private String content;

    @SerializedName("pictures")
    private List<String> pictures;

    @SerializedName("userId")
    private int userId;

    @SerializedName("nickname")
    private String nickname;

    @SerializedName("headPic")
    private String headPic;

    @SerializedName("gmtCreate")
    private String gmtCreate;
}
