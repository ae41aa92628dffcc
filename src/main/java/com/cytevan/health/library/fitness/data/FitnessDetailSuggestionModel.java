/*
 * Holds one piece of advice for a herbal tea: a title, when to drink it, and how much. Gson parses
 * these from title, adviseTime and adviseMeasure, and the entries are carried in the advice list
 * of FitnessDetailHerbTeaModel.
 */
package com.cytevan.health.library.fitness.data;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

/**
 * description: 健身详情 - 建议
 */
public class FitnessDetailSuggestionModel implements Parcelable {

    // 建议标题
    @SerializedName("title")
    private String title;
    // 饮用时间
    @SerializedName("adviseTime")
    private String adviseTime;
    // 建议用量
    @SerializedName("adviseMeasure")
    private String adviseMeasure;


    /**
     * 获取 饮用时间
     *
     * @return 返回饮用时间
     */
    public String getAdviseTime() {
        return adviseTime;
    }

    /**
     * 获取 建议用量
     *
     * @return 返回建议用量
     */
    public String getAdviseMeasure() {
        return adviseMeasure;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Writes title, adviseTime and adviseMeasure in that order, and the Parcel constructor reads
     * them back in the same order. Any new field must be added at the same position in both.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.title);
        dest.writeString(this.adviseTime);
        dest.writeString(this.adviseMeasure);
    }

    public FitnessDetailSuggestionModel() {
    }

    protected FitnessDetailSuggestionModel(Parcel in) {
        this.title = in.readString();
        this.adviseTime = in.readString();
        this.adviseMeasure = in.readString();
    }


    /**
     * FitnessDetailHerbTeaModel's createTypedArrayList uses this to rebuild each advice entry;
     * both methods forward to the build helpers.
     */
    public static final Parcelable.Creator<FitnessDetailSuggestionModel> CREATOR = new Parcelable.Creator<FitnessDetailSuggestionModel>() {
        public FitnessDetailSuggestionModel buildFromParcel(Parcel source) {
            return new FitnessDetailSuggestionModel(source);
        }

        public FitnessDetailSuggestionModel[] buildArray(int size) {
            return new FitnessDetailSuggestionModel[size];
        }

        @Override
        public FitnessDetailSuggestionModel createFromParcel(Parcel source) {
            return buildFromParcel(source);
        }

        @Override
        public FitnessDetailSuggestionModel[] newArray(int size) {
            return buildArray(size);
        }
    };
}
