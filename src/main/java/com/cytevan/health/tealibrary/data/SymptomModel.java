/*
 * Symptom record decoded as an ApiResponse subclass: id, name, image path, slogan, tags and
 * category name. Some getters change values on the way out: the image path passes through
 * StringUtils.toImageUrl and the category name loses its double quotes. The setters store raw
 * values, so a model can also be built by hand.
 */
package com.cytevan.health.tealibrary.data;

import com.cytevan.health.base.data.ApiResponse;
import com.cytevan.health.base.util.StringUtils;
import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * 症状实体类
 */

public class SymptomModel extends ApiResponse {

    /**
     * 主键
     */
    @SerializedName(value = "id")
    private int id;

    /**
     * 症状名称
     */
    @SerializedName(value = "name")
    private String name;

    /**
     * 图片地址
     */
    @SerializedName(value = "picAddr")
    private String picAddr;

    /**
     * Slogan
     */
    @SerializedName(value = "slogan")
    private String slogan;

    /**
     * 症状标签列表
     */
    @SerializedName(value = "tags")
    private List<SymptomTag> tags;

    /**
     * 症状类型
     */
    @SerializedName("categoryName")
    private String categoryName;

    /**
     * 描述
     */
    private String remark;

    /**
     * Removes every double-quote character on each read, so the stored value "\"Cold\"" comes back
     * as "Cold"; the field itself stays unchanged.
     */
    public String getCategoryName() {
        return categoryName.replace("\"", "");
    }

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    /**
     * Converts the stored path with StringUtils.toImageUrl on every read, while setPicAddr stores
     * the raw path, so reading back does not return what was set.
     */
    public String getPicAddress() {
        return StringUtils.toImageUrl(picAddr);
    }

    public void setPicAddr(String picAddr) {
        this.picAddr = picAddr;
    }

    public String getSlogan() {
        return slogan;
    }

    public void setSlogan(String slogan) {
        this.slogan = slogan;
    }

    public List<SymptomTag> getTags() {
        return tags;
    }

    public void setTags(List<SymptomTag> tags) {
        this.tags = tags;
    }

    public void setCategoryName(String categoryName) {
        this.categoryName = categoryName;
    }

    /**
     * Only a setter exists for remark. The field has no SerializedName, so Gson matches it by its
     * field name.
     */
    public void setRemark(String remark) {
        this.remark = remark;
    }

    /**
     * Static nested class, so a tag needs no outer SymptomModel; each tag carries only a name.
     */
    public static class SymptomTag {

        @SerializedName(value = "name")
        private String name;

        public String getName() {
            return name;
        }
    }
}
