/*
 * One recommendation reason with an id, a type, a title, the reason text and a tag list. It is
 * Parcelable because TeaDetailModel writes its reasons as a typed list and rebuilds them with this
 * class's CREATOR. Tags travel as a generic list that is rebuilt into a fresh ArrayList, unlike
 * TeaDetailModel's typed tag lists. equals and hashCode use the title alone.
 */
package com.cytevan.health.tealibrary.data;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.List;

/**
 * 茶推荐原因实体类
 */

public class TeaRecommendReasonModel implements Parcelable {

    /**
     * id
     */
    @SerializedName("id")
    private int id;

    /**
     * 类型
     */
    @SerializedName("type")
    private int reasonType;

    /**
     * 标题
     */
    @SerializedName("title")
    private String title;

    /**
     * 推荐原因
     */
    @SerializedName("reason")
    private String reason;

    /**
     * 标签列表
     */
    @SerializedName("tags")
    private List<TeaTagModel> tags;


    /**
     * The order id, reasonType, title, reason, tags must match the Parcel constructor. writeList
     * records each tag together with its class, which lets readList rebuild it from the class
     * loader it receives.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(this.id);
        dest.writeInt(this.reasonType);
        dest.writeString(this.title);
        dest.writeString(this.reason);
        dest.writeList(this.tags);
    }

    public TeaRecommendReasonModel() {
    }

    /**
     * Reads in the same order as writeToParcel and assigns a new ArrayList to tags before readList
     * fills it. After unparceling, tags is therefore never null: a list that was null when written
     * comes back empty.
     */
    protected TeaRecommendReasonModel(Parcel in) {
        this.id = in.readInt();
        this.reasonType = in.readInt();
        this.title = in.readString();
        this.reason = in.readString();
        this.tags = new ArrayList<>();
        in.readList(this.tags, TeaTagModel.class.getClassLoader());
    }

    /**
     * Used by TeaDetailModel's createTypedArrayList when it rebuilds the reasons list; newArray
     * only allocates.
     */
    public static final Creator<TeaRecommendReasonModel> CREATOR = new Creator<TeaRecommendReasonModel>() {
        @Override
        public TeaRecommendReasonModel createFromParcel(Parcel source) {
            return new TeaRecommendReasonModel(source);
        }

        @Override
        public TeaRecommendReasonModel[] newArray(int size) {
            return new TeaRecommendReasonModel[size];
        }
    };

    public String getTitle() {
        return title;
    }

    public String getReason() {
        return reason;
    }

    public List<TeaTagModel> getTags() {
        return tags;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;

        TeaRecommendReasonModel that = (TeaRecommendReasonModel) o;

        // Only the title decides equality; id, type, reason and tags are ignored, and two null
        // titles count as equal.
        return title != null ? title.equals(that.title) : that.title == null;

    }

    @Override
    public int hashCode() {
        // Hashes the title, or returns 0 for a null title, matching equals.
        return title != null ? title.hashCode() : 0;
    }

    /**
     * Returns 0 because no file descriptors are written to the parcel.
     */
    @Override
    public int describeContents() {
        return 0;
    }
}
