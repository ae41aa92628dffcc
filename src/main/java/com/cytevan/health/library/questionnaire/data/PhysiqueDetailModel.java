/*
 * Holds one physique report as read from JSON: ids, score, name, creation time, slogan, property,
 * a picture address, the descriptive blocks and the per-physique scores. It is handed between
 * components as a Parcelable, so writeToParcel and the Parcel constructor must keep the same field
 * order. Equality and hash use only physiqueId and examId, so two copies of a report for the same
 * exam compare equal even when other fields differ.
 */
package com.cytevan.health.library.questionnaire.data;

import android.os.Parcel;
import android.os.Parcelable;

import com.cytevan.health.base.util.StringUtils;
import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * 体质报告
 */
public class PhysiqueDetailModel implements Parcelable {

    /**
     * Gson fills this from either a physiqueId key or an id key.
     */
    @SerializedName(value = "physiqueId", alternate = {"id"})
    private int physiqueId;

    /**
     * Stays -1 when the JSON has no examId, since Gson runs the no-argument constructor and its
     * field initializers.
     */
    @SerializedName("examId")
    private int examId = -1;

    @SerializedName("score")
    private int score;

    @SerializedName("name")
    private String name;

    @SerializedName("gmtCreate")
    private String createTime;

    @SerializedName("physiqueDescribes")
    public List<PhysiqueDescribeModel> physiqueDescribes;

    @SerializedName("physiqueScores")
    public List<PhysiqueScoreModel> physiqueScores;

    @SerializedName("slogan")
    private String slogan;

    @SerializedName("property")
    private String property;

    @SerializedName("picAddress")
    private String picAddress;

    @SerializedName("paperId")
    private int paperId;

    /**
     * Has no JSON name annotation and no setter, so Gson matches it by its field name.
     */
    private boolean knewPhysique;

    public int getPaperId() {
        return paperId;
    }

    public int getPhysiqueId() {
        return physiqueId;
    }

    public int getExamId() {
        return examId;
    }

    public void setExamId(int examId) {
        this.examId = examId;
    }

    public int getScore() {
        return score;
    }

    public String getName() {
        return name;
    }

    public String getCreateTime() {
        return createTime;
    }

    public String getSlogan() {
        return slogan;
    }

    public String getProperty() {
        return property;
    }

    public String getPicAddress() {
        // Passes the stored address through StringUtils.formatUrl on each call; toString and the
        // parcel use the raw value.
        return StringUtils.formatUrl(picAddress);
    }

    public boolean isKnewPhysique() {
        return knewPhysique;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;

        PhysiqueDetailModel model = (PhysiqueDetailModel) o;

        if (physiqueId != model.physiqueId) return false;
        return examId == model.examId;

    }

    @Override
    public int hashCode() {
        int result = physiqueId;
        // Example: physiqueId 3 and examId -1 give 31 * 3 + (-1) = 92.
        result = 31 * result + examId;
        return result;
    }

    @Override
    public String toString() {
        return "PhysiqueDetailModel{" +
                "physiqueId=" + physiqueId +
                ", examId=" + examId +
                ", score=" + score +
                ", name='" + name + '\'' +
                ", createTime='" + createTime + '\'' +
                ", physiqueDescribes=" + physiqueDescribes +
                ", physiqueScores=" + physiqueScores +
                ", slogan='" + slogan + '\'' +
                ", property='" + property + '\'' +
                ", picAddress='" + picAddress + '\'' +
                ", paperId=" + paperId +
                ", isKnewPhysique=" + knewPhysique +
                '}';
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(this.physiqueId);
        dest.writeInt(this.examId);
        dest.writeInt(this.score);
        dest.writeString(this.name);
        dest.writeString(this.createTime);
        // A null list is written as a -1 length and comes back as null from createTypedArrayList,
        // so null lists and empty lists stay distinct.
        dest.writeTypedList(this.physiqueDescribes);
        dest.writeTypedList(this.physiqueScores);
        dest.writeString(this.slogan);
        dest.writeString(this.property);
        dest.writeString(this.picAddress);
        dest.writeInt(this.paperId);
        // The boolean goes out as one byte, 1 or 0, and is read back as true for any non-zero
        // byte.
        dest.writeByte(this.knewPhysique ? (byte) 1 : (byte) 0);
    }

    public PhysiqueDetailModel() {
    }

    protected PhysiqueDetailModel(Parcel in) {
        this.physiqueId = in.readInt();
        this.examId = in.readInt();
        this.score = in.readInt();
        this.name = in.readString();
        this.createTime = in.readString();
        // Descriptions are rebuilt by their own creator, so their expanded and sortOrder values
        // are back at their defaults.
        this.physiqueDescribes = in.createTypedArrayList(PhysiqueDescribeModel.CREATOR);
        this.physiqueScores = in.createTypedArrayList(PhysiqueScoreModel.CREATOR);
        this.slogan = in.readString();
        this.property = in.readString();
        this.picAddress = in.readString();
        this.paperId = in.readInt();
        this.knewPhysique = in.readByte() != 0;
    }

    public static final Creator<PhysiqueDetailModel> CREATOR = new Creator<PhysiqueDetailModel>() {
        @Override
        public PhysiqueDetailModel createFromParcel(Parcel source) {
            return new PhysiqueDetailModel(source);
        }

        @Override
        public PhysiqueDetailModel[] newArray(int size) {
            return new PhysiqueDetailModel[size];
        }
    };
}
