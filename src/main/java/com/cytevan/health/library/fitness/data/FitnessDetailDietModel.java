/*
 * Holds one titled piece of diet guidance, filled by Gson from the JSON keys title and content. It
 * is Parcelable so it can travel in a Bundle or Intent, and writeToParcel and the Parcel
 * constructor must keep the same field order.
 */
package com.cytevan.health.library.fitness.data;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

/**
 * description: 健身计划 - 饮食指导 - 建议模型
 */
public class FitnessDetailDietModel implements Parcelable {
    // 标题
    @SerializedName("title")
    private String title;
    // 内容
    @SerializedName("content")
    private String content;


    /**
     * 获取 标题
     *
     * @return 返回标题
     */
    public String getTitle() {
        return title;
    }

    /**
     * 获取 内容
     *
     * @return 返回内容
     */
    public String getContent() {
        return content;
    }


    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Writes title and then content. The Parcel constructor reads them back in exactly this order,
     * so a new field has to go at the same position in both.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.title);
        dest.writeString(this.content);
    }

    public FitnessDetailDietModel() {
    }

    protected FitnessDetailDietModel(Parcel in) {
        this.title = in.readString();
        this.content = in.readString();
    }

    /**
     * The creator hands both calls to its own build helpers, which call the protected Parcel
     * constructor or size a typed array.
     */
    public static final Parcelable.Creator<FitnessDetailDietModel> CREATOR = new Parcelable.Creator<FitnessDetailDietModel>() {
        public FitnessDetailDietModel buildFromParcel(Parcel source) {
            return new FitnessDetailDietModel(source);
        }

        public FitnessDetailDietModel[] buildArray(int size) {
            return new FitnessDetailDietModel[size];
        }

        @Override
        public FitnessDetailDietModel createFromParcel(Parcel source) {
            return buildFromParcel(source);
        }

        @Override
        public FitnessDetailDietModel[] newArray(int size) {
            return buildArray(size);
        }
    };
}
