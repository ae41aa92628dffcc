/*
 * Dosage entry holding a quantity and an explanation. It is Parcelable so TeaDetailModel can carry
 * it as a nested object, and only explain has a getter.
 */
package com.cytevan.health.tealibrary.data;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

/**
 * 食用计量实体类
 */

public class VegetableDosage implements Parcelable {

    /**
     * 量
     */
    @SerializedName("quantity")
    private String quantity;

    /**
     * 解释
     */
    @SerializedName("explain")
    private String explain;

    public String getExplain() {
        return explain;
    }

    public VegetableDosage() {

    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Writes quantity, then explain; the Parcel constructor reads them back in the same order.
     */
    @Override
    public void writeToParcel(Parcel parcel, int i) {
        parcel.writeString(this.quantity);
        parcel.writeString(this.explain);
    }

    /**
     * Reads quantity and then explain, in the order writeToParcel wrote them.
     */
    protected VegetableDosage(Parcel in) {
        this.quantity = in.readString();
        this.explain = in.readString();
    }

    /**
     * Found by readParcelable when TeaDetailModel rebuilds its dosage; newArray only allocates.
     */
    public static final Creator<VegetableDosage> CREATOR = new Creator<VegetableDosage>() {
        @Override
        public VegetableDosage createFromParcel(Parcel source) {
            return new VegetableDosage(source);
        }

        @Override
        public VegetableDosage[] newArray(int size) {
            return new VegetableDosage[size];
        }
    };
}
