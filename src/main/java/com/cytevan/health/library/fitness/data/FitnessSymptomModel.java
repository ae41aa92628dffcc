/*
 * Holds one conditioning plan matched to the chosen symptom tags. Gson fills it from the server
 * JSON, and Android components pass it between them as a Parcelable. Because Parcel data carries
 * no field names, writeToParcel and the Parcel constructor must handle the nine fields in the same
 * order. CREATOR hands each incoming Parcel to that constructor. Only fitnessId has a setter;
 * every other field gets its value from JSON or from a Parcel.
 */
package com.cytevan.health.library.fitness.data;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * 调理症状结果：所选标签对应的调理方案
 */
public class FitnessSymptomModel implements Parcelable {

    /**调理方案id*/
    @SerializedName("fitnessId")
    private int fitnessId;

    /**症状类型*/
    @SerializedName("tag")
    private String tag;

    /**症状说明*/
    @SerializedName("description")
    private String description;

    /**所选的症状*/
    @SerializedName("symptoms")
    private List<String> symptoms;

    /**调理建议*/
    @SerializedName("advice")
    private String advice;

    /**注意事项*/
    @SerializedName("caution")
    private String caution;

    /**备注*/
    @SerializedName("remark")
    private String remark;

    /**当前计划状态 0 没有进行中的计划*/
    @SerializedName("status")
    private int status;

    /**按钮类型 0 开始调理 1 更换调理*/
    @SerializedName("buttonType")
    private int buttonType;

    public int getFitnessId() {
        return fitnessId;
    }

    public void setFitnessId(int fitnessId) {
        this.fitnessId = fitnessId;
    }

    public String getTag() {
        return tag;
    }

    public String getDescription() {
        return description;
    }

    public List<String> getSymptoms() {
        return symptoms;
    }

    public String getAdvice() {
        return advice;
    }

    public String getCaution() {
        return caution;
    }

    public String getRemark() {
        return remark;
    }

    public int getStatus() {
        return status;
    }

    public int getButtonType() {
        return buttonType;
    }

    @Override
    public int describeContents() {
        // No file descriptors are written, so no content flags are reported.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The write order here must match the read order in FitnessSymptomModel(Parcel). A new
        // field has to be added at the same position in both.
        dest.writeInt(this.fitnessId);
        dest.writeString(this.tag);
        dest.writeString(this.description);
        // A null symptoms list is written as null, and createStringArrayList reads it back as
        // null.
        dest.writeStringList(this.symptoms);
        dest.writeString(this.advice);
        dest.writeString(this.caution);
        dest.writeString(this.remark);
        dest.writeInt(this.status);
        dest.writeInt(this.buttonType);
    }

    /**
     * Gson can call this no-arg constructor to create the object before it fills the fields.
     */
    public FitnessSymptomModel() {
    }

    protected FitnessSymptomModel(Parcel in) {
        this.fitnessId = in.readInt();
        this.tag = in.readString();
        this.description = in.readString();
        // Rebuilds the symptoms as an ArrayList of the strings that were written.
        this.symptoms = in.createStringArrayList();
        this.advice = in.readString();
        this.caution = in.readString();
        this.remark = in.readString();
        this.status = in.readInt();
        this.buttonType = in.readInt();
    }

    /**
     * Android calls this to rebuild the model from a Parcel and to allocate arrays of it.
     */
    public static final Creator<FitnessSymptomModel> CREATOR = new Creator<FitnessSymptomModel>() {
        @Override
        public FitnessSymptomModel createFromParcel(Parcel source) {
            return new FitnessSymptomModel(source);
        }

        @Override
        public FitnessSymptomModel[] newArray(int size) {
            return new FitnessSymptomModel[size];
        }
    };
}
