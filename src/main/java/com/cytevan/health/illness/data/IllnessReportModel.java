/*
 * Symptom result in a self-test report, filled by Gson from either report or history JSON and sent
 * between screens as a Parcelable. It also carries a local flag, isMaxValue, that only callers
 * set.
 */
package com.cytevan.health.illness.data;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

/**
 * 症状
 */
public class IllnessReportModel implements Parcelable {

    /**
     * Each field accepts a plain key or the illnessSymptom-prefixed key also used by
     * IllnessHistoryModel, so one class reads both shapes.
     */
    @SerializedName(value = "id", alternate = "illnessSymptomId")
    private int reportId;

    /**
     * Read as a float, while IllnessHistoryModel keeps the same score as a string.
     */
    @SerializedName("score")
    private float score;

    @SerializedName(value = "name", alternate = "illnessSymptomName")
    private String name;

    @SerializedName(value = "inducement", alternate = "illnessSymptomInducement")
    private String inducement;

    /**
     * Changed only through setMaxValue; it is left out of the parcel and toString, so a copy
     * rebuilt from a parcel starts as false.
     */
    private boolean isMaxValue = false;

    public IllnessReportModel() {
    }

    public int getReportId() {
        return reportId;
    }

    public void setReportId(int reportId) {
        this.reportId = reportId;
    }

    public float getScore() {
        return score;
    }

    public void setScore(float score) {
        this.score = score;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getInducement() {
        return inducement;
    }

    public void setInducement(String inducement) {
        this.inducement = inducement;
    }

    public boolean isMaxValue() {
        return isMaxValue;
    }

    public void setMaxValue(boolean maxValue) {
        isMaxValue = maxValue;
    }

    @Override
    public String toString() {
        return "IllnessReportModel{" +
                "reportId=" + reportId +
                ", score=" + score +
                ", name='" + name + '\'' +
                ", inducement='" + inducement + '\'' +
                '}';
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Writes reportId, score, name and inducement; the Parcel constructor reads them back in that
     * same order.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(this.reportId);
        dest.writeFloat(this.score);
        dest.writeString(this.name);
        dest.writeString(this.inducement);
    }

    protected IllnessReportModel(Parcel in) {
        this.reportId = in.readInt();
        this.score = in.readFloat();
        this.name = in.readString();
        this.inducement = in.readString();
    }

    public static final Creator<IllnessReportModel> CREATOR = new Creator<IllnessReportModel>() {
        @Override
        public IllnessReportModel createFromParcel(Parcel source) {
            return new IllnessReportModel(source);
        }

        @Override
        public IllnessReportModel[] newArray(int size) {
            return new IllnessReportModel[size];
        }
    };
}
