/*
 * Read-only record of a tea recommended for a symptom: id, name, type, image path, slogan and
 * category name. The image path passes through StringUtils.toImageUrl when read, and every other
 * getter returns the raw field.
 */
package com.cytevan.health.tealibrary.data;

import com.cytevan.health.base.util.StringUtils;
import com.google.gson.annotations.SerializedName;

/**
 * 症状推荐茶类
 */

public class SymptomTeaModel {

    /**
     * id
     */
    @SerializedName("id")
    private int id;

    /**
     * 名称
     */
    @SerializedName("name")
    private String name;

    /**
     * 类型
     */
    @SerializedName("type")
    private int type;

    /**
     * 图片地址
     */
    @SerializedName("picAddr")
    private String picAddr;

    /**
     * slogan
     */
    @SerializedName("slogan")
    private String slogan;

    /**
     * 症状名称
     */
    @SerializedName("categoryName")
    private String categoryName;

    public int getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    /**
     * Raw int from the type key; unlike ContentTypeModel, no mapping to a display name is applied.
     */
    public int getType() {
        return type;
    }

    /**
     * Converts picAddr with StringUtils.toImageUrl on every call; the stored field keeps the
     * server value.
     */
    public String getPicAddress() {
        return StringUtils.toImageUrl(picAddr);
    }

    public String getSlogan() {
        return slogan;
    }

    public String getCategoryName() {
        return categoryName;
    }

    @Override
    public String toString() {
        // Labels id as teaId and type as teaType, and quotes type although it is an int. It prints
        // the raw picAddr, not the converted URL that getPicAddress returns.
        return "SymptomTeaModel{" +
                "teaId=" + id +
                ", name='" + name + '\'' +
                ", teaType='" + type + '\'' +
                ", picAddress='" + picAddr + '\'' +
                ", slogan='" + slogan + '\'' +
                ", categoryName='" + categoryName + '\'' +
                '}';
    }
}
