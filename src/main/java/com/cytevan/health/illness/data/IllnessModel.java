/*
 * Illness entry read from JSON by Gson and passed between screens as a Parcelable; its identity is
 * its name, not either id.
 */
package com.cytevan.health.illness.data;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

public class IllnessModel implements Parcelable {

    /**
     * Has no serialized-name annotation, so Gson maps it by the field name modelId; it may be
     * null.
     */
    public Long modelId;

    @SerializedName("illnessId")
    private Integer illnessId;

    /**
     * Accepts either illnessName or name as the JSON key, so two response shapes fill the same
     * field.
     */
    @SerializedName(value = "illnessName", alternate = "name")
    private String illnessName;

    private int colorType;

    public IllnessModel(Long modelId, String illnessName) {
        this.modelId = modelId;
        this.illnessName = illnessName;
    }

    public IllnessModel(String illnessName) {
        this.illnessName = illnessName;
    }

    public IllnessModel() {
    }

    public Integer getIllnessId() {
        return illnessId;
    }

    public void setIllnessId(Integer illnessId) {
        this.illnessId = illnessId;
    }

    public String getIllnessName() {
        return illnessName;
    }

    public void setIllnessName(String illnessName) {
        this.illnessName = illnessName;
    }

    /**
     * Compares names only: two entries with the same name but different illnessId or modelId are
     * equal, and two entries that both lack a name are equal too.
     */
    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;

        IllnessModel that = (IllnessModel) o;

        if (illnessName != null) {
            return illnessName.equals(that.illnessName);
        } else {
            return that.illnessName == null;
        }
    }

    @Override
    public int hashCode() {
        return illnessName != null ? illnessName.hashCode() : 0;
    }

    public int getColorType() {
        return colorType;
    }

    public void setColorType(int colorType) {
        this.colorType = colorType;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * The boxed ids go through writeValue so a null survives; the order modelId, illnessId, name,
     * colorType must match the Parcel constructor exactly.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeValue(this.modelId);
        dest.writeValue(this.illnessId);
        dest.writeString(this.illnessName);
        dest.writeInt(this.colorType);
    }

    public Long getModelId() {
        return modelId;
    }

    public void setModelId(Long modelId) {
        this.modelId = modelId;
    }

    /**
     * Reads fields back in write order; any field added to writeToParcel has to be read here at
     * the same position.
     */
    protected IllnessModel(Parcel in) {
        this.modelId = (Long) in.readValue(Long.class.getClassLoader());
        this.illnessId = (Integer) in.readValue(Integer.class.getClassLoader());
        this.illnessName = in.readString();
        this.colorType = in.readInt();
    }

    public static final Creator<IllnessModel> CREATOR = new Creator<IllnessModel>() {
        @Override
        public IllnessModel createFromParcel(Parcel source) {
            return new IllnessModel(source);
        }

        @Override
        public IllnessModel[] newArray(int size) {
            return new IllnessModel[size];
        }
    };
}
