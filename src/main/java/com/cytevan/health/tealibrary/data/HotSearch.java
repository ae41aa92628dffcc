/*
 * Gson fills the three private fields from the JSON keys named in the annotations, and with only
 * getters and no setters, callers can read a hot-search entry but never change it.
 */
package com.cytevan.health.tealibrary.data;

import com.google.gson.annotations.SerializedName;

/**
 * 热门搜索
 */
public class HotSearch {

    /**
     * 茶编号
     */
    @SerializedName("id")
    private int id;

    /**
     * 名称
     */
    @SerializedName("name")
    private String name;

    /**
     * 说明
     */
    @SerializedName("slogan")
    private String slogan;

    public int getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public String getSlogan() {
        return slogan;
    }
}
