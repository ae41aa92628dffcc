package com.cytevan.health.library.bonus.data;

import com.cytevan.health.library.bonus.CashBonusTaskEnum;
import com.google.gson.annotations.SerializedName;

/**
 * One cash bonus task of today: the task's code and whether the user has done it.
 */
public class CashBonusTaskModel {

    @SerializedName("code")
    private String code;

    @SerializedName("finished")
    private boolean finished;

    /**
     * Null for a code this version of the app does not know.
     */
    public CashBonusTaskEnum getTask() {
        return CashBonusTaskEnum.getTaskObjectByCode(code);
    }

    public boolean isFinished() {
        return finished;
    }
}
