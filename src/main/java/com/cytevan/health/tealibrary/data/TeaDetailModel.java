/*
 * Full tea detail read by Gson: brewing text, image paths, recommendation reasons, materials,
 * season, dosage, a dimsum, category and tags. Implementing Parcelable lets it travel between
 * Android components. writeToParcel and the Parcel constructor must handle fields in one shared
 * order. The nested reasons, materials, tags, season, dosage and cake go through their own
 * CREATORs. getImagePath converts the path on each read, while the parcel carries the raw stored
 * value, so a round trip keeps the original path.
 */
package com.cytevan.health.tealibrary.data;

import android.os.Parcel;
import android.os.Parcelable;

import com.cytevan.health.base.util.StringUtils;
import com.google.gson.annotations.SerializedName;

import java.util.List;
import java.util.Objects;

/**
 * 茶详情实体类
 */

public class TeaDetailModel implements Parcelable {
    /**
     * 茶编号
     */
    @SerializedName("id")
    private int id;

    /**
     * 茶名称
     */
    @SerializedName("name")
    private String name;

    /**
     * 茶图片地址
     */
    @SerializedName("picAddr")
    private String imagePath;

    /**
     * 泡法
     */
    @SerializedName("method")
    private String brewMethod;

    /**
     * 冲泡贴士
     */
    @SerializedName("tips")
    private String tips;

    /**
     * 背景图片地址
     */
    @SerializedName("backgroundImage")
    private String backgroundImage;

    /**
     * 推荐原因
     */
    @SerializedName("reasons")
    private List<TeaRecommendReasonModel> reasons;

    /**
     * 收藏数量
     */
    @SerializedName("collectNum")
    private int collectNum;

    /**
     * 材料
     */
    @SerializedName("materials")
    private List<TeaIngredientModel> materials;

    /**
     * 季节
     */
    @SerializedName("seasonal")
    private VegetableSeason seasonal;

    /**
     * 食用计量
     */
    @SerializedName("dosage")
    private VegetableDosage dosage;

    /**
     * 点心
     */
    @SerializedName("cake")
    private DimsumModel cake;

    /**
     * 分类编号
     */
    @SerializedName("categoryId")
    private String categoryId;

    /**
     * 分类名称
     */
    @SerializedName("categoryName")
    private String categoryName;

    /**
     * 茶Slogan
     */
    @SerializedName("slogan")
    private String slogan;

    /**
     * 命中的标签
     */
    @SerializedName("hitTags")
    private List<TeaTagModel> hitTags;

    /**
     * 标签列表
     */
    @SerializedName("tags")
    private List<TeaTagModel> tags;

    /**
     * 茶类型
     */
    @SerializedName("type")
    private int type;

    /**
     * Returns the nested dosage object, or null when the response had no dosage key.
     */
    public VegetableDosage getDosage() {
        return dosage;
    }

    /**
     * Converts imagePath on each call; the raw value is what toString prints and what
     * writeToParcel writes.
     */
    public String getImagePath() {
        return StringUtils.toImageUrl(imagePath);
    }

    public int getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public List<TeaRecommendReasonModel> getReasons() {
        return reasons;
    }

    public String getCategoryName() {
        return categoryName;
    }

    public String getSlogan() {
        return slogan;
    }

    public int getType() {
        return type;
    }

    /**
     * Returns the nested DimsumModel from the cake key; it is null when the response has none.
     */
    public DimsumModel getCake() {
        return cake;
    }

    /**
     * Uses the id alone, which fits equals because equal objects share an id. Models with the same
     * id but different name or categoryId get the same hash and remain unequal.
     */
    @Override
    public int hashCode() {
        return id;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;

        TeaDetailModel model = (TeaDetailModel) o;

        // Objects.equals treats two null names or two null categoryIds as equal. Every other
        // field, including tags, reasons and type, is ignored.
        return id == model.id
                && Objects.equals(name, model.name)
                && Objects.equals(categoryId, model.categoryId);
    }

    @Override
    public String toString() {
        // Prints the raw imagePath and leaves out seasonal, dosage and cake.
        return "TeaDetailModel{" +
                "teaId=" + id +
                ", name='" + name + '\'' +
                ", imagePath='" + imagePath + '\'' +
                ", method='" + brewMethod + '\'' +
                ", tips='" + tips + '\'' +
                ", bgImagePath='" + backgroundImage + '\'' +
                ", reasons=" + reasons +
                ", collectNum=" + collectNum +
                ", materials=" + materials +
                ", categoryId='" + categoryId + '\'' +
                ", categoryName='" + categoryName + '\'' +
                ", slogan='" + slogan + '\'' +
                ", hitTags=" + hitTags +
                "', tags=" + tags +
                ", teaType=" + type +
                '}';
    }


    /**
     * No-argument constructor that Gson can use; all fields stay at their defaults until set.
     */
    public TeaDetailModel() {
    }

    /**
     * Returns 0 because no file descriptors are written to the parcel.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * The sequence of writes is the parcel format, with cake written last after type. The Parcel
     * constructor must read the exact same sequence, and a field added in only one of the two
     * methods shifts every later read. Null lists and null nested objects are written as markers
     * and come back as null.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(this.id);
        dest.writeString(this.name);
        dest.writeString(this.imagePath);
        dest.writeString(this.brewMethod);
        dest.writeString(this.tips);
        dest.writeString(this.backgroundImage);
        // Typed-list writes omit class names, so reading back requires the element type's CREATOR,
        // supplied in the constructor.
        dest.writeTypedList(this.reasons);
        dest.writeInt(this.collectNum);
        dest.writeTypedList(this.materials);
        // Passes the incoming flags on, so nested objects are written under the same context as
        // this one.
        dest.writeParcelable(this.seasonal, flags);
        dest.writeParcelable(this.dosage, flags);
        dest.writeString(this.categoryId);
        dest.writeString(this.categoryName);
        dest.writeString(this.slogan);
        dest.writeTypedList(this.hitTags);
        dest.writeTypedList(this.tags);
        dest.writeInt(this.type);
        dest.writeParcelable(this.cake, flags);
    }

    /**
     * Mirrors writeToParcel step by step, and each read consumes the next value in the parcel.
     */
    protected TeaDetailModel(Parcel in) {
        this.id = in.readInt();
        this.name = in.readString();
        this.imagePath = in.readString();
        this.brewMethod = in.readString();
        this.tips = in.readString();
        this.backgroundImage = in.readString();
        this.reasons = in.createTypedArrayList(TeaRecommendReasonModel.CREATOR);
        this.collectNum = in.readInt();
        this.materials = in.createTypedArrayList(TeaIngredientModel.CREATOR);
        // Passes the nested type's class loader so readParcelable can locate that class and its
        // CREATOR.
        this.seasonal = in.readParcelable(VegetableSeason.class.getClassLoader());
        this.dosage = in.readParcelable(VegetableDosage.class.getClassLoader());
        this.categoryId = in.readString();
        this.categoryName = in.readString();
        this.slogan = in.readString();
        this.hitTags = in.createTypedArrayList(TeaTagModel.CREATOR);
        this.tags = in.createTypedArrayList(TeaTagModel.CREATOR);
        this.type = in.readInt();
        this.cake = in.readParcelable(DimsumModel.class.getClassLoader());
    }

    /**
     * Android looks up this static field by name to rebuild models from a Parcel; newArray only
     * allocates, leaving every slot null.
     */
    public static final Creator<TeaDetailModel> CREATOR = new Creator<TeaDetailModel>() {
        @Override
        public TeaDetailModel createFromParcel(Parcel source) {
            return new TeaDetailModel(source);
        }

        @Override
        public TeaDetailModel[] newArray(int size) {
            return new TeaDetailModel[size];
        }
    };
}
