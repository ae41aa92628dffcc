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
     * Every field here reuses a JSON key that BaseTeaModel also maps; the suffix only keeps the
     * Java names apart.
     */
    @SerializedName("categoryId")
    public String categoryId2;       // 类别id
    @SerializedName("slogan")
    public String slogan2;           // 品种名
    @SerializedName("place")
    public String place2;            // 产地
    @SerializedName("shape")
    public String shape2;            // 形状
    @SerializedName("colour")
    public String colour2;           // 颜色
    @SerializedName("liquorColor")
    public String liquorColor2;      // 汤色
    @SerializedName("liquorPic")
    public String liquorPic2;        // 汤色图片路径
    @SerializedName("aroma")
    public String aroma2;            // 香气
    @SerializedName("flavor")
    public String flavor2;           // 滋味
    @SerializedName("leafs")
    public String leafs2;            // 叶底
    @SerializedName("leafsPic")
    public String leafPic2;          // 叶底图片
    @SerializedName("period")
    public String period2;           // 保质期
    @SerializedName("craft")
    public String craft2;            // 制作工序
    @SerializedName("temperature")
    public String temperature2;      // 冲泡温度
    @SerializedName("amount")
    public String amount2;           // 冲泡次数
    @SerializedName("utensil")
    public String utensil2;          // 冲泡器具
    @SerializedName("water")
    public String water2;            // 水
    @SerializedName("ratio")
    public String ratio2;            // 冲泡比例
    @SerializedName("process")
    public String process2;          // 冲泡过程说明
    @SerializedName("times")
    public String times2;            // 冲泡时间
    @SerializedName("introduce")
    public String introduce2;        // 茶泡简介
    @SerializedName("reasons")
    public List<TeaRecommendReasonModel> reasons2;

    public CommonTeaModel() { }

    /**
     * Reads only the fields declared in this class, in the same order writeToParcel writes them:
     * categoryId2 first, reasons2 last.
     */
    protected CommonTeaModel(Parcel in) {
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
        // Paired with writeTypedList; a list written as null reads back as null.
        reasons2 = in.createTypedArrayList(TeaRecommendReasonModel.CREATOR);
    }

    /**
     * Reads back through the constructor above, so instances come back as CommonTeaModel.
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
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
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
