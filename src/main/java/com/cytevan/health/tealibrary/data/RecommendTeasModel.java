package com.cytevan.health.tealibrary.data;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

/**
 * Title: RecommendTeasModel
 * <p>
 * Description: The recommended teas entity model.
 * </p>
 */
public class RecommendTeasModel implements Parcelable {

    @SerializedName("time")
    private String currentDateTime;
    @SerializedName("herbTea")
    private RecommendTeaModel herbTeas;
    @SerializedName("sixTea")
    private RecommendTeaModel commonTeas;
    @SerializedName("drinkTea")
    private RecommendTeaModel vegetables;

    /**
     * Getter method of currentDateTime.
     *
     * @return the date of request
     */
    public String getCurrentDateTime() {
        return currentDateTime;
    }

    /**
     * Setter method of currentDateTime.
     *
     * @param currentDateTime the currentDateTime to set
     */
    public void setCurrentDateTime(String currentDateTime) {
        this.currentDateTime = currentDateTime;
    }

    /**
     * Getter method of herbTeas.
     *
     * @return the herb tea category
     */
    public RecommendTeaModel getHerbTeas() {
        return herbTeas;
    }

    /**
     * Setter method of herbTeas.
     *
     * @param herbTeas the herbTeas to set
     */
    public void setHerbTeas(RecommendTeaModel herbTeas) {
        this.herbTeas = herbTeas;
    }

    /**
     * Getter method of commonTeas.
     *
     * @return the common tea category
     */
    public RecommendTeaModel getCommonTeas() {
        return commonTeas;
    }

    /**
     * Setter method of commonTeas.
     *
     * @param commonTeas the commonTeas to set
     */
    public void setCommonTeas(RecommendTeaModel commonTeas) {
        this.commonTeas = commonTeas;
    }

    /**
     * Getter method of vegetables.
     *
     * @return the vegetable-tea category
     */
    public RecommendTeaModel getVegetables() {
        return vegetables;
    }

    /**
     * Setter method of vegetables.
     *
     * @param vegetables the vegetables to set
     */
    public void setVegetables(RecommendTeaModel vegetables) {
        this.vegetables = vegetables;
    }

    /**
     * Default constructor.
     */
    public RecommendTeasModel() {
    }

    protected RecommendTeasModel(Parcel in) {
        currentDateTime = in.readString();
        herbTeas = in.readParcelable(RecommendTeaModel.class.getClassLoader());
        commonTeas = in.readParcelable(RecommendTeaModel.class.getClassLoader());
        vegetables = in.readParcelable(RecommendTeaModel.class.getClassLoader());
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(currentDateTime);
        dest.writeParcelable(herbTeas, flags);
        dest.writeParcelable(commonTeas, flags);
        dest.writeParcelable(vegetables, flags);
    }

    public static final Parcelable.Creator<RecommendTeasModel> CREATOR = new Parcelable.Creator<RecommendTeasModel>() {
        public RecommendTeasModel createFromParcel(Parcel in) {
            return new RecommendTeasModel(in);
        }

        public RecommendTeasModel[] newArray(int size) {
            return new RecommendTeasModel[size];
        }
    };
}
