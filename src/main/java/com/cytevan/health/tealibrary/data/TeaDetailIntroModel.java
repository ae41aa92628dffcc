/*
 * Holds the introductory attributes of a tea detail, which Gson parses from JSON keys. The Parcel
 * order runs from craft to slogan and is the same in writeToParcel and in the reading constructor.
 * The three picture paths are private and reach callers only through getters that build a URL with
 * StringUtils.buildImageUrl on each call. The other getters return the stored strings unchanged.
 */
package com.cytevan.health.tealibrary.data;

import android.os.Parcel;
import android.os.Parcelable;

import com.cytevan.health.base.util.StringUtils;
import com.google.gson.annotations.SerializedName;

/**
 *      茶简介
 */
public class TeaDetailIntroModel implements Parcelable {

    @SerializedName("craft")
    public String craft;         // 制作工艺
    @SerializedName("leafs")
    public String leafs;         // 叶底
    /**
     * Raw path; the Parcel and toString use it as is, and only getLeafsPic turns it into a URL.
     */
    @SerializedName("leafsPic")
    private String leafsPic;
    @SerializedName("liquorColor")
    public String liquorColor;    // 汤色
    @SerializedName("liquorPic")
    private String liquorPic;
    @SerializedName("period")
    public String period;         // 保质期
    @SerializedName("picAddr")
    private String picAddr;
    @SerializedName("place")
    public String place;          // 产地
    @SerializedName("shape")
    public String shape;         // 形状
    @SerializedName("slogan")
    public String slogan;        // 品种名

    public TeaDetailIntroModel() {
    }

    /**
     * Reads the ten strings in exactly the order writeToParcel writes them; swapping any two would
     * put their values in each other's fields.
     */
    protected TeaDetailIntroModel(Parcel in) {
        craft = in.readString();
        leafs = in.readString();
        leafsPic = in.readString();
        liquorColor = in.readString();
        liquorPic = in.readString();
        period = in.readString();
        picAddr = in.readString();
        place = in.readString();
        shape = in.readString();
        slogan = in.readString();
    }

    public static final Creator<TeaDetailIntroModel> CREATOR = new Creator<TeaDetailIntroModel>() {
        @Override
        public TeaDetailIntroModel createFromParcel(Parcel in) {
            return new TeaDetailIntroModel(in);
        }

        @Override
        public TeaDetailIntroModel[] newArray(int size) {
            return new TeaDetailIntroModel[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(craft);
        dest.writeString(leafs);
        dest.writeString(leafsPic);
        dest.writeString(liquorColor);
        dest.writeString(liquorPic);
        dest.writeString(period);
        dest.writeString(picAddr);
        dest.writeString(place);
        dest.writeString(shape);
        dest.writeString(slogan);
    }

    public String getCraft() {
        return craft;
    }

    public String getLeafs() {
        return leafs;
    }

    /**
     * Builds the URL from the raw leafsPic each time it is called.
     */
    public String getLeafsPic() {
        return StringUtils.buildImageUrl(leafsPic);
    }

    public String getLiquorColor() {
        return liquorColor;
    }

    /**
     * Builds the URL from the raw liquorPic each time it is called.
     */
    public String getLiquorPic() {
        return StringUtils.buildImageUrl(liquorPic);
    }

    public String getPeriod() {
        return period;
    }

    /**
     * 茶图
     */
    public String getPicAddr() {
        // Builds the URL from the raw picAddr each time it is called.
        return StringUtils.buildImageUrl(picAddr);
    }

    public String getPlace() {
        return place;
    }

    public String getShape() {
        return shape;
    }

    public String getSlogan() {
        return slogan;
    }

    @Override
    public String toString() {
        // Prints the raw picture paths, not the URLs the getters return.
        return "TeaDetailIntroModel{" +
                "craft='" + craft + '\'' +
                ", leafs='" + leafs + '\'' +
                ", leafsPic='" + leafsPic + '\'' +
                ", liquorColor='" + liquorColor + '\'' +
                ", liquorPic='" + liquorPic + '\'' +
                ", period='" + period + '\'' +
                ", picAddr='" + picAddr + '\'' +
                ", place='" + place + '\'' +
                ", shape='" + shape + '\'' +
                ", slogan='" + slogan + '\'' +
                '}';
    }
}
