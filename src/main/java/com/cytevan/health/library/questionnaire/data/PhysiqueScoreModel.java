/*
 * Holds one physique's id, name, overview and score as read from JSON, exposes only name and
 * score, and is carried as a Parcelable inside PhysiqueDetailModel's score list.
 */
package com.cytevan.health.library.questionnaire.data;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

/**
 * 体质评分
 */
public class PhysiqueScoreModel implements Parcelable {

    // 体质 id
    @SerializedName("id")
    private int id;
    // 体质名称
    @SerializedName("name")
    private String name;
    // 体质概述
    @SerializedName("overview")
    private String overview;
    // 体质得分
    @SerializedName("score")
    private int score;

    public String getName() {
        return name;
    }

    public int getScore() {
        return score;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Writes id, name, overview and score; the Parcel constructor reads the same four in the
        // same order, and any new field must be added to both.
        dest.writeInt(this.id);
        dest.writeString(this.name);
        dest.writeString(this.overview);
        dest.writeInt(this.score);
    }

    public PhysiqueScoreModel() {
    }

    protected PhysiqueScoreModel(Parcel in) {
        this.id = in.readInt();
        this.name = in.readString();
        this.overview = in.readString();
        this.score = in.readInt();
    }

    @Override
    public String toString() {
        return "PhysiqueScoreModel{" +
                "id=" + id +
                ", name='" + name + '\'' +
                ", overview='" + overview + '\'' +
                ", score=" + score +
                '}';
    }

    /**
     * Lets PhysiqueDetailModel rebuild its score list with createTypedArrayList; with no equals or
     * hashCode override, list lookups match only the same instance.
     */
    public static final Creator<PhysiqueScoreModel> CREATOR = new Creator<PhysiqueScoreModel>() {
        @Override
        public PhysiqueScoreModel createFromParcel(Parcel source) {
            return new PhysiqueScoreModel(source);
        }

        @Override
        public PhysiqueScoreModel[] newArray(int size) {
            return new PhysiqueScoreModel[size];
        }
    };
}
