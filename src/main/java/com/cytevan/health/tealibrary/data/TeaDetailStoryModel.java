/*
 * Carries a tea's story text and picture path, mapped by Gson from the JSON keys introduce and
 * picAddr. It is written to a Parcel field by field.
 */
package com.cytevan.health.tealibrary.data;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

/**
 * 茶品故事 model
 */
public class TeaDetailStoryModel implements Parcelable {

    /**
     * 故事内容
     */
    @SerializedName("introduce")
    public String introduction;

    /**
     * 故事图片路径
     */
    @SerializedName("picAddr")
    public String picAddress;

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int i) {
        // Introduction goes first and picAddress second; the Parcel constructor below must read
        // them back in this order.
        parcel.writeString(introduction);
        parcel.writeString(picAddress);
    }

    public static final Parcelable.Creator<TeaDetailStoryModel> CREATOR =
            new Parcelable.Creator<TeaDetailStoryModel>() {
                @Override
                public TeaDetailStoryModel createFromParcel(Parcel parcel) {
                    return new TeaDetailStoryModel(parcel);
                }

                @Override
                public TeaDetailStoryModel[] newArray(int i) {
                    return new TeaDetailStoryModel[i];
                }
            };

    /**
     * Gson can use this no-arg constructor when deserializing; the Parcel constructor is for the
     * CREATOR only.
     */
    public TeaDetailStoryModel() {}

    protected TeaDetailStoryModel(Parcel parcel) {
        introduction = parcel.readString();
        // Both fields may come back null if they were null when written.
        picAddress = parcel.readString();
    }
}
