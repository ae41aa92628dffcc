package com.cytevan.health.data;

import com.google.gson.annotations.SerializedName;

/**
 * 健康关键词（症状标签）
 */
public class SymptomTagModel {

    @SerializedName("tagId")
    private int tagId;
    @SerializedName("name")
    private String name;

    /**
     * Made from a shown name to look the tag up in a list: tags are equal when their names are.
     */
    public SymptomTagModel(String name) {
        this.name = name;
    }

    public int getTagId() {
        return tagId;
    }

    public String getName() {
        return name;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (!(o instanceof SymptomTagModel)) return false;
        SymptomTagModel that = (SymptomTagModel) o;
        return name != null ? name.equals(that.name) : that.name == null;
    }

    @Override
    public int hashCode() {
        return name != null ? name.hashCode() : 0;
    }
}
