/*
 * Describes one ingredient of a herbal tea: its name, amount and image path. Gson parses these
 * from the keys material, units and picAddr, and the class is passed between components as a
 * Parcelable.
 */
package com.cytevan.health.library.fitness.data;

import android.os.Parcel;
import android.os.Parcelable;

import com.cytevan.health.base.util.StringUtils;
import com.google.gson.annotations.SerializedName;

/**
 * description: 草本茶材料
 */
public class FitnessDetailHerbIngredientModel implements Parcelable {
    // 材料名称
    @SerializedName("material")
    private String material;
    // 材料用量
    @SerializedName("units")
    private String units;
    // 图片地址
    @SerializedName("picAddr")
    private String picAddr;


    /**
     * 获取 材料名称
     *
     * @return 返回名称
     */
    public String getMaterial() {
        return material;
    }

    /**
     * 获取 图片
     *
     * @return 返回地址
     */
    public String getPicAddress() {
        // Returns the stored picAddr passed through StringUtils.getImageUrl. writeToParcel keeps
        // the raw value, so the conversion only happens at read time.
        return StringUtils.getImageUrl(picAddr);
    }

    /**
     * 获取 材料用量
     *
     * @return 返回用量
     */
    public String getUnits() {
        return units;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Writes material, units and picAddr in that order. The Parcel constructor reads the same
     * three strings in the same sequence, so any change must be made in both places.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.material);
        dest.writeString(this.units);
        dest.writeString(this.picAddr);
    }

    public FitnessDetailHerbIngredientModel() {
    }

    protected FitnessDetailHerbIngredientModel(Parcel in) {
        this.material = in.readString();
        this.units = in.readString();
        this.picAddr = in.readString();
    }

    /**
     * Both creator methods forward to the build helpers above.
     */
    public static final Parcelable.Creator<FitnessDetailHerbIngredientModel> CREATOR = new Parcelable.Creator<FitnessDetailHerbIngredientModel>() {
        public FitnessDetailHerbIngredientModel buildFromParcel(Parcel source) {
            return new FitnessDetailHerbIngredientModel(source);
        }

        public FitnessDetailHerbIngredientModel[] buildArray(int size) {
            return new FitnessDetailHerbIngredientModel[size];
        }

        @Override
        public FitnessDetailHerbIngredientModel createFromParcel(Parcel source) {
            return buildFromParcel(source);
        }

        @Override
        public FitnessDetailHerbIngredientModel[] newArray(int size) {
            return buildArray(size);
        }
    };
}
