/*
 * Holds one form question id and the ids of the answers chosen for it, mapped by Gson and passed
 * between components as a Parcelable.
 */
package com.cytevan.health.illness.data;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.List;

/**
 * 用户填写问诊表单选中的答案数据对象
 */
public class SelectedIllnessAnswersModel implements Parcelable {

    // 表单问题ID
    @SerializedName("illnessId")
    private int illnessId;

    // 选中的答案ID
    @SerializedName("answers")
    private List<Integer> answers;

    public int getIllnessId() {
        return illnessId;
    }

    public void setIllnessId(int illnessId) {
        this.illnessId = illnessId;
    }

    public List<Integer> getAnswers() {
        return answers;
    }

    public void setAnswers(List<Integer> answers) {
        this.answers = answers;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        // Fields are written as id, then list; the Parcel constructor must read them in this same
        // order.
        parcel.writeInt(this.illnessId);
        parcel.writeList(this.answers);
    }

    public SelectedIllnessAnswersModel() {
    }

    protected SelectedIllnessAnswersModel(Parcel in) {
        this.illnessId = in.readInt();
        // The list is created before reading, so answers is never null on a copy rebuilt from a
        // Parcel.
        this.answers = new ArrayList<>();
        in.readList(this.answers, Integer.class.getClassLoader());
    }

    /**
     * CREATOR is the static field Android looks up to rebuild instances from a Parcel.
     */
    public static final Parcelable.Creator<SelectedIllnessAnswersModel> CREATOR = new Parcelable.Creator<SelectedIllnessAnswersModel>() {
        @Override
        public SelectedIllnessAnswersModel createFromParcel(Parcel source) {
            return new SelectedIllnessAnswersModel(source);
        }

        @Override
        public SelectedIllnessAnswersModel[] newArray(int size) {
            return new SelectedIllnessAnswersModel[size];
        }
    };
}
