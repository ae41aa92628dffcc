/*
 * Wraps a count read from the JSON key count and exposes it only as text formatted by
 * StringUtils.formatCount.
 */
package com.cytevan.health.userlibrary.data;

import com.cytevan.health.base.util.StringUtils;
import com.google.gson.annotations.SerializedName;

/**
 * Description: 数目显示。
 */

public class CountDisplay {

    @SerializedName("count")
    private int count;

    public String getCountText() {
        return StringUtils.formatCount(count);
    }
}
