/*
 * Holds the shared tea attributes, which Gson maps from JSON keys through @SerializedName, and
 * carries them through an Android Parcel. The Parcel constructor reads fields in exactly the order
 * writeToParcel writes them: strings and ints, typed lists for reasons, materials, hitTags and
 * tags, and a final byte for isCommonTea. Subclasses call these super versions first and then
 * append their own fields, so any change to the order here shifts every subclass read. Equality
 * and hashCode depend on teaId alone. The two picture paths are stored raw and become URLs only
 * through their getters.
 */
package com.cytevan.health.tealibrary.data;

import android.os.Parcel;
import android.os.Parcelable;

import com.cytevan.health.base.util.StringUtils;
import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * 共有的茶基础属性，
 * 继承此类来表示 常饮茶 和 花草茶 两种类型的茶
 */
public class BaseTeaModel implements Parcelable {

    @SerializedName("id")
    public int teaId;               // 茶id
    @SerializedName("name")
    public String name;             // 茶名
    /**
     * Private raw path. The Parcel and toString use this raw value, while getPicPath returns the
     * built URL.
     */
    @SerializedName("picAddr")
    private String picPath;         // 茶图片路径
    @SerializedName("method")
    public String method;           // 冲泡方法
    @SerializedName("tips")
    public String tips;             // 茶泡B计
    /**
     * Raw background path, handled like picPath and exposed as a URL only through getBgImagePath.
     */
    @SerializedName("backgroundImage")
    private String bgImagePath;     // 背景图片路径
    @SerializedName("reasons")
    public List<TeaRecommendReasonModel> reasons;   // 推荐理由
    @SerializedName("collectNum")
    public int collectNum;          // 收藏数量

    @SerializedName("efficacy")
    public String efficacy;         // 功效
    @SerializedName("suitable")
    public String suitable;         // 适宜人群
    @SerializedName("taboos")
    public String taboos;           // 禁忌人群
    @SerializedName("materials")
    public List<TeaMaterialModel> materials;    // 材料组成

    @SerializedName("categoryId")
    public String categoryId;       // 类别id
    @SerializedName("categoryName")
    public String categoryName;     // 类型名
    @SerializedName("slogan")
    public String slogan;           // 品种名
    @SerializedName("place")
    public String place;            // 产地
    @SerializedName("shape")
    public String shape;            // 形状
    @SerializedName("colour")
    public String colour;           // 颜色
    @SerializedName("liquorColor")
    public String liquorColor;      // 汤色
    @SerializedName("liquorPic")
    public String liquorPic;        // 汤色图片路径
    @SerializedName("aroma")
    public String aroma;            // 香气
    @SerializedName("flavor")
    public String flavor;           // 滋味
    @SerializedName("leafs")
    public String leafs;            // 叶底
    @SerializedName("leafsPic")
    public String leafPic;          // 叶底图片
    @SerializedName("period")
    public String period;           // 保质期
    @SerializedName("craft")
    public String craft;            // 制作工序

    @SerializedName("temperature")
    public String temperature;      // 冲泡温度
    @SerializedName("amount")
    public String amount;           // 冲泡次数
    @SerializedName("utensil")
    public String utensil;          // 冲泡器具
    @SerializedName("water")
    public String water;            // 水
    @SerializedName("ratio")
    public String ratio;            // 冲泡比例
    @SerializedName("process")
    public String process;          // 冲泡过程说明
    @SerializedName("times")
    public String times;            // 冲泡时间
    @SerializedName("introduce")
    public String introduce;        // 茶泡简介

    @SerializedName("hitTags")
    public List<TeaTagModel> hitTags;           // 热门标签
    @SerializedName("tags")
    public List<TeaTagModel> tags;              // 标签


    public boolean isCommonTea = true;  // 是否是常饮茶

    public BaseTeaModel() {
    }

    /**
     * Each read must mirror the matching write in writeToParcel; one mismatch makes every later
     * read take the wrong value. A list written as null comes back as null from
     * createTypedArrayList.
     */
    protected BaseTeaModel(Parcel in) {
        teaId = in.readInt();
        name = in.readString();
        picPath = in.readString();
        method = in.readString();
        tips = in.readString();
        bgImagePath = in.readString();
        reasons = in.createTypedArrayList(TeaRecommendReasonModel.CREATOR);
        collectNum = in.readInt();
        efficacy = in.readString();
        suitable = in.readString();
        taboos = in.readString();
        materials = in.createTypedArrayList(TeaMaterialModel.CREATOR);
        categoryId = in.readString();
        categoryName = in.readString();
        slogan = in.readString();
        place = in.readString();
        shape = in.readString();
        colour = in.readString();
        liquorColor = in.readString();
        liquorPic = in.readString();
        aroma = in.readString();
        flavor = in.readString();
        leafs = in.readString();
        leafPic = in.readString();
        period = in.readString();
        craft = in.readString();
        temperature = in.readString();
        amount = in.readString();
        utensil = in.readString();
        water = in.readString();
        ratio = in.readString();
        process = in.readString();
        times = in.readString();
        introduce = in.readString();
        hitTags = in.createTypedArrayList(TeaTagModel.CREATOR);
        tags = in.createTypedArrayList(TeaTagModel.CREATOR);
        // Any nonzero byte reads as true; writeToParcel writes only 1 or 0.
        isCommonTea = in.readByte() != 0;
    }

    /**
     * Passes the raw picPath to StringUtils.buildImageUrl on every call; the result is not stored.
     */
    public String getPicPath() {
        return StringUtils.buildImageUrl(picPath);
    }

    public String getBgImagePath() {
        return StringUtils.buildImageUrl(bgImagePath);
    }

    @Override
    public int describeContents() {
        // Returns 0 because no field holds a file descriptor.
        return 0;
    }

    /**
     * Subclasses call this first and then append their fields, so this layout must stay the prefix
     * of theirs.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(teaId);
        dest.writeString(name);
        dest.writeString(picPath);
        dest.writeString(method);
        dest.writeString(tips);
        dest.writeString(bgImagePath);
        // writeTypedList writes a count followed by each element through its own writeToParcel; a
        // null list is written so that it reads back as null.
        dest.writeTypedList(reasons);
        dest.writeInt(collectNum);
        dest.writeString(efficacy);
        dest.writeString(suitable);
        dest.writeString(taboos);
        dest.writeTypedList(materials);
        dest.writeString(categoryId);
        dest.writeString(categoryName);
        dest.writeString(slogan);
        dest.writeString(place);
        dest.writeString(shape);
        dest.writeString(colour);
        dest.writeString(liquorColor);
        dest.writeString(liquorPic);
        dest.writeString(aroma);
        dest.writeString(flavor);
        dest.writeString(leafs);
        dest.writeString(leafPic);
        dest.writeString(period);
        dest.writeString(craft);
        dest.writeString(temperature);
        dest.writeString(amount);
        dest.writeString(utensil);
        dest.writeString(water);
        dest.writeString(ratio);
        dest.writeString(process);
        dest.writeString(times);
        dest.writeString(introduce);
        dest.writeTypedList(hitTags);
        dest.writeTypedList(tags);
        dest.writeByte((byte) (isCommonTea ? 1 : 0));
    }

    /**
     * Builds a plain BaseTeaModel and reads only up to isCommonTea. A Parcel written by a subclass
     * must be read through that subclass's own CREATOR, which consumes the extra fields.
     */
    public static final Creator<BaseTeaModel> CREATOR = new Creator<BaseTeaModel>() {
        @Override
        public BaseTeaModel createFromParcel(Parcel in) {
            return new BaseTeaModel(in);
        }

        @Override
        public BaseTeaModel[] newArray(int size) {
            return new BaseTeaModel[size];
        }
    };

    /**
     * Two models are equal when they have the same runtime class and the same teaId. Two
     * BaseTeaModel objects with teaId 7 and different names are equal, but a HerbTeaModel and a
     * BaseTeaModel with teaId 7 are not.
     */
    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (o == null || getClass() != o.getClass()) {
            return false;
        }

        BaseTeaModel that = (BaseTeaModel) o;

        return teaId == that.teaId;

    }

    @Override
    public int hashCode() {
        // Matches equals by using teaId alone; a model with teaId 42 hashes to 42.
        return teaId;
    }

    @Override
    public String toString() {
        // Prints the raw picture paths rather than the built URLs, and labels picPath as imagePath
        // and leafs as leaf.
        return "BaseTeaModel{" +
                "teaId=" + teaId +
                ", name='" + name + '\'' +
                ", imagePath='" + picPath + '\'' +
                ", method='" + method + '\'' +
                ", tips='" + tips + '\'' +
                ", bgImagePath='" + bgImagePath + '\'' +
                ", reasons=" + reasons +
                ", collectNum=" + collectNum +
                ", efficacy='" + efficacy + '\'' +
                ", suitable='" + suitable + '\'' +
                ", taboos='" + taboos + '\'' +
                ", materials=" + materials +
                ", categoryId='" + categoryId + '\'' +
                ", categoryName='" + categoryName + '\'' +
                ", slogan='" + slogan + '\'' +
                ", place='" + place + '\'' +
                ", shape='" + shape + '\'' +
                ", colour='" + colour + '\'' +
                ", liquorColor='" + liquorColor + '\'' +
                ", liquorPic='" + liquorPic + '\'' +
                ", aroma='" + aroma + '\'' +
                ", flavor='" + flavor + '\'' +
                ", leaf='" + leafs + '\'' +
                ", leafPic='" + leafPic + '\'' +
                ", period='" + period + '\'' +
                ", craft='" + craft + '\'' +
                ", temperature='" + temperature + '\'' +
                ", amount='" + amount + '\'' +
                ", utensil='" + utensil + '\'' +
                ", water='" + water + '\'' +
                ", ratio='" + ratio + '\'' +
                ", process='" + process + '\'' +
                ", times='" + times + '\'' +
                ", introduce='" + introduce + '\'' +
                ", hitTags=" + hitTags +
                "', tags=" + tags +
                ", isCommonTea=" + isCommonTea +
                '}';
    }
}
