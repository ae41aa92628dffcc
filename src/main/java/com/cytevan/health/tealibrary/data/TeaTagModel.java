/*
 * A tea tag with a numeric id and a display name, read by Gson from JSON and able to be written
 * into a Parcel. CREATOR rebuilds a single tag or an array of tags.
 */
package com.cytevan.health.tealibrary.data;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

/**
 * 茶标签
 */
public class TeaTagModel implements Parcelable {

    /**
     * 标签编号
     */
    @SerializedName("id")
    public int id;

    /**
     * 标签名称
     */
    @SerializedName("name")
    public String name;

    public TeaTagModel() {
    }

    protected TeaTagModel(Parcel in) {
        // The int id is read first and the string second, matching writeToParcel; reading them in
        // any other order would misread the parcel.
        this.id = in.readInt();
        this.name = in.readString();
    }

    public String getName() {
        return name;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(this.id);
        dest.writeString(this.name);
    }

    public static final Creator<TeaTagModel> CREATOR = new Creator<TeaTagModel>() {
        @Override
        public TeaTagModel createFromParcel(Parcel source) {
            return new TeaTagModel(source);
        }

        @Override
        public TeaTagModel[] newArray(int size) {
            return new TeaTagModel[size];
        }
    };
}
