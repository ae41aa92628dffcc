/*
 * One answer option of a self-test question, filled by Gson and carried inside
 * IllnessQuestionModel through parcels. Besides the server fields it holds a selection flag and a
 * sequence label set by callers. Options are equal when their ids match.
 */
package com.cytevan.health.illness.data;

import android.os.Parcel;
import android.os.Parcelable;

import com.cytevan.health.base.util.StringUtils;
import com.google.gson.annotations.SerializedName;

public class IllnessOptionModel implements Parcelable {

    @SerializedName("id")
    private int id;

    @SerializedName("sort")
    private int sort;

    @SerializedName("name")
    private String name;

    @SerializedName("illnessQuestionId")
    private int illnessQuestionId;

    @SerializedName("nextQuestionId")
    private int nextQuestionId;

    @SerializedName("picAddress")
    private String imageUrl;

    private boolean isSelected;

    /**
     * Not annotated and not written to the parcel, so it is null on any copy rebuilt from a parcel
     * and must be set again.
     */
    private String sequence;

    public String getSequence() {
        return sequence;
    }

    public void setSequence(String sequence) {
        this.sequence = sequence;
    }

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public int getSort() {
        return sort;
    }

    public void setSort(int sort) {
        this.sort = sort;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public int getIllnessQuestionId() {
        return illnessQuestionId;
    }

    public void setIllnessQuestionId(int illnessQuestionId) {
        this.illnessQuestionId = illnessQuestionId;
    }

    public int getNextQuestionId() {
        return nextQuestionId;
    }

    public void setNextQuestionId(int nextQuestionId) {
        this.nextQuestionId = nextQuestionId;
    }

    /**
     * The field keeps the raw server address and StringUtils formats it on every read;
     * writeToParcel sends the raw value, so a rebuilt copy formats it the same way.
     */
    public String getImageUrl() {
        return StringUtils.formatUrl(imageUrl);
    }

    public void setImageUrl(String imageUrl) {
        this.imageUrl = imageUrl;
    }

    public boolean isSelected() {
        return isSelected;
    }

    public void setSelected(boolean selected) {
        isSelected = selected;
    }

    /**
     * An option built from an id alone equals any full option with that id, so it can serve as a
     * key when searching lists and sets.
     */
    public IllnessOptionModel(int id) {
        this.id = id;
    }

    /**
     * Identity is the id only, so changes to isSelected, sort or name do not affect equality or
     * hashing.
     */
    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;

        IllnessOptionModel that = (IllnessOptionModel) o;

        return id == that.id;
    }

    @Override
    public int hashCode() {
        return id;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(this.id);
        dest.writeInt(this.sort);
        dest.writeString(this.name);
        dest.writeInt(this.illnessQuestionId);
        dest.writeInt(this.nextQuestionId);
        dest.writeString(this.imageUrl);
        // The boolean goes as one byte, 1 for selected and 0 otherwise; the Parcel constructor
        // treats any non-zero byte as true.
        dest.writeByte(this.isSelected ? (byte) 1 : (byte) 0);
    }

    public IllnessOptionModel() {
    }

    protected IllnessOptionModel(Parcel in) {
        this.id = in.readInt();
        this.sort = in.readInt();
        this.name = in.readString();
        this.illnessQuestionId = in.readInt();
        this.nextQuestionId = in.readInt();
        this.imageUrl = in.readString();
        this.isSelected = in.readByte() != 0;
    }

    public static final Creator<IllnessOptionModel> CREATOR = new Creator<IllnessOptionModel>() {
        @Override
        public IllnessOptionModel createFromParcel(Parcel source) {
            return new IllnessOptionModel(source);
        }

        @Override
        public IllnessOptionModel[] newArray(int size) {
            return new IllnessOptionModel[size];
        }
    };
}
