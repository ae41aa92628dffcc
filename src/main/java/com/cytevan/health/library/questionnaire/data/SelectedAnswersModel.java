/*
 * Carries a questionnaire paper id and the chosen answers, both serialized by Gson under "paperId"
 * and "answers" and passed between components as a Parcelable. writeToParcel and the Parcel
 * constructor must keep the same field order (int first, then the typed list), or reading will mix
 * up the values.
 */
package com.cytevan.health.library.questionnaire.data;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class SelectedAnswersModel implements Parcelable {

    @SerializedName("paperId")
    private int paperId;

    /**
     *answers:回答内容
     */
    @SerializedName("answers")
    private List<AnswerModel> answers;

    public void setPaperId(int paperId) {
        this.paperId = paperId;
    }

    public void setAnswers(List<AnswerModel> answers) {
        this.answers = answers;
    }

    @Override
    public String toString() {
        return "SelectedAnswersModel{" +
                ", answers=" + answers +
                '}';
    }

    @Override
    public int describeContents() {
        // Returns 0 because neither field holds a file descriptor.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(this.paperId);
        // writeTypedList accepts a null list, and createTypedArrayList then reads it back as null,
        // so an unset answers list survives the round trip.
        dest.writeTypedList(this.answers);
    }

    public SelectedAnswersModel() {
    }

    protected SelectedAnswersModel(Parcel in) {
        this.paperId = in.readInt();
        // AnswerModel.CREATOR rebuilds each element in the order writeTypedList wrote them.
        this.answers = in.createTypedArrayList(AnswerModel.CREATOR);
    }

    public static final Parcelable.Creator<SelectedAnswersModel> CREATOR = new Parcelable.Creator<SelectedAnswersModel>() {
        @Override
        public SelectedAnswersModel createFromParcel(Parcel source) {
            return new SelectedAnswersModel(source);
        }

        @Override
        public SelectedAnswersModel[] newArray(int size) {
            return new SelectedAnswersModel[size];
        }
    };
}
