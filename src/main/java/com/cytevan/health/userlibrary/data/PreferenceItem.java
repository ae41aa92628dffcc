/*
 * One taste or smell preference read by Gson, with an id, a name and an int attention flag;
 * equality and hashing use only the id.
 */
package com.cytevan.health.userlibrary.data;

import com.google.gson.annotations.SerializedName;

/**
 * Description: 口味/气味偏好。
 */

public class PreferenceItem {

    @SerializedName("preferenceId")
    private int id;

    @SerializedName("preferenceName")
    private String name;

    @SerializedName("isAttention")
    private int attention;

    /**
     * Builds an item from an id alone, which is enough for equals and hashCode, so it can act as a
     * lookup key against items read from JSON.
     */
    public PreferenceItem(int id) {
        this.id = id;
    }

    /**
     * Only the value 1 counts as attended; setAttention always writes 1 or 0.
     */
    public boolean isAttention() {
        return 1 == attention;
    }

    public void setAttention(boolean attention) {
        if (attention) {
            this.attention = 1;
        } else {
            this.attention = 0;
        }
    }

    public int getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public boolean isNoPreference() {
        return "随便喝喝".equals(name);
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (obj == null || getClass() != obj.getClass()) {
            return false;
        }

        PreferenceItem that = (PreferenceItem) obj;
        if (id != that.id) {
            return false;
        }

        return true;
    }

    @Override
    public int hashCode() {
        return id;
    }
}
