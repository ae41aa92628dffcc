/*
 * Wraps a long points value read from the key pointNum and exposes it only as text through
 * StringUtils.formatCount.
 */
package com.cytevan.health.userlibrary.data;

import com.cytevan.health.base.util.StringUtils;
import com.google.gson.annotations.SerializedName;

/**
 * Description: 积分数目。
 */

public class PointCount {

    /**
     * 积分数值。
     */
    @SerializedName("pointNum")
    private long pointNum;

    public String getPointNumText() {
        return StringUtils.formatCount(pointNum);
    }
}
