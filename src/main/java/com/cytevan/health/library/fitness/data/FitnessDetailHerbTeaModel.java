/*
 * Models the herbal tea attached to a fitness plan: an id, name, slogan, image path, daily amount,
 * and two nested lists of advice entries and ingredients. Gson fills it from JSON. As a Parcelable
 * it writes its scalar fields first and then both lists through writeTypedList, so each list
 * item's own Parcelable code and CREATOR take part. The image path is kept raw and is resolved
 * into a URL only by getPicture.
 */
package com.cytevan.health.library.fitness.data;

import android.os.Parcel;
import android.os.Parcelable;

import com.cytevan.health.base.util.StringUtils;
import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * description: 详情 - 草本茶
 */
public class FitnessDetailHerbTeaModel implements Parcelable {

    // 草本茶ID
    @SerializedName("herbTeaId")
    private int herbTeaId;
    // 草本茶名称
    @SerializedName("name")
    private String name;
    // 草本茶描述信息
    @SerializedName("slogan")
    private String slogan;
    // 草本茶图片
    @SerializedName("herbTeaPicture")
    private String herbTeaPicture;
    // 草本茶推荐用量
    @SerializedName("herbTeaDayMeasure")
    private String herbTeaDayMeasure;
    // 计划建议列表
    @SerializedName("planAdvises")
    private List<FitnessDetailSuggestionModel> planAdvises;
    // 草本茶材料
    @SerializedName("materials")
    private List<FitnessDetailHerbIngredientModel> materials;

    /**
     * 获取 草本茶ID
     *
     * @return 返回ID
     */
    public int getHerbTeaId() {
        return herbTeaId;
    }

    /**
     * 获取 草本茶名称
     *
     * @return 返回名称
     */
    public String getName() {
        return name;
    }

    /**
     * 获取 草本茶描述信息
     *
     * @return 返回描述信息
     */
    public String getSlogan() {
        return slogan;
    }

    /**
     * 获取 草本茶图片
     *
     * @return 返回图片地址
     */
    public String getPicture() {
        // Resolves the raw herbTeaPicture through StringUtils.getImageUrl on each call. The getter
        // name differs from the field, and the JSON key stays herbTeaPicture.
        return StringUtils.getImageUrl(herbTeaPicture);
    }

    /**
     * 获取 草本茶推荐用量
     *
     * @return 返回推荐用量
     */
    public String getDayMeasure() {
        return herbTeaDayMeasure;
    }

    /**
     * 获取 计划建议列表
     *
     * @return 返回建议列表
     */
    public List<FitnessDetailSuggestionModel> getPlanAdvises() {
        return planAdvises;
    }

    /**
     * 获取 草本茶材料列表
     *
     * @return 返回材料列表
     */
    public List<FitnessDetailHerbIngredientModel> getMaterials() {
        return materials;
    }


    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * The order is id, name, slogan, picture, measure, advice list, ingredient list. This is the
     * wire format and the Parcel constructor mirrors it exactly; swapping two writes would shift
     * every later read.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(this.herbTeaId);
        dest.writeString(this.name);
        dest.writeString(this.slogan);
        dest.writeString(this.herbTeaPicture);
        dest.writeString(this.herbTeaDayMeasure);
        dest.writeTypedList(this.planAdvises);
        dest.writeTypedList(this.materials);
    }

    public FitnessDetailHerbTeaModel() {
    }

    protected FitnessDetailHerbTeaModel(Parcel in) {
        this.herbTeaId = in.readInt();
        this.name = in.readString();
        this.slogan = in.readString();
        this.herbTeaPicture = in.readString();
        this.herbTeaDayMeasure = in.readString();
        // Each list is rebuilt with its element type's CREATOR. A list written as null comes back
        // null, so callers of getPlanAdvises and getMaterials should expect null.
        this.planAdvises = in.createTypedArrayList(FitnessDetailSuggestionModel.CREATOR);
        this.materials = in.createTypedArrayList(FitnessDetailHerbIngredientModel.CREATOR);
    }

    /**
     * Creator methods forward to the build helpers, which either construct from the Parcel or
     * allocate a typed array.
     */
    public static final Parcelable.Creator<FitnessDetailHerbTeaModel> CREATOR = new Parcelable.Creator<FitnessDetailHerbTeaModel>() {
        public FitnessDetailHerbTeaModel buildFromParcel(Parcel source) {
            return new FitnessDetailHerbTeaModel(source);
        }

        public FitnessDetailHerbTeaModel[] buildArray(int size) {
            return new FitnessDetailHerbTeaModel[size];
        }

        @Override
        public FitnessDetailHerbTeaModel createFromParcel(Parcel source) {
            return buildFromParcel(source);
        }

        @Override
        public FitnessDetailHerbTeaModel[] newArray(int size) {
            return buildArray(size);
        }
    };
}
