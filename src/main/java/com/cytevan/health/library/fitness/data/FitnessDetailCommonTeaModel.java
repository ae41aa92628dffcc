/*
 * Tea category entry filled by Gson from category, note, price and suggestions, and passed between
 * components as a Parcelable.
 */
package com.cytevan.health.library.fitness.data;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * description: 详情 - 六类茶
 */
public class FitnessDetailCommonTeaModel implements Parcelable {

    // 茶类
    @SerializedName("category")
    private String category;
    // 说明
    @SerializedName("note")
    private String note;
    // 参考价格
    @SerializedName("price")
    private String price;
    // 饮用建议
    @SerializedName("suggestions")
    private List<FitnessDetailSuggestionModel> suggestions;

    /**
     * 获取 茶类
     *
     * @return 返回茶类
     */
    public String getCategory() {
        return category;
    }

    /**
     * 获取 说明
     *
     * @return 返回说明
     */
    public String getNote() {
        return note;
    }

    /**
     * 获取 参考价格
     *
     * @return 返回价格
     */
    public String getPrice() {
        return price;
    }

    /**
     * 获取 饮用建议列表
     *
     * @return 返回建议列表
     */
    public List<FitnessDetailSuggestionModel> getSuggestions() {
        return suggestions;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The write order must match the Parcel constructor's read order: category, note, price,
        // then the suggestion list.
        dest.writeString(this.category);
        dest.writeString(this.note);
        dest.writeString(this.price);
        // A null list is written as a marker and reads back as null rather than as an empty list.
        dest.writeTypedList(this.suggestions);
    }

    /**
     * No-arg constructor for Gson and plain creation; every field stays null until parsing fills
     * it.
     */
    public FitnessDetailCommonTeaModel() {
    }

    protected FitnessDetailCommonTeaModel(Parcel in) {
        this.category = in.readString();
        this.note = in.readString();
        this.price = in.readString();
        // Each suggestion is rebuilt through FitnessDetailSuggestionModel.CREATOR.
        this.suggestions = in.createTypedArrayList(FitnessDetailSuggestionModel.CREATOR);
    }

    /**
     * The platform uses this to rebuild instances from a Parcel; newArray only allocates an array
     * of nulls.
     */
    public static final Parcelable.Creator<FitnessDetailCommonTeaModel> CREATOR = new Parcelable.Creator<FitnessDetailCommonTeaModel>() {
        @Override
        public FitnessDetailCommonTeaModel createFromParcel(Parcel source) {
            return new FitnessDetailCommonTeaModel(source);
        }

        @Override
        public FitnessDetailCommonTeaModel[] newArray(int size) {
            return new FitnessDetailCommonTeaModel[size];
        }
    };
}
