/*
 * Holds a questionnaire: its id and name from JSON, counts of answered and total questions, the
 * answers given and the questions. It has no accessors here, so its fields are set by Gson, which
 * uses the field name for the unannotated ones, or from a parcel.
 */
package com.cytevan.health.library.questionnaire.data;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * 问卷
 */
public class QuestionnaireModel implements Parcelable {

    // 问卷 id
    @SerializedName("id")
    private int id;
    // 问卷名称
    @SerializedName("name")
    private String name;
    //已回答问题数
    private int answeredCount;
    //问题总数
    private int questionCount;
    //答案
    private List<AnswerModel> answers;
    //问题
    private List<QuestionModel> questions;

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(this.id);
        dest.writeString(this.name);
        dest.writeInt(this.answeredCount);
        dest.writeInt(this.questionCount);
        // Answers are written before questions and must be read in that order; each list is
        // rebuilt by its element type's creator.
        dest.writeTypedList(this.answers);
        dest.writeTypedList(this.questions);
    }

    public QuestionnaireModel() {
    }

    protected QuestionnaireModel(Parcel in) {
        this.id = in.readInt();
        this.name = in.readString();
        this.answeredCount = in.readInt();
        this.questionCount = in.readInt();
        this.answers = in.createTypedArrayList(AnswerModel.CREATOR);
        this.questions = in.createTypedArrayList(QuestionModel.CREATOR);
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;

        QuestionnaireModel that = (QuestionnaireModel) o;

        // Equality and hash depend on id alone, so a questionnaire with more answers still equals
        // an earlier copy with the same id.
        return id == that.id;

    }

    @Override
    public int hashCode() {
        return id;
    }

    public static final Creator<QuestionnaireModel> CREATOR = new Creator<QuestionnaireModel>() {
        @Override
        public QuestionnaireModel createFromParcel(Parcel source) {
            return new QuestionnaireModel(source);
        }

        @Override
        public QuestionnaireModel[] newArray(int size) {
            return new QuestionnaireModel[size];
        }
    };
}
