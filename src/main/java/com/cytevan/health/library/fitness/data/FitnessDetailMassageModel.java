/*
 * Models one acupoint section of a plan: one image path and a list of titled text entries. Gson
 * fills both from the keys pic_address and content. The outer class parcels its list through the
 * nested content class's CREATOR, so both classes must keep their write and read orders in step.
 * The image path is stored raw and is converted by StringUtils.getImageUrl only in the getter.
 */
package com.cytevan.health.library.fitness.data;

import android.os.Parcel;
import android.os.Parcelable;

import com.cytevan.health.base.util.StringUtils;
import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * description: 健身计划 - 穴位
 */
public class FitnessDetailMassageModel implements Parcelable {
    // 图片地址
    @SerializedName("pic_address")
    private String picAddress;
    // 穴位内容
    @SerializedName("content")
    private List<FitnessDetailMassageContentModel> content;


    /**
     * 获取 图片地址
     *
     * @return 返回地址
     */
    public String getPicAddress() {
        // Converts the raw stored path on each call, so a value restored from a Parcel is
        // converted the same way.
        return StringUtils.getImageUrl(picAddress);
    }

    /**
     * 获取 穴位内容
     *
     * @return 返回内容
     */
    public List<FitnessDetailMassageContentModel> getContent() {
        return content;
    }


    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Writes the raw image path first, then the entry list. The Parcel constructor reads in the
     * same order, and a null list round-trips as null.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.picAddress);
        dest.writeTypedList(this.content);
    }

    public FitnessDetailMassageModel() {
    }

    protected FitnessDetailMassageModel(Parcel in) {
        this.picAddress = in.readString();
        this.content = in.createTypedArrayList(FitnessDetailMassageContentModel.CREATOR);
    }

    public static final Parcelable.Creator<FitnessDetailMassageModel> CREATOR = new Parcelable.Creator<FitnessDetailMassageModel>() {
        public FitnessDetailMassageModel buildFromParcel(Parcel source) {
            return new FitnessDetailMassageModel(source);
        }

        public FitnessDetailMassageModel[] buildArray(int size) {
            return new FitnessDetailMassageModel[size];
        }

        @Override
        public FitnessDetailMassageModel createFromParcel(Parcel source) {
            return buildFromParcel(source);
        }

        @Override
        public FitnessDetailMassageModel[] newArray(int size) {
            return buildArray(size);
        }
    };

    /**
     * A single titled text entry under the acupoint image. Here the JSON key content holds a plain
     * string rather than a list.
     */
    public static class FitnessDetailMassageContentModel implements Parcelable {
        // 内容标题
        @SerializedName("title")
        private String title;
        // 内容
        @SerializedName("content")
        private String content;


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
         * @return 返回内容
         */
        public String getContent() {
            return content;
        }


        @Override
        public int describeContents() {
            return 0;
        }

        /**
         * Title is written before content and read back in that order by the protected
         * constructor.
         */
        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeString(this.title);
            dest.writeString(this.content);
        }

        public FitnessDetailMassageContentModel() {
        }

        protected FitnessDetailMassageContentModel(Parcel in) {
            this.title = in.readString();
            this.content = in.readString();
        }

        /**
         * The outer class's createTypedArrayList call uses this to rebuild each entry; it
         * delegates to the build helpers.
         */
        public static final Parcelable.Creator<FitnessDetailMassageContentModel> CREATOR = new Parcelable.Creator<FitnessDetailMassageContentModel>() {
            public FitnessDetailMassageContentModel buildFromParcel(Parcel source) {
                return new FitnessDetailMassageContentModel(source);
            }

            public FitnessDetailMassageContentModel[] buildArray(int size) {
                return new FitnessDetailMassageContentModel[size];
            }

            @Override
            public FitnessDetailMassageContentModel createFromParcel(Parcel source) {
                return buildFromParcel(source);
            }

            @Override
            public FitnessDetailMassageContentModel[] newArray(int size) {
                return buildArray(size);
            }
        };
    }
}
