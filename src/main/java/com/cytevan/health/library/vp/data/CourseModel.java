/*
 * Holds one course as parsed by Gson from JSON, with each field bound to its JSON key by
 * SerializedName, and carries it between Android components as a Parcelable. Several int fields
 * act as flags where only the value 1 counts as true, and boolean methods expose them. The cover
 * URL and the view and collection counts are returned through StringUtils formatting, while the
 * raw values stay in the fields. A course nests a list of videos and a list of recommended courses
 * of its own type, and both travel through the parcel recursively. Equality and hashing look only
 * at courseId.
 */
package com.cytevan.health.library.vp.data;

import android.os.Parcel;
import android.os.Parcelable;

import com.cytevan.health.base.util.StringUtils;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class CourseModel implements Parcelable {

    @SerializedName("recordId")
    private int recordId;
    @SerializedName("courseId")
    private int courseId;
    @SerializedName("title")
    private String title;
    @SerializedName("slogan")
    private String slogan;
    @SerializedName("sort")
    private int sort;
    @SerializedName("flag")
    private int flag; // 1 置顶
    @SerializedName("isNew")
    private int isNew; // 1 新
    @SerializedName("isUpdate")
    private int isUpdate; // 1 有更新
    /**
     * Stored as received; getCoverUrl passes it through StringUtils.formatImageUrl on each call,
     * while writeToParcel writes this raw value.
     */
    @SerializedName("picAddress")
    private String coverUrl;
    @SerializedName("videoView")
    private int courseViews;
    @SerializedName("collectNum")
    private int collectionNum;
    @SerializedName("totalTime")
    private int totalTime;
    @SerializedName("introduce")
    private String introduce;
    @SerializedName("ana")
    private String ana;
    /**
     * Besides the values in the note, an absent JSON key leaves 0, which isCollect also reads as
     * not collected; setIsCollect only ever writes 1 or -1.
     */
    @SerializedName("isCollect")
    private int isCollect; // 1 已收藏 -1 表示未收藏
    @SerializedName("videos")
    private List<VideoDetailModel> videoList;
    @SerializedName("recommendCourses")
    private List<CourseModel> recommendCourses;
    /**
     * isVideo treats only 1 as a video; setVideo writes 1 or 2, and an absent JSON key leaves 0,
     * which also reads as not a video.
     */
    @SerializedName("type")
    private int type;

    public String getSlogan() {
        return slogan;
    }

    public void setSlogan(String slogan) {
        this.slogan = slogan;
    }

    public int getIsNew() {
        return isNew;
    }

    public void setIsNew(int isNew) {
        this.isNew = isNew;
    }

    public int getIsUpdate() {
        return isUpdate;
    }

    public void setIsUpdate(int isUpdate) {
        this.isUpdate = isUpdate;
    }

    /**
     * isNew and isUpdate read the same int fields that getIsNew and getIsUpdate return raw; any
     * value other than 1, including the default 0, yields false.
     */
    public boolean isNew() {
        return 1 == isNew;
    }

    public boolean isUpdate() {
        return 1 == isUpdate;
    }

    public int getRecordId() {
        return recordId;
    }

    public void setRecordId(int recordId) {
        this.recordId = recordId;
    }

    public int getCourseId() {
        return courseId;
    }

    public void setCourseId(int courseId) {
        this.courseId = courseId;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public int getSort() {
        return sort;
    }

    public void setSort(int sort) {
        this.sort = sort;
    }

    public int getFlag() {
        return flag;
    }

    public void setFlag(int flag) {
        this.flag = flag;
    }

    public boolean isStick() {
        return 1 == flag; // 1 表示置顶
    }

    public String getCoverUrl() {
        return StringUtils.formatImageUrl(coverUrl);
    }

    public void setCoverUrl(String coverUrl) {
        this.coverUrl = coverUrl;
    }

    public int getCourseViews() {
        return courseViews;
    }

    /**
     * getFormatCourseViews and getCourseViewsValue return the same StringUtils.formatCount result,
     * while getCourseViews gives the raw int.
     */
    public String getFormatCourseViews() {
        return StringUtils.formatCount(courseViews);
    }

    public String getCourseViewsValue() {
        return StringUtils.formatCount(courseViews);
    }

    public void setCourseViews(int courseViews) {
        this.courseViews = courseViews;
    }

    public int getCollectionNum() {
        return collectionNum;
    }

    /**
     * Same pairing as the view count: both string getters format collectionNum identically.
     */
    public String getFormatCollectionNum() {
        return StringUtils.formatCount(collectionNum);
    }

    public String getCollectionNumValue() {
        return StringUtils.formatCount(collectionNum);
    }

    public void setCollectionNum(int collectionNum) {
        this.collectionNum = collectionNum;
    }

    public int getTotalTime() {
        return totalTime;
    }

    public void setTotalTime(int totalTime) {
        this.totalTime = totalTime;
    }

    public String getIntroduce() {
        return introduce;
    }

    public void setIntroduce(String introduce) {
        this.introduce = introduce;
    }

    public String getAna() {
        return ana;
    }

    public void setAna(String ana) {
        this.ana = ana;
    }

    public boolean isCollect() {
        return 1 == isCollect;
    }

    /**
     * Maps the boolean onto the two-value int form, e.g. false becomes -1, so after this call the
     * field never holds 0.
     */
    public void setIsCollect(boolean isCollect) {
        this.isCollect = isCollect ? 1 : -1;
    }

    public List<VideoDetailModel> getVideoList() {
        return videoList;
    }

    public void setVideoList(List<VideoDetailModel> videoList) {
        this.videoList = videoList;
    }

    public List<CourseModel> getRecommendCourses() {
        return recommendCourses;
    }

    public void setRecommendCourses(List<CourseModel> recommendCourses) {
        this.recommendCourses = recommendCourses;
    }

    public boolean isVideo() {
        return 1 == type;
    }

    public void setVideo(boolean video) {
        if (video) {
            this.type = 1;
        } else {
            this.type = 2;
        }
    }

    /**
     * Two courses are equal when their courseIds match, even if titles, lists or flags differ, so
     * a collection that already holds a course treats a refreshed copy as the same entry.
     */
    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;

        CourseModel model = (CourseModel) o;

        return courseId == model.courseId;

    }

    /**
     * Uses courseId directly as the hash, consistent with equals; e.g. courseId 42 hashes to 42.
     */
    @Override
    public int hashCode() {
        return courseId;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Writes fields in a fixed order that the Parcel constructor reads back in exactly the same
     * order; slogan, isNew and isUpdate come last rather than in declaration order, so a new field
     * must go at the same position in both places or every value after it lands in the wrong
     * field.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(this.recordId);
        dest.writeInt(this.courseId);
        dest.writeString(this.title);
        dest.writeInt(this.sort);
        dest.writeInt(this.flag);
        dest.writeString(this.coverUrl);
        dest.writeInt(this.courseViews);
        dest.writeInt(this.collectionNum);
        dest.writeInt(this.totalTime);
        dest.writeString(this.introduce);
        dest.writeString(this.ana);
        dest.writeInt(this.isCollect);
        // writeTypedList writes each element through its own writeToParcel, so recommended courses
        // recurse into this method; a null list is written as a marker that createTypedArrayList
        // reads back as null.
        dest.writeTypedList(this.videoList);
        dest.writeTypedList(this.recommendCourses);
        dest.writeInt(this.type);
        dest.writeString(this.slogan);
        dest.writeInt(this.isNew);
        dest.writeInt(this.isUpdate);
    }

    /**
     * Lets Gson and callers build an empty instance whose ints start at 0 and whose references
     * start at null.
     */
    public CourseModel() {
    }

    /**
     * Rebuilds a course from a parcel written by writeToParcel and must read in the same order.
     */
    protected CourseModel(Parcel in) {
        this.recordId = in.readInt();
        this.courseId = in.readInt();
        this.title = in.readString();
        this.sort = in.readInt();
        this.flag = in.readInt();
        this.coverUrl = in.readString();
        this.courseViews = in.readInt();
        this.collectionNum = in.readInt();
        this.totalTime = in.readInt();
        this.introduce = in.readString();
        this.ana = in.readString();
        this.isCollect = in.readInt();
        this.videoList = in.createTypedArrayList(VideoDetailModel.CREATOR);
        this.recommendCourses = in.createTypedArrayList(CourseModel.CREATOR);
        this.type = in.readInt();
        this.slogan = in.readString();
        this.isNew = in.readInt();
        this.isUpdate = in.readInt();
    }

    /**
     * Android uses this to rebuild instances from a parcel, including each element of
     * recommendCourses read by createTypedArrayList.
     */
    public static final Creator<CourseModel> CREATOR = new Creator<CourseModel>() {
        @Override
        public CourseModel createFromParcel(Parcel source) {
            return new CourseModel(source);
        }

        @Override
        public CourseModel[] newArray(int size) {
            return new CourseModel[size];
        }
    };
}
