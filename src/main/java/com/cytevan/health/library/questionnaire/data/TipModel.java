/*
 * Tip text and image, read from JSON by Gson through the SerializedName keys and passed between
 * screens as a Parcelable; the fields are only read through getters.
 */
package com.cytevan.health.library.questionnaire.data;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

/**
 * 温馨提示
 */
public class TipModel implements Parcelable {

    // 提示标题
    @SerializedName("title")
    private String title;
    // 提示内容
    @SerializedName("content")
    private String content;
    // 题目下方显示的提示文字
    @SerializedName("text")
    private String text;
    // 提示图片
    @SerializedName("imageUrl")
    private String imageUrl;

    public String getTitle() {
        return title;
    }

    public String getContent() {
        return content;
    }

    public String getText() {
        return text;
    }

    public String getImageUrl() {
        return imageUrl;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The write order must match the reading constructor below; a new field goes at the same
        // position in both.
        dest.writeString(this.title);
        dest.writeString(this.content);
        dest.writeString(this.text);
        dest.writeString(this.imageUrl);
    }

    public TipModel() {
    }

    protected TipModel(Parcel in) {
        this.title = in.readString();
        this.content = in.readString();
        this.text = in.readString();
        this.imageUrl = in.readString();
    }

    /**
     * Android uses CREATOR to rebuild single tips and arrays of tips from a parcel.
     */
    public static final Creator<TipModel> CREATOR = new Creator<TipModel>() {
        @Override
        public TipModel createFromParcel(Parcel source) {
            return new TipModel(source);
        }

        @Override
        public TipModel[] newArray(int size) {
            return new TipModel[size];
        }
    };
}
