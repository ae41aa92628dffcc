/*
 * Holds one answer option of a question: its text, score and owning question id from JSON, plus a
 * client-side chosen flag set through setChosen. All five fields, the flag included, go into the
 * parcel, so a selection survives a parcel round trip.
 */
package com.cytevan.health.library.questionnaire.data;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

/**
 * 问题选项
 */
public class QuestionOptionModel implements Parcelable {

    // 问题选项 id
    @SerializedName("id")
    private int id;
    // 问题选项描述
    @SerializedName("content")
    private String content;
    // 问题选项获得分数
    @SerializedName("score")
    private int score;
    // 问题 id
    @SerializedName("questionId")
    private int questionId;
    // 是否选择此选项 client
    private boolean isChose;

    public int getId() {
        return id;
    }

    public String getContent() {
        return content;
    }

    /**
     * isChosen and setChosen read and write the isChose field; it has no JSON name annotation, so
     * Gson matches it only by the field name isChose.
     */
    public boolean isChosen() {
        return isChose;
    }

    public void setChosen(boolean chose) {
        this.isChose = chose;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The order id, content, score, questionId, flag must match the Parcel constructor.
        dest.writeInt(this.id);
        dest.writeString(this.content);
        dest.writeInt(this.score);
        dest.writeInt(this.questionId);
        // The flag is stored as a byte, 1 for chosen and 0 otherwise, and read back as chosen for
        // any non-zero byte.
        dest.writeByte(this.isChose ? (byte) 1 : (byte) 0);
    }

    public QuestionOptionModel() {
    }

    protected QuestionOptionModel(Parcel in) {
        this.id = in.readInt();
        this.content = in.readString();
        this.score = in.readInt();
        this.questionId = in.readInt();
        this.isChose = in.readByte() != 0;
    }

    @Override
    public String toString() {
        return "QuestionOptionModel{" +
                "id=" + id +
                ", content='" + content + '\'' +
                ", score=" + score +
                ", questionId=" + questionId +
                ", isChose=" + isChose +
                '}';
    }

    public static final Creator<QuestionOptionModel> CREATOR = new Creator<QuestionOptionModel>() {
        @Override
        public QuestionOptionModel createFromParcel(Parcel source) {
            return new QuestionOptionModel(source);
        }

        @Override
        public QuestionOptionModel[] newArray(int size) {
            return new QuestionOptionModel[size];
        }
    };
}
