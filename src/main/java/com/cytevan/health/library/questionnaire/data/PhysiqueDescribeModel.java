/*
 * Holds one titled block of a physique report. Its title and content come from JSON, while the
 * client-side fields expanded and sortOrder are left out of the parcel and out of copy.
 */
package com.cytevan.health.library.questionnaire.data;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

/**
 * 体质描述
 */
public class PhysiqueDescribeModel implements Parcelable {

    /**
     * Changed in memory only; a parcel round trip or a copy resets it to false.
     */
    public boolean expanded = false;

    public int sortOrder = 1;

    @SerializedName("title")
    private String title;

    @SerializedName("content")
    private String content;

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    /**
     * Copies only title and content, so the copy starts collapsed with sortOrder 1 whatever the
     * source holds.
     */
    public PhysiqueDescribeModel copy() {
        PhysiqueDescribeModel model = new PhysiqueDescribeModel();
        model.title = this.title;
        model.content = this.content;
        return model;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Only title and content are written, in the order the Parcel constructor reads them back.
        dest.writeString(this.title);
        dest.writeString(this.content);
    }

    public PhysiqueDescribeModel() {
    }

    protected PhysiqueDescribeModel(Parcel in) {
        this.title = in.readString();
        this.content = in.readString();
    }

    public static final Creator<PhysiqueDescribeModel> CREATOR = new Creator<PhysiqueDescribeModel>() {
        @Override
        public PhysiqueDescribeModel createFromParcel(Parcel source) {
            return new PhysiqueDescribeModel(source);
        }

        @Override
        public PhysiqueDescribeModel[] newArray(int size) {
            return new PhysiqueDescribeModel[size];
        }
    };

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;

        PhysiqueDescribeModel that = (PhysiqueDescribeModel) o;

        // Equality and hash use title and content only, so an expanded block and a collapsed block
        // with the same text are equal; both fields must be non-null, as they are dereferenced
        // directly.
        if (!title.equals(that.title)) return false;
        return content.equals(that.content);

    }

    @Override
    public int hashCode() {
        int result = title.hashCode();
        result = 31 * result + content.hashCode();
        return result;
    }

    @Override
    public String toString() {
        return "PhysiqueDescribeModel{" +
                "title='" + title + '\'' +
                ", content='" + content + '\'' +
                '}';
    }
}
