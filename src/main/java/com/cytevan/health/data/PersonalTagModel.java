/*
 * Gson-mapped personal tag that is also Parcelable, so it can be written to and rebuilt from a
 * Parcel. Several JSON keys differ from the field names: cardName fills tagName, sign fills
 * isSigned and type fills tagType. The Parcel constructor must read the fields in exactly the
 * order writeToParcel writes them, or the values end up in the wrong fields. NORMAL and SSR name
 * the tagType values, and the TagType annotation checks them only at compile time.
 */
package com.cytevan.health.data;

import android.os.Parcel;
import android.os.Parcelable;
import android.support.annotation.IntDef;

import com.google.gson.annotations.SerializedName;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

/**
 * 个性标签Model
 */

public class PersonalTagModel implements Parcelable {

    @SerializedName("id")
    private int tagId;
    @SerializedName("cardName")
    private String tagName;
    @SerializedName("pinyin")
    private String tagPinyin;
    @SerializedName("introduction")
    private String introduction;
    @SerializedName("recordId")
    private int recordId;
    /**
     * Kept as the raw JSON int, and isSigned() treats only 1 as signed.
     */
    @SerializedName("sign")
    private int isSigned;
    @SerializedName("type")
    private int tagType;
    @SerializedName("gmtCreate")
    private String createdTime;


    public int getTagId() {
        return tagId;
    }

    public void setTagId(int tagId) {
        this.tagId = tagId;
    }

    public String getTagName() {
        return tagName;
    }

    public void setTagName(String tagName) {
        this.tagName = tagName;
    }

    public String getTagPinyin() {
        return tagPinyin;
    }

    public void setTagPinyin(String tagPinyin) {
        this.tagPinyin = tagPinyin;
    }

    public String getIntroduction() {
        return introduction;
    }

    public void setIntroduction(String introduction) {
        this.introduction = introduction;
    }

    /**
     * Any value other than 1, including an unset 0, reads as not signed.
     */
    public boolean isSigned() {
        return 1 == isSigned;
    }

    public void setIsSigned(int isSigned) {
        this.isSigned = isSigned;
    }

    public int getRecordId() {
        return recordId;
    }

    public void setRecordId(int recordId) {
        this.recordId = recordId;
    }

    public int getTagType() {
        return tagType;
    }

    public void setTagType(int tagType) {
        this.tagType = tagType;
    }

    public String getCreatedTime() {
        return createdTime;
    }

    public void setCreatedTime(String createdTime) {
        this.createdTime = createdTime;
    }


    /**
     * The order is int, three strings, three ints, then a string, and the Parcel constructor must
     * read it back in that same order.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(this.tagId);
        dest.writeString(this.tagName);
        dest.writeString(this.tagPinyin);
        dest.writeString(this.introduction);
        dest.writeInt(this.recordId);
        dest.writeInt(this.isSigned);
        dest.writeInt(this.tagType);
        dest.writeString(this.createdTime);
    }

    public PersonalTagModel() {
    }

    /**
     * Mirrors writeToParcel field for field; a field added to one must be added to the other at
     * the same position.
     */
    protected PersonalTagModel(Parcel in) {
        this.tagId = in.readInt();
        this.tagName = in.readString();
        this.tagPinyin = in.readString();
        this.introduction = in.readString();
        this.recordId = in.readInt();
        this.isSigned = in.readInt();
        this.tagType = in.readInt();
        this.createdTime = in.readString();
    }

    /**
     * Android uses this static CREATOR to rebuild instances and arrays from a Parcel.
     */
    public static final Creator<PersonalTagModel> CREATOR = new Creator<PersonalTagModel>() {
        @Override
        public PersonalTagModel createFromParcel(Parcel source) {
            return new PersonalTagModel(source);
        }

        @Override
        public PersonalTagModel[] newArray(int size) {
            return new PersonalTagModel[size];
        }
    };

    /**
     * 0 because no file descriptors are written into the Parcel.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Values expected in tagType.
     */
    public static final int NORMAL = 1; // 普通案例
    public static final int SSR = 2; // SSR 案例

    /**
     * SOURCE retention means the annotation is gone at runtime, and setTagType takes a plain int
     * without it, so nothing here stops other values.
     */
    @IntDef({NORMAL, SSR})
    @Retention(RetentionPolicy.SOURCE)
    public @interface TagType {

    }
}
