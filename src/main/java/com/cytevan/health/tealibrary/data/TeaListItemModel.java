/*
 * Describes one collected tea as Gson reads it from JSON, with categoryName mapped to typeName and
 * the picture path kept private. Callers get an image address from getImageUrl, which hands
 * picAddr to StringUtils.toImageUrl. The id-only constructor leaves every other field null and
 * tags unset.
 */
package com.cytevan.health.tealibrary.data;

import com.cytevan.health.base.util.StringUtils;
import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * 收藏的茶
 */
public class TeaListItemModel {

    /**
     * 茶编号
     */
    @SerializedName("id")
    public int id;

    /**
     * 茶名称
     */
    @SerializedName("name")
    public String name;

    /**
     * 说明
     */
    @SerializedName("slogan")
    public String slogan;

    /**
     * 类别名称
     */
    @SerializedName("categoryName")
    public String typeName;

    /**
     * 图片地址
     */
    @SerializedName("picAddr")
    private String picAddr;

    /**
     * 标签
     */
    @SerializedName("tags")
    public List<TeaTagModel> tags;

    public TeaListItemModel(int id) {
        this.id = id;
    }

    public String getImageUrl() {
        return StringUtils.toImageUrl(picAddr);
    }
}
