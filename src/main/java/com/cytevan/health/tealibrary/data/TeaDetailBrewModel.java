/*
 * Groups the brewing parts of a tea detail: a detail object with quantities and method strings, a
 * list of tips, and a list of process steps. Gson fills them from the keys method, tips and
 * process. Each part, including the nested static model classes declared here, goes through a
 * Parcel in a fixed field order that its reading constructor mirrors. Every class here returns 0
 * from describeContents.
 */
package com.cytevan.health.tealibrary.data;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

/**
 *      泡茶
 */
public class TeaDetailBrewModel implements Parcelable {

    /**
     * The JSON key "method" maps to an object here, whereas BaseTeaModel maps the same key to a
     * string.
     */
    @SerializedName("method")
    public TeaBrewDetailModel brewDetail;   // 冲泡方法
    @SerializedName("tips")
    public ArrayList<TeaBrewTipModel> brewTips;         // 茶泡技巧-标签
    @SerializedName("process")
    public ArrayList<TeaProcessModel> brewProcess;     // 冲泡流程

    public TeaDetailBrewModel() {
    }

    protected TeaDetailBrewModel(Parcel in) {
        // writeParcelable stores the class name before the content, so readParcelable needs a
        // class loader that can resolve TeaBrewDetailModel; a null detail reads back as null.
        brewDetail = in.readParcelable(TeaBrewDetailModel.class.getClassLoader());
        // The two typed lists are read in the same order writeToParcel writes them, tips before
        // process, each with the element type's CREATOR.
        brewTips = in.createTypedArrayList(TeaBrewTipModel.CREATOR);
        brewProcess = in.createTypedArrayList(TeaProcessModel.CREATOR);
    }

    public static final Creator<TeaDetailBrewModel> CREATOR = new Creator<TeaDetailBrewModel>() {
        @Override
        public TeaDetailBrewModel createFromParcel(Parcel in) {
            return new TeaDetailBrewModel(in);
        }

        @Override
        public TeaDetailBrewModel[] newArray(int size) {
            return new TeaDetailBrewModel[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The order is detail, tips, process; the Parcel constructor reads in this same order.
        dest.writeParcelable(brewDetail, flags);
        dest.writeTypedList(brewTips);
        dest.writeTypedList(brewProcess);
    }

    /**
     *      冲泡方法
     */
    public static class TeaBrewMethodModel implements Parcelable {
        /**
         * Maps a single string from key "method" and goes through the Parcel as one string.
         */
        @SerializedName("method")
        public String method;

        public TeaBrewMethodModel() {
        }

        protected TeaBrewMethodModel(Parcel in) {
            method = in.readString();
        }

        public static final Creator<TeaBrewMethodModel> CREATOR = new Creator<TeaBrewMethodModel>() {
            @Override
            public TeaBrewMethodModel createFromParcel(Parcel in) {
                return new TeaBrewMethodModel(in);
            }

            @Override
            public TeaBrewMethodModel[] newArray(int size) {
                return new TeaBrewMethodModel[size];
            }
        };

        @Override
        public int describeContents() {
            return 0;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeString(method);
        }
    }

    /**
     *      茶泡技巧 tip
     */
    public static class TeaBrewTipModel implements Parcelable {
        /**
         * One tip's text from key "content", parcelled as a single string.
         */
        @SerializedName("content")
        public String content;

        public TeaBrewTipModel() {
        }

        protected TeaBrewTipModel(Parcel in) {
            content = in.readString();
        }

        public static final Creator<TeaBrewTipModel> CREATOR = new Creator<TeaBrewTipModel>() {
            @Override
            public TeaBrewTipModel createFromParcel(Parcel in) {
                return new TeaBrewTipModel(in);
            }

            @Override
            public TeaBrewTipModel[] newArray(int size) {
                return new TeaBrewTipModel[size];
            }
        };

        @Override
        public int describeContents() {
            return 0;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeString(content);
        }
    }

    /**
     * Brewing quantities kept as strings, plus a list of method steps. The Parcel order is amount,
     * ratio, temperature, times and then methods.
     */
    public static class TeaBrewDetailModel implements Parcelable {
        @SerializedName("amount")
        public String amount;        // 冲泡次数
        @SerializedName("ratio")
        public String ratio;         // 冲泡比例
        @SerializedName("temperature")
        public String temperature;  // 冲泡温度
        @SerializedName("times")
        public String times;            // 冲泡时间
        /**
         * Filled from the key "methods", which is distinct from the parent's "method" key that
         * maps to this whole object.
         */
        @SerializedName("methods")
        public ArrayList<String> methods;

        public TeaBrewDetailModel() {
        }

        protected TeaBrewDetailModel(Parcel in) {
            amount = in.readString();
            ratio = in.readString();
            temperature = in.readString();
            times = in.readString();
            // Mirrors writeStringList; a list written as null reads back as null.
            methods = in.createStringArrayList();
        }

        public static final Creator<TeaBrewDetailModel> CREATOR = new Creator<TeaBrewDetailModel>() {
            @Override
            public TeaBrewDetailModel createFromParcel(Parcel in) {
                return new TeaBrewDetailModel(in);
            }

            @Override
            public TeaBrewDetailModel[] newArray(int size) {
                return new TeaBrewDetailModel[size];
            }
        };

        @Override
        public int describeContents() {
            return 0;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeString(amount);
            dest.writeString(ratio);
            dest.writeString(temperature);
            dest.writeString(times);
            dest.writeStringList(methods);
        }
    }
}
