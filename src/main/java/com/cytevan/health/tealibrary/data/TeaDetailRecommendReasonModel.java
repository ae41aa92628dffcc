/*
 * Holds one recommendation reason for the tea recommendation page. Gson fills the title and
 * content from JSON, while index and highlighted are local view state that never goes into a
 * Parcel. Parceling, equals() and hashCode() all look only at title and content. So two reasons
 * with different index or highlight compare equal, and a parceled instance comes back with index 0
 * and highlighted false.
 */
package com.cytevan.health.tealibrary.data;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

/**
 * 茶荐页面，推荐理由 Model
 */
public class TeaDetailRecommendReasonModel implements Parcelable{

    /**
     * 索引位置
     */
    public int index;

    /**
     * 理由标题
     */
    @SerializedName("title")
    public String title;

    /**
     * 理由内容
     */
    @SerializedName("content")
    public String content;

    /**
     * 是否高亮
     */
    public boolean highlighted;

    /**
     * 最近一次复制出的对象
     */
    private TeaDetailRecommendReasonModel cachedCopy;

    /**
     * 复制对象
     * <p>
     * title, content均复制
     * <p>
     * index, highlighted 不复制
     *
     * @return model
     */
    public TeaDetailRecommendReasonModel copy() {
        // Each call replaces cachedCopy with a new instance, so only the latest copy stays
        // referenced here. The object returned and cachedCopy are the same instance.
        cachedCopy = new TeaDetailRecommendReasonModel();
        cachedCopy.title = this.title;
        cachedCopy.content = this.content;
        return cachedCopy;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int i) {
        // Title is written before content, and the Parcel constructor reads them in that same
        // order, so both places must change together. Index, highlighted and cachedCopy are not
        // written.
        parcel.writeString(title);
        parcel.writeString(content);
    }

    public static final Parcelable.Creator<TeaDetailRecommendReasonModel> CREATOR =
            new Parcelable.Creator<TeaDetailRecommendReasonModel>() {

        @Override
        public TeaDetailRecommendReasonModel createFromParcel(Parcel parcel) {
            return new TeaDetailRecommendReasonModel(parcel);
        }

        @Override
        public TeaDetailRecommendReasonModel[] newArray(int i) {
            return new TeaDetailRecommendReasonModel[i];
        }
    };

    public TeaDetailRecommendReasonModel() {
    }

    protected TeaDetailRecommendReasonModel(Parcel parcel) {
        // Reads in writeToParcel order. Index and highlighted keep their defaults, 0 and false.
        title = parcel.readString();
        content = parcel.readString();
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (o == null || getClass() != o.getClass()) {
            return false;
        }
        TeaDetailRecommendReasonModel that = (TeaDetailRecommendReasonModel) o;
        // This instance's title must be non-null, and so must its content whenever the titles are
        // equal; otherwise a NullPointerException is thrown.
        return title.equals(that.title) && content.equals(that.content);
    }

    @Override
    public int hashCode() {
        // Uses the same two fields as equals, so equal reasons always hash the same. Example:
        // title hash h1 and content hash h2 give 31*h1 + h2, with int overflow wrapping around.
        int result = title.hashCode();
        result = 31 * result + content.hashCode();
        return result;
    }

    @Override
    public String toString() {
        return "TeaDetailRecommendReasonModel{" +
                "title='" + title + '\'' +
                ", content='" + content + '\'' +
                '}';
    }
}
