/*
 * Holds the result shown after signing in, parsed from JSON and parcelable so it can travel
 * between Android components. Getters format the join count with StringUtils.formatCount and build
 * the picture URL with StringUtils.getPicUrl; the parcel carries the raw fields, so a copy rebuilt
 * from a parcel applies the same formatting again when read.
 */
package com.cytevan.health.library.fitness.data.source;

import android.os.Parcel;
import android.os.Parcelable;

import com.cytevan.health.base.util.StringUtils;
import com.google.gson.annotations.SerializedName;

/**
 * 签到结果
 *
 */
public class FitnessSignResultModel implements Parcelable {
    /**图片链接*/
    @SerializedName("picAddress")
    private String picAddress;

    /**参与人数*/
    @SerializedName("joinNumber")
    private int joinNumber;

    /**当前坚持天数*/
    @SerializedName("totalSign")
    private int totalSign;

    /**内容*/
    @SerializedName("tips")
    private String tips;

    public String getJoinNumberText() {
        return StringUtils.formatCount(joinNumber);
    }

    public int getTotalSign() {
        return totalSign;
    }

    public String getPicAddress() {
        return StringUtils.getPicUrl(picAddress);
    }

    public String getTips() {
        return tips;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Order is picAddress, joinNumber, totalSign, tips; the Parcel constructor below reads in
        // the same order, and changing one without the other mixes up the fields.
        dest.writeString(this.picAddress);
        dest.writeInt(this.joinNumber);
        dest.writeInt(this.totalSign);
        dest.writeString(this.tips);
    }

    public FitnessSignResultModel() {
    }

    protected FitnessSignResultModel(Parcel in) {
        this.picAddress = in.readString();
        this.joinNumber = in.readInt();
        this.totalSign = in.readInt();
        this.tips = in.readString();
    }

    /**
     * Android calls createFromParcel to rebuild a result and newArray to allocate arrays of them.
     */
    public static final Creator<FitnessSignResultModel> CREATOR = new Creator<FitnessSignResultModel>() {
        @Override
        public FitnessSignResultModel createFromParcel(Parcel source) {
            return new FitnessSignResultModel(source);
        }

        @Override
        public FitnessSignResultModel[] newArray(int size) {
            return new FitnessSignResultModel[size];
        }
    };
}
