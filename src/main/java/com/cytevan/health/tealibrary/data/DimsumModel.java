/*
 * Parcelable, Gson-mapped holder for a named category with a list of nested detail items and a
 * list of text reasons. Gson fills the fields by their serialized names. The Parcel constructor
 * and writeToParcel move the same three fields in the same order. The nested DimsumDetailModel
 * does the same for its five fields, so the outer list can be parceled through that class's
 * CREATOR.
 */
package com.cytevan.health.tealibrary.data;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * Title: DimsumModel
 * <p/>
 * Description: Detail information for dimsums
 * </p>
 */
public class DimsumModel implements Parcelable {

    @SerializedName("categoryName")
    private String categoryName;
    @SerializedName("cakes")
    private List<DimsumDetailModel> cakes;
    @SerializedName("reasons")
    private List<String> reasons;

    /**
     * Getter method of cakes.
     *
     * @return the cakes list
     */
    public List<DimsumDetailModel> getCakes() {
        // Returns the stored list itself, not a copy, so changes a caller makes show up in this
        // model and in anything later written to a Parcel.
        return cakes;
    }

    /**
     * Default constructor.
     */
    public DimsumModel() {
    }

    /**
     * Must read in exactly the order writeToParcel writes: name, then the detail list, then the
     * reasons. Swapping any two would misread the stream.
     */
    protected DimsumModel(Parcel in) {
        categoryName = in.readString();
        // Relies on DimsumDetailModel.CREATOR to rebuild each element. A null list written by
        // writeTypedList comes back as null.
        cakes = in.createTypedArrayList(DimsumDetailModel.CREATOR);
        reasons = in.createStringArrayList();
    }

    /**
     * 0 means no file descriptors are among the parceled contents.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(categoryName);
        dest.writeTypedList(cakes);
        dest.writeStringList(reasons);
    }

    /**
     * Android looks up this static field by name to rebuild instances and arrays from a Parcel.
     */
    public static final Parcelable.Creator<DimsumModel> CREATOR = new Parcelable.Creator<DimsumModel>() {
        @Override
        public DimsumModel createFromParcel(Parcel in) {
            return new DimsumModel(in);
        }

        @Override
        public DimsumModel[] newArray(int size) {
            return new DimsumModel[size];
        }
    };

    /**
     * Title: DimsumDetailModel
     * <p/>
     * Description: Detail information of a dimsum
     * </p>
     */
    public static class DimsumDetailModel implements Parcelable {

        @SerializedName("id")
        private int detailId;
        @SerializedName("categoryId")
        private int categoryId;
        @SerializedName("name")
        private String name;
        @SerializedName("scale")
        private String scale;
        @SerializedName("picAddr")
        private String picAddress;

        /**
         * Getter method of name.
         *
         * @return the name
         */
        public String getName() {
            return name;
        }

        /**
         * Getter method of scale.
         *
         * @return the scale
         */
        public String getScale() {
            return scale;
        }

        /**
         * Default constructor.
         */
        public DimsumDetailModel() {
        }

        /**
         * Reads id, category id, name, scale and picture address, matching writeToParcel below
         * field for field.
         */
        protected DimsumDetailModel(Parcel in) {
            detailId = in.readInt();
            categoryId = in.readInt();
            name = in.readString();
            scale = in.readString();
            picAddress = in.readString();
        }

        @Override
        public int describeContents() {
            return 0;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeInt(detailId);
            dest.writeInt(categoryId);
            dest.writeString(name);
            dest.writeString(scale);
            dest.writeString(picAddress);
        }

        /**
         * Used by the outer class's createTypedArrayList to rebuild each list element.
         */
        public static final Parcelable.Creator<DimsumDetailModel> CREATOR = new Parcelable
                .Creator<DimsumDetailModel>() {
            @Override
            public DimsumDetailModel createFromParcel(Parcel in) {
                return new DimsumDetailModel(in);
            }

            @Override
            public DimsumDetailModel[] newArray(int size) {
                return new DimsumDetailModel[size];
            }
        };
    }
}
