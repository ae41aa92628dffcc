/*
 * Gson-mapped answer to a physique-tag question. It holds the chosen option, a match percentage
 * and reason as received strings, a list of physiques, and a 0/1 flag for whether to show them.
 */
package com.cytevan.health.data;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class PhysicalTagAnswerModel {

    @SerializedName("isShowPhysique")
    private int isShowPhysique;
    /**
     * Kept as the string from the JSON, with no numeric parsing.
     */
    @SerializedName("samePercent")
    private String samePercent;
    @SerializedName("reason")
    private String reason;
    @SerializedName("physiques")
    private List<String> physiqueList;
    /**
     * The JSON key optionContent is read into selectedOption.
     */
    @SerializedName("optionContent")
    private String selectedOption;

    public String getSamePercent() {
        return samePercent;
    }

    public String getSelectedOption() {
        return selectedOption;
    }

    public void setSelectedOption(String selectedOption) {
        this.selectedOption = selectedOption;
    }

    public void setSamePercent(String samePercent) {
        this.samePercent = samePercent;
    }

    public String getReason() {
        return reason;
    }

    public void setReason(String reason) {
        this.reason = reason;
    }

    public int getIsShowPhysique() {
        return isShowPhysique;
    }

    /**
     * Only a stored 1 means show; 0 or any other value reads as false.
     */
    public boolean isShowPhysique() {
        return 1 == isShowPhysique;
    }

    public void setIsShowPhysique(int isShowPhysique) {
        this.isShowPhysique = isShowPhysique;
    }

    /**
     * Returns the stored list itself, so changes made by the caller change this model; it is null
     * when the JSON has no physiques key.
     */
    public List<String> getPhysiqueList() {
        return physiqueList;
    }

    public void setPhysiqueList(List<String> physiqueList) {
        this.physiqueList = physiqueList;
    }
}
