/*
 * Adds to BaseTeaModel a second set of common-tea attributes, all transient, and carries them
 * through the Parcel after the base fields. Because Gson skips transient fields, these copies stay
 * null after parsing and are set only by direct assignment or by reading a Parcel. The Parcel
 * layout is the base layout followed by twenty-one strings and one typed list, so the reading
 * constructor and writeToParcel must change together.
 */
package com.cytevan.health.tealibrary.data;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * 组成常饮茶的全部基本属性
 */
public class CommonTeaModel extends BaseTeaModel implements Parcelable {
    /**
     * Every field here reuses a JSON key that BaseTeaModel also maps, so they are transient and
     * Gson fills only the BaseTeaModel fields; the suffix only keeps the Java names apart.
     */
    @SerializedName("categoryId")
    public transient String categoryId2;       // 类别id
    @SerializedName("slogan")
    public transient String slogan2;           // 品种名
    @SerializedName("place")
    public transient String place2;            // 产地
    @SerializedName("shape")
    public transient String shape2;            // 形状
    @SerializedName("colour")
    public transient String colour2;           // 颜色
    @SerializedName("liquorColor")
    public transient String liquorColor2;      // 汤色
    @SerializedName("liquorPic")
    public transient String liquorPic2;        // 汤色图片路径
    @SerializedName("aroma")
    public transient String aroma2;            // 香气
    @SerializedName("flavor")
    public transient String flavor2;           // 滋味
    @SerializedName("leafs")
    public transient String leafs2;            // 叶底
    @SerializedName("leafsPic")
    public transient String leafPic2;          // 叶底图片
    @SerializedName("period")
    public transient String period2;           // 保质期
    @SerializedName("craft")
    public transient String craft2;            // 制作工序
    @SerializedName("temperature")
    public transient String temperature2;      // 冲泡温度
    @SerializedName("amount")
    public transient String amount2;           // 冲泡次数
    @SerializedName("utensil")
    public transient String utensil2;          // 冲泡器具
    @SerializedName("water")
    public transient String water2;            // 水
    @SerializedName("ratio")
    public transient String ratio2;            // 冲泡比例
    @SerializedName("process")
    public transient String process2;          // 冲泡过程说明
    @SerializedName("times")
    public transient String times2;            // 冲泡时间
    @SerializedName("introduce")
    public transient String introduce2;        // 茶泡简介
    /**
     * Also transient. It is written as a typed list, so a null value survives the Parcel round
     * trip as null.
     */
    @SerializedName("reasons")
    public transient List<TeaRecommendReasonModel> reasons2;

    /**
     * Sets nothing itself, so isCommonTea keeps the base initializer's true.
     */
    public CommonTeaModel() { }

    /**
     * Reads the BaseTeaModel fields first, then the fields declared in this class, in the same
     * order writeToParcel writes them: categoryId2 first, reasons2 last.
     */
    protected CommonTeaModel(Parcel in) {
        // Must run first because the base fields come first in the stream.
        super(in);
        categoryId2 = in.readString();
        slogan2 = in.readString();
        place2 = in.readString();
        shape2 = in.readString();
        colour2 = in.readString();
        liquorColor2 = in.readString();
        liquorPic2 = in.readString();
        aroma2 = in.readString();
        flavor2 = in.readString();
        leafs2 = in.readString();
        leafPic2 = in.readString();
        period2 = in.readString();
        craft2 = in.readString();
        temperature2 = in.readString();
        amount2 = in.readString();
        utensil2 = in.readString();
        water2 = in.readString();
        ratio2 = in.readString();
        process2 = in.readString();
        times2 = in.readString();
        introduce2 = in.readString();
        // Uses the same CREATOR whose type writeTypedList wrote, so the count and the elements
        // line up.
        reasons2 = in.createTypedArrayList(TeaRecommendReasonModel.CREATOR);
    }

    /**
     * Replaces the base CREATOR for this class, so a Parcel holding the extra fields is read by
     * the constructor that consumes them.
     */
    public static final Creator<CommonTeaModel> CREATOR = new Creator<CommonTeaModel>() {
        @Override
        public CommonTeaModel createFromParcel(Parcel in) {
            return new CommonTeaModel(in);
        }

        @Override
        public CommonTeaModel[] newArray(int size) {
            return new CommonTeaModel[size];
        }
    };

    @Override
    public int describeContents() {
        // Returns 0 because none of the added fields holds a file descriptor.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Writes the base fields first and then the extras.
        super.writeToParcel(dest, flags);
        dest.writeString(categoryId2);
        dest.writeString(slogan2);
        dest.writeString(place2);
        dest.writeString(shape2);
        dest.writeString(colour2);
        dest.writeString(liquorColor2);
        dest.writeString(liquorPic2);
        dest.writeString(aroma2);
        dest.writeString(flavor2);
        dest.writeString(leafs2);
        dest.writeString(leafPic2);
        dest.writeString(period2);
        dest.writeString(craft2);
        dest.writeString(temperature2);
        dest.writeString(amount2);
        dest.writeString(utensil2);
        dest.writeString(water2);
        dest.writeString(ratio2);
        dest.writeString(process2);
        dest.writeString(times2);
        dest.writeString(introduce2);
        dest.writeTypedList(reasons2);
    }
}
