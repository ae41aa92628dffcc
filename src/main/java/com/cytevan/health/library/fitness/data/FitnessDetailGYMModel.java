/*
 * Models one fitness-guidance section: a title, a remark and a list of content items, each pairing
 * a title with an image path. Gson fills the fields from JSON, and both the outer and the nested
 * class are Parcelable. The outer class writes its item list with writeTypedList and rebuilds it
 * through the nested class's CREATOR. Image paths are stored raw and are only turned into a URL by
 * StringUtils.getImageUrl when read through the getter.
 */
package com.cytevan.health.library.fitness.data;

import android.os.Parcel;
import android.os.Parcelable;

import com.cytevan.health.base.util.StringUtils;
import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * description: 健身详情模型
 */
public class FitnessDetailGYMModel implements Parcelable {

    // 标题
    @SerializedName("title")
    private String title;
    // 内容
    @SerializedName("content")
    private List<FitnessDetailGYMContentModel> content;
    // 描述
    @SerializedName("remark")
    private String remark;


    /**
     * 获取 标题
     *
     * @return 返回标题
     */
    public String getTitle() {
        return title;
    }

    /**
     * 获取 内容
     *
     * @return 返回 内容
     */
    public List<FitnessDetailGYMContentModel> getContent() {
        return content;
    }

    /**
     * 获取 描述
     *
     * @return 返回描述
     */
    public String getRemark() {
        return remark;
    }


    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Field order here is the wire format: title, the item list, then remark, mirrored by the
     * Parcel constructor. A null list is written as a marker and comes back as null rather than as
     * an empty list.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.title);
        dest.writeTypedList(this.content);
        dest.writeString(this.remark);
    }

    public FitnessDetailGYMModel() {
    }

    protected FitnessDetailGYMModel(Parcel in) {
        this.title = in.readString();
        // createTypedArrayList needs the nested class's CREATOR to rebuild each item, and it
        // returns null if a null list was written.
        this.content = in.createTypedArrayList(FitnessDetailGYMContentModel.CREATOR);
        this.remark = in.readString();
    }

    public static final Parcelable.Creator<FitnessDetailGYMModel> CREATOR = new Parcelable.Creator<FitnessDetailGYMModel>() {
        public FitnessDetailGYMModel buildFromParcel(Parcel source) {
            return new FitnessDetailGYMModel(source);
        }

        public FitnessDetailGYMModel[] buildArray(int size) {
            return new FitnessDetailGYMModel[size];
        }

        @Override
        public FitnessDetailGYMModel createFromParcel(Parcel source) {
            return buildFromParcel(source);
        }

        @Override
        public FitnessDetailGYMModel[] newArray(int size) {
            return buildArray(size);
        }
    };

    /**
     * One image step within the section. The raw pic_address value, not the built URL, is what
     * gets parcelled.
     */
    public static class FitnessDetailGYMContentModel implements Parcelable {
        // 描述
        @SerializedName("title")
        private String title;
        // 图片地址
        @SerializedName("pic_address")
        private String picAddress;

        public String getTitle() {
            return title;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        /**
         * Builds the URL from the raw stored path on every call. A value read back from a Parcel
         * gets the same treatment and is never converted twice.
         */
        public String getPicAddress() {
            return StringUtils.getImageUrl(picAddress);
        }

        @Override
        public int describeContents() {
            return 0;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeString(this.title);
            dest.writeString(this.picAddress);
        }

        public FitnessDetailGYMContentModel() {
        }

        protected FitnessDetailGYMContentModel(Parcel in) {
            this.title = in.readString();
            this.picAddress = in.readString();
        }

        public static final Parcelable.Creator<FitnessDetailGYMContentModel> CREATOR = new Parcelable.Creator<FitnessDetailGYMContentModel>() {
            public FitnessDetailGYMContentModel buildFromParcel(Parcel source) {
                return new FitnessDetailGYMContentModel(source);
            }

            public FitnessDetailGYMContentModel[] buildArray(int size) {
                return new FitnessDetailGYMContentModel[size];
            }

            @Override
            public FitnessDetailGYMContentModel createFromParcel(Parcel source) {
                return buildFromParcel(source);
            }

            @Override
            public FitnessDetailGYMContentModel[] newArray(int size) {
                return buildArray(size);
            }
        };
    }
}
