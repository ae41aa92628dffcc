/*
 * Adds transient copies of the herb-tea attributes to BaseTeaModel and carries them through the
 * Parcel after the base fields. Gson leaves these copies null after parsing. The Parcel layout is
 * the base layout, three strings, and then two lists written with writeList and read back with
 * readList.
 */
package com.cytevan.health.tealibrary.data;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.List;

/**
 * 花草茶
 */
public class HerbTeaModel extends BaseTeaModel implements Parcelable {
    /**
     * These fields reuse JSON keys that BaseTeaModel also maps, so they are transient and Gson
     * fills only the BaseTeaModel fields.
     */
    @SerializedName("efficacy")
    public transient String efficacy2;         // 功效
    @SerializedName("suitable")
    public transient String suitable2;         // 适宜人群
    @SerializedName("taboos")
    public transient String taboos2;           // 禁忌人群
    @SerializedName("materials")
    public transient List<TeaMaterialModel> materials2;    // 材料组成
    @SerializedName("reasons")
    public transient List<TeaRecommendReasonModel> reasons3;

    /**
     * Sets nothing itself, so isCommonTea keeps the base initializer's value of true.
     */
    public HerbTeaModel() { }

    /**
     * Order must match writeToParcel: the BaseTeaModel fields, three strings, then materials2,
     * then reasons3.
     */
    protected HerbTeaModel(Parcel in) {
        super(in);
        efficacy2 = in.readString();
        suitable2 = in.readString();
        taboos2 = in.readString();
        // readList appends into the list it is given, so fresh empty lists are created first. A
        // list written as null reads nothing and comes back empty, not null.
        materials2 = new ArrayList<>();
        in.readList(materials2, TeaMaterialModel.class.getClassLoader());
        reasons3 = new ArrayList<>();
        in.readList(reasons3, TeaRecommendReasonModel.class.getClassLoader());
    }

    public static final Creator<HerbTeaModel> CREATOR = new Creator<HerbTeaModel>() {
        @Override
        public HerbTeaModel createFromParcel(Parcel in) {
            return new HerbTeaModel(in);
        }

        @Override
        public HerbTeaModel[] newArray(int size) {
            return new HerbTeaModel[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
        dest.writeString(efficacy2);
        dest.writeString(suitable2);
        dest.writeString(taboos2);
        // writeList records each element's type through writeValue, unlike writeTypedList, so the
        // reading side must use readList with class loaders that can find those types.
        dest.writeList(materials2);
        dest.writeList(reasons3);
    }
}
