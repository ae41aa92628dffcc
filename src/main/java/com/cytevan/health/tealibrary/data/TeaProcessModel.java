/*
 * One step of a brewing process, made of a name and its explanatory content, filled by Gson and
 * passed between Android components as a Parcelable.
 */
package com.cytevan.health.tealibrary.data;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

/**
 * 冲泡流程的一步
 */
public class TeaProcessModel implements Parcelable {

    /**
     * 名称
     */
    @SerializedName("name")
    public String name;

    /**
     * 说明
     */
    @SerializedName("content")
    public String content;

    public TeaProcessModel() {
    }

    /**
     * Reads name and then content, the order in which writeToParcel writes them; swapping either
     * side would put the content into name and the name into content.
     */
    protected TeaProcessModel(Parcel in) {
        this.name = in.readString();
        this.content = in.readString();
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.name);
        dest.writeString(this.content);
    }

    public static final Creator<TeaProcessModel> CREATOR = new Creator<TeaProcessModel>() {
        @Override
        public TeaProcessModel createFromParcel(Parcel source) {
            return new TeaProcessModel(source);
        }

        @Override
        public TeaProcessModel[] newArray(int size) {
            return new TeaProcessModel[size];
        }
    };
}
