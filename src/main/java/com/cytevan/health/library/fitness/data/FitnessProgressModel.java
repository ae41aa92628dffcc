/*
 * Wraps a progress result from JSON, turning the integer isFinish and isAdvance flags into
 * booleans while pointNum and beatNumberPercent pass through unchanged.
 */
package com.cytevan.health.library.fitness.data;

import com.google.gson.annotations.SerializedName;

public class FitnessProgressModel {
    /**是否完成 */
    @SerializedName("isFinish")
    private int finish;

    @SerializedName("isAdvance")
    private int advance;

    @SerializedName("pointNum")
    private int pointNum;

    @SerializedName("beatNumberPercent")
    private int beatNumberPercent;

    public boolean isFinished() {
        // Only 1 counts as finished; isAdvance below follows the same rule.
        return 1 == finish;
    }

    public int getPointNum() {
        return pointNum;
    }

    public boolean isAdvance() {
        return 1 == advance;
    }

    public int getBeatNumberPercent() {
        return beatNumberPercent;
    }
}
