/*
 * Gson reads five int status codes for questionnaire sections. The methods treat 0 as not done, 1
 * as a normal physique and 2 as abnormal.
 */
package com.cytevan.health.userlibrary.data;

import com.cytevan.health.base.data.ApiResponse;
import com.google.gson.annotations.SerializedName;

/**
 * Description: 问卷状态。
 */

public class QuestionnaireStatus extends ApiResponse {

    @SerializedName("personality")
    private int personality;

    @SerializedName("basic")
    private int basic;

    @SerializedName("disease")
    private int disease;

    @SerializedName("physique")
    private int physique;

    @SerializedName("preference")
    private int preference;

    /**
     * Any non-zero value counts here, so a section coded 2 still counts as complete.
     */
    public boolean isComplete() {
        return 0 != personality
                && 0 != basic
                && 0 != disease
                && 0 != physique
                && 0 != preference;
    }

    /**
     * 体质是否正常。
     */
    public boolean isPhysiqueNormal() {
        return 1 == physique;
    }

    /**
     * 健康是否异常。
     */
    public boolean hasAbnormalHealth() {
        // True when either physique or disease is 2; personality, basic and preference are not
        // checked.
        return 2 == physique || 2 == disease;
    }

    /**
     * 体质是否异常。
     */
    public boolean isPhysiqueAbnormal() {
        return 2 == physique;
    }
}
