/*
 * Holds one bonus entry decoded by Gson, mapping JSON keys such as id, luckTime and picAddress
 * onto differently named fields through SerializedName.
 */
package com.cytevan.health.data.source;

import com.cytevan.health.base.data.PictureUrls;
import com.google.gson.Gson;
import com.google.gson.annotations.SerializedName;

/**
 * BonusInfo
 */

public class BonusModel {

    @SerializedName("id")
    private int bonusId;

    @SerializedName("prizeId")
    private int prizeId;

    /**
     * luckTime is kept as raw text, and no date parsing happens in this class.
     */
    @SerializedName("luckTime")
    private String prizeTime;

    @SerializedName("prizeName")
    private String prizeName;

    @SerializedName("picAddress")
    private String picAddressString;

    @SerializedName("remarks")
    private String remarks;

    public int getBonusId() {
        return bonusId;
    }

    public void setBonusId(int bonusId) {
        this.bonusId = bonusId;
    }

    public int getPrizeId() {
        return prizeId;
    }

    public void setPrizeId(int prizeId) {
        this.prizeId = prizeId;
    }

    public String getPrizeTime() {
        return prizeTime;
    }

    public void setPrizeTime(String prizeTime) {
        this.prizeTime = prizeTime;
    }

    public String getPrizeName() {
        return prizeName;
    }

    public void setPrizeName(String prizeName) {
        this.prizeName = prizeName;
    }

    /**
     * Parses the stored picture JSON into PictureUrls with a fresh Gson on every call, so no
     * parsed copy is cached. A null string yields null, and malformed JSON makes Gson throw.
     */
    public PictureUrls getPicAddressModel() {
        Gson gson = new Gson();
        return gson.fromJson(picAddressString, PictureUrls.class);
    }

    public void setPicAddressModel(String picAddressString) {
        this.picAddressString = picAddressString;
    }

    public String getRemarks() {
        return remarks;
    }

    public void setRemarks(String remarks) {
        this.remarks = remarks;
    }
}
