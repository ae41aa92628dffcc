/*
 * Carries a paper id and a list of answers, set through its two setters and mapped by Gson to the
 * JSON names paperId and answers.
 */
package com.cytevan.health.library.questionnaire.data;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class SaveAnswersArg implements Parcelable {

    @SerializedName("paperId")
    private int paperId;

    //问题全部选择
    @SerializedName("answers")
    private List<AnswerModel> answers;

    public void setPaperId(int paperId) {
        this.paperId = paperId;
    }

    /**
     * Stores the list reference as given; because it is a list, two AnswerModel entries for one
     * question are both kept even though they compare equal.
     */
    public void setAnswers(List<AnswerModel> answers) {
        this.answers = answers;
    }

    @Override
    public String toString() {
        return "SaveAnswersArg{" +
                ", answers=" + answers +
                '}';
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Writes paperId and then answers, which the Parcel constructor reads back in that order.
        dest.writeInt(this.paperId);
        dest.writeTypedList(this.answers);
    }

    public SaveAnswersArg() {
    }

    protected SaveAnswersArg(Parcel in) {
        this.paperId = in.readInt();
        this.answers = in.createTypedArrayList(AnswerModel.CREATOR);
    }

    public static final Creator<SaveAnswersArg> CREATOR = new Creator<SaveAnswersArg>() {
        @Override
        public SaveAnswersArg createFromParcel(Parcel source) {
            return new SaveAnswersArg(source);
        }

        @Override
        public SaveAnswersArg[] newArray(int size) {
            return new SaveAnswersArg[size];
        }
    };
}
