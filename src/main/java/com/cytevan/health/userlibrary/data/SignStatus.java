/*
 * Reads the isSign flag from JSON; only the value 1 counts as signed.
 */
package com.cytevan.health.userlibrary.data;

import com.google.gson.annotations.SerializedName;

/**
 * Description: 签到状态。
 */

public class SignStatus {

    @SerializedName("isSign")
    private int sign;

    public boolean isSigned() {
        return 1 == sign;
    }
}
