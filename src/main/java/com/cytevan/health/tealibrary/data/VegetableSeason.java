/*
 * Season data for a tea: a seasonal type, a list of month numbers and a season name. It is
 * Parcelable so TeaDetailModel can carry it as a nested object. The month list is written as a
 * generic list and always comes back as a fresh list.
 */
package com.cytevan.health.tealibrary.data;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.List;

/**
 * 四季实体类
 */

public class VegetableSeason implements Parcelable {

    /**
     * 季节性类型
     */
    @SerializedName("seasonalType")
    private int seasonalType;

    /**
     * 月份
     */
    @SerializedName("months")
    private List<Integer> months;

    /**
     * 季节名称
     */
    @SerializedName("seasonName")
    private String seasonName;


    /**
     * No-argument constructor that Gson can use; months stays null until JSON supplies it.
     */
    public VegetableSeason() {

    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Writes seasonalType, months and seasonName in that order, and the Parcel constructor must
     * read the same sequence; writeList records each month with its type.
     */
    @Override
    public void writeToParcel(Parcel parcel, int i) {
        parcel.writeInt(this.seasonalType);
        parcel.writeList(this.months);
        parcel.writeString(this.seasonName);
    }

    /**
     * Assigns a new list to months before readList fills it, so a null list written comes back
     * empty, never null; each element is read back as an Integer.
     */
    protected VegetableSeason(Parcel in) {
        this.seasonalType = in.readInt();
        this.months = new ArrayList<>();
        in.readList(this.months, Integer.class.getClassLoader());
        this.seasonName = in.readString();
    }

    /**
     * Found by readParcelable when TeaDetailModel rebuilds its seasonal field; newArray only
     * allocates.
     */
    public static final Creator<VegetableSeason> CREATOR = new Creator<VegetableSeason>() {
        @Override
        public VegetableSeason createFromParcel(Parcel source) {
            return new VegetableSeason(source);
        }

        @Override
        public VegetableSeason[] newArray(int size) {
            return new VegetableSeason[size];
        }
    };
}
