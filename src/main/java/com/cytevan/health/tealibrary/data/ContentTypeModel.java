/*
 * Describes one content category as read by Gson: its id, its name and a numeric type that
 * getTypeName turns into a ContentTypeEnum display name.
 */
package com.cytevan.health.tealibrary.data;

import com.cytevan.health.base.ContentTypeEnum;
import com.google.gson.annotations.SerializedName;

/**
 * 内容分类实体类
 */

public class ContentTypeModel {

    /**
     * 内容编号
     */
    @SerializedName("id")
    private int id;

    /**
     * 内容名称
     */
    @SerializedName("name")
    private String name;

    /**
     * 内容类型
     */
    @SerializedName("type")
    private int type;

    public int getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    /**
     * Maps type 1 to COMMON_TEA, 2 to HERB_TEA and 3 to TEA_FRUIT; every other value, including 0
     * when the key is absent, falls through to DIMSUM.
     */
    public String getTypeName() {
        if (1 == type)
            return ContentTypeEnum.COMMON_TEA.getTypeName();
        if (2 == type)
            return ContentTypeEnum.HERB_TEA.getTypeName();
        if (3 == type)
            return ContentTypeEnum.TEA_FRUIT.getTypeName();
        return ContentTypeEnum.DIMSUM.getTypeName();
    }
}
