/*
 * Carries one ingredient name, filled by Gson from the name key and passed between Android
 * components as a Parcelable. writeToParcel and the Parcel constructor must handle the same fields
 * in the same order. Here that is a single string, so adding a field means writing it and reading
 * it at the same position in both.
 */
package com.cytevan.health.tealibrary.data;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

/**
 * 配料
 */
public class TeaIngredientModel implements Parcelable {

    /**
     * 名称
     */
    @SerializedName("name")
    public String name;

    public TeaIngredientModel() {
    }

    protected TeaIngredientModel(Parcel in) {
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

    public static final Creator<TeaIngredientModel> CREATOR = new Creator<TeaIngredientModel>() {
        @Override
        public TeaIngredientModel createFromParcel(Parcel source) {
            return new TeaIngredientModel(source);
        }

        @Override
        public TeaIngredientModel[] newArray(int size) {
            return new TeaIngredientModel[size];
        }
    };
}
