/*
 * One global search result as Gson maps it from JSON: a group id, a content-type name, the content
 * id and the text to show. All four fields are private and are read only through getters.
 */
package com.cytevan.health.tealibrary.data.repository;

import com.google.gson.annotations.SerializedName;

/**
 * 全站搜索结果项
 */
public class HomeSearchItem {

    /**
     * 分组编号
     */
    @SerializedName("groupId")
    private String groupId;

    /**
     * 内容类型名称，见 ContentTypeEnum
     */
    @SerializedName("type")
    private String type;

    /**
     * 内容编号
     */
    @SerializedName("id")
    private int id;

    /**
     * 显示文字
     */
    @SerializedName("text")
    private String text;

    public String getGroupId() {
        return groupId;
    }

    public String getType() {
        return type;
    }

    public int getId() {
        return id;
    }

    public String getText() {
        return text;
    }
}
