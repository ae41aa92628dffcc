/*
 * Request body for creating a forum question: a title, content text and a list of picture strings,
 * each written under the JSON key named in its Gson annotation.
 */
package com.cytevan.health.library.forum.data;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class QuestionArg {
    @SerializedName("title")
    private String title;
    @SerializedName("content")
    private String content;
    @SerializedName("pictures")
    private List<String> pictures;

    public void setTitle(String title) {
        this.title = title;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public void setPictures(List<String> pictures) {
        this.pictures = pictures;
    }
}
