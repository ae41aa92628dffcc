/*
 * Tea or symptom entry with public boxed fields, filled from JSON through the name, type and id
 * keys and from local storage through localId. picAddr and slogan have no SerializedName, so Gson
 * matches them by field name. equals and hashCode use the name alone. isCommonTea checks the type
 * without unboxing a null.
 */
package com.cytevan.health.tealibrary.data;

import com.google.gson.annotations.SerializedName;

/**
 * 茶实体类
 */

public class TeaEntity {

    /**
     * Builds an entity from a name alone, which is enough for equals and hashCode lookups.
     */
    public TeaEntity(String name) {
        this.name = name;
    }

    /**
     * Parameter order is localId, teaId, picAddr, name, type, slogan, which differs from the order
     * of the field declarations.
     */
    public TeaEntity(Long localId, Integer teaId, String picAddr, String name,
            Integer type, String slogan) {
        this.localId = localId;
        this.teaId = teaId;
        this.picAddr = picAddr;
        this.name = name;
        this.type = type;
        this.slogan = slogan;
    }

    public TeaEntity() {
    }

    /**
     * Left null until set. It has no SerializedName, so Gson fills it only from a localId key.
     */
    public Long localId;

    /**
     * 茶/症状名称
     */
    @SerializedName("name")
    public String name;

    /**
     * 茶类型
     */
    @SerializedName("type")
    public Integer type;

    /**
     * 茶编号
     */
    @SerializedName("id")
    public Integer teaId;

    /**
     * 图片地址
     */
    public String picAddr;

    /**
     * 说明
     */
    public String slogan;

    /**
     * Returns false for a null type instead of unboxing it, which would throw; only a type of
     * exactly 1 gives true.
     */
    public boolean isCommonTea() {
        if (type == null)
            return false;

        return 1 == type;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;

        TeaEntity teaEntity = (TeaEntity) o;

        // Compares names only, so two entries with the same name but different teaId or localId
        // are equal, for example in a contains check.
        return name.equals(teaEntity.name);

    }

    @Override
    public int hashCode() {
        // Hashes the name alone, matching equals.
        return name.hashCode();
    }

    public Long getLocalId() {
        return this.localId;
    }

    public void setLocalId(Long localId) {
        this.localId = localId;
    }

    public String getName() {
        return this.name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public Integer getType() {
        return this.type;
    }

    public void setType(Integer type) {
        this.type = type;
    }

    public Integer getTeaId() {
        return this.teaId;
    }

    public void setTeaId(Integer teaId) {
        this.teaId = teaId;
    }

    public String getPicAddr() {
        return this.picAddr;
    }

    public void setPicAddr(String picAddr) {
        this.picAddr = picAddr;
    }

    public String getSlogan() {
        return this.slogan;
    }

    public void setSlogan(String slogan) {
        this.slogan = slogan;
    }
}
