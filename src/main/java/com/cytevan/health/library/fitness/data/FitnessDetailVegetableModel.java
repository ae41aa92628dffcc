/*
 * Models the fruit-and-vegetable tea attached to a plan: an id, a name, recommendation text and an
 * image path. Gson reads these from the JSON keys on the fields, and the object travels inside
 * FitnessDetailModel's parcel through writeParcelable.
 */
package com.cytevan.health.library.fitness.data;

import android.os.Parcel;
import android.os.Parcelable;

import com.cytevan.health.base.util.StringUtils;
import com.google.gson.annotations.SerializedName;

/**
 * description: 健身计划 - 蔬果茶
 */
public class FitnessDetailVegetableModel implements Parcelable {

    /**
     * Numeric id of the tea, read from drinkTeaId and parcelled as an int.
     */
    @SerializedName("drinkTeaId")
    private int drinkTeaId;
    /**
     * Display name of the tea, returned unchanged by getDrinkTeaName.
     */
    @SerializedName("drinkTeaName")
    private String drinkTeaName;
    /**
     * Recommendation text, returned as-is by getDrinkRecommend.
     */
    @SerializedName("drinkRecommend")
    private String drinkRecommend;
    /**
     * Raw image path. getPicture turns it into a URL with StringUtils.getImageUrl on each call,
     * while the parcel keeps the raw value.
     */
    @SerializedName("drinkTeaPicture")
    private String drinkTeaPicture;


    /**
     * 获取 蔬果茶ID
     *
     * @return 返回蔬果茶ID
     */
    public int getDrinkTeaId() {
        return drinkTeaId;
    }

    /**
     * 获取 蔬果茶推荐
     *
     * @return 返回推荐
     */
    public String getDrinkRecommend() {
        return drinkRecommend;
    }

    /**
     * 获取 蔬果茶图片
     *
     * @return 返回图片
     */
    public String getPicture() {
        return StringUtils.getImageUrl(drinkTeaPicture);
    }

    /**
     * 获取 蔬果茶名称
     *
     * @return 返回名称
     */
    public String getDrinkTeaName() {
        return drinkTeaName;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Writes the id first as an int, then name, recommendation and picture as strings. The Parcel
     * constructor reads them in this same order.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(this.drinkTeaId);
        dest.writeString(this.drinkTeaName);
        dest.writeString(this.drinkRecommend);
        dest.writeString(this.drinkTeaPicture);
    }

    public FitnessDetailVegetableModel() {
    }

    protected FitnessDetailVegetableModel(Parcel in) {
        this.drinkTeaId = in.readInt();
        this.drinkTeaName = in.readString();
        this.drinkRecommend = in.readString();
        this.drinkTeaPicture = in.readString();
    }

    public static final Parcelable.Creator<FitnessDetailVegetableModel> CREATOR = new Parcelable.Creator<FitnessDetailVegetableModel>() {
        public FitnessDetailVegetableModel buildFromParcel(Parcel source) {
            return new FitnessDetailVegetableModel(source);
        }

        public FitnessDetailVegetableModel[] buildArray(int size) {
            return new FitnessDetailVegetableModel[size];
        }

        @Override
        public FitnessDetailVegetableModel createFromParcel(Parcel source) {
            return buildFromParcel(source);
        }

        @Override
        public FitnessDetailVegetableModel[] newArray(int size) {
            return buildArray(size);
        }
    };
}
