/*
 * Holds one answer, the option picked for a question, read from JSON through Gson names and passed
 * between components as a Parcelable.
 */
package com.cytevan.health.library.questionnaire.data;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

/**
 * 答案
 */
public class AnswerModel implements Parcelable {

    // 问卷选项 id
    @SerializedName("optionId")
    private int optionId;
    // 问卷问题 id
    @SerializedName("questionId")
    private int questionId;

    public int getOptionId() {
        return optionId;
    }

    public void setOptionId(int optionId) {
        this.optionId = optionId;
    }

    public int getQuestionId() {
        return questionId;
    }

    public void setQuestionId(int questionId) {
        this.questionId = questionId;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;

        AnswerModel answerModel = (AnswerModel) o;

        // Equality looks only at questionId, so answers to one question with different options are
        // equal; adding a second such answer to a HashSet returns false and keeps the first.
        return questionId == answerModel.questionId;

    }

    @Override
    public int hashCode() {
        // Matches equals: the hash is the question id alone.
        return questionId;
    }

    @Override
    public String toString() {
        return "AnswerModel{" +
                "optionId=" + optionId +
                ", questionId=" + questionId +
                '}';
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Writes optionId and then questionId; the Parcel constructor must read them in this same
        // order.
        dest.writeInt(this.optionId);
        dest.writeInt(this.questionId);
    }

    public AnswerModel() {
    }

    protected AnswerModel(Parcel in) {
        this.optionId = in.readInt();
        this.questionId = in.readInt();
    }

    /**
     * Used by Parcel.createTypedArrayList to rebuild answer lists, as in QuestionnaireModel and
     * SaveAnswersArg.
     */
    public static final Creator<AnswerModel> CREATOR = new Creator<AnswerModel>() {
        @Override
        public AnswerModel createFromParcel(Parcel source) {
            return new AnswerModel(source);
        }

        @Override
        public AnswerModel[] newArray(int size) {
            return new AnswerModel[size];
        }
    };
}
