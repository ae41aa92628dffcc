/*
 * Holds one material name for a tea, read by Gson from the name key, and can be written into a
 * Parcel for an Intent or Bundle. The Parcel constructor reads exactly what writeToParcel writes,
 * one string, so both must change together. CREATOR is the static field Android looks up to
 * rebuild instances and arrays.
 */
package com.cytevan.health.tealibrary.data;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

/**
 * 材料组成
 */
public class TeaMaterialModel implements Parcelable {

    /**
     * 名称
     */
    @SerializedName("name")
    public String name;

    public TeaMaterialModel() {
    }

    protected TeaMaterialModel(Parcel in) {
        this.name = in.readString();
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.name);
    }

    public static final Creator<TeaMaterialModel> CREATOR = new Creator<TeaMaterialModel>() {
        @Override
        public TeaMaterialModel createFromParcel(Parcel source) {
            return new TeaMaterialModel(source);
        }

        @Override
        public TeaMaterialModel[] newArray(int size) {
            return new TeaMaterialModel[size];
        }
    };
}
