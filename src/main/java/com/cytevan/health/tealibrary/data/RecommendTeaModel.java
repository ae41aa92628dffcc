package com.cytevan.health.tealibrary.data;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * Title: RecommendTeaModel
 * <p/>
 * Description: The recommended teas model.
 * </p>
 */
public class RecommendTeaModel implements Parcelable {

    @SerializedName("title")
    private String title;
    @SerializedName("teas")
    private List<TeaDetailModel> teaList;

    /**
     * Getter method of title.
     *
     * @return the tea category title
     */
    public String getTitle() {
        return title;
    }

    /**
     * Setter method of title.
     *
     * @param title the title to set
     */
    public void setTitle(String title) {
        this.title = title;
    }

    /**
     * Getter method of teaList.
     *
     * @return the tea list
     */
    public List<TeaDetailModel> getTeaList() {
        return teaList;
    }

    /**
     * Setter method of teaList.
     *
     * @param teaList the teaList to set
     */
    public void setTeaList(List<TeaDetailModel> teaList) {
        this.teaList = teaList;
    }

    /**
     * Default constructor.
     */
    public RecommendTeaModel() {
    }

    protected RecommendTeaModel(Parcel in) {
        title = in.readString();
        teaList = in.createTypedArrayList(TeaDetailModel.CREATOR);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(title);
        dest.writeTypedList(teaList);
    }

    public static final Parcelable.Creator<RecommendTeaModel> CREATOR = new Parcelable.Creator<RecommendTeaModel>() {
        public RecommendTeaModel createFromParcel(Parcel in) {
            return new RecommendTeaModel(in);
        }

        public RecommendTeaModel[] newArray(int size) {
            return new RecommendTeaModel[size];
        }
    };
}
