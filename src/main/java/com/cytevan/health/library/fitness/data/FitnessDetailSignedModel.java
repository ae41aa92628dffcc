/*
 * Represents one day in a plan's sign-in list: the day number, whether it is today, whether it was
 * signed, and a display type. Gson fills the first three from JSON, and
 * FitnessDetailModel.getPlanSigns reassigns the type. The Parcelable code carries all four fields.
 */
package com.cytevan.health.library.fitness.data;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

/**
 * description: 签到
 */
public class FitnessDetailSignedModel implements Parcelable {
    // 类型
    @SerializedName("type")
    private int type = 1;
    // 天数
    @SerializedName("days")
    private int days;
    // 是否今天
    @SerializedName("isToday")
    private int isToday;
    // 是否签到
    @SerializedName("isSign")
    private int isSign;

    /**
     * Starts at 1, and holds 1001, 1002 or 1003 after FitnessDetailModel.getPlanSigns has run over
     * the list.
     */
    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    /**
     * 获取 天数
     *
     * @return 返回天数
     */
    public int getDays() {
        return days;
    }

    /**
     * 获取 今天
     *
     * @return True 是 False 不是
     */
    public boolean isToday() {
        // Only the value 1 means today; getPlanSigns relies on this to split earlier entries from
        // later ones.
        return 1 == isToday;
    }

    /**
     * 获取 签到
     *
     * @return True 已签到 False 未签到
     */
    public boolean isSign() {
        return 1 == isSign;
    }


    /**
     * Leaves out type, so log output does not show the display type assigned by getPlanSigns.
     */
    @Override
    public String toString() {
        return "FitnessDetailSignedModel{" +
                "days=" + days +
                ", isToday=" + isToday +
                ", isSign=" + isSign +
                '}';
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Writes days, isToday, isSign and type in that order, which differs from the declaration
     * order. The Parcel constructor reads the same sequence.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(this.days);
        dest.writeInt(this.isToday);
        dest.writeInt(this.isSign);
        dest.writeInt(this.type);
    }

    public FitnessDetailSignedModel() {
    }

    protected FitnessDetailSignedModel(Parcel in) {
        this.days = in.readInt();
        this.isToday = in.readInt();
        this.isSign = in.readInt();
        this.type = in.readInt();
    }

    public static final Parcelable.Creator<FitnessDetailSignedModel> CREATOR = new Parcelable.Creator<FitnessDetailSignedModel>() {
        public FitnessDetailSignedModel buildFromParcel(Parcel source) {
            return new FitnessDetailSignedModel(source);
        }

        public FitnessDetailSignedModel[] buildArray(int size) {
            return new FitnessDetailSignedModel[size];
        }

        @Override
        public FitnessDetailSignedModel createFromParcel(Parcel source) {
            return buildFromParcel(source);
        }

        @Override
        public FitnessDetailSignedModel[] newArray(int size) {
            return buildArray(size);
        }
    };
}
