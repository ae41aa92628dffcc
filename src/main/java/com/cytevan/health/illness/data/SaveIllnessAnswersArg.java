/*
 * Gson-serialised argument holding an illness id and integer answers; IllnessApp also hands it to
 * the report screen as a Parcelable.
 */
package com.cytevan.health.illness.data;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.List;

public class SaveIllnessAnswersArg implements Parcelable {

    @SerializedName("illnessId")
    private int illnessId;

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
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(this.illnessId);
        // writeList stores each Integer with a type tag; the Parcel constructor reads them back
        // into a new list with the Integer class loader.
        dest.writeList(this.answers);
    }

    public SaveIllnessAnswersArg() {
    }

    protected SaveIllnessAnswersArg(Parcel in) {
        this.illnessId = in.readInt();
        // The list is created before readList fills it, so a rebuilt copy always has an answers
        // list, even when it is empty.
        this.answers = new ArrayList<>();
        in.readList(this.answers, Integer.class.getClassLoader());
    }

    public static final Creator<SaveIllnessAnswersArg> CREATOR = new Creator<SaveIllnessAnswersArg>() {
        @Override
        public SaveIllnessAnswersArg createFromParcel(Parcel source) {
            return new SaveIllnessAnswersArg(source);
        }

        @Override
        public SaveIllnessAnswersArg[] newArray(int size) {
            return new SaveIllnessAnswersArg[size];
        }
    };
}
