/*
 * One self-test question with its options, mapped from JSON by Gson and passed between screens as
 * a Parcelable that nests those options. Questions are equal when their ids match.
 */
package com.cytevan.health.illness.data;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class IllnessQuestionModel implements Parcelable {
    @SerializedName("id")
    private int questionId;

    /**
     * Position given by the server; this class does not sort by it.
     */
    @SerializedName("sort")
    private int sort;

    @SerializedName("title")
    private String title;

    @SerializedName("type")
    private int type;

    @SerializedName("illnessId")
    private int illnessId;

    /**
     * Read from the dimIllnessOptions key; null when the key is absent.
     */
    @SerializedName("dimIllnessOptions")
    private List<IllnessOptionModel> illnessOptions;

    /**
     * True only for type 2; every other value, including the default 0, gives false.
     */
    public boolean isTongue() {
        return 2 == type;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * The options go last as a typed list through each option's own writeToParcel, so option
     * fields that method skips are lost in transit.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(this.questionId);
        dest.writeInt(this.sort);
        dest.writeString(this.title);
        dest.writeInt(this.type);
        dest.writeInt(this.illnessId);
        dest.writeTypedList(this.illnessOptions);
    }

    public IllnessQuestionModel() {
    }

    public IllnessQuestionModel(int questionId) {
        this.questionId = questionId;
    }

    protected IllnessQuestionModel(Parcel in) {
        this.questionId = in.readInt();
        this.sort = in.readInt();
        this.title = in.readString();
        this.type = in.readInt();
        this.illnessId = in.readInt();
        // Rebuilds options with IllnessOptionModel.CREATOR; a null list written by writeTypedList
        // comes back as null, not as an empty list.
        this.illnessOptions = in.createTypedArrayList(IllnessOptionModel.CREATOR);
    }

    public static final Creator<IllnessQuestionModel> CREATOR = new Creator<IllnessQuestionModel>() {
        @Override
        public IllnessQuestionModel createFromParcel(Parcel source) {
            return new IllnessQuestionModel(source);
        }

        @Override
        public IllnessQuestionModel[] newArray(int size) {
            return new IllnessQuestionModel[size];
        }
    };

    public int getQuestionId() {
        return questionId;
    }

    public void setQuestionId(int questionId) {
        this.questionId = questionId;
    }

    public int getSort() {
        return sort;
    }

    public void setSort(int sort) {
        this.sort = sort;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public int getIllnessId() {
        return illnessId;
    }

    public void setIllnessId(int illnessId) {
        this.illnessId = illnessId;
    }

    public List<IllnessOptionModel> getIllnessOptions() {
        return illnessOptions;
    }

    public void setIllnessOptions(List<IllnessOptionModel> illnessOptions) {
        this.illnessOptions = illnessOptions;
    }

    /**
     * Equality and hash use questionId only; for example new IllnessQuestionModel(7) equals a
     * parsed question with id 7, whatever its title or options.
     */
    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;

        IllnessQuestionModel model = (IllnessQuestionModel) o;

        return questionId == model.questionId;
    }

    @Override
    public int hashCode() {
        return questionId;
    }

    /**
     * Options print with Object's default toString, since IllnessOptionModel defines none.
     */
    @Override
    public String toString() {
        return "IllnessQuestionModel{" +
                "questionId=" + questionId +
                ", sort=" + sort +
                ", title='" + title + '\'' +
                ", type=" + type +
                ", illnessId=" + illnessId +
                ", illnessOptions=" + illnessOptions +
                '}';
    }
}
