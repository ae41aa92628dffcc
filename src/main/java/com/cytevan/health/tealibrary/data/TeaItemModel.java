/*
 * Tea or symptom option with a name and id from JSON, plus a selected flag the caller toggles.
 * equals and hashCode use id and name but ignore selected.
 */
package com.cytevan.health.tealibrary.data;

import com.google.gson.annotations.SerializedName;

/**
 * 茶选项
 */

public class TeaItemModel {

    /**
     * 茶/症状名称
     */
    @SerializedName("name")
    private String name;

    /**
     * 茶/症状编号
     */
    @SerializedName("id")
    private int id;

    /**
     * Defaults to false. It has no SerializedName, so Gson fills it only from a selected key, and
     * it takes no part in equals or hashCode.
     */
    private boolean selected;

    public String getName() {
        return name;
    }

    public int getId() {
        return id;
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

        TeaItemModel teaItemModel = (TeaItemModel) o;

        // Checks the id first, then the names, with a null name equal only to another null name:
        // id 3 with a null name equals id 3 with a null name.
        if (id != teaItemModel.id)
            return false;

        if (name != null)
            return name.equals(teaItemModel.name);
        else
            return teaItemModel.name == null;

    }

    @Override
    public int hashCode() {
        // A null name contributes 0, so a null name with id 7 gives 31*0+7 = 7.
        int result = name != null ? name.hashCode() : 0;
        result = 31 * result + id;
        return result;
    }
}
