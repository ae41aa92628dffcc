package com.cytevan.health.illness.data;

import com.google.gson.annotations.SerializedName;

/**
 * 科室分类。equals and hashCode use categoryId only, so a model built from an id finds its
 * category in a list.
 */
public class IllnessCategoryModel {

    @SerializedName("categoryId")
    private int categoryId;

    @SerializedName("name")
    private String name;

    /**
     * UI state of the category list, not server data.
     */
    private boolean selected;

    public IllnessCategoryModel(int categoryId) {
        this.categoryId = categoryId;
    }

    public int getCategoryId() {
        return categoryId;
    }

    public String getName() {
        return name;
    }

    public boolean isSelected() {
        return selected;
    }

    public void setSelected(boolean selected) {
        this.selected = selected;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;

        IllnessCategoryModel that = (IllnessCategoryModel) o;

        return categoryId == that.categoryId;
    }

    @Override
    public int hashCode() {
        return categoryId;
    }
}
