/*
 * Holds one tag from JSON plus a local selected flag, and implements Parcelable so a tag can be
 * passed between Android components. Only tagId, tagName and tagType go into the parcel; recordId
 * and selected are not written, so a copy rebuilt from a parcel holds 0 and false for them.
 */
package com.cytevan.health.library.fitness.data;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

/**
 * 标签相关信息
 *
 */
public class FitnessTagModel implements Parcelable {
    /**标签id*/
    @SerializedName("tagId")
    private int tagId;

    /**标签名字*/
    @SerializedName("tagName")
    private String tagName;

    /**标签类型*/
    @SerializedName("tagType")
    private int tagType;

    /**坚持记录id */
    @SerializedName("recordId")
    private int recordId;

    /**标签是否选中*/
    private boolean selected;

    public int getTagId() {
        return tagId;
    }

    public String getTagName() {
        return tagName;
    }

    public int getTagType() {
        return tagType;
    }

    public int getRecordId() {
        return recordId;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Write order is tagId, tagName, tagType; the Parcel constructor must read in this same
        // order or the values shift into the wrong fields.
        dest.writeInt(tagId);
        dest.writeString(tagName);
        dest.writeInt(tagType);
    }

    public FitnessTagModel() {
    }

    protected FitnessTagModel(Parcel in) {
        tagId = in.readInt();
        tagName = in.readString();
        tagType = in.readInt();
    }

    /**
     * Android uses this static CREATOR to rebuild single tags from a parcel and to allocate arrays
     * of them.
     */
    public static final Creator<FitnessTagModel> CREATOR = new Creator<FitnessTagModel>() {
        @Override
        public FitnessTagModel createFromParcel(Parcel source) {
            return new FitnessTagModel(source);
        }

        @Override
        public FitnessTagModel[] newArray(int size) {
            return new FitnessTagModel[size];
        }
    };

    public boolean isSelected() {
        return selected;
    }

    public void setSelected(boolean selected) {
        // Changes only this object's selected flag; nothing else in the model depends on it.
        this.selected = selected;
    }
}
