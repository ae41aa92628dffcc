/*
 * Bundles one recommendation result: a physique label and hint text, one herb tea and a list of
 * teas, all filled from JSON by Gson. It is Parcelable and writes the nested BaseTeaModel values
 * into the same Parcel as its own strings. That lets the whole result be rebuilt in one read.
 */
package com.cytevan.health.tealibrary.data;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * 茶品推荐 6 种茶和一杯药茶
 */

public class TeaRecommendModel implements Parcelable {

    /**
     * 体质提示
     */
    @SerializedName("hint")
    public String hint;

    /**
     * 体质
     */
    @SerializedName("physique")
    public String physique;

    /**
     * 药茶
     */
    @SerializedName("herbTea")
    public BaseTeaModel herbTea;

    /**
     * 推荐的六种茶
     */
    @SerializedName("sixTeas")
    public List<BaseTeaModel> sixTeas;

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int i) {
        parcel.writeString(hint);
        parcel.writeString(physique);
        // writeParcelable records the herb tea's class name before its data, which is why reading
        // it back needs a class loader. A null herbTea is written as null and read back as null.
        parcel.writeParcelable(herbTea, i);
        // writeTypedList writes the list size and then each item without class names. A null list
        // is written as -1.
        parcel.writeTypedList(sixTeas);
    }

    public static final Parcelable.Creator<TeaRecommendModel> CREATOR = new Parcelable.Creator<TeaRecommendModel>() {

        @Override
        public TeaRecommendModel createFromParcel(Parcel parcel) {
            return new TeaRecommendModel(parcel);
        }

        @Override
        public TeaRecommendModel[] newArray(int i) {
            return new TeaRecommendModel[i];
        }
    };

    public TeaRecommendModel() {}

    protected TeaRecommendModel(Parcel parcel) {
        hint = parcel.readString();
        physique = parcel.readString();
        herbTea = parcel.readParcelable(BaseTeaModel.class.getClassLoader());
        // Reads the items with BaseTeaModel.CREATOR, matching writeTypedList. A stored size of -1
        // gives a null list, not an empty one.
        sixTeas = parcel.createTypedArrayList(BaseTeaModel.CREATOR);
    }

}
