/*
 * Category record from the server plus a selected flag for the UI. equals and hashCode use id
 * alone, so lists and sets treat two categories with the same id as one whatever their name or
 * selection. selected has no SerializedName and starts false, so JSON sets it only if it carries a
 * selected key.
 */
package com.cytevan.health.tealibrary.data;

import com.cytevan.health.base.util.StringUtils;
import com.google.gson.annotations.SerializedName;

/**
 * 茶分类实体类
 */

public class TeaCategoryModel {

    /**
     * Builds a category known only by its id, which is enough for equals and hashCode, for example
     * to find the matching category in a list.
     */
    public TeaCategoryModel(int id) {
        this.selected = false;
        this.id = id;
    }

    public TeaCategoryModel() {
        this.selected = false;
    }

    /**
     * Changes UI state only; equals and hashCode ignore selected, so toggling it does not affect
     * lookups or set membership.
     */
    public void setSelected(boolean selected) {
        this.selected = selected;
    }

    /**
     * 分类编号
     */
    @SerializedName("id")
    private int id;

    /**
     * 分类名称
     */
    @SerializedName("name")
    private String name;

    /**
     * 分类图片
     */
    @SerializedName("picAddr")
    private String picAddr;

    /**
     * 排序
     */
    @SerializedName("sort")
    private int sortOrder;

    /**
     * 创建时间
     */
    @SerializedName("gmtCreate")
    private String createTime;

    /**
     * 修改时间
     */
    @SerializedName("gmtModified")
    private String modifiedTime;

    /**
     * 是否选择，UI使用
     */
    private boolean selected = false;

    public int getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public String getPicAddress() {
        return StringUtils.toImageUrl(picAddr);
    }

    public boolean isSelected() {
        return selected;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;

        TeaCategoryModel that = (TeaCategoryModel) o;

        // Compares ids only: two categories with id 5 and different names are equal.
        return id == that.id;

    }

    @Override
    public int hashCode() {
        // Returns the id itself, so equal ids always give equal hashes, matching equals.
        return id;
    }

    @Override
    public String toString() {
        // Leaves out picAddr and selected.
        return "TeaCategoryModel{" +
                "categoryId=" + id +
                ", name='" + name + '\'' +
                ", sort=" + sortOrder +
                ", createTime='" + createTime + '\'' +
                ", modifiedTime='" + modifiedTime + '\'' +
                '}';
    }
}
