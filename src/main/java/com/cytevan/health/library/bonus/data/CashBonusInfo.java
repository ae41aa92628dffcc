package com.cytevan.health.library.bonus.data;

import com.cytevan.health.library.bonus.CashBonusDialogEnum;
import com.google.gson.annotations.SerializedName;

/**
 * A cash bonus the user has got: the amount and which bonus dialog tells it.
 */
public class CashBonusInfo {

    @SerializedName("money")
    private String money;

    /**
     * Sent by its constant name, e.g. "BASIC_BONUS".
     */
    @SerializedName("dialogType")
    private CashBonusDialogEnum dialogType;

    public String getMoney() {
        return money;
    }

    public CashBonusDialogEnum getDialogType() {
        return dialogType;
    }
}
