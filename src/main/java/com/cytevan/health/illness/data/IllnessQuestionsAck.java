/*
 * Holds the response to the illness question check request: a status code, a message and a data
 * block. The data block pairs one tongue question with a list of common questions. It can be
 * written to an Android Parcel and rebuilt from one, and its write and read steps must keep the
 * same field order.
 */
package com.cytevan.health.illness.data;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

/**
 * Function: 获取病症问题验证网络请求响应实体类 IllnessQuestionModel
 */

public class IllnessQuestionsAck {

    private int code;
    private String msg;
    private QuestionsDataModel data;

    public int getCode() {
        return code;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public String getMsg() {
        return msg;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    public QuestionsDataModel getData() {
        return data;
    }

    public void setData(QuestionsDataModel data) {
        this.data = data;
    }

    public static class QuestionsDataModel implements Parcelable {

        private IllnessQuestionModel tongue;
        private List<IllnessQuestionModel> common;

        public IllnessQuestionModel getTongue() {
            return tongue;
        }

        public void setTongue(IllnessQuestionModel tongue) {
            this.tongue = tongue;
        }

        public List<IllnessQuestionModel> getCommon() {
            return common;
        }

        public void setCommon(List<IllnessQuestionModel> common) {
            this.common = common;
        }


        @Override
        public int describeContents() {
            return 0;
        }

        /**
         * Writes the tongue question first and the common list second. The Parcel constructor
         * reads them back in exactly this order, so reordering either side corrupts the rebuilt
         * object.
         */
        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeParcelable(this.tongue, flags);
            dest.writeTypedList(this.common);
        }

        public QuestionsDataModel() {
        }

        protected QuestionsDataModel(Parcel in) {
            // The class loader lets the Parcel find the creator for IllnessQuestionModel. A null
            // list written by writeTypedList comes back as null from createTypedArrayList, not as
            // an empty list.
            this.tongue = in.readParcelable(IllnessQuestionModel.class.getClassLoader());
            this.common = in.createTypedArrayList(IllnessQuestionModel.CREATOR);
        }

        public static final Creator<QuestionsDataModel> CREATOR = new Creator<QuestionsDataModel>() {
            @Override
            public QuestionsDataModel createFromParcel(Parcel source) {
                return new QuestionsDataModel(source);
            }

            @Override
            public QuestionsDataModel[] newArray(int size) {
                return new QuestionsDataModel[size];
            }
        };
    }


}
