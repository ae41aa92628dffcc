/*
 * Holds one questionnaire question with its text, a string of option ids, a tip and its list of
 * options, read from JSON and passed as a Parcelable.
 */
package com.cytevan.health.library.questionnaire.data;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * 问题
 */
public class QuestionModel implements Parcelable {

    // 问题 id
    @SerializedName("id")
    private int id;
    // 问题内容
    @SerializedName("name")
    private String name;
    // 选项 id
    @SerializedName("optionId")
    private String optionIds;
    // 温馨提示
    @SerializedName("tips")
    private TipModel tip;
    // 选项
    @SerializedName("options")
    private List<QuestionOptionModel> options;

    public int getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public TipModel getTip() {
        return tip;
    }

    public List<QuestionOptionModel> getOptions() {
        return options;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(this.id);
        dest.writeString(this.name);
        // The option ids stay one string with no getter here, and it is parceled as is.
        dest.writeString(this.optionIds);
        // The tip is nested with writeParcelable and read back with TipModel's class loader, so
        // TipModel must implement Parcelable, and a null tip comes back as null.
        dest.writeParcelable(this.tip, flags);
        // Options are written after the tip and rebuilt by QuestionOptionModel's creator, which
        // keeps each option's chosen flag.
        dest.writeTypedList(this.options);
    }

    public QuestionModel() {
    }

    protected QuestionModel(Parcel in) {
        this.id = in.readInt();
        this.name = in.readString();
        this.optionIds = in.readString();
        this.tip = in.readParcelable(TipModel.class.getClassLoader());
        this.options = in.createTypedArrayList(QuestionOptionModel.CREATOR);
    }

    public static final Creator<QuestionModel> CREATOR = new Creator<QuestionModel>() {
        @Override
        public QuestionModel createFromParcel(Parcel source) {
            return new QuestionModel(source);
        }

        @Override
        public QuestionModel[] newArray(int size) {
            return new QuestionModel[size];
        }
    };
}
